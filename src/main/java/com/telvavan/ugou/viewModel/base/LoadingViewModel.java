/*
 * Drives the loading, retry and no-network overlays through three observable flags, and each show
 * method leaves at most one of them true; it can also toggle the content container with them. Both
 * constructors bind this object into the base binding and fetch the ConfigHub instance. The
 * two-argument constructor also turns on container toggling and runs a network check at once.
 * handlerError routes failures to one of the states, and subclasses release the Rx subscriptions
 * gathered in mCompositeSubscription in onActivityDestroy.
 */
package com.telvavan.ugou.viewModel.base;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.utils.ErrorStatus;
import com.telvavan.ugou.utils.ErrorUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.NetworkUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 用来处理loading状态
 */
public abstract class LoadingViewModel extends BaseViewModel {

    public final ObservableBoolean showLoading = new ObservableBoolean(false);//loading状态
    public final ObservableBoolean noDataRetry = new ObservableBoolean(false);//重试状态
    public final ObservableBoolean noNetwork = new ObservableBoolean(false);//断网状态

    /**
     * Subclasses add their request subscriptions here; once it is unsubscribed, RxJava 1
     * unsubscribes anything added later straight away.
     */
    public final CompositeSubscription mCompositeSubscription = new CompositeSubscription();//订阅的管理者
    //--------------controller层---------------------
    public ConfigHub controller;
    /**
     * When true, the show methods also set llContainer: visible while loading or idle, and gone on
     * retry or no network.
     */
    private boolean isNew = false;//标记是否随状态切换内容容器的显示

    public LoadingViewModel(ActivityBaseViewBinding binding) {
        super(binding);
        if (mActivityBaseViewBinding != null) {
            mActivityBaseViewBinding.setViewModel(this);
        }
        controller = ConfigHub.getInstance();
    }

    public LoadingViewModel(ActivityBaseViewBinding binding, boolean isNew) {
        super(binding);
        this.isNew = isNew;
        if (mActivityBaseViewBinding != null) {
            mActivityBaseViewBinding.setViewModel(this);
            // Only this constructor checks the network at creation; the one-argument form leaves
            // all three flags false.
            checkNetwork();
        }
        controller = ConfigHub.getInstance();
    }

    /**
     * 重新绑定 viewModel
     */
    public void resetLoading(LoadingViewModel viewModel) {
        // Lets another view model take over the binding's viewModel variable; showLoading calls it
        // with this to take the binding back.
        if (mActivityBaseViewBinding != null) {
            mActivityBaseViewBinding.setViewModel(viewModel);
        }

    }

    public void checkNetwork() {
        // 没有网络
        if (NetworkUtils.isNetworkUnavailable(UgouApplication.getContext())) {
            showNoNetwork();
        }
    }

    /**
     * Only ErrorStatus.NoNet shows the no-network state, and every other status shows the retry
     * state.
     */
    public void handlerError(Throwable e) {
        ErrorStatus status = ErrorUtils.toErrorStatus(e);

        if (status == ErrorStatus.NoNet) {
            showNoNetwork();
        } else {
            showNoDataRetry();
        }
    }

    /**
     * show loading
     */
    public void showLoading() {
        // Rebinding first makes the overlay flags on screen belong to this instance, even if
        // resetLoading handed the binding to another one.
        resetLoading(this);
        LogUtils.error("loading........");
        LogUtils.error(showLoading + "-------------------");
        showLoading.set(true);
        noDataRetry.set(false);
        noNetwork.set(false);
        if (isNew) {
            if (mActivityBaseViewBinding != null) {
                mActivityBaseViewBinding.llContainer.setVisibility(View.VISIBLE);
            }
        }
        if (mActivityBaseViewBinding != null) {
            // The GIF load is posted to the application handler, so it runs later on that
            // handler's thread and reads the binding field at that time.
            UgouApplication.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(UgouApplication.getContext())
                            .load(R.drawable.loading)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)//缓存源资源
                            .into(mActivityBaseViewBinding.baseLoadingBinding.ivLoading);
                }
            });

        }

    }

    /**
     * show nodata,show retry
     */
    public void showNoDataRetry() {
        showLoading.set(false);
        noDataRetry.set(true);
        noNetwork.set(false);
        if (isNew) {
            if (mActivityBaseViewBinding != null) {
                mActivityBaseViewBinding.llContainer.setVisibility(View.GONE);
            }
        }
    }


    /**
     * show no network
     */
    public void showNoNetwork() {
        showLoading.set(false);
        noDataRetry.set(false);
        noNetwork.set(true);
        if (isNew) {
            if (mActivityBaseViewBinding != null) {
                mActivityBaseViewBinding.llContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * hide all
     */
    public void hideLoading() {
        LogUtils.error("hide loading......");
        showLoading.set(false);
        noDataRetry.set(false);
        noNetwork.set(false);
        if (isNew) {
            if (mActivityBaseViewBinding != null) {
                mActivityBaseViewBinding.llContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Null entries are skipped, and i in the log is the argument position, so for (a, null, c) the
     * logs name 0 and 2.
     */
    public void unSubscribe(Subscription... subscriptions) {
        for (int i = 0; i < subscriptions.length; i++) {
            Subscription subscription = subscriptions[i];
            if (subscription != null) {
                subscription.unsubscribe();
                LogUtils.error("111111111111111第：" + i + "个，取消的订阅者：" + subscription.toString());
            }
        }
    }


    /**
     * Does nothing by default; subclasses may override it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * The category view models unsubscribe mCompositeSubscription here.
     */
    public abstract void onActivityDestroy();
}
