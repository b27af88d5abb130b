/*
 * Delivers a BillDetail received by this Action1 to VoucherNewFragment.onBillLoaded on the
 * fragment captured at creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.BillDetail;


import rx.functions.Action1;

final class VoucherNewBillDetailAction implements Action1 {
    private final VoucherNewFragment fragment;

    private VoucherNewBillDetailAction(VoucherNewFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(VoucherNewFragment fragment) {
        return new VoucherNewBillDetailAction(fragment);
    }

    @Override
    public void call(Object billDetail) {
        // Null passes this cast unchanged; other values that are not BillDetail throw
        // ClassCastException.
        fragment.onBillLoaded((BillDetail) billDetail);
    }
}
