/*
 * Checks the favourites screen against the StubServer's goods/favorites list, which each test
 * fills with goods ids before the screen is built. Tests wait for the count text, switch to edit
 * mode with the title's right button, tick rows by their checkbox and press delete. Afterwards
 * they inspect either the stored list or the server's log of requests. findList walks the view
 * tree depth first and returns the first ListView; MyBonusTest reuses it. One test makes both
 * endpoints throw and follows the view model's subscription field by reflection.
 */
package com.telvavan.ugou.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.my.activity.FavoriteSimpleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Favourites (opened from the "my" tab's menu, see MyTabTest): list, edit, cancel the ones checked. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FavoritesTest {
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
    public void checkedFavouritesAreCancelled() throws Exception {
        // The live JsonArray from the store is kept, so later size checks see the server's
        // deletions without fetching again.
        JsonArray favorites = server.store().list("goods", "favorites");
        favorites.add(101);
        favorites.add(102);
        FavoriteSimpleActivity screen = Robolectric.buildActivity(FavoriteSimpleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteSimpleActivity.class)).setup().get();
        TextView count = screen.findViewById(R.id.activity_favorite_num);
        // Two ids were stored, so the count text must read 2 once the list has loaded.
        assertTrue(CoreTestSupport.await(() -> "共收藏商品2个".equals(count.getText().toString())));

        screen.findViewById(R.id.tv_base_title_right).performClick(); // 编辑
        // Delete with nothing checked: the stand-in refuses the empty list and keeps both.
        screen.findViewById(R.id.btn_delete).performClick();
        // Pressing delete with nothing ticked still sends the cancel request; the assertion below
        // shows that it removes nothing.
        assertTrue(CoreTestSupport.await(() -> server.lastRequest("i/goods_favorite/cacelFavoriteMulti") != null));
        assertEquals(2, favorites.size());

        screen.findViewById(R.id.tv_base_title_right).performClick();
        ListView rows = findList(screen.getWindow().getDecorView());
        // Child 0 is the first visible row, which holds id 101 here, as the remaining 102 shows.
        rows.getChildAt(0).findViewById(R.id.checkbox_childcontent).performClick();
        screen.findViewById(R.id.btn_delete).performClick();
        assertTrue(CoreTestSupport.await(() -> favorites.size() == 1));
        // JsonPrimitive equality compares values, so the stored number 102 matches.
        assertEquals(new JsonPrimitive(102), favorites.get(0));
    }

    @Test
    public void theListReloadsOnlyOnceTheCancelIsAnswered() throws Exception {
        server.store().list("goods", "favorites").add(101);
        server.store().list("goods", "favorites").add(102);
        FavoriteSimpleActivity screen = Robolectric.buildActivity(FavoriteSimpleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteSimpleActivity.class)).setup().get();
        TextView count = screen.findViewById(R.id.activity_favorite_num);
        assertTrue(CoreTestSupport.await(() -> "共收藏商品2个".equals(count.getText().toString())));
        screen.findViewById(R.id.tv_base_title_right).performClick(); // 编辑
        findList(screen.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.checkbox_childcontent).performClick();
        // Counts every favoriteGoods request logged so far. It is read once before delete so later
        // reloads can be told apart.
        java.util.function.LongSupplier reloads = () -> server.requests().stream().filter(r -> r.path.equals("i/goods_favorite/favoriteGoods")).count();
        long asked = reloads.getAsLong();
        screen.findViewById(R.id.btn_delete).performClick();
        Thread.sleep(500); // the main looper stands still, so the cancel's answer has not reached the screen
        // An unchanged count means no reload went out while the cancel's answer was still
        // undelivered.
        assertEquals(asked, reloads.getAsLong());
        // The count then falling to 1 shows that the reload follows the answer.
        assertTrue(CoreTestSupport.await(() -> "共收藏商品1个".equals(count.getText().toString())));
    }

    /** Offline: the list fails to load, then edit and delete select nothing, the delete fails too, and the screen stays. */
    @Test
    public void deleteWhileOfflineKeepsTheScreen() throws Exception {
        // Both the list load and the cancel handlers throw, so every request to either path fails.
        for (String path : new String[]{"i/goods_favorite/favoriteGoods", "i/goods_favorite/cacelFavoriteMulti"}) {
            server.on(path, r -> {
                throw new IllegalStateException("down");
            });
        }
        FavoriteSimpleActivity screen = Robolectric.buildActivity(FavoriteSimpleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteSimpleActivity.class)).setup().get();
        // ReflectionHelpers reads private fields by name, so renaming viewModel or subscription
        // breaks this test.
        Object viewModel = org.robolectric.util.ReflectionHelpers.getField(screen, "viewModel");
        rx.Subscription load = org.robolectric.util.ReflectionHelpers.getField(viewModel, "subscription");
        // The first load's subscription being unsubscribed is taken as the sign that the failing
        // load has ended.
        assertTrue("load failed", CoreTestSupport.await(load::isUnsubscribed));
        screen.findViewById(R.id.tv_base_title_right).performClick(); // 编辑
        screen.findViewById(R.id.btn_delete).performClick();
        // Waits for three things at once: the cancel request is logged, the subscription field has
        // been replaced by a new reload, and that reload has ended as well.
        assertTrue("reload failed", CoreTestSupport.await(() -> server.lastRequest("i/goods_favorite/cacelFavoriteMulti") != null
                && load != org.robolectric.util.ReflectionHelpers.getField(viewModel, "subscription")
                && ((rx.Subscription) org.robolectric.util.ReflectionHelpers.getField(viewModel, "subscription")).isUnsubscribed()));
        Thread.sleep(500); // the delete's failure, answered by now, reaches the screen
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // No row could be ticked while offline, so the cancel request carries no ids in godids.
        assertEquals("", server.lastRequest("i/goods_favorite/cacelFavoriteMulti").param("godids"));
    }

    @Test
    public void aCheckedFavouriteStaysCheckedAfterScrolling() throws Exception {
        JsonArray favorites = server.store().list("goods", "favorites");
        // Twelve ids are more than one screen holds, so scrolling reuses row views for other
        // favourites.
        for (int id : new int[]{101, 102, 103, 104, 201, 202, 203, 204, 205, 206, 207, 208}) favorites.add(id);
        FavoriteSimpleActivity screen = Robolectric.buildActivity(FavoriteSimpleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FavoriteSimpleActivity.class)).setup().get();
        TextView count = screen.findViewById(R.id.activity_favorite_num);
        assertTrue(CoreTestSupport.await(() -> "共收藏商品12个".equals(count.getText().toString())));

        screen.findViewById(R.id.tv_base_title_right).performClick(); // 编辑
        ListView rows = findList(screen.getWindow().getDecorView());
        // Ticks the first row, id 101, before scrolling away from it.
        rows.getChildAt(0).findViewById(R.id.checkbox_childcontent).performClick();
        // down to the end of the list and back, so the rows are reused for other favourites
        rows.setSelection(11);
        assertTrue(CoreTestSupport.await(() -> rows.getFirstVisiblePosition() > 0));
        rows.setSelection(0);
        assertTrue(CoreTestSupport.await(() -> rows.getFirstVisiblePosition() == 0));
        screen.findViewById(R.id.btn_delete).performClick();
        assertTrue(CoreTestSupport.await(() -> favorites.size() == 11));
        // Only 101 is removed, which shows the tick stayed with its favourite and did not move to
        // a reused row view.
        assertTrue(!favorites.contains(new JsonPrimitive(101)));
    }

    static ListView findList(android.view.View v) {
        // A ListView is returned without searching inside it, and null comes back when the tree
        // has none.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
