/*
 * Shows one form for applying for a withdrawal, a U-coin top-up or a voucher top-up, picked by the
 * "isWithdrawal" intent extra. The extra sets both the title and the view model's payMode.
 * setContentView creates the binding and the TopUpViewModel, and initData then uses both, so
 * setContentView must run before initData. The view model is detached in onDestroy.
 */
package com.telvavan.ugou.ui.payment.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ApplyUbChargeBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.viewModel.TopUpViewModel;

/**
 * 申请提现、U币充值或代金券充值
 */
public class ApplyUbChargeActivity extends BaseActivity {

    private ApplyUbChargeBinding binding;
    private TopUpViewModel viewModel;
    private int withdrawalType;

    @Override
    protected void initViews() {
        // A missing extra gives 3, so the screen falls back to the withdrawal form; 4 means U-coin
        // top-up, and any other value means voucher top-up.
        withdrawalType = getIntent().getIntExtra("isWithdrawal", 3);
        if (withdrawalType == 3) {
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "申请提现");
        } else if (withdrawalType == 4) {
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "申请U币充值");
        } else {
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "申请代金券充值");
        }
    }

    @Override
    public void initData() {
        // Restricts what the amount field accepts, through CommonUtils.limitDecimalInput.
        CommonUtils.limitDecimalInput(binding.amountInput);
        binding.setViewModel(viewModel);
        // Sets loading to true before payMode is set, so the view model starts in its loading
        // state with the chosen mode.
        viewModel.loading.set(true);
        viewModel.payMode.set(withdrawalType);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check keeps onDestroy from failing if the activity is destroyed before
        // setContentView has created the view model.
        if (null != viewModel) {
            viewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_apply_ub_charge, null, false);
        viewModel = new TopUpViewModel(getViewBinding(), binding, this);
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0x33);

        //如果等级大于等于5 隐藏提示语
        if (controller.getSessionManager().getUserInformation().getLevel() >= 5) {
            // INVISIBLE rather than GONE keeps the hint's space in the layout, so the fields below
            // do not move up for users at level 5 or above.
            binding.hintLayout.setVisibility(View.INVISIBLE);
        }

    }
}
