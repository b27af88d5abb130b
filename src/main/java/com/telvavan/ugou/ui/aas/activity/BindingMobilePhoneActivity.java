package com.telvavan.ugou.ui.aas.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.MobilePhoneBinding;
import com.telvavan.ugou.model.Advertisement;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.LoginViewModel;

/**
 * Phone-binding screen. Reads the userLoginData, advertisement and rt extras; each is null when it
 * is absent.
 */
public class BindingMobilePhoneActivity extends BaseActivity {
    private MobilePhoneBinding binding;
    public Advertisement advertisement;
    private LoginViewModel viewModel2;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "绑定手机号");
    }

    @Override
    public void initData() {
        UserLoginBean.UserLoginData userLoginData = (UserLoginBean.UserLoginData) getIntent().getSerializableExtra("userLoginData");
        advertisement = (Advertisement) getIntent().getSerializableExtra("advertisement");
        String rt = getIntent().getStringExtra("rt");

        // binding is assigned only in setContentView, so it must be inflated before initData runs.
        viewModel2 = new LoginViewModel(getViewBinding(), binding);
        viewModel2.advertisement = advertisement;
        viewModel2.token = rt;
        binding.setViewModel(viewModel2);

        viewModel2.userInfo.set(userLoginData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // viewModel2 stays null if initData never ran, so it is only detached when it exists.
        if (viewModel2 != null) {
            viewModel2.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_binding_mobile_phone, null, false);
        setContentView(binding.getRoot());
    }

}
