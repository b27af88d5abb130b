/*
 * Loads shipment tracking for a return or a regular order and publishes it to the view through
 * observable fields and a timeline adapter. Both requests run on the io scheduler and deliver
 * results on the main thread, so every handler may touch UI state directly. queryLogistics routes
 * success and failure through the separate action classes into onLogisticsLoaded and
 * onLogisticsQueryError, while loadLogistics repeats the success steps inline and sends errors to
 * onLogisticsLoadError. onActivityDestroy cancels the request held in subscription.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableField;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.Logistics;
import com.telvavan.ugou.model.LogisticsBean;
import com.telvavan.ugou.model.LogisticsData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.MemberApi;
import com.telvavan.ugou.ui.order.adapter.TimeLineAdapter;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LogisticsViewModel extends ListViewModel<BaseEntity> {

    /**
     * Bound by the layout and replaced as a whole on each successful load.
     */
    public ObservableField<LogisticsData> logisticsData = new ObservableField<>();
    public ObservableField<String> statusText = new ObservableField<>();
    public TimeLineAdapter timeLineAdapter = new TimeLineAdapter();
    private MemberApi orderApi;
    private Subscription subscription;

    public LogisticsViewModel(ActivityBaseViewBinding activityBaseViewBinding) {
        super(activityBaseViewBinding);
        orderApi = ApiClient.create(MemberApi.class);
    }

    /**
     * 加载物流信息成功
     *
     * @param bean
     */
    final void onLogisticsLoaded(LogisticsBean bean) {
        // Runs before the payload is read, so the loading indicator is cleared even if a later
        // step throws on a missing payload.
        hideLoading();
        LogisticsData data = bean.getData();
        logisticsData.set(data);
        //更新物流状态
        int status = data.getStatus();
        List<Logistics> logisticsList = data.getData();
        // The list is replaced rather than merged, so a reload shows only the latest tracking
        // entries.
        timeLineAdapter.replaceData(logisticsList);
        updateStatusText(status);
    }

    /**
     * 更新物流状态
     *
     * @param status
     */
    private void updateStatusText(int status) {
        // Status values outside 0 to 3 leave statusText as it was after the previous load.
        switch (status) {
            case 1:
                statusText.set("");
                break;
            case 2:
                statusText.set("");
                break;
            case 3:
                statusText.set("");
                break;
            case 0:
                statusText.set("");
                break;
        }
    }

    /**
     * @param throwable
     */
    final void onLogisticsLoadError(Throwable throwable) {
        hideLoading();
    }

    /**
     * @param throwable
     */
    final void onLogisticsQueryError(Throwable throwable) {
        hideLoading();
    }

    /**
     * 查询物流
     *
     * @param osaid
     */
    public void loadLogistics(int osaid) {
        showLoading();
        // The success steps mirror onLogisticsLoaded, so a change to one must be copied to the
        // other.
        orderApi.getReturnOrderLogisticInfo(osaid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<LogisticsBean>() {
            @Override
            public void call(LogisticsBean bean) {
                hideLoading();
                LogisticsData data = bean.getData();
                logisticsData.set(data);
                //更新物流状态
                int status = data.getStatus();
                List<Logistics> logisticsList = data.getData();
                timeLineAdapter.replaceData(logisticsList);
                updateStatusText(status);
            }
        }, LogisticsLoadErrorAction.create(this));
    }

    /**
     * 查询物流
     *
     * @param odid
     * @param token
     */
    public void queryLogistics(int odid, String token) {
        showLoading();
        // Stored so onActivityDestroy can cancel a pending query and keep its callbacks from
        // reaching a destroyed screen.
        subscription = orderApi.getOrderLogisticInfo(odid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(LogisticsSuccessAction.create(this), LogisticsQueryErrorAction.create(this));

    }

    @Override
    public void onActivityDestroy() {
        // Null when queryLogistics was never called.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
