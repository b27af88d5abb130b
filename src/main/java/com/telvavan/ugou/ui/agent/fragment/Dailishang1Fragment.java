/*
 * Level-1 agent page: title "个人代理商", level 1, with data present when the host MyAgentActivity's
 * relationData.littleAgent is at least 1.
 */
package com.telvavan.ugou.ui.agent.fragment;

import com.telvavan.ugou.ui.agent.activity.MyAgentActivity;

public class Dailishang1Fragment extends DailishangBaseFragment {
    @Override
    protected String getTitle() {
        return "个人代理商";
    }

    @Override
    public boolean hasData() {
        return ((MyAgentActivity) getActivity()).relationData.littleAgent >= 1;
    }

    @Override
    protected int getLevel() {
        return 1;
    }

}
