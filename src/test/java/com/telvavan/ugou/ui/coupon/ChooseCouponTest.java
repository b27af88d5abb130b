/*
 * Opens the coupon chooser for one supplier with two coupon ids and checks what a tapped coupon
 * returns. The coupons come from the stub server through the screen's view model. The test then
 * binds and clicks one adapter row directly, so no RecyclerView layout is needed.
 */
package com.telvavan.ugou.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.GoodsTestSupport;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.coupon.activity.ChooseCouponActivity;
import com.telvavan.ugou.ui.coupon.adapter.CouponAdapter;
import com.telvavan.ugou.viewModel.MemberCouponViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Choosing the coupon of one supplier: the coupons by their ids, a pick is returned to the order. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCouponTest {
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

    @Test
    public void pickedCouponGoesBackWithItsSupplier() throws Exception {
        // "coupIds" is a comma-separated id list. "gslId" is the supplier id that has to come back
        // unchanged with the pick.
        Intent intent = new Intent().putExtra("coupIds", "501,502").putExtra("gslId", 1);
        ChooseCouponActivity screen = Robolectric.buildActivity(ChooseCouponActivity.class, intent).setup().get();
        // Reads the screen's viewModel field to reach the adapter that the loaded coupons go into.
        CouponAdapter adapter = ((MemberCouponViewModel) GoodsTestSupport.field(screen, "viewModel")).adapter;
        // One row for each of the two ids, 501 and 502.
        assertTrue("coupons", CoreTestSupport.await(() -> adapter.getItemCount() == 2));
        // The holder is made with a throwaway parent and bound to position 1 by hand. Its click
        // then runs the adapter's own listener.
        CouponAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Row 1 is coupon 502, the second id in "coupIds".
        assertEquals(502, shadowOf(screen).getResultIntent().getIntExtra("mcconId", 0));
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("gslId", 0));
    }
}
