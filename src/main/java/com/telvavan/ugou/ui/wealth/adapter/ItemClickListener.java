/*
 * Turns a click on a row's view into a call to HuobanBaseAdapter.onItemClick that carries the
 * row's holder, the position bound at creation and the clicked view. The private constructor
 * leaves create as the only way to build one.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private final HuobanBaseAdapter adapter;
    private final HuobanBaseAdapter.ViewHolder holder;
    private final int position;
    private ItemClickListener(HuobanBaseAdapter adapter, HuobanBaseAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    public static View.OnClickListener create(HuobanBaseAdapter adapter, HuobanBaseAdapter.ViewHolder holder, int position) {
        return new ItemClickListener(adapter, holder, position);
    }
    @Override
    public void onClick(View v) {
        adapter.onItemClick(holder, position, v);
    }
}
