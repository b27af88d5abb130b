package com.telvavan.ugou.ui.goodsDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.GoodsTestSupport;
import com.telvavan.ugou.databinding.ActivityGoodsDetailBinding;
import com.telvavan.ugou.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods detail: title, price and stock from the stand-in; favourite and unfavourite. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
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

    static GoodsDetailActivity open(int goodsId) {
        return Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("goods_id", goodsId)).setup().get();
    }

    static ActivityGoodsDetailBinding binding(GoodsDetailActivity detail) throws Exception {
        return GoodsTestSupport.field(detail, "binding");
    }

    @Test
    public void detailShowsTheGoodsAndKeepsTheFavourite() throws Exception {
        GoodsDetailActivity detail = open(102);
        assertTrue("detail loads", CoreTestSupport.await(() -> binding(detail) != null
                && "桃酥饼干礼盒".equals(binding(detail).headingBinding.titleText.getText().toString())));
        assertEquals("300", binding(detail).headingBinding.stockText.getText().toString());
        binding(detail).leftContainer.performClick();
        JsonArray favourites = server.store().list("goods", "favorites");
        assertTrue("stored", CoreTestSupport.await(() -> favourites.size() == 1 && binding(detail).leftLabel.isSelected()));
        binding(detail).leftContainer.performClick();
        assertTrue("removed", CoreTestSupport.await(() -> favourites.size() == 0 && !binding(detail).leftLabel.isSelected()));
    }
}
