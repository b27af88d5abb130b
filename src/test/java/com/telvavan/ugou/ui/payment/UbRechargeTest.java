/*
 * Tests the U-coin top-up and withdrawal screen, ApplyUbChargeActivity, for the first member.
 * setUp opens it in top-up mode with isWithdrawal 4 and keeps its activity and binding for the
 * top-up tests. The withdrawal tests build their own instance, one with isWithdrawal 3 and one
 * with no extra. Every result is checked against the server's stored rows, its recorded requests
 * or the latest toast.
 */
package com.telvavan.ugou.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ApplyUbChargeBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.payment.activity.ApplyUbChargeActivity;
import com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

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
import org.robolectric.util.ReflectionHelpers;

/** U-coin top-up of member 10001 (ub 500, commission 300): from the commission with the pay password, or WeChat; a withdrawal's minimum. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UbRechargeTest {
    private StubServer server;
    private ApplyUbChargeActivity activity;
    private ApplyUbChargeBinding binding;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        // The value 4 is the mode the top-up tests below run in; the withdrawal tests pass 3 or
        // nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyUbChargeActivity.class).putExtra("isWithdrawal", 4);
        activity = Robolectric.buildActivity(ApplyUbChargeActivity.class, intent).setup().get();
        // The binding is private, so it is read by reflection; the field name must stay binding.
        binding = ReflectionHelpers.getField(activity, "binding");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * The ub column of the server's stored account row, unaffected by what the screen shows.
     */
    private double ub() {
        return OrderTestSupport.row(server, "accounts", "mebid", 10001).get("ub").getAsDouble();
    }

    /**
     * Clicks the confirm button, read from the binding by reflection under the name nextButton.
     */
    private void next() {
        ((View) ReflectionHelpers.getField(binding, "nextButton")).performClick();
    }

    @Test
    public void commissionTopUpWithThePayPasswordAddsUCoins() throws Exception {
        ((View) ReflectionHelpers.getField(binding, "chargeWayLayout")).performClick();
        // Tapping the charge-way row starts a chooser for a result; its intent is taken and
        // answered below without ever running the chooser.
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A chooseTopUpWay of 3 selects the commission top-up that asks for the pay password.
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("chooseTopUpWay", 3));
        // With an amount of 100, the expected balance is 500 + 100 = 600.
        binding.amountInput.setText("100");
        next();
        assertTrue("password dialog", OrderTestSupport.await(() -> ShadowDialog.getLatestDialog() != null));
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd_et)).setText("123456");
        // The answer's callback toasts and closes the screen: wait for the toast, not the stored value
        // (a pay result of an earlier test, still on its way, may close the screen as well).
        assertTrue(OrderTestSupport.await(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast())));
        // The screen closes itself once the answer's callback has run.
        assertTrue(activity.isFinishing());
        // Only checked after the toast, so the server has already stored the top-up: 500 + 100 =
        // 600.
        assertEquals(600.0, ub(), 0.001);
    }

    @Test
    public void weChatTopUpStaysUnpaid() throws Exception {
        // No way is chosen, so the screen stays on WeChat and sends the pay request without any
        // password.
        binding.amountInput.setText("100");
        next();
        // The test waits for the WeChat pay request, then checks that the top-up request was sent
        // as well.
        assertTrue(OrderTestSupport.await(() -> server.lastRequest("i/weixin/pay/rechargeUbPay") != null));
        assertNotNull(server.lastRequest("i/member_bill/rechargeUb"));
        // WeChat never confirms payment here, so the balance stays at 500.
        assertEquals(500.0, ub(), 0.001);
    }

    @Test
    public void noAmountIsRefused() {
        // With an empty amount the screen refuses at once with a toast and sends nothing, so no
        // wait is needed.
        next();
        assertEquals("请输入金额！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalToTheBoundWeChatWithThePayPasswordIsApplied() throws Exception {
        // A bound pay account of type 2 is added to the server's account data before the account
        // reloads.
        com.google.gson.JsonObject weChat = new com.google.gson.JsonObject();
        weChat.addProperty("type", 2);
        server.store().list("account", "payAccounts").add(weChat);
        final boolean[] loaded = new boolean[1];
        new AccountLoader().load(data -> loaded[0] = true);
        // The account is reloaded so the withdrawal screen sees the newly bound account.
        assertTrue(OrderTestSupport.await(() -> loaded[0]));
        ApplyUbChargeActivity withdraw = Robolectric.buildActivity(ApplyUbChargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyUbChargeActivity.class).putExtra("isWithdrawal", 3)).setup().get();
        ApplyUbChargeBinding wb = ReflectionHelpers.getField(withdraw, "binding");
        wb.amountInput.setText("150");
        ((View) ReflectionHelpers.getField(wb, "nextButton")).performClick();
        // The dialog must also be showing, not merely the latest dialog created.
        assertTrue("password dialog", OrderTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd_et)).setText("123456");
        // The screen finishes once the withdrawal has been applied.
        assertTrue(OrderTestSupport.await(withdraw::isFinishing));
        // The commission of 300 drops by the 150 withdrawn, to 150.
        assertEquals(150.0, OrderTestSupport.row(server, "accounts", "mebid", 10001).get("comsion").getAsDouble(), 0.001);
        // The first stored withdrawal carries associateType 2, the type of the bound account added
        // above.
        assertEquals(2, server.store().list("order", "withdrawals").get(0).getAsJsonObject().get("associateType").getAsInt());
    }

    @Test
    public void withdrawalBelowTheMinimumIsRefused() throws Exception {
        final boolean[] loaded = new boolean[1];
        new AccountLoader().load(data -> loaded[0] = true);
        assertTrue(OrderTestSupport.await(() -> loaded[0]));
        // Built with no isWithdrawal extra, the screen still applies the withdrawal minimum below.
        ApplyUbChargeActivity withdraw = Robolectric.buildActivity(ApplyUbChargeActivity.class).setup().get();
        ApplyUbChargeBinding wb = ReflectionHelpers.getField(withdraw, "binding");
        wb.amountInput.setText("50");
        ((View) ReflectionHelpers.getField(wb, "nextButton")).performClick();
        // An amount of 50 is under the minimum, so it is refused with a toast.
        assertEquals("最低提现100元！", ShadowToast.getTextOfLatestToast());
    }
}
