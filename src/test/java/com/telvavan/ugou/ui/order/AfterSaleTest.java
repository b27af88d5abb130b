/*
 * Robolectric tests of refund-only after-sale applications against the stub server with a member
 * signed in. applyScreen follows a user's path: the order detail built with odid and status, the
 * goods row's 退换 button, the refund-service choice and its second item. It ends at the apply
 * screen, returned once that screen's afterApplyCheck request has been sent. One test picks the
 * last reason, asks for 1 of 2 items with a note, submits, and checks the last stored after-sale
 * record. The other submits an unshipped order's application with nothing filled in and expects
 * the note to be demanded.
 */
package com.telvavan.ugou.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityApplyRefundBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.activity.ApplyRefundActivity;
import com.telvavan.ugou.ui.order.activity.OrderDetailActivity;
import com.telvavan.ugou.ui.order.activity.RefundServiceActivity;
import com.telvavan.ugou.ui.order.activity.ReturnDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** After-sale, refund only: the goods 50021 (1 x 259.00) of the unshipped order 5002, the goods 50031 (2 x 69.00) of the shipped order 5003. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AfterSaleTest {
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
     * status is the order status the list would pass. For status 2 the first service item must be
     * hidden, and for any other status it must be shown.
     */
    private ApplyRefundActivity applyScreen(int odid, int status) throws Exception {
        // The goods row's 退换 button in the order's detail (as the order list opens it) opens the service choice.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("odid", odid).putExtra("orderStatus", status);
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        assertTrue("goods row", OrderTestSupport.await(() -> OrderTestSupport.shows(order.getWindow().getDecorView(), "退换")));
        OrderTestSupport.find(order.getWindow().getDecorView(), "退换").performClick();
        RefundServiceActivity service = Robolectric.buildActivity(RefundServiceActivity.class, OrderTestSupport.started(RefundServiceActivity.class)).setup().get();
        // This is why 5002 is used with 2 and 5003 with 3.
        assertEquals(status == 2 ? View.GONE : View.VISIBLE, service.findViewById(R.id.activity_refundservice_item1).getVisibility());
        service.findViewById(R.id.activity_refundservice_item2).performClick();
        Intent apply = OrderTestSupport.started(ApplyRefundActivity.class);
        // The second service item opens the apply screen with refundtype 1.
        assertEquals(1, apply.getIntExtra("refundtype", -1));
        ApplyRefundActivity activity = Robolectric.buildActivity(ApplyRefundActivity.class, apply).setup().get();
        assertTrue(OrderTestSupport.await(() -> server.lastRequest("i/order/afterApplyCheck") != null));
        // The condition never holds, so the call takes its full wait and lets the check's reply be
        // applied to the screen. Its result is ignored.
        OrderTestSupport.await(() -> false);
        return activity;
    }

    @Test
    public void partOfALineIsAppliedForWithTheLastReasonAndItsDetailOpens() throws Exception {
        ApplyRefundActivity activity = applyScreen(5003, 3);
        ActivityApplyRefundBinding b = activity.applyRefundBinding;
        // Tapping the reason value opens the reasons dialog.
        b.refundItem2Value.performClick();
        assertTrue("reasons shown", OrderTestSupport.await(() ->
                OrderTestSupport.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "其他原因")));
        View reason = OrderTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "其他原因");
        while (!reason.hasOnClickListeners()) reason = (View) reason.getParent();
        reason.performClick();
        // One of the line's two items.
        b.refundItem3Input.setText("1");
        b.refundItem4Input.setText("只退其中一件");
        b.submitButton.performClick();
        Intent detail = OrderTestSupport.started(ReturnDetailsActivity.class);
        assertNotNull(detail);
        // The last entry of afterSales is the record this submit added.
        JsonObject saved = server.store().list("order", "afterSales").get(server.store().list("order", "afterSales").size() - 1).getAsJsonObject();
        // The stored afterType is 2 even though the intent carried refundtype 1.
        assertEquals(2, saved.get("afterType").getAsInt());
        assertEquals(6, saved.get("reason").getAsInt());
        assertEquals(1, saved.get("returnNum").getAsInt());
        // One item at 69.00 gives 69.0 to refund, checked within 0.001.
        assertEquals(69.0, saved.get("returnMoney").getAsDouble(), 0.001);
        assertEquals("只退其中一件", saved.get("remarks").getAsString());
    }

    @Test
    public void anApplicationNeedsItsNoteFirst() throws Exception {
        applyScreen(5002, 2).applyRefundBinding.submitButton.performClick();
        // Nothing was filled in, and the refusal names the note.
        assertEquals("请填写退换说明", ShadowToast.getTextOfLatestToast());
    }
}
