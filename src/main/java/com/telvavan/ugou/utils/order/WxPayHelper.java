/*
 * Wraps the WeChat SDK for login, payment and install checks. loginWeChat and isWxInstalled lazily
 * create one shared static IWXAPI and reuse it, while payWithWeChat builds its own instance from
 * the app id in the server's pay data. Payment fills a PayReq from server-signed fields and hands
 * it to the WeChat app; if WeChat is missing, a toast is shown instead.
 */
package com.telvavan.ugou.utils.order;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.telvavan.ugou.model.WXPayBean;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;

public class WxPayHelper {

    /**
     * Created on first use with whichever Context arrives first; later calls ignore their Context
     * argument for this instance.
     */
    private static IWXAPI api;

    // 微信授权登录
    public static void loginWeChat(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        }
        //判断是否安装微信
        if (!api.isWXAppInstalled()) {
            ToastUtils.showLongToast("未安装微信");
            return;
        }
        // Registration comes before sendReq; the snsapi_userinfo scope asks for user-info
        // authorization.
        api.registerApp("YOUR_WX_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }

    public static void payWithWeChat(Context context, WXPayBean wxPayBean) {
        WXPayBean.WXPayData wxPayData = wxPayBean.getData();
        IWXAPI wechatApi = WXAPIFactory.createWXAPI(context, wxPayData.getAppId());
        wechatApi.registerApp("YOUR_WX_APP_ID");
        //检测微信版本是否支持支付
        int wxSdkVersion = wechatApi.getWXAppSupportAPI();
        final int MIN_PAY_API_LEVEL = 570425345;
        if (wxSdkVersion >= MIN_PAY_API_LEVEL) {
            // 微信版本支持支付
        }
        //判断是否安装微信
        if (!wechatApi.isWXAppInstalled()) {
            ToastUtils.showShortToast("您未安装微信");
        } else {
            //微信支付 start
            PayReq payReq = new PayReq();
            // Each field is copied unchanged from the server reply; the sign covers these values,
            // so none may be altered here.
            payReq.appId = wxPayData.getAppId();
            payReq.partnerId = wxPayData.getMch_id();
            payReq.prepayId = wxPayData.getPrepay_id();
            payReq.nonceStr = wxPayData.getNonceStr();
            payReq.timeStamp = wxPayData.getTimeStamp();
            payReq.packageValue = wxPayData.getPayPackage();
            payReq.sign = wxPayData.getPaySign();
            //调起微信支付
            boolean payResult = wechatApi.sendReq(payReq);
            // sendReq only reports whether the request reached WeChat, not the payment result; the
            // outcome is just logged.
            if (payResult) {
                LogUtils.error("正常调起支付");
            } else {
                LogUtils.error("调起支付失败！");
            }
        }
    }

    public static boolean isWxInstalled(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        }
        return api.isWXAppInstalled();
    }
}
