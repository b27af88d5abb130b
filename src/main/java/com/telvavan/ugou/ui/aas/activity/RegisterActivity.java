/*
 * Shows the registration screen. The RegisterViewModel is created and attached inside
 * setContentView using a local binding, so initData has nothing to do. onDestroy detaches the view
 * model when it exists.
 */
package com.telvavan.ugou.ui.aas.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.RegisterLayoutBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.RegisterViewModel;

public class RegisterActivity extends BaseActivity {
    private RegisterViewModel registerViewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithLeftIconAndRightText(this, R.mipmap.login_delete, "注册", "登录");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (registerViewModel != null) {
            registerViewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        RegisterLayoutBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_register_layout, null, false);
        setContentView(binding.getRoot());
        // The binding is kept only in a local variable; the view model is the only object in this
        // class that receives it.
        registerViewModel = new RegisterViewModel(getViewBinding(), binding);
        binding.setViewModel(registerViewModel);
    }
}
