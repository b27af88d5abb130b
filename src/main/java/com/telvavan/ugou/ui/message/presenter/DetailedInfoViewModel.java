/*
 * Looks up one friend's details on the server and reacts to the reply on the main thread.
 * queryDetailedInfo starts the request on an IO thread and passes the reply to two single-purpose
 * Rx actions, which call back into onQueryResult or onQueryError. Both callbacks end the loading
 * indicator. A reply with error code "200" opens the detail activity with the data in a Bundle,
 * and any other code sets hasError. onActivityDestroy cancels requests that are still pending.
 */
package com.telvavan.ugou.ui.message.presenter;

import android.databinding.ObservableBoolean;
import android.os.Bundle;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.DetailedInfoBean;
import com.telvavan.ugou.model.DetailedInfoData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MessageApi;
import com.telvavan.ugou.ui.message.activity.DetailedInformationActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DetailedInfoViewModel extends LoadingViewModel {

    /**
     * Bound flag that is set to true when the server answers with a code other than "200" and
     * reset to false on success; a thrown error leaves it unchanged.
     */
    public ObservableBoolean hasError = new ObservableBoolean();

    public DetailedInfoViewModel(ActivityBaseViewBinding aBinding) {
        super(aBinding);
    }

    /**
     * 查询好友详情
     */
    public void queryDetailedInfo(String userId, String mobile) {

        checkNetwork();
        showLoading();
        MessageApi apiService = ApiClient.createService(MessageApi.class);
        LogUtils.error("----------------开始查询1");

        if (mCompositeSubscription != null && mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
            LogUtils.error("----------------unsubscribe");
        }
        LogUtils.error("----------------开始查询2");
        // The request runs on Schedulers.io and its callbacks run on the Android main thread, so
        // onQueryResult may touch bound fields and start an activity. Adding it to the composite
        // lets onActivityDestroy cancel it.
        mCompositeSubscription.add(apiService.findFriendInfo(userId, mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DetailedInfoSuccessAction.create(this), DetailedInfoErrorAction.create(this)));

    }

    final void onQueryResult(DetailedInfoBean bean) {
        hideLoading();
        String errcode = bean.getErrcode();
        if ("200".equals(errcode)) {
            DetailedInfoData data = bean.getData();
            LogUtils.error("----------------查询好友----------------" + data.toString());
            hasError.set(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("detailedInfoData", data);
            ActivityUtils.startActivity(DetailedInformationActivity.class, bundle);
        } else {
            LogUtils.error("----------------查询好友-------失败---------" + errcode);
            hasError.set(true);
        }
    }

    final void onQueryError(Throwable error) {
        hideLoading();
        LogUtils.error("查询好友---出错了:" + error.getMessage());
    }

    @Override
    public void onActivityDestroy() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
