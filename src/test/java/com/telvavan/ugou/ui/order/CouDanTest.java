/*
 * Robolectric tests of CouDanActivity for store 901, with the extras the cart's freight row
 * passes. A tall 2000dp screen lets many rows lay out, so goods can be found by their text. setUp
 * reads the screen's binding and waits for one of the store's goods to appear. The tests check the
 * picked total and what is missing for free shipping. They check the orderBy value sent to
 * goodsDataBySales: 0 after a search, 1 for sales and 2 for price. They also check that the cart
 * text closes the screen, that a searched goods goes into the cart through the spec dialog, and
 * that a search with no match shows the empty page.
 */
package com.telvavan.ugou.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.ActivityCouDanBinding;
import com.telvavan.ugou.databinding.DialogGoodsPropertiesSelectBinding;
import com.telvavan.ugou.databinding.ItemCouDanBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.activity.CouDanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** "凑单" for free shipping in store 901 as the cart's freight row opens it: its goods, the picked total, sorting. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h2000dp")
public class CouDanTest {
    private StubServer server;
    private CouDanActivity activity;
    private ActivityCouDanBinding b;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        // godmoids is passed as the cart gives it. isFromShoppingCar marks the cart as the caller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouDanActivity.class)
                .putExtra("gslid", 901).putExtra("from", 2).putExtra("rtCode", -1).putExtra("godmoids", "10011-2")
                .putExtra("isFromShoppingCar", true);
        activity = Robolectric.buildActivity(CouDanActivity.class, intent).setup().get();
        // The private binding gives direct access to the total, the search box and the empty
        // layout.
        b = ReflectionHelpers.getField(activity, "binding");
        assertTrue("goods of the store", OrderTestSupport.await(() ->
                OrderTestSupport.shows(activity.getWindow().getDecorView(), "有机五常大米")));
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void pickedTotalAndWhatIsMissingForFreeShipping() throws Exception {
        // The picked total comes from the goods named in the intent.
        assertTrue(OrderTestSupport.await(() -> b.selectText.getText().toString().contains("178.00")));
        // 178.00 plus the 21.00 still to buy makes the 199.00 at which shipping is free.
        assertEquals("再买￥21.00即可包邮", b.matchContent.getText().toString());
        assertTrue(!OrderTestSupport.shows(activity.getWindow().getDecorView(), "纯棉四件套"));
    }

    @Test
    public void priceSortAsksTheServerInPriceOrder() throws Exception {
        OrderTestSupport.tapRow(activity.getWindow().getDecorView(), "价格");
        // The request is sent asynchronously, so the test waits until the last one carries orderBy
        // 2.
        assertTrue(OrderTestSupport.await(() -> "2".equals(server.lastRequest("i/goods/goodsDataBySales").param("orderBy"))));
    }

    @Test
    public void salesSortWorksAgainAfterASearch() throws Exception {
        OrderTestSupport.find(activity.getWindow().getDecorView(), "销量").performClick();
        // Sales order sends orderBy 1.
        assertTrue(OrderTestSupport.await(() -> "1".equals(server.lastRequest("i/goods/goodsDataBySales").param("orderBy"))));
        // a search goes back to the comprehensive order
        b.searchInput.setText("台灯");
        // Setting the text alone sends the search. Both conditions are read from the same last
        // request, so the words and the reset order came together.
        assertTrue(OrderTestSupport.await(() -> "台灯".equals(server.lastRequest("i/goods/goodsDataBySales").param("words"))
                && "0".equals(server.lastRequest("i/goods/goodsDataBySales").param("orderBy"))));
        // After the search the sales tab must still send 1 again.
        OrderTestSupport.find(activity.getWindow().getDecorView(), "销量").performClick();
        assertTrue(OrderTestSupport.await(() -> "1".equals(server.lastRequest("i/goods/goodsDataBySales").param("orderBy"))));
    }

    @Test
    public void backToTheCartClosesTheScreen() {
        b.shoppingCarText.performClick();
        // No wait is needed, because finishing happens inside the click.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchedGoodsWithItsSpecGoesIntoTheCart() throws Exception {
        // A seeded goods of store 901 with its spec (暖光).
        b.searchInput.setText("台灯");
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.shows(activity.getWindow().getDecorView(), "北欧风台灯")
                && !OrderTestSupport.shows(activity.getWindow().getDecorView(), "保温杯 500ml")));
        View row = OrderTestSupport.find(activity.getWindow().getDecorView(), "北欧风台灯");
        while (DataBindingUtil.getBinding(row) == null) row = (View) row.getParent();
        ((ItemCouDanBinding) DataBindingUtil.getBinding(row)).addView.performClick();
        // The spec dialog's binding is a field of the activity and is shown after the add tap.
        DialogGoodsPropertiesSelectBinding dialog = ReflectionHelpers.getField(activity, "propertiesBinding");
        assertTrue("spec dialog", OrderTestSupport.await(() -> dialog.getRoot().isShown()));
        OrderTestSupport.find(dialog.getRoot(), "确定").performClick();
        // Searches the cart's JSON for godmoid 10051, the goods and spec that confirm added.
        assertTrue("in the cart", OrderTestSupport.await(() -> server.store().list("order", "cart").toString().contains("\"godmoid\":10051")));
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyPage() throws Exception {
        b.searchInput.setText("无此商品");
        // A query that no goods match makes the no-data layout visible.
        assertTrue(OrderTestSupport.await(() -> b.noDataLayout.getVisibility() == View.VISIBLE));
    }
}
