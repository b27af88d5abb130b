/*
 * Shows the password-reset form. setContentView inflates binding, initData creates a
 * ResetPasswordViewModel over the base and screen bindings and attaches it to the layout, and
 * onDestroy detaches it if it was created. initData needs binding to be inflated first.
 */
package com.telvavan.ugou.ui.aas.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityResetPasswordLayoutBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.ResetPasswordViewModel;

public class ResetPasswordActivity extends BaseActivity {
    private ActivityResetPasswordLayoutBinding binding;
    private ResetPasswordViewModel resetPasswordViewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "重置密码");
    }

    @Override
    public void initData() {
        resetPasswordViewModel = new ResetPasswordViewModel(getViewBinding(), binding);
        binding.setViewModel(resetPasswordViewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers a destroy that comes before initData has created the view model.
        if (resetPasswordViewModel != null) {
            resetPasswordViewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_reset_password_layout, null, false);
        setContentView(binding.getRoot());
    }

}
