/*
 * Builds a fresh ImageView on every getView call and has the base class load the picture into it.
 */
package com.telvavan.ugou.ui.view.slider.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * A slider page that is just its picture.
 */
public class PictureSlider extends BaseSliderView {

    public PictureSlider(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView imageView = new ImageView(mContext);
        bindImage(imageView);
        return imageView;
    }
}
