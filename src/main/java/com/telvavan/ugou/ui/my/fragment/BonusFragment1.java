/*
 * Builds a level-reward card pager like BonusFragment's: a zoom transformer, a "current/total"
 * counter updated on page changes, a loading view model whose retry button calls loadData, and
 * cleanup in onDestroy. Its inner adapter draws each entry of mDatas with the view_bonus1 card
 * layout. The adapter picks each card's background from rewardStatus and leaves the profit text as
 * the binding sets it.
 */
package com.telvavan.ugou.ui.my.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.Bonus1Binding;
import com.telvavan.ugou.databinding.ViewBonus1Binding;
import com.telvavan.ugou.model.MemberLevelUpRecordData;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.my.transformer.ZoomPageTransformer;
import com.telvavan.ugou.ui.view.base.NoNetworkView;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BonusFragment1 extends BaseFragment {

    private LegacyBonusPagerAdapter pagerAdapter;
    /**
     * Read by both the adapter, for page count and cards, and the page counter;
     * notifyDataSetChanged has to follow any change to it.
     */
    private List<MemberLevelUpRecordData.Data.MemberLevelData> mDatas = new ArrayList<>();
    private Bonus1Binding binding;
    private LoadingViewModel presenter;
    private Subscription subscribe;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root takes no layout params from container;
        // onCreateView returns it for the fragment system to attach.
        binding = (Bonus1Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_bonus1, null, false);
        initData();
        setupPageListener();
        return binding.getRoot();
    }

    private void setupPageListener() {
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero-based position to a one-based counter; for example, position 0
                // of 5 shows "1/5".
                binding.pageText.setText((position + 1) + "/" + mDatas.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        binding.pager.setPageMargin(20);
        // Keeps up to three pages on each side of the current one attached while swiping.
        binding.pager.setOffscreenPageLimit(3);
        pagerAdapter = new LegacyBonusPagerAdapter();
        binding.pager.setAdapter(pagerAdapter);

        // The anonymous subclass only fills in onActivityDestroy with an empty body; loading and
        // retry views come from the base view binding.
        presenter = new LoadingViewModel(getBaseViewBinding(), true) {
            @Override
            public void onActivityDestroy() {

            }
        };

        getBaseViewBinding().noNetworkView.setOnRetryClickListner(new NoNetworkView.OnRetryClickListener() {
            @Override
            public void onRetryClick(NoNetworkView view) {
                loadData();
            }
        });
        // The first argument asks the pager to draw pages in reverse order, so the zoomed pages
        // stack correctly as they overlap.
        binding.pager.setPageTransformer(true, new ZoomPageTransformer());
        loadData();
    }

    private void loadData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model is created in initData, so it is null only if onCreateView never ran.
        if (presenter != null)
            presenter.detachView();
        if (subscribe != null)
            subscribe.unsubscribe();
    }

    @Override
    public void onVisible() {

    }

    private class LegacyBonusPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a newly inflated card whose root serves as the page key for
            // isViewFromObject.
            ViewBonus1Binding bonusBinding = (ViewBonus1Binding) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.view_bonus1, null, false);
            container.addView(bonusBinding.getRoot());
            bonusBinding.setMemberLevel(mDatas.get(position));
            // A rewardStatus of 0 picks welfare_bg2; any other value picks welfare_bg1.
            if (mDatas.get(position).rewardStatus == 0) {
                bonusBinding.llBg.setBackground(getResources().getDrawable(R.mipmap.welfare_bg2));
            } else {
                bonusBinding.llBg.setBackground(getResources().getDrawable(R.mipmap.welfare_bg1));
            }

            return bonusBinding.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same root view that instantiateItem added and returned.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
