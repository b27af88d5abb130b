/*
 * Drives the paged partner list shown in a fragment. It requests pages of friends with the
 * fragment's filter, level, sort and page number, then replaces or appends rows in one list that
 * the adapter renders. Results arrive on the main thread through DataLoadedAction into bindData,
 * and errors through LoadErrorAction into showError. The refreshing flag chooses replace over
 * append, and initialLoad decides whether the empty state and list visibility are recomputed.
 * Pull-down, startSearch and forceRefresh set refreshing, but only the last two set initialLoad;
 * the page number lives on the fragment.
 */
package com.telvavan.ugou.viewModel.wealth;

import android.graphics.Color;
import android.view.View;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.HuobanbaseLayoutBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.FriendListData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
import com.telvavan.ugou.ui.wealth.adapter.HuobanBaseAdapter;
import com.telvavan.ugou.ui.wealth.fragment.HuobanBaseFragment;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.HighlightUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PartnerListViewModel extends ListViewModel<BaseEntity> {
    public HuobanBaseAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so rows are only changed in place and each
     * change is followed by notifyDataSetChanged.
     */
    private List<FriendListData.DataBean.PageBean.ListBean> partners = new ArrayList<>();
    private HuobanbaseLayoutBinding binding;
    private BillApi service;
    private boolean forceReload;
    private HuobanBaseFragment fragment;
    /**
     * Set by every path that must replace the rows; cleared once a response is bound or a request
     * fails, so a later pull-up appends.
     */
    private boolean refreshing;
    /**
     * When true, the next response also updates the loading view, the empty layout and the list
     * visibility, and the flag is then cleared.
     */
    private boolean initialLoad;
    private Subscription subscription;
    private boolean mSelectState;//此属性用于设置adpter的状态
    private boolean mModeAllSelected = false;
    /**
     * True until the first initial-load response; an empty list at that point hides the activity's
     * search, filter and related controls, while a later empty result shows a no-match message
     * instead.
     */
    private boolean firstResult = true;

    public PartnerListViewModel(ActivityBaseViewBinding baseBinding, HuobanbaseLayoutBinding binding, HuobanBaseFragment fragment) {
        super(baseBinding);
        this.binding = binding;
        this.service = ApiClient.create(BillApi.class);
        this.fragment = fragment;
        adapter = new HuobanBaseAdapter(partners, this.fragment);
        this.binding.listView.getRefreshableView().setAdapter(adapter);
        // The header row is added after setAdapter, and ListView positions count it ahead of the
        // partner rows.
        this.binding.listView.getRefreshableView().addHeaderView(View.inflate(UgouApplication.getContext(), R.layout.item_search_hrad, null));
        // Both pull-down and scroll loading are on from the start; bindData turns loading off when
        // the last page arrives and requestPartners turns it back on.
        this.binding.listView.setPullRefreshEnabled(true);
        this.binding.listView.setScrollLoadEnabled(true);
        this.setupRefreshListener();
    }

    private void appendPartners(List<FriendListData.DataBean.PageBean.ListBean> list) {
        partners.addAll(list);
        adapter.notifyDataSetChanged();
    }

    void showError(Throwable e) {
        hideLoading();
        // The page number has already moved on before a load-more request, so any value above 1
        // counts as a failed later page, and it is stepped back for the next load-more.
        if (fragment.pageNumber == 1) {
            binding.listView.onPullDownRefreshComplete();
        } else {
            fragment.pageNumber--;
            binding.listView.onPullUpRefreshComplete();
        }
        // Cleared so that after a failed refresh the next successful pull-up appends instead of
        // replacing the list.
        refreshing = false;
        LogUtils.error(" 查询我的小伙伴数据 ||||  " + "出错了" + e.getMessage());

    }

    private void replacePartners(List<FriendListData.DataBean.PageBean.ListBean> list) {
        partners.clear();
        partners.addAll(list);
        adapter.notifyDataSetChanged();
    }

    final void bindData(FriendListData data) {

        // Each response stamps the refresh time and rewrites the activity title with the server's
        // total row count, whatever page it is.
        binding.listView.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        ((MyPartnerActivity) fragment.getActivity()).getViewBinding().baseTitle
                .setTitleWithRightText(fragment.getActivity(), "我的伙伴(" + data.data.page.totalRow + ")", "筛选");
        if (initialLoad) {
            hideLoading();
            if (data.data.page.list.size() == 0) {
                if (firstResult) {
                    ((MyPartnerActivity) fragment.getActivity()).binding.llEnsureOrCancel.setVisibility(View.GONE);
                    ((MyPartnerActivity) fragment.getActivity()).binding.llSearch.setVisibility(View.GONE);
                    ((MyPartnerActivity) fragment.getActivity()).binding.llFilter.setVisibility(View.GONE);
                    ((MyPartnerActivity) fragment.getActivity()).binding.rlRedPacket.setVisibility(View.GONE);
                } else {
                    // The highlight pattern matches the quoted part of this sentence, so only the
                    // filter value is coloured.
                    String emptyTitle = "没有搜索到与\"" + fragment.filterValue + "\"相关的字段";
                    binding.emptyText.setText(HighlightUtils.highlightColor(Color.parseColor("#ea5504"),
                            emptyTitle, "\\\"(.+)\\\""));
                    binding.emptyImage.setImageResource(R.mipmap.nodata3);

                }
                binding.listView.setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.listView.setVisibility(View.VISIBLE);
                binding.                                                    emptyLayout.setVisibility(View.GONE);
                // The red-packet row is shown only for a non-empty initial load when the
                // activity's fromWtjFlow flag is set.
                if (((MyPartnerActivity) fragment.getActivity()).fromWtjFlow) {
                    ((MyPartnerActivity) fragment.getActivity()).binding.rlRedPacket.setVisibility(View.VISIBLE);
                }
            }
            // Both flags are cleared after the first bound response, so later pages skip the
            // visibility logic.
            firstResult = false;
            initialLoad = false;
        }

        // A refresh replaces the rows and scrolls back to the top; any other response is a further
        // page and is appended.
        if (refreshing) {
            replacePartners(data.data.page.list);
            refreshing = false;
            binding.listView.getRefreshableView().smoothScrollToPosition(0);
        } else {
            appendPartners(data.data.page.list);
        }


        // The server's firstPage flag, not the local page number, decides which pull animation
        // ends.
        if (data.data.page.firstPage) {
            binding.listView.onPullDownRefreshComplete();
        } else {
            binding.listView.onPullUpRefreshComplete();
        }

        if (data.data.page.lastPage) {

            // Example: a last page that is also page 1 with 4 rows takes the two-argument
            // setHasMoreData; with 6 or more rows, or on any later page, the one-argument form is
            // used.
            if (data.data.page.pageNumber == 1 && data.data.page.list.size() < 6) {
                binding.listView.setHasMoreData(false, true);
            } else {
                binding.listView.setHasMoreData(false);
            }
            binding.listView.setPullLoadEnabled(false);

        }
    }

    private void setupRefreshListener() {
        this.binding.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<com.handmark.pulltorefresh.library.expand.RefreshableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> refreshView) {
                // Pull-down restarts from page 1 and marks the response for replacement; pull-up
                // moves the fragment's page number forward first, and showError undoes that on
                // failure.
                fragment.pageNumber = 1;
                refreshing = true;
                requestPartners();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> refreshView) {
                fragment.pageNumber++;
                requestPartners();
            }
        });
    }

    public void setSelectState(boolean state) {
        this.mSelectState = state;
        // Changing the selection mode always clears select-all, both in the adapter and in
        // mModeAllSelected.
        this.adapter.setSelectState(mSelectState);
        adapter.setModeAllSelected(false);
        this.mModeAllSelected = false;
        adapter.notifyDataSetChanged();
    }


    public void onKeywordChanged(String keyword) {
        adapter.notifyDataSetChanged();
    }

    public void requestPartners() {

        // Loading more is re-enabled before every request, so it stays on unless the response is
        // the last page.
        binding.listView.setHasMoreData(true);
        binding.listView.setPullLoadEnabled(true);

        // Page size is 20; the fragment supplies filter, level, page and sort, and the token is
        // read on each call. subscription keeps only the latest request, for onActivityDestroy to
        // cancel.
        subscription = service.getFriendList(fragment.filterValue, fragment.level, fragment.pageNumber, 20, 1, CommonUtils.getToken(), fragment.sortOrder, fragment.sortField)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DataLoadedAction.create(this), LoadErrorAction.create(this));
    }

    public void startSearch() {
        showLoading();
        // The list stays invisible until the initial-load branch of bindData shows it or the empty
        // layout; fragment.pageNumber is sent as it currently stands.
        binding.listView.setVisibility(View.INVISIBLE);
        initialLoad = true;
        refreshing = true;
        requestPartners();
    }

    public void forceRefresh() {
        // Sets the same flags as startSearch, but changes neither the loading view nor the list
        // visibility before the request.
        forceReload = true;
        refreshing = true;
        initialLoad = true;
        requestPartners();
    }

    public void selectAll() {
        // Select-all is stored in both the adapter and mModeAllSelected, and setSelectState resets
        // both.
        adapter.setModeAllSelected(true);
        this.mModeAllSelected = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
