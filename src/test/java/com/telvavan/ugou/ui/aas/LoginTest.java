/*
 * Tests the login screen in both modes, by password and by SMS code, against a new local server
 * with the saved token cleared. Each mode is first given a wrong value, checked through its toast
 * and, for the password, through the absence of a saved token. Only then is the right value
 * entered. The class also holds static helpers that other tests import to open this screen, fill
 * fields and wait for the next screen started. started waits on the application-wide queue, so it
 * finds a start whichever screen made it.
 */
package com.telvavan.ugou.ui.aas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.utils.PreferenceUtil;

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

/** Sign-in, opened as a signed-out user taps the "my" tab: by password and by SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        // Clearing the token makes each test begin signed out, which the tab test and the token
        // checks below depend on.
        PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", null);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** The login screen as LoginActivity.startDefault opens it (the goods page, the cart, the tabs). */
    public static LoginActivity open() {
        // setup() brings the screen to resumed, so callers can find and click its views at once.
        return Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
    }

    @Test
    public void myTabOfASignedOutUserOpensLogin() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.content_rb_wd).performClick();
        // For a signed-out user, the tap must start LoginActivity from MainActivity itself.
        Intent login = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    public static Intent nextStarted(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the first intent popped; the assertion fails
        // if the await gives up before any start appears.
        assertTrue(CoreTestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    /** The next screen of that class started from anywhere in the app, waited for. */
    public static Intent started(Class<?> screen) throws Exception {
        Intent[] next = new Intent[1];
        // The assertion message names the screen, so a timeout shows which start never happened.
        assertTrue(screen.getSimpleName() + " starts", CoreTestSupport.await(() -> {
            Intent i;
            // Each try drains every queued start, not just the first. Earlier starts of other
            // screens are discarded, and only the first match of the wanted class is kept.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()) && next[0] == null) next[0] = i;
            }
            return next[0] != null;
        }));
        return next[0];
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String token() {
        // Returns null when no token has been saved.
        return PreferenceUtil.getStringOrDefault(UgouApplication.getInstance(), "token", null);
    }

    @Test
    public void signsInByPasswordAndRefusesAWrongOne() throws Exception {
        LoginActivity login = open();
        // The password test taps the mode switch before typing; the SMS-code test does not.
        login.findViewById(R.id.login_switch_mode).performClick();
        type(login, R.id.login_mobile_phone, "13800000001");
        type(login, R.id.login_code_or_password, "654321");
        CoreTestSupport.control(login.getWindow().getDecorView(), "登录").performClick();
        assertTrue(CoreTestSupport.await(() -> "密码不正确".equals(ShadowToast.getTextOfLatestToast())));
        // A refused password must leave no usable token, either null or empty.
        assertTrue(token() == null || token().isEmpty());

        type(login, R.id.login_code_or_password, "123456");
        login.findViewById(R.id.login_button).performClick();
        // Tokens from the server start with "rt-" and the member id, here 10001, so the prefix
        // proves which member signed in.
        assertTrue(CoreTestSupport.await(() -> token() != null && token().startsWith("rt-10001-")));
        assertTrue("the password goes in the body, not the URL", new String(server.lastRequest("i/login/mobileLogin").body).contains("password="));
        assertTrue(login.isFinishing());
    }

    @Test
    public void signsInBySmsCodeAndRefusesAWrongOne() throws Exception {
        LoginActivity login = open();
        type(login, R.id.login_mobile_phone, "13800000001");
        CoreTestSupport.control(login.getWindow().getDecorView(), "获取验证码").performClick();
        assertTrue(CoreTestSupport.await(() -> server.store().smsCodes.containsKey("13800000001")));
        // The wrong code is whichever of "000000" and "111111" differs from the code sent: if the
        // server sent 000000, then 111111 is typed.
        type(login, R.id.login_code_or_password, "000000".equals(server.store().smsCodes.get("13800000001")) ? "111111" : "000000");
        login.findViewById(R.id.login_button).performClick();
        assertTrue(CoreTestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));

        type(login, R.id.login_code_or_password, server.store().smsCodes.get("13800000001"));
        login.findViewById(R.id.login_button).performClick();
        assertTrue(CoreTestSupport.await(() -> token() != null && token().startsWith("rt-10001-")));
    }
}
