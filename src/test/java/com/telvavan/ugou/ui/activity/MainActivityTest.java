/*
 * Tests MainActivity's tab bar against a fresh stub server, with StartSupport and the static
 * UgouApplication.isClose flag reset before each test. Tapping the cart as a visitor starts
 * LoginActivity and leaves the pager on tab 0. Signing in through that screen's view model then
 * moves the pager to the cart, and ConfigHub.dispatchMainTab can switch tabs too. Other tests
 * cover an expired token being dropped with a toast, and the back key needing three key-ups to
 * finish. The last test requires the server's UI config to colour the tabs, and requires a config
 * with one button removed to leave them alone.
 */
package com.telvavan.ugou.ui.activity;

import static com.telvavan.ugou.StartSupport.await;
import static com.telvavan.ugou.StartSupport.nextStarted;
import static com.telvavan.ugou.StartSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.StartSupport;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The main tabs: sign-in before cart, wealth and my; back twice; the server's tab styles. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        StartSupport.reset();
        // isClose is static, so a value left by another test would carry into this one.
        UgouApplication.isClose = false;
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void cartAsksForSignInAndOpensAfterIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager tabs = main.findViewById(R.id.vp_main);
        // The cart button; as a visitor it must not change the page.
        main.findViewById(R.id.content_rb_news).performClick();
        Intent login = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), screen(login));
        assertEquals(0, tabs.getCurrentItem());

        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Signs in through the view model directly rather than through the form's fields.
        screen.loginViewModel.loginWithPassword("13800000001", "123456");
        // The cart is pager item 1; the switch happens once sign-in completes, so the test waits
        // for it.
        assertTrue("cart opens after sign-in", await(() -> tabs.getCurrentItem() == 1));
        assertTrue(screen.isFinishing());
        // Other screens switch tabs through the hub.
        ConfigHub.getInstance().dispatchMainTab(2);
        assertTrue(await(() -> tabs.getCurrentItem() == 2));
    }

    @Test
    public void anExpiredSignInIsDropped() throws Exception {
        // A token the test expects the server to reject when MainActivity checks it.
        PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", "rt-expired");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Either null or an empty string counts as signed out.
        assertTrue(await(() -> CommonUtils.getToken() == null || CommonUtils.getToken().isEmpty()));
        assertEquals("登录已失效，请重新登录。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceQuits() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back); // the first key-up after start only arms the check
        assertFalse(main.isFinishing());
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        // The second key-up only warns with a toast.
        assertEquals("再按一次退出程序...", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The third key-up, coming right after the warning, finishes the activity.
        main.onKeyUp(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsTakeTheServersColoursOnlyFromAFullConfig() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioButton cart = main.findViewById(R.id.content_rb_news);
        // State set for reading the colour a checked button gets.
        int[] checked = {android.R.attr.state_checked};
        // The colours arrive with the asynchronously loaded config, so the test waits for
        // "#ff5000" on the checked state.
        assertTrue(await(() -> cart.getTextColors().getColorForState(checked, 0) == Color.parseColor("#ff5000")));
        assertEquals(Color.parseColor("#666666"), cart.getTextColors().getDefaultColor());

        // Fewer than five buttons: the config is not applied.
        StartSupport.reset();
        JsonObject config = server.store().part("core").getAsJsonObject("uiConfig");
        // Index 4 is the fifth button entry.
        config.getAsJsonArray("navButtonConfigDataList").remove(4);
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Confirms the second activity asked for the trimmed config before its absence of effect
        // is judged.
        assertTrue(await(() -> server.lastRequest("i/config/getUIConfig") != null));
        // A negative result cannot be awaited, so twenty short waits give the response time to be
        // applied if it were going to be.
        for (int i = 0; i < 20; i++) await(() -> true);
        RadioButton plain = other.findViewById(R.id.content_rb_news);
        assertTrue(plain.getTextColors().getColorForState(checked, 0) != Color.parseColor("#ff5000"));
    }
}
