/*
 * Builds a home screen with a view pager under a title bar that can switch to a white-icon style,
 * plus the same arc menu actions as HomeFragment. initData wires HomeViewModel2 and
 * CartTitleViewModel to the bindings and sets the listeners. Loading starts in setUserVisibleHint
 * instead: once, 100 ms after a visible hint, provided the view model exists by then.
 * Return-to-top posts the current page index on EventBus, and ScrollOffsetEvent messages drive the
 * arc menu animation.
 */
package com.telvavan.ugou.ui.home.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.udesk.UdeskSDKManager;

import com.handmark.pulltorefresh.library.ObservableScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.FragmentHomeNewBinding;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.base.baseWebView.SimpleWebViewActivity;
import com.telvavan.ugou.ui.classify.activity.SearchActivity;
import com.telvavan.ugou.ui.event.EventIndex;
import com.telvavan.ugou.ui.view.ArcMenuLayout;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.viewModel.CartTitleViewModel;
import com.telvavan.ugou.viewModel.HomeViewModel2;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 首页
 */
public class HomeNewFragment extends BaseFragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ObservableScrollView> {

    private FragmentHomeNewBinding binding;
    private HomeViewModel2 homePresenter;
    private CartTitleViewModel navPresenter;
    /**
     * Stays true until the first delayed load runs, so visibility hints trigger only one load.
     */
    private boolean firstLoad = true;

    private void initData() {
        //设置状态栏距离
        binding.titleBinding.statusView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext());
        getBaseViewBinding().baseTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        ((BaseActivity) getActivity()).shouldRefresh = true;
        // The host activity is cast to BaseActivity here and above, so this fragment works only
        // inside one.
        homePresenter = new HomeViewModel2(getBaseViewBinding(),binding, (BaseActivity) getActivity());
        binding.setHomeNewViewModel(homePresenter);
        navPresenter = new CartTitleViewModel(getBaseViewBinding());
        binding.setTitleViewModel(navPresenter);
        binding.viewPager.setNoScroll(false);

        //网络异常时重新加载
        binding.noNetworkBinding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homePresenter.loadHomeData();
            }
        });

        //搜索事件
        binding.titleBinding.centerText.setOnClickListener(this);

        binding.arcMenu.setOnMenuItemClickListener(new ArcMenuLayout.OnMenuItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                switch (pos) {
                    case 1://在线咨询
                        // A non-empty token opens the SDK's robot-or-conversation screen; without
                        // one the login screen opens.
                        if (!TextUtils.isEmpty(CommonUtils.getToken()))
                            UdeskSDKManager.getInstance().showRobotOrConversation(getActivity());
                        else
                            ActivityUtils.startActivity(LoginActivity.class);
                        break;

                    case 2://客服电话
                        Intent intent = new Intent(getActivity().checkCallingOrSelfPermission(android.Manifest.permission.CALL_PHONE)
                                == android.content.pm.PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                        getActivity().startActivity(intent);
                        break;

                    case 3://常见问题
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
        binding.arcMenu.setOnReturnTopListener(new ArcMenuLayout.OnReturnTopListener() {
            @Override
            public void onReturnTop() {
                // Only the index of the page shown in viewPager is sent; any EventIndex subscriber
                // decides what to scroll.
                int mCurrentItem = binding.viewPager.getCurrentItem();
                //EventBus传输滚动置顶消息
                EventBus.getDefault().post(new EventIndex(mCurrentItem));

            }
        });
    }


    /**
     * state为2时标题栏切换为白色图标样式
     */
    public void applyScrolledStyle(int state) {
        // Only state 2 changes anything; any other value leaves the title bar as it is.
        switch (state) {
            case 2:
                //1.状态栏背景
                binding.titleBinding.titleRoot.setBackgroundResource(R.mipmap.img_statusandnavebg);
                //2.扫码图标变白
                Drawable scanwhite = getResources().getDrawable(R.drawable.nav_icon_scanwhite);
                // setCompoundDrawables uses the drawable's existing bounds, so each icon is given
                // its minimum size first or it would draw with empty bounds.
                scanwhite.setBounds(0, 0, scanwhite.getMinimumWidth(), scanwhite.getMinimumHeight());
                binding.titleBinding.leftText.setCompoundDrawables(scanwhite, null, null, null);
                //3.搜索图标变白
                Drawable nav_icon_searchwhite = getResources().getDrawable(R.drawable.nav_icon_searchwhite);
                nav_icon_searchwhite.setBounds(0, 0, nav_icon_searchwhite.getMinimumWidth(), nav_icon_searchwhite.getMinimumHeight());
                binding.titleBinding.centerText.setCompoundDrawables(nav_icon_searchwhite, null, null, null);
                //4.消息通知
                Drawable notice = getResources().getDrawable(R.drawable.icon_notice);
                notice.setBounds(0, 0, notice.getMinimumWidth(), notice.getMinimumHeight());
                binding.titleBinding.rightText.setCompoundDrawables(notice, null, null, null);
                // INVISIBLE keeps the spacer's height in the layout while hiding it.
                binding.titleBinding.statusView.setVisibility(View.INVISIBLE);
                binding.titleBinding.logoImage.setImageResource(R.mipmap.logowhite);
                break;
        }

    }

    @Override
    public void onRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
        // Only resets the view model's page counter to 2; no load starts from here.
        homePresenter.mPageNumber = 2;
    }

    @Override
    public void onVisible() {
        activity.setBottomBarVisible(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_base_title:
                ActivityUtils.startActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation must precede initData, which reads binding from its first line.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new, container, false);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks cover a fragment destroyed before onCreateView created the view models.
        if (homePresenter != null) homePresenter.detachView();
        if (navPresenter != null) navPresenter.detachView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forcing a visible hint here schedules the delayed first load if it has not happened yet.
        // Once firstLoad is false, the posted run does nothing.
        setUserVisibleHint(true);
        activity.setBottomBarVisible(false);
    }


    //用来标识Fragment的状态，无论Fragment是否创建，调用show()，hide()如何切换也不会触发该回调事件。
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The load happens only if homePresenter exists when the 100 ms delay ends. Otherwise
            // firstLoad stays true and a later visible hint retries.
            UgouApplication.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //只在第一次可见时加载数据
                    if (isVisibleToUser && homePresenter != null) {
                        if (firstLoad) {
                            // Cleared before loading so a second delayed run queued meanwhile does
                            // not load again.
                            firstLoad = false;
                            homePresenter.loadHomeData();
                        }
                    }
                }
            }, 100);
        }
    }

    /**
     * This runs on the main thread because it changes the arc menu. The offset is the column's
     * two-state flag: above 0 once the list is scrolled past row five.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void subEvent(SecondLevelMenuFragment.ScrollOffsetEvent event) {
        //当滚动的时候先让他关闭,回滚至顶级的时候在写
        binding.arcMenu.onClose();
        // A positive offset calls endAnimation; zero or a negative offset calls startAnimation.
        if (event.offset > 0) {
            binding.arcMenu.endAnimation();

        } else {
            binding.arcMenu.startAnimation();

        }
    }
}
