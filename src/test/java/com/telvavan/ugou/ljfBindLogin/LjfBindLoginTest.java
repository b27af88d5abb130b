/*
 * Checks the screen that signs in with a partner app's token. The screen asks the local server
 * about the token, shows either the bound account or the signed-in member in its message, and on
 * confirm leads to MainActivity being started. Each test starts a new server. It then reads the
 * server's store to check which member the new session token belongs to, and, for an unbound
 * token, which member the partner account is now bound to.
 */
package com.telvavan.ugou.ljfBindLogin;

import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.ljfBindLogin.activity.LjfBindLoginActivity;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.my.activity.SettingActivity;
import com.telvavan.ugou.utils.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The partner app's sign-in: its token's bound account is shown and signed in on confirm. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LjfBindLoginTest {
    /**
     * A new server per test, so session and binding records from one test never reach another.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void boundPartnerAccountSignsInOnConfirm() throws Exception {
        // The partner app opens this screen over the running app, whose screens start the next one.
        Robolectric.buildActivity(SettingActivity.class).setup();
        // The server's store holds "ljf-token-1" as bound to the member with phone 13800000001,
        // whose id 10001 the final assertion expects.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LjfBindLoginActivity.class).putExtra("token", "ljf-token-1");
        Activity screen = Robolectric.buildActivity(LjfBindLoginActivity.class, intent).setup().get();
        TextView message = screen.findViewById(R.id.tv_msg);
        // The message is filled in from a network reply, so the test waits for the phone number to
        // appear rather than reading it at once.
        assertTrue(CoreTestSupport.await(() -> message.getText().toString().contains("13800000001")));
        View confirm = screen.findViewById(R.id.btn);
        // The confirm button must be visible once the bound account is shown.
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.performClick();
        // started drains the application-wide start queue until MainActivity appears, since the
        // start may come from a screen other than this one.
        started(MainActivity.class);
        // The server's sessions map the token now saved on the device to member 10001, so the
        // sign-in used the partner's bound account.
        assertEquals(10001, server.store().part("core").getAsJsonObject("sessions").get(CommonUtils.getToken()).getAsInt());
    }

    @Test
    public void unboundPartnerAccountIsBoundToTheSignedInMember() throws Exception {
        // Signing in first lets the unbound token be offered for binding to this member, whose
        // phone then appears in parentheses in the message.
        CoreTestSupport.signIn("13800000002", "abc123");
        Robolectric.buildActivity(SettingActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LjfBindLoginActivity.class).putExtra("token", "ljf-token-2");
        Activity screen = Robolectric.buildActivity(LjfBindLoginActivity.class, intent).setup().get();
        TextView confirm = screen.findViewById(R.id.btn);
        // The button text is awaited because it changes only after the server's reply about the
        // token arrives.
        assertTrue(CoreTestSupport.await(() -> "确认绑定并登录".equals(confirm.getText().toString())));
        assertTrue(((TextView) screen.findViewById(R.id.tv_msg)).getText().toString().contains("(13800000002)"));
        confirm.performClick();
        started(MainActivity.class);
        // The second partner account in the store must now carry the signed-in member's id, 10002.
        assertEquals(10002, server.store().part("account").getAsJsonObject("ljf").getAsJsonArray("accounts").get(1).getAsJsonObject().get("mebid").getAsInt());
        assertEquals(10002, server.store().part("core").getAsJsonObject("sessions").get(CommonUtils.getToken()).getAsInt());
    }
}
