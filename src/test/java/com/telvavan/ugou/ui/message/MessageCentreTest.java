/*
 * Tests the message centre screen: the unread count on the main screen's "my" tab, one row per
 * system message type with its unread badge, the tab badge, what a tap on a row does, and the
 * contacts button in the title. Every test signs in member 10001 with messages before opening any
 * screen. openCentre builds MessageActivity through its full lifecycle. systemList takes the
 * system messages fragment that FragmentFactory caches at index 0 and lays out its list, because a
 * RecyclerView that has never been measured has no child rows for getChildAt to return.
 */
package com.telvavan.ugou.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.widget.RadioButton;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.databinding.ItemMessageLayoutBinding;
import com.telvavan.ugou.databinding.MessageTabBinding;
import com.telvavan.ugou.databinding.SystemMessagesBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.message.activity.ConctactListActivity;
import com.telvavan.ugou.ui.message.activity.MessageActivity;
import com.telvavan.ugou.ui.message.activity.MessageContentActivity;
import com.telvavan.ugou.ui.message.fragment.SystemMessagesFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre: its two tabs with unread counts, the system message rows and a tap on one. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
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

    private MessageActivity openCentre() throws Exception {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The condition is true from the start and the result is ignored, so this call can never
        // fail the test.
        CoreTestSupport.await(() -> true);
        return activity;
    }

    private RecyclerView systemList(MessageActivity activity) {
        // getBinding only works here because the fragment's root view is the root of a bound
        // layout.
        SystemMessagesBinding binding = DataBindingUtil.getBinding(FragmentFactory.getMessageFragment(0).getView());
        RecyclerView list = binding.messageList;
        MessageTestSupport.layout(list);
        return list;
    }

    @Test
    public void messageIconOfTheMyTabCountsUnreadAndOpensTheCentre() throws Exception {
        MessageTestSupport.signInWithMessages();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CoreTestSupport.await(() -> true);
        ((RadioButton) main.findViewById(R.id.content_rb_wd)).setChecked(true);
        CoreTestSupport.await(() -> true);

        View my = FragmentFactory.getMainTabFragment(4).getView();
        // Member 10001 has 3 unread messages (the latest id is 5).
        assertEquals("3", ((TextView) my.findViewById(R.id.tv_num)).getText().toString());
        // The tap does not launch anything under Robolectric. It only records the intent, and
        // getNextStartedActivity returns that intent.
        my.findViewById(R.id.nav_trans_left).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void centreShowsOneRowPerTypeWithUnreadBadges() throws Exception {
        MessageTestSupport.signInWithMessages();
        MessageActivity activity = openCentre();

        RecyclerView list = systemList(activity);
        // Member 10001 has messages of types 1, 2 and 3, one unread each.
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 0 is the first laid-out row. With one unread message per type, its badge reads "1".
        ItemMessageLayoutBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("1", row.unreadCount.getText().toString());
        // The centre's count is shown in the custom view of the first TabLayout tab, bound as
        // MessageTabBinding. "3" matches the three types with one unread message each.
        MessageTabBinding tab = DataBindingUtil.getBinding(MessageTestSupport.find(activity.getWindow().getDecorView(), TabLayout.class).getTabAt(0).getCustomView());
        assertEquals("3", tab.badgeView.getText().toString());
    }

    @Test
    public void tapOnATypeMarksItReadHereAndOnTheServerAndOpensItsList() throws Exception {
        MessageTestSupport.signInWithMessages();
        MessageActivity activity = openCentre();

        systemList(activity).getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageContentActivity.class.getName(), next.getComponent().getClassName());
        // The type the row stands for comes back as an intent extra; 0 is only the default if the
        // extra is missing.
        int type = next.getIntExtra("type", 0);
        // After the tap, the local count map holds no entry for that type, so get returns null
        // rather than 0.
        assertEquals(null, ConfigHub.getInstance().getDataRepository().getMessages().getTypeCounts().get(type));
        // The centre recounts: the row loses its badge and the tab counts one type less.
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper runs the tasks posted by the recount. systemList then lays the
        // list out again before the row is read.
        ItemMessageLayoutBinding row = DataBindingUtil.getBinding(systemList(activity).getChildAt(0));
        assertEquals(View.GONE, row.unreadCount.getVisibility());
        MessageTabBinding tab = DataBindingUtil.getBinding(MessageTestSupport.find(activity.getWindow().getDecorView(), TabLayout.class).getTabAt(0).getCustomView());
        // executePendingBindings pushes the changed count into the badge view now, instead of on
        // the next frame.
        tab.executePendingBindings();
        assertEquals("2", tab.badgeView.getText().toString());
        // The server is updated asynchronously, so the store is polled until member 10001's
        // message of that type has status 2. Only the first matching message is checked, and
        // returning false when none matches keeps the poll going.
        assertTrue(CoreTestSupport.await(() -> {
            for (JsonElement m : server.store().list("core", "messages")) {
                if (m.getAsJsonObject().get("mebid").getAsInt() == 10001 && m.getAsJsonObject().get("type").getAsInt() == type) {
                    return m.getAsJsonObject().get("status").getAsInt() == 2;
                }
            }
            return false;
        }));
    }

    @Test
    public void titleButtonOpensTheContacts() throws Exception {
        MessageTestSupport.signInWithMessages();
        MessageActivity activity = openCentre();
        // The contacts button is the right text view of the centre's base title, reached through
        // the nested bindings.
        activity.getViewBinding().baseTitle.getBaseTitleViewBinding().tvRight.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConctactListActivity.class.getName(), next.getComponent().getClassName());
        // The contacts screen gets flag 1; 0 would mean the extra was missing.
        assertEquals(1, next.getIntExtra("flag", 0));
    }
}
