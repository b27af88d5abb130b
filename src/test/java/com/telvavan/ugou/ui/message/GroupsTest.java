/*
 * Covers group chats over a stub server: the group list, a new group made from friends picked in
 * the contacts screen, renaming, member filtering, and the group info page reached from a chat's
 * title bar. setUp signs in and runs the contact sync until two friends are stored, because the
 * picking screens list friends from that store. Server state is checked through the store's core
 * groups. Screens that return results are driven by tapAndReturn, which runs the child screen and
 * hands its result back to the info page. The grid field is set by openInfoPage and read by the
 * tests after that call.
 */
package com.telvavan.ugou.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.databinding.ChangeGroupNameBinding;
import com.telvavan.ugou.databinding.ItemGroupChatBinding;
import com.telvavan.ugou.model.MemberDatas;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.services.LoadContactListService;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.message.activity.ChangeGroupNameActivity;
import com.telvavan.ugou.ui.message.activity.ChatMembersActivity;
import com.telvavan.ugou.ui.message.activity.ConctactListActivity;
import com.telvavan.ugou.ui.message.activity.GroupChatActivity;
import com.telvavan.ugou.ui.message.activity.GroupChatInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import io.rong.imkit.ConversationActivity;
import io.rong.imkit.RongIM;

/** Groups: my group chats, create one from picked friends, remove and invite members, rename, the member list. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        MessageTestSupport.reset();
        server = CoreTestSupport.startServer();
        MessageTestSupport.signInWithMessages();
        // The friends as the contact sync stores them.
        Robolectric.buildService(LoadContactListService.class, new Intent()).create().startCommand(0, 1);
        assertTrue(CoreTestSupport.await(() -> ConfigHub.getInstance().getDataRepository().getContacts().getFriends().size() == 2));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        MessageTestSupport.reset();
    }

    /**
     * Linear scan of the stored groups; returns null while the group does not exist, which the
     * creation test polls on.
     */
    private JsonObject group(int tfgid) {
        for (JsonElement g : server.store().list("core", "groups")) {
            if (g.getAsJsonObject().get("tfgid").getAsInt() == tfgid) return g.getAsJsonObject();
        }
        return null;
    }

    /** The members of the group as its info page passes them on. */
    private static ArrayList<MemberDatas> members(String tfgid) {
        // Fetches the member list synchronously with toBlocking().first() and copies it into an
        // ArrayList so it can go into a parcelable list extra.
        return new ArrayList<>(ApiClient.createService(MessageApi.class).getGroupMember(tfgid).toBlocking().first().getData().getMemberDatas());
    }

    /** Opens the contacts in a picking mode, ticks the friends at the rows given (after the header) and confirms. */
    private ConctactListActivity pickAndConfirm(Intent intent, int... rows) throws Exception {
        // The intent selects the mode: flag 2 for a new group, or the intent the info page sends.
        // Rows start at 1 because position 0 is the header.
        ConctactListActivity activity = Robolectric.buildActivity(ConctactListActivity.class, intent).setup().get();
        ListView list = MessageTestSupport.find(activity.getWindow().getDecorView(), ListView.class);
        // Clicks wait until the adapter is set.
        assertTrue(CoreTestSupport.await(() -> list.getAdapter() != null));
        for (int row : rows) list.performItemClick(null, row, 0);
        // The confirm action is the first child of the title bar's right container.
        activity.getViewBinding().baseTitle.getBaseTitleViewBinding().rightPlusContainer.getChildAt(0).performClick();
        return activity;
    }

    @Test
    public void myGroupChatsAreListedAndStoredAndATapOpensTheGroupChat() throws Exception {
        GroupChatActivity activity = Robolectric.buildActivity(GroupChatActivity.class).setup().get();
        RecyclerView list = MessageTestSupport.find(activity.getWindow().getDecorView(), RecyclerView.class);
        // The server returns two groups, and they are also kept in the local contacts store, as
        // the lookup of 502 shows.
        assertTrue(CoreTestSupport.await(() -> list.getAdapter().getItemCount() == 2));
        ItemGroupChatBinding row = MessageTestSupport.row(list, ItemGroupChatBinding.class);
        assertEquals("U购好友群", row.groupName.getText().toString());
        assertEquals("代理交流群", ConfigHub.getInstance().getDataRepository().getContacts().findUserInfo("502").getName());
        row.getRoot().performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        // A group chat is opened with type GROUP and the group id as its target.
        assertEquals("GROUP", next.getStringExtra("type"));
        assertEquals("501", next.getStringExtra("targetId"));
    }

    @Test
    public void pickedFriendsMakeANewGroupWhoseChatOpens() throws Exception {
        // Rows 1 and 2 pick both friends, 10002 and 10003.
        pickAndConfirm(new Intent().putExtra("flag", 2), 1, 2);
        // The chat opens once the app has the server's answer, a little after the server keeps the group.
        Intent[] next = new Intent[1];
        // Polls until the server holds group 503 and the app has started the chat; the array
        // carries the intent out of the lambda.
        assertTrue(CoreTestSupport.await(() -> group(503) != null
                && (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        // The members list the signed-in member 10001 first, then the two picked friends.
        assertEquals("[10001,10002,10003]", group(503).get("members").toString());
        assertEquals("503", next[0].getStringExtra("targetId"));
    }

    @Test
    public void aGroupWithNobodyPickedIsRefused() throws Exception {
        pickAndConfirm(new Intent().putExtra("flag", 2));
        // Confirming with no rows ticked is answered by a prompt toast.
        assertTrue(CoreTestSupport.await(() -> "请选择群成员".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void renamingAGroupChangesItOnTheServerAndHere() throws Exception {
        ChangeGroupNameActivity activity = Robolectric.buildActivity(ChangeGroupNameActivity.class,
                new Intent().putExtra("group_name", "U购好友群").putExtra("tfgid", 501)).setup().get();
        ChangeGroupNameBinding binding = DataBindingUtil.findBinding(MessageTestSupport.find(activity.getWindow().getDecorView(), android.widget.EditText.class));
        // Flushes the binding so the EditText shows the name passed in the group_name extra.
        binding.executePendingBindings();
        assertEquals("U购好友群", binding.nameEditText.getText().toString());
        // Group names are kept locally once the group list has loaded.
        ConfigHub.getInstance().getDataRepository().getContacts().saveGroups(ApiClient.createService(MessageApi.class).getGroupInfos("").toBlocking().first().getData().getDatas());
        binding.nameEditText.setText("周末聚会");
        binding.confirmButton.performClick();
        // The screen finishes after the rename; its result then carries code 200 and the new name
        // for the caller.
        assertTrue(CoreTestSupport.await(activity::isFinishing));
        assertEquals(200, shadowOf(activity).getResultCode());
        assertEquals("周末聚会", shadowOf(activity).getResultIntent().getStringExtra("group_name"));
        assertEquals("周末聚会", group(501).get("group_name").getAsString());
        // The local store's entry for 501, saved just before the rename, changes too.
        assertEquals("周末聚会", ConfigHub.getInstance().getDataRepository().getContacts().findUserInfo("501").getName());
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        ChangeGroupNameActivity activity = Robolectric.buildActivity(ChangeGroupNameActivity.class,
                new Intent().putExtra("group_name", "U购好友群").putExtra("tfgid", 501)).setup().get();
        ChangeGroupNameBinding binding = DataBindingUtil.findBinding(MessageTestSupport.find(activity.getWindow().getDecorView(), android.widget.EditText.class));
        // A name of two spaces counts as empty: the toast appears and the screen stays open.
        binding.nameEditText.setText("  ");
        binding.confirmButton.performClick();
        assertTrue(CoreTestSupport.await(() -> "群名称不能为空".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theMemberListNarrowsByName() {
        ChatMembersActivity activity = Robolectric.buildActivity(ChatMembersActivity.class,
                new Intent().putParcelableArrayListExtra("memberDatas", members("501")).putExtra("group_amount", 3)).setup().get();
        ListView list = MessageTestSupport.find(activity.getWindow().getDecorView(), ListView.class);
        assertEquals(3, list.getAdapter().getCount());
        MessageTestSupport.find(activity.getWindow().getDecorView(), android.widget.EditText.class).setText("王");
        // The filter applies as soon as the text changes, so the count drops from 3 to 1 with no
        // wait.
        assertEquals(1, list.getAdapter().getCount());
    }

    /**
     * Set by openInfoPage to the info page's member grid and read by the tests after that call.
     */
    private GridView grid;

    /** Opens the group's chat as the app does and taps the chat's settings entry: the group info page. */
    private GroupChatInfoActivity openInfoPage(String tfgid, int members) throws Exception {
        // Starts the group chat through the IM kit with an empty title; the intent it starts is
        // then used to build the chat.
        RongIM.getInstance().startGroupChat(RuntimeEnvironment.getApplication(), tfgid, "");
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        Intent settings = shadowOf(chat).getNextStartedActivity();
        // The settings intent is implicit, so it is resolved through the package manager to show
        // that the manifest routes it to GroupChatInfoActivity.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(settings, 0);
        assertNotNull("GroupChatInfoActivity needs its rong://.../conversationSetting/group filter in the manifest", target);
        assertEquals(GroupChatInfoActivity.class.getName(), target.activityInfo.name);
        GroupChatInfoActivity page = Robolectric.buildActivity(GroupChatInfoActivity.class, settings).setup().get();
        grid = MessageTestSupport.find(page.getWindow().getDecorView(), GridView.class);
        // Waits until the grid holds the expected member count, which is 0 for a group the member
        // is not in.
        assertTrue(CoreTestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == members));
        return page;
    }

    /** The page's entries in order: member grid, all members, group name, invite, remove. */
    private static View entry(GroupChatInfoActivity page, int index) {
        // Indexes the direct children of the page's root layout, so the layout's child order
        // decides which view each index returns.
        return ((ViewGroup) page.findViewById(R.id.activity_group_chat_info)).getChildAt(index);
    }

    /**
     * A functional interface whose open may throw Exception, which the lambdas passed to
     * tapAndReturn need.
     */
    private interface Screen {
        Activity open(Intent intent) throws Exception;
    }

    /** Taps a page entry that opens a screen for a result, runs that screen with the given step, and returns its result. */
    private void tapAndReturn(GroupChatInfoActivity page, int index, Screen screen) throws Exception {
        entry(page, index).performClick();
        // The page starts the child screen for a result, and that intent is taken from the page's
        // shadow.
        ShadowActivity.IntentForResult next = shadowOf(page).getNextStartedActivityForResult();
        Activity opened = screen.open(next.intent);
        // The result is read only after the child finishes, since Robolectric does not deliver
        // results back by itself.
        assertTrue(CoreTestSupport.await(opened::isFinishing));
        // receiveResult hands the code and data to the page's onActivityResult, which is where the
        // page updates.
        shadowOf(page).receiveResult(next.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
    }

    @Test
    public void theGroupInfoPageOpensFromTheGroupChatAndTheLeaderRemovesAMember() throws Exception {
        GroupChatInfoActivity page = openInfoPage("501", 3);
        assertEquals("U购好友群", ((TextView) ((ViewGroup) entry(page, 2)).getChildAt(0)).getText().toString());
        entry(page, 1).performClick();
        // The all-members entry passes the group's count of 3 in group_amount.
        assertEquals(3, shadowOf(page).getNextStartedActivity().getIntExtra("group_amount", 0));
        // Group 501 (led by me): 陈晓, 林小雨 (me, locked), 王大海.
        assertEquals(View.VISIBLE, entry(page, 4).getVisibility());
        // Row 3 of the picking list is the member removed, which leaves [10001,10002] on the
        // server.
        tapAndReturn(page, 4, intent -> pickAndConfirm(intent, 3));
        assertEquals("[10001,10002]", group(501).get("members").toString());
        // The grid shrinks to 2 once the result reaches the page.
        assertTrue(CoreTestSupport.await(() -> grid.getAdapter().getCount() == 2));
    }

    @Test
    public void aMemberInvitesAFriendFromTheInfoPageButSeesNoRemoveEntry() throws Exception {
        // Group 502 is led by 10003 and holds me; 王大海 is ticked and locked, 陈晓 is picked.
        GroupChatInfoActivity page = openInfoPage("502", 2);
        assertEquals(View.GONE, entry(page, 4).getVisibility());
        tapAndReturn(page, 3, intent -> pickAndConfirm(intent, 1));
        // The invited member is added after the leader and the existing member.
        assertEquals("[10003,10001,10002]", group(502).get("members").toString());
        assertTrue(CoreTestSupport.await(() -> grid.getAdapter().getCount() == 3));
    }

    @Test
    public void theGroupIsRenamedFromTheInfoPage() throws Exception {
        GroupChatInfoActivity page = openInfoPage("501", 3);
        tapAndReturn(page, 2, intent -> {
            ChangeGroupNameActivity rename = Robolectric.buildActivity(ChangeGroupNameActivity.class, intent).setup().get();
            ChangeGroupNameBinding binding = DataBindingUtil.findBinding(MessageTestSupport.find(rename.getWindow().getDecorView(), android.widget.EditText.class));
            binding.nameEditText.setText("周末聚会");
            binding.confirmButton.performClick();
            return rename;
        });
        // Runs main-thread work posted while the rename result is handled, before the page's name
        // entry is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("周末聚会", ((TextView) ((ViewGroup) entry(page, 2)).getChildAt(0)).getText().toString());
        assertEquals("周末聚会", group(501).get("group_name").getAsString());
    }

    @Test
    public void theInfoPageOfAGroupIAmNotInShowsTheRefusal() throws Exception {
        openInfoPage("999", 0);
        assertTrue(CoreTestSupport.await(() -> "群组不存在".equals(ShadowToast.getTextOfLatestToast())));
        // A missing group leaves the grid with no members after the refusal toast.
        assertEquals(0, grid.getAdapter().getCount());
    }
}
