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

    private GoodsCommentsBinding row(View v) {
        if (DataBindingUtil.getBinding(v) instanceof GoodsCommentsBinding) return DataBindingUtil.getBinding(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GoodsCommentsBinding found = row(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private GoodsCommentsActivity rate(Intent intent, float stars, String text) throws Exception {
        GoodsCommentsActivity activity = Robolectric.buildActivity(GoodsCommentsActivity.class, intent).setup().get();
        assertTrue("goods to rate", OrderTestSupport.await(() -> row(activity.getWindow().getDecorView()) != null));
        GoodsCommentsBinding row = row(activity.getWindow().getDecorView());
        ((RatingBar) row.ratingView).setRating(stars);
        row.contentEdit.setText(text);
        CoreTestSupport.control(activity.getWindow().getDecorView(), "发表").performClick();
        return activity;
    }

    @Test
    public void ratingIsSavedAndTheOrderCountsAsRated() throws Exception {
        // the to-rate tab's 去评分 opens the rating of order 5004
        FragmentFactory.clearOrderCache();
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("index", 5);
        View list = Robolectric.buildActivity(MyOrderActivity.class, tab).setup().get().getWindow().getDecorView();
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.shows(list, "去评分")));
        OrderTestSupport.find(list, "去评分").performClick();
        GoodsCommentsActivity activity = rate(OrderTestSupport.started(GoodsCommentsActivity.class), 4, "质量很好");
        assertTrue(OrderTestSupport.await(() -> activity.isFinishing()));
        assertEquals(1, OrderTestSupport.row(server, "orders", "odid", 5004).get("judgeStatus").getAsInt());
        JsonObject saved = server.store().list("order", "evaluations").get(0).getAsJsonObject();
        assertEquals(4, saved.get("evaluateVal").getAsInt());
        assertEquals("质量很好", saved.get("evaluateDesc").getAsString());
    }

    @Test
    public void anOrderAlreadyRatedStaysOpen() throws Exception {
        GoodsCommentsActivity activity = rate(new Intent(RuntimeEnvironment.getApplication(), GoodsCommentsActivity.class).putExtra("odId", 5005), 5, "再评一次");
        assertTrue(OrderTestSupport.await(() -> server.lastRequest("i/evaluate/saveEvaluate") != null));
        OrderTestSupport.await(() -> false);
        assertFalse(activity.isFinishing());
    }
}
