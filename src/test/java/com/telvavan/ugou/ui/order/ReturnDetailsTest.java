/*
 * Drives the after-sale detail screen and the send-back form against a stub server, with a member
 * signed in before each test. Each test edits the stored after-sale row in place (type, status,
 * courier fields) before it opens a screen, so the screen's first load reflects that state. It
 * then reaches private bindings by reflection, taps buttons, and polls with await until either the
 * view text or the server row changes. status reads the row back so a test can see what a tap
 * changed on the server. The send-back tests share helpers that open the form and fill in the
 * courier, number and note.
 */
package com.telvavan.ugou.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityReturnDetailsBinding;
import com.telvavan.ugou.databinding.ActivityReturnGoodsSaveBinding;
import com.telvavan.ugou.stub.OrderRoutes;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.activity.ApplyRefundActivity;
import com.telvavan.ugou.ui.order.activity.CheckLogisticsActivity;
import com.telvavan.ugou.ui.order.activity.ReturnDetailsActivity;
import com.telvavan.ugou.ui.order.activity.ReturnGoodsSaveActivity;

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
import org.robolectric.util.ReflectionHelpers;

import rx.Subscription;

/** The after-sale 7001 of member 10001: its detail with cancel, logistics and receipt of an exchange, and sending the goods back. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReturnDetailsTest {
    /**
     * A new stub per test: setUp starts it before signIn so the sign-in request goes to it, and
     * tearDown shuts it down.
     */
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
     * Reads status from row 7001 of the afterSales table at call time, so polling it inside await
     * sees the change a tap caused on the server.
     */
    private int status() {
        return OrderTestSupport.row(server, "afterSales", "osaid", 7001).get("status").getAsInt();
    }

    /** The exchange 7001 after the member sent the goods back and the seller sent new ones: its detail, loaded. */
    private ActivityReturnDetailsBinding exchangeSentDetail() throws Exception {
        // The row object is edited before the activity is built, because the detail's first load
        // must already see type 3 and status 4.
        JsonObject a = OrderTestSupport.row(server, "afterSales", "osaid", 7001);
        a.addProperty("afterType", 3);
        a.addProperty("status", 4);
        a.addProperty("freightCompanyStr", "中通快递");
        a.addProperty("freightNo", "ZT998877");
        a.addProperty("sendTime", "2026-11-26 10:00:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnDetailsActivity.class).putExtra("osaid", 7001);
        ReturnDetailsActivity activity = Robolectric.buildActivity(ReturnDetailsActivity.class, intent).setup().get();
        // The binding sits on the activity's private viewModel, so two reflective reads reach it;
        // both field names must match the screen's code.
        ActivityReturnDetailsBinding b = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "viewModel"), "binding");
        // textOne reading 查看物流 marks that the detail answer has arrived and been bound; a tap
        // before that would hit an unbound button.
        assertTrue("detail loads", OrderTestSupport.await(() -> "查看物流".equals(b.textOne.getText().toString())));
        return b;
    }

    @Test
    public void returnLogisticsOpenFromTheDetail() throws Exception {
        // The logistics tap must start CheckLogisticsActivity with the same osaid; that started
        // intent is then used to build the logistics screen.
        exchangeSentDetail().textOne.performClick();
        Intent intent = OrderTestSupport.started(CheckLogisticsActivity.class);
        assertEquals(7001, intent.getIntExtra("osaid", 0));
        CheckLogisticsActivity logistics = Robolectric.buildActivity(CheckLogisticsActivity.class, intent).setup().get();
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.shows(logistics.getWindow().getDecorView(), "买家已寄出商品")));
        // The waybill number shown is the freightNo set on the row in exchangeSentDetail.
        assertTrue(((TextView) logistics.findViewById(R.id.number_text)).getText().toString().contains("ZT998877"));
    }

    @Test
    public void exchangedGoodsAreConfirmedReceivedAndCanBeRated() throws Exception {
        ActivityReturnDetailsBinding b = exchangeSentDetail();
        // For an exchange in status 4 the second button is the receipt confirmation.
        assertEquals("确认收货", b.textTwo.getText().toString());
        b.textTwo.performClick();
        // The tap moves the row to status 5 on the server, and the detail then reloads so that its
        // fifth button reads 购物评分.
        assertTrue(OrderTestSupport.await(() -> status() == 5));
        assertTrue("reloaded as done", OrderTestSupport.await(() -> "购物评分".equals(b.textFive.getText().toString())));
    }

    @Test
    public void aPendingApplicationIsEditedFromTheDetail() throws Exception {
        // Status 1 is set before the detail opens so that its first load puts 修改申请 on textThree.
        OrderTestSupport.row(server, "afterSales", "osaid", 7001).addProperty("status", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnDetailsActivity.class).putExtra("osaid", 7001);
        ReturnDetailsActivity detail = Robolectric.buildActivity(ReturnDetailsActivity.class, intent).setup().get();
        ActivityReturnDetailsBinding b = ReflectionHelpers.getField(ReflectionHelpers.getField(detail, "viewModel"), "binding");
        assertTrue("detail loads", OrderTestSupport.await(() -> "修改申请".equals(b.textThree.getText().toString())));
        b.textThree.performClick();
        // The edit screen is built from the intent the detail tap started, so it gets exactly the
        // extras the detail passed.
        ApplyRefundActivity edit = Robolectric.buildActivity(ApplyRefundActivity.class, OrderTestSupport.started(ApplyRefundActivity.class)).setup().get();
        // Waits until the existing application is loaded into the form, with a goods count above
        // zero and a chosen reason, so the submit does not send an empty form.
        assertTrue("application loads", OrderTestSupport.await(() -> (int) ReflectionHelpers.getField(edit, "goodsCount") > 0
                && (int) ReflectionHelpers.getField(edit, "selectedReasonIndex") >= 0));
        edit.applyRefundBinding.refundItem3Input.setText("1");
        edit.applyRefundBinding.refundItem4Input.setText("灯罩裂了两道");
        edit.applyRefundBinding.submitButton.performClick();
        // The new note must reach the server, so the remarks of the stored row are compared rather
        // than the form.
        assertTrue(OrderTestSupport.await(() -> "灯罩裂了两道".equals(OrderTestSupport.row(server, "afterSales", "osaid", 7001).get("remarks").getAsString())));
    }

    /** A refund-only application agreed on (no return button), then cancelled: a pull down shows its apply-again button. */
    @Test
    public void aReloadShowsTheButtonTheEarlierStatusHid() throws Exception {
        JsonObject a = OrderTestSupport.row(server, "afterSales", "osaid", 7001);
        a.addProperty("afterType", 2);
        a.addProperty("status", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnDetailsActivity.class).putExtra("osaid", 7001);
        ReturnDetailsActivity activity = Robolectric.buildActivity(ReturnDetailsActivity.class, intent).setup().get();
        ActivityReturnDetailsBinding b = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "viewModel"), "binding");
        assertTrue("detail loads", OrderTestSupport.await(() -> "取消申请".equals(b.textFour.getText().toString())));
        // With afterType 2 and status 2 the third button is hidden.
        assertEquals(View.GONE, b.textThree.getVisibility());
        // The row changes behind the open screen, so only a reload can show the new status.
        a.addProperty("status", 0);
        // Both events share the down time t; a down at y 10 and an up at y 300, 100 ms later, act
        // as a pull down that reloads the detail.
        long t = SystemClock.uptimeMillis();
        b.infoScrollView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        b.infoScrollView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300, 0));
        // After the reload textFour reads 联系客服, and 再次申请 is shown, the button that status 2 had
        // hidden.
        assertTrue(OrderTestSupport.await(() -> "联系客服".equals(b.textFour.getText().toString())));
        assertTrue(OrderTestSupport.shows(activity.getWindow().getDecorView(), "再次申请"));
    }

    @Test
    public void detailCancelsTheApplication() throws Exception {
        // The row keeps its seeded state here, which the loaded detail shows as 取消申请 on textFour.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnDetailsActivity.class).putExtra("osaid", 7001);
        ReturnDetailsActivity activity = Robolectric.buildActivity(ReturnDetailsActivity.class, intent).setup().get();
        ActivityReturnDetailsBinding b = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "viewModel"), "binding");
        assertTrue("detail loads", OrderTestSupport.await(() -> "取消申请".equals(b.textFour.getText().toString())));
        b.textFour.performClick();
        // The cancel tap sets status 0 on the stored row.
        assertTrue(OrderTestSupport.await(() -> status() == 0));
    }

    @Test
    public void goodsAreSentBackWithCourierAndNumber() throws Exception {
        ReturnGoodsSaveActivity activity = sendBackScreen();
        ActivityReturnGoodsSaveBinding b = ReflectionHelpers.getField(activity, "binding");
        // The submit view is found by its text, not by id.
        View submit = OrderTestSupport.find(activity.getWindow().getDecorView(), "提交");
        submit.performClick();
        // Submitting before a courier is chosen is refused at once with a toast, so no wait is
        // needed.
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());

        // Waits for the form's own request for the courier list.
        assertTrue(OrderTestSupport.await(() -> server.lastRequest("i/order/loadShipInfo") != null));
        // The result is ignored: a condition that never holds only spends await's full wait, which
        // lets the courier list's answer settle before the form is filled.
        OrderTestSupport.await(() -> false);
        pickCourierAndFillIn(activity, b);
        submit.performClick();
        // A full submit moves the row to status 3 and stores the typed waybill number.
        assertTrue(OrderTestSupport.await(() -> status() == 3));
        assertEquals("ZT998877", OrderTestSupport.row(server, "afterSales", "osaid", 7001).get("freightNo").getAsString());
    }

    /** Picks 中通快递 in the courier choice and types the waybill number and a note. */
    /** The send-back form of return 7001. */
    private static ReturnGoodsSaveActivity sendBackScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnGoodsSaveActivity.class).putExtra("osaid", 7001);
        return Robolectric.buildActivity(ReturnGoodsSaveActivity.class, intent).setup().get();
    }

    private static void pickCourierAndFillIn(ReturnGoodsSaveActivity activity, ActivityReturnGoodsSaveBinding b) throws Exception {
        // Tapping the courier row opens a dialog listing the couriers, and the helper waits until
        // the wanted one is shown.
        OrderTestSupport.find(activity.getWindow().getDecorView(), "选择物流公司").performClick();
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中通快递")));
        // The view found by text may not carry the click listener itself, so the loop climbs the
        // parents to the row that does.
        View courier = OrderTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中通快递");
        while (!courier.hasOnClickListeners()) courier = (View) courier.getParent();
        courier.performClick();
        // The number and note are typed after the choice; the tests compare the number with the
        // stored freightNo.
        b.itemTwoInput.setText("ZT998877");
        b.itemThreeInput.setText("灯罩有裂纹，已寄回");
    }

    /** The save fails on the server: the member is told, and the screen stays to try again. */
    @Test
    public void aFailedSaveOfTheSentGoodsIsShown() throws Exception {
        // Every save request throws inside the stub, so the app receives a failed answer.
        server.on("i/order/returnGoodsSave", r -> {
            throw new IllegalStateException("down");
        });
        ReturnGoodsSaveActivity activity = sendBackScreen();
        ActivityReturnGoodsSaveBinding b = ReflectionHelpers.getField(activity, "binding");
        // Waits until the courier list is on the view model, so the dialog has entries to pick
        // from.
        assertTrue(OrderTestSupport.await(() -> ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "saveViewModel"), "shipInfo") != null));
        pickCourierAndFillIn(activity, b);
        OrderTestSupport.find(activity.getWindow().getDecorView(), "提交").performClick();
        assertTrue(OrderTestSupport.await(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast())));
        // A failed save leaves the screen open for another try.
        assertTrue(!activity.isFinishing());
    }

    /** The courier list failed to load: a tap on the courier row asks for it again instead of opening an empty choice. */
    @Test
    public void aFailedCourierListIsAskedAgainOnTap() throws Exception {
        // Every courier-list request throws, so the first load fails.
        server.on("i/order/loadShipInfo", r -> {
            throw new IllegalStateException("down");
        });
        ReturnGoodsSaveActivity activity = sendBackScreen();
        Object viewModel = ReflectionHelpers.getField(activity, "saveViewModel");
        // The wait condition is the subscription being unsubscribed, which marks the finished
        // load; shipInfo stays null after the failure, so it cannot serve as the signal.
        assertTrue("load failed", OrderTestSupport.await(() -> ((Subscription) ReflectionHelpers.getField(viewModel, "subscription")).isUnsubscribed()));
        // Registers the order routes again, replacing the throwing handler, so the next
        // courier-list request succeeds.
        new OrderRoutes().register(server);
        OrderTestSupport.find(activity.getWindow().getDecorView(), "选择物流公司").performClick();
        // With no list yet, the tap shows 物流公司加载中，请稍后重试 and asks for the list again instead of
        // opening the dialog.
        assertEquals("物流公司加载中，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue("asked again", OrderTestSupport.await(() -> ReflectionHelpers.getField(viewModel, "shipInfo") != null));
        // Once shipInfo is set, a second tap opens the dialog with the courier listed.
        OrderTestSupport.find(activity.getWindow().getDecorView(), "选择物流公司").performClick();
        assertTrue(OrderTestSupport.await(() -> OrderTestSupport.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "中通快递")));
    }
}
