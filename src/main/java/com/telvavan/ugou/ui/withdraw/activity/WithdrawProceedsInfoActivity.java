/*
 * Shows the member's withdrawal payee information through an AuditStatusViewModel, which initData
 * creates, binds to the inflated layout and asks to load the audit status.
 */
package com.telvavan.ugou.ui.withdraw.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.WithdrawProceedsInfoBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.withdraw.cash.AuditStatusViewModel;

// 提现收款信息
public class WithdrawProceedsInfoActivity extends BaseActivity {
    private WithdrawProceedsInfoBinding proceedsBinding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "提现收款信息");
    }

    @Override
    public void initData() {
        // Relies on setContentView having already filled proceedsBinding.
        final AuditStatusViewModel viewModel = new AuditStatusViewModel(getViewBinding());
        proceedsBinding.setViewModel(viewModel);
        viewModel.loadAuditStatus();
    }

    @Override
    public void setContentView() {
        proceedsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_withdraw_proceeds_info, null, false);
        setContentView(proceedsBinding.getRoot());
    }
}
