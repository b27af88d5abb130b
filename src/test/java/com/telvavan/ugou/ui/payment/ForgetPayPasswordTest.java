/*
 * Follows the forgotten-pay-password path. setUp opens the pay-password hub and calls its view
 * model's forget handler directly. It then checks that an AuthenticationActivity intent with
 * forgetPayPwd 1 was started, builds that screen and waits until the stub has issued a code to the
 * bound phone. Each test enters a code on the binding kept in auth. A right code leads to
 * SetPayPwdActivity, where the new password is typed twice and must reach the account row as a
 * SHA-256 hash; a wrong code gets an error toast.
 */
package com.telvavan.ugou.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.databinding.ActivityAuthenticationBinding;
import com.telvavan.ugou.databinding.ActivitySetPayPwdBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.payment.activity.AuthenticationActivity;
import com.telvavan.ugou.ui.payment.activity.PayPasswordActivity;
import com.telvavan.ugou.ui.payment.activity.SetPayPwdActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.viewModel.PayPasswordViewModel;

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

/** "Forgot the pay password" from the pay-password hub: SMS code to the bound phone, then a new password. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ForgetPayPasswordTest {
    private StubServer server;
    private ActivityAuthenticationBinding auth;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        PayPasswordActivity hub = Robolectric.buildActivity(PayPasswordActivity.class).setup().get();
        ((PayPasswordViewModel) ReflectionHelpers.getField(hub, "viewModel")).onForgetPwdClick(null);
        Intent intent = OrderTestSupport.started(AuthenticationActivity.class);
        assertEquals(1, intent.getIntExtra("forgetPayPwd", 0));
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        auth = ReflectionHelpers.getField(activity, "binding");
        // Building the screen is enough to send the code, so no button is tapped before the wait.
        assertTrue("code sent", OrderTestSupport.await(() -> server.store().smsCodes.get("13800000001") != null));
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void smsCodeLetsTheMemberSetANewPassword() throws Exception {
        auth.etVerificationCode.setText(server.store().smsCodes.get("13800000001"));
        auth.btnNextStep.performClick();
        Intent set = OrderTestSupport.started(SetPayPwdActivity.class);
        assertNotNull(set);
        ActivitySetPayPwdBinding b = ReflectionHelpers.getField(Robolectric.buildActivity(SetPayPwdActivity.class, set).setup().get(), "binding");
        // The password is typed and confirmed twice: the first confirm takes the entry and the
        // second takes its repeat.
        b.passwordView.setText("246810");
        b.confirmButton.performClick();
        b.passwordView.setText("246810");
        b.confirmButton.performClick();
        // The server keeps the SHA-256 of the password, so the expected value is hashed the same
        // way before the comparison.
        assertTrue(OrderTestSupport.await(() -> CommonUtils.sha256("246810").equals(
                OrderTestSupport.row(server, "accounts", "mebid", 10001).get("payPwd").getAsString())));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        // Picks a code that surely differs from the issued one: 000000, or 111111 when 000000 is
        // the issued code.
        auth.etVerificationCode.setText("000000".equals(server.store().smsCodes.get("13800000001")) ? "111111" : "000000");
        auth.btnNextStep.performClick();
        assertTrue(OrderTestSupport.await(() -> "验证码错误,请重试".equals(ShadowToast.getTextOfLatestToast())));
    }
}
