/*
 * Bridges the RxJava error callback of a bill request to BillDetailViewModel: each Throwable goes
 * to the owner's showError, which rolls back paging and reports it.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class BillErrorAction implements Action1<Throwable> {

    private final BillDetailViewModel owner;

    private BillErrorAction(BillDetailViewModel owner) {
        this.owner = owner;
    }

    public static Action1<Throwable> create(final BillDetailViewModel owner) {
        return new BillErrorAction(owner);
    }

    @Override
    public void call(Throwable throwable) {
        owner.showError(throwable);
    }
}
