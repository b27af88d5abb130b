package com.telvavan.ugou.ui.goodsDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.GoodsTestSupport;
import com.telvavan.ugou.databinding.RecommendGroupProductBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.goodsDetail.adapter.RecommendGroupProductAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The recommended combination of a goods: its set-meal items; adding to the cart wants the specs first. */
@RunWith(RobolectricTestRunner.class)
public class RecommendGroupProductTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void setMealListsItsItemsAndAsksForSpecs() throws Exception {
        RecommendGroupProductActivity screen = Robolectric.buildActivity(RecommendGroupProductActivity.class,
                new Intent().putExtra("goods_id", 101)).setup().get();
        RecommendGroupProductAdapter adapter = GoodsTestSupport.field(screen, "adapter");
        assertTrue("items", CoreTestSupport.await(() -> adapter.list.size() == 2));
        ((RecommendGroupProductBinding) GoodsTestSupport.field(screen, "binding")).addMartText.performClick();
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().list("goods", "cart").size());
    }
}
