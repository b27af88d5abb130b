package com.telvavan.ugou.ui.shoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.shoppingCart.fragment.ShoppingCarFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The cart tab of MainActivity for a signed-in member: the goods of the server stand-in's cart,
 * grouped by store, with the total of the checked lines (2 x 89.00 + 259.00).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CartTabTest {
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
    public void cartTabShowsTheCheckedTotal() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.content_rb_news).performClick();
        final ShoppingCarFragment cart = (ShoppingCarFragment) FragmentFactory.getMainTabFragment(1);
        assertTrue("cart loads", CoreTestSupport.await(() -> cart.getView() != null
                && ((TextView) cart.getView().findViewById(R.id.tv_pay_money)).getText().toString().contains("437.00")));
        assertNotNull(server.lastRequest("i/cartEx/loadCartData"));
        assertEquals("结算(2)", cart.binding.settleButton.getText().toString());
    }
}
