/*
 * Level-2 agent page: title "中级代理商", level 2, with data present when the host MyAgentActivity's
 * relationData.middleAgent is at least 1.
 */
package com.telvavan.ugou.ui.agent.fragment;

import com.telvavan.ugou.ui.agent.activity.MyAgentActivity;

public class Dailishang2Fragment extends DailishangBaseFragment {
    @Override
    protected String getTitle() {
        return "中级代理商";
    }

    @Override
    public boolean hasData() {
        return ((MyAgentActivity) getActivity()).relationData.middleAgent >= 1;
    }

    @Override
    protected int getLevel() {
        return 2;
    }
}
