/*
 * Coupon list screen. It builds a tab per string in u_coupon_titles, gives the titles to
 * CouponPagerAdapter over the support fragment manager, and links the TabLayout to the ViewPager
 * so tabs and pages stay in step. When the screen is destroyed it clears FragmentFactory's coupon
 * cache.
 */
package com.telvavan.ugou.ui.coupon.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityUCouponBinding;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.coupon.adapter.CouponPagerAdapter;
import com.telvavan.ugou.utils.UiUtils;

public class UCouponActivity extends BaseActivity{

    private ActivityUCouponBinding binding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this,"优惠券");
    }

    @Override
    public void initData() {
        // The length of this array sets how many tabs and pages the adapter receives.
        String [] titles = UiUtils.getStringArray(R.array.u_coupon_titles);
        CouponPagerAdapter adapter = new CouponPagerAdapter(getSupportFragmentManager(),titles);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_u_coupon, null, false);
        setContentView(binding.getRoot());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the coupon cache is cleared each time this screen ends.
        FragmentFactory.clearCouponCache();
    }
}
