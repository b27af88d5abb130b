/*
 * Loads two QR codes for the dialog one after the other. loadAppQr fetches the app code, and its
 * success handler caches and shows it, then starts loadWechatQr with the same token. Both results
 * are kept in separate beans so that toggleQrCode can switch the published qrCodeData between them
 * and relabel the dialog's close button. The subscription field is reused for both requests, so
 * onActivityDestroy cancels only the last one started.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.DialogQrCodeLayoutBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.QrCodeBean;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.QrCodeApi;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrCodeViewModel extends ListViewModel<BaseEntity> {
    private DialogQrCodeLayoutBinding binding;
    public ObservableField<UserInformation.UserInformationData> userInfo = new ObservableField<>();
    public ObservableField<QrCodeBean.QrCodeData> qrCodeData = new ObservableField<>();
    /**
     * Caches for the two responses. They start as new beans, so a toggle before the requests
     * finish publishes whatever data a new bean holds.
     */
    private QrCodeBean appQrCode = new QrCodeBean();
    private QrCodeBean wechatQrCode = new QrCodeBean();
    public ObservableBoolean isWechatQrShown = new ObservableBoolean();
    public QrCodeViewModel(ActivityBaseViewBinding bindingView,DialogQrCodeLayoutBinding binding) {
        super(bindingView);
        this.binding = binding;
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private QrCodeApi qrCodeService = ApiClient.create(QrCodeApi.class);

    public Subscription subscription;
    /**
     * onAppQrLoaded does not run when this request fails, so the chained WeChat request is not
     * started either.
     */
    public void loadAppQr(String token) {

        subscription = qrCodeService
                .getMemberCurrencyQrCode(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QrCodeSuccessAction.create(this, token), ClickNoOpAction1.getInstance());
    }

    /**
     * The app data is cached and published at the same time, so the dialog shows the app code
     * first. The follow-up request then overwrites subscription.
     */
    final void onAppQrLoaded(String token,QrCodeBean entity) {
        appQrCode.setData(entity.getData());
        qrCodeData.set(entity.getData());
        loadWechatQr(token);
    }

    public void loadWechatQr(String token) {
        subscription = qrCodeService
                .getMemberWeixinQrCode(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfirmQrCodeAction1.create(this), ErrorLogAction1.getInstance());
    }

    /**
     * Only caches the data; nothing is published until the next toggle.
     */
    final void onWechatQrLoaded(QrCodeBean entity) {
        wechatQrCode.setData(entity.getData());
    }

    public void onSwitchQrClick(View view) {
        LogUtils.error("切换二维码的点击事件");
        toggleQrCode();
    }

    /**
     * Flips isWechatQrShown and swaps the published data. From the initial false, the first call
     * sets the flag true and publishes appQrCode, and the second sets it false and publishes
     * wechatQrCode; the button text changes each time.
     */
    public void toggleQrCode() {
        if (isWechatQrShown.get()) {
            binding.closeButton.setText("切换二维码，去关注示例微信商城");
            isWechatQrShown.set(false);
            qrCodeData.set(wechatQrCode.getData());
        } else {
            binding.closeButton.setText("切换APP二维码");
            isWechatQrShown.set(true);
            qrCodeData.set(appQrCode.getData());
        }

    }

    /**
     * Static loggers that use no instance state and only write the error message to the log.
     */
    static void onAppQrError(Throwable throwable) {
        LogUtils.error("APP二维码--出错了:" + throwable.getMessage());
    }

    static void onWechatQrError(Throwable throwable) {
        LogUtils.error("微信公众号二维码--出错了:" + throwable.getMessage());
    }
}
