package com.telvavan.ugou.ui.withdraw;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.ActivityEnterprisewithdrawBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.wealth.WealthTestSupport;
import com.telvavan.ugou.ui.withdraw.activity.EnterpriseWithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** An enterprise withdrawal for member 10003 (enterprise payee approved): its account, and the checks before paying. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EnterpriseWithdrawTest {
    private StubServer server;
    private ActivityEnterprisewithdrawBinding b;

    @Before
    public void setUp() throws Exception {
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000003", "888888");
        EnterpriseWithdrawActivity page = Robolectric.buildActivity(EnterpriseWithdrawActivity.class).setup().get();
        b = DataBindingUtil.getBinding(page.getViewBinding().llContainer.getChildAt(0));
        assertTrue("company account", settle(() -> b.balanceText.getText().toString().contains("\n")));
        assertTrue("invoice couriers", server.lastRequest("i/order/loadShipInfo") != null);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void theInvoiceShipmentIsRequired() {
        b.inputMoney.setText("500");
        b.commit.performClick();
        assertEquals("请先选择寄送发票快递的公司", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAmountOver10000IsRefused() throws Exception {
        b.inputMoney.setText("20000");
        assertTrue(settle(() -> ShadowAlertDialog.getLatestDialog() != null && "".equals(b.inputMoney.getText().toString())));
    }
}
