/*
 * Shows the user's agent identity. setContentView inflates the layout, creates the AgentViewModel,
 * asks it to load apply info and loads the agent protocol page into the embedded WebView. initData
 * then copies the stored honour rank level into the model, so it depends on setContentView having
 * run first.
 */
package com.telvavan.ugou.ui.agent.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityAgentIdentityBinding;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.AgentViewModel;

/**
 *
 * @title: 代理商身份
 *
 */
public class AgentIdentityActivity extends BaseActivity {
    private ActivityAgentIdentityBinding binding;
    private AgentViewModel viewModel;
    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "代理商身份");

    }

    @Override
    public void initData() {
      int agentNum=  controller.getDataRepository().getUserInfo().getHonourRankLevel();
        LogUtils.error("queryHonourRankLevel="+agentNum);
        viewModel.agentNum.set(agentNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // The model's view reference is cleared and dropped before detachView runs.
            viewModel.viewRef.clear();
            viewModel.viewRef=null;
            viewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
     binding=   DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_agent_identity,null,false);
        setContentView(binding.getRoot());
        viewModel = new AgentViewModel(getViewBinding(),this,binding);
        binding.setViewModel(viewModel);
        viewModel.loadAgentApplyInfo(-1);

        // The session token is appended as the rt query parameter, e.g.
        // ...agentprotocol.html?rt=<token>.
        binding.webView.loadUrl(ApiClient.shareUrl+"wx_ugo/page/faq/agentprotocol.html"+"?rt="+ CommonUtils.getToken());
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white),51);
    }
}
