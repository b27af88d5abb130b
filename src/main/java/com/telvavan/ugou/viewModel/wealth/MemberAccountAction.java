/*
 * An AccountLoader callback that holds one PersonalCenterViewModel and stores each delivered
 * account in it. It casts the data to MemberAccountData and calls setMemberAccount. The factory
 * returns a new instance on each call, so each callback keeps a reference to the view model it was
 * given.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

final class MemberAccountAction implements AccountLoader.AccountCallback {
    private final PersonalCenterViewModel viewModel;

    private MemberAccountAction(PersonalCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public static AccountLoader.AccountCallback create(PersonalCenterViewModel viewModel) {
        return new MemberAccountAction(viewModel);
    }

    @Override
    /** 保存 MemberAccount*/
    public void onData(Object memberAccount) {
        viewModel.setMemberAccount((MemberAccountData) memberAccount);
    }
}
