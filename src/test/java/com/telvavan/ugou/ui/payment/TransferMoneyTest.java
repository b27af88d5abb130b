/*
 * Tests transferring U-coins from the signed-in member to another member looked up by phone
 * number. Each test starts a fresh server, signs in and waits for the account to load. The next
 * helper drives the first screen and returns the confirm screen's start intent. The success test
 * replays that intent, enters an amount and the pay password, then reads both balances from the
 * server's stored rows rather than from the UI.
 */
package com.telvavan.ugou.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityTransferMoneyBinding;
import com.telvavan.ugou.databinding.ActivityTransferMoneyConfirmBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.payment.activity.TransferMoneyActivity;
import com.telvavan.ugou.ui.payment.activity.TransferMoneyConfirmActivity;
import com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView;
import com.telvavan.ugou.ui.wealth.account.AccountLoader;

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

/** Transferring U-coins from member 10001 to another member by phone number, after the pay password. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TransferMoneyTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final.
        final boolean[] loaded = new boolean[1];
        new AccountLoader().load(data -> loaded[0] = true);
        // Screens are only built after this wait, so they start with the member's account already
        // fetched.
        assertTrue("account loaded", OrderTestSupport.await(() -> loaded[0]));
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Reads the balance straight from the server's accounts row for that mebid, so the check does
     * not depend on what any screen shows.
     */
    private double ub(int mebid) {
        return OrderTestSupport.row(server, "accounts", "mebid", mebid).get("ub").getAsDouble();
    }

    /**
     * Returns the intent that starts TransferMoneyConfirmActivity, or null when the phone is
     * refused, as the unknown-phone test expects.
     */
    private Intent next(String phone) throws Exception {
        TransferMoneyActivity activity = Robolectric.buildActivity(TransferMoneyActivity.class).setup().get();
        ActivityTransferMoneyBinding b = ReflectionHelpers.getField(activity, "binding");
        b.phoneInput.setText(phone);
        // The button is found by its visible label in the window's view tree, not by an id.
        OrderTestSupport.find(activity.getWindow().getDecorView(), "下一步").performClick();
        return OrderTestSupport.started(TransferMoneyConfirmActivity.class);
    }

    @Test
    public void transferMovesUCoinsToTheMemberOfThatPhone() throws Exception {
        // The third seeded member's phone, so the confirm screen is expected to open.
        Intent confirm = next("13800000003");
        assertNotNull(confirm);
        TransferMoneyConfirmActivity activity = Robolectric.buildActivity(TransferMoneyConfirmActivity.class, confirm).setup().get();
        ActivityTransferMoneyConfirmBinding b = ReflectionHelpers.getField(activity, "binding");
        b.moneyInput.setText("50");
        OrderTestSupport.find(activity.getWindow().getDecorView(), "确认转账").performClick();
        // The pay password dialog appears asynchronously, so the test polls for it before typing.
        assertTrue("password dialog", OrderTestSupport.await(() -> ShadowDialog.getLatestDialog() != null));
        ((GridPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.input_pwd_et)).setText("123456");
        // The transfer request completes asynchronously; the payer drops by the 50 typed, to 450,
        // and only after that is the payee checked.
        assertTrue(OrderTestSupport.await(() -> ub(10001) == 450.0));
        // The payee rises by the same 50, to 850.
        assertEquals(850.0, ub(10003), 0.001);
    }

    @Test
    public void unknownPhoneIsRefused() throws Exception {
        // No member has this phone, so no confirm screen starts and the refusal shows as a toast.
        assertEquals(null, next("13900000009"));
        assertEquals("账户不存在或未绑定手机号", ShadowToast.getTextOfLatestToast());
    }
}
