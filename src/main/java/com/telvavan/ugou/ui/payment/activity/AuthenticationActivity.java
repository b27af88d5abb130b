/*
 * Drives the verification-code screen in one of two layouts, chosen by the "failType" extra. With
 * -2 it sends a pay-password code to the stored bound mobile. With -1 it binds or replaces a phone
 * number typed by the user. Whichever layout is inflated supplies confirmButton, resendButton and
 * mEditText, which the text watcher and countdown then use. A successful send arrives as a
 * PayPwdBean through the event subscriber and starts a 60-second resend countdown. The countdown's
 * start time is kept in the session manager, so reopening the screen within a minute resumes the
 * remaining seconds.
 */
package com.telvavan.ugou.ui.payment.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityAuthenticationBinding;
import com.telvavan.ugou.databinding.PhoneNumberBinding;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.PhoneBindViewModel;
import com.telvavan.ugou.viewModel.base.BaseViewModel;

import de.greenrobot.event.Subscribe;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 身份验证界面
 * 验证码页面
 */
public class AuthenticationActivity extends BaseActivity implements PhoneBindViewModel.VerifyResendListener {


    private ActivityAuthenticationBinding binding;
    /**
     * Mobile number read from preferences in pay-password mode and shown as the hint text.
     */
    private String bindingMobile;
    /**
     * The intent flags forgetPayPwd, isBindingPhone and isReplacePhone are 1 when set and 0 when
     * absent. They decide the title and which send call is made.
     */
    private int forgetPayPwd;
    private int isBindingPhone;
    private int isReplacePhone;

    private PhoneBindViewModel viewModel;

    /**
     * Only set in the -1 layout; the resend handler reads the typed phone number from it.
     */
    private PhoneNumberBinding phoneBinding;
    private Button confirmButton;
    private EditText mEditText;


    /**
     * 设置确认按钮的可用性
     *
     * @param enabled boolean true--切换为可用，false--切换为不可用
     */
    private void setConfirmEnabled(boolean enabled) {
        // A disabled button gets the plain fill colour and an enabled one gets the selector
        // drawable, so the look follows the state.
        confirmButton.setEnabled(enabled);
        if (enabled) {
            confirmButton.setBackgroundResource(R.drawable.btn_confirm_selector);
        } else {
            confirmButton.setBackgroundResource(R.color.btn_fill_normal);
        }
    }

    private Button resendButton;
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The confirm button is enabled only when the code field holds at least 6 characters:
            // "12345" leaves it disabled and "123456" enables it.
            if (CommonUtils.isNullOrEmpty(s.toString())) {
                setConfirmEnabled(false);
            } else if (mEditText.getText().toString().length() < 6) {
                setConfirmEnabled(false);
            } else {
                setConfirmEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Layout mode from the intent, -1 by default; the resend click branches on the same value.
     */
    private int failType;
    private Message message;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Tick messages use what = 5, and arg1 carries the seconds left after the background
            // task's decrement.
            switch (msg.what) {
                case 5: {
                    int secondsLeft = msg.arg1;
                    // At zero the scheduler is shut down so no more ticks arrive, and the resend
                    // button is re-enabled with its normal text and background.
                    if (secondsLeft <= 0) {
                        synchronized (scheduler) {
                            scheduler.shutdown();
                            resendButton.setEnabled(true);
                            resendButton.setText(getString(R.string.resend));
                            resendButton.setBackgroundResource(R.drawable.btn_confirm_selector);
                        }
                    } else {
                        // While seconds remain the button stays disabled, shows the count and uses
                        // the divider colour.
                        resendButton.setEnabled(false);
                        resendButton.setText(String.format(getString(R.string.resend_seconds), secondsLeft));
                        resendButton.setBackgroundResource(R.color.divider);
                    }
                }
                break;
            }
            // Calls super.handleMessage after handling the tick; every other message goes straight
            // to it.
            super.handleMessage(msg);
        }
    };

    private void startCountdown() {
        // Resumes the previous countdown if the cached timestamp is under 60 s old. For example,
        // 20,500 ms ago gives 60 - 20 = 40 through integer division, and the first tick shows 39.
        if (System.currentTimeMillis() - controller.getSessionManager().cacheTimestamp < 60000) {
            countdown = 60 - (int) ((System.currentTimeMillis() - controller.getSessionManager().cacheTimestamp) / 1000);
        } else {
            countdown = 60;
            // Otherwise starts a full 60 s window and stamps the session so later screens can
            // resume it.
            controller.getSessionManager().cacheTimestamp = System.currentTimeMillis();
        }
        // A new single-thread scheduler is made on each start, and it fires CountdownTask at once
        // and then once a second.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new CountdownTask(), 0, 1, TimeUnit.SECONDS);
    }

    private ScheduledExecutorService scheduler;


    /**
     * Five. Not read anywhere in this class.
     */
    private final int resendLimit = 5;
    /**
     * Written by startCountdown on the main thread and decremented by CountdownTask on the
     * scheduler thread.
     */
    private int countdown = 60;

    private class CountdownTask implements Runnable {
        @Override
        public void run() {
            // Runs on the scheduler thread and only posts a message, so the button is updated on
            // the thread that owns mHandler.
            message = mHandler.obtainMessage();
            message.what = 5;
            // Pre-decrement, so the first posted value is one less than the starting count.
            message.arg1 = --countdown;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        // Keeps a typed reference to the view model returned to the base class; setContentView and
        // initData then call its PhoneBindViewModel methods.
        viewModel = new PhoneBindViewModel(getViewBinding());
        return viewModel;
    }


    public void showTitle(String title) {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, title);
    }

    @Override
    protected void initViews() {
        forgetPayPwd = getIntent().getIntExtra("forgetPayPwd", 0);
        isBindingPhone = getIntent().getIntExtra("isAccountManagementBindingPhone", 0);
        isReplacePhone = getIntent().getIntExtra("isAccountManagementReplacePhone", 0);


        // The title follows the flags in a fixed order: forget pay password first, then bind, then
        // replace, and "身份验证" when none is set.
        if (forgetPayPwd == 1) {
            showTitle("忘记支付密码");
        } else if (isBindingPhone == 1) {
            showTitle("绑定手机号");
        } else if (isReplacePhone == 1) {
            showTitle("更换手机号");
        } else {
            showTitle("身份验证");
        }
    }

    @Override
    public void initData() {


        // mEditText comes from the layout chosen in setContentView, so that layout must already be
        // inflated when initData runs.
        mEditText.addTextChangedListener(textWatcher);

        viewModel.setVerifyResendListener(this);

    }

    @Override
    public void onVerifyResendClick(View v) {
        LogUtils.error("重新发送点击事件");

        // failType -2 resends the pay-password code, and the forget flag picks which endpoint is
        // used. Any value other than -2 and -1 does nothing.
        switch (failType) {
            case -2:
                //重新发送验证码
                if (forgetPayPwd == 1) {
                    viewModel.sendForgetPayPwdCode(CommonUtils.getToken());
                } else {
                    viewModel.sendSetPayPwdCode(CommonUtils.getToken());
                }

                break;
            case -1:
                //重新发送，绑定或更换手机号页
                String ms = phoneBinding.phoneEdit.getText().toString().trim();

                // Accepts only 11 digits that begin with 1. Anything else shows a toast and sends
                // nothing.
                if (!CommonUtils.containsPattern("^[1]\\d{10}$", ms)) {
                    ToastUtils.showShortToast("输入手机号码不正确");
                    return;
                }
                // Only the replace mode needs the token; binding mode, and the case where neither
                // flag is set, send a bind code for the typed number alone.
                if (isBindingPhone == 1) {
                    viewModel.sendBindPhoneCode(ms);//绑定界面发送验证码
                } else if (isReplacePhone == 1) {
                    viewModel.sendChangePhoneCode(ms, CommonUtils.getToken());//更换手机号码界面发送验证码

                } else {
                    viewModel.sendBindPhoneCode(ms);//绑定界面发送验证码
                }

                break;
        }
    }


    /**
     * 发送验证码回调
     *
     * @param bean PayPwd
     */
    @Subscribe
    public void sendBindPhonenumSmsEvent(PayPwdBean bean) {
        PayPwdBean.PayPwdData data;
        // An errcode of "200" means the code was sent and starts the resend countdown. Otherwise
        // the data's failType is turned into a toast, and a null data object shows nothing.
        if ("200".equals(bean.getErrcode())) {
            LogUtils.error("开始发送验证码");
            startCountdown();
        } else if (bean.getData() != null) {
            data = bean.getData();
            switch (data.getFailType()) {
                case -1:
                    // binding is non-null only in the -2 layout, so a non-null binding gives the
                    // pay-password message for failType -1 and a null one gives the phone message.
                    if (binding != null) {
                        showToast("已经设定过支付密码了");
                    } else {
                        showToast("已绑定过该手机号了");
                    }

                    break;
                case -2:
                    showToast("超出发送限制,请稍后重试");
                    break;
                case -3:
                    showToast("发送间隔过小");
                    break;
                case -4:
                    showToast("这个手机号已经被使用了");
                    break;
            }
        }

    }

    @Override
    public void setContentView() {
        // Read here, before the layout exists, because it decides which layout to inflate; a
        // missing extra gives -1 (phone layout).
        failType = getIntent().getIntExtra("failType", -1);

        switch (failType) {
            case -2:
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_authentication, null, false);
                setContentView(binding.getRoot());
                // Uses the view model from createViewModel, so createViewModel must have run
                // before this method.
                binding.setViewModel(viewModel);
                confirmButton = binding.btnNextStep;
                resendButton = binding.btnResend;
                mEditText = binding.etVerificationCode;
                // In this mode the mobile comes from preferences, not the intent, and the view
                // model shows it as the hint.
                bindingMobile = PreferenceUtil.getString(this, "bindingMobile");
                viewModel.hintText.set(bindingMobile);
                viewModel.setInputBinding(binding);

                // The first code is sent as soon as the layout is built, and the result comes back
                // through sendBindPhonenumSmsEvent.
                if (forgetPayPwd == 1) {
                    viewModel.setForgetPayPwd(forgetPayPwd);
                    viewModel.sendForgetPayPwdCode(CommonUtils.getToken());
                } else {
                    viewModel.sendSetPayPwdCode(CommonUtils.getToken());
                }
                break;
            case -1:
                phoneBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_binding_phone_number, null, false);
                setContentView(phoneBinding.getRoot());
                phoneBinding.setViewModel(viewModel);
                confirmButton = phoneBinding.verifyButton;
                resendButton = phoneBinding.resendButton;
                mEditText = phoneBinding.verificationCodeEdit;
                viewModel.setLayoutBinding(phoneBinding);
                if (isBindingPhone == 1) {
                    phoneBinding.authenticationText.setText("绑定手机号后，下次可用手机号登陆");
                    viewModel.setBindMode(isBindingPhone);//绑定手机号
                } else if (isReplacePhone == 1) {
                    // The current mobile is taken from the "mobile" extra and is only used in the
                    // explanatory text.
                    String mobile = getIntent().getStringExtra("mobile");
                    phoneBinding.authenticationText.setText("您当前绑定的手机号为：" + mobile + "，更换手机号后下次可用新手机号登录");
                    viewModel.setReplacePhone(isReplacePhone);//更换手机号
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // shutdownNow stops further ticks, and removing the handler's pending messages stops
        // queued ticks from touching the buttons after destroy.
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
