/*
 * Robolectric tests of the payment-account page, run against a local stub server with a member
 * signed in. setUp starts the server, signs in, and sets WxPayHelper's static api field back to
 * null, because static state stays in the JVM from one test to the next. open reaches the page
 * through account management's row, or builds it straight from a given intent, and waits for its
 * data. view and text read the page's views out of its data binding by field name. The tests bind
 * WeChat by handing WXEntryActivity a SendAuth response, bind Alipay through its form, and then
 * check what a reopened page shows.
 */
package com.telvavan.ugou.ui.my;

import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static com.telvavan.ugou.ui.aas.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityMyPaymentAccountBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.my.activity.BindingAlipayInfoActivity;
import com.telvavan.ugou.ui.my.activity.MyPaymentAccountActivity;
import com.telvavan.ugou.wxapi.WXEntryActivity;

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

/** Payment accounts of account management: WeChat and Alipay each bound under its own row, and the bank cards. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PaymentAccountsTest {
    /**
     * Started in every setUp and shut down after every test, so no server state passes from one
     * test to the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        // 10001 has a bank card (wealth.json)
        CoreTestSupport.signIn("13800000001", "123456");
        // The field is static, so its value would outlive the test that set it. Reflection writes
        // null into it because it is not reachable from outside the class.
        java.lang.reflect.Field api = com.telvavan.ugou.utils.order.WxPayHelper.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, null);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** The page as account management's row opens it (the personal withdrawal's intent instead, if given), laid out once its lists are in. */
    public static MyPaymentAccountActivity open(Intent intent) throws Exception {
        // A null intent means the page is reached the way a user reaches it, by tapping the row in
        // account management.
        if (intent == null) {
            android.app.Activity account = AccountManagementTest.open();
            // The page keeps the server's withdraw flag, on which the card list shows; a user taps once it has loaded.
            CoreTestSupport.await(() -> com.telvavan.ugou.utils.PreferenceUtil.getFlag(account, "withdrawFlag"));
            account.findViewById(R.id.acc_pay_accounts_row).performClick();
            intent = started(MyPaymentAccountActivity.class);
        }
        // visible() attaches the window, so the decor view used below exists and can be measured.
        MyPaymentAccountActivity page = Robolectric.buildActivity(MyPaymentAccountActivity.class, intent).setup().visible().get();
        RecyclerView cards = view(page, "rvList");
        // Passes once the card list has items or a toast has appeared. The toast case lets a
        // failed load end the wait too. If neither happens within await's limit, the assertion
        // fails.
        assertTrue(CoreTestSupport.await(() -> cards.getAdapter().getItemCount() > 0 || ShadowToast.getTextOfLatestToast() != null));
        View root = page.getWindow().getDecorView();
        // An exact 1080 by 1920 measure, then a layout pass. A RecyclerView only creates its item
        // views during layout, so without this, later taps by text would find no rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return page;
    }

    /** A view the page's binding keeps (the texts and the card list carry no id). */
    public static <V extends View> V view(MyPaymentAccountActivity page, String name) {
        // The page's own view binding holds the content layout as the first child of llContainer.
        // DataBindingUtil.getBinding gives back the binding attached to that child, or null if it
        // is not a binding root.
        ActivityMyPaymentAccountBinding b = DataBindingUtil.getBinding(page.getViewBinding().llContainer.getChildAt(0));
        // Reads the field by name even if it is private. A wrong name throws rather than returning
        // null.
        return org.robolectric.util.ReflectionHelpers.getField(b, name);
    }


    private static String text(MyPaymentAccountActivity page, String name) {
        // Casts to TextView, so a name that refers to a non-text view throws ClassCastException.
        return ((android.widget.TextView) view(page, name)).getText().toString();
    }

    @Test
    public void weChatAndAlipayAreBoundEachUnderItsOwnRow() throws Exception {
        MyPaymentAccountActivity accounts = open(null);
        com.telvavan.ugou.ui.order.OrderTestSupport.tapRow(accounts.getWindow().getDecorView(), "微信");
        // The response is written into a Bundle with the SDK's own toBundle. WXEntryActivity then
        // receives it in its extras, as it would when WeChat returns control to the app.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-new";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)).setup();
        // Binding asks for confirmation in a dialog. The test waits for that dialog to be showing
        // before it taps confirm.
        assertTrue(CoreTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The nickname the server gives for this code appears in the WeChat row only once the bind
        // has gone through.
        assertTrue(CoreTestSupport.await(() -> "新朋友".equals(text(accounts, "tvName"))));

        com.telvavan.ugou.ui.order.OrderTestSupport.tapRow(accounts.getWindow().getDecorView(), "支付宝");
        BindingAlipayInfoActivity alipay = Robolectric.buildActivity(BindingAlipayInfoActivity.class, started(BindingAlipayInfoActivity.class)).setup().get();
        type(alipay, R.id.binding_alipay_account, "chen@example.com");
        alipay.findViewById(R.id.binding_alipay_next).performClick();
        // With only the account filled in, next is refused with a toast about the empty real name.
        // This shows the name field is checked before anything is sent.
        assertEquals("真实姓名不能为空!", ShadowToast.getTextOfLatestToast());
        type(alipay, R.id.binding_alipay_name, "陈晓");
        alipay.findViewById(R.id.binding_alipay_next).performClick();
        AccountManagementTest.dialogRow("确定").performClick();
        assertTrue(CoreTestSupport.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast())));

        // A second, freshly built page shows the Alipay account and keeps the WeChat name. Both
        // values therefore come back from the server and are not left over from the first page's
        // views.
        MyPaymentAccountActivity again = open(null);
        assertTrue(CoreTestSupport.await(() -> "chen@example.com".equals(text(again, "tvStatus"))));
        assertEquals("新朋友", text(again, "tvName"));
    }

    @Test
    public void anUnknownWeChatCodeBindsNothing() throws Exception {
        com.telvavan.ugou.ui.order.OrderTestSupport.tapRow(open(null).getWindow().getDecorView(), "微信");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-stale";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras)).setup();
        // This code is rejected with the server's error text as a toast.
        assertTrue(CoreTestSupport.await(() -> "code值不正确或已失效".equals(ShadowToast.getTextOfLatestToast())));
        // Because no bindWeixin request was ever made, the failure came before the bind call.
        assertNull(server.lastRequest("i/member/bindWeixin"));
    }
}
