/*
 * Receives WeChat SDK callbacks and relays them. On creation and on each new intent it fetches the
 * share library's WeChat handler, initializes it with the WeChat platform config, and lets that
 * handler's API parse the intent with this activity as event handler. Requests go to the handler's
 * event handler; responses that are SendAuth results have their code passed to ConfigHub, and
 * other responses go to the share handler. Both callbacks finish the activity afterwards, so it
 * closes after each callback.
 */
package com.telvavan.ugou.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;

/**
 * 微信分享回调接口
 **/
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI wxApi;
    protected UMWXHandler mWxHandler = null;
    /**
     * Singleton that receives the authorization code and raw response from SendAuth results.
     */
    private ConfigHub controller = ConfigHub.getInstance();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        LogUtils.info("create wx callback activity");

        //微信
        mWxHandler = (UMWXHandler) UMShareAPI.get(getApplicationContext()).getHandler(SHARE_MEDIA.WEIXIN);
        LogUtils.error("xxxx wxhandler=" + mWxHandler);
        // The handler is initialized before handleIntent so onReq and onResp can reach its event
        // handler.
        mWxHandler.onCreate(getApplicationContext(), PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
        mWxHandler.getWXApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.debug("### WXCallbackActivity   onNewIntent");


        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this callback instead of the one
        // that started the activity.
        setIntent(intent);


        //微信
        mWxHandler = (UMWXHandler) UMShareAPI.get(getApplicationContext()).getHandler(SHARE_MEDIA.WEIXIN);
        // The handler is fetched and initialized again for every new intent before it parses it.
        mWxHandler.onCreate(getApplicationContext(), PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
        mWxHandler.getWXApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (mWxHandler != null) {
            mWxHandler.getWXEventHandler().onReq(baseReq);
        }
        // Finishes after every request so the activity does not remain on screen.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {

        // Only ERR_AUTH_DENIED has a visible effect here, a long toast; every code then continues
        // to the dispatch below.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.showLongToast("用户拒绝授权");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                break;
            default:
                break;
        }
        // Login responses carry an authorization code; they go to ConfigHub and are not passed to
        // the share handler.
        if (baseResp instanceof SendAuth.Resp) {
            String code = ((SendAuth.Resp) baseResp).code;
            LogUtils.error("------code received");
            controller.dispatchWxAuthResult(code, baseResp);
        } else if (mWxHandler != null && baseResp != null) {
            try {
                // Exceptions from the share handler are swallowed so finish() below still runs.
                mWxHandler.getWXEventHandler().onResp(baseResp);
            } catch (Exception ignored) {
            }
        }
        finish();
    }
}
