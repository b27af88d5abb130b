/*
 * Shows the login-password screen: createViewModel builds the LoginPasswordCheckViewModel,
 * setContentView inflates the layout, and initData joins the two and asks the view model whether a
 * login password is already set.
 */
package com.telvavan.ugou.ui.my.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityLoginPasswordBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.LoginPasswordCheckViewModel;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

/***
 * 登录密码
 */

public class LoginPasswordActivity extends BaseActivity {
    private ActivityLoginPasswordBinding binding;
    private LoginPasswordCheckViewModel viewModel;

    @Override
    public BaseViewModel createViewModel() {
        viewModel = new LoginPasswordCheckViewModel(getViewBinding());
        return viewModel;
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "登录密码");
    }

    @Override
    public void initData() {
        // Both setContentView and createViewModel must have run first, otherwise binding or
        // viewModel is still null here.
        binding.setViewModel(viewModel);
        viewModel.checkLoginPasswordSet();
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_login_password, null, false);
        setContentView(binding.getRoot());
    }
}
