/*
 * Shows the transfer confirmation page for one recipient. It reads the serializable
 * "transferMoneyData" extra, exposes it to the layout as a binding variable, and hands its mebid
 * to a TransferMoneyViewModel. The money input is passed through CommonUtils.limitDecimalInput.
 * The view model is detached when the activity is destroyed.
 */
package com.telvavan.ugou.ui.payment.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityTransferMoneyConfirmBinding;
import com.telvavan.ugou.model.TransferMoneyBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.viewModel.TransferMoneyViewModel;

/**
 * 转账确认页面
 */
public class TransferMoneyConfirmActivity extends BaseActivity {

    private ActivityTransferMoneyConfirmBinding binding;
    private TransferMoneyViewModel viewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "");
    }

    @Override
    public void initData() {
        // The extra is cast and read with no null check, so starting this screen without
        // "transferMoneyData" fails at getMebid.
        TransferMoneyBean.TransferMoneyData transferMoneyData = (TransferMoneyBean.TransferMoneyData) getIntent().getSerializableExtra("transferMoneyData");
        int mebid = transferMoneyData.getMebid();
        // Sets the layout variable by its numeric generated binding id instead of a typed setter.
        binding.setVariable(133, transferMoneyData);
        viewModel = new TransferMoneyViewModel(getViewBinding(), binding);
        binding.setViewModel(viewModel);
        // Set after the view model is created and bound, so later view-model calls know the
        // recipient's id.
        viewModel.setMebid(mebid);

        CommonUtils.limitDecimalInput(binding.moneyInput);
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
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_transfer_money_confirm, null, false);
        setContentView(binding.getRoot());
    }

}
