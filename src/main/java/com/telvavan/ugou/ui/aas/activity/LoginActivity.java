/*
 * Hosts the login screen and chooses between SMS and WeChat login. initData registers for WeChat
 * auth results, creates a LoginViewModel2 in SMS-login mode and at once launches LoginActivity1
 * with request code 101; the choice made there comes back through onActivityResult. A WeChat auth
 * result hides both loading indicators and, if the view model has a WeChat login pending, passes
 * the code to it to check whether a phone is bound. onDestroy unregisters the listener, detaches
 * the view model and dismisses the LoginDialog, and it switches the main tab to index 0 when
 * errcode is 5004.
 */
package com.telvavan.ugou.ui.aas.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.callback.OnWxResultListener;
import com.telvavan.ugou.databinding.ActivityLoginLayoutBinding;
import com.telvavan.ugou.model.Advertisement;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.viewModel.LoginViewModel2;

public class LoginActivity extends BaseActivity implements OnWxResultListener {
    public LoginViewModel2 loginViewModel;
    private ActivityLoginLayoutBinding binding;
    private Advertisement advertisement;
    private LoginDialog loadingDialog;
    private String clientId;
    private int objId;
    private int objType;
    private long hbgMemberId;
    private String objUrl;


    /**
     * The errcode extra is added only when the code is non-empty, so for a null or empty code
     * onDestroy reads null.
     */
    public static void startWithError(String errcode) {
        if (TextUtils.isEmpty(errcode)) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("errcode", errcode);
            ActivityUtils.startActivity(LoginActivity.class, bundle);
        }
    }

    /**
     * The empty code makes startWithError start the screen without any extras.
     */
    public static void startDefault() {
        LoginActivity.startWithError("");
    }

    @Override
    public void onWxResult(String code, BaseResp resp) {
        // Both the view model's and the dialog's loading states are hidden for every result before
        // the error code is checked, so a denied or cancelled authorization leaves the screen
        // idle.
        loginViewModel.hideLoading();
        loadingDialog.hideLoading();
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:  // 授权被拒绝
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:  // 用户取消
                loginViewModel.hideLoading();
                break;
            // Any code other than denied or cancelled, success included, ends up here.
            default:
                if (loginViewModel.wechatLoginPending) {
                    loginViewModel.showLoading();
                    loginViewModel.checkPhoneBound(code);
                }
                break;
        }
    }

    @Override
    protected void initViews() {
        advertisement = (Advertisement) getIntent().getSerializableExtra("advertisement");
        getViewBinding().baseTitle.setTitleWithLeftIconAndRightText(this, R.mipmap.login_delete, advertisement != null ? "手机快捷登录" : "登录", "注册");
    }

    @Override
    public void initData() {
        getViewBinding().baseLoadingBinding.progressView.setBackgroundResource(R.color.transparent);
        controller.exit();
        controller.addWxAuthResultListener(this);

        loginViewModel = new LoginViewModel2(getViewBinding(), binding);
        binding.setLoginViewModel(loginViewModel);
        loginViewModel.setAdvertisement(advertisement);
        // The screen always opens in SMS mode, and the middle title is set to match, replacing the
        // plain title that initViews sets when there is no advertisement.
        loginViewModel.smsLoginMode.set(true);
        mActivityBaseViewBinding.baseTitle.setMiddleText("手机快捷登录");
        // LoginActivity1 lets the user pick a login method. 101 is the request code that
        // onActivityResult checks.
        startActivityForResult(new Intent(this, LoginActivity1.class), 101);
    }

    //回调方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Under request 101 an Intent comes back only when WeChat was chosen in LoginActivity1,
        // and then the view model's onSuccess is called.
        if (requestCode == 101 && requestCode == 101 && data != null) {
            boolean isWeChatLogin = data.getBooleanExtra("isWeChatLogin", false);
            if (isWeChatLogin) {
                loginViewModel.onSuccess();
            }
        } else if (requestCode == 101 && resultCode == 102) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.removeWxAuthResultListener(this);
        String errcode = getIntent().getStringExtra("errcode");
        boolean isBinding = getIntent().getBooleanExtra("isBinding",false);
        objId = getIntent().getIntExtra("objId", 0);
        objType = getIntent().getIntExtra("objType", 0);
        hbgMemberId = getIntent().getLongExtra("hbgMebid", 0);
        objUrl = getIntent().getStringExtra("objUrl");
        clientId=getIntent().getStringExtra("clientId");
        loginViewModel.wechatLoginPending = false;
        if (loginViewModel != null) {
            loginViewModel.detachView();
        }
        // The dialog is dismissed and its reference dropped so it does not outlive the activity's
        // window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // errcode comes from startWithError, and only the value 5004 leads to the tab switch.
        if ("5004".equals(errcode)) {
            controller.dispatchMainTab(0);
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_login_layout, null, false);
        setContentView(binding.getRoot());
        // The dialog is created with the content view but not shown here. onWxResult calls
        // hideLoading on it, so it must exist before any auth result arrives.
        loadingDialog = new LoginDialog(this);
        UgouApplication.isClose = false;
    }

}
