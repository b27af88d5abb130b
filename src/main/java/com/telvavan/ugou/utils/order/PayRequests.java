/*
 * Starts the external part of a payment: a WeChat or Alipay request for a given order number.
 * requestPay picks the channel; each request method checks the network, shows loading, calls its
 * OrderApi endpoint on the io scheduler and observes on the main thread. A WeChat reply is handed
 * to WxPayHelper.payWithWeChat and an Alipay reply's pay URL to PayHelper.pay; replies and errors
 * both hide loading first.
 */
package com.telvavan.ugou.utils.order;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.AlipayBean;
import com.telvavan.ugou.model.WXPayBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.OrderApi;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PayRequests {
    /**
     * 请求微信支付生成的订单信息
     *
     * @param odn 要支付的订单编号
     */
    public static Subscription requestWxPay(LoadingViewModel caller, String odn, String wxPayText) {
        // wxPayText is sent unchanged with the order number; in the balance flow it carries the
        // payOndo value from the balance reply.
        caller.checkNetwork();
        caller.showLoading();
        return ApiClient.create(OrderApi.class).payWeixinOrder(odn, wxPayText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WXPayBean>() {
                    @Override
                    public void call(WXPayBean wxPayBean) {
                        handleWxPayResponse(caller, wxPayBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleWxPayReadError(caller, throwable);
                    }
                });
    }

    /**
     * isWxPay true goes to WeChat, false to Alipay; payText is passed through as that channel's
     * text parameter and the chosen request's Subscription is returned.
     */
    public static Subscription requestPay(LoadingViewModel caller, String odn, boolean isWxPay, String payText) {
        if (isWxPay) {
            LogUtils.error("微信支付");
            return requestWxPay(caller, odn, payText);
        } else {
            LogUtils.error("支付宝支付");
            return requestAlipay(caller, odn, payText);
        }
    }

    /**
     * Both the stack trace and the message are logged; no toast is shown.
     */
    static void handleWxPayReadError(LoadingViewModel caller, Throwable throwable) {
        caller.hideLoading();
        throwable.printStackTrace();
        LogUtils.error("读取使用微信支付完成订单支付的参数---出错了：" + throwable.getMessage());
    }

    private static void handleWxPayResponse(LoadingViewModel caller, WXPayBean bean) {
        // The current activity serves as the Context for the WeChat SDK; the reply's data must be
        // non-null, since payWithWeChat reads it straight away.
        caller.hideLoading();
        String appId = bean.getData().getAppId();
        LogUtils.error("wxPayBean.toString()=" + bean.toString());
        WxPayHelper.payWithWeChat(ActivityStack.getCurrentActivity(), bean);
    }

    /**
     * 请求支付宝支付生成的订单信息
     *
     * @param odn 要支付的订单编号
     */
    public static Subscription requestAlipay(LoadingViewModel caller, String odn, String aliPayText) {
        caller.checkNetwork();
        caller.showLoading();
        return ApiClient.create(OrderApi.class).payAlipayOrder(odn, aliPayText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<AlipayBean>() {
                    @Override
                    public void call(AlipayBean alipayBean) {
                        handleAlipayResponse(caller, alipayBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleAlipayError(caller, throwable);
                    }
                });
    }

    private static void handleAlipayResponse(LoadingViewModel caller, AlipayBean alipayBean) {
        // Only the pay URL of the reply is used; it is handed to PayHelper.pay unchanged.
        caller.hideLoading();
        AlipayBean.AlipayData alipayData = alipayBean.getData();
        LogUtils.error("alipayData.toString()===" + alipayData.toString());
        String payURL = alipayData.getPayURL();
        PayHelper.pay(payURL);
    }

    /**
     * Same as the WeChat error handler, minus the stack trace.
     */
    static void handleAlipayError(LoadingViewModel caller, Throwable throwable) {
        caller.hideLoading();
        LogUtils.error("使用支付宝手机支付支付订单---出错了：" + throwable.getMessage());
    }
}
