package com.telvavan.ugou.jpush;

import static com.telvavan.ugou.StartSupport.await;
import static com.telvavan.ugou.StartSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.StartSupport;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.stub.Request;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.message.MessageTestSupport;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.order.activity.OrderDetailActivity;
import com.telvavan.ugou.utils.JpushMsgParcel;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.UiUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;

/**
 * Push: the receiver as the push service delivers to it (the stand-in's sendMessage and
 * openNotification), and the alias and tags set once the member is known.
 */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {
    private static final String PAYLOAD = "{\"msgid\":2,\"objId\":7001,\"objType\":10501,\"objUrl\":\"\",\"pushMsgType\":1}";
    private static StubServer server;
    private UgouApplication app;

    /**
     * The manifest's receiver is made with the application, before @Before, and keeps the MessageApi
     * it made then: so one stand-in, started before the first application, serves the whole class.
     */
    @BeforeClass
    public static void startServer() {
        server = StubServer.start();
        CoreTestSupport.pointApiAt(server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Before
    public void setUp() throws Exception {
        MessageTestSupport.reset();
        StartSupport.reset();
        // The push manager remembers the last alias and tags in preferences; earlier tests set them.
        JPushInterface.alias = null;
        PreferenceUtil.putStringOrRemove(UiUtils.getContext(), "jpush_alias", null);
        PreferenceUtil.putStringOrRemove(UiUtils.getContext(), "jpush_tag", null);
        app = UgouApplication.getInstance();
        // Signed in, with the member's profile (which scopes the local messages) and messages stored.
        MessageTestSupport.signInWithMessages();
    }

    @Test
    public void customMessageStoresTheNewMessagesAndRefreshesCounts() throws Exception {
        int stored = ConfigHub.getInstance().getDataRepository().getDaoProvider().getMessageDao().getMaxMsgid();
        JsonArray messages = server.store().list("core", "messages");
        JsonObject message = messages.get(1).getAsJsonObject().deepCopy();
        int msgid = messages.size() + 1; // the stand-in's ids run 1..n
        message.addProperty("msgid", msgid);
        messages.add(message);
        final int[] refreshed = {0};
        ConfigHub.getInstance().addMessagesChangedListener(() -> refreshed[0]++);
        JPushInterface.sendMessage(app, "m1", PAYLOAD, null);
        assertTrue(await(() -> refreshed[0] > 0 && ConfigHub.getInstance().getDataRepository().getDaoProvider()
                .getMessageDao().getMaxMsgid() == msgid));
        // Only the messages after the newest one stored are fetched.
        assertEquals(String.valueOf(stored), server.lastRequest("i/message/getMessages").param("msgid"));
        assertEquals(PAYLOAD, app.jPusMsgMap.get("m1"));

        // With nothing newer on the server, a message fetches nothing.
        Request fetched = server.lastRequest("i/message/getMessages"), asked = server.lastRequest("i/message/getLatestMessage");
        JPushInterface.sendMessage(app, "m2", PAYLOAD, null);
        assertTrue(await(() -> server.lastRequest("i/message/getLatestMessage") != asked));
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            await(() -> true);
        }
        assertSame(fetched, server.lastRequest("i/message/getMessages"));
    }

    @Test
    public void tappedNotificationOpensMainWithItsTarget() throws Exception {
        JPushInterface.sendMessage(app, "m1", PAYLOAD, null);
        await(() -> app.jPusMsgMap.containsKey("m1"));
        JPushInterface.openNotification(app, "m1", 5, null);
        assertTrue(await(() -> server.lastRequest("i/message/updateMsgStatus") != null));
        assertEquals("2", server.lastRequest("i/message/updateMsgStatus").param("msgid"));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), screen(main));
        JpushMsgParcel target = main.getParcelableExtra("jpush_extra_bundle");
        assertEquals(10501, target.objType);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), screen(order));
        assertEquals(7001, order.getIntExtra("odid", 0));

        // A notification whose message this process never received opens nothing.
        JPushInterface.openNotification(app, "unknown", 6, null);
        await(() -> true);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aliasAndTagsAreSetAfterSignIn() throws Exception {
        PreferenceUtil.putStringOrRemove(app, "token", null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.loginViewModel.loginWithPassword("13800000001", "123456");
        assertTrue(CoreTestSupport.await(() -> "10001".equals(JPushInterface.alias)));
        assertTrue(JPushInterface.tags.toString(), JPushInterface.tags.stream().anyMatch(t -> t.startsWith("agentLevel")));

        // An alias the push service would refuse is not sent.
        PushAliasTagManager.getInstance().setAlias("no spaces");
        CoreTestSupport.await(() -> true);
        assertEquals("10001", JPushInterface.alias);
    }
}
