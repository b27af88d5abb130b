/*
 * Tests the payee qualification screens against a signed-in StubServer session. The first test
 * waits for the proceeds-info page to show its statuses and follows the first row to the audit
 * page. It checks the URL the audit WebView loads, then calls the JavaScript bridge's
 * personSuccess directly, as the web page would once sent, and expects the page to return the
 * bridge's result code and finish. The second test checks that the personal check page dials
 * customer service.
 */
package com.telvavan.ugou.ui.withdraw;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.js.WithdrawInterface;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.wealth.WealthTestSupport;
import com.telvavan.ugou.ui.withdraw.activity.PaymentQualificationAuditActivity;
import com.telvavan.ugou.ui.withdraw.activity.PersonageQualificationCheckActivity;
import com.telvavan.ugou.ui.withdraw.activity.WithdrawProceedsInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The payee qualification: its statuses, as the account management opens them, and the audit page with its bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QualificationTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void statusesThenThePersonalAudit() throws Exception {
        WithdrawProceedsInfoActivity info = Robolectric.buildActivity(WithdrawProceedsInfoActivity.class).setup().get();
        // The first child of the container holds the rows. Child 0 is the clickable personal row,
        // and children 1 and 3 show the two statuses.
        final ViewGroup rows = (ViewGroup) info.getViewBinding().llContainer.getChildAt(0);
        // Polled, because the statuses arrive from the server after the page is set up.
        assertTrue("statuses", settle(() -> "审核通过".equals(((TextView) rows.getChildAt(1)).getText().toString())));
        // Read without polling, on the assumption that it is filled no later than the first
        // status.
        assertEquals("未申请", ((TextView) rows.getChildAt(3)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent audit = WealthTestSupport.next(info);
        // Built with the intent the row click started, so the audit page gets that intent's
        // extras.
        PaymentQualificationAuditActivity page = Robolectric.buildActivity(PaymentQualificationAuditActivity.class, audit).setup().get();
        WebView web = WealthTestSupport.find(page.getWindow().getDecorView(), WebView.class);
        String url = shadowOf(web).getLastLoadedUrl();
        // A prefix check: the URL must carry status 2 and the session token, and may carry more
        // after them.
        assertTrue(url, url.startsWith(server.baseUrl() + "page/audting/useselfinfo.html?status=2&rt=rt-10001"));
        ((WithdrawInterface) shadowOf(web).getJavascriptInterface(WithdrawInterface.AUDTING)).personSuccess(); // the page, once sent
        assertEquals(WithdrawInterface.RESULT_CODE, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePersonalCheckCallsCustomerService() {
        PersonageQualificationCheckActivity page = Robolectric.buildActivity(PersonageQualificationCheckActivity.class).setup().get();
        ViewGroup root = (ViewGroup) page.getViewBinding().llContainer.getChildAt(0);
        // Child 1 of the page's root is the customer-service entry.
        root.getChildAt(1).performClick();
        Intent call = WealthTestSupport.next(page);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The number dialled is fixed in the page. ACTION_DIAL only fills the dialer, and nothing
        // is called.
        assertEquals("tel:400-000-0000", call.getDataString());
    }
}
