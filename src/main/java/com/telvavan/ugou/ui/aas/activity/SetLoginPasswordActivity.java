/*
 * Sets or changes the login password. initViews reads the old_password extra and picks the
 * change-password title when it is non-empty, or the set-password title otherwise. initData builds
 * a SetPasswordViewModel, attaches it to the layout and copies that same value into the view
 * model's verifyCode field. initViews must run before initData, or verifyCode receives null.
 */
package com.telvavan.ugou.ui.aas.activity;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivitySetLoginPasswordBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.SetPasswordViewModel;

public class SetLoginPasswordActivity extends BaseActivity {
    private ActivitySetLoginPasswordBinding binding;
    private SetPasswordViewModel setPasswordViewModel;
    private String oldPassword; // 旧密码


    @Override
    protected void initViews() {
        oldPassword = getIntent().getStringExtra("old_password");
        // TextUtils.isEmpty treats null and "" alike, so either one gives the set-password title.
        if (!TextUtils.isEmpty(oldPassword)) {
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "修改登录密码");
        } else {
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "设置密码");
        }
    }

    @Override
    public void initData() {
        setPasswordViewModel = new SetPasswordViewModel(getViewBinding(), binding);
        binding.setViewModel(setPasswordViewModel);
        // The old password is passed in as verifyCode. Without the extra this stores null.
        setPasswordViewModel.verifyCode.set(oldPassword);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (setPasswordViewModel != null) {
            setPasswordViewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_set_login_password, null, false);
        setContentView(binding.getRoot());
    }

}
