package com.telvavan.ugou.ui.my;

import static com.telvavan.ugou.ui.aas.LoginTest.started;
import static com.telvavan.ugou.ui.aas.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Payment accounts of account management: WeChat (cancelled by the stand-in) and Alipay by name and account. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PaymentAccountsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        // 10002 has no bank cards: the bank card rows need a shape background in their layout (wealth part).
        CoreTestSupport.signIn("13800000002", "abc123");
        java.lang.reflect.Field api = com.telvavan.ugou.utils.order.WxPayHelper.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, null);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void alipayIsBoundAndACancelledWeChatBindsNothing() throws Exception {
        AccountManagementTest.open().findViewById(R.id.acc_pay_accounts_row).performClick();
        MyPaymentAccountActivity accounts = Robolectric.buildActivity(MyPaymentAccountActivity.class, started(MyPaymentAccountActivity.class)).setup().get();
        assertTrue(CoreTestSupport.await(() -> server.lastRequest("i/member/bindedList") != null));

        accounts.findViewById(R.id.pay_wechat_row).performClick();
        Robolectric.buildActivity(WXEntryActivity.class, started(WXEntryActivity.class)).setup();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(server.lastRequest("i/member/getBindWeixinInfo"));
        assertNull(server.lastRequest("i/member/bindWeixin"));

        accounts.findViewById(R.id.pay_alipay_row).performClick();
        BindingAlipayInfoActivity alipay = Robolectric.buildActivity(BindingAlipayInfoActivity.class, started(BindingAlipayInfoActivity.class)).setup().get();
        type(alipay, R.id.binding_alipay_account, "chen@example.com");
        alipay.findViewById(R.id.binding_alipay_next).performClick();
        assertEquals("真实姓名不能为空!", ShadowToast.getTextOfLatestToast());
        type(alipay, R.id.binding_alipay_name, "陈晓");
        alipay.findViewById(R.id.binding_alipay_next).performClick();
        AccountManagementTest.dialogRow("确定").performClick();
        assertTrue(CoreTestSupport.await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast())));
        JsonObject bound = server.store().list("account", "payAccounts").get(0).getAsJsonObject();
        assertEquals("chen@example.com", bound.get("uid").getAsString());
    }
}
