/*
 * Exercises the app's JavaScript bridge objects by calling their methods directly, as a page
 * script would, with a SimpleWebViewActivity built fresh for each test as the host screen. Each
 * test starts a new local server and signs in first. It then checks what the bridges did: the
 * intents the host starts, the requests the server recorded, listener callbacks, or events posted
 * to the default EventBus. The helpers next and nextForResult each pop one intent from the host's
 * queue of started activities. The assertions therefore consume the starts in the same order the
 * bridge calls made them.
 */
package com.telvavan.ugou.js;

import static com.telvavan.ugou.StartSupport.await;
import static com.telvavan.ugou.StartSupport.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.StartSupport;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.address.activity.AddEditAddressActivity;
import com.telvavan.ugou.ui.address.activity.AddressManagementActivity;
import com.telvavan.ugou.ui.base.baseWebView.SimpleWebViewActivity;
import com.telvavan.ugou.ui.brandZone.BrandZone1Activity;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.ui.common.activity.ShowPhotosActivity;
import com.telvavan.ugou.ui.coupon.activity.ChooseCouponActivity;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.home.activity.SecondLevelMenuActivity;
import com.telvavan.ugou.ui.shoppingCart.activity.InvoiceInfoActivity;
import com.telvavan.ugou.utils.event.MarkerEventD;
import com.telvavan.ugou.utils.event.MemberAccountEvent;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/** Each JS bridge called as its page calls it, on the H5 screen that hosts it. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgesTest {
    /**
     * Started in setUp and shut down in tearDown, so each test sees a new server with only its own
     * recorded requests.
     */
    private StubServer server;
    private SimpleWebViewActivity page;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        StartSupport.reset();
        // The sign-in comes before the host screen is built, so the screen and every bridge run
        // for a signed-in member.
        CoreTestSupport.signIn("13800000001", "123456");
        // The extras name the page to load, which is built from the server's base URL. They also
        // name the bridge class to attach and the JavaScript name "Android", under which the first
        // test looks the bridge up on the WebView.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleWebViewActivity.class)
                .putExtra("pageurl", server.baseUrl() + "page/a.html")
                .putExtra("JsClassName", "com.telvavan.ugou.js.EventInterface").putExtra("JsFuncName", "Android");
        // setup() drives the activity through create, start and resume, so the WebView and its
        // attached bridge exist before any test reads them.
        page = Robolectric.buildActivity(SimpleWebViewActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Returns null when the host started nothing more; the tests use this to assert that a call
     * routed nowhere.
     */
    private Intent next() {
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * Fails unless the next start was made for a result with the given request code, then returns
     * that intent. For example, createAddress must yield code 800.
     */
    private Intent nextForResult(int requestCode) {
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(requestCode, r.requestCode);
        return r.intent;
    }

    @Test
    public void eventInterfaceRoutesOpensGoodsRechargesSharesAndCloses() throws Exception {
        WebView web = page.findViewById(R.id.home_wv);
        // The bridge is taken from the WebView rather than constructed, which also checks that the
        // screen registered it under the name passed in the intent.
        EventInterface bridge = (EventInterface) shadowOf(web).getJavascriptInterface("Android");
        // Type "1" opens goods: the id string "1002" arrives as the int extra goods_id 1002.
        bridge.connection("1", "1002", "");
        assertEquals(1002, next().getIntExtra("goods_id", 0));
        bridge.connection("x", "1002", ""); // an unreadable type routes nowhere
        assertNull(next());
        bridge.linkfun("1003");
        assertEquals(GoodsDetailActivity.class.getName(), screen(next()));
        // Counting the WeChat requests sent so far lets the await detect the new one, however many
        // earlier tests left in the list.
        int sent = WXAPIFactory.sentRequests.size();
        bridge.rechargeUb("100", 1); // the page's order carries an empty rt; the WeChat payment starts
        assertTrue(await(() -> WXAPIFactory.sentRequests.size() > sent));
        // The amount passed as "100" is expected to reach the server as "100.0", so it goes out as
        // a floating-point value.
        assertEquals("100.0", server.lastRequest("i/member_bill/rechargeUb").param("amount"));
        bridge.toShare("标题", "内容", "http://127.0.0.1/s", "http://127.0.0.1/i.png");
        // The share result comes back to the page as a loaded javascript: URL, so the test waits
        // until the last loaded URL is the callback with '-1'.
        assertTrue(await(() -> "javascript:shareResFunc('-1')".equals(shadowOf(web).getLastLoadedUrl()))); // cancelled
        // The newest recorded share request must carry the target URL given to toShare.
        assertEquals("http://127.0.0.1/s", ShareAction.requests.get(ShareAction.requests.size() - 1).targetUrl);
        // finishActivity closes the host screen itself, so it is the last call in this test.
        bridge.finishActivity();
        assertTrue(page.isFinishing());
    }

    @Test
    public void jsInterfaceRoutesShowsPhotosCallsAndReportsTypes() {
        // This bridge is constructed directly around the host screen, so the activities it starts
        // land in page's queue, where next() reads them.
        JsInterface bridge = new JsInterface(page);
        bridge.connection("5", "201", "");
        Intent brand = next();
        assertEquals(BrandZone1Activity.class.getName(), screen(brand));
        assertEquals(201, brand.getIntExtra("braid", 0));
        // The image list is one string split on "$,$", so "a.png$,$b.png" gives a photos list of
        // size 2.
        bridge.setShowGoodsDescImg("a.png$,$b.png", 1);
        Intent photos = next();
        assertEquals(ShowPhotosActivity.class.getName(), screen(photos));
        assertEquals(2, photos.getStringArrayListExtra("photos").size());
        // A null image list starts no screen.
        bridge.setShowGoodsDescImg(null, 0);
        assertNull(next());
        bridge.callPhone();
        // The dial intent is read from the application's start queue, not from the host's.
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        final String[] typed = new String[1];
        bridge.setOnSetTypeListner((classifyId, datas) -> typed[0] = classifyId + ":" + datas);
        // setType hands its two ints to the listener, which the test joins as "3:12".
        bridge.setType(3, 12);
        assertEquals("3:12", typed[0]);
    }

    @Test
    public void brandAndFavorableZoneBridgesOpenGoodsAndRoute() {
        new BrandDetailInterface(page).linkfun("1004");
        assertEquals(1004, next().getIntExtra("goods_id", 0));
        // Type 401 opens the second-level menu, and the assertion expects the second argument, 3,
        // as pid.
        new FavorableZoneInterface().typeEvent(401, 3, "");
        Intent menu = next();
        assertEquals(SecondLevelMenuActivity.class.getName(), screen(menu));
        assertEquals(3, menu.getIntExtra("pid", 0));
    }

    @Test
    public void cartBridgeDeletesGoesHomeCollectsSignsInOpensAndSettles() throws Exception {
        ShoppingCartJsInterface bridge = new ShoppingCartJsInterface(page);
        final List<Object> seen = new ArrayList<>();
        // The listener records the count it is given; after deleteGoods the test expects a count
        // of 0, seen as "cart0".
        ConfigHub.getInstance().addCartChangedListener(count -> seen.add("cart" + count));
        bridge.setOnGotoHomePageListener(() -> seen.add("home"));
        bridge.setOnOrderSettlementistner(json -> seen.add(json));
        bridge.deleteGoods();
        bridge.gotoHomePage();
        bridge.jumpOrderSettlement("{\"cartIds\":\"1\"}");
        // The callbacks may arrive asynchronously, so the test waits for all three. It then checks
        // what each delivered, in any order.
        assertTrue(await(() -> seen.size() == 3));
        assertTrue(seen.toString(), seen.contains("cart0") && seen.contains("home") && seen.contains("{\"cartIds\":\"1\"}"));
        // With "fullCut" the goods list opens, and the assertion expects the second numeric
        // argument, 2, as tspfcid.
        bridge.gotoDeliveryOrCutInfo("fullCut", 1, 2, 3, 1005);
        Intent list = next();
        assertEquals(GoodsListActivity.class.getName(), screen(list));
        assertEquals(2, list.getIntExtra("tspfcid", 0));
        bridge.gotoLogin();
        assertEquals(LoginActivity.class.getName(), screen(next()));
        bridge.jumpGoodsDetails(1005);
        assertEquals(1005, next().getIntExtra("goods_id", 0));
    }

    @Test
    public void orderBridgeChoosesAddressInvoiceCouponAndSubmits() {
        // Each chooser below is started for a result with its own request code: 800 new address,
        // 801 choose address, 200 invoice, 6000 coupon.
        TallyOrderJsInterface bridge = new TallyOrderJsInterface(page);
        bridge.createAddress();
        assertEquals(AddEditAddressActivity.class.getName(), screen(nextForResult(800)));
        bridge.chooseAddress(5);
        Intent address = nextForResult(801);
        assertEquals(AddressManagementActivity.class.getName(), screen(address));
        assertEquals(5, address.getIntExtra("madsid", 0));
        bridge.chooseInvoice(7);
        assertEquals(InvoiceInfoActivity.class.getName(), screen(nextForResult(200)));
        bridge.calculateChooseCoupon("1,2", 3, 4);
        Intent coupon = nextForResult(6000);
        assertEquals(ChooseCouponActivity.class.getName(), screen(coupon));
        assertEquals("1,2", coupon.getStringExtra("coupIds"));
        final String[] submitted = new String[1];
        bridge.setOnSubmitListener(json -> submitted[0] = json);
        // submit passes the JSON string unchanged to the submit listener.
        bridge.submit("{\"odid\":1}");
        assertEquals("{\"odid\":1}", submitted[0]);
    }

    /** Receives what the withdraw-detail bridge posts. */
    public static class Events {
        /**
         * Filled by both handlers; the test only counts the entries.
         */
        final List<Object> posted = new ArrayList<>();

        /**
         * EventBus delivers by parameter type, so there is one handler per event class, and each
         * one appends to posted.
         */
        @Subscribe
        public void on(MarkerEventD e) {
            posted.add(e);
        }

        @Subscribe
        public void on(MemberAccountEvent e) {
            posted.add(e);
        }
    }

    @Test
    public void withdrawDetailBridgeTellsTheAccountAndCloses() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The finally block unregisters the subscriber even if the bridge throws, so it does not
        // stay on the default bus for later tests.
        try {
            new WithdrawDetailInterface(page).companyCancel();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // companyCancel is expected to post exactly two events and to finish the host screen.
        assertEquals(2, events.posted.size());
        assertTrue(page.isFinishing());
    }
}
