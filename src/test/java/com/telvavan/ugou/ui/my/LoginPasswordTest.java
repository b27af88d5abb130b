/*
 * Walks the login password flow that starts on the account management screen. The hub shows the
 * password's status, the server checks the old password, and then a new one is set. Each screen is
 * built from the intent the previous click started, using LoginTest.started, and fields are filled
 * with LoginTest.type. A second test checks that the forgot-password row passes the member's
 * mobile to the reset screen.
 */
package com.telvavan.ugou.ui.my;

import com.telvavan.ugou.ui.order.OrderTestSupport;
import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static com.telvavan.ugou.ui.aas.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.activity.FindPasswordActivity;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.aas.activity.SetLoginPasswordActivity;
import com.telvavan.ugou.ui.my.activity.AccountManagementActivity;
import com.telvavan.ugou.ui.my.activity.ChangeLoginPasswordActivity;
import com.telvavan.ugou.ui.my.activity.LoginPasswordActivity;
import com.telvavan.ugou.ui.wealth.WealthTestSupport;
import com.telvavan.ugou.utils.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The login-password hub of account management: change the password after checking the old one. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginPasswordTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void passwordIsChangedAfterTheOldOneIsChecked() throws Exception {
        AccountManagementActivity account = AccountManagementTest.open();
        account.findViewById(R.id.acc_login_password_row).performClick();
        LoginPasswordActivity hub = Robolectric.buildActivity(LoginPasswordActivity.class, started(LoginPasswordActivity.class)).setup().get();
        String change = hub.getString(R.string.change_login_pwd);
        // The status text is set after loading, so it is awaited. It must equal the
        // change_login_pwd string.
        assertTrue(CoreTestSupport.await(() -> change.equals(((TextView) hub.findViewById(R.id.login_pwd_status)).getText().toString())));
        OrderTestSupport.tapRow(hub.getWindow().getDecorView(), "密码设置");

        ChangeLoginPasswordActivity old = Robolectric.buildActivity(ChangeLoginPasswordActivity.class, started(ChangeLoginPasswordActivity.class)).setup().get();
        type(old, R.id.password_edit_text, "000000");
        old.findViewById(R.id.change_pwd_next).performClick();
        // A wrong old password must be refused with this toast.
        assertTrue(CoreTestSupport.await(() -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast())));
        // The request body is decoded with the platform charset and searched for the old_password=
        // form field.
        assertTrue("the old password goes in the body, not the URL", new String(server.lastRequest("i/member/checkOldPassword").body).contains("old_password="));
        type(old, R.id.password_edit_text, "123456");
        // The correct old password moves the flow on to the set-password screen built next.
        old.findViewById(R.id.change_pwd_next).performClick();

        SetLoginPasswordActivity set = Robolectric.buildActivity(SetLoginPasswordActivity.class, started(SetLoginPasswordActivity.class)).setup().get();
        type(set, R.id.password_edit, "654321");
        type(set, R.id.confirm_password_edit, "654321");
        set.findViewById(R.id.set_password_next).performClick();
        // Setting the new password leads back to the login screen.
        started(LoginActivity.class);
        // The stored password must equal CommonUtils.md5 of the new plain text with argument 1. In
        // other words, the server keeps the value the app computes.
        assertEquals(CommonUtils.md5("654321", 1), server.store().list("core", "members").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void forgotPasswordOpensTheResetWithTheMembersMobile() throws Exception {
        WealthTestSupport.storeMe();
        AccountManagementTest.open().findViewById(R.id.acc_login_password_row).performClick();
        LoginPasswordActivity hub = Robolectric.buildActivity(LoginPasswordActivity.class, started(LoginPasswordActivity.class)).setup().get();
        // The forgot row starts hidden and is awaited until it becomes visible.
        assertTrue(CoreTestSupport.await(() -> hub.findViewById(R.id.login_pwd_forgot).getVisibility() == android.view.View.VISIBLE));
        OrderTestSupport.tapRow(hub.getWindow().getDecorView(), "忘记密码");
        // The reset screen receives the signed-in member's mobile number as the mobile extra.
        assertEquals("13800000001", started(FindPasswordActivity.class).getStringExtra("mobile"));
    }
}
