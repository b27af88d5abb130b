/*
 * Backs the screen shown after a payment. loadPayFinishOrder records the order id, fetches the
 * order on the io thread and publishes its data through payFinishData on the main thread. The
 * single order button picks one of three paths from canComment and canRepay. The comment and
 * order-detail paths pass the recorded id on, and onActivityDestroy cancels the request kept in
 * subscription.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.PayFinishOrderBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.OrderApi;
import com.telvavan.ugou.ui.order.activity.GoodsCommentsActivity;
import com.telvavan.ugou.ui.order.activity.OrderDetailActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayFinishViewModel extends ListViewModel<BaseEntity> {
    public ObservableBoolean canComment = new ObservableBoolean();
    public ObservableBoolean canRepay = new ObservableBoolean();
    public ObservableField<PayFinishOrderBean.PayFinishOrderData> payFinishData = new ObservableField<>();
    /**
     * Set only by loadPayFinishOrder and zero until then, so a button click before loading passes
     * 0.
     */
    private int orderId;
    public PayFinishViewModel(ActivityBaseViewBinding bindingView) {
        super(bindingView);
    }

    final void onPayFinishError(Throwable throwable) {
        hideLoading();
        LogUtils.error("读取支付成功的订单的信息---出错了："+throwable.getMessage());
    }

    /**
     * There is no status check: the data of every successful response is published as it is.
     */
    final void onPayFinishLoaded(PayFinishOrderBean entity) {
        hideLoading();
        LogUtils.error("读取支付成功的订单的信息执行了");
        PayFinishOrderBean.PayFinishOrderData data = entity.getData();
        payFinishData.set(data);
    }

    /**
     * canComment wins over canRepay. With both false, the order detail screen opens with the id
     * under "odid" and a fixed orderStatus of 2, while the comment path puts the id under "odId".
     */
    public void onOrderButtonClick(View view) {
        if (canComment.get()) {
            LogUtils.error("商品评分");
            Bundle bundle = new Bundle();
            bundle.putInt("odId",orderId);
            ActivityUtils.startActivity(GoodsCommentsActivity.class,bundle);
        } else if (canRepay.get()) {
            LogUtils.error("重新支付");
            // Repay only finishes the activity that ActivityStack reports as current.
            ActivityStack.getCurrentActivity().finish();
        } else {
            LogUtils.error("查看订单");
            Bundle bundle = new Bundle();
            bundle.putInt("odid",orderId);
            bundle.putInt("orderStatus", 2);
            ActivityUtils.startActivity(OrderDetailActivity.class,bundle);
        }
    }

    /**
     * Tab 0 is dispatched before ActivityStack.backToHome unwinds the stack.
     */
    public void onBackToHomeClick(View view) {
        controller.dispatchMainTab(0);
        ActivityStack.backToHome();
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) subscription.unsubscribe();
    }

    /**
     * Holds only the latest request. A second load replaces it, and onActivityDestroy cancels just
     * that one.
     */
    private Subscription subscription;
    public void loadPayFinishOrder(int odid, String token) {
        // Stored before the request, so button clicks use this id while the order is still loading
        // and also after the request fails.
        this.orderId = odid;
        OrderApi api = ApiClient.create(OrderApi.class);
        checkNetwork();
        showLoading();
        subscription = api.loadPayFinishOrder(odid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PayFinishSuccessAction.create(this),
                        PayFinishErrorAction.create(this));
    }
}
