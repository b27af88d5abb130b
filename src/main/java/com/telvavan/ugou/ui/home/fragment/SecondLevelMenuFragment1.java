/*
 * Shows one column's menu page inside a pull-to-refresh ObservableScrollView backed by a
 * MenuPagePresenter, with the column taken from the "index" argument. Every scroll change posts
 * the raw vertical offset in a shared ScrollPositionEvent and asks the presenter for more data
 * when the content's bottom meets the viewport's bottom. The presenter's auto cycle is started
 * when the page resumes or becomes visible, and stopped when it stops, is hidden or loses
 * visibility. An EventIndex for this column scrolls the content back to the top.
 */
package com.telvavan.ugou.ui.home.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.ObservableScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.SecondLevelMenu1Binding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.event.EventIndex;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.MenuPagePresenter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class SecondLevelMenuFragment1 extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ObservableScrollView> {
    int index;
    public SecondLevelMenu1Binding binding;
    private MenuPagePresenter viewModel;

    ScrollPositionEvent scrollEvent = new ScrollPositionEvent();

    @Override
    public void onClick(View v) {
    }

    private void initView() {
        Bundle arguments = getArguments();
        index = arguments.getInt("index", 0);
        viewModel = new MenuPagePresenter(getBaseViewBinding(), this);
        binding.scrollView.setOnRefreshListener(this);
        // Only pulling from the top is set here; paging is driven by the scroll listener below
        // reaching the bottom.
        binding.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        binding.setViewModel(viewModel);
        // Puts the view into its refreshing state as soon as it is built, before any user pull.
        binding.scrollView.setRefreshing();
        binding.scrollView.getRefreshableView().setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
                // Unlike the list fragment, this offset is the real pixel scroll position t, and
                // it is posted on every change.
                scrollEvent.offset = t;
                EventBus.getDefault().post(scrollEvent);
                // The last child holds the scroll content, and diff is how far its bottom lies
                // below the visible area; e.g. content bottom 3000, view height 1200 and scrollY
                // 1800 give 0, which triggers loadMore.
                View bottomChild = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (bottomChild.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
                if (diff == 0) {
                    viewModel.loadMore(index);
                }
            }
        });
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
        viewModel.onColumnSelected(index);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
        viewModel.loadMore(index);
    }

    @Override
    public void onVisible() {
        if (((BaseActivity) getActivity()).shouldRefresh) {
            activity.setBottomBarVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Unlike the list fragment, this inflates and initializes again on every view creation,
        // building a fresh presenter each time.
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_second_leve_menu1, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.stopAutoCycle();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The bar is first set from the hidden state; onVisible can then hide it again when the
        // activity asks for a refresh, so the order of these calls matters.
        activity.setBottomBarVisible(!hidden);
        if (hidden) {
            LogUtils.error("onHiddenChanged不可见时执行的操作");
            viewModel.stopAutoCycle();
        } else {
            onVisible();
            LogUtils.error("onHiddenChanged可见时执行的操作");
            viewModel.startAutoCycle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.startAutoCycle();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && binding != null && viewModel != null) {
            // Reads the current scroll position so listeners get this page's offset even when it
            // has not scrolled; the null checks cover hints that arrive before onCreateView.
            scrollEvent.offset = binding.scrollView.getRefreshableView().getScrollY();
            EventBus.getDefault().post(scrollEvent);
            viewModel.startAutoCycle();
        } else {
            if (!isVisibleToUser && viewModel != null) {
                viewModel.stopAutoCycle();
            }
        }
    }

    public static class ScrollPositionEvent {
        public float offset;
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void subScroll(EventIndex event) {
        // Only the fragment whose column matches scrolls its content to the top; the others ignore
        // the event.
        if (event.index == index) {
            binding.scrollView.getRefreshableView().fullScroll(ScrollView.FOCUS_UP);
        }
    }
}
