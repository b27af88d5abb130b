/*
 * Before a payment goes on, asks the server, using the stored token, whether the member has a
 * payment password set up. The request runs on the IO scheduler with results on the main thread,
 * and loading is shown first and hidden on every outcome. Errcode "200" calls
 * PasswordCallback.onVerified. Otherwise the reply's failType picks a confirm dialog that leads
 * either to authentication or to the payment-password screen.
 */
package com.telvavan.ugou.utils.order;

import android.os.Bundle;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.PayPwdBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.PayApi;
import com.telvavan.ugou.ui.payment.activity.AuthenticationActivity;
import com.telvavan.ugou.ui.payment.activity.PayPasswordActivity;
import com.telvavan.ugou.ui.view.ConfirmDialog;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPasswordChecker {

    /**
     * The caller owns the returned Subscription and unsubscribes it.
     */
    public static Subscription checkPayPassword(LoadingViewModel viewModel, PasswordCallback callback) {
        viewModel.checkNetwork();
        viewModel.showLoading();
        return ApiClient.create(PayApi.class)
                .checkMemberPayPwd(
                        CommonUtils.getToken()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (payPwdBean) -> handlePasswordResult(viewModel, callback, payPwdBean),
                        t -> handlePasswordError(viewModel, t));
    }

    static void handlePasswordResult(LoadingViewModel viewModel, PasswordCallback callback, PayPwdBean payPwdBean) {
        viewModel.hideLoading();
        // A reply with no data throws NullPointerException on the next lines, even when the
        // errcode is "200".
        PayPwdBean.PayPwdData data = payPwdBean.getData();
        String errcode = payPwdBean.getErrcode();
        // The errcode is copied into the data before branching, so the PayPwdData later passed to
        // PayPasswordActivity carries it.
        data.setErrcode(errcode);
        if ("200".equals(errcode)) {
            callback.onVerified();
        } else {
            int i = data.getFailType();
            ConfirmDialog dialog = new ConfirmDialog(ActivityStack.getCurrentActivity());
            // failType -1 leads to AuthenticationActivity, and -2 leads to PayPasswordActivity.
            // Any other value builds a dialog that is never shown, so nothing visible happens.
            switch (i) {
                case -1:
                    dialog.showTitleConfirmCancel(ActivityStack.getCurrentActivity(), "", "", "", "",
                            new ConfirmDialog.CancelConfirmListener() {
                                @Override
                                public void onLeftClick() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRightClick() {
                                    Bundle bundle = new Bundle();
                                    // The extra isAccountManagementBindingPhone, set to 1, is read
                                    // by AuthenticationActivity.
                                    bundle.putInt("isAccountManagementBindingPhone", 1);
                                    ActivityUtils.startActivity(AuthenticationActivity.class, bundle);
                                }
                            });
                    dialog.show();
                    break;
                case -2:
                    dialog.showTitleConfirmCancel(ActivityStack.getCurrentActivity(), "", "", "", "",
                            new ConfirmDialog.CancelConfirmListener() {
                                @Override
                                public void onLeftClick() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRightClick() {
                                    Bundle bundle = new Bundle();
                                    // The whole PayPwdData, including its errcode, is passed as a
                                    // Serializable extra.
                                    bundle.putSerializable("payPwdData", data);
                                    ActivityUtils.startActivity(PayPasswordActivity.class, bundle);
                                }
                            });
                    dialog.show();
                    break;
            }
        }
    }

    /**
     * Failures only clear loading and log the message. onVerified is not called, so the payment
     * flow stops without telling the user.
     */
    static void handlePasswordError(LoadingViewModel viewModel, Throwable t) {
        viewModel.hideLoading();
        LogUtils.error("检查用户有无设置支付密码---出错了=" + t.getMessage());
    }

    public interface PasswordCallback {
        void onVerified();
    }
}
