/*
 * Delivers a BillDetail received by this Action1 to ShouZhiDetailFragment.showBillDetail on the
 * fragment captured at creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.BillDetail;


import rx.functions.Action1;

final class ShouZhiDetailBillAction implements Action1 {
    private final ShouZhiDetailFragment fragment;

    private ShouZhiDetailBillAction(ShouZhiDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each call builds a new action tied to the one fragment passed in.
     */
    public static Action1 create(ShouZhiDetailFragment fragment) {
        return new ShouZhiDetailBillAction(fragment);
    }

    @Override
    public void call(Object billDetail) {
        fragment.showBillDetail((BillDetail) billDetail);
    }
}
