/*
 * Delivers a BillDetail received by this Action1 to UbNewFragment.showBillDetail on the held
 * fragment.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.BillDetail;


import rx.functions.Action1;

final class UbBillDetailAction implements Action1 {
    private final UbNewFragment fragment;

    private UbBillDetailAction(UbNewFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UbNewFragment fragment) {
        return new UbBillDetailAction(fragment);
    }

    @Override
    public void call(Object billDetail) {
        // A non-null value of another type throws ClassCastException here.
        fragment.showBillDetail((BillDetail) billDetail);
    }
}
