/*
 * Fetches the member's account data. Online, load subscribes to the bill service on an io thread
 * and delivers on the main thread through SuccessAction or ErrorAction. Offline, it answers
 * synchronously from the saved account. Both paths end in the callback that load stores in a
 * field.
 */
package com.telvavan.ugou.ui.wealth.account;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.model.MemberAccountData;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.NetworkUtils;
import com.telvavan.ugou.utils.UiUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountLoader {

    private AccountCallback<MemberAccountData> callback;

    public interface AccountCallback<T> {

        void onData(T data);

    }

    /**
     * Returns null when offline, so callers must not assume a Subscription. A later load replaces
     * the stored callback.
     */
    public Subscription load(AccountCallback<MemberAccountData> callback) {
        this.callback = callback;
        Subscription subscription = null;
        boolean available = NetworkUtils.isNetworkAvailable(UiUtils.getContext());
        if (available) {
            return ApiClient.createService(BillApi.class)
                    .getMemberAccountData(CommonUtils.getToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SuccessAction.create(this), ErrorAction.create(this));
        }
        // 无网络时使用本地保存的数据
        callback.onData(ConfigHub.getInstance().getDataRepository().getAccount().getAccountData());
        return subscription;
    }

    final void onAccountLoaded(MemberAccountData data) {
        // A successful reply overwrites the saved copy, which the offline path reads back.
        ConfigHub.getInstance().getDataRepository().getAccount().saveAccountData(data);
        callback.onData(data);
    }

    final void onAccountError(Throwable throwable) {
        // Failure reaches the callback as null data.
        callback.onData(null);
        LogUtils.debug("查询用户财富页面的数据|出错了"+throwable.getMessage());
    }
}
