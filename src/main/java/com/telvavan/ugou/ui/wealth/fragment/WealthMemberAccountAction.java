/*
 * Implements AccountLoader.AccountCallback so that loaded account data reaches
 * WealthNewFragment.onAccountLoaded on the fragment captured at creation.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;


final class WealthMemberAccountAction implements AccountLoader.AccountCallback {
    private final WealthNewFragment fragment;

    private WealthMemberAccountAction(WealthNewFragment fragment) {
        this.fragment = fragment;
    }

    public static AccountLoader.AccountCallback create(WealthNewFragment fragment) {
        return new WealthMemberAccountAction(fragment);
    }

    @Override
    public void onData(Object memberAccountData) {
        // onData receives Object, so the MemberAccountData cast is checked only at run time and
        // throws ClassCastException on a mismatch.
        fragment.onAccountLoaded((MemberAccountData) memberAccountData);
    }
}
