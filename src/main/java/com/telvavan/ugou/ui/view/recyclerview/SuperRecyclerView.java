package com.telvavan.ugou.ui.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A RecyclerView whose adapter is wrapped in a HeaderFooterAdapter, so a page footer (a loading
 * row) can follow the rows; the footer shows only while a page is loading.
 */
public class SuperRecyclerView extends RecyclerView {

    private HeaderFooterAdapter footerAdapter;

    public SuperRecyclerView(Context context) {
        super(context);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        footerAdapter = adapter == null ? null : new HeaderFooterAdapter<>(adapter);
        super.setAdapter(footerAdapter);
    }

    public void setPageFooter(int layoutId) {
        if (footerAdapter == null) {
            return;
        }
        View footer = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        footerAdapter.addFooterView(footer);
        footerAdapter.setFooterVisibility(false);
        footerAdapter.notifyDataSetChanged();
    }

    public void setIsLoading(boolean loading) {
        if (footerAdapter != null) {
            footerAdapter.setFooterVisibility(loading);
        }
    }

    public void notifyDataSetChanged() {
        if (footerAdapter != null) {
            footerAdapter.notifyDataSetChanged();
        }
    }
}
