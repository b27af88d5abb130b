/*
 * Requests the member's weekly income count. load subscribes to the bill service on an io thread
 * and delivers on the main thread. Through the two action classes, replies go to handleWeekCount
 * and errors go to handleWeekError. The reply's errcode then decides which callback method runs.
 */
package com.telvavan.ugou.ui.wealth.account;

import com.telvavan.ugou.model.MemberDayIncomeWeekCount;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IncomeWeekLoader {

    private IncomeWeekCallback<MemberDayIncomeWeekCount> callback;

    public interface IncomeWeekCallback<T> {

        void onData(T data);

        void onError(Throwable e);

    }

    /**
     * Errcode "200" goes to the callback stored by load. "5004" reports a not-logged-in error to
     * the passed callback and opens login. Any other code reaches neither onData nor onError.
     */
    void handleWeekCount(IncomeWeekCallback callback, MemberDayIncomeWeekCount data) {
        String errcode = data.getErrcode();
        if ("200".equals(errcode)) {
            this.callback.onData(data);
        } else if ("5004".equals(errcode)) {
            callback.onError(new Exception("用户未登录"));
            LoginActivity.startWithError(errcode);
        }
    }

    /**
     * It is static, so IncomeWeekErrorAction can call it without holding a loader.
     */
    static void handleWeekError(IncomeWeekCallback callback, Throwable e) {
        LogUtils.debug("用户七天内收入统计|出错了" + e.getMessage());
        callback.onError(e);
    }

    public rx.Subscription load(IncomeWeekCallback<MemberDayIncomeWeekCount> callback) {
        this.callback = callback;
        return ApiClient.createService(BillApi.class)
                .getMemberDayIncomeWeekCount(CommonUtils.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(IncomeWeekSuccessAction.create(this, callback),
                        IncomeWeekErrorAction.create(callback));
    }

}
