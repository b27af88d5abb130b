package com.telvavan.ugou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.home.fragment.HomeNewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The start: the splash asks for the advertisement and goes on to MainActivity, whose home tab
 * shows the index page's columns from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartPathTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        ApiClient.baseUrl = server.baseUrl();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** Idles the main looper until the condition holds or ten seconds pass. */
    private static boolean await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** The next screen the activity starts, waited for. */
    private static Intent nextStarted(final android.app.Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        assertTrue("moves on from " + activity.getClass().getSimpleName(), await(() -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            if (i != null) next[0] = i;
            return next[0] != null;
        }));
        return next[0];
    }

    @Test
    public void launchOpensMainActivityWithHomeColumns() throws Exception {
        Intent next = nextStarted(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        // The stand-in serves an advertisement: its page counts ad_time seconds down, then goes on.
        if (AdvertisingPageActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = nextStarted(Robolectric.buildActivity(AdvertisingPageActivity.class, next).setup().get());
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        final HomeNewFragment home = (HomeNewFragment) FragmentFactory.getMainTabFragment(0);
        assertTrue("home columns load", await(() -> {
            if (home.getView() == null) return false;
            ViewPager pager = home.getView().findViewById(R.id.home_pager);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() == 2;
        }));
        ViewPager pager = home.getView().findViewById(R.id.home_pager);
        assertEquals("精选", pager.getAdapter().getPageTitle(0));
        assertEquals("家居", pager.getAdapter().getPageTitle(1));
        assertNotNull(server.lastRequest("i/custom_page/getIndexPageData"));
        ViewPager tabs = main.get().findViewById(R.id.vp_main);
        assertEquals(0, tabs.getCurrentItem());

        // Category opens for a visitor; the cart asks for sign-in first and the pager stays put.
        main.get().findViewById(R.id.content_rb_hd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getCurrentItem());
        main.get().findViewById(R.id.content_rb_news).performClick();
        Intent login = nextStarted(main.get());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(2, tabs.getCurrentItem());
    }
}
