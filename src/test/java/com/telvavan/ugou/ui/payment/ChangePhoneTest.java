/*
 * Exercises the phone-change form of the authentication screen, opened directly with the extras
 * for a phone replacement from account management. setUp builds that screen for each test and
 * keeps its private phone binding. The tests type a number and ask for a code; when the stub has
 * stored a code for the new number, they type it back and verify. Success is read both from the
 * started success screen and from the member row on the server.
 */
package com.telvavan.ugou.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.PhoneNumberBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.payment.activity.AuthenticationActivity;
import com.telvavan.ugou.ui.payment.activity.BindingPhoneNumSuccActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Changing the bound phone of member 10001 with an SMS code sent to the new number. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ChangePhoneTest {
    private StubServer server;
    private PhoneNumberBinding b;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        // The extras select the screen's phone-replacement case and pass the member's current
        // mobile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)
                .putExtra("failType", -1).putExtra("isAccountManagementReplacePhone", 1).putExtra("mobile", "13800000001");
        b = ReflectionHelpers.getField(Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get(), "phoneBinding");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void newPhoneIsBoundWithItsCode() throws Exception {
        b.phoneEdit.setText("13900000009");
        b.resendButton.performClick();
        // The stub keeps each issued code by phone number, so the test reads the real code instead
        // of guessing one.
        assertTrue("code sent", OrderTestSupport.await(() -> server.store().smsCodes.get("13900000009") != null));
        b.verificationCodeEdit.setText(server.store().smsCodes.get("13900000009"));
        b.verifyButton.performClick();
        Intent done = OrderTestSupport.started(BindingPhoneNumSuccActivity.class);
        assertNotNull(done);
        // The first row of the core members list must now hold the new number.
        assertEquals("13900000009", server.store().list("core", "members").get(0).getAsJsonObject().get("mobile").getAsString());
    }

    @Test
    public void aMalformedPhoneGetsNoCode() {
        // Seven digits: the form refuses before sending anything, so the toast is checked at once
        // without a wait.
        b.phoneEdit.setText("1390000");
        b.resendButton.performClick();
        assertEquals("输入手机号码不正确", ShadowToast.getTextOfLatestToast());
    }
}
