/*
 * Names a View.MeasureSpec mode constant; any value other than AT_MOST or EXACTLY is reported as
 * UNSPECIFIED.
 */
package com.veltera.linechart.measure;

import android.view.View;

public abstract class MeasureSpecUtils {

    public static String getModeName(int mode) {
        if (mode == View.MeasureSpec.AT_MOST) {
            return "AT_MOST";
        } else if (mode == View.MeasureSpec.EXACTLY) {
            return "EXACTLY";
        } else {
            return "UNSPECIFIED";
        }
    }
}
