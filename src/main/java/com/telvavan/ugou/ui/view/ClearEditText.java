package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An input field with a clear icon at its right end while it has focus and text (SuperEditText
 * without number grouping).
 */
public class ClearEditText extends SuperEditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
