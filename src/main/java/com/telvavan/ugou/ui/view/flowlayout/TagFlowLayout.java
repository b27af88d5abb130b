/*
 * Fills a FlowLayout with one view per adapter item and keeps a single-choice selection. fillTags
 * rebuilds every view and resets the selection from the adapter's selected positions; it runs on
 * setAdapter and on each notifyDataChanged. A tap goes through onTagTapped, which updates the set
 * and the views' selected state.
 */
package com.telvavan.ugou.ui.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a FlowLayoutAdapter. A tap tells the click listener; it also selects
 * the tag (one at a time: a new tag replaces the old one, tapping the selected tag clears it),
 * marks the views with setSelected, and hands the selected positions to the select listener.
 */
public class TagFlowLayout extends FlowLayout {

    private FlowLayoutAdapter adapter;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnTagSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FlowLayoutAdapter adapter) {
        this.adapter = adapter;
        // The adapter must not be null; its callback is replaced, so it drives only the last
        // layout it was given to.
        adapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                fillTags();
            }
        });
        fillTags();
    }

    @SuppressWarnings("unchecked")
    private void fillTags() {
        removeAllViews();
        // Taps made since the last rebuild are dropped here in favour of the adapter's positions.
        selected.clear();
        selected.addAll(adapter.getSelectedPositions());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagTapped(tag, position);
                }
            });
            addView(tag);
        }
    }

    private void onTagTapped(View tag, int position) {
        // A disabled tag changes no selection, but the click listener below is still told.
        if (tag.isEnabled()) {
            if (selected.contains(position)) {
                selected.remove(position);
            } else {
                selected.clear();
                selected.add(position);
            }
            // Child index equals adapter position, since fillTags adds the views in order.
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setSelected(selected.contains(i));
            }
            if (onSelectListener != null) {
                // The listener gets a copy, so changing it leaves the layout's selection alone.
                onSelectListener.onSelected(new HashSet<>(selected));
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnTagSelectListener listener) {
        this.onSelectListener = listener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnTagSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
