/*
 * Seeds the stub store with 24 friend requests addressed to member 10001, then drives
 * ValidationIMPartnerActivity's XRecyclerView with simulated drags. The first test drags up until
 * the next page arrives, expecting 20 rows and then 25. It then checks that further drags show the
 * end text once and add no rows. The second test pulls down from the top and waits until a second
 * list request has been made and the refreshing text is gone, with 20 rows in place.
 */
package com.telvavan.ugou.ui.view.xrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.message.activity.ValidationIMPartnerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

/** The friend-request list pages by 20: a drag to its end loads the next page, and the last page ends loading. */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestListTest {
    private StubServer server;

    @Before
    public void setUp() {
        ActivityStack.finishAll();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        for (int i = 0; i < 24; i++) {
            JsonObject apply = new JsonObject();
            apply.addProperty("from", 10003);
            apply.addProperty("to", 10001);
            apply.addProperty("desc", "request " + i);
            apply.addProperty("createtime", "2026-12-11 10:00:00");
            server.store().list("wealth", "friendApplies").add(apply);
        }
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Request rows are counted as the adapter's item count minus 2: with a full first page the
     * adapter reports 22.
     */
    private static int rows(XRecyclerView list) {
        return list.getAdapter().getItemCount() - 2;
    }

    /** A slow finger drawn from the bottom to the top of the list; the list then settles. */
    private static void dragUp(XRecyclerView list) {
        // Twenty moves 100 ms apart walk the finger from h-5 up to 5 in steps of (h-10)/20, e.g.
        // 49.5 pixels for a list 1000 high. The up event comes at 6 s, and a second of main-looper
        // idle time lets posted scroll and load work run.
        int h = list.getHeight();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, h - 5, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100, h - 5 - i * (h - 10) / 20f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 6000, MotionEvent.ACTION_UP, 100, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void dragToTheEndLoadsTheNextPageUntilTheLast() throws Exception {
        ValidationIMPartnerActivity screen = Robolectric.buildActivity(ValidationIMPartnerActivity.class).setup().get();
        XRecyclerView list = (XRecyclerView) findList(screen.getWindow().getDecorView());
        assertTrue("first page", CoreTestSupport.await(() -> rows(list) == 20));

        // Drags up to 40 times while only the first page shows, pausing 100 ms between drags so a
        // load started by one has time to answer.
        for (int i = 0; i < 40 && rows(list) == 20; i++) {
            dragUp(list);
            Thread.sleep(100);
        }
        assertTrue("second page", CoreTestSupport.await(() -> rows(list) == 25));
        // Ten more drags after the last page must not fetch again: the end text is found exactly
        // once and the count stays 25.
        for (int i = 0; i < 10; i++) dragUp(list);
        ArrayList<View> end = new ArrayList<>();
        list.findViewsWithText(end, "没有更多了", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, end.size());
        assertEquals(25, rows(list));
    }

    @Test
    public void aPullDownReloadsTheFirstPageAndTheRefreshRowCloses() throws Exception {
        ValidationIMPartnerActivity screen = Robolectric.buildActivity(ValidationIMPartnerActivity.class).setup().get();
        XRecyclerView list = (XRecyclerView) findList(screen.getWindow().getDecorView());
        assertTrue("first page", CoreTestSupport.await(() -> rows(list) == 20));
        int h = list.getHeight();
        long t = SystemClock.uptimeMillis();
        // The reverse of dragUp: the finger starts 5 pixels from the top and is drawn down to h-5
        // over 20 steps.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 5, 0));
        for (int i = 1; i <= 20; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100, 5 + i * (h - 10) / 20f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2100, MotionEvent.ACTION_UP, 100, h - 5, 0));
        ArrayList<View> refreshing = new ArrayList<>();
        assertTrue("refreshed", CoreTestSupport.await(() -> {
            refreshing.clear();
            list.findViewsWithText(refreshing, "正在刷新...", View.FIND_VIEWS_WITH_TEXT);
            // Two list requests, the first load and the refresh, with no view left showing the
            // refreshing text, mean the refresh has ended and its row has closed.
            return server.requests().stream().filter(r -> r.path.endsWith("loadFriendListByPage")).count() == 2 && refreshing.isEmpty();
        }));
        // The reload replaces rows rather than adding to them, so the count is back to 20, not 40.
        assertEquals(20, rows(list));
    }

    /**
     * Depth-first search that returns the first XRecyclerView under v, or null if there is none.
     */
    private static View findList(View v) {
        if (v instanceof XRecyclerView) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
