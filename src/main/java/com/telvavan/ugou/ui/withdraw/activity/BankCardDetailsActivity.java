/*
 * Shows one bank account's details: setContentView inflates the layout, then initData binds a
 * BankInfoViewModel to it and asks the model to load the record named by the mbid extra.
 */
package com.telvavan.ugou.ui.withdraw.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBankCardDetailsBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.withdraw.cash.BankInfoViewModel;

/**
 * 银行卡明细
 */
public class BankCardDetailsActivity extends BaseActivity {
    private ActivityBankCardDetailsBinding binding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this,"账户信息");
    }

    @Override
    public void initData() {
        // The view model gets the base view binding, while the layout binding only receives the
        // model as its variable, so binding must already be inflated here.
        BankInfoViewModel model = new BankInfoViewModel(getViewBinding());
        binding.setViewModel(model);

        // A missing "mbid" extra yields 0, and that 0 is passed to loadBankInfo unchanged.
        int mbid = getIntent().getIntExtra("mbid",0);
        model.loadBankInfo(mbid);
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_bank_card_details,null,false);
        setContentView(binding.getRoot());
    }
}
