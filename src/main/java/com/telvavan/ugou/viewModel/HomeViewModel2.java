/*
 * Loads and shows the home page. With no network it reads the last saved PageDataBean from disk;
 * otherwise it requests the page through HomeApi and receives it on the main thread via
 * HomeDataSuccessAction and HomeDataErrorAction. showHomeData builds a SecondLevelPagerAdapter
 * from the page, sets the tab strip's visibility and picks the starting tab. apiCacheValue is
 * shared state: a network result whose apiCacheValue equals the one already shown is neither
 * redrawn nor saved again. New pages are written to the cache file on a pool thread, together with
 * the time of that write.
 */
package com.telvavan.ugou.viewModel;

import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.app.CacheManager;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.FragmentHomeNewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.PageColumnDatasBean;
import com.telvavan.ugou.model.PageDataBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.HomeApi;
import com.telvavan.ugou.ui.activity.MainActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.base.ThreadPoolManager;
import com.telvavan.ugou.ui.home.adapter.SecondLevelPagerAdapter;
import com.telvavan.ugou.utils.ErrorStatus;
import com.telvavan.ugou.utils.ErrorUtils;
import com.telvavan.ugou.utils.FileUtils2;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.NetworkUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.lang.ref.SoftReference;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeViewModel2 extends ListViewModel<BaseEntity> {

    public int mPageNumber = 2;
    HomeApi homeService = ApiClient.create(HomeApi.class);

    /**
     * Preference key under which onHomeDataLoaded stores the time of the last cache write.
     */
    private String refreshTimeKey = "refresh_time";
    private boolean isFirstLoad = true;
    private FragmentHomeNewBinding binding;

    /**
     * Held as a SoftReference so the view model does not keep the activity strongly reachable;
     * every use goes through get().
     */
    private SoftReference<BaseActivity> activityRef;

    public SecondLevelPagerAdapter homeAdapter;


    public HomeViewModel2(ActivityBaseViewBinding baseBinding, FragmentHomeNewBinding binding, BaseActivity activity) {
        super(baseBinding);
        activityRef = new SoftReference<BaseActivity>(activity);
        this.binding = binding;
        homeService = ApiClient.create(HomeApi.class);
    }

    /**
     * The starting tab is the category whose pcid equals the default pcid, unless the activity's
     * objId, parsed as an int, matches a category, which wins and stops the scan. Example: pcids
     * 5, 8, 9, default 8 and objId "9" give index 1 at i=1, then 2 with a break at i=2.
     */
    private void showHomeData(final PageDataBean pageData) {
        //有分类数据,设置Tabs
        List<PageColumnDatasBean> categoryDatas = pageData.getData().getPageColumnDatas();
        int index = -1;
        for (int i = 0; categoryDatas != null && i < categoryDatas.size(); i++) {
            if (pageData.getData().getCustomPageData().getDefaultPcid() == categoryDatas.get(i).getPcid()) {//选择默认的哪个标签
                index = i;
            }
            //根据objId进入指定分类
            if (!TextUtils.isEmpty(((MainActivity) activityRef.get()).objId)
                    && Integer.parseInt(((MainActivity) activityRef.get()).objId) == categoryDatas.get(i).getPcid()) {
                index = i;
                break;
            }
        }
        activityRef.get().index = index;

        UgouApplication.getInstance().time = UgouApplication.getInstance().forMatterTime(pageData.getData().currTime);
        homeAdapter = new SecondLevelPagerAdapter(activityRef.get().getSupportFragmentManager(), pageData);
        // The tab strip shows only when showList is set and there is at least one category; the
        // pager is filled in either case.
        if (pageData.getData().getCustomPageData().showList && categoryDatas != null && categoryDatas.size() > 0) {
            binding.tabStrip.setVisibility(View.VISIBLE);
        } else
            binding.tabStrip.setVisibility(View.GONE);

        binding.viewPager.setAdapter(homeAdapter);
        binding.tabStrip.setViewPager(binding.viewPager);
        // An index of -1 means neither the default pcid nor objId matched, so the pager keeps its
        // current item.
        if (index != -1)
            binding.viewPager.setCurrentItem(index);

        binding.viewPager.setOffscreenPageLimit(1);
    }

    /**
     * Tag of the page last displayed. It is null until a network or cached page is shown, so the
     * first network result is always drawn.
     */
    private String apiCacheValue;

    final void onHomeDataLoaded(final String cacheKey, final PageDataBean pageData) {

        // When the page is redrawn, showHomeData then overwrites this with forMatterTime of
        // currTime.
        UgouApplication.getInstance().time = pageData.getData().getCurrTimeMs();
        binding.suspensionLayout.setVisibility(View.VISIBLE);
        binding.networkContainer.setVisibility(View.GONE);
        hideLoading();
        // Views are switched and loading is hidden for every result. Only a changed tag leads to a
        // redraw and a new cache write.
        if (apiCacheValue == null || !apiCacheValue.equals(pageData.apiCacheValue)) {
            apiCacheValue = pageData.apiCacheValue;
            activityRef.get().pageData = pageData;
            showHomeData(pageData);

            // The file write, the log line and the refresh-time preference run off the main
            // thread, after the page is already on screen.
            ThreadPoolManager.getInstance().executor.execute(new Runnable() {
                @Override
                public void run() {
                    FileUtils2.writeObject(pageData, cacheKey);
                    LogUtils.error("首页新数据->" + pageData.toString());
                    PreferenceUtil.putLong(ActivityStack.getCurrentActivity(), refreshTimeKey, System.currentTimeMillis());
                }
            });
        }


    }

    final void onHomeLoadError(Throwable e) {
        hideLoading();
        handlerError(e);
    }

    @Override
    public void handlerError(Throwable t) {
        // Only a no-network error changes the views, swapping the content for the network
        // container; any other error is just logged.
        ErrorStatus status = ErrorUtils.toErrorStatus(t);
        if (status == ErrorStatus.NoNet) {//没有网络
            binding.suspensionLayout.setVisibility(View.GONE);
            binding.networkContainer.setVisibility(View.VISIBLE);
        } else {
            LogUtils.error("errorMsg" + t.getMessage());
        }
    }

    /**
     * 加载首页数据:
     * 无网络时读取缓存显示
     * 否则走接口
     */
    public void loadHomeData() {
        // Both paths use the same key: the offline path reads this file and the network path
        // passes the key on so the fresh page is saved there.
        final String cacheKey = CacheManager.getHomeBeanCachePath(3211);
        boolean noNetwork = NetworkUtils.isNetworkUnavailable(UgouApplication.getContext());
        if (noNetwork) {
            // The cache file is read on a pool thread. A hit is shown through runOnUiThread, and a
            // miss falls back to showNoNetwork; this path never calls showLoading.
            ThreadPoolManager.getInstance().executor.execute(new Runnable() {
                @Override
                public void run() {
                    final PageDataBean cachedData = FileUtils2.readObject(cacheKey, PageDataBean.class);
                    if (cachedData != null) {
                        activityRef.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Recording the cached tag means a later network load that returns
                                // the same tag is not redrawn.
                                apiCacheValue = cachedData.apiCacheValue;
                                activityRef.get().pageData = cachedData;
                                showHomeData(cachedData);
                            }
                        });
                    } else {
                        showNoNetwork();
                    }
                }
            });
        } else {
            showLoading();
            Subscription subscription = homeService.loadIndexPageData(1, 20, null, 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(HomeDataSuccessAction.create(this, cacheKey), HomeDataErrorAction.create(this));
            mCompositeSubscription.add(subscription);
        }
    }

    @Override
    public void onActivityDestroy() {
        mCompositeSubscription.unsubscribe();
    }
}
