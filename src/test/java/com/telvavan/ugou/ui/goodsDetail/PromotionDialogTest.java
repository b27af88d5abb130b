/*
 * Robolectric tests that load goods 103 through GoodsDetailTest.loaded, tap the promotion button
 * and count the rows of the latest dialog's display container. With the stored promotion, the
 * single row reads 限时抢购. With the promotion removed from the store before loading, the button is
 * still visible and the dialog opens with no rows.
 */
package com.telvavan.ugou.ui.goodsDetail;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;
import android.view.ViewGroup;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The goods detail's promotion button opens the bottom dialog listing the goods' promotion rules. */
@RunWith(RobolectricTestRunner.class)
public class PromotionDialogTest {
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
    public void promotionButtonListsTheRules() throws Exception {
        GoodsDetailActivity detail = GoodsDetailTest.loaded(103);
        GoodsDetailTest.binding(detail).headingBinding.promotionButton.performClick();
        // The dialog is taken as the latest one Robolectric saw shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup rules = dialog.findViewById(R.id.common_dialog_display_container);
        assertEquals(1, rules.getChildCount());
        // Each rule row shows its name in the item_goodsdetail_tv_xiangou view.
        assertEquals("限时抢购", ((TextView) rules.getChildAt(0).findViewById(R.id.item_goodsdetail_tv_xiangou)).getText().toString());
    }

    @Test
    public void aSaleTagWithoutRulesOpensAnEmptyList() throws Exception {
        // Removed before the screen loads, so, unlike the reminder test in GoodsDetailTest, the
        // screen's own data lacks the promotion.
        server.store().list("goods", "goods").get(2).getAsJsonObject().remove("promotion"); // 明前龙井, tagged 新品
        GoodsDetailActivity detail = GoodsDetailTest.loaded(103);
        assertEquals(android.view.View.VISIBLE, GoodsDetailTest.binding(detail).headingBinding.promotionButton.getVisibility());
        GoodsDetailTest.binding(detail).headingBinding.promotionButton.performClick();
        ViewGroup rules = ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_display_container);
        assertEquals(0, rules.getChildCount());
    }
}
