/*
 * Shows one column of a second-level menu as a pull-to-refresh list whose rows come from a
 * SecondLevelMenuPresenter, with the column chosen by the "index" argument. Pull-down resets
 * paging and reloads, and pull-up asks for the next page; both go through onColumnSelectedRefresh
 * with this column's index. While the list scrolls, a coarse offset is kept in a shared
 * ScrollOffsetEvent and posted on the EventBus when scrolling stops or the page becomes visible.
 * An EventIndex carrying this column's index makes the list jump near the top and then glide to
 * the first row. The first time the page becomes visible it starts a refresh on its own.
 */
package com.telvavan.ugou.ui.home.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.SecondLevelMenuBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.event.EventIndex;
import com.telvavan.ugou.ui.home.adapter.SecondLevelPagerAdapter;
import com.telvavan.ugou.ui.view.recyclerview.OnRefreshLoadMoreListener;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;
import com.telvavan.ugou.viewModel.SecondLevelMenuPresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SecondLevelMenuFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<com.handmark.pulltorefresh.library.expand.RefreshableListView>, OnRefreshLoadMoreListener, XRecyclerView.LoadingListener {
    int index;
    public SecondLevelMenuBinding binding;

    private SecondLevelMenuPresenter viewModel;
    private BaseActivity hostActivity;
    /**
     * One event object is reused for every post, so subscribers always receive the latest offset
     * written by onScroll.
     */
    ScrollOffsetEvent scrollEvent = new ScrollOffsetEvent();

    private boolean pendingFlag = false;
    public SecondLevelPagerAdapter.PagerRefreshListener adapterHolder;
    /**
     * Set by subScroll and cleared in onScroll once row 0 is the first visible row; while it is
     * set, each scroll callback asks for another smooth scroll to the top.
     */
    private boolean scrollToTop = false;

    /**
     * Cleared the first time the delayed visibility check runs with a ready binding and presenter,
     * so doPullRefreshing fires once per fragment instance.
     */
    private boolean flag = true;//标识第一次自动刷新

    /**
     * 初始化列表
     */
    private void initList() {
        // The adapter belongs to the presenter, so data loaded there is what this list displays.
        binding.listView.getRefreshableView().setAdapter(viewModel.menuAdapter);
        binding.listView.getRefreshableView().setDividerHeight(0);

        binding.listView.getRefreshableView().setVerticalScrollBarEnabled(false);

        binding.listView.setPullLoadEnabled(true);
        binding.listView.setScrollLoadEnabled(true);

        binding.listView.setOnRefreshListener(this);
        binding.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Posting only when the list comes to rest sends one event per scroll gesture
                // instead of one per scroll frame.
                if (scrollState == SCROLL_STATE_IDLE) {
                    Log.i("twy", "****" + scrollEvent.offset);
                    EventBus.getDefault().post(scrollEvent);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The offset is not measured in pixels: any position from the sixth row down
                // reports 2000 and anything above reports 0, e.g. first visible row 7 gives 2000
                // and row 2 gives 0.
                if (view.getFirstVisiblePosition() >= 5) {
                    scrollEvent.offset = 2000f;
                } else {
                    scrollEvent.offset = 0f;
                }
                // Keeps issuing the smooth scroll while scrollToTop is set and row 0 is not yet
                // first; once it is, the flag is cleared so later user scrolls are left alone.
                if (scrollToTop && firstVisibleItem != 0) {
                    binding.listView.getRefreshableView().smoothScrollToPosition(0);
                } else if (scrollToTop && firstVisibleItem == 0) {
                    scrollToTop = false;
                }
            }
        });

    }

    public void setAdapterHolder(SecondLevelPagerAdapter.PagerRefreshListener adapterHolder) {
        this.adapterHolder = adapterHolder;
    }


    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> refreshView) {
        // Restores has-more-data and pull-up loading so a list that reached its end can page again
        // after a reload.
        binding.listView.setHasMoreData(true, true);
        binding.listView.setPullLoadEnabled(true);
        // Resetting to 1 makes later onPullUpToRefresh() calls count up again from page 2.
        viewModel.pageNumber = 1;
        viewModel.onColumnSelectedRefresh(index);
    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> refreshView) {
        // The page is bumped before the request, so the first pull-up after a pull-down asks for
        // page 2.
        viewModel.pageNumber = viewModel.pageNumber + 1;
        viewModel.onColumnSelectedRefresh(index);
    }

    private void initView() {
        if (getBaseViewBinding() != null) {
            getBaseViewBinding().rlBase.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        Bundle arguments = getArguments();
        // The fragment must be created with an arguments Bundle; a missing "index" falls back to
        // column 0.
        index = arguments.getInt("index", 0);
        viewModel = new SecondLevelMenuPresenter(getBaseViewBinding(), this);
        binding.setViewModel(viewModel);
        hostActivity = (BaseActivity) getActivity();
        // When this column is the one the host activity has selected and the presenter's flag is
        // set, the loading image is hidden up front.
        if (index == hostActivity.index) {
            if (viewModel.flag) {
                binding.loadingImage.setVisibility(View.GONE);
            }
        }
        // The GIF is loaded into the image whether or not it was hidden above.
        Glide.with(getContext()).load(R.drawable.loading).asGif().into(binding.loadingImage);
        initList();
    }

    @Override
    public void onVisible() {
        // Hides the bottom bar only when the host activity asks for a refresh; otherwise the bar
        // is left as it is.
        if (((BaseActivity) getActivity()).shouldRefresh) {
            activity.setBottomBarVisible(false);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept across view recreation, so inflation and initView run once and later
        // calls return the same root with its presenter and list state.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.frag_second_leve_menu, container, false);
            initView();
        }
        return binding.getRoot();
    }

    /**
     * These two callbacks go to the presenter's loadMore and onColumnSelected, not to the
     * pageNumber path that the pull-to-refresh list uses.
     */
    @Override
    public void onLoadMore() {
        viewModel.loadMore(index);
    }

    @Override
    public void onRefresh() {
        viewModel.onColumnSelected(index);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with stopAutoCycle in onStop and when the page loses visibility in
        // setUserVisibleHint.
        viewModel.startAutoCycle();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.stopAutoCycle();
    }

    /**
     * Payload for EventBus subscribers; offset is 0 until onScroll sets it to 0 or 2000.
     */
    public static class ScrollOffsetEvent {
        public float offset;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The check runs 100 ms later on the application handler because this hint can arrive
        // before onCreateView has built the binding and presenter, and both are re-checked inside
        // the runnable.
        UgouApplication.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisibleToUser && binding != null && viewModel != null) {
                    if (flag) {
                        flag = false;
                        // Shows the pull-down header and leads to onPullDownToRefresh, which loads
                        // page 1 the first time the page is seen.
                        binding.listView.doPullRefreshing(true, 200);
                    }

                    // Re-posts the stored offset so listeners follow this page's scroll position
                    // each time it is shown.
                    EventBus.getDefault().post(scrollEvent);
                } else {
                    if (!isVisibleToUser && viewModel != null) {
                        viewModel.stopAutoCycle();
                    }
                }

            }
        }, 100);

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void subScroll(EventIndex event) {
        // Jumping to row 3 first leaves only a short distance for the smooth scroll that onScroll
        // then runs back to row 0.
        if (event.index == index) {
            scrollToTop = true;
            binding.listView.getRefreshableView().setSelection(3);
        }
    }
}
