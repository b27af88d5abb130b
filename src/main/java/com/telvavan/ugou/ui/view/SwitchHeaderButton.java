package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A two-part switch in a title bar (e.g. income / expense). Its children are the choices, numbered
 * from 1; a tap selects a choice and tells the listener. Reverse selection swaps the colours of
 * the selected and the other choices, for a dark header.
 */
public class SwitchHeaderButton extends LinearLayout implements View.OnClickListener {

    private static final int LIGHT = 0xffffffff;
    private static final int DARK = 0xffff4040;
    private OnSwitchedListener onSwitchedListener;
    private boolean reverseSelection;
    private int selectedIndex = 1;

    public SwitchHeaderButton(Context context) {
        this(context, null);
    }

    public SwitchHeaderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    /** Makes two choices when the layout gives none, wires the taps and selects choice 1. */
    public void init() {
        if (getChildCount() == 0) {
            for (int i = 0; i < 2; i++) {
                TextView choice = new TextView(getContext());
                choice.setGravity(Gravity.CENTER);
                addView(choice, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
        setSelectedIndex(1);
    }

    @Override
    public void onClick(View v) {
        setSelectedIndex(indexOfChild(v) + 1);
        if (onSwitchedListener != null) {
            onSwitchedListener.onSwitched(this, selectedIndex);
        }
    }

    /** Marks choice index (from 1) as selected without telling the listener. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = i + 1 == index;
            child.setSelected(selected);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(selected != reverseSelection ? DARK : LIGHT);
                child.setBackgroundColor(selected != reverseSelection ? LIGHT : DARK);
            }
        }
    }

    public void setReverseSelection(boolean reverseSelection) {
        this.reverseSelection = reverseSelection;
        setSelectedIndex(selectedIndex);
    }

    public void setOnSwitchedListner(OnSwitchedListener listener) {
        this.onSwitchedListener = listener;
    }

    public interface OnSwitchedListener {
        void onSwitched(SwitchHeaderButton button, int currentChoose);
    }
}
