/*
 * Checks the friend-request screen against a stub server. firstRequest signs in with a seed token,
 * opens the screen and waits until its RecyclerView has bound a request row. Tests then act on
 * that row's pending or accepted controls and check the toast, the started chat or the member
 * record stored on the server.
 */
package com.telvavan.ugou.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.ItemValidationImpartnerBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.message.activity.ValidationIMPartnerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.ConversationActivity;

/** Friend requests: accept a pending one, chat with one already accepted. */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        MessageTestSupport.reset();
        server = CoreTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        MessageTestSupport.reset();
    }

    /**
     * Waits for a bound row because the requests arrive asynchronously, then repeats the same
     * lookup to return it.
     */
    private ItemValidationImpartnerBinding firstRequest(String token) throws Exception {
        MessageTestSupport.signInWithMessages(token);
        ValidationIMPartnerActivity activity = Robolectric.buildActivity(ValidationIMPartnerActivity.class).setup().get();
        RecyclerView list = MessageTestSupport.find(activity.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(CoreTestSupport.await(() -> MessageTestSupport.row(list, ItemValidationImpartnerBinding.class) != null));
        return MessageTestSupport.row(list, ItemValidationImpartnerBinding.class);
    }

    private JsonObject member(int mebid) {
        // Linear scan of the server's core members; returns null when no member has that mebid.
        for (JsonElement m : server.store().list("core", "members")) {
            if (m.getAsJsonObject().get("mebid").getAsInt() == mebid) return m.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void acceptingAPendingRequestMakesFriendsOnTheServer() throws Exception {
        // Member 10002 has a pending request from 10003.
        ItemValidationImpartnerBinding row = firstRequest("rt-seed-10002");
        assertEquals("王大海", row.name.getText().toString());
        assertEquals(android.view.View.VISIBLE, row.pendingText.getVisibility());
        assertEquals("接受", row.pendingText.getText().toString());
        // The pending label is itself the accept control.
        row.pendingText.performClick();
        assertTrue(CoreTestSupport.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        // Checked on the server's stored record: the friends array of 10002 must now include
        // 10003, matched against the array's JSON text.
        assertTrue(member(10002).getAsJsonArray("friends").toString().contains("10003"));
    }

    @Test
    public void acceptingAgainIsRefused() throws Exception {
        // Member 10001's request from 10002 is already accepted.
        firstRequest("rt-seed-10001").pendingText.performClick();
        // The same tap on a request that is already accepted must end in the failure toast.
        assertTrue(CoreTestSupport.await(() -> "添加失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void anAcceptedRequestOpensTheChat() throws Exception {
        ItemValidationImpartnerBinding row = firstRequest("rt-seed-10001");
        assertEquals(android.view.View.VISIBLE, row.acceptedText.getVisibility());
        assertEquals("已添加", row.acceptedText.getText().toString());
        // A zero-height icon could not be tapped by a user, so the height is checked, since
        // performClick ignores layout.
        assertTrue(row.acceptedIcon.getHeight() > 0); // the chat icon can be tapped
        row.acceptedIcon.performClick();
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        // The chat targets the requester, member 10002.
        assertEquals("10002", next.getStringExtra("targetId"));
    }
}
