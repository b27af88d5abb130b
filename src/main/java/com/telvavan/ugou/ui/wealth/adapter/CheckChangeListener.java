/*
 * Adapts a compound button's checked-state callback to HuobanBaseAdapter.onCheckedChanged, binding
 * the row position at creation so the adapter learns which row's button changed. Instances can be
 * made only through create, because the constructor is private.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final HuobanBaseAdapter adapter;
    private final int position;
    private CheckChangeListener(HuobanBaseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    public static CompoundButton.OnCheckedChangeListener create(HuobanBaseAdapter adapter, int position) {
        return new CheckChangeListener(adapter, position);
    }
    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        adapter.onCheckedChanged(position, btn, isChecked);
    }
}
