package com.telvavan.ugou.ui.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The filter panel of the partner lists: a focusable full-width popup over a dimmed background,
 * closed by a tap outside it or by the panel's own close button.
 */
public class FilterPopupWindow extends PopupWindow {

    public FilterPopupWindow(Activity activity, View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setOutsideTouchable(true);
    }
}
