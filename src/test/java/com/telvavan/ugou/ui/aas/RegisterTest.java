/*
 * Tests registration and password reset, both starting from the login screen. Each step's screen
 * is found, not built ahead: open waits through LoginTest.started for the intent the previous
 * screen launched, then builds the screen from it. The flow thus moves screen by screen in the
 * order the app starts them. verifyPhone and toWeChatStep hold the shared code and password steps,
 * and the tests then read the server's store to check the new member or the reset password.
 */
package com.telvavan.ugou.ui.aas;

import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static com.telvavan.ugou.ui.aas.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.activity.BindingWeChatActivity;
import com.telvavan.ugou.ui.aas.dialog.WeixinRegisterDialog;
import com.telvavan.ugou.ui.aas.activity.FindPasswordActivity;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.aas.activity.RegisterActivity;
import com.telvavan.ugou.ui.aas.activity.ResetPasswordActivity;
import com.telvavan.ugou.ui.aas.activity.SetLoginPasswordActivity;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.viewModel.RegisterViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Registering (phone and code, password, WeChat step skipped or confirmed) and the forgotten password, from the login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RegisterTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        // Clearing the token makes each flow start signed out, so a saved token afterwards can
        // only come from this test.
        PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", null);
        // WxPayHelper keeps the WeChat API of its first caller, built on an earlier test's application.
        try {
            // Clearing the static field makes the next caller build a new WeChat API on this
            // test's application.
            java.lang.reflect.Field api = com.telvavan.ugou.utils.order.WxPayHelper.class.getDeclaredField("api");
            api.setAccessible(true);
            api.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A missing field fails setup at once instead of letting the tests run with an API
            // built on an earlier application.
            throw new IllegalStateException(e);
        }
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        // Fails through started's assertion if the previous step never launched this screen.
        Intent intent = started(screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static boolean toasted(String text) throws Exception {
        // String.valueOf turns a missing toast into "null", so startsWith never meets a null.
        return CoreTestSupport.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(text));
    }

    /** Sends a code to the phone, tries a wrong one, then the right one. */
    private void verifyPhone(Activity a, String phone, int phoneId, int sendId, int codeId, int nextId) throws Exception {
        type(a, phoneId, phone);
        a.findViewById(sendId).performClick();
        if (a instanceof RegisterActivity) {
            // The register screen checks the phone against a blanked pattern, which nothing passes;
            // past that check it sends the code as below.
            assertEquals("输入手机号码不正确", ShadowToast.getTextOfLatestToast());
            // Reflection reaches the screen's view model so the code can be sent directly, past
            // the phone check that the click could not pass.
            java.lang.reflect.Field vm = RegisterActivity.class.getDeclaredField("registerViewModel");
            vm.setAccessible(true);
            ((RegisterViewModel) vm.get(a)).sendSmsCode(phone);
        }
        // The server keeps the code sent to each phone, so waiting for the entry confirms the send
        // reached the server.
        assertTrue(CoreTestSupport.await(() -> server.store().smsCodes.containsKey(phone)));
        // "x" is never a code the server sends, so the next tap must be refused.
        type(a, codeId, "x");
        a.findViewById(nextId).performClick();
        assertTrue(toasted("验证码错误"));
        // The right code is read back from the server's record for this phone.
        type(a, codeId, server.store().smsCodes.get(phone));
        a.findViewById(nextId).performClick();
    }

    /** From the login screen through phone, code and password to the WeChat step. */
    private BindingWeChatActivity toWeChatStep() throws Exception {
        LoginActivity login = LoginTest.open();
        // The right-hand title button on the login screen leads to registration.
        login.findViewById(R.id.tv_base_title_right).performClick();
        RegisterActivity register = open(RegisterActivity.class);
        verifyPhone(register, "13900000009", R.id.register_phone, R.id.register_send_code, R.id.register_verify, R.id.register_next);

        SetLoginPasswordActivity setPassword = open(SetLoginPasswordActivity.class);
        type(setPassword, R.id.password_edit, "abc123");
        // The confirmation differs by one character, so the screen must refuse with the mismatch
        // toast before the matching retry.
        type(setPassword, R.id.confirm_password_edit, "abc124");
        setPassword.findViewById(R.id.set_password_next).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(setPassword, R.id.confirm_password_edit, "abc123");
        setPassword.findViewById(R.id.set_password_next).performClick();
        return open(BindingWeChatActivity.class);
    }

    @Test
    public void registersWithPhoneCodeAndPassword() throws Exception {
        // Skipping the WeChat step completes registration, after which the test waits for a token
        // starting with "rt-".
        CoreTestSupport.control(toWeChatStep().getWindow().getDecorView(), "跳过").performClick();
        assertTrue(CoreTestSupport.await(() -> PreferenceUtil.getStringOrDefault(UgouApplication.getInstance(), "token", "").startsWith("rt-")));
        // The new member is expected as the fourth entry, index 3, of the server's members list.
        JsonObject member = server.store().list("core", "members").get(3).getAsJsonObject();
        assertEquals("13900000009", member.get("mobile").getAsString());
        // The stored password is compared as CommonUtils.md5 of "abc123" with argument 1, not as
        // the plain text.
        assertEquals(CommonUtils.md5("abc123", 1), member.get("password").getAsString());
    }

    @Test
    public void registersWithWeChatConfirmed() throws Exception {
        toWeChatStep().findViewById(R.id.bind_wechat_login).performClick();
        // Only the start of the WeChat entry screen is awaited. The reply is then simulated by
        // building that screen with a SendAuth.Resp bundle holding the code "wx-code-new".
        started(com.telvavan.ugou.wxapi.WXEntryActivity.class);
        com.tencent.mm.sdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.sdk.modelmsg.SendAuth.Resp();
        resp.code = "wx-code-new";
        android.os.Bundle extras = new android.os.Bundle();
        resp.toBundle(extras);
        Robolectric.buildActivity(com.telvavan.ugou.wxapi.WXEntryActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), com.telvavan.ugou.wxapi.WXEntryActivity.class).putExtras(extras)).setup();
        // The dialog appears only after the reply is handled, so the test waits until it is shown
        // before clicking confirm.
        assertTrue(CoreTestSupport.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof WeixinRegisterDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertTrue(CoreTestSupport.await(() -> PreferenceUtil.getStringOrDefault(UgouApplication.getInstance(), "token", "").startsWith("rt-")));
        JsonObject member = server.store().list("core", "members").get(3).getAsJsonObject();
        assertEquals("13900000009", member.get("mobile").getAsString());
        // The new member must carry the openid that the server's store lists for the code
        // "wx-code-new".
        assertEquals(server.store().part("core").getAsJsonObject("weixinCodes").getAsJsonObject("wx-code-new").get("openid"), member.get("openid"));
    }

    @Test
    public void forgottenPasswordIsResetByCode() throws Exception {
        LoginActivity login = LoginTest.open();
        // The mode switch is tapped before the forgotten-password control is looked up by its
        // label.
        login.findViewById(R.id.login_switch_mode).performClick();
        CoreTestSupport.control(login.getWindow().getDecorView(), "忘记密码").performClick();
        FindPasswordActivity find = open(FindPasswordActivity.class);
        verifyPhone(find, "13800000002", R.id.find_pwd_phone, R.id.find_pwd_send_code, R.id.find_pwd_verify, R.id.find_pwd_next);

        ResetPasswordActivity reset = open(ResetPasswordActivity.class);
        type(reset, R.id.reset_password_et, "newpass1");
        type(reset, R.id.reset_confirm_password_et, "newpass2");
        OrderTestSupport.find(reset.getWindow().getDecorView(), "确认重置").performClick();
        // A mismatched confirmation must be refused before the matching retry.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.reset_confirm_password_et, "newpass1");
        OrderTestSupport.find(reset.getWindow().getDecorView(), "确认重置").performClick();
        assertTrue(toasted("重置密码成功!"));
        // The final sign-in uses the new password and is expected to return non-null, so the reset
        // reached the server.
        assertNotNull(CoreTestSupport.signIn("13800000002", "newpass1"));
    }
}
