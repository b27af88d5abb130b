/*
 * Builds a second-level menu page out of section views inside a pull-to-refresh scroll view. A
 * column selection sets pid and pcid, then either renders the activity's preloaded page or
 * requests one. loadMore requests later pages. Each response becomes views through
 * HomeSectionBuilder, appended to contentLayout and followed by one shared footer that shows a
 * loading hint or an end-of-list hint. Requests are held in mCompositeSubscription, and their
 * results come back through the small Action1 classes in this package.
 */
package com.telvavan.ugou.viewModel;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.PageColumnDatasBean;
import com.telvavan.ugou.model.PageDataBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.HomeApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.home.adapter.MenuItemAdapter;
import com.telvavan.ugou.ui.home.fragment.SecondLevelMenuFragment1;
import com.telvavan.ugou.ui.home.section.HomeSectionBuilder;
import com.telvavan.ugou.ui.view.slider.SliderLayout;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MenuPagePresenter extends LoadingViewModel {

    private PageDataBean pageData;

    public HomeSectionBuilder modelViewUtils = new HomeSectionBuilder();
    private SecondLevelMenuFragment1 fragment;
    /**
     * True until the first selection of position 0, which renders the activity's already loaded
     * page instead of sending a request.
     */
    private boolean flag=true;
    /**
     * 1-based page index sent with each request: reset to 1 on column selection, raised by
     * loadMore and lowered again by onLoadError.
     */
    private int pageNumber=1;
    HomeApi pageApi = ApiClient.create(HomeApi.class);
    /**
     * Marker of the last page rendered by a refresh; while it is null, the first refresh always
     * renders.
     */
    private String apiCacheValue = null;
    private MenuItemAdapter<LayoutAreas> adapter;
    private int lastOffset = 0;
    private boolean autoRefresh = true;
    /**
     * Column ids sent with each request; they stay -1 until onColumnSelected copies them from the
     * activity's page data.
     */
    private Integer pcid = -1;
    private int pid = -1;

    /**
     * One footer instance is reused for every render, so it must be detached before renderPage
     * adds it again, because Android refuses to add a view that already has a parent.
     */
    private View footerView;
    private final TextView hintText;
    private final ProgressBar progressBar;

    public MenuPagePresenter(ActivityBaseViewBinding binding, SecondLevelMenuFragment1 fragment) {
        super(binding);
        this.fragment = fragment;
        // The footer is inflated once, with no parent, and its hint text and progress bar are
        // looked up here so renderPage can update them later.
        footerView=View.inflate(this.fragment.getContext(),R.layout.pull_to_load_footer,null);
        hintText= (TextView) footerView.findViewById(R.id.pull_to_load_footer_hint_textview);
        progressBar= (ProgressBar) footerView.findViewById(R.id.pull_to_load_footer_progressbar);
    }

    /**
     * Requests page pageNumber with 20 items for the current pcid and pid; the work runs on the io
     * scheduler and results arrive on the main thread.
     */
    private Observable<PageDataBean> createPageObservable()
    {
        boolean shouldRefresh = ((BaseActivity) fragment.getActivity()).shouldRefresh;
        if (shouldRefresh) {
            return pageApi
                    .loadPageData(pageNumber, 20, pcid, pid)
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
     * Undoes loadMore's increment so the same page is asked for next time, for example 3 back to
     * 2, then shows a failure toast and ends the refresh indicator.
     */
    final void onLoadError(Throwable e) {
        pageNumber--;
        ToastUtils.showLongToast("加载失败");
        fragment.binding.scrollView.onRefreshComplete();
    }

    final void onMorePageLoaded(PageDataBean pageData) {
        this.pageData=pageData;
        // Removes the footer, the last child, so that renderPage can append the new sections and
        // then add the footer back at the bottom.
        fragment.binding.contentLayout.removeViewAt(fragment.binding.contentLayout.getChildCount()-1);
        renderPage(this.pageData);
        fragment.binding.scrollView.onRefreshComplete();
    }

    /**
     * Turns one page into views; page 1 replaces what is shown, and later pages append. The footer
     * is added last in every case, so callers must have detached it first.
     */
    private void renderPage(PageDataBean bean){
        if (bean.getData().getPage().getList().size()>0){
            if(pageNumber==1){
                fragment.binding.contentLayout.removeAllViews();
            }
            footerView.setVisibility(View.VISIBLE);
            for(LayoutAreas layoutAreas:bean.getData().getPage().getList()){
                fragment.binding.contentLayout.addView(modelViewUtils.createSectionView(layoutAreas));
            }
            // On the last page the footer shows the end hint with no spinner; otherwise it shows
            // the loading hint with a spinner.
            if(bean.getData().getPage().isLastPage()){
                hintText.setText("已经到底啦");
                progressBar.setVisibility(View.GONE);
            }else{
                hintText.setText("正在努力加载中...");
                progressBar.setVisibility(View.VISIBLE);
            }
        }else{
            // An empty page 1 clears the content and hides the footer. An empty later page leaves
            // the existing sections as they are.
            if(pageNumber==1){
                fragment.binding.contentLayout.removeAllViews();
                footerView.setVisibility(View.GONE);
            }
        }
        fragment.binding.contentLayout.addView(footerView);
    }

    /**
     * Renders only when the cache marker changed. For example, a marker of "a" followed by a
     * response with "a" skips rendering, yet the refresh indicator still ends.
     */
    final void onRefreshSuccess(PageDataBean pageData) {
        if (apiCacheValue == null || !apiCacheValue.equals(pageData.apiCacheValue)) {
            this.pageData = pageData;
            renderPage(this.pageData);
            this.apiCacheValue = pageData.apiCacheValue;
        }
        fragment.binding.scrollView.onRefreshComplete();
    }
    final void onRefreshError(Throwable e) {
        fragment.binding.scrollView.onRefreshComplete();
    }

    /**
     * Does nothing until a page has been loaded. Success and failure go to onMorePageLoaded and
     * onLoadError.
     */
    public void loadMore(int offset) {
        if (this.pageData != null) {
            if (this.pageData.getData().getPage().isLastPage()) {
                // On the last page no request is sent; after one second the footer switches to the
                // end hint and the refresh indicator ends.
                UgouApplication.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hintText.setText("已经到底了");
                        progressBar.setVisibility(View.GONE);
                        fragment.binding.scrollView.onRefreshComplete();
                    }
                }, 1000);
            } else {
                // pageNumber is raised before the request. Results go to onMorePageLoaded, which strips
                // the footer and appends the new sections.
                pageNumber++;
                mCompositeSubscription.add(createPageObservable()
                                .subscribe(
                                        MenuPageRefreshSuccessAction.create(this),
                                        MenuPageRefreshErrorAction.create(this))
                );
            }
        }
    }

    //选择某一个菜单时响应的方法
    public void onColumnSelected(int position) {
        // A new column always starts again from page 1.
        pageNumber=1;
        BaseActivity activity= (BaseActivity) fragment.getActivity();
        // If the activity's page has no column list, its custom page data gives pid and the
        // default pcid; otherwise the column at position does.
        if (activity.pageData.getData().getPageColumnDatas()==null||activity.pageData.getData().getPageColumnDatas().size()<=0){
            this.pid=activity.pageData.getData().getCustomPageData().getPid();
            this.pcid=activity.pageData.getData().getCustomPageData().getDefaultPcid();
        }else{
            PageColumnDatasBean items = activity.pageData.getData().getPageColumnDatas().get(position);
            this.pid=items.getPid();
            this.pcid=items.getPcid();
        }
        // Only the first selection of position 0 uses activity.pageData directly, and even then it
        // renders only when that page's marker differs from apiCacheValue.
        if (position == 0&&flag) {
            flag=false;
                    if (apiCacheValue == null || !apiCacheValue.equals(activity.pageData.apiCacheValue)) {
                        pageData=activity.pageData;
                        renderPage(pageData);
                        apiCacheValue=activity.pageData.apiCacheValue;
                    }
            fragment.binding.scrollView.onRefreshComplete();
        } else {
            // Every other selection requests page 1 of the chosen column; the result goes to
            // onRefreshSuccess or onRefreshError.
            mCompositeSubscription.add(createPageObservable()
                            .subscribe(
                                    MenuPageLoadSuccessAction.create(this),
                                    MenuPageLoadErrorAction.create(this))
            );
        }
    }

    @Override
    public void onActivityDestroy() {
        // Releases the adapter only when one has been set.
        if (adapter != null)
            adapter.release();
    }

    /**
     * Starts the scroll-up advertisement view if it exists, turns on the builder's auto-cycle
     * flag, then starts every slider the builder has created.
     */
    public void startAutoCycle()
    {
        if (modelViewUtils.mScrollUpAdvertisementView != null)
            modelViewUtils.mScrollUpAdvertisementView.start();

        modelViewUtils.setAutoCycle(true);

        for (SliderLayout sliderLayout : modelViewUtils.sliderLayoutList)
            sliderLayout.startAutoCycle();
    }

    /**
     * Turns off the builder's auto-cycle flag first, then stops the scroll-up advertisement view
     * if present and every slider.
     */
    public void stopAutoCycle()
    {
        modelViewUtils.setAutoCycle(false);
        if (modelViewUtils.mScrollUpAdvertisementView != null)
            modelViewUtils.mScrollUpAdvertisementView.stop();

        for (SliderLayout sliderLayout : modelViewUtils.sliderLayoutList)
            sliderLayout.stopAutoCycle();
    }
}
