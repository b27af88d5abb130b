/*
 * Opens the detail of one open group of goods 101 and covers its display, joining with a chosen
 * spec, and joining while signed out. open() fetches the goods detail from the stub server through
 * the app's own API client and passes it in the start intent. join() drives the spec dialog that
 * the join button opens. The order and pay screens that follow are checked from the intents they
 * start and from the stub server's stored orders.
 */
package com.telvavan.ugou.ui.fightGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.GoodsTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.DialogGoodsPropertiesSelectBinding;
import com.telvavan.ugou.databinding.FightGroupDetailBinding;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GoodsApi;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.fightGroup.activity.HBGFightGroupDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.OrderActivity1;
import com.telvavan.ugou.ui.order.activity.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One open group of goods 101 (group 9001: 3 places, 1 member), started with the extras the goods
 * detail's openGroupDetail puts and the elapsed time under "ms" as the screen reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class HBGFightGroupDetailTest {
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
     * Blocks on the API call, so the goods detail is ready before the activity is built.
     * "groupIndex" 0 picks the first open group in that detail, and "ms" is the time already
     * elapsed.
     */
    private static HBGFightGroupDetailActivity open(long ms) {
        GoodsDetailV2 detail = ApiClient.createService(GoodsApi.class).getGoodsDetailV2("101").toBlocking().first();
        Intent intent = new Intent().putExtra("groupIndex", 0).putExtra("ms", ms).putExtra("goodsDetail", detail);
        return Robolectric.buildActivity(HBGFightGroupDetailActivity.class, CoreTestSupport.parcel(intent)).setup().get();
    }

    @Test
    public void showsMembersPlacesLeftCountdownAndHotGroups() throws Exception {
        // 3,600,000 ms is one hour already elapsed.
        HBGFightGroupDetailActivity group = open(3600000L);
        FightGroupDetailBinding binding = GoodsTestSupport.field(group, "binding");
        assertEquals("3人团", binding.goodsMsgText.getText().toString());
        // Three places less one member leaves 2.
        assertEquals("剩余2个名额", binding.recordCountText.getText().toString());
        assertEquals(View.VISIBLE, binding.leaderText1.getVisibility());
        assertEquals(View.VISIBLE, binding.member3Layout.getVisibility());
        // Idling lets the countdown show its first value. The expected 23 h less the 1 h elapsed
        // gives 22:00:00, or 21:59:5x if a few seconds pass during the test.
        shadowOf(Looper.getMainLooper()).idle();
        // the group's 23 hours left less the hour the detail has already counted
        assertTrue(binding.tvTime.getText().toString(), binding.tvTime.getText().toString().matches("22:00:00|21:59:5\\d"));
        // The hot groups grid loads asynchronously and holds one group.
        assertTrue("hot groups", CoreTestSupport.await(() -> binding.goodsGrid.getAdapter().getCount() == 1));
    }

    /** Taps "join", picks the second flavour (model 1012) in the spec dialog and confirms. */
    private static void join(HBGFightGroupDetailActivity group) throws Exception {
        FightGroupDetailBinding binding = GoodsTestSupport.field(group, "binding");
        // Join opens the spec dialog, whose binding the screen keeps in "propertiesBinding".
        binding.canTuanText.performClick();
        DialogGoodsPropertiesSelectBinding spec = GoodsTestSupport.field(group, "propertiesBinding");
        ListAdapter kinds = spec.propertyList.getAdapter();
        // The first property row is built by hand from the dialog's adapter, because the list view
        // is never laid out.
        View row = kinds.getView(0, null, spec.propertyList);
        // Runs the work posted to the main looper before the row's value buttons are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) row.findViewById(R.id.item_goods_propkinds_value_selectons)).getChildAt(1).performClick();
        // Confirming sends the selected model, 1012, on to the purchase path.
        spec.confirmButton.performClick();
    }

    @Test
    public void joiningWithASpecConfirmsAtTheGroupPrice() throws Exception {
        // With no time elapsed, the group is still open to join.
        HBGFightGroupDetailActivity group = open(0L);
        join(group);
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled.
        assertTrue("order confirmation", CoreTestSupport.await(() ->
                (next[0] = shadowOf(group.getApplication()).getNextStartedActivity()) != null));
        assertEquals(OrderActivity1.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1012-1", next[0].getCharSequenceExtra("godmoids").toString());
        // 9001 is the open group being joined.
        assertEquals(9001, next[0].getLongExtra("groupid", 0));

        OrderActivity1 order = Robolectric.buildActivity(OrderActivity1.class, next[0]).setup().get();
        // The discount line starts as the bare "-￥" prefix. The wait lasts until an amount has
        // been appended.
        assertTrue("group price", CoreTestSupport.await(() -> "-￥".length() < order.binding.groupDeleteText.getText().length()));
        assertEquals("拼团优惠", order.binding.groupMessageText.getText().toString());
        assertEquals("-￥13.00", order.binding.groupDeleteText.getText().toString());

        order.binding.buyButton.performClick();
        assertTrue("pay screen", CoreTestSupport.await(() ->
                (next[0] = shadowOf(order.getApplication()).getNextStartedActivity()) != null));
        assertEquals(PayActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("isPinTuan", false));
        // The last stored order has to carry the group goods price of 49.9.
        com.google.gson.JsonArray orders = server.store().list("order", "orders");
        assertTrue(orders.get(orders.size() - 1).toString().contains("\"goodsPrice\":49.9"));
    }

    @Test
    public void joiningSignedOutAsksForSignIn() throws Exception {
        HBGFightGroupDetailActivity group = open(0L);
        // The token is removed after the screen is built, so the screen opens as a member but the
        // join is done signed out.
        com.telvavan.ugou.utils.PreferenceUtil.putStringOrRemove(group, "token", null);
        join(group);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(group.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Signed out, the join stops at sign-in and never sends the purchase-limit check.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.endsWith("i/orderEx/checkAstrictBuy")));
    }
}
