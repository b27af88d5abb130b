/*
 * Runs the payment-password requests against PayApi (set, reset by real identity, modify, verify,
 * and real-name check) and turns each response into UI feedback. Each request method checks the
 * network, shows loading, subscribes on the IO scheduler, observes on the main thread, and stores
 * the Subscription in one shared field. Results come back through small Action1 classes that call
 * the package-level or static dispatch methods here. Every handler hides loading first, then
 * treats errcode "200" as success and otherwise maps data.failType to a toast. The set, reset and
 * modify success handlers and the real-name handler close the current activity from ActivityStack
 * on "200".
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.PayApi;
import com.telvavan.ugou.ui.payment.activity.SetPayPwdActivity;
import com.telvavan.ugou.ui.view.ConfirmDialog;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.event.PayPwdVerifyEvent;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 统一处理支付密码各种操作的
 */
public class PayPwdViewModel2 extends ListViewModel<BaseEntity> {
    /**
     * Retrofit service built once in the constructor from ApiClient and shared by all five request
     * methods.
     */
    private PayApi payPwdService;
    /**
     * Holds only the last request from setPayPwd, resetPayPwd, modifyPayPwd, verifyPayPwd or verifyRealName.
     * onActivityDestroy cancels that one alone.
     */
    private Subscription subscription;

    public PayPwdViewModel2(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        payPwdService = ApiClient.create(PayApi.class);
    }

    /**
     * 验证用户设置的支付密码的结果
     *
     * @param event 用于发出校验结果的事件
     */
    final void onVerifyPayPwdSuccess(PayPwdVerifyEvent event, PayPwdBean bean) {
        hideLoading();
        // Error code "200" is reported on the event as failType 0, and any other code copies the
        // server's failType, so failType 0 on the posted event means the password passed.
        if ("200".equals(bean.getErrcode())) {
            LogUtils.error("验证成功！");
            event.setFailType(0);
        } else {
            event.setFailType(bean.getData().getFailType());
        }
        // Verify type and value are read from data in both branches, so even a "200" response is
        // expected to carry data.
        PayPwdBean.PayPwdData data = bean.getData();
        int payPwdVerifyType = data.getPayPwdVerifyType();
        String payPwdVerifyValue = data.getPayPwdVerifyValue();

        event.setPayPwdVerifyType(payPwdVerifyType);
        event.setPayPwdVerifyValue(payPwdVerifyValue);

        // 用同一个对象保存三个值（校验结果，校验类型，校验值）并发出
        EventBus.getDefault().post(event);
    }

    /**
     * 供回调类调用私有的 onRealNameVerified
     */
    static void dispatchRealNameVerified(PayPwdViewModel2 viewModel, String realName, String idCard, int forgetPayPwd, PayPwdBean bean) {
        viewModel.onRealNameVerified(realName, idCard, forgetPayPwd, bean);
    }

    /**
     * 验证用户真实信息是否正确的回调
     *
     */
    private void onRealNameVerified(String realName, String idCard, int forgetPayPwd, PayPwdBean bean) {
        hideLoading();

        // On "200" the entered name, ID card and forgetPayPwd flag are passed to SetPayPwdActivity
        // under the keys realName, idcard and forgetPayPwd, and the activity on top of
        // ActivityStack is finished after the start call.
        if ("200".equals(bean.getErrcode())) {
            Bundle bundle = new Bundle();
            bundle.putString("realName", realName);
            bundle.putString("idcard", idCard);
            bundle.putInt("forgetPayPwd", forgetPayPwd);
            ActivityUtils.startActivity(SetPayPwdActivity.class, bundle);

            ActivityStack.getCurrentActivity().finish();
        } else {
            // Only failType -1 produces a toast; any other failure code ends with loading hidden
            // and nothing shown.
            int failType = bean.getData().getFailType();
            if (failType == -1) {
                ToastUtils.showShortToast("身份资料错误");
            }
        }
    }

    /**
     * 供回调类调用私有的 onResetPayPwdError
     */
    static void dispatchResetPayPwdError(PayPwdViewModel2 viewModel, Throwable throwable) {
        viewModel.onResetPayPwdError(throwable);
    }

    /**
     * 修改支付密码出错的回调
     *
     */
    final void onModifyPayPwdError(Throwable throwable) {
        hideLoading();
        // The error callbacks in this class only hide loading and log the message, so a failed
        // request shows the user no toast.
        LogUtils.error("修改支付密码出错了=" + throwable.getMessage());
    }


    /**
     * 验证用户设置的支付密码出错的回调
     *
     */
    final void onVerifyPayPwdError(Throwable throwable) {
        hideLoading();
        LogUtils.error("验证支付密码---出错了:" + throwable.getMessage());
    }

    /**
     * 根据真实信息重设支付密码的错误回调
     *
     */
    private void onResetPayPwdError(Throwable throwable) {
        hideLoading();
        LogUtils.error("根据用户的真实信息重设支付密码出错了=" + throwable.getMessage());
    }

    /**
     * 设置用户的支付密码的错误回调
     *
     */
    final void onSetPayPwdError(Throwable throwable) {
        hideLoading();
        LogUtils.error("设置用户的支付密码出错了=" + throwable.getMessage());
    }

    /**
     * 检验用户输入的真实身份信息的错误回调
     *
     */
    final void onVerifyRealNameError(Throwable throwable) {
        hideLoading();
        LogUtils.error("校验用户输入的真实身份信息出错了=" + throwable.getMessage());
    }

    /**
     * 修改支付密码的回调
     *
     */
    final void onModifyPayPwdSuccess(PayPwdBean bean) {
        hideLoading();
        // Only code "200" counts as success: a short toast, then the current activity closes.
        // Otherwise failType -2 and -1 get long toasts, and any other value shows nothing.
        if ("200".equals(bean.getErrcode())) {
            ToastUtils.showShortToast("修改成功");
            ActivityStack.getCurrentActivity().finish();
        } else {
            PayPwdBean.PayPwdData data = bean.getData();
            int failType = data.getFailType();
            switch (failType) {
                case -2:
                    ToastUtils.showLongToast("新密码和旧密码不能相同");
                    break;
                case -1:
                    ToastUtils.showLongToast("用户支付密码验证失败");
                    break;
            }
        }
    }

    /**
     * 根据用户的真实信息重设支付密码的回调
     *
     */
    final void onResetPayPwdSuccess(PayPwdBean bean) {
        hideLoading();
        // failType -5 through -1 each map to their own short toast; a value outside that range
        // falls through the switch with no feedback.
        if ("200".equals(bean.getErrcode())) {
            ToastUtils.showShortToast("设置密码成功");
            ActivityStack.getCurrentActivity().finish();
        } else {
            PayPwdBean.PayPwdData data = bean.getData();
            int failType = data.getFailType();
            switch (failType) {
                case -5:
                    ToastUtils.showShortToast("支付密码格式错误");
                    break;
                case -4:
                    ToastUtils.showShortToast("输入的身份信息不正确");
                    break;
                case -3:
                    ToastUtils.showShortToast("身份信息输入格式错误");
                    break;
                case -2:
                    ToastUtils.showShortToast("未通过短信验证码或者验证过期");
                    break;
                case -1:
                    ToastUtils.showShortToast("未绑定手机号");
                    break;
            }
        }
    }

    /**
     * 设置支付密码的回调
     *
     */
    final void onSetPayPwdSuccess(PayPwdBean bean) {
        hideLoading();
        // Same shape as the reset handler, but here -4 means a password is already set and -3 an
        // identity input error.
        if ("200".equals(bean.getErrcode())) {
            ToastUtils.showShortToast("设置密码成功");
            ActivityStack.getCurrentActivity().finish();
        } else {
            PayPwdBean.PayPwdData data = bean.getData();
            int failType = data.getFailType();
            switch (failType) {
                case -5:
                    ToastUtils.showShortToast("支付密码格式错误");
                    break;
                case -4:
                    ToastUtils.showShortToast("用户已经设置了支付密码");
                    break;
                case -3:
                    ToastUtils.showShortToast("身份信息输入错误");
                    break;
                case -2:
                    ToastUtils.showShortToast("未通过短信验证码或者验证过期");
                    break;
                case -1:
                    ToastUtils.showShortToast("未绑定手机号");
                    break;
            }
        }
    }


    // api
    /*设置开通支付密码*/
    public void setPayPwd(String newPayPwd, String token) {
        checkNetwork();
        showLoading();
        Observable<PayPwdBean> observable = payPwdService.setPayPwd(newPayPwd, token);
        // Results reach onSetPayPwdSuccess through PayPwdModifySuccessAction and errors reach
        // onSetPayPwdError, both on the main thread.
        subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PayPwdModifySuccessAction.create(this), PayPwdSetErrorAction.create(this));
    }

    /**
     * 根据真实信息重设支付密码
     *
     */
    public void resetPayPwd(String payPwd, String token) {
        checkNetwork();
        showLoading();
        // Success reaches onResetPayPwdSuccess, and errors go through dispatchResetPayPwdError to
        // the private onResetPayPwdError.
        Observable<PayPwdBean> realNameObservable = payPwdService.rebuildPayPwdByRealInfo(payPwd, token);
        // Stored in subscription, so onActivityDestroy cancels this request.
        subscription = realNameObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PayPwdResetSuccessAction.create(this), PayPwdResetErrorAction.create(this));
    }

    /**
     * 修改支付密码
     *
     */
    public void modifyPayPwd(String newPayPwd, int passwordType, String payPwdVerifyValue, String token) {
        checkNetwork();
        showLoading();
        // passwordType and payPwdVerifyValue are passed through unchanged to updateMemberPwd,
        // after the new password and before the token.
        Observable<PayPwdBean> modifyObclick = payPwdService.updateMemberPwd(newPayPwd, passwordType, payPwdVerifyValue, token);
        // Stored in subscription. Errors reach onModifyPayPwdError through
        // PayPwdVerifyErrorAction.
        subscription = modifyObclick.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PayPwdAction4.create(this), PayPwdVerifyErrorAction.create(this));
    }

    /**
     * 验证用户设置的支付密码
     *
     */
    public void verifyPayPwd(String payPwd, int passwordType, String token) {
        checkNetwork();
        showLoading();
        // A new PayPwdVerifyEvent is created on every call and given to the success action;
        // onVerifyPayPwdSuccess fills such an event with failType, verify type and value and posts
        // it on the default EventBus.
        PayPwdVerifyEvent event = new PayPwdVerifyEvent();
        Observable<PayPwdBean> payObservable = payPwdService.verifyPayPwd(payPwd, passwordType, token);
        subscription = payObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PaySuccessAction.create(this, event), PayErrorAction.create(this));
    }


    /**
     * 校验用户输入的真实信息是否正确
     *
     */
    public void verifyRealName(String idCard, String realName, String token, int forgetPayPwd) {
        checkNetwork();
        showLoading();
        // 校验用户输入的身份信息是否正确
        Observable<PayPwdBean> realserv = payPwdService.checkRealInfo(idCard, realName, token);
        // The three inputs are captured in the success action because onRealNameVerified needs
        // them to build the SetPayPwdActivity bundle once the response arrives.
        subscription = realserv.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PayPwdRealNameAction.create(this, realName, idCard, forgetPayPwd), RealNameVerifyErrorAction.create(this));
    }

    /**
     * 实名验证说明的点击事件
     *
     */
    public void onRealNameHelpClick(View view) {
        LogUtils.error("实名验证说明的点击事件");
        Activity currentActivity = ActivityStack.getCurrentActivity();
        // The dialog is built on the activity taken from ActivityStack, not on the clicked view's
        // context; its confirm button only dismisses it.
        final ConfirmDialog dialog = new ConfirmDialog(currentActivity);
        dialog.showTitleConfirm(currentActivity, "实名验证说明", "为了你的账户资金安全，需要验证账户本人信息。\n获取更多帮助，请致电示例商城客服400-000-0000", "知道了", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityDestroy() {
        // The null check covers a destroy that happens before any request was made.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
