/*
 * Runs the WeChat sign-in screens under Robolectric against a StubServer that is started fresh for
 * each test, with no stored token. Both tests open the login screen through LoginTest.open and
 * hand WeChat's reply to WXEntryActivity through weChatAnswers. They then check the requests the
 * server recorded and the token in preferences. The first test goes through the chooser activity
 * and replays to WXEntryActivity the intent the app started it with. The second taps the WeChat
 * icon, replies with a SendAuth code, then binds a phone number, with one wrong verification code
 * before the right one.
 */
package com.telvavan.ugou.ui.aas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.activity.BindingMobilePhoneActivity;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.aas.activity.LoginActivity1;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** WeChat sign-in through the method chooser, and binding a phone to a new WeChat user. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WeChatLoginTest {
    /**
     * Started in setUp and shut down in tearDown, so each test sees a new store.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // WxPayHelper keeps the WeChat API of the first caller's (an earlier test's) application.
        java.lang.reflect.Field api = com.telvavan.ugou.utils.order.WxPayHelper.class.getDeclaredField("api");
        // Lets the reflective write go through even if the field is not public.
        api.setAccessible(true);
        // The null target works only because "api" is static; clearing it keeps an earlier test's
        // value from reaching this one.
        api.set(null, null);
        server = CoreTestSupport.startServer();
        // Passing null clears the token, so each test starts signed out; the first test later
        // expects the "" default back.
        PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", null);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** WeChat's answer, delivered to the app's callback activity. */
    private static void weChatAnswers(Intent intent) {
        // setup() takes the activity through create, start and resume, so it handles the intent it
        // was built with; the controller is not kept.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    @Test
    public void chooserStartsWeChatWhoseCancelSignsNoOneIn() throws Exception {
        LoginActivity login = LoginTest.open();
        // Opening the login screen starts the chooser for a result; this takes that start record.
        Intent chooserIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity1.class.getName(), chooserIntent.getComponent().getClassName());
        ActivityController<LoginActivity1> chooser = Robolectric.buildActivity(LoginActivity1.class, chooserIntent).setup();
        CoreTestSupport.control(chooser.get().getWindow().getDecorView(), "微信登录").performClick();
        // The chooser's answer to the WeChat button is result code 101, which is fed back to the
        // login screen below with the same request intent.
        assertEquals(101, shadowOf(chooser.get()).getResultCode());
        Intent choice = shadowOf(chooser.get()).getResultIntent();
        // The chooser is torn down before its result is delivered, as the system would do once it
        // finished.
        chooser.pause().stop().destroy();
        shadowOf(login).receiveResult(chooserIntent, 101, choice);

        weChatAnswers(LoginTest.started(WXEntryActivity.class));
        // Runs the main looper's queued work, so any sign-in request would already be recorded
        // before the next check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(server.lastRequest("i/login/weixinLogin"));
        assertEquals("", PreferenceUtil.getStringOrDefault(UgouApplication.getInstance(), "token", ""));
    }

    @Test
    public void newWeChatUserBindsAPhone() throws Exception {
        LoginActivity login = LoginTest.open();
        // Discards the chooser start record that opening the login screen leaves behind.
        shadowOf(login).getNextStartedActivityForResult();
        assertTrue("icon laid out", login.findViewById(R.id.login_wechat).getHeight() > 0);
        login.findViewById(R.id.login_wechat).performClick();
        LoginTest.started(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-new";
        Bundle extras = new Bundle();
        // Writes the response's fields into the bundle, the form in which WXEntryActivity receives
        // it.
        resp.toBundle(extras);
        weChatAnswers(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras));

        // The binding screen's intent also carries an "rt" extra, which must become the stored
        // token.
        Intent bind = LoginTest.started(BindingMobilePhoneActivity.class);
        BindingMobilePhoneActivity bindScreen = Robolectric.buildActivity(BindingMobilePhoneActivity.class, bind).setup().get();
        LoginTest.type(bindScreen, R.id.binding_mobile_phone, "13800000002");
        bindScreen.findViewById(R.id.binding_send_code).performClick();
        // Sending the code is asynchronous, so the test waits until the stub holds a code for the
        // number.
        assertTrue(CoreTestSupport.await(() -> server.store().smsCodes.containsKey("13800000002")));
        // A code this test expects to be wrong; submitting it must only raise the "验证码错误" toast.
        LoginTest.type(bindScreen, R.id.binding_phone_verify, "12345");
        bindScreen.findViewById(R.id.binding_submit).performClick();
        assertTrue(CoreTestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));

        // The code the stub actually issued.
        LoginTest.type(bindScreen, R.id.binding_phone_verify, server.store().smsCodes.get("13800000002"));
        bindScreen.findViewById(R.id.binding_submit).performClick();
        assertTrue(CoreTestSupport.await(() -> bindScreen.isFinishing()));
        assertEquals(bind.getStringExtra("rt"), PreferenceUtil.getStringOrDefault(UgouApplication.getInstance(), "token", null));
        // Index 1 is the store's second member, the one this sign-in created, and its openid must
        // be the one the stub issued.
        assertEquals("wx-open-20001", server.store().list("core", "members").get(1).getAsJsonObject().get("openid").getAsString());
    }
}
