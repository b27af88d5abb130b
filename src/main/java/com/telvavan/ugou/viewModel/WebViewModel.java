/*
 * Configures and drives a WebView for a page screen and bridges native events into page
 * JavaScript. initWebView must run first: it sets the WebView settings and attaches clients that
 * move the progress bar, set the toolbar title, defer images on older devices and hand downloads
 * to another app. Pay status codes from the inherited controller and share results are passed to
 * the page as JavaScript calls. The listener registered in the constructor is removed in
 * onActivityDestroy.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.config.callback.OnStatusListener;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.SimpleWebviewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;
import com.umeng.analytics.MobclickAgentJSInterface;

public class WebViewModel extends ListViewModel<BaseEntity> implements OnStatusListener {

    private final Context mContext;
    private String mTitle;
    private final SimpleWebviewBinding binding;
    private WebView mWebView;

    public WebViewModel(ActivityBaseViewBinding mActivityBaseViewBinding, Context context, SimpleWebviewBinding binding) {
        super(mActivityBaseViewBinding);
        this.mContext = context;
        this.binding = binding;

        // Paired with removePayStatusListener in onActivityDestroy, so the controller stops
        // calling onStatus once the screen is gone.
        controller.addPayStatusListener(this);

    }

    /**
     * Code 0 calls the page's success function, -1 and -2 its error function, and any other code
     * does nothing; mWebView must already be set by initWebView.
     */
    @Override
    public void onStatus(int code) {
        switch (code) {
            case 0:
                this.mWebView.loadUrl("javascript:xmassbsuccessfun()");
                break;

            case -1:
            case -2:
                this.mWebView.loadUrl("javascript:xmasuberrorfun()");
                break;
        }
    }

    /**
     * res is sent as a quoted string, e.g. 1 becomes javascript:shareResFunc('1').
     */
    public void onShareResult(int res) {
        this.mWebView.loadUrl("javascript:shareResFunc(\'" + res + "\')");
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Must run before loadUrl, onStatus or onShareResult, which all use mWebView without a null
     * check.
     */
    public void initWebView() {
        mWebView = binding.homeWv;
        final WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // From Lollipop on, mixed content defaults to blocked; never-allow keeps an https page
        // from loading any http resource.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }
        settings.setSupportZoom(false);

        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);

        // 1024 * 1024 * 2 = 2,097,152 bytes, a 2 MB cap for the application cache.
        settings.setAppCacheMaxSize(1024 * 1024 * 2);

        settings.setAppCachePath(UgouApplication.getInstance().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);

        // Enable Application Caches
        settings.setAppCacheEnabled(true);
        // Lets media start without a tap, so the audioStartPlay call made in onPageFinished can
        // begin playback on these versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        mWebView.setBackgroundColor(UiUtils.getColor(R.color.white));

        // Kept in a local because the same client is also handed to MobclickAgentJSInterface at
        // the end.
        final WebChromeClient chromeClient = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.webPb.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only the first title reaches the toolbar unless a title was set earlier: for
                // titles A then B, mTitle is empty at A so the toolbar shows A, while B only
                // replaces mTitle.
                if (TextUtils.isEmpty(mTitle)) {
                    mActivityBaseViewBinding.baseTitle.setTitleWithBackArrow((Activity) mContext, title);
                }

                setTitle(title);

            }
        };
        // Below KitKat images start off and onPageFinished turns them on, so the text of a page
        // loads before its images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }

        mWebView.setWebChromeClient(chromeClient);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
                mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // Runs the page's audioStartPlay function after every finished load.
                mWebView.loadUrl("javascript:audioStartPlay()");
                binding.webPb.setVisibility(View.GONE);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                binding.webPb.setVisibility(View.VISIBLE);

            }

            //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                //证书出错时不继续加载
                handler.cancel();

            }
        });

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Downloads are not handled in the WebView; the url is opened by whatever app
                // handles ACTION_VIEW for it.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                mContext.startActivity(i);
            }
        });

        new MobclickAgentJSInterface(mContext, mWebView, chromeClient);
    }

    /**
     * Loads an inline style snippet and then the url into the WebView set up by initWebView.
     */
    public void loadUrl(String url) {
        mWebView.loadData("<style type=\"text/css\"> body{word-wrap:break-word;font-family:Arial;}</style>",
                "text/html", "utf-8");
        mWebView.loadUrl(url);

    }

    @Override
    public void onActivityDestroy() {
        controller.removePayStatusListener(this);
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }
}
