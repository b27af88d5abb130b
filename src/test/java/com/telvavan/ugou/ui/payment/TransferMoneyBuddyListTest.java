package com.telvavan.ugou.ui.payment;

import static org.junit.Assert.assertTrue;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.payment.activity.TransferMoneyBuddyListActivity;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Picking the recipient of a transfer among the partners of member 10001: one tab per partner level. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h2000dp")
public class TransferMoneyBuddyListTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        final boolean[] loaded = new boolean[1];
        new AccountLoader().load(data -> loaded[0] = true);
        assertTrue(OrderTestSupport.await(() -> loaded[0]));
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void eachTabListsThePartnersOfItsLevel() throws Exception {
        TransferMoneyBuddyListActivity activity = Robolectric.buildActivity(TransferMoneyBuddyListActivity.class).setup().get();
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.shows(activity.getWindow().getDecorView(), "陈晓")
                && OrderTestSupport.shows(activity.getWindow().getDecorView(), "赵一鸣")
                && OrderTestSupport.shows(activity.getWindow().getDecorView(), "吴晴")));
        assertTrue(OrderTestSupport.shows(activity.getWindow().getDecorView(), "一级伙伴"));
    }
}
