package com.telvavan.ugou.component.rongCloud;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.stub.StubServer;

import io.rong.imlib.RongIMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Connecting to chat: the token is fetched from the server, kept, and the connection made with it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RongTokenManagerTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        RongIMClient.getInstance().logout();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void connectFetchesKeepsAndUsesTheToken() throws Exception {
        CoreTestSupport.signIn("13800000001", "123456");
        // A token the server has not issued before, which only the server can make known to the chat service.
        for (JsonElement m : server.store().list("core", "members")) m.getAsJsonObject().remove("rongToken");
        ConfigHub hub = ConfigHub.getInstance();

        RongTokenManager.connect(hub);

        assertTrue(CoreTestSupport.await(() -> "10001".equals(RongIMClient.getInstance().getCurrentUserId())));
        assertTrue(hub.getPreferenceStore().getStringForUser("rong_cloud_token", "").startsWith("rong-token-10001-"));
    }
}
