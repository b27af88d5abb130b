/*
 * Click listener that forwards every click to TipClickListener.dismissDialog; the private
 * constructor leaves the static create factory as the only way to build one.
 */
package com.telvavan.ugou.ui.withdraw.fragment;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private final TipClickListener listener;

    private DismissClickListener(TipClickListener listener) {
        this.listener = listener;
    }

    public static View.OnClickListener create(TipClickListener listener) {
        return new DismissClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        listener.dismissDialog(v);
    }
}
