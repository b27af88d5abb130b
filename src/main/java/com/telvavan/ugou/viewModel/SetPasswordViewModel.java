/*
 * Backs the set-login-password screen. It reads the request token and mobile from the launching
 * intent and validates the two password fields on the next-step click. It then either calls
 * LoginApi.modifyPassword, when a verification code is present, or forwards everything to
 * BindingWeChatActivity. The change request hashes all three values with CommonUtils.md5, runs on
 * the IO scheduler and delivers results on the main thread. A code 200 response opens login and
 * finishes the current activity; any other code toasts the server's message.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivitySetLoginPasswordBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.LoginApi;
import com.telvavan.ugou.ui.aas.activity.BindingWeChatActivity;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPasswordViewModel extends ListViewModel<BaseEntity> {
    /**
     * Read in onNextStepClick; a null or empty value sends the user to the binding screen instead
     * of calling the API.
     */
    public ObservableField<String> verifyCode = new ObservableField<>();

    /**
     * Holds only the latest changePassword request, which onActivityDestroy cancels.
     */
    private Subscription subscription;
    private ActivitySetLoginPasswordBinding binding;
    private String requestToken;
    private String mobile;

    public SetPasswordViewModel(ActivityBaseViewBinding activityBaseViewBinding, ActivitySetLoginPasswordBinding bind) {
        super(activityBaseViewBinding);
        this.binding = bind;
        // Extras come from whichever activity is on top of ActivityStack, so the view model
        // expects to be built while the password screen is current.
        Activity currentActivity = ActivityStack.getCurrentActivity();
        requestToken = currentActivity.getIntent().getStringExtra("rt");
        mobile = currentActivity.getIntent().getStringExtra("mobile");

        LogUtils.error("rt:" + requestToken + ",mobile:" + mobile);
    }

    /**
     * 修改登录密码出错的回调
     *
     * @param throwable 错误信息
     */
    final void onChangePasswordError(Throwable throwable) {
        hideLoading();
        LogUtils.error("修改登录密码---出错了：" + throwable.getMessage());
    }

    /**
     * 修改登录密码的回调
     *
     * @param bean 返回结果
     */
    final void onChangePasswordSuccess(UserLoginBean bean) {
        hideLoading();
        // Code 200 opens LoginActivity and closes the current activity; any other code shows
        // data.errMsg as a long toast.
        if ("200".equals(bean.getErrcode())) {
            ActivityUtils.startActivity(LoginActivity.class);
            ActivityStack.getCurrentActivity().finish();
        } else {
            ToastUtils.showLongToast(bean.getData().getErrMsg());
        }
    }

    /*修改登录密码*/
    public void changePassword(String password, String newPassword, String verifyCode) {
        checkNetwork();
        showLoading();
        LoginApi loginService = ApiClient.create(LoginApi.class);
        // Each value goes through CommonUtils.md5 with the same second argument 1 before sending,
        // the verification code included.
        Observable<UserLoginBean> loginObservable = loginService.modifyPassword(CommonUtils.md5(password, 1), CommonUtils.md5(newPassword, 1), CommonUtils.md5(verifyCode, 1));
        subscription = loginObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SetPasswordSuccessAction.create(this), SetPasswordErrorAction.create(this));
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void onNextStepClick(View view) {
        // Both fields are trimmed, so leading or trailing spaces count neither toward the 6 to 20
        // length nor in the equality check.
        String password = binding.passwordEdit.getText().toString().trim();
        String newPassword = binding.confirmPasswordEdit.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty, under 6, over 20, then
        // mismatch. For example, a 5-character entry reports the minimum length without the
        // confirmation field being compared.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLongToast("请输入密码");
        } else if (password.length() < 6) {
            ToastUtils.showLongToast("密码长度至少为6位字符");
        } else if (password.length() > 20) {
            ToastUtils.showLongToast("请确保密码长度限制在6-20位以内");
        } else if (!password.equals(newPassword)) {
            ToastUtils.showLongToast("两次密码输入不一致");
        } else {
            if (!TextUtils.isEmpty(verifyCode.get())) {
                // At this point password and newPassword hold equal strings, so both hashed
                // password arguments of modifyPassword carry the same value.
                changePassword(newPassword, password, verifyCode.get());
            } else {
                // Without a code, the token, mobile and both password entries are bundled under
                // rt, mobile, password and confirmPassword for BindingWeChatActivity.
                Bundle bundle = new Bundle();
                bundle.putString("rt", requestToken);
                bundle.putString("mobile", mobile);
                bundle.putString("password", password);
                bundle.putString("confirmPassword", newPassword);
                ActivityUtils.startActivity(BindingWeChatActivity.class, bundle);
            }
        }
    }
}
