/*
 * Covers the set-pay-password screen in three entry modes on a stub server, with the first member
 * signed in. In the change path (account management, then the hub, then its change row), the old
 * password must be accepted before the confirm button shows. A first password for the second
 * member goes through an SMS code on the authentication screen. open builds the screen directly in
 * set mode, where two unequal entries or a missing SMS check are refused. enterTwice drives the
 * two-step entry through the 确定 button, stored reads the first member's hash, and the shared
 * activity field must be set before enterTwice runs.
 */
package com.telvavan.ugou.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityAuthenticationBinding;
import com.telvavan.ugou.databinding.ActivitySetPayPwdBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.my.activity.AccountManagementActivity;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.payment.activity.AuthenticationActivity;
import com.telvavan.ugou.ui.payment.activity.PayPasswordActivity;
import com.telvavan.ugou.ui.payment.activity.SetPayPwdActivity;
import com.telvavan.ugou.utils.CommonUtils;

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

/** Setting and changing the six-digit pay password of member 10001 (now 123456), and member 10002's first one. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PayPasswordTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Set by open or by the test itself; enterTwice looks up the 确定 button in this activity's
     * window.
     */
    private SetPayPwdActivity activity;

    private ActivitySetPayPwdBinding open() {
        // isChangePwd false opens the screen in set mode, so there is no old-password step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPayPwdActivity.class).putExtra("isChangePwd", false);
        activity = Robolectric.buildActivity(SetPayPwdActivity.class, intent).setup().get();
        return ReflectionHelpers.getField(activity, "binding");
    }

    /**
     * Both taps go to the button found by its text: the first confirm takes the new password and
     * the second takes its repeat.
     */
    private void enterTwice(ActivitySetPayPwdBinding b, String first, String second) {
        b.passwordView.setText(first);
        OrderTestSupport.find(activity.getWindow().getDecorView(), "确定").performClick();
        b.passwordView.setText(second);
        OrderTestSupport.find(activity.getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * The hash stored for member 10001, whose seeded password is 123456.
     */
    private String stored() {
        return OrderTestSupport.row(server, "accounts", "mebid", 10001).get("payPwd").getAsString();
    }

    @Test
    public void changingThePasswordChecksTheOldOneFirst() throws Exception {
        // Account management's pay-password row asks the server, then opens the hub, whose change row opens the screen.
        OrderTestSupport.tapRow(Robolectric.buildActivity(AccountManagementActivity.class).setup().get().getWindow().getDecorView(), "支付密码");
        // Built from the intent the pay-password row started once the server had answered.
        PayPasswordActivity hub = Robolectric.buildActivity(PayPasswordActivity.class, OrderTestSupport.started(PayPasswordActivity.class)).setup().get();
        ((View) ReflectionHelpers.getField(ReflectionHelpers.getField(hub, "binding"), "changeLayout")).performClick();
        Intent change = OrderTestSupport.started(SetPayPwdActivity.class);
        // For a member who already has a pay password, the row opens the screen in change mode.
        assertTrue(change.getBooleanExtra("isChangePwd", false));
        activity = Robolectric.buildActivity(SetPayPwdActivity.class, change).setup().get();
        ActivitySetPayPwdBinding b = ReflectionHelpers.getField(activity, "binding");
        b.passwordView.setText("123456");
        // The confirm button only becomes visible once the old password has been accepted.
        assertTrue("old password accepted", OrderTestSupport.await(() -> b.confirmButton.getVisibility() == View.VISIBLE));
        enterTwice(b, "654321", "654321");
        // The answer's callback shows the toast and closes the screen in one go: wait for the close, not the stored value.
        assertTrue(OrderTestSupport.await(() -> activity.isFinishing()));
        // After the close both results are in place: the hash of 654321 on the server and the 修改成功
        // toast.
        assertEquals(CommonUtils.sha256("654321"), stored());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFirstPasswordIsSetBySmsCode() throws Exception {
        // member 10002 has a phone and no pay password: the hub's row sends a code to the phone
        CoreTestSupport.signIn("13800000002", "abc123");
        OrderTestSupport.tapRow(Robolectric.buildActivity(AccountManagementActivity.class).setup().get().getWindow().getDecorView(), "支付密码");
        PayPasswordActivity hub = Robolectric.buildActivity(PayPasswordActivity.class, OrderTestSupport.started(PayPasswordActivity.class)).setup().get();
        ((View) ReflectionHelpers.getField(ReflectionHelpers.getField(hub, "binding"), "changeLayout")).performClick();
        // Opening the authentication screen sends a code to the member's phone, which the test
        // reads back from the stub.
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, OrderTestSupport.started(AuthenticationActivity.class)).setup().get();
        assertTrue("code sent", OrderTestSupport.await(() -> server.store().smsCodes.get("13800000002") != null));
        ActivityAuthenticationBinding code = ReflectionHelpers.getField(auth, "binding");
        code.etVerificationCode.setText(server.store().smsCodes.get("13800000002"));
        code.btnNextStep.performClick();
        activity = Robolectric.buildActivity(SetPayPwdActivity.class, OrderTestSupport.started(SetPayPwdActivity.class)).setup().get();
        enterTwice(ReflectionHelpers.getField(activity, "binding"), "135790", "135790");
        // The row had no payPwd before, so the wait is for the field to exist; the hash is
        // compared after that.
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.row(server, "accounts", "mebid", 10002).has("payPwd")));
        assertEquals(CommonUtils.sha256("135790"), OrderTestSupport.row(server, "accounts", "mebid", 10002).get("payPwd").getAsString());
    }

    @Test
    public void twoDifferentEntriesAreRefused() throws Exception {
        enterTwice(open(), "111111", "222222");
        // The mismatch is refused on the device, so the toast is read without a wait.
        assertEquals("支付密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resettingWithoutTheSmsCheckIsRefused() throws Exception {
        enterTwice(open(), "111111", "111111");
        // Without a passed SMS check the server refuses the save: the toast comes with its answer,
        // hence the wait, and the stored hash stays that of 123456.
        assertTrue(OrderTestSupport.await(() -> "未通过短信验证码或者验证过期".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(CommonUtils.sha256("123456"), stored());
    }
}
