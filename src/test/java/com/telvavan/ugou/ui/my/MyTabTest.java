/*
 * Tests the my tab inside MainActivity against a StubServer: profile, order counts, coupons near
 * expiry, menu rows, and the sign-in prompt after an expired token. resetTabs and openMyTab are
 * static helpers that other tests call. resetTabs clears every static SparseArrayCompat field of
 * FragmentFactory by reflection. openMyTab builds MainActivity, taps the tab button and waits for
 * the tab fragment at index 4 to have a view. Only the first test signs in.
 */
package com.telvavan.ugou.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.my.activity.AccountManagementActivity;
import com.telvavan.ugou.ui.my.activity.FavoriteSimpleActivity;
import com.telvavan.ugou.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.telvavan.ugou.ui.aas.LoginTest.started;

/** The "my" tab: profile, order counts, coupons near expiry and its menu; an expired session asks for sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyTabTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        resetTabs();
    }

    /** FragmentFactory keeps the tabs (and their view models' API clients) of earlier tests. */
    static void resetTabs() throws Exception {
        for (java.lang.reflect.Field f : FragmentFactory.class.getDeclaredFields()) {
            // Fields are matched by type, not name, so every SparseArrayCompat field is cleared.
            // f.get(null) reads static fields only.
            if (f.getType() == android.support.v4.util.SparseArrayCompat.class) {
                f.setAccessible(true);
                ((android.support.v4.util.SparseArrayCompat<?>) f.get(null)).clear();
            }
        }
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** MainActivity with the "my" tab tapped; the tab's view. */
    public static View openMyTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.content_rb_wd).performClick();
        // A one-element array lets the lambda store the view, since a lambda cannot assign a
        // captured local.
        View[] view = new View[1];
        // Index 4 is the tab fragment that the content_rb_wd button shows.
        assertTrue(CoreTestSupport.await(() -> (view[0] = FragmentFactory.getMainTabFragment(4).getView()) != null));
        return view[0];
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProfileCountsAndCouponsAndOpensFavourites() throws Exception {
        CoreTestSupport.signIn("13800000001", "123456");
        View my = openMyTab();
        // The tab fills in its texts after loading, so each text is awaited rather than read once.
        assertTrue(CoreTestSupport.await(() -> "2张优惠券即将过期".equals(text(my, R.id.tv_coupon_msg))));
        assertTrue(CoreTestSupport.await(() -> "二星会员".equals(text(my, R.id.my_level_text))));
        assertTrue(CoreTestSupport.await(() -> "1".equals(text(my, R.id.my_wait_pay_num))));
        com.telvavan.ugou.ui.order.OrderTestSupport.tapRow(my, "收藏");
        started(FavoriteSimpleActivity.class);
        // Tapping the civ view opens account management.
        my.findViewById(R.id.civ).performClick();
        started(AccountManagementActivity.class);
        // The icon must have been laid out with a height before a click on it counts.
        assertTrue("icon laid out", my.findViewById(R.id.nav_trans_right).getHeight() > 0);
        my.findViewById(R.id.nav_trans_right).performClick();
        started(com.telvavan.ugou.ui.my.activity.SettingActivity.class);
    }

    @Test
    public void anExpiredSessionAsksForSignInAgain() throws Exception {
        // No sign-in happens in this test. The stored token is one the server treats as expired.
        PreferenceUtil.putStringOrRemove(UgouApplication.getInstance(), "token", "rt-expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starting MainActivity with that token must show the expired-login toast.
        assertTrue(CoreTestSupport.await(() -> "登录已失效，请重新登录。".equals(ShadowToast.getTextOfLatestToast())));
        main.findViewById(R.id.content_rb_wd).performClick();
        // After that, tapping the my tab must open the login screen.
        started(LoginActivity.class);
    }
}
