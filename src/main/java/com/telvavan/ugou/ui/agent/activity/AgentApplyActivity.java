/*
 * Shows the agent application form. It inflates the layout into a data binding, builds an
 * AgentApplyViewModel around it and fills that model from the launching Intent's extras. String
 * events from the greenrobot EventBus update the model's mobile field, and the model is detached
 * when the activity is destroyed.
 */
package com.telvavan.ugou.ui.agent.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.AgentApplyBinding;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.AgentApplyViewModel;

import de.greenrobot.event.Subscribe;

public class AgentApplyActivity extends BaseActivity {

    private AgentApplyBinding binding;
    private AgentApplyViewModel viewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "代理商申请");
    }

    @Override
    public void initData() {
        // Needs binding to exist already from setContentView. The model is bound to the layout
        // before its observable fields are filled, so the layout refreshes as each set call lands.
        viewModel = new AgentApplyViewModel(getViewBinding(),binding,this);
        binding.setViewModel(viewModel);
        Intent intent = getIntent();
        boolean isPrimary = intent.getBooleanExtra("isPrimary",false);
        boolean isApplyTopUp = intent.getBooleanExtra("isApplyTopUp",false);
        boolean addressCanChange = intent.getBooleanExtra("addressCanChange",false);
        boolean needAddress = intent.getBooleanExtra("needAddress",false);
        // Missing extras fall back to false or 0, so a launch without extras gives an apagid and
        // amount of 0 and a null address.
        int apagid = intent.getIntExtra("apagid",0);
        int money = intent.getIntExtra("money",0);
        AddressDatasBean addressData = (AddressDatasBean) intent.getSerializableExtra("addressData");
        viewModel.applyId=apagid;
        viewModel.isPrimary.set(isPrimary);
        viewModel.hasApplyRecord.set(isApplyTopUp);
        viewModel.address.set(addressData);
        // payWay always starts at 0, whatever the caller passed.
        viewModel.payWay.set(0);
        viewModel.isEnabled.set(addressCanChange);
        viewModel.isAddressRequired.set(needAddress);
        viewModel.amount.set(money);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) viewModel.detachView();
    }

    @Override
    public void setContentView() {
        binding=DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_agent_apply,null,false);
        setContentView(binding.getRoot());
    }

    /**
     * Events are dispatched by type, so any String event that reaches this subscriber replaces
     * mobile, not only phone numbers.
     */
    @Subscribe
    public void updatePhoneEvent(String phoneNumEvent) {
        LogUtils.error("AgentApplyActivity---phoneNumEvent---="+phoneNumEvent);
        viewModel.mobile.set(phoneNumEvent);
    }
}
