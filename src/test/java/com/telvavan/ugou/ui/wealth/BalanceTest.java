/*
 * Opens BalanceNewActiviy and checks its requests to the stub server. The income totals are
 * requested at start. Both the income totals and the pending-income call are then requested for
 * the month confirmed in the picker. The bill filter opened from the pager's second page must
 * carry source 8.
 */
package com.telvavan.ugou.ui.wealth;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.Request;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.wealth.activity.BalanceNewActiviy;
import com.telvavan.ugou.ui.wealth.activity.ChooseNewActiviy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Balance and income, as the wealth tab's big figure opens it on the income tab: income, month filter, pending income. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BalanceTest {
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
    public void incomeByMonthAndPending() throws Exception {
        BalanceNewActiviy page = Robolectric.buildActivity(BalanceNewActiviy.class).setup().get();
        assertTrue("income", settle(() -> server.lastRequest("i/member_bill/getBillTotalDetailsEx_2") != null));
        page.findViewById(R.id.calender).performClick();
        WealthTestSupport.confirmPicker();
        // The month confirmed in the picker must reach both calls: the income totals here and
        // billTotalDetails for pending income just after.
        assertTrue("income of the month", settle(() -> WealthTestSupport.asked(server, "getBillTotalDetailsEx_2", "month", "12")));
        Request r = server.lastRequest("i/member_bill/getBillTotalDetailsEx_2");
        assertEquals("2026", r.param("year"));
        assertTrue("pending income of the month", settle(() -> WealthTestSupport.asked(server, "billTotalDetails", "month", "12")));
        // The choose button is hidden while the pager is on its first page, so the pager is moved
        // to index 1 before the filter is opened from it.
        assertEquals(View.GONE, page.findViewById(R.id.choose).getVisibility());
        ((ViewPager) page.findViewById(R.id.activity_balance_vp)).setCurrentItem(1);
        page.findViewById(R.id.choose).performClick();
        android.content.Intent next = WealthTestSupport.next(page);
        assertEquals(ChooseNewActiviy.class.getName(), next.getComponent().getClassName());
        assertEquals(8, next.getIntExtra("source", -1));
    }
}
