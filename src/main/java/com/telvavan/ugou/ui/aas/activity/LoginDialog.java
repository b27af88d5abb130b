/*
 * Full-screen dialog offering mobile-phone or WeChat login on top of LoginActivity. The phone
 * button only dismisses the dialog. The WeChat button shows the loading overlay and passes the
 * click to LoginActivity's view model. showLoading removes both click listeners and hideLoading
 * puts them back, so taps do nothing while loading. The context must be a LoginActivity for the
 * WeChat button and an Activity for the back key.
 */
package com.telvavan.ugou.ui.aas.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.KeyEvent;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.LoginDialogBinding;

public class LoginDialog extends Dialog {
    private Context mContext;
    private LoginDialogBinding binding;


    public LoginDialog(Context context) {
        super(context, R.style.Dialog_Fullscreen);
        this.mContext = context;
        init();
    }

    private void init() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.login_dialog, null, false);
        setContentView(binding.getRoot());
        bindListeners();
    }

    private void bindListeners() {
        binding.mobilePhoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.weChatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs LoginActivity.loginViewModel to be created before this button is tapped.
                showLoading();
                ((LoginActivity) mContext).loginViewModel.onWeChatLoginClick(v);
            }
        });
    }

    public void showLoading() {
        binding.loadingView.progressView.setVisibility(View.VISIBLE);
        // Clearing the listeners stops a second tap from starting another login while one is
        // running.
        binding.mobilePhoneLogin.setOnClickListener(null);
        binding.weChatLogin.setOnClickListener(null);
    }

    public void hideLoading() {
        binding.loadingView.progressView.setVisibility(View.GONE);
        // The listeners are created anew each time, so repeated calls simply replace them.
        bindListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back also finishes the host activity, and the event still goes on to Dialog's default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ((Activity) mContext).finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
