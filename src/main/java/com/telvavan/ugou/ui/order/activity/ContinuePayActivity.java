/*
 * Runs payment for an existing order. initData builds ContinuePayViewModel around the layout
 * binding, requests payment data for the intent's odid, and wires two option rows to
 * setBalanceChecked. The title back arrow and the back key both open a confirm dialog. Confirming
 * clears the activity stack and opens MyOrderActivity on page 1, while the cancel listener does
 * nothing.
 */
package com.telvavan.ugou.ui.order.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityContinuePayBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.DialogUtils;
import com.telvavan.ugou.viewModel.ContinuePayViewModel;

public class ContinuePayActivity extends BaseActivity {
    private ActivityContinuePayBinding continuePayBinding;
    private ContinuePayViewModel continuePayViewModel;
    private Dialog exitDialog;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "付款");
        getViewBinding().baseTitle.binding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // exitDialog is assigned only in initData, so this click relies on initData having
                // run.
                ContinuePayActivity.this.exitDialog.show();
            }
        });
    }

    @Override
    public void initData() {
        // Limits three amount inputs to decimal entry.
        CommonUtils.limitDecimalInput(this.continuePayBinding.canWithdrawalInput);
        CommonUtils.limitDecimalInput(this.continuePayBinding.ubInput);
        CommonUtils.limitDecimalInput(this.continuePayBinding.vouchersInput);
        int odid = getIntent().getIntExtra("odid", 0);
        // Needs continuePayBinding, so it can only be built after setContentView has inflated the
        // layout.
        this.continuePayViewModel = new ContinuePayViewModel(getViewBinding(), this.continuePayBinding);
        this.continuePayViewModel.isPinTuan = getIntent().getBooleanExtra("isPinTuan", false);
        this.continuePayBinding.setViewModel(this.continuePayViewModel);
        this.continuePayViewModel.requestContinuePay(odid, CommonUtils.getToken());
        // Starts with the same state that tapping rlWeixin sets.
        this.continuePayViewModel.setBalanceChecked(true);
        this.continuePayBinding.rlWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContinuePayActivity.this.continuePayViewModel.setBalanceChecked(true);
            }
        });
        this.continuePayBinding.rlZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContinuePayActivity.this.continuePayViewModel.setBalanceChecked(false);
            }
        });
        this.exitDialog = DialogUtils.showConfirmDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every open activity first, then opens the order list. Index 1 makes
                // MyOrderActivity show its second page.
                ActivityStack.finishAll();
                Bundle bundle = new Bundle();
                bundle.putInt("index", 1);
                ActivityUtils.startActivity(MyOrderActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData built the view model.
        if (this.continuePayViewModel != null) {
            this.continuePayViewModel.detachView();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // keyCode 4 is the back key. Back while the dialog is closed opens it and consumes the
        // key. Back while the dialog is showing, or any other key, goes to default handling.
        if (keyCode != 4 || this.exitDialog.isShowing()) {
            return super.onKeyUp(keyCode, event);
        }
        this.exitDialog.show();
        return true;
    }

    @Override
    public void setContentView() {
        this.continuePayBinding = (ActivityContinuePayBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_continue_pay, null, false);
        setContentView(this.continuePayBinding.getRoot());
    }
}
