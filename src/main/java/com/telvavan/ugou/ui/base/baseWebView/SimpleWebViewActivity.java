/*
 * Shows a web page in a WebView under the app's title bar, taking the title, page URL and an
 * optional JavaScript bridge class and name from the launching intent's extras. setContentView
 * builds the binding and the WebViewModel, initViews reads the extras, and initData registers the
 * bridge before asking the view model to load the URL, so the bridge exists before the page loads.
 * Through the bridge, the page can switch the title bar between a share icon and a plain back
 * arrow, and the share button calls a function defined by the page. Back navigation walks the
 * WebView history before leaving the activity.
 */
package com.telvavan.ugou.ui.base.baseWebView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.SimpleWebviewBinding;
import com.telvavan.ugou.js.EventInterface;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.WebViewModel;

import java.lang.reflect.Constructor;

public class SimpleWebViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the WebView for this screen; the title bar lives in the base activity's binding
     * returned by getViewBinding().
     */
    private SimpleWebviewBinding binding;
    /**
     * These defaults apply when the intent has no extras. With extras, pageUrl falls back to the
     * same address when "pageurl" is missing, but mTitle becomes null when "title" is missing.
     */
    private String pageUrl = "http://www.mall.example";
    private String mTitle = "示例商城";
    private WebViewModel viewModel;
    /**
     * These hold the name under which the bridge object is exposed to page scripts and the fully
     * qualified class name of that bridge; both come from the intent and stay null when absent.
     */
    private String jsFuncName;
    private String jsClassName;

    @SuppressLint("JavascriptInterface")
    private void setupJsInterface() {
        // A bridge is attempted when at least one name was supplied. A null or unknown class name,
        // a class that is not an EventInterface, or one without a public (Context) constructor
        // throws inside the try and is only printed, so the page then loads without a bridge.
        if (jsClassName != null || jsFuncName != null) {
            try {
                // Instantiate the JS bridge class named in the intent extras
                final Class<? extends EventInterface> clz = Class.forName(jsClassName, false, getClassLoader())
                        .asSubclass(EventInterface.class);
                // Class.forName with initialize=false defers static initialisation until the
                // constructor call; the bridge receives this activity as its Context.
                final Constructor<? extends EventInterface> ctor = clz.getConstructor(Context.class);
                final EventInterface jsInterface = ctor.newInstance(this);
                // Registering under jsFuncName exposes jsInterface to page scripts as a global of
                // that name; it is done before viewModel.loadUrl in initData so the first page can
                // use it.
                binding.homeWv.addJavascriptInterface(jsInterface, jsFuncName);
                EventInterface event = jsInterface;
                // The title bar work is posted with runOnUiThread because views may only be
                // touched on the UI thread, and the thread of this callback is chosen by the
                // bridge.
                event.setOnShowTitleRightIconListener(new EventInterface.OnTitleRightIconClickListener() {
                    @Override
                    public void onShowTitleRightIcon(final int isSHow) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The title is read again from the view model on every callback
                                // rather than kept from the intent.
                                mTitle = viewModel.getTitle();
                                LogUtils.error("isSHow=====" + isSHow + ",Title====" + mTitle);
                                // A value of 1 shows the share icon on the right; any other value
                                // leaves only the back arrow.
                                if (isSHow == 1) {
                                    LogUtils.error("isSHow=1====" + isSHow);
                                    getViewBinding().baseTitle.setTitleWithRightIcon(SimpleWebViewActivity.this, mTitle, R.mipmap.share);
                                } else {
                                    LogUtils.error("isSHow=0===" + isSHow);
                                    getViewBinding().baseTitle.setTitleWithBackArrow(SimpleWebViewActivity.this, mTitle);
                                }
                                // The left button is wired again on every callback. It steps back
                                // through the WebView history while there is any and finishes the
                                // activity only on the first page, the same rule onKeyDown
                                // applies.
                                getViewBinding().baseTitle.binding.tvLeft.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (binding != null && binding.homeWv.canGoBack()) {
                                            binding.homeWv.goBack();
                                        } else finish();
                                    }
                                });
                            }
                        });
                    }
                });
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts a share outcome to the view model on the UI thread, so this can be called from any
     * thread; what the int means is up to onShareResult.
     */
    public void reportShareResult(final int shareResult) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewModel.onShareResult(shareResult);
            }
        });
    }

    @Override
    protected void initViews() {
        // getExtras() returns null when the intent has no extras, and in that case the field
        // defaults stay.
        Bundle bdl = getIntent().getExtras();
        if (bdl != null) {
            mTitle = bdl.getString("title");
            pageUrl = bdl.getString("pageurl", "http://www.mall.example");
            jsClassName = bdl.getString("JsClassName");
            jsFuncName = bdl.getString("JsFuncName");
        }
        // The first title bar has only a back arrow; a later bridge callback may add the share
        // icon.
        getViewBinding().baseTitle.setTitleWithBackArrow(this, mTitle);
    }

    @Override
    public void initData() {
        // viewModel is created in setContentView, so this method depends on setContentView having
        // run first. initWebView runs before the bridge setup and the loadUrl call.
        viewModel.initWebView();
        // Clicks on the right button go to this activity's onClick, which starts sharing inside
        // the page.
        getViewBinding().baseTitle.setOnRightButtonClickListener(this);
        setupJsInterface();
        LogUtils.debug("加载的品牌专区的地址是：" + pageUrl);
        viewModel.loadUrl(pageUrl);
    }

    @Override
    public void onClick(View v) {
        // Calls the page's toAndroidShare through a javascript: URL; the page must define that
        // function for the click to do anything.
        binding.homeWv.loadUrl("javascript:toAndroidShare()");
    }

    @Override
    protected void onDestroy() {
        // The WebView is blanked and its history cleared, then it is removed from its parent and
        // destroyed. After that super.onDestroy runs, and the view model is detached last.
        if (binding.homeWv != null) {
            binding.homeWv.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            binding.homeWv.clearHistory();
            ((ViewGroup) binding.homeWv.getParent()).removeView(binding.homeWv);
            binding.homeWv.destroy();
        }
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back first pops the WebView history and passes to the base class only when there is
        // none. For example, after two in-page links the first two presses stay in the activity
        // and the third goes to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.homeWv.canGoBack()) {
            binding.homeWv.goBack();
            result = true;
        } else
            result = super.onKeyDown(keyCode, event);
        return result;
    }


    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void setContentView() {
        // The view is inflated with no parent and then set as the content. The view model gets
        // both the base title binding and this binding, and it receives mTitle as it is at this
        // moment.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_simple_webview, null, false);
        setContentView(binding.getRoot());
        viewModel = new WebViewModel(getViewBinding(), this, binding);
        binding.setViewModel(viewModel);
        viewModel.setTitle(mTitle);
    }
}
