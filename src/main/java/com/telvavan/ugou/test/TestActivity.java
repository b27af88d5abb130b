/*
 * Runs an authorization screen. initData reads isBinding and clientId from the intent and fetches
 * client info using the token from CommonUtils.getToken, and handleClientInfo binds the result to
 * the layout. sureLogin then requests an authorization code for that client, and
 * handleAuthorizeResult opens MainActivity with it. Requests run on the IO scheduler and report
 * back on the main thread through the Action1 adapters in this package. A missing token or errcode
 * 5004 sends the user to LoginActivity and finishes this screen.
 */
package com.telvavan.ugou.test;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityTestBinding;
import com.telvavan.ugou.model.AuthorizeBean;
import com.telvavan.ugou.model.ClientInfoBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.HomeApi;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TestActivity extends BaseActivity {

    private ActivityTestBinding binding;
    private LoadingViewModel loadingViewModel;
    private HomeApi authApi = ApiClient.create(HomeApi.class);
    /**
     * Stays null until a response with errcode 200 arrives; submitAuthorizeCode checks it before
     * sending.
     */
    private ClientInfoBean clientInfo;
    private boolean isBinding;
    private String clientId;
    private boolean autoLoad=true;

    /**
     * If clientInfo does not yet hold a successful client-info response, submitAuthorizeCode only
     * shows a toast.
     */
    public void sureLogin(View view) {
        // 加载中
        submitAuthorizeCode();
    }

    /**
     * Runs on the main thread after a successful authorize call. The bundle carries result true,
     * the returned code and isBinding.
     */
    void handleAuthorizeResult(AuthorizeBean result) {
        // 隐藏 Loading
        loadingViewModel.hideLoading();
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", true);
        bundle.putString("code", result.data.code);
        bundle.putBoolean("isBinding", isBinding);
        ActivityUtils.startActivity(MainActivity.class, bundle);
    }

    void handleClientInfo(ClientInfoBean info) {
        // Errcodes are compared as strings. Any other code leaves clientInfo as it was, which is
        // null on first load.
        if ("200".equals(info.getErrcode())) {
            this.clientInfo = info;
                binding.setClientInfo(clientInfo);
        } else if ("5004".equals(info.getErrcode())) {
            // 原token已失效（5004）：清除token并重新登录
            ToastUtils.showLongToast("登录已失效，请重新登录。");
            PreferenceUtil.putStringOrRemove(UgouApplication.getContext(), "token", null);
            login();
        }
        // 隐藏Loading
        loadingViewModel.hideLoading();
    }


    private void fetchClientInfo() {
        // Without a token no request is made and no loading is shown; the user goes straight to
        // login.
        if (!TextUtils.isEmpty(CommonUtils.getToken())) {
            loadingViewModel.showLoading();
            // subscribeOn puts the request on the IO scheduler, and observeOn delivers both
            // callbacks on the main thread, where the binding and loading views are updated.
            authApi.getClientInfo(clientId, CommonUtils.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ClientInfoAction.forActivity(this), AuthorizeErrorAction.forActivity(this));
        } else {
            login();
        }
    }

    private void submitAuthorizeCode() {
        if (clientInfo == null) {
            ToastUtils.showLongToast("客户端信息尚未获取，请稍后重试。");
            return;
        }
        loadingViewModel.showLoading();
        // The second argument is the literal "code", sent with the fetched client's id and the
        // current token.
        authApi.authorize(clientInfo.data.clientId, "code", CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AuthorizeAction.forActivity(this), SubmitErrorAction.forActivity(this));
    }

    /**
     * Passes isBinding and clientId on to LoginActivity with a fixed errcode extra, then finishes
     * this activity.
     */
    private void login() {
        Bundle bundle = new Bundle();
        bundle.putString("errcode", "50055");
        bundle.putBoolean("isBinding", isBinding);
        bundle.putString("clientId", clientId);
        ActivityUtils.startActivity(LoginActivity.class,bundle);
        finish();
    }

    final void onSubmitError(Throwable t) {
        loadingViewModel.hideLoading();
        t.printStackTrace();
        ToastUtils.showLongToast("授权失败，请稍后重试。");

    }

    /**
     * Wired to the client-info request. It hides the loading but shows no message.
     */
    final void onAuthorizeError(Throwable t) {
        t.printStackTrace();
        loadingViewModel.hideLoading();
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "好必购登录");
        // The title's back arrow opens MainActivity with result true and no code, without
        // finishing this activity.
        getViewBinding().baseTitle.getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("result",true);
                bundle.putBoolean("isBinding",isBinding);
                ActivityUtils.startActivity(MainActivity.class,bundle);
            }
        });
        getViewBinding().baseTitle.hideRightText();

    }

    @Override
    public void initData() {
        loadingViewModel = new LoadingViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {
            }
        };
        // Both extras must be set before fetchClientInfo runs, because it sends clientId and,
        // through login, forwards both values.
        isBinding = getIntent().getBooleanExtra("isBinding", false);
        clientId=getIntent().getStringExtra("clientId");
        fetchClientInfo();
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isKeyHandled = false;
        switch (keyCode) {
            // Handled the same way as the title arrow. Returning true without calling
            // super.onKeyUp keeps the superclass from seeing this key.
            case KeyEvent.KEYCODE_BACK:
                Bundle bundle = new Bundle();
                bundle.putBoolean("result",true);
                bundle.putBoolean("isBinding",isBinding);
                ActivityUtils.startActivity(MainActivity.class,bundle);
                isKeyHandled = true;
                break;
            default:
                isKeyHandled = super.onKeyUp(keyCode, event);
                break;
        }
        return isKeyHandled;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void setContentView() {
        // Inflating with a null parent and passing the root to setContentView keeps the binding
        // object that handleClientInfo later uses.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_test, null, false);
        setContentView(binding.getRoot());
    }
}
