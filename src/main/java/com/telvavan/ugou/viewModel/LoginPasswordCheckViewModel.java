/*
 * Asks the server whether a login password is set, and offers navigation to password recovery or
 * password change. checkLoginPasswordSet runs the request off the main thread and delivers the
 * result on the main thread. PasswordCheckSuccessAction and PasswordCheckErrorAction pass that
 * result to handleCheckResult or onCheckError, and both handlers hide the loading indicator that
 * the request showed. onActivityDestroy cancels the stored subscription.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.LoginApi;
import com.telvavan.ugou.ui.aas.activity.FindPasswordActivity;
import com.telvavan.ugou.ui.my.activity.ChangeLoginPasswordActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPasswordCheckViewModel extends ListViewModel<BaseEntity> {
    private Subscription subscription;
    /**
     * Set to the errcode only when it is "200", so a bound view sees a change only on success; a
     * failure leaves it untouched and shows a toast instead.
     */
    public ObservableField<String> checkResult = new ObservableField<>();

    public LoginPasswordCheckViewModel(ActivityBaseViewBinding baseBinding) {
        super(baseBinding);
    }

    final void onCheckError(Throwable throwable) {
        hideLoading();
        LogUtils.error("验证是否设置登录密码---出错了：" + throwable.getMessage());
    }

    final void handleCheckResult(UserLoginBean bean) {
        hideLoading();
        String errcode = bean.getErrcode();
        UserLoginBean.UserLoginData data = bean.getData();
        if ("200".equals(errcode)) {
            checkResult.set(errcode);
        } else {
            ToastUtils.showLongToast(data.getErrMsg());
        }
    }

    //忘记密码按钮
    public void onFindPasswordClick(View view) {
        // The mobile number from the stored user info goes in as the "mobile" extra. After the
        // next screen starts, the current activity and the one ActivityStack holds at index 1 are
        // both finished.
        String mobile = controller.getDataRepository().getUserInfo().getMobile();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        ActivityUtils.startActivity(FindPasswordActivity.class, bundle);
        ActivityStack.getCurrentActivity().finish();
        ActivityStack.getActivityAt(1).finish();
    }

    public void onChangePasswordClick(View view){
        ActivityUtils.startActivity(ChangeLoginPasswordActivity.class);
        ActivityStack.getCurrentActivity().finish();
        ActivityStack.getActivityAt(1).finish();
    }

    public void onForgotPasswordClick(View view) {
        // Same steps as onFindPasswordClick.
        String mobile = controller.getDataRepository().getUserInfo().getMobile();
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        ActivityUtils.startActivity(FindPasswordActivity.class, bundle);
        ActivityStack.getCurrentActivity().finish();
        ActivityStack.getActivityAt(1).finish();
    }

    public void checkLoginPasswordSet(){
        checkNetwork();
        showLoading();
        // The field keeps only the latest subscription, so onActivityDestroy cancels only the most
        // recent check.
        subscription=ApiClient.createService(LoginApi.class).checkLoginPassword()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PasswordCheckSuccessAction.create(this),
                        PasswordCheckErrorAction.create(this));
    }

    @Override
    public void onActivityDestroy() {
        if (subscription!=null)
            subscription.unsubscribe();
    }
}
