/*
 * Loads one configurable page by id from HomeApi and writes the result into
 * SecondLevelMenuActivity: the bean and its share fields, the server time on the application, a
 * pager adapter, tab visibility and the default column. The activity is held through a
 * SoftReference, and the rendering and error code reach it through activityRef.get(). Requests are
 * added to the base class's composite subscription. A success hides the no-network view and sets
 * the title, while an error either shows that view or is logged.
 */
package com.telvavan.ugou.viewModel;

import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.PageColumnDatasBean;
import com.telvavan.ugou.model.PageDataBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.HomeApi;
import com.telvavan.ugou.ui.home.activity.SecondLevelMenuActivity;
import com.telvavan.ugou.ui.home.adapter.SecondLevelPagerAdapter;
import com.telvavan.ugou.utils.ErrorStatus;
import com.telvavan.ugou.utils.ErrorUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.lang.ref.SoftReference;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 二级菜单页面数据
 */
public class SecondLevelMenuViewModel extends ListViewModel<String> {

    /**
     * Cleared and set to null in onActivityDestroy; renderPage, onPageLoaded and handlerError read
     * the activity through it, so they rely on it still being set and its referent still present.
     */
    private SoftReference<SecondLevelMenuActivity> activityRef;

    public SecondLevelMenuViewModel(ActivityBaseViewBinding activityBaseViewBinding, SecondLevelMenuActivity activity) {
        super(activityBaseViewBinding);
        activityRef = new SoftReference<>(activity);
    }

    /**
     * 给页面填充数据
     */
    private void renderPage(PageDataBean bean) {
        // The whole bean and its share text, image, URL and title are stored on the activity
        // before the adapter is built.
        activityRef.get().pageData = bean;
        activityRef.get().shareText = bean.getData().getCustomPageData().desc;
        activityRef.get().imgUrl = bean.getData().getCustomPageData().shareImageUrl;
        activityRef.get().shareUrl = bean.getData().getCustomPageData().shareUrl;
        activityRef.get().shareTitle=bean.getData().getCustomPageData().getTitle();
        // currTime from the response is formatted and stored as the application-wide time value.
        UgouApplication.getInstance().time = UgouApplication.getInstance().forMatterTime(bean.getData().currTime);

        SecondLevelPagerAdapter adapter = new SecondLevelPagerAdapter(activityRef.get().getSupportFragmentManager(), bean);
        boolean showList = bean.getData().getCustomPageData().showList;
        // Tabs show only when showList is true and at least one column exists; a null or empty
        // column list hides them even when showList is set.
        if (showList && bean.getData().getPageColumnDatas() != null && bean.getData().getPageColumnDatas().size() > 0) {
            activityRef.get().binding.tabs.setVisibility(View.VISIBLE);
        } else {
            activityRef.get().binding.tabs.setVisibility(View.GONE);
        }
        activityRef.get().binding.viewPager.setAdapter(adapter);
        activityRef.get().binding.tabs.setViewPager(activityRef.get().binding.viewPager);

        // 选中默认栏目，取最后一个匹配项
        List<PageColumnDatasBean> pageColumnDatas = bean.getData().getPageColumnDatas();
        // The loop never breaks, so a repeated pcid selects the last match: defaultPcid 7 with
        // pcids [3, 7, 7] gives index 2. With no match, index stays -1; that value is still stored
        // on the activity, but the pager is not moved.
        int index = -1;
        for (int i = 0; pageColumnDatas != null && i < pageColumnDatas.size(); i++) {
            if (bean.getData().getCustomPageData().getDefaultPcid() == pageColumnDatas.get(i).getPcid()) {
                index = i;
            }
        }
        activityRef.get().index = index;
        if (index != -1) {
            activityRef.get().binding.viewPager.setCurrentItem(index);
        }

    }

    /**
     * 页面数据请求成功的回调
     */
    final void onPageLoaded(PageDataBean bean) {

        hideLoading();

        renderPage(bean);

        // renderPage runs first; then the no-network view is hidden and the title with the share
        // icon is taken from the same page data.
        activityRef.get().binding.noNetView.setVisibility(View.GONE);
        mActivityBaseViewBinding.baseTitle.showRightText();
        mActivityBaseViewBinding.baseTitle.setTitleWithRightIcon(activityRef.get(), bean.getData().getCustomPageData().getTitle(), R.mipmap.share);
    }

    /**
     * 页面数据请求出错的回调
     */
    final void onPageLoadError(Throwable throwable) {

        hideLoading();
        handlerError(throwable);
    }

    /**
     * 获取页面数据
     */
    public void loadPage(int id) {
        showLoading();
        HomeApi homeApi = ApiClient.create(HomeApi.class);
        // id is the only argument the caller supplies; the fixed 1, 20 and null go to loadPageData
        // unchanged.
        Observable<PageDataBean> observable = homeApi.loadPageData(1, 20, null, id);

        // Adding to mCompositeSubscription, rather than assigning a single field, keeps every page
        // load registered instead of only the last one.
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SecondLevelMenuSuccessAction.create(this), SecondLevelMenuErrorAction.create(this)));

    }

    @Override
    public void handlerError(Throwable throwable) {
        // Only the NoNet status shows the no-network view; every other error is just logged, and
        // the current content stays in place.
        if ((ErrorUtils.toErrorStatus(throwable)) == ErrorStatus.NoNet) {
            activityRef.get().binding.noNetView.setVisibility(View.VISIBLE);
        } else {
            LogUtils.error("errorMsg" + throwable.getMessage());
        }
    }

    @Override
    public void onActivityDestroy() {
        // Clears and drops the activity reference; the null check makes a second destroy call do
        // nothing.
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }


}
