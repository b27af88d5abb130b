/*
 * Binds a phone number after a WeChat login and then logs the user in with it. onSendCodeClick
 * checks the number and calls sendSmsCode, whose success starts a countdown on the submit button.
 * onBindClick checks the number and code and calls bindPhoneWithCode; when the code is accepted,
 * loginWithWechat sends the phone with the openid and unionid from userInfo. onLoginResponse then
 * stores the token, reloads, loads user data, may open an advertisement target and finishes the
 * screen. Every request sends the public token field, and all of them share one subscription
 * field.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.viewModel.wealth.PersonalCenterViewModel;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.MobilePhoneBinding;
import com.telvavan.ugou.model.Advertisement;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.LoginApi;
import com.telvavan.ugou.retrofit.api.PayApi;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.CountdownTimer;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 手机重新绑定ViewModel
 */

public class LoginViewModel extends ListViewModel<BaseEntity> {

    private Subscription subscription;
    private PayApi loginService;
    /**
     * Helper view model built with null bindings; here it is only used for loadUserData and for
     * cleanup on destroy.
     */
    private final PersonalCenterViewModel presenter;
    /**
     * Sent with every request in this class and saved to preferences after a successful login.
     */
    public String token;
    /**
     * WeChat user data; its openid and unionid are read once the SMS code has been accepted, so it
     * must hold a value by then.
     */
    public ObservableField<UserLoginBean.UserLoginData> userInfo = new ObservableField<>();
    /**
     * 广告数据，登录成功进入相应产品详情或者活动详情
     */
    public Advertisement advertisement;

    private MobilePhoneBinding binding;

    public LoginViewModel(ActivityBaseViewBinding baseBinding, MobilePhoneBinding binding) {
        super(baseBinding);
        this.loginService = ApiClient.create(PayApi.class);
        this.binding = binding;
        presenter = new PersonalCenterViewModel(null, null);
    }

    /**
     * 登录 -请求响应
     */
    final void onLoginResponse(UserLoginBean bean) {
        hideLoading();
        String errorCode = bean.getErrcode();
        UserLoginBean.UserLoginData data = bean.getData();
        if ("200".equals(errorCode)) {
            ToastUtils.showLongToast("登录成功");
            // Saves the same token value that was sent with the request, under the key "token".
            PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", token);
            // The controller reloads and the helper loads user data before the screen closes.
            controller.dispatchReload();
            presenter.loadUserData("");
            if (advertisement != null) {
                // Only when an advertisement was set on this view model: routes to its target,
                // with an empty string and 0 as the last two arguments.
                UrlActionRouter.dispatch(advertisement.getObjId(), advertisement.getObjType(), advertisement.getObjUrl(), "", 0);
            }
            ActivityStack.getCurrentActivity().finish();
        } else {
            int failType = data.getFailType();
            String errMsg = data.getErrMsg();
            ToastUtils.showLongToast(errMsg);
            switch (failType) {
                default:
                    break;
            }//switch（failType）
        }//if(错误码==200)
    }

    /**
     * 微信登陆绑定手机号-请求响应
     */
    final void onWechatLoginResponse(String phone, UserLoginBean bean) {
        hideLoading();
        String errorCode = bean.getErrcode();
        UserLoginBean.UserLoginData data = bean.getData();
        if ("200".equals(errorCode)) {
            // Accepting the code does not log in by itself; success chains straight into
            // loginWithWechat with the same phone, which shows loading again right after it was
            // hidden.
            loginWithWechat(phone, userInfo.get().getOpenid(), userInfo.get().getUnionid());
        } else {
            int failType = data.getFailType();
            String errMsg = data.getErrMsg();
            ToastUtils.showLongToast(errMsg);
            switch (failType) {
                default:
                    break;
            }//switch（failType）
        }//if(错误码==200)
    }

    /**
     * 短信 -请求响应
     */
    final void onSmsCodeResponse(UserLoginBean bean) {
        hideLoading();
        String errorCode = bean.getErrcode();
        UserLoginBean.UserLoginData data = bean.getData();
        if ("200".equals(errorCode)) {
            // The countdown on submitButton starts only after the server accepts the send request.
            CountdownTimer.startCountdown(controller, binding.submitButton);
        } else {
            int failType = data.getFailType();
            String errMsg = data.getErrMsg();
            // The server message takes priority; -3, -2 and -4 have fallback texts, and other
            // codes with an empty message show nothing.
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.showLongToast(errMsg);
            } else {
                switch (failType) {
                    case -3://发送频率太快
                        ToastUtils.showLongToast("发送频率太快");
                        break;
                    case -2: // 手机号码被注册
                        ToastUtils.showLongToast("手机号码已注册");
                        break;
                    case -4://发送次数超过限制
                        ToastUtils.showLongToast("发送次数超过限制");
                        break;
                }//switch（failType）
            }//if(errMsg不能为空)
        }//if(错误码==200)
    }

    /**
     * 网络连接失败
     */
    final void onWechatBindError(Throwable throwable) {
        // Only hides loading and logs; the user sees no message for a network failure.
        hideLoading();
        LogUtils.error("微信登录之后绑定手机号码---出错了=" + throwable.getMessage());
    }

    /**
     * 网络连接失败
     */
    final void onVerifyCodeError(Throwable throwable) {
        // Only hides loading and logs; the user sees no message for a network failure.
        hideLoading();
        LogUtils.error("验证微信绑定手机短信验证码---出错了=" + throwable.getMessage());
    }

    /**
     * 网络连接失败
     */
    final void onSmsCodeError(Throwable throwable) {
        // Only hides loading and logs; no countdown starts, so the user can try sending again.
        hideLoading();
        LogUtils.error("发送微信绑定手机号码验证码---出错了=" + throwable.getMessage());
    }


    /**
     * 验证微信绑定手机验证码
     *
     * @param code  短信验证码
     * @param phone 手机号码
     */
    public void bindPhoneWithCode(String code, String phone) {
        // Runs before showLoading; whichever of the response or error handler runs later hides the
        // indicator.
        checkNetwork();
        showLoading();
        // Arguments go code first, then phone, then token; the response handler also receives the
        // phone for the login step that follows.
        subscription = ApiClient.create(LoginApi.class).checkWeixinBindSmsCode(code, phone, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onWechatLoginResponse(phone, response), throwable -> onVerifyCodeError(throwable));
    }

    /**
     * 发送微信绑定手机验证码
     *
     * @param phone 手机号码
     */
    public void sendSmsCode(String phone) {
        checkNetwork();
        showLoading();
        // Overwrites subscription, so only the newest of this class's requests can be cancelled on
        // destroy.
        subscription = ApiClient.create(LoginApi.class).sendWeixinBindSmsCode(phone, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSmsCodeResponse(response), throwable -> onSmsCodeError(throwable));
    }

    /**
     * 发送短信验证码 点击
     */
    public void onSendCodeClick(View view) {
        String phone = binding.mobilePhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        }
        // The pattern needs a 1 followed by exactly ten digits, 11 in total; a 10-digit or
        // 12-digit entry fails.
        if (!CommonUtils.containsPattern("^[1]\\d{10}$", (CharSequence) phone)) {
            ToastUtils.showShortToast("输入手机号码不正确");
            return;
        }
        sendSmsCode(phone);
    }

    /**
     * 验证并绑定 点击
     */
    public void onBindClick(View view) {
        String phone = binding.mobilePhone.getText().toString().trim();
        String verifyCode = binding.phoneVerify.getText().toString().trim();
        // Checks run in the order phone empty, code empty, phone format, so a badly formed phone
        // with an empty code shows the code message first.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        if (!CommonUtils.containsPattern("^[1]\\d{10}$", (CharSequence) phone)) {
            ToastUtils.showShortToast("输入手机号码不正确");
            return;
        }
        bindPhoneWithCode(verifyCode, phone);
    }

    /**
     * 微信登录绑定手机号
     *
     * @param mobile  手机号码
     * @param openid  微信openid
     * @param unionid 微信unionid
     */
    public void loginWithWechat(String mobile, String openid, String unionid) {
        checkNetwork();
        showLoading();
        // Arguments go mobile, openid, unionid, then token; the response goes to onLoginResponse,
        // which finishes the flow.
        subscription = ApiClient.create(LoginApi.class).bindWeixinMobile(mobile, openid, unionid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLoginResponse(response), throwable -> onWechatBindError(throwable));
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Also cancels the helper view model's own requests, such as the one started by
        // loadUserData.
        if (presenter != null) {
            presenter.onActivityDestroy();
        }
    }
}
