package com.telvavan.ugou.ui.shoppingCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityInvoiceInfoBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.shoppingCart.activity.InvoiceInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The invoice of an order being confirmed: a plain invoice with a company title. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InvoiceInfoTest {
    private StubServer server;
    private InvoiceInfoActivity activity;
    private ActivityInvoiceInfoBinding b;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceInfoActivity.class).putExtra("mivcid", 0);
        activity = Robolectric.buildActivity(InvoiceInfoActivity.class, intent).setup().get();
        b = ReflectionHelpers.getField(activity, "binding");
        activity.findViewById(R.id.activity_invoiceinfo_need_1).performClick();
        activity.findViewById(R.id.activity_invoiceinfo_invoiceheader_container_2).performClick();
        b.companyFieldD.setText("深圳小雨科技有限公司");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void companyTitleIsSavedAndReturnedToTheOrder() throws Exception {
        b.companyFieldE.setText("91440300MA5F000001");
        b.submitButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.com).performClick();
        assertTrue(OrderTestSupport.await(() -> activity.isFinishing()));
        JsonObject saved = server.store().list("order", "invoices").get(server.store().list("order", "invoices").size() - 1).getAsJsonObject();
        assertEquals("深圳小雨科技有限公司", saved.get("title").getAsString());
        assertEquals("91440300MA5F000001", saved.get("taxNumber").getAsString());
        assertEquals(2, saved.get("titleType").getAsInt());
    }

    @Test
    public void companyTitleNeedsTheTaxNumber() {
        b.submitButton.performClick();
        assertEquals("请先填写纳税人识别码信息", ShadowToast.getTextOfLatestToast());
    }
}
