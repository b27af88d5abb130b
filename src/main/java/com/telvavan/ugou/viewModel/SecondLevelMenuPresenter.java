/*
 * Feeds a pull-to-refresh list of layout areas for a second-level menu fragment. Column selection
 * methods set pid and pcid, then either use the activity's preloaded page or request page 1.
 * loadMore requests the next page. Each response goes to fillList, which copies the areas on a
 * pool thread and gives the list to MenuItemAdapter2 on the main thread: it replaces the data for
 * page 1 and appends it otherwise. apiCacheValue lets refreshes skip pages already shown. Each
 * request's callbacks come back through the SecondLevelPage action classes.
 */
package com.telvavan.ugou.viewModel;

import android.view.View;

import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.PageColumnDatasBean;
import com.telvavan.ugou.model.PageDataBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.HomeApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.base.ThreadPoolManager;
import com.telvavan.ugou.ui.home.adapter.MenuItemAdapter2;
import com.telvavan.ugou.ui.home.fragment.SecondLevelMenuFragment;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SecondLevelMenuPresenter extends LoadingViewModel {

    private PageDataBean pageData;
    public MenuItemAdapter2 menuAdapter = new MenuItemAdapter2();
    /**
     * True until the first selection of activity.index, which reuses the activity's loaded page
     * instead of sending a request.
     */
    public boolean flag=true;
    /**
     * 1-based page index sent with requests. fillList also reads it when it runs on the main
     * thread to choose between replacing and appending, so its value at that moment decides.
     */
    public int pageNumber=1;
    private SecondLevelMenuFragment fragment;
    /**
     * Marker of the last page given to fillList; while it is null, the first response is always
     * shown.
     */
    private String apiCacheValue = null;
    HomeApi pageApi = ApiClient.create(HomeApi.class);
    private int lastOffset = 0;
    private boolean autoRefresh = true;

    /**
     * Column ids sent with requests; they stay -1 until a column selection fills them in.
     */
    private Integer pcid = -1;

    private int pid = -1;

    public SecondLevelMenuPresenter(ActivityBaseViewBinding binding, SecondLevelMenuFragment fragment) {
        super(binding);
        this.fragment = fragment;
    }

    /**
     * When the activity's shouldRefresh is set, the index-page endpoint is used; otherwise the
     * plain page endpoint. Both ask for 20 items, run on io and deliver on the main thread.
     */
    private Observable<PageDataBean> createPageObservable()
    {
        boolean shouldRefresh = ((BaseActivity) fragment.getActivity()).shouldRefresh;
        if (shouldRefresh) {
            return pageApi
                    .loadIndexPageData(pageNumber, 20, pcid, pid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return pageApi
                    .loadPageData(pageNumber, 20, pcid, pid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Error path for onColumnSelectedRefresh's request. On page 1 it ends the pull-down indicator.
     * On a later page it ends the pull-up indicator and steps pageNumber back, for example 2 to 1.
     */
    final void onLoadError(Throwable e) {
        fragment.binding.loadingView.setVisibility(View.GONE);
        e.printStackTrace();
        if(pageNumber==1){
            fragment.binding.listView.onPullDownRefreshComplete();
        }else{
            fragment.binding.listView.onPullUpRefreshComplete();
            pageNumber--;
        }
    }
    /**
     * Runs asynchronously, so the adapter changes after this method has returned. Callers end
     * their refresh indicators before the new rows appear.
     */
    private void fillList(final PageDataBean bean) {
        // Each call fills its own new list on a pool thread, which is handed to the adapter on
        // the main thread through mHandler.
        final List<LayoutAreas> list = new ArrayList<>();
        ThreadPoolManager.getInstance().executor.execute(new Runnable() {
            @Override
            public void run() {
                for (LayoutAreas areas : bean.getData().getPage().getList()) {
                    try {
                        // A titled area whose view type is not 103 gets an extra copy marked view
                        // type -1 placed before its own copy. For example, A (title type 1, view
                        // type 5) and B (title type 0) give [A with -1, A, B].
                        if (areas.getTitleData().getTitleType()!=0&&areas.getViewType()!=103){
                            LayoutAreas tem= (LayoutAreas) areas.deepCopy();
                            tem.setViewType(-1);
                            list.add(tem);
                        }
                        LayoutAreas tem= (LayoutAreas) areas.deepCopy();
                        list.add(tem);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                UgouApplication.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For page 1 the list replaces the adapter's data. An empty first page
                        // hides the list view and stores the response's current time in the
                        // application.
                        if(pageNumber==1){
                            if(list.size()<=0){
                                fragment.binding.listView.setVisibility(View.GONE);
                                UgouApplication.getInstance().time = bean.getData().getCurrTimeMs();
                            }
                            menuAdapter.setDatas(list);
                        }else{
                            menuAdapter.appendDatas(list);
                        }
                        // 若当前是最后一页, 将不会再触发加载更多操作
                        if (bean.getData().getPage().isLastPage()) {
                            fragment.binding.listView.setHasMoreData(false, true);
                            fragment.binding.listView.setPullLoadEnabled(false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Success path for onColumnSelectedRefresh. It ends whichever indicator matches pageNumber,
     * then either applies only the last-page state when the marker is unchanged or stores the new
     * marker and fills the list.
     */
    final void onPageLoaded(PageDataBean bean) {
        fragment.binding.listView.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        if (pageNumber == 1) {
            fragment.binding.listView.onPullDownRefreshComplete();
        }else{
            fragment.binding.listView.onPullUpRefreshComplete();
        }

        if (apiCacheValue != null && apiCacheValue.equals(bean.apiCacheValue)) {
            // 若缓存未更新, 则不需要重新加载显示
            if (bean.getData().getPage().isLastPage()) {
                fragment.binding.listView.setHasMoreData(false, true);
                fragment.binding.listView.setPullLoadEnabled(false);
            }
        } else {
            apiCacheValue = bean.apiCacheValue;
            fillList(bean);
        }

        fragment.binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Failure of a loadMore request: it prints the error and ends the pull-up indicator.
     */
    final void onLoadMoreError(Throwable e) {
        e.printStackTrace();
        fragment.binding.listView.onPullUpRefreshComplete();
    }

    final void onRefreshError(Throwable e) {
        e.printStackTrace();
        fragment.binding.listView.onPullDownRefreshComplete();
    }

    /**
     * Always fills the list, whatever the marker says. Because loadMore raised pageNumber above 1,
     * the rows are appended, and the last page disables further loading.
     */
    final void onMorePageLoaded(PageDataBean pageData) {
        fragment.binding.listView.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        hideLoading();
        apiCacheValue = pageData.apiCacheValue;
        this.pageData=pageData;
        fillList(this.pageData);
        fragment.binding.listView.onPullUpRefreshComplete();
        if (this.pageData.getData().getPage().isLastPage()) {
            fragment.binding.listView.setHasMoreData(false, true);
            fragment.binding.listView.setPullLoadEnabled(false);
        }
    }

    /**
     * Success path for onColumnSelected. When the marker changed, the list is refilled. Loading
     * more is turned off once totalPage is at or below pageNumber, for example totalPage 1 on page
     * 1.
     */
    final void onRefreshSuccess(PageDataBean pageData) {
        fragment.binding.listView.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        this.pageData = pageData;
        if (apiCacheValue == null || !apiCacheValue.equals(this.pageData.apiCacheValue)) {
            this.apiCacheValue = this.pageData.apiCacheValue;
            fillList(pageData);
        }
            fragment.binding.listView.onPullDownRefreshComplete();
        if(this.pageData.getData().getPage().getTotalPage()<=pageNumber){
            fragment.binding.listView.setHasMoreData(false, true);
            fragment.binding.listView.setPullLoadEnabled(false);
        }
        // The fragment's adapterHolder is refreshed after every successful refresh, if the
        // fragment has one.
        if (fragment.adapterHolder!=null){
            fragment.adapterHolder.refresh();
        }
    }

    //选择某一个菜单时响应的方法
    public void onColumnSelected(int position) {
        // A selection restarts at page 1. pid and pcid come from the custom page data when there
        // is no column list, otherwise from the column at position.
        pageNumber=1;
        BaseActivity activity= (BaseActivity) fragment.getActivity();
        if (activity.pageData.getData().getPageColumnDatas()==null||activity.pageData.getData().getPageColumnDatas().size()<=0){
            this.pid=activity.pageData.getData().getCustomPageData().getPid();
            this.pcid=activity.pageData.getData().getCustomPageData().getDefaultPcid();
        }else{
            PageColumnDatasBean items = activity.pageData.getData().getPageColumnDatas().get(position);
            this.pid=items.getPid();
            this.pcid=items.getPcid();
        }
        // The first selection of activity.index reuses activity.pageData, and fills the list only
        // if its marker differs. Every later selection requests page 1.
        if (position == activity.index&&flag) {
            flag=false;
                pageData=activity.pageData;
                if (apiCacheValue == null || !apiCacheValue.equals(pageData.apiCacheValue)) {
                    fillList(pageData);
                    fragment.binding.listView.onPullDownRefreshComplete();
                    if(pageData.getData().getPage().getTotalPage()<=pageNumber){
                        fragment.binding.listView.setHasMoreData(false, true);
                        fragment.binding.listView.setPullLoadEnabled(false);
                    }
                    apiCacheValue=activity.pageData.apiCacheValue;
                }
        } else {
            mCompositeSubscription.add(createPageObservable()
                    .subscribe(
                            SecondLevelPageRefreshSuccessAction.create(this),
                            SecondLevelPageRefreshErrorAction.create(this))
            );
        }
    }

    @Override
    public void onActivityDestroy() {
    }

    /**
     * Nothing happens before a page has loaded. Once pageNumber reaches totalPage, for example 3
     * of 3, loading is turned off and no request is sent.
     */
    public void loadMore(int offset) {
            if(pageData!=null){
                if(pageNumber>=pageData.getData().getPage().getTotalPage()){
                    fragment.binding.listView.setHasMoreData(false, true);
                    fragment.binding.listView.setPullLoadEnabled(false);
                    fragment.binding.listView.onPullUpRefreshComplete();
                }else{
                    // Raised before the request so that it asks for the next page; the results go
                    // to onMorePageLoaded or onLoadMoreError.
                    pageNumber++;
                    mCompositeSubscription.add(createPageObservable()
                                    .subscribe(
                                            SecondLevelPageLoadMoreSuccessAction.create(this),
                                            SecondLevelPageLoadMoreErrorAction.create(this))
                    );
                }
            }
    }

    /**
     * Unlike onColumnSelected, this does not reset pageNumber, and it updates pid and pcid only
     * while pageNumber is 1. Otherwise the previous column's ids stay in use.
     */
    public void onColumnSelectedRefresh(int position) {
        BaseActivity activity= (BaseActivity) fragment.getActivity();
        if(pageNumber==1){
            if (activity.pageData.getData().getPageColumnDatas()==null||activity.pageData.getData().getPageColumnDatas().size()<=0){
                this.pid=activity.pageData.getData().getCustomPageData().getPid();
                this.pcid=activity.pageData.getData().getCustomPageData().getDefaultPcid();
            }else{
                PageColumnDatasBean items = activity.pageData.getData().getPageColumnDatas().get(position);
                this.pid=items.getPid();
                this.pcid=items.getPcid();
            }
        }
        if (position == activity.index&&flag) {
            flag=false;
            pageData=activity.pageData;
            // An unchanged marker means the rows already shown are current, so only the last-page
            // state is applied.
            if (apiCacheValue != null && apiCacheValue.equals(pageData.apiCacheValue)) {

                if(pageData.getData().getPage().isLastPage()){
                    fragment.binding.listView.setHasMoreData(false, true);
                    fragment.binding.listView.setPullLoadEnabled(false);
                }
            } else {
                fragment.binding.listView.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
                fillList(pageData);
                fragment.binding.listView.onPullDownRefreshComplete();
                apiCacheValue=activity.pageData.apiCacheValue;
            }
            fragment.binding.loadingView.setVisibility(View.GONE);
        } else {
            // Any other case requests data, which comes back to onPageLoaded or onLoadError.
            mCompositeSubscription.add(createPageObservable()
                    .subscribe(
                            SecondLevelPageInitSuccessAction.create(this),
                            SecondLevelPageInitErrorAction.create(this))
            );
        }
    }

    /**
     * Both methods only pass the call on to the adapter, which owns whatever cycles.
     */
    public void startAutoCycle() {
        menuAdapter.startAutoCycle();
    }

    public void stopAutoCycle() {
        menuAdapter.stopAutoCycle();
    }
}
