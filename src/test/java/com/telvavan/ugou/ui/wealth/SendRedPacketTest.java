/*
 * Robolectric tests for sending red packets. open starts the kind choice with a parcel or intent,
 * taps a kind's tile, builds the send page from the intent that was started, and waits for the
 * expected balance. chooseAccount runs the account screen and hands its result back. pay taps send
 * and types into the password dialog. Every tap lays out the root at 1080x1920 and requires a size
 * first. Each test ends by checking the stub store's accounts through account, or the requests,
 * for what the send took or refused. A custom Instrumentation shadow copies each started intent's
 * extras through a parcel, so later changes to the caller's objects do not reach the started
 * screen.
 */
package com.telvavan.ugou.ui.wealth;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.ListView;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.BonusSendSaveParcel;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.view.gridpasswordview.GridPasswordView;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** Sending a red packet to all first-level partners, or to the partners ticked in My partners, as its confirm opens the kind choice and the send page. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = SendRedPacketTest.ParcellingInstrumentation.class)
public class SendRedPacketTest {
    /**
     * Android writes a started screen's intent to a parcel as it starts it; Robolectric keeps the object, which My
     * partners changes right after starting the send (it clears its choice, the parcel's count with it).
     */
    @Implements(Instrumentation.class)
    public static class ParcellingInstrumentation extends ShadowInstrumentation {
        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder thread, IBinder token, Activity target,
                                                                   Intent intent, int requestCode, Bundle options) {
            // The extras are swapped for their copy from a parcel before the start, so the started
            // screen holds the values as they were at that moment.
            intent.replaceExtras(CoreTestSupport.parcel(intent).getExtras());
            return super.execStartActivity(who, thread, token, target, intent, requestCode, options);
        }
    }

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
        // The parcel marks all partners chosen (checkAll 1) and sets a count of 2, which the send
        // page shows as its packet count.
        BonusSendSaveParcel parcel = new BonusSendSaveParcel();
        parcel.checkAll = 1;
        parcel.bonusCount = 2;
        // 56.8 is the balance the send page must show before the test goes on.
        open(new Intent(UgouApplication.getContext(), SendRedpacketMainActivity.class).putExtra("fahongbao", parcel), tile, "56.8");
    }

    /** Opens the send page by the kind's tile of the kind choice that the intent starts, once it shows the balance. */
    private void open(Intent kinds, int tile, String balance) throws Exception {
        SendRedpacketMainActivity main = Robolectric.buildActivity(SendRedpacketMainActivity.class, kinds).setup().visible().get();
        tap(main.findViewById(tile));
        // The send page is built from the intent the kind choice started when the tile was tapped.
        page = Robolectric.buildActivity(RedpacketSettingActivity.class, WealthTestSupport.next(main)).setup().visible().get();
        // Waits until the available-balance text contains the expected balance.
        assertTrue("accounts", settle(() -> page.findViewById(R.id.activity_redpacket_setting_fasong).getRootView() != null
                && WealthTestSupport.text(page.getWindow().getDecorView(), R.id.activity_redpacket_setting_keyong).contains(balance)));
    }

    /** Chooses the account of the given row on the account screen that the send page's account opens. */
    private SelectAccountActivty chooseAccount(int row) throws Exception {
        tap(page.findViewById(R.id.activity_redpacket_setting_zhanghu));
        // The account screen is started for a result, so its intent is read from the pending
        // results.
        Intent choose = shadowOf(page).getNextStartedActivityForResult().intent;
        SelectAccountActivty accounts = Robolectric.buildActivity(SelectAccountActivty.class, choose).setup().visible().get();
        tap(accounts.findViewById(row));
        // The account screen's result code and intent are handed back to the send page, as if it
        // had finished.
        shadowOf(page).receiveResult(choose, shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        return accounts;
    }

    /** Taps a view as a user can: laid out on a 1080x1920 screen, it has a size. */
    private static void tap(View v) {
        // The size check fails on a view that would not be visible on screen, where a bare click
        // would still succeed.
        laidOut(v.getRootView());
        assertTrue("tappable", v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
    }

    private static View laidOut(View root) {
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** Sends, and types the password into the pay-password dialog that opens. */
    private void pay(String password) throws Exception {
        // Finds the send button by its label 发红包.
        tap(OrderTestSupport.find(page.getWindow().getDecorView(), "发红包"));
        assertTrue("pay password", settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // Setting the text on the dialog's GridPasswordView enters the whole password at once.
        WealthTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridPasswordView.class).setText(password);
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private double account(String field) {
        return account("10001", field);
    }

    /**
     * Reads a numeric field of the member's stored account, holding the store's lock.
     */
    private double account(String mebid, String field) {
        synchronized (server.store()) {
            return server.store().part("wealth").getAsJsonObject("accounts").getAsJsonObject(mebid).get(field).getAsDouble();
        }
    }

    @Test
    public void luckyPacketFromTheChosenAccount() throws Exception {
        open(R.id.activity_sendredpacketmain_pinshouqi);
        // Row 2 is the account labelled 可提现, shown with ￥2680.35.
        SelectAccountActivty accounts = chooseAccount(R.id.activity_selectaccount_item2);
        assertEquals("￥2680.35", WealthTestSupport.text(accounts.getWindow().getDecorView(), R.id.activity_selectaccount_item2_jine));
        assertEquals("可提现", WealthTestSupport.text(page.getWindow().getDecorView(), R.id.activity_redpacket_setting_zhanghu));
        ((EditText) page.findViewById(R.id.activity_redpacket_setting_jine)).setText("5");
        pay("000000");
        // The first payment uses a wrong password, which only shows this toast.
        assertTrue("wrong password", settle(() -> ShadowToast.showedToast("输入的支付密码错误!")));
        pay("123456");
        assertTrue("sent", settle(() -> page.isFinishing()));
        assertEquals("红包发送成功", ShadowToast.getTextOfLatestToast());
        // Exactly one bonusSendSave request was logged, so the wrong-password attempt never
        // reached the send.
        assertEquals("the wrong password sent nothing", 1, server.requests().stream().filter(r -> r.path.equals("i/bonus/bonusSendSave")).count());
        // The 5 comes out of the chosen account: 2680.35 − 5 = 2675.35 left in comsion.
        assertEquals(2675.35, account("comsion"), 0.001);
    }

    /** Ticks the partner's row in My partners' list, as a tap on the row does in the choosing mode. */
    private static void tick(MyPartnerActivity partners, String name) {
        View row = OrderTestSupport.find(partners.findViewById(R.id.mypartner_list_fragment), name);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        tap(row);
    }

    @Test
    public void luckyPacketToAPartnerBelowTheFirstLevelGoesFromUCoinsOnly() throws Exception {
        // This test signs in as another member, whose account under mebid 10003 is checked at the
        // end.
        CoreTestSupport.signIn("13800000003", "888888");
        MyPartnerActivity partners = Robolectric.buildActivity(MyPartnerActivity.class).setup().visible().get();
        // The list must show 吴晴 laid out, and the bonusParcel field must be set, before choosing
        // mode is opened.
        assertTrue("partners", settle(() -> OrderTestSupport.shows(laidOut(partners.getWindow().getDecorView()), "吴晴")
                && org.robolectric.util.ReflectionHelpers.getField(partners, "bonusParcel") != null));
        tap(partners.findViewById(R.id.activity_mypartner_btn_fahongbao));
        tick(partners, "吴晴");
        tick(partners, "林小雨");
        // The confirm's label shows the count of ticked partners, 2.
        tap(OrderTestSupport.find(partners.getWindow().getDecorView(), "确认(2)"));
        // The kind choice starts from the intent My partners started, and the send page must show
        // 8800.
        open(WealthTestSupport.next(partners), R.id.activity_sendredpacketmain_pinshouqi, "8800");
        ((EditText) page.findViewById(R.id.activity_redpacket_setting_jine)).setText("8.8");
        pay("654321");
        // With a partner below the first level chosen, paying from the default account shows this
        // refusal.
        assertTrue("refused from 可提现", settle(() -> ShadowToast.showedToast("非一级伙伴发红包只可用U币")));
        // Row 3 switches the account to U币.
        chooseAccount(R.id.activity_selectaccount_item3);
        assertEquals("U币", WealthTestSupport.text(page.getWindow().getDecorView(), R.id.activity_redpacket_setting_zhanghu));
        pay("654321");
        assertTrue("sent", settle(() -> page.isFinishing()));
        // The 8.8 is taken from ub, while comsion stays at the 8800 the page first showed.
        assertEquals(1191.2, account("10003", "ub"), 0.001);
        assertEquals(8800, account("10003", "comsion"), 0.001);
    }

    @Test
    public void twoPacketsOfFive() throws Exception {
        open(R.id.activity_sendredpacketmain_putong);
        // The packet count is filled in as 2, the parcel's bonusCount.
        assertEquals("2", ((EditText) page.findViewById(R.id.activity_redpacket_setting_shuliang)).getText().toString());
        ((EditText) page.findViewById(R.id.activity_redpacket_setting_jine)).setText("5");
        pay("123456");
        assertTrue("sent", settle(() -> page.isFinishing()));
        assertEquals("红包发送成功", ShadowToast.getTextOfLatestToast());
        // Two packets of 5 take 10 from the bonus account: 56.8 − 10 = 46.8.
        assertEquals(46.8, account("bonus"), 0.001);
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        open(R.id.activity_sendredpacketmain_putong);
        ((EditText) page.findViewById(R.id.activity_redpacket_setting_jine)).setText("100");
        // A direct click without layout is enough, because the refusal comes before any dialog.
        page.findViewById(R.id.activity_redpacket_setting_fasong).performClick();
        assertEquals("账户余额不足，请更换账户或充值", ShadowToast.getTextOfLatestToast());
        // No bonusSendSave request was logged, so nothing was sent.
        assertEquals(null, server.lastRequest("i/bonus/bonusSendSave"));
    }
}
