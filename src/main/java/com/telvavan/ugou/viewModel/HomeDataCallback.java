/*
 * Runs on the main thread with the HomeBean read from the disk cache, which may be null. It
 * renders that bean when its apiCacheValue differs from the one on screen, then, if the network is
 * up, fetches fresh data through homeApi.loadIndex. A fetched result is rendered here and handed
 * to CacheWriteTask on the thread pool to persist. Errors go to the view model's handlerError.
 * Every path ends the scroll view's refresh.
 */
package com.telvavan.ugou.viewModel;

import android.view.View;

import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.HomeBean;
import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.ui.base.ThreadPoolManager;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.NetworkUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class HomeDataCallback implements Runnable {
    final HomeDataLoader loader;
    final HomeBean bean;

    HomeDataCallback(HomeDataLoader ldr, HomeBean b) {
        loader = ldr;
        bean = b;
    }

    /**
     * Success handler for loadIndex on the main thread. saved is the cached bean run already dealt
     * with, and fetched is the network result.
     */
    final void onDataLoaded(HomeBean saved, String cachePath, HomeBean fetched) {
        loader.viewModel.homeBinding.suspensionLayout.setVisibility(View.VISIBLE);
        loader.viewModel.homeBinding.networkContainer.setVisibility(View.GONE);
        // With no cache file (saved null), fetched is rendered and written. A cached bean whose
        // apiCacheValue equals fetched.apiCacheValue skips both the render and the cache write.
        if (loader.viewModel.apiCacheValue == null || saved == null || !loader.viewModel.apiCacheValue.equals(fetched.apiCacheValue)) {
            // The file write goes to the pool so the main thread does not wait on disk; rendering
            // continues at once.
            ThreadPoolManager.getInstance().executor.execute(new CacheWriteTask(this, fetched, cachePath));
            List<LayoutAreas> areas = fetched.getData().getLayoutAreas();
            loader.viewModel.renderLayoutAreas(areas);
        }
        loader.viewModel.homeBinding.homeScrollView.onRefreshComplete();
    }

    final void onDataError(Throwable throwable) {
        loader.viewModel.homeBinding.homeScrollView.onRefreshComplete();
        LogUtils.error("加载新版首页数据---出错了:" + throwable.getMessage());
        loader.viewModel.handlerError(throwable);
    }

    @Override
    public void run() {
        // No network and no cache means the no-network view is shown and nothing else. With a
        // cache but no network, the cached page is still rendered below.
        if (NetworkUtils.isNetworkUnavailable(UgouApplication.getContext()) && bean == null) {
            loader.viewModel.showNoNetwork();
            loader.viewModel.homeBinding.homeScrollView.onRefreshComplete();
        } else {
            if (bean != null) {
                // The view model's apiCacheValue records which version is on screen, so an
                // identical cached bean is not rebuilt.
                if (loader.viewModel.apiCacheValue == null || bean == null || !loader.viewModel.apiCacheValue.equals(bean.apiCacheValue)) {
                    List<LayoutAreas> layoutAreas = bean.getData().getLayoutAreas();
                    loader.viewModel.renderLayoutAreas(layoutAreas);
                    loader.viewModel.apiCacheValue = bean.apiCacheValue;
                    loader.viewModel.homeBinding.homeScrollView.onRefreshComplete();
                } else {
                    loader.viewModel.homeBinding.homeScrollView.onRefreshComplete();
                }
            }
            if (NetworkUtils.isNetworkUnavailable(UgouApplication.getContext())) {
                loader.viewModel.homeBinding.homeScrollView.onRefreshComplete();
            } else {
                // The network result reaches onDataLoaded together with the cached bean for
                // comparison. The subscription joins mCompositeSubscription so onActivityDestroy
                // cancels it.
                loader.viewModel.mCompositeSubscription.add(loader.viewModel.homeApi.loadIndex().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(fetched -> onDataLoaded(bean, loader.cachePath, fetched), this::onDataError));
            }
        }
    }
}
