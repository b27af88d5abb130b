/*
 * Drives the agent application screen: it collects the chosen level, shipping address and payment
 * method, creates the application on the server, and pays for it either through a WeChat or Alipay
 * order or through a platform payment guarded by the pay password. onNextStepClick is the entry
 * point. Methods 0 and 1 go from applyAgent to handlePayResult and then to the matching order
 * request. Methods 3 and 4 first pass through checkPayPassword, the password dialog and
 * onPayPwdSuccess before applyAgent or payAgentApply. Every request runs on the IO scheduler, is
 * delivered on the main thread, is held in mCompositeSubscription, and its result and error
 * handlers both start with hideLoading. Outcomes of external payments arrive through onStatus,
 * which is registered with the controller in the constructor and removed in onActivityDestroy.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.callback.OnStatusListener;
import com.telvavan.ugou.config.repository.AccountRepository;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.AgentApplyBinding;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.model.AlipayBean;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.model.WXPayBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.retrofit.api.PayApi;
import com.telvavan.ugou.ui.address.activity.AddressManagementActivity;
import com.telvavan.ugou.ui.agent.activity.CheckAgentPrivilegeActivity;
import com.telvavan.ugou.ui.agent.activity.ChoosePayAccountActivity;
import com.telvavan.ugou.ui.payment.activity.AuthenticationActivity;
import com.telvavan.ugou.ui.payment.activity.PayPasswordActivity;
import com.telvavan.ugou.ui.payment.password.PayPasswordDialog;
import com.telvavan.ugou.ui.view.ConfirmDialog;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.order.PayHelper;
import com.telvavan.ugou.utils.order.WxPayHelper;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the status listener for external payments and as the result callback of the pay-password
 * dialog, so both flows report back into this object.
 */
public class AgentApplyViewModel extends ListViewModel<BaseEntity> implements OnStatusListener, PayPasswordDialog.PayResultCallback {
    /**
     * Used by showRetryDialog for the dialog and for finish(); other steps use
     * ActivityStack.getCurrentActivity() instead.
     */
    private Activity mActivity;

    /**
     * 是否申请个人代理商
     */
    public ObservableBoolean isPrimary = new ObservableBoolean();
    /**
     * 是否申请过记录
     */
    public ObservableBoolean hasApplyRecord = new ObservableBoolean();

    /**
     * 手机号
     */
    public ObservableField<String> mobile = new ObservableField<>();
    /**
     * 地址参数
     */
    public ObservableField<AddressDatasBean> address = new ObservableField<>();

    public ObservableBoolean isEnabled = new ObservableBoolean();

    /**
     * Checked by onNextStepClick, which refuses to continue while this is true and no address has
     * been chosen.
     */
    public ObservableBoolean isAddressRequired = new ObservableBoolean();

    public ObservableBoolean isNewUser = new ObservableBoolean();

    /**
     * 申请金额
     */
    public ObservableInt amount = new ObservableInt();

    /**
     * Only the agreement checkbox is read from it, in onNextStepClick.
     */
    private AgentApplyBinding binding;

    /**
     * Created in handlePayPwdCheckResult and used again in onPayPwdSuccess, so the success
     * callback relies on that check having run first.
     */
    private PayPasswordDialog paymentDialog;

    /**
     * Used by the existing-record payment paths, onCancelApplyClick and onStatus.
     */
    public int applyId = 0;//申请记录id

    /**
     * Holds 0 for WeChat, 1 for Alipay, or 3 and 4 for the two platform payments that need the pay
     * password; onActivityResult sets it from the chooser's reply.
     */
    public ObservableInt payWay = new ObservableInt(); //充值方式

    /**
     * Created once and shared by the password check, platform payment and order requests, while
     * BillApi is created again on each call that uses it.
     */
    private PayApi agentApi;


    public AgentApplyViewModel(ActivityBaseViewBinding itemsBinding, AgentApplyBinding binding, Activity activity) {
        super(itemsBinding);

        this.binding = binding;

        this.mActivity = activity;

        agentApi = ApiClient.create(PayApi.class);

        // Assumes the repository already holds user info, since getMobile() is called on its
        // result directly.
        String mobil = ConfigHub.getInstance().getDataRepository().getUserInfo().getMobile();
        LogUtils.error(mobil + "");
        mobile.set(mobil);

        // The registration here must be matched by removePayStatusListener in onActivityDestroy,
        // or the controller keeps calling onStatus on a dead screen.
        controller.addPayStatusListener(this);
    }

    /**
     * 代理商申请的错误码
     */
    final void handleApplyResult(int agentLevel, int applyRecordId, int topUpWay, PayPwdBean payPwdBean) {
        // Handles the platformPayApplyAgent reply. On "200" it shows a toast only for level 1,
        // then calls onApplySuccess. Otherwise, the failType table is used only when errcode is
        // empty; a non-empty errcode shows the server's errMsg instead. An unlisted failType shows
        // nothing. Every failure ends with the retry dialog.
        hideLoading();
        String errcode = payPwdBean.getErrcode();
        // getData() is dereferenced only on the failure path here, so a "200" reply may carry no
        // data.
        PayPwdBean.PayPwdData data = payPwdBean.getData();
        if ("200".equals(errcode)) {
            //申请代理商成功
            if (agentLevel == 1) {
                ToastUtils.showLongToast("恭喜您成为个人代理商!");
            }
            onApplySuccess(applyRecordId, agentLevel, topUpWay);
        } else {
            int failType = data.getFailType();
            String errMsg = data.getErrMsg();
            if (TextUtils.isEmpty(errcode)) {
                switch (failType) {
                    case -4:
                        //"可用余额不足"
                        ToastUtils.showLongToast("可用余额不足");
                        break;
                    case -3:
                        //该代理申请记录不能使用虚拟支付
                        ToastUtils.showLongToast("该代理申请记录不能使用虚拟支付");
                        break;
                    case -2:
                        //您已经是代理商，或当前的代理级别不能申请该等级的代理商
                        ToastUtils.showLongToast("您已经是代理商，或当前的代理级别不能申请该等级的代理商");
                        break;
                    case -1:
                        ToastUtils.showLongToast("");
                        break;
                }
            } else {
                ToastUtils.showShortToast(errMsg);
            }
            showRetryDialog(applyRecordId);
        }
    }

    /**
     * 检查代理申请的错误码
     */
    private void handlePayResult(int topUpWay, int verifyType, String verifyValue, int agentJoinType, PayPwdBean payPwdBean) {
        hideLoading();
        String errcode = payPwdBean.getErrcode();
        PayPwdBean.PayPwdData data = payPwdBean.getData();
        // Read before errcode is checked, so this path requires getData() to be non-null on every
        // reply, failures included.
        int apagid = data.getApagid();
        if ("200".equals(errcode)) {
            //申请代理商成功
            switch (topUpWay) {
                case 0://微信
                    requestWxPay(apagid);
                    break;
                case 1://支付宝
                    requestAlipayPay(apagid);
                    break;
                case 3:
                case 4:
                    payAgentApply(data.getApagid(), verifyType, verifyValue, topUpWay, agentJoinType);
                    break;
            }
        } else {
            int failType = data.getFailType();
            String errMsg = data.getErrMsg();
            if (TextUtils.isEmpty(errcode)) {
                switch (failType) {
                    case -3:
                        //"收获地址错误"
                        ToastUtils.showLongToast("收获地址错误");
                        break;
                    case -2:
                        //"至少需要达到水晶荣衔"
                        ToastUtils.showLongToast("至少需要达到水晶荣衔");
                        break;
                    case -1:
                        // "请绑定手机号"
                        ToastUtils.showLongToast("请绑定手机号");
                        break;
                }
            } else {
                ToastUtils.showShortToast(errMsg);
            }

        }
    }

    /**
     * 取消申请的回调结果
     */
    private void handleCancelResult(int applyRecordId, PayPwdBean payPwdBean) {
        // On "200" it clears hasApplyRecord, tells other listeners through the controller that the
        // record was cancelled, and closes whichever activity is on top of the stack. On failure,
        // a non-empty errcode shows errMsg, while an empty one falls back to the failType switch.
        hideLoading();
        String errcode = payPwdBean.getErrcode();
        if ("200".equals(errcode)) {
            hasApplyRecord.set(false);
            controller.dispatchAgentApplyCancelled(applyRecordId);
            ToastUtils.showLongToast("取消申请成功！");
            ActivityStack.getCurrentActivity().finish();
        } else {
            int failType = payPwdBean.getData().getFailType(); //取消失败原因
            String errMsg = payPwdBean.getData().getErrMsg();

            if (TextUtils.isEmpty(errcode)) {
                switch (failType) {
                    case -1:
                        ToastUtils.showLongToast("");
                        break;
                }
            } else {
                ToastUtils.showShortToast(errMsg);
            }
        }

    }

    /**
     * Lets layouts bind payWay through the chooseTopUpWay attribute. Each method gets its own left
     * icon and the same right arrow. Any value other than 0, 1, 3 or 4 falls back to the icon used
     * for 1.
     */
    @BindingAdapter("chooseTopUpWay")
    public static void bindTopUpWay(TextView textView, int payWay) {
        switch (payWay) {
            case 0: // 微信
                textView.setText("");
                textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_weixin, 0, R.drawable.right_arrows, 0);
                break;

            case 1: // 支付宝
                textView.setText("");
                textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_zhifubao, 0, R.drawable.right_arrows, 0);
                break;

            case 3:
                textView.setText("");
                textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_briberymoney_withdraw, 0, R.drawable.right_arrows, 0);
                break;

            case 4:
                textView.setText("");
                textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_briberymoney_ubi, 0, R.drawable.right_arrows, 0);
                break;
            default:
                textView.setText("");
                textView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_zhifubao, 0, R.drawable.right_arrows, 0);
                break;
        }
    }

    /**
     * 支付宝支付下单结果，打开支付页面
     */
    private void handleAlipayResult(AlipayBean alipayBean) {
        // The returned pay URL is handed straight to PayHelper. The payment outcome is not seen
        // here and comes back later through onStatus.
        hideLoading();
        String payURL = alipayBean.getData().getPayURL();
        LogUtils.error("使用支付宝支付完成代理商申请支付--payURL:" + payURL);
        PayHelper.pay(payURL);
    }

    /**
     * 微信支付下单结果，调起微信支付
     */
    void handleWxPayResult(WXPayBean wxPayBean) {
        // Starts the WeChat client from the current top activity; as with Alipay, the result later
        // reaches onStatus.
        hideLoading();
        LogUtils.error("applyAgentPay---wxPayBean-=" + wxPayBean.toString());
        WxPayHelper.payWithWeChat(ActivityStack.getCurrentActivity(), wxPayBean);
    }

    /**
     * 已设置支付密码则弹出支付密码框，否则提示去设置
     */
    final void handlePayPwdCheckResult(String money, String amount, PayPwdBean payPwdBean) {
        // On "200" it opens the password dialog with this object as callback, which leads on to
        // onPayPwdSuccess. Otherwise it offers a confirm dialog whose right button opens
        // PayPasswordActivity.
        hideLoading();
        PayPwdBean.PayPwdData payPwdData = payPwdBean.getData();
        String errcode = payPwdBean.getErrcode();
        // The errcode is copied into the data object because that object, not the whole bean, is
        // what PayPasswordActivity receives in the bundle.
        payPwdData.setErrcode(errcode);
        if ("200".equals(errcode)) {
            paymentDialog = new PayPasswordDialog(ActivityStack.getCurrentActivity(), this);
            paymentDialog.showPaymentDetail("", money, amount, 7);
            paymentDialog.setCallback(this);
            paymentDialog.show();
        } else {
            final ConfirmDialog dialog = new ConfirmDialog(ActivityStack.getCurrentActivity());
            dialog.showTitleConfirmCancel(ActivityStack.getCurrentActivity(), "",
                    "", "", "",
                    new ConfirmDialog.CancelConfirmListener() {
                        @Override
                        public void onLeftClick() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick() {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("payPwdData", payPwdData);
                            ActivityUtils.startActivity(PayPasswordActivity.class, bundle);
                        }
                    });
            dialog.show();
        }
    }

    /**
     * 检查用户有无设置支付密码
     */
    public void checkPayPassword(String money, String amount) {
        // The loading indicator shown here is hidden by either handlePayPwdCheckResult or
        // onPayPwdCheckError, whichever the subscription reaches.
        checkNetwork();
        showLoading();
        mCompositeSubscription.add(
                agentApi.checkMemberPayPwd(
                        CommonUtils.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                payPwdBean -> handlePayPwdCheckResult(money, amount, payPwdBean),
                                this::onPayPwdCheckError
                        )
        );
    }

    /**
     * Creates the application record on the server. madsid is 0 when no address was chosen.
     * paramType, paramValue and topUpWay are not sent here but are carried through to
     * handlePayResult, so the same password values can be reused by payAgentApply for methods 3
     * and 4.
     */
    public void applyAgent(int agentJoinType, int madsid, int paramType, String paramValue, int topUpWay) {
        LogUtils.error("用户申请的代理商的级别=" + agentJoinType);
        LogUtils.error("" + topUpWay);
        checkNetwork();
        showLoading();
        BillApi mApi = ApiClient.create(BillApi.class);
        mCompositeSubscription.add(mApi.applyAgent(agentJoinType, madsid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payPwdBean -> handlePayResult(topUpWay, paramType, paramValue, agentJoinType, payPwdBean), this::onSubmitError));
    }

    /**
     * Pays an existing record from platform funds with the pay-password verification values. The
     * applyId parameter hides the field of the same name, and agentJoinType is passed to
     * handleApplyResult as the level to store on success.
     */
    public void payAgentApply(int applyId, int paramType, String paramValue, int topUpWay, int agentJoinType) {
        checkNetwork();
        showLoading();
        mCompositeSubscription.add(
                agentApi.platformPayApplyAgent(applyId,
                        paramType,
                        paramValue,
                        topUpWay)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                payPwdBean -> handleApplyResult(agentJoinType, applyId, topUpWay, payPwdBean),
                                this::onBalancePayError));
    }


    /**
     * 微信支付错误回调
     */
    final void onWxPayError(Throwable throwable) {
        // Like the other error handlers below, this only hides the loading indicator and logs the
        // message, and shows the user nothing.
        hideLoading();
        LogUtils.error("使用微信支付完成代理商充值---出错了:" + throwable.getMessage());
    }

    /**
     * 支付宝支付错误回调
     */
    final void onAlipayError(Throwable throwable) {
        hideLoading();
        LogUtils.error("使用支付宝支付完成代理商申请支付---出错了:" + throwable.getMessage());
    }

    /**
     * 使用钱包支付错误
     */
    final void onBalancePayError(Throwable throwable) {
        hideLoading();
        LogUtils.error("使用平台货币支付完成代理商充值---出错了：" + throwable.getMessage());
    }

    /**
     * 检查用户有没有设置支付密码错误
     */
    final void onPayPwdCheckError(Throwable throwable) {
        hideLoading();
        LogUtils.error("检查用户有无设置支付密码---出错了=" + throwable.getMessage());
    }

    /**
     * 取消代理申请错误
     */
    final void onCancelError(Throwable throwable) {
        hideLoading();
        LogUtils.error("取消代理申请---出错了:" + throwable.getMessage());
    }

    /**
     * 提交代理商申请错误
     */
    final void onSubmitError(Throwable throwable) {
        hideLoading();
        LogUtils.error("提交用户的代理商申请---出错了：" + throwable.getMessage());
    }

    /**
     * 取消代理申请
     */
    public void cancelAgentApply(int applyId) {
        checkNetwork();
        showLoading();

        BillApi mApi = ApiClient.create(BillApi.class);
        mCompositeSubscription.add(mApi.cancelAgentApply(applyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payPwdBean -> handleCancelResult(applyId, payPwdBean),
                        this::onCancelError));
    }

    /**
     * Used directly for an existing record from onNextStepClick, and with the new apagid from
     * handlePayResult.
     */
    public void requestWxPay(int applyId) {
        checkNetwork();
        showLoading();
        mCompositeSubscription.add(
                agentApi.weixinApplyAgentPay(applyId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleWxPayResult,
                                this::onWxPayError));
    }

    /**
     * Mirrors requestWxPay for Alipay, with the order result going to handleAlipayResult.
     */
    public void requestAlipayPay(int applyId) {
        checkNetwork();
        showLoading();
        mCompositeSubscription.add(
                agentApi.alipayApplyAgentPay(applyId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleAlipayResult,
                                this::onAlipayError
                        )
        );
    }


    /**
     * 返回代理商申请充值错误结果
     */
    public void showRetryDialog(final int applyRecordId) {
        // The left button treats the failure as final: it dismisses the dialog, broadcasts a
        // failed result for the record, and closes mActivity. The right button starts a phone call
        // and leaves the screen open.
        final ConfirmDialog dialog = new ConfirmDialog(mActivity);
        dialog.showTitleConfirmCancel(mActivity, "",
                "", "", "",
                new ConfirmDialog.CancelConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        dialog.dismiss();
                        controller.dispatchAgentApplyResult(applyRecordId, false);
                        mActivity.finish();
                    }

                    @Override
                    public void onRightClick() {
                        String mPhone = "";
                        CommonUtils.callPhone(mPhone);
                    }
                });
        dialog.show();
    }


    /**
     * 选择支付账户
     */
    public void openPayAccountChooser(View view) {
        // The three extras describe the current choice to ChoosePayAccountActivity; its reply
        // comes back under request code 8000 in onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putInt("chooseTopUpWay", payWay.get());
        bundle.putBoolean("isPrimary", isPrimary.get());
        bundle.putInt("money", amount.get());
        ActivityUtils.startActivityForResult(ChoosePayAccountActivity.class,
                8000, bundle);
    }

    /**
     * 打开身份验证页面
     */
    public void openAuthentication(View v) {
        Bundle bundle = new Bundle();
        // The flag value 1 is passed as an int extra and is not read anywhere else in this class.
        bundle.putInt("isAccountManagementBindingPhone", 1);
        ActivityUtils.startActivity(AuthenticationActivity.class, bundle);
    }

    /**
     * 查看代理商特权
     */
    public void openAgentPrivilege(View v) {
        ActivityUtils.startActivity(CheckAgentPrivilegeActivity.class);
    }

    /**
     * 取消申请
     */
    public void onCancelApplyClick(View v) {
        cancelAgentApply(applyId);
    }

    /**
     * 选择收获地址
     */
    public void openAddressManagement(View view) {
        // Both branches open the same screen with request code 801. They differ only in the madsid
        // extra: 1 when nothing is chosen yet, otherwise the current address's id.
        if (address.get() == null) {
            Bundle bundle = new Bundle();
            bundle.putInt("madsid", 1);
            ActivityUtils.startActivityForResult(AddressManagementActivity.class, 801, bundle);
        } else {
            int madsid = address.get().getMadsid();
            LogUtils.error("调用选择地址页面:" + madsid);
            Bundle bundle = new Bundle();
            bundle.putInt("madsid", madsid);
            ActivityUtils.startActivityForResult(AddressManagementActivity.class,
                    801, bundle);
        }
    }

    /**
     * 拨打电话
     */
    public void onCallPhoneClick(View v) {
        String mPhone = "";
        CommonUtils.callPhone(mPhone);
    }

    public void onApplySuccess(int applyRecordId, int agentLevel, int topUpWay) {
        // The cached user level is updated before the result is broadcast, so listeners that read
        // the user info already see the new level.
        controller.getDataRepository().getUserInfo().setAgentLevel(agentLevel);
        controller.dispatchAgentApplyResult(applyRecordId, true);
        ActivityStack.getCurrentActivity().finish();
        //扣钱
        deductAgentBalance(agentLevel, topUpWay);
    }

    public void deductAgentBalance(int agentLevel, int topUpWay) {
        AccountRepository account = controller.getDataRepository().getAccount();
        // Level 1 maps to 20000 and level 3 to 100000, and any other level leaves 0; a topUpWay
        // other than 3 or 4 changes nothing.
        int amount = 0;
        if (agentLevel == 1) {
            amount = 20000;
        } else if (agentLevel == 3) {
            amount = 100000;
        }
        if (topUpWay == 3) {
            account.setFrozenAmount(account.getTotalAmount() - amount);
        } else if (topUpWay == 4) {
            account.setBalance(account.getFrozenAmount() - amount);
        }
    }

    @Override
    public void onStatus(int payStatus) {
        switch (payStatus) {
            case -2: //申请失败
                showRetryDialog(applyId);
                break;

            case -1: //申请失败
                showRetryDialog(applyId);
                break;

            case 0: //申请成功
                onApplySuccess(applyId, isPrimary.get() ? 1 : 3, 0);
                break;
        }
    }

    /**
     * 点击确认
     */
    public void onNextStepClick(View view) {
        // Order of checks: a required address must be set first, then the agreement checkbox must
        // be ticked, and only then is payWay dispatched.
        LogUtils.error("" + payWay.get());
        if (isAddressRequired.get() && address.get() == null) {
            ToastUtils.showLongToast("代理商收获地址不能为空!");
            return;
        }
        // Converted once here because checkPayPassword takes the amount as a string for the
        // dialog.
        String amount = this.amount.get() + "";
        if (binding.checkboxName.isChecked()) {
            switch (payWay.get()) {
                case 0: // 微信充值
                    if (hasApplyRecord.get()) {
                        // 已经有申请记录的，直接去支付
                        requestWxPay(applyId);
                    } else {
                        if (address.get() != null) {
                            // For a new record, the level is 1 when isPrimary is set and 3
                            // otherwise. madsid is the chosen address id, and paramType is 0
                            // because no password is involved for WeChat.
                            applyAgent(!isPrimary.get() ? 3 : 1, address.get().getMadsid(), 0, "", payWay.get());
                        } else {
                            // Same call without an address, so madsid is 0; this is only reachable
                            // when isAddressRequired is false.
                            applyAgent(isPrimary.get() ? 1 : 3, 0, 0, "", payWay.get());
                        }
                    }
                    break;
                case 1: // 支付宝充值
                    if (hasApplyRecord.get()) {
                        // 已经有申请记录的，直接去支付
                        requestAlipayPay(applyId);
                    } else {
                        if (address.get() != null) {
                            applyAgent(!isPrimary.get() ? 3 : 1, address.get().getMadsid(), 0, "", payWay.get());
                        } else {
                            applyAgent(isPrimary.get() ? 1 : 3, 0, 0, "", payWay.get());
                        }
                    }
                    break;

                // Methods 3 and 4 both need the pay password first. Whether a record already
                // exists is decided later in onPayPwdSuccess, not here.
                case 3:
                    LogUtils.error("弹出支付对话框");
                    checkPayPassword("", amount);
                    break;

                case 4:
                    LogUtils.error("弹出支付对话框");
                    checkPayPassword("", amount);
                    break;
            }
        } else {
            ToastUtils.showLongToast("");
        }
    }


    @Override
    public void onActivityDestroy() {
        // Removing the listener and unsubscribing together stops both controller callbacks and
        // pending network results from reaching this object after the screen is gone.
        controller.removePayStatusListener(this);
        if (mCompositeSubscription != null)
            mCompositeSubscription.unsubscribe();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataBack) {
        super.onActivityResult(requestCode, resultCode, dataBack);
        switch (requestCode) {
            // Reply from openPayAccountChooser. A missing extra resets payWay to 0, and a
            // cancelled result keeps the current method.
            case 8000:
                if (resultCode == Activity.RESULT_OK && dataBack != null) {
                    int chooseTopUpWay = dataBack.getIntExtra("chooseTopUpWay", 0);
                    LogUtils.error("回调了--resultCode----isWenXinChecked-------" + payWay);
                    payWay.set(chooseTopUpWay);
                }
                break;

            // 801 is the code used by openAddressManagement; 800 is handled the same way. The
            // serialized address replaces the current one.
            case 800:
            case 801:
                if (resultCode == Activity.RESULT_OK && dataBack != null) {
                    AddressDatasBean addressDatasBean = (AddressDatasBean) dataBack.getSerializableExtra("addressDatasBean");
                    address.set(addressDatasBean);
                    LogUtils.error("addressDatasBean.toString()" + addressDatasBean.toString());
                }
                break;
        }
    }

    /**
     * 支付密码回调
     */
    @Override
    public void onPayPwdSuccess(PayPwdBean.PayPwdData data) {
        paymentDialog.clearPassword();
        paymentDialog.dismiss();
        int payPwdVerifyType = data.getPayPwdVerifyType();
        String payPwdVerifyValue = data.getPayPwdVerifyValue();

        if (hasApplyRecord.get()) {
            payAgentApply(applyId, payPwdVerifyType, payPwdVerifyValue, payWay.get(), isPrimary.get() ? 1 : 3);
        } else {
            if (address.get() == null) {
                applyAgent(!isPrimary.get() ? 3 : 1, 0, payPwdVerifyType, payPwdVerifyValue, payWay.get());
            } else {
                applyAgent(!isPrimary.get() ? 3 : 1, address.get().getMadsid(), payPwdVerifyType, payPwdVerifyValue, payWay.get());
            }
        }
    }

    @Override
    public void onPayPwdFailure(PayPwdBean.PayPwdData data) {

    }

}
