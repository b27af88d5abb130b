/*
 * Shows a native brand page: a header with the brand description and an image slider above a
 * two-column grid of the brand's goods, with pull-to-refresh and load-more paging. initData wires
 * the title bar's share button, reads the brand id, builds the header and the list, and calls
 * loadBrandDetail. The success callback of that request fills the header and then asks for the
 * first goods page, so the list waits on the detail request. Results return on the main thread
 * through the four Action1 adapter classes. pageIndex is the shared paging state: refresh resets
 * it, load-more advances it, and a failed later page rolls it back.
 */
package com.telvavan.ugou.ui.brandZone;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.databinding.BrandZone1Binding;
import com.telvavan.ugou.databinding.ViewBrandHeadBinding;
import com.telvavan.ugou.model.BrandGoodsList;
import com.telvavan.ugou.model.GoodsDetailBrand;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.GoodsApi;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.view.slider.SliderBinder;
import com.telvavan.ugou.ui.view.xrecyclerview.XRecyclerView;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.PreferenceUtil;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.net.URLEncoder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BrandZone1Activity extends BaseActivity {

    private BrandZone1Binding binding;
    private ViewBrandHeadBinding headBinding;
    /**
     * Brand id from the "braid" extra, 0 when the extra is absent. It is used in both requests and
     * in the share link.
     */
    private int braid;
    private LoadingViewModel loadingViewModel;
    private GoodsApi brandApi = ApiClient.create(GoodsApi.class);
    public BrandGoodsAdapter adapter = new BrandGoodsAdapter();
    /**
     * The 1-based goods page last requested. renderGoodsList and onGoodsListError read it to tell
     * a refresh (page 1) from a load-more.
     */
    private int pageIndex = 1;
    private String shareUrl;

    /**
     * The share panel offers only these two platforms.
     */
    final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN
                    , SHARE_MEDIA.WEIXIN_CIRCLE};

    /**
     * These are copied from the brand detail response for the share action and stay null until
     * renderBrandDetail has run.
     */
    private String brandLogo;
    private String brandDesc;
    private String brandName;

    /**
     * Page 1 replaces the adapter contents and ends the pull-to-refresh; any later page is
     * appended and ends the load-more. A lastPage response turns off load-more until onRefresh
     * clears it. Slider cycling starts here because the header images are set before the list is
     * requested.
     */
    void renderGoodsList(BrandGoodsList goodsList) {
        setAutoCycle(true);
        if (pageIndex == 1) {
            adapter.setList(goodsList.data.page.list);
            binding.recyclerView.refreshComplete();
        } else {

            adapter.appendGoods(goodsList.data.page.list);

            binding.recyclerView.loadMoreComplete();
        }
        if (goodsList.data.page.lastPage) {
            binding.recyclerView.setNoMore(true);
        }
        loadingViewModel.hideLoading();
    }

    /**
     * This stores the logo, description and name for sharing, fills the header, and only then
     * loads the goods list. If the detail request fails, the grid stays empty until the user pulls
     * to refresh.
     */
    void renderBrandDetail(GoodsDetailBrand goodsDetail) {
        brandLogo = goodsDetail.data.brandDetailData.brandLogo;
        brandDesc = goodsDetail.data.brandDetailData.brandDesc;
        brandName = goodsDetail.data.brandDetailData.brandName;
        headBinding.tvBrandContent.setText(goodsDetail.data.brandDetailData.brandDesc);
        SliderBinder.setBrandImages(ActivityStack.getCurrentActivity(), goodsDetail.data.brandDetailData.brandImgDatas, headBinding.slider);

        loadGoodsList();
    }

    private boolean firstLoad = true;

    private void loadBrandDetail() {
        // firstLoad limits the loading overlay to the first call; whichever callback ends the
        // chain hides it again.
        if (firstLoad) {
            loadingViewModel.showLoading();
            firstLoad = false;
        }
        // subscribeOn runs the request on the IO scheduler and observeOn delivers results on the
        // main thread, so the callbacks can change views directly.
        brandApi.getGoodsBrandDetail4Goods(braid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BrandDetailSuccessAction.create(this),
                        BrandDetailErrorAction.create(this));
    }

    private void loadGoodsList() {
        // pageIndex is the only argument that changes from one call to the next; the other values
        // are the same for every request.
        brandApi.getBrandGoodsList(braid, 6, 1, pageIndex, 20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(BrandListSuccessAction.create(this),
                        BrandListErrorAction.create(this));
    }

    /**
     * Cycling starts only with more than one image. With zero or one image, or when isTrue is
     * false, the slider is stopped.
     */
    private void setAutoCycle(boolean isTrue) {
        int size = headBinding.slider.getCurrentCount();
        if (isTrue && size > 1) {
            headBinding.slider.startAutoCycle();
        } else {
            headBinding.slider.stopAutoCycle();
        }
    }

    /**
     * A failed later page rolls pageIndex back so the next load-more asks for the same page again.
     * For example, a failure on page 3 leaves pageIndex at 2, and the next onLoadMore requests 3.
     * A failure on page 1 only ends the refresh.
     */
    final void onGoodsListError(Throwable throwable) {
        if (pageIndex == 1) {
            binding.recyclerView.refreshComplete();
        } else {
            --pageIndex;
            binding.recyclerView.loadMoreComplete();
        }
        loadingViewModel.hideLoading();
    }

    /**
     * Only the loading overlay is cleared; no goods request follows, since that request is started
     * from renderBrandDetail.
     */
    final void onBrandDetailError(Throwable throwable) {
        throwable.printStackTrace();
        loadingViewModel.hideLoading();
    }

    @Override
    protected void initViews() {
        // The title bar starts with the share icon shown; its click handler is set in initData.
        getViewBinding().baseTitle.setTitleWithRightIcon(this, "品牌专区", R.mipmap.share);
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0x33);
        getViewBinding().baseTitle.binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a logged-in user: with an empty token the login screen opens
                // instead.
                if (TextUtils.isEmpty(CommonUtils.getToken())) {
                    ActivityUtils.startActivity(LoginActivity.class);
                } else {

                    // The brand page URL is percent-encoded so it can sit inside the formurl
                    // parameter of the share link, which also carries the member id stored under
                    // "mebid". For braid 12, formurl is the encoded form of the shareUrl base
                    // followed by wx_ugo/page/brand/brandone.html?uid=12.
                    String formurl = URLEncoder.encode(ApiClient.shareUrl + "wx_ugo/page/brand/brandone.html?uid=" + braid);
                    shareUrl = ApiClient.shareUrl + "i/member_relation/bindMemberRelationByShare?fromMebid=" + PreferenceUtil.getInt(BrandZone1Activity.this, "mebid") + "&formurl=" + formurl;

                    Log.i(BrandZone1Activity.this.getClass().getSimpleName(), shareUrl);
                    Log.i(BrandZone1Activity.this.getClass().getSimpleName(), String.valueOf(brandDesc));
                    Log.i(BrandZone1Activity.this.getClass().getSimpleName(), String.valueOf(brandName));
                    Log.i(BrandZone1Activity.this.getClass().getSimpleName(), String.valueOf(brandLogo));
                    // Opens the share panel limited to displaylist. The callback only logs
                    // outcomes and shows a toast on success.
                    new ShareAction(BrandZone1Activity.this)
                            .setDisplayList(displaylist)
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    LogUtils.debug("skonResult,,,platplatform" + platform);
                                    ToastUtils.showLongToast("分享成功啦");
                                }

                                @Override
                                public void onError(SHARE_MEDIA platform, Throwable throwable) {
                                    if (throwable != null) {
                                        LogUtils.debug("throw:" + throwable.getMessage());
                                    } else {
                                        LogUtils.debug("onErrorPlatform" + platform);
                                    }
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    LogUtils.debug("onErrorPlatform" + platform);
                                }
                            }).withText(brandDesc)
                            .withTitle(brandName)
                            .withTargetUrl(shareUrl)
                            .withMedia(new UMImage(BrandZone1Activity.this, brandLogo)).open();
                }
            }
        });

        Intent intent = getIntent();
        braid = intent.getIntExtra("braid", 0);
        headBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_brand_head, null, false);
        // The slider area spans the screen width and is width/2.5 tall, truncated to int. For
        // example, a screen 1080 px wide gives (int)(1080 / 2.5) = 432 px.
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenMetrics.screenWidth / 2.5));
        headBinding.cyclicImageLayout.setLayoutParams(para);
        // The header is added as a recycler header view so it scrolls together with the grid.
        binding.recyclerView.addHeaderView(headBinding.getRoot());
        GridLayoutManager manager = new GridLayoutManager(ActivityStack.getCurrentActivity(), 2);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        // onRefresh goes back to page 1 and clears the no-more state set by a last page.
        // onLoadMore advances pageIndex before making the request.
        binding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                binding.recyclerView.setNoMore(false);
                loadGoodsList();
            }

            @Override
            public void onLoadMore() {
                ++pageIndex;
                loadGoodsList();
            }
        });
        // This subclass has an empty onActivityDestroy. It must exist before loadBrandDetail,
        // which shows it on the first load.
        loadingViewModel = new LoadingViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };
        loadBrandDetail();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // setAutoCycle(false) stops the slider no matter how many images it holds.
        setAutoCycle(false);
    }

    @Override
    public void setContentView() {
        // Only the content binding is created here. initData uses binding.recyclerView, so it
        // depends on this method having run.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_brand_zone1, null, false);
        setContentView(binding.getRoot());

        // Logs the encoded brand page URL, using whatever value braid holds at this point.
        Log.i("ttt", URLEncoder.encode(ApiClient.shareUrl + "wx_ugo/page/brand/brandone.html?uid=" + braid));
    }
}
