/*
 * Loads the event list for the event page and shows it in a recycler view. loadData fetches the
 * whole list on an IO thread. The result comes back on the main thread through PageDataAction to
 * onPageLoaded, or through PageErrorAction to onLoadError. A list is applied only when its
 * apiCacheValue differs from the last one applied, and onActivityDestroy drops the latest pending
 * request.
 */
package com.telvavan.ugou.viewModel.event;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.FragmentEventBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.EventPageData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.EventApi;
import com.telvavan.ugou.ui.event.adapter.EventPageAdapter;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.ErrorStatus;
import com.telvavan.ugou.utils.ErrorUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述:活动页
 */
public class EventPageViewModel extends ListViewModel<BaseEntity> implements XRecyclerView.LoadingListener {
    private final FragmentEventBinding binding;
    private EventApi api;
    /**
     * Null until a load succeeds, so the first response is always applied.
     */
    private String apiCacheValue = null;
    private boolean firstLoad = true;
    public EventPageAdapter adapter;
    public Subscription subscription;

    public EventPageViewModel(ActivityBaseViewBinding binding, FragmentEventBinding viewBinding) {
        super(binding);
        this.binding = viewBinding;
        api = ApiClient.create(EventApi.class);
        this.binding.recyclerView.setLoadingListener(this);
        adapter = new EventPageAdapter(UgouApplication.getContext(), getData());
    }

    /**
     * 服务器返回数据
     *
     * @param returnData -> EventPageData
     */
    final void onPageLoaded(EventPageData returnData) {
        binding.rlContent.setVisibility(View.VISIBLE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.getRoot().setVisibility(View.VISIBLE);
        hideLoading();
        // Example: after a load with marker A, a refresh that returns A keeps the list, while one
        // that returns B replaces it.
        if (apiCacheValue == null || !apiCacheValue.equals(returnData.apiCacheValue)) {
            List<BaseEntity> list = new ArrayList<>();
            list.addAll(returnData.data.page.list);
            onRequestSuccess(list);
            apiCacheValue = returnData.apiCacheValue;
            // The whole list arrives in one page, so there is nothing more to load.
            binding.recyclerView.setNoMore(true);
        }
        // Runs in both cases so the recycler view leaves its loading state even when the list is
        // unchanged.
        binding.recyclerView.loadComplete();
    }

    /**
     * 错误处理方法
     *
     * @param e 错误
     */
    final void onLoadError(Throwable e) {
        hideLoading();
        LogUtils.error("网络连接失败，加载活动数据失败。 | " + e.getMessage());
        handlerError(e);
        binding.recyclerView.loadComplete();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Only the first call shows the loading view; later calls, such as pull-to-refresh through
        // onRefresh, do not.
        if (firstLoad) {
            showLoading();
            firstLoad = false;
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(UiUtils.getContext()));
        // Page 1 with a page size of Integer.MAX_VALUE fetches the whole list at once; callbacks
        // run on the main thread, where they touch views.
        subscription = api.getEventPage(1, Integer.MAX_VALUE, CommonUtils.getToken())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(PageDataAction.create(this), PageErrorAction.create(this));
    }

    @Override
    public void handlerError(Throwable e) {
        // Only a no-network error hides rlContent and shows contentLayout, the reverse of
        // onPageLoaded; other errors are just logged.
        if (ErrorUtils.toErrorStatus(e) == ErrorStatus.NoNet) {
            binding.getRoot().setVisibility(View.VISIBLE);
            binding.rlContent.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            LogUtils.error("errorMsg" + e.getMessage());
        }
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onLoadMore() {
        binding.recyclerView.loadComplete();
    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
