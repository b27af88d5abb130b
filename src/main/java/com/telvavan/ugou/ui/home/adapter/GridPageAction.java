package com.telvavan.ugou.ui.home.adapter;

import android.widget.GridView;

import com.telvavan.ugou.model.PagingBean;

import rx.functions.Action1;

// Hands a loaded page to the adapter together with its grid and item count.
final class GridPageAction implements Action1 {
    private final MenuItemAdapter2 adapter;
    private final GridView gridView;
    private final int count;

    private GridPageAction(MenuItemAdapter2 adapter, GridView gridView, int count) {
        this.adapter = adapter;
        this.gridView = gridView;
        this.count = count;
    }

    /**
     * Each call builds a new action bound to the given adapter, grid and count.
     */
    public static Action1 create(MenuItemAdapter2 adapter, GridView gridView, int count) {
        return new GridPageAction(adapter, gridView, count);
    }

    @Override
    public void call(Object data) {
        // The emitted value must be a PagingBean, or the cast throws.
        this.adapter.onPageLoaded(this.gridView, this.count, (PagingBean) data);
    }
}
