/*
 * Checks the card details screen two ways: opened from the first row of the payment accounts list
 * through the intent LoginTest.started gives, and opened directly with an mbid extra. setUp stores
 * the token rt-seed-10001 instead of signing in. cardBound scans the server store's wealth
 * bankCards list under the store's lock, so a test can see that opening the page left the card
 * stored and that the unbind button removed it. The second test asks for card 502 and expects an
 * empty account field with that card still stored.
 */
package com.telvavan.ugou.ui.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityBankCardDetailsBinding;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.aas.LoginTest;
import com.telvavan.ugou.ui.my.PaymentAccountsTest;
import com.telvavan.ugou.ui.wealth.WealthTestSupport;
import com.telvavan.ugou.ui.withdraw.activity.BankCardDetailsActivity;
import com.telvavan.ugou.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A bank card's details, as the payment accounts page opens them from the card's row: the page shows the
 * card and leaves it bound; its button unbinds it on the server stand-in and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BankCardDetailsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        // Stores the token under the key token before any screen is built, with no sign-in
        // request.
        PreferenceUtil.putStringOrRemove(UgouApplication.getContext(), "token", "rt-seed-10001");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Builds the screen with only the mbid extra, without going through the accounts page.
     */
    private static BankCardDetailsActivity open(int mbid) {
        Intent intent = new Intent(UgouApplication.getContext(), BankCardDetailsActivity.class).putExtra("mbid", mbid);
        return Robolectric.buildActivity(BankCardDetailsActivity.class, intent).setup().get();
    }

    private static ActivityBankCardDetailsBinding binding(BankCardDetailsActivity activity) {
        // The content sits inside llContainer, so the binding is read from that container's first
        // child.
        return DataBindingUtil.getBinding(activity.getViewBinding().llContainer.getChildAt(0));
    }

    private boolean cardBound(int mbid) {
        synchronized (server.store()) {
            for (com.google.gson.JsonElement e : server.store().list("wealth", "bankCards")) {
                // Matches on mbid alone, so it finds the card whichever member it belongs to.
                if (e.getAsJsonObject().get("mbid").getAsInt() == mbid) return true;
            }
        }
        return false;
    }

    @Test
    public void showsTheCardAndUnbindsItOnRequest() throws Exception {
        // Tapping row 0 of the accounts page's rvList records the details screen's start, whose
        // intent the next line reads back.
        RecyclerView cards = PaymentAccountsTest.view(PaymentAccountsTest.open(null), "rvList");
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        final BankCardDetailsActivity activity = Robolectric.buildActivity(BankCardDetailsActivity.class, LoginTest.started(BankCardDetailsActivity.class)).setup().get();
        final ActivityBankCardDetailsBinding b = binding(activity);
        // Waits for the account number, since the screen fills it only after its request is
        // answered.
        assertTrue("card shown", CoreTestSupport.await(() -> "6222021001112223334".equals(b.tvAccountNumber.getText().toString())));
        assertEquals("林小雨", b.tvAccountName.getText().toString());
        // The bank name is the TextView at index 2 of llRoot.
        assertEquals("中国工商银行", ((android.widget.TextView) b.llRoot.getChildAt(2)).getText().toString());
        // Checked right after the card shows: it must still be stored, and no delMemberBank
        // request may have been made yet.
        assertTrue("opening the page leaves the card bound", cardBound(501));
        assertNull(server.lastRequest("i/cash/delMemberBank"));

        // The view at index 5 of llRoot is the unbind button.
        b.llRoot.getChildAt(5).performClick();
        // Passes only when card 501 is gone from the store and the screen is finishing.
        assertTrue("unbound", CoreTestSupport.await(() -> !cardBound(501) && activity.isFinishing()));
        assertNotNull(server.lastRequest("i/cash/delMemberBank"));
    }

    @Test
    public void aCardOfAnotherMemberIsNotShown() throws Exception {
        final BankCardDetailsActivity activity = open(502);
        // Waits only until the request is recorded; idle then runs whatever the answer posted to
        // the main looper before the field is read.
        assertTrue(CoreTestSupport.await(() -> server.lastRequest("i/cash/getBankInfoById") != null));
        shadowOf(Looper.getMainLooper()).idle();
        // An empty account number shows that the card was not displayed.
        assertEquals("", binding(activity).tvAccountNumber.getText().toString());
        assertTrue("the other member's card stays", cardBound(502));
    }
}
