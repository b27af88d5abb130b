/*
 * Base for pull-to-refresh pages that show an expandable list of type T. onCreateView inflates the
 * shared layout, installs a default empty view, asks the subclass for a PagedViewModel, wires the
 * listeners, runs init, and then hands the scroll view and list to the view model. Pull-down calls
 * reload and pull-up calls loadNextPage on that view model. Without a view model, the refresh
 * indicator is simply stopped.
 */
package com.telvavan.ugou.ui.base;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.ObservableScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.BaseWealthExpListBinding;
import com.telvavan.ugou.viewModel.wealth.PagedViewModel;

public abstract class BaseExpListFragment<T> extends BaseFragment {

    protected LayoutInflater mLayoutInflater;

    protected BaseWealthExpListBinding binding;
    protected PagedViewModel<T> presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_basewealth_explist,
                null, false);
        // 设置空数据视图
        setEmptyView(View.inflate(getActivity(), R.layout.view_empty_nodata2, null));
        // createPresenter runs after the default empty view is in place and before init. So init
        // can already use presenter, replace the empty view or add a header.
        presenter = createPresenter();
        initListeners();
        init();
        // The view model receives the scroll view and the list only after init has run.
        if (presenter != null) {
            presenter.setScrollView(binding.scrollView);
            presenter.setListView(binding.expandableList);
        }
        return binding.getRoot();
    }

    private void initListeners() {
        // 消费分组点击，分组不展开/收起
        binding.expandableList.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        // onPullDownToRefresh is the pull-down refresh and onPullUpToRefresh is the pull-up load.
        binding.scrollView.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener2<ObservableScrollView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
                        onPullDownRefresh();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
                        onPullUpLoad();
                    }
                }
        );
    }

    @NonNull
    public abstract PagedViewModel<T> createPresenter();

    protected abstract void init();

    /**
     * 添加headerView
     */
    public void setHeaderView(View headerView) {
        // Only one header is kept, because any earlier one is removed first.
        binding.headerView.removeAllViews();
        binding.headerView.addView(headerView);
    }

    /**
     * 设置EmptyView
     */
    public void setEmptyView(View emptyView) {
        binding.emptyView.removeAllViews();
        binding.emptyView.addView(emptyView);
        // Registering the container as the list's empty view makes the list hide itself and show
        // the container while its adapter is empty.
        binding.expandableList.setEmptyView(binding.emptyView);
    }

    @Override
    public void onVisible() {
    }

    /**
     * 上拉加载触发事件
     */
    public void onPullUpLoad() {
        if (presenter == null) {
            // With no view model nothing can load, so only the refresh indicator is ended.
            finishRefresh();
        } else {
            presenter.loadNextPage();
        }
    }

    /**
     * 下拉刷新触发事件
     */
    public void onPullDownRefresh() {
        if (presenter == null) {
            finishRefresh();
        } else {
            presenter.reload();
        }
    }

    /**
     * Completes refresh
     */
    public void finishRefresh() {
        if (binding.scrollView.isRefreshing()) {
            binding.scrollView.onRefreshComplete();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is attached, the base binding is null and nothing changes.
        // "#00ffffff" has zero alpha, so the loading layer is transparent while this page is
        // visible and opaque white otherwise. super has already shown the title and called
        // onVisible when the page becomes visible.
        if (getBaseViewBinding() != null) {
            if (isVisibleToUser) {
                getBaseViewBinding().baseLoadingBinding.loadingLayout.setBackgroundColor(Color.parseColor("#00ffffff"));
            } else {
                getBaseViewBinding().baseLoadingBinding.loadingLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
    }
}
