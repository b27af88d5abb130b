package com.telvavan.ugou.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.database.MessageDao;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.AddCartApi;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.home.dialog.PhoneLoginDialog;
import com.telvavan.ugou.ui.coupon.activity.UCouponActivity;
import com.telvavan.ugou.utils.CommonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What MainActivity's HomeViewModel3 does at the start: the anniversary popup with SMS quick login for a
 * visitor (then the member's messages paged into the local database), and the cart badge of the bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupPopupTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = CoreTestSupport.startServer();
        // a visitor: the preferences (and the token in them) outlive a test
        com.telvavan.ugou.utils.PreferenceUtil.putStringOrRemove(org.robolectric.RuntimeEnvironment.getApplication(), "token", null);
        HomeTests.resetMainTabs();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void visitorSignsInThroughThePopup() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("popup shows", HomeTests.await(() -> ShadowDialog.getLatestDialog() instanceof PhoneLoginDialog));
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("获取验证码", ((TextView) popup.findViewById(R.id.tv_get_code)).getText().toString());
        assertEquals("登录", ((TextView) popup.findViewById(R.id.tv_submit)).getText().toString());
        ((EditText) popup.findViewById(R.id.et_phone_num)).setText("13800000001");
        popup.findViewById(R.id.tv_get_code).performClick();
        assertTrue("code sent", HomeTests.await(() -> server.store().smsCodes.containsKey("13800000001")));
        // a wrong code is refused with the server's message and leaves the visitor signed out
        ((EditText) popup.findViewById(R.id.et_code)).setText("000000".equals(server.store().smsCodes.get("13800000001")) ? "111111" : "000000");
        popup.findViewById(R.id.tv_submit).performClick();
        assertTrue(HomeTests.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", CommonUtils.getToken() == null ? "" : CommonUtils.getToken());
        ((EditText) popup.findViewById(R.id.et_code)).setText(server.store().smsCodes.get("13800000001"));
        popup.findViewById(R.id.tv_submit).performClick();
        assertTrue("signed in", HomeTests.await(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(popup.isShowing());
        assertTrue(CommonUtils.getToken().startsWith("rt-"));
        // the popup's target (objType 10406) opens for the member now signed in
        Intent next;
        do next = shadowOf(main).getNextStartedActivity(); while (next != null && !UCouponActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue(next != null);
        // the member's four messages (1, 2, 4, 5; 3 is another member's) come into the local database
        final MessageDao messages = ConfigHub.getInstance().getDataRepository().getDaoProvider().getMessageDao();
        assertTrue("messages saved", HomeTests.await(() -> messages.existsByMsgid(1) && messages.existsByMsgid(5)));
        assertFalse(messages.existsByMsgid(3));
    }

    @Test
    public void cartBadgeCountsTheMembersCart() throws Exception {
        MainActivity visitor = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView badge = visitor.findViewById(R.id.tv_cart_num);
        assertTrue(HomeTests.await(() -> server.lastRequest("i/cart/getCartNum") != null));
        assertEquals(View.GONE, badge.getVisibility());

        CoreTestSupport.signIn("13800000001", "123456");
        HomeTests.resetMainTabs();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView memberBadge = main.findViewById(R.id.tv_cart_num);
        assertTrue(HomeTests.await(() -> "4".equals(memberBadge.getText().toString())));
        assertEquals(View.VISIBLE, memberBadge.getVisibility());
        // goods put in the cart elsewhere: the badge follows, and past 99 it shows "99+"
        ApiClient.create(AddCartApi.class).addCartGoods(10011, 100).toBlocking().first();
        ConfigHub.getInstance().dispatchCartChanged(0);
        assertTrue(HomeTests.await(() -> "99+".equals(memberBadge.getText().toString())));
    }
}
