/*
 * Robolectric tests open the order detail screen by its "odid" extra, against a stub server
 * started and signed into before each test. open waits until the header text
 * order_detail_time_txt1 is non-empty, which marks the detail as loaded. Each test then clicks a
 * footer control and checks the screen started, or the order's status in the store read through
 * status. Both the member's own orders and an order of another member are covered.
 */
package com.telvavan.ugou.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.activity.CheckLogisticsActivity;
import com.telvavan.ugou.ui.order.activity.ContinuePayActivity;
import com.telvavan.ugou.ui.order.activity.OrderDetailActivity;
import com.telvavan.ugou.ui.payment.activity.OrderSuccessfulActivity;
import com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Order detail as the order lists open it ("odid"): the unpaid order of the signed-in member shows
 * its waiting header, and its cancel button closes it on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OrderDetailTest {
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

    /**
     * Scans the stored orders and returns the status of the first one with this odid, or -1 when
     * none matches.
     */
    private int status(int odid) {
        for (JsonElement e : server.store().list("order", "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("odid").getAsInt() == odid) return o.get("status").getAsInt();
        }
        return -1;
    }

    private OrderDetailActivity open(int odid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("odid", odid);
        final OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Uses CoreTestSupport.await rather than the order part's own await; a header that stays
        // empty fails with "detail loads".
        assertTrue("detail loads", CoreTestSupport.await(() ->
                ((TextView) activity.findViewById(R.id.order_detail_time_txt1)).getText().length() > 0));
        return activity;
    }

    @Test
    public void unpaidOrderIsCancelledFromItsDetail() throws Exception {
        OrderDetailActivity activity = open(5001);
        assertEquals("等待您付款，", ((TextView) activity.findViewById(R.id.order_detail_time_txt1)).getText().toString());

        OrderTestSupport.find(activity.getWindow().getDecorView(), "取消订单").performClick();
        // Cancelling is expected to set order 5001 to status 14 on the server.
        assertTrue("order closed", CoreTestSupport.await(() -> status(5001) == 14));
        // The screen must already be finishing by the time the new status is seen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpaidOrderIsPaidOnFromItsDetail() throws Exception {
        open(5001).findViewById(R.id.order_detail_footer_payment).performClick();
        assertEquals(5001, OrderTestSupport.started(ContinuePayActivity.class).getIntExtra("odid", 0));
    }

    @Test
    public void anotherMembersOrderShowsNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("odid", 5007);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Waiting for the detail request first makes sure the answer for order 5007 was requested
        // before the settling wait below.
        assertTrue(CoreTestSupport.await(() -> server.lastRequest("i/member/getOrderDetail") != null));
        // The always-false condition just lets the request's answer be handled before the header
        // is checked.
        CoreTestSupport.await(() -> false);
        assertEquals(0, ((TextView) activity.findViewById(R.id.order_detail_time_txt1)).getText().length());
        // Order 5007 keeps status 1, so opening it changed nothing on the server.
        assertEquals(1, status(5007));
    }

    @Test
    public void shippedOrderIsReceivedWithThePayPassword() throws Exception {
        OrderDetailActivity activity = open(5003);
        // On a shipped order the same footer button that pays an unpaid one opens the pay-password
        // dialog instead.
        activity.findViewById(R.id.order_detail_footer_payment).performClick();
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd_et)).setText("123456");
        // A correct password is expected to open the result screen with isConfirmGoods true, and
        // status 5 is read only after that screen has started.
        Intent result = OrderTestSupport.started(OrderSuccessfulActivity.class);
        assertTrue(result.getBooleanExtra("isConfirmGoods", false));
        assertEquals(5, status(5003));
    }

    @Test
    public void logisticsButtonOpensTheTimeline() throws Exception {
        OrderTestSupport.find(open(5003).getWindow().getDecorView(), "查看物流").performClick();
        assertEquals(5003, OrderTestSupport.started(CheckLogisticsActivity.class).getIntExtra("odid", 0));
    }
}
