/*
 * Tests the identity check that comes before setting a new pay password: the same name with a
 * matching or a differing ID card number.
 */
package com.telvavan.ugou.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.ActivityModifyPayPwdBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.payment.activity.SetPayPwdActivity;
import com.telvavan.ugou.ui.payment.activity.VerifyIdCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Verifying name and ID card before a new pay password. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VerifyIdCardTest {
    private StubServer server;
    private ActivityModifyPayPwdBinding b;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        // The verification screen's private binding is of type ActivityModifyPayPwdBinding; the
        // name is filled in here for both tests.
        b = ReflectionHelpers.getField(Robolectric.buildActivity(VerifyIdCardActivity.class).setup().get(), "binding");
        b.nameInput.setText("林小雨");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void matchingIdCardLeadsToSettingThePassword() throws Exception {
        b.idCardInput.setText("440305199001011234");
        b.confirmButton.performClick();
        // A match opens SetPayPwdActivity.
        assertNotNull(OrderTestSupport.started(SetPayPwdActivity.class));
    }

    @Test
    public void anotherIdCardIsRefused() throws Exception {
        // Only the last four digits differ from the matching number.
        b.idCardInput.setText("440305199001019999");
        b.confirmButton.performClick();
        // The refusal comes from the server's answer, so the toast is awaited rather than read at
        // once.
        assertTrue(OrderTestSupport.await(() -> "身份资料错误".equals(ShadowToast.getTextOfLatestToast())));
    }
}
