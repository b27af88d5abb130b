/*
 * Robolectric tests of the order confirmation screen OrderActivity1 against a StubServer with a
 * signed-in member. The screen is built from a godmoids extra of model id and amount. The tests
 * check the totals from the server's confirm answer, that placing the order adds one stored order
 * and starts PayActivity, that a goods line with isAllowRefund 2 shows a promotion price, and that
 * an unknown model closes the screen with a toast.
 */
package com.telvavan.ugou.ui.goodsDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.activity.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Order confirmation after "buy now": the totals of the stand-in, placing the order, a gone SKU. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {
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

    private static OrderActivity1 open(String godmoids) {
        // The cast selects putExtra's CharSequence overload, so the extra is stored as a
        // CharSequence rather than as a String.
        return Robolectric.buildActivity(OrderActivity1.class, new Intent().putExtra("godmoids", (CharSequence) godmoids)).setup().get();
    }

    @Test
    public void confirmShowsTheTotalsAndPlacesTheOrder() throws Exception {
        // 1021-2 means two of model 1021 at 29.90 each, giving the ￥59.80 total; the ￥10.00
        // freight is shown on its own and is not part of that figure.
        OrderActivity1 order = open("1021-2");
        assertTrue("totals", CoreTestSupport.await(() -> "￥59.80".equals(order.binding.popAll.getText().toString())));
        assertEquals("￥10.00", order.binding.popTra.getText().toString());
        JsonArray orders = server.store().list("order", "orders");
        // The order count is taken before the tap so the check can prove the tap added exactly one
        // order.
        int before = orders.size();
        com.telvavan.ugou.ui.order.OrderTestSupport.find(order.getWindow().getDecorView(), "购买").performClick();
        Intent[] next = new Intent[1];
        assertTrue("pay screen", CoreTestSupport.await(() ->
                (next[0] = shadowOf(order.getApplication()).getNextStartedActivity()) != null));
        assertEquals(PayActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(before + 1, orders.size());
    }

    /** A goods line on promotion (isAllowRefund 2) shows its original price in its promotion line. */
    @Test
    public void aPromotionLineShowsTheOriginalPrice() throws Exception {
        // The server's own confirm handler is taken from its handlers map by reflection and
        // wrapped. The new handler calls it, then sets isAllowRefund on the first goods line of
        // the first supplier group before answering.
        com.telvavan.ugou.stub.Handler confirm = ((java.util.Map<String, com.telvavan.ugou.stub.Handler>)
                org.robolectric.util.ReflectionHelpers.getField(server, "handlers")).get("i/orderEx/confirm");
        server.on("i/orderEx/confirm", r -> {
            com.google.gson.JsonObject answer = (com.google.gson.JsonObject) confirm.handle(r);
            answer.getAsJsonObject("data").getAsJsonArray("supplierGroups").get(0).getAsJsonObject()
                    .getAsJsonArray("goodsDatas").get(0).getAsJsonObject().addProperty("isAllowRefund", 2);
            return answer;
        });
        OrderActivity1 order = open("1021-2");
        assertTrue("totals", CoreTestSupport.await(() -> "￥59.80".equals(order.binding.popAll.getText().toString())));
        // rows: the header, the store's title, then its goods line
        android.widget.TextView promotion = order.binding.goodsContent.findViewHolderForAdapterPosition(2).itemView.findViewById(com.telvavan.ugou.R.id.cuoxiao);
        // The promotion line must be shown, not just filled, for this goods line.
        assertTrue(promotion.isShown());
        // Unlike the totals with two decimals, this text reads ￥29.9.
        assertEquals("￥29.9", promotion.getText().toString());
    }

    @Test
    public void unknownSkuIsRefusedAndTheScreenCloses() throws Exception {
        OrderActivity1 order = open("999-1");
        // The screen finishes itself after the refusal, so isFinishing serves as the wait
        // condition, and the toast is read afterwards.
        assertTrue("closes", CoreTestSupport.await(order::isFinishing));
        assertEquals("商品规格不存在", ShadowToast.getTextOfLatestToast());
    }
}
