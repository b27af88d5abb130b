/*
 * Opens each list screen of the wealth part through one helper, which builds the activity with the
 * caller's extras and then waits, with the main looper's clock running, until the stub server has
 * recorded that screen's request path and at least one list row appears under the window. setUp
 * clears the fragment caches and the default EventBus, starts a fresh server and signs in before
 * any screen is built; tearDown shuts the server down. Two tests also follow the screen that a tap
 * starts, checking its extras or opening it with the intent it got. The last test makes the
 * red-packet detail request fail.
 */
package com.telvavan.ugou.ui.wealth;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.items;
import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.wealth.activity.BillActivity;
import com.telvavan.ugou.ui.wealth.activity.DealerIncomeNewActivity;
import com.telvavan.ugou.ui.wealth.activity.JinhuoYueActivity;
import com.telvavan.ugou.ui.wealth.activity.MembershipIncomeActivity;
import com.telvavan.ugou.ui.wealth.activity.MonthBillActivity;
import com.telvavan.ugou.ui.wealth.activity.MonthBillDetailActivity;
import com.telvavan.ugou.ui.wealth.activity.UgouRedpacketReceivedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The wealth part's list screens, each opened with the extras its caller gives, listing member 10001's records. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WealthListsTest {
    /**
     * A new server is started for every test and shut down after it; the helper and the tests read
     * the requests it has recorded.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Runs before the server starts and before any screen exists, so no cached fragment or
        // EventBus subscriber from an earlier test handles this test's events.
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        // The sign-in comes before any screen is built, so each list request goes out with a
        // session.
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Returns the started activity once its request on path is recorded and items counts more than
     * zero rows; the screen's class name is the failure message if settle gives up after its 200
     * rounds.
     */
    private <T extends Activity> T lists(Class<T> screen, String path, Intent extras) throws Exception {
        Intent i = new Intent(UgouApplication.getContext(), screen).putExtras(extras);
        T page = Robolectric.buildActivity(screen, i).setup().get();
        final View root = page.getWindow().getDecorView();
        // A recorded request alone does not show that the answer reached the list, so the row
        // count is checked as well; settle advances the looper clock 100 ms per round, which lets
        // delayed work run.
        assertTrue(screen.getSimpleName(), settle(() -> server.lastRequest(path) != null && items(root) > 0));
        return page;
    }

    @Test
    public void memberIncome() throws Exception {
        MembershipIncomeActivity page = lists(MembershipIncomeActivity.class, "i/member_bill/memberRebateBill", new Intent().putExtra("position", 0));
        // Opens the month picker dialog, which confirmPicker then finds as the latest dialog.
        page.findViewById(com.telvavan.ugou.R.id.calender).performClick();
        WealthTestSupport.confirmPicker();
        // next checks the activity's started intents first and then the application's, so the
        // result screen is found whichever context started it.
        Intent month = WealthTestSupport.next(page);
        org.junit.Assert.assertEquals(com.telvavan.ugou.ui.wealth.activity.ShowResultActivity.class.getName(), month.getComponent().getClassName());
        // The -1 default makes a missing source extra fail the check.
        org.junit.Assert.assertEquals(1, month.getIntExtra("source", -1));
        // Calendar.MONTH counts from 0, so in March it gives 2 and the expected extra is 3; the
        // picker is confirmed unchanged.
        org.junit.Assert.assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1, month.getIntExtra("month", -1));
    }

    @Test
    public void agentRemuneration() throws Exception {
        lists(DealerIncomeNewActivity.class, "i/member_bill/agentBillDetails", new Intent().putExtra("position", 1));
    }

    @Test
    public void billOverview() throws Exception {
        // Opened with no extras at all, so the screen must make its request without a position,
        // year or month.
        lists(BillActivity.class, "i/member_bill/billDetails", new Intent());
    }

    @Test
    public void monthlyReportAndTypeDetail() throws Exception {
        // year and month are put as int extras, and this intent goes to the report screen
        // unchanged.
        Intent month = new Intent().putExtra("year", 2026).putExtra("month", 12);
        MonthBillActivity report = lists(MonthBillActivity.class, "i/member_bill/getMemberMonthBillReportData_2", month);
        report.findViewById(com.telvavan.ugou.R.id.ll_huiyuanshouyi_in).performClick(); // the largest income type's slot
        // The detail intent is only captured, then handed to lists as is, so the detail screen
        // gets exactly the extras the report gave it.
        Intent detail = WealthTestSupport.next(report);
        assertEquals(MonthBillDetailActivity.class.getName(), detail.getComponent().getClassName());
        lists(MonthBillDetailActivity.class, "i/member_bill/getMemberMonthBillReportDetailsData", detail);
    }

    @Test
    public void purchaseBalance() throws Exception {
        lists(JinhuoYueActivity.class, "i/member_bill/billAmountDetails", new Intent().putExtra("jinhuoyue", "500.0"));
        // asked passes if any recorded request's path ends with billAmountDetails and its source
        // parameter equals 12.
        assertTrue(WealthTestSupport.asked(server, "billAmountDetails", "source", "12"));
    }

    @Test
    public void receivedRedPacketDetail() throws Exception {
        lists(UgouRedpacketReceivedActivity.class, "i/bonus/bonusDetails", new Intent().putExtra("bsendid", 801));
    }

    /** A detail the server cannot give ends the loading state and shows the screen, not a blank page. */
    @Test
    public void aFailedRedPacketDetailStillShowsTheScreen() throws Exception {
        // Every bonusDetails request now gets an HTML body back instead of the usual answer, so
        // the detail load fails.
        server.on("i/bonus/bonusDetails", r -> "<html>busy</html>");
        Intent i = new Intent(UgouApplication.getContext(), UgouRedpacketReceivedActivity.class).putExtra("bsendid", 801);
        // Built directly rather than through lists, because lists waits for rows that a failed
        // load does not give.
        UgouRedpacketReceivedActivity page = Robolectric.buildActivity(UgouRedpacketReceivedActivity.class, i).setup().get();
        // Reads the activity's private binding field by reflection; its root is the view whose
        // visibility decides the test.
        android.databinding.ViewDataBinding detail = org.robolectric.util.ReflectionHelpers.getField(page, "binding");
        // Passes only once the failing request has been made and the root is visible; a root that
        // stays hidden fails the test after settle's 200 rounds.
        assertTrue(settle(() -> server.lastRequest("i/bonus/bonusDetails") != null && detail.getRoot().getVisibility() == View.VISIBLE));
    }
}
