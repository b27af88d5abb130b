/*
 * Delivers a BillDetail received by this Action1 to PendingTransformationFragment.bindBillDetail
 * on the fragment captured at creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.BillDetail;


import rx.functions.Action1;

final class PendingTransformationBillDetailAction implements Action1 {
    private final PendingTransformationFragment fragment;

    private PendingTransformationBillDetailAction(PendingTransformationFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(PendingTransformationFragment fragment) {
        return new PendingTransformationBillDetailAction(fragment);
    }

    @Override
    public void call(Object billDetail) {
        // A non-null value that is not a BillDetail throws ClassCastException; null reaches
        // bindBillDetail unchanged.
        fragment.bindBillDetail((BillDetail) billDetail);
    }
}
