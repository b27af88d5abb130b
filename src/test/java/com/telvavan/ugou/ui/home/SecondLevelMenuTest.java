/*
 * Tests of SecondLevelMenuActivity, the page opened with a page id in the "pid" extra and loaded
 * from the getPageData path. open() builds the activity from such an Intent, and each test waits
 * with HomeTests.await for the title, the pager adapter or the list rows to appear.
 * ShareAction.requests collects the shares the page starts and is cleared in setUp, so a test
 * reads only the share its own click made. The tests check rows, share fields and started Intents,
 * and that an unknown id leaves the page empty. They also check that an unlisted section type
 * still lays out through a pull-to-refresh.
 */
package com.telvavan.ugou.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.CategoryLayoutBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.brandZone.BrandZone1Activity;
import com.telvavan.ugou.ui.home.activity.SecondLevelMenuActivity;
import com.telvavan.ugou.ui.home.fragment.SecondLevelMenuFragment;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The second-level menu page a home item of type 401 opens for its page id ("pid"). */
@RunWith(RobolectricTestRunner.class)
public class SecondLevelMenuTest {
    /**
     * Started in setUp and shut down in tearDown; its store is edited by one test before the page
     * is opened.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        // a visitor: the preferences (and the token in them) outlive a test
        com.telvavan.ugou.utils.PreferenceUtil.putStringOrRemove(org.robolectric.RuntimeEnvironment.getApplication(), "token", null);
        // The share list is static and would otherwise keep shares from earlier tests.
        ShareAction.requests.clear();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Only the pid extra is put, so each test chooses the page through it alone.
     */
    private SecondLevelMenuActivity open(int pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondLevelMenuActivity.class).putExtra("pid", pid);
        return Robolectric.buildActivity(SecondLevelMenuActivity.class, intent).setup().get();
    }

    @Test
    public void pageShowsItsSectionsSharesAndOpensABrand() throws Exception {
        final SecondLevelMenuActivity page = open(2);
        // The title is set only once the page's data arrives, so its text serves as the load
        // signal.
        final TextView title = page.getViewBinding().baseTitle.findViewById(R.id.tv_title);
        assertTrue("page loads", HomeTests.await(() -> "品牌街".equals(title.getText().toString())));
        // The pid goes out as a string request parameter.
        assertEquals("2", server.lastRequest("i/custom_page/getPageData").param("pid"));
        // A page with a single column hides its tab strip.
        assertEquals(View.GONE, page.binding.tabs.getVisibility());
        // Page 0's column fragment is taken from the adapter, as on the home tab.
        SecondLevelMenuFragment column = (SecondLevelMenuFragment) page.binding.viewPager.getAdapter().instantiateItem(page.binding.viewPager, 0);
        final ListView list = column.binding.listView.getRefreshableView();
        // banner, brands, then the goods grid with its title row
        assertTrue("sections load", HomeTests.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4));

        // The share comes from the title's right button; the latest recorded share is the one this
        // click made.
        page.getViewBinding().baseTitle.findViewById(R.id.tv_base_title_right).performClick();
        ShareAction share = ShareAction.requests.get(ShareAction.requests.size() - 1);
        assertEquals("品牌街", share.title);
        assertEquals("精选品牌一站购齐", share.text);
        assertEquals("page/brand/street.html", share.targetUrl);

        // The loop stops at the first CategoryLayoutBinding row; if none is found, brands stays
        // null and the click below fails.
        CategoryLayoutBinding brands = null;
        for (int i = 0; brands == null && i < list.getAdapter().getCount(); i++) {
            Object row = DataBindingUtil.getBinding(list.getAdapter().getView(i, null, list));
            if (row instanceof CategoryLayoutBinding) brands = (CategoryLayoutBinding) row;
        }
        // Position 1 is the second brand, whose id 2 must reach the brand page as braid.
        brands.gridView.performItemClick(null, 1, 1);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BrandZone1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("braid", 0));
    }

    /** A page id the server does not know: it refuses, and the page stays empty without title or share. */
    @Test
    public void unknownPageStaysEmpty() throws Exception {
        // The server refuses pid 99.
        final SecondLevelMenuActivity page = open(99);
        // Waits until the request has gone out at all.
        assertTrue(HomeTests.await(() -> server.lastRequest("i/custom_page/getPageData") != null));
        Thread.sleep(300);
        // The real-time sleep lets the answer arrive; one more await round, which moves the clock
        // 50 ms and returns at once, then delivers it before the page is checked.
        HomeTests.await(() -> true);
        // No pager adapter means the refusal set up no columns.
        assertNull(page.binding.viewPager.getAdapter());
        assertEquals("", ((TextView) page.getViewBinding().baseTitle.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A section of a type the list has no row for (the limit banner, 117) lays out, and the page still refreshes. */
    @Test
    public void sectionOfAnotherTypeLaysOutAndRefreshes() throws Exception {
        // A section of type 117 that the list has no row for, added to the first column of the
        // store's second page record before the page loads.
        JsonObject limitBanner = new JsonObject();
        limitBanner.addProperty("viewType", 117);
        limitBanner.addProperty("name", "限时抢购");
        server.store().list("home", "pages").get(1).getAsJsonObject().getAsJsonArray("columns").get(0).getAsJsonObject()
                .getAsJsonArray("areas").add(limitBanner);
        final SecondLevelMenuActivity page = open(2);
        assertTrue("page loads", HomeTests.await(() -> page.binding.viewPager.getAdapter() != null));
        SecondLevelMenuFragment column = (SecondLevelMenuFragment) page.binding.viewPager.getAdapter().instantiateItem(page.binding.viewPager, 0);
        final ListView list = column.binding.listView.getRefreshableView();
        // The four rows of the first test plus the added section give five.
        assertTrue("sections load", HomeTests.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5));
        // An exact height of 5000 px leaves room for every row, so all five become children and
        // the child count proves each one, the new type included, was built and laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        assertEquals(5, list.getChildCount());

        // The count is taken just before the pull so the first load's request is left out.
        int before = HomeTests.count(server, "i/custom_page/getPageData");
        long t = SystemClock.uptimeMillis();
        // The same down and up pull as on the home tab asks the page again.
        column.binding.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        column.binding.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300, 0));
        assertTrue("page asked again", HomeTests.await(() -> HomeTests.count(server, "i/custom_page/getPageData") > before));
        // One more clock step lets the refreshed answer be applied before the second layout.
        HomeTests.await(() -> true);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        // The refreshed rows still include the unlisted type, so the count stays five.
        assertEquals(5, list.getChildCount());
    }
}
