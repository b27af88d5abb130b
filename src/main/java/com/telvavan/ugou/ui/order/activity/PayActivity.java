/*
 * Runs the payment screen for one order: it loads the order's payable amount and the user's three
 * account balances, lets the user offset part of the cash with those balances, then pays. Data
 * flows from getOrderPayInfo into bindPayInfo, which fills payInfo; the three text watchers then
 * read all three inputs, clamp the edited one against its balance and the remaining amount, and
 * pass the total to updateCashAmount. On submit, any nonzero balance use goes through a password
 * check and PayPasswordDialog before PayOrderHelper pays. Otherwise PayRequests pays directly by
 * WeChat or Alipay. Payment status arrives through onStatus, which routes to a result or
 * order-list screen.
 */
package com.telvavan.ugou.ui.order.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.callback.OnStatusListener;
import com.telvavan.ugou.databinding.ActivityPayBinding;
import com.telvavan.ugou.model.CreateOrder;
import com.telvavan.ugou.model.OrderPayInfoBean;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.fightGroup.activity.MyFightGroupDetailActivity;
import com.telvavan.ugou.ui.payment.activity.OrderSuccessfulActivity;
import com.telvavan.ugou.ui.payment.password.PayPasswordDialog;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.DialogUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.order.PayOrderHelper;
import com.telvavan.ugou.utils.order.PayPasswordChecker;
import com.telvavan.ugou.utils.order.PayRequests;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des:支付页面
 */
public class PayActivity extends BaseActivity implements View.OnClickListener, OnStatusListener, PayPasswordDialog.PayResultCallback {

    /**
     * Retrofit service used only for getOrderPayInfo; created once per activity instance.
     */
    MemberApi payApi = ApiClient.create(MemberApi.class);
    /**
     * Read from the "isPinTuan" extra in initData; selects the success screen and the order-list
     * tab index in onStatus, and is passed to payWithBalance.
     */
    public boolean isPinTuan = false;//是否是拼团订单
    private ActivityPayBinding binding;
    private CreateOrder.CreateOrderData orderData;//订单数据
    /**
     * Cleared by updateCashAmount when the balances cover the whole unpaid amount; while false,
     * setPayMethod records the choice but leaves both check boxes untouched.
     */
    private boolean methodSwitchable=true;//支付方式是否可以切换
    /**
     * Last chosen method, kept even while switching is locked so it can be re-applied when cash is
     * needed again.
     */
    private boolean weixinSelected;//是否为微信支付
    /**
     * Set true in onPayPwdSuccess before the dialog is dismissed, so the dialog's dismiss listener
     * can tell a verified close from a cancel.
     */
    private boolean passwordVerified;
    /**
     * Latest server response; the watchers and updateCashAmount read noPayAmount and the balances
     * from it, so it must be set before any input text changes.
     */
    private OrderPayInfoBean payInfo;
    private String odno;//订单编号
    private Dialog exitDialog;
    private PayPasswordDialog paymentDialog;
    /**
     * Holds whichever payment or password-check request is in flight; replaced on each submit and
     * unsubscribed in onDestroy.
     */
    private Subscription subscription;
    private Subscription payInfoSubscription;
    /**
     * This and the next two amounts are parsed from the inputs on submit and later passed to
     * payWithBalance and shown in the confirmation list.
     */
    private double voucherAmount;//优惠劵
    private double comsionAmount;
    private double ubAmount;

    private LoadingViewModel loadingViewModel;
    public boolean fromThred;

    /**
     * Error path of the pay-info request: hides the spinner and switches the loading view to its
     * no-data retry state.
     */
    final void showError(Throwable e) {
        loadingViewModel.hideLoading();
        e.printStackTrace();
        loadingViewModel.showNoDataRetry();
    }

    /**
     * Success path of getOrderPayInfo. payInfo is assigned first because the setText calls below
     * fire the text watchers, which read it. For each balance of zero or less, the input is
     * disabled with hint "0"; otherwise the available balance is shown. Amounts already paid from
     * a balance are pre-filled into their input.
     */
    void bindPayInfo(OrderPayInfoBean info) {
        loadingViewModel.hideLoading();
        payInfo = info;
        if (info.data.voucher <= 0) {
            binding.vouchersView.setText("无可用");
            binding.vouchersInput.setHint("0");
            binding.vouchersInput.setEnabled(false);
        } else {
            binding.vouchersView.setText("可用余额:" + CommonUtils.formatPrice(info.data.voucher));
        }

        if (info.data.comsion <= 0) {
            binding.withdrawalView.setText("无可用");
            binding.canWithdrawalInput.setHint("0");
            binding.canWithdrawalInput.setEnabled(false);
        } else {
            binding.withdrawalView.setText("可用余额:" + CommonUtils.formatPrice(info.data.comsion));
        }

        if (info.data.ub <= 0) {
            binding.ubView.setText("无可用");
            binding.ubInput.setHint("0");
            binding.ubInput.setEnabled(false);
        } else {
            binding.ubView.setText("可用余额:" + CommonUtils.formatPrice(info.data.ub));
        }

        if (info.data.payedVoucher > 0) {
            binding.vouchersInput.setText(CommonUtils.formatPrice(info.data.payedVoucher));
        }

        if (info.data.payedComsion > 0) {
            binding.canWithdrawalInput.setText(CommonUtils.formatPrice(info.data.payedComsion));
        }

        if (info.data.payedUb > 0) {
            binding.ubInput.setText(CommonUtils.formatPrice(info.data.payedUb));
        }

        // Shows the sum of the three already-paid balance amounts, e.g. 10 + 5 + 0 shows 15.
        binding.lessMoneyView.setText("需支付现金（已减去账户余额:-￥" + CommonUtils.formatPrice(info.data.payedVoucher + info.data.payedComsion + info.data.payedUb) + ")");

        //调整needMoney的value字号
        String needMoney = "需付现金:￥" + CommonUtils.formatPrice(info.data.amount - info.data.payedVoucher - info.data.payedComsion - info.data.payedUb);
        // Cash still due is amount minus the three paid parts; e.g. amount 100, payedVoucher 10,
        // payedComsion 5 gives 85. The span shrinks everything from the first "." to the end to
        // 12sp, so only the decimal part is smaller.
        SpannableStringBuilder needMoneyBuilder = new SpannableStringBuilder(needMoney);
        if (needMoney.contains(".")) {
            AbsoluteSizeSpan scaleSpan = new AbsoluteSizeSpan(UiUtils.sp2px(12));
            needMoneyBuilder.setSpan(scaleSpan, needMoney.indexOf("."), needMoney.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.payMoneyView.setText(needMoneyBuilder);

        //调整orderTotal的value字号
        String orderTotal = "订单总额:￥" + CommonUtils.formatPrice(info.data.amount);
        // Same decimal-part span as above, applied to the full order amount.
        SpannableStringBuilder orderTotalBuilder = new SpannableStringBuilder(orderTotal);
        if (orderTotal.contains(".")) {
            AbsoluteSizeSpan scaleSpan = new AbsoluteSizeSpan(UiUtils.sp2px(12));
            orderTotalBuilder.setSpan(scaleSpan, orderTotal.indexOf("."), orderTotal.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.orderTotalView.setText(orderTotalBuilder);
    }

    /**
     * Wires the two method rows and the submit button to onClick, and attaches one dedicated
     * watcher to each balance input.
     */
    private void initListeners() {
        binding.weixinLayout.setOnClickListener(this);
        binding.zhifubaoLayout.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.vouchersInput.addTextChangedListener(new VoucherTextWatcher());
        binding.canWithdrawalInput.addTextChangedListener(new CommissionTextWatcher());
        binding.ubInput.addTextChangedListener(new UbTextWatcher());
        // While an input has focus its hint is moved into the view tag and cleared; on focus loss
        // the tag is written back as the hint. The same pattern repeats for the other two inputs.
        binding.vouchersInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText = (EditText) v;
                if (hasFocus) {
                    editText.setTag(editText.getHint().toString());
                    editText.setHint("");
                } else {
                    editText.setHint(editText.getTag().toString());
                }
            }
        });
        binding.ubInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText = (EditText) v;
                if (hasFocus) {
                    editText.setTag(editText.getHint().toString());
                    editText.setHint("");
                } else {
                    editText.setHint(editText.getTag().toString());
                }
            }
        });
        binding.canWithdrawalInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText = (EditText) v;
                if (hasFocus) {
                    editText.setTag(editText.getHint().toString());
                    editText.setHint("");
                } else {
                    editText.setHint(editText.getTag().toString());
                }
            }
        });
    }

    /**
     * Takes the total deducted from balances and refreshes both cash lines. When the balances
     * cover noPayAmount fully, e.g. 50 due and 50 deducted, both methods are unchecked and locked;
     * otherwise switching is unlocked and the last choice is re-applied.
     */
    private void updateCashAmount(double couponValue) {
        binding.lessMoneyView.setText("需支付现金（已减去账户余额:-￥" + CommonUtils.formatPrice(couponValue) + "）");
        if (payInfo.data.noPayAmount - couponValue <= 0) {
            methodSwitchable = false;
            binding.weixinCheck.setChecked(false);
            binding.zhifubaoCheck.setChecked(false);
        } else {
            methodSwitchable = true;
            setPayMethod(weixinSelected);
        }
        //调整needMoney的value字号
        String needMoney = "需付现金:￥" + CommonUtils.formatPrice(payInfo.data.noPayAmount - couponValue);
        SpannableStringBuilder needMoneyBuilder = new SpannableStringBuilder(needMoney);
        if (needMoney.contains(".")) {
            AbsoluteSizeSpan scaleSpan = new AbsoluteSizeSpan(UiUtils.sp2px(12));
            needMoneyBuilder.setSpan(scaleSpan, needMoney.indexOf("."), needMoney.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.payMoneyView.setText(needMoneyBuilder);
    }

    /**
     * Moves focus to the content layout so no input keeps focus or a keyboard, then clears the
     * three inputs before the fresh balances arrive. Clearing fires the watchers. Called from
     * initData and again from the PayOrderHelper onPayStart callback.
     */
    private void loadPayInfo() {
        binding.contentLayout.setFocusable(true);
        binding.contentLayout.setFocusableInTouchMode(true);
        binding.contentLayout.requestFocus();
        binding.canWithdrawalInput.getText().clear();
        binding.ubInput.getText().clear();
        binding.vouchersInput.getText().clear();
        loadingViewModel.showLoading();
        // Network call runs on the io scheduler and delivers to bindPayInfo or showError on the
        // main thread; the Subscription is kept so onDestroy can cancel it.
        payInfoSubscription = payApi.getOrderPayInfo(odno, CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindPayInfo, this::showError);
    }

    /**
     * 保留两位小数，四舍五入
     */
    public double roundTwoDecimal(double balance){
        // new BigDecimal(double) keeps the exact binary value, so a double like 2.675, stored
        // slightly below that, rounds down to 2.67 rather than up.
        BigDecimal bigDecimal = new BigDecimal(balance);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Called by PayPasswordDialog when the password is accepted. Installs the payment callbacks,
     * marks the password verified before dismissing so the dismiss listener does not leave the
     * screen, then pays with the balance amounts captured at submit time.
     */
    @Override
    public void onPayPwdSuccess(PayPwdBean.PayPwdData data) {
        PayOrderHelper.setCallback(new PayOrderHelper.PayCallback() {
            @Override
            public void onPayStart() {
                // Reloads balances and resets the inputs once payment starts.
                loadPayInfo();
            }
            @Override
            public void onWxNotInstalled() {
                // If WeChat is not installed, closes every activity and opens the order list on
                // tab 1.
                ActivityStack.finishAll();
                Bundle bundle = new Bundle();
                bundle.putInt("index", 1);
                ActivityUtils.startActivity(MyOrderActivity.class, bundle);
            }
        });
        passwordVerified = true;
        paymentDialog.clearPassword();
        paymentDialog.dismiss();

        int payPwdVerifyType = data.getPayPwdVerifyType();
        String payPwdVerifyValue = data.getPayPwdVerifyValue();
        //如果验证成功，继续支付订单
        subscription = PayOrderHelper.payWithBalance(loadingViewModel, comsionAmount, orderData, payPwdVerifyType, payPwdVerifyValue, ubAmount, voucherAmount, weixinSelected, isPinTuan, fromThred);
    }

    @Override
    public void onPayPwdFailure(PayPwdBean.PayPwdData data) {

    }

    /**
     * Receives payment status from the controller. Code 0 clears the stack and opens either the
     * order-success screen or the group-buy detail screen with the order id; code -2 opens the
     * order list on tab 1, or tab 2 for group-buy orders. Any other code is ignored.
     */
    @Override
    public void onStatus(int code) {
        Bundle bundle = new Bundle();
        switch (code) {
            case 0: //支付成功
                if (!isPinTuan) {
                    ActivityStack.finishAll();
                    bundle.putInt("odid", orderData.getOdid());
                    ActivityUtils.startActivity(OrderSuccessfulActivity.class, bundle);
                } else {//是拼团
                    ActivityStack.finishAll();
                    bundle.putInt("odid", orderData.getOdid());
                    bundle.putBoolean("isFromPay", true);
                    ActivityUtils.startActivity(MyFightGroupDetailActivity.class, bundle);
                }
                break;
            case -2: //支付失败
                ActivityStack.finishAll();
                if (!isPinTuan) {
                    bundle.putInt("index", 1);
                }else{
                    bundle.putInt("index", 2);
                }
                ActivityUtils.startActivity(MyOrderActivity.class, bundle);
                break;
        }
    }

    /**
     * The choice is stored first so it survives a locked state; updateCashAmount calls this again
     * when unlocking.
     */
    public void setPayMethod(boolean weixin) {
        weixinSelected = weixin;
        if (!methodSwitchable) {
            return;
        }
        binding.weixinCheck.setChecked(weixin);
        binding.zhifubaoCheck.setChecked(!weixin);
    }

    /**
     * Sets the title and makes the title's back arrow open the exit confirmation instead of
     * closing the screen.
     */
    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this,"付款");
        getViewBinding().baseTitle.binding.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.show();
            }
        });
    }

    /**
     * Setup order matters: exitDialog must exist before the back key or arrow is used,
     * loadingViewModel before loadPayInfo shows the spinner, and listeners before loadPayInfo so
     * the cleared inputs go through the watchers.
     */
    @Override
    public void initData() {
        isPinTuan = getIntent().getBooleanExtra("isPinTuan", false);
        fromThred = getIntent().getBooleanExtra("isFromThred", false);
        // Confirming exit clears the whole activity stack and opens the order list on tab 1.
        exitDialog = DialogUtils.showConfirmDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.finishAll();
                Bundle bundle = new Bundle();
                bundle.putInt("index", 1);
                ActivityUtils.startActivity(MyOrderActivity.class, bundle);
            }
        });
        loadingViewModel = new LoadingViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };
        odno = getIntent().getStringExtra("odno");
        // Order object passed by the caller; its odid is used in onStatus and the whole object in
        // payWithBalance.
        orderData = (CreateOrder.CreateOrderData) getIntent().getSerializableExtra("order");
        setPayMethod(true);
        initListeners();
        loadPayInfo();
        // Registers for payment status updates; removed again in onDestroy.
        controller.addPayStatusListener(this);
    }

    /**
     * Handles method selection and submit. Submit parses each input after trimming and removing
     * commas, with empty treated as 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_weixin:
                setPayMethod(true);
                break;
            case R.id.rl_zhifubao:
                setPayMethod(false);
                break;
            case R.id.tv_submit:
                String vouchers=binding.vouchersInput.getText().toString().trim().replaceAll(",","");
                if (TextUtils.isEmpty(vouchers)) {
                    voucherAmount = 0;
                } else {
                    voucherAmount = Double.parseDouble(vouchers);
                }
                String commission = binding.canWithdrawalInput.getText().toString().trim().replaceAll(",","");
                if (TextUtils.isEmpty(commission)) {
                    comsionAmount = 0;
                } else {
                    comsionAmount = Double.parseDouble(commission);
                }
                String ubAmountStr=binding.ubInput.getText().toString().trim().replaceAll(",","");
                if (TextUtils.isEmpty(ubAmountStr)) {
                    ubAmount = 0;
                } else {
                    ubAmount = Double.parseDouble(ubAmountStr);
                }

                //使用了账户余额才进行支付密码检测
                if (comsionAmount != 0 || voucherAmount != 0 || ubAmount != 0) {
                    // Any nonzero balance use needs the pay password: after the checker's
                    // onVerified, a confirmation dialog lists the three deductions in voucher,
                    // commission, ub order.
                    subscription = PayPasswordChecker.checkPayPassword(loadingViewModel, new PayPasswordChecker.PasswordCallback() {
                        @Override
                        public void onVerified() {
                            paymentDialog = new PayPasswordDialog(ActivityStack.getCurrentActivity(),loadingViewModel);
                            paymentDialog.setCallback(PayActivity.this);
                            // Closing the dialog without a verified password clears the stack and
                            // sends the user to the order list, so an unconfirmed balance payment
                            // never proceeds.
                            paymentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if(!passwordVerified){
                                        ActivityStack.finishAll();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("index", 1);
                                        ActivityUtils.startActivity(MyOrderActivity.class, bundle);
                                    }
                                }
                            });
                            List<String> list = new ArrayList<>();
                            list.add("-￥"+ CommonUtils.formatPrice(voucherAmount));
                            list.add("-￥"+ CommonUtils.formatPrice(comsionAmount));
                            list.add("-￥"+ CommonUtils.formatPrice(ubAmount));
                            paymentDialog.showPaymentList("订单支付确认", list, 1);
                            paymentDialog.show();
                        }
                    });
                    // Returning here keeps the direct-payment call below from also running.
                    return;
                }

                //直接调用微信或支付宝支付
                subscription = PayRequests.requestPay(loadingViewModel, odno, weixinSelected, null);

                break;
            default:
                break;
        }
    }

    /**
     * Detaches from payment status and cancels any pending pay-info or payment request so no
     * callback touches the destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        controller.removePayStatusListener(this);
        if (payInfoSubscription != null && !payInfoSubscription.isUnsubscribed()) {
            payInfoSubscription.unsubscribe();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Back key shows the exit confirmation; if it is already showing, the key falls through to the
     * default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && !exitDialog.isShowing()){
            exitDialog.show();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Inflates the data-bound layout and makes the base container background transparent so the
     * layout's own background shows.
     */
    @Override
    public void setContentView() {

        binding= DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pay, null, false);
        setContentView(binding.getRoot());
        //设置状态栏颜色
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white),0x33);
        getViewBinding().rlBase.setBackground(getResources().getDrawable(R.color.transparent));

    }

    /**
     * Watches the voucher input. onTextChanged normalises the typed text and afterTextChanged
     * clamps the amount and refreshes the cash totals; every setText here re-enters this watcher.
     */
    private class VoucherTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtils.error("beforeTextChanged-=" + s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.error("onTextChanged-=" + s.toString());
            // Cuts input to two decimals: "12.345" has its dot at index 2 and length 6, so 6 - 1 -
            // 2 = 3 > 2 and it becomes "12.34".
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    binding.vouchersInput.setText(s);
                    binding.vouchersInput.setSelection(s.length());
                }
            }
            // A lone "." becomes "0." with the cursor after the dot.
            if (s.toString().trim().equals(".")) {
                s = "0" + s;
                binding.vouchersInput.setText(s);
                binding.vouchersInput.setSelection(2);
            }
            // A leading zero not followed by a dot collapses to "0": "05" becomes "0", while "0.5"
            // is kept.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                binding.vouchersInput.setText(s.subSequence(0, 1));
                binding.vouchersInput.setSelection(1);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtils.error("afterTextChanged-=" + s.toString());
            // 需要减去的
            double vouchers = 0;
            String vouchersStr=binding.vouchersInput.getText().toString().trim().replaceAll(",","");
            if (!TextUtils.isEmpty(vouchersStr)) {
                vouchers = Double.valueOf(vouchersStr);
            }

            double commission = 0;
            String commissionStr= binding.canWithdrawalInput.getText().toString().trim().replaceAll(",","");
            if (!TextUtils.isEmpty(commissionStr)) {
                commission = Double.valueOf(commissionStr);
            }
            double ubAmount = 0;
            String ubAmountStr=binding.ubInput.getText().toString().trim().replaceAll(",","");
            if (!TextUtils.isEmpty(ubAmountStr)) {
                ubAmount = Double.valueOf(ubAmountStr);
            }

            //最多只允许减这么多
            double limit = roundTwoDecimal(payInfo.data.noPayAmount - commission - ubAmount);
            // Clamps to the smaller of balance and limit: with balance 80 and limit 50, typing 90
            // becomes 50; typing 40 stays; with balance 30, typing 90 becomes 30.
            if (vouchers != 0) {
                if (vouchers > payInfo.data.voucher) {
                    if (payInfo.data.voucher > limit) {
                        // When the other two inputs already cover the whole amount, the field is
                        // set to "0".
                        if (payInfo.data.noPayAmount - commission - ubAmount == 0) {
                            vouchers = limit;
                            binding.vouchersInput.setText("0");
                        } else {
                            vouchers = limit;
                            binding.vouchersInput.setText(CommonUtils.formatDecimal(limit));
                            binding.vouchersInput.setSelection(CommonUtils.formatDecimal(limit).length());
                        }
                    } else {
                        vouchers =  payInfo.data.voucher;
                        if (payInfo.data.voucher == 0) {
                            binding.vouchersInput.setText("0");
                        } else {
                            binding.vouchersInput.setText(CommonUtils.formatDecimal(payInfo.data.voucher));
                        }
                    }
                } else {
                    if (vouchers > limit) {
                        if (payInfo.data.noPayAmount - commission - ubAmount == 0) {
                            vouchers = limit;
                            binding.vouchersInput.setText("0");
                        } else {
                            vouchers = limit;
                            binding.vouchersInput.setText(CommonUtils.formatDecimal(limit));
                        }
                    }
                }
            }
            // 需要减去的现金
            double amount= vouchers + commission + ubAmount;
            updateCashAmount(amount);
        }
    }

    /**
     * Commission counterpart of the voucher watcher, with the same text normalisation and
     * re-entrant setText calls.
     */
    private class CommissionTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtils.error("beforeTextChanged-=" + s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.error("onTextChanged-=" + s.toString());
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    binding.canWithdrawalInput.setText(s);
                    binding.canWithdrawalInput.setSelection(s.length());
                }
            }
            if (s.toString().trim().equals(".")) {
                s = "0" + s;
                binding.canWithdrawalInput.setText(s);
                binding.canWithdrawalInput.setSelection(2);
            }

            if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                binding.canWithdrawalInput.setText(s.subSequence(0, 1));
                binding.canWithdrawalInput.setSelection(1);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtils.error("afterTextChanged-=" + s.toString());
            double vouchers = 0;
            String vouchersStr= binding.vouchersInput.getText().toString().trim().replaceAll(",","");
            if (!TextUtils.isEmpty(vouchersStr)) {
                vouchers = Double.valueOf(vouchersStr);
            }

            double commission = 0;
            String commissionStr= binding.canWithdrawalInput.getText().toString().trim().replaceAll(",","");
            if (!TextUtils.isEmpty(commissionStr)) {
                commission = Double.valueOf(commissionStr);
            }

            double ubAmount = 0;
            String ubAmountStr=binding.ubInput.getText().toString().trim().replaceAll(",","");
            if (!TextUtils.isEmpty(ubAmountStr)) {
                ubAmount = Double.valueOf(ubAmountStr);
            }
            //最多只允许减这么多
            double limit = roundTwoDecimal(payInfo.data.noPayAmount -  vouchers -ubAmount);
            // Clamps to the smaller of the commission balance and the limit; a limit of exactly 0
            // writes "0" into the field.
            if (commission != 0) {//使用金额不为0才判断
                if (commission > payInfo.data.comsion) {
                    if (payInfo.data.comsion > limit) {
                        if (limit == 0) {
                            commission = limit;
                            binding.canWithdrawalInput.setText("0");
                        } else {
                            commission = limit;
                            binding.canWithdrawalInput.setText(CommonUtils.formatDecimal(limit));
                            binding.canWithdrawalInput.setSelection(CommonUtils.formatDecimal(limit).length());
                        }
                    } else {
                        commission = payInfo.data.comsion;
                        if (commission == 0) {
                            binding.canWithdrawalInput.setText("0");
                        } else {
                            binding.canWithdrawalInput.setText(CommonUtils.formatDecimal(payInfo.data.comsion));
                        }
                    }
                } else {
                    if (commission > limit) {
                        if (limit == 0) {
                            commission = limit;
                            binding.canWithdrawalInput.setText("0");
                        } else {
                            commission = limit;
                            binding.canWithdrawalInput.setText(CommonUtils.formatDecimal(limit));
                        }
                    }
                }
            }
            // 需要减去的现金
            double amount = vouchers + commission + ubAmount;
            updateCashAmount(amount);
        }
    }

    /**
     * Ub counterpart of the other two watchers, with the same two-decimal, lone-dot and
     * leading-zero handling.
     */
    private class UbTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtils.error("beforeTextChanged-=" + s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.error("onTextChanged-=" + s.toString());
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    binding.ubInput.setText(s);
                    binding.ubInput.setSelection(s.length());
                }
            }
            if (s.toString().trim().equals(".")) {
                s = "0" + s;
                binding.ubInput.setText(s);
                binding.ubInput.setSelection(2);
            }

            if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                binding.ubInput.setText(s.subSequence(0, 1));
                binding.ubInput.setSelection(1);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtils.error("afterTextChanged-=" + s.toString());
            double vouchers = 0;
            String vouchersStr= binding.vouchersInput.getText().toString().trim().replaceAll(",","");
            if (!TextUtils.isEmpty(vouchersStr)) {
                vouchers = Double.valueOf(vouchersStr);
            }
            double commission = 0;
            String commissionStr= binding.canWithdrawalInput.getText().toString().trim().replaceAll(",","");
            if (!TextUtils.isEmpty(commissionStr)) {
                commission = Double.valueOf(commissionStr);
            }
            double ubAmount = 0;
            String ubAmountStr= binding.ubInput.getText().toString().trim().replaceAll(",","");
            if (!TextUtils.isEmpty(ubAmountStr)) {
                ubAmount = Double.valueOf(ubAmountStr);
            }
            //最多只允许减这么多
            double limit = roundTwoDecimal(payInfo.data.noPayAmount - vouchers - commission);
            // Same clamping as the other watchers: over balance and over limit uses the limit,
            // over balance within limit uses the balance, within balance but over limit uses the
            // limit.
            if (ubAmount != 0) {//使用金额不为0才判断
                if (ubAmount > payInfo.data.ub) {
                    if (payInfo.data.ub > limit) {
                        if (limit == 0) {
                            ubAmount = limit;
                            binding.ubInput.setText("0");
                        } else {
                            ubAmount = limit;
                            binding.ubInput.setText(CommonUtils.formatDecimal(limit));
                            binding.ubInput.setSelection(CommonUtils.formatDecimal(limit).length());
                        }
                    } else {
                        ubAmount = payInfo.data.ub;
                        if (ubAmount == 0) {
                            binding.ubInput.setText("0");
                        } else {
                            binding.ubInput.setText(CommonUtils.formatDecimal(payInfo.data.ub));
                        }
                    }
                } else {
                    if (ubAmount > limit) {
                        if (limit == 0) {
                            ubAmount = limit;
                            binding.ubInput.setText("0");
                        } else {
                            ubAmount = limit;
                            binding.ubInput.setText(CommonUtils.formatDecimal(payInfo.data.noPayAmount - commission - vouchers));
                        }
                    }
                }
            }
            // 需要减去的现金
            double amount = vouchers + commission + ubAmount;
            updateCashAmount(amount);
        }
    }
}
