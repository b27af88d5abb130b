/*
 * Opens the browsing history screen the way the my tab's menu row does, and checks its rows
 * against the StubServer's account/history list. open() taps a menu row on a freshly opened my tab
 * and builds the started screen. row() lays out the window and finds a goods row by the name it
 * shows. tap() waits until the row can be clicked, clicks it and returns the next started
 * activity. The test opens one goods detail, then switches to edit mode, selects the same row and
 * deletes it.
 */
package com.telvavan.ugou.ui.my;

import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.my.activity.FootprintsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** Browsing history as the "my" tab opens it: the goods rows under their dates, opening one, deleting the selected. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FootprintsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        MyTabTest.resetTabs();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** The screen the "my" tab's menu row opens. */
    static <A extends Activity> A open(int menuRow, Class<A> screen) throws Exception {
        View row = MyTabTest.openMyTab().findViewById(menuRow);
        // A row of zero height has not been laid out, so clicking it would prove nothing.
        org.junit.Assert.assertTrue("row laid out", row.getHeight() > 0);
        row.performClick();
        return Robolectric.buildActivity(screen, started(screen)).setup().visible().get();
    }

    /** The screen laid out; the goods row that shows the name, or null while none does. */
    static View row(Activity screen, String name) {
        View root = screen.getWindow().getDecorView();
        // The window is measured and laid out at a fixed 1080×1920 before every search, so the
        // result does not depend on whether a layout pass has happened yet.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        // The third parent of the matched text view is taken as the row. A match that is not shown
        // counts as no row, so an await on it keeps waiting.
        return found.isEmpty() || !found.get(0).isShown() ? null : (View) found.get(0).getParent().getParent().getParent();
    }

    /** Taps the row once the cover's load has given it its listener; the screen it starts. */
    static Intent tap(View row) throws Exception {
        View main = row.findViewById(R.id.item_activity_footprints_childcontent_ll_main);
        assertTrue(CoreTestSupport.await(main::hasOnClickListeners));
        main.performClick();
        // Reads the next activity started from the application. In edit mode a tap starts nothing,
        // and its result is ignored.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void historyRowsShowOpenAndTheSelectedAreDeleted() throws Exception {
        FootprintsActivity screen = open(R.id.my_footprints, FootprintsActivity.class);
        assertTrue(CoreTestSupport.await(() -> row(screen, "桃酥饼干礼盒") != null));
        Intent detail = tap(row(screen, "桃酥饼干礼盒"));
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row is goods 102, and its id is passed to the detail screen as goods_id.
        assertEquals(102, detail.getIntExtra("goods_id", 0));

        JsonArray history = server.store().list("account", "history");
        screen.findViewById(R.id.tv_base_title_right).performClick();
        // In edit mode the same tap selects the row instead of opening it, as the deletion of 102
        // below shows.
        tap(row(screen, "桃酥饼干礼盒"));
        screen.findViewById(R.id.btn_delete).performClick();
        // Of the three history entries, only 102 is removed, and 101 and 103 keep their order.
        assertTrue(CoreTestSupport.await(() -> history.size() == 2));
        assertEquals(101, history.get(0).getAsJsonObject().get("godsid").getAsInt());
        assertEquals(103, history.get(1).getAsJsonObject().get("godsid").getAsInt());
    }
}
