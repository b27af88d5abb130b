package com.telvavan.ugou.ui.wealth;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.BonusSendSaveParcel;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView;
import com.telvavan.ugou.ui.wealth.activity.RedpacketSettingActivity;
import com.telvavan.ugou.ui.wealth.activity.SelectAccountActivty;
import com.telvavan.ugou.ui.wealth.activity.SendRedpacketMainActivity;
import com.telvavan.ugou.ui.order.OrderTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sending a red packet to all first-level partners, as My partners' confirm opens the kind choice and the send page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SendRedPacketTest {
    private StubServer server;
    private RedpacketSettingActivity page;

    @Before
    public void setUp() throws Exception {
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    /** Opens the send page by the given kind's tile, as My partners' confirm opens the kind choice. */
    private void open(int tile) throws Exception {
        BonusSendSaveParcel parcel = new BonusSendSaveParcel();
        parcel.checkAll = 1;
        parcel.bonusCount = 2;
        Intent i = new Intent(UgouApplication.getContext(), SendRedpacketMainActivity.class).putExtra("fahongbao", parcel);
        SendRedpacketMainActivity main = Robolectric.buildActivity(SendRedpacketMainActivity.class, i).setup().visible().get();
        tap(main.findViewById(tile));
        page = Robolectric.buildActivity(RedpacketSettingActivity.class, WealthTestSupport.next(main)).setup().visible().get();
        assertTrue("accounts", settle(() -> page.findViewById(R.id.activity_redpacket_setting_fasong).getRootView() != null
                && WealthTestSupport.text(page.getWindow().getDecorView(), R.id.activity_redpacket_setting_keyong).contains("56.8")));
    }

    /** Taps a view as a user can: laid out on a 1080x1920 screen, it has a size. */
    private static void tap(View v) {
        v.getRootView().measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        v.getRootView().layout(0, 0, 1080, 1920);
        assertTrue("tappable", v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
    }

    /** Sends, and types the password into the pay-password dialog that opens. */
    private void pay(String password) throws Exception {
        tap(OrderTestSupport.find(page.getWindow().getDecorView(), "发红包"));
        assertTrue("pay password", settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        WealthTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridPasswordView.class).setText(password);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private double account(String field) {
        synchronized (server.store()) {
            return server.store().part("wealth").getAsJsonObject("accounts").getAsJsonObject("10001").get(field).getAsDouble();
        }
    }

    @Test
    public void luckyPacketFromTheChosenAccount() throws Exception {
        open(R.id.activity_sendredpacketmain_pinshouqi);
        tap(page.findViewById(R.id.activity_redpacket_setting_zhanghu));
        Intent choose = shadowOf(page).getNextStartedActivityForResult().intent;
        SelectAccountActivty accounts = Robolectric.buildActivity(SelectAccountActivty.class, choose).setup().visible().get();
        assertEquals("￥2680.35", WealthTestSupport.text(accounts.getWindow().getDecorView(), R.id.activity_selectaccount_item2_jine));
        tap(accounts.findViewById(R.id.activity_selectaccount_item2));
        shadowOf(page).receiveResult(choose, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        assertEquals("可提现", WealthTestSupport.text(page.getWindow().getDecorView(), R.id.activity_redpacket_setting_zhanghu));
        ((EditText) page.findViewById(R.id.activity_redpacket_setting_jine)).setText("5");
        pay("000000");
        assertTrue("wrong password", settle(() -> ShadowToast.showedToast("输入的支付密码错误!")));
        pay("123456");
        assertTrue("sent", settle(() -> page.isFinishing()));
        assertEquals("红包发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("the wrong password sent nothing", 1, server.requests().stream().filter(r -> r.path.equals("i/bonus/bonusSendSave")).count());
        assertEquals(2675.35, account("comsion"), 0.001);
    }

    @Test
    public void twoPacketsOfFive() throws Exception {
        open(R.id.activity_sendredpacketmain_putong);
        assertEquals("2", ((EditText) page.findViewById(R.id.activity_redpacket_setting_shuliang)).getText().toString());
        ((EditText) page.findViewById(R.id.activity_redpacket_setting_jine)).setText("5");
        pay("123456");
        assertTrue("sent", settle(() -> page.isFinishing()));
        assertEquals("红包发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(46.8, account("bonus"), 0.001);
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        open(R.id.activity_sendredpacketmain_putong);
        ((EditText) page.findViewById(R.id.activity_redpacket_setting_jine)).setText("100");
        page.findViewById(R.id.activity_redpacket_setting_fasong).performClick();
        assertEquals("账户余额不足，请更换账户或充值", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastRequest("i/bonus/bonusSendSave"));
    }
}
