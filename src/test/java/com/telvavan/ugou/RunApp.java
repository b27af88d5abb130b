/*
 * Before each run the stub server starts and the static stack, tab cache and token are reset;
 * after it the server shuts down. Each screen is built from the intent the previous one started,
 * with setup only and not made visible. Waits use StartSupport.await, which moves the main looper
 * 50 ms a round, so delayed loads run. column and sections reach into the home tab's fragments to
 * read the first column's list adapter. The tabs are opened twice: once as a visitor, then after a
 * sign-in done directly, not through the screen.
 */
package com.telvavan.ugou;

import static com.telvavan.ugou.StartSupport.await;
import static com.telvavan.ugou.StartSupport.nextStarted;
import static com.telvavan.ugou.StartSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.activity.AdvertisingPageActivity;
import com.telvavan.ugou.ui.activity.LaunchActivity;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.home.fragment.SecondLevelMenuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (`mvn -o -q test -Dtest=RunApp`): the server stand-in on 127.0.0.1, then
 * LaunchActivity launched from the manifest's launcher entry as Android does, on to MainActivity;
 * it prints each screen and what MainActivity shows (tabs, home columns, the first column's
 * sections with their first items), then opens each tab. As a test it asserts that same path.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        StartSupport.reset();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void run() throws Exception {
        System.out.println("server stand-in: " + server.baseUrl());
        // The launcher entry of the manifest decides the first screen, and it must be
        // LaunchActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LaunchActivity.class.getName(), screen(launch));
        System.out.println("screen: LaunchActivity (splash)");
        Intent next = nextStarted(Robolectric.buildActivity(LaunchActivity.class, launch).setup().get());
        if (AdvertisingPageActivity.class.getName().equals(screen(next))) {
            ActivityController<AdvertisingPageActivity> ad = Robolectric.buildActivity(AdvertisingPageActivity.class, next).setup();
            System.out.println("screen: AdvertisingPageActivity, countdown \""
                    + ((TextView) ad.get().findViewById(R.id.countdown)).getText() + "\"");
            next = nextStarted(ad.get());
            ad.destroy(); // as the system does once it has finished: its countdown timer stops
        }
        assertEquals(MainActivity.class.getName(), screen(next));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("screen: MainActivity");
        // Every child of the tab group is cast to RadioButton; the checked one is marked as shown.
        RadioGroup tabs = main.findViewById(R.id.content_rg);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            RadioButton b = (RadioButton) tabs.getChildAt(i);
            names.append(i == 0 ? "" : " | ").append(b.getText()).append(b.isChecked() ? " (shown)" : "");
        }
        System.out.println("  tabs: " + names);

        // The home tab fragment comes from FragmentFactory's cache at index 0; its pager gets an
        // adapter only once the columns have loaded, hence the wait.
        final ViewPager columns = FragmentFactory.getMainTabFragment(0).getView().findViewById(R.id.home_pager);
        assertTrue("home columns load", await(() -> columns.getAdapter() != null));
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < columns.getAdapter().getCount(); i++) {
            titles.append(i == 0 ? "" : " | ").append(columns.getAdapter().getPageTitle(i));
        }
        System.out.println("  home columns: " + titles);
        final SecondLevelMenuFragment first = column(main, 0);
        // The binding is null until the fragment's view exists, so it is checked before its list
        // is read.
        assertTrue("first column's sections load", await(() -> first.binding != null && sections(first).getCount() > 0));
        Adapter sections = sections(first);
        System.out.println("  column \"" + columns.getAdapter().getPageTitle(0) + "\" sections:");
        for (int i = 0; i < sections.getCount(); i++) {
            LayoutAreas area = (LayoutAreas) sections.getItem(i);
            if (area.getViewType() == -1) continue; // the title row put before a titled section
            // A section with no items prints "-" in place of its first item.
            LayoutDatas item = area.getLayoutDatas() == null || area.getLayoutDatas().isEmpty() ? null : area.getLayoutDatas().get(0);
            System.out.println("    type " + area.getViewType() + " \"" + area.getName() + "\": "
                    + (item == null ? "-" : item.getTitle() + " (objType " + item.getObjType() + ", objId " + item.getObjId() + ")"));
        }

        // Category opens for a visitor; cart, wealth and my ask for sign-in; after it each opens.
        ViewPager pager = main.findViewById(R.id.vp_main);
        // The ids are in pager order, so the index into ids equals the pager item, as the second
        // pass asserts.
        int[] ids = {R.id.content_rb_home, R.id.content_rb_news, R.id.content_rb_hd, R.id.content_rb_cf, R.id.content_rb_wd};
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) ;
        for (int i = 1; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            // A condition that is already true makes await return after one round: the looper
            // clock moves 50 ms once, with no sleep.
            await(() -> true);
            Intent login = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            System.out.println("  tab " + ((TextView) main.findViewById(ids[i])).getText() + ": "
                    + (login != null ? "asks for sign-in (" + login.getComponent().getShortClassName() + ")"
                    : FragmentFactory.getMainTabFragment(pager.getCurrentItem()).getClass().getSimpleName()));
            // In the visitor pass only index 2 (category) may open without asking for sign-in.
            assertEquals(i == 2, login == null);
            if (login != null) assertEquals(LoginActivity.class.getName(), screen(login));
        }
        CoreTestSupport.signIn("13800000001", "123456");
        System.out.println("  signed in as 13800000001");
        // The signed-in pass starts at index 0, so home is opened too, and each click must put the
        // pager on that tab's item.
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            await(() -> true);
            System.out.println("  tab " + ((TextView) main.findViewById(ids[i])).getText() + ": "
                    + FragmentFactory.getMainTabFragment(pager.getCurrentItem()).getClass().getSimpleName());
            assertEquals(i, pager.getCurrentItem());
        }
    }

    /** The home column fragment the pager shows at the index. */
    private static SecondLevelMenuFragment column(MainActivity main, int index) {
        // Columns are found by the "index" argument they were created with, not by their position
        // in the fragment manager.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SecondLevelMenuFragment && f.getArguments().getInt("index") == index) return (SecondLevelMenuFragment) f;
        }
        throw new AssertionError("no column " + index);
    }

    private static Adapter sections(SecondLevelMenuFragment column) {
        Adapter a = column.binding.listView.getRefreshableView().getAdapter();
        // A ListView with header views wraps its adapter in HeaderViewListAdapter, so it is
        // unwrapped to reach the adapter whose items are LayoutAreas.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }
}
