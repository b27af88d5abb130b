/*
 * Opens the month bill screen and taps the title's right-hand view to show the date picker, then
 * collects the picker's wheels in view-tree order: the year wheel first, the month wheel second.
 * Simulated drags push the year wheel far past its end and turn the month wheel round to January.
 * Then 确定 is tapped and the date label is compared with that year and month 1. A stub server runs
 * and a user is signed in for each test, and the server is shut down afterwards.
 */
package com.telvavan.ugou.ui.view.pickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.view.pickerview.lib.WheelView;
import com.telvavan.ugou.ui.wealth.activity.MonthBillActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The month bill's date picker: the month wheel goes round, the year wheel stops at its end, 确定 shows the month. */
@RunWith(RobolectricTestRunner.class)
public class MonthPickerTest {
    private StubServer server;

    @Before
    public void setUp() {
        ActivityStack.finishAll();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * One row is taken as twice 17sp in pixels. The finger goes down at y 0 and moves to minus
     * rows times that height, so a positive count drags the wheel's content upward.
     */
    private static void turn(WheelView wheel, float rows) {
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, wheel.getResources().getDisplayMetrics());
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, -rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, -rows * row, 0));
    }

    /**
     * Depth-first walk that appends every WheelView under v, so the list's order follows the view
     * tree.
     */
    private static void wheels(View v, List<WheelView> found) {
        if (v instanceof WheelView) found.add((WheelView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), found);
        }
    }

    @Test
    public void pickedMonthIsShown() throws Exception {
        MonthBillActivity screen = Robolectric.buildActivity(MonthBillActivity.class).setup().get();
        screen.findViewById(R.id.tv_base_title_right).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        List<WheelView> w = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), w);
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH);

        // A hundred rows is far more than the year wheel holds, so it must stop at its last item
        // rather than wrap.
        turn(w.get(0), 100);
        // From the current month index, 12 - month more rows reach 12, which wraps to 0 on a wheel
        // that goes round: in May, index 4 plus 8 rows gives 12, that is January.
        turn(w.get(1), 12 - month);
        assertTrue(CoreTestSupport.await(() -> w.get(0).getCurrentItem() == w.get(0).getItemsCount() - 1 && w.get(1).getCurrentItem() == 0));

        ArrayList<View> ok = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertEquals((now.get(Calendar.YEAR) + 10) + "年1月", ((TextView) screen.findViewById(R.id.tv_date)).getText().toString());
    }
}
