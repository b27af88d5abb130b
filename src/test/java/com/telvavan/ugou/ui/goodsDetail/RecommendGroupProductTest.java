/*
 * Robolectric tests of the recommended set-meal screen for goods 101 against a StubServer with a
 * signed-in member. open builds the screen and waits until its adapter holds two items. pickSpec
 * scrolls to an item, lays the list out by hand so the row's view exists, opens that item's spec
 * dialog and confirms a value. Adding to the cart without specs shows a toast and leaves the cart
 * size unchanged; with both specs picked and the second item checked, the add succeeds and the
 * store's cart holds both models for member 10001.
 */
package com.telvavan.ugou.ui.goodsDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.GoodsTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.DialogGoodsPropertiesSelect1Binding;
import com.telvavan.ugou.databinding.ItemRecommendGroupProduct1Binding;
import com.telvavan.ugou.databinding.RecommendGroupProductBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.goodsDetail.adapter.RecommendGroupProductAdapter;
import com.telvavan.ugou.ui.order.OrderTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The recommended combination of a goods: its set-meal items; adding to the cart wants the specs first, then adds all to the member's cart. */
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

    /**
     * No window lays the views out here, so this measures them at 1080 by 1920 and places them,
     * which lets rows get view holders and dialog children get sizes.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static RecommendGroupProductActivity open() throws Exception {
        RecommendGroupProductActivity screen = Robolectric.buildActivity(RecommendGroupProductActivity.class,
                new Intent().putExtra("goods_id", 101)).setup().get();
        RecommendGroupProductAdapter adapter = GoodsTestSupport.field(screen, "adapter");
        // The set meal of goods 101 has two items, and the tests below use both positions 0 and 1.
        assertTrue("items", CoreTestSupport.await(() -> adapter.list.size() == 2));
        return screen;
    }

    @Test
    public void setMealListsItsItemsAndAsksForSpecs() throws Exception {
        RecommendGroupProductActivity screen = open();
        // The cart size is taken first so the check can show that the refused add wrote nothing.
        int before = server.store().list("order", "cart").size();
        OrderTestSupport.find(screen.getWindow().getDecorView(), "加入购物车").performClick();
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().list("order", "cart").size());
    }

    /** Picks the item's spec in the spec dialog: its first value where it has more than one, then confirm. */
    private static void pickSpec(RecommendGroupProductActivity screen, RecyclerView rows, int position) throws Exception {
        // Scrolling alone creates no view holder, so the list is laid out again before the row at
        // that position is read.
        rows.scrollToPosition(position);
        layOut(rows);
        ((ItemRecommendGroupProduct1Binding) DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(position).itemView))
                .propertiesText.performClick();
        // The dialog's binding is read from the screen's field, which the row tap has just set.
        DialogGoodsPropertiesSelect1Binding spec = GoodsTestSupport.field(screen, "propertiesBinding");
        layOut(spec.getRoot());
        // Only the first property group is looked at; with a single value nothing is tapped, so
        // the dialog's own choice is kept.
        ViewGroup values = (ViewGroup) spec.propertyList.getChildAt(0).findViewById(R.id.item_goods_propkinds_value_selectons);
        if (values.getChildCount() > 1) values.getChildAt(0).performClick();
        spec.confirmButton.performClick();
    }

    @Test
    public void setMealWithItsSpecsLandsInTheMembersCart() throws Exception {
        RecommendGroupProductActivity screen = open();
        RecommendGroupProductBinding binding = GoodsTestSupport.field(screen, "binding");
        pickSpec(screen, binding.recyclerView, 0);
        pickSpec(screen, binding.recyclerView, 1);
        ((ItemRecommendGroupProduct1Binding) DataBindingUtil.getBinding(binding.recyclerView.findViewHolderForAdapterPosition(1).itemView))
                .selectCheckBox.performClick();
        // Both items have their specs picked by now, so this add is expected to succeed where the
        // first test's add was refused.
        OrderTestSupport.find(screen.getWindow().getDecorView(), "加入购物车").performClick();
        assertTrue("added", CoreTestSupport.await(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast())));
        // the cart the cart tab reads has both items for the member
        String cart = server.store().list("order", "cart").toString();
        // The cart is matched as JSON text, so member 10001, goods 101 and model 1011 must appear
        // next to each other in that key order.
        assertTrue(cart, cart.contains("\"mebid\":10001,\"godsid\":101,\"godmoid\":1011") && cart.contains("\"godmoid\":1021"));
    }
}
