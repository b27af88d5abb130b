/*
 * Robolectric tests of GoodsListActivity against the StubServer, opened by a keyword, a coupon id
 * or a promotion's extras. Helpers open the screen with a single extra, read its private viewModel
 * by reflection together with the adapter held there, and run the drawer slide frames that
 * Robolectric does not draw. Each test first waits for the adapter's count. It then acts through
 * the view model or the bindings and checks the list, the toasts, the drawer state, or the
 * parameters of the last search request the server received.
 */
package com.telvavan.ugou.ui.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.ui.classify.adapter.GoodsAdapter;
import com.telvavan.ugou.viewModel.GoodsListViewModel;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The goods list: by keyword with price sort and the grid switch, the filter drawer (price, category, brand), by coupon, an empty search. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private static GoodsListActivity open(String key, Object value) {
        Intent intent = new Intent();
        // A String value goes in as a String extra; anything else is cast to Integer, so a value
        // of any other type throws ClassCastException here.
        if (value instanceof String) intent.putExtra(key, (String) value);
        else intent.putExtra(key, (Integer) value);
        return Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
    }

    /** The screen's view model, which its layout's sort bar calls. */
    static GoodsListViewModel viewModel(GoodsListActivity list) throws Exception {
        return com.telvavan.ugou.GoodsTestSupport.field(list, "viewModel");
    }

    private static GoodsAdapter adapter(GoodsListActivity list) throws Exception {
        // detailsAdapter is the adapter whose item count the tests poll to know that a load has
        // landed.
        return viewModel(list).detailsAdapter;
    }

    @Test
    public void keywordListSortsByPriceAndTurnsToGrid() throws Exception {
        GoodsListActivity list = open("keyWord", "桃");
        assertTrue("hits", CoreTestSupport.await(() -> adapter(list).getItemCount() == 2));
        // The click handler is called directly with the price button of the sort bar, as the
        // layout's binding would call it.
        viewModel(list).onPriceClick(list.binding.goodsListPriceBtn);
        // The reload after sorting is asynchronous, so the test polls until goods 102 is first.
        assertTrue("price ascending", CoreTestSupport.await(() -> viewModel(list).mGoodsDatas.get().get(0).getGodsid() == 102));
        // The sort must also reach the server: the last search request carries orderType 2.
        assertEquals("2", server.lastRequest("i/search/searchGoodsUseFacet").param("orderType"));
        // Index 0 of getCompoundDrawables is the left drawable; the list/grid switch shows an icon
        // there.
        assertTrue("list/grid icon", list.binding.viewSearchFilterRightOne.tvBaseTitleRight.getCompoundDrawables()[0] != null);
        list.binding.viewSearchFilterRightOne.tvBaseTitleRight.performClick();
        // This is checked right after the click, with no wait, so the layout manager must change
        // synchronously.
        assertTrue(list.binding.recyclerView.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void couponListsTheGoodsItAppliesTo() throws Exception {
        GoodsListActivity list = open("coupId", 51);
        assertTrue("coupon goods", CoreTestSupport.await(() -> adapter(list).getItemCount() == 1));
        assertEquals(101, viewModel(list).mGoodsDatas.get().get(0).getGodsid());
    }

    @Test
    public void filterFacetSelectsABrandAndLaterPagesAppend() throws Exception {
        GoodsListActivity list = open("keyWord", "桃");
        assertTrue("hits", CoreTestSupport.await(() -> adapter(list).getItemCount() == 2));
        android.widget.GridView brands = list.binding.titleCategoryList.brandGridView;
        // The brand grid of the filter drawer shows the brand facet of the results, with 山果记
        // first.
        assertEquals("山果记", ((com.telvavan.ugou.model.SearchUseFacetBean.Data.SearchFacetFields.FacetFieldDatas) brands.getItemAtPosition(0)).fieldValueName);
        brands.performItemClick(null, 0, 0);
        // facetFieldsOne holds the brand values picked so far, one after this click.
        assertEquals(1, list.facetFieldsOne.size());
        // Loading more must ask the server for pageNumber 2, carrying the brand just picked.
        viewModel(list).onLoadMore();
        assertTrue("page 2", CoreTestSupport.await(() -> "2".equals(server.lastRequest("i/search/searchGoodsUseFacet").param("pageNumber"))));
        // The result is ignored; the call is kept only for the wait it makes, so that a late page
        // can arrive before the count is checked.
        CoreTestSupport.await(() -> false);
        assertEquals("an empty later page keeps the list", 2, adapter(list).getItemCount());
    }

    /** The drawers slide frame by frame; Robolectric draws no frames, so each frame's scroll step is run here. */
    private static void slide(GoodsListActivity list) {
        // 50 frames of 20 ms advance the main looper by one second. After each frame,
        // computeScroll on both drawer layouts moves their scrollers one step, so a slide that was
        // started runs to its end.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            list.binding.drawerLayout.computeScroll();
            list.binding.titleCategoryList.filterDrawerLayout.computeScroll();
        }
    }

    /** The list of a keyword with the filter drawer opened by its button, as the user opens it. */
    private static GoodsListActivity filtering(String keyWord, int hits) throws Exception {
        GoodsListActivity list = open("keyWord", keyWord);
        assertTrue("hits", CoreTestSupport.await(() -> adapter(list).getItemCount() == hits));
        // The filter button opens the right-hand drawer; the assertion below needs the slide to
        // have finished.
        list.binding.filterLayout.performClick();
        slide(list);
        assertTrue("filter open", list.binding.drawerLayout.isDrawerOpen(android.view.Gravity.RIGHT));
        return list;
    }

    @Test
    public void priceRangeFiltersAndAReversedRangeIsRefused() throws Exception {
        GoodsListActivity list = filtering("杂粮", 9);
        com.telvavan.ugou.databinding.ViewSearchFilterRightOneBinding drawer = list.binding.titleCategoryList;
        // A minimum of 15 above a maximum of 13 is refused with a toast when the confirm button is
        // clicked.
        drawer.minPriceEdit.setText("15");
        drawer.maxPriceEdit.setText("13");
        OrderTestSupport.find(drawer.getRoot(), "确定").performClick();
        assertEquals("最低价比最高价大", ShadowToast.getTextOfLatestToast());
        drawer.minPriceEdit.setText("13");
        drawer.maxPriceEdit.setText("15");
        OrderTestSupport.find(drawer.getRoot(), "确定").performClick();
        // The slide frames after the accepted confirm let the drawer finish moving before the list
        // is checked.
        slide(list);
        assertTrue("3 goods of 13 to 15", CoreTestSupport.await(() -> adapter(list).getItemCount() == 3));
        // Both ends of the range must reach the server as strings, exactly as typed.
        assertEquals("13", server.lastRequest("i/search/searchGoodsUseFacet").param("minPrice"));
        assertEquals("15", server.lastRequest("i/search/searchGoodsUseFacet").param("maxPrice"));
    }

    /** The list reused for another keyword: a price filter then searches the new keyword. */
    @Test
    public void aFilterAfterANewKeywordSearchesTheNewOne() throws Exception {
        // The controller is kept so newIntent can deliver a second intent to the same activity
        // instance.
        org.robolectric.android.controller.ActivityController<GoodsListActivity> screen =
                Robolectric.buildActivity(GoodsListActivity.class, new Intent().putExtra("keyWord", "桃")).setup();
        GoodsListActivity list = screen.get();
        assertTrue("hits", CoreTestSupport.await(() -> adapter(list).getItemCount() == 2));
        // The second keyword reuses the screen; the wait below sees 9 hits of 杂粮 instead of the 2
        // of 桃.
        screen.newIntent(new Intent().putExtra("keyWord", "杂粮"));
        assertTrue("new hits", CoreTestSupport.await(() -> adapter(list).getItemCount() == 9));
        list.binding.filterLayout.performClick();
        slide(list);
        list.binding.titleCategoryList.minPriceEdit.setText("13");
        OrderTestSupport.find(list.binding.titleCategoryList.getRoot(), "确定").performClick();
        slide(list);
        // The filter request must carry the keyword of the newer intent as words, not the first
        // keyword.
        assertTrue(CoreTestSupport.await(() -> "13".equals(server.lastRequest("i/search/searchGoodsUseFacet").param("minPrice"))));
        assertEquals("杂粮", server.lastRequest("i/search/searchGoodsUseFacet").param("words"));
    }

    @Test
    public void aPriceTooLongForTheFieldIsRefused() throws Exception {
        GoodsListActivity list = filtering("杂粮", 9);
        com.telvavan.ugou.databinding.ViewSearchFilterRightOneBinding drawer = list.binding.titleCategoryList;
        // Ten digits, above Integer.MAX_VALUE of 2147483647; the confirm shows the toast and
        // leaves the drawer open.
        drawer.maxPriceEdit.setText("3000000000");
        OrderTestSupport.find(drawer.getRoot(), "确定").performClick();
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        assertTrue(list.binding.drawerLayout.isDrawerOpen(android.view.Gravity.RIGHT));
    }

    @Test
    public void aCategoryPickedInTheFilterNarrowsTheList() throws Exception {
        GoodsListActivity list = filtering("0g", 3);
        com.telvavan.ugou.databinding.ViewSearchFilterRightOneBinding drawer = list.binding.titleCategoryList;
        // Clicking 全部 opens the category list of the drawer; its slide is then run.
        OrderTestSupport.find(drawer.getRoot(), "全部").performClick();
        slide(list);
        drawer.categoryListView.expandGroup(0);
        // flat positions: the group 食品饮料 at 0, its classes 休闲零食 at 1 and 茶叶冲饮 at 2
        drawer.categoryListView.performItemClick(null, 2, 0);
        // The picked class name appears in categoryValueText, and the test polls for it.
        assertTrue("picked", CoreTestSupport.await(() -> "茶叶冲饮".equals(drawer.categoryValueText.getText().toString())));
        OrderTestSupport.find(drawer.getRoot(), "确定").performClick();
        slide(list);
        assertTrue("the class's goods", CoreTestSupport.await(() -> adapter(list).getItemCount() == 1));
        assertEquals(103, viewModel(list).mGoodsDatas.get().get(0).getGodsid());
    }

    @Test
    public void aBrandIsPickedOnTheAToZPageOfAFacetWithMoreThanEightValues() throws Exception {
        GoodsListActivity list = filtering("杂粮", 9);
        com.telvavan.ugou.databinding.ViewSearchFilterRightOneBinding drawer = list.binding.titleCategoryList;
        // Position 8 is the ninth tile of a brand facet with more than eight values; clicking it
        // opens the viewPager of the A-to-Z pages.
        drawer.brandGridView.performItemClick(null, 8, 0);
        slide(list);
        assertTrue("drawer open", drawer.viewPager.getAdapter() != null);
        // Tab 1 holds the letter-sorted list lv_sort, which must show and hold 9 rows.
        drawer.tabLayout.getTabAt(1).select();
        android.widget.ListView letters = (android.widget.ListView) drawer.viewPager.findViewById(R.id.lv_sort);
        assertTrue(CoreTestSupport.await(() -> letters.isShown() && letters.getCount() == 9));
        letters.performItemClick(null, 0, 0);
        // The confirm button is searched inside filterContent, the page that holds the A-to-Z
        // list.
        OrderTestSupport.find(drawer.filterContent, "确定").performClick();
        assertEquals(1, list.facetFieldsOne.size());
        assertEquals("安禾", list.facetFieldsOne.get(0).fieldValueName);
    }

    @Test
    public void fullCutAndFullDeliveryListTheirPromotionsGoods() throws Exception {
        // what the member's cart holds toward the full cut: 2 x 29.90 of goods 102
        CoreTestSupport.signIn("13800000001", "123456");
        // The add-to-cart call is made blocking with toBlocking().first(), so the cart is filled
        // before the promotion list opens and loads its info.
        com.telvavan.ugou.retrofit.ApiClient.create(com.telvavan.ugou.retrofit.api.AddCartApi.class).addCartGoods(1021, 2).toBlocking().first();
        Intent cut = new Intent().putExtra("ctype", 1).putExtra("tspfcid", 61).putExtra("cgslid", 1).putExtra("deliveryType", "1");
        // Opened with ctype 1, tspfcid 61 and cgslid 1, the list shows the full-cut promotion's
        // goods and its sales info.
        GoodsListActivity cutList = Robolectric.buildActivity(GoodsListActivity.class, cut).setup().get();
        assertTrue("full-cut goods", CoreTestSupport.await(() -> adapter(cutList).getItemCount() == 3));
        assertEquals("满99减10", viewModel(cutList).mSalesInfoData.get().getSaleModel().getName());
        // 59.80 is 2 x 29.90, the value of the two items added to the cart above.
        assertEquals("59.80", viewModel(cutList).mSalesInfoData.get().getAlPrice());
        // ctype 0 with tspfcid 71 and godsid 71 opens the full-delivery list, which holds 2 goods.
        Intent delivery = new Intent().putExtra("ctype", 0).putExtra("tspfcid", 71).putExtra("godsid", 71).putExtra("deliveryType", "1");
        GoodsListActivity deliveryList = Robolectric.buildActivity(GoodsListActivity.class, delivery).setup().get();
        assertTrue("full-delivery goods", CoreTestSupport.await(() -> adapter(deliveryList).getItemCount() == 2));
    }

    @Test
    public void unknownPromotionShowsNoGoods() throws Exception {
        // The server does not know tspfcid 99; the test waits until loadSalesInfo has been
        // requested, waits once more, and expects no goods.
        Intent cut = new Intent().putExtra("ctype", 1).putExtra("tspfcid", 99).putExtra("cgslid", 1);
        GoodsListActivity cutList = Robolectric.buildActivity(GoodsListActivity.class, cut).setup().get();
        assertTrue(CoreTestSupport.await(() -> server.lastRequest("i/cart/loadSalesInfo") != null));
        CoreTestSupport.await(() -> false);
        assertEquals(0, adapter(cutList).getItemCount());
    }

    @Test
    public void aShortPullOnAGoodsRowDoesNotRefresh() throws Exception {
        GoodsListActivity list = open("keyWord", "桃");
        assertTrue("hits", CoreTestSupport.await(() -> adapter(list).getItemCount() == 2));
        // The looper is idled so the rows are laid out and have positions to touch.
        shadowOf(Looper.getMainLooper()).idle();
        // A finger put on the first goods row and drawn 30 px down, then lifted.
        View row = list.binding.recyclerView.getChildAt(1);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.binding.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Six moves of 5 px, 50 ms apart, take the finger 30 px down over 300 ms, and it is lifted
        // at 400 ms.
        for (int i = 1; i <= 6; i++) {
            list.binding.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + i * 5, 0));
        }
        list.binding.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + 30, 0));
        ArrayList<View> refreshing = new ArrayList<>();
        // The refresh header shows the text 正在刷新... while refreshing; no view with that text means
        // the short pull started no refresh.
        list.binding.recyclerView.findViewsWithText(refreshing, "正在刷新...", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(0, refreshing.size());
    }

    @Test
    public void unknownKeywordLeavesTheListEmpty() throws Exception {
        GoodsListActivity list = open("keyWord", "没有这种东西");
        // The test waits until the search has been requested, then waits once more, so an empty
        // count means the answer came back empty rather than that it had not yet arrived.
        assertTrue(CoreTestSupport.await(() -> server.lastRequest("i/search/searchGoodsUseFacet") != null));
        CoreTestSupport.await(() -> false);
        assertEquals(0, adapter(list).getItemCount());
    }
}
