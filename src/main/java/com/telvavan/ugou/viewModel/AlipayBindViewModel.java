/*
 * Binds an Alipay account to the user from a real name and an account typed into two fields.
 * onNextStepClick checks both trimmed fields and shows a confirm dialog with the account. Only the
 * dialog's right button calls bindAlipay, which shows loading, sends the request on an IO thread
 * and hands the result to onBindResponse or onBindError on the main thread. The latest request is
 * kept in subscription so onActivityDestroy can cancel it. On success the controller is notified
 * and the current activity is closed.
 */
package com.telvavan.ugou.viewModel;

import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityBindingAlipayInfoBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.ui.view.ConfirmDialog;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付宝绑定ViewModel
 */

public class AlipayBindViewModel extends ListViewModel<BaseEntity> {

    /**
     * Layout binding that onNextStepClick reads the name and account fields from.
     */
    private ActivityBindingAlipayInfoBinding binding;
    /**
     * Holds the most recent bind request so onActivityDestroy can cancel it; each bindAlipay call
     * overwrites it.
     */
    private Subscription subscription;

    public AlipayBindViewModel(ActivityBaseViewBinding baseBinding, ActivityBindingAlipayInfoBinding binding) {
        super(baseBinding);
        this.binding = binding;
    }

    /**
     * 网络错误
     */
    final void onBindError(Throwable throwable) {
        // Hides the indicator that bindAlipay showed; the failure is only logged and no toast is
        // shown to the user.
        hideLoading();
        LogUtils.error("绑定支付宝-直接使用用户的支付宝账号和真实姓名绑定---出错了：" + throwable.getMessage());
    }

    /**
     * 请求响应
     */
    final void onBindResponse(PayPwdBean bean) {
        hideLoading();
        String errcode = bean.getErrcode();
        // The code is compared as a string, and calling equals on the literal sends a null errcode
        // to the failure branch instead of throwing.
        if ("200".equals(errcode)) {
            ToastUtils.showLongToast("绑定成功");
            // The cast gives the null argument the HashMap type that dispatchAlipayBound is called
            // with.
            controller.dispatchAlipayBound((HashMap) null);
            ActivityStack.getCurrentActivity().finish();
        } else {
            // A server message takes priority over the numeric failType; the failure branch reads
            // getData() for both.
            String errMsg = bean.getData().getErrMsg();
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.showLongToast(errMsg);
            } else {
                int failType = bean.getData().getFailType();
                // Only -1 and -2 have messages here, so any other failType with an empty errMsg
                // shows nothing.
                switch (failType) {
                    case -1:
                        ToastUtils.showLongToast("这个支付宝账号已经被别的账号绑定了");
                        break;
                    case -2:
                        ToastUtils.showLongToast("您已经绑定过支付宝账号了");
                        break;
                }
            }
        }
    }

    /**
     * 根据用户提供的支付宝账号和真实姓名完成绑定
     *
     * @param loginName 登录支付宝用的帐号
     * @param realName  支付宝认证的真实姓名
     */
    public void bindAlipay(String loginName, String realName) {
        // Runs before showLoading; whichever of onBindResponse or onBindError runs later hides the
        // indicator again.
        checkNetwork();
        showLoading();
        // The account goes first and the real name second, in the order bindAlipayByInfo takes
        // them.
        subscription = ApiClient.create(MemberApi.class).bindAlipayByInfo(loginName, realName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onBindResponse(response), throwable -> onBindError(throwable));
    }

    @Override
    public void onActivityDestroy() {
        // Null when no bind request has been started on this screen.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * 下一步
     */
    public void onNextStepClick(View view) {
        // Both values are trimmed, so an entry of only spaces counts as empty.
        String realName = binding.etAlipayName.getText().toString().trim();
        String alipayAccount = binding.etAlipayAccount.getText().toString().trim();
        // The name is checked before the account, so with both fields empty only the name message
        // appears.
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.showLongToast("真实姓名不能为空!");
            return;
        }
        if (TextUtils.isEmpty(alipayAccount)) {
            ToastUtils.showLongToast("支付宝账户不能为空!");
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(ActivityStack.getCurrentActivity());
        dialog.showConfirmCancel(ActivityStack.getCurrentActivity(), "请确认您的支付宝账户为", alipayAccount, new ConfirmDialog.CancelConfirmListener() {
            // The left (cancel) button adds no behaviour of its own.
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                // Sends the account as loginName and the name as realName; the argument order is
                // the reverse of how the locals were read.
                bindAlipay(alipayAccount, realName);
            }
        });
        dialog.show();
    }
}
