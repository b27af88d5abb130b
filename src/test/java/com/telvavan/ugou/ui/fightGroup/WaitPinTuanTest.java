/*
 * Robolectric test that opens the order screen on the tab with index 2 as a signed-in member. It
 * waits until the StubServer has seen an order list request with status 15, then checks that the
 * tab's list is empty and that its empty view is shown. setUp starts a new server and signs in
 * before each test, and tearDown shuts that server down after it.
 */
package com.telvavan.ugou.ui.fightGroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.GoodsTestSupport;
import com.telvavan.ugou.databinding.FragmentOrderLayoutBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.order.activity.MyOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "waiting for group" tab of my orders: it asks for the orders of status 15 and shows its own empty view. */
@RunWith(RobolectricTestRunner.class)
public class WaitPinTuanTest {
    /**
     * Started in setUp and shut down in tearDown; its recorded requests show what the screen asked
     * for.
     */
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
    public void waitingForGroupTabAsksForStatus15AndShowsItsEmptyView() throws Exception {
        // The same index 2 is used below to fetch this tab's fragment from FragmentFactory.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("index", 2);
        Robolectric.buildActivity(MyOrderActivity.class, intent).setup();
        assertTrue("asked", com.telvavan.ugou.ui.order.OrderTestSupport.await(() -> server.requests().stream().anyMatch(r ->
                r.path.endsWith("i/member/getOrderList") && "15".equals(r.param("status")))));
        // The condition never holds and the result is ignored, so this only lets time and queued
        // work pass before the list is checked.
        com.telvavan.ugou.ui.order.OrderTestSupport.await(() -> false);
        // The binding is read from the fragment by field name, so renaming that field breaks this
        // test.
        FragmentOrderLayoutBinding binding = GoodsTestSupport.field(FragmentFactory.getOrderFragment(2), "binding");
        View empty = binding.orderListView.getRefreshableView().getEmptyView();
        assertEquals(0, binding.orderListView.getRefreshableView().getCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
