/*
 * Base page transformer that first runs a chained transformer, by default the identity one, and
 * then the subclass's applyTransformation on the same page and position.
 */
package com.telvavan.ugou.ui.my.transformer;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Desc:  所有滚动动画的基类
 * 提供了一个api 给已经设置的ViewPager.PageTransformer链接起来变得更容易。
 * 这可以使你的pagetransformer运行在ViewPager.PageTransformer之上。
 */

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    protected ViewPager.PageTransformer mPageTransformer = IdentityPageTransformer.IDENTITY;

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void transformPage(View page, float position) {
        // Setting mPageTransformer to null skips the chained step and runs only
        // applyTransformation.
        if (mPageTransformer != null) {
            mPageTransformer.transformPage(page,position);
        }
        applyTransformation(page,position);
    }
    protected abstract void applyTransformation(View page, float position);
}
