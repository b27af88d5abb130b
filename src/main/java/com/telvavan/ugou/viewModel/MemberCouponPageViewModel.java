/*
 * Loads a member's coupons of one type through MemberApi and publishes them to data-binding fields
 * and to CouponAdapter2. loadCoupons starts the request, and PageCouponLoadAction and
 * PageCouponErrorAction route the result back on the main thread to onCouponLoaded or
 * onCouponError. The subscription is kept only so onActivityDestroy can cancel it, and a new call
 * overwrites the previous one.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableField;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.MemberCouponsBean;
import com.telvavan.ugou.model.UCouponBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.ui.coupon.adapter.CouponAdapter2;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberCouponPageViewModel extends ListViewModel<BaseEntity> {

    public CouponAdapter2 couponAdapter = new CouponAdapter2();
    private MemberApi apiService = ApiClient.create(MemberApi.class);
    private Subscription subscription;
    public ObservableField<String> emptyTip = new ObservableField<>();
    public ObservableField<List<MemberCouponsBean>> memberCoupons = new ObservableField<>();

    public MemberCouponPageViewModel(ActivityBaseViewBinding controller) {
        super(controller);
    }

    public void loadCoupons(final int type) {
        // The network check and the loading indicator come first, so the spinner is up while the
        // call is in flight.
        checkNetwork();
        showLoading();
        subscription = apiService.getMemberCoupons(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PageCouponLoadAction.create(this,type), PageCouponErrorAction.create(this));
    }

    /**
     * Stops the loading indicator, then publishes the same list to memberCoupons and to the
     * adapter.
     */
    final void onCouponLoaded(int type,UCouponBean data) {
        hideLoading();
        List<MemberCouponsBean> dataArr = data.getData().getMemberCoupons();
        memberCoupons.set(dataArr);
        // Types 0, 1 and 2 each get their own empty-list tip; any other type keeps whatever tip
        // was set before.
        switch (type){
            case 0:
                emptyTip.set("您还没有过期的优惠券");
                break;
            case 1:
                emptyTip.set("您暂时没有优惠券");
                break;
            case 2:
                emptyTip.set("您还没有已使用的优惠券");
                break;
        }
        couponAdapter.replaceData(dataArr);

    }

    /**
     * Only stops the indicator and logs, so the fields keep what they last showed.
     */
    final void onCouponError(Throwable throwable) {
        hideLoading();
        LogUtils.error("获取会员的U惠券数据出错了=" + throwable.getMessage());
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
