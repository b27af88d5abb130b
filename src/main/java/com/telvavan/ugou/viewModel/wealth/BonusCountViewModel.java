/*
 * A bill-detail list view model for bill type 2 that also requests the count of red packets that
 * can be grabbed each time the first page loads. The request runs on the IO scheduler and delivers
 * on the Android main thread to the stateless BonusCountAction and BonusCountErrorAction. Those
 * call back into this class's static helpers, which post the result on the default EventBus or log
 * the error. The subscription is kept so that onActivityDestroy can cancel it after the parent's
 * cleanup.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BonusCountData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BonusApi;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;

import de.greenrobot.event.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BonusCountViewModel extends BillDetailBaseViewModel {

    private BonusApi bonusService = ApiClient.create(BonusApi.class);
    private Subscription bonusSubscription;

    public BonusCountViewModel(ActivityBaseViewBinding binding) {
        super(binding);
    }

    @Override
    public int getBillType() {
        return 2;
    }

    @Override
    public void loadFirstPage() {
        loadBonusCount();
        // The count request starts before the parent loads the page, and neither waits for the
        // other.
        super.loadFirstPage();
    }


    private void loadBonusCount() {
        // Each first-page load overwrites this field, so on destroy only the latest subscription
        // is cancelled.
        bonusSubscription = bonusService.getBonusCount(CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BonusCountAction.create(), BonusCountErrorAction.create());
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // The field stays null if loadFirstPage was never called.
        if (bonusSubscription != null) {
            bonusSubscription.unsubscribe();
        }
    }

    /**
     * 获取红包数量post
     */
    static void postBonusCount(BonusCountData bonusCountData) {
        EventBus.getDefault().post(bonusCountData);
    }

    /**
     * 获取可抢红包数量  |||| 出错了
     */
    static void logBonusCountError(Throwable error) {
        LogUtils.error(" 获取可抢红包数量 |||| " + " 出错了" + error.getMessage());
    }
}
