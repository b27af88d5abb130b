/*
 * Hosts a receiving-qualification audit page in a WebView. initViews reads isPersonage to pick the
 * personal or enterprise title, and initData builds the page URL from that flag, the
 * cash_audit_status extra and the token from CommonUtils. Page events drive the progress bar, and
 * file inputs are served by launching the system chooser and returning its result in
 * onActivityResult. Download requests from the page arrive through WithdrawInterface and are
 * passed to ImageDownloadViewModel, and back presses walk the web history before leaving the
 * screen.
 */
package com.telvavan.ugou.ui.withdraw.activity;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.PaymentQualificationAuditBinding;
import com.telvavan.ugou.js.WithdrawInterface;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.withdraw.cash.ImageDownloadViewModel;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;

public class PaymentQualificationAuditActivity extends BaseActivity implements WithdrawInterface.OnDownloadListener {
    private PaymentQualificationAuditBinding binding;
    /**
     * Pending file-chooser callback for the page; only one is held at a time, and it is cleared
     * once a result or null has been delivered.
     */
    public ValueCallback<Uri[]> filePathCallbacks;
    private ValueCallback<Uri> filePathCallback;
    /**
     * Set in initViews and read in initData to choose the page, so both screens agree only when
     * initViews runs first.
     */
    private boolean isPersonage;
    private ImageDownloadViewModel viewModel;

    @Override
    protected void initViews() {
        isPersonage = getIntent().getBooleanExtra("isPersonage", false);
        if (isPersonage) {
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "个人收款资格审核");
        } else {
            getViewBinding().baseTitle.setTitleWithBackArrow(this, "企业收款资格审核");
        }
    }

    @Override
    public void initData() {

        viewModel = new ImageDownloadViewModel(getViewBinding());

        String rt = CommonUtils.getToken();
        // Without the extra, status -5 is put into the URL.
        int status = getIntent().getIntExtra("cash_audit_status", -5);
        String url;
        if (isPersonage) {
            // With status 2 this gives baseUrl followed by
            // page/audting/useselfinfo.html?status=2&rt= and the token.
            url = ApiClient.baseUrl + "page/audting/useselfinfo.html?status=" + status + "&rt=" + rt;
        } else {

            url = ApiClient.baseUrl + "page/audting/usescompinfo.html?status=" + status + "&rt=" + rt;
        }
        LogUtils.error("1111111111111url:" + url);
        binding.webView.loadUrl(url);
        WebSettings settings = binding.webView.getSettings();
        settings.setSupportZoom(false);
        // JavaScript must be on for the page to call the interfaces registered below;
        // LOAD_NO_CACHE makes each load skip the cache and fetch from the network.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.setWebChromeClient(new UploadChromeClient());
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar is visible from page start until onPageFinished hides it, and
                // the chrome client updates its value in between.
                binding.progressBar.setVisibility(View.VISIBLE);

            }
        });
        WithdrawInterface js = new WithdrawInterface(this);
        js.setOnDownloadListener(this);
        // The same WithdrawInterface object is exposed under both names, so a call through either
        // name reaches onDownloadListener.
        binding.webView.addJavascriptInterface(js, WithdrawInterface.AUDTING);
        binding.webView.addJavascriptInterface(js, WithdrawInterface.IMG);
    }

    private class UploadChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            binding.progressBar.setProgress(newProgress);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            LogUtils.error("100启动");
            // A still-pending callback is answered with null first, so the earlier request is
            // closed before the new one is stored.
            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
            filePathCallbacks = filePathCallback;

            Intent intent = fileChooserParams.createIntent();
            try {
                // Request code 100 routes the result to the first branch of onActivityResult.
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                // Returning false tells WebView that no chooser was shown, so the stored callback
                // is dropped.
                filePathCallbacks = null;
                showToast("不能打开文件选择器");
                return false;
            }
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == 100) {
                if (filePathCallbacks == null) return;

                // parseResult turns the chooser's result into a Uri array, or null when the pick
                // was cancelled; the callback is then cleared so the next chooser starts fresh.
                filePathCallbacks.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                filePathCallbacks = null;
            }
        } else {
            if (requestCode == 0) {
                if (null == filePathCallback) return;

                // A cancelled pick or a result without data delivers null to the page.
                Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            } else {
                showToast("Failed to Upload Image");
            }

        }
        LogUtils.error(requestCode + "结束");
    }

    @Override
    public void onDownloadListener(String url) {
        viewModel.download(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean perform;
        // Back first steps through the WebView's history; the default handling runs only when
        // there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack();
            perform = true;
        } else {
            perform = super.onKeyDown(keyCode, event);
        }
        return perform;
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_payment_qualification_audit, null, false);
        setContentView(binding.getRoot());

    }
}
