/*
 * Loads page/prefecture/coupon.html in a WebView, passing the login token as the rt query
 * parameter. It shows a progress bar while the page loads and exposes a JavaScript bridge named
 * prefecture. setContentView inflates the binding, initViews sets the title with a right icon, and
 * initData configures and loads the WebView. The title's right button opens the coupon screen when
 * a token is present and the login screen otherwise.
 */
package com.telvavan.ugou.ui.home.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityFavorableZoneBinding;
import com.telvavan.ugou.js.FavorableZoneInterface;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.coupon.activity.UCouponActivity;
import com.telvavan.ugou.ui.goodsDetail.view.ImageScaleChromeClient;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;

public class FavorableZoneWebViewActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Assigned in setContentView; initData dereferences it, so setContentView must have run before
     * initData.
     */
    private ActivityFavorableZoneBinding binding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithRightIcon(this, "U惠专区", R.mipmap.ticket);
        getViewBinding().baseTitle.setOnRightButtonClickListener(this);
    }

    @Override
    public void initData() {
        WebSettings settings = binding.webView.getSettings();
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        // Subclassing ImageScaleChromeClient keeps its image-width script and adds progress-bar
        // updates; the super call must stay for the script to keep running.
        binding.webView.setWebChromeClient(new ImageScaleChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.progressBar.setProgress(newProgress);
            }
        });

        // The bar is shown on every page start and hidden on finish, so it reappears for each
        // navigation inside the WebView.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        });

        //加js交互
        binding.webView.addJavascriptInterface(new FavorableZoneInterface(), "prefecture");
        // The token travels in the query string; the log line below prints the address without it.
        String url = ApiClient.baseUrl + "page/prefecture/coupon.html?rt=" + CommonUtils.getToken();
        LogUtils.error("url:" + ApiClient.baseUrl + "page/prefecture/coupon.html");
        binding.webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // A null or empty token counts as logged out, as TextUtils.isEmpty treats both as empty.
        if (!TextUtils.isEmpty(CommonUtils.getToken())) {// 如果已经登陆了
            ActivityUtils.startActivity(UCouponActivity.class);
        } else {
            // 如果还没有登陆
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    @Override
    public void setContentView() {
        // Inflated without a parent and then set as content, so the binding holds the root view
        // that initData works on.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_favorable_zone, null, false);
        setContentView(binding.getRoot());
    }
}
