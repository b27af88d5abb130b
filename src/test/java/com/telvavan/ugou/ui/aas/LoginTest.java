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
        PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", null);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** The login screen as the "my" tab opens it for a signed-out user. */
    static LoginActivity openFromMyTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.content_rb_wd).performClick();
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    static Intent nextStarted(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        assertTrue(CoreTestSupport.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String token() {
        return PreferenceUtil.getStringOrDefault(UgouApplication.getInstance(), "token", null);
    }

    @Test
    public void signsInByPasswordAndRefusesAWrongOne() throws Exception {
        LoginActivity login = openFromMyTab();
        login.findViewById(R.id.login_switch_mode).performClick();
        type(login, R.id.login_mobile_phone, "13800000001");
        type(login, R.id.login_code_or_password, "654321");
        login.findViewById(R.id.login_button).performClick();
        assertTrue(CoreTestSupport.await(() -> "密码不正确".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(token() == null || token().isEmpty());

        type(login, R.id.login_code_or_password, "123456");
        login.findViewById(R.id.login_button).performClick();
        assertTrue(CoreTestSupport.await(() -> token() != null && token().startsWith("rt-10001-")));
        assertTrue(login.isFinishing());
    }

    @Test
    public void signsInBySmsCodeAndRefusesAWrongOne() throws Exception {
        LoginActivity login = openFromMyTab();
        type(login, R.id.login_mobile_phone, "13800000001");
        login.findViewById(R.id.login_send_code).performClick();
        assertTrue(CoreTestSupport.await(() -> server.store().smsCodes.containsKey("13800000001")));
        type(login, R.id.login_code_or_password, "000000".equals(server.store().smsCodes.get("13800000001")) ? "111111" : "000000");
        login.findViewById(R.id.login_button).performClick();
        assertTrue(CoreTestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));

        type(login, R.id.login_code_or_password, server.store().smsCodes.get("13800000001"));
        login.findViewById(R.id.login_button).performClick();
        assertTrue(CoreTestSupport.await(() -> token() != null && token().startsWith("rt-10001-")));
    }
}
