/*
 * Fills a CouponAdapter with member coupons, either fetched by loadCoupons or supplied directly
 * through setCoupons. loadCoupons shows the loading indicator, runs the request on the io
 * scheduler and delivers it on the main thread through MemberCouponSuccessAction or
 * MemberCouponErrorAction into onCouponsLoaded or onCouponsError.
 */
package com.telvavan.ugou.viewModel;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.MemberCouponsBean;
import com.telvavan.ugou.model.UCouponBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.ui.coupon.adapter.CouponAdapter;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberCouponViewModel extends ListViewModel<BaseEntity> {

    public CouponAdapter adapter = new CouponAdapter();

    public MemberCouponViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
    }

    final void onCouponsLoaded(int selectedMcconId, int gslId, UCouponBean couponBean) {
        //更新会员U惠券列表
        hideLoading();
        List<MemberCouponsBean> memberCoupons = couponBean.getData().getMemberCoupons();
        adapter.replaceData(memberCoupons);
        // Only the fetch path sets selectedMcconId; setCoupons leaves whatever selection the
        // adapter already had.
        adapter.selectedMcconId = selectedMcconId;
        adapter.gslId = gslId;
    }

    final void onCouponsError(Throwable throwable) {
        hideLoading();
        // Only logs the message; the adapter keeps the list it had before the failed request.
        LogUtils.error("批量获取会员U惠券详情---出错了:" + throwable.getMessage());
    }

    /**
     * 批量获取会员U惠券详情
     *
     * @param mcconids
     * @param selectedMcconId
     * @param gslId
     */
    public void loadCoupons(String mcconids, final int selectedMcconId, final int gslId) {
        checkNetwork();
        showLoading();
        // The returned Subscription is not kept, which is why onActivityDestroy has nothing to
        // cancel.
        ApiClient.create(MemberApi.class).getMemberCouponsByMcconids(mcconids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MemberCouponSuccessAction.create(this, selectedMcconId, gslId), MemberCouponErrorAction.create(this));
    }

    /**
     * Shows a list already in hand with no network call and no loading indicator.
     */
    public void setCoupons(List<MemberCouponsBean> coupons, int gslId) {
        adapter.replaceData(coupons);
        adapter.gslId = gslId;
    }

    @Override
    public void onActivityDestroy() {

    }
}
