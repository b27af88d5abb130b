/*
 * Forwards each click on the bound view to VoucherFragment.onGoodsBalanceClick, passing the
 * clicked view through.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.view.View;


final class VoucherClickListener implements android.view.View.OnClickListener {
    /**
     * Keeps the fragment reachable while a view holds this listener.
     */
    private final VoucherFragment fragment;

    private VoucherClickListener(VoucherFragment fragment) {
        this.fragment = fragment;
    }

    public static android.view.View.OnClickListener create(VoucherFragment fragment) {
        return new VoucherClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onGoodsBalanceClick(view);
    }
}
