package com.telvavan.ugou.ui.aas.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityFindPasswordLayoutBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.PasswordResetViewModel;

/**
 * Phone-verification step of password recovery.
 */
public class FindPasswordActivity extends BaseActivity {
    private ActivityFindPasswordLayoutBinding binding;
    private PasswordResetViewModel viewModel4;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "验证手机");
    }

    @Override
    public void initData() {
        viewModel4 = new PasswordResetViewModel(getViewBinding(), binding);
        binding.setViewModel(viewModel4);

        // The phone field is prefilled from the "mobile" extra, and stays null when the extra is
        // missing.
        String phone = getIntent().getStringExtra("mobile");
        viewModel4.phone.set(phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only detach when initData created the view model.
        if (viewModel4 != null) {
            viewModel4.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_find_password_layout, null, false);
        setContentView(binding.getRoot());
    }

}
