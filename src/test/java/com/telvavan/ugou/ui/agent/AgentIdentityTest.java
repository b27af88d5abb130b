/*
 * Exercises the agent identity page against the stub server: reading its application state,
 * opening the apply page, changing the gift address through the address list, and choosing gift
 * delivery for a paid enterprise application. Several tests add an application JsonObject to the
 * server's store before the page opens, then read that same object after the server has changed
 * it. open() and bound() are public static so AgentApplyTest can reuse them. Binding fields are
 * reached with ReflectionHelpers because several controls have no id.
 */
package com.telvavan.ugou.ui.agent;

import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.agent.activity.AgentApplyActivity;
import com.telvavan.ugou.ui.agent.activity.AgentIdentityActivity;
import com.telvavan.ugou.ui.address.activity.AddressManagementActivity;
import com.telvavan.ugou.ui.my.activity.AccountManagementActivity;
import com.telvavan.ugou.ui.order.OrderTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The agent identity page: the stand-in's offers, applying as a personal agent opens the apply page, the gift address changed from its icon. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AgentIdentityTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000002", "abc123");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** The page as account management's agent row opens it, laid out once the stand-in's answer is shown. */
    public static AgentIdentityActivity open() throws Exception {
        // Goes through account management so the identity page starts with the intent that screen
        // builds.
        AccountManagementActivity account = Robolectric.buildActivity(AccountManagementActivity.class).setup().get();
        View agentRow = ReflectionHelpers.getField(ReflectionHelpers.getField(account, "binding"), "agentTextView");
        // The agent row gets its click listener only after the agent data arrives, so the test
        // polls for it before clicking.
        assertTrue(CoreTestSupport.await(agentRow::hasOnClickListeners));
        agentRow.performClick();
        // visible() attaches the window, so the manual layout below takes effect.
        AgentIdentityActivity identity = Robolectric.buildActivity(AgentIdentityActivity.class, started(AgentIdentityActivity.class)).setup().visible().get();
        com.telvavan.ugou.viewModel.AgentViewModel viewModel = ReflectionHelpers.getField(identity, "viewModel");
        // Waits for the page's agent info to load, because the layout and the controls depend on
        // it.
        assertTrue(CoreTestSupport.await(() -> viewModel.agentInfoData.get() != null));
        View root = identity.getWindow().getDecorView();
        // Robolectric does no real layout here, so the page is measured and laid out at 1080 by
        // 1920. Without this, getHeight returns 0 and the icon check in changeGiftAddress fails.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return identity;
    }

    public static View bound(AgentIdentityActivity identity, String name) {
        // ReflectionHelpers.getField throws if the binding has no field of that name.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(identity, "binding"), name);
    }

    /** Member 10001's paid application, its gift address changed from the icon to the stand-in's second address. */
    private AgentIdentityActivity changeGiftAddress(com.google.gson.JsonObject paid) throws Exception {
        // Switches member before adding the application, which the identity page then shows.
        CoreTestSupport.signIn("13800000001", "123456");
        // The fields are set on the caller's object before it is stored, so the caller can later
        // read the server's changes, such as the new madsid.
        paid.addProperty("apagid", 7);
        paid.addProperty("level", 1);
        paid.addProperty("status", 3);
        paid.addProperty("madsid", 1);
        server.store().part("account").getAsJsonObject("agent").getAsJsonArray("applies").add(paid);
        AgentIdentityActivity identity = open();
        // A non-zero height shows the icon was laid out and can take the click.
        assertTrue("icon laid out", bound(identity, "agentImage").getHeight() > 0);
        bound(identity, "agentImage").performClick();
        Intent pick = started(AddressManagementActivity.class);
        // The icon passes the application's current address id, 1, to the address list.
        assertEquals(1, pick.getIntExtra("madsid", 0));
        AddressManagementActivity addresses = Robolectric.buildActivity(AddressManagementActivity.class, pick).setup().get();
        // The address rows load asynchronously, so the test waits for the row text before
        // searching.
        assertTrue(CoreTestSupport.await(() -> OrderTestSupport.shows(addresses.getWindow().getDecorView(), "望京 SOHO")));
        View row = OrderTestSupport.find(addresses.getWindow().getDecorView(), "望京 SOHO");
        while (!(android.databinding.DataBindingUtil.getBinding(row) instanceof com.telvavan.ugou.databinding.ItemAddressLayoutBinding)) row = (View) row.getParent();
        ((com.telvavan.ugou.databinding.ItemAddressLayoutBinding) android.databinding.DataBindingUtil.getBinding(row)).contentBinding.contentRoot.performClick();
        // Hands the list's result back to the identity page, which then sends the change request.
        org.robolectric.Shadows.shadowOf(identity).receiveResult(pick, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(addresses).getResultIntent());
        assertTrue(CoreTestSupport.await(() -> "更换地址成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        return identity;
    }

    @Test
    public void theGiftAddressIsChangedFromItsIcon() throws Exception {
        com.google.gson.JsonObject paid = new com.google.gson.JsonObject();
        changeGiftAddress(paid);
        // madsid moved from 1 to 2 on the object the server holds.
        assertEquals(2, paid.get("madsid").getAsInt());
    }

    @Test
    public void theChangedGiftAddressIsShown() throws Exception {
        AgentIdentityActivity identity = changeGiftAddress(new com.google.gson.JsonObject());
        // Runs the posted UI work so the address text shows the new address.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        String shown = ((android.widget.TextView) bound(identity, "addressText")).getText().toString();
        // endsWith is used because the shown text has more before the chosen address line.
        assertTrue(shown, shown.endsWith("望京 SOHO T1 1808"));
    }

    @Test
    public void personalApplicationOpensTheApplyPage() throws Exception {
        // Builds the page directly with a bare intent, skipping account management.
        AgentIdentityActivity identity = Robolectric.buildActivity(AgentIdentityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgentIdentityActivity.class)).setup().get();
        java.lang.reflect.Field model = AgentIdentityActivity.class.getDeclaredField("viewModel");
        model.setAccessible(true);
        com.telvavan.ugou.viewModel.AgentViewModel viewModel = (com.telvavan.ugou.viewModel.AgentViewModel) model.get(identity);
        assertTrue(CoreTestSupport.await(() -> viewModel.agentInfoData.get() != null));
        // Finds the control by its label and clicks it.
        CoreTestSupport.control(identity.getWindow().getDecorView(), "申请个人代理").performClick();
        Intent apply = started(AgentApplyActivity.class);
        // The page passes the 20000 fee and isPrimary true, the same extras AgentApplyTest.open
        // uses.
        assertEquals(20000, apply.getIntExtra("money", 0));
        assertTrue(apply.getBooleanExtra("isPrimary", false));
        // Checks that the apply page can be created from these extras without throwing.
        Robolectric.buildActivity(AgentApplyActivity.class, apply).setup();
    }
    @Test
    public void paidEnterpriseApplicationChoosesItsGiftDelivery() throws Exception {
        com.google.gson.JsonObject paid = new com.google.gson.JsonObject();
        paid.addProperty("apagid", 7);
        paid.addProperty("level", 3);
        paid.addProperty("status", 3);
        paid.addProperty("needSetSendType", true);
        // Stored before the page opens, so the page's first load already sees a paid application
        // that still needs a send type.
        server.store().part("account").getAsJsonObject("agent").getAsJsonArray("applies").add(paid);
        Robolectric.buildActivity(AgentIdentityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgentIdentityActivity.class)).setup();
        // The delivery dialog opens by itself once the load finishes; no tap is needed.
        assertTrue(CoreTestSupport.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        android.app.Dialog delivery = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Picks the first option and confirms, which sends the choice to the server.
        delivery.findViewById(R.id.checkbox1).performClick();
        OrderTestSupport.find(delivery.getWindow().getDecorView(), "确定").performClick();
        // the stand-in records a request before answering it: wait for what it stores
        assertTrue(CoreTestSupport.await(() -> paid.has("pick_goods_num")));
        assertEquals(1, paid.get("pick_goods_num").getAsInt());
    }
}
