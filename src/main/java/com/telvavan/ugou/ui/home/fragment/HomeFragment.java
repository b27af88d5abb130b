/*
 * Builds the home screen in a pull-to-refresh scroll view, with a HomeViewModel for content and a
 * CartTitleViewModel for the title bar. initView wires the listeners and starts the first load,
 * either directly or through setRefreshing, whose listener is onRefresh. onRefresh, the retry
 * button and the offline path all end in loadHomeData. A floating arc menu reacts to scroll
 * distance and offers consulting, a phone call, an FAQ page and return-to-top. Lifecycle and
 * visibility callbacks start and stop the view model's auto cycle.
 */
package com.telvavan.ugou.ui.home.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.udesk.UdeskSDKManager;

import com.handmark.pulltorefresh.library.ObservableScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.FragmentHomeBinding;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.base.baseWebView.SimpleWebViewActivity;
import com.telvavan.ugou.ui.classify.activity.SearchActivity;
import com.telvavan.ugou.ui.view.ArcMenuLayout;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.NetworkUtils;
import com.telvavan.ugou.viewModel.CartTitleViewModel;
import com.telvavan.ugou.viewModel.HomeViewModel;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ObservableScrollView> {

    private FragmentHomeBinding binding;

    private HomeViewModel homePresenter;
    private CartTitleViewModel navPresenter;

    /**
     * Requires binding to be inflated first; onCreateView calls this right after inflation.
     */
    private void initView() {
        homePresenter = new HomeViewModel(getBaseViewBinding(), binding, getActivity());
        binding.setHomeViewModel(homePresenter);
        //购物车悬浮View
        navPresenter = new CartTitleViewModel(getBaseViewBinding());
        binding.setTitleViewModel(navPresenter);

        //网络异常时重新加载
        binding.noNetworkBinding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homePresenter.loadHomeData();
            }
        });
        //刷新,触发一次下拉刷新
        binding.homeScrollView.setOnRefreshListener(this);
        // When offline, loadHomeData is called immediately. When online, only setRefreshing() on the
        // pull-to-refresh view runs here.
        if (!NetworkUtils.isNetworkConnected(UgouApplication.getContext())) {
            homePresenter.loadHomeData();
        } else {
            binding.homeScrollView.setRefreshing();
        }

        //搜索事件
        binding.titleBinding.centerText.setOnClickListener(this);
        //首页滚动距离事件
        final ObservableScrollView scrollView = binding.homeScrollView.getRefreshableView();
        scrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {

                //当滚动的时候先让他关闭,回滚至顶级的时候在写
                binding.arcMenu.onClose();
                // Compares scroll y with the screen height. On a 1920 px screen, y = 2000 calls
                // endAnimation and y = 500 calls startAnimation. This runs on every scroll step,
                // after the menu is closed.
                if (y > ScreenMetrics.screenHeight) {
                    binding.arcMenu.endAnimation();
                } else {
                    binding.arcMenu.startAnimation();
                }
            }
        });
        //回到顶部
        binding.arcMenu.setOnReturnTopListener(new ArcMenuLayout.OnReturnTopListener() {
            @Override
            public void onReturnTop() {
                // Scrolling to the top fires the scroll listener above, and once y is back within
                // the screen height it calls startAnimation again.
                scrollView.fullScroll(View.FOCUS_UP);
            }
        });
        binding.arcMenu.setOnMenuItemClickListener(new ArcMenuLayout.OnMenuItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Positions other than 1 to 3 do nothing.
                switch (pos) {
                    case 1://在线咨询
                        // A non-empty token opens the SDK's robot-or-conversation screen;
                        // otherwise the login screen opens instead.
                        if (!TextUtils.isEmpty(CommonUtils.getToken()))
                            UdeskSDKManager.getInstance().showRobotOrConversation(getActivity());
                        else
                            ActivityUtils.startActivity(LoginActivity.class);
                        break;

                    case 2://客服电话
                        // ACTION_CALL dials directly instead of opening the dialer, so it needs
                        // the CALL_PHONE permission; without it the dialer opens.
                        Intent intent = new Intent(getActivity().checkCallingOrSelfPermission(android.Manifest.permission.CALL_PHONE)
                                == android.content.pm.PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                        getActivity().startActivity(intent);
                        break;

                    case 3://常见问题
                        // The page URL is built on ApiClient.baseUrl and passed, with its title,
                        // under the keys title and pageurl in the bundle for
                        // SimpleWebViewActivity.
                        String url = ApiClient.baseUrl + "page/otherall/page/faq/faqindex.html";
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "常见问题");
                        bundle.putString("pageurl", url);
                        ActivityUtils.startActivity(SimpleWebViewActivity.class, bundle);
                        break;
                }

            }
        });
        //开启按钮动画
        binding.arcMenu.startAnimation();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
        // Puts the view model's page counter back to 2 before reloading, so paging after a refresh
        // restarts from that value.
        homePresenter.mPageNumber = 2;
        homePresenter.loadHomeData();
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onVisible() {
        // Hides the bottom bar. onHiddenChanged calls this right after setting the bar visible, so
        // when the fragment is shown the bar ends up hidden.
        activity.setBottomBarVisible(false);
    }

    @Override
    public void onClick(View v) {
        // Only the view with id tv_search_base_title opens search; any other id is ignored.
        switch (v.getId()) {
            case R.id.tv_search_base_title:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation must come before initView, which reads binding throughout; the returned view
        // is this binding's root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover the case where onCreateView never ran, leaving both view models unset.
        if (homePresenter != null) homePresenter.detachView();
        if (navPresenter != null) navPresenter.detachView();
    }

    /**
     * hide(),show() 或者 用户Tab不可见或者可见的回调方法
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        activity.setBottomBarVisible(!hidden);
        // Hiding stops the view model's auto cycle and showing restarts it, alongside the onResume
        // and onStop pair below.
        if (hidden) {
            //取消轮播动画
            LogUtils.error("onHiddenChanged不可见时执行的操作");
            homePresenter.stopAutoCycle();
        } else {
            onVisible();
            LogUtils.error("onHiddenChanged可见时执行的操作");
            homePresenter.startAutoCycle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //TODO 这里只是开启自动轮播，要监听此fragment是否处于显示状态，若不是显示状态则不要去轮播了。
        homePresenter.startAutoCycle();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the start in onResume so the cycle does not run while the fragment is
        // stopped.
        homePresenter.stopAutoCycle();
    }

    //用来标识Fragment的状态，无论Fragment是否创建，调用show()，hide()如何切换也不会触发该回调事件。
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // binding is null when this hint arrives before onCreateView, so no scroll is
            // attempted then.
            if (null != binding) {
                // Posting defers the jump to the top until the view's message queue runs it,
                // rather than doing it inside this callback.
                binding.homeScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.homeScrollView.getRefreshableView().fullScroll(View.FOCUS_UP);
                    }
                });
            }
        }
    }
}
