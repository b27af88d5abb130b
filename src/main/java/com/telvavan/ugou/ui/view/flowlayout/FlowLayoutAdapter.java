/*
 * Holds the tag data and the initially selected positions for a TagFlowLayout, and runs the
 * layout's rebuild callback on notifyDataChanged.
 */
package com.telvavan.ugou.ui.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout and the tags shown as selected at first.
 */
public abstract class FlowLayoutAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private Runnable onDataChanged;

    public FlowLayoutAdapter(List<T> datas) {
        // A null list becomes empty; a given list is kept as is, so edits to it show after
        // notifyDataChanged.
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Replaces the whole selection and rebuilds; duplicates collapse, and a call with no positions
     * clears the selection.
     */
    public void setSelectedPosition(int... positions) {
        selectedPositions.clear();
        for (int position : positions) {
            selectedPositions.add(position);
        }
        notifyDataChanged();
    }

    Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    /**
     * Does nothing until a TagFlowLayout has taken this adapter.
     */
    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }
}
