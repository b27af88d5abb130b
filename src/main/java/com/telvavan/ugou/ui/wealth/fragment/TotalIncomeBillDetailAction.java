/*
 * Delivers a BillDetail received by this Action1 to TotalIncomeNewFragment.showBillDetail on the
 * fragment captured at creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.BillDetail;


import rx.functions.Action1;

final class TotalIncomeBillDetailAction implements Action1 {
    private final TotalIncomeNewFragment fragment;

    private TotalIncomeBillDetailAction(TotalIncomeNewFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(TotalIncomeNewFragment fragment) {
        return new TotalIncomeBillDetailAction(fragment);
    }

    @Override
    public void call(Object billDetail) {
        // Action1 is raw, so this BillDetail cast is checked only at run time.
        fragment.showBillDetail((BillDetail) billDetail);
    }
}
