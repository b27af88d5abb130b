/*
 * Tabbed pager screen. It hides the shared title bar, then builds FrankPagerAdapter from the
 * u_frank_titles array and links the TabLayout to the uCouponPager ViewPager. The binding is
 * created in setContentView and must exist before initData uses it.
 */
package com.telvavan.ugou.ui.coupon.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.UFrankActivityBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.coupon.adapter.FrankPagerAdapter;
import com.telvavan.ugou.utils.UiUtils;

public class UgouFrankActivity extends BaseActivity {

    private UFrankActivityBinding binding;

    @Override
    protected void initViews() {
        // The shared title bar is hidden here, which leaves this layout's own tabs at the top.
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }
    @Override
    public void initData() {
        String [] titles = UiUtils.getStringArray(R.array.u_frank_titles);
        FrankPagerAdapter adapter = new FrankPagerAdapter(getSupportFragmentManager(),titles);
        binding.uCouponPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.uCouponPager);
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_u_frank, null, false);
        setContentView(binding.getRoot());
    }
}
