/*
 * Checks that a WeChat sign-in answer, delivered as intent extras, reaches the listener registered
 * on ConfigHub and closes the entry screen. The answer is built as a successful SendAuth.Resp,
 * written into a Bundle through the SDK's toBundle, and passed to the activity as its starting
 * intent.
 */
package com.telvavan.ugou.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.callback.OnWxResultListener;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** WeChat's sign-in answer reaches the app's callback screen, which hands the code to its listener and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WXEntryActivityTest {

    @Test
    public void signInCodeReachesTheListener() throws Exception {
        // A one-element array, so the anonymous listener can store the code it receives.
        final String[] code = {null};
        ConfigHub.getInstance().addWxAuthResultListener(new OnWxResultListener() {
            @Override
            public void onWxResult(String authCode, BaseResp resp) {
                code[0] = authCode;
            }
        });
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        Bundle answer = new Bundle();
        // Writes the response's fields as bundle entries, the form in which the entry activity
        // receives them.
        resp.toBundle(answer);

        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(answer)).setup().get();

        // Polled, because the code may reach the listener after setup returns.
        assertTrue(CoreTestSupport.await(() -> code[0] != null));
        assertEquals("wx-code-1", code[0]);
        // The screen must close itself once it has handed the code on.
        assertTrue(activity.isFinishing());
    }
}
