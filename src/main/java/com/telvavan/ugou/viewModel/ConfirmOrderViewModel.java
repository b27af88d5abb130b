/*
 * Drives the order confirmation screen: loadOrder requests the order for the stored goods ids off
 * the main thread, and ConfirmOrderDataAction delivers the result on the main thread to
 * bindOrderData, which fills the address, voucher hints, goods list and payable total in the
 * TallyOrderBinding. Failures only reach the log through ConfirmOrderErrorAction. Address and
 * invoice taps open other screens for a result, and onActivityResult handles the address one. The
 * network subscription is kept so onActivityDestroy can cancel it.
 */
package com.telvavan.ugou.viewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.TallyOrderBinding;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.ConfirmOrderData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.ConfirmOrderApi;
import com.telvavan.ugou.ui.address.activity.AddressManagementActivity;
import com.telvavan.ugou.ui.shoppingCart.activity.InvoiceInfoActivity;
import com.telvavan.ugou.ui.shoppingCart.adapter.TallyOrderContentBaseAdapter;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmOrderViewModel extends ListViewModel<BaseEntity> {
    private final Context mContext;
    private final TallyOrderBinding binding;
    private final ConfirmOrderApi api;
    /**
     * Only the latest loadOrder subscription is held; onActivityDestroy unsubscribes it.
     */
    private Subscription subscription;
    /**
     * Null until the first result arrives; every bind method dereferences orderData.data, so they
     * may only run from bindOrderData.
     */
    private ConfirmOrderData orderData;
    /**
     * Set through setGodmoids and sent by loadOrder; if never set, null is sent.
     */
    private String goodsIds;

    public ConfirmOrderViewModel(ActivityBaseViewBinding mActivityBaseViewBinding, Context context, TallyOrderBinding binding) {
        super(mActivityBaseViewBinding);
        api = ApiClient.create(ConfirmOrderApi.class);
        mContext = context;
        this.binding = binding;
    }

    /**
     * Runs on the main thread because loadOrder observes on it, so the views can be touched
     * directly.
     */
    final void bindOrderData(ConfirmOrderData confirmOrderData) {
        this.orderData = confirmOrderData;
        bindAll();
    }

    static void logLoadError(Throwable throwable) {
        LogUtils.error("获取 结算订单 出错了=" + throwable.getMessage());
    }


    private void bindAll() {
        bindAddress();
        bindVouchers();
        bindTotalAmount();
    }

    private void bindAddress() {
        ConfirmOrderData.DataBean.AddressBean bean = orderData.data.address;

        // Without an address only the left layout is shown; the right layout keeps whatever
        // visibility it had.
        if (bean == null) {
            binding.addressLeftLayout.setVisibility(View.VISIBLE);
        } else {
            binding.addressLeftLayout.setVisibility(View.GONE);
            binding.addressRightLayout.setVisibility(View.VISIBLE);
            binding.recipientTv.setText("收货人：" + bean.linkMan + "  " + bean.mobile);
            binding.addressDetailTv.setText("收货地址：" + bean.address);
        }
    }

    private void bindVouchers() {
        // Hints show the amounts the server reports, e.g. voucher 5 gives "可用5元".
        binding.couponEdit.setHint("可用" + orderData.data.voucher + "元");
        binding.pointsEdit.setHint("可用" + orderData.data.ub + "U币");
        binding.withdrawEdit.setHint("可用" + orderData.data.cash + "元");

        // A new adapter is built over supplierGroups on every bind, replacing the list's previous
        // one.
        TallyOrderContentBaseAdapter adapter = new TallyOrderContentBaseAdapter(mContext, orderData.data.supplierGroups);
        binding.goodsList.setAdapter(adapter);

    }


    private void bindTotalAmount() {
        // For example, totalUnPayAmount 12.5 shows "实付:￥12.5".
        binding.payTv.setText("实付:￥" + orderData.data.totalUnPayAmount);

    }

    public void onFooterClick(View view) {
        switch (view.getId()) {
            case R.id.activity_tally_order_footer_btn:
                ToastUtils.showLongToast("立即支付被点击了");
                break;
            case R.id.activity_tally_order_footer_mingxi:
                ToastUtils.showLongToast("明细被点击了");
                break;
        }

    }

    public void onInvoiceClick(View view) {
        switch (view.getId()) {
            case R.id.activity_tally_order_fapiao:
                ToastUtils.showLongToast("发票部分被点击啦");
                // Request code 200 has no case in onActivityResult, so the invoice screen's result
                // is ignored.
                ActivityUtils.startActivityForResult(InvoiceInfoActivity.class, 200);
                break;
        }
    }

    public void onAddressClick(View view) {
        switch (view.getId()) {
            case R.id.activity_tally_order_shouhuodizhi:
                ToastUtils.showLongToast("取选取地址啦");
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelectAddress", true);
                // The isSelectAddress flag goes to the address screen, and request code 7001 is
                // the one the 7001 case in onActivityResult matches.
                ActivityUtils.startActivityForResult(AddressManagementActivity.class, 7001, bundle);
                break;
        }
    }

    public void loadOrder() {
        // Only the goods ids are sent; the request runs on the io scheduler and its result or
        // error is delivered on the main thread.
        subscription = api.confirmOrder(null, goodsIds, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfirmOrderDataAction.create(this), ConfirmOrderErrorAction.getInstance());
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 7001:
                // The chosen address is only logged, not bound into the views.
                if (data != null) {
                    AddressDatasBean bean = (AddressDatasBean) data.getSerializableExtra("addressDatasBean");
                    LogUtils.error("addressDatasBean============" + bean.toString());
                }
                break;
        }
    }

    public void setGodmoids(String goodmoids) {
        this.goodsIds = goodmoids;
    }
}
