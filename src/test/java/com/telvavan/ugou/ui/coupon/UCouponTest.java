/*
 * Covers the member's coupon screen with its tabbed pages, which are fragments obtained from
 * FragmentFactory by tab index. Each page's adapter lives in a view model that is only set once
 * the page has loaded, so every wait checks for null first. A second test checks that recreating
 * the frank screen rebuilds exactly its pages.
 */
package com.telvavan.ugou.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import com.telvavan.ugou.CoreTestSupport;
import com.telvavan.ugou.GoodsTestSupport;
import com.telvavan.ugou.databinding.ActivityUCouponBinding;
import com.telvavan.ugou.stub.StubServer;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.ui.coupon.activity.UCouponActivity;
import com.telvavan.ugou.ui.coupon.activity.UgouFrankActivity;
import com.telvavan.ugou.ui.coupon.adapter.CouponAdapter2;
import com.telvavan.ugou.viewModel.MemberCouponViewModel2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My coupons: the unused ones, "use" opens the goods list of the coupon, the expired tab. */
@RunWith(RobolectricTestRunner.class)
public class UCouponTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = CoreTestSupport.startServer();
        CoreTestSupport.signIn("13800000001", "123456");
        // Resets FragmentFactory's coupon pages before each test, so adapter(tab) reads pages
        // built by this test's screen.
        FragmentFactory.clearCouponCache();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * Returns null while the tab's page has no view model yet. The await conditions rely on that
     * rather than failing.
     */
    private static CouponAdapter2 adapter(int tab) throws Exception {
        MemberCouponViewModel2 viewModel = GoodsTestSupport.field(FragmentFactory.getCouponFragment(tab), "viewModel");
        return viewModel == null ? null : viewModel.couponAdapter;
    }

    @Test
    public void unusedCouponsOpenTheirGoodsAndTheExpiredTabLoads() throws Exception {
        UCouponActivity screen = Robolectric.buildActivity(UCouponActivity.class).setup().get();
        // The unused tab holds two coupons from the stub server.
        assertTrue("unused", CoreTestSupport.await(() -> adapter(0) != null && adapter(0).getItemCount() == 2));
        CouponAdapter2.ViewHolder holder = adapter(0).onCreateViewHolder(new FrameLayout(screen), 0);
        adapter(0).onBindViewHolder(holder, 0);
        assertEquals("立即使用", holder.getBinding().btnUse.getText().toString());
        // "Use" on the first unused coupon opens the goods list for that coupon, id 51.
        holder.getBinding().btnUse.performClick();
        Intent next = shadowOf(screen.getApplication()).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(51, next.getIntExtra("coupId", 0));

        ((ActivityUCouponBinding) GoodsTestSupport.field(screen, "binding")).viewPager.setCurrentItem(1);
        // Paging to tab 1 makes the expired page load its single coupon.
        assertTrue("expired", CoreTestSupport.await(() -> adapter(1) != null && adapter(1).getItemCount() == 1));
    }

    @Test
    public void frankPagesAreRebuiltWhenTheScreenIsRecreated() {
        // recreate() destroys the screen and builds it again. Asking for exactly 2 fragments fails
        // if the pages were lost, or were added again on top of the restored ones.
        UgouFrankActivity screen = Robolectric.buildActivity(UgouFrankActivity.class).setup().recreate().get();
        assertEquals(2, screen.getSupportFragmentManager().getFragments().size());
    }
}
