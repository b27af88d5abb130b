/*
 * Drives a pull-to-refresh expandable order list. Pull gestures call loadOrders with pageNo, and
 * loadOrders maps the orderType/status filter to a request; the response then flows through
 * OrderListSuccessAction to onOrderListLoaded and on to showOrderList. Whether the return adapter
 * or the normal adapter is used depends on whether the current activity is a ReturnGoodsActivity,
 * checked at construction and again each time results are shown. The gesture handlers and the
 * callbacks share pageNo, lastPage and apiCacheValue. Confirming delivery uses its own
 * subscription and callbacks.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.FragmentOrderLayoutBinding;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.OrderBean;
import com.telvavan.ugou.model.OrderConfirmBean;
import com.telvavan.ugou.model.OrderDatasBean;
import com.telvavan.ugou.model.OrderList;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.OrderApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.order.activity.OrderDetailActivity;
import com.telvavan.ugou.ui.order.activity.ReturnGoodsActivity;
import com.telvavan.ugou.ui.order.adapter.OrderExpandableAdapter;
import com.telvavan.ugou.ui.order.adapter.OrderExpandableAdapter2;
import com.telvavan.ugou.ui.payment.activity.OrderSuccessfulActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListViewModel extends ListViewModel<BaseEntity> implements PullToRefreshBase.OnRefreshListener<ExpandableListView> {

    private FragmentOrderLayoutBinding binding;
    private OrderApi orderApi;
    public OrderExpandableAdapter normalAdapter;
    public OrderExpandableAdapter2 returnAdapter;
    private Subscription subscription;
    private Subscription confirmSubscription;
    /**
     * Page being requested: reset to 1 on pull-down and incremented on pull-up. When a response
     * arrives, showOrderList reads its current value to decide between replacing and appending.
     */
    private int pageNo = 1;
    public int pageSize = 10;
    /**
     * Filter pair read by loadOrders on every pull; a non-empty orderType takes priority over
     * status.
     */
    private String orderType;
    private String status;
    /**
     * Marker from the last applied response; a later response carrying the same non-empty value is
     * treated as unchanged and only completes the indicators.
     */
    private String apiCacheValue;
    /**
     * Set from each applied response. When true, pull-up requests no more pages and load-more is
     * switched off.
     */
    boolean lastPage = false;

    public OrderListViewModel(ActivityBaseViewBinding baseBinding, FragmentOrderLayoutBinding binding) {
        super(baseBinding);
        normalAdapter = new OrderExpandableAdapter();
        returnAdapter = new OrderExpandableAdapter2();
        this.binding = binding;
        orderApi = ApiClient.create(OrderApi.class);
        this.binding.orderListView.setPullRefreshEnabled(true);
        this.binding.orderListView.setScrollLoadEnabled(true);
        this.binding.orderListView.setOnRefreshListener(this);
        // The adapter is chosen once, from the activity on top of ActivityStack; only the normal
        // adapter gets a back-reference to this view model.
        if (ActivityStack.getCurrentActivity() instanceof ReturnGoodsActivity) {
            this.binding.orderListView.getRefreshableView().setAdapter(returnAdapter);
        } else {
            this.binding.orderListView.getRefreshableView().setAdapter(normalAdapter);
            normalAdapter.setOrderViewModel(this);
        }
    }

    /**
     * A null result, which loadOrders also uses for status 4 and 5, only completes the indicator
     * that matches pageNo. Otherwise page 1 replaces the adapter's data and ends pull-down, also
     * disabling load-more when lastPage is set, while other pages append. For example, pageNo 2
     * with ten orders calls addData and then onPullUpRefreshComplete.
     */
    private void showOrderList(List<OrderList> result) {
        if (result!=null){
            if (ActivityStack.getCurrentActivity() instanceof ReturnGoodsActivity) {
                if (pageNo==1){
                    returnAdapter.replaceData(result);
                    if (lastPage){
                        binding.orderListView.setHasMoreData(false);
                        binding.orderListView.setPullLoadEnabled(false);
                    }
                    binding.orderListView.onPullDownRefreshComplete();
                }else {
                    returnAdapter.addData(result);
                    binding.orderListView.onPullUpRefreshComplete();
                }
                // Expands every group, not only the new ones, so all child rows stay visible after
                // each page.
                for (int i = 0; i < returnAdapter.getGroupCount(); i++) {
                    binding.orderListView.getRefreshableView().expandGroup(i);
                }
            }else {
                if (pageNo==1){
                    normalAdapter.replaceData(result);
                    if (lastPage){
                        binding.orderListView.setHasMoreData(false);
                        binding.orderListView.setPullLoadEnabled(false);
                    }
                    binding.orderListView.onPullDownRefreshComplete();
                }else {
                    normalAdapter.addData(result);
                    binding.orderListView.onPullUpRefreshComplete();
                }
                for (int i = 0; i < normalAdapter.getGroupCount(); i++) {
                    binding.orderListView.getRefreshableView().expandGroup(i);
                }
            }
        }else {
            if (pageNo==1) {
                binding.orderListView.onPullDownRefreshComplete();
            }else {
                binding.orderListView.onPullUpRefreshComplete();
            }
        }
    }

    /**
     * If the stored marker is non-empty and equals the response's marker, the list is left
     * untouched and both indicators are completed. Otherwise the update label gets the current
     * time, the marker is stored, and lastPage is set before showOrderList because that method
     * reads it to disable load-more on page 1.
     */
    void onOrderListLoaded(OrderBean orderBean) {
        if (!TextUtils.isEmpty(apiCacheValue)&&apiCacheValue.equals(orderBean.apiCacheValue)) {
            binding.orderListView.onPullDownRefreshComplete();
            binding.orderListView.onPullUpRefreshComplete();
        }else {
            binding.orderListView.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
            apiCacheValue = orderBean.apiCacheValue;
            OrderDatasBean orderDatasBean = orderBean.getData().getOrderDatas();
            lastPage = orderDatasBean.isLastPage();
            showOrderList(orderDatasBean.getList());
        }
    }

    /**
     * Completes both indicators because the request does not record which gesture started it;
     * already loaded data is kept.
     */
    final void onOrderListError(Throwable throwable) {
        binding.orderListView.onPullDownRefreshComplete();
        binding.orderListView.onPullUpRefreshComplete();
        LogUtils.error("获取用户不同类型订单的数量---出错了:" + throwable.getMessage());
    }


    /**
     * Opens OrderSuccessfulActivity with isConfirmGoods set to true and the odid from the
     * response. It then casts the top activity to BaseActivity to dispatch an orders-changed
     * event, and finishes the top activity if it is an OrderDetailActivity.
     */
    void onConfirmGoodsSuccess(OrderConfirmBean orderConfirmBean) {
        hideLoading();
        LogUtils.error("订单确定收货---------");
        Bundle bundle = new Bundle();
        bundle.putBoolean("isConfirmGoods", true);
        bundle.putInt("odid", orderConfirmBean.getData().getOdid());
        ActivityUtils.startActivity(OrderSuccessfulActivity.class, bundle);
        ((BaseActivity) ActivityStack.getCurrentActivity()).controller.dispatchOrdersChanged();
        Activity currentActivity=ActivityStack.getCurrentActivity();
        if (currentActivity instanceof OrderDetailActivity){
            currentActivity.finish();
        }

    }

    final void onConfirmGoodsError(Throwable throwable) {
        hideLoading();
        LogUtils.error("订单确定收货---出错了:" + throwable.getMessage());
    }

    /**
     * A non-empty orderType "1" or "2" is sent as the type with an empty status; any other type
     * makes no request. With no type, status "" requests all orders, and "1", "2", "3" and "15"
     * are sent as the status filter. Status "4" and "5" skip the network and complete the
     * indicator through showOrderList(null). Unknown values make no request.
     */
    private void loadOrders(int page) {
        if (!TextUtils.isEmpty(orderType)) {
            switch (orderType) {
                case "1":
                    requestOrderList(page, pageSize, "1", "");
                    break;
                case "2":
                    requestOrderList(page, pageSize, "2", "");
                    break;
                default:
                    break;
            }
        } else {
            switch (status) {
                case "":
                    requestOrderList(page, pageSize, "", "");
                    LogUtils.error("Event--全部订单");
                    break;
                case "1":
                    //待付款
                    LogUtils.error("Event--待付款");
                    requestOrderList(page, pageSize, "", "1");
                    break;
                case "2":
                    requestOrderList(page, pageSize, "", "2");
                    LogUtils.error("Event--待发货");
                    break;
                case "3":
                    requestOrderList(page, pageSize, "", "3");
                    LogUtils.error("Event--待收货");
                    break;
                case "4":
                    LogUtils.error("Event--已签收");
                    showOrderList(null);
                    break;
                case "5":
                    LogUtils.error("Event--完成");
                    showOrderList(null);
                    break;
                case "15":
                    LogUtils.error("Event--待付款");
                    requestOrderList(page, pageSize, "", "15");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sets the filter that loadOrders uses on later pulls; requestOrderList overwrites both fields
     * with the values it sends.
     */
    public void setFilter(String orderDateType, String orderStatus) {
        orderType = orderDateType;
        status = orderStatus;
    }

    /**
     * Stores the filter it sends so that later pulls repeat it, and keeps only the newest
     * subscription for onActivityDestroy. Progress shows through the list's own indicators, since
     * showLoading is not called here.
     */
    public void requestOrderList(int page, int limit, String odtype, final String status) {
        checkNetwork();
        orderType = odtype;
        this.status = status;
        subscription = orderApi.loadOrderList(page, limit, odtype, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderListSuccessAction.create(this)
                        , OrderListErrorAction.create(this));
    }

    /**
     * Shows loading before the call; both confirm callbacks hide it again.
     */
    public void confirmGoods(int odid, int payPwdVerifyType, String payPwdVerifyValue, String token) {
        checkNetwork();
        showLoading();
        confirmSubscription = orderApi.confirmTakeDelivery(odid, payPwdVerifyType, payPwdVerifyValue, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OrderConfirmSuccessAction.create(this)
                        , OrderConfirmErrorAction.create(this));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        binding.orderListView.setHasMoreData(true);
        binding.orderListView.setPullLoadEnabled(true);
        pageNo=1;
        loadOrders(pageNo);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        if (lastPage){
            binding.orderListView.setHasMoreData(false);
            binding.orderListView.setPullLoadEnabled(false);
        }else {
            ++pageNo;
            loadOrders(pageNo);
        }
    }

    @Override
    public void onActivityDestroy() {
        if (subscription!=null){
            subscription.unsubscribe();
        }
        if (confirmSubscription!=null){
            confirmSubscription.unsubscribe();
        }
    }

    /**
     * Only the normal adapter receives the activity.
     */
    public void setActivity(Activity mContext) {
        normalAdapter.activity = mContext;
    }
}
