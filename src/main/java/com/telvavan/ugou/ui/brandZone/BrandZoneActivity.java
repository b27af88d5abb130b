/*
 * Shows a brand page in a WebView, loading the brand page URL with the brand id and the user's
 * token as query parameters. setContentView creates the binding and the BrandDetailViewModel,
 * initViews reads brandId and the title from the extras, and initData registers a JavaScript
 * bridge named Android before loading the page. Through the bridge, the page switches the title
 * bar between a share icon and a plain back arrow, and the share button calls the page's
 * toAndroidShare function.
 */
package com.telvavan.ugou.ui.brandZone;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.WebViewBinding;
import com.telvavan.ugou.js.EventInterface;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.BrandDetailViewModel;

public class BrandZoneActivity extends BaseActivity {
    private WebViewBinding binding;
    private BrandDetailViewModel viewModel;
    private String mTitle;
    /**
     * Set from the "brandId" extra; Bundle.getInt returns 0 when that key is missing.
     */
    private int brandId;

    /**
     * This uses EventInterface directly rather than looking a class up by name as
     * SimpleWebViewActivity does. Exceptions are only printed, and the page then loads without the
     * bridge.
     */
    private void setupJsInterface() {
        try {
            EventInterface event = new EventInterface(this);
            binding.webView.addJavascriptInterface(event, "Android");
            event.setOnShowTitleRightIconListener(new EventInterface.OnTitleRightIconClickListener() {
                @Override
                public void onShowTitleRightIcon(final int isSHow) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Every callback resets the title to a fixed string, replacing the
                            // title from the intent. A value of 1 adds the share icon; anything
                            // else leaves only the back arrow.
                            mTitle = "品牌专区";
                            LogUtils.error("isSHow=====" + isSHow + ",Title====" + mTitle);
                            if (isSHow == 1) {
                                LogUtils.error("isSHow=1====" + isSHow);
                                getViewBinding().baseTitle.setTitleWithRightIcon(BrandZoneActivity.this, mTitle, R.mipmap.share);
                            } else {
                                LogUtils.error("isSHow=0===" + isSHow);
                                getViewBinding().baseTitle.setTitleWithBackArrow(BrandZoneActivity.this, mTitle);
                            }
                        }
                    });
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews() {
        Bundle bdl = getIntent().getExtras();
        if (bdl != null) {
            brandId = bdl.getInt("brandId");
            mTitle = bdl.getString("title");
        }
        LogUtils.debug("mCmebid:" + brandId + ",title:" + mTitle);
    }

    @Override
    public void initData() {
        viewModel.initWebView();
        // The share button runs the page's toAndroidShare function through a javascript: URL.
        getViewBinding().baseTitle.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.webView.loadUrl("javascript:toAndroidShare()");
            }
        });
        String token = CommonUtils.getToken();
        // The token travels in the rt parameter. For example, brandId 7 gives a URL ending in
        // brandone.html?uid=7&rt= followed by the token.
        String brandUrl = ApiClient.shareUrl + "wx_ugo/page/brand/brandone.html?uid=" + brandId + "&rt=" + token;
        // The bridge is added after the URL is built but before loadUrl, so the loaded page can
        // use it.
        setupJsInterface();
        // Log the address without the token
        LogUtils.debug("加载的品牌专区的地址是：" + ApiClient.shareUrl + "wx_ugo/page/brand/brandone.html?uid=" + brandId);
        viewModel.loadUrl(brandUrl);
    }


    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; the view model is then detached if setContentView created
        // one.
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_webview, null, false);
        setContentView(binding.getRoot());
        // The view model receives mTitle when it is created; the bridge callback later replaces
        // the title bar text.
        viewModel = new BrandDetailViewModel(getViewBinding(), this, binding);
        binding.setViewModel(viewModel);
        viewModel.setTitle(mTitle);
    }
}
