/*
 * Drives two screens with one class. On the phone screen it checks that the receiver exists, then
 * opens the confirm screen with the receiver's data. On the confirm screen it validates the
 * amount, has the pay password checked, and then sends the transfer. Which screen built it decides
 * the binding type, so each click handler works only on its own screen. A successful transfer
 * lowers money locally rather than refetching it.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableDouble;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityTransferMoneyBinding;
import com.telvavan.ugou.databinding.ActivityTransferMoneyConfirmBinding;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.model.TransferMoneyBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.PayApi;
import com.telvavan.ugou.ui.payment.activity.TransferMoneyBuddyListActivity;
import com.telvavan.ugou.ui.payment.activity.TransferMoneyConfirmActivity;
import com.telvavan.ugou.ui.payment.password.PayPasswordDialog;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.order.PayPasswordChecker;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 转账: checks the phone number of the receiver (TransferMoneyActivity), then sends U币 to the
 * member after the pay password (TransferMoneyConfirmActivity). money is the U币 balance.
 */
public class TransferMoneyViewModel extends LoadingViewModel implements PayPasswordDialog.PayResultCallback {
    /**
     * Starts from the account's frozen amount and is the upper bound for a transfer.
     */
    public ObservableDouble money = new ObservableDouble();
    private ViewDataBinding binding;
    private PayApi service = ApiClient.create(PayApi.class);
    private PayPasswordDialog payDialog;
    /**
     * The receiver id sent with the transfer; it stays 0 unless setMebid() is called first.
     */
    private int mebid;
    private double amount;

    public TransferMoneyViewModel(ActivityBaseViewBinding baseBinding, ViewDataBinding binding) {
        super(baseBinding);
        this.binding = binding;
        money.set(controller.getDataRepository().getAccount().getFrozenAmount());
    }

    public void setMebid(int mebid) {
        this.mebid = mebid;
    }

    public void onContactClick(View view) {
        ActivityUtils.startActivity(TransferMoneyBuddyListActivity.class);
    }

    public void onNextStepClick(View view) {
        // Casts to the phone screen's binding; called from the confirm screen, this would throw.
        final String phone = ((ActivityTransferMoneyBinding) binding).phoneInput.getText().toString().trim();
        // Only empty input is rejected here; the server decides whether the number belongs to a
        // member.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        }
        checkNetwork();
        showLoading();
        mCompositeSubscription.add(service.checkTransferMember(phone, "", CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TransferMoneyBean>() {
                    @Override
                    public void call(TransferMoneyBean bean) {
                        hideLoading();
                        TransferMoneyBean.TransferMoneyData data = bean.getData();
                        // Any code other than "200", missing data or a member that does not exist
                        // all give the same message and no navigation.
                        if (!"200".equals(bean.getErrcode()) || data == null || !data.isExist()) {
                            ToastUtils.showShortToast("账户不存在或未绑定手机号");
                            return;
                        }
                        // The typed number is stored in the data so the confirm screen receives it
                        // together with the member.
                        data.setPhoneNum(phone);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("transferMoneyData", data);
                        ActivityUtils.startActivity(TransferMoneyConfirmActivity.class, bundle);
                    }
                }, ErrorAction2.create(this)));
    }

    public void onConfirmClick(View view) {
        // The amount is kept in the field because onPayPwdSuccess reads it after the dialog.
        amount = CommonUtils.toDouble(((ActivityTransferMoneyConfirmBinding) binding).moneyInput.getText().toString());
        // With money at 50: 20 and 50 pass, while 0 and 50.01 are rejected.
        if (amount <= 0 || amount > money.get()) {
            ToastUtils.showShortToast("请输入正确的转账金额");
            return;
        }
        // The checker's work joins the composite so onActivityDestroy can cancel it. The dialog
        // opens only once the password is verified.
        mCompositeSubscription.add(PayPasswordChecker.checkPayPassword(this, new PayPasswordChecker.PasswordCallback() {
            @Override
            public void onVerified() {
                payDialog = new PayPasswordDialog(ActivityStack.getCurrentActivity(), TransferMoneyViewModel.this);
                payDialog.showPaymentDetail("转账", "转账:", "￥ " + CommonUtils.formatDecimal(amount), 5);
                payDialog.setCallback(TransferMoneyViewModel.this);
                payDialog.show();
            }
        }));
    }

    @Override
    public void onPayPwdSuccess(PayPwdBean.PayPwdData data) {
        // Closes the dialog, then sends the amount, the verify type and value from the dialog, the
        // remark, and mebid as a string.
        payDialog.dismiss();
        String remark = ((ActivityTransferMoneyConfirmBinding) binding).remarkInput.getText().toString();
        showLoading();
        mCompositeSubscription.add(service.transferAccount(amount, data.getPayPwdVerifyType(), data.getPayPwdVerifyValue(),
                remark, String.valueOf(mebid), CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PayPwdBean>() {
                    @Override
                    public void call(PayPwdBean bean) {
                        hideLoading();
                        if ("200".equals(bean.getErrcode())) {
                            // The balance drops locally, for example 50 - 20 leaves 30. The same
                            // value is written to the repository account before the screen closes.
                            money.set(money.get() - amount);
                            controller.getDataRepository().getAccount().setBalance(money.get());
                            ToastUtils.showShortToast("转账成功");
                            ActivityStack.getCurrentActivity().finish();
                        } else {
                            // Uses the server's message when the answer carries data, and a
                            // generic failure otherwise.
                            ToastUtils.showShortToast(bean.getData() == null ? "转账失败" : bean.getData().getErrMsg());
                        }
                    }
                }, ErrorAction2.create(this)));
    }

    @Override
    public void onPayPwdFailure(PayPwdBean.PayPwdData data) {
    }

    public void onError(Throwable throwable) {
        // Hides the loading first so a failed request does not leave it shown.
        hideLoading();
        handlerError(throwable);
    }

    @Override
    public void onActivityDestroy() {
        // clear() cancels all pending requests but leaves the composite usable.
        mCompositeSubscription.clear();
    }
}
