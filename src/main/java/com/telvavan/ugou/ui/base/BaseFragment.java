/*
 * Base for fragments hosted by a BaseActivity. It reaches the host's shared base binding, stays
 * registered on the default EventBus for its lifetime, and calls onVisible when it becomes
 * visible, either as a pager page or through show and hide. Pause and resume report a page named
 * "BaseFragment" to Umeng analytics for every subclass alike.
 */
package com.telvavan.ugou.ui.base;

import android.os.Bundle;
import android.view.View;
import android.support.v4.app.Fragment;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.event.MarkerEventS;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public abstract class BaseFragment extends Fragment {

    private final String tag = "BaseFragment";
    public BaseActivity activity;
    public ConfigHub controller;

    protected ActivityBaseViewBinding getBaseViewBinding(){
        // Returns null while the fragment is detached. The cast assumes the host is a
        // BaseActivity.
        return getActivity()==null?null:((BaseActivity)getActivity()).getViewBinding();
    }

    public abstract void onVisible();
    public void onReload(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once at creation, so it keeps pointing at the activity attached at that time.
        activity = (BaseActivity) getActivity();
        controller = ConfigHub.getInstance();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleans up the base loading view model shared with the host activity, then leaves the
        // EventBus.
        LoadingViewModel loadingViewModel = getBaseViewBinding().getViewModel();
        if (loadingViewModel != null) {
            LogUtils.error("Fragment destroy ...  perform clean work...");
            loadingViewModel.onActivityDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions land here. The base title follows the fragment's visibility,
        // and onVisible runs only on show.
        if (getBaseViewBinding() != null) getBaseViewBinding().baseTitle.setVisibility(!hidden ? View.VISIBLE : View.GONE);
        if (hidden) {
            LogUtils.error("onHiddenChanged不可见时执行的操作");
        } else {
            onVisible();
            LogUtils.error("onHiddenChanged可见时执行的操作");
        }
    }

    @Subscribe
    public void onInvalid(MarkerEventS event){

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BaseFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BaseFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the becoming-visible case acts, and only once the fragment is attached, since the
        // base binding is null before that.
        if (!isVisibleToUser) return;
        if (getBaseViewBinding() != null) {
            getBaseViewBinding().baseTitle.setVisibility(View.VISIBLE);
            onVisible();
        }
    }
}
