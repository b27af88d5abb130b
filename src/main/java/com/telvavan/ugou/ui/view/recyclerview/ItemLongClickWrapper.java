/*
 * Long-click listener that keeps an adapter and a bound item position. It forwards each long press
 * through BaseRecyclerAdapter.dispatchItemLongClick and returns that result as whether the event
 * was consumed.
 */
package com.telvavan.ugou.ui.view.recyclerview;

import android.view.View;

final class ItemLongClickWrapper implements View.OnLongClickListener {
    private final BaseRecyclerAdapter adapter;
    private final int position;

    private ItemLongClickWrapper(BaseRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnLongClickListener create(BaseRecyclerAdapter adapter, int position) {
        return new ItemLongClickWrapper(adapter, position);
    }

    @Override
    public boolean onLongClick(View v) {
        return BaseRecyclerAdapter.dispatchItemLongClick(this.adapter, this.position, v);
    }

}
