package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar of the chat screens; draws like CircleImageView.
 */
public class CircleTextImageView extends CircleImageView {

    public CircleTextImageView(Context context) {
        super(context);
    }

    public CircleTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
