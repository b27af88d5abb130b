/*
 * Runs the launch screen. initData reads the deep-link obj_type, obj_id and obj_url, starts
 * LoadContactListService and fires two requests in parallel on the io scheduler. Both results are
 * delivered on the main thread. The goods-sales result is only saved to the data repository. The
 * advertisement result decides where the app goes next: with errcode "200" the image is downloaded
 * to advertisingPath and AdvertisingPageActivity opens if the file exists, and any other code or
 * error opens MainActivity. Every route passes the obj_* values on and finishes, and onDestroy
 * unsubscribes the requests still running.
 */
package com.telvavan.ugou.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityLaunchLayoutBinding;
import com.telvavan.ugou.model.Advertisement;
import com.telvavan.ugou.model.AdvertisementBean;
import com.telvavan.ugou.model.GoodsDatas;
import com.telvavan.ugou.model.GoodsSalesBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.HomeApi;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.services.LoadContactListService;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.ImageDownloader;
import com.telvavan.ugou.utils.FileUtils2;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.StoragePaths;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @描述 启动页，可先下载广告图，然后二次跳转至广告页
 */
public class LaunchActivity extends BaseActivity {
    private String objId;
    private String objType;
    private String objUrl;
    /**
     * hotGoodsSubscription holds the advertisement request and advertisementSubscription holds the
     * goods-sales request.
     */
    private Subscription hotGoodsSubscription;
    private Subscription advertisementSubscription;
    private Subscription goodsSubscription;
    private Subscription imageSubscription;
    ActivityLaunchLayoutBinding binding;

    /**
     * Only errcode "200" goes on to the image download; any other code goes straight to
     * MainActivity with the deep-link obj_* values.
     */
    private void handleAdvertisement(AdvertisementBean advertisementBean) {
        final String errcode = advertisementBean.getErrcode();//成功 200
        LogUtils.error("jdoe_errcode：" + errcode);
        if ("200".equals(errcode)) {
            final Advertisement advertisement = advertisementBean.getData();

            // This URL uses the 60p suffix, while AdvertisingPageActivity's fallback URL uses 75p;
            // the saved file is what that page shows first.
            String url = advertisement.getAd_img() + "?imageMogr2/thumbnail/!60p/format/jpg";
            imageSubscription = ImageDownloader.downloadBitmap(url, StoragePaths.advertisingPath, new Subscriber() {
                @Override
                public void onCompleted() {
                    LogUtils.error("开始广告页了");
                    Bundle bundle = new Bundle();
                    bundle.putString("obj_type", objType);
                    bundle.putString("obj_url", objUrl);
                    bundle.putString("obj_id", objId);
                    // Navigation waits for the download to complete, and the countdown page opens
                    // only if the file is then present; otherwise MainActivity opens.
                    if (FileUtils2.isFileExists(StoragePaths.advertisingPath)) {
                        bundle.putSerializable("advertisement", advertisement);
                        ActivityUtils.startActivity(AdvertisingPageActivity.class, bundle);
                    } else {
                        ActivityUtils.startActivity(MainActivity.class, bundle);
                    }
                    // Finishing leads to onDestroy, which unsubscribes the requests still running.
                    finish();
                }

                @Override
                public void onError(Throwable throwable) {
                    // A failed download takes the same route as a failed advertisement request.
                    onAdvertisementError(throwable);
                }

                @Override
                public void onNext(Object object) {
                    onBitmap((Bitmap) object);
                }

                public void onBitmap(Bitmap bitmap) {

                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("obj_type", objType);
            bundle.putString("obj_url", objUrl);
            bundle.putString("obj_id", objId);
            ActivityUtils.startActivity(MainActivity.class, bundle);
            LogUtils.error("服务器出错了---" + "周年U惠券倒计时广告");
            finish();
        }
    }

    /**
     * Shared fallback for the advertisement request and the image download: it opens MainActivity
     * with the obj_* extras.
     */
    final void onAdvertisementError(Throwable throwable) {
        Bundle bundle = new Bundle();
        bundle.putString("obj_type", objType);
        bundle.putString("obj_url", objUrl);
        bundle.putString("obj_id", objId);
        ActivityUtils.startActivity(MainActivity.class, bundle);
        LogUtils.error("周年U惠券倒计时广告---出错了:" + throwable.getMessage());
        finish();
    }

    /**
     * Saves the goods list into the data repository and never navigates, so when the launch screen
     * leaves depends only on the advertisement.
     */
    private void handleHotGoods(GoodsSalesBean goodsSales) {
        LogUtils.error("热销商品成功了！");
        List<GoodsDatas> hotGoId = goodsSales.getData().getGoodsDatas();
        controller.getDataRepository().getGoods().saveGoods(hotGoId);
    }

    static void onHotGoodsError(Throwable throwable) {
        LogUtils.error("热销商品---出错了:" + throwable.getMessage());
    }

    @Override
    protected void initViews() {
        mActivityBaseViewBinding.baseTitle.setVisibility(View.GONE);
    }

    /**
     * Fetches the advertisement, not goods: the result goes to handleAdvertisement and any error
     * to onAdvertisementError.
     */
    public void loadHotGoods() {
        hotGoodsSubscription = ApiClient.create(HomeApi.class).loadAdvertisement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAdvertisement, this::onAdvertisementError);
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBar(this, 0, null);
        // statusBarView is sized to the status bar height so that the content clears it.
        binding.statusBarView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        Uri uri = getIntent().getData();
        // Without a data URI, such as on a plain launcher start, the obj_* fields stay null and
        // are passed on as null extras.
        if (uri != null) {
            objType = uri.getQueryParameter("obj_type");
            objId = uri.getQueryParameter("obj_id");
            objUrl = uri.getQueryParameter("obj_url");
        }
        startService(new Intent(LaunchActivity.this, LoadContactListService.class));

        loadHotGoods();

        // Runs in parallel with the advertisement request; if navigation finishes this activity
        // first, onDestroy unsubscribes it and the goods are not saved.
        advertisementSubscription = ApiClient.create(MemberApi.class).getAllGoodsSales()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleHotGoods,
                        LaunchActivity::onHotGoodsError);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover requests that never started, such as the image download when
        // errcode was not "200".
        if (advertisementSubscription != null) {
            advertisementSubscription.unsubscribe();
        }
        if (goodsSubscription != null) {
            goodsSubscription.unsubscribe();
        }
        if (hotGoodsSubscription != null) {
            hotGoodsSubscription.unsubscribe();
        }
        if (imageSubscription != null) {
            imageSubscription.unsubscribe();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_launch_layout, null, false);
        setContentView(binding.getRoot());
    }
}
