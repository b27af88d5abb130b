/*
 * Tests a red packet in a private chat: the bubble shows the packet's greeting, a tap grabs the
 * packet or, if the member already has it, opens the received screen, and a long press deletes the
 * message. There is no @Before. Each test calls openChatWithPacket with a session token, which
 * resets state, starts the server, signs in that token's member and connects the chat client. It
 * then delivers packet 801 from member 10003, opens the centre, taps the only partner row, and
 * builds ConversationActivity from the intent that tap started, keeping the chat's ListView in the
 * field chat. nextStarted polls the application for a started screen, because the grab flow starts
 * it later.
 */
package com.telvavan.ugou.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.component.rongCloud.message.RedPacketMessage;
import com.telvavan.ugou.databinding.FragmentPartnerMessagesBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.message.activity.MessageActivity;
import com.telvavan.ugou.ui.wealth.activity.UgouRedpacketReceivedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import io.rong.imkit.ConversationActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** A red packet in a chat: the app's provider shows the bubble; a tap grabs it, a long press deletes it. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketChatTest {
    private StubServer server;
    private ListView chat;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        MessageTestSupport.reset();
    }

    /** Member of the token receives packet 801 from 10003 and opens the chat from the partner tab. */
    private void openChatWithPacket(String token) throws Exception {
        MessageTestSupport.reset();
        server = CoreTestSupport.startServer();
        MessageTestSupport.signInWithMessages(token);
        // The member id is the last five characters of the token, so "rt-seed-10001" gives
        // "10001".
        String me = token.substring(token.length() - 5);
        // The client has to know the token "t" + id for that member before connect is called; the
        // callbacks ignore every outcome.
        RongIMClient.addToken("t" + me, me);
        RongIMClient.connect("t" + me, new RongIMClient.ConnectCallback() {
            public void onTokenIncorrect() { }
            public void onSuccess(String userId) { }
            public void onError(RongIMClient.ErrorCode errorCode) { }
        });
        // The packet arrives before the centre opens, so the partner tab's first load already
        // holds this conversation.
        RongIMClient.getInstance().receiveMessage(Conversation.ConversationType.PRIVATE, "10003", "10003", new RedPacketMessage(801, "恭喜发财,大吉大利"));
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        FragmentPartnerMessagesBinding partners = DataBindingUtil.getBinding(FragmentFactory.getMessageFragment(1).getView());
        MessageTestSupport.layout(partners.messageList);
        // The partner list fills asynchronously, so the poll waits until it shows exactly one row,
        // the chat with 10003.
        assertTrue(CoreTestSupport.await(() -> partners.messageList.getChildCount() == 1));
        partners.messageList.getChildAt(0).performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        // The chat screen is built from the intent the row tap recorded, so it opens the same
        // conversation the tab pointed to.
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        chat = MessageTestSupport.find(activity.getWindow().getDecorView(), ListView.class);
        MessageTestSupport.layout(chat);
    }

    private static Intent nextStarted() throws Exception {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent, so the poll ends as soon as one
        // has been started.
        CoreTestSupport.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void theBubbleShowsAndATapGrabsThePacket() throws Exception {
        openChatWithPacket("rt-seed-10001");
        assertEquals("恭喜发财,大吉大利", ((TextView) chat.getChildAt(0).findViewById(R.id.tv_bri_mess)).getText().toString());
        // A tap on the first list item goes through the list's item click handling, which reaches
        // the packet bubble.
        chat.performItemClick(chat.getChildAt(0), 0, 0);
        // The packet can still be opened: the grab dialog shows, and its open button grabs.
        assertTrue(CoreTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // A height above zero shows the open button was laid out, not just present in the dialog.
        assertTrue("icon laid out", ShadowDialog.getLatestDialog().findViewById(R.id.layout_redpacket_alertdialog_kai).getHeight() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_redpacket_alertdialog_kai).performClick();
        // The condition is never true, so this call runs for as long as await keeps polling, and
        // its false result is ignored.
        CoreTestSupport.await(() -> false);
        // idleFor moves the main looper's clock on by 700 ms, running any tasks posted with a
        // delay inside that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Intent next = nextStarted();
        assertEquals(UgouRedpacketReceivedActivity.class.getName(), next.getComponent().getClassName());
        // The received screen gets the id of the grabbed packet.
        assertEquals(801, next.getIntExtra("bsendid", 0));
        boolean grabbed = false;
        // Every bonus with id 801 is checked and the last one wins; a grab counts when its
        // receivers, read as JSON text, contain "10001".
        for (JsonElement b : server.store().list("wealth", "bonuses")) {
            if (b.getAsJsonObject().get("bsendid").getAsInt() == 801) grabbed = b.getAsJsonObject().get("receivers").toString().contains("10001");
        }
        assertTrue(grabbed);
    }

    @Test
    public void aPacketAlreadyGrabbedOpensTheReceivedScreen() throws Exception {
        // Member 10002 has grabbed packet 801 already.
        openChatWithPacket("rt-seed-10002");
        // Member 10002 already holds the packet, so the same tap goes straight to the received
        // screen with no grab dialog.
        chat.performItemClick(chat.getChildAt(0), 0, 0);
        Intent next = nextStarted();
        assertEquals(UgouRedpacketReceivedActivity.class.getName(), next.getComponent().getClassName());
        // qiang 1 marks a packet the member had already grabbed; 0 is only the default if the
        // extra is missing.
        assertEquals(1, next.getIntExtra("qiang", 0));
    }

    @Test
    public void aLongPressDeletesThePacket() throws Exception {
        openChatWithPacket("rt-seed-10001");
        // The long-click listener is called directly with the first child, without a touch on the
        // list.
        chat.getOnItemLongClickListener().onItemLongClick(chat, chat.getChildAt(0), 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        // Item 0 of the menu deletes the message from the chat client's store, leaving the
        // conversation with none.
        assertEquals(0, RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "10003").size());
    }
}
