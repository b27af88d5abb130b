/*
 * Runs the SMS code check that comes before a password reset. A send click takes the number from
 * the phone field if it is set, otherwise from the input after a format check, and calls sendCode.
 * On errcode 200 a countdown starts on the send button; otherwise a server message or a failType
 * toast is shown. A next-step click validates the number and the code the same way and calls
 * verifyCode. On 200 it bundles the number and the returned rt to open ResetPasswordActivity and
 * finishes this screen. Both requests answer on the main thread through small action classes.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableField;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityFindPasswordLayoutBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.LoginApi;
import com.telvavan.ugou.ui.aas.activity.ResetPasswordActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.CountdownTimer;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordResetViewModel extends ListViewModel<BaseEntity> {
    /**
     * This is created during field initialisation, before the constructor body runs, and reused
     * for both SMS requests.
     */
    private LoginApi userApi = ApiClient.createService(LoginApi.class);
    private ActivityFindPasswordLayoutBinding binding;
    /**
     * A data-bound number. When it is non-empty it takes precedence over the typed input, and no
     * format check is applied to it.
     */
    public ObservableField<String> phone = new ObservableField<>();
    /**
     * Shared by sendCode and verifyCode; each call overwrites it, so onActivityDestroy cancels
     * only the latest request.
     */
    private Subscription subscription;

    public PasswordResetViewModel(ActivityBaseViewBinding baseBinding, ActivityFindPasswordLayoutBinding binding) {
        super(baseBinding);
        this.binding = binding;
    }

    /**
     * 验证重置密码短信验证码---出错了
     * @param throwable
     */
    final void logVerifyCodeError(Throwable throwable) {
        // This only hides loading and logs, so a failed verify request shows the user no toast.
        hideLoading();
        LogUtils.error("验证重置密码短信验证码---出错了："+throwable.getMessage());
    }

    /**
     * 发送重置密码验证码---出错了
     * @param throwable
     */
    final void logSendCodeError(Throwable throwable) {
        hideLoading();
        LogUtils.error("发送重置密码验证码---出错了："+throwable.getMessage());
    }

    /**
     * 验证重置密码短信验证码---成功
     * @param userLoginBean
     */
    final void onVerifyCodeResult(String phone, UserLoginBean userLoginBean) {
        // phone is the number VerifyCodeSuccessAction captured when the request was made, not
        // whatever the fields hold now.
        hideLoading();
        String errcode = userLoginBean.getErrcode();
        UserLoginBean.UserLoginData data = userLoginBean.getData();
        // errcode is compared as text, and calling equals on the literal keeps a null errcode on
        // the failure branch.
        if("200".equals(errcode)) {
            String rt = data.getRt();
            Bundle bundle = new Bundle();
            bundle.putString("mobile", phone);
            bundle.putString("rt", rt);
            // The next screen receives the values under the keys mobile and rt; the current
            // activity is then finished so that back does not return here.
            ActivityUtils.startActivity(ResetPasswordActivity.class, bundle);
            ActivityStack.getCurrentActivity().finish();
        } else {
            // Only failType -1 and -2 show a toast; any other value gives no feedback.
            switch (data.getFailType()) {
                case -1:
                    ToastUtils.showLongToast("验证码错误!");
                    break;
                case -2:
                    ToastUtils.showLongToast("重新发送验证码!");
                    break;
            }
        }
    }

    /**
     * 发送重置密码验证码---成功
     * @param userLoginBean
     */
    final void onSendCodeResult(UserLoginBean userLoginBean) {
        hideLoading();
        String errcode = userLoginBean.getErrcode();
        UserLoginBean.UserLoginData data = userLoginBean.getData();
        if("200".equals(errcode)) { //发送成功，开始读秒
            // controller is inherited from the base class; the countdown runs on the send button.
            CountdownTimer.startCountdown(controller, binding.findPasswordButton);
        } else {
            int failType = data.getFailType();
            String errMsg = data.getErrMsg();
            // A non-empty server errMsg takes precedence over the failType table. For example, an
            // empty errMsg with failType -3 shows the too-frequent toast, while an unlisted type
            // shows nothing.
            if(!TextUtils.isEmpty(errMsg)) {
                ToastUtils.showLongToast(errMsg);
            } else {
                switch (failType) {
                    case -2:
                        ToastUtils.showLongToast("手机号码未注册");
                        break;
                    case -3:
                        ToastUtils.showLongToast("发送频率太快");
                        break;
                    case -4:
                        ToastUtils.showLongToast("超过发送次数限制");
                        break;
                }
            }
        }
    }

    /**
     * 验证重置密码短信验证码
     * @param code
     * @param mobile
     */
    public void verifyCode(String code, String mobile) {
        // Loading is shown before subscribing and hidden again by whichever of onVerifyCodeResult
        // or logVerifyCodeError runs.
        checkNetwork();
        showLoading();
        subscription = userApi.checkResetSmsCode(code, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerifyCodeSuccessAction.create(this, mobile), VerifyCodeErrorAction.create(this));
    }

    /**
     * 发送重置密码验证码
     * @param mobile
     */
    public void sendCode(String mobile) {
        checkNetwork();
        showLoading();
        subscription = userApi.sendResetSmsCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SendCodeSuccessAction.create(this), SendCodeErrorAction.create(this));
    }

    public void onSendCodeClick(View view) {
        // A pre-filled phone skips the input field and all of its checks.
        if(!TextUtils.isEmpty(phone.get())) {
            sendCode(phone.get());
        } else {
            String mobile = binding.phoneInput.getText().toString().trim();
            if(TextUtils.isEmpty(mobile)) {
                ToastUtils.showShortToast("请输入手机号");
            } else if (!CommonUtils.containsPattern("^[1]\\d{10}$", (CharSequence) mobile)) {
                ToastUtils.showShortToast("输入手机号码不正确");
            } else {
                sendCode(mobile);
            }
        }
    }

    @Override
    public void onActivityDestroy() {
        if(subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void onNextStepClick(View view) {
        // The code is read and trimmed up front because both branches need it.
        String verifyCode = binding.verifyInput.getText().toString().trim();
        if(!TextUtils.isEmpty(phone.get())) {
            if(TextUtils.isEmpty(verifyCode)) {
                ToastUtils.showShortToast("验证码不能为空!");
            } else {
                verifyCode(verifyCode, phone.get());
            }
        } else {
            String mobile = binding.phoneInput.getText().toString().trim();
            // The checks run in order (empty number, empty code, then number format), so only the
            // first failure is toasted.
            if(TextUtils.isEmpty(mobile)) {
                ToastUtils.showShortToast("请输入手机号");
            } else if(TextUtils.isEmpty(verifyCode)) {
                ToastUtils.showShortToast("验证码不能为空!");
            } else if (!CommonUtils.containsPattern("^[1]\\d{10}$", (CharSequence) mobile)) {
                ToastUtils.showShortToast("输入手机号码不正确");
            } else {
                verifyCode(verifyCode, mobile);
            }

        }
    }
}
