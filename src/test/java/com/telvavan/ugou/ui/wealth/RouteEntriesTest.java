/*
 * Robolectric tests that route types 10404 and 10405 through UrlActionRouter.dispatch. setUp puts
 * a plain Activity on the app's activity stack, and route reads the next started intent from that
 * activity's shadow. Each test then builds the routed screen from that intent and waits until it
 * shows rows with text. For 10404 that is the first received packet's description. For 10405 it is
 * a month group and the amount of the first bill in the wealth fragment's expandable list.
 */
package com.telvavan.ugou.ui.wealth;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.wealth.activity.MammonNewActivty;
import com.telvavan.ugou.ui.wealth.activity.RedpacketTransceiverDetailsActivty;
import com.telvavan.ugou.utils.UrlActionRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A push or link of type 10404 (my red packets) or 10405 (my wealth) opens its screen, which shows its rows. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RouteEntriesTest {
    private StubServer server;
    private Activity from;

    @Before
    public void setUp() throws Exception {
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        // A plain activity is built and put on the activity stack, so the router's start can be
        // read from its shadow.
        from = Robolectric.buildActivity(Activity.class).setup().get();
        com.telvavan.ugou.config.ConfigHub.getInstance().getActivityStack().addActivity(from);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Dispatches the route type and returns the intent it started, after asserting that it names
     * screen.
     */
    private Intent route(int type, Class<? extends Activity> screen) {
        UrlActionRouter.dispatch(0, type, null, "", 0);
        // This is the next intent started from the stacked activity; route then asserts the
        // component it names.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void redPacketsRouteShowsTheReceivedPackets() throws Exception {
        Intent i = route(10404, RedpacketTransceiverDetailsActivty.class);
        Activity page = Robolectric.buildActivity(RedpacketTransceiverDetailsActivty.class, i).setup().get();
        final View root = page.getWindow().getDecorView();
        // The condition waits until the page holds at least one item.
        assertTrue(settle(() -> WealthTestSupport.items(root) > 0));
        final android.widget.ListView list = WealthTestSupport.find(root, android.widget.ListView.class);
        // Rows must be laid out and drawn: the first child of the list shows a non-empty
        // description.
        assertTrue("rows drawn", settle(() -> list.getChildCount() > 0
                && WealthTestSupport.text(list.getChildAt(0), com.telvavan.ugou.R.id.item_redpacket_des).length() > 0));
    }

    @Test
    public void wealthRouteShowsTheUCoinBills() throws Exception {
        Intent i = route(10405, MammonNewActivty.class);
        Robolectric.buildActivity(MammonNewActivty.class, i).setup().get();
        // The fragment is looked up again on each poll, and its view must exist and hold items.
        assertTrue(settle(() -> FragmentFactory.getWealthFragment(2, true).getView() != null
                && WealthTestSupport.items(FragmentFactory.getWealthFragment(2, true).getView()) > 0));
        final android.widget.ExpandableListView list = WealthTestSupport.find(FragmentFactory.getWealthFragment(2, true).getView(), android.widget.ExpandableListView.class);
        // Waits until a drawn month row carries text.
        assertTrue("month rows drawn", settle(() -> drawn(list, com.telvavan.ugou.R.id.mammon_elv_group_yuefen)));
        // The adapter builds the first bill of the first month directly, so its amount can be
        // checked whether or not it is drawn.
        View bill = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        assertTrue(WealthTestSupport.text(bill, com.telvavan.ugou.R.id.mammon_elv_child_jine).length() > 0);
    }

    /**
     * True once any direct child of the list has a TextView with this id and non-empty text; an
     * empty list gives false.
     */
    private static boolean drawn(android.view.ViewGroup list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && t.getText().length() > 0) return true;
        }
        return false;
    }
}
