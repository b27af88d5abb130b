package com.telvavan.ugou.ui.wealth;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.BonusSendSaveParcel;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView;
import com.telvavan.ugou.ui.wealth.activity.RedpacketSettingActivity;
import com.telvavan.ugou.ui.wealth.activity.SendRedpacketMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sending a red packet to all first-level partners, as My partners' confirm opens the send page. */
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
        BonusSendSaveParcel parcel = new BonusSendSaveParcel();
        parcel.checkAll = 1;
        parcel.bonusCount = 2;
        Intent i = new Intent(UgouApplication.getContext(), SendRedpacketMainActivity.class).putExtra("fahongbao", parcel);
        SendRedpacketMainActivity main = Robolectric.buildActivity(SendRedpacketMainActivity.class, i).setup().get();
        main.findViewById(R.id.activity_sendredpacketmain_putong).performClick();
        page = Robolectric.buildActivity(RedpacketSettingActivity.class, WealthTestSupport.next(main)).setup().get();
        assertTrue("accounts", settle(() -> page.findViewById(R.id.activity_redpacket_setting_fasong).getRootView() != null
                && WealthTestSupport.text(page.getWindow().getDecorView(), R.id.activity_redpacket_setting_keyong).contains("56.8")));
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private double bonus() {
        synchronized (server.store()) {
            return server.store().part("wealth").getAsJsonObject("accounts").getAsJsonObject("10001").get("bonus").getAsDouble();
        }
    }

    @Test
    public void twoPacketsOfFive() throws Exception {
        assertEquals("2", ((EditText) page.findViewById(R.id.activity_redpacket_setting_shuliang)).getText().toString());
        ((EditText) page.findViewById(R.id.activity_redpacket_setting_jine)).setText("5");
        page.findViewById(R.id.activity_redpacket_setting_fasong).performClick();
        assertTrue("pay password", settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        WealthTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridPasswordView.class).setText("123456");
        assertTrue("sent", settle(() -> page.isFinishing()));
        assertEquals("红包发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals(46.8, bonus(), 0.001);
    }

    @Test
    public void moreThanTheBalanceIsRefused() {
        ((EditText) page.findViewById(R.id.activity_redpacket_setting_jine)).setText("100");
        page.findViewById(R.id.activity_redpacket_setting_fasong).performClick();
        assertEquals("账户余额不足，请更换账户或充值", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastRequest("i/bonus/bonusSendSave"));
    }
}
