/*
 * Handles taps on the flash-sale remind button. A tap covers the screen with a transparent loading
 * layer and sends setPromotionStartAlarm with goodsId, the token and the promotion's srbiId on the
 * io scheduler; the reply is handled on the main thread. An errcode of 200 disables the button so
 * the alarm cannot be set again, while any other errcode or a thrown error re-enables it, and the
 * loading layer is hidden in every case.
 */
package com.telvavan.ugou.viewModel.goods;

import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.GoodsAlarm;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 限时抢购 点击提醒事件处理类
 */
class AlarmClickHandler implements View.OnClickListener {
    final GoodsDetailViewModel owner;

    AlarmClickHandler(GoodsDetailViewModel viewModel){
        owner = viewModel;
    }

   final void onAlarmError(Throwable throwable){
        owner.binding.headingBinding.remindButton.setEnabled(true);
        owner.hideLoading();
    }

    final void onAlarmResult(GoodsAlarm goodsAlarm){
        if (goodsAlarm.getErrcode() == 200) {
            owner.binding.headingBinding.remindButton.setEnabled(false);
        } else {
            ToastUtils.showLongToast(goodsAlarm.data.errMsg);
            owner.binding.headingBinding.remindButton.setEnabled(true);
        }
        owner.hideLoading();
    }

    @Override
    public void onClick(View v) {    //限时抢购 点击提醒事件处理
        // Reads owner.goodsDetail.data.salePromotionSimpleData, so it relies on the detail being
        // loaded; bindSalePromotion attaches this handler only after it has found that promotion
        // to be non-null with at least one rule.
        owner.mActivityBaseViewBinding.baseLoadingBinding.loadingLayout.setBackgroundResource(R.color.transparent);
        owner.showLoading();
        owner.mCompositeSubscription.add(owner.goodsApi.setPromotionStartAlarm(owner.goodsId, CommonUtils.getToken(), owner.goodsDetail.data.salePromotionSimpleData.srbiId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAlarmResult, this::onAlarmError));
    }
}
