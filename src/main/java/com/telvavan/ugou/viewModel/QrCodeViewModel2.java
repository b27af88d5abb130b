/*
 * Drives a page that reads an inviter's details and binds the current member to that inviter.
 * bindInviter calls loadInviteInfo, and its results reach onQrCodeResult or onInviteError through
 * BindSuccessAction and BindErrorAction. fetchQrCode calls bindMemberRelation, and its results
 * reach onBindResult or onBindError through QrCodeLoadAction and QrCodeErrorAction. Both requests
 * run on the io scheduler and deliver on the main thread, so the handlers can touch toasts and the
 * activity. Each handler first hides the loading indicator the request method showed, and
 * onActivityDestroy cancels the stored subscription.
 */
package com.telvavan.ugou.viewModel;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.QrCodeBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.QrCodeApi;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QrCodeViewModel2 extends ListViewModel<BaseEntity> {
    /**
     * Holds only the most recently started request; each bindInviter or fetchQrCode call
     * overwrites it, so onActivityDestroy cancels just that one.
     */
    private Subscription subscription;
    /**
     * Data-binding field, set only when the inviter lookup returns errcode 200; setting it
     * notifies bound views.
     */
    public ObservableField<QrCodeBean.QrCodeData> qrCodeData = new ObservableField<>();
    private QrCodeApi qrCodeApi;
    /**
     * Assigned only in bindInviter, so onRetryClick reuses the meid last passed there, or null if
     * bindInviter has not run.
     */
    private String sourceId;//来源id,重试时使用

    public QrCodeViewModel2(ActivityBaseViewBinding binding) {
        super(binding);
        qrCodeApi = ApiClient.create(QrCodeApi.class);
    }

    /**
     * 处理绑定结果
     */
    final void onBindResult(QrCodeBean bindInfo) {
        hideLoading();
        QrCodeBean.QrCodeData response = bindInfo.getData();
        // Only the exact string 200 counts as success; the inviter's member id (made a String by
        // concatenation) and nickname are then stored in the user info.
        if ("200".equals(bindInfo.getErrcode())) {
            ToastUtils.showShortToast("绑定成功");
            controller.getDataRepository().getUserInfo().setAgentRememberInfo(response.getFromMebid() + "", response.getReNickname());
        } else {
            // On failure a non-empty server message wins; otherwise failType -1 to -4 picks a
            // fixed toast and any other value shows none.
            String errMsg = response.getErrMsg();
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.showLongToast(errMsg);
            } else {
                int failType = response.getFailType();
                switch (failType) {
                    case -1:
                        ToastUtils.showShortToast("您已经有推荐人");
                        break;
                    case -2:
                        ToastUtils.showShortToast("推荐人不存在");
                        break;
                    case -3:
                        ToastUtils.showShortToast("自己不能做自己的推荐人");
                        break;
                    case -4:
                        ToastUtils.showShortToast("不能把自己的下级设置为推荐人");
                        break;

                }
            }
        }
        // Runs after success and failure alike, so the page closes after every bind response.
        ActivityStack.getCurrentActivity().finish();
    }

    /**
     * 处理邀请人信息,失败时关闭页面
     */
    final void onQrCodeResult(QrCodeBean ticket) {
        hideLoading();
        String errcode = ticket.getErrcode();
        QrCodeBean.QrCodeData response = ticket.getData();
        // Success keeps the page open to show the inviter; only failure finishes it, and here
        // failType -1 to -3 have toasts.
        if ("200".equals(errcode)) {
            qrCodeData.set(response);
        } else {
            String errMsg = response.getErrMsg();
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.showLongToast(errMsg);
            } else {
                int failType = response.getFailType();
                switch (failType) {
                    case -1:
                        ToastUtils.showShortToast("您已经有推荐人");
                        break;
                    case -2:
                        ToastUtils.showShortToast("推荐人不存在");
                        break;
                    case -3:
                        ToastUtils.showShortToast("自己不能做自己的推荐人");
                        break;
                }
            }
            ActivityStack.getCurrentActivity().finish();
        }
    }

    final void onBindError(Throwable error) {
        hideLoading();
        LogUtils.error("绑定用户关系---出错了:" + error.getMessage());
    }

    final void onInviteError(Throwable error) {
        hideLoading();
        LogUtils.error("读取邀请人的信息---出错了:" + error.getMessage());
    }

    /**
     * 读取邀请人的信息
     */
    public void bindInviter(String meid, String shopBarCode) {
        // checkNetwork runs before the loading indicator appears; the matching hideLoading comes
        // from onQrCodeResult or onInviteError.
        checkNetwork();
        showLoading();
        sourceId = meid;
        subscription = qrCodeApi.loadInviteInfo(meid, shopBarCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BindSuccessAction.create(this), BindErrorAction.create(this));
    }

    /**
     * 绑定用户关系
     */
    public void fetchQrCode(String meid) {
        checkNetwork();
        showLoading();
        subscription = qrCodeApi.bindMemberRelation(meid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QrCodeLoadAction.create(this), QrCodeErrorAction.create(this));

    }

    public void onBackClick(View v) {
        controller.dispatchMainTab(0);
        ActivityStack.getCurrentActivity().finish();
    }

    public void onRetryClick(View v) {
        fetchQrCode(sourceId);
    }

    @Override
    public void onActivityDestroy() {
        // Null until a request has been started.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
