/*
 * Shows the pay-password screen. It passes the "payPwdData" object from the intent to the
 * PayPasswordViewModel through an observable field. The view model comes from createViewModel and
 * is bound to the layout in initData.
 */
package com.telvavan.ugou.ui.payment.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.PayPasswordBinding;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.PayPasswordViewModel;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

public class PayPasswordActivity extends BaseActivity {

    private PayPasswordBinding binding;
    private PayPasswordViewModel viewModel;

    @Override
    public BaseViewModel createViewModel() {
        viewModel = new PayPasswordViewModel(getViewBinding());
        return viewModel;
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "支付密码");
    }

    @Override
    public void initData() {
        //接收intent传递的值
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is absent, so the view model's field is
        // then set to null.
        PayPwdBean.PayPwdData payPwdData = (PayPwdBean.PayPwdData) intent.getSerializableExtra("payPwdData");

        // Binds the view model before filling payPwdData, so the layout sees the value once it is
        // set.
        binding.setViewModel(viewModel);

        viewModel.payPwdData.set(payPwdData);


    }


    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pay_password, null, false);
        setContentView(binding.getRoot());
    }
}
