/*
 * Forwards each click on the bound view to VoucherNewFragment.onAgentPaymentClick, passing the
 * clicked view through.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.view.View;


final class VoucherNewClickListener implements android.view.View.OnClickListener {
    private final VoucherNewFragment fragment;

    private VoucherNewClickListener(VoucherNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every call builds a new listener for the fragment passed in.
     */
    public static android.view.View.OnClickListener create(VoucherNewFragment fragment) {
        return new VoucherNewClickListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onAgentPaymentClick(view);
    }
}
