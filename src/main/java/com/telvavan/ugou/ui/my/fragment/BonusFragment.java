/*
 * Shows the member's level rewards as a swipeable card pager with a "current/total" counter.
 * onCreateView inflates the layout, initData wires the adapter, the zoom transformer, the loading
 * view model and the retry button, then starts loadData, and setupPageListener keeps the counter
 * in step with swipes. loadData fetches rewards on an IO thread and delivers them on the main
 * thread to showBonusData or onLoadError. showBonusData refills mDatas, which the inner adapter
 * reads for its page count and cards, then jumps to the member's level. onDestroy detaches the
 * view model and cancels the request.
 */
package com.telvavan.ugou.ui.my.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.BonusBinding;
import com.telvavan.ugou.databinding.ViewBonusBinding;
import com.telvavan.ugou.model.MemberLevelUpRecordData;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.my.activity.MyBonusActivity;
import com.telvavan.ugou.ui.my.transformer.ZoomPageTransformer;
import com.telvavan.ugou.ui.view.base.NoNetworkView;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BonusFragment extends BaseFragment {

    private BonusPagerAdapter pagerAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place, so the adapter
     * always reads this same instance.
     */
    private List<MemberLevelUpRecordData.Data.MemberLevelData> mDatas = new ArrayList<>();
    private BonusBinding binding;
    private LoadingViewModel presenter;
    private Subscription subscribe;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (BonusBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_bonus, null, false);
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
                // Positions are zero-based, so the second card shows "2/n".
                binding.pageText.setText((position + 1) + "/" + mDatas.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        binding.pager.setPageMargin(20);
        // Keeps up to three pages on each side of the current one attached, so neighbouring cards
        // stay built while swiping.
        binding.pager.setOffscreenPageLimit(3);
        pagerAdapter = new BonusPagerAdapter();
        binding.pager.setAdapter(pagerAdapter);

        presenter = new LoadingViewModel(getBaseViewBinding(), true) {
            @Override
            public void onActivityDestroy() {

            }
        };

        // The retry button of the no-network view reruns the whole request.
        getBaseViewBinding().noNetworkView.setOnRetryClickListner(new NoNetworkView.OnRetryClickListener() {
            @Override
            public void onRetryClick(NoNetworkView view) {
                loadData();
            }
        });
        binding.pager.setPageTransformer(true, new ZoomPageTransformer());
        loadData();
    }

    private void loadData() {
        presenter.showLoading();
        // The hosting activity must be MyBonusActivity, because apiService is read through this
        // cast; any other host throws ClassCastException.
        this.subscribe = ((MyBonusActivity) getActivity()).apiService.getLevelRewards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showBonusData, this::onLoadError);
    }

    final void showBonusData(MemberLevelUpRecordData data) {
        presenter.hideLoading();
        mDatas.clear();
        mDatas.addAll(data.data.list);
        // Notify before moving the pager so it already knows the new page count when
        // setCurrentItem runs.
        pagerAdapter.notifyDataSetChanged();

        //初始化默认跳转的位置
        if (data.data.level == 0) {
            binding.pageText.setText("1/" + mDatas.size());
        } else {
            // Level is one-based: level 3 selects index 2 and the counter reads "3/n".
            binding.pager.setCurrentItem((data.data.level) - 1);
            binding.pageText.setText(data.data.level + "/" + mDatas.size());
        }

    }

    final void onLoadError(Throwable e) {
        // Shows the no-data view, whose retry button calls loadData again.
        presenter.showNoDataRetry();
        e.printStackTrace();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
        // Cancelling keeps a late response from reaching showBonusData after the views are gone.
        if (subscribe != null)
            subscribe.unsubscribe();
    }

    private class BonusPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each card is inflated fresh, and its root view is both added to the container and
            // returned as the page key.
            ViewBonusBinding bonusBinding = (ViewBonusBinding) DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.view_bonus, null, false);
            container.addView(bonusBinding.getRoot());
            bonusBinding.setMemberLevel(mDatas.get(position));
            // A rewardStatus of 0 picks welfare_bg2; any other value picks welfare_bg1.
            if (mDatas.get(position).rewardStatus == 0) {
                bonusBinding.llBg.setBackground(getResources().getDrawable(R.mipmap.welfare_bg2));
            } else {
                bonusBinding.llBg.setBackground(getResources().getDrawable(R.mipmap.welfare_bg1));
            }
            if (!TextUtils.isEmpty(mDatas.get(position).profit)) {
                // Markers become line breaks, for example "A#RTB#END" turns into "A\nB\n\n"; when
                // profit is null or empty, tvContent keeps whatever the binding gave it.
                bonusBinding.tvContent.setText(mDatas.get(position).profit.replaceAll("#RT", "\n").replaceAll("#END", "\n\n"));
            }

            return bonusBinding.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page's root view, so an identity check matches each view
            // to its key.
            return view == object;
        }
    }


    @Override
    public void onVisible() {

    }
}
