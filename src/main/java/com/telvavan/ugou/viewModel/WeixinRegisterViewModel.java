/*
 * Drives registration by mobile number, with an optional link to a Weixin account. The constructor
 * reads mobile, password and confirmPassword from the current activity's intent.
 * onWeixinLoginClick starts the Weixin login and sets weixinLoginStarted, loginWithCode fetches
 * user info, and onWeixinLoginResult shows a WeixinRegisterDialog whose confirm calls registerUser
 * with the returned openid and unionid. onRegisterWithoutWeixinClick registers with empty ids
 * instead, and onRegisterResult then logs in through LoginViewModel2. Results arrive on the main
 * thread via the small action classes, and the latest request is held in subscription so
 * onActivityDestroy can cancel it.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.LoginApi;
import com.telvavan.ugou.ui.aas.dialog.WeixinRegisterDialog;
import com.telvavan.ugou.ui.view.ConfirmDialog;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.order.WxPayHelper;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeixinRegisterViewModel extends ListViewModel<BaseEntity> implements WeixinRegisterDialog.OnConfirmListener {

    private Subscription subscription;
    private String mobile;
    private String password;
    private String confirmPassword;
    private String extraSource;

    /**
     * 微信登录标志
     */
    public boolean weixinLoginStarted = false;
    /**
     * Filled by onWeixinLoginResult; onConfirmClick reads openid and unionid from it, so a login
     * result must arrive before the dialog is confirmed.
     */
    private UserLoginBean.UserLoginData userLoginData;
    private ActivityBaseViewBinding mActivityBaseViewBinding;

    public WeixinRegisterViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        mActivityBaseViewBinding = activityBaseViewBinding;
        // The activity that owns this view model must already be on top of ActivityStack here,
        // since every extra below is read from its intent.
        Activity currentActivity = ActivityStack.getCurrentActivity();
        extraSource = currentActivity.getIntent().getStringExtra("");
        // A missing extra leaves its field null, and the null is passed on as it is to
        // registerUser.
        mobile = currentActivity.getIntent().getStringExtra("mobile");
        password = currentActivity.getIntent().getStringExtra("password");
        confirmPassword = currentActivity.getIntent().getStringExtra("confirmPassword");

        LogUtils.error("" + extraSource + ",mobile:" + mobile);
    }

    /**
     * 通过code获取微信用户信息的回调接口
     *
     * @param weixinLoginBean
     */

    final void onWeixinLoginResult(UserLoginBean weixinLoginBean) {
        hideLoading();
        String errcode = weixinLoginBean.getErrcode();
        // Stored before the errcode check so onConfirmClick can use it after the dialog is
        // confirmed.
        userLoginData = weixinLoginBean.getData();
        if ("200".equals(errcode)) {
            final WeixinRegisterDialog dialog = new WeixinRegisterDialog(ActivityStack.getCurrentActivity(), userLoginData);
            // The dialog calls back into onConfirmClick on this object, which registers using the
            // data just stored.
            dialog.setConfirmListener(this);
            dialog.show();
        } else {
            int failType = userLoginData.getFailType();
            String errMsg = userLoginData.getErrMsg();
            // Only failType -1 and -4 give the user feedback; any other value ends with nothing
            // shown beyond the loading indicator being hidden.
            switch (failType) {
                case -1:
                    ToastUtils.showLongToast(errMsg);
                    break;
                case -4:
                    final Activity context = ActivityStack.getCurrentActivity();
                    final ConfirmDialog confirmDialog = new ConfirmDialog(context);
                    confirmDialog.showNoTitleConfirmCancel(context, errMsg, "", "", new ConfirmDialog.CancelConfirmListener() {

                        @Override
                        public void onLeftClick() {
                            confirmDialog.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            confirmDialog.dismiss();
                            // On confirm, controller is asked to reload, and then both the current
                            // activity and the one ActivityStack returns for index 1 are finished,
                            // closing two screens.
                            controller.dispatchReload();
                            ActivityStack.getCurrentActivity().finish();
                            ActivityStack.getActivity(1).finish();
                        }
                    });
                    confirmDialog.show();
                    break;
            }

        }
    }

    /**
     * 微信授权后通过code获取用户信息  错误回调接口
     *
     * @param throwable
     */

    final void onWeixinUserInfoError(Throwable throwable) {
        hideLoading();
        LogUtils.error("客户端通过code获取微信用户信息---出错了：" + throwable.getMessage());
    }

    /**
     * 手机号码注册 结果回调接口
     *
     * @param openid
     * @param unionid
     * @param mobile
     * @param password
     * @param userLoginBean
     */

    final void onRegisterResult(String openid, String unionid, String mobile, String password, final UserLoginBean userLoginBean) {
        hideLoading();
        String errcode = userLoginBean.getErrcode();
        UserLoginBean.UserLoginData userLoginData = userLoginBean.getData();

        // On success, the openid and unionid check only chooses which toast is shown; both paths
        // then log in.
        if ("200".equals(errcode)) {
            if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(unionid)) {
                ToastUtils.showLongToast("");
            } else {
                ToastUtils.showLongToast("");
            }
            // Logs in with the mobile and plain password captured by RegisterSuccessAction, so the
            // login matches exactly what was registered.
            LoginViewModel2 loginViewModel2 = new LoginViewModel2(mActivityBaseViewBinding, null);
            loginViewModel2.loginWithPassword(mobile, password);
            // The listener is set after loginWithPassword is called, which relies on the login
            // result arriving later, after this method returns.
            loginViewModel2.setListener(new LoginViewModel2.LoginListener() {
                @Override
                public void onLoginSuccess() {
                    ActivityStack.onLoginSuccess();
                }
            });
        } else {
            int failType = userLoginData.getFailType();
            String errMsg = userLoginData.getErrMsg();
            // A non-empty server message takes precedence; the fixed message for each failType is
            // used only when errMsg is null or empty.
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.showLongToast(errMsg);
            } else {
                switch (failType) {
                    case -1:
                        ToastUtils.showLongToast("");
                        break;
                    case -2:
                        ToastUtils.showLongToast("手机号码已注册");
                        break;
                    case -3:
                        ToastUtils.showLongToast("更新会员信息出错");
                        break;
                    case -4:
                        ToastUtils.showLongToast("微信账号已绑定手机号码");
                        break;
                    case -5:
                        ToastUtils.showLongToast("两次输入密码不一致");
                        break;
                }
            }

        }
    }

    /**
     * 手机号码注册--- 错误回调接口
     *
     * @param throwable
     */

    final void onRegisterError(Throwable throwable) {
        hideLoading();
        LogUtils.error("手机号码注册---出错了：" + throwable.getMessage());
    }

    /**
     * 获取微信用户信息
     *
     * @param code
     * @param requestToken
     */
    public void loginWithCode(String code, String requestToken) {
        // No loading indicator is shown here; the one from onWeixinLoginClick stays up until
        // onWeixinLoginResult or onWeixinUserInfoError hides it.
        subscription = ApiClient.create(LoginApi.class).getWeixinUserInfo(code, requestToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WeixinLoginSuccessAction.create(this), WeixinLoginErrorAction.create(this));
    }

    @Override
    public void onConfirmClick(View v) {
        // openid and unionid come from the last Weixin user-info result; the mobile number and
        // both passwords come from the intent read in the constructor.
        registerUser(password, confirmPassword, mobile, userLoginData.getOpenid(), userLoginData.getUnionid(), extraSource);
    }

    /**
     * @param password
     * @param confirmPassword
     * @param mobile
     * @param openid
     * @param unionid
     * @param extraSource
     */
    public void registerUser(String password, String confirmPassword, String mobile, String openid, String unionid, String extraSource) {
        checkNetwork();
        showLoading();
        // Both passwords go through CommonUtils.md5 before sending, while RegisterSuccessAction
        // keeps the plain password for the follow-up login.
        subscription = ApiClient.create(LoginApi.class)
                .registerByMobile(CommonUtils.md5(password, 1),
                        CommonUtils.md5(confirmPassword, 1), mobile, openid, unionid, extraSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RegisterSuccessAction.create(this,
                        openid, unionid, mobile, password), RegisterErrorAction.create(this));
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    // 标记已发起微信登录
    public void onWeixinLoginClick(View v) {
        // Hidden again only when the user-info request returns.
        showLoading();
        weixinLoginStarted = true;
        WxPayHelper.loginWeChat(ActivityStack.getCurrentActivity());
    }

    public void onRegisterWithoutWeixinClick(View v) {
        // Empty openid and unionid mark a registration without a Weixin link, and onRegisterResult
        // uses the same emptiness test to choose its toast.
        registerUser(password, confirmPassword, mobile, "", "", extraSource);
    }
}
