/*
 * Exercises the contacts screen in flag-1 mode over a stub server. setUp signs in, opens the
 * screen and catches the LoadContactListService start it requests. It runs that service by hand
 * until the repository holds two friends, then opens the screen again so its list shows a header
 * row plus those friends. Tests read rows through the adapter, drive the search box by stepping
 * the main looper, touch the index bar and follow the header and title links. They also walk into
 * a chat's extension panel, and every started screen is checked through the activity's shadow.
 */
package com.telvavan.ugou.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.databinding.ActivityContactListBinding;
import com.telvavan.ugou.services.LoadContactListService;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.message.activity.AddFriendsActivity;
import com.telvavan.ugou.ui.message.activity.ConctactListActivity;
import com.telvavan.ugou.ui.message.activity.GroupChatActivity;
import com.telvavan.ugou.ui.message.activity.ValidationIMPartnerActivity;
import com.telvavan.ugou.ui.payment.activity.TransferMoneyActivity;
import com.telvavan.ugou.ui.view.SearchEditText;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
import com.telvavan.ugou.ui.wealth.activity.SendRedpacketMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.ConversationActivity;

/** The contacts (flag 1): friends A-Z with index bar and search, a tap opens a chat, links to the other lists. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    private StubServer server;
    private ConctactListActivity contacts;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        MessageTestSupport.reset();
        server = CoreTestSupport.startServer();
        MessageTestSupport.signInWithMessages();
        contacts = Robolectric.buildActivity(ConctactListActivity.class, new Intent().putExtra("flag", 1)).setup().get();
        // The screen starts the contact sync; run it as the system would, then open the screen again.
        Intent sync = shadowOf(contacts).getNextStartedService();
        assertEquals(LoadContactListService.class.getName(), sync.getComponent().getClassName());
        // create then startCommand with no flags and start id 1, the calls the system would make.
        Robolectric.buildService(LoadContactListService.class, sync).create().startCommand(0, 1);
        assertTrue(CoreTestSupport.await(() -> ConfigHub.getInstance().getDataRepository().getContacts().getFriends().size() == 2));
        // A second instance is built after the friends are stored, and the list is taken from it.
        contacts = Robolectric.buildActivity(ConctactListActivity.class, new Intent().putExtra("flag", 1)).setup().get();
        list = MessageTestSupport.find(contacts.getWindow().getDecorView(), ListView.class);
        // Three rows: position 0 is the header holding the links, and positions 1 and 2 are the
        // two friends.
        assertTrue(CoreTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        MessageTestSupport.reset();
    }

    private String friendAt(int position) {
        // Builds a fresh row view from the adapter instead of reading an on-screen child, so no
        // layout pass is needed.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.name)).getText().toString();
    }

    @Test
    public void friendsAreSortedAndATapOpensTheChat() {
        assertEquals("陈晓", friendAt(1));
        assertEquals("王大海", friendAt(2));
        // Position 2 is the second friend after the header; the click's view and id are not used.
        list.performItemClick(null, 2, 0);
        Intent next = shadowOf(contacts).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10003", next.getStringExtra("targetId"));
    }

    @Test
    public void searchKeepsTheFriendsWhoseNameOrPinyinMatches() throws Exception {
        SearchEditText search = contacts.findViewById(R.id.search);
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        MessageTestSupport.layout(search);
        search.draw(canvas);
        // The search waits 500 ms after the last keystroke.
        search.setText("wang");
        // 600 ms passes the 500 ms delay, so the filter has run when the count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Two rows: the header plus the one friend whose pinyin matches.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("王大海", friendAt(1));
        search.setText("nobody");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // One row: only the header remains when nobody matches.
        assertEquals(1, list.getAdapter().getCount());
        // Drawn with text it shows the clear icon; emptied, the icon goes with the text.
        search.draw(canvas);
        // Index 2 of getCompoundDrawables is the right-hand drawable.
        assertTrue(search.getCompoundDrawables()[2] != null);
        search.setText("");
        search.draw(canvas);
        assertEquals(null, search.getCompoundDrawables()[2]);
    }

    @Test
    public void indexBarShowsTheTouchedLetter() {
        // The binding is tied to the layout root: the list's parent is used when it is a View,
        // otherwise the list itself.
        ActivityContactListBinding binding = DataBindingUtil.getBinding(list.getParent() instanceof View ? (View) list.getParent() : list);
        MessageTestSupport.layout(binding.getRoot());
        // The bar has its own strip beside the list, so a tap on a row reaches the row.
        assertTrue(binding.listView.getRight() <= binding.indexBar.getLeft());
        // If the bar is split into 27 equal strips, 22.5/27 of its height is the middle of strip
        // 22 counted from 0, which the test expects to be W.
        float y = binding.indexBar.getHeight() * 22.5f / 27;
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at x 5 is enough for the bar to report the letter and show the
        // overlay.
        binding.indexBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals(View.VISIBLE, binding.currentWord.getVisibility());
        assertEquals("W", binding.currentWord.getText().toString());
    }

    @Test
    public void headerAndTitleLinksOpenTheirScreens() {
        Class<?>[] expected = {ValidationIMPartnerActivity.class, MyPartnerActivity.class, GroupChatActivity.class};
        int[] ids = {R.id.yanzheng_container, R.id.huoban_container, R.id.qunliao_container};
        // Each click starts one activity, and that intent is consumed at once, so the next pass
        // reads the next click's intent.
        for (int i = 0; i < ids.length; i++) {
            list.findViewById(ids[i]).performClick();
            assertEquals(expected[i].getName(), shadowOf(contacts).getNextStartedActivity().getComponent().getClassName());
        }
        // The add-friend entry is the first child of the title bar's right container.
        View addFriend = contacts.getViewBinding().baseTitle.getBaseTitleViewBinding().rightPlusContainer.getChildAt(0);
        addFriend.performClick();
        assertEquals(AddFriendsActivity.class.getName(), shadowOf(contacts).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the chat with 王大海 from the contacts, opens its "+" panel and taps the extension at the index. */
    private Intent tapChatExtension(int index) {
        list.performItemClick(null, 2, 0);
        // The intent started by the contacts is fed into a new ConversationActivity, so the chat
        // is built the way the app opens it.
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, shadowOf(contacts).getNextStartedActivity()).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        // The chat's root is expected to end with the input bar and then the extension panel; the
        // input bar's last child opens the panel.
        ViewGroup input = (ViewGroup) root.getChildAt(root.getChildCount() - 2);
        input.getChildAt(input.getChildCount() - 1).performClick();
        ViewGroup panel = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // RongImManager registers picture, camera, transfer and red packet, in that order.
        panel.getChildAt(index).performClick();
        return shadowOf(contacts).getNextStartedActivity();
    }

    @Test
    public void theChatsRedPacketExtensionOpensTheRedPacketScreen() {
        // Index 3 is the red packet, fourth in the registration order.
        assertEquals(SendRedpacketMainActivity.class.getName(), tapChatExtension(3).getComponent().getClassName());
    }

    @Test
    public void theChatsTransferExtensionOpensTheTransferScreen() {
        assertEquals(TransferMoneyActivity.class.getName(), tapChatExtension(2).getComponent().getClassName());
    }
}
