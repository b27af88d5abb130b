package com.telvavan.ugou.ui.view.slider.transform;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A page effect of the slider: transformPage moves, scales or fades a page by its position
 * (-1 left of the screen, 0 on it, 1 right of it).
 */
public abstract class ViewTransformer {

    protected abstract void transformPage(View view, float position);

    /** This effect as the pager's page transformer. */
    public ViewPager.PageTransformer asPageTransformer() {
        return new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                ViewTransformer.this.transformPage(page, position);
            }
        };
    }
}
