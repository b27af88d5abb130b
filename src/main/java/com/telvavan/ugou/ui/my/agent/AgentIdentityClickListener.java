/*
 * A click listener with no state that opens AgentIdentityActivity whatever view was tapped, so one
 * can be attached anywhere.
 */
package com.telvavan.ugou.ui.my.agent;

import android.view.View;

import com.telvavan.ugou.ui.agent.activity.AgentIdentityActivity;
import com.telvavan.ugou.utils.ActivityUtils;

public class AgentIdentityClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        //跳转至代理身份界面
        ActivityUtils.startActivity(AgentIdentityActivity.class);
    }
}
