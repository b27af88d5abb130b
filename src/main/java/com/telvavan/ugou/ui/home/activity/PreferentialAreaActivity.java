/*
 * Shows a promotions screen: a header with an image slider and three fixed window images, above a
 * two-column grid of goods loaded 20 per page. initData builds the header and wires
 * pull-to-refresh and load-more to loadData. loadData cancels any running request and fetches page
 * pageIndex on an IO thread, and handleResponse or handleError then runs on the main thread.
 * pageIndex, cacheValue and layoutAreas are shared state: handleResponse draws the header only for
 * page 1 and skips rendering when the response cache value repeats, and onClick reads the window
 * targets from the stored layoutAreas. onDestroy cancels the request and stops the slider.
 */
package com.telvavan.ugou.ui.home.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.PreferentialAreaBinding;
import com.telvavan.ugou.databinding.ViewPreferentialHeadBinding;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.PreferentialBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GoodsApi;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.coupon.activity.UCouponActivity;
import com.telvavan.ugou.ui.home.adapter.BrandGoodsAdapter;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.view.slider.SliderBinder;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *              -优惠专区页面
 */
public class PreferentialAreaActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The request in flight, if any; loadData cancels it before starting another, and onDestroy
     * cancels it.
     */
    private Subscription subscribe;
    private GoodsApi api = ApiClient.createService(GoodsApi.class);
    private PreferentialAreaBinding binding;
    /**
     * One-based page number: onRefresh sets it to 1, onLoadMore increments it, and handleError
     * decrements it after a failed load-more.
     */
    private int pageIndex = 1;
    private BrandGoodsAdapter adapter = new BrandGoodsAdapter();
    private ViewPreferentialHeadBinding headBinding;
    private LoadingViewModel loadingViewModel;
    /**
     * Header areas from the last rendered page-1 response; index 1 supplies the three window items
     * that onClick dispatches.
     */
    private List<PreferentialBean.Data.LayoutAreas> layoutAreas;
    /**
     * Makes the loading view appear only for the first request, not for later refreshes or
     * load-mores.
     */
    private boolean firstLoad = true;


    // 最近一次响应的缓存字段
    public String cacheValue = null;

    /**
     * A response whose apiCacheValue equals the last one is not rendered again, while a null value
     * always renders. For example, if page 1 returns value A and a refresh returns A again, the
     * list and header stay as they are, but the no-more flag, the animation and the loading view
     * are still handled.
     */
    void handleResponse(PreferentialBean salesIndexBean) {
        if (salesIndexBean.apiCacheValue == null || !salesIndexBean.apiCacheValue.equals(cacheValue)) {
            // 更新缓存字段
            cacheValue = salesIndexBean.apiCacheValue;

            if (pageIndex == 1) {
                showLayoutAreas(salesIndexBean.data.layoutAreas);
                adapter.setList(salesIndexBean.data.goodsListData.page.list);
            } else {
                adapter.appendList(salesIndexBean.data.goodsListData.page.list);
            }
        }
        // Once set, no-more stays on until onRefresh clears it.
        if (salesIndexBean.data.goodsListData.page.lastPage) {
            binding.recyclerView.setNoMore(true);
        }
        // 停止刷新或加载更多动画
        if (pageIndex == 1) {
            binding.recyclerView.refreshComplete();
        } else {
            binding.recyclerView.loadMoreComplete();
        }
        loadingViewModel.hideLoading();
    }

    private void loadData() {
        if(firstLoad){
            loadingViewModel.showLoading();
            firstLoad = false;
        }
        // Ends the animation of the other gesture: a new page-1 request ends a pending load-more,
        // and a later page ends a pending refresh.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
            if (pageIndex == 1) {
                binding.recyclerView.loadMoreComplete();
            } else {
                binding.recyclerView.refreshComplete();
            }
        }
        // Requests 20 goods per page; the work runs on an IO thread and both callbacks run on the
        // main thread, where they touch views.
        subscribe = api.getSalesIndexData(20, pageIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::handleResponse, this::handleError);
    }

    /**
     * -改变循环
     */
    private void setAutoCycle(boolean flag) {
        // Cycling only starts with more than one slide; with zero or one slide, or when flag is
        // false, it is stopped.
        int currentCount = headBinding.slider.getCurrentCount();
        if (flag && currentCount > 1) {
            headBinding.slider.startAutoCycle();
        } else {
            headBinding.slider.stopAutoCycle();
        }
    }

    /**
     * -展示招牌广告
     */
    private void showLayoutAreas(List<PreferentialBean.Data.LayoutAreas> layoutAreas) {
        this.layoutAreas = layoutAreas;
        // Requires at least two areas, since get(0) and get(1) throw otherwise; area 0 feeds the
        // slider.
        if (layoutAreas.get(0).layoutDatas != null && layoutAreas.get(0).layoutDatas.size() > 0) {
            headBinding.cyclicImageLayout.setVisibility(View.VISIBLE);
            SliderBinder.setPreferentialImages(ActivityStack.getCurrentActivity(), layoutAreas.get(0).layoutDatas, headBinding.slider);
            setAutoCycle(true);
        } else {
            headBinding.cyclicImageLayout.setVisibility(View.GONE);
        }

        // Needs at least three items because the three images read indices 0 to 2; with only two
        // items the whole window row is hidden.
        if (layoutAreas.get(1).layoutDatas != null && layoutAreas.get(1).layoutDatas.size() > 2) {
            headBinding.llKitchenWindow.setVisibility(View.VISIBLE); // 显示
            Glide.with(this).load(layoutAreas.get(1).layoutDatas.get(0).imgUrl).placeholder(R.drawable.stations04).into(headBinding.ivKitchenWindowOne);
            Glide.with(this).load(layoutAreas.get(1).layoutDatas.get(1).imgUrl).placeholder(R.drawable.stations04).into(headBinding.ivKitchenWindowTwo);
            Glide.with(this).load(layoutAreas.get(1).layoutDatas.get(2).imgUrl).placeholder(R.drawable.stations04).into(headBinding.ivKitchenWindowThree);
        } else {
            headBinding.llKitchenWindow.setVisibility(View.GONE); // 隐藏
        }
    }

    /**
     * -处理网络连接异常
     */
    final void handleError(Throwable error) {
        error.printStackTrace();
        loadingViewModel.hideLoading();
        // A failed load-more rolls pageIndex back, so the next load-more asks for the same page
        // again: failing on page 3 returns it to 2, and the next increment gives 3.
        if (pageIndex == 1) {
            binding.recyclerView.refreshComplete();
        } else {
            binding.recyclerView.loadMoreComplete();
            pageIndex--;
        }
        // The no-network view is shown for every error, including failures on later pages.
        loadingViewModel.showNoNetwork();
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithRightIcon(this, "U惠专区", R.mipmap.ticket);// 初始化标题
    }


    @Override
    public void initData() {

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);
        headBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_preferential_head, null, false);
        // The slider is one third of the screen width high, 360 for a width of 1080.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenMetrics.screenWidth / 3);
        headBinding.cyclicImageLayout.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = headBinding.ivKitchenWindowOne.getLayoutParams();
        // Window one is a square of half the screen width, while windows two and three are half
        // the width by a quarter: 540 by 540 and 540 by 270 for a width of 1080.
        layoutParams1.width = ScreenMetrics.screenWidth / 2;
        layoutParams1.height = ScreenMetrics.screenWidth / 2;

        ViewGroup.LayoutParams layoutParams2 = headBinding.ivKitchenWindowTwo.getLayoutParams();
        layoutParams2.width = ScreenMetrics.screenWidth / 2;
        layoutParams2.height = ScreenMetrics.screenWidth / 4;

        ViewGroup.LayoutParams layoutParams3 = headBinding.ivKitchenWindowThree.getLayoutParams();
        layoutParams3.width = ScreenMetrics.screenWidth / 2;
        layoutParams3.height = ScreenMetrics.screenWidth / 4;

        headBinding.ivKitchenWindowOne.setOnClickListener(this);
        headBinding.ivKitchenWindowTwo.setOnClickListener(this);
        headBinding.ivKitchenWindowThree.setOnClickListener(this);
        // The title's right button is wired here, not in initViews, and is handled by the
        // tv_base_title_right case of onClick.
        getViewBinding().baseTitle.binding.tvRight.setOnClickListener(this);

        // Added as a recycler header, so the header scrolls together with the goods grid.
        binding.recyclerView.addHeaderView(headBinding.getRoot());
        GridLayoutManager layoutManager = new GridLayoutManager(ActivityStack.getCurrentActivity(), 2);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and re-enables the load-more that a last page had
                // turned off.
                pageIndex = 1;
                binding.recyclerView.setNoMore(false);
                loadData();
            }

            @Override
            public void onLoadMore() {
                // The increment comes before loadData, so loadData requests the next page.
                ++pageIndex;
                loadData();
            }
        });


        // loadingViewModel must exist before loadData runs, since loadData and the response handlers
        // call it.
        loadingViewModel = new LoadingViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };
        loadData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_base_title_right:
                if (!TextUtils.isEmpty(CommonUtils.getToken())) {// 如果已经登陆了
                    ActivityUtils.startActivity(UCouponActivity.class);
                } else {
                    // 如果还没有登陆
                    ActivityUtils.startActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_kitchen_window_one:
                // Reads the stored area 1 items, the same ones whose images showLayoutAreas drew
                // for windows one to three.
                PreferentialBean.Data.LayoutAreas.LayoutDatas windowOneData = layoutAreas.get(1).layoutDatas.get(0);
                UrlActionRouter.dispatch(windowOneData.objId, windowOneData.objType, windowOneData.objUrl, windowOneData.title, 0);
                break;
            case R.id.iv_kitchen_window_two:
                PreferentialBean.Data.LayoutAreas.LayoutDatas windowTwoData = layoutAreas.get(1).layoutDatas.get(1);
                UrlActionRouter.dispatch(windowTwoData.objId, windowTwoData.objType, windowTwoData.objUrl, windowTwoData.title, 0);
                break;
            case R.id.iv_kitchen_window_three:
                PreferentialBean.Data.LayoutAreas.LayoutDatas windowThreeData = layoutAreas.get(1).layoutDatas.get(2);
                UrlActionRouter.dispatch(windowThreeData.objId, windowThreeData.objType, windowThreeData.objUrl, windowThreeData.title, 0);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a late response from reaching handleResponse after the activity is
        // destroyed.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
        // Always stops the slider, since flag is false.
        setAutoCycle(false);
    }


    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_preferential_area, null, false);
        setContentView(binding.getRoot());
    }
}
