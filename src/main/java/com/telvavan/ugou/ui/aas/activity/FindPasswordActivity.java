/*
 * Shows the phone-verification step of password recovery. initData creates a
 * PasswordResetViewModel over the base and screen bindings, attaches it to the layout and
 * pre-fills its phone field from the Intent's "mobile" extra. setContentView must have inflated
 * binding before initData runs. onDestroy detaches the view model when one was created.
 */
package com.telvavan.ugou.ui.aas.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityFindPasswordLayoutBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.PasswordResetViewModel;

public class FindPasswordActivity extends BaseActivity {
    private ActivityFindPasswordLayoutBinding binding;
    private PasswordResetViewModel passwordResetViewModel;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "验证手机");
    }

    @Override
    public void initData() {
        passwordResetViewModel = new PasswordResetViewModel(getViewBinding(), binding);
        binding.setViewModel(passwordResetViewModel);

        // A missing extra gives null, which is stored as the phone value unchanged.
        String phone = getIntent().getStringExtra("mobile");
        passwordResetViewModel.phone.set(phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (passwordResetViewModel != null) {
            passwordResetViewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_find_password_layout, null, false);
        setContentView(binding.getRoot());
    }

}
