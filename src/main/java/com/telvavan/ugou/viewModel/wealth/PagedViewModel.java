/*
 * Drives paginated loading: requestPage stores the page number, subscribes to the subclass's
 * fetchPage observable with results delivered on the main thread, and passes each emitted item to
 * onDataLoaded, while errors go to handleLoadError. loadFirstPage, reload and loadNextPage only
 * compute a page number from the stored counter and call requestPage. scrollView must be set
 * before any result or error arrives, since both paths call it. The latest subscription is kept so
 * onActivityDestroy can cancel it.
 */
package com.telvavan.ugou.viewModel.wealth;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.ui.view.NoScrollExpandableListView;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 用于处理带有分页加载的列表数据，帮助方法
 */
public abstract class PagedViewModel<T> extends LoadingViewModel {
    public PullToRefreshScrollView scrollView;
    protected ExpandableListView listView;
    /**
     * Starts at 0 and is set before the fetch begins, so it advances even when that fetch later
     * fails.
     */
    private int page;
    protected Subscription subscription;

    public PagedViewModel(ActivityBaseViewBinding binding) {
        super(binding);
    }

    /**
     * Ends the pull-to-refresh only when scrollView.isRefreshing() is true. Unlike a success, an error hides
     * the loading view for any page.
     */
    final void handleLoadError(Throwable e) {
        if (scrollView.isRefreshing())
            scrollView.onRefreshComplete();
        hideLoading();
        checkNetwork();
        LogUtils.error("加载数据出错啦 ||" + e.getMessage());
    }

    public void setScrollView(PullToRefreshScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setListView(NoScrollExpandableListView listView) {
        this.listView = listView;
    }

    public abstract Observable<T> fetchPage(int page);

    public abstract void onDataLoaded(T data);

    public int getPage() {
        return page;
    }

    public void requestPage(final int page) {
        this.page = page;
        // Only the most recent subscription is stored, and that is the one cancelled in
        // onActivityDestroy.
        subscription = fetchPage(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        if (scrollView.isRefreshing())
                            scrollView.onRefreshComplete();
                        // Only the first page hides the loading view on success; a loadNextPage
                        // from page 1 requests page 2 and leaves it as is.
                        if (page == 1)
                            hideLoading();
                        onDataLoaded(t);
                    }
                }, this::handleLoadError);
    }

    public void loadNextPage() {
        // Uses the stored counter, e.g. after requestPage(3) this asks for page 4.
        requestPage(page + 1);
    }

    public void reload() {
        loadFirstPage();
    }

    public void loadFirstPage() {
        requestPage(1);
    }

    public void decrementPage() {
        // Rolls the counter back so the next loadNextPage repeats a number: page 4 becomes 3, and
        // the next request is page 4 again.
        page--;
    }

    @Override
    public void onActivityDestroy() {
        // Null until the first requestPage call.
        if (subscription != null)
            subscription.unsubscribe();
    }
}
