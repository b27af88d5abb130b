/*
 * Default chained transformer that only sets scaleX to 0.999; ZoomPageTransformer then overwrites
 * that value in every branch.
 */
package com.telvavan.ugou.ui.my.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class IdentityPageTransformer implements ViewPager.PageTransformer {
    public static final ViewPager.PageTransformer IDENTITY = new IdentityPageTransformer();

    @Override
    public void transformPage(View page, float position) {
        page.setScaleX(0.999f);
    }
}
