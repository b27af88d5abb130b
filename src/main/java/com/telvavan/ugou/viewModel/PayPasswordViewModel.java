/*
 * Routes the pay-password screen's three buttons to the set-password or authentication screens.
 * The change and set handlers dereference payPwdData, so it must be set before those buttons are
 * pressed. Only the set path checks the stored bindingMobile and closes the current screen.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.ui.payment.activity.AuthenticationActivity;
import com.telvavan.ugou.ui.payment.activity.SetPayPwdActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

public class PayPasswordViewModel extends ListViewModel<BaseEntity> {
    public ObservableField<PayPwdBean.PayPwdData> payPwdData = new ObservableField<>();
    public PayPasswordViewModel(ActivityBaseViewBinding binding) {
        super(binding);
    }

    @Override
    public void onActivityDestroy() {

    }

    /**
     * Opens SetPayPwdActivity with isChangePwd true. Unlike onSetPwdClick, it leaves the current
     * screen open.
     */
    public void onChangePwdClick(View view) {
        LogUtils.error("已设置支付密码");
        int failType = payPwdData.get().getFailType();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isChangePwd",true);
        ActivityUtils.startActivity(SetPayPwdActivity.class,bundle);
    }

    public void onSetPwdClick(View view) {
        LogUtils.error("未设置支付密码");
        PayPwdBean.PayPwdData data = payPwdData.get();
        // Matches a 1 followed by exactly ten more digits: "12345678901" passes, while a ten-digit
        // string or one starting with 2 fails.
        String numberPattern = "^[1]\\d{10}$";//正则表达式匹配11手机号

        String bindingMobile = PreferenceUtil.getString(UgouApplication.getContext(), "bindingMobile");

        int failType = data.getFailType();
        // The toast appears only when failType is 2 and the stored bindingMobile does not match the
        // pattern. Every other case opens authentication and closes this screen.
        if (failType == 2 && !CommonUtils.containsPattern(numberPattern, (CharSequence) bindingMobile)) {
            ToastUtils.showShortToast("请绑定手机号");
        }else {
            Bundle bundle = new Bundle();
            // failType is passed through unchanged, so AuthenticationActivity receives the same
            // value that chose this branch; the current screen is then finished.
            bundle.putInt("failType",failType);
            ActivityUtils.startActivity(AuthenticationActivity.class,bundle);
            ActivityStack.getCurrentActivity().finish();
        }
    }

    public void onForgetPwdClick(View view) {
        LogUtils.error("忘记支付密码的点击事件");
        Bundle bundle = new Bundle();
        // A fixed failType of -2 and forgetPayPwd of 1 are sent without reading payPwdData, so
        // this button works before data arrives; the current screen stays open.
        bundle.putInt("failType",-2);
        bundle.putInt("forgetPayPwd",1);
        ActivityUtils.startActivity(AuthenticationActivity.class,bundle);
    }
}
