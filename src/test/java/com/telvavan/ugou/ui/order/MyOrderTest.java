/*
 * Robolectric tests open the order list at a tab index, find a footer button or row, click it, and
 * check what screen was started, what dialog appeared or what the stub server now stores. open
 * builds the list and waits until a shown button with the given id and text appears. The activity
 * it built is kept in a field, so a test can inspect the same screen afterwards. The order cache
 * is cleared and a fresh server is started and signed into before every test, and the server is
 * shut down after.
 */
package com.telvavan.ugou.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.order.activity.CheckLogisticsActivity;
import com.telvavan.ugou.ui.order.activity.ContinuePayActivity;
import com.telvavan.ugou.ui.order.activity.MyOrderActivity;
import com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView;
import com.umeng.socialize.ShareAction;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My orders of member 10001 by tab (5001 unpaid, 5003 shipped), with the actions of their rows. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyOrderTest {
    private StubServer server;
    /**
     * Set by open and by the to-ship test; the group-buy test reads it after open to check the
     * row's label.
     */
    private MyOrderActivity activity;

    @Before
    public void setUp() {
        // Cleared before the server starts, so no test sees an order list built in an earlier one.
        FragmentFactory.clearOrderCache();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Depth-first search for a shown view with the given id and either any text (null) or exactly
     * this text. Any view matching the id is cast to TextView, so the id must belong to a
     * TextView. The exact match differs from OrderTestSupport.find, which accepts text that merely
     * contains the given string.
     */
    private TextView button(View v, int id, String text) {
        // isShown also requires every ancestor to be visible, so buttons hidden in rows of other
        // states are skipped.
        if (v.getId() == id && v.isShown() && (text == null || text.equals(((TextView) v).getText().toString()))) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = button(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private TextView open(int tab, int id, String text) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("index", tab);
        activity = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        // A one-element array lets the lambda hand back the button it found, since a lambda cannot
        // assign a local variable.
        final TextView[] found = new TextView[1];
        assertTrue("list shows " + text, OrderTestSupport.await(() ->
                (found[0] = button(activity.getWindow().getDecorView(), id, text)) != null));
        return found[0];
    }

    @Test
    public void toShipRowOpensTheOrderDetailWithItsStatus() throws Exception {
        // Tab index 3 is the list expected to show order 5002's goods line.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("index", 3);
        activity = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.shows(activity.getWindow().getDecorView(), "1.8m 灰色")));
        View row = OrderTestSupport.find(activity.getWindow().getDecorView(), "1.8m 灰色");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        Intent detail = OrderTestSupport.started(com.telvavan.ugou.ui.order.activity.OrderDetailActivity.class);
        assertEquals(5002, detail.getIntExtra("odid", 0));
        // The detail screen must receive both the order id and the orderStatus extra, 2 for this
        // order.
        assertEquals(2, detail.getIntExtra("orderStatus", -1));
    }

    @Test
    public void toPayTabContinuesPayingTheUnpaidOrder() throws Exception {
        open(1, R.id.order_footer_btn, "立即付款").performClick();
        Intent next = OrderTestSupport.started(ContinuePayActivity.class);
        assertNotNull(next);
        assertEquals(5001, next.getIntExtra("odid", 0));
    }

    @Test
    public void toReceiveTabConfirmsReceiptWithThePayPassword() throws Exception {
        open(4, R.id.order_footer_btn, "确认收货").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((GridPasswordView) dialog.findViewById(R.id.input_pwd_et)).setText("123456");
        // Status 5 on order 5003 is what the server is expected to hold after a correct password.
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.row(server, "orders", "odid", 5003).get("status").getAsInt() == 5));
    }

    @Test
    public void wrongPayPasswordKeepsTheOrderShipped() throws Exception {
        open(4, R.id.order_footer_btn, "确认收货").performClick();
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd_et)).setText("111111");
        // Waiting for verifyPayPwd makes sure the wrong password actually reached the server
        // before the full wait below.
        assertTrue(OrderTestSupport.await(() -> server.lastRequest("i/pay/verifyPayPwd") != null));
        OrderTestSupport.await(() -> false);
        // The order keeps status 3, the value it has before any receipt is confirmed.
        assertEquals(3, OrderTestSupport.row(server, "orders", "odid", 5003).get("status").getAsInt());
    }

    @Test
    public void logisticsButtonOpensTheTimeline() throws Exception {
        open(4, R.id.order_footer_logistics_btn, "查看物流").performClick();
        assertEquals(5003, OrderTestSupport.started(CheckLogisticsActivity.class).getIntExtra("odid", 0));
    }

    @Test
    public void toGroupTabSharesTheGroupBuy() throws Exception {
        // Order 80001 of the goods part's group buy 9002 (3 members, 1 joined), still waiting for its group.
        JsonObject order = server.store().list("order", "orders").get(0).deepCopy().getAsJsonObject();
        order.addProperty("odid", 80001);
        order.addProperty("status", 15);
        server.store().list("order", "orders").add(order);
        // ShareAction.requests is read by index from this size, so the share added by this tap is
        // found even if earlier requests are already in the list.
        int before = ShareAction.requests.size();
        open(2, R.id.order_footer_cantuan_btn, "邀请好友参团").performClick();
        assertTrue(OrderTestSupport.shows(activity.getWindow().getDecorView(), "拼团中，差2人"));
        ShareAction share = ShareAction.requests.get(before);
        // The URL is passed as the message, so a failure shows the URL that was actually shared.
        assertTrue(share.targetUrl, share.targetUrl.endsWith("pintuaning.html?group_id=9002"));
        assertEquals("我49.9元拼了手剥山核桃 500g", share.title);
    }
}
