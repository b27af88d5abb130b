/*
 * Walks from the main screen's wealth tab to the my-agents screen, signed in as a member whose
 * partner is a personal agent. The test first waits until the tab's row starts MyAgentActivity. It
 * then builds that activity from the captured intent. Finally it checks the relation data the
 * server returned, the two-page pager, and that an agent row appears once the screen is laid out.
 */
package com.telvavan.ugou.ui.agent;

import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.agent.activity.MyAgentActivity;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.wealth.WealthTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My agents as the wealth tab opens them: the member's relation counts from the stand-in, the pages, the recommended agents' rows. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyAgentTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        // 10003's partner 10001 is a personal agent (core.json)
        CoreTestSupport.signIn("13800000003", "888888");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void agentPagesFollowTheRelationCountsAndShowTheAgents() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches the main screen to the tab whose fragment is index 3 in FragmentFactory.
        main.findViewById(R.id.content_rb_cf).performClick();
        View tab = FragmentFactory.getMainTabFragment(3).getView();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the tab loads 100 ms after it shows
        // the row opens my agents once the tab holds the member's account data
        assertTrue(CoreTestSupport.await(() -> {
            tab.findViewById(R.id.rl_myagent).performClick();
            android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(MyAgentActivity.class.getName());
        }));
        MyAgentActivity screen = Robolectric.buildActivity(MyAgentActivity.class, started(MyAgentActivity.class)).setup().visible().get();
        assertTrue(CoreTestSupport.await(() -> screen.relationData != null));
        // The level comes from the server's relation data.
        assertEquals(2, screen.relationData.agentLevel);
        ViewPager pager = screen.findViewById(R.id.activiy_myAgentViewModel_vp);
        // The relation counts give two pages here.
        assertEquals(2, pager.getAdapter().getCount());
        View root = screen.getWindow().getDecorView();
        // Measures and lays out again on each poll, because the rows arrive asynchronously and
        // Robolectric does not lay them out on its own.
        assertTrue(CoreTestSupport.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return OrderTestSupport.shows(root, "阿明");
        }));
    }
}
