/*
 * Bridges the RxJava success callback of a bill request to BillDetailViewModel: each emitted
 * BillDetail is handed to the owner's onDataLoaded, and create is the only way to build one.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.BillDetail;

import rx.functions.Action1;

final class BillDataAction implements Action1<BillDetail> {

    private final BillDetailViewModel owner;

    private BillDataAction(BillDetailViewModel owner) {
        this.owner = owner;
    }

    public static Action1<BillDetail> create(final BillDetailViewModel owner) {
        return new BillDataAction(owner);
    }

    @Override
    public void call(BillDetail billDetail) {
        owner.onDataLoaded(billDetail);
    }
}
