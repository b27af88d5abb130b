/*
 * Covers the brand zone list page, BrandZone1Activity, and the brand H5 page, BrandZoneActivity,
 * against the stub server. setUp removes the stored token so each test starts as a visitor. It
 * also clears ShareAction.requests, the static list the share checks read. Cards are created and
 * bound straight through the adapter instead of RecyclerView layout. For a signed-in member, brand
 * 1 shows two goods, a card opens goods details and sharing carries the brand. For a visitor,
 * brand 3's only goods is sold out and sharing leads to sign-in.
 */
package com.telvavan.ugou.ui.brandZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.Request;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.home.HomeTests;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The brand zone a home item of type 5 opens ("braid"): description, the brand's goods, share, a tap to the goods. */
@RunWith(RobolectricTestRunner.class)
public class BrandZoneTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        // a visitor: the preferences (and the token in them) outlive a test
        com.telvavan.ugou.utils.PreferenceUtil.putStringOrRemove(org.robolectric.RuntimeEnvironment.getApplication(), "token", null);
        // Cleared so that index 0 later holds this test's own share.
        ShareAction.requests.clear();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }


    private BrandZone1Activity open(int braid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandZone1Activity.class).putExtra("braid", braid);
        return Robolectric.buildActivity(BrandZone1Activity.class, intent).setup().get();
    }

    /** The goods card of the list for the position of the adapter, laid out as the list shows it. */
    private static View card(BrandZone1Activity zone, int position) {
        // Creates a holder of view type 0 with the list as parent, then binds it outside the list.
        // The position must be below the adapter's item count.
        RecyclerView.ViewHolder holder = zone.adapter.onCreateViewHolder((RecyclerView) zone.findViewById(R.id.recycler_view), 0);
        zone.adapter.onBindViewHolder((BrandGoodsAdapter.BrandGoodsHolder) holder, position);
        return holder.itemView;
    }

    @Test
    public void brandShowsItsGoodsAndOpensOne() throws Exception {
        CoreTestSupport.signIn("13800000001", "123456");
        final BrandZone1Activity zone = open(1);
        // The first test signs in and then waits for brand 1's two goods.
        assertTrue("goods load", HomeTests.await(() -> zone.adapter.getItemCount() == 2));
        assertEquals("山里的坚果", ((TextView) zone.findViewById(R.id.tv_brand_content)).getText().toString());
        // The list was requested for brand 1, starting at page 1.
        Request list = server.lastRequest("i/goodsBrand/getBrandGoodsList");
        assertEquals("1", list.param("braid"));
        assertEquals("1", list.param("pageNumber"));

        final View card = card(zone, 0);
        // The card's click listener may be set after binding, so the test waits for it.
        assertTrue("card ready", HomeTests.await(() -> card.hasOnClickListeners()));
        card.performClick();
        // getNextStartedActivity consumes the intent, so each started page is read once.
        Intent goods = shadowOf(zone).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(101, goods.getIntExtra("goods_id", 0));

        // The title bar's right button starts a share with the brand name as title and its
        // description as text.
        zone.getViewBinding().baseTitle.findViewById(R.id.tv_base_title_right).performClick();
        ShareAction share = ShareAction.requests.get(0);
        assertEquals("山果记", share.title);
        assertEquals("山里的坚果", share.text);
        // A share by a signed-in member carries the fromMebid parameter in its link.
        assertTrue(share.targetUrl.contains("fromMebid="));
    }

    /** The brand's H5 page, with its bridge, loads no http resource into an https page. */
    @Test
    public void brandPageAllowsNoMixedContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandZoneActivity.class).putExtra("brandId", 1).putExtra("title", "山果记");
        BrandZoneActivity page = Robolectric.buildActivity(BrandZoneActivity.class, intent).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.home_wv);
        // contains is used because the host prefix is not fixed; uid=1 comes from the brandId
        // extra.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("wx_ugo/page/brand/brandone.html?uid=1"));
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    /** A sold-out goods (stock 0) opens nothing; a visitor's share asks for sign-in. */
    @Test
    public void soldOutGoodsStayAndVisitorsSignInToShare() throws Exception {
        final BrandZone1Activity zone = open(3);
        // Brand 3 holds one goods, with stock 0.
        assertTrue("goods load", HomeTests.await(() -> zone.adapter.getItemCount() == 1));
        final View card = card(zone, 0);
        assertTrue("card ready", HomeTests.await(() -> card.hasOnClickListeners()));
        card.performClick();
        // A sold-out card starts nothing.
        assertNull(shadowOf(zone).getNextStartedActivity());
        zone.getViewBinding().baseTitle.findViewById(R.id.tv_base_title_right).performClick();
        // A visitor's share opens the login page instead, and nothing is recorded.
        assertEquals("com.telvavan.ugou.ui.aas.activity.LoginActivity", shadowOf(zone).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShareAction.requests.isEmpty());
    }
}
