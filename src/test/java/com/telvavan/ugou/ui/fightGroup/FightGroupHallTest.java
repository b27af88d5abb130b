/*
 * Reaches the group-buy hall through route 601 and walks its tabs. The tabs are an "all" tab and
 * one per group class. Each tab page is an HBGFightGroupFragment that loads its groups only after
 * delays on the main looper, so the test advances the looper clock before each wait. Tabs are
 * found by their "gclsid" argument and read through the page's adapter field.
 */
package com.telvavan.ugou.ui.fightGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.BaseAdapter;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.GoodsTestSupport;
import com.telvavan.ugou.databinding.FightGroupBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.fightGroup.activity.HBGFightGroupActivity;
import com.telvavan.ugou.ui.fightGroup.activity.MyFightGroupActivity;
import com.telvavan.ugou.ui.fightGroup.fragment.HBGFightGroupFragment;
import com.telvavan.ugou.utils.UrlActionRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The group-buy hall, reached by route 601: a tab per group class, each listing its class's groups, and the "all" tab. */
@RunWith(RobolectricTestRunner.class)
public class FightGroupHallTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** The groups of the tab of a class (null: the "all" tab). */
    private static BaseAdapter tab(HBGFightGroupActivity hall, String gclsid) throws Exception {
        // Objects.equals lets a null gclsid match the page whose argument is missing, which is the
        // "all" tab.
        for (Fragment f : hall.getSupportFragmentManager().getFragments()) {
            if (f instanceof HBGFightGroupFragment && java.util.Objects.equals(f.getArguments().getString("gclsid"), gclsid)) {
                return GoodsTestSupport.field(f, "adapter");
            }
        }
        // Null means no page for that class has been created yet, so the callers' waits keep
        // polling.
        return null;
    }

    private static BaseAdapter allTab(HBGFightGroupActivity hall) throws Exception {
        return tab(hall, null);
    }

    @Test
    public void routeOpensTheHallWithItsClassesAndGroups() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dispatching route 601 starts the hall from the application context, which is why the
        // intent is read from the application's shadow.
        UrlActionRouter.dispatch(0, 601, null, null, 0);
        Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(HBGFightGroupActivity.class.getName(), next.getComponent().getClassName());
        HBGFightGroupActivity hall = Robolectric.buildActivity(HBGFightGroupActivity.class, next).setup().get();
        FightGroupBinding binding = GoodsTestSupport.field(hall, "binding");
        // Three tabs: "all" plus the classes 零食 ("1") and 茶饮 ("2").
        assertTrue("tabs", CoreTestSupport.await(() -> binding.tabLayout.getTabCount() == 3));
        // the page shown asks for its groups 100 ms + 200 ms after it becomes visible
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // Waits until the "all" tab has its one group.
        assertTrue("groups", CoreTestSupport.await(() -> allTab(hall) != null && allTab(hall).getCount() == 1));
        // each class's tab lists the goods of its class: 零食 has the group goods 101, 茶饮 none
        binding.tabLayout.getTabAt(2).select();
        // Tab 2 is 茶饮. Its delayed request only goes out once the 400 ms pass.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // The request for class "2" shows that the selected tab asked for its own class.
        assertTrue("茶饮 asked", CoreTestSupport.await(() -> "2".equals(server.lastRequest("i/goods/groupGoodsData").param("classId"))));
        // The server's answer comes back off the main thread and is posted to the looper. After
        // this short real-time pause, idle() runs it so the count below is settled.
        Thread.sleep(500); // the answer is posted to the main looper
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, tab(hall, "2").getCount());
        binding.tabLayout.getTabAt(1).select();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // Tab 1 is 零食 with its one group goods.
        assertTrue("零食", CoreTestSupport.await(() -> tab(hall, "1") != null && tab(hall, "1").getCount() == 1));
        // "My groups" opens the member's own group list.
        binding.myGroupText.performClick();
        assertEquals(MyFightGroupActivity.class.getName(),
                shadowOf(hall.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
