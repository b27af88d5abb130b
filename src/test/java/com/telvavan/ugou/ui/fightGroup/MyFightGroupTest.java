/*
 * Checks that the "my group buys" tabs each list the member's groups filtered by status. Each tab
 * is a MyFightGroupFragment identified by its "position" argument. Its adapter's "datas" list is
 * read directly. Pages load after delayed work on the main looper, so the looper is advanced
 * before each wait.
 */
package com.telvavan.ugou.ui.fightGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.GoodsTestSupport;
import com.telvavan.ugou.databinding.MyFightGroupBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.fightGroup.activity.MyFightGroupActivity;
import com.telvavan.ugou.ui.fightGroup.fragment.MyFightGroupFragment;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My group buys: all of them on the first tab, only the successful ones on the "success" tab. */
@RunWith(RobolectricTestRunner.class)
public class MyFightGroupTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Null until the page for that position exists. The waits check for that before reading the
     * size.
     */
    private static List<?> groupsOfTab(MyFightGroupActivity screen, int position) throws Exception {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFightGroupFragment && f.getArguments().getInt("position") == position) {
                return GoodsTestSupport.field(GoodsTestSupport.field(f, "adapter"), "datas");
            }
        }
        return null;
    }

    @Test
    public void tabsListTheMembersGroupsByStatus() throws Exception {
        MyFightGroupActivity screen = Robolectric.buildActivity(MyFightGroupActivity.class).setup().get();
        // Lets the first page's delayed request go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // All three groups on the first tab.
        assertTrue("all", CoreTestSupport.await(() -> groupsOfTab(screen, 0) != null && groupsOfTab(screen, 0).size() == 3));
        ((MyFightGroupBinding) GoodsTestSupport.field(screen, "binding")).viewPager.setCurrentItem(2);
        // Lets the "success" page, opened at position 2, send its own request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Only one of the three groups succeeded.
        assertTrue("success", CoreTestSupport.await(() -> groupsOfTab(screen, 2) != null && groupsOfTab(screen, 2).size() == 1));
        // The "success" tab filters on the server side by sending status "2".
        assertEquals("2", server.lastRequest("i/groupShopping/getMemberGroupShoppingList").param("status"));
    }
}
