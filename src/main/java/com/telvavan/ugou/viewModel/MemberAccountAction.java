/*
 * Adapts AccountLoader's callback to MyCenterViewModel: each delivered account object is cast to
 * MemberAccountData and stored through setMemberAccount on the view model passed to create.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

final class MemberAccountAction implements AccountLoader.AccountCallback {
    private final MyCenterViewModel viewModel;

    private MemberAccountAction(MyCenterViewModel myCenterViewModel) {
        this.viewModel = myCenterViewModel;
    }

    public static AccountLoader.AccountCallback create(MyCenterViewModel myCenterViewModel) {
        return new MemberAccountAction(myCenterViewModel);
    }

    @Override
    public void onData(Object memberAccount) {
        // A value that is not MemberAccountData throws ClassCastException here.
        this.viewModel.setMemberAccount((MemberAccountData) memberAccount);
    }
}
