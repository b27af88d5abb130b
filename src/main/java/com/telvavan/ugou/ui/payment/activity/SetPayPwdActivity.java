/*
 * Runs the pay-password setup screen as a small state machine over one grid password input: step 1
 * records the entry, step 2 compares the re-entry and, on a match, sends the SHA-256 hash to the
 * view model. With the "isChangePwd" extra set, the screen first asks for the current password;
 * completing it triggers verifyPayPwd, and the answer arrives later as a PayPwdVerifyEvent. That
 * event stores the verify type and value that modifyPayPwd later needs, and on success it turns
 * off checkLengthEnabled so further entries count as the new password. setContentView must run
 * before initData, since binding is created there.
 */
package com.telvavan.ugou.ui.payment.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivitySetPayPwdBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.CustomDialog;
import com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.event.PayPwdVerifyEvent;
import com.telvavan.ugou.viewModel.PayPwdViewModel2;

import de.greenrobot.event.Subscribe;

/**
 * 修改支付密码
 */
public class SetPayPwdActivity extends BaseActivity implements View.OnClickListener, GridPasswordView.OnPasswordChangedListener {
    private PayPwdViewModel2 viewModel;
    private ActivitySetPayPwdBinding binding;
    /**
     * Only 1 and 2 are used: a click in step 1 moves to step 2, and a mismatch in step 2 returns
     * to 1.
     */
    private int step = 1;// 第一个输入框
    private String firstPwdTxt;// 第一次输入密码
    private String confirmPwdTxt;// 二次确认输入密码
    /**
     * Stays true in modify mode until the old password is verified (failType 0). While true, a
     * completed entry is checked against the server instead of enabling the confirm button.
     */
    private boolean checkLengthEnabled = true;// 是否检测第一次输入旧密码时的密码长度
    private boolean isModifyMode;// 是否为修改状态
    /**
     * Copied from the latest PayPwdVerifyEvent, together with payPwdVerifyValue below, and passed
     * unchanged to modifyPayPwd. Both stay at their defaults if no event has arrived.
     */
    private int payPwdVerifyType;// 支付密码验证成功后的类型
    private String payPwdVerifyValue;// 支付密码验证成功后的结果值

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "");

    }

    @Override
    public void initData() {
        // In modify mode the confirm button starts hidden, so the user cannot confirm before the
        // old password is verified.
        isModifyMode = getIntent().getBooleanExtra("isChangePwd", false);
        if (isModifyMode) {
            binding.tipText.setText("");
            binding.confirmButton.setVisibility(View.GONE);
        }

        viewModel = new PayPwdViewModel2(getViewBinding());
        binding.setViewModel(viewModel);

        binding.confirmButton.setOnClickListener(this);
        binding.passwordView.setOnPasswordChangedListener(this);

    }


    /**
     * Keeps the enabled state and the background in step, so a disabled button also looks
     * disabled.
     */
    private void setConfirmButtonEnabled(boolean enabled) {
        binding.confirmButton.setEnabled(enabled);
        if (enabled) {
            binding.confirmButton.setBackgroundResource(R.drawable.btn_confirm_selector);
        } else {
            binding.confirmButton.setBackgroundResource(R.color.btn_fill_normal);
        }
    }


    @Override
    public void onClick(View view) {
        // Clearing the input and disabling the button makes the user enter the whole password
        // again, and then onPasswordComplete re-enables the button.
        if (step == 1) {// 记录第一次输入的密码，进入二次确认
            binding.tipText.setText("");
            firstPwdTxt = binding.passwordView.getPassWord();
            binding.passwordView.clearPassword();
            setConfirmButtonEnabled(false);
            step++;

        } else if (step == 2) {
            confirmPwdTxt = binding.passwordView.getPassWord();
            // A mismatch throws away both entries and starts again from step 1, rather than asking
            // only for the confirmation again.
            if (!firstPwdTxt.equals(confirmPwdTxt)) {
                showToast("支付密码不一致");
                binding.tipText.setText("请设置新的支付密码，用于支付验证");
                binding.passwordView.clearPassword();
                setConfirmButtonEnabled(false);
                step = 1;
            } else {
                //进行设置支付密码接口请求
                String payPwd = CommonUtils.sha256(firstPwdTxt);
                // When the value is 1 (set, for example, by the real-name dialog below), the
                // request is a reset. Any other value, including a missing extra, gives a
                // first-time set. The value is ignored in modify mode.
                int isOfficial = getIntent().getIntExtra("forgetPayPwd", 0);

                if (isModifyMode) {
                    // Passes on the verification result from the event handler along with the new
                    // hash.
                    viewModel.modifyPayPwd(payPwd, payPwdVerifyType, payPwdVerifyValue, CommonUtils.getToken());
                } else {
                    if (isOfficial == 1) {
                        viewModel.resetPayPwd(payPwd, CommonUtils.getToken());
                    } else {
                        viewModel.setPayPwd(payPwd, CommonUtils.getToken());
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_set_pay_pwd, null, false);
        setContentView(binding.getRoot());
    }


    /**
     * Runs on every edit that leaves the grid incomplete. It always disables the button, so
     * confirming with a partial password is never possible.
     */
    @Override
    public void onPasswordIncomplete(String password) {
        if (isModifyMode) {
            // Before verification, any entry shorter than 6 characters hides the button again.
            // This undoes the VISIBLE state only for this phase.
            if (checkLengthEnabled) {// 第一次输入密码，进行长度检测
                int length = password.length();
                if (length < 6) {
                    binding.confirmButton.setVisibility(View.GONE);// 隐藏确认按钮
                }
            }
        }

        setConfirmButtonEnabled(false);
    }


    @Override
    public void onPasswordComplete(String password) {
        // 修改模式下首次输入完成，验证原支付密码的正确性
        if (isModifyMode && checkLengthEnabled) {
            String payPwd = CommonUtils.sha256(password);
            viewModel.verifyPayPwd(payPwd, 0, CommonUtils.getToken());// 调用验证支付密码的接口
        } else {
            setConfirmButtonEnabled(true);
        }

    }

    /**
     * Marked as an EventBus subscriber. It stores the verify type and value first, so they are
     * kept whatever the failType turns out to be.
     */
    @Subscribe
    public void setVerifyPayPwdEvent(PayPwdVerifyEvent event) {
        int statusCode = event.getFailType();
        payPwdVerifyType = event.getPayPwdVerifyType();
        payPwdVerifyValue = event.getPayPwdVerifyValue();

        LogUtils.error("验证支付密码成功后返回的状态-mPayPwdVerifyType=" + payPwdVerifyType + ",mPayPwdVerifyValue=" + payPwdVerifyValue);

        switch (statusCode) {
            // Success: clears the input, shows the button but keeps it disabled, and switches off
            // old-password checking so later entries follow the step 1/step 2 flow.
            case 0:// 原支付密码验证通过，设置新密码
                binding.tipText.setText("设置新的支付密码，用于支付验证");
                binding.passwordView.clearPassword();
                binding.confirmButton.setVisibility(View.VISIBLE);
                setConfirmButtonEnabled(false);
                checkLengthEnabled = false;
                break;
            // A wrong old password leaves the state unchanged, so the user can enter it again and
            // it will be verified again.
            case -1:// 密码错误
                showToast("");
                break;
            case -2:// 需要进行实名认证
                final CustomDialog dialog = new CustomDialog(this);
                dialog.showNoTitleConfirmCancel(this, "", "", "", new CustomDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        binding.passwordView.clearPassword();
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("failType", -2);
                        // Passes failType -2 and forgetPayPwd 1 to the authentication screen.
                        bundle.putInt("forgetPayPwd", 1);
                        ActivityUtils.startActivity(AuthenticationActivity.class, bundle);
                    }
                });
                dialog.show();
                break;
        }

    }



}
