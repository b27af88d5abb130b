/*
 * Shows one tab of group-buy goods as a paged pull-to-refresh list. The list's refresh callbacks
 * set pageNo and call requestGroups, which sends the category, sort, status and page fields to
 * GroupGoodsApi on an IO thread. The reply reaches groupsLoaded or loadError on the main thread,
 * and both read the same pageNo to decide between replacing rows, appending rows or undoing the
 * page step. The first load is started from setUserVisibleHint the first time the tab is visible
 * with its view created. For one tab title a self-restarting one-second timer ticks the adapter's
 * clock, and onDestroy stops that timer and the latest request.
 */
package com.telvavan.ugou.ui.fightGroup.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentHbgFightGroupBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.GroupGoodsDataBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GroupGoodsApi;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.fightGroup.adapter.FightGroupAdapter;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Paged list of group-buy goods for one tab, driven by the "gclsid" and "title" arguments. Pages
 * are fetched only from onPullDownToRefresh and onPullUpToRefresh.
 */
public class HBGFightGroupFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<com.handmark.pulltorefresh.library.expand.RefreshableListView> {

    private FragmentHbgFightGroupBinding binding;
    private GroupGoodsApi api;
    private LoadingViewModel viewModel;
    private FightGroupAdapter adapter;
    /**
     * Holds only the most recent request, because each requestGroups call overwrites it; onDestroy
     * unsubscribes whatever it holds then.
     */
    private Subscription subscribe;
    private CountDownTimer countDownTimer;
    private String gclsid;
    private String title;
    /**
     * sortDesc, statusType and sortType are sent unchanged with every request, and nothing in this
     * class changes them after construction.
     */
    private boolean sortDesc;
    private int statusType;
    private int sortType;
    /**
     * Page being requested, starting at 1: onPullDownToRefresh resets it, onPullUpToRefresh
     * increments it, and loadError decrements it when a later page fails.
     */
    private int pageNo;
    /**
     * Rows per request: 20 by default, raised to 100 in initData for the one special title.
     */
    private int pageSize;
    /**
     * Stays true until the first delayed auto-refresh in setUserVisibleHint runs, so only the
     * first time the tab is visible starts a load.
     */
    private boolean flag;

    public HBGFightGroupFragment() {
        api = ApiClient.create(GroupGoodsApi.class);
        sortDesc = true;
        statusType = 1;
        sortType = 1;
        pageNo = 1;
        pageSize = 20;
        flag = true;
    }

    /**
     * Page 1 replaces the rows and later pages append. Once the server reports lastPage, further
     * loading stays off until onPullDownToRefresh turns it back on.
     */
    final Action1<GroupGoodsDataBean> groupsLoaded = new Action1<GroupGoodsDataBean>() {
        @Override
        public void call(GroupGoodsDataBean groupGoodsDataBean) {
            binding.ivLoading.setVisibility(View.GONE);
            binding.listView.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());  //更新刷新时间

            if (pageNo == 1) {
                // The empty view is built only when page 1 reports no rows and none is registered
                // yet. It is added to the list view's parent and then set as the empty view, so a
                // later empty first page finds it and skips this block.
                if (groupGoodsDataBean.data.page.totalRow <= 0 && binding.listView.getRefreshableView().getEmptyView() == null) {
                    View empty;
                    empty = View.inflate(getActivity(), R.layout.view_empty_nodata2, null);
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ((ViewGroup) (binding.listView.getRefreshableView().getParent())).addView(empty, lp);
                    ImageView emptyIv = (ImageView) empty.findViewById(R.id.iv_empty);
                    emptyIv.setImageResource(R.mipmap.icon_havenopindan);
                    TextView emptyTv = (TextView) empty.findViewById(R.id.tv_empty);
                    emptyTv.setText("目前没有相关活动");
                    binding.listView.getRefreshableView().setEmptyView(empty);
                }
                adapter.replaceAllData(groupGoodsDataBean.data.page.list);
                // Each branch ends the indicator that matches the direction of the request,
                // pull-down for page 1 and pull-up for later pages.
                binding.listView.onPullDownRefreshComplete();
            } else {
                adapter.appendData(groupGoodsDataBean.data.page.list);
                binding.listView.onPullUpRefreshComplete();
            }
            if (groupGoodsDataBean.data.page.lastPage) {
                binding.listView.setHasMoreData(false);
                binding.listView.setPullLoadEnabled(false);
            }
        }
    };
    final Action1<Throwable> loadError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            binding.ivLoading.setVisibility(View.GONE);
            throwable.printStackTrace();
            // A failed page 1 only stops the pull-down indicator; the rows already shown stay as
            // they were.
            if (pageNo == 1) {
                binding.listView.onPullDownRefreshComplete();
            } else {
                binding.listView.onPullUpRefreshComplete();
                // A failed later page rolls pageNo back so the next onPullUpToRefresh asks for the same page
                // again. If page 4 fails, pageNo returns to 3 and the next onPullUpToRefresh requests 4.
                pageNo--;
            }
        }
    };

    /**
     * gclsid must be null or a decimal integer string: null sends a null category, and any other
     * value goes through Integer.parseInt, which throws NumberFormatException on other text. The
     * work runs on Schedulers.io and the reply is delivered on the main thread so the callbacks
     * can touch views.
     */
    private void requestGroups() {
        Integer cl;
        if (gclsid == null) {
            cl = null;
        } else {
            cl = Integer.parseInt(gclsid);
        }
        subscribe = api.getGroupGoodsData(
                cl,
                sortDesc,
                statusType,
                sortType,
                pageNo,
                pageSize
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(groupsLoaded, loadError);
    }

    /**
     * Must run after the binding is inflated, because every step uses binding. It reads both
     * arguments, turns on pull and scroll loading with this fragment as the refresh listener, and
     * attaches the adapter before any request can reply.
     */
    private void initData() {
        Glide.with(getContext()).load(R.drawable.loading).asGif().into(binding.ivLoading);
        gclsid = getArguments().getString("gclsid");
        title = getArguments().getString("title");
        binding.listView.getRefreshableView().setVerticalScrollBarEnabled(false);
        binding.listView.getRefreshableView().setDividerHeight(0);
        binding.listView.setPullLoadEnabled(true);
        binding.listView.setScrollLoadEnabled(true);
        binding.listView.setOnRefreshListener(this);
        viewModel = new LoadingViewModel(getBaseViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };

        adapter = new FightGroupAdapter(getActivity().getLayoutInflater());
        binding.listView.getRefreshableView().setAdapter(adapter);
        // Only a title equal to this literal gets 100-row pages and the ticking timer.
        if ("下期预告".equals(title)) {
            pageSize = 100;
            // Advances the adapter's clock by one second every second
            countDownTimer = new CountDownTimer(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (adapter != null) {
                        adapter.ms += 1000;
                        adapter.notifyDataSetChanged();
                    }
                    // Restarting from onFinish turns the one-shot 1000 ms timer into a repeating
                    // tick that only onDestroy's cancel stops. If ms is 5000, three ticks later it
                    // is 8000.
                    start();
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> refreshView) {
        // onPullDownToRefresh restarts from page 1 and reopens the loading that an earlier lastPage switched off.
        pageNo = 1;
        binding.listView.setHasMoreData(true);
        binding.listView.setPullLoadEnabled(true);
        requestGroups();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> refreshView) {
        // onPullUpToRefresh moves to the next page. loadError undoes this if the request fails.
        pageNo++;
        requestGroups();
    }

    @Override
    public void onVisible() {
        // Clears the loading state held by the base binding's view model; the list's own ivLoading
        // GIF is hidden separately by groupsLoaded and loadError.
        getBaseViewBinding().getViewModel().hideLoading();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and without attaching; initData has to follow immediately
        // because it uses binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hbg_fight_group, null, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // subscribe is still null if no request was ever made.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        // countDownTimer exists only for the special title, so it is null on other tabs.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The 100 ms delay gives the view time to exist when visibility is reported before
            // onCreateView. If binding is still null nothing happens and flag stays true, so a
            // later visible call can try again. Otherwise flag is cleared and the list starts its
            // pull-down refresh.
            UgouApplication.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isVisibleToUser && null != binding) {
                        if (flag) {
                            flag = false;
                            binding.listView.doPullRefreshing(true, 200);
                        }
                    }
                }
            }, 100);
        }
    }
}
