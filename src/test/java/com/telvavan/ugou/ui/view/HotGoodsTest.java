/*
 * Tests the hot goods grid under the order result screen, and the snow view's measuring and
 * drawing thread. The first test runs LaunchActivity so the repository caches hot goods, opens
 * OrderSuccessfulActivity and lays it out. It then taps the first cell and matches the started
 * goods detail against the first cached goods. The second test measures a Snow view with no size
 * and checks that its thread ends with the surface.
 */
package com.telvavan.ugou.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.databinding.GoodsSellLikeHotCakesBinding;
import com.telvavan.ugou.databinding.OrderSuccessfulBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.activity.LaunchActivity;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.payment.activity.OrderSuccessfulActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The hot goods that the start caches, shown under the order result, open their goods detail. */
@RunWith(RobolectricTestRunner.class)
public class HotGoodsTest {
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
    public void hotGoodsOpenTheirDetail() throws Exception {
        // Launching runs the start-up loading that fills the repository's hot goods.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // The result screen reads the hot goods from this cache, so it must be filled before the
        // screen is built.
        assertTrue("hot goods cached", CoreTestSupport.await(() -> ConfigHub.getInstance().getDataRepository().getGoods().getGoods() != null));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSuccessfulActivity.class).putExtra("odid", 5002);
        OrderSuccessfulActivity result = Robolectric.buildActivity(OrderSuccessfulActivity.class, intent).setup().visible().get();
        OrderSuccessfulBinding binding = ReflectionHelpers.getField(result, "binding");
        // The grid sits inside the hotCakes view's own private binding, read by reflection.
        GridView grid = ((GoodsSellLikeHotCakesBinding) ReflectionHelpers.getField(binding.hotCakes, "binding")).gvGoods;
        View root = result.getWindow().getDecorView();
        // A GridView creates its cells only during layout, so the window is measured and laid out
        // at a fixed 1080 x 1920 to make getChildAt(0) non-null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Runs any posted work so the grid's cells are attached before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Other activities may have been started first, so the queue is drained until a
        // GoodsDetailActivity intent turns up; if none does, next ends null and the assertion
        // fails.
        Intent next = shadowOf(result.getApplication()).getNextStartedActivity();
        while (next != null && !GoodsDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(result.getApplication()).getNextStartedActivity();
        }
        // The detail opened is the one for the first cached goods, the cell at position 0.
        assertEquals(ConfigHub.getInstance().getDataRepository().getGoods().getGoods().get(0).getGodsid(), next.getIntExtra("goods_id", 0));
    }

    @Test
    public void snowWithoutSizeOrBitmapMeasures() throws Exception {
        com.telvavan.ugou.ui.view.snow.Snow snow = new com.telvavan.ugou.ui.view.snow.Snow(RuntimeEnvironment.getApplication());
        // Both specs are UNSPECIFIED with size 0, and no bitmap has been set.
        snow.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The view must still report a positive width.
        assertTrue(snow.getMeasuredWidth() > 0);
        // the flakes' loop ends with its surface, as when the screen is left, and the next surface starts one again
        snow.surfaceCreated(snow.getHolder());
        snow.surfaceDestroyed(snow.getHolder());
        // The pause gives the drawing thread time to exit after the surface is destroyed.
        Thread.sleep(100);
        // No live thread may have a class nested in Snow, the names such classes carry.
        assertTrue(Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().startsWith(snow.getClass().getName() + "$")));
    }
}
