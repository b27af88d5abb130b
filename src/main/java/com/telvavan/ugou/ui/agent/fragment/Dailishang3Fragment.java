/*
 * Level-3 agent page: title "企业法人代理商", level 3, with data present when the host MyAgentActivity's
 * relationData.bigAgent is at least 1.
 */
package com.telvavan.ugou.ui.agent.fragment;

import com.telvavan.ugou.ui.agent.activity.MyAgentActivity;

public class Dailishang3Fragment extends DailishangBaseFragment {
    @Override
    protected String getTitle() {
        return "企业法人代理商";
    }

    @Override
    public boolean hasData() {
        return ((MyAgentActivity) getActivity()).relationData.bigAgent >= 1;
    }

    @Override
    protected int getLevel() {
        return 3;
    }
}
