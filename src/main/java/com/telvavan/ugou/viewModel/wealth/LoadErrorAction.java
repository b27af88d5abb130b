/*
 * Forwards the error of a partner-list request to PartnerListViewModel.showError, which ends the
 * pull animation, steps back the page number and clears the refreshing flag.
 */
package com.telvavan.ugou.viewModel.wealth;

import rx.functions.Action1;

final class LoadErrorAction implements Action1<Throwable> {

    private final PartnerListViewModel owner;

    private LoadErrorAction(PartnerListViewModel owner) {
        this.owner = owner;
    }

    public static Action1<Throwable> create(final PartnerListViewModel owner) {
        return new LoadErrorAction(owner);
    }

    @Override
    public void call(Throwable throwable) {
        owner.showError(throwable);
    }
}
