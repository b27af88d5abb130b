/*
 * Robolectric tests for the first tab of MainActivity. Each test starts a local HTTP server
 * through CoreTestSupport and clears the saved token, so the app runs signed out. It also empties
 * FragmentFactory's tab cache, builds MainActivity and waits until the home pager has two column
 * pages and the first column's list has rows. The tests then drive views directly with clicks,
 * item clicks, synthetic touch events and EventBus posts. They check the next Intent the activity
 * started, or the requests the server recorded. HomeTests.await moves the main looper's clock
 * between checks, so asynchronous loads and delayed posts finish before the assertions run.
 */
package com.telvavan.ugou.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.Home110Binding;
import com.telvavan.ugou.databinding.HomeCategoryLayoutBinding;
import com.telvavan.ugou.stub.Request;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.base.baseWebView.SimpleWebViewActivity;
import com.telvavan.ugou.ui.view.ArcMenuLayout;

import cn.udesk.activity.UdeskChatActivity;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import com.telvavan.ugou.ui.classify.activity.SearchActivity;
import com.telvavan.ugou.ui.event.EventIndex;
import com.telvavan.ugou.ui.home.activity.PreferentialAreaActivity;
import com.telvavan.ugou.ui.home.activity.SecondLevelMenuActivity;
import com.telvavan.ugou.ui.home.activity.ZXingCaptureActivity;
import com.telvavan.ugou.ui.home.fragment.HomeNewFragment;
import com.telvavan.ugou.ui.home.fragment.SecondLevelMenuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The home tab of MainActivity: the index page's columns and sections from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Started anew in setUp and shut down in tearDown; tests read the requests it recorded and can
     * replace its answer for a path.
     */
    private StubServer server;
    /**
     * main is built once per test in setUp; home is tab 0's fragment and list is the inner
     * ListView of the first column page.
     */
    private MainActivity main;
    private HomeNewFragment home;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        // a visitor: the preferences (and the token in them) outlive a test
        com.telvavan.ugou.utils.PreferenceUtil.putStringOrRemove(org.robolectric.RuntimeEnvironment.getApplication(), "token", null);
        // Must run before MainActivity is built; otherwise getMainTabFragment(0) could hand back a
        // fragment cached by an earlier test whose view belongs to another activity.
        HomeTests.resetMainTabs();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast holds only while tab index 0 is a HomeNewFragment.
        home = (HomeNewFragment) FragmentFactory.getMainTabFragment(0);
        // The view, the pager and its adapter can each still be missing while the index data
        // loads, so every step is checked before the page count; the default data gives exactly
        // two columns.
        assertTrue("home columns load", HomeTests.await(() -> {
            if (home.getView() == null) return false;
            ViewPager pager = home.getView().findViewById(R.id.home_pager);
            return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() == 2;
        }));
        ViewPager pager = home.getView().findViewById(R.id.home_pager);
        // Asks the adapter for page 0's fragment rather than building one; the cast assumes every
        // column page is a SecondLevelMenuFragment.
        SecondLevelMenuFragment column = (SecondLevelMenuFragment) pager.getAdapter().instantiateItem(pager, 0);
        // listView is the pull-to-refresh wrapper; getRefreshableView gives the ListView inside it
        // that holds the section rows.
        list = column.binding.listView.getRefreshableView();
        // Any row at all counts as loaded; the exact count is checked by the first test.
        assertTrue("sections load", HomeTests.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
    }

    @After
    public void tearDown() {
        // Shut down after each test so the next setUp starts its own server with fresh data and an
        // empty request log.
        server.shutdown();
    }

    /** The first row of the list whose binding is of the given class. */
    private <T> T row(Class<T> type) {
        // Each call to getView passes no convertView, so a fresh row is inflated for every
        // position and no recycled row can hide the one wanted.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getBinding returns null for a row not inflated through data binding, so such rows
            // never match.
            Object row = DataBindingUtil.getBinding(list.getAdapter().getView(i, null, list));
            if (type.isInstance(row)) return type.cast(row);
        }
        // Null when no row has that binding; callers either assert non-null or fail on first use.
        return null;
    }

    private Intent next() {
        // Each call consumes the oldest started Intent not yet taken and returns null when none is
        // left, so calls must follow the clicks in order.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void columnsAndSectionsShowAndATapRoutes() {
        ViewPager pager = home.getView().findViewById(R.id.home_pager);
        assertEquals("精选", pager.getAdapter().getPageTitle(0));
        assertEquals("家居", pager.getAdapter().getPageTitle(1));
        // 16 sections of the first column, 6 of them with a title row before them
        assertEquals(22, list.getAdapter().getCount());
        // every row (every section type) bound, measured and laid out as the list does on screen
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Bound values are applied now instead of on the next frame, so measuring sees the
            // real content; an exception in any section's binding fails the test.
            DataBindingUtil.getBinding(row).executePendingBindings();
            // Width is exactly 1080 px and height is unspecified, so each row reports its natural
            // height, which layout then uses.
            row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            row.layout(0, 0, 1080, row.getMeasuredHeight());
        }
        // the quick entry "U惠专区" (objType 106) opens the discount area
        GridView entries = row(HomeCategoryLayoutBinding.class).gridView;
        // Calls the grid's item click listener directly with no child view; position 0 is the
        // first quick entry.
        entries.performItemClick(null, 0, 0);
        // If the click started nothing, next() is null and the test fails on getComponent.
        assertEquals(PreferentialAreaActivity.class.getName(), next().getComponent().getClassName());
        // "品牌街" (objType 401) opens the second-level menu page of pid 2
        entries.performItemClick(null, 1, 1);
        Intent second = next();
        assertEquals(SecondLevelMenuActivity.class.getName(), second.getComponent().getClassName());
        // The default 0 would show the extra was never put.
        assertEquals(2, second.getIntExtra("pid", 0));
    }

    /** A page that asks for its column list but sends no columns shows its one page, without the tab strip. */
    @Test
    public void aPageWithoutColumnsShowsWithoutTabs() throws Exception {
        // Fetches the index answer straight from the server at the path the app uses, posting page
        // 1 with 20 rows, to get the default JSON to edit.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "i/custom_page/getIndexPageData").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write("pageNumber=1&pageSize=20".getBytes("UTF-8"));
        com.google.gson.JsonObject answer = new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(post.getInputStream(), "UTF-8")).getAsJsonObject();
        // With pageColumnDatas gone, the page still has its own data but no columns.
        answer.getAsJsonObject("data").remove("pageColumnDatas");
        // Checks that the edited answer still asks for the list, so the one remaining page is the
        // page's own list.
        assertTrue(answer.getAsJsonObject("data").getAsJsonObject("customPageData").get("showList").getAsBoolean());
        // From here every request on this path gets the edited answer, including the fresh
        // MainActivity's.
        server.on("i/custom_page/getIndexPageData", r -> answer);
        // Without this reset, tab 0 would return the fragment built in setUp with the two-column
        // answer.
        HomeTests.resetMainTabs();
        Robolectric.buildActivity(MainActivity.class).setup();
        HomeNewFragment bare = (HomeNewFragment) FragmentFactory.getMainTabFragment(0);
        assertTrue("the page shows", HomeTests.await(() -> {
            if (bare.getView() == null) return false;
            ViewPager pager = bare.getView().findViewById(R.id.home_pager);
            // Waits only for the adapter to be set, so a wrong page count fails the assertion
            // below instead of timing out.
            return pager.getAdapter() != null;
        }));
        assertEquals(1, ((ViewPager) bare.getView().findViewById(R.id.home_pager)).getAdapter().getCount());
        assertEquals(View.GONE, bare.getView().findViewById(R.id.home_tab_title).getVisibility());
    }

    @Test
    public void titleOpensSearchAndScan() {
        // The search field and the left button of the home title each start their own screen.
        home.getView().findViewById(R.id.tv_search_base_title).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
        home.getView().findViewById(R.id.tv_base_title_left).performClick();
        assertEquals(ZXingCaptureActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void pullDownAsksForTheColumnAgain() throws Exception {
        // setUp's loads have already hit this path, so the test checks for growth past this count
        // instead of an exact number.
        int before = HomeTests.count(server, "i/custom_page/getIndexPageData");
        ViewPager pager = home.getView().findViewById(R.id.home_pager);
        SecondLevelMenuFragment column = (SecondLevelMenuFragment) pager.getAdapter().instantiateItem(pager, 0);
        long t = SystemClock.uptimeMillis();
        // A down at y 10 and an up at y 300 with the same down time, 100 ms apart, is the pull
        // that makes the list refresh here.
        column.binding.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        column.binding.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300, 0));
        assertTrue(HomeTests.await(() -> HomeTests.count(server, "i/custom_page/getIndexPageData") > before));
        Request again = server.lastRequest("i/custom_page/getIndexPageData");
        // The refetch repeats the first column's parameters and asks for its first page again, not
        // the next one.
        assertEquals("11", again.param("pcid"));
        assertEquals("1", again.param("pageNumber"));
    }

    /** "换一换" pages through the grid; past the last page it says so and shows that page again. */
    @Test
    public void refreshGridPagesAndStopsAtTheLast() throws Exception {
        // The grid section is found by its binding class, not by position, so changes in section
        // order don't break the test.
        final Home110Binding grid = row(Home110Binding.class);
        assertNotNull(grid);
        assertEquals("换一换", grid.loadMore.getText().toString());
        // param() returns null until a request exists, so the wait simply continues until a
        // request carries page 2.
        grid.loadMore.performClick();
        assertTrue(HomeTests.await(() -> "2".equals(param("i/index_version2/getLayoutDataByPage", "pageNumber"))));
        // the grid now taps through to the second page's first goods (1005), whose detail shows its price
        Intent[] goods = new Intent[1];
        // Clicks again on every round, since the grid may still show page one until page two's
        // data arrives; each Intent started for other goods is consumed and dropped.
        assertTrue(HomeTests.await(() -> {
            grid.gridView.performItemClick(null, 0, 0);
            goods[0] = next();
            return goods[0] != null && goods[0].getIntExtra("goods_id", 0) == 1005;
        }));
        com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity detail = org.robolectric.Robolectric.buildActivity(
                com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity.class, goods[0]).setup().get();
        // The detail page is loaded from the captured Intent, so the price shown proves the goods
        // id reached the detail request.
        assertTrue("detail", com.telvavan.ugou.CoreTestSupport.await(() -> "129".equals(((android.widget.TextView) detail.findViewById(R.id.include_activity_detail_heading_jiage)).getText().toString())));
        // A second click asks past the last page; the toast is the only sign, and the grid stays
        // on the page it showed.
        grid.loadMore.performClick();
        assertTrue(HomeTests.await(() -> "不好意思，没有了！".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Opens the floating arc menu and taps its item. */
    private void arcItem(int item) {
        // Child 0 is the button that opens the menu and children 1 and up are its items, so a menu
        // item is reached only after child 0 is clicked.
        ArcMenuLayout arc = home.getView().findViewById(R.id.suspension_layout);
        arc.getChildAt(0).performClick();
        arc.getChildAt(item).performClick();
    }

    @Test
    public void arcMenuChatNeedsSignIn() {
        // As a visitor, the chat item leads to the login page instead of the chat.
        arcItem(1);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // The same item, tapped after sign-in, opens the chat screen.
        CoreTestSupport.signIn("13800000001", "123456");
        arcItem(1);
        assertEquals(UdeskChatActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void arcMenuCallsTheHotlineAndOpensTheFaq() {
        arcItem(2);
        Intent call = next();
        // ACTION_DIAL only fills in the dialer, so no call permission is involved.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
        arcItem(3);
        Intent faq = next();
        assertEquals(SimpleWebViewActivity.class.getName(), faq.getComponent().getClassName());
        // The FAQ address is built from the same base URL as the API, so it follows the test
        // server's address.
        assertEquals(server.baseUrl() + "page/otherall/page/faq/faqindex.html", faq.getStringExtra("pageurl"));
    }

    /**
     * Scrolled down, the arc's button turns into "back to top"; a tap sends the current column the
     * EventIndex on which its list jumps back up (the list's smooth scroll is not run here: under
     * Robolectric its onScroll re-issues it without end).
     */
    @Test
    public void backToTopTellsTheColumn() {
        Column column = new Column();
        SecondLevelMenuFragment.ScrollOffsetEvent scrolled = new SecondLevelMenuFragment.ScrollOffsetEvent();
        // The scroll offset is posted straight on the default bus, as the column would post it
        // while scrolling.
        scrolled.offset = 2000f;
        EventBus.getDefault().post(scrolled);
        ArcMenuLayout arc = home.getView().findViewById(R.id.suspension_layout);
        // Activated child 0 is the button in its back-to-top state.
        assertTrue(arc.getChildAt(0).isActivated());
        // Registered only around the click, and unregistered in finally, because the default bus
        // is shared by the whole process and a leftover subscriber would receive later tests'
        // events.
        EventBus.getDefault().register(column);
        try {
            arc.getChildAt(0).performClick();
        } finally {
            EventBus.getDefault().unregister(column);
        }
        // sent stays null if nothing was posted, and the test fails here; index 0 is the current
        // first column.
        assertEquals(0, column.sent.index);
        // Item 1 staying hidden shows the click did not open the menu.
        assertEquals(View.GONE, arc.getChildAt(1).getVisibility());
    }

    /** On a screen over 2000 px high the column's scrolled flag still turns the arc into "back to top". */
    @Test
    @Config(qualifiers = "h800dp-xxhdpi")
    public void backToTopOnATallScreen() {
        // h800dp at xxhdpi, a density factor of 3, gives a screen height of 2400 px, which is the
        // case this test needs.
        assertTrue(com.telvavan.ugou.config.ScreenMetrics.screenHeight > 2000);
        SecondLevelMenuFragment.ScrollOffsetEvent scrolled = new SecondLevelMenuFragment.ScrollOffsetEvent();
        scrolled.offset = 2000f;
        EventBus.getDefault().post(scrolled);
        assertTrue(((ArcMenuLayout) home.getView().findViewById(R.id.suspension_layout)).getChildAt(0).isActivated());
    }

    /** Stands for a column listening for EventIndex. */
    public static class Column {
        /**
         * Holds the last EventIndex received; null until one arrives.
         */
        EventIndex sent;

        /**
         * MainThread delivery is immediate when the post comes from the main thread, as
         * performClick's does, so sent is set once the click returns.
         */
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void on(EventIndex e) {
            sent = e;
        }
    }

    private String param(String path, String name) {
        // Null when the server has not yet had a request on that path, so callers can compare with
        // equals.
        Request r = server.lastRequest(path);
        return r == null ? null : r.param(name);
    }
}
