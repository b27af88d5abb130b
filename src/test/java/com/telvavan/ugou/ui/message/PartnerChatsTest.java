/*
 * Tests the partner chats tab of the message centre, whose rows come from the chat client's
 * conversations. setUp signs in member 10001, connects the chat client and then feeds it three
 * incoming messages: one in group 501 from member 10003, followed by two private messages from
 * member 10002. Only after that does it open the centre. list takes the fragment that
 * FragmentFactory caches at index 1 and lays out its list. row forces a row's pending bindings so
 * its views hold current text. longPressAndPick long-presses a row and clicks an item in the
 * latest dialog's list.
 */
package com.telvavan.ugou.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.FragmentPartnerMessagesBinding;
import com.telvavan.ugou.databinding.ItemRongMessageLayoutBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.message.activity.MessageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.rong.imkit.ConversationActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/** The partner chats tab: conversations with preview, unread count and name; tap opens, long press pins or deletes. */
@RunWith(RobolectricTestRunner.class)
public class PartnerChatsTest {
    private StubServer server;
    private MessageActivity centre;

    @Before
    public void setUp() throws Exception {
        MessageTestSupport.reset();
        server = CoreTestSupport.startServer();
        MessageTestSupport.signInWithMessages();
        MessageTestSupport.connectChat();
        RongIMClient client = RongIMClient.getInstance();
        client.receiveMessage(Conversation.ConversationType.GROUP, "501", "10003", new TextMessage("大家好"));
        // The short sleep gives the private messages a later time than the group message. The
        // tests expect the newer private chat in row 0.
        Thread.sleep(5);
        // Two unread private messages should show as an unread count of "2", with the preview
        // taken from the later text.
        client.receiveMessage(Conversation.ConversationType.PRIVATE, "10002", "10002", new TextMessage("在吗"));
        client.receiveMessage(Conversation.ConversationType.PRIVATE, "10002", "10002", new TextMessage("明天见"));
        // The centre is opened after the messages arrive, so its first load already sees both
        // conversations.
        centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        MessageTestSupport.reset();
    }

    private RecyclerView list() {
        FragmentPartnerMessagesBinding binding = DataBindingUtil.getBinding(FragmentFactory.getMessageFragment(1).getView());
        MessageTestSupport.layout(binding.messageList);
        return binding.messageList;
    }

    private ItemRongMessageLayoutBinding row(int i) {
        ItemRongMessageLayoutBinding row = DataBindingUtil.getBinding(list().getChildAt(i));
        // Without executePendingBindings, the row's text views might still hold values from before
        // the last bind.
        row.executePendingBindings();
        return row;
    }

    private void longPressAndPick(int row, int item) throws Exception {
        list().getChildAt(row).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick is passed a null view and uses the item index as both position and id;
        // the dialog reacts only to the position.
        dialog.getListView().performItemClick(null, item, item);
        CoreTestSupport.await(() -> true);
    }

    @Test
    public void listShowsPreviewUnreadCountAndTheFriendsName() throws Exception {
        CoreTestSupport.await(() -> true);
        // The friend's name comes from the server (loadUserInfo) into the local store and the chat cache.
        assertTrue(CoreTestSupport.await(() -> list().getAdapter().getItemCount() == 2 && "陈晓".equals(row(0).nameText.getText().toString())));
        assertEquals("明天见", row(0).messageContentText.getText().toString());
        assertEquals("2", row(0).unreadCountText.getText().toString());
        assertEquals("大家好", row(1).messageContentText.getText().toString());
        // Row 1 is the older group chat; its preview is the group message.
        assertEquals("U购好友群", row(1).nameText.getText().toString());
    }

    @Test
    public void tapOpensThePrivateChat() throws Exception {
        CoreTestSupport.await(() -> list().getAdapter().getItemCount() == 2);
        list().getChildAt(0).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        // The chat target and its conversation type travel as string extras, the type as its enum
        // name.
        assertEquals("10002", next.getStringExtra("targetId"));
        assertEquals("PRIVATE", next.getStringExtra("type"));
    }

    @Test
    public void longPressPinsUnpinsThenDeletes() throws Exception {
        CoreTestSupport.await(() -> list().getAdapter().getItemCount() == 2);
        longPressAndPick(1, 0); // pins the group chat
        assertEquals("已置顶:true", ShadowToast.getTextOfLatestToast());
        // A generic array can only be created raw, so the list is held in a one-element array the
        // callback can fill.
        List<Conversation>[] now = new List[1];
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            public void onSuccess(List<Conversation> list) { now[0] = list; }
            public void onError(RongIMClient.ErrorCode e) { }
        });
        // now[0] is read right after the call without waiting, so the test expects the callback to
        // run synchronously. The pinned group chat comes first in the client's list.
        assertEquals("501", now[0].get(0).getTargetId());
        assertTrue(now[0].get(0).isTop());

        // Pinning moved the group chat to row 0, so item 0 on that row now unpins it.
        longPressAndPick(0, 0); // unpins it
        assertEquals("已取消置顶", ShadowToast.getTextOfLatestToast());
        // Once unpinned, the newer private chat is back in row 0, and item 1 of its menu deletes
        // it.
        longPressAndPick(0, 1); // deletes the private chat, first again
        assertEquals(1, list().getAdapter().getItemCount());
        // Deleting removes the row and also clears the client's stored messages for that
        // conversation.
        assertEquals(0, RongIMClient.getInstance().getMessages(Conversation.ConversationType.PRIVATE, "10002").size());
    }
}
