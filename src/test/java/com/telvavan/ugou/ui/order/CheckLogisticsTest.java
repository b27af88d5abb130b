/*
 * Robolectric tests of the logistics screen, opened by odid against the stub server with a member
 * signed in. For the shipped order 5003, the test waits for one timeline step's text and checks
 * the courier number. For 5001, it waits for the logistics request, lets the reply be applied, and
 * checks that the number text is still empty.
 */
package com.telvavan.ugou.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.activity.CheckLogisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The logistics timeline of the shipped order 5003; an unshipped order has none. */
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
        // Only the odid extra is passed; the screen loads everything else from the server.
        return Robolectric.buildActivity(CheckLogisticsActivity.class, intent).setup().get();
    }

    @Test
    public void shippedOrderShowsItsCourierAndSteps() throws Exception {
        CheckLogisticsActivity activity = open(5003);
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.shows(activity.getWindow().getDecorView(), "快件已到达南山营业部")));
        // contains is used because the number text may carry more than the number itself.
        assertTrue(((TextView) activity.findViewById(R.id.number_text)).getText().toString().contains("SF1234567890"));
    }

    @Test
    public void unshippedOrderShowsNoSteps() throws Exception {
        CheckLogisticsActivity activity = open(5001);
        // The request being made shows the screen asked for logistics and did not skip the
        // request.
        assertTrue(OrderTestSupport.await(() -> server.lastRequest("i/member/getOrderLogisticInfo") != null));
        // The condition never holds, so the full wait passes before the empty text is checked.
        // Otherwise an early check could pass before the reply arrived.
        OrderTestSupport.await(() -> false);
        assertEquals(0, ((TextView) activity.findViewById(R.id.number_text)).getText().length());
    }
}
