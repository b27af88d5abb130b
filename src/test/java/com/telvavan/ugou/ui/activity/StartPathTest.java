package com.telvavan.ugou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.telvavan.ugou.StartSupport.await;
import static com.telvavan.ugou.StartSupport.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.telvavan.ugou.R;
import com.telvavan.ugou.StartSupport;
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
 * shows the index page's columns from the server stand-in. The home tab loads 100 ms after it
 * becomes visible (HomeNewFragment.setUserVisibleHint posts the load with that delay), so the
 * waiting moves the main looper's clock: idle() alone never reaches the load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartPathTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = com.telvavan.ugou.CoreTestSupport.startServer();
        StartSupport.reset();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void launchOpensMainActivityWithHomeColumns() throws Exception {
        Intent next = nextStarted(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        // The stand-in serves an advertisement: its page counts ad_time seconds down, then goes on.
        if (AdvertisingPageActivity.class.getName().equals(next.getComponent().getClassName())) {
            ActivityController<AdvertisingPageActivity> ad = Robolectric.buildActivity(AdvertisingPageActivity.class, next).setup();
            next = nextStarted(ad.get());
            ad.destroy(); // as the system does once it has finished: its countdown timer stops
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
