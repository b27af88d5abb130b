package com.telvavan.ugou.ui.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.ui.classify.adapter.GoodsAdapter;
import com.telvavan.ugou.viewModel.GoodsListViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods list: by keyword with price sort and the grid switch, by coupon, an empty search. */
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
        if (value instanceof String) intent.putExtra(key, (String) value);
        else intent.putExtra(key, (Integer) value);
        return Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
    }

    /** The screen's view model, which its layout's sort bar calls. */
    static GoodsListViewModel viewModel(GoodsListActivity list) throws Exception {
        return com.telvavan.ugou.GoodsTestSupport.field(list, "viewModel");
    }

    private static GoodsAdapter adapter(GoodsListActivity list) throws Exception {
        return viewModel(list).detailsAdapter;
    }

    @Test
    public void keywordListSortsByPriceAndTurnsToGrid() throws Exception {
        GoodsListActivity list = open("keyWord", "桃");
        assertTrue("hits", CoreTestSupport.await(() -> adapter(list).getItemCount() == 2));
        viewModel(list).onPriceClick(list.binding.goodsListPriceBtn);
        assertTrue("price ascending", CoreTestSupport.await(() -> viewModel(list).mGoodsDatas.get().get(0).getGodsid() == 102));
        assertEquals("2", server.lastRequest("i/search/searchGoodsUseFacet").param("orderType"));
        list.binding.viewSearchFilterRightOne.tvBaseTitleRight.performClick();
        assertTrue(list.binding.recyclerView.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void couponListsTheGoodsItAppliesTo() throws Exception {
        GoodsListActivity list = open("coupId", 51);
        assertTrue("coupon goods", CoreTestSupport.await(() -> adapter(list).getItemCount() == 1));
        assertEquals(101, viewModel(list).mGoodsDatas.get().get(0).getGodsid());
    }

    @Test
    public void unknownKeywordLeavesTheListEmpty() throws Exception {
        GoodsListActivity list = open("keyWord", "没有这种东西");
        assertTrue(CoreTestSupport.await(() -> server.lastRequest("i/search/searchGoodsUseFacet") != null));
        CoreTestSupport.await(() -> false);
        assertEquals(0, adapter(list).getItemCount());
    }
}
