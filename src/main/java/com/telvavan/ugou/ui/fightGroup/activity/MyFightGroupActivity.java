/*
 * Sets up a tabbed screen that lists the user's group buys. initData builds four tab titles: all,
 * in progress, succeeded and failed. It passes them to a TitlePagerAdapter on the ViewPager and
 * links the TabLayout to that pager. The binding is created in setContentView, so it must run
 * before initData uses binding.
 */
package com.telvavan.ugou.ui.fightGroup.activity;

import android.databinding.DataBindingUtil;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.MyFightGroupBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.fightGroup.adapter.TitlePagerAdapter;
import com.telvavan.ugou.ui.view.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MyFightGroupActivity extends BaseActivity {
    private MyFightGroupBinding binding;
    private final String TAG=getClass().getSimpleName();
    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithLeftIconAndRightText(this, R.mipmap.left_arrows,"我的拼团","");
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(MyFightGroupActivity.this, getResources().getColor(R.color.white), 51);

        // The order of this list sets the order of the tabs, and the pager adapter receives it as
        // given.
        List<String> mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("拼团中");
        mTitles.add("拼团成功");
        mTitles.add("拼团失败");
        TitlePagerAdapter myPager = new TitlePagerAdapter(getSupportFragmentManager(), mTitles);
        binding.viewPager.setAdapter(myPager);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

    }

    @Override
    public void setContentView() {
        binding= DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_my_fight_group,null,false);
        setContentView(binding.getRoot());
    }
}
