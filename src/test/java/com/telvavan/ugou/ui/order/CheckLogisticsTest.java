package com.telvavan.ugou.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.databinding.ActivityReturnDetailsBinding;
import com.telvavan.ugou.ui.order.activity.CheckLogisticsActivity;
import com.telvavan.ugou.ui.order.activity.ReturnDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The logistics timeline of the shipped order 5003 and of a return; an unshipped order has none. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CheckLogisticsTest {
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

    private CheckLogisticsActivity open(int odid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckLogisticsActivity.class).putExtra("odid", odid);
        return Robolectric.buildActivity(CheckLogisticsActivity.class, intent).setup().get();
    }

    @Test
    public void shippedOrderShowsItsCourierAndSteps() throws Exception {
        CheckLogisticsActivity activity = open(5003);
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.shows(activity.getWindow().getDecorView(), "快件已到达南山营业部")));
        assertTrue(((TextView) activity.findViewById(R.id.number_text)).getText().toString().contains("SF1234567890"));
    }

    @Test
    public void returnTimelineOpensFromTheAfterSaleDetail() throws Exception {
        // The exchange 7001 whose goods the member has sent back and the seller has sent again.
        com.google.gson.JsonObject a = OrderTestSupport.row(server, "afterSales", "osaid", 7001);
        a.addProperty("afterType", 3);
        a.addProperty("status", 4);
        a.addProperty("freightCompanyStr", "中通快递");
        a.addProperty("freightNo", "ZT998877");
        a.addProperty("sendTime", "2026-11-26 10:00:00");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ReturnDetailsActivity.class).putExtra("osaid", 7001);
        ReturnDetailsActivity activity = Robolectric.buildActivity(ReturnDetailsActivity.class, detail).setup().get();
        ActivityReturnDetailsBinding b = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "viewModel"), "binding");
        assertTrue("detail loads", OrderTestSupport.await(() -> "查看物流".equals(b.textOne.getText().toString())));
        b.textOne.performClick();
        Intent intent = OrderTestSupport.started(CheckLogisticsActivity.class);
        assertEquals(7001, intent.getIntExtra("osaid", 0));
        CheckLogisticsActivity logistics = Robolectric.buildActivity(CheckLogisticsActivity.class, intent).setup().get();
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.shows(logistics.getWindow().getDecorView(), "买家已寄出商品")));
        assertTrue(((TextView) logistics.findViewById(R.id.number_text)).getText().toString().contains("ZT998877"));
    }

    @Test
    public void unshippedOrderShowsNoSteps() throws Exception {
        CheckLogisticsActivity activity = open(5001);
        assertTrue(OrderTestSupport.await(() -> server.lastRequest("i/member/getOrderLogisticInfo") != null));
        OrderTestSupport.await(() -> false);
        assertEquals(0, ((TextView) activity.findViewById(R.id.number_text)).getText().length());
    }
}
