package com.telvavan.ugou.ui.agent;

import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.agent.activity.AgentApplyActivity;
import com.telvavan.ugou.ui.agent.activity.AgentIdentityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The agent identity page: the stand-in's offers, and applying as a personal agent opens the apply page. */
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

    @Test
    public void personalApplicationOpensTheApplyPage() throws Exception {
        AgentIdentityActivity identity = Robolectric.buildActivity(AgentIdentityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgentIdentityActivity.class)).setup().get();
        java.lang.reflect.Field model = AgentIdentityActivity.class.getDeclaredField("viewModel");
        model.setAccessible(true);
        com.telvavan.ugou.viewModel.AgentViewModel viewModel = (com.telvavan.ugou.viewModel.AgentViewModel) model.get(identity);
        assertTrue(CoreTestSupport.await(() -> viewModel.agentInfoData.get() != null));
        identity.findViewById(R.id.agent_apply_personal).performClick();
        Intent apply = started(AgentApplyActivity.class);
        assertEquals(20000, apply.getIntExtra("money", 0));
        assertTrue(apply.getBooleanExtra("isPrimary", false));
        Robolectric.buildActivity(AgentApplyActivity.class, apply).setup();
    }
    @Test
    public void paidEnterpriseApplicationChoosesItsGiftDelivery() throws Exception {
        com.google.gson.JsonObject paid = new com.google.gson.JsonObject();
        paid.addProperty("apagid", 7);
        paid.addProperty("level", 3);
        paid.addProperty("status", 3);
        paid.addProperty("needSetSendType", true);
        server.store().part("account").getAsJsonObject("agent").getAsJsonArray("applies").add(paid);
        Robolectric.buildActivity(AgentIdentityActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgentIdentityActivity.class)).setup();
        assertTrue(CoreTestSupport.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        android.app.Dialog delivery = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        delivery.findViewById(R.id.checkbox1).performClick();
        delivery.findViewById(R.id.confirm).performClick();
        // the stand-in records a request before answering it: wait for what it stores
        assertTrue(CoreTestSupport.await(() -> paid.has("pick_goods_num")));
        assertEquals(1, paid.get("pick_goods_num").getAsInt());
    }
}
