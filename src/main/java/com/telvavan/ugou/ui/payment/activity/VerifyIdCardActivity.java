/*
 * Checks the user's real name and ID card number on the modify-pay-password layout. It creates the
 * PayPwdViewModel2 in createViewModel and binds it in initData. The next button is enabled only
 * while the ID card field is non-empty. On the next step, the trimmed name, the trimmed ID number,
 * the token and the "forgetPayPwd" extra go to verifyRealName, which handles the request and any
 * navigation that follows.
 */
package com.telvavan.ugou.ui.payment.activity;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityModifyPayPwdBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.PayPwdViewModel2;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

/**
 * 验证身份证活动页面
 */
public class VerifyIdCardActivity extends BaseActivity {
    private PayPwdViewModel2 viewModel;
    private ActivityModifyPayPwdBinding binding;

    @Override
    public BaseViewModel createViewModel() {
        viewModel = new PayPwdViewModel2(getViewBinding());
        return viewModel;
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "");
    }

    @Override
    public void initData() {
        binding.setViewModel(viewModel);
        // Only the ID card field is watched, so the name field's content never affects whether the
        // button is enabled.
        binding.idCardInput.addTextChangedListener(mTextWatcher);
    }

    public void onNextStepClick(View view) {
        LogUtils.error("下一步的点击事件");

        // Missing the extra gives 0, the modify-password case. The value is passed unchanged to
        // verifyRealName.
        int forgetPayPwd = getIntent().getIntExtra("forgetPayPwd", 0);// 忘记支付密码跳转过来，若返回0为修改支付密码

        // Trimming means input made only of spaces is sent as empty strings.
        String realName = binding.nameInput.getText().toString().trim();
        String idNum = binding.idCardInput.getText().toString().trim();
        viewModel.verifyRealName(idNum, realName, CommonUtils.getToken(), forgetPayPwd);
    }


    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_modify_pay_pwd, null, false);
        setContentView(binding.getRoot());
    }

    /**
     * Changes the enabled state and the background together, the same way as the confirm button on
     * the set-password screen.
     */
    private void setNextButtonEnabled(boolean enabled) {
        binding.confirmButton.setEnabled(enabled);
        if (enabled) {
            binding.confirmButton.setBackgroundResource(R.drawable.btn_confirm_selector);
        } else {
            binding.confirmButton.setBackgroundResource(R.color.btn_fill_normal);
        }
    }

    /**
     * 输入框监听器
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Tests the raw text, so an ID field holding only spaces still enables the button.
            if (TextUtils.isEmpty(s.toString())) {
                setNextButtonEnabled(false);
            } else {
                setNextButtonEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
