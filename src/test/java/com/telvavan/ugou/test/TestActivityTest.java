/*
 * Tests TestActivity, which takes a client id from its intent and fetches that client's info from
 * a local server to show the client's name. Its authorize button then leads to MainActivity
 * carrying a code the server stored. With no sign-in, the screen sends the user to LoginActivity
 * and finishes. With an unknown client it stays open and starts nothing, and a tap on authorize
 * only shows a toast. Each test gets a new server.
 */
package com.telvavan.ugou.test;

import static com.telvavan.ugou.StartSupport.await;
import static com.telvavan.ugou.StartSupport.nextStarted;
import static com.telvavan.ugou.StartSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.StartSupport;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The OAuth sign-in screen for another app: the client's info, then authorize for a code. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        StartSupport.reset();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Every screen here is opened with isBinding set to true, which the first test expects to be
     * passed on to MainActivity.
     */
    private TestActivity open(String clientId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("clientId", clientId).putExtra("isBinding", true);
        return Robolectric.buildActivity(TestActivity.class, intent).setup().get();
    }

    @Test
    public void clientInfoThenAuthorizeOpensMainWithTheCode() throws Exception {
        CoreTestSupport.signIn("13800000001", "123456");
        TestActivity screen = open("partner-shop");
        View button = screen.findViewById(R.id.btn_shouquan);
        // The client name view is taken as the second child of the authorize button's parent.
        TextView name = (TextView) ((android.view.ViewGroup) button.getParent()).getChildAt(1);
        assertTrue(await(() -> "伙伴商城".equals(name.getText().toString())));
        button.performClick();
        Intent main = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), screen(main));
        JsonArray codes = server.store().list("core", "authCodes");
        // The code handed to MainActivity must equal the newest code in the server's authCodes
        // list, which is its last entry.
        assertEquals(codes.get(codes.size() - 1).getAsJsonObject().get("code").getAsString(), main.getStringExtra("code"));
        assertTrue(main.getBooleanExtra("isBinding", false));
    }

    @Test
    public void withoutSignInItAsksForItAndAnUnknownClientStays() throws Exception {
        TestActivity screen = open("partner-shop");
        Intent login = nextStarted(screen);
        assertEquals(LoginActivity.class.getName(), screen(login));
        // The login redirect carries the error code and the client id of the screen it replaced.
        assertEquals("50055", login.getStringExtra("errcode"));
        assertEquals("partner-shop", login.getStringExtra("clientId"));
        assertTrue(screen.isFinishing());

        CoreTestSupport.signIn("13800000001", "123456");
        TestActivity other = open("no-such-client");
        assertTrue(await(() -> server.lastRequest("oauth2/code/getClientInfo") != null));
        // Repeated awaits with an always-true condition give the reply's handling a chance to run
        // before the test asserts that nothing started and the screen stays open.
        for (int i = 0; i < 10; i++) await(() -> true);
        assertNull(shadowOf(other).getNextStartedActivity());
        assertTrue(!other.isFinishing());
    }

    @Test
    public void authorizeTappedForAnUnknownClientOnlyTellsSo() throws Exception {
        CoreTestSupport.signIn("13800000001", "123456");
        TestActivity screen = open("no-such-client");
        assertTrue(await(() -> server.lastRequest("oauth2/code/getClientInfo") != null));
        for (int i = 0; i < 10; i++) await(() -> true);
        screen.findViewById(R.id.btn_shouquan).performClick();
        // Without loaded client info, the tap only shows this toast, and no authorize request
        // reaches the server.
        assertEquals("客户端信息尚未获取，请稍后重试。", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("oauth2/code/authorize"));
    }
}
