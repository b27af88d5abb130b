/*
 * Opens the personal withdrawal detail page for seeded cash records and checks what it shows and
 * what cancelling does to the StubServer's data. open() passes the record's crcdid as the intent
 * extra. binding() fetches the page's data binding from its container. record() and commission()
 * read the server's store under its lock. The pending-record test reads the commission balance
 * before opening the page and expects it to rise by the record's amount once the cancel sets the
 * status to 0. The rejected-record test expects the review remark, no cancel button, and an
 * unchanged status.
 */
package com.telvavan.ugou.ui.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.google.gson.JsonObject;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.PersonalWithdrawDetailBinding;
import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.order.OrderTestSupport;
import com.telvavan.ugou.ui.wealth.WealthTestSupport;
import com.telvavan.ugou.ui.withdraw.activity.PersonalWithdrawDetailActivity;
import com.telvavan.ugou.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A personal withdrawal's detail, as the withdrawal records open it with its crcdid: an application still
 * waiting for its audit can be cancelled, which returns the money to the commission account; a rejected one
 * shows the reason and no cancel button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WithdrawDetailTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        WealthTestSupport.reset();
        server = CoreTestSupport.startServer();
        // Puts the seeded session token straight into preferences instead of signing in, so no
        // sign-in request runs before the page.
        PreferenceUtil.putStringOrRemove(UgouApplication.getContext(), "token", "rt-seed-10001");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private static PersonalWithdrawDetailActivity open(int crcdid) {
        Intent intent = new Intent(UgouApplication.getContext(), PersonalWithdrawDetailActivity.class).putExtra("crcdid", crcdid);
        // setup() runs create, start and resume, so the page's load has begun by the time this
        // returns.
        return Robolectric.buildActivity(PersonalWithdrawDetailActivity.class, intent).setup().get();
    }

    private static PersonalWithdrawDetailBinding binding(PersonalWithdrawDetailActivity activity) {
        // Returns the binding attached to the container's first child, or null if that view was
        // not inflated through data binding.
        return DataBindingUtil.getBinding(activity.getViewBinding().llContainer.getChildAt(0));
    }

    /**
     * Returns the first stored cash record with that crcdid, or null if none has it.
     */
    private JsonObject record(int crcdid) {
        synchronized (server.store()) {
            for (com.google.gson.JsonElement e : server.store().list("wealth", "cashRecords")) {
                if (e.getAsJsonObject().get("crcdid").getAsInt() == crcdid) return e.getAsJsonObject();
            }
        }
        return null;
    }

    private double commission() {
        synchronized (server.store()) {
            // Reads the comsion balance of account 10001 in the wealth part. It throws if the
            // account or field is missing.
            return server.store().part("wealth").getAsJsonObject("accounts").getAsJsonObject("10001").get("comsion").getAsDouble();
        }
    }

    @Test
    public void aPendingApplicationIsCancelled() throws Exception {
        // Read before the page opens, so the check after cancelling measures only what the cancel
        // added.
        double before = commission();
        final PersonalWithdrawDetailActivity activity = open(703);
        final PersonalWithdrawDetailBinding b = binding(activity);
        // Polled, because the page fills its fields from the server response after setup.
        assertTrue("shown", CoreTestSupport.await(() -> "待审核".equals(b.applyStatus.getText().toString())));
        assertEquals("200.00", b.withdrawAmount.getText().toString());
        assertEquals(View.VISIBLE, b.cancelButton.getVisibility());

        OrderTestSupport.find(activity.getWindow().getDecorView(), "取消申请").performClick();
        // A status of 0 in the store marks the record as cancelled. Polled, because the cancel
        // request completes asynchronously.
        assertTrue("cancelled", CoreTestSupport.await(() -> record(703).get("status").getAsInt() == 0));
        // The tolerance absorbs double rounding. For example, a balance of 350.5 before must read
        // within 0.001 of 550.5 after the 200 is returned.
        assertEquals(before + 200, commission(), 0.001);
    }

    @Test
    public void aRejectedApplicationShowsTheReasonAndCannotBeCancelled() throws Exception {
        final PersonalWithdrawDetailActivity activity = open(702);
        final PersonalWithdrawDetailBinding b = binding(activity);
        assertTrue("shown", CoreTestSupport.await(() -> "已驳回".equals(b.applyStatus.getText().toString())));
        assertEquals("银行卡户名与实名信息不符", b.reviewRemark.getText().toString());
        assertEquals(View.VISIBLE, b.reviewRemarkContainer.getVisibility());
        // Any visibility other than VISIBLE passes, so either GONE or INVISIBLE will do.
        assertTrue(b.cancelButton.getVisibility() != View.VISIBLE);
        // The rejected record keeps status 4, so opening its detail changes nothing in the store.
        assertEquals(4, record(702).get("status").getAsInt());
    }
}
