package com.telvavan.ugou.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A non-looping text wheel for pop-up choosers (e.g. a year): offset items show above and below the
 * selected one, and each settled selection is reported with its text.
 */
public class WheelView extends com.telvavan.ugou.ui.view.pickerview.lib.WheelView {

    private List<String> items = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCyclic(false);
    }

    public void setOffset(int offset) {
        setVisibleItems(offset * 2 + 1);
    }

    @Override
    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        super.setItems(items);
    }

    public void setSeletion(int position) {
        setCurrentItem(position);
    }

    public void setOnWheelViewListener(final OnWheelViewListener listener) {
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (listener != null && !items.isEmpty()) {
                    listener.onSelected(index, items.get(index));
                }
            }
        });
    }

    public interface OnWheelViewListener {
        void onSelected(int position, String item);
    }
}
