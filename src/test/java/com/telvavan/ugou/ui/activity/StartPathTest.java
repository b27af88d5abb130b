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

    /** Idles the main looper until the condition holds or five seconds pass. */
    private static boolean await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    @Test
    public void launchOpensMainActivityWithHomeColumns() throws Exception {
        final LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        assertTrue("splash moves on", await(() -> {
            Intent i = shadowOf(launch).getNextStartedActivity();
            if (i != null) next[0] = i;
            return next[0] != null;
        }));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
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
        assertEquals(0, ((ViewPager) main.get().findViewById(R.id.vp_main)).getCurrentItem());
    }
}
