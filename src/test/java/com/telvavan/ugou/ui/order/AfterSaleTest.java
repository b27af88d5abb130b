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

/** After-sale for the goods 50021 (1 x 259.00) of the paid, unshipped order 5002: refund only. */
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

    private ApplyRefundActivity applyScreen() throws Exception {
        // The goods row's 退换 button in the order's detail (as the order list opens it) opens the service choice.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("odid", 5002).putExtra("orderStatus", 2);
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        assertTrue("goods row", OrderTestSupport.await(() -> OrderTestSupport.shows(order.getWindow().getDecorView(), "退换")));
        OrderTestSupport.find(order.getWindow().getDecorView(), "退换").performClick();
        RefundServiceActivity service = Robolectric.buildActivity(RefundServiceActivity.class, OrderTestSupport.started(RefundServiceActivity.class)).setup().get();
        assertEquals(View.GONE, service.findViewById(R.id.activity_refundservice_item1).getVisibility());
        service.findViewById(R.id.activity_refundservice_item2).performClick();
        Intent apply = OrderTestSupport.started(ApplyRefundActivity.class);
        assertEquals(1, apply.getIntExtra("refundtype", -1));
        ApplyRefundActivity activity = Robolectric.buildActivity(ApplyRefundActivity.class, apply).setup().get();
        assertTrue(OrderTestSupport.await(() -> server.lastRequest("i/order/afterApplyCheck") != null));
        OrderTestSupport.await(() -> false);
        return activity;
    }

    @Test
    public void refundOnlyIsAppliedForAndItsDetailOpens() throws Exception {
        ApplyRefundActivity activity = applyScreen();
        ActivityApplyRefundBinding b = activity.applyRefundBinding;
        b.refundItem2Value.performClick();
        assertTrue("reasons shown", OrderTestSupport.await(() ->
                OrderTestSupport.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "商品质量有问题")));
        View reason = OrderTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "商品质量有问题");
        while (!reason.hasOnClickListeners()) reason = (View) reason.getParent();
        reason.performClick();
        b.refundItem3Input.setText("1");
        b.refundItem4Input.setText("不想等发货了");
        b.submitButton.performClick();
        Intent detail = OrderTestSupport.started(ReturnDetailsActivity.class);
        assertNotNull(detail);
        JsonObject saved = server.store().list("order", "afterSales").get(server.store().list("order", "afterSales").size() - 1).getAsJsonObject();
        assertEquals(2, saved.get("afterType").getAsInt());
        assertEquals(1, saved.get("reason").getAsInt());
        assertEquals("不想等发货了", saved.get("remarks").getAsString());
    }

    @Test
    public void anApplicationNeedsItsNoteFirst() throws Exception {
        applyScreen().applyRefundBinding.submitButton.performClick();
        assertEquals("请填写退换说明", ShadowToast.getTextOfLatestToast());
    }
}
