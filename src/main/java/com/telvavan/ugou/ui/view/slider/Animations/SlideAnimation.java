package com.telvavan.ugou.ui.view.slider.Animations;

import android.view.View;

/**
 * The arriving page rises a little into place; the leaving one is left as it is.
 */
public class SlideAnimation implements BaseAnimationInterface {

    @Override
    public void onCurrentItemDisappear(View view) {
    }

    @Override
    public void onNextItemAppear(View view) {
        view.setTranslationY(view.getHeight() / 10f);
        view.animate().translationY(0).setDuration(300).start();
    }
}
