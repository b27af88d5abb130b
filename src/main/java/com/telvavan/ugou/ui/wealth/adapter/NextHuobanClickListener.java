/*
 * Click listener that remembers one list position and forwards each click, with the clicked view,
 * to the adapter's onItemClick. The static create factory is the only way to build one, since the
 * constructor is private.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.view.View;

final class NextHuobanClickListener implements View.OnClickListener {
    private final NextHuobanBaseAdapter adapter;
    private final int position;

    private NextHuobanClickListener(NextHuobanBaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(NextHuobanBaseAdapter adapter, int position) {
        return new NextHuobanClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick(position, view);
    }
}
