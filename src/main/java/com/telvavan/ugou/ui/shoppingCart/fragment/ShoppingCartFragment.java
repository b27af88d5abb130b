/*
 * Shows the shopping cart as a web page from ApiClient.baseUrl inside a WebView and links it to
 * native screens. initView picks the cache mode from the time since the last recorded creation and
 * enables JavaScript. It then creates the view model, calls loadPage and exposes one
 * ShoppingCartJsInterface whose callbacks open the tally order screen or switch to the home tab.
 * isAppPage decides which links and geolocation requests stay with the embedded page; other links
 * go to outside apps. Retry, reload and dismiss callbacks reload the page, and onDestroy removes
 * the controller listeners and detaches the view model.
 */
package com.telvavan.ugou.ui.shoppingCart.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.callback.OnCancelListener;
import com.telvavan.ugou.config.callback.OnDismissListener;
import com.telvavan.ugou.config.callback.OnRetryListener;
import com.telvavan.ugou.databinding.ShoppingCartBinding;
import com.telvavan.ugou.js.ShoppingCartJsInterface;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.shoppingCart.activity.TallyOrderH5Activity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.NetworkUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.ShoppingCartFragmentViewModel;

/**
 * 购物车Fragment
 */
public class ShoppingCartFragment extends BaseFragment implements OnRetryListener, OnCancelListener, OnDismissListener {
    private ShoppingCartBinding binding;

    private ShoppingCartFragmentViewModel presenter;

    /**
     * Compares only the hosts, ignoring case, so scheme, port and path do not matter. A null url,
     * a null base URL or a URL without a host returns false.
     */
    private static boolean isAppPage(String url) {
        if (url == null || ApiClient.baseUrl == null) {
            return false;
        }
        String baseHost = Uri.parse(ApiClient.baseUrl).getHost();
        return baseHost != null && baseHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    /**
     * Adds the token as the rt query parameter when one exists. Each call installs a new
     * WebViewClient, which times its own loads with its own startTime.
     */
    private void loadPage() {
        String jumpUrl;
        String token = CommonUtils.getToken();
        if (!TextUtils.isEmpty(token)) {
            jumpUrl = ApiClient.baseUrl + "page/shopcart/shopcart.html?rt=" + token;
        } else {
            jumpUrl = ApiClient.baseUrl + "page/shopcart/shopcart.html";
        }
        binding.shoppingCartWv.loadUrl(jumpUrl);
        binding.shoppingCartWv.setWebViewClient(new WebViewClient() {
            private long startTime;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Pages on the app host load inside the WebView. Anything else is handed to an
                // outside activity through ACTION_VIEW, and returning true keeps the WebView from
                // loading it, even when no app can open the link.
                if (isAppPage(url)) {
                    return false;
                }
                try {
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    LogUtils.error("无法打开链接：" + url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Pairs with onPageFinished, which hides the loading state and logs the elapsed
                // milliseconds since this time.
                startTime = System.currentTimeMillis();
                /*************** 显示加载loading  *****************/
                presenter.showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                /*************** 隐藏加载loading  *****************/
                presenter.hideLoading();
                long endTime = System.currentTimeMillis();
                LogUtils.error("页面加载时间：" + (endTime - startTime));
            }
        });
    }

    private void initView() {
        controller.addResumeListener(this);
        controller.addCollapseListener(this);
        controller.addReloadListener(this);

        WebSettings webSettings = binding.shoppingCartWv.getSettings();
        long timeNow = System.currentTimeMillis();
        // With no stored value the default is timeNow, so the difference is 0 and the first run
        // uses the cached mode.
        long timeLast = controller.getPreferenceStore().getLong("CacheTime", timeNow);
        // Bypasses the cache only when online and more than 60000 ms have passed. Example: a value
        // stored 90000 ms ago with a connection gives LOAD_NO_CACHE, while 30000 ms ago, or no
        // connection, gives LOAD_CACHE_ELSE_NETWORK.
        if (NetworkUtils.isConnected(ActivityStack.getCurrentActivity()) && (timeNow - timeLast) > 60000L) {
            LogUtils.error("从网络获取，currentTime - cacheTime:" + (timeNow - timeLast) + ",TimeValConstant.TIME_SHOPPING_CART:60000");
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        } else {
            LogUtils.error("获取缓存，currentTime - cacheTime:" + (timeNow - timeLast) + ",TimeValConstant.TIME_SHOPPING_CART:60000");
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Written on every view creation, so the interval counts from the previous creation, not
        // from the last load that bypassed the cache.
        controller.getPreferenceStore().putLong("CacheTime", timeNow);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        binding.shoppingCartWv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location only to origins on the app host and asks the WebView not to
                // remember the decision, so each prompt is decided again.
                callback.invoke(origin, isAppPage(origin), false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtils.error("title==========:" + title + ",view.getTitle():" + view.getTitle());
            }
        });

        presenter = new ShoppingCartFragmentViewModel(getBaseViewBinding());
        binding.setViewModel(presenter);

        loadPage();

        //js 与 java 交互
        ShoppingCartJsInterface scji = new ShoppingCartJsInterface(getActivity());
        // The settlement callback from JavaScript passes its string straight to openTallyOrder.
        scji.setOnOrderSettlementistner(s -> openTallyOrder(s));
        scji.setOnGotoHomePageListener(new ShoppingCartJsInterface.GotoHomePageListener() {
            @Override
            public void onGotoHomePage() {
                controller.dispatchMainTab(0);
            }
        });
        // The same object is exposed under three JavaScript names, so page scripts using any of
        // them reach the same listeners.
        binding.shoppingCartWv.addJavascriptInterface(scji, ShoppingCartJsInterface.GOODS_DETAILS);
        binding.shoppingCartWv.addJavascriptInterface(scji, ShoppingCartJsInterface.ORDER_SETTLEMENT);
        binding.shoppingCartWv.addJavascriptInterface(scji, ShoppingCartJsInterface.SHOPCART);
    }

    /**
     * Static, so it starts TallyOrderH5Activity through ActivityUtils rather than through this
     * fragment. The string is stored unchanged under the bundle key godmoids.
     */
    static void openTallyOrder(String gdmids) {
        //去理账界面，同时将购物车选中商品的添加到请求参数
        LogUtils.debug("选择的商品和数量是：" + gdmids);
        Bundle bundle = new Bundle();
        bundle.putCharSequence("godmoids", gdmids);
        ActivityUtils.startActivity(TallyOrderH5Activity.class, bundle);
    }

    @Override
    public void onVisible() {
        // Unlike the native cart fragment, this one keeps the shared base title and only sets its
        // text.
        getBaseViewBinding().baseTitle.setTitleNoLeftArrowsText(UiUtils.getString(R.string.shopping_cart));
    }

    @Override
    public void onRetry() {
        LogUtils.error("创建订单成功回调了，购物车执行了。。。");
        loadPage();
    }

    @Override
    public void onReloadRequested() {
        // Each reload rebuilds the URL, so a token obtained since the last load is included.
        loadPage();
    }

    @Override
    public void onDismiss() {
        loadPage();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. initView reads binding, so it must come after this line.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_shopping_cart, null, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the three listeners that initView added, so the controller stops calling into
        // this fragment once it is destroyed.
        controller.removeResumeListener(this);
        controller.removeCollapseListener(this);
        controller.removeReloadListener(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
