/*
 * Click listener that keeps an adapter and the item position from the time it was bound. It
 * forwards each click to the adapter's dispatchItemClick with that position and the clicked view.
 */
package com.telvavan.ugou.ui.view.recyclerview;

import android.view.View;

final class ItemClickWrapper implements View.OnClickListener {
    private final BaseRecyclerAdapter adapter;
    private final int position;

    private ItemClickWrapper(BaseRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(BaseRecyclerAdapter adapter, int position) {
        return new ItemClickWrapper(adapter, position);
    }

    @Override
    public void onClick(View v) {
        this.adapter.dispatchItemClick(this.position, v);
    }
}
