/*
 * Backs the pay-password input dialog: verifyPayPwd sends the password, pay type and token to
 * PayApi on the IO scheduler and handles the response on the main thread. onVerifyResult reports
 * success or failure to the PayPwdCallback. On failure it also clears the typed password and shows
 * toasts for the failure type and the remaining attempts. setListener has to be called before a
 * response arrives, because both outcomes call the listener directly.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.InputPasswordDialogBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.PayApi;
import com.telvavan.ugou.ui.payment.activity.AuthenticationActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 验证支付密码弹出框类
 */

public class PayPwdViewModel extends ListViewModel<BaseEntity> {
    private final InputPasswordDialogBinding binding;
    private PayApi apiService = ApiClient.createService(PayApi.class);
    public ObservableBoolean loading = new ObservableBoolean();
    private PayPwdCallback listener;

    /**
     * The latest verification request, unsubscribed in onActivityDestroy.
     */
    private Subscription subscription;

    public PayPwdViewModel(ActivityBaseViewBinding binding, InputPasswordDialogBinding cartBinding) {
        super(binding);
        this.binding = cartBinding;
    }

    public void setListener(PayPwdCallback listener) {
        this.listener = listener;
    }

    public interface PayPwdCallback {
        void onVerifySuccess(PayPwdBean.PayPwdData data);
        void onVerifyFailed(PayPwdBean.PayPwdData data);
    }

    /**
     * 验证支付密码
     * @param payPwd 密码
     */
    public void verifyPayPwd(String payPwd, int payType, String token) {
        // The network check and loading state come first; both the result handler and the error
        // handler call hideLoading.
        checkNetwork();
        showLoading();
        // Each call replaces the stored subscription and binds a new VerifyResultAction and
        // VerifyErrorAction to this instance.
        subscription = apiService.verifyPayPwd(payPwd, payType, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerifyResultAction.create(this), VerifyErrorAction.create(this));
    }

    /**
     * 根据接口返回的数据判断是否验证成功
     */
    final void onVerifyResult(PayPwdBean data) {
        hideLoading();
        String errcode = data.getErrcode();
        PayPwdBean.PayPwdData payPwdData = data.getData();

        // Only the string "200" counts as success; comparing from the literal side also handles a
        // null errcode.
        if ("200".equals(errcode)) {
            LogUtils.error("验证成功！");
            listener.onVerifySuccess(payPwdData);
        } else {
            listener.onVerifyFailed(payPwdData);
            // 清空已输入的密码
            binding.inputPwdEt.clearPassword();

            // 返回的失败类型, 根据类型判断弹出的提示信息
            switch (data.getData().getFailType()) {
                // Failure types -1, -2 and -3 each show a short toast; any other value shows no
                // type message.
                case -1:
                    // 未设置密码
                    ToastUtils.showShortToast("未设置密码！");
                    break;
                case -2:
                    // 密码验证失败
                    ToastUtils.showShortToast("输入的支付密码错误!");
                    break;
                case -3:
                    // 错误次数达到最大限制
                    ToastUtils.showShortToast("错误次数达到最大限制!");
                    break;
            }

            // 还剩余的机会
            int count = payPwdData.getSurplusFailCount();
            // Example: a remaining count of 2 shows a long toast built as 还有2次机会; a count of 0 or
            // below adds no toast.
            if (count > 0) {
                ToastUtils.showLongToast("还有" + count + "次机会");
            }
        }
    }

    /**
     * 验证出错
     */
    final void onVerifyError(Throwable e) {
        // Errors hide the loading state, log and show a toast; neither listener method is called.
        hideLoading();
        LogUtils.error("验证支付密码---出错了:" + e.getMessage());
        ToastUtils.showShortToast("验证支付密码失败，请稍后重试！");
    }

    /**
     * 点击忘记密码
     */
    public void onForgetPwdClick(View view) {
        // Starts AuthenticationActivity with the extras failType -2 and forgetPayPwd 1.
        Bundle mBundle = new Bundle();
        mBundle.putInt("failType", -2);
        mBundle.putInt("forgetPayPwd", 1);
        ActivityUtils.startActivity(AuthenticationActivity.class, mBundle);
    }

    /**
     * Unsubscribing drops a late response, so no callback reaches the listener after destruction.
     */
    @Override
    public void onActivityDestroy() {
        if (subscription != null)
            subscription.unsubscribe();
    }
}
