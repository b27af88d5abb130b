/*
 * Drives the phone-number registration screen. onSendCodeClick validates the number and
 * sendSmsCode requests an SMS code, whose reply reaches onSendCodeResult on the main thread. A
 * successful send starts a one-second countdown on a single-thread scheduler; each tick is posted
 * to mHandler, which disables the send button and shows the seconds left until zero.
 * onNextStepClick passes the typed code to verifyAndRegister, and a successful check opens
 * SetLoginPasswordActivity with the returned rt and the number. The countdown start is stored in
 * the session manager's cacheTimestamp, so a new send within 60 s resumes the remaining time
 * instead of restarting.
 */
package com.telvavan.ugou.viewModel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.RegisterLayoutBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.UserLoginBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.LoginApi;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.aas.activity.SetLoginPasswordActivity;
import com.telvavan.ugou.ui.base.baseWebView.SimpleWebViewActivity;
import com.telvavan.ugou.ui.view.ConfirmDialog;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 手机号注册
 *
 */
public class RegisterViewModel extends ListViewModel<BaseEntity> implements View.OnClickListener {
    private RegisterLayoutBinding binding;
    /**
     * Created once per view model and reused for both the send and the check requests.
     */
    private LoginApi api = ApiClient.createService(LoginApi.class);
    /**
     * Holds only the latest send-code request, which onActivityDestroy cancels.
     */
    private Subscription subscription;
    /**
     * 倒计时message
     */
    private final int countdownMsgWhat = 5;
    /**
     * Last tick message built by CountdownTask on the scheduler thread; it is only used to send
     * that one tick.
     */
    private Message message;
    /**
     * 倒计时器
     */
    private ScheduledExecutorService scheduler;
    /**
     * 倒计时剩余秒数
     */
    private int remainingSeconds = 60;

    /**
     * Built with the no-argument constructor, so handleMessage runs on the looper of the thread
     * that creates this view model. All button changes happen here rather than on the scheduler
     * thread. The switch uses countdownMsgWhat as a case label, so that field must stay a
     * compile-time constant.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case countdownMsgWhat:
                    final int secondsRemind = msg.arg1;
                    // A tick of zero or less shuts the scheduler down so no further ticks are
                    // scheduled, then restores the enabled orange button. Example: a start of 60
                    // shows 59, 58, ... 1, and the tick carrying 0 ends the countdown.
                    if (secondsRemind <= 0) {
                        //停止定时任务
                        synchronized (scheduler) {
                            scheduler.shutdown();
                            binding.submitButton.setEnabled(true);
                            binding.submitButton.setText(UiUtils.getString(R.string.verification_code));
                            binding.submitButton.setBackgroundResource(R.drawable.order_form_btn_orange);
                        }
                    } else {
                        binding.submitButton.setEnabled(false);
                        binding.submitButton.setText(String.format(UiUtils.getString(R.string.resend_seconds), secondsRemind));
                        binding.submitButton.setBackgroundResource(R.color.divider);
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };

    private ActivityBaseViewBinding mActivityBaseViewBinding;

    /**
     * Registers this view model as the title bar's right-button listener, so that button lands in
     * onClick and opens the login screen.
     */
    public RegisterViewModel(ActivityBaseViewBinding activityBaseViewBinding, RegisterLayoutBinding binding) {
        super(activityBaseViewBinding);
        this.mActivityBaseViewBinding = activityBaseViewBinding;
        this.binding = binding;
        mActivityBaseViewBinding.baseTitle.setOnRightButtonClickListener(this);
    }

    /**
     * Failure path of the code check: it only hides loading and logs, so the user sees no message.
     */
    final void onVerifyCodeError(Throwable e) {
        hideLoading();
        LogUtils.error("\u9a8c\u8bc1\u624b\u673a\u6ce8\u518c\u77ed\u4fe1\u9a8c\u8bc1\u7801---\u51fa\u9519\u4e86\uff1a" + e.getMessage());
    }

    /**
     * Failure path of the send request: it hides loading and logs, and starts no countdown.
     */
    final void onSendCodeError(Throwable e) {
        hideLoading();
        LogUtils.error("\u53d1\u9001\u624b\u673a\u6ce8\u518c\u9a8c\u8bc1\u7801---\u51fa\u9519\u4e86\uff1a" + e.getMessage());
    }

    /**
     * Errcode "200" is compared null-safely, so a missing code counts as failure. On success, the
     * returned rt and the checked number go into a bundle, SetLoginPasswordActivity opens, and the
     * top activity finishes. Otherwise the server's errMsg is shown if present; without it,
     * failType -1 and -2 each give a fixed toast and other values show nothing. Both branches read
     * data without a null check, so the reply must carry it.
     */
    final void onVerifyCodeResult(String mobile, UserLoginBean result) {
        hideLoading();
        String errcode = result.getErrcode();
        UserLoginBean.UserLoginData data = result.getData();
        if ("200".equals(errcode)) {
            //设置密码的需要RT
            Bundle bundle = new Bundle();
            bundle.putString("", data.getRt());
            bundle.putString("mobile", mobile);
            ActivityUtils.startActivity(SetLoginPasswordActivity.class, bundle);
            ActivityStack.getCurrentActivity().finish();
        } else {
            int failType = data.getFailType();
            String errMsg = data.getErrMsg();
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.showLongToast(errMsg);
            } else {
                switch (failType) {
                    case -1:
                        ToastUtils.showLongToast("");
                        break;
                    case -2:
                        ToastUtils.showLongToast("\u9a8c\u8bc1\u7801\u9519\u8bef\u6b21\u6570\u8fc7\u591a,\u8bf7\u91cd\u65b0\u53d1\u9001");
                        break;

                }
            }
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        //已经超过60s，再从60开始计时，反之，继续倒计时
        if (System.currentTimeMillis() - controller.getSessionManager().cacheTimestamp >= (60 * 1000)) {
            // Once 60 s or more have passed since the stored timestamp, restart at 60 and stamp
            // now, so later sends measure from this one.
            remainingSeconds = 60;
            controller.getSessionManager().cacheTimestamp = System.currentTimeMillis();
        } else {
            // Within the minute, resume from what is left. Example: a send stamped 25 s ago gives
            // 60 - 25 = 35, and the first tick shows 34 because CountdownTask decrements before
            // posting.
            remainingSeconds = 60 - (int) ((System.currentTimeMillis() - controller.getSessionManager().cacheTimestamp) / 1000);
        }
        // A new executor is needed each time because mHandler shuts the previous one down at zero.
        // An initial delay of 0 makes the first tick immediate, then one follows every second.
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new CountdownTask(), 0, 1, TimeUnit.SECONDS);
    }

    /**
     * Errcode "200" starts the countdown; otherwise failType picks the feedback. -2 shows a
     * confirm dialog with the server's errMsg, whose left button only dismisses and whose right
     * button also finishes the activity. -3, -4 and -5 show fixed toasts, and any other value
     * shows nothing.
     */
    final void onSendCodeResult(UserLoginBean result) {
        hideLoading();
        String errcode = result.getErrcode();
        UserLoginBean.UserLoginData data = result.getData();
        if ("200".equals(errcode)) {
            //开始倒计时
            startCountdown();
        } else {
            int failType = data.getFailType();
            String errMsg = data.getErrMsg();
            switch (failType) {
                case -2: {
                    // The dialog is bound to whichever activity is on top of ActivityStack, and
                    // that same activity is the one finished by the right button.
                    Activity activity = ActivityStack.getCurrentActivity();
                    ConfirmDialog dialog = new ConfirmDialog(activity);
                    dialog.showNoTitleConfirmCancel(activity, errMsg, "", "", new ConfirmDialog.CancelConfirmListener() {
                        @Override
                        public void onLeftClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            dialog.dismiss();
                            activity.finish();
                        }
                    });
                    dialog.show();

                }
                break;
                case -3:
                    ToastUtils.showLongToast("\u53d1\u9001\u9891\u7387\u592a\u5feb");
                    break;
                case -4:
                    ToastUtils.showLongToast("\u53d1\u9001\u6b21\u6570\u8d85\u8fc7\u9650\u5236");
                    break;
                case -5:
                    ToastUtils.showLongToast("\u624b\u673a\u53f7\u7801\u683c\u5f0f\u4e0d\u6b63\u786e");
                    break;
            }
        }
    }

    /**
     * 验证短信验证码
     *
     * @param smsCode
     * @param mobile
     */
    public void verifyAndRegister(String smsCode, String mobile) {
        // The reply goes to onVerifyCodeResult together with the number captured here, and errors
        // go to onVerifyCodeError. The returned subscription is not kept in the subscription
        // field.
        checkNetwork();
        hideLoading();
        api.checkRegSmsCode(smsCode, mobile).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(MobileResultAction1.create(this, mobile), OwnerVerifyErrorAction1.create(this));
    }

    /**
     * 发送短信验证码
     *
     * @param mobile
     */
    public void sendSmsCode(String mobile) {
        // Loading is shown before the request, and both onSendCodeResult and onSendCodeError hide
        // it again. Network work runs on Schedulers.io() and callbacks run on the Android main
        // thread, so the result handlers can touch views directly.
        checkNetwork();
        showLoading();
        subscription = api.sendRegSmsCode(mobile).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OwnerSuccessAction1.create(this), OwnerErrorAction1.create(this));
    }

    /**
     * 计时器控制器
     */
    private class CountdownTask implements Runnable {
        /**
         * Runs on the scheduler thread. It decrements remainingSeconds and posts the new value as
         * arg1, leaving all view work to mHandler; because it decrements first, a start of 60
         * first shows 59.
         */
        @Override
        public void run() {
            message = mHandler.obtainMessage();
            message.what = countdownMsgWhat;
            message.arg1 = --remainingSeconds;
            mHandler.sendMessage(message);
        }
    }

    /**
     * 给手机发送验证码
     *
     * @param view
     */
    public void onSendCodeClick(View view) {
        // An empty number, or one failing the CommonUtils.containsPattern check, gets a short
        // toast and no request is made. The trimmed number is what gets sent.
        String phone = binding.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }
        if (!CommonUtils.containsPattern("", phone)) {
            ToastUtils.showShortToast("\u8f93\u5165\u624b\u673a\u53f7\u7801\u4e0d\u6b63\u786e");
            return;
        }
        sendSmsCode(phone);
    }


    /**
     * 打开砍价页面
     *
     * @param view
     */
    public void onBargainClick(View view) {
        // The page address is ApiClient.baseUrl plus a fixed path, passed to SimpleWebViewActivity
        // under the pageurl key.
        Bundle bundle = new Bundle();
        bundle.putString("pageurl", ApiClient.baseUrl + "page/otherall/page/my/bargain.html");
        ActivityUtils.startActivity(SimpleWebViewActivity.class, bundle);
    }

    @Override
    public void onActivityDestroy() {
        // Cancels a pending send-code request so its callbacks do not run against a destroyed
        // screen; null means no send was started.
        if (subscription != null)
            subscription.unsubscribe();
    }

    /**
     * 登陆
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Reached from the title bar's right button registered in the constructor. This screen is
        // not finished, so login opens on top of it.
        LogUtils.error("\u8df3\u8f6c\u767b\u5f55\u754c\u9762");
        //跳转登录界面
        ActivityUtils.startActivity(LoginActivity.class);
    }

    /**
     * 完成
     *
     * @param view
     */
    public void onNextStepClick(View view) {
        // Passes the trimmed code and number straight to verifyAndRegister with no empty check
        // here.
        String smsCode = binding.verifyEdit.getText().toString().trim();
        verifyAndRegister(smsCode, binding.phoneEdit.getText().toString().trim());
    }
}
