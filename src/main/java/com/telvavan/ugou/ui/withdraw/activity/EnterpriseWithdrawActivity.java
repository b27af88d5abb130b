/*
 * Runs an enterprise withdrawal form. Edits to the amount are trimmed to a valid decimal form and,
 * one second after typing stops, checked against the 100 to 10000 range. The commit button runs
 * validateInput, and when that passes, confirmWithdraw hands the view model to PayPasswordChecker
 * and opens a PayPasswordDialog only once the checker reports onVerified; the dialog answers
 * through the PayResultCallback methods. The amount field, the view model and the dialog are
 * shared across these steps, and validateInput must run before the dialog so that amount holds the
 * value shown and submitted.
 */
package com.telvavan.ugou.ui.withdraw.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityEnterprisewithdrawBinding;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.payment.password.PayPasswordDialog;
import com.telvavan.ugou.ui.withdraw.cash.WithdrawViewModel;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.order.PayPasswordChecker;

import rx.Subscription;

/**
 * Enterprise withdrawal form that takes the amount, invoice shipping details and invoice totals.
 * The request is submitted from onPayPwdFailure when errcode is not "500"; onPayPwdSuccess passes
 * the verified result on to it.
 */
public class EnterpriseWithdrawActivity extends BaseActivity implements PayPasswordDialog.PayResultCallback {
    private ActivityEnterprisewithdrawBinding binding;
    private WithdrawViewModel viewModel;
    /**
     * Created anew on each verified commit and read by both result callbacks, which clear and
     * dismiss it.
     */
    private PayPasswordDialog paymentDialog;

    /**
     * The withdrawal amount last parsed by validateInput, shown in the password dialog and sent
     * with the application. It stays null until a non-empty amount has been parsed.
     */
    private Float amount;
    /**
     * Holds the PayPasswordChecker subscription so that onDestroy can unsubscribe it.
     */
    private Subscription subscription;

    /**
     * 点击提交的时候,先做检查,点击确认的时候,再请求接口判断密码是否输入正确
     */
    private boolean validateInput() {
        String money = binding.inputMoney.getText().toString();

        if (money.trim().equals("") || money.isEmpty()) {
            ToastUtils.showLongToast("请填写提现的金额");
            return false;
        }

        // Stored in the field, not in a local, because confirmWithdraw and onPayPwdFailure read it
        // later.
        amount = Float.valueOf(money);
        // Accepts values from 100 up to 10000.01: 99.99 and 10000.5 are rejected, while 100 and
        // 10000 pass.
        if (amount < 100 || amount > 10000.01f) {
            new android.support.v7.app.AlertDialog.Builder(EnterpriseWithdrawActivity.this)
                    .setMessage("单次提现,最低金额100元,最高金额10000元.")
                    .setPositiveButton("我知道了", null)
                    .show();

            return false;
        }

        // A null shipName means no courier has been chosen yet.
        if (viewModel.shipName.get() == null) {
            ToastUtils.showLongToast("请先选择寄送发票快递的公司");
            return false;
        }

        if ("".equals(binding.expressNumberInput.getText().toString().trim())) {
            ToastUtils.showLongToast("未填写寄送发票信息");
            return false;
        }

        // When the view model's own check fails, this method returns false without showing a toast
        // of its own.
        if (!viewModel.checkInputValid()) {
            return false;
        }

        if ("".equals(binding.invoiceTotal.getText().toString().trim())) {
            ToastUtils.showLongToast("请输入发票总计金额");
            return false;
        }
        // error is the entered invoice total minus the sum from the view model. A total that differs
        // from that sum by more than 0.001 in either direction is rejected: 500 against 480 gives an
        // error of 20 and is rejected.
        Float invoiceAmount = Float.valueOf(binding.invoiceTotal.getText().toString().trim());
        // This local shadows the field, so the later comparison uses this.amount to reach the
        // withdrawal amount.
        Float amount = viewModel.getAmount();
        float error = invoiceAmount - amount;
        if (Math.abs(error) > 0.001f) {
            ToastUtils.showLongToast("填写的发票总额和上传的发票金额不相等");
            return false;
        }

        // The invoice total must cover the withdrawal: invoices totalling 500 allow a withdrawal
        // of 500 or less, and a 600 withdrawal is rejected.
        if (invoiceAmount < this.amount) {
            ToastUtils.showLongToast("发票的总额小于提现金额,请重新填写");
            return false;
        }

        int invalidId = viewModel.findIndexWithoutImage();
        LogUtils.debug("未准备好的发票ID是:" + invalidId);
        // A negative index means every invoice has its attachment; index 0 is shown to the user as
        // invoice 1.
        if (invalidId >= 0) {
            ToastUtils.showLongToast("发票" + (invalidId + 1) + "的附件未上传,请继续上传");
            return false;
        }

        return true;
    }

    /**
     * 停止输入一秒后收起键盘,并检查输入的金额是否在允许范围内
     */
     private void checkAmountRange() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            // getCurrentFocus returns null when no view has focus; the resulting
            // NullPointerException is swallowed so the range check still runs.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException e) {}
        String money = binding.inputMoney.getText().toString();
        // An empty field leaves nothing to check, and this test also ends the extra run caused by
        // clearing the field below.
        if (money.trim().equals("") || money.isEmpty()) {
            return;
        }

        Float input = Float.valueOf(money);
        if (input < 100 || input > 10000.01f) {
            new android.support.v7.app.AlertDialog.Builder(EnterpriseWithdrawActivity.this)
                    .setMessage("单次提现,最低金额100元,最高金额10000元.")
                    .setPositiveButton("我知道了", null)
                    .show();

            // Clearing the text fires the watcher again, which schedules another check that stops
            // at the empty-field test.
            binding.inputMoney.setText("");
        }
    }

    private void confirmWithdraw() {
        // The dialog is built only after the checker calls onVerified.
        subscription = PayPasswordChecker.checkPayPassword(viewModel, new PayPasswordChecker.PasswordCallback() {
            @Override
            public void onVerified() {
                paymentDialog = new PayPasswordDialog(EnterpriseWithdrawActivity.this);
                // Shows the field amount as parsed by validateInput, so 150.5 is displayed as ￥
                // 150.5.
                paymentDialog.showPaymentDetail("申请提现", "提现:", "￥ " + String.valueOf(amount), 4);
                paymentDialog.setCallback(EnterpriseWithdrawActivity.this);
                paymentDialog.show();
            }
        });
    }

    private void bindListeners() {
        binding.inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //控制小数位数不能大于2位
                if (s.toString().contains(".")) {
                    // The digits after the point are the length minus one minus the point's index:
                    // for 12.345 that is 6-1-2=3, so the text is cut to 12.34 with the cursor at
                    // its end, and setText runs this watcher again on the shorter text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        binding.inputMoney.setText(s);
                        binding.inputMoney.setSelection(s.length());
                    }
                }

                // A lone point becomes 0. with the cursor after the point; the next check sees 0.
                // and leaves it alone.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.inputMoney.setText(s);
                    binding.inputMoney.setSelection(2);
                }

                // A leading zero may only be followed by a point: 05 is cut back to 0, while 0.5
                // is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.inputMoney.setText(s.subSequence(0, 1));
                        binding.inputMoney.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending check and schedules a new one, so checkAmountRange
                // runs only after the text has been unchanged for 1000 ms.
                handler.removeMessages(1);
                Message message = new Message();
                message.what = 1;
                handler.sendMessageDelayed(message, 1000);
            }

        });

        binding.commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (validateInput()) {
                    confirmWithdraw();
                }
            }
        });
    }

    /**
     * Message 1 is the delayed range check; onDestroy removes any such message that is still
     * pending.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    checkAmountRange();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onPayPwdSuccess(PayPwdBean.PayPwdData bean) {
        // the dialog reports a verified password here; the verified path is written in onPayPwdFailure
        onPayPwdFailure(bean);
    }

    @Override
    public void onPayPwdFailure(PayPwdBean.PayPwdData data) {
        // The dialog is cleared and closed on both outcomes, before the branch below.
        paymentDialog.clearPassword();
        paymentDialog.dismiss();
        // Errcode 500 carries a failure type: -1, -2 and -3 each show a toast, and any other type
        // only closes the dialog.
        if ("500".equals(data.getErrcode())) {
            switch (data.getFailType()) {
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
        } else {
            // Any other errcode goes on to submitWithdraw, which receives the verify type and
            // value from the dialog together with amount.
            int pwdType = data.getPayPwdVerifyType();
            String pwdValue = data.getPayPwdVerifyValue();
            LogUtils.debug("验证字符串是:"+pwdType + "|" +pwdValue);
            viewModel.submitWithdraw(amount, pwdType, pwdValue);
        }
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "申请提现");
    }

    @Override
    public void initData() {
        // The view model needs both the base and the layout binding; listeners are attached after
        // it exists because the commit handler and the range check use it.
        viewModel = new WithdrawViewModel(getViewBinding(), binding);
        binding.setViewModel(viewModel);
        viewModel.loadBankInfo();
        viewModel.loadShipInfo();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Drops a pending range check so it cannot run on a destroyed activity.
        handler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_enterprisewithdraw, null, false);
        setContentView(binding.getRoot());
    }
}
