/*
 * Tests the invoice screen opened from an order confirmation for two of goods 1021. setUp scrolls
 * to the confirmation's footer row, taps its invoice text, replays the started intent as
 * InvoiceInfoActivity, and chooses a company title with a company name. The first test adds the
 * tax number, submits, and follows the saved invoice back into the order confirm request. The
 * second submits without the tax number and expects a refusal toast.
 */
package com.telvavan.ugou.ui.shoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityInvoiceInfoBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.goodsDetail.OrderActivity1;
import com.telvavan.ugou.ui.order.activity.PayActivity;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.shoppingCart.activity.InvoiceInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The invoice of an order being confirmed (2 x goods 1021): a plain invoice with a company title. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InvoiceInfoTest {
    private StubServer server;
    private OrderActivity1 order;
    private InvoiceInfoActivity activity;
    private ActivityInvoiceInfoBinding b;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        // the confirmation's invoice row, laid out at the end of its goods list, opens the invoice screen
        order = Robolectric.buildActivity(OrderActivity1.class, new Intent().putExtra("godmoids", (CharSequence) "1021-2")).setup().visible().get();
        RecyclerView list = order.binding.goodsContent;
        // the confirmation's rows, beside the header and footer that the list always has
        assertTrue("confirmation", OrderTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 2));
        // The footer is the last adapter position, the row that holds the invoice entry.
        int footer = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(footer);
        // Scrolling lays the row out asynchronously, so the test waits until a view holder is
        // bound at that position.
        assertTrue("invoice row", OrderTestSupport.await(() -> list.findViewHolderForAdapterPosition(footer) != null));
        OrderTestSupport.find(list.findViewHolderForAdapterPosition(footer).itemView, "发票").performClick();
        Intent invoice = OrderTestSupport.started(InvoiceInfoActivity.class);
        assertNotNull("invoice screen started", invoice);
        // The captured intent is replayed so the screen receives the extras the confirmation put
        // in it.
        activity = Robolectric.buildActivity(InvoiceInfoActivity.class, invoice).setup().get();
        b = ReflectionHelpers.getField(activity, "binding");
        // Both taps select the invoice options by id; the saved titleType 2 checked below comes
        // from this choice of title.
        activity.findViewById(R.id.activity_invoiceinfo_need_1).performClick();
        activity.findViewById(R.id.activity_invoiceinfo_invoiceheader_container_2).performClick();
        b.companyFieldD.setText("深圳小雨科技有限公司");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void companyTitleIsSavedAndTheOrderIsPlacedWithIt() throws Exception {
        b.companyFieldE.setText("91440300MA5F000001");
        b.submitButton.performClick();
        // Submitting opens a confirmation dialog, and the invoice is saved only after its button
        // is pressed.
        OrderTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(OrderTestSupport.await(() -> activity.isFinishing()));
        // The most recently added invoice is the one this submission stored.
        JsonObject saved = server.store().list("order", "invoices").get(server.store().list("order", "invoices").size() - 1).getAsJsonObject();
        assertEquals("深圳小雨科技有限公司", saved.get("title").getAsString());
        assertEquals("91440300MA5F000001", saved.get("taxNumber").getAsString());
        assertEquals(2, saved.get("titleType").getAsInt());
        // the confirmation reloads with the chosen invoice; the member buys once its loading layer is gone
        com.telvavan.ugou.viewModel.base.LoadingViewModel confirmation = ReflectionHelpers.getField(order, "pinTuanViewModel");
        // The confirmation reloads after the invoice screen closes; buying before its loading flag
        // clears could act on the old data.
        assertTrue("reloaded", OrderTestSupport.await(() -> !confirmation.showLoading.get()));
        order.binding.buyButton.performClick();
        assertNotNull("pay screen", OrderTestSupport.started(PayActivity.class));
        // The confirm request carries the mivcid of the invoice just saved.
        assertEquals(saved.get("mivcid").getAsString(), server.lastRequest("i/orderEx/confirm").param("mivcid"));
    }

    @Test
    public void companyTitleNeedsTheTaxNumber() {
        // With a company title but no tax number, the refusal toast is shown at once.
        b.submitButton.performClick();
        assertEquals("请先填写纳税人识别码信息", ShadowToast.getTextOfLatestToast());
    }
}
