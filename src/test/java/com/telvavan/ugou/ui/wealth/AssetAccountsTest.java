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
        WealthTestSupport.resetFragments();
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private MammonNewActivty open(int position) {
        Intent intent = new Intent(UgouApplication.getContext(), MammonNewActivty.class).putExtra("position", position);
        return Robolectric.buildActivity(MammonNewActivty.class, intent).setup().get();
    }

    @Test
    public void voucherTabShowsItsBalanceAndBills() throws Exception {
        open(0);
        assertTrue(settle(() -> FragmentFactory.getWealthFragment(0, true).getView() != null
                && "120.00".equals(text(FragmentFactory.getWealthFragment(0, true).getView(), R.id.daijinquanyue_je))));
        final android.widget.ExpandableListView list = WealthTestSupport.find(FragmentFactory.getWealthFragment(0, true).getView(), android.widget.ExpandableListView.class);
        assertTrue("month groups of the voucher bills", settle(() -> list.getExpandableListAdapter().getGroupCount() > 0));
        assertTrue(WealthTestSupport.asked(server, "billAmountDetails", "source", "4"));
    }

    @Test
    public void commissionWithdrawalChecksTheQualification() throws Exception {
        MammonNewActivty page = open(1);
        assertTrue(settle(() -> FragmentFactory.getWealthFragment(1, true).getView() != null));
        View tab = FragmentFactory.getWealthFragment(1, true).getView();
        assertTrue(settle(() -> "2680.35".equals(text(tab, R.id.ketixian_yue))));
        tab.findViewById(R.id.ketixian_tixian).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.geren).performClick();
        assertTrue("personal qualification approved", settle(() -> {
            Intent i = WealthTestSupport.next(page);
            return i != null && PersonalWithdrawActivity.class.getName().equals(i.getComponent().getClassName());
        }));
        tab.findViewById(R.id.ketixian_tixian).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qiye).performClick();
        assertTrue("no enterprise qualification", settle(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.isShowing() && d.findViewById(R.id.desc) != null && text(d.findViewById(android.R.id.content), R.id.desc).contains("企业提现收款资格");
        }));
    }
}
