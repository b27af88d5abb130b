package com.telvavan.ugou.ui.view.slider.SliderTypes;

import android.content.Context;

/**
 * A slider page of a brand or promotion picture; shows like PictureSlider.
 */
public class UrlSlider extends PictureSlider {

    public UrlSlider(Context context) {
        super(context);
    }
}
