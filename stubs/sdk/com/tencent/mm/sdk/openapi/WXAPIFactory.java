// Stand-in for the WeChat open SDK (old com.tencent.mm.sdk), which is not served. The stand-in
// WeChat counts as installed and reports support level 0. Each request sent is recorded
// (WXAPIFactory.sentRequests) and answered "cancelled by the user": the answer is delivered, as
// WeChat does, to the app's callback activity <package>.wxapi.WXEntryActivity (sign-in) or
// <package>.wxapi.WXPayEntryActivity (payment) when the app has one. Only a test's own intent
// (an answer put in with toBundle) can bring a successful answer; handleIntent reads it.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

    /** Every request sent to the stand-in WeChat, oldest first. */
    public static final List<BaseReq> sentRequests = new ArrayList<>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static class Api implements IWXAPI {
        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            synchronized (sentRequests) {
                sentRequests.add(req);
            }
            BaseResp resp = req instanceof PayReq ? new PayResp() : new SendAuth.Resp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            String activity = context.getPackageName() + (req instanceof PayReq ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity");
            Intent intent = new Intent().setComponent(new ComponentName(context, activity))
                    .putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey("wx_type")) return false;
            BaseResp resp = extras.getInt("wx_type") == PayReq.TYPE ? new PayResp() : new SendAuth.Resp();
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
