/*
 * Robolectric tests of PreferentialAreaActivity against a StubServer as a visitor; setUp clears
 * the saved token because preferences outlive a test. Most tests build the screen, find its
 * RecyclerView by walking the view tree and wait for eight adapter items before checking the
 * banner, the image windows and where they route. Other tests swipe the banner and advance the
 * main looper to see it cycle on, trim the store's layout data to hide the banner and windows, and
 * sign in between two taps of the coupon button to see it route first to sign-in and then to the
 * coupons.
 */
package com.telvavan.ugou.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.brandZone.BrandZone1Activity;
import com.telvavan.ugou.ui.coupon.activity.UCouponActivity;
import com.telvavan.ugou.ui.home.activity.PreferentialAreaActivity;
import com.telvavan.ugou.ui.home.activity.SecondLevelMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The discount area "U惠专区" a home item of type 106 opens: banner, image windows, goods on sale, coupon button. */
@RunWith(RobolectricTestRunner.class)
public class DiscountAreaTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        // a visitor: the preferences (and the token in them) outlive a test
        com.telvavan.ugou.utils.PreferenceUtil.putStringOrRemove(org.robolectric.RuntimeEnvironment.getApplication(), "token", null);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** The goods list (the screen's one RecyclerView). */
    private static RecyclerView goodsList(View v) {
        // A depth-first search that returns the first RecyclerView it meets, or null when the
        // subtree has none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = goodsList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void areaShowsWindowsAndGoodsAndAWindowRoutes() throws Exception {
        final PreferentialAreaActivity area = Robolectric.buildActivity(PreferentialAreaActivity.class).setup().get();
        final RecyclerView list = goodsList(area.findViewById(android.R.id.content));
        // the refresh row, the header, the five goods on sale and the footer
        assertTrue("goods load", HomeTests.await(() -> list.getAdapter().getItemCount() == 8));
        assertEquals(View.VISIBLE, area.findViewById(R.id.cyclic_image_layout).getVisibility());
        assertEquals(View.VISIBLE, area.findViewById(R.id.ll_kitchen_window).getVisibility());
        // The area's first data request asks for page 1.
        assertEquals("1", server.lastRequest("i/usales/salesIndexData").param("pageNumber"));
        // The first window routes to the brand zone with braid 1, and the third routes to the
        // second-level menu.
        area.findViewById(R.id.iv_kitchen_window_one).performClick();
        Intent brand = shadowOf(area).getNextStartedActivity();
        assertEquals(BrandZone1Activity.class.getName(), brand.getComponent().getClassName());
        assertEquals(1, brand.getIntExtra("braid", 0));
        assertTrue(area.findViewById(R.id.slider).isShown());
        area.findViewById(R.id.iv_kitchen_window_three).performClick();
        assertEquals(SecondLevelMenuActivity.class.getName(), shadowOf(area).getNextStartedActivity().getComponent().getClassName());
    }

    /** A swipe on the banner pauses its cycling only while the finger is down: it moves on again after the lift. */
    @Test
    public void bannerCyclesOnAfterASwipe() throws Exception {
        // visible() attaches the window so the touch events below reach the banner.
        final PreferentialAreaActivity area = Robolectric.buildActivity(PreferentialAreaActivity.class).setup().visible().get();
        final RecyclerView list = goodsList(area.findViewById(android.R.id.content));
        assertTrue("goods load", HomeTests.await(() -> list.getAdapter().getItemCount() == 8));
        View root = area.getWindow().getDecorView();
        // The decor view is laid out by hand so the slider has a position and a height for the
        // touch coordinates.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ViewGroup slider = area.findViewById(R.id.slider);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) slider.getChildAt(0);
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        // The touches run across the vertical middle of the slider.
        float y = at[1] + slider.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The finger goes down at x=800, makes ten moves of 60 px each to 800 - 10 * 60 = 200, and
        // lifts at t+110: a fast leftward swipe. Whatever page it lands on is read next.
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 800, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, 800 - i * 60, y, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 110, android.view.MotionEvent.ACTION_UP, 200, y, 0));
        int swiped = pager.getCurrentItem();
        // Advances the main looper 4.5 s, running the delayed tasks due in that span, including
        // the banner's cycling.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(4500));
        // The banner must have moved exactly one page on after the lift. With two pages, from page
        // 1 it wraps to 0, since (1 + 1) % 2 = 0.
        assertEquals((swiped + 1) % 2, pager.getCurrentItem());
    }

    /** A server that sends no banner and two windows: the banner and the row of windows are hidden, no window left to tap. */
    @Test
    public void fewerWindowsHideTheirRow() throws Exception {
        // Index 1 is removed before index 0 because removing index 0 first would shift the second
        // entry down to index 0.
        server.store().list("home", "salesAreas").get(0).getAsJsonObject().getAsJsonArray("layoutDatas").remove(1);
        server.store().list("home", "salesAreas").get(0).getAsJsonObject().getAsJsonArray("layoutDatas").remove(0);
        server.store().list("home", "salesAreas").get(1).getAsJsonObject().getAsJsonArray("layoutDatas").remove(2);
        final PreferentialAreaActivity area = Robolectric.buildActivity(PreferentialAreaActivity.class).setup().get();
        final RecyclerView list = goodsList(area.findViewById(android.R.id.content));
        assertTrue("goods load", HomeTests.await(() -> list.getAdapter().getItemCount() == 8));
        // isShown also fails when a parent is hidden, so the check holds whichever level of the
        // layout the screen hides.
        assertFalse(area.findViewById(R.id.slider).isShown());
        assertFalse(area.findViewById(R.id.iv_kitchen_window_one).isShown());
        assertFalse(area.findViewById(R.id.iv_kitchen_window_three).isShown());
    }

    /** The coupon button of the title opens the member's coupons, or sign-in for a visitor. */
    @Test
    public void couponButtonNeedsSignIn() throws Exception {
        PreferentialAreaActivity area = Robolectric.buildActivity(PreferentialAreaActivity.class).setup().get();
        // The coupon button is the right view of the title bar in the screen's view binding.
        View coupons = area.getViewBinding().baseTitle.findViewById(R.id.tv_base_title_right);
        coupons.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(area).getNextStartedActivity().getComponent().getClassName());
        // The same view is tapped again after sign-in, so its click handler must check the sign-in
        // state on each tap rather than once.
        CoreTestSupport.signIn("13800000001", "123456");
        coupons.performClick();
        assertEquals(UCouponActivity.class.getName(), shadowOf(area).getNextStartedActivity().getComponent().getClassName());
    }
}
