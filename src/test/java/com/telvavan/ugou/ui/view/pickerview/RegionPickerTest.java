/*
 * Checks the address form's region picker against the stub server's regions. The picker is opened
 * by tapping the parent of the region text view, its wheels are found by a tree walk, and
 * simulated drags turn them. One test follows the province, city and district wheels and the text
 * written back on 确定. The other loads the regions once, moves the API away from the stub, and
 * expects a fresh form's picker to still list the two provinces.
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
import com.telvavan.ugou.ui.address.activity.AddEditAddressActivity;
import com.telvavan.ugou.ui.view.pickerview.lib.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The region picker of the address form: the wheels turn together (province, its cities, the city's
 * districts), a wheel stops at its last item, and 确定 writes the joined names into the form.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionPickerTest {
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
     * Depth-first collection of every WheelView below v into found, returned for chaining; on the
     * picker's decor view the tests read index 0 as province, 1 as city and 2 as district.
     */
    private static List<WheelView> wheels(View v, List<WheelView> found) {
        if (v instanceof WheelView) found.add((WheelView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    /** A finger drawn up the wheel by the given number of rows. */
    private static void turn(WheelView wheel, float rows) {
        // Same row height as the month picker's drag, twice 17sp in pixels. Starting at y 500
        // leaves room to move up: with 34-pixel rows, 4 rows end the finger at y 364.
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, wheel.getResources().getDisplayMetrics());
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 500 - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 500 - rows * row, 0));
    }

    /** Taps the region row of a new address form until its picker holds the regions; returns the picker's wheels. */
    private static List<WheelView> openPicker(AddEditAddressActivity screen) throws Exception {
        TextView region = screen.findViewById(R.id.add_edit_address_region);
        View regionRow = (View) region.getParent();
        final List<WheelView> w = new ArrayList<>();
        // Each time the condition is evaluated, it taps the row again and rebuilds the wheel list
        // from the newest dialog. A picker whose province wheel is still empty is dismissed, so a
        // later try opens a fresh one; success needs exactly two provinces.
        assertTrue("regions load", CoreTestSupport.await(() -> {
            regionRow.performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            w.clear();
            wheels(picker.getWindow().getDecorView(), w);
            if (w.get(0).getItemsCount() == 0) picker.dismiss();
            return w.get(0).getItemsCount() == 2;
        }));
        return w;
    }

    @Test
    public void wheelsTurnTogetherAndTheChoiceFillsTheForm() throws Exception {
        AddEditAddressActivity screen = Robolectric.buildActivity(AddEditAddressActivity.class).setup().get();
        List<WheelView> w = openPicker(screen);
        assertEquals(2, w.get(2).getItemsCount());

        // One row down the province wheel selects the second province, whose city wheel must then
        // hold a single city.
        turn(w.get(0), 1);
        assertTrue(CoreTestSupport.await(() -> w.get(0).getCurrentItem() == 1 && w.get(1).getItemsCount() == 1));
        // Four rows against a district wheel of two items: the wheel stops at index 1, its last
        // item, instead of going round.
        turn(w.get(2), 4);
        assertTrue("stops at the last district", CoreTestSupport.await(() -> w.get(2).getCurrentItem() == 1));

        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        TextView region = screen.findViewById(R.id.add_edit_address_region);
        assertEquals("北京市北京市海淀区", region.getText().toString());
    }

    @Test
    public void regionsKeptFromTheLastLoadServeTheNextFormOffline() throws Exception {
        // The first form is opened only so the regions load once while the stub answers; the item
        // count read here is discarded.
        openPicker(Robolectric.buildActivity(AddEditAddressActivity.class).setup().get()).get(0).getItemsCount();
        CoreTestSupport.pointApiAt("http://127.0.0.1:1/");
        // This form is opened after the API has been moved away from the stub, so it cannot reach
        // the stub server.
        AddEditAddressActivity offline = Robolectric.buildActivity(AddEditAddressActivity.class).setup().get();
        TextView region = offline.findViewById(R.id.add_edit_address_region);
        ((View) region.getParent()).performClick();
        // A single tap with no retry, so the two provinces must come from what was kept from the
        // earlier load.
        List<WheelView> w = new ArrayList<>();
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), w);
        assertEquals(2, w.get(0).getItemsCount());
    }
}
