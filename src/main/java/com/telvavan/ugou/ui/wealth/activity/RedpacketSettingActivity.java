/*
 * Collects the amount, count and remark for a red packet, checks them against the balance of the
 * chosen account, and sends the packet after pay-password verification. initData reads the
 * BonusSendSaveParcel from the intent and hides the page while AccountLoader fetches balances.
 * showAccountData then fills accountBalances, picks a default account and only after that binds
 * the input listeners. Text watchers recompute bonusTotalText through updateAmount, and the send
 * button runs validateInput and then the password check. The PayPasswordDialog callback writes the
 * verification result into the parcel before requestSendRedpacket posts it, and the outcome either
 * posts an event or returns the sent data to the caller, depending on isChat.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.RedPacketSettingBinding;
import com.telvavan.ugou.model.BonusSendSaveParcel;
import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.model.SendRedpacketData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BonusApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.payment.password.PayPasswordDialog;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.event.MarkerEventN;
import com.telvavan.ugou.utils.order.PayPasswordChecker;
import com.telvavan.ugou.viewModel.wealth.BlankViewModel;

import de.greenrobot.event.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发红包设置页面
 * Redpacket Setting Page
 */
public class RedpacketSettingActivity extends BaseActivity implements PayPasswordDialog.PayResultCallback {
    private RedPacketSettingBinding binding;
    /**
     * Index into accountBalances and the account labels: 0 is the red packet account, 1
     * withdrawable, 2 U币. It is set by setupAccounts or by the SelectAccountActivty result.
     */
    private int mPosition;
    private int bonusCount;
    /**
     * Value typed in amountEdit. For lucky types (1, 6) it is the total; for normal types (5, 7,
     * 8) it is the amount of one packet.
     */
    private double inputAmount;
    /**
     * Total to pay, formatted to two decimals by updateAmount. The same text is shown, validated
     * and parsed into bonusTotal, so all three agree. It stays null until a watcher first fires.
     */
    private String bonusTotalText;
    /**
     * Balances in the order bonus, comsion, ub, filled by setupAccounts; null before the account
     * data arrives.
     */
    private double[] accountBalances;
    /**
     * Read from the intent extra with default 0. A value of 1 enables the count field for type 5,
     * and it makes a successful send return its data through setResult instead of posting an
     * event.
     */
    private int isChat; //0 = 非聊天进入
    private PayPasswordDialog paymentDialog;
    /**
     * Holds only the latest Rx subscription, either the password check or the send, which is the
     * one onDestroy unsubscribes.
     */
    private Subscription subscription;
    private MemberAccountData memberAccount;
    private BlankViewModel viewModel;
    private BonusSendSaveParcel bonusParcel;

    /**
     * Error path of the send request, delivered on the main thread through observeOn; it uses no
     * instance state.
     */
    static void onSendError(Throwable e) {
        ToastUtils.showLongToast("发红包出现未知错误0x2021");
        LogUtils.error("发红包出错了=" + e.getMessage());
    }

    /**
     * Account choice is offered only for types 1 and 5, since setupAccounts fixes the other types
     * to U币. The balances go to SelectAccountActivty, and the choice comes back through
     * onActivityResult.
     */
    final void chooseAccount(View view) {
        if (bonusParcel.bonusType == 1 || bonusParcel.bonusType == 5) {
            Intent intent = new Intent(this, SelectAccountActivty.class);
            Bundle bundle = new Bundle();
            bundle.putDoubleArray("acconut", accountBalances);
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
        }
    }

    /**
     * Callback from AccountLoader: reveals the page hidden in initData and continues setup with
     * the loaded balances.
     */
    void showAccountData(MemberAccountData accountData) {
        viewModel.hideLoading();
        binding.getRoot().setVisibility(View.VISIBLE);
        this.memberAccount = accountData;
        setupAccounts();
    }

    /**
     * Does nothing unless validateInput passes. It copies the count, source account and total into
     * the parcel, then asks PayPasswordChecker to verify; the dialog it opens reports back through
     * the callback set on it.
     */
    final void sendRedpacket(View v) {
        if (validateInput()) {
            bonusParcel.bonusCount = bonusCount;
            // Maps the account index to bonusSourceType: 0 gives 1, 1 gives 3, 2 gives 4.
            if (mPosition == 0) {
                bonusParcel.bonusSourceType = 1;   //红包账户
            } else if (mPosition == 1) {
                bonusParcel.bonusSourceType = 3;   //可提现
            } else if (mPosition == 2) {
                bonusParcel.bonusSourceType = 4;   //U币
            }

            bonusParcel.bonusTotal = Double.valueOf(bonusTotalText);
            String inputText = binding.remarkEdit.getText().toString().trim();
            // An empty or whitespace-only remark is replaced with the default greeting.
            if (TextUtils.isEmpty(inputText)) {
                bonusParcel.remark = "恭喜发财，大吉大利！";
            } else {
                bonusParcel.remark = inputText;
            }

            subscription = PayPasswordChecker.checkPayPassword(viewModel, new PayPasswordChecker.PasswordCallback() {
                @Override
                public void onVerified() {
                    // The dialog is created only here, so onPayPwdFailure relies on this step
                    // having run before it clears and dismisses the dialog.
                    paymentDialog = new PayPasswordDialog(RedpacketSettingActivity.this);
                    paymentDialog.showPaymentDetail("发红包", "金额",
                            "￥ " + bonusTotalText, 2);
                    paymentDialog.show();
                    paymentDialog.setCallback(RedpacketSettingActivity.this);
                }
            });
        }
    }


    /**
     * For lucky types the typed amount is the total; for normal types it is multiplied by the
     * count. Example: an amount of 0.5 with a count of 3 gives 1.50 for type 5 but 0.50 for type
     * 1. Types outside these sets keep the previous text.
     */
    private void updateAmount(int pos) {    //支付金额更新
        if (bonusParcel.bonusType == 1 || bonusParcel.bonusType == 6) { //拼手气红包
            bonusTotalText = String.format("%.2f", inputAmount);
        } else if (bonusParcel.bonusType == 5 || bonusParcel.bonusType == 7 || bonusParcel.bonusType == 8) { //普通红包
            bonusTotalText = String.format("%.2f", inputAmount * bonusCount);
        }

        binding.hongbaoAmountLabel.setText("￥" + bonusTotalText);

        // Only warns the user; validateInput is what blocks a send that exceeds the balance.
        if (Double.valueOf(bonusTotalText) > accountBalances[mPosition]) {
            ToastUtils.showLongToast("账户余额不足，请更换账户或充值");
        }
    }

    /**
     * Errcode "200" means the packet was sent. Entry from outside chat posts MarkerEventN, while
     * entry from chat returns the data with result code 4097; either way the page closes. Any
     * other code keeps the page open and shows the server message.
     */
    final void onSendResult(SendRedpacketData bean) {      //红包发送结果
        if ("200".equals(bean.getErrcode())) {
            ToastUtils.showLongToast("红包发送成功");
            if (isChat == 0) {
                EventBus.getDefault().post(new MarkerEventN());
            } else {
                Intent intent = getIntent();
                intent.putExtra("sendRedpacketData", bean.data);
                setResult(4097, intent);
            }
            finish();
        } else {
            ToastUtils.showShortToast(bean.data.errMsg);
        }
    }

    /**
     * Hides the keyboard while the scroll view is dragged. Returning false leaves the scrolling
     * itself to the view.
     */
    final boolean hideKeyboardOnTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(binding.rootScrollView.getWindowToken(), 0);
            }
        }
        return false;
    }

    /**
     * Checks in order: a non-zero total and count, enough balance in the chosen account, then a
     * per-packet amount of at least 0.009. For lucky types the total is divided by the count, so
     * 0.05 over 10 packets gives 0.005 and is rejected. For normal types the typed amount is
     * already per packet.
     */
    private boolean validateInput() {
        // A null total means no watcher has fired yet, and it counts as zero.
        double payableValue = bonusTotalText == null ? 0 : Double.valueOf(bonusTotalText);
        if (payableValue < 0.0001f || bonusCount == 0) {
            ToastUtils.showLongToast("红包个数和金额不能为0");
            return false;
        } else if (payableValue > accountBalances[mPosition]) {
            ToastUtils.showLongToast("账户余额不足，请更换账户或充值");
            return false;
        } else {
            double eachRedpacketAmount;
            if (bonusParcel.bonusType == 1 || bonusParcel.bonusType == 6) { //拼手气
                LogUtils.debug("输入框的金额为" + inputAmount);
                eachRedpacketAmount = inputAmount / bonusCount;
            } else {                                                        //普通
                eachRedpacketAmount = inputAmount;
            }
            LogUtils.debug("单个红包的金额是：" + eachRedpacketAmount);
            if (eachRedpacketAmount < 0.009) {
                ToastUtils.showLongToast("单个红包红包金额不能小于等于0.01元");
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Called only from setupAccounts, after accountBalances exists, so the watchers never index a
     * null array. The count text set in initData is applied before these watchers are attached.
     */
    private void bindListeners() {

        binding.rootScrollView.setOnTouchListener(this::hideKeyboardOnTouch);

        binding.accountText.setOnClickListener(this::chooseAccount);

        //输入金额
        binding.amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inputAmount = CommonUtils.toDouble(binding.amountEdit.getText().toString());
                updateAmount(1);
            }
        });

        //输入个数
        binding.countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is parsed as a float and truncated to an int.
                bonusCount = (int) CommonUtils.toFloat(s);
                updateAmount(2);
            }
        });

        binding.sendButton.setOnClickListener(this::sendRedpacket);

        // Switching type changes whether the amount means a total or a per-packet value, so the
        // total is recomputed right after.
        binding.changeModeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchBonusType();
                updateAmount(3);
            }
        });
    }

    /**
     * Fills the balances and picks the default account. For types 1 and 5 it takes the first of
     * bonus, comsion and ub that is above zero; for example, bonus 0 and comsion 12.5 give index
     * 1. If all three are zero the index stays 0. Types 6, 7 and 8 always use U币, index 2.
     */
    private void setupAccounts() {
        // -> [0][1][2]
        //Get balance: [0]红包账户           [1]可提现         [2]U币
        accountBalances = new double[]{
                memberAccount.data.memberAccountData.bonus,
                memberAccount.data.memberAccountData.comsion,
                memberAccount.data.memberAccountData.ub
        };
        getViewBinding().baseTitle.showRightText();

        int position = 0;

        if (bonusParcel.bonusType == 1 || bonusParcel.bonusType == 5) {   //拼手气 || 普通红包
            if (memberAccount.data.memberAccountData.bonus > 0) {
                position = 0;  //红包账户
            } else if (memberAccount.data.memberAccountData.comsion > 0) {
                position = 1;  //可提现
            } else if (memberAccount.data.memberAccountData.ub > 0) {
                position = 2;  //U币
            }
        } else if (bonusParcel.bonusType == 6 || bonusParcel.bonusType == 7 || bonusParcel.bonusType == 8) { //仅用U币
            position = 2; // U币
        }

        mPosition = position; //给全局变量赋值
        refreshBalanceLabel();  //显示
        bindListeners();
    }

    //切换拼手气红包和普通红包
    private void switchBonusType() {
        // Toggles 5 with 1 and 8 with 6, while type 7 keeps its value. The UI is then redrawn for
        // the resulting type.
        if (bonusParcel.bonusType == 5) {
            //切换为拼手气
            bonusParcel.bonusType = 1;
        } else if (bonusParcel.bonusType == 1) {
            //切换为普通
            bonusParcel.bonusType = 5;
        } else if (bonusParcel.bonusType == 6) {
            //群聊切换为普通
            bonusParcel.bonusType = 8;
        } else if (bonusParcel.bonusType == 7) {
            //不能切换
            bonusParcel.bonusType = 7;
            LogUtils.error("不支持切换");
        } else if (bonusParcel.bonusType == 8) {
            //群聊切换为拼手气
            bonusParcel.bonusType = 6;
        }
        updateBonusTypeUi(bonusParcel.bonusType);
    }

    private void refreshBalanceLabel() { //更新当前的账号
        // -> [0][1][2]
        //[0]红包账户           [1]可提现         [2]U币
        if (mPosition == 2) {
            // The labels read the balance fields directly rather than accountBalances. Index 2
            // shows ub, index 1 shows comsion, and any other value shows the red packet account.
            binding.availableText.setText("可用 ￥" + memberAccount.data.memberAccountData.ub);
            binding.accountText.setText("U币");


        } else if (mPosition == 1) {
            binding.availableText.setText("可用 ￥" + memberAccount.data.memberAccountData.comsion);
            binding.accountText.setText("可提现");

        } else {
            binding.availableText.setText("可用 ￥" + memberAccount.data.memberAccountData.bonus);
            binding.accountText.setText("红包账户");
        }
    }

    /**
     * Posts the parcel fields, including the pay-password verification type and value, to
     * BonusApi.sendBonus on the IO scheduler. The result and any error are handled on the main
     * thread, and the new subscription replaces the stored one.
     */
    private void requestSendRedpacket() {

        BonusApi bonusApi = ApiClient.createService(BonusApi.class);

        LogUtils.error(bonusParcel.bonusCount + "," +
                bonusParcel.bonusSourceType + "," +
                bonusParcel.bonusTotal + "," +
                bonusParcel.bonusType + "," +
                bonusParcel.payPwdVerifyType + "," +
                bonusParcel.remark + "," +
                bonusParcel.toMebids);
        subscription = bonusApi.sendBonus(
                bonusParcel.bonusCount,
                bonusParcel.bonusSourceType,
                bonusParcel.bonusTotal,
                bonusParcel.bonusType,
                bonusParcel.checkAll,
                bonusParcel.payPwdVerifyType,
                bonusParcel.payPwdVerifyValue,
                bonusParcel.remark,
                bonusParcel.toMebids,
                bonusParcel.tfgid)


                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(this::onSendResult, RedpacketSettingActivity::onSendError);
    }


    /**
     * Passes the verified result on; the send starts from onPayPwdFailure.
     */
    @Override
    public void onPayPwdSuccess(PayPwdBean.PayPwdData bean) {
        // the dialog reports a verified password here; the verified path is written in onPayPwdFailure
        onPayPwdFailure(bean);
    }

    //保存支付密码校验结果并发送红包
    @Override
    public void onPayPwdFailure(PayPwdBean.PayPwdData bean) {
        // The verification type and value are stored before the errcode check, so the parcel
        // carries them into the send request.
        bonusParcel.payPwdVerifyType = bean.getPayPwdVerifyType();
        bonusParcel.payPwdVerifyValue = bean.getPayPwdVerifyValue();

        // The dialog is cleared and closed on both outcomes.
        paymentDialog.clearPassword();
        paymentDialog.dismiss();

        // Errcode "500" is a failed verification: nothing is sent.
        if ("500".equals(bean.getErrcode())) {
            return;
        }
        requestSendRedpacket();
    }

    /**
     * Sets titles, hints and control visibility for the given type. Types 1 and 5 disable the
     * count field, and type 5 enables it again when entered from chat; types 6 and 8 leave its
     * state unchanged. Type 7 hides the switch text and the count container, which matches
     * switchBonusType keeping type 7 as it is.
     */
    public void updateBonusTypeUi(int type) {
        if (type == 1) { //拼手气
            binding.tipsText.setVisibility(View.GONE);
            binding.iconImage.setVisibility(View.VISIBLE);
            getViewBinding().baseTitle.setRedTitle(RedpacketSettingActivity.this, "拼手气红包");
            binding.amountTipText.setText("总金额");
            binding.tishiText.setText("每人可领1个，金额随机，不超过总金额");
            binding.changeModeText.setText("改为普通红包");
            binding.countEdit.setEnabled(false);
        } else if (type == 5) {
            binding.tipsText.setVisibility(View.GONE);
            binding.iconImage.setVisibility(View.GONE);
            getViewBinding().baseTitle.setRedTitle(RedpacketSettingActivity.this, "普通红包");
            binding.amountTipText.setText("单个金额");
            binding.tishiText.setText("每人可领1个，金额相同");
            binding.changeModeText.setText("改为拼手气红包");
            binding.countEdit.setEnabled(false);
            if (isChat == 1) { //从聊天进入时
                binding.countEdit.setEnabled(true);
                binding.changeModeText.setVisibility(View.GONE);
                binding.geContainer.setVisibility(View.GONE);
            }
        } else if (type == 6) {//群聊拼手气红包
            binding.tipsText.setVisibility(View.VISIBLE);
            binding.tipsText.setText("群聊发红包只能用U币");
            binding.iconImage.setVisibility(View.VISIBLE);
            getViewBinding().baseTitle.setRedTitle(RedpacketSettingActivity.this, "拼手气红包");
            binding.amountTipText.setText("总金额");
            binding.tishiText.setText("每人可领1个，金额随机，不超过总金额");
            binding.changeModeText.setText("改为普通红包");
        } else if (type == 7) {//非一级伙伴, 只可用U币
            binding.tipsText.setVisibility(View.VISIBLE);
            binding.tipsText.setText("该伙伴不是你的一级伙伴,发红包只可用U币");
            binding.iconImage.setVisibility(View.GONE);
            getViewBinding().baseTitle.setRedTitle(RedpacketSettingActivity.this, "普通红包");
            binding.amountTipText.setText("单个金额");
            binding.tishiText.setText("每人可领1个，金额相同");
            binding.changeModeText.setVisibility(View.GONE);
            binding.geContainer.setVisibility(View.GONE);
        } else if (type == 8) {//群聊普通红包
            binding.tipsText.setVisibility(View.VISIBLE);
            binding.tipsText.setText("群聊发红包只能用U币");
            binding.iconImage.setVisibility(View.GONE);
            getViewBinding().baseTitle.setRedTitle(RedpacketSettingActivity.this, "普通红包");
            binding.amountTipText.setText("单个金额");
            binding.tishiText.setText("每人可领1个，金额相同");
            binding.changeModeText.setText("改为拼手气红包");
        }
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.hideRightText();
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        // The parcel under "fahongbao" is required. Without it the method stops before loading
        // accounts, so the listeners are never bound.
        bonusParcel = intent.getExtras().getParcelable("fahongbao");
        isChat = intent.getIntExtra("isChat", 0);

        if (bonusParcel == null) {
            LogUtils.error("红包设置界面必须传递参数");
            return;
        }

        bonusCount = bonusParcel.bonusCount;
        // A zero count shows an empty field rather than 0.
        binding.countEdit.setText(bonusCount == 0 ? "" : "" + bonusCount);
        updateBonusTypeUi(bonusParcel.bonusType);

        // The page stays invisible in a loading state until showAccountData receives the balances.
        viewModel.showLoading();
        binding.getRoot().setVisibility(View.INVISIBLE);
        AccountLoader loader = new AccountLoader();
        loader.load(this::showAccountData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 100 is handled, and a missing position extra selects index 0.
        switch (resultCode) {
            case 100:
                if (data != null) {
                    mPosition = (data.getIntExtra("position", 0));
                    refreshBalanceLabel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Only the most recent request held in subscription is unsubscribed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_redpacket_setting, null, false);
        setContentView(binding.getRoot());
        viewModel = new BlankViewModel(getViewBinding());
        binding.setViewModel(viewModel);

        CommonUtils.limitDecimalInput(binding.amountEdit);
    }
}
