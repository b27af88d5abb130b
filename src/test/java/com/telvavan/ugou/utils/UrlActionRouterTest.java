/*
 * Tests UrlActionRouter.dispatch, which turns a type, an object id and a URL into a screen to open
 * or a main tab to switch to. Each test starts the StubServer, resets the start helpers and builds
 * MainActivity. The dispatch helper calls the router and returns the next started activity
 * recorded by main's shadow, or null when nothing was started. Signed in, each listed type must
 * open its screen with the id in its extra. Tab types must move the main ViewPager. Signed out,
 * the types that need an account must open the login screen, while an unreadable 107 payload and
 * an unknown type open nothing.
 */
package com.telvavan.ugou.utils;

import static com.telvavan.ugou.StartSupport.await;
import static com.telvavan.ugou.StartSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.StartSupport;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.agent.activity.MyAgentActivity;
import com.telvavan.ugou.ui.base.baseWebView.SimpleWebViewActivity;
import com.telvavan.ugou.ui.brandZone.BrandZone1Activity;
import com.telvavan.ugou.ui.coupon.activity.UCouponActivity;
import com.telvavan.ugou.ui.fightGroup.activity.HBGFightGroupActivity;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.OrderActivity1;
import com.telvavan.ugou.ui.home.activity.PreferentialAreaActivity;
import com.telvavan.ugou.ui.home.activity.SecondLevelMenuActivity;
import com.telvavan.ugou.ui.message.activity.MessageActivity;
import com.telvavan.ugou.ui.my.activity.InvitePartnerActivity;
import com.telvavan.ugou.ui.my.activity.MyBonusActivity;
import com.telvavan.ugou.ui.order.activity.OrderDetailActivity;
import com.telvavan.ugou.ui.order.activity.ReturnDetailsActivity;
import com.telvavan.ugou.ui.wealth.activity.BalanceNewActiviy;
import com.telvavan.ugou.ui.wealth.activity.MammonNewActivty;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
import com.telvavan.ugou.ui.wealth.activity.RedpacketTransceiverDetailsActivty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** UrlActionRouter.dispatch: each type a link, banner, push or advertisement carries opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class UrlActionRouterTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        // Reset after the server starts and before MainActivity is built, so the page starts from
        // a clean state.
        StartSupport.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private Intent dispatch(int objId, int type, String objUrl) {
        // The title and the last argument stay fixed for every call.
        UrlActionRouter.dispatch(objId, type, objUrl, "标题", 0);
        // Takes the started intent off the shadow's queue, so each dispatch reads only the intent
        // it caused.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachTypeOpensItsScreen() throws Exception {
        CoreTestSupport.signIn("13800000001", "123456");
        // Each row holds a type, the screen it must open, and the extra key that must carry the
        // object id, or null where no id is checked.
        Object[][] table = {
                {1, GoodsDetailActivity.class, "goods_id"}, {3, SimpleWebViewActivity.class, null},
                {4, SimpleWebViewActivity.class, null}, {5, BrandZone1Activity.class, "braid"},
                {106, PreferentialAreaActivity.class, null}, {107, OrderActivity1.class, null},
                {301, MessageActivity.class, null}, {401, SecondLevelMenuActivity.class, "pid"},
                {501, MyBonusActivity.class, null}, {502, MyBonusActivity.class, null},
                {601, HBGFightGroupActivity.class, null}, {10401, MyPartnerActivity.class, null},
                {10402, MyAgentActivity.class, null}, {10403, BalanceNewActiviy.class, null},
                {10404, RedpacketTransceiverDetailsActivty.class, null}, {10405, MammonNewActivty.class, null},
                {10406, UCouponActivity.class, null}, {10501, OrderDetailActivity.class, "odid"},
                {10502, ReturnDetailsActivity.class, "osaid"}, {10503, ReturnDetailsActivity.class, "osaid"},
                {10504, InvitePartnerActivity.class, null}};
        for (Object[] row : table) {
            int type = (Integer) row[0];
            // Type 107 reads its URL as JSON holding goods ids and an instant flag. Every other
            // type gets a page URL on the server.
            String url = type == 107 ? "{\"godmoids\":\"174,450\",\"instant\":1}" : server.baseUrl() + "page/x.html";
            Intent opened = dispatch(7001, type, url);
            assertEquals("type " + type, ((Class<?>) row[1]).getName(), screen(opened));
            // getIntExtra defaults to 0, so a missing extra fails against the id 7001.
            if (row[2] != null) assertEquals("type " + type, 7001, opened.getIntExtra((String) row[2], 0));
        }
        // The H5 page gets its bridge; 107 passes the goods and instant on; 10503 is a group order.
        Intent h5 = dispatch(0, 3, "http://127.0.0.1/page/a.html");
        assertEquals("com.telvavan.ugou.js.EventInterface", h5.getStringExtra("JsClassName"));
        // The JSON's instant value of 1 must come through as the isbuynow extra.
        assertEquals(1, dispatch(0, 107, "{\"godmoids\":\"174,450\",\"instant\":1}").getIntExtra("isbuynow", 0));
        // Holds even with an empty URL, because the group-order flag comes from the type alone.
        assertTrue(dispatch(9, 10503, "").getBooleanExtra("isGroupOrder", false));
    }

    @Test
    public void tabTypesSwitchTheMainTabs() throws Exception {
        CoreTestSupport.signIn("13800000001", "123456");
        ViewPager tabs = main.findViewById(R.id.vp_main);
        // Each pair is a type and the tab index it selects. Each row's tab differs from the
        // previous row's, so a tab that failed to move fails that row's wait.
        int[][] table = {{103, 2}, {101, 0}, {104, 3}, {105, 4}, {102, 1}, {2, 2}};
        for (int[] row : table) {
            UrlActionRouter.dispatch(5, row[0], "", "", 0);
            // Polled, because the tab switch does not happen within the dispatch call.
            assertTrue("type " + row[0], await(() -> tabs.getCurrentItem() == row[1]));
        }
    }

    @Test
    public void signInTypesAskForSignInAndBadInputOpensNothing() throws Exception {
        // This test never signs in, so each of these types must open the login screen instead of
        // its own.
        for (int type : new int[]{3, 4, 10401, 10403, 10501, 10504}) {
            assertEquals("type " + type, LoginActivity.class.getName(), screen(dispatch(1, type, "")));
        }
        // For 107, text that is not JSON must start nothing.
        assertNull(dispatch(1, 107, "not json"));
        // A type the router does not know must start nothing.
        assertNull(dispatch(1, 999, ""));
    }
}
