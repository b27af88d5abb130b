/*
 * Robolectric tests of the points-detail screen against the stub server with a member signed in.
 * The first test reads the total and the signed-days text that the screen fills from the server's
 * score records. The second grows those records to 25 before the screen is built, scrolls to the
 * end of the first page and drags upward. It then checks that the list grows to all 25 records and
 * that the last request asked for page 2. Both tests wait with CoreTestSupport.await, because the
 * screen loads after setup returns.
 */
package com.telvavan.ugou.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.my.activity.ScoreDetailByMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Points detail: the total and the signed days from the stand-in's score records, and the records a page at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PointsTest {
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

    @Test
    public void showsTotalAndSignedDays() throws Exception {
        ScoreDetailByMemberActivity screen = Robolectric.buildActivity(ScoreDetailByMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreDetailByMemberActivity.class)).setup().get();
        TextView total = screen.findViewById(R.id.score_total);
        assertTrue(CoreTestSupport.await(() -> "15".equals(total.getText().toString())));
        assertTrue(CoreTestSupport.await(() -> "已签到3天".equals(((TextView) screen.findViewById(R.id.score_signed_days)).getText().toString())));
    }

    @Test
    public void pullingUpAtTheEndLoadsThePageAfter() throws Exception {
        // The store's array is changed in place before the screen is built, so the server's
        // replies already hold 25 records. Copies of the first record are added until there are
        // 25; deepCopy gives each its own object. An empty array would throw on get(0).
        com.google.gson.JsonArray records = server.store().list("account", "scoreRecords");
        while (records.size() < 25) records.add(records.get(0).deepCopy());
        ScoreDetailByMemberActivity screen = Robolectric.buildActivity(ScoreDetailByMemberActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScoreDetailByMemberActivity.class)).setup().visible().get();
        android.view.View pull = screen.findViewById(R.id.activity_scoredetailbymember_lv);
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) pull).getRefreshableView();
        // A first page of 20 out of 25 records leaves 5 for the second page.
        assertTrue(CoreTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20));
        // Index 19 is the last loaded row, so the list sits at its end before the drag.
        list.setSelection(19);
        android.view.View root = screen.getWindow().getDecorView();
        // The touch events need measured and laid-out views to hit.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // An upward drag of 600 pixels, from y 800 to y 200 over 100 ms. It is sent as a down
        // event and an up event only.
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 500, 800, 0));
        pull.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 100, android.view.MotionEvent.ACTION_UP, 500, 200, 0));
        // 20 from the first page plus 5 from the second gives 25.
        assertTrue(CoreTestSupport.await(() -> list.getAdapter().getCount() == 25));
        // Page numbers start at 1 here, so "2" is the page after the first.
        assertEquals("2", server.lastRequest("i/member_lvl/honourScoreRecord").param("pageNumber"));
    }
}
