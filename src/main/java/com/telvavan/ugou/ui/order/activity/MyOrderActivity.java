/*
 * Shows a tabbed order list. The title array feeds OrderPagerAdapter, the tabs follow the
 * ViewPager, and the intent's index picks the opening page. FragmentFactory's order cache is
 * cleared when the screen is destroyed.
 */
package com.telvavan.ugou.ui.order.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.MyOrderBinding;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.order.adapter.OrderPagerAdapter;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.UiUtils;

public class MyOrderActivity extends BaseActivity {
    private int mIndex;
    private MyOrderBinding myOrderBinding;
    private OrderPagerAdapter orderPagerAdapter;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "我的订单");
        // 0 is a fully transparent colour.
        getViewBinding().llContainer.setBackgroundColor(0);
    }

    @Override
    public void initData() {
        String[] mTitles = UiUtils.getStringArray(R.array.my_order_titles);
        this.orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), mTitles);
        this.myOrderBinding.orderPager.setAdapter(this.orderPagerAdapter);
        this.myOrderBinding.orderTabs.setupWithViewPager(this.myOrderBinding.orderPager);
        // An absent extra opens the first page. ContinuePayActivity passes 1, which opens the
        // second.
        this.mIndex = getIntent().getIntExtra("index", 0);
        this.myOrderBinding.orderPager.setCurrentItem(this.mIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears FragmentFactory's order cache when the screen is destroyed.
        FragmentFactory.clearOrderCache();
    }

    @Override
    public void setContentView() {
        this.myOrderBinding = (MyOrderBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_my_order, null, false);
        setContentView(this.myOrderBinding.getRoot());
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);
    }
}
