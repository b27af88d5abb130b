/*
 * Shows the screen for binding a mobile number. setContentView inflates the layout into binding,
 * and initData reads the login data, advertisement and "rt" token from the launching Intent, hands
 * them to a LoginViewModel and attaches that view model to the layout. initData therefore depends
 * on setContentView having filled binding first. On destroy the view model is detached if it was
 * created.
 */
package com.telvavan.ugou.ui.aas.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.MobilePhoneBinding;
import com.telvavan.ugou.model.Advertisement;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.LoginViewModel;

public class BindingMobilePhoneActivity extends BaseActivity {
    private MobilePhoneBinding binding;
    public Advertisement advertisement;
    private LoginViewModel loginViewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "绑定手机号");
    }

    @Override
    public void initData() {
        // A missing extra comes back as null, and the null is passed on to the view model
        // unchanged.
        UserLoginBean.UserLoginData userLoginData = (UserLoginBean.UserLoginData) getIntent().getSerializableExtra("userLoginData");
        advertisement = (Advertisement) getIntent().getSerializableExtra("advertisement");
        String rt = getIntent().getStringExtra("rt");

        // The view model gets both the base view binding and this screen's binding, so binding
        // must already be non-null here.
        loginViewModel = new LoginViewModel(getViewBinding(), binding);
        loginViewModel.advertisement = advertisement;
        loginViewModel.token = rt;
        binding.setViewModel(loginViewModel);

        loginViewModel.userInfo.set(userLoginData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // loginViewModel stays null if initData never ran, so it is only detached when it exists.
        if (loginViewModel != null) {
            loginViewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        // The layout is inflated without a parent, and setContentView then installs its root. The
        // binding field kept here is what initData later uses.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_binding_mobile_phone, null, false);
        setContentView(binding.getRoot());
    }

}
