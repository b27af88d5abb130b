package com.telvavan.ugou.ui.shoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ShoppingCarProductBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.OrderActivity1;
import com.telvavan.ugou.ui.shoppingCart.fragment.ShoppingCarFragment;

import java.time.Duration;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.support.v4.util.SparseArrayCompat;

/**
 * The cart tab of MainActivity for a signed-in member, located by the location stand-in: the goods of the
 * server stand-in's cart (member 10001: line 1 = 2 x 89.00 checked, line 2 unchecked, line 3 = 259.00 checked).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CartTabTest {
    private StubServer server;
    private MainActivity main;
    private ShoppingCarFragment cart;

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(FragmentFactory.class, "homeCache", new SparseArrayCompat<>());
        UgouApplication.addressCodeBean = null;
        LocationClient.setLocation(new BDLocation(22.54, 113.95, new Address("广东省", "深圳市", "南山区", "粤海街道")));
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private String total() {
        return ((TextView) cart.getView().findViewById(R.id.tv_pay_money)).getText().toString();
    }

    private void openCart(String expectedTotal) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.content_rb_news).performClick();
        cart = (ShoppingCarFragment) FragmentFactory.getMainTabFragment(1);
        // the cart waits 100 ms after it shows; the clock runs no further, so the other tabs' timers stay put
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue("cart loads", CoreTestSupport.await(() -> cart.getView() != null && total().contains(expectedTotal)));
    }

    /** Whether a row of the cart list shows the text, the list scrolled to each row in turn and laid out. */
    private boolean scrolledTo(String text) {
        return scrolledTo(rv -> OrderTestSupport.shows(rv, text) ? rv : null) != null;
    }

    /** The first goods row, the list scrolled down to it (the store's row above it may fill the list). */
    private ShoppingCarProductBinding firstGoods() {
        ShoppingCarProductBinding goods = scrolledTo(rv -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                Object b = DataBindingUtil.getBinding(rv.getChildAt(i));
                if (b instanceof ShoppingCarProductBinding) return (ShoppingCarProductBinding) b;
            }
            return null;
        });
        if (goods == null) throw new AssertionError("no goods row");
        return goods;
    }

    /** The first answer that find gives on the cart list, the list scrolled to each row in turn and laid out; null if none. */
    private <T> T scrolledTo(Function<RecyclerView, T> find) {
        RecyclerView rv = cart.binding.cartRecyclerView;
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            rv.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            T found = find.apply(rv);
            if (found != null) return found;
        }
        return null;
    }

    private JsonObject line(int cdtlid) {
        return OrderTestSupport.row(server, "cart", "cdtlid", cdtlid);
    }

    @Test
    public void cartTabShowsTheCheckedTotalAndTheLocation() throws Exception {
        openCart("437.00");
        assertEquals("结算(2)", cart.binding.settleButton.getText().toString());
        assertEquals("广东省深圳市南山区粤海街道", cart.binding.locationText.getText().toString());
    }

    /** As at the app's start, no position is set: the fix has no address, and the cart loads and lets the tabs be tapped. */
    @Test
    public void noPositionStillLoadsTheCart() throws Exception {
        LocationClient.setLocation(null);
        openCart("437.00");
        assertEquals("定位失败", cart.binding.locationText.getText().toString());
        for (String s : new String[]{"U购官方云仓", "有机五常大米 5kg", "保温杯 500ml", "家居产品线仓库", "纯棉四件套 1.8m"}) assertTrue(s, scrolledTo(s));
        View tabMy = main.findViewById(R.id.content_rb_wd);
        int[] at = new int[2];
        tabMy.getLocationInWindow(at);
        float x = at[0] + tabMy.getWidth() / 2f, y = at[1] + tabMy.getHeight() / 2f;
        View window = main.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue("my tab opens", CoreTestSupport.await(() -> FragmentFactory.getMainTabFragment(4).getView() != null
                && ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem() == 4));
    }

    @Test
    public void uncheckingAGoodsLowersTheTotal() throws Exception {
        openCart("437.00");
        firstGoods().productContent.checkBox.performClick();
        assertTrue(CoreTestSupport.await(() -> total().contains("259.00")));
        assertEquals("结算(1)", cart.binding.settleButton.getText().toString());
    }

    @Test
    public void decreasingTheQuantityIsStored() throws Exception {
        openCart("437.00");
        OrderTestSupport.find(firstGoods().productContent.amountView, "-").performClick();
        assertTrue(CoreTestSupport.await(() -> total().contains("348.00")));
        assertEquals(1, line(1).get("num").getAsInt());
    }

    @Test
    public void swipeMenuDeleteRemovesTheLine() throws Exception {
        openCart("437.00");
        firstGoods().addressMenu.delete.performClick();
        assertTrue(CoreTestSupport.await(() -> line(1) == null && total().contains("259.00")));
    }

    /** The title's 编辑 (as the member sees it) turns the view showing 结算(n) into 删除. */
    private TextView editThenDelete() {
        TextView edit = OrderTestSupport.find(cart.binding.titleBinding.getRoot(), "编辑");
        edit.performClick();
        assertEquals("完成", edit.getText().toString());
        assertEquals("删除", cart.binding.settleButton.getText().toString());
        return cart.binding.settleButton;
    }

    @Test
    public void editModeDeletesTheCheckedLines() throws Exception {
        openCart("437.00");
        editThenDelete().performClick();
        assertTrue(CoreTestSupport.await(() -> line(1) == null && line(3) == null && line(2) != null));
    }

    @Test
    public void deletingWithNothingCheckedSaysWhy() throws Exception {
        for (JsonElement e : server.store().list("order", "cart")) e.getAsJsonObject().addProperty("checked", false);
        openCart("0.00");
        editThenDelete().performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingAGoodsOpensItsDetail() throws Exception {
        openCart("437.00");
        View content = firstGoods().productContent.contentLayout;
        assertTrue("image loaded", OrderTestSupport.await(content::hasOnClickListeners));
        content.performClick();
        assertEquals(1001, OrderTestSupport.started(GoodsDetailActivity.class).getIntExtra("goods_id", 0));
    }

    @Test
    public void checkoutOpensTheConfirmationOfTheCheckedGoods() throws Exception {
        openCart("437.00");
        // each store's row tells its freight rule on the checked goods: what the confirmation charges
        assertTrue(scrolledTo("运费10.00元，满199元包邮"));
        assertTrue(scrolledTo("免运费"));
        OrderTestSupport.find(cart.getView(), "结算(2)").performClick();
        Intent next = OrderTestSupport.started(OrderActivity1.class);
        assertEquals("10011-2,10021-1,", next.getStringExtra("godmoids"));
        // the confirmation prices the seeded cart's goods: 2 x 89.00 and 10.00 freight (store 901), 259.00 (store 902)
        OrderActivity1 order = Robolectric.buildActivity(OrderActivity1.class, CoreTestSupport.parcel(next)).setup().get();
        assertTrue("confirmation", CoreTestSupport.await(() -> "￥437.00".equals(order.binding.popAll.getText().toString())));
        assertEquals("￥10.00", order.binding.popTra.getText().toString());
        assertTrue(!order.isFinishing());
    }
}
