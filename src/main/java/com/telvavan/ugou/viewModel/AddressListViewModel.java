/*
 * View model for an address list screen. It loads and deletes a member's addresses through the
 * address API and pushes each returned list into a bound adapter and observable fields. Every
 * request first checks the network and shows loading, runs on the io scheduler and delivers on the
 * main thread. Delivery goes through small Action1 classes that call back the package-private
 * success and error methods here, which hide loading and then refresh the list or log. The class
 * is also the adapter's selection listener, so picking an address returns it to the calling
 * activity and finishes this one.
 */
package com.telvavan.ugou.viewModel;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.AddressBean;
import com.telvavan.ugou.model.AddressDatasBean;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.AddressApi;
import com.telvavan.ugou.ui.address.activity.AddEditAddressActivity;
import com.telvavan.ugou.ui.address.adapter.AddressAdapter;
import com.telvavan.ugou.ui.address.listener.OnAddressSelectedListener;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListViewModel extends ListViewModel<BaseEntity> implements OnAddressSelectedListener {
    public AddressAdapter addressAdapter = new AddressAdapter(this);
    private AddressApi addressApi = ApiClient.create(AddressApi.class);
    public ObservableInt addressCount = new ObservableInt();
    /**
     * Holds the last list from a load or delete reply; the same list is handed to the adapter.
     */
    public ObservableField<List<AddressDatasBean>> addressDatas = new ObservableField<>();
    /**
     * Only the most recently started request is kept, so onActivityDestroy unsubscribes that one.
     */
    private Subscription subscription;

    public AddressListViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        // Routes the adapter's selection callbacks to onAddressSelected.
        this.addressAdapter.setListener(this);
    }

    /**
     * Data-binding setter for the adapter attribute: it gives the RecyclerView a vertical
     * LinearLayoutManager built on the current activity, then sets the adapter.
     */
    @BindingAdapter({"adapter"})
    public static void bindAdapter(RecyclerView recyclerView, AddressAdapter addressAdapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(ActivityStack.getCurrentActivity()));
        recyclerView.setAdapter(addressAdapter);
    }

    /**
     * Both error handlers hide loading first so the indicator does not stay up, then only log the
     * message; the shown list keeps its old content.
     */
    final void onDeleteAddressError(Throwable throwable) {
        hideLoading();
        LogUtils.error("删除收货地址出错了=" + throwable.getMessage());
    }

    final void onLoadAddressesError(Throwable throwable) {
        hideLoading();
        LogUtils.error("获取用户所有收货地址出错了=" + throwable.getMessage());
    }

    /**
     * The list from the delete reply replaces both the observable field and the adapter's data,
     * and selectedId is reset from addressCount.
     */
    final void onDeleteAddressSuccess(AddressBean addressBean) {
        hideLoading();
        List<AddressDatasBean> addressDatas = addressBean.getData().getAddressDatas();
        this.addressDatas.set(addressDatas);
        this.addressAdapter.replaceData(addressDatas);
        this.addressAdapter.selectedId.set(this.addressCount.get());
    }

    final void onLoadAddressesSuccess(AddressBean addressBean) {
        hideLoading();
        List<AddressDatasBean> addressDatas = addressBean.getData().getAddressDatas();
        this.addressDatas.set(addressDatas);
        this.addressAdapter.replaceData(addressDatas);
        // A null list still reaches the field and the adapter, but selectedId is only reset when a
        // list came back.
        if (addressDatas != null) {
            this.addressAdapter.selectedId.set(this.addressCount.get());
        }
    }

    /**
     * mebid goes to getAddressList unchanged. The request runs on the io scheduler and delivers
     * on the main thread, where the UI is touched.
     */
    public void loadAddresses(int mebid) {
        // Order matters: network check, loading indicator, then the subscription, whose callbacks
        // end in onLoadAddressesSuccess or onLoadAddressesError.
        checkNetwork();
        showLoading();
        this.subscription = ApiClient.create(AddressApi.class).getAddressList(mebid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(LoadAddressesSuccessAction.create(this), LoadAddressesErrorAction.create(this));
    }

    public void onAddAddressClick(View view) {
        Bundle bundle;
        // Example: with addressCount 2 the editor opens for result with request code 801 and
        // isCreateAddress true; with 0 it opens plainly, with no extras and no result expected.
        if (this.addressCount.get() > 0) {
            bundle = new Bundle();
            bundle.putBoolean("isCreateAddress", true);
            ActivityUtils.startActivityForResult(AddEditAddressActivity.class, 801, bundle);
            return;
        }
        ActivityUtils.startActivity(AddEditAddressActivity.class);
    }

    @Override
    public void onAddressSelected(AddressDatasBean addressDatasBean) {
        Activity currentActivity = ActivityStack.getCurrentActivity();
        Intent intent = currentActivity.getIntent();
        intent.putExtra("addressDatasBean", addressDatasBean);
        // The chosen address goes back as RESULT_OK under "addressDatasBean" in the
        // same intent that started this activity.
        currentActivity.setResult(Activity.RESULT_OK, intent);
        currentActivity.finish();
    }

    public void deleteAddress(int addressId, String token) {
        checkNetwork();
        showLoading();
        // Uses the shared addressApi field; the reply reaches onDeleteAddressSuccess or
        // onDeleteAddressError on the main thread.
        this.subscription = this.addressApi.deleteAddress(addressId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(DeleteAddressSuccessAction.create(this), DeleteAddressErrorAction.create(this));
    }

    @Override
    public void onActivityDestroy() {
        // Null when no request was ever started on this instance.
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
    }
}
