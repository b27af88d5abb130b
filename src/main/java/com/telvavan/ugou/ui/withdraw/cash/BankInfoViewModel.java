/*
 * Shows the details of one bound bank card and lets the user unbind it. loadBankInfo records the
 * card id and fetches its details, and onUnbindClick reuses that recorded id, so a load must come
 * first. Both requests run on the IO scheduler and come back on the main thread through small
 * action classes into the package-private handlers. After any unbind response the view model
 * signals that bank cards changed and finishes the current activity.
 */
package com.telvavan.ugou.ui.withdraw.cash;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BankInfoIDData;
import com.telvavan.ugou.model.WithdrawType;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 银行卡详细信息viewModel
 */

public class BankInfoViewModel extends LoadingViewModel {
    public ObservableField<BankInfoIDData.DataBean.MemberBankInfoDataBean> bankInfo =
            new ObservableField<>();
    private CashApi apiService;
    /**
     * Holds whichever request started last; load and unbind share it, and onActivityDestroy
     * unsubscribes only that one.
     */
    private Subscription subscription;
    /**
     * Set by loadBankInfo and read by onUnbindClick; it is 0 before any load.
     */
    private int bankId;

    public BankInfoViewModel(ActivityBaseViewBinding controller) {
        super(controller);
        apiService = ApiClient.create(CashApi.class);
    }

    //加载指定银行信息
    public void loadBankInfo(int bankId) {
        this.bankId = bankId;
        checkNetwork();
        showLoading();
        subscription =
                apiService.getBankInfoById(bankId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(BankInfoLoadSuccessAction.of(this), BankInfoLoadErrorAction.of(this));
    }

    //解绑指定银行卡
    public void unbindBank(int bankId) {
        checkNetwork();
        showLoading();
        subscription =
                apiService.deleteMemberBank(bankId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(UnbindSuccessAction.of(this), UnbindErrorAction.of(this));
    }

    public void onUnbindClick(View view) {
        unbindBank(bankId);
    }

    @Override
    public void onActivityDestroy() {
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    final void onBankInfoLoaded(BankInfoIDData bankInfoIDData) {
        hideLoading();
        // Only the nested memberBankInfoData object is bound, not the whole response.
        bankInfo.set(bankInfoIDData.data.memberBankInfoData);
    }

    final void onUnbindError(Throwable throwable) {
        hideLoading();
        LogUtils.error("解绑用户银行卡---出错了：" + throwable.getMessage());
    }

    final void onBankInfoError(Throwable throwable) {
        hideLoading();
        LogUtils.error("获取指定银行卡信息---出错了：" + throwable.getMessage());
    }

    final void onUnbindResult(WithdrawType withdrawType) {
        hideLoading();
        // The errcode is compared as the string "200"; on success an empty errMsg falls back to a
        // default success toast, otherwise the server's message is shown.
        if ("200".equals(withdrawType.getErrcode())) {
            if (TextUtils.isEmpty(withdrawType.getData().getErrMsg())) {
                ToastUtils.showShortToast("删除成功!");
            } else {
                ToastUtils.showShortToast(withdrawType.getData().getErrMsg());
            }
        } else {
            ToastUtils.showShortToast("服务器出错啦！");
        }
        // Reached for every response, success or not, so the bank-cards-changed signal is sent and
        // the current activity finishes either way.
        controller.dispatchBankCardsChanged();
        ActivityStack.getCurrentActivity().finish();
    }
}
