/*
 * Lets a member request a cash withdrawal: they pick a payout account, type an amount and confirm
 * with a pay password, and the request then goes out through WithdrawFlowViewModel. A TextWatcher
 * tidies what is typed in the amount box and debounces it through a Handler, so calculateTax runs
 * one second after the last edit. The tax and net amounts are filled in later by onTaxBack. The
 * account choice comes back through onActivityResult, and for a bank card the card details arrive
 * in onBankInfoIDData. The commit button checks the amount and the account, then opens the
 * password dialog, whose callback submits the withdrawal with the verification values.
 */
package com.telvavan.ugou.ui.withdraw.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.PersonalWithdrawBinding;
import com.telvavan.ugou.model.BankInfoIDData;
import com.telvavan.ugou.model.CalculationOfTaxData;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.my.activity.MyPaymentAccountActivity;
import com.telvavan.ugou.ui.payment.password.PayPasswordDialog;
import com.telvavan.ugou.ui.withdraw.cash.WithdrawFlowViewModel;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.order.PayPasswordChecker;

import de.greenrobot.event.Subscribe;

import rx.Subscription;

/**
 * 个人提现
 */
public class PersonalWithdrawActivity extends BaseActivity implements PayPasswordDialog.PayResultCallback {
    private PersonalWithdrawBinding withdrawBinding;
    private WithdrawFlowViewModel withdrawPresenter;
    // 提现到的帐户
    private int associateType;
    /**
     * Bank card id from the account picker; it is only checked when associateType is 8, and 0
     * means no card has been chosen.
     */
    private int mbId;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "申请提现");
    }

    @Override
    public void initData() {
        setupListeners();
    }

    /**
     * Refuses when no account has come back yet (associateType 0) or when a bank card was chosen
     * without an id; because && binds tighter than ||, the mbId test applies only to type 8.
     */
    private boolean isAccountSelected() {
        if (0 == associateType || 8 == associateType && 0 == mbId) {
            ToastUtils.showLongToast("请先选择提现到的账户");
            return false;
        }
        return true;
    }

    private void setupListeners() {
        // Opens the account picker with request code 200 and a tag naming this screen; the choice
        // returns in onActivityResult, which does not look at the request code.
        withdrawBinding.selectAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("tag", "PersonalWithdrawActivity");
                ActivityUtils.startActivityForResult(MyPaymentAccountActivity.class, 200, bundle);
            }
        });

        withdrawBinding.moneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence c, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence c, int start, int before, int count) {
                if (c.toString().contains(".")) {
                    // Keeps at most two decimals: for "12.345" the dot is at index 2 and 6-1-2 is
                    // 3, so the text is cut to "12.34" and the cursor moves to its end.
                    if (c.length() - 1 - c.toString().indexOf(".") > 2) {
                        c = c.toString().subSequence(0,
                                c.toString().indexOf(".") + 3);
                        // setText re-enters this watcher, so the corrected text passes through
                        // these checks again.
                        withdrawBinding.moneyInput.setText(c);
                        withdrawBinding.moneyInput.setSelection(c.length());
                    }
                }
                // A lone dot becomes "0." with the cursor placed after it.
                if (c.toString().trim().substring(0).equals(".")) {
                    c = "0" + c;
                    withdrawBinding.moneyInput.setText(c);
                    withdrawBinding.moneyInput.setSelection(2);
                }

                // A leading zero may only be followed by a dot, so typing "05" collapses the text
                // back to "0".
                if (c.toString().startsWith("0")
                        && c.toString().trim().length() > 1) {
                    if (!c.toString().substring(1, 2).equals(".")) {
                        withdrawBinding.moneyInput.setText(c.subSequence(0, 1));
                        withdrawBinding.moneyInput.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //通过handler达到延时执行目的
                handler.removeMessages(1);
                // Dropping the pending message first means a burst of edits yields a single
                // calculateTax, 1000 ms after the last change.
                Message msg = new Message();
                msg.what = 1;
                handler.sendMessageDelayed(msg, 1000);
            }
        });
        withdrawBinding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is kept in a field because the password dialog and submitWithdraw
                // read it later, after the user confirms.
                amount = PersonalWithdrawActivity.this.withdrawBinding.moneyInput.getText().toString();

                if (TextUtils.isEmpty(amount)) {
                    ToastUtils.showLongToast("请输入提现的金额");
                    return;
                }

                Float money = Float.valueOf(amount);
                // The accepted range is 100 to 10000; the upper bound is compared as 10000.01F, so
                // 10000 passes and 99.99 is refused.
                if (money < 100 || money > 10000.01F) {
                    ToastUtils.showLongToast("单次提现,最低金额100元,最高金额10000元.");
                    return;
                }

                // 选择提现到的账户
                if (!isAccountSelected()) {
                    return;
                }

                // The pay password is requested only after the amount and the account pass; the
                // actual submit happens in the dialog callback.
                showPayPwdDialog();
            }
        });
    }

    /**
     * Message 1 is the debounced tax calculation posted by the amount watcher; onDestroy removes
     * it.
     */
    private android.os.Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    calculateTax();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private String amount;

    private void submitWithdraw(int verifyType, String verifyValue) {
        // Re-parses the stored amount and sends the verify type as a string, together with the
        // chosen account type and card id.
        withdrawPresenter.submitCash(associateType, mbId, Float.valueOf(amount), verifyType + "", verifyValue);
    }

    private void calculateTax() {
        //输入完成后后面的两个显示为正在计算
        // 提现金额后面的是： (例如：扣税：正计算中..)
        // (到账金额：正计算中..)

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {
            // 没有焦点视图时忽略
        }
        String monGey = withdrawBinding.moneyInput.getText().toString();
        if (!monGey.trim().equals("") && !monGey.isEmpty()) {
            Float money = Float.valueOf(monGey);
            // An out-of-range amount clears the box; that setText fires the watcher again, so a
            // second calculateTax a second later lands in the empty branch below and shows its
            // toast.
            if (money < 100 || money > 10000.01F) {
                withdrawBinding.deductionText.setText("输入提现金额后计算");
                withdrawBinding.arrivalText.setText("输入提现金额后计算");
                new android.support.v7.app.AlertDialog.Builder(PersonalWithdrawActivity.this).setMessage("单次提现,最低金额100元,最高金额10000元.")
                        .setPositiveButton("我知道了", null).show();
                withdrawBinding.moneyInput.setText("");
            } else {
                //计算方法
                withdrawBinding.deductionText.setText("正在计算中...");
                withdrawBinding.arrivalText.setText("正在计算中...");
                // The placeholders stay until a CalculationOfTaxData event reaches onTaxBack.
                withdrawPresenter.calculateTax(money);
            }
        } else {
            ToastUtils.showLongToast("请输入您要提现的金额");
            withdrawBinding.deductionText.setText("输入提现金额后计算");
            withdrawBinding.arrivalText.setText("输入提现金额后计算");
        }
    }

    private PayPasswordDialog payPwdDialog;
    private Subscription payPwdSubscription;

    private void showPayPwdDialog() {
        // The subscription is kept so onDestroy can cancel the check; the dialog is built only
        // once the checker calls onVerified, with this activity as its result callback.
        payPwdSubscription = PayPasswordChecker.checkPayPassword(withdrawPresenter, new PayPasswordChecker.PasswordCallback() {
            @Override
            public void onVerified() {
                payPwdDialog = new PayPasswordDialog(PersonalWithdrawActivity.this);
                payPwdDialog.showPaymentDetail("申请提现", "提现:", "￥ " + amount, 4);
                payPwdDialog.setCallback(PersonalWithdrawActivity.this);
                payPwdDialog.show();
            }
        });
    }

    @Override
    public void onPayPwdSuccess(PayPwdBean.PayPwdData data) {
        // the dialog reports a verified password here; the verified path is written in onPayPwdFailure
        onPayPwdFailure(data);
    }

    @Override
    public void onPayPwdFailure(PayPwdBean.PayPwdData data) {
        // Both outcomes end up here, since onPayPwdSuccess forwards its data. The dialog is
        // cleared and closed first; errcode "500" then means failure, and any other code is
        // treated as a verified password.
        payPwdDialog.clearPassword();
        payPwdDialog.dismiss();

        if ("500".equals(data.getErrcode())) {
            // 密码验证其他错误
            int typeKey = data.getFailType();
            // Fail types other than -1, -2 and -3 close the dialog without any message.
            switch (typeKey) {
                case -1:
                    ToastUtils.showLongToast("请先设置支付密码");
                    break;
                case -2:
                    ToastUtils.showLongToast("密码输入错误");
                    break;
                case -3:
                    ToastUtils.showLongToast("今日密码输错3次了,请明天再试");
                    break;
            }
            return;
        }


        // 支付的密码验证通过
        int type = data.getPayPwdVerifyType();
        String verifyStr = data.getPayPwdVerifyValue();
        // Only the verify type is logged; the verify value is masked.
        LogUtils.debug("验证字符串是:" + type + "|" + "******");

        // 提交提现操作
        submitWithdraw(type, verifyStr);
    }

    /**
     * associateType: 2 微信, 7 支付宝, 8 银行卡
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data, the previous account choice stays as it was.
        if (null == data) {
            return;
        }

        Bundle bundle = data.getExtras();
        associateType = bundle.getInt("associateType");
        // Type 8 needs the card id and the card details; the reply to loadBankCard is shown by
        // onBankInfoIDData, and for the other types the bank details panel is hidden.
        if (8 == associateType) {
            mbId = bundle.getInt("mbid");
            withdrawPresenter.loadBankCard(mbId);
        } else {
            if (2 == associateType) {
                withdrawBinding.selectAccount.setText("微信");
            } else if (7 == associateType) {
                withdrawBinding.selectAccount.setText("支付宝");
            }
            withdrawBinding.saveAccountContainer.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onBankInfoIDData(BankInfoIDData data) {
        String bankAccountNumber = data.data.memberBankInfoData.bank_account_number;
        // Masks all but the first and last four digits; for example, "6222021234567890" becomes
        // "6222******7890".
        String replaceBankAccountNumber = bankAccountNumber.substring(0, 4) + "******" + bankAccountNumber.substring(bankAccountNumber.length() - 4, bankAccountNumber.length());

        withdrawBinding.selectAccount.setText(data.data.memberBankInfoData.bank_name + "(" + data.data.memberBankInfoData.bank_tail_tag + ")" + "\n" + data.data.memberBankInfoData.bank_account_name);
        withdrawBinding.bankAccountName.setText(data.data.memberBankInfoData.bank_account_name);
        withdrawBinding.bankAccountNumber.setText(replaceBankAccountNumber);
        withdrawBinding.bankName.setText(data.data.memberBankInfoData.bank_name);
        withdrawBinding.locationText.setText(data.data.memberBankInfoData.province_name + " " + data.data.memberBankInfoData.city_name);
        withdrawBinding.bankBranch.setText(data.data.memberBankInfoData.sub_bank_name);
        // The bank details panel is shown only once a card's data has arrived.
        withdrawBinding.saveAccountContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (null != payPwdSubscription) {
            payPwdSubscription.unsubscribe();
        }
        // Removing message 1 stops a debounced calculateTax from running after the views are gone.
        handler.removeMessages(1);
        super.onDestroy();
    }

    @Subscribe
    public void onTaxBack(CalculationOfTaxData data) {
        // Replaces the placeholder text that calculateTax set while the calculation was pending.
        withdrawBinding.deductionText.setText(data.data.tax_total);
        withdrawBinding.arrivalText.setText(data.data.after_tax_money);
    }

    @Override
    public void setContentView() {
        // 填充布局
        withdrawBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_personalwithdraw, null, false);
        setContentView(withdrawBinding.getRoot());

        // 创建
        withdrawPresenter = new WithdrawFlowViewModel(getViewBinding());
        // Binds the view model as the layout's item; the bank panel starts hidden until
        // onBankInfoIDData shows it.
        withdrawBinding.setItem(withdrawPresenter);
        withdrawBinding.saveAccountContainer.setVisibility(View.GONE);
    }

}
