/*
 * Robolectric tests of continuing payment for the unpaid order 5001 with a member signed in. setUp
 * opens ContinuePayActivity and waits for the amount 89.00 to appear. status() reads the order's
 * status straight from the server store. The U-coin test covers the whole amount in coins,
 * submits, and enters the payment password in the dialog. It expects OrderSuccessfulActivity for
 * the order and status 2. The Alipay test picks the Alipay row, submits, and expects the screen to
 * finish with the status still 1.
 */
package com.telvavan.ugou.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityContinuePayBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.activity.ContinuePayActivity;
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
import org.robolectric.util.ReflectionHelpers;

/** Continue paying the unpaid order 5001 (89.00) from the order list: with U-coins, or with the Alipay stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ContinuePayTest {
    private StubServer server;
    private ContinuePayActivity activity;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContinuePayActivity.class).putExtra("odid", 5001);
        activity = Robolectric.buildActivity(ContinuePayActivity.class, intent).setup().get();
        // The amount text comes from the server's pay info, so the tests can act only after it
        // shows 89.00.
        assertTrue("pay info loads", OrderTestSupport.await(() ->
                ((TextView) activity.findViewById(R.id.tv_pay_money)).getText().toString().contains("89.00")));
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * The store is read again on every call, so the value reflects what the server did after the
     * payment.
     */
    private int status() {
        return OrderTestSupport.row(server, "orders", "odid", 5001).get("status").getAsInt();
    }

    @Test
    public void ubBalanceFinishesThePayment() throws Exception {
        ((EditText) activity.findViewById(R.id.continue_pay_ub)).setText("89");
        ((ActivityContinuePayBinding) ReflectionHelpers.getField(activity, "continuePayBinding")).submitButton.performClick();
        assertTrue(OrderTestSupport.await(() -> ShadowDialog.getLatestDialog() != null));
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd_et)).setText("123456");
        assertEquals(5001, OrderTestSupport.started(OrderSuccessfulActivity.class).getIntExtra("odid", 0));
        // 2 is the paid status, where 1 was the unpaid status the order started with.
        assertEquals(2, status());
    }

    @Test
    public void alipayUnpaidClosesTheScreenAndKeepsTheOrderUnpaid() throws Exception {
        OrderTestSupport.tapRow(activity.getWindow().getDecorView(), "支付宝");
        ((ActivityContinuePayBinding) ReflectionHelpers.getField(activity, "continuePayBinding")).submitButton.performClick();
        assertTrue(OrderTestSupport.await(() -> activity.isFinishing()));
        assertEquals(1, status());
    }
}
