/*
 * Robolectric tests of the goods detail screen against a StubServer, with a signed-in member. The
 * helper open builds GoodsDetailActivity with a goods_id extra, binding reads its data binding by
 * field name, and loaded opens a goods and waits until the stock text is filled; the other tests
 * and PromotionDialogTest use loaded before tapping. Most tests tap a view found by its text, wait
 * with CoreTestSupport.await for the screen or the server's store to change, and then check the
 * result there or in the next started activity.
 */
package com.telvavan.ugou.ui.goodsDetail;

import android.view.View;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.GoodsTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityGoodsDetailBinding;
import com.telvavan.ugou.databinding.DialogGoodsPropertiesSelectBinding;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods detail: opened from a list with its picture, price and pages; favourite; specs; buy now; share; reminder; delivery. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    /**
     * A new server per test; tests change its store to set up data and read the store to check
     * what the screen wrote.
     */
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

    /**
     * Only builds and sets up the screen; the goods data arrives later, so callers wait before
     * reading views.
     */
    static GoodsDetailActivity open(int goodsId) {
        return Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("goods_id", goodsId)).setup().get();
    }

    /**
     * May return null until the screen has set its binding, which is why the waits test for null
     * before reading views.
     */
    static ActivityGoodsDetailBinding binding(GoodsDetailActivity detail) throws Exception {
        return GoodsTestSupport.field(detail, "binding");
    }

    @Test
    public void detailShowsTheGoodsAndKeepsTheFavourite() throws Exception {
        GoodsDetailActivity detail = open(102);
        assertTrue("detail loads", CoreTestSupport.await(() -> binding(detail) != null
                && "桃酥饼干礼盒".equals(binding(detail).headingBinding.titleText.getText().toString())));
        assertEquals("300", binding(detail).headingBinding.stockText.getText().toString());
        // The 收藏 label sits inside the clickable container, so the click goes to the label's
        // parent.
        android.view.View favourite = (android.view.View) OrderTestSupport.find(binding(detail).getRoot(), "收藏").getParent();
        favourite.performClick();
        // The array is fetched once and polled below, so the checks rely on the store changing
        // this same JsonArray rather than replacing it.
        JsonArray favourites = server.store().list("goods", "favorites");
        assertTrue("stored", CoreTestSupport.await(() -> favourites.size() == 1 && binding(detail).leftLabel.isSelected()));
        // A second tap on the same view toggles the favourite off, emptying the list and clearing
        // the label's selected state.
        favourite.performClick();
        assertTrue("removed", CoreTestSupport.await(() -> favourites.size() == 0 && !binding(detail).leftLabel.isSelected()));
    }

    /** A page as the detail's web view gets it from the stand-in. */
    private static String page(String url) throws Exception {
        // Fetches the URL directly, checks that the content type is HTML and reads the whole body;
        // the \\A delimiter matches only the start of the input, so next() returns everything.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertTrue(c.getContentType().startsWith("text/html"));
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void goodsTappedInAListShowsItsPicturePriceAndPages() throws Exception {
        com.telvavan.ugou.ui.classify.activity.GoodsListActivity list = Robolectric.buildActivity(
                com.telvavan.ugou.ui.classify.activity.GoodsListActivity.class, new Intent().putExtra("keyWord", "保温杯")).setup().get();
        com.telvavan.ugou.viewModel.GoodsListViewModel listModel = GoodsTestSupport.field(list, "viewModel");
        android.support.v7.widget.RecyclerView rows = list.binding.recyclerView;
        // Measure and layout are repeated on every poll because no window lays the list out here,
        // and a row needs a view holder before it can be tapped.
        assertTrue("listed", CoreTestSupport.await(() -> listModel.detailsAdapter.getItemCount() == 1));
        assertTrue("laid out", CoreTestSupport.await(() -> {
            rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            // the row takes taps once its picture has loaded (or failed)
            return rows.findViewHolderForAdapterPosition(1) != null && rows.findViewHolderForAdapterPosition(1).itemView.hasOnClickListeners();
        }));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Robolectric does not start the next activity itself, so the intent that the tap started
        // is taken and the detail screen is built from it by hand.
        Intent next = com.telvavan.ugou.ui.order.OrderTestSupport.started(GoodsDetailActivity.class);
        // Unlike open, this also calls visible(), which attaches the screen's window.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().visible().get();
        // the detail loads once the cover picture has loaded from the stand-in
        assertTrue("detail loads", CoreTestSupport.await(() -> "69".equals(binding(detail).headingBinding.priceText.getText().toString())));
        assertEquals("保温杯 500ml", binding(detail).headingBinding.titleText.getText().toString());
        android.webkit.WebView web = binding(detail).contentBinding.webView;
        // The web view's last loaded URL is fetched again over HTTP so the page body can be
        // checked.
        assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains("316不锈钢内胆"));
        // MIXED_CONTENT_NEVER_ALLOW means a secure page may not load insecure resources.
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // Selecting the second tab loads another page into the same web view, so the last loaded
        // URL now gives that page.
        binding(detail).contentBinding.tabLayout.getTabAt(1).select();
        assertTrue(page(shadowOf(web).getLastLoadedUrl()).contains("白色 / 黑色"));
    }

    /**
     * A non-empty stock text is the sign used here that the detail data has been bound; tests that
     * tap controls which need that data call this first.
     */
    static GoodsDetailActivity loaded(int goodsId) throws Exception {
        GoodsDetailActivity detail = open(goodsId);
        assertTrue("detail loads", CoreTestSupport.await(() -> binding(detail) != null
                && binding(detail).headingBinding.stockText.getText().length() > 0));
        return detail;
    }

    @Test
    public void specDialogAddsToTheCart() throws Exception {
        // Goods 201 is priced 12, and its spec dialog offers model 2011.
        GoodsDetailActivity detail = loaded(201);
        assertEquals("12", binding(detail).headingBinding.priceText.getText().toString());
        OrderTestSupport.tapRow(binding(detail).serviceBinding.getRoot(), "选择规格");
        // The spec dialog's binding exists only after the row tap, so it is read from the
        // propertiesBinding field after that tap.
        OrderTestSupport.find(((DialogGoodsPropertiesSelectBinding) GoodsTestSupport.field(detail, "propertiesBinding")).getRoot(), "加入购物车").performClick();
        JsonArray cart = server.store().list("order", "cart");
        // The cart is matched as JSON text, so the key must be serialized exactly as
        // "godmoid":2011.
        assertTrue("in the cart", CoreTestSupport.await(() -> cart.toString().contains("\"godmoid\":2011")));
    }

    @Test
    public void specDialogWithAnEmptyAmountAddsNothing() throws Exception {
        GoodsDetailActivity detail = loaded(201);
        OrderTestSupport.tapRow(binding(detail).serviceBinding.getRoot(), "选择规格");
        DialogGoodsPropertiesSelectBinding dialog = GoodsTestSupport.field(detail, "propertiesBinding");
        // Clearing the amount must stop the add: a toast asks for a correct quantity and no cart
        // line for model 2011 appears.
        dialog.amountView.amountEdit.setText("");
        OrderTestSupport.find(dialog.getRoot(), "加入购物车").performClick();
        assertEquals("请输入正确的购买数量", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!server.store().list("order", "cart").toString().contains("\"godmoid\":2011"));
    }

    @Test
    public void singleModelWithTwoSpecsShowsBothValues() throws Exception {
        // Before the screen opens, stored goods 102 gets a second spec with one value, and its
        // first model gets the matching key, so that model now names two values.
        for (com.google.gson.JsonElement e : server.store().list("goods", "goods")) {
            com.google.gson.JsonObject goods = e.getAsJsonObject();
            if (goods.get("godsid").getAsInt() != 102) continue;
            goods.getAsJsonArray("specs").add(new com.google.gson.JsonParser().parse(
                    "{\"godproid\":5,\"name\":\"包装\",\"values\":[{\"godproveid\":51,\"value\":\"礼盒\"}]}"));
            goods.getAsJsonArray("models").get(0).getAsJsonObject().getAsJsonArray("keys").add(
                    new com.google.gson.JsonParser().parse("{\"godproid\":5,\"godproveid\":51}"));
        }
        GoodsDetailActivity detail = loaded(102);
        // The spec text lists the model's values after 已选:, separated by a comma: 500g and then
        // the added 礼盒.
        assertEquals("已选:500g,礼盒", binding(detail).serviceBinding.specText.getText().toString());
    }

    @Test
    public void buyNowOpensTheOrderConfirmation() throws Exception {
        GoodsDetailActivity detail = loaded(102);
        binding(detail).buyNow.performClick();
        // A one-element array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue("order confirmation", CoreTestSupport.await(() ->
                (next[0] = shadowOf(detail.getApplication()).getNextStartedActivity()) != null));
        assertEquals(OrderActivity1.class.getName(), next[0].getComponent().getClassName());
        // godmoids joins model id and amount with a dash: model 1021 and one piece. The confirm
        // screen in OrderConfirmTest reads the same format.
        assertEquals("1021-1", next[0].getStringExtra("godmoids"));
    }

    @Test
    public void signedOutFavouriteAsksForSignIn() throws Exception {
        // Removing the token signs the member out before the screen opens, so the favourite tap
        // must route to LoginActivity and store nothing.
        com.telvavan.ugou.utils.PreferenceUtil.putStringOrRemove(detail0(), "token", null);
        GoodsDetailActivity detail = loaded(102);
        binding(detail).leftContainer.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.store().list("goods", "favorites").size());
    }

    /**
     * The application instance, used as the Context for the preferences.
     */
    private static android.content.Context detail0() {
        return com.telvavan.ugou.config.UgouApplication.getInstance();
    }

    @Test
    public void shopButtonOpensTheSuppliersGoods() throws Exception {
        GoodsDetailActivity detail = loaded(102);
        // The 进店 row starts the supplier's goods list with supplier id 1 as the gslid extra.
        OrderTestSupport.tapRow(binding(detail).brandBinding.getRoot(), "进店");
        Intent next = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("gslid", 0));
        // The shop screen is built by hand from the started intent, and the test waits for its
        // three goods.
        com.telvavan.ugou.ui.classify.activity.GoodsListActivity1 shop =
                Robolectric.buildActivity(com.telvavan.ugou.ui.classify.activity.GoodsListActivity1.class, next).setup().get();
        com.telvavan.ugou.viewModel.GoodsDetailsViewModel shopModel = GoodsTestSupport.field(shop, "viewModel");
        assertTrue("shop goods", CoreTestSupport.await(() -> shopModel.detailsAdapter.getItemCount() == 3));
    }

    @Test
    public void aShopSearchAfterALaterPageListsItsHitsFromTheFirstPage() throws Exception {
        com.telvavan.ugou.ui.classify.activity.GoodsListActivity1 shop = Robolectric.buildActivity(
                com.telvavan.ugou.ui.classify.activity.GoodsListActivity1.class, new Intent().putExtra("gslid", 1)).setup().get();
        com.telvavan.ugou.viewModel.GoodsDetailsViewModel shopModel = GoodsTestSupport.field(shop, "viewModel");
        assertTrue("shop goods", CoreTestSupport.await(() -> shopModel.detailsAdapter.getItemCount() == 3));
        // Loading page 2 first means the search that follows must begin again from page 1, so its
        // single hit replaces the three goods instead of being appended to them.
        shopModel.onLoadMore();
        assertTrue(CoreTestSupport.await(() -> "2".equals(server.lastRequest("i/goods/supplierGoodsSearch").param("pageNumber"))));
        com.telvavan.ugou.databinding.GoodsDetailsList1Binding bar = GoodsTestSupport.field(shop, "binding");
        bar.searchBaseTitle.setText("龙井");
        // The right button of the title bar submits the text typed into the search field.
        bar.tvBaseTitleRight1.performClick();
        assertTrue("the hits alone", CoreTestSupport.await(() -> shopModel.detailsAdapter.getItemCount() == 1));
    }

    @Test
    public void shareToWeChatSendsTheGoodsLinkAndTheQrShareShowsThePoster() throws Exception {
        GoodsDetailActivity detail = loaded(102);
        // ShareAction keeps its requests in a static list that outlives a test, so it is cleared
        // to count only this test's share.
        com.umeng.socialize.ShareAction.requests.clear();
        OrderTestSupport.find(binding(detail).headingBinding.getRoot(), "分享").performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        OrderTestSupport.tapRow(dialog.getWindow().getDecorView(), "微信");
        assertTrue("shared", CoreTestSupport.await(() -> com.umeng.socialize.ShareAction.requests.size() == 1));
        // The goods id is percent-encoded in the link: %3D is an encoded '=', so this is
        // godsid=102 inside a query value.
        assertTrue(com.umeng.socialize.ShareAction.requests.get(0).targetUrl.contains("godsid%3D102"));
        // the stand-in's share is cancelled: no share is counted
        assertTrue(server.store().part("goods").getAsJsonObject("shareCounts").get("102").getAsInt() == 12);
        // the QR share shows the goods' poster, loaded from the stand-in
        OrderTestSupport.find(binding(detail).headingBinding.getRoot(), "分享").performClick();
        // The 二维码 option of the reopened share dialog shows the poster in a new dialog, which is
        // why the latest dialog is read again.
        OrderTestSupport.tapRow(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二维码");
        // The poster counts as loaded once the image view holds a BitmapDrawable rather than a
        // placeholder or nothing.
        assertTrue("poster loaded", CoreTestSupport.await(() -> {
            android.widget.ImageView poster = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.iv_img);
            return poster != null && poster.getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
        }));
    }

    /** The poster saved from the QR share is the file the media scanner is told of, so the gallery lists it. */
    @Test
    public void savedPosterIsScannedIntoTheGallery() throws Exception {
        GoodsDetailActivity detail = loaded(102);
        OrderTestSupport.find(binding(detail).headingBinding.getRoot(), "分享").performClick();
        OrderTestSupport.tapRow(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二维码");
        assertTrue("poster loaded", CoreTestSupport.await(() -> {
            android.widget.ImageView poster = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.iv_img);
            return poster != null && poster.getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
        }));
        // Saving must broadcast a media scan, and the last broadcast sent is taken as that scan
        // request.
        OrderTestSupport.tapRow(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存图片");
        java.util.List<Intent> sent = shadowOf(detail.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // Both conditions matter: the path must name a .jpg, and that file must exist on disk.
        assertTrue(scan.getData().getPath().endsWith(".jpg") && new java.io.File(scan.getData().getPath()).isFile());
    }

    @Test
    public void reminderOfAnUpcomingFlashSaleIsKeptOnce() throws Exception {
        // Goods 103 carries the promotion that the next test removes. With it, the reminder is
        // accepted and the button is disabled so the reminder can't be set twice.
        GoodsDetailActivity detail = loaded(103);
        binding(detail).headingBinding.remindButton.performClick();
        assertTrue("reminder set", CoreTestSupport.await(() -> !binding(detail).headingBinding.remindButton.isEnabled()));
        // The alarms list must hold 103 exactly once.
        assertEquals("[103]", server.store().list("goods", "alarms").toString());
    }

    @Test
    public void reminderOfAGoodsWithoutFlashSaleIsRefused() throws Exception {
        GoodsDetailActivity detail = loaded(103);
        // The store is changed after the screen has loaded, so the screen still offers the
        // reminder while the server, asked on the tap, finds no promotion; this test takes the
        // entry at index 2 to be goods 103.
        server.store().list("goods", "goods").get(2).getAsJsonObject().remove("promotion");
        binding(detail).headingBinding.remindButton.performClick();
        assertTrue("refused", CoreTestSupport.await(() -> "该商品没有限时抢购".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(binding(detail).headingBinding.remindButton.isEnabled());
    }

    @Test
    public void deliveryAreaShowsFreightOrRefusal() throws Exception {
        // No stored address and a failed fix (earlier tests leave both): the screen asks for no freight
        // of its own that could answer after a choice below.
        com.telvavan.ugou.config.UgouApplication.addressCodeBean = null;
        // Sets the location that the screen's location request is given.
        com.baidu.location.LocationClient.setLocation(new com.baidu.location.BDLocation(0, 0, new com.baidu.location.Address("", null, null, null)));
        GoodsDetailActivity detail = open(102);
        assertTrue("detail loads", CoreTestSupport.await(() -> binding(detail) != null
                && GoodsTestSupport.field(detail, "goodsActionView") != null));
        binding(detail).serviceBinding.addressText.performClick();
        com.telvavan.ugou.ui.view.CityPicker picker = GoodsTestSupport.field(detail, "goodsActionView");
        assertTrue("picker shown", CoreTestSupport.await(() -> picker.pickerView != null && picker.pickerView.isShowing()));
        // The picker's select listener is taken from its field and called directly, as a choice on
        // the wheels would be.
        com.telvavan.ugou.ui.view.pickerview.OptionsPickerView.OnOptionsSelectListener choose = GoodsTestSupport.field(picker.pickerView, "onOptionsSelectListener");
        // Indices 0,0,0 pick the first province, city and district, which the server answers with
        // a freight of 10.00 and free delivery from 99.
        choose.onOptionsSelect(0, 0, 0);
        android.widget.TextView freight = binding(detail).serviceBinding.freightText;
        assertTrue("freight", CoreTestSupport.await(() -> "运费10.00元，满99元包邮".equals(freight.getText().toString())));
        assertEquals("广东省深圳市南山区", binding(detail).serviceBinding.addressText.getText().toString());
        // Indices 1,0,1 name an area the server does not deliver to, so the freight text shows the
        // refusal instead.
        choose.onOptionsSelect(1, 0, 1);
        assertTrue("not deliverable", CoreTestSupport.await(() -> "该地区不支持配送".equals(freight.getText().toString())));
    }
}
