package com.telvavan.ugou.ui.home.adapter;

import android.widget.GridView;

import com.telvavan.ugou.model.PagingBean;

import rx.functions.Action1;

// Hands a loaded page to the adapter together with its grid and index.
final class GridPageAction implements Action1 {
    private final MenuItemAdapter2 adapter;
    private final GridView gridView;
    private final int index;

    private GridPageAction(MenuItemAdapter2 adapter, GridView gridView, int index) {
        this.adapter = adapter;
        this.gridView = gridView;
        this.index = index;
    }

    /**
     * Each call builds a new action bound to the given adapter, grid and index.
     */
    public static Action1 create(MenuItemAdapter2 adapter, GridView gridView, int index) {
        return new GridPageAction(adapter, gridView, index);
    }

    @Override
    public void call(Object data) {
        // The emitted value must be a PagingBean, or the cast throws.
        this.adapter.onPageLoaded(this.gridView, this.index, (PagingBean) data);
    }
}
