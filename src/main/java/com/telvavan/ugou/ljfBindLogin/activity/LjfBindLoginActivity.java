/*
 * Runs a screen that links an account on another app to the logged-in account and logs the user
 * in. The token and isFromBind fields come from the launch intent in initData, or from a later
 * intent in onNewIntent, before checkBindStatus sends the token to the server. The server's
 * bindFlag decides which message, buttons and account panel the layout shows. The flag is also
 * stored in a field, so onClick branches on the same value to bind and log in, log out and go to
 * the login page, or go straight to MainActivity. A successful bind either saves the returned
 * token and opens MainActivity or, when isFromBind is set, first shows a confirm dialog.
 */
package com.telvavan.ugou.ljfBindLogin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.welmeza.network.callback.ResponseCallback;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.LjfBindLoginBinding;
import com.telvavan.ugou.model.LjfBindHbgBean;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.newfragmentwork.base.BaseActivity;
import com.telvavan.ugou.newfragmentwork.listener.TitleListener;
import com.telvavan.ugou.newfragmentwork.view.TitleView;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.DialogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.ToastUtils;

import de.greenrobot.event.EventBus;

public class LjfBindLoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in getContentView; initView and initData reach every view through it, so they depend on
     * getContentView having run first.
     */
    LjfBindLoginBinding bindLoginBinding;
    /**
     * Taken from the "token1" extra, or from "token" when that is empty; it is sent with both
     * checkBind and bindLogin and is passed on to LoginActivity.
     */
    private String token;
    /**
     * Holds the last bindFlag from a successful check and stays 0 until then, so a tap on btn or
     * tvBtn2 before any response matches no case in onClick and does nothing.
     */
    private int bindFlag;
    /**
     * True if either "isFromBind1" or "isFromBind" is true. It changes the button labels, hides
     * the continue option in state 5 and adds a confirm dialog after a successful bind.
     */
    boolean isFromBind;

    {
        // This screen subscribes to no event, and EventBus refuses to register such a class.
        eventBusDisabled = true;
    }

    @Override
    protected void initTitle(TitleView titleView) {
        // Takes the same steps as openHhlcApp: open the com.cjy.hhlc app if it is installed,
        // otherwise offer the web page in a browser chooser, otherwise fall back to MainActivity.
        titleView.setup(R.mipmap.login_delete, null, "1688寻龙记登录", null, null,
                new TitleListener() {
                    @Override
                    public void onLeftClick() {
                        // getLaunchIntentForPackage returns null when no launchable app with that
                        // package is installed, which selects the browser branch.
                        Intent mIntent = getPackageManager().getLaunchIntentForPackage("com.cjy.hhlc");
                        if (mIntent != null) {
                            mIntent.putExtra("isFromBind", isFromBind);
                            startActivity(mIntent);
                            // The launch is requested before the "finish" event is posted and
                            // System.exit ends this process.
                            EventBus.getDefault().post("finish");
                            System.exit(0);
                        } else {
                            Intent intent= new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(ApiClient.baseUrl + "wx_ljf/index/index.html");
                            intent.setData(content_url);
                            // The chooser is only started when some app can handle the VIEW intent
                            // for the URL; otherwise the user gets a toast and the main screen.
                            if (intent.resolveActivity(getPackageManager()) != null) {
                                startActivity(Intent.createChooser(intent, "请选择浏览器"));
                            } else {
                                Toast.makeText(getApplicationContext(), "没有匹配的程序", Toast.LENGTH_SHORT).show();
                                ActivityUtils.startActivity(MainActivity.class);
                                finish();
                            }
                        }

                    }

                    @Override
                    public void onRightClick() {

                    }
                }, false);


    }

    @Override
    public View getContentView() {
        bindLoginBinding = (LjfBindLoginBinding) inflate(R.layout.activity_ljf_bind_login);
        return bindLoginBinding.getRoot();

    }

    @Override
    protected void initView() {
        // All four clickable views share onClick, which tells them apart by id.
        bindLoginBinding.tvBtn2.setOnClickListener(this);
        bindLoginBinding.btn.setOnClickListener(this);
        bindLoginBinding.ll2.setOnClickListener(this);
        bindLoginBinding.ll3.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        token = TextUtils.isEmpty(getIntent().getStringExtra("token1")) ? getIntent().getStringExtra("token") : getIntent().getStringExtra("token1");
        // Amounts to a logical OR of the two boolean extras, so either one set to true is enough.
        isFromBind = getIntent().getBooleanExtra("isFromBind1", false) ? true : getIntent().getBooleanExtra("isFromBind", false);
        // The first check starts before the retry listener is attached; the retry layout later
        // repeats the same request.
        checkBindStatus();
        setRetryClickListener(bindLoginBinding.retryLayout);
    }

    final void setRetryClickListener(View view) {
        // The lambda reads the token field when tapped, so a token replaced by onNewIntent is the
        // one retried.
        view.setOnClickListener(c -> checkBindStatus());
    }

    //检查绑定账号的状态
    private void checkBindStatus() {
        // Loading is shown before the request, and each response branch below ends with
        // hideLoading.
        showLoading(true);
        startRequest(pageState.checkBind(token), new ResponseCallback<LjfBindHbgBean>() {
            @Override
            public void onSuccess(LjfBindHbgBean bean) {
                // Errcode 200 lays out the screen by flag, 5004 goes to the login page just like
                // flag 1, and any other code shows the retry layout and a toast with data.errMsg.
                if (bean.errcode == 200) {
                    // Stored before the switch so that onClick acts on this flag; a flag outside 1
                    // to 6 still updates the field but leaves the layout as it was.
                    bindFlag = bean.data.bindFlag;
                    bindLoginBinding.setBean(bean);
                    // 根据绑定状态展示不同的提示和按钮
                    switch (bean.data.bindFlag) {
                        case 1:
                            // State 1 leaves this screen at once for LoginActivity.
                            goToLogin();
                            break;
                        case 2:
                            try {
                                // Both the message and the text to colour are built from the same
                                // hbgTel value, so the phone number in the message is the part
                                // highlighted.
                                SpannableString spannableString = HighlightUtils.highlightColor(Color.parseColor("#ea5504"),
                                        "即将用您手机号为" + bean.data.hbgTel + "的好必购账号(与手机号为" + bean.data.xljTel + "的1688寻龙记账号已绑定)为您登录", bean.data.hbgTel + "的好必购账号");
                                bindLoginBinding.tvMsg.setText(spannableString);
                                bindLoginBinding.btn.setText("确认登录");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The visibility changes sit outside the try, so even if highlighting
                            // throws, the button still shows, keeping whatever text it had.
                            bindLoginBinding.btn.setVisibility(View.VISIBLE);
                            bindLoginBinding.tvBtn2.setVisibility(View.GONE);
                            bindLoginBinding.accountLayout.setVisibility(View.GONE);
                            bindLoginBinding.contentLayout.setVisibility(View.VISIBLE);

                            break;
                        case 3:
                            // State 3 shows only the account panel, with no button; the ll_2 and
                            // ll_3 taps handled in onClick are the ways forward.
                            bindLoginBinding.tvMsg.setText("您当前已有账号在好必购登录了，请轻触头像以切换账号");
                            bindLoginBinding.accountLayout.setVisibility(View.VISIBLE);
                            bindLoginBinding.tvBtn2.setVisibility(View.GONE);
                            bindLoginBinding.btn.setVisibility(View.GONE);
                            bindLoginBinding.contentLayout.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            // Unlike state 2, the visibility changes here are inside the try, so a
                            // failed highlight leaves all panels as they were.
                            try {
                                SpannableString bindNotice = HighlightUtils.highlightColor(Color.parseColor("#ea5504"),
                                        "登录后您的1688寻龙记账号(" + bean.data.xljTel + ")将会与当前登录的好必购账号(" + bean.data.hbgTel + ")进行绑定",
                                        "(1688寻龙记账号\\(" + bean.data.xljTel + "\\))|(好必购账号\\(" + bean.data.hbgTel + "\\))");
                                bindLoginBinding.tvMsg.setText(bindNotice);
                                bindLoginBinding.tvBtn2.setVisibility(View.VISIBLE);
                                bindLoginBinding.accountLayout.setVisibility(View.GONE);
                                bindLoginBinding.btn.setVisibility(View.VISIBLE);
                                bindLoginBinding.contentLayout.setVisibility(View.VISIBLE);
                                // Both branches give tvBtn2 the same text; only the main button's
                                // label depends on isFromBind.
                                if (isFromBind) {
                                    bindLoginBinding.tvBtn2.setText("更换账号登录并绑定");
                                    bindLoginBinding.btn.setText("确认绑定");
                                } else {
                                    bindLoginBinding.tvBtn2.setText("更换账号登录并绑定");
                                    bindLoginBinding.btn.setText("确认绑定并登录");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case 5:
                            // Starts as null, so if highlighting throws, setText(null) below
                            // leaves tvMsg empty.
                            SpannableString alreadyBoundNotice = null;
                            try {
                                alreadyBoundNotice = HighlightUtils.highlightColor(Color.parseColor("#ea5504"),
                                        "您当前登录的好必购账号(" + bean.data.hbgTel + ")已经与其它1688寻龙记账号(" + bean.data.xljTel + ")绑定过了！",
                                        "(好必购账号\\(" + bean.data.hbgTel + "\\))|(其它1688寻龙记账号\\(" + bean.data.xljTel + "\\))");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // In state 5 the main button logs out and goes to the login page,
                            // while tvBtn2 continues to MainActivity.
                            bindLoginBinding.btn.setText("更换账号登录并绑定");
                            bindLoginBinding.btn.setVisibility(View.VISIBLE);
                            bindLoginBinding.tvBtn2.setText("继续用该好必购账号登录");
                            bindLoginBinding.accountLayout.setVisibility(View.GONE);
                            bindLoginBinding.tvMsg.setText(alreadyBoundNotice);
                            bindLoginBinding.contentLayout.setVisibility(View.VISIBLE);
                            // When the screen came from a bind request, the option to continue
                            // with the already-bound account is hidden.
                            if (isFromBind) {
                                bindLoginBinding.tvBtn2.setVisibility(View.GONE);
                            } else {
                                bindLoginBinding.tvBtn2.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 6:

                            try {
                                SpannableString boundPhoneNotice = HighlightUtils.highlightColor(Color.parseColor("#ea5504"),
                                        "您当前好必购登录的手机号为" + bean.data.hbgTel + "(与手机号为" + bean.data.xljTel + "的寻龙记账号已绑定)！", "(手机号为" + bean.data.hbgTel + ")" + "|" + "(手机号为" + bean.data.xljTel + "的寻龙记账号)");
                                bindLoginBinding.tvMsg.setText(boundPhoneNotice);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // In state 6 the button goes straight to MainActivity without any
                            // request.
                            bindLoginBinding.btn.setText("确认登录");
                            bindLoginBinding.btn.setVisibility(View.VISIBLE);
                            bindLoginBinding.tvBtn2.setVisibility(View.GONE);
                            bindLoginBinding.accountLayout.setVisibility(View.GONE);
                            bindLoginBinding.contentLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                } else if (bean.errcode == 5004) {
                    goToLogin();

                } else {
                    showRetry();
                    ToastUtils.showShortToast(bean.data.errMsg);
                }
                hideLoading();
            }

            @Override
            public void onError(Exception e) {
                // On a network error bindFlag keeps its previous value, so the buttons behave as
                // before until a retry succeeds.
                showRetry();
                hideLoading();
            }
        });


    }

    // 去登录页 可登录其它账号
    private void goToLogin() {
        // The bundle tells LoginActivity that it came from here and passes on isFromBind and the
        // token; finish() keeps Back from returning to this screen.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromLjfLogin", true);
        bundle.putBoolean("isFromBind", isFromBind);
        bundle.putString("token", token);
        ActivityUtils.startActivity(LoginActivity.class, bundle);
        finish();
    }

    private void logoutAndGoToLogin() {
        // The server logout is followed by ConfigHub's exit() and then the login page; any failure
        // only shows the retry layout.
        showLoading(true);
        startRequest(pageState.logout(), new ResponseCallback<UserLoginBean>() {
            @Override
            public void onSuccess(UserLoginBean userBean) {
                ConfigHub.getInstance().exit();
                goToLogin();
                hideLoading();
            }

            @Override
            public void onError(Exception e) {
                showRetry();
                hideLoading();
            }
        });
    }

    /**
     * Reached from ll_3 in state 3: the current account is logged out first, then bindAccount runs
     * with the stored bindFlag. Loading is not hidden on success because bindAccount shows it
     * again and hides it when it finishes.
     */
    private void confirmAccountLogin() {
        showLoading(true);
        startRequest(pageState.logout(), new ResponseCallback<UserLoginBean>() {
            @Override
            public void onSuccess(UserLoginBean userBean) {
                ConfigHub.getInstance().exit();
                bindAccount();
            }

            @Override
            public void onError(Exception e) {
                showRetry();
                hideLoading();
            }
        });
    }

    private void bindAccount() {
        showLoading(true);
        // Sends the token together with the bindFlag from the last check, so the server sees which
        // state the user confirmed.
        startRequest(pageState.bindLogin(token, bindFlag), new ResponseCallback<UserLoginBean>() {
            @Override
            public void onSuccess(UserLoginBean bean) {
                // Here errcode is compared as the string "200", while checkBind compares it as the
                // int 200.
                if ("200".equals(bean.getErrcode())) {
                    if (isFromBind) {
                        // The dialog is given two listeners: one saves the token and enters
                        // MainActivity, the other hands off through openHhlcApp.
                        DialogUtils.showConfirmDialog(LjfBindLoginActivity.this, v -> saveTokenAndEnter(bean, v),
                                v -> openHhlcApp(v)).show();

                    } else {
                        // Saves the rt value from the response under the "token" preference key
                        // before the main screen opens.
                        PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", bean.getData().getRt());
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                    }
                } else {
                    // A non-empty server errMsg always wins. Only when it is empty does failType
                    // choose the toast; for example, failType -2 gives the too-many-attempts
                    // message and any unlisted value gives the generic failure.
                    int failType = bean.getData().getFailType();
                    String errMsg = bean.getData().getErrMsg();
                    if (!TextUtils.isEmpty(errMsg)) {
                        ToastUtils.showShortToast(errMsg);
                    } else {
                        switch (failType) {
                            case -3:
                                ToastUtils.showShortToast("账号不存在");
                                break;
                            case -2:
                                ToastUtils.showShortToast("验证码错误次数过多,请重新发送");
                                break;
                            case -1:
                                ToastUtils.showShortToast("验证码错误!");
                                break;
                            default:
                                ToastUtils.showShortToast("登录失败!");
                                break;
                        }
                    }
                }
                hideLoading();
            }

            @Override
            public void onError(Exception e) {
                showRetry();
                hideLoading();
            }
        });
    }

    private void saveTokenAndEnter(UserLoginBean bean, View view) {
        // Does the same as the non-bind success path in bindAccount.
        PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", bean.getData().getRt());
        ActivityUtils.startActivity(MainActivity.class);
        finish();
    }

    private void openHhlcApp(View view) {
        Intent mIntent = getPackageManager().getLaunchIntentForPackage("com.cjy.hhlc");
        if (mIntent != null) {
            mIntent.putExtra("isFromBind", isFromBind);
            startActivity(mIntent);
            EventBus.getDefault().post("finish");
            System.exit(0);
        } else {
            Intent intent= new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(ApiClient.baseUrl + "wx_ljf/index/index.html");
            intent.setData(content_url);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                Toast.makeText(getApplicationContext(), "没有匹配的程序", Toast.LENGTH_SHORT).show();
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // ll_2 goes home, ll_3 confirms the shown account, and btn and tv_btn2 act according to
        // the stored bindFlag.
        switch (v.getId()) {
            //点击跳主页
            case R.id.ll_2:
                ActivityUtils.startActivity(MainActivity.class);
                finish();
                break;
            //点击登录
            case R.id.ll_3:
                confirmAccountLogin();
                break;
            case R.id.btn:
                // State 2 falls through into state 4, so both call bindAccount; flags 0, 1 and 3
                // match nothing here.
                switch (bindFlag){
                    //状态2 登录按钮 直接登录
                    case 2:
                        //状态 4 绑定并登录
                    case 4:
                        bindAccount();
                        break;
                    //状态5 退出已登录的好必购登录并去login页
                    case 5:
                        logoutAndGoToLogin();
                        break;
                    case 6:
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                        break;
                }
                break;
            case R.id.tv_btn2:
                // Only states 4 and 5 act here; in states 2, 3 and 6 tvBtn2 is hidden.
                switch (bindFlag){
                    //状态4 退出已登录的好必购登录并去login页
                    case 4:
                        logoutAndGoToLogin();
                        break;
                    //状态5 跳转到主页
                    case 5:
                        ActivityUtils.startActivity(MainActivity.class);
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both fields are overwritten even when the new intent carries no token, but the check is
        // only repeated when a token is present.
        token = TextUtils.isEmpty(intent.getStringExtra("token1")) ? intent.getStringExtra("token") : intent.getStringExtra("token1");
        isFromBind = intent.getBooleanExtra("isFromBind1", false) ? true : intent.getBooleanExtra("isFromBind", false);
        if (!TextUtils.isEmpty(token)) {
            checkBindStatus();
        }
    }
}
