/*
 * Shows a web page with the member's wealth summary and lets the user share it through the Umeng
 * share panel. initData starts an asynchronous request for the share totals. It then builds the
 * page, scan and redirect URLs from the stored user information and loads the page into the
 * WebView. Script on the page reports the selected type and text through the interface registered
 * as "Android". share() combines that type with the loaded totals to choose the share text and the
 * target link, and it can only do so after the totals have arrived in shareData.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.databinding.DataBindingUtil;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityMyShowBinding;
import com.telvavan.ugou.js.JsInterface;
import com.telvavan.ugou.model.ShareTotalBean;
import com.telvavan.ugou.model.UserInformation;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 晒一晒界面
 */
public class MyShowActivty extends BaseActivity {
    private WebView mWebView;
    private String mUrl;
    private ActivityMyShowBinding binding;
    /**
     * Set by page JavaScript through the listener; share() treats 1 as income and 0 as popularity,
     * and any other value leaves the share text and label empty.
     */
    public int type;
    private BillApi shareApi = ApiClient.create(BillApi.class);
    private LoadingViewModel loadingViewModel;

    /**
     * Success callback, run on the main thread; until it runs, shareData stays null and share()
     * only shows a failure toast.
     */
    void onShareDataLoaded(ShareTotalBean ret) {
        loadingViewModel.hideLoading();
        shareData = ret;

    }

    /**
     * Error callback: it hides the loading state and leaves shareData null, so sharing stays
     * unavailable.
     */
    final void onLoadError(Throwable t) {
        loadingViewModel.hideLoading();
        t.printStackTrace();
    }

    /**
     * Kept so onDestroy can unsubscribe and stop the callbacks from touching the activity after it
     * is gone.
     */
    private Subscription subscribe;
    private String shareUrlPrefix;
    private String scanUrl;
    private int mebid;
    private String iconUrl;
    private String nickName;
    private ShareTotalBean shareData;
    private String typeText;

    //获取分享二维码的介绍语、链接...
    private void loadShareInfo() {
        UserInformation.UserInformationData userInfo = controller.getSessionManager().getUserInformation();

        // Without user information no request is sent and mebid keeps its default of 0, so the
        // URLs below are still built and loaded with cmebid=0.
        if (userInfo != null) {
            // 分享-总价值
            loadingViewModel.showLoading();
            subscribe = shareApi
                    .getShareTotal(userInfo.getMebid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onShareDataLoaded, this::onLoadError);

            iconUrl = userInfo.getIconUrl();
            nickName = userInfo.getNickName();
            mebid = userInfo.getMebid();
        }


        // The viewed page gets ctype fixed to 0 plus the session token as rt; the redirect prefix
        // below leaves ctype for share() to append and carries no token.
        mUrl = ApiClient.shareUrl + "wx_ugo/page/wealth/share.html?cmebid=" + mebid + "&rt=" + CommonUtils.getToken() + "&ctype=" + 0;
        LogUtils.debug("进入晒一晒的链接是：" + mUrl);

        //进入二维码扫面的地址
        scanUrl = ApiClient.shareUrl + "i/member_relation/scanQrCode?fromMebid=" + mebid + "&formurl=";
        //扫描完毕之后重定向的链接
        shareUrlPrefix = ApiClient.shareUrl + "wx_ugo/page/wealth/share.html?cmebid=" + mebid + "&ctype=";
        // mWebView must already be assigned by initWebView, which setContentView calls.
        mWebView.loadUrl(mUrl);

    }

    //初始化WebView
    private void initWebView() {

        mWebView = binding.webView;
        WebSettings settings = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        }
        //不支持缩放
        settings.setSupportZoom(false);
        //支持JS
        settings.setJavaScriptEnabled(true);
        //设置网页的布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);

        // Pages are always fetched from the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置背景色
        mWebView.setBackgroundColor(UiUtils.getColor(R.color.white));

        //与js交互
        JsInterface jsInterface = new JsInterface(this);
        // Exposes the interface to page scripts under the name Android; the listener registered
        // next is how the page tells the activity which figure to share.
        mWebView.addJavascriptInterface(jsInterface, "Android");
        jsInterface.setOnSetTypeListner(new JsInterface.TypeListner() {
            @Override
            public void onTypeChanged(int type, String share_text) {
                MyShowActivty.this.type = type;
                LogUtils.debug("类型是" + MyShowActivty.this.type);
                MyShowActivty.this.typeText = share_text;

            }
        });
        //设置WebChromeClient类
        mWebView.setWebChromeClient(new WebChromeClient());

        //设置WebViewClient类
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load instead of proceeding.
                handler.cancel();

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false lets this WebView load every navigated URL itself instead of
                // handing it to another app.
                return false;
            }

        });


    }

    @Override
    protected void initViews() {
        // The base title bar is hidden because the layout supplies its own back and share icons.
        mActivityBaseViewBinding.baseTitle.setVisibility(View.GONE);


    }

    @Override
    public void initData() {
        // The destroy hook is left empty; the request is cancelled in this class's own onDestroy.
        loadingViewModel = new LoadingViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.finishActivity();
            }
        });

        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();

            }
        });


        // Runs after the loading view model and click listeners exist, since loadShareInfo shows
        // loading immediately.
        loadShareInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (subscribe != null) {
            subscribe.unsubscribe();
        }
    }

    @Override
    public void setContentView() {
        // Inflated without a parent and then set as content; initWebView reads binding.webView, so
        // it must run after this.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_myshow, null, false);
        setContentView(binding.getRoot());

        initWebView();
    }

    //分享
    public void share() {
        if (shareData == null) {
            Toast.makeText(this, "参数请求失败！", Toast.LENGTH_SHORT).show();
        } else {
            SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
            String text = "";
            String type = "";
            //type为0的时候是总人气，为1的时候是总收入
            String typeReal = CommonUtils.urlEncode(shareUrlPrefix + (this.type + 1));
            String shareUrl = scanUrl + typeReal;
            if (this.type == 1) {
                type = "总收入";
                text = shareData.data.nickName + "已拥有好必购财富￥" + shareData.data.total + ",看看他(她)的财富增长秘诀";
            } else if (this.type == 0) {
                // For popularity, the text shows the savings amount when levelDiscountEnable is
                // true and the friend count otherwise; the label is the same in both cases.
                if (shareData.data.levelDiscountEnable) {
                    type = "总人气";
                    text = "好必购用户" + shareData.data.nickName + "已节省费用¥" + shareData.data.levelSaveAmount + "，看看他（她）的节省秘诀";
                } else {
                    type = "总人气";
                    text = shareData.data.nickName + "已经有" + shareData.data.friendCount + "位好必购伙伴啦！获得最佳人气奖";
                }
            }

            LogUtils.error("type" + type);
            LogUtils.error("shareText" + text);
            LogUtils.error("shareUrl" + shareUrl);

            // Opens the share panel with WeChat, WeChat Moments, QQ and Qzone, using the member's
            // head image from the loaded totals.
            new ShareAction(this)
                    .setDisplayList(displaylist)
                    .withText(text)
                    .withTitle("晒一晒")
                    .withTargetUrl(shareUrl)
                    .withMedia(new UMImage(this, shareData.data.head))
                    .open();

        }
    }
}
