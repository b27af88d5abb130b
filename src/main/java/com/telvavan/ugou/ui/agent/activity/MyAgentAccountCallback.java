/*
 * Adapts an AccountLoader callback to MyAgentActivity: loaded data is cast to MemberAccountData
 * and handed to bindRelationData.
 */
package com.telvavan.ugou.ui.agent.activity;

import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

final class MyAgentAccountCallback implements AccountLoader.AccountCallback {
    private final MyAgentActivity activity;

    private MyAgentAccountCallback(MyAgentActivity activity) {
        this.activity = activity;
    }

    public static AccountLoader.AccountCallback create(MyAgentActivity activity) {
        return new MyAgentAccountCallback(activity);
    }

    @Override
    public void onData(Object accountData) {
        // Data of any other type throws ClassCastException here.
        activity.bindRelationData((MemberAccountData) accountData);
    }
}
