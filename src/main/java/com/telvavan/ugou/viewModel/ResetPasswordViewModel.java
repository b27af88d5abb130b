/*
 * Drives the password-reset screen. onResetClick checks the two typed passwords, reads the number
 * and code from the current activity's intent, hashes both passwords with CommonUtils.md5 and
 * calls resetPassword. The request runs on the io scheduler, and its reply returns on the main
 * thread through OwnerResetSuccessAction1 to onResetResult, or through OwnerResetErrorAction1 to
 * onResetError. A successful reset opens LoginActivity and finishes the current activity, and
 * onActivityDestroy cancels a pending request.
 */
package com.telvavan.ugou.viewModel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityResetPasswordLayoutBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.LoginApi;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 重置密码
 *
 */
public class ResetPasswordViewModel extends ListViewModel<BaseEntity> {
    private ActivityResetPasswordLayoutBinding binding;
    private Subscription subscription;

    public ResetPasswordViewModel(ActivityBaseViewBinding activityBaseViewBinding, ActivityResetPasswordLayoutBinding binding) {
        super(activityBaseViewBinding);
        this.binding = binding;
    }

    /**
     * Failure path: it hides loading and logs only, so the user sees no message.
     */
    final void onResetError(Throwable e) {
        hideLoading();
        LogUtils.error("\u91cd\u7f6e\u5bc6\u7801\u64cd\u4f5c---\u51fa\u9519\u4e86\uff1a" + e.getMessage());
    }

    /**
     * Errcode "200", compared null-safely, shows a success toast, opens login and finishes the top
     * activity. Otherwise the server's errMsg is shown if present; without it, failType -2 and -1
     * give fixed toasts and other values show nothing. userData is read without a null check on
     * failure, so the reply must include it.
     */
    final void onResetResult(UserLoginBean data) {
        hideLoading();
        String errcode = data.getErrcode();
        UserLoginBean.UserLoginData userData = data.getData();
        if ("200".equals(errcode)) {
            ToastUtils.showLongToast("\u91cd\u7f6e\u5bc6\u7801\u6210\u529f!");
            //跳转登录界面
            ActivityUtils.startActivity(LoginActivity.class);
            ActivityStack.getCurrentActivity().finish();
        } else {
            int failType = userData.getFailType();
            String errMsg = userData.getErrMsg();
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.showLongToast(errMsg);
            } else {
                switch (failType) {
                    case -2:
                        ToastUtils.showLongToast("");
                        break;
                    case -1:
                        ToastUtils.showLongToast("\u91cd\u7f6e\u5bc6\u7801\u51fa\u9519!");
                        break;
                }
            }
        }
    }

    /**
     * 重置密码
     *
     * @param mobile
     * @param passwd
     * @param againPassword
     * @param verifyCode
     */
    public void resetPassword(String mobile, String passwd, String againPassword, String verifyCode) {
        // Loading is shown here and both callbacks hide it. A new LoginApi service is created on
        // each call, and the subscription is kept for onActivityDestroy.
        checkNetwork();
        showLoading();
        subscription = ApiClient.createService(LoginApi.class).resetPassword(mobile, passwd, againPassword, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OwnerResetSuccessAction1.create(this), OwnerResetErrorAction1.create(this));
    }

    /**
     * 点击重置按钮
     *
     * @param view
     */
    public void onResetClick(View view) {
        // Checks run in order and stop at the first failure: empty, shorter than 6, longer than
        // 20, then mismatch. Example: "abc12" (5 characters) hits the length toast. Both fields
        // are trimmed first, so " abc123 " and "abc123" count as equal.
        String password = binding.passwordEdit.getText().toString().trim();
        String confirmPassword = binding.confirmPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLongToast("");
            return;
        }
        if (password.length() < 6) {
            ToastUtils.showLongToast("\u5bc6\u7801\u957f\u5ea6\u81f3\u5c11\u4e3a6\u4f4d\u5b57\u7b26");
            return;
        }
        if (password.length() > 20) {
            ToastUtils.showLongToast("\u8bf7\u786e\u4fdd\u5bc6\u7801\u957f\u5ea6\u9650\u5236\u57286-20\u4f4d\u4ee5\u5185");
            return;
        }
        if (!password.equals(confirmPassword)) {
            ToastUtils.showLongToast("\u4e24\u6b21\u5bc6\u7801\u8f93\u5165\u4e0d\u4e00\u81f4");
            return;
        }

        // The number and code are not typed on this screen; they come from extras on the intent
        // that started the top activity.
        Intent intent = ActivityStack.getCurrentActivity().getIntent();
        String mobile = intent.getStringExtra("mobile");
        String verifyCode = intent.getStringExtra("");

        // Both values are hashed before sending, so resetPassword receives only the hashed forms.
        password = CommonUtils.md5(password, 1);
        confirmPassword = CommonUtils.md5(confirmPassword, 1);
        resetPassword(mobile, password, confirmPassword, verifyCode);
    }

    @Override
    public void onActivityDestroy() {
        // Cancels a pending reset so its callbacks do not run after the screen is gone; null means
        // no reset was started.
        if (subscription != null)
            subscription.unsubscribe();
    }
}
