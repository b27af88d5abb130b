/*
 * Drives the wealth tab inside MainActivity. A test starts MainActivity, clicks the wealth radio
 * button, takes the fragment view at index 3 of FragmentFactory's main tabs, and idles the main
 * looper so the tab's delayed load runs. Tests then wait for the balance, switch figures through
 * the tab strip, toggle the mask, and read the intents that tiles start through
 * WealthTestSupport.next. setUp resets the caches first, so index 3 holds this test's fragment.
 * One test taps before anything loads and expects no screen; another keeps a refused token and
 * checks the red-packet hint.
 */
package com.telvavan.ugou.ui.wealth;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.wealth.activity.MammonNewActivty;
import com.telvavan.ugou.ui.wealth.activity.MembershipIncomeActivity;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
import com.telvavan.ugou.utils.PreferenceUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The wealth tab of MainActivity for member 10001: balance and income figures, the mask, the tiles; with a kept session the server no longer accepts. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WealthTabTest {
    private StubServer server;
    /**
     * Set by open or by the test itself; tab is the fragment's root view that every lookup
     * searches.
     */
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() throws Exception {
        // Clears the static fragment caches, so getMainTabFragment(3) builds a new fragment for
        // this test.
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    /** Starts MainActivity and opens the wealth tab, which loads 100 ms after it shows. */
    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.content_rb_cf).performClick();
        // The view is read after the click, once the fragment has been shown and its view exists.
        tab = FragmentFactory.getMainTabFragment(3).getView();
        // Advancing the paused looper's clock 200 ms runs work posted with a delay of up to that
        // long, which includes the tab's load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private boolean balanceShown() throws Exception {
        // contains rather than equals lets the check pass with other text around 4495.65.
        return CoreTestSupport.await(() -> text(tab, R.id.frg_wealth_tv_moneydisplay).contains("4495.65"));
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void balanceIncomeAndTheMask() throws Exception {
        open();
        assertTrue("balance shown", balanceShown());
        // Read only after the balance has shown, so diyilan and the coupon line hold loaded
        // values.
        assertEquals("120.00", text(tab, R.id.frg_wealth_tv_diyilan));
        assertEquals("您有3张优惠券可用", text(tab, R.id.tv_coupon_msg));
        // The strip's first child holds the tabs, and child 1 of it is the second tab; clicking it
        // switches the big figure to 6230.75 and the caption to 会员收益.
        ViewGroup strip = tab.findViewById(R.id.psts);
        ((ViewGroup) strip.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("6230.75", text(tab, R.id.frg_wealth_tv_moneydisplay));
        assertEquals("会员收益", text(tab, R.id.frg_wealth_tv_diyilanwenzi));
        // The kejian view toggles the mask, which replaces the amount with five spaced asterisks.
        tab.findViewById(R.id.frg_wealth_kejian).performClick();
        assertEquals("* * * * *", text(tab, R.id.frg_wealth_tv_moneydisplay));
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        open();
        assertTrue("balance shown", balanceShown());
        tab.findViewById(R.id.frg_wealth_rl_dierlan).performClick();
        // The position extra is read with -1 as default, so a missing extra fails.
        Intent i = WealthTestSupport.next(main);
        assertEquals(MammonNewActivty.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("position", -1));
        tab.findViewById(R.id.rl_companion).performClick();
        assertEquals(MyPartnerActivity.class.getName(), WealthTestSupport.next(main).getComponent().getClassName());
        // Switching to the second tab first is what makes the diyilan tile start
        // MembershipIncomeActivity here.
        ViewGroup strip = tab.findViewById(R.id.psts);
        ((ViewGroup) strip.getChildAt(0)).getChildAt(1).performClick();
        tab.findViewById(R.id.frg_wealth_rl_diyilan).performClick();
        assertEquals(MembershipIncomeActivity.class.getName(), WealthTestSupport.next(main).getComponent().getClassName());
    }

    @Test
    public void anAmountTappedBeforeTheAccountLoadsOpensNothing() {
        // Like open but without idling the looper, so the delayed load has not run when both
        // amounts are tapped.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.content_rb_cf).performClick();
        tab = FragmentFactory.getMainTabFragment(3).getView();
        tab.findViewById(R.id.frg_wealth_rl_diyilan).performClick();
        tab.findViewById(R.id.frg_wealth_tv_moneybigdisplay).performClick();
        // next returns null only when neither the activity nor the application started any screen.
        assertNull(WealthTestSupport.next(main));
    }

    @Test
    public void aKeptSessionTheServerNoLongerAcceptsShowsNoCount() throws Exception {
        // The token is stored before MainActivity starts, so the tab's requests carry it from the
        // first one.
        PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", "rt-expired");
        open();
        // With the session refused, the red-packet line shows the general hint instead of a count.
        assertTrue("red-packet hint", CoreTestSupport.await(() -> text(tab, R.id.tv_myiv_my_red_packet_msg).equals("可查看您的红包记录")));
    }
}
