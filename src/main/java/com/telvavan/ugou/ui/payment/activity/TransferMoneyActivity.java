/*
 * Shows the transfer screen with a fixed title. It creates a TransferMoneyViewModel from both the
 * base view binding and this page's own binding, and detaches that view model when the activity is
 * destroyed. binding must be inflated in setContentView before initData uses it.
 */
package com.telvavan.ugou.ui.payment.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityTransferMoneyBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.viewModel.TransferMoneyViewModel;

/**
 * 转账相关的处理页面
 */
public class TransferMoneyActivity extends BaseActivity {
    private TransferMoneyViewModel viewModel;
    private ActivityTransferMoneyBinding binding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "转账给示例商家账户");
    }

    @Override
    public void initData() {
        // The view model gets both bindings, so it can reach the shared title and this page's own
        // views.
        viewModel = new TransferMoneyViewModel(getViewBinding(), binding);
        binding.setViewModel(viewModel);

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
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_transfer_money, null, false);
        setContentView(binding.getRoot());
        // Tints the status bar white after the content is set. The last argument, 0x33, is passed
        // through unchanged.
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.white),0x33);
    }
}
