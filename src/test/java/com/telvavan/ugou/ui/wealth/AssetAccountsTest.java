/*
 * Opens MammonNewActivty on a given tab through its "position" extra and reaches each tab's
 * content through FragmentFactory: voucher at 0, commission at 1 and U-coin at 2. Each test waits
 * with settle for the stub server's answers. It then checks which billAmountDetails source was
 * requested (4, 5 and 6 by tab), which activity a button starts, and the extras that activity
 * gets. The commission tab is also checked for the withdrawal dialog's personal and enterprise
 * paths. It is checked as well for cancelling a waiting application, after which the stub store
 * must show no record of the member in status 1.
 */
package com.telvavan.ugou.ui.wealth;

import static com.telvavan.ugou.ui.wealth.WealthTestSupport.settle;
import static com.telvavan.ugou.ui.wealth.WealthTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.wealth.activity.MammonNewActivty;
import com.telvavan.ugou.ui.withdraw.activity.PersonalWithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The asset accounts page as the wealth tab's columns open it: voucher bills, the commission tab's withdrawal check. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AssetAccountsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * The "position" extra picks the tab that the page shows first.
     */
    private MammonNewActivty open(int position) {
        Intent intent = new Intent(UgouApplication.getContext(), MammonNewActivty.class).putExtra("position", position);
        return Robolectric.buildActivity(MammonNewActivty.class, intent).setup().get();
    }

    @Test
    public void voucherTabShowsItsBalanceAndBills() throws Exception {
        MammonNewActivty page = open(0);
        // Waits until tab 0's fragment has a view and its balance field reads 120.00, the figure
        // the stub is expected to return.
        assertTrue(settle(() -> FragmentFactory.getWealthFragment(0, true).getView() != null
                && "120.00".equals(text(FragmentFactory.getWealthFragment(0, true).getView(), R.id.daijinquanyue_je))));
        final android.widget.ExpandableListView list = WealthTestSupport.find(FragmentFactory.getWealthFragment(0, true).getView(), android.widget.ExpandableListView.class);
        assertTrue("month groups of the voucher bills", settle(() -> list.getExpandableListAdapter().getGroupCount() > 0));
        assertTrue(WealthTestSupport.asked(server, "billAmountDetails", "source", "4"));
        FragmentFactory.getWealthFragment(0, true).getView().findViewById(R.id.tv_chongzhi).performClick();
        Intent recharge = WealthTestSupport.next(page);
        assertEquals(com.telvavan.ugou.ui.payment.activity.ApplyUbChargeActivity.class.getName(), recharge.getComponent().getClassName());
        // Recharge from the voucher tab starts ApplyUbChargeActivity with isWithdrawal 5, while
        // the U-coin tab's recharge below carries 4.
        assertEquals(5, recharge.getIntExtra("isWithdrawal", -1));
    }

    @Test
    public void commissionWithdrawalChecksTheQualification() throws Exception {
        MammonNewActivty page = open(1);
        assertTrue(settle(() -> FragmentFactory.getWealthFragment(1, true).getView() != null));
        View tab = FragmentFactory.getWealthFragment(1, true).getView();
        assertTrue(settle(() -> "2680.35".equals(text(tab, R.id.ketixian_yue))));
        OrderTestSupport.find(tab, "提现").performClick();
        // In the dialog that 提现 opens, 个人 takes the personal path, which the stub approves, so the
        // next started activity is PersonalWithdrawActivity.
        OrderTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "个人").performClick();
        assertTrue("personal qualification approved", settle(() -> {
            Intent i = WealthTestSupport.next(page);
            return i != null && PersonalWithdrawActivity.class.getName().equals(i.getComponent().getClassName());
        }));
        OrderTestSupport.find(tab, "提现").performClick();
        OrderTestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "企业").performClick();
        assertTrue("no enterprise qualification", settle(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // The enterprise path lacks a qualification, so a dialog stays showing whose desc text
            // names the missing 企业提现收款资格.
            return d.isShowing() && d.findViewById(R.id.desc) != null && text(d.findViewById(android.R.id.content), R.id.desc).contains("企业提现收款资格");
        }));
    }

    @Test
    public void commissionApplicationsListAndCancel() throws Exception {
        open(1);
        assertTrue(settle(() -> FragmentFactory.getWealthFragment(1, true).getView() != null));
        View tab = FragmentFactory.getWealthFragment(1, true).getView();
        // the applications' own answer shown, not only asked for
        assertTrue("income/expense and applications", settle(() -> WealthTestSupport.items(applications()) > 0
                && WealthTestSupport.asked(server, "billAmountDetails", "source", "5") && WealthTestSupport.items(tab) >= 2));
        android.widget.ExpandableListView list = WealthTestSupport.find(applications(), android.widget.ExpandableListView.class);
        android.widget.ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                // Row views are built straight from the adapter with no recycled view, so every
                // child is checked, not only those laid out on screen; only rows whose cancel
                // container is visible are clicked.
                View row = a.getChildView(g, c, false, null, list);
                if (row.findViewById(R.id.cancel_container).getVisibility() == View.VISIBLE) row.findViewById(R.id.cancel_container).performClick();
            }
        }
        assertTrue("the waiting application is cancelled", settle(() -> server.lastRequest("i/cash/cancelCashApply") != null));
        // Iterating under the store's monitor keeps other code that synchronizes on the same store
        // from changing the list mid-loop.
        synchronized (server.store()) {
            for (com.google.gson.JsonElement e : server.store().list("wealth", "cashRecords")) {
                // No cash record of member 10001 may be left in status 1 once the cancel has been
                // sent.
                if (e.getAsJsonObject().get("mebid").getAsInt() == 10001) assertTrue(e.getAsJsonObject().get("status").getAsInt() != 1);
            }
        }
    }

    /** The view of the commission tab's list of withdrawal applications, once it is there. */
    private static View applications() {
        // Scans the commission tab's child fragments and returns the view of the first
        // ShengqingTixianFragment, or null while none has been added.
        for (android.support.v4.app.Fragment f : FragmentFactory.getWealthFragment(1, true).getChildFragmentManager().getFragments()) {
            if (f instanceof com.telvavan.ugou.ui.wealth.fragment.ShengqingTixianFragment) return f.getView();
        }
        return null;
    }

    @Test
    public void uCoinTabBillsRechargeAndTransfer() throws Exception {
        MammonNewActivty page = open(2);
        assertTrue(settle(() -> FragmentFactory.getWealthFragment(2, true).getView() != null));
        View tab = FragmentFactory.getWealthFragment(2, true).getView();
        assertTrue("U-coin bills", settle(() -> WealthTestSupport.asked(server, "billAmountDetails", "source", "6") && WealthTestSupport.items(tab) > 0));
        OrderTestSupport.find(tab, "充值").performClick();
        assertEquals(4, WealthTestSupport.next(page).getIntExtra("isWithdrawal", -1));
        OrderTestSupport.find(tab, "转账").performClick();
        assertEquals(com.telvavan.ugou.ui.payment.activity.TransferMoneyActivity.class.getName(), WealthTestSupport.next(page).getComponent().getClassName());
    }

    @Test
    public void monthPickerAndFilterOfTheShownAccount() throws Exception {
        MammonNewActivty page = open(1);
        assertTrue(settle(() -> FragmentFactory.getWealthFragment(1, true).getView() != null));
        page.findViewById(R.id.calender).performClick();
        // The calendar opens the picker and confirmPicker accepts it; the month page that follows
        // must carry the shown commission tab's source 5 and month 12.
        WealthTestSupport.confirmPicker();
        Intent month = WealthTestSupport.next(page);
        assertEquals(com.telvavan.ugou.ui.wealth.activity.ShowResultActivity.class.getName(), month.getComponent().getClassName());
        assertEquals(5, month.getIntExtra("source", -1));
        assertEquals(12, month.getIntExtra("month", -1));
        page.findViewById(R.id.tv_chose_case).performClick();
        // The filter button likewise passes the shown tab's source, 5, to the next activity.
        assertEquals(5, WealthTestSupport.next(page).getIntExtra("source", -1));
    }
}
