/*
 * Opens the transfer recipient list for the signed-in member after AccountLoader has finished a
 * load, then checks that the partners of each level appear and stay after a failed refresh. setUp
 * waits on a one-element array set by the load callback, because a lambda can only write through
 * an effectively final holder. listShowing walks the view tree depth first and returns the list
 * showing a given name. The refresh test then drags that list.
 */
package com.telvavan.ugou.ui.payment;

import static org.junit.Assert.assertTrue;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.payment.activity.TransferMoneyBuddyListActivity;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Picking the recipient of a transfer among the partners of member 10001: one tab per partner level. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h2000dp")
public class TransferMoneyBuddyListTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        final boolean[] loaded = new boolean[1];
        // The account load must complete before the list screen is opened, so setUp blocks on it.
        new AccountLoader().load(data -> loaded[0] = true);
        assertTrue(OrderTestSupport.await(() -> loaded[0]));
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void eachTabListsThePartnersOfItsLevel() throws Exception {
        TransferMoneyBuddyListActivity activity = Robolectric.buildActivity(TransferMoneyBuddyListActivity.class).setup().get();
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.shows(activity.getWindow().getDecorView(), "陈晓")
                && OrderTestSupport.shows(activity.getWindow().getDecorView(), "赵一鸣")
                && OrderTestSupport.shows(activity.getWindow().getDecorView(), "吴晴")));
        // The tab for the first partner level is labelled 一级伙伴.
        assertTrue(OrderTestSupport.shows(activity.getWindow().getDecorView(), "一级伙伴"));
    }

    /**
     * Depth first: a list is returned as soon as it shows the name itself; otherwise its children
     * are searched in order, and null comes back when no list matches.
     */
    private static com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView listShowing(android.view.View v, String name) {
        if (v instanceof com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView && OrderTestSupport.shows(v, name)) {
            return (com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView found = listShowing(((android.view.ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aRefreshThatFailsKeepsThePartnersShown() throws Exception {
        TransferMoneyBuddyListActivity activity = Robolectric.buildActivity(TransferMoneyBuddyListActivity.class).setup().get();
        assertTrue(OrderTestSupport.await(() -> listShowing(activity.getWindow().getDecorView(), "陈晓") != null));
        com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView list = listShowing(activity.getWindow().getDecorView(), "陈晓");
        // Pointing the API at port 1 on localhost makes the next request fail to connect, so the
        // refresh fails.
        CoreTestSupport.pointApiAt("http://127.0.0.1:1/");
        // The drag spans the list's height, from y 5 down to h - 5.
        int h = list.getHeight();
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 5, 0));
        // Twenty moves, 100 ms apart, each (h - 10) / 20 further down; with h = 1000 each step is
        // 49.5 px and the last move lands at y 995.
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 100, android.view.MotionEvent.ACTION_MOVE, 100, 5 + i * (h - 10) / 20f, 0));
        }
        // The up comes 2100 ms after the down, at y h - 5, which ends the pull.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 2100, android.view.MotionEvent.ACTION_UP, 100, h - 5, 0));
        // Right after the release the header shows 正在刷新..., so no wait is used.
        assertTrue("refreshing", OrderTestSupport.shows(list, "正在刷新..."));
        // Once the failed request ends, the header text goes away and the earlier partner row must
        // still be listed.
        assertTrue("refresh ended", OrderTestSupport.await(() -> !OrderTestSupport.shows(list, "正在刷新...")));
        assertTrue(OrderTestSupport.shows(list, "陈晓"));
    }
}
