package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * One row of the pay method list: the XML children (icon, name) followed by a tick box. The whole
 * row is the click target; the screen decides which row is checked.
 */
public class ChoosePayMethodView extends LinearLayout {

    private final CheckBox checkBox;

    public ChoosePayMethodView(Context context) {
        this(context, null);
    }

    public ChoosePayMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(checkBox, params);
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setOnChooseClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
