/*
 * Plain View subclass that adds no drawing or behavior, with the two standard constructors for
 * code and XML.
 */
package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarView extends View{
    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
