/*
 * Shows one partner's profile, chosen by the mebid extra, with two tabs: a consume-income fragment
 * and a partner fragment. Both fragments get the same member_id argument. setContentView creates
 * PartnerBillViewModel and binds it to the layout before initData asks it to load the partner's
 * bill with mebid and the caller's relation level. The message button opens a private chat with
 * that member once the view model's billCount has arrived, and onDestroy detaches the view model.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityMyPartnerDetailBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.wealth.adapter.FragmentListPagerAdapter;
import com.telvavan.ugou.ui.wealth.fragment.ConsumeIncomeFragment;
import com.telvavan.ugou.ui.wealth.fragment.HuobanFragment;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.PartnerBillViewModel;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class MyPartnerDetailActivity extends BaseActivity {
    public ConsumeIncomeFragment consumeFragment;
    private PartnerBillViewModel partnerViewModel;
    private ActivityMyPartnerDetailBinding binding;
    /**
     * Member id from the mebid extra. It is used for the bill request, the ID label, both
     * fragments' member_id argument and the chat target.
     */
    private int mebid;
    public int mSelfRelationLevel;
    private TabLayout tabLayout;
    private ViewPager mViewPager;
    /**
     * Icons for the two tabs, indexed by tab position alongside tabTitles.
     */
    private int[] tabIcons = {R.drawable.selector_tab1, R.drawable.selector_tab2};
    private List<Fragment> fragments;
    private List<String> tabTitles;

    /**
     * Must run after setupWithViewPager has created the tabs; before that, getTabAt returns null
     * for both positions.
     */
    private void setupTabs() {
        tabLayout.getTabAt(0).setCustomView(createTabView(0));
        tabLayout.getTabAt(1).setCustomView(createTabView(1));


    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "");
        getViewBinding().baseTitle.binding.rlTitleContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        getViewBinding().baseTitle.binding.rootLayout.setVisibility(View.GONE);
        getViewBinding().baseTitle.binding.tvLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.left_arrows, 0, 0, 0);

    }

    @Override
    public void initData() {
        //绑定控件
        tabLayout = (TabLayout) findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        // The activity must be started with extras; otherwise getExtras returns null and reading
        // mebid throws.
        Bundle bundle = getIntent().getExtras();
        mebid = bundle.getInt("mebid");
        mSelfRelationLevel = bundle.getInt("selfRelationLevel", 0);
        // A level of 0, which is also the default when the extra is absent, is only logged; the
        // request still goes out with it.
        if (mSelfRelationLevel == 0) {
            LogUtils.debug("来自０级的小伙伴，是不是出错了");
        }
        LogUtils.debug("进入我的伙伴详情的是:" + mebid);
        // partnerViewModel already exists at this point because setContentView created it.
        partnerViewModel.loadPartnerBill(mebid, mSelfRelationLevel);
        binding.tvId.setText("ID" + mebid);
        tabTitles = new ArrayList<>();
        tabTitles.add("消费收入");
        tabTitles.add("伙伴");

        fragments = new ArrayList<>();
        // The same Bundle serves as the arguments of both fragments.
        Bundle bundleFrgm = new Bundle();
        bundleFrgm.putInt("member_id", mebid);
        consumeFragment = new ConsumeIncomeFragment();
        consumeFragment.setArguments(bundleFrgm);
        fragments.add(consumeFragment);
        HuobanFragment huobanFragment = new HuobanFragment();
        huobanFragment.setArguments(bundleFrgm);
        fragments.add(huobanFragment);
        FragmentListPagerAdapter fragmentPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(fragmentPagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        setupTabs();
        // 先选中第二页，再回到第一页
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
        binding.tvSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks keep the tap inert until the chat SDK instance exists and billCount,
                // which carries the nickname, has loaded.
                if (RongIM.getInstance() != null && partnerViewModel.billCount != null) {
                    RongIM.getInstance().startPrivateChat(ActivityStack.getCurrentActivity(), mebid + "", partnerViewModel.billCount.data.nickname);
                }
            }
        });
    }

    /**
     * position must be 0 or 1, the only entries in tabTitles and tabIcons.
     */
    public View createTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView tv = (TextView) view.findViewById(R.id.txt_title);
        tv.setText(tabTitles.get(position));
        ImageView img = (ImageView) view.findViewById(R.id.img_title);
        img.setImageResource(tabIcons[position]);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where setContentView never created the view model.
        if (partnerViewModel != null) partnerViewModel.detachView();
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mypartnerdetail, null, false);
        setContentView(binding.getRoot());
        // Created here, before initData, which calls loadPartnerBill on it.
        partnerViewModel = new PartnerBillViewModel(getViewBinding(), binding, this);
        binding.setViewModel(partnerViewModel);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);

    }
}
