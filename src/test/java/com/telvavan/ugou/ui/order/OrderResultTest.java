/*
 * Robolectric tests open the result screen for order 5002 with an optional boolean extra choosing
 * the case: none for a paid order, isConfirmGoods or isOrderFailure otherwise. open waits until
 * the order number shows, and binding reads the screen's private binding field through reflection.
 * Tests then check the success text, the primary button's label and visibility, and whether clicks
 * start a screen or finish this one.
 */
package com.telvavan.ugou.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.OrderSuccessfulBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.activity.OrderDetailActivity;
import com.telvavan.ugou.ui.payment.activity.OrderSuccessfulActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The result page after paying (order 5002), after confirming receipt, and after a failed payment. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OrderResultTest {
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
     * A null flag adds no extra; any other name is put as true, so each test picks one case.
     */
    private OrderSuccessfulActivity open(String flag) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSuccessfulActivity.class).putExtra("odid", 5002);
        if (flag != null) intent.putExtra(flag, true);
        OrderSuccessfulActivity activity = Robolectric.buildActivity(OrderSuccessfulActivity.class, intent).setup().get();
        assertTrue("order shown", OrderTestSupport.await(() ->
                OrderTestSupport.shows(activity.getWindow().getDecorView(), "OD20261201002")));
        return activity;
    }

    private OrderSuccessfulBinding binding(OrderSuccessfulActivity activity) {
        // Reads the activity's private field named "binding", so renaming that field breaks every
        // test here.
        return ReflectionHelpers.getField(activity, "binding");
    }

    @Test
    public void paidOrderOpensItsDetail() throws Exception {
        OrderSuccessfulActivity activity = open(null);
        assertEquals("订单支付成功!", binding(activity).successTextView.getText().toString());
        binding(activity).primaryButton.performClick();
        assertEquals(5002, OrderTestSupport.started(OrderDetailActivity.class).getIntExtra("odid", 0));
    }

    @Test
    public void goHomeClosesTheResult() throws Exception {
        // The main screen is built and set up before the result screen is opened.
        Robolectric.buildActivity(com.telvavan.ugou.ui.activity.MainActivity.class).setup();
        OrderSuccessfulActivity activity = open(null);
        OrderTestSupport.find(activity.getWindow().getDecorView(), "返回首页").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmedReceiptHidesTheOrderButton() throws Exception {
        OrderSuccessfulActivity activity = open("isConfirmGoods");
        assertEquals("商品已确认签收", binding(activity).successTextView.getText().toString());
        // After a confirmed receipt the primary button must be GONE, taking no space, not just
        // invisible.
        assertEquals(android.view.View.GONE, binding(activity).primaryButton.getVisibility());
    }

    @Test
    public void failedPaymentPaysAgainByGoingBack() throws Exception {
        OrderSuccessfulActivity activity = open("isOrderFailure");
        assertEquals("重新支付", binding(activity).primaryButton.getText().toString());
        binding(activity).primaryButton.performClick();
        // On a failed payment the primary button finishes the result screen instead of starting
        // another one.
        assertTrue(activity.isFinishing());
    }
}
