/*
 * Drives the add-friend flow against a stub server. Each test signs in with a seed token and types
 * a phone number into the add-friend screen. It then follows the started activity to the detail
 * screen, whose button either opens a chat or sends a friend request. Results are read from
 * started intents, toasts, bindings and the server's stored friend requests. Asynchronous work is
 * polled through CoreTestSupport.await instead of being assumed done.
 */
package com.telvavan.ugou.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.ActivityDetailedInformationBinding;
import com.telvavan.ugou.databinding.AddFriendsBinding;
import com.telvavan.ugou.model.DetailedInfoData;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.message.activity.AddFriendsActivity;
import com.telvavan.ugou.ui.message.activity.DetailedInformationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.ConversationActivity;

/** Add a friend by phone number; the friend's detail opens a chat with a friend, else sends a request. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {
    /**
     * Started in setUp and shut down in tearDown; tests read its store to check what the app sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Reset both before and after each test, so sign-in and message state from another test
        // does not carry over.
        MessageTestSupport.reset();
        server = CoreTestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        MessageTestSupport.reset();
    }

    private static Intent nextStarted() throws Exception {
        // A one-slot array lets the polling lambda hand the found intent out, since a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the poll keeps the first
        // non-null one rather than asking twice.
        CoreTestSupport.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Types the number into the add-friend screen; the lookup's hit opens the detail screen. */
    private Intent lookUp(String token, String mobile) throws Exception {
        MessageTestSupport.signInWithMessages(token);
        AddFriendsActivity activity = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        // The binding is reached through the screen's EditText. Setting the number is the only
        // input, and the test then waits for the detail screen to be started.
        AddFriendsBinding binding = android.databinding.DataBindingUtil.findBinding(MessageTestSupport.find(activity.getWindow().getDecorView(), android.widget.EditText.class));
        binding.phoneInput.setText(mobile);
        return nextStarted();
    }

    private ActivityDetailedInformationBinding detail(Intent intent) {
        DetailedInformationActivity activity = Robolectric.buildActivity(DetailedInformationActivity.class, intent).setup().get();
        ActivityDetailedInformationBinding binding = android.databinding.DataBindingUtil.findBinding(
                MessageTestSupport.find(activity.getWindow().getDecorView(), android.widget.Button.class));
        // Flushes bound values into the views, so the caller sees the detail's data rather than
        // layout defaults.
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void aFriendsNumberOpensTheDetailWhoseButtonOpensTheChat() throws Exception {
        Intent next = lookUp("rt-seed-10001", "13800000002");
        assertEquals(DetailedInformationActivity.class.getName(), next.getComponent().getClassName());
        // is_friend is 1 here, the friend case in which the detail's button opens the chat.
        assertEquals(1, ((DetailedInfoData) next.getSerializableExtra("detailedInfoData")).getIs_friend());
        ActivityDetailedInformationBinding binding = detail(next);
        MessageTestSupport.find(binding.getRoot(), android.widget.Button.class).performClick();
        Intent chat = nextStarted();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("10002", chat.getStringExtra("targetId"));
    }

    @Test
    public void anotherMembersDetailSendsAFriendRequest() throws Exception {
        // 10002 and 10003 are not friends.
        MessageTestSupport.find(detail(lookUp("rt-seed-10002", "13800000003")).getRoot(), android.widget.Button.class).performClick();
        assertTrue(CoreTestSupport.await(() -> {
            // Polls the server's stored friend requests for one from 10002 to 10003; the assert
            // fails if none turns up.
            for (JsonElement a : server.store().list("wealth", "friendApplies")) {
                if (a.getAsJsonObject().get("from").getAsInt() == 10002 && a.getAsJsonObject().get("to").getAsInt() == 10003) return true;
            }
            return false;
        }));
        // The toast tells that the request went out.
        assertTrue(CoreTestSupport.await(() -> ShadowToast.getLatestToast() != null && MessageTestSupport.find(ShadowToast.getLatestToast().getView(), android.widget.TextView.class) != null));
        assertEquals("好友申请已发送", MessageTestSupport.find(ShadowToast.getLatestToast().getView(), android.widget.TextView.class).getText().toString());
    }

    @Test
    public void askingMyselfIsRefused() throws Exception {
        MessageTestSupport.find(detail(lookUp("rt-seed-10001", "13800000001")).getRoot(), android.widget.Button.class).performClick();
        // Signing in as 10001 and looking up that member's own number leads to a refusal shown as
        // a plain text toast.
        assertTrue(CoreTestSupport.await(() -> "不能添加自己为好友".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void anUnknownNumberShowsTheHint() throws Exception {
        MessageTestSupport.signInWithMessages("rt-seed-10001");
        AddFriendsActivity activity = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        AddFriendsBinding binding = android.databinding.DataBindingUtil.findBinding(MessageTestSupport.find(activity.getWindow().getDecorView(), android.widget.EditText.class));
        binding.phoneInput.setText("13900000000");
        assertTrue(CoreTestSupport.await(() -> {
            // The binding is flushed on every poll because the hint's visibility is set through
            // the binding after the lookup answers.
            binding.executePendingBindings();
            return hint(binding).getVisibility() == View.VISIBLE;
        }));
        assertEquals("没有找到该手机号的用户", ((android.widget.TextView) hint(binding)).getText().toString());
    }

    /** The hint below the number: the layout's text view that is not the input. */
    private static View hint(AddFriendsBinding binding) {
        // Only the root's direct children are walked. EditText is a TextView subclass, so it is
        // excluded to reach the hint. Returns null when no such child exists.
        for (int i = 0; i < binding.root.getChildCount(); i++) {
            View child = binding.root.getChildAt(i);
            if (child instanceof android.widget.TextView && !(child instanceof android.widget.EditText)) return child;
        }
        return null;
    }

    @Test
    public void aGroupMembersDetailIsLoadedById() throws Exception {
        MessageTestSupport.signInWithMessages("rt-seed-10001");
        // Opened with a userId extra instead of a serialized detail, so the screen loads member
        // 10003 itself; the name is polled until that load lands.
        ActivityDetailedInformationBinding binding = detail(new Intent().putExtra("userId", 10003));
        assertTrue(CoreTestSupport.await(() -> {
            binding.executePendingBindings();
            return "王大海".equals(binding.name.getText().toString());
        }));
    }
}
