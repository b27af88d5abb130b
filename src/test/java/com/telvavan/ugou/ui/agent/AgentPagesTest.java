/*
 * Checks the two web pages the agent identity page links to. The test opens the identity page and
 * waits for its info request. It then taps each label and builds the started activity from the
 * captured intent. The privilege page loads a bundled asset URL. The agreement page loads a path
 * under the stub server's base URL.
 */
package com.telvavan.ugou.ui.agent;

import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.agent.activity.AgentIdentityActivity;
import com.telvavan.ugou.ui.agent.activity.AgentPrivilegeActivity;
import com.telvavan.ugou.ui.agent.activity.CheckAgentPrivilegeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The agent privileges page (bundled asset) and the agreement page (served) opened from the identity page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AgentPagesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000002", "abc123");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** A view a screen's binding keeps. */
    private static <T> T bound(Activity activity, String name) throws Exception {
        // Uses the activity's runtime class, so one helper serves both web activities.
        Field b = activity.getClass().getDeclaredField("binding");
        b.setAccessible(true);
        Object binding = b.get(activity);
        Field v = binding.getClass().getDeclaredField(name);
        v.setAccessible(true);
        // An unchecked cast: a wrong T fails with ClassCastException at the caller, not here.
        @SuppressWarnings("unchecked") T view = (T) v.get(binding);
        return view;
    }

    @Test
    public void privilegeAndAgreementPagesLoadTheirUrls() throws Exception {
        AgentIdentityActivity identity = Robolectric.buildActivity(AgentIdentityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgentIdentityActivity.class)).setup().get();
        // Waits for the info request, then runs the posted work, so the response is bound before
        // the labels are tapped.
        assertTrue(CoreTestSupport.await(() -> server.lastRequest("i/agent/getApplyAgentInfo") != null));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The identity page stays usable, so the same page takes the second tap below.
        CoreTestSupport.control(identity.getWindow().getDecorView(), "代理商特权").performClick();
        Activity privilege = Robolectric.buildActivity(AgentPrivilegeActivity.class, started(AgentPrivilegeActivity.class)).setup().get();
        assertEquals("file:///android_asset/html/agentprivilege.html", shadowOf((WebView) bound(privilege, "webView")).getLastLoadedUrl());

        CoreTestSupport.control(identity.getWindow().getDecorView(), "查看代理特权").performClick();
        Activity agreement = Robolectric.buildActivity(CheckAgentPrivilegeActivity.class, started(CheckAgentPrivilegeActivity.class)).setup().get();
        // Built from server.baseUrl(), so the check only holds when the page loads from the stub
        // server's host.
        assertEquals(server.baseUrl() + "page/otherall/page/my/protocol.html",
                shadowOf((WebView) bound(agreement, "webView")).getLastLoadedUrl());
    }
}
