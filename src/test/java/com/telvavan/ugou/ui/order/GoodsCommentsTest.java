/*
 * Robolectric tests drive the goods-rating screen against a stub server that each test starts and
 * signs into first and shuts down afterwards. The helper rate opens the screen from an intent,
 * waits for a row bound to GoodsCommentsBinding, fills in that first row's stars and text and
 * clicks 发表. The tests then check whether the activity is finishing and read what the server
 * stored in the order part's lists. row and list walk the view tree depth-first to find the first
 * row binding, or the RecyclerView that holds one.
 */
package com.telvavan.ugou.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.GoodsCommentsBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.order.activity.GoodsCommentsActivity;
import com.telvavan.ugou.ui.order.activity.MyOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Rating the goods of a received order (from the to-rate tab): stars and text per goods, once per order. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GoodsCommentsTest {
    /**
     * Created in setUp and shut down in tearDown, so each test gets its own server; the store and
     * lastRequest reads in the tests go through it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // The server is started before signing in, so every test runs as the same signed-in
        // member.
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or failed.
        server.shutdown();
    }

    /**
     * Depth-first, pre-order search: the view's own binding is checked before its children, which
     * are tried in index order. The first non-null result wins, and null comes back when nothing
     * in the subtree is bound to GoodsCommentsBinding.
     */
    private GoodsCommentsBinding row(View v) {
        if (DataBindingUtil.getBinding(v) instanceof GoodsCommentsBinding) return DataBindingUtil.getBinding(v);
        // Only a ViewGroup has children to search; any other view without the binding ends the
        // branch with null.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GoodsCommentsBinding found = row(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens the screen with the given intent and rates only the first row found, so an order with
     * several goods gets stars and text on one line only. It returns without waiting for the
     * publish to finish; callers await the outcome themselves.
     */
    private GoodsCommentsActivity rate(Intent intent, float stars, String text) throws Exception {
        GoodsCommentsActivity activity = Robolectric.buildActivity(GoodsCommentsActivity.class, intent).setup().get();
        // OrderTestSupport.await tries up to 100 rounds of 100 ms main-looper clock, so a row that
        // never appears fails here with the message "goods to rate".
        assertTrue("goods to rate", OrderTestSupport.await(() -> row(activity.getWindow().getDecorView()) != null));
        GoodsCommentsBinding row = row(activity.getWindow().getDecorView());
        ((RatingBar) row.ratingView).setRating(stars);
        row.contentEdit.setText(text);
        // The publish control is looked up by its label, 发表, with CoreTestSupport.control.
        CoreTestSupport.control(activity.getWindow().getDecorView(), "发表").performClick();
        return activity;
    }

    @Test
    public void ratingIsSavedAndTheOrderCountsAsRated() throws Exception {
        // the to-rate tab's 去评分 opens the rating of order 5004
        FragmentFactory.clearOrderCache();
        // Tab index 5 is the list this test expects to offer 去评分.
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("index", 5);
        View list = Robolectric.buildActivity(MyOrderActivity.class, tab).setup().get().getWindow().getDecorView();
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.shows(list, "去评分")));
        OrderTestSupport.find(list, "去评分").performClick();
        // The intent the list really started is replayed into rate, so the extras it carries are
        // the ones the list put there.
        GoodsCommentsActivity activity = rate(OrderTestSupport.started(GoodsCommentsActivity.class), 4, "质量很好");
        assertTrue(OrderTestSupport.await(() -> activity.isFinishing()));
        // The test expects judgeStatus 1 on order 5004 once the rating is published.
        assertEquals(1, OrderTestSupport.row(server, "orders", "odid", 5004).get("judgeStatus").getAsInt());
        // Only the first stored evaluation is read; its evaluateVal 4 and evaluateDesc must match
        // the stars and text passed to rate.
        JsonObject saved = server.store().list("order", "evaluations").get(0).getAsJsonObject();
        assertEquals(4, saved.get("evaluateVal").getAsInt());
        assertEquals("质量很好", saved.get("evaluateDesc").getAsString());
    }

    /**
     * Returns the first RecyclerView, in depth-first order, whose subtree contains a
     * GoodsCommentsBinding row; a RecyclerView with no such row is passed over and its children
     * are still searched.
     */
    private android.support.v7.widget.RecyclerView list(View v) {
        if (v instanceof android.support.v7.widget.RecyclerView && row(v) != null) return (android.support.v7.widget.RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView found = list(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void eachGoodsOfTheOrderIsRatedOnItsOwn() throws Exception {
        // order 5004 with a second goods line, the lamp 1005
        JsonObject order = OrderTestSupport.row(server, "orders", "odid", 5004);
        // deepCopy gives an independent JsonObject, so changing odgid and godsid below leaves the
        // first goods line untouched.
        JsonObject lamp = order.getAsJsonArray("goods").get(0).getAsJsonObject().deepCopy();
        lamp.addProperty("odgid", 50042);
        lamp.addProperty("godsid", 1005);
        // The extra goods line is added to the stored order in place; the test relies on this
        // change reaching what the screen loads.
        order.getAsJsonArray("goods").add(lamp);
        // The screen is opened directly with the extra key "odId", spelled as the screen reads it
        // here.
        GoodsCommentsActivity activity = Robolectric.buildActivity(GoodsCommentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsCommentsActivity.class).putExtra("odId", 5004)).setup().get();
        assertTrue(OrderTestSupport.await(() -> list(activity.getWindow().getDecorView()) != null));
        android.support.v7.widget.RecyclerView goods = list(activity.getWindow().getDecorView());
        String[] texts = {"蜂蜜很好", "台灯一般"};
        for (int i = 0; i < 2; i++) {
            final int position = i;
            // A RecyclerView only binds positions in view, so each row is scrolled to and then
            // waited for before its binding is read.
            goods.scrollToPosition(position);
            assertTrue(OrderTestSupport.await(() -> goods.findViewHolderForAdapterPosition(position) != null));
            GoodsCommentsBinding row = DataBindingUtil.getBinding(goods.findViewHolderForAdapterPosition(position).itemView);
            ((RatingBar) row.ratingView).setRating(4 - position);
            row.contentEdit.setText(texts[position]);
        }
        CoreTestSupport.control(activity.getWindow().getDecorView(), "发表").performClick();
        assertTrue(OrderTestSupport.await(() -> activity.isFinishing()));
        com.google.gson.JsonArray saved = server.store().list("order", "evaluations");
        // One evaluation per goods line is expected, saved in list order.
        assertEquals(2, saved.size());
        for (int i = 0; i < 2; i++) {
            // The first saved entry must carry godsid 1004 and the second 1005, the id given to
            // the copied line above.
            assertEquals(1004 + i, saved.get(i).getAsJsonObject().get("godsid").getAsInt());
            assertEquals(4 - i, saved.get(i).getAsJsonObject().get("evaluateVal").getAsInt());
            assertEquals(texts[i], saved.get(i).getAsJsonObject().get("evaluateDesc").getAsString());
        }
    }

    @Test
    public void publishingBeforeTheGoodsLoadedKeepsTheScreenOpen() throws Exception {
        // Points the API away from the stub server, so the goods never arrive before the publish
        // click.
        CoreTestSupport.pointApiAt("http://127.0.0.1:1/");
        GoodsCommentsActivity activity = Robolectric.buildActivity(GoodsCommentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsCommentsActivity.class).putExtra("odId", 5004)).setup().get();
        // A condition that is always false runs all 100 rounds, about 10 s of looper clock and at
        // least 5 s of real sleep, letting late work settle before the negative check.
        OrderTestSupport.await(() -> false);
        CoreTestSupport.control(activity.getWindow().getDecorView(), "发表").performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anOrderAlreadyRatedStaysOpen() throws Exception {
        GoodsCommentsActivity activity = rate(new Intent(RuntimeEnvironment.getApplication(), GoodsCommentsActivity.class).putExtra("odId", 5005), 5, "再评一次");
        // Waits until the save request reaches the server, so the check below follows the answer
        // rather than racing it.
        assertTrue(OrderTestSupport.await(() -> server.lastRequest("i/evaluate/saveEvaluate") != null));
        OrderTestSupport.await(() -> false);
        // For order 5005 the screen is expected to stay open even after its save was sent.
        assertFalse(activity.isFinishing());
    }
}
