/*
 * Offers a choice between WeChat and mobile-phone login and reports the choice back to the
 * activity that started it for a result. Tapping WeChat returns result 101 with isWeChatLogin set
 * to true. Tapping mobile phone finishes without setting a result. The back key returns 102 with
 * no data. LoginActivity reads these outcomes in onActivityResult.
 */
package com.telvavan.ugou.ui.aas.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.KeyEvent;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityLogin1LayoutBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

public class LoginActivity1 extends BaseActivity implements View.OnClickListener {
    private ActivityLogin1LayoutBinding binding;
    private LoadingViewModel loadingViewModel;


    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBar(this, 0, null);
        // An anonymous subclass supplies onActivityDestroy, and it does nothing on this screen.
        loadingViewModel = new LoadingViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };
        binding.weChatLogin.setOnClickListener(this);
        binding.mobilePhoneLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // A new Intent is built on each click but is returned only in the WeChat case.
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.mobile_phone_login:

                // No result is set, so the caller gets the default cancelled result with null
                // data.
                finish();
                break;
            case R.id.weChat_login:
                //传值回去
                intent.putExtra("isWeChatLogin", true);
                // Here 101 is the result code; LoginActivity matches on its own request code and
                // on the data being non-null.
                setResult(101, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_login1_layout, null, false);
        setContentView(binding.getRoot());


    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up so that 102 is set before finishing. Returning true skips the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            setResult(102);
            finish();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
