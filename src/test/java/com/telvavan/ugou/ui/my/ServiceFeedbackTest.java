/*
 * Robolectric tests of the service and feedback hub, with no member signed in. The FAQ row must
 * start SimpleWebViewActivity with a page URL built on ApiClient.baseUrl. The phone row must lead
 * to a dial intent only after the dialog's confirm row is tapped.
 */
package com.telvavan.ugou.ui.my;

import com.telvavan.ugou.ui.order.OrderTestSupport;
import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.base.baseWebView.SimpleWebViewActivity;
import com.telvavan.ugou.ui.my.activity.ServiceFeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Service and feedback: the FAQ page and the service phone, called only once confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ServiceFeedbackTest {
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
    public void faqPageAndConfirmedServiceCall() throws Exception {
        ServiceFeedbackActivity hub = Robolectric.buildActivity(ServiceFeedbackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceFeedbackActivity.class)).setup().get();
        OrderTestSupport.tapRow(hub.getWindow().getDecorView(), "常见问题");
        // An exact string match, so any change to the base URL or to the path shows up here.
        assertEquals(ApiClient.baseUrl + "page/otherall/page/faq/faqindex.html",
                started(SimpleWebViewActivity.class).getStringExtra("pageurl"));

        OrderTestSupport.tapRow(hub.getWindow().getDecorView(), "电话客服");
        AccountManagementTest.dialogRow("确定").performClick();
        // The intent comes from the hub's own shadow, the next activity start it recorded after
        // the confirm tap.
        Intent call = org.robolectric.Shadows.shadowOf(hub).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in. Nothing is called, and no
        // call permission is needed.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-0000-000", call.getDataString());
    }
}
