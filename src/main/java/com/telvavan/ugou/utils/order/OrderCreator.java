/*
 * Submits an order through OrderApi and sends the reply back to the caller. Both entry points call
 * checkNetwork and showLoading on the view model, run the request on the IO scheduler and deliver
 * it on the main thread. Every result and error handler calls hideLoading first. A reply with
 * errcode "200" passes its data to OrderCallback, and other codes show a toast. The returned
 * Subscription belongs to the caller, who unsubscribes it.
 */
package com.telvavan.ugou.utils.order;

import com.telvavan.ugou.model.CreateOrder;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.OrderApi;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderCreator {

    /**
     * Plain submission without groupId or gsnum. Its handlers, handleOrderResponse and
     * handleCreateOrderFailure, behave exactly like the pair used by createOrderWithAddress.
     */
    public static Subscription createOrder(LoadingViewModel viewModel, String ids, String flag, int madsid, int mivcid, String orderGroups,
                                           double voucherAmount, double cashAmount, double ubAmount, OrderCallback callback) {
        viewModel.checkNetwork();
        viewModel.showLoading();
        return ApiClient.create(OrderApi.class)
                .submitOrder(
                        ids, flag, madsid, mivcid, orderGroups, voucherAmount, cashAmount, ubAmount
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (orderInfo) -> handleOrderResponse(viewModel, callback, orderInfo),
                        t -> handleCreateOrderFailure(viewModel, t));
    }

    public static Subscription createOrderWithAddress(LoadingViewModel viewModel, String ids, String flag, int madsid, int mivcid, String orderGroups,
                                                      double voucherAmount, double cashAmount, double ubAmount, Long groupId, String gsnum,
                                                      OrderCallback callback) {
        viewModel.checkNetwork();
        viewModel.showLoading();
        // Uses the longer submitOrder overload, which takes the constant 3 first plus the extra
        // groupId and gsnum arguments.
        return ApiClient.create(OrderApi.class)
                .submitOrder(
                        3, ids, groupId, gsnum, flag, madsid, mivcid, orderGroups, voucherAmount, cashAmount, ubAmount
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (orderInfo) -> handleCreateOrderResult(viewModel, callback, orderInfo),
                        t -> handleCreateOrderError(viewModel, t));
    }

    /**
     * Errcode "200" hands the order data to the callback, and "5010" asks the user to choose a
     * delivery address. Any other code shows the message from the reply's data, so a reply without
     * data throws NullPointerException, as does a null callback on success.
     */
    static void handleCreateOrderResult(LoadingViewModel viewModel, OrderCallback callback, CreateOrder orderInfo) {
        viewModel.hideLoading();
        String errcode = orderInfo.getErrcode();
        if ("200".equals(errcode)) {
            CreateOrder.CreateOrderData data = orderInfo.getData();
            String odno = orderInfo.getData().getOdno();
            callback.onOrderCreated(data);
        } else if ("5010".equals(errcode)) {
            ToastUtils.showLongToast("请选择一个收货地址");
        } else if ("5011".equals(errcode)) {
            ToastUtils.showLongToast("");
        } else {
            ToastUtils.showLongToast(orderInfo.getData().getErrMsg());
        }
    }

    /**
     * Branches on errcode exactly as handleCreateOrderResult does.
     */
    static void handleOrderResponse(LoadingViewModel viewModel, OrderCallback callback, CreateOrder orderInfo) {
        viewModel.hideLoading();
        String errcode = orderInfo.getErrcode();
        if ("200".equals(errcode)) {
            CreateOrder.CreateOrderData data = orderInfo.getData();
            String odno = orderInfo.getData().getOdno();
            callback.onOrderCreated(data);
        } else if ("5010".equals(errcode)) {
            ToastUtils.showLongToast("请选择一个收货地址");
        } else if ("5011".equals(errcode)) {
            ToastUtils.showLongToast("");
        } else {
            ToastUtils.showLongToast(orderInfo.getData().getErrMsg());
        }
    }

    /**
     * Network or parsing failures only clear the loading state and log the message. The callback
     * is not called and the user sees no toast.
     */
    static void handleCreateOrderError(LoadingViewModel viewModel, Throwable t) {
        viewModel.hideLoading();
        LogUtils.error("创建订单---出错了=" + t.getMessage());
    }

    static void handleCreateOrderFailure(LoadingViewModel viewModel, Throwable t) {
        viewModel.hideLoading();
        LogUtils.error("创建订单---出错了=" + t.getMessage());
    }

    public interface OrderCallback {
        void onOrderCreated(CreateOrder.CreateOrderData data);
    }
}
