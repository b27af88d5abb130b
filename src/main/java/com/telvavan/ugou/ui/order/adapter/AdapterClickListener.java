/*
 * Turns a click on a list row into a call to the adapter's onItemSelected. The call carries the
 * position captured when the listener was built, together with the clicked view. Instances are
 * made only through the static create factory.
 */
package com.telvavan.ugou.ui.order.adapter;

import android.view.View;

/**
 * 将列表项的点击连同位置转交给适配器处理
 */
final class AdapterClickListener implements View.OnClickListener {

    private final int position;
    private final ReturnGoodsSaveDialogBaseAdapter adapter;

    private AdapterClickListener(ReturnGoodsSaveDialogBaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(ReturnGoodsSaveDialogBaseAdapter adapter, int position) {
        return new AdapterClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.onItemSelected(position, view);
    }
}
