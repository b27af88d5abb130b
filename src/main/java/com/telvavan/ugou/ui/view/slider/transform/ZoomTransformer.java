/*
 * Zooms each page about its center as it moves off the middle and fades it by the same amount; at
 * position 0.5 the scale is 1.5 and alpha 0.5, and beyond ±1 it is hidden.
 */
package com.telvavan.ugou.ui.view.slider.transform;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class ZoomTransformer extends ViewTransformer {
    @Override
    protected void transformPage(View view, float position) {
        float scale = Math.abs(position) + 1f;
        ViewHelper.setScaleX(view, scale);
        ViewHelper.setScaleY(view, scale);
        ViewHelper.setPivotX(view, view.getWidth() * 0.5f);
        ViewHelper.setPivotY(view, view.getHeight() * 0.5f);
        ViewHelper.setAlpha(view, position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
        
        if (position < -0.9) {
            ViewHelper.setTranslationX(view, view.getWidth() * position);
        }
    }
}
