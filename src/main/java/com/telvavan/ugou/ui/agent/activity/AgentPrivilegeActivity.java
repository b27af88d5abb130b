/*
 * Shows the agent privileges page from a local HTML asset in a WebView and opens
 * AgentIdentityActivity when the tv view is tapped. initWebView sets the zoom by screen density,
 * turns on JavaScript, exposes a JsInterface to page scripts as Android and installs a shared
 * listener that swallows long presses. initData uses binding, so setContentView must have inflated
 * it first.
 */
package com.telvavan.ugou.ui.agent.activity;

import android.databinding.DataBindingUtil;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityAgentprivilegeBinding;
import com.telvavan.ugou.js.JsInterface;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.UiUtils;

import rx.Subscription;

/**
 *
 * @title:代理商特权
 *
 */
public class AgentPrivilegeActivity extends BaseActivity {
    private ActivityAgentprivilegeBinding binding;
    private Subscription subscription;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "代理商特权");


    }

    @Override
    public void initData() {
        initWebView();
        binding.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(AgentIdentityActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void setContentView() {
        binding  = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_agentprivilege, null, false);
        setContentView(binding.getRoot());

    }

    private void initWebView() {
        WebView webView = binding.webView;
        WebSettings webSettings = webView.getSettings();
        //适应不同分辨率手机加载
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Only 120, 160 and 240 dpi get a default zoom (CLOSE, MEDIUM, FAR). Any other density,
        // such as 480, keeps the WebView's default.
        if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
        webSettings.setSupportZoom(false);
        // 设置支持javascript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //适应屏幕
        webSettings.setUseWideViewPort(true);
        webView.setBackgroundColor(UiUtils.getColor(R.color.white));
        webView.loadUrl("file:///android_asset/html/agentprivilege.html");
        //android和JS交互接口
        webView.addJavascriptInterface(new JsInterface(this), "Android");
        webView.setWebChromeClient(new WebChromeClient());
        // The shared listener's onLongClick returns consumeLongClick's true, so the WebView's own
        // long-press handling does not run.
        webView.setOnLongClickListener(ConsumeLongClickListener.getInstance());
    }

    /**
     * Called when a long click occurs on the web view.
     * Consumes the event.
     */
    static boolean consumeLongClick(View v) {
        // The view argument is ignored, so every long click routed here is consumed.
        return true;
    }
}
