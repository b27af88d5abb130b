/*
 * Robolectric tests of the shared-goods list as the "my" tab opens it, through FootprintsTest.open
 * with the my_shared entry. The test finds a goods row by its name and taps it to get the detail
 * intent. It builds GoodsDetailActivity from that intent and checks its rating tab. Back on the
 * list, it presses the title's right button, taps the same row and deletes, then checks that the
 * server's shares drop to one.
 */
package com.telvavan.ugou.ui.my;

import static com.telvavan.ugou.ui.my.FootprintsTest.row;
import static com.telvavan.ugou.ui.my.FootprintsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityGoodsDetailBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.my.activity.SharedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** My shared goods as the "my" tab opens them: the goods rows under their dates, opening one (its rating tab), deleting the selected. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SharesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        // MyTabTest.resetTabs is called before sign-in, so the tab opens from a reset state in
        // each test.
        MyTabTest.resetTabs();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Reads the private binding field. It stays null until the detail screen has set it, which the
     * wait below allows for.
     */
    private static ActivityGoodsDetailBinding binding(GoodsDetailActivity goods) {
        return ReflectionHelpers.getField(goods, "binding");
    }

    @Test
    public void sharedRowsShowOpenAndTheSelectedAreDeleted() throws Exception {
        SharedActivity screen = FootprintsTest.open(R.id.my_shared, SharedActivity.class);
        assertTrue(CoreTestSupport.await(() -> row(screen, "手工铁锅 32cm") != null));
        Intent detail = tap(row(screen, "手工铁锅 32cm"));
        // The row's intent carries the goods id 104.
        assertEquals(104, detail.getIntExtra("goods_id", 0));
        // its rating tab: the goods' grade 4.6 in the bar's half-star steps, and its number of ratings
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, detail).setup().visible().get();
        // The binding being non-null and the stock text reading "0" are taken as the sign that the
        // detail data has arrived.
        assertTrue("detail loads", CoreTestSupport.await(() -> binding(goods) != null && "0".equals(binding(goods).headingBinding.stockText.getText().toString())));
        // Tab index 2 is the rating tab, whose title and bar are checked next.
        binding(goods).contentBinding.tabLayout.getTabAt(2).select();
        assertEquals("商品评分(12评价）", binding(goods).contentBinding.commentTitle.getText().toString());
        // A delta of 0 demands the exact stepped value.
        assertEquals(4.5f, binding(goods).contentBinding.ratingBar.getRating(), 0f);

        // The live store array is taken before deleting, so the wait below can watch its size
        // change.
        JsonArray shares = server.store().list("account", "shares");
        // The right title button is pressed before the row tap, so the tap marks the row for the
        // delete button.
        screen.findViewById(R.id.tv_base_title_right).performClick();
        tap(row(screen, "手工铁锅 32cm"));
        screen.findViewById(R.id.btn_delete).performClick();
        assertTrue(CoreTestSupport.await(() -> shares.size() == 1));
        // The remaining share has id 1, so the deleted one was the other share.
        assertEquals(1, shares.get(0).getAsJsonObject().get("shareId").getAsInt());
    }
}
