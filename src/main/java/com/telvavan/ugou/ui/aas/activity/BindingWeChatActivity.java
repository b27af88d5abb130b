/*
 * Lets the user bind a WeChat account. createViewModel builds the WeixinRegisterViewModel,
 * initData registers this activity with controller for WeChat auth results and binds that view
 * model, and onWxResult passes the returned code, together with the Intent's "rt" extra, to the
 * view model. A result is acted on only while the view model's weixinLoginStarted flag is set.
 * onDestroy unregisters the listener and clears that flag.
 */
package com.telvavan.ugou.ui.aas.activity;

import android.databinding.DataBindingUtil;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.callback.OnWxResultListener;
import com.telvavan.ugou.databinding.WechatBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.WeixinRegisterViewModel;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

public class BindingWeChatActivity extends BaseActivity implements OnWxResultListener {
    private WechatBinding binding;
    private WeixinRegisterViewModel weixinRegisterViewModel;

    @Override
    public BaseViewModel createViewModel() {
        // weixinRegisterViewModel is assigned here and used later by onWxResult and onDestroy.
        weixinRegisterViewModel = new WeixinRegisterViewModel(getViewBinding());
        return weixinRegisterViewModel;
    }

    @Override
    public void onWxResult(String code, BaseResp resp) {
        LogUtils.error("----拿到了code的值：" + code);
        // Results are ignored unless the view model has marked a WeChat login as started.
        if (weixinRegisterViewModel.weixinLoginStarted) {
            weixinRegisterViewModel.loginWithCode(code, getIntent().getStringExtra("rt"));
        }
    }


    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleNoLeftArrowsText("绑定微信");
    }

    @Override
    public void initData() {
        controller.addWxAuthResultListener(this);
        binding.setViewModel(weixinRegisterViewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the activity gets no more auth results, and the flag is reset so a new screen
        // starts from a cleared state.
        controller.removeWxAuthResultListener(this);
        weixinRegisterViewModel.weixinLoginStarted = false;
    }

    @Override
    public void setContentView() {
        // The inflated binding is stored for initData, which attaches the view model created in
        // createViewModel to it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_binding_wechat, null, false);
        setContentView(binding.getRoot());
    }

}
