package com.telvavan.ugou.ui.view.slider.Animations;

import android.view.View;

/**
 * What the slider does with a page while it leaves the screen and while the next one comes in.
 */
public interface BaseAnimationInterface {
    void onCurrentItemDisappear(View view);

    void onNextItemAppear(View view);
}
