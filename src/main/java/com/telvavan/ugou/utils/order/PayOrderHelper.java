/*
 * Pays an order from the platform balance and, when the balance covers only part of it, lets the
 * user settle the rest through WeChat or Alipay. payWithBalance sends the balance request off the
 * main thread and hands the reply to handleBalancePayResult. That method either opens a result
 * screen or shows a PayDialog whose pay button calls PayRequests.requestPay. Two static fields are
 * shared by every caller: callback, set through setCallback, and dialogConfirmed, which
 * payWithBalance resets so the dialog's dismiss listener can tell a confirm from a cancel.
 */
package com.telvavan.ugou.utils.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.model.CreateOrder;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.PayApi;
import com.telvavan.ugou.ui.fightGroup.activity.MyFightGroupDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.OrderConfirmPresenter;
import com.telvavan.ugou.ui.order.dialog.PayDialog;
import com.telvavan.ugou.ui.order.activity.MyOrderActivity;
import com.telvavan.ugou.ui.payment.activity.OrderSuccessfulActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.TallyOrderH5ViewModel;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 使用平台余额支付订单，余额不足时弹框补充微信/支付宝支付
 */
public class PayOrderHelper {
    /**
     * Single listener for all callers; setCallback replaces any earlier one, and while it is null
     * the WeChat-missing and pay-start notices are not sent.
     */
    private static PayCallback callback;

    /**
     * Returns the Subscription so the caller can unsubscribe; the loading indicator shown here is
     * hidden again by both the result and the error handler.
     */
    public static Subscription payWithBalance(final LoadingViewModel caller, double platBalance, final CreateOrder.CreateOrderData order, int payType, String payPwd,
                                              double djqAmount, double availableStore,
                                              final boolean isWxPay, final boolean isFromPay, final boolean isFromThred) {
        // Cleared before each request so a confirm from an earlier dialog does not make the next
        // dismissal look confirmed.
        dialogConfirmed = false;
        caller.checkNetwork();
        caller.showLoading();
        // The request runs on the io scheduler and its reply is observed on the main thread, which
        // the handlers need because they show toasts and dialogs and start activities.
        return ApiClient.create(PayApi.class).platformPayOrder(platBalance, order.getOdno(),
                payType, payPwd, djqAmount, availableStore)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PayPwdBean>() {
                    @Override
                    public void call(PayPwdBean bean) {
                        handleBalancePayResult(caller, order, isFromThred, isFromPay, isWxPay, bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleBalancePayError(caller, throwable);
                    }
                });
    }

    /**
     * Written true only by the dialog's pay button, reset by payWithBalance, and read by the
     * dismiss listener.
     */
    private static boolean dialogConfirmed;

    public static void setCallback(PayCallback listener) {
        callback = listener;
    }

    public interface PayCallback {
        void onWxNotInstalled();

        void onPayStart();
    }


    /**
     * A refused payment shows the server's message. A complete payment opens the success or
     * group-detail screen. Otherwise the unpaid remainder is offered for WeChat or Alipay in a
     * confirm dialog.
     */
    static void handleBalancePayResult(LoadingViewModel caller, CreateOrder.CreateOrderData order, boolean isFromThred, boolean isFromPay, final boolean isWxPay, final PayPwdBean bean) {
        caller.hideLoading();
        // Only errcode "200" counts as an accepted request; any other value goes to the failure
        // toast.
        if ("200".equals(bean.getErrcode())) {
            PayPwdBean.PayPwdData data = bean.getData();
            if (data.isPayComplate()) {
                // 支付完成，进入支付成功界面
                ToastUtils.showLongToast("支付成功");
                Bundle bundle = new Bundle();
                bundle.putInt("odid", order.getOdid());
                bundle.putBoolean("isFromThred", isFromThred);
                // isFromPay picks the group-detail screen and is also forwarded in the bundle;
                // otherwise the success screen opens with only odid and isFromThred.
                if (isFromPay) {
                    bundle.putBoolean("isFromPay", true);
                    // 进入拼团详情界面
                    ActivityUtils.startActivity(MyFightGroupDetailActivity.class, bundle);
                } else {
                    ActivityUtils.startActivity(OrderSuccessfulActivity.class, bundle);
                }
                ActivityStack.getCurrentActivity().finish();
            } else {
                // 补充支付的微信支付，检查微信是否安装
                if (isWxPay) {
                    // This check runs before any dialog. Without WeChat the method returns here,
                    // skipping onPayStart, the dialog and dispatchOrdersChanged.
                    if (!WxPayHelper.isWxInstalled(ActivityStack.getCurrentActivity())) {
                        ToastUtils.showLongToast("未安装微信");
                        if (callback != null) {
                            callback.onWxNotInstalled();
                        }
                        return;
                    }
                }
                if (callback != null) {
                    callback.onPayStart();
                }
                // The remainder is shown as String.valueOf of the double, so 12.5 is displayed as
                // "12.5" and 10 as "10.0".
                double noPayAmount = data.getNoPayAmount();
                final PayDialog dialog = new PayDialog(ActivityStack.getCurrentActivity());
                dialog.setPayInfo(isWxPay, String.valueOf(noPayAmount));
                dialog.setPayListener(new PayDialog.OnPayClickListener() {
                    @Override
                    public void onPayClick(View v) {
                        // Must be set before dismiss(), since dismissing fires the listener that
                        // reads this flag; the server's payOndo becomes the payText of the WeChat
                        // or Alipay request.
                        dialogConfirmed = true;
                        PayRequests.requestPay(caller, order.getOdno(), isWxPay, bean.getData().payOndo);
                        // 确认支付/完成支付
                        dialog.dismiss();
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Runs on both confirm and cancel, switching off the dialog's auto pay
                        // each time.
                        dialog.setAutoPay(false);
                        // On cancel, TallyOrderH5ViewModel and OrderConfirmPresenter callers clear
                        // the whole stack and open the order list with index 1. Other callers only
                        // finish the current screen.
                        if (!dialogConfirmed) {
                            LogUtils.error("取消了对话框");
                            if (caller instanceof TallyOrderH5ViewModel | caller instanceof OrderConfirmPresenter) {
                                LogUtils.error("是TallyOrderH5ViewModel实例");
                                ActivityStack.finishAll();
                                Bundle bundle = new Bundle();
                                bundle.putInt("index", 1);
                                ActivityUtils.startActivity(MyOrderActivity.class, bundle);
                            } else {
                                ActivityStack.getCurrentActivity().finish();
                            }
                        }
                    }
                });
                dialog.show();
            }
            // Reached after a complete payment and after the remainder dialog is shown, whether or
            // not the user goes on to pay.
            ConfigHub.getInstance().dispatchOrdersChanged();
        } else {
            // Every failType falls through to default, so the outcome depends only on errMsg: the
            // server text, or "支付失败" when it is null or empty.
            int errorCode = bean.getData().getFailType();
            switch (errorCode) {
                default:
                    String errMsg = bean.getData().getErrMsg();
                    ToastUtils.showLongToast(TextUtils.isEmpty(errMsg) ? "支付失败" : errMsg);
                    break;
            }
        }
    }

    /**
     * Network or parse failures only hide loading and log; the user gets no toast here.
     */
    static void handleBalancePayError(LoadingViewModel caller, Throwable throwable) {
        caller.hideLoading();
        LogUtils.error("使用平台内部货币支付订单---出错了：" + throwable.getMessage());
    }
}
