/*
 * Walks the app by touch from its launcher intent to the main screen and through the bottom tabs.
 * Each next screen is the intent the previous activity started, built visible at 360 x 740 dp
 * xxhdpi. Taps are touch events sent to the window's decor view, so the hierarchy itself decides
 * which view gets them. After each step, settle runs the main looper until the stub server's
 * request count stops changing. check then walks the view tree and adds one line to faults per bad
 * control, and faults must be empty at the end.
 */
package com.telvavan.ugou;

import static com.telvavan.ugou.StartSupport.await;
import static com.telvavan.ugou.StartSupport.nextStarted;
import static com.telvavan.ugou.StartSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.activity.AdvertisingPageActivity;
import com.telvavan.ugou.ui.activity.LaunchActivity;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The walk from the launcher on a phone of 360 x 740 dp, by touch: the start, the home tab, each bottom
 * tab, sign-in on the way to the cart. On each screen every shown control (a clickable view) must have a
 * size, lie on the screen (unless it sits in a list, pager or scroll view) and take a tap at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {
    /**
     * Collects faults across all screens so one run reports every bad control; each entry starts
     * with a newline, so an empty string means no fault.
     */
    private final StringBuilder faults = new StringBuilder();
    private StubServer server;

    @Test
    public void walksFromTheLauncherThroughEveryTab() throws Exception {
        // The server is started and the static stack, tab cache and token are cleared before any
        // screen is built, so answers and state from earlier tests can't leak in.
        server = CoreTestSupport.startServer();
        StartSupport.reset();
        try {
            Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, next).setup().visible().get();
            check(launch, "splash");
            // The launch screen may go straight to MainActivity or through the advertisement; only
            // the latter case builds and checks the advertisement screen.
            next = nextStarted(launch);
            if (AdvertisingPageActivity.class.getName().equals(screen(next))) {
                ActivityController<AdvertisingPageActivity> ad = Robolectric.buildActivity(AdvertisingPageActivity.class, next).setup().visible();
                check(ad.get(), "advertisement");
                next = nextStarted(ad.get());
                // Destroying the advertisement after it has moved on ends it as a finished screen,
                // so its countdown can't start anything later.
                ad.destroy();
            }
            assertEquals(MainActivity.class.getName(), screen(next));
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            settle();
            check(main, "home tab");
            ViewPager pager = main.findViewById(R.id.vp_main);
            // The tab buttons map to pager items: content_rb_home 0, content_rb_news 1 (cart),
            // content_rb_hd 2 (category), content_rb_cf 3, content_rb_wd 4.
            tap(main, main.findViewById(R.id.content_rb_hd));
            assertEquals(2, pager.getCurrentItem());
            check(main, "category tab");

            // The cart asks for sign-in; after it, the cart shows.
            tap(main, main.findViewById(R.id.content_rb_news));
            // A visitor's tap on the cart leaves the pager where it is and starts LoginActivity
            // instead, which is read from main's queue of started intents.
            Intent asked = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), screen(asked));
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked).setup().visible().get();
            check(login, "sign-in");
            tap(login, login.findViewById(R.id.login_switch_mode));
            type(login, R.id.login_mobile_phone, "13800000001");
            type(login, R.id.login_code_or_password, "123456");
            tap(login, login.findViewById(R.id.login_button));
            // Sign-in counts as done once the stored token is non-empty, which needs the login
            // answer to arrive and be saved.
            assertTrue("signed in", await(() -> PreferenceUtil.getStringOrDefault(UgouApplication.getInstance(), "token", "").length() > 0));
            settle();
            // After sign-in the main screen is on the cart item without another tap.
            assertEquals(1, pager.getCurrentItem());
            check(main, "cart tab");
            tap(main, main.findViewById(R.id.content_rb_cf));
            assertEquals(3, pager.getCurrentItem());
            check(main, "wealth tab");
            tap(main, main.findViewById(R.id.content_rb_wd));
            assertEquals(4, pager.getCurrentItem());
            check(main, "my tab");
            tap(main, main.findViewById(R.id.content_rb_home));
            assertEquals(0, pager.getCurrentItem());
        } finally {
            // The server is shut down even when a step fails; the faults assertion comes after, so
            // an earlier failure is reported in its place.
            server.shutdown();
        }
        assertEquals("controls that are 0 px, off the screen or not reached by a tap", "", faults.toString());
    }

    /** A tap at the view's middle, as a finger gives it to the window. */
    private void tap(Activity a, View v) throws Exception {
        // The tap goes to the middle of the part of the view that is visible, not of its full
        // bounds, and a view that isn't shown fails the test here.
        Rect r = new Rect();
        assertTrue(name(v) + " on the screen", v.isShown() && v.getGlobalVisibleRect(r));
        View root = a.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart form a tap; unlike performClick, a view lying
        // on top at that point takes it.
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Settling after each tap lets the requests the tap triggered be answered before the next
        // check.
        settle();
    }

    /** Moves the main looper on until the stand-in has had no new request for a quarter second. */
    private void settle() throws Exception {
        // Each round moves the looper clock 50 ms and sleeps 50 ms so the server thread can
        // answer; quiet counts rounds in a row with no new request. seen starts at -1, so the
        // first round never counts. Counts 3,3,3,3,3,3 give quiet 0,1,2,3,4,5 and stop after six
        // rounds; the limit is 200 rounds.
        int quiet = 0;
        for (int i = 0, seen = -1; i < 200 && quiet < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            int now = server.requests().size();
            quiet = now == seen ? quiet + 1 : 0;
            seen = now;
        }
    }

    private void type(Activity a, int id, String text) throws Exception {
        EditText field = a.findViewById(id);
        // The field is tapped first to take focus as a finger would; the text is then set
        // directly, with no key events.
        tap(a, field);
        field.setText(text);
    }

    /** Notes each shown control of the screen that is 0 px, off the screen or under another view at its middle. */
    private void check(Activity a, String screen) throws Exception {
        settle();
        View root = a.getWindow().getDecorView();
        // The decor view is both the screen's bounds and the start of every hit test, and also
        // where the walk begins.
        visit(root, root, false, screen);
    }

    private void visit(View root, View v, boolean scrolled, String screen) {
        if (v.getVisibility() != View.VISIBLE) return;
        Rect r = new Rect();
        boolean seen = v.getGlobalVisibleRect(r);
        // Inside a scrolling container, a sized view with no visible part is skipped with its
        // whole subtree. A 0 px view there is still checked and reported.
        if (scrolled && !seen && v.getWidth() > 0 && v.getHeight() > 0) return; // scrolled away, or another page
        // A list with nothing in it offers nothing to tap.
        boolean empty = v instanceof AdapterView && (((AdapterView<?>) v).getAdapter() == null || ((AdapterView<?>) v).getAdapter().isEmpty());
        if (v.isClickable() && v.isEnabled() && !empty) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            String fault = null;
            // Faults are tried in order: 0 px, no visible part, off the screen (only outside
            // scrolling containers), then the hit test. On a 1080 px wide screen, a view at x 1050
            // that is 60 px wide ends at 1110, so it is reported as off the screen at 1050.
            if (v.getWidth() == 0 || v.getHeight() == 0) fault = "is 0 px (" + v.getWidth() + "x" + v.getHeight() + ")";
            else if (!seen) fault = "is hidden by its parents";
            else if (!scrolled && !new Rect(0, 0, root.getWidth(), root.getHeight()).contains(
                    new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()))) fault = "is off the screen at " + at[0] + "," + at[1];
            else {
                View hit = hit(root, r.centerX(), r.centerY());
                // The tap at the middle may land on the view itself or on a clickable view inside
                // it; anything else is a fault.
                if (hit != v && (hit == null || !inside(hit, v))) fault = "is under " + (hit == null ? "nothing" : name(hit));
            }
            if (fault != null) faults.append('\n').append(screen).append(": ").append(name(v)).append(' ').append(fault);
        }
        if (v instanceof ViewPager) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View page = ((ViewGroup) v).getChildAt(i);
                // Only the pager page whose left edge equals the pager's scrollX is the one shown,
                // so the pages laid out beside it are not visited.
                if (page.getLeft() == v.getScrollX()) visit(root, page, true, screen);
            }
        } else if (v instanceof ViewGroup) {
            // Once inside a list, recycler, scroll view or web view, the whole subtree is treated
            // as scrolled and exempt from the off-screen test.
            boolean scrolls = scrolled || v instanceof AbsListView || v instanceof RecyclerView || v instanceof ScrollView
                    || v instanceof HorizontalScrollView || v instanceof android.support.v4.widget.NestedScrollView || v instanceof WebView;
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) visit(root, ((ViewGroup) v).getChildAt(i), scrolls, screen);
        }
    }

    /** The view that takes a tap at (x, y), as Android hands it on: the topmost child first, down to a clickable view. */
    private static View hit(View v, int x, int y) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View h = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (h != null) return h;
            }
        }
        return v.isClickable() ? v : null;
    }

    /**
     * The walk ends when a parent is not a View, which is the top of the window.
     */
    private static boolean inside(View child, View parent) {
        for (Object p = child.getParent(); p instanceof View; p = ((View) p).getParent()) if (p == parent) return true;
        return false;
    }

    /**
     * The label is the String tag or "-", replaced by the id's resource entry name when the id is
     * positive, or by the id in hex when no resource has it. TextViews add their text in quotes,
     * as in RadioButton#content_rb_hd followed by the button's label.
     */
    private static String name(View v) {
        String id = v.getTag() instanceof String ? (String) v.getTag() : "-";
        try {
            if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = Integer.toHexString(v.getId());
        }
        return v.getClass().getSimpleName() + "#" + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "");
    }
}
