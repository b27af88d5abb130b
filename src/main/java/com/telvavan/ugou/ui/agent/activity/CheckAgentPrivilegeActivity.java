/*
 * Shows the agent business protocol page, loaded from the server base URL into a WebView with
 * JavaScript enabled.
 */
package com.telvavan.ugou.ui.agent.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.CheckAgentPrivilegeBinding;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.LogUtils;

public class CheckAgentPrivilegeActivity extends BaseActivity {
    private CheckAgentPrivilegeBinding binding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "业务代理协议书");
    }

    @Override
    public void initData() {

        String url=ApiClient.baseUrl+"page/otherall/page/my/protocol.html";
        LogUtils.error("-------------url--------------"+url);
        // JavaScript is switched on before loadUrl so the page's scripts run on the first load.
        // binding must already have been inflated by setContentView.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(url);

    }

    @Override
    public void setContentView() {
        binding=DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_check_agent_privilege,null,false);
        setContentView(binding.getRoot());
    }

}
