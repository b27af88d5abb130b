/*
 * Base for the app's activities. onCreate installs activity_base_view as the real content, then
 * lets the subclass create a view model and run initViews, setContentView and initData, in that
 * order. The setContentView overrides put any content view inside the base layout's llContainer,
 * so the shared title and loading layers stay around it. Each activity joins ConfigHub's activity
 * stack and the default EventBus on create and leaves both on destroy. Pause and resume are
 * reported to JPush and Umeng analytics.
 */
package com.telvavan.ugou.ui.base;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.PageDataBean;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.event.MarkerEventS;
import com.telvavan.ugou.viewModel.base.BaseViewModel;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {

    public boolean shouldRefresh = false;
    public int index = -1;
    public BaseFragment currentFragment;
    public PageDataBean pageData;
    public ConfigHub controller;
    /**
     * 全局共享的toast
     */
    public Toast toast;

    public void showToast(String message) {
        // One Toast is created lazily and reused, so a new message replaces the text of the toast
        // on screen instead of queuing a second one.
        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        }
        toast.setText(message);
        toast.show();
    }

    /**
     * 获得ViewBinding容器
     */
    public ActivityBaseViewBinding getViewBinding() {
        return mActivityBaseViewBinding;
    }

    public BaseViewModel viewModel;

    protected abstract void initViews();
    public abstract void setContentView();
    public abstract void initData();

    protected ActivityBaseViewBinding mActivityBaseViewBinding;

    public BaseViewModel createViewModel(){
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        controller = ConfigHub.getInstance();
        controller.getActivityStack().addActivity(this);
        // This must come before the subclass hooks, because the setContentView overrides below add
        // into this binding's llContainer.
        mActivityBaseViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_base_view);
        // setOnClickListener makes the loading view clickable even with a null listener, so taps
        // on it are consumed instead of reaching the views beneath.
        mActivityBaseViewBinding.baseLoadingBinding.getRoot().setOnClickListener(null);
        // 创建ViewModel
        viewModel = createViewModel();
        initViews();
        setContentView();
        initData();
        // EventBus throws if the same object registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        MobclickAgent.setDebugMode(true);// 开启debug模式
        // 打开统计SDK加密传输
        MobclickAgent.enableEncrypt(true);
    }

    /**
     * 需要放到ContainerView里面
     */
    @Override
    public void setContentView(View view) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mActivityBaseViewBinding.llContainer.addView(view, lp);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The caller's params are set on the view itself, and addView without params then uses
        // them.
        view.setLayoutParams(params);
        mActivityBaseViewBinding.llContainer.addView(view);
    }

    /**
     * 添加一个fragment
     */
    protected void addFragment(int container, Fragment fragment,
                               boolean addToBackStack, Bundle args) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(4097);
        if (args != null) {
            fragment.setArguments(args);
        }
        if (addToBackStack) {
            ft.addToBackStack((String) null);
        }
        ft.replace(container, fragment);
        // commitAllowingStateLoss lets the replace go through even after state has been saved, but
        // the change is lost if the activity is later restored from that state.
        ft.commitAllowingStateLoss();
    }

    public void switchFragment(BaseFragment from, BaseFragment to) {
    }

    /**
     * 设置滑动标题栏的显示与否
     */
    public void setBottomBarVisible(boolean isVisible) {
        // Toggles the base layout's baseTitle view, despite the method's name. GONE also removes
        // the space the view takes up.
        mActivityBaseViewBinding.baseTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoadingViewModel loadingViewModel = mActivityBaseViewBinding.getViewModel();
        if (loadingViewModel != null) {
            loadingViewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy in this order: the loading view model, the EventBus
        // and activity-stack removals, then the subclass view model from createViewModel.
        LoadingViewModel loadingViewModel = mActivityBaseViewBinding.getViewModel();
        if (loadingViewModel != null) {
            LogUtils.error("Activity destroy ...  perform clean work...");
            loadingViewModel.onActivityDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        controller.getActivityStack().removeActivity(this);
        if (viewModel != null) {
            viewModel.detachView();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onInvalid(MarkerEventS event) {

    }

    @Override
    protected void onPause() {
        JPushInterface.onPause(BaseActivity.this);
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        JPushInterface.onResume(BaseActivity.this);
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Setting scaledDensity to density makes sp sizes scale like dp, so the system font-size
        // setting does not change text size.
        metrics.scaledDensity = metrics.density;
    }

    @Subscribe
    public void subFinish(String msg) {
        this.finish();
    }
}
