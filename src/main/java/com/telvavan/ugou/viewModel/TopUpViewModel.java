/*
 * Drives a screen that either withdraws from the member's withdrawable balance to a bound WeChat
 * or Alipay account, or tops up through WeChat, Alipay or the withdrawable balance, as chosen by
 * payMode and topUpWay. onNextStepClick starts both paths. A withdrawal loads the bound accounts,
 * checks that the selected one is bound, verifies the payment password and submits from
 * onPayPwdSuccess. A top-up creates a charge order, then hands its record id to the WeChat or
 * Alipay helper or to the same password dialog. amountText and urecId carry state from the first
 * step to the password callback, and completed results finish the activity and post a
 * MemberAccountEvent.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.callback.OnStatusListener;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ApplyUbChargeBinding;
import com.telvavan.ugou.model.AlipayBean;
import com.telvavan.ugou.model.AssociatesBean;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.BindingAccountBean;
import com.telvavan.ugou.model.BindingAccountData;
import com.telvavan.ugou.model.ChargeBean;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.model.WXPayBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.retrofit.api.PayApi;
import com.telvavan.ugou.ui.agent.activity.ChoosePayAccountActivity;
import com.telvavan.ugou.ui.my.activity.MyPaymentAccountActivity;
import com.telvavan.ugou.ui.payment.password.PayPasswordDialog;
import com.telvavan.ugou.ui.view.ConfirmDialog;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.event.MemberAccountEvent;
import com.telvavan.ugou.utils.order.PayHelper;
import com.telvavan.ugou.utils.order.PayPasswordChecker;
import com.telvavan.ugou.utils.order.WxPayHelper;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered with controller as a pay-status listener from construction until onActivityDestroy,
 * and also serves as the password dialog's result callback for both the withdrawal and balance
 * top-up paths.
 */
public class TopUpViewModel extends ListViewModel<BaseEntity> implements OnStatusListener, PayPasswordDialog.PayResultCallback {

    public ObservableBoolean loading = new ObservableBoolean();
    /**
     * Besides 3 for withdrawal, payMode 5 changes the order type that requestChargeOrder sends.
     */
    public ObservableInt payMode = new ObservableInt();   //3为提现
    private PayApi service = ApiClient.createService(PayApi.class);
    /**
     * Trimmed input saved by onNextStepClick and parsed again in onPayPwdSuccess and the withdraw
     * dialog, so the password callback uses the amount from the last click, not the field's
     * current text.
     */
    private String amountText;
    /**
     * Holds only the most recently started request; earlier ones are overwritten here and not
     * tracked.
     */
    private Subscription subscription;
    private Activity mActivity;
    private ApplyUbChargeBinding binding;
    public ObservableInt topUpWay = new ObservableInt();   //充值方式选择  0微信支付， 1支付宝支付，3可提现余额
    private PayPasswordDialog payDialog;
    /**
     * Set to associate type 2 when the bound-account list has a WeChat entry; alipayBound likewise
     * holds 7. Nothing here resets either to 0, so a value once seen stays for the life of this
     * object.
     */
    public ObservableInt wechatBound = new ObservableInt();
    public ObservableInt alipayBound = new ObservableInt();
    /**
     * Record id parsed from the charge order response; the balance-payment path sends it along
     * with the password result.
     */
    private int urecId;

    public TopUpViewModel(ActivityBaseViewBinding baseBinding, ApplyUbChargeBinding binding, Activity activity) {
        super(baseBinding);
        this.binding = binding;
        controller.addPayStatusListener(this);
        mActivity = activity;
    }

    /**
     * accountType is 2 for WeChat or 7 for Alipay, as chosen in onPayPwdSuccess; the response
     * reaches handleWithdrawResult on the main thread.
     */
    public void requestWithdraw(double appyPrice, int accountType, int payPwdVerifyType, String payPwdVerifyValue, String
            TOKEN) {
        checkNetwork();
        showLoading();
        subscription = service.applyWithdraw(appyPrice, accountType, payPwdVerifyType, payPwdVerifyValue, TOKEN)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleWithdrawResult, this::onWithdrawApplyError);
    }

    /**
     * Creates the charge order; the lambda passes payType, token and amount on so
     * handleChargeResult can continue with the matching payment step.
     */
    public void requestChargeOrder(double amount, int payType, String TOKEN) {
        checkNetwork();
        showLoading();
        // Example: payMode 5 gives order type 2, while payMode 0 or any other value gives 1.
        int type = payMode.get() == 5 ? 2 : 1;
        subscription = service.rechargeUb(type, amount, payType, TOKEN)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> handleChargeResult(payType, TOKEN, amount, entity),
                        this::onSubmitTopUpError);
    }

    /**
     * This subscription is not kept in the field; a successful response's pay URL goes to
     * PayHelper through the static handler.
     */
    public void requestAlipayPay(int urecId) {
        service.alipayRechargeUbPay(urecId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(TopUpViewModel::handleAlipayPay, this::onWeChatTopUpError);

    }

    /**
     * Fetches WeChat payment parameters for the charge record; handleWeChatPay hands the whole
     * response to WxPayHelper with the current activity.
     */
    public void requestWeChatPay(int urecId, String TOKEN) {
        subscription = service.weixinRechargeUbPay(urecId, TOKEN)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleWeChatPay, this::onWeChatPayFailure);
    }

    /**
     * Pays an existing charge record from the withdrawable balance using the verify type and value
     * from the password dialog; handleTopUpResult receives the price to adjust the cached account.
     */
    public void requestTopUpWithPassword(double topUpPrice, int payPwdVerifyType, String payPwdVerifyValue, int urecId) {
        checkNetwork();
        showLoading();
        subscription = service.platformPayRechargeUb(topUpPrice, payPwdVerifyType, payPwdVerifyValue, urecId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> handleTopUpResult(topUpPrice, entity),
                        this::onWithdrawTopUpError);
    }


    /***
     * 获取当前会员的所有第三方绑定账号
     */
    public void requestBindingAccounts() {
        checkNetwork();
        showLoading();
        MemberApi memberApi = ApiClient.createService(MemberApi.class);
        // handleBindingAccounts uses this list to choose between the password dialog and the bind
        // prompt.
        subscription = memberApi.getBindedList()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleBindingAccounts, this::onBindingAccountsError);
    }

    /**
     * The trimmed amount must be numeric: Double.valueOf throws NumberFormatException on other
     * non-empty text, and nothing in this method catches it.
     */
    public void onNextStepClick(View view) {
        amountText = binding.amountInput.getText().toString().trim();
        if (TextUtils.isEmpty(amountText)) {
            ToastUtils.showShortToast("请输入金额！");
        } else {
            // topUpWay 0 gives 1, 1 gives 2, 3 gives 3, and any other value keeps WeChat's 1.
            int payType = 1;   //微信支付
            if (topUpWay.get() != 0) {
                if (topUpWay.get() == 1) {    //支付宝支付
                    payType = 2;
                } else if (topUpWay.get() == 3) {   //可提现余额
                    payType = 3;
                }
            }
            if (payMode.get() == 3) {    //提现

                // Bounds are checked in order: above the cached total amount, then below 100, then
                // above 10000. Example: total 5000 and input 120 pass all three; total 80 and
                // input 90 stop at the first.
                double validPrice = controller.getDataRepository().getAccount().getTotalAmount();
                if (Double.valueOf(amountText) > validPrice) {
                    ToastUtils.showShortToast("充值金额不能大于可体现金额！");
                } else if (Double.valueOf(amountText) < 100) {
                    ToastUtils.showShortToast("最低提现100元！");
                } else if (Double.valueOf(amountText) > 10000) {
                    ToastUtils.showShortToast("最高提现10000元！");
                } else {    //提现申请
                    // A withdrawal is not sent from here. The chain is: bound accounts are loaded,
                    // then the password dialog is shown, and onPayPwdFailure finally calls
                    // requestWithdraw with the verify type and value from the dialog.
                    requestBindingAccounts();
                }
            } else {  //第三方充值
                // Top-up has no amount limits here; payType alone decides what handleChargeResult
                // does next.
                requestChargeOrder(Double.valueOf(amountText), payType, CommonUtils.getToken());
            }

        }
    }

    /***
     * 选择支付账户
     */
    public void onChooseTopUpWayClick(View view) {
        // The chooser receives the current mode and selection and returns its pick under request
        // code 8000, which onActivityResult reads back.
        Bundle bundle = new Bundle();
        bundle.putInt("isWithdrawal", payMode.get());
        bundle.putInt("chooseTopUpWay", topUpWay.get());
        ActivityUtils.startActivityForResult(ChoosePayAccountActivity.class, 8000, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8000:    //回调微信、支付宝支付、可提现账户选择数据
                if (resultCode == Activity.RESULT_OK && null != data) {
                    // A missing extra falls back to 0, which selects WeChat.
                    int chooseTopUpWay = data.getIntExtra("chooseTopUpWay", 0);
                    LogUtils.error("回调了--resultCode----chooseTopUpWay-------" + topUpWay);
                    topUpWay.set(chooseTopUpWay);
                }
                break;
            // Reached after the bind prompt's request; it only logs, and the bound-account list is
            // fetched again on the next onNextStepClick in withdrawal mode.
            case 9000:    //回调微信、支付宝绑定账户数据
                Activity activity = mActivity;
                if (resultCode == Activity.RESULT_OK) {
                    LogUtils.error("操作绑定成功！");
                }
                break;

        }
    }

    @Override
    public void onActivityDestroy() {
        // Removing the listener stops onStatus from finishing the activity later; only the
        // subscription held in the field is cancelled.
        controller.removePayStatusListener(this);
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onStatus(int status) {
        if (mActivity != null) {
            MemberAccountEvent event = new MemberAccountEvent();
            event.position = payMode.get();
            EventBus.getDefault().post(event);
            UgouApplication.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mActivity.finish();
                }
            }, 500);
        }
    }

    @Override
    public void onPayPwdFailure(PayPwdBean.PayPwdData data) {

    }

    /**
     * Both flows are submitted from this callback, because it carries the verify type and value;
     * onPayPwdFailure does nothing. The dialog is cleared and dismissed before the request starts.
     */
    @Override
    public void onPayPwdSuccess(PayPwdBean.PayPwdData data) {
        payDialog.clearPassword();
        payDialog.dismiss();
        int payPwdVerifyType = data.getPayPwdVerifyType();
        String payPwdVerifyValue = data.getPayPwdVerifyValue();
        // accountType uses the same type codes as handleBindingAccounts: 2 for WeChat, 7 for
        // Alipay; any topUpWay other than 1, including 3, sends 2.
        if (payMode.get() == 3) {   //提现
            int accountType = 2;   //微信
            if (topUpWay.get() == 1) {   //支付宝
                accountType = 7;
            }
            requestWithdraw(Double.valueOf(amountText), accountType, payPwdVerifyType, payPwdVerifyValue, CommonUtils
                    .getToken());
        } else {
            // urecId must come from an earlier handleChargeResult; in top-up mode only topUpWay 3
            // leads to this dialog, so this branch pays from the withdrawable balance.
            requestTopUpWithPassword(Double.valueOf(amountText), payPwdVerifyType, payPwdVerifyValue, urecId);
        }
    }

    /**
     * Called only when the selected account is bound; the dialog is built inside onVerified, after
     * PayPasswordChecker's check passes, and reports back to onPayPwdSuccess.
     */
    public void showApplyWithdrawDialog() {
        // 验证支付密码
        subscription = PayPasswordChecker.checkPayPassword(TopUpViewModel.this, new PayPasswordChecker
                .PasswordCallback() {
            @Override
            public void onVerified() {
                payDialog = new PayPasswordDialog(ActivityStack.getCurrentActivity(), TopUpViewModel.this);
                payDialog.showPaymentDetail("申请提现", "提现:", "￥ " + CommonUtils.formatDecimal(amountText),
                        4);
                payDialog.setCallback(TopUpViewModel.this);
                payDialog.show();
            }
        });

    }

    /**
     * Shown when the selected account is unbound or no accounts exist; the message names Alipay
     * for topUpWay 1 and WeChat otherwise, including topUpWay 3.
     */
    public void showBindAccountDialog() {
        ConfirmDialog cd = new ConfirmDialog(ActivityStack.getCurrentActivity());
        cd.showTitleConfirmCancel(ActivityStack.getCurrentActivity(), "帐号未绑定",
                topUpWay.get() == 1 ? "还没有绑定支付宝" : "还没有绑定微信支付", "取消", "去绑定", new ConfirmDialog
                        .CancelConfirmListener() {

                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRightClick() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("isApplyWithdrawal", 1);
                        // The account screen's result comes back under request code 9000 in
                        // onActivityResult.
                        ActivityUtils.startActivityForResult(MyPaymentAccountActivity.class, 9000, bundle);
                    }
                });
        cd.show();
    }

    /**
     * On errcode 200 the cached frozen amount becomes total minus price, e.g. total 500 and price
     * 120 set it to 380, then the activity finishes and the event carries payMode as position. Any
     * other errcode only shows a failure toast.
     */
    final void handleTopUpResult(double topUpPrice, PayPwdBean entity) {
        hideLoading();
        String errcode = entity.getErrcode();
        entity.getData();
        if ("200".equals(errcode)) {
            ToastUtils.showLongToast("充值成功");
            double balance = controller.getDataRepository().getAccount().getTotalAmount();
            controller.getDataRepository().getAccount().setFrozenAmount(balance - topUpPrice);
            mActivity.finish();
            MemberAccountEvent event = new MemberAccountEvent();
            event.position = payMode.get();
            EventBus.getDefault().post(event);
        } else {
            ToastUtils.showLongToast("充值失败");
        }
    }

    final void onWithdrawTopUpError(Throwable throwable) {
        hideLoading();
        LogUtils.error("使用可提现账户完成U币充值---出错了:" + throwable.getMessage());
    }

    final void onBindingAccountsError(Throwable throwable) {
        hideLoading();
        LogUtils.error("获取当前会员的所有第三方绑定账号---出错了：" + throwable.getMessage());
    }

    /**
     * Success posts an event whose position is left at its default. On failure a non-empty server
     * message wins; otherwise fail types -3, -2 and -1 map to toasts, and any other type shows
     * nothing.
     */
    final void handleWithdrawResult(PayPwdBean entity) {
        hideLoading();
        String errcode = entity.getErrcode();
        if ("200".equals(errcode)) {
            ToastUtils.showShortToast("提现成功");
            mActivity.finish();
            MemberAccountEvent event = new MemberAccountEvent();
            EventBus.getDefault().post(event);
        } else {
            PayPwdBean.PayPwdData payPwdData = entity.getData();
            String errorMsg = payPwdData.getErrMsg();
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.showLongToast(errorMsg);
            } else {
                switch (payPwdData.getFailType()) {
                    case -3:
                        ToastUtils.showShortToast("一天只能提现一次");
                        break;
                    case -2:
                        ToastUtils.showShortToast("提现金额错误");
                        break;
                    case -1:
                        ToastUtils.showShortToast("支付密码验证失败");
                        break;
                }
            }
        }
    }

    final void onWithdrawApplyError(Throwable throwable) {
        hideLoading();
        LogUtils.error("申请提现---出错了：" + throwable.getMessage());
    }

    /**
     * Static, so it touches no instance state and does not hide the loading indicator.
     */
    private static void handleAlipayPay(AlipayBean entity) {
        String payURL = entity.getData().getPayURL();
        LogUtils.error("使用支付宝支付完成U币充值--payURL:" + payURL);
        PayHelper.pay(payURL);
    }

    final void onWeChatPayFailure(Throwable throwable) {
        hideLoading();
        LogUtils.error("使用微信完成U币充值的支付---出错了：" + throwable.getMessage());
    }

    /**
     * Used as the error handler of requestAlipayPay.
     */
    final void onWeChatTopUpError(Throwable throwable) {
        hideLoading();
        LogUtils.error("使用微信完成U币充值的支付---出错了：" + throwable.getMessage());
    }

    final void onSubmitTopUpError(Throwable throwable) {
        hideLoading();
        LogUtils.error("提交U币充值申请---出错了：" + throwable.getMessage());
    }

    /**
     * Types 1 and 2 start the external payment at once. Type 3 instead verifies the password and
     * opens the dialog, whose success callback calls requestTopUpWithPassword with the urecId
     * stored here.
     */
    private void handleChargeResult(int payType, String TOKEN, double amount, ChargeBean entity) {
        urecId = Integer.parseInt(entity.getData().getUrecid());
        if (payType == 1) {
            LogUtils.error("微信支付");
            requestWeChatPay(urecId, TOKEN);
        } else if (payType == 2) {
            LogUtils.error("支付宝支付");
            requestAlipayPay(urecId);
        } else if (payType == 3) {
            LogUtils.error("可提现支付");
            // 验证支付密码
            subscription = PayPasswordChecker.checkPayPassword(TopUpViewModel.this, new PayPasswordChecker
                    .PasswordCallback() {
                @Override
                public void onVerified() {
                    payDialog = new PayPasswordDialog(ActivityStack.getCurrentActivity(), TopUpViewModel
                            .this);
                    payDialog.showPaymentDetail("U币充值", "充值金额:", "￥ " + CommonUtils.formatDecimal(amount),
                            6);
                    payDialog.setCallback(TopUpViewModel.this);
                    payDialog.show();
                }
            });
        }
    }

    private void handleWeChatPay(WXPayBean entity) {
        hideLoading();
        LogUtils.error("errcode-=" + entity.getErrcode());
        WxPayHelper.payWithWeChat(ActivityStack.getCurrentActivity(), entity);
    }

    /**
     * Walks the first count entries of the associates list, so the list must hold at least count
     * items. Example: entries of types 2 and 7 with topUpWay 1 open the password dialog; only type
     * 2 with topUpWay 1 opens the bind prompt, as does topUpWay 3 in every case.
     */
    private void handleBindingAccounts(BindingAccountBean entity) {
        hideLoading();
        BindingAccountData associateData = entity.getData();
        int count = associateData.getCount();
        if (count > 0) {
            List<AssociatesBean> associates = associateData.getAssociates();
            for (int i = 0; i < count; i++) {
                AssociatesBean associatesBean = associates.get(i);
                int associateType = associatesBean.getType();
                if (associateType == 2) {
                    wechatBound.set(associateType);
                } else if (associateType == 7) {
                    alipayBound.set(associateType);
                }
            }
            if ((topUpWay.get() == 0 && wechatBound.get() == 2) ||
                    (topUpWay.get() == 1 && alipayBound.get() == 7)) {    //已绑定所选的第三方账号
                showApplyWithdrawDialog();
            } else {  //对应的第三方未绑定账号
                showBindAccountDialog();
            }
        } else {
            showBindAccountDialog();
        }
    }

}
