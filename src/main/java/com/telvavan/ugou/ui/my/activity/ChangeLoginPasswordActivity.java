/*
 * Hosts the change-login-password screen. setContentView inflates the layout, initData builds an
 * OldPasswordViewModel from the base and content bindings and binds it, and onDestroy detaches it.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ChangeLoginPasswordBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.OldPasswordViewModel;

public class ChangeLoginPasswordActivity extends BaseActivity {

    private ChangeLoginPasswordBinding binding;

    private OldPasswordViewModel viewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "修改登录密码");
    }

    @Override
    public void initData() {
        // Both bindings must already exist, so this depends on setContentView having run; the null
        // check in onDestroy covers destruction before initData.
        viewModel = new OldPasswordViewModel(getViewBinding(),binding);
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
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_change_login_password,
                null, false);
        setContentView(binding.getRoot());
    }
}
