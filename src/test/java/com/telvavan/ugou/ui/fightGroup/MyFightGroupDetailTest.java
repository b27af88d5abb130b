/*
 * Opens a group order's detail from the "all" tab of "my group buys" and checks the page chosen
 * for each status. openRow builds the list screen, taps the row's content layout, and builds the
 * detail activity from the intent it starts. The detail puts one of three page fragments into its
 * container. Rows 0, 1 and 2 of the stub data are the in-progress, successful and failed groups.
 */
package com.telvavan.ugou.ui.fightGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.GoodsTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.MyFightGroupBinding2;
import com.telvavan.ugou.databinding.PinTuanDetailFailBinding;
import com.telvavan.ugou.databinding.PinTuanDetailIngBinding;
import com.telvavan.ugou.databinding.PinTuanDetailSuccessBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.fightGroup.activity.MyFightGroupActivity;
import com.telvavan.ugou.ui.fightGroup.activity.MyFightGroupDetailActivity;
import com.telvavan.ugou.ui.fightGroup.fragment.MyFightGroupFragment;
import com.telvavan.ugou.ui.fightGroup.fragment.PinTuanDetailFailFragment;
import com.telvavan.ugou.ui.fightGroup.fragment.PinTuanDetailIngFragment;
import com.telvavan.ugou.ui.fightGroup.fragment.PinTuanDetailSuccessFragment;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.order.activity.OrderDetailActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A group order's detail, opened from "my group buys": in progress, succeeded, failed. */
@RunWith(RobolectricTestRunner.class)
public class MyFightGroupDetailTest {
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

    /** Taps the row of the "all" tab and opens the detail it starts; returns the binding of its page. */
    private static <T> T openRow(int row, Class<? extends Fragment> page) throws Exception {
        MyFightGroupActivity groups = Robolectric.buildActivity(MyFightGroupActivity.class).setup().get();
        // Runs the delayed work on the main looper so the tab pages send their list requests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        MyFightGroupFragment all = null;
        for (Fragment f : groups.getSupportFragmentManager().getFragments()) {
            // The "all" tab is the page whose "position" argument is 0.
            if (f instanceof MyFightGroupFragment && f.getArguments().getInt("position") == 0) all = (MyFightGroupFragment) f;
        }
        android.widget.BaseAdapter adapter = GoodsTestSupport.field(all, "adapter");
        // The three groups of the stub member, one per status.
        assertTrue(CoreTestSupport.await(() -> adapter.getCount() == 3));
        // The row view is built with a throwaway parent, since the list is never laid out.
        View item = adapter.getView(row, null, new android.widget.FrameLayout(groups));
        ((MyFightGroupBinding2) android.databinding.DataBindingUtil.getBinding(item)).contentLayout.performClick();
        Intent next = shadowOf(groups).getNextStartedActivity();
        assertEquals(MyFightGroupDetailActivity.class.getName(), next.getComponent().getClassName());
        MyFightGroupDetailActivity detail = Robolectric.buildActivity(MyFightGroupDetailActivity.class, next).setup().get();
        // The detail chooses its page only after its data arrives, so the test waits for the
        // container to hold the expected fragment class.
        assertTrue(CoreTestSupport.await(() -> page.isInstance(detail.getSupportFragmentManager().findFragmentById(R.id.fl_pintuan_detail))));
        return GoodsTestSupport.field(detail.getSupportFragmentManager().findFragmentById(R.id.fl_pintuan_detail), "binding");
    }

    @Test
    public void aGroupInProgressShowsThePlacesLeft() throws Exception {
        PinTuanDetailIngBinding page = openRow(0, PinTuanDetailIngFragment.class);
        assertEquals("拼团中", page.pintuanStatus.getText().toString());
        assertEquals("还差2人，赶快邀请好友来参团吧！", page.groupMsg.getText().toString());
    }

    @Test
    public void aSuccessfulGroupShowsWhereItShips() throws Exception {
        PinTuanDetailSuccessBinding page = openRow(1, PinTuanDetailSuccessFragment.class);
        // The successful group's shipping receiver and address come from the stub data.
        assertEquals("林小雨", page.receiverNameText.getText().toString());
        assertEquals("科技园南路 88 号 2 栋 1201", page.shippingAddressText.getText().toString());
        // "view order": the group's order 80002, paid and waiting for shipping
        OrderTestSupport.find(page.getRoot(), "查看订单").performClick();
        // The order detail is started from the application context, not from the detail activity.
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OrderDetailActivity order = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        TextView status = order.findViewById(R.id.order_detail_time_txt1);
        // Order 80002 is paid and waiting for shipping, which the order detail shows as this
        // status line.
        assertTrue("order detail", CoreTestSupport.await(() -> "买家已付款，".equals(status.getText().toString())));
    }

    @Test
    public void aFailedGroupShowsWhatWasBought() throws Exception {
        PinTuanDetailFailBinding page = openRow(2, PinTuanDetailFailFragment.class);
        // The failed group's page shows the quantity bought and the group size.
        assertEquals("已团1件", page.groupGoodsMsg1Text.getText().toString());
        assertEquals("3人团", page.groupGoodsMsgText.getText().toString());
    }
}
