/*
 * Drives the login screen: password login, SMS-code login, WeChat login and, after a successful
 * login, a step-by-step message sync. Each request runs on the io scheduler, delivers on the main
 * thread and reaches a handler here through a small Action wrapper class. The login and SMS
 * requests are added to mCompositeSubscription, which onActivityDestroy cancels along with the
 * logout-listener registration. A successful login stores the returned token, broadcasts reload
 * and cart changes, finishes the current activity and calls fetchUserInfo. fetchUserInfo compares
 * the server's latest message id with a local count and pages messages in through loadMessages and
 * handleLatestMessages.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.viewModel.wealth.PersonalCenterViewModel;
import com.telvavan.ugou.component.rongCloud.RongTokenManager;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.callback.OnSuccessListener;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityLoginLayoutBinding;
import com.telvavan.ugou.model.Advertisement;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.MessageBean;
import com.telvavan.ugou.model.Messages;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.LoginApi;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.ui.aas.activity.BindingMobilePhoneActivity;
import com.telvavan.ugou.ui.aas.activity.FindPasswordActivity;
import com.telvavan.ugou.ui.aas.activity.RegisterActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.CountdownTimer;
import com.telvavan.ugou.utils.KeyboardUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.utils.order.WxPayHelper;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginViewModel2 extends ListViewModel<BaseEntity> implements View.OnClickListener, OnSuccessListener {
    public interface LoginListener {
        void onLoginSuccess();
    }

    /**
     * A PersonalCenterViewModel built with null bindings and used here only for loadUserData after
     * a login; the argument is "WX" for WeChat and empty otherwise.
     */
    private final PersonalCenterViewModel loginStatRecorder;
    private LoginApi accountApi = ApiClient.createService(LoginApi.class);
    // 微信登录是否挂起：发起微信登录时置为true，点击注册按钮置为false
    public boolean wechatLoginPending = false;
    //控制是短信登录还是密码登录的界面
    public ObservableBoolean smsLoginMode = new ObservableBoolean();
    /**
     * Set by setAdvertisement. reportAdClick dispatches it after a successful login, and the
     * unbound WeChat path hands it to BindingMobilePhoneActivity.
     */
    private Advertisement advertisement;
    private boolean firstLogin = true;

    /**
     * Notified only by onPhoneLoginResult on success; the SMS and WeChat login handlers do not
     * call it.
     */
    private LoginListener listener;
    private ActivityLoginLayoutBinding loginBinding;
    private ActivityBaseViewBinding mActivityBaseViewBinding;
    /**
     * True after a successful password login or a WeChat login with a bound phone. False after a
     * failed password login or an unbound WeChat account. The SMS path leaves it unchanged.
     */
    public boolean flag=false;

    public LoginViewModel2(ActivityBaseViewBinding mActivityBaseViewBinding, ActivityLoginLayoutBinding loginBinding) {
        super(mActivityBaseViewBinding);
        this.loginBinding = loginBinding;
        this.mActivityBaseViewBinding = mActivityBaseViewBinding;
        // The title's right button routes to onClick, which opens registration.
        mActivityBaseViewBinding.baseTitle.setOnRightButtonClickListener(this);

        loginStatRecorder = new PersonalCenterViewModel(null, null);
        // Registered here and removed in onActivityDestroy, so this view model has to be destroyed
        // together with its activity.
        controller.addLogoutListener(this);

        if (this.loginBinding != null) {
            // Starts masked as a password field, which matches smsLoginMode's initial false value;
            // onToggleLoginModeClick switches it later.
            this.loginBinding.verificationInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    /**
     * 短信手机快捷登录的结果
     */
    void handleSmsQuickLoginResult(UserLoginBean bean) {
        hideLoading();
        String errcode = bean.getErrcode();
        UserLoginBean.UserLoginData data = bean.getData();

        // On errcode "200" the token rt is stored under "token" before the reload broadcast and
        // the follow-up requests. Any other code shows errMsg if it is present; otherwise failType
        // picks the toast: -1 wrong code, -2 too many wrong attempts, -3 no such account, anything
        // else a generic failure.
        if ("200".equals(errcode)) {
            ToastUtils.showLongToast("登录成功");
            String rt = data.getRt();
            LogUtils.error("手机短信验证码快速登录操作---登录成功");
            PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", rt);
            controller.dispatchReload();
            reportAdClick();
            RongTokenManager.connect(controller);
            loginStatRecorder.loadUserData("");
            controller.dispatchCartChanged(0);
            //登录成功关闭当前activity(Login)
            ActivityStack.getCurrentActivity().finish();
            // fetchUserInfo runs after finish, so the message sync goes on after the login screen
            // has closed.
            fetchUserInfo();
        } else {
            int failType = data.getFailType();
            String errMsg = data.getErrMsg();

            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.showLongToast(errMsg);
            }else {
                switch (failType) {
                    case -1:
                        ToastUtils.showLongToast("验证码错误!");
                        break;
                    case -2:
                        ToastUtils.showLongToast("验证码错误次数过多,请重新发送");
                        break;
                    case -3:
                        ToastUtils.showShortToast("账号不存在");
                        break;
                    default:
                        ToastUtils.showLongToast("登录失败!");
                        break;
                }
            }
        }
    }

    /**
     * Errors only hide loading and log the message; no toast is shown.
     */
    final void onSmsQuickLoginError(Throwable throwable) {
        hideLoading();
        LogUtils.error("手机短信验证码快速登录操作---出错了:" + throwable.getMessage());
    }

    final void onSmsCodeResult(UserLoginBean bean) {
        hideLoading();
        String errcode = bean.getErrcode();
        UserLoginBean.UserLoginData data = bean.getData();

        // Success starts the resend countdown on sendCodeButton. On failure a non-empty errMsg
        // takes priority; otherwise failTypes -2 to -5 map to fixed toasts, and any other failType
        // shows nothing.
        if ("200".equals(errcode)) {
            CountdownTimer.startCountdown(controller, loginBinding.sendCodeButton);
        }else {
            int failType = data.getFailType();
            String errMsg = data.getErrMsg();
            if (TextUtils.isEmpty(errMsg)){
                switch (failType) {
                    case -2:
                        ToastUtils.showLongToast("手机号码未注册");
                        break;

                    case -3:
                        ToastUtils.showLongToast("发送频率太快");
                        break;
                    case -4:
                        ToastUtils.showLongToast("发送次数超过限制");
                        break;
                    case -5:
                        ToastUtils.showLongToast("手机号码格式不正确");
                        break;
                }
            }else {
                ToastUtils.showShortToast(errMsg);
            }

        }

    }

    final void onSendCodeError(Throwable throwable) {
        hideLoading();
        LogUtils.error("发送快速登录验证码---出错了:" + throwable.getMessage());
    }

    final void onWeChatLoginResult(String code, UserLoginBean bean) {
        hideLoading();
        String errcode = bean.getErrcode();
        UserLoginBean.UserLoginData data = bean.getData();

        // Only errcode "200" goes on to log in. A failure with failType -1 only logs the code, and
        // other failures give no message.
        if ("200".equals(errcode)) {
            boolean binded = data.isBinded();
            // A bound account is logged in the same way as a password login. For an unbound
            // account the account data, advertisement and rt go to BindingMobilePhoneActivity
            // instead. In both cases the cart broadcast and the finish of the current activity
            // follow.
            if (binded) {
                String rt = data.getRt();
                PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", rt);
                ToastUtils.showLongToast("登录成功");
                controller.dispatchReload();
                reportAdClick();
                firstLogin=false;
                flag=true;
                RongTokenManager.connect(controller);
                loginStatRecorder.loadUserData("WX");
                fetchUserInfo();
            } else {
                flag=false;
                ToastUtils.showLongToast("您需要绑定手机号");
                Bundle bundle = new Bundle();
                bundle.putSerializable("userLoginData", data);
                bundle.putSerializable("advertisement", advertisement);
                bundle.putString("rt", data.getRt());
                ActivityUtils.startActivity(BindingMobilePhoneActivity.class, bundle);
            }
            controller.dispatchCartChanged(0);
            //登录成功关闭当前activity(Login)
            ActivityStack.getCurrentActivity().finish();
        } else if (data.getFailType() == -1) {
            LogUtils.error("code值不正确或已失效=" + code);
        }
    }

    final void onWeChatLoginError(Throwable throwable) {
        hideLoading();
        LogUtils.error("微信登录---出错了:" + throwable.getMessage());
    }

    final void onPhoneLoginResult(UserLoginBean bean) {
        hideLoading();
        String errcode = bean.getErrcode();
        UserLoginBean.UserLoginData data = bean.getData();

        // Success follows the SMS path but also sets flag and notifies listener after finishing
        // the activity. On failure a non-empty errMsg is shown; otherwise failType -2 means a
        // wrong password, -1 an unknown number, and anything else a generic failure.
        if ("200".equals(errcode)) {
            String rt = data.getRt();
            LogUtils.error("手机号码登录---登录成功");
            PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", rt);
            controller.dispatchReload();
            reportAdClick();
            firstLogin=false;
            flag=true;
            RongTokenManager.connect(controller);
            loginStatRecorder.loadUserData("");

            controller.dispatchCartChanged(0);
            //登录成功关闭当前activity(Login)
            ActivityStack.getCurrentActivity().finish();

            if (listener != null) {
                listener.onLoginSuccess();
            }

            fetchUserInfo();
        } else {
            flag=false;
            int failType = data.getFailType();
            String errMsg = data.getErrMsg();
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.showLongToast(errMsg);
            }else {
                switch (failType) {
                    case -2:
                        ToastUtils.showLongToast("密码不正确,您可以点击\"忘记密码\"找回");
                        break;
                    case -1:
                        ToastUtils.showLongToast("手机号码不存在!");
                        break;
                    default:
                        ToastUtils.showLongToast("登录失败!");
                        break;
                }
            }
        }
    }

    final void onPhoneLoginError(Throwable throwable) {
        hideLoading();
        LogUtils.error("手机号码登录---出错了:" + throwable.getMessage());
    }

    /**
     * Static because the shared MessageTypeErrorAction and LatestMessageIdErrorAction instances
     * hold no view model; both of these handlers only log.
     */
    final static void onMessageTypeError(Throwable throwable) {
        LogUtils.error("获取会员指定类型的消息，已删除的消息不返回---出错了:" + throwable.getMessage());
    }

    final static void onLatestMessageIdError(Throwable throwable) {
        LogUtils.error("获取会员最新的未读消息id---出错了:" + throwable.getMessage());
    }

    public void loginWithPassword(String mobile, String password) {
        checkNetwork();
        showLoading();
        // Only the form returned by CommonUtils.md5 is sent; the raw password never goes to
        // loginByMobile.
        String md5Password = CommonUtils.md5(password,1);
        mCompositeSubscription.add(accountApi.loginByMobile(mobile,md5Password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        PhoneLoginResultAction.create(this),
                        PhoneLoginErrorAction.create(this)
                ));
    }

    public void setAdvertisement(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * Exchanges a WeChat authorisation code for a login. It calls neither checkNetwork nor
     * showLoading, yet both handlers call hideLoading. The code is also passed to the result
     * handler so that a -1 failure can log it.
     */
    public void checkPhoneBound(String code) {
        mCompositeSubscription.add(accountApi.loginByWeixin(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        WeChatLoginResultAction.create(this, code),
                        WeChatLoginErrorAction.create(this)
                ));
    }

    public void sendSmsCode(String mobile) {
        checkNetwork();
        showLoading();
        mCompositeSubscription.add(accountApi.sendQuickLoginSmsCode(mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SmsCodeResultAction.create(this), SendCodeErrorAction2.create(this)));
    }

    MessageApi messageApi = ApiClient.createService(MessageApi.class);

    /**
     * Requests the messages for msgId and hands the result to handleLatestMessages; errors are
     * only logged.
     */
    public void loadMessages(int msgId) {
        messageApi.getMessages(msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LatestMessagesAction.create(this), MessageTypeErrorAction.getInstance());
    }

    public void onSendSmsClick(View view) {
        // Checks run in order: empty input first, then the pattern, which needs a leading 1
        // followed by exactly ten digits. For example, "12345678901" passes and "1234567890"
        // fails.
        String mobile = loginBinding.mobilePhoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortToast("请输入手机号");
        } else if (!CommonUtils.containsPattern("^[1]\\d{10}$", mobile)) {
            ToastUtils.showShortToast("输入手机号码不正确");
        } else {
            sendSmsCode(mobile);
        }
    }

    public void onLoginClick(View view) {
        LogUtils.error("登录按钮的点击事件");
        KeyboardUtils.hideKeyboard(ActivityStack.getCurrentActivity());
        String mobile = loginBinding.mobilePhoneInput.getText().toString().trim();
        String password = loginBinding.verificationInput.getText().toString().trim();
        LogUtils.error("手机号：" + mobile);
        // In SMS mode the inputs go straight to loginWithSmsCode with no empty or pattern checks,
        // and the verification field holds the SMS code instead of a password. Password mode
        // checks the mobile, then the password, then the pattern.
        if (smsLoginMode.get()) {
            loginWithSmsCode(mobile, password);
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShortToast("请输入手机号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToast("请输入密码");
        }else if (!CommonUtils.containsPattern("^[1]\\d{10}$", mobile)){
            ToastUtils.showShortToast("输入手机号码不正确");
        } else{
            loginWithPassword(mobile, password);
        }
    }

    public void onWeChatLoginClick(View view) {
        // Nothing here hides the loading indicator; the WeChat login handlers call hideLoading.
        showLoading();
        wechatLoginPending = true;
        WxPayHelper.loginWeChat(ActivityStack.getCurrentActivity());
    }

    public void onToggleLoginModeClick(View view) {
        // Switching mode clears the shared input so a typed password does not carry over as an SMS
        // code. It also sets the keyboard to digits for SMS or masked text for passwords, and
        // retitles the screen.
        smsLoginMode.set(!smsLoginMode.get());
        loginBinding.verificationInput.setText("");
        loginBinding.verificationInput.setInputType(smsLoginMode.get() ? InputType.TYPE_CLASS_NUMBER :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mActivityBaseViewBinding.baseTitle.setMiddleText(smsLoginMode.get() ? "手机快捷登录" : "登录");
    }

    public void onForgotPasswordClick(View view) {
        LogUtils.error("忘记密码的点击事件");
        ActivityUtils.startActivity(FindPasswordActivity.class);
    }

    @Override
    public void onSuccess() {
        // Restarts WeChat login the same way as onWeChatLoginClick, but without showing the
        // loading indicator.
        wechatLoginPending = true;
        WxPayHelper.loginWeChat(ActivityStack.getCurrentActivity());
    }

    /**
     * Requests the latest message id. MessageIdResultAction passes the answer to handleMessageId,
     * and errors are only logged.
     */
    public void fetchUserInfo() {
        messageApi.getLatestMessage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessageIdResultAction.create(this), LatestMessageIdErrorAction.getInstance());
    }

    void handleLatestMessages(MessageBean bean) {
        // Stores the page and broadcasts the change before deciding whether to go on. While
        // hasMore is true it requests again from latestMsgId, so loadMessages and this method
        // repeat until the server reports no more.
        boolean hasMore = bean.getData().isHasMore();//是否还有更多消息(如果没有则不进行后续操作)
        List<Messages> messages = bean.getData().getMessages();//消息集合
        //保存
        ConfigHub.getInstance().getDataRepository().getMessages().saveMessages(messages);
        ConfigHub.getInstance().dispatchMessagesChanged();
        if (hasMore) {
            int latestMsgId = bean.getData().getLatestMsgId();
            LogUtils.error("latestMsgId:" + latestMsgId);
            loadMessages(latestMsgId);
        } else {
            LogUtils.error("没有最新消息了");
        }
    }

    public void reportAdClick() {
        // Does nothing when no advertisement was set. Otherwise it routes the object id, type and
        // URL, with an empty string and 0 as the last arguments.
        if (advertisement != null) {
            UrlActionRouter.dispatch(advertisement.getObjId(), advertisement.getObjType(), advertisement.getObjUrl(), "", 0);
        }
    }

    void handleMessageId(MessageBean bean) {
        int msgid = bean.getData().getMsgid();
        int localMsgId = ConfigHub.getInstance().getDataRepository().getMessages().getUnreadCount();
        LogUtils.error("msgid-----:" + msgid);
        LogUtils.error("msgidInt----:" + localMsgId);
        // The server id is compared with the local unread count, and that count is also where
        // loading starts. Example: server msgid 5 and local count 3 run loadMessages(3); with a
        // count of 5 or more nothing loads.
        if (msgid > localMsgId) {
            loadMessages(localMsgId);
        } else {
            LogUtils.error("没有最新消息");
        }
    }

    @Override
    public void onActivityDestroy() {
        controller.removeLogoutListener(this);
        // Unsubscribing mCompositeSubscription cancels the login and SMS requests that were added
        // to it.
        if (mCompositeSubscription != null)
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void onClick(View view) {
        LogUtils.error("跳转到注册界面");
        wechatLoginPending = false;
        ActivityUtils.startActivity(RegisterActivity.class);
    }

    public void loginWithSmsCode(String mobile, String code) {
        checkNetwork();
        showLoading();

        mCompositeSubscription.add(accountApi.loginQuick(mobile, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        LoginResultAction.create(this),
                        SmsQuickLoginErrorAction.create(this)
                ));
    }
}
