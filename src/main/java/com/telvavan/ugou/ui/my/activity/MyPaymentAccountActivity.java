/*
 * Shows the account-binding screen: setContentView inflates the layout and paints two panels
 * white, then initData creates a BindingAccountViewModel, tells it which screen opened this one,
 * and starts loading bank info and the bound accounts, and onDestroy detaches the view model.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityMyPaymentAccountBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.BindingAccountViewModel;

/***
 * 账户绑定
 */

public class MyPaymentAccountActivity extends BaseActivity {
    private ActivityMyPaymentAccountBinding binding;
    private BindingAccountViewModel viewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "账户绑定");
    }

    @Override
    public void initData() {
        viewModel = new BindingAccountViewModel(getViewBinding(), this);
        binding.setViewModel(viewModel);
        // Set before the loads so the view model already knows its caller; the value is null when
        // the intent carries no tag extra.
        viewModel.sourceActivityName = getIntent().getStringExtra("tag");
        viewModel.loadBankInfo();
        viewModel.loadBoundAccounts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = (ActivityMyPaymentAccountBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_my_payment_account, null, false);
        setContentView(binding.getRoot());

        // These casts throw ClassCastException if the layout gives either view a background that
        // is not a GradientDrawable.
        GradientDrawable containerBackground = (GradientDrawable) binding.rlContainer.getBackground();
        GradientDrawable addBackground = (GradientDrawable) binding.rlAdd.getBackground();
        containerBackground.setColor(Color.WHITE);
        addBackground.setColor(Color.WHITE);
    }
}
