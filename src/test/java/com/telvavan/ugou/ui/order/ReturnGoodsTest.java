/*
 * Opens the return list the way a member would, from the my tab's 退换货 row after signing in on a
 * fresh stub server, then checks which orders it shows. open clears the static fragment cache
 * first, so the my tab is built fresh for this sign-in rather than taken from a cache an earlier
 * test filled. The server is started inside open, not in a @Before, because the tests sign in as
 * different members.
 */
package com.telvavan.ugou.ui.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import android.support.v4.util.SparseArrayCompat;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentOrderLayoutBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.my.MyTabTest;
import com.telvavan.ugou.ui.order.activity.ReturnGoodsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The list of returns, opened from the personal center: only the orders with an after-sale. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h2000dp")
public class ReturnGoodsTest {
    /**
     * Assigned in open, which every test calls before tearDown shuts the server down.
     */
    private StubServer server;

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** The my tab's 退换 opens the list. */
    private ReturnGoodsActivity open(String mobile, String password) throws Exception {
        ReflectionHelpers.setStaticField(FragmentFactory.class, "homeCache", new SparseArrayCompat<>());
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn(mobile, password);
        // The row tap starts ReturnGoodsActivity, and the started intent is used to build it.
        OrderTestSupport.tapRow(MyTabTest.openMyTab(), "退换货");
        return Robolectric.buildActivity(ReturnGoodsActivity.class, OrderTestSupport.started(ReturnGoodsActivity.class)).setup().get();
    }

    @Test
    public void listsTheOrderWithAReturnOnlyWithItsStatus() throws Exception {
        ReturnGoodsActivity activity = open("13800000001", "123456");
        View root = activity.getWindow().getDecorView();
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.shows(root, "北欧风台灯")));
        // The member's order without an after-sale is left out of the list.
        assertFalse(OrderTestSupport.shows(root, "有机五常大米"));
        // after-sale 7001 was agreed to: the goods are to be sent back
        assertTrue(OrderTestSupport.shows(root, "待退货"));
        // The status is shown as 待退货 and not as 已驳回.
        assertFalse(OrderTestSupport.shows(root, "已驳回"));
    }

    @Test
    public void aMemberWithoutReturnsSeesTheEmptyPage() throws Exception {
        ReturnGoodsActivity activity = open("13800000002", "abc123");
        FragmentOrderLayoutBinding b = ReflectionHelpers.getField(activity, "binding");
        // Checking the request alone could pass before its answer was applied, so the wait also
        // requires the list view to be hidden and its empty view shown.
        assertTrue(OrderTestSupport.await(() -> server.lastRequest("i/member/getOrderList") != null
                && b.orderListView.getRefreshableView().getEmptyView().getVisibility() == View.VISIBLE
                && b.orderListView.getRefreshableView().getVisibility() == View.GONE));
        assertFalse(OrderTestSupport.shows(activity.getWindow().getDecorView(), "北欧风台灯"));
    }
}
