/*
 * Tests the list of one message type, opened in MessageContentActivity with the type as the "type"
 * intent extra. A tap on a row opens the order it links to, and a long press deletes the message
 * both locally and on the server. setUp signs in member 10001 and stores that member's messages
 * locally, so the list has rows. open lays the list out so rows exist. deleteFirst long-presses
 * the first row, confirms with the positive button of the latest AlertDialog, and idles the main
 * looper so posted work is done before the assertions run.
 */
package com.telvavan.ugou.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.message.activity.MessageContentActivity;
import com.telvavan.ugou.ui.order.activity.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The messages of one type: a tap opens what the message links to, a long press deletes it. */
@RunWith(RobolectricTestRunner.class)
public class MessageContentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        MessageTestSupport.reset();
        server = CoreTestSupport.startServer();
        MessageTestSupport.signInWithMessages();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        MessageTestSupport.reset();
    }

    private MessageContentActivity open(int type) {
        MessageContentActivity activity = Robolectric.buildActivity(MessageContentActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        MessageTestSupport.layout(list(activity));
        return activity;
    }

    private static RecyclerView list(MessageContentActivity activity) {
        // The list is the first RecyclerView found in the activity's view tree.
        return MessageTestSupport.find(activity.getWindow().getDecorView(), RecyclerView.class);
    }

    private void deleteFirst(MessageContentActivity activity) {
        list(activity).getChildAt(0).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without idling, the removal posted after the confirm would not yet show in the adapter.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapOpensTheOrderTheMessageLinksTo() {
        MessageContentActivity activity = open(2);
        list(activity).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The expected order id 7001 is the one carried by the first seeded message of type 2.
        assertEquals(7001, next.getIntExtra("odid", 0));
    }

    @Test
    public void longPressDeletesHereAndReportsTheTypeToTheServer() throws Exception {
        MessageContentActivity activity = open(1);
        // Type 1 holds two messages for this member, so one row should remain after the delete.
        assertEquals(2, list(activity).getAdapter().getItemCount());
        deleteFirst(activity);

        assertEquals(1, list(activity).getAdapter().getItemCount());
        // The local store also drops the message: the query, called as here, returns one row where
        // there were two.
        assertEquals(1, ConfigHub.getInstance().getDataRepository().getMessages().queryMessages(1, 1, 6).size());
        // The server is sent status 3 for the type.
        assertTrue(CoreTestSupport.await(() -> {
            // The server update is asynchronous, so this polls until message 1 has status 3. Only
            // the first message with that id is checked.
            for (JsonElement m : server.store().list("core", "messages")) {
                if (m.getAsJsonObject().get("msgid").getAsInt() == 1) return m.getAsJsonObject().get("status").getAsInt() == 3;
            }
            return false;
        }));
    }

    @Test
    public void deletingTheLastMessageClosesTheList() {
        // Type 2 holds a single message, so deleting it empties the list and the activity calls
        // finish on itself, which makes isFinishing true.
        MessageContentActivity activity = open(2);
        deleteFirst(activity);
        assertTrue(activity.isFinishing());
    }
}
