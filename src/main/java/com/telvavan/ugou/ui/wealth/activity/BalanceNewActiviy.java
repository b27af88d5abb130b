/*
 * Shows an income page and a pending-conversion income page in a titled pager with a tab strip. A
 * picked year and month is applied to both pages at once, and refreshFragments clears both filters
 * again by passing nulls. The filter button is hidden on page 0 and shown on any other page. The
 * back, filter and calendar views share onClick.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityNewBalanceBinding;
import com.telvavan.ugou.ui.FragmentFactory;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.view.pickerview.TimePickerView;
import com.telvavan.ugou.ui.wealth.adapter.TitledFragmentPagerAdapter;
import com.telvavan.ugou.ui.wealth.fragment.PendingTransformationFragment;
import com.telvavan.ugou.ui.wealth.fragment.TotalIncomeNewFragment;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BalanceNewActiviy extends BaseActivity implements View.OnClickListener {

    private TimePickerView timePicker;
    private TitledFragmentPagerAdapter pagerAdapter;
    private ActivityNewBalanceBinding binding;
    /**
     * 记录切换的类型，用于选择器使用
     */
    private int type = 3;

    /**
     * 绑定点击监听器
     */
    private void bindClickListeners() {
        binding.balanceBack.setOnClickListener(this);
        binding.choose.setOnClickListener(this);
        binding.calendar.setOnClickListener(this);
    }

    @Override
    protected void initViews() {
        mActivityBaseViewBinding.baseTitle.setVisibility(View.GONE);
    }

    /**
     * Passing null year and month removes the filter on both pages. Items 0 and 1 must be the
     * income and pending fragments, or the casts fail.
     */
    public void refreshFragments() {
        TotalIncomeNewFragment incomeFragment = (TotalIncomeNewFragment) pagerAdapter.getItem(0);
        incomeFragment.setMonthFilter(null, null);
        PendingTransformationFragment pendingFragment = (PendingTransformationFragment) pagerAdapter.getItem(1);
        pendingFragment.setFilter(null, null);
    }

    @Override
    public void initData() {
        timePicker = new TimePickerView(this, TimePickerView.Type
                .YEAR_MONTH);
        // Two titles are passed to the adapter, and the tab strip is then tied to the pager.
        List<String> titles = new ArrayList();
        titles.add("收入");
        titles.add("待转化收入");
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(), titles);
        binding.balanceViewPager.setAdapter(pagerAdapter);
        binding.pagerTabStrip.setViewPager(binding.balanceViewPager);
        // Both tabs get 8dp margins on the left and right, converted to pixels.
        binding.pagerTabStrip.leftTabView.setMargins(UiUtils.dp2px(8), 0, UiUtils.dp2px(8), 0);
        binding.pagerTabStrip.rightTabView.setMargins(UiUtils.dp2px(8), 0, UiUtils.dp2px(8), 0);
        timePicker.setOnTimeSelectListener(new TimePickerView
                .OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                // Calendar months are zero-based, so January comes back as 0 and is sent as 1.
                int month = calendar.get(Calendar.MONTH) + 1;

                // The same year and month go to both pages, so after a pick they filter to the
                // same month.
                TotalIncomeNewFragment incomeFragment = (TotalIncomeNewFragment) pagerAdapter.getItem(0);
                incomeFragment.setMonthFilter(year, month);
                PendingTransformationFragment pendingFragment = (PendingTransformationFragment) pagerAdapter.getItem(1);
                pendingFragment.setFilter(year, month);
            }
        });

        // Hidden at the start because the pager opens on page 0, where the filter button is not
        // offered.
        binding.choose.setVisibility(View.GONE);
        binding.balanceViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides the filter button; page 1 shows it.
                if (position == 0) {
                    binding.choose.setVisibility(View.GONE);
                } else {
                    binding.choose.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_balance_back:
                finish();
                break;
            case R.id.choose: {
                Intent intent = new Intent(this, ChooseNewActiviy.class);
                // Source follows the current page: 0 for page 0 and 8 for any other page.
                if (binding.balanceViewPager.getCurrentItem() == 0) {
                    intent.putExtra("source", 0);
                } else {
                    intent.putExtra("source", 8);
                }
                startActivity(intent);
                break;
            }
            case R.id.calender: {
                timePicker.show();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FragmentFactory.clearBalanceCache();
    }

    /**
     * 按返回键时关闭正在显示的时间选择器
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first closes an open picker and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && timePicker.isShowing()) {
            timePicker.dismiss();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setContentView() {
        // initData and bindClickListeners dereference binding, so this must run before them. The
        // status bar is then set to white.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_new_balance, null, false);
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);
    }

}
