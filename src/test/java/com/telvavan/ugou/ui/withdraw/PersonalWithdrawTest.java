/*
 * Drives the personal withdrawal screen under Robolectric against a StubServer while signed in as
 * a member. setUp resets the wealth helpers, starts the server, signs in, stores the withdraw flag
 * read from the server's cash-type call, and only then builds the page. The card test picks an
 * account through the payment-accounts screen and feeds its result back. It then tries an amount
 * below the minimum, waits for the tax preview of a valid amount, and pays with a wrong and then
 * the right password. records() counts the stored cash records to check that exactly one
 * application is saved.
 */
package com.telvavan.ugou.ui.withdraw;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView;
import com.telvavan.ugou.ui.wealth.WealthTestSupport;
import com.telvavan.ugou.ui.withdraw.activity.PersonalWithdrawActivity;
import com.telvavan.ugou.ui.order.OrderTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A personal withdrawal, as the commission tab opens it once the qualification is approved. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PersonalWithdrawTest {
    /**
     * Started fresh for each test and shut down in tearDown.
     */
    private StubServer server;
    /**
     * Built once in setUp, after the preferences are written.
     */
    private PersonalWithdrawActivity page;

    @Before
    public void setUp() throws Exception {
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        // Sign-in must come before the cash-type call below, which runs as the signed-in member.
        CoreTestSupport.signIn("13800000001", "123456");
        // The "me" tab keeps the server's withdraw flag, which shows the account list (AccountViewModel.onWithdrawTypeLoaded).
        com.telvavan.ugou.utils.PreferenceUtil.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "withdrawFlag",
                com.telvavan.ugou.retrofit.ApiClient.create(com.telvavan.ugou.retrofit.api.CashApi.class).loadCashType().toBlocking().first().getData().isFlag());
        // The flag is written before the page is built, so anything the page reads while it is
        // created already sees it. setup() runs create, start and resume.
        page = Robolectric.buildActivity(PersonalWithdrawActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Counts the stored cash records whose mebid is 10001, giving 0 on an empty list. A new
     * application adds one.
     */
    private int records() {
        int n = 0;
        // Holds the store's monitor while walking the list, the same lock the other store readers
        // in these tests take.
        synchronized (server.store()) {
            for (JsonElement e : server.store().list("wealth", "cashRecords")) n += e.getAsJsonObject().get("mebid").getAsInt() == 10001 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void withdrawsToABankCard() throws Exception {
        // Opens the account picker. next() returns the intent that click started, so it can be run
        // as its own activity.
        page.findViewById(R.id.select_account).performClick();
        Intent pick = WealthTestSupport.next(page);
        com.telvavan.ugou.ui.my.activity.MyPaymentAccountActivity accounts = com.telvavan.ugou.ui.my.PaymentAccountsTest.open(pick);
        ((android.support.v7.widget.RecyclerView) com.telvavan.ugou.ui.my.PaymentAccountsTest.view(accounts, "rvList")).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Hands the picker's result code and intent back to the page as its activity result,
        // standing in for the system's return.
        shadowOf(page).receiveResult(pick, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        // settle polls until the chosen card's bank name shows, because the page fills it after
        // the result.
        assertTrue("card", settle(() -> ((TextView) page.findViewById(R.id.bank_name)).getText().toString().equals("中国工商银行")));
        ((EditText) page.findViewById(R.id.input_money)).setText("50");
        // With 50 entered, confirming must refuse at once. The toast is checked without settle, so
        // it has to be shown during the click itself.
        OrderTestSupport.find(page.getWindow().getDecorView(), "确认提现").performClick();
        assertTrue("under 100, committed before the delayed check", ShadowToast.showedToast("单次提现,最低金额100元,最高金额10000元."));
        ((EditText) page.findViewById(R.id.input_money)).setText("500");
        // Waits for the tax request and for the arrival field to drop its "calculating"
        // placeholder. This proves the preview for 500 came back before paying.
        assertTrue("tax preview", settle(() -> server.lastRequest("i/cash/calculationOfTax") != null
                && !((TextView) page.findViewById(R.id.daozhang)).getText().toString().contains("计算")));
        // Taken after the preview and before any payment, so the final check proves exactly one
        // new record.
        int before = records();
        pay("000000");
        assertTrue("wrong password", settle(() -> ShadowToast.showedToast("输入的支付密码错误!")));
        pay("123456");
        assertTrue("applied", settle(() -> records() == before + 1));
        // Across the whole test only one save request may reach the server, so the wrong password
        // must have been stopped before saving.
        assertEquals("the wrong password applied nothing", 1, server.requests().stream().filter(r -> r.path.equals("i/cash/saveCashByMember")).count());
    }

    /**
     * Presses confirm, waits for the password dialog, and fills its grid. The callers' checks rely
     * on the page submitting once the grid holds the six digits.
     */
    private void pay(String password) throws Exception {
        OrderTestSupport.find(page.getWindow().getDecorView(), "确认提现").performClick();
        assertTrue("pay password asked", settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        WealthTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridPasswordView.class).setText(password);
    }

    @Test
    public void anAmountUnder100IsRefused() throws Exception {
        ((EditText) page.findViewById(R.id.input_money)).setText("50");
        // Only setting the text, with no click, must raise the alert. The amount is checked as it
        // is typed.
        assertTrue(settle(() -> ShadowAlertDialog.getLatestDialog() != null));
        // The refused amount is cleared from the field.
        assertEquals("", ((EditText) page.findViewById(R.id.input_money)).getText().toString());
        // No tax preview is requested for a refused amount.
        assertEquals(null, server.lastRequest("i/cash/calculationOfTax"));
    }
}
