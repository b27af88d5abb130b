/*
 * Reaches AddBankCardActivity the way the payment accounts page does: setUp opens that page, taps
 * its add-card row, and builds the activity from the intent LoginTest.started gives for that
 * class. The binding comes from the first child of the container view, and cards counts member
 * 10001's entries in the server store's wealth bankCards list while holding the store's lock. One
 * test fills in bank, region, account and branch and expects one more stored card and a finishing
 * screen. The other presses submit with nothing entered and expects a toast and no save request.
 */
package com.telvavan.ugou.ui.withdraw;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.ActivityAddBankCardBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.wealth.WealthTestSupport;
import com.telvavan.ugou.ui.withdraw.activity.AddBankCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding a bank card, as the payment accounts page opens it: bank from the list, region from the picker. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AddBankCardTest {
    private StubServer server;
    private AddBankCardActivity page;
    /**
     * The binding of the inflated content; the tests set its fields and click its views directly.
     */
    private ActivityAddBankCardBinding b;

    @Before
    public void setUp() throws Exception {
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        // Tapping the add row records the start of AddBankCardActivity, which the next line reads
        // back as the screen's intent.
        com.telvavan.ugou.ui.order.OrderTestSupport.tapRow(com.telvavan.ugou.ui.my.PaymentAccountsTest.open(null).getWindow().getDecorView(), "添加银行卡");
        page = Robolectric.buildActivity(AddBankCardActivity.class, com.telvavan.ugou.ui.aas.LoginTest.started(AddBankCardActivity.class)).setup().get();
        // The content is inflated inside llContainer, so its binding is found on that container's
        // first child.
        b = DataBindingUtil.getBinding(page.getViewBinding().llContainer.getChildAt(0));
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private int cards() {
        int n = 0;
        // Locks the store while counting, so the loop does not read the list while any other code
        // holding the same lock changes it.
        synchronized (server.store()) {
            // Only entries whose mebid is 10001 count, so cards stored for other members do not
            // change before and after.
            for (JsonElement e : server.store().list("wealth", "bankCards")) n += e.getAsJsonObject().get("mebid").getAsInt() == 10001 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void bindsACard() throws Exception {
        com.telvavan.ugou.ui.order.OrderTestSupport.tapRow(b.mRootLayout, "选择银行");
        assertTrue("bank list", settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        RecyclerView banks = WealthTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        // A RecyclerView creates its view holders only when measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        banks.measure(0, 0);
        banks.layout(0, 0, 480, 800);
        // Position 1 is the second bank, whose name 中国农业银行 the first field must then show.
        banks.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(settle(() -> "中国农业银行".equals(b.mFirstText.getText().toString())));
        com.telvavan.ugou.ui.order.OrderTestSupport.tapRow(b.mRootLayout, "所在省市");
        assertTrue("region picker", settle(() -> ShadowDialog.getLatestDialog().isShowing()));
        WealthTestSupport.confirmPicker();
        // Any non-empty region text passes, since the test keeps the picker's first choice.
        assertTrue(settle(() -> b.mSecondText.getText().length() > 0));
        b.mBankAccount.setText("6228480012345678");
        b.mBankBranch.setText("农业银行天河支行");
        // Counted just before submitting, so the check asks for exactly one added card.
        int before = cards();
        // The view at index 5 of the root layout is the submit control.
        b.mRootLayout.getChildAt(5).performClick();
        assertTrue("bound", settle(() -> cards() == before + 1 && page.isFinishing()));
    }

    @Test
    public void aCardNumberIsRequired() throws Exception {
        // With no account number entered, submitting gives the 请输入银行账户 toast and sends no
        // saveMemberBank request; both are checked at once, with no waiting.
        b.mRootLayout.getChildAt(5).performClick();
        assertEquals("请输入银行账户", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastRequest("i/cash/saveMemberBank"));
    }
}
