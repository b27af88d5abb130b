/*
 * Shows the pay account chooser. It binds a PayWayViewModel to the inflated layout, fills the
 * model from the Intent extras and detaches it on destroy.
 */
package com.telvavan.ugou.ui.agent.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ChoosePayAccountBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.viewModel.PayWayViewModel;

public class ChoosePayAccountActivity extends BaseActivity {

    private ChoosePayAccountBinding binding;
    private PayWayViewModel viewModel;
    private int money;


    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "选择支付账户");
    }



    @Override
    public void initData() {
        StatusBarUtils.setColor(this,getResources().getColor(R.color.white), 51);
        viewModel = new PayWayViewModel(getViewBinding(),binding);
        binding.setViewModel(viewModel);
        Intent intent = getIntent();
        // Absent extras default to 0 or false, so a bare launch gives chosen way 0, pay mode 0,
        // unchecked and a required amount of 0.
        int chooseTopUpWay = intent.getIntExtra("chooseTopUpWay",0);
        int isWithdrawal = intent.getIntExtra("isWithdrawal",0);
        boolean isPrimary = intent.getBooleanExtra("isPrimary",false);
         money = intent.getIntExtra("money",0);
        viewModel.chosenWay.set(chooseTopUpWay);
        // The int extra isWithdrawal feeds payMode and the boolean isPrimary feeds checked. An
        // extra stored under another type reads as the default.
        viewModel.payMode.set(isWithdrawal);
        viewModel.checked.set(isPrimary);
        viewModel.requiredAmount.set(money);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) viewModel.detachView();
    }

    @Override
    public void setContentView() {
        binding=DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_choose_pay_account,null,false);
        setContentView(binding.getRoot());

    }

}
