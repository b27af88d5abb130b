/*
 * Drives continued payment of an existing order. requestContinuePay loads the order's balances and
 * already-paid amounts, and showPayInfo fills three deduction inputs from them. A text watcher on
 * each input clamps its value to its own balance and to what the other two leave unpaid, then
 * refreshes the cash-due labels. onPayClick either goes straight to third-party payment when
 * nothing is deducted, or checks the pay password and shows a confirmation dialog whose success
 * callback submits the deductions through PayOrderHelper. Payment status comes back through
 * onStatus, which navigates to a result page.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.callback.OnStatusListener;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityContinuePayBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.ContinuePayBean;
import com.telvavan.ugou.model.ContinuePayData;
import com.telvavan.ugou.model.CreateOrder;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.OrderApi;
import com.telvavan.ugou.ui.fightGroup.activity.MyFightGroupDetailActivity;
import com.telvavan.ugou.ui.order.activity.MyOrderActivity;
import com.telvavan.ugou.ui.payment.activity.OrderSuccessfulActivity;
import com.telvavan.ugou.ui.payment.password.PayPasswordDialog;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.order.PayOrderHelper;
import com.telvavan.ugou.utils.order.PayPasswordChecker;
import com.telvavan.ugou.utils.order.PayRequests;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered as a pay-status listener in the constructor and removed in onActivityDestroy; also
 * acts as the result callback of the password dialog it creates.
 */
public class ContinuePayViewModel extends ListViewModel<BaseEntity> implements OnStatusListener,
        PayPasswordDialog.PayResultCallback {

    /**
     * False while the deductions already cover the whole unpaid amount; setBalanceChecked then
     * stores the choice but leaves the check boxes alone.
     */
    private boolean checkEnabled = true;
    /**
     * Last payment-method choice, kept even while the boxes are locked so updateRemainAmount can
     * reapply it when cash is due again.
     */
    private boolean balanceChecked;
    /**
     * Holds only the latest request; each new call overwrites it, and onActivityDestroy
     * unsubscribes whatever is held at that time.
     */
    private Subscription subscription;
    /**
     * Created in onPayClick after the password check and used in onPayPwdSuccess, so that callback
     * depends on onPayClick having run first.
     */
    private PayPasswordDialog payDialog;
    private ActivityContinuePayBinding binding;

    /**
     * Set by requestContinuePay and reused by onPayPwdSuccess and onStatus.
     */
    private int orderId;
    /**
     * Null until the first successful response; the watchers and onPayClick return early while it
     * is null.
     */
    private ContinuePayData payData;

    /**
     * Chooses the group-detail page over the success page in onStatus and is forwarded to
     * payWithBalance.
     */
    public boolean isPinTuan=false;

    public ContinuePayViewModel(ActivityBaseViewBinding baseViewBinding,ActivityContinuePayBinding viewBinding) {
        super(baseViewBinding);
        this.binding = viewBinding;

        // Each watcher rereads all three inputs, so editing one field clamps it against the
        // current values of the other two.
        binding.vouchersInput.addTextChangedListener(new VoucherTextWatcher());
        binding.canWithdrawalInput.addTextChangedListener(new ComsionTextWatcher());
        binding.ubInput.addTextChangedListener(new UbTextWatcher());

        // Moves the hint into the view tag while focused so the empty field shows nothing, then
        // puts it back on focus loss; the hint must be non-null when the field first gains focus.
        binding.vouchersInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText= (EditText) v;
                if (hasFocus){
                    editText.setTag(editText.getHint().toString());
                    editText.setHint("");
                }else {
                    editText.setHint(editText.getTag().toString());
                }
            }
        });

        // Same hint handling as the voucher input.
        binding.canWithdrawalInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText= (EditText) v;
                if (hasFocus){
                    editText.setTag(editText.getHint().toString());
                    editText.setHint("");
                }else {
                    editText.setHint(editText.getTag().toString());
                }
            }
        });

        // Same hint handling as the voucher input.
        binding.ubInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                EditText editText= (EditText) v;
                if (hasFocus){
                    editText.setTag(editText.getHint().toString());
                    editText.setHint("");
                }else {
                    editText.setHint(editText.getTag().toString());
                }
            }
        });

        // Paired with removePayStatusListener in onActivityDestroy.
        controller.addPayStatusListener(this);
    }

    /**
     * Any errcode other than the string "200" only shows the server's error message, if one is
     * present, and leaves payData as it was.
     */
    void showPayInfo(ContinuePayBean bean) {
        hideLoading();
        if (!bean.getErrcode().equals("200")) {
            if (bean.getData() != null && bean.getData().getErrMsg() != null) {
                ToastUtils.showLongToast(bean.getData().getErrMsg());
            }
        } else {
            // Assigned before the setText calls below, because those calls fire the watchers,
            // which return early without payData.
            payData = bean.getData();
            // A zero or negative balance labels its row as unavailable and disables its input; the
            // same rule follows for comsion and ub.
            if (bean.getData().getVoucher() <= 0) {
                //无可用，禁用输入
                binding.tvVouchers.setText("无可用");
                binding.vouchersInput.setHint("0");
                binding.vouchersInput.setEnabled(false);
            } else {
                binding.tvVouchers.setText("可用余额:" +
                        CommonUtils.formatPrice(bean.getData().getVoucher()) + "元");
            }

            if (bean.getData().getComsion() <= 0) {
                //无可用，禁用输入
                binding.tvWithdrawal.setText("无可用");
                binding.canWithdrawalInput.setHint("0");
                binding.canWithdrawalInput.setEnabled(false);
            } else {
                binding.tvWithdrawal.setText("可用余额:"
                        + CommonUtils.formatPrice(bean.getData().getComsion()) + "元");
            }

            if (bean.getData().getUb() <= 0) {
                //  无可用，禁用输入
                binding.tvUb.setText("无可用");
                binding.ubInput.setHint("0");
                binding.ubInput.setEnabled(false);
            } else {
                binding.tvUb.setText("可用余额:" +
                        CommonUtils.formatPrice(bean.getData().getUb()) + "元");
            }

            //已抵扣代金券
            if (bean.getData().getPayedVoucher() > 0) {
                // Amounts deducted earlier are prefilled; setting the text runs the watchers,
                // which clamp the value and recompute the labels.
                binding.vouchersInput.setText(CommonUtils.formatPrice(bean.getData().getPayedVoucher()));
            }

            //已抵扣可提现
            if (bean.getData().getPayedComsion() > 0) {
                binding.canWithdrawalInput.setText(CommonUtils.formatPrice(bean.getData().getPayedComsion()));
            }

            //已抵扣U币
            if (bean.getData().getPayedUb() > 0) {
                binding.ubInput.setText(CommonUtils.formatPrice(bean.getData().getPayedUb()));
            }
            //已减去账户余额
            binding.lessMoney.setText("需支付现金（已减去账户余额:-￥"
                    + CommonUtils.formatPrice(bean.getData().getPayedVoucher()
                    + bean.getData().getPayedComsion()
                    + bean.getData().getPayedUb()) + "）");



            // Cash due here is amount minus the three payed amounts, e.g. amount 100 with 15
            // deducted gives 85; later edits compute from getNoPayAmount instead.
            String str;
            SpannableStringBuilder builder;

            //订单待支付金额
            str = "需付现金:￥" + CommonUtils.formatPrice(bean.getData().getAmount()
                    - bean.getData().getPayedVoucher()
                    - bean.getData().getPayedComsion()
                    - bean.getData().getPayedUb());
            builder = new SpannableStringBuilder(str);
            // The decimal point and all digits after it are drawn at 12sp, e.g. in ￥85.00 only .00
            // is shrunk; text without a point gets no span.
            if (str.contains("."))
                builder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                        str.indexOf("."), str.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.payMoney.setText(builder);

            //还需支付金额
            str = "您还需支付:￥" + CommonUtils.formatPrice(bean.getData().getNoPayAmount());
            // Same small-decimal styling for the server's unpaid amount.
            builder = new SpannableStringBuilder(str);
            if (str.contains("."))
                builder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                        str.indexOf("."), str.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.orderTotal.setText(builder);


        }


    }

    /**
     * Hides the loading view and logs the failure; the screen keeps whatever it showed last.
     */
    final void handleError(Throwable e) {
        hideLoading();
        e.printStackTrace();
        LogUtils.info("订单继续支付---出错了：" + e.getMessage());
    }

    /**
     * Receives the clamped sum of all three inputs from whichever watcher ran.
     */
    private void updateRemainAmount(double deduction) {
        binding.lessMoney.setText("需支付现金（已减去账户余额:-￥"
                +CommonUtils.formatPrice(deduction)+"）");

        // Rounded to two places so tiny double errors do not decide the branch; e.g. noPayAmount
        // 100 with deduction 100 gives 0 and locks the method boxes.
        double remain=roundTo2(payData.getNoPayAmount()-deduction);
        //判断是否还需支付
        if(remain<=0) {
            // Nothing is left to pay in cash, so both method boxes are cleared and locked, while
            // balanceChecked keeps the user's choice.
            checkEnabled = false;
            binding.weixinCheck.setChecked(false);
            binding.zhifubaoCheck.setChecked(false);
        }else{
            checkEnabled = true;
            // Reapplies the stored choice now that cash is due again.
            setBalanceChecked(balanceChecked);
        }

        // The label is built from the unrounded difference, not from remain.
        String str = "需付现金:￥" + CommonUtils.formatPrice(payData.getNoPayAmount()-deduction);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        if (str.contains("."))
            builder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                    str.indexOf("."), str.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.payMoney.setText(builder);
    }

    /**
     * Rounds half up using the exact binary value of num, e.g. 2.345 is stored slightly below
     * 2.345 and gives 2.34, and a result a few 1e-17 from zero gives 0.0.
     */
    public double roundTo2(double num) {
        BigDecimal bigDecimal = new BigDecimal(num);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Keeps the voucher input to at most two decimals and within both the voucher balance and what
     * comsion and ub leave unpaid.
     */
    private class VoucherTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtils.error("beforeTextChanged-="+s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.error("onTextChanged-="+s.toString());
            // Drops digits past the second decimal, e.g. 12.345 has three digits after the point
            // at index 2 and becomes 12.34; setText reruns the watchers with the shortened text.
            if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                binding.vouchersInput.setText(s);
                binding.vouchersInput.setSelection(s.length());
            }

            // A lone point becomes 0. with the cursor after it.
            if (s.toString().trim().equals(".")) {
                s = "0" + s;
                binding.vouchersInput.setText(s);
                binding.vouchersInput.setSelection(2);
            }

            // A leading zero not followed by a point is reset, e.g. 05 becomes 0, while 0.5 is
            // kept.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    binding.vouchersInput.setText(s.subSequence(0, 1));
                    binding.vouchersInput.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            LogUtils.error("afterTextChanged-="+editable.toString());

            // Commas are removed before parsing, so 1,000.5 reads as 1000.5; an empty field counts
            // as 0.
            String str = binding.vouchersInput.getText().toString().trim().replaceAll(",","");
            double vouchers = TextUtils.isEmpty(str)? 0 : Double.valueOf(str);

            str = binding.canWithdrawalInput.getText().toString().trim().replaceAll(",","");
            double comsion = TextUtils.isEmpty(str)? 0 : Double.valueOf(str);

            str = binding.ubInput.getText().toString().trim().replaceAll(",","");
            double ub = TextUtils.isEmpty(str)?0:Double.valueOf(str);

            // Nothing is clamped or shown until showPayInfo has stored payData.
            if (payData == null) return;
            // The most vouchers may cover: the unpaid amount minus the other two inputs.
            double remain = roundTo2(payData.getNoPayAmount() - comsion - ub);

            // A zero entry skips clamping and goes straight to the total.
            if (vouchers!=0) {
                // Over the voucher balance, the value is capped at the smaller of balance and
                // remain, e.g. noPayAmount 50, comsion 10 and ub 0 give remain 40; balance 30 with
                // 35 typed caps to 30, balance 60 with 70 typed caps to 40.
                if (vouchers > payData.getVoucher()) {
                    if (payData.getVoucher() > remain) {
                        // A remain of 0 is written as 0; otherwise remain is written with
                        // formatDecimal and the cursor is moved to its end.
                        if (remain == 0) {
                            binding.vouchersInput.setText("0");
                            vouchers = remain;
                        } else {
                            binding.vouchersInput
                                    .setText(CommonUtils.formatDecimal(remain));
                            binding.vouchersInput
                                    .setSelection(CommonUtils.formatDecimal(remain)
                                            .length());
                            vouchers = remain;
                        }

                    } else {
                        vouchers =  payData.getVoucher();
                        if (payData.getVoucher() == 0) {
                            binding.vouchersInput.setText("0");
                        } else {
                            binding.vouchersInput
                                    .setText(CommonUtils
                                            .formatDecimal(payData.getVoucher()));

                        }

                    }

                } else {
                    // Within the balance but above what the rest allows, e.g. remain 40 with
                    // balance 60 and 45 typed, the value is capped to 40.
                    if (vouchers > remain) {

                        if (remain == 0) {
                            binding.vouchersInput.setText("0");
                            vouchers = remain;
                        } else {
                            binding.vouchersInput
                                    .setText(CommonUtils.formatDecimal(remain));
                            vouchers = remain;
                        }

                    }

                }
            }

            // Every pass, including those rerun by the setText calls above, ends by refreshing the
            // labels from the clamped total.
            updateRemainAmount(vouchers+comsion+ub);

        }
    }

    /**
     * Applies the voucher watcher's rules to comsion, against its balance and the amount left
     * after vouchers and ub.
     */
    private class ComsionTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtils.error("beforeTextChanged-="+s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.error("onTextChanged-="+s.toString());
            if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                binding.canWithdrawalInput.setText(s);
                binding.canWithdrawalInput.setSelection(s.length());
            }

            if (s.toString().trim().equals(".")) {
                s = "0" + s;
                binding.canWithdrawalInput.setText(s);
                binding.canWithdrawalInput.setSelection(2);
            }

            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    binding.canWithdrawalInput.setText(s.subSequence(0, 1));
                    binding.canWithdrawalInput.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            LogUtils.error("afterTextChanged-="+editable.toString());

            String str = binding.vouchersInput.getText().toString().trim().replaceAll(",","");
            double vouchers = TextUtils.isEmpty(str)? 0 : Double.valueOf(str);

            str = binding.canWithdrawalInput.getText().toString().trim().replaceAll(",","");
            double comsion = TextUtils.isEmpty(str)? 0 : Double.valueOf(str);

            str = binding.ubInput.getText().toString().trim().replaceAll(",","");
            double ub = TextUtils.isEmpty(str)?0:Double.valueOf(str);

            if (payData == null) return;
            // Cap for comsion: unpaid amount minus vouchers and ub.
            double remain = roundTo2(payData.getNoPayAmount() - vouchers - ub);

            if (comsion!=0) {
                // E.g. noPayAmount 50, vouchers 20 and ub 5 give remain 25; balance 10 with 12
                // typed caps to 10, balance 40 with 30 typed caps to 25.
                if (comsion > payData.getComsion()) {
                    if (payData.getComsion() > remain) {
                        if (remain == 0) {
                            binding.canWithdrawalInput.setText("0");
                            comsion=remain;
                        } else {
                            binding.canWithdrawalInput
                                    .setText(CommonUtils.formatDecimal(remain));
                            binding.canWithdrawalInput
                                    .setSelection(CommonUtils.formatDecimal(remain)
                                            .length());
                            comsion=remain;
                        }

                    } else {
                        comsion = payData.getComsion();

                        if (comsion == 0) {
                            binding.canWithdrawalInput.setText("0");
                        } else {
                            binding.canWithdrawalInput
                                    .setText(CommonUtils
                                            .formatDecimal(payData.getComsion()));

                        }

                    }

                } else {
                    if (comsion > remain) {

                        if (remain == 0) {
                            binding.canWithdrawalInput.setText("0");
                            comsion=remain;
                        } else {
                            binding.canWithdrawalInput
                                    .setText(CommonUtils.formatDecimal(remain));
                            comsion=remain;
                        }

                    }

                }
            }

            updateRemainAmount(vouchers+comsion+ub);

        }
    }

    /**
     * Applies the same rules to the ub input.
     */
    class UbTextWatcher implements TextWatcher{
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtils.error("beforeTextChanged-="+s.toString());
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.error("onTextChanged-="+s.toString());
            if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                binding.ubInput.setText(s);
                binding.ubInput.setSelection(s.length());
            }

            if (s.toString().trim().equals(".")) {
                s = "0" + s;
                binding.ubInput.setText(s);
                binding.ubInput.setSelection(2);
            }

            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    binding.ubInput.setText(s.subSequence(0, 1));
                    binding.ubInput.setSelection(1);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            LogUtils.error("afterTextChanged-="+editable.toString());

            String str = binding.vouchersInput.getText().toString().trim().replaceAll(",","");
            double vouchers = TextUtils.isEmpty(str)? 0 : Double.valueOf(str);

            str = binding.canWithdrawalInput.getText().toString().trim().replaceAll(",","");
            double comsion = TextUtils.isEmpty(str)? 0 : Double.valueOf(str);

            str = binding.ubInput.getText().toString().replaceAll(",","");
            double ub = TextUtils.isEmpty(str)?0:Double.valueOf(str);

            if (payData == null) return;
            // Cap for ub: unpaid amount minus comsion and vouchers.
            double remain = roundTo2(payData.getNoPayAmount() - comsion - vouchers);

            if (ub!=0) {
                // E.g. noPayAmount 30, vouchers 10 and comsion 10 give remain 10; a ub balance of
                // 8 with 9 typed caps to 8.
                if (ub > payData.getUb()) {
                    if (payData.getUb() > remain) {
                        if (remain == 0) {
                            binding.ubInput.setText("0");
                            ub=remain;
                        } else {
                            binding.ubInput
                                    .setText(CommonUtils.formatDecimal(remain));
                            binding.ubInput
                                    .setSelection(CommonUtils.formatDecimal(remain)
                                            .length());
                            ub=remain;
                        }

                    } else {
                        ub = payData.getUb();

                        if (ub == 0) {
                            binding.ubInput.setText("0");
                        } else {
                            binding.ubInput
                                    .setText(CommonUtils
                                            .formatDecimal(payData.getUb()));

                        }

                    }

                } else {
                    if (ub > remain) {

                        if (remain == 0) {
                            binding.ubInput.setText("0");
                            ub = remain;
                        } else {
                            binding.ubInput
                                    .setText(CommonUtils.formatDecimal(remain));
                            ub=remain;
                        }

                    }

                }
            }

            updateRemainAmount(vouchers+comsion+ub);
        }
    }

    @Override
    public void onPayPwdFailure(PayPwdBean.PayPwdData bean) {

    }

    /**
     * Runs once the dialog accepts the password.
     */
    @Override
    public void onPayPwdSuccess(PayPwdBean.PayPwdData bean) {
        // onPayStart reloads this order through requestContinuePay with the stored orderId;
        // onWxNotInstalled pops this screen and opens the order list with index 1.
        PayOrderHelper.setCallback(new PayOrderHelper.PayCallback() {
            @Override
            public void onPayStart() {
                requestContinuePay(orderId,CommonUtils.getToken());
            }

            @Override
            public void onWxNotInstalled() {
                ActivityStack.popActivity();
                Bundle bundle = new Bundle();
                bundle.putInt("index",1);
                ActivityUtils.startActivity(MyOrderActivity.class,bundle);
            }
        });

        payDialog.clearPassword();
        payDialog.dismiss();

        LogUtils.error("failType=" + bean.getFailType() + "," +
                "noPayAmount=" + bean.getNoPayAmount() + "," +
                "payComplate=" + bean.isPayComplate());

        String str;
        double vouchers;
        double comsion;
        double ub;

        str = binding.vouchersInput.getText().toString().trim();
        vouchers = CommonUtils.toDouble(str);

        str = binding.canWithdrawalInput.getText().toString().trim();
        comsion = CommonUtils.toDouble(str);

        str = binding.ubInput.getText().toString().trim();
        ub = CommonUtils.toDouble(str);
        payData.getOnid();
        String odno=payData.getOdno();

        // Only the order id and number are filled in, which is enough to name the existing order
        // to payWithBalance.
        CreateOrder.CreateOrderData orderData = new CreateOrder.CreateOrderData();
        orderData.setOdid(orderId);
        orderData.setOdno(odno);

        // The returned subscription is kept so onActivityDestroy can cancel it.
        subscription = PayOrderHelper.payWithBalance(this, comsion, orderData,
                bean.getPayPwdVerifyType(), bean.getPayPwdVerifyValue(),
                ub, vouchers, balanceChecked,isPinTuan,false);

    }

    @Override
    public void onStatus(int state) {
        // State 0 counts as paid; every state, 0 included, ends by finishing ActivityStack's
        // current activity.
        switch (state) {
            case 0:
                // Pops two entries off ActivityStack before opening the result page for orderId.
                ActivityStack.popActivity();
                ActivityStack.popActivity();

                // 跳转到订单结果页面
                Bundle bundle = new Bundle();
                bundle.putInt("odid", orderId);
                if (isPinTuan) {
                    bundle.putBoolean("isFromPay", true);
                    ActivityUtils.startActivity(MyFightGroupDetailActivity.class, bundle);
                } else {
                    ActivityUtils.startActivity(OrderSuccessfulActivity.class, bundle);
                }
                controller.dispatchOrdersChanged();
                break;
        }
        ActivityStack.getCurrentActivity().finish();

    }

    /**
     * true checks weixinCheck and clears zhifubaoCheck, false does the reverse; while checkEnabled
     * is false only the field changes.
     */
    public void setBalanceChecked(boolean checked) {
        balanceChecked = checked;
        if (checkEnabled) {
            binding.weixinCheck.setChecked(checked);
            binding.zhifubaoCheck.setChecked(!checked);
        }
    }

    public void onPayClick(final View v) {
        // Does nothing until payData has loaded; an empty input below counts as 0.
        if (payData == null) return;
        double vouchers, comsion, ub;
        if (!TextUtils.isEmpty(binding.vouchersInput.getText().toString().trim())) {
            vouchers = Double.parseDouble(binding.vouchersInput.getText().toString().trim());
        } else {
            vouchers = 0;
        }
        if (!TextUtils.isEmpty(binding.canWithdrawalInput.getText().toString().trim())) {
            comsion = Double.parseDouble(binding.canWithdrawalInput.getText().toString().trim());
        } else {
            comsion = 0;
        }
        if (!TextUtils.isEmpty(binding.ubInput.getText().toString().trim())) {
            ub = Double.parseDouble(binding.ubInput.getText().toString().trim());
        } else {
            ub = 0;
        }
        final Activity activity = ActivityStack.getCurrentActivity();

        //如果全部都没有使用，第三方支付！
        if ((vouchers == 0 && comsion == 0 && ub == 0)) {
            // With no deduction at all, payment goes to the third-party flow without a password
            // check, passing balanceChecked as the method choice.
            LogUtils.error("跳转到第三方支付!");
            PayRequests.requestPay(this, payData.getOdno(), balanceChecked, null);
            return;
        }

        // Final copies, so the anonymous callback below can capture them.
        final double voucherFinal = vouchers;
        final double comsionFinal = comsion;
        final double ubFinal = ub;

        // 验证支付密码
        subscription = PayPasswordChecker.checkPayPassword(this,
                new PayPasswordChecker.PasswordCallback() {
                    @Override
                    public void onVerified() {
                        // The dialog lists the deductions in voucher, comsion, ub order and
                        // reports the password result to onPayPwdSuccess through this view model.
                        payDialog = new PayPasswordDialog(activity, ContinuePayViewModel.this);
                        List<String> desc = new ArrayList<>();
                        desc.add("-￥" + CommonUtils.formatPrice(voucherFinal));
                        desc.add("-￥" + CommonUtils.formatPrice(comsionFinal));
                        desc.add("-￥" + CommonUtils.formatPrice(ubFinal));
                        payDialog.showPaymentList("订单支付确认", desc, 1);
                        payDialog.setCallback(ContinuePayViewModel.this);
                        payDialog.show();
                    }
                });
    }

    public void requestContinuePay(int orderId,String token){
        // Pulls focus off the inputs first, which also brings back their hints through the focus
        // listeners.
        binding.contentLayout.setFocusable(true);
        binding.contentLayout.setFocusableInTouchMode(true);
        binding.contentLayout.requestFocus();
        // Stored before the call, because onPayPwdSuccess and onStatus reuse it.
        this.orderId=orderId;
        checkNetwork();
        showLoading();
        // Fetched on the io scheduler and observed on the main thread; a successful response
        // reaches showPayInfo through ContinuePayCallback.
        subscription = ApiClient.create(OrderApi.class).continuePay(orderId,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContinuePayCallback.create(this),
                        ErrorAction.create(this));
    }

    @Override
    public void onActivityDestroy() {
        // Undoes the constructor's registration and cancels only the subscription held now.
        controller.removePayStatusListener(this);
        if (subscription!=null){
            subscription.unsubscribe();
        }
    }
}
