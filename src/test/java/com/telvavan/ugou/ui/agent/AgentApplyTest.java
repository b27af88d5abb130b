/*
 * Drives the agent application screen under Robolectric against a stub server that each test
 * starts and signs in to, then shuts down. Each test opens AgentApplyActivity for a primary
 * application with a fee of 20000. It reaches the binding's id-less views by reflection. It hands
 * the pay account chooser's result back with receiveResult, because the two activities are built
 * separately. Assertions read the requests the server recorded and its JSON store, whose agent
 * applies array and wealth balances the server edits in place. One test reuses
 * AgentIdentityTest.open to reach the continue link on the identity page.
 */
package com.telvavan.ugou.ui.agent;

import com.telvavan.ugou.ui.order.OrderTestSupport;
import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.payment.password.PayPasswordDialog;
import com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.agent.activity.AgentApplyActivity;
import com.telvavan.ugou.ui.agent.activity.ChoosePayAccountActivity;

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

import java.lang.reflect.Field;

/** Applying to be an agent: the pay account chosen, the application sent, Alipay's stand-in leaves it unpaid, and the identity page continues or cancels it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AgentApplyTest {
    /**
     * Replaced in setUp and shut down in tearDown, once per test.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        // Tests that need another member sign in again on top of this, as the balance test does.
        CoreTestSupport.signIn("13800000002", "abc123");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * setup() runs create, start and resume, so the binding and views exist on return. With
     * needAddress true and no address picked, submitting stops at an error toast.
     */
    private static AgentApplyActivity open(boolean needAddress) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgentApplyActivity.class)
                .putExtra("isPrimary", true).putExtra("money", 20000).putExtra("needAddress", needAddress);
        return Robolectric.buildActivity(AgentApplyActivity.class, intent).setup().get();
    }

    /** A view the apply page's binding keeps (the rows carry no id). */
    private static View bound(AgentApplyActivity activity, String name) throws Exception {
        // Looks the field up by name on the activity's own class; a wrong name throws
        // NoSuchFieldException and fails the test.
        Field b = AgentApplyActivity.class.getDeclaredField("binding");
        b.setAccessible(true);
        Object binding = b.get(activity);
        // Fields are looked up on the binding's runtime class by their generated names, such as
        // profileRow or nextStepButton.
        Field v = binding.getClass().getDeclaredField(name);
        v.setAccessible(true);
        return (View) v.get(binding);
    }

    @Test
    public void alipayChosenAppliesAndPaysUnpaid() throws Exception {
        // Opened without needing an address, so the checked agreement box is the only other
        // precondition for the next step.
        AgentApplyActivity apply = open(false);
        bound(apply, "profileRow").performClick();
        // The chooser is built from the exact intent the apply page started, so it sees the same
        // extras.
        Intent chooserIntent = started(ChoosePayAccountActivity.class);
        Activity chooser = Robolectric.buildActivity(ChoosePayAccountActivity.class, chooserIntent).setup().get();
        // Tapping the "支付宝" row finishes the chooser with RESULT_OK, which the next line checks.
        OrderTestSupport.tapRow(chooser.getWindow().getDecorView(), "支付宝");
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // Passing the same started intent back lets the apply page match the result to its
        // request.
        shadowOf(apply).receiveResult(chooserIntent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        ((CheckBox) apply.findViewById(R.id.checkbox_name)).setChecked(true);
        bound(apply, "nextStepButton").performClick();
        // Waits until the pay request reaches the server. That request carries the apagid the
        // applyAgent call created, so the application was stored first.
        assertTrue(CoreTestSupport.await(() -> server.lastRequest("i/alipay/applyAgentPay") != null));
        assertEquals("1", server.lastRequest("i/agent/applyAgent").param("level"));
        // Reads index 0 of the applies array, which holds this member's only application at this
        // point.
        com.google.gson.JsonObject stored = server.store().part("account").getAsJsonObject("agent")
                .getAsJsonArray("applies").get(0).getAsJsonObject();
        assertEquals(stored.get("apagid").getAsString(), server.lastRequest("i/alipay/applyAgentPay").param("apagid"));
        // Status stays 1 because the Alipay step ends without a payment. The continue and cancel
        // steps below depend on the application still being open.
        assertEquals(1, stored.get("status").getAsInt());

        // left unpaid: the identity page offers to continue, whose page cancels the application
        View continueLink = CoreTestSupport.control(AgentIdentityTest.open().getWindow().getDecorView(), "继续申请");
        // The continue link restarts the apply page in top-up mode for the same application. Both
        // the isApplyTopUp flag and the apagid are checked.
        continueLink.performClick();
        Intent again = started(AgentApplyActivity.class);
        assertTrue(again.getBooleanExtra("isApplyTopUp", false));
        assertEquals(stored.get("apagid").getAsInt(), again.getIntExtra("apagid", 0));
        // In top-up mode the binding's submitButton is shown and acts as the cancel action.
        View cancel = bound(Robolectric.buildActivity(AgentApplyActivity.class, again).setup().get(), "submitButton");
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertTrue(CoreTestSupport.await(() -> "取消申请成功！".equals(ShadowToast.getTextOfLatestToast())));
        // After the cancel, the applies array is back to 0 entries, so the one stored application
        // was removed.
        assertEquals(0, server.store().part("account").getAsJsonObject("agent").getAsJsonArray("applies").size());
    }

    @Test
    public void addressRequiredButMissingSendsNothing() throws Exception {
        AgentApplyActivity apply = open(true);
        ((CheckBox) apply.findViewById(R.id.checkbox_name)).setChecked(true);
        bound(apply, "nextStepButton").performClick();
        // Runs the work posted by the click so the toast exists before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("代理商收获地址不能为空!", ShadowToast.getTextOfLatestToast());
        // Null means the applyAgent request was never sent, because the address check came first.
        assertNull(server.lastRequest("i/agent/applyAgent"));
    }
    @Test
    public void commissionBalanceBelowTheFeeKeepsTheChooserOpen() throws Exception {
        // Same route to the chooser as the Alipay test, but the result is never handed back.
        AgentApplyActivity apply = open(false);
        bound(apply, "profileRow").performClick();
        Activity chooser = Robolectric.buildActivity(ChoosePayAccountActivity.class, started(ChoosePayAccountActivity.class)).setup().get();
        // The signed-in member's commission balance is below the 20000 fee, so tapping its row
        // shows a toast instead of returning a result.
        OrderTestSupport.tapRow(chooser.getWindow().getDecorView(), "佣金余额");
        assertEquals("可用余额不足，请切换其他支付方式", ShadowToast.getTextOfLatestToast());
        // The chooser stays open so the member can pick another way to pay.
        assertTrue(!chooser.isFinishing());
    }

    @Test
    public void balanceChosenPaysOnceThePayPasswordIsVerified() throws Exception {
        // Switches to the member whose wealth account is stored under key 10001.
        CoreTestSupport.signIn("13800000001", "123456");
        com.google.gson.JsonObject balances = server.store().part("wealth").getAsJsonObject("accounts").getAsJsonObject("10001");
        balances.addProperty("ub", 30000.0);
        // the balances the wealth page keeps, which the pay account chooser reads
        ConfigHub.getInstance().getDataRepository().getAccount().saveAccountData(ApiClient.create(BillApi.class)
                .getMemberAccountData(CommonUtils.getToken()).toBlocking().first());
        AgentApplyActivity apply = open(false);
        bound(apply, "profileRow").performClick();
        Intent chooserIntent = started(ChoosePayAccountActivity.class);
        Activity chooser = Robolectric.buildActivity(ChoosePayAccountActivity.class, chooserIntent).setup().get();
        // With 30000 against a fee of 20000, the "U币" row returns a result, unlike the commission
        // row.
        OrderTestSupport.tapRow(chooser.getWindow().getDecorView(), "U币");
        shadowOf(apply).receiveResult(chooserIntent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());

        ((CheckBox) apply.findViewById(R.id.checkbox_name)).setChecked(true);
        bound(apply, "nextStepButton").performClick();
        // The pay password dialog must appear before the platform pay request is sent.
        assertTrue(CoreTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof PayPasswordDialog));
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd_et)).setText("123456");
        assertTrue(CoreTestSupport.await(() -> "恭喜您成为个人代理商!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("4", server.lastRequest("i/pay/platformPayApplyAgent").param("payway"));
        // 30000 minus the 20000 fee leaves 10000 in the store object that the server edited in
        // place.
        assertEquals(10000.0, balances.get("ub").getAsDouble(), 0.001);
    }
}
