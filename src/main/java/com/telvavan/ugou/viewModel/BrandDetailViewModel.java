/*
 * Hosts a web page inside the screen's WebView and mirrors its loading state into a progress bar
 * and the shared base title bar. The constructor only stores the context and binding, so
 * initWebView must run before loadUrl, which uses the mWebView field that initWebView fills. The
 * page's own title reaches the base title bar only while no title has been given through setTitle.
 */
package com.telvavan.ugou.viewModel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.WebViewBinding;
import com.telvavan.ugou.js.BrandDetailInterface;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;
import com.umeng.analytics.MobclickAgentJSInterface;

public class BrandDetailViewModel extends ListViewModel<BaseEntity> {

    /**
     * Null means the page's reported title is shown; any non-null value, even an empty string,
     * stops onReceivedTitle from overwriting the title bar.
     */
    private String mTitle;//如果此值不为空则不需要js获取标题
    private final Context mContext;
    private WebView mWebView;
    private final WebViewBinding binding;

    public BrandDetailViewModel(ActivityBaseViewBinding viewBinding, Context context, WebViewBinding webViewBinding) {
        super(viewBinding);
        mContext = context;
        binding = webViewBinding;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void initWebView() {
        mWebView = binding.webView;
        WebSettings settings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pages loaded over HTTPS will not load HTTP subresources; this setting exists only
            // from API 21, hence the version guard.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setSupportZoom(false); // 禁止缩放
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置适应屏幕
        settings.setUseWideViewPort(true); //使用宽视口
        mWebView.setBackgroundColor(UiUtils.getColor(R.color.white));
        BrandDetailInterface brandDetailInterface = new BrandDetailInterface(mContext);
        // Exposes the interface object to page scripts under the global name Android, which relies
        // on JavaScript having been enabled above.
        mWebView.addJavascriptInterface(brandDetailInterface, "Android");
        // Kept in a local variable rather than created inline so the same instance can also be
        // handed to MobclickAgentJSInterface at the end of this method.
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // newProgress is reported on a 0 to 100 scale and is passed to the bar unchanged.
                binding.progressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Checked when each title arrives, so calling setTitle after the page has already
                // reported its title does not undo that title.
                if (mTitle == null)
                   mActivityBaseViewBinding.baseTitle.setTitleText(s);
            }
        };
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Paired with onPageStarted below: the bar is visible only between the start and
                // the finish of a page load.
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                binding.progressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
                // Any certificate error cancels the request instead of proceeding, so a page with
                // an invalid certificate stays unloaded.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every followed link in place instead of
                // handing it to another app.
                return false;
            }
        });
        //开启友盟web监听
        new MobclickAgentJSInterface(mContext, mWebView, webChromeClient);
    }

    public void loadUrl(String url) {
        // Throws NullPointerException if initWebView has not run yet, because mWebView is only
        // assigned there.
        mWebView.loadUrl(url);
    }

    @Override
    public void onActivityDestroy() {

    }
}
