/*
 * Loads the personal and company withdrawal qualification audit states and exposes their display
 * names through bindable fields. loadAuditStatus runs the status request on the IO scheduler and
 * delivers it to the main thread through two action classes, which call onStatusLoaded or
 * onStatusError. The numeric statuses are kept so the two click handlers can pass them to the
 * audit screen, and a result code of 100 from that screen triggers a fresh load. The request is
 * unsubscribed when the activity is destroyed.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import android.content.Intent;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.CheckCashStatusData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.ui.withdraw.activity.PaymentQualificationAuditActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 提现资格审核状态viewModel
 */

public class AuditStatusViewModel extends LoadingViewModel {
    public ObservableField<String> personStatusText = new ObservableField<>();
    public ObservableField<String> companyStatusText = new ObservableField<>();
    private Subscription subscription;
    private int personAuditStatus;//个人审核状态
    private int companyAuditStatus;//企业审核状态

    public AuditStatusViewModel(ActivityBaseViewBinding controller) {
        super(controller);
    }

    final void onStatusLoaded(CheckCashStatusData statusData) {
        hideLoading();
        List<CheckCashStatusData.DataBean.CashStatusDatasBean> cashStatusDatasBeanList =
                statusData.data.cashStatusDatas;
        for (int i = 0; i < cashStatusDatasBeanList.size(); i++) {
            CheckCashStatusData.DataBean.CashStatusDatasBean cashStatusDatasBean =
                    cashStatusDatasBeanList.get(i);

            int type = cashStatusDatasBean.cashType;

            // Entries with cashType 1 fill the personal fields and entries with 2 fill the company
            // fields; other types are skipped, and if a type repeats, the later entry wins.
            if (type == 1) {
                personStatusText.set(cashStatusDatasBean.cash_audit_status_name);
                personAuditStatus = cashStatusDatasBean.cash_audit_status;
            } else if (type == 2) {
                companyStatusText.set(cashStatusDatasBean.cash_audit_status_name);
                companyAuditStatus = cashStatusDatasBean.cash_audit_status;
            }

        }
    }

    final void onStatusError(Throwable throwable) {
        hideLoading();
        LogUtils.error("检查是否具有相应的提现资格---出错了：" + throwable.getMessage());
    }

    public void onPersonalAuditClick(View view) {
        Bundle bundle = new Bundle();
        // Until a load succeeds this is the int default 0.
        bundle.putInt("cash_audit_status", personAuditStatus);
        bundle.putBoolean("isPersonage", true);
        ActivityUtils.startActivityForResult(PaymentQualificationAuditActivity.class, 1000, bundle);
    }

    public void onCompanyAuditClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("cash_audit_status", companyAuditStatus);
        // Unlike the personal click, no isPersonage flag is put; both clicks use request code
        // 1000.
        ActivityUtils.startActivityForResult(PaymentQualificationAuditActivity.class, 1000, bundle);
    }

    public void loadAuditStatus() {
        checkNetwork();
        showLoading();
        // Each call replaces the stored reference, so only the latest request is held for
        // cancellation.
        subscription =
                ApiClient.create(CashApi.class)
                        .getCashStatus()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(AuditStatusSuccessAction.of(this), AuditStatusErrorAction.of(this));
    }

    @Override
    public void onActivityDestroy() {
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 reloads; the request code is not checked.
        if (resultCode == 100) {
            LogUtils.error("11111111111111回调了");
            loadAuditStatus();
        }
    }
}
