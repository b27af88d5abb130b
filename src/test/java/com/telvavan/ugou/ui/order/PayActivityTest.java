/*
 * Robolectric tests drive the pay screen for order 5001, which setUp opens the way an
 * order-confirm step would, with the order number and a CreateOrderData. setUp waits until the
 * amount 89.00 is shown, and order re-reads the stored row so each check sees the server's current
 * status. payWithUb enters the balance amount, submits and types a password into the dialog that
 * appears. The remaining tests pick another pay method or call PayDialog directly and check the
 * screen started, the last request sent, or the order's unchanged status.
 */
package com.telvavan.ugou.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.model.CreateOrder;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.activity.MyOrderActivity;
import com.telvavan.ugou.ui.order.activity.PayActivity;
import com.telvavan.ugou.ui.order.dialog.PayDialog;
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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Paying the new unpaid order 5001 (89.00) of member 10001 as the confirm screen hands it over: balances with the
 * pay password, or the WeChat/Alipay stand-ins, which answer unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PayActivityTest {
    private StubServer server;
    /**
     * Built afresh in setUp for every test, already loaded when a test starts.
     */
    private PayActivity activity;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        // The order object carries the same odid and odno as the separate "odno" extra.
        CreateOrder.CreateOrderData order = new CreateOrder.CreateOrderData();
        order.setOdid(5001);
        order.setOdno("OD20261201001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("odno", "OD20261201001").putExtra("order", order);
        activity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        // 89.00 in tv_pay_money marks the pay info as loaded; without it the test fails with "pay
        // info loads".
        assertTrue("pay info loads", OrderTestSupport.await(() ->
                ((TextView) activity.findViewById(R.id.tv_pay_money)).getText().toString().contains("89.00")));
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private JsonObject order() {
        return OrderTestSupport.row(server, "orders", "odid", 5001);
    }

    private void payWithUb(String password) throws Exception {
        ((EditText) activity.findViewById(R.id.et_pay_ub)).setText("89");
        OrderTestSupport.find(activity.getWindow().getDecorView(), "确认支付").performClick();
        // Waits until the latest dialog is both present and showing before typing, since the
        // dialog may not exist right after the click.
        assertTrue("password dialog", OrderTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()));
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd_et)).setText(password);
    }

    @Test
    public void ubBalanceWithThePayPasswordPaysTheOrder() throws Exception {
        payWithUb("123456");
        Intent result = OrderTestSupport.started(OrderSuccessfulActivity.class);
        assertNotNull(result);
        assertEquals(5001, result.getIntExtra("odid", 0));
        // A paid order moves from status 1 to 2.
        assertEquals(2, order().get("status").getAsInt());
    }

    @Test
    public void wrongPayPasswordLeavesTheOrderUnpaid() throws Exception {
        payWithUb("654321");
        assertTrue(OrderTestSupport.await(() -> server.lastRequest("i/pay/verifyPayPwd") != null));
        OrderTestSupport.await(() -> false);
        assertEquals(1, order().get("status").getAsInt());
        // No platform payment request may follow a wrong password.
        assertEquals(null, server.lastRequest("i/pay/platformPayOrder"));
    }

    @Test
    public void aRefusedBalancePaymentSaysWhy() throws Exception {
        // The U币 were spent elsewhere after this screen loaded them.
        OrderTestSupport.row(server, "accounts", "mebid", 10001).addProperty("ub", 10.0);
        payWithUb("123456");
        assertTrue(OrderTestSupport.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, order().get("status").getAsInt());
    }

    @Test
    public void alipayAnswersUnpaidAndLeavesForTheOrderList() throws Exception {
        // tapRow clicks the label's parent, which is what selects this pay method.
        OrderTestSupport.tapRow(activity.getWindow().getDecorView(), "支付宝支付");
        activity.findViewById(R.id.tv_submit).performClick();
        Intent list = OrderTestSupport.started(MyOrderActivity.class);
        assertNotNull(list);
        // Index 1 is the tab that MyOrderTest uses for unpaid orders.
        assertEquals(1, list.getIntExtra("index", 0));
        assertEquals(1, order().get("status").getAsInt());
    }

    @Test
    public void weChatPayIsRequestedForTheCash() throws Exception {
        // No method row is tapped, so this submits with the screen's default choice, which this
        // test expects to send the i/weixin/pay/orderPay request.
        activity.findViewById(R.id.tv_submit).performClick();
        assertTrue(OrderTestSupport.await(() -> server.lastRequest("i/weixin/pay/orderPay") != null));
        assertEquals(1, order().get("status").getAsInt());
    }

    @Test
    public void payDialogShownAgainPaysAgainAfterItsCountdown() throws Exception {
        // The dialog is built directly; the listener counts each pay callback and dismisses so the
        // dialog can be shown again.
        PayDialog dialog = new PayDialog(activity);
        int[] clicks = {0};
        dialog.setPayListener(v -> { clicks[0]++; dialog.dismiss(); });
        dialog.show();
        // Four seconds of looper clock are expected to be enough for one show to count down and
        // call the listener once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Two shows with 4 s each must give two callbacks, so a second show has to restart the
        // countdown.
        assertEquals(2, clicks[0]);
    }
}
