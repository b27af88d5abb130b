package com.telvavan.ugou.ui.withdraw.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityEnterpriseWithdrawdetailBinding;
import com.telvavan.ugou.model.CashRecordDetailsData;
import com.telvavan.ugou.model.WithdrawType;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.withdraw.ReceiptListManager;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.MemberAccountEvent;
import com.telvavan.ugou.utils.event.WithdrawRecordChangedEvent;

import de.greenrobot.event.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 提现明细
 */
public class EnterpriseWithdrawDetailActivity extends BaseActivity {
    /**
     * Shows one enterprise withdrawal record loaded by the "crcdid" extra. Cancelling is offered
     * while status is 1.
     */
    private ActivityEnterpriseWithdrawdetailBinding binding;
    private int recordId;
    private CashRecordDetailsData detailData;
    private CashApi api = ApiClient.createService(CashApi.class);
    private Subscription subscription;
    private Subscription cancelSubscription;

    private void bindDetails() {
        // Only type 2 records are rendered. Any other type shows a toast and leaves the views as
        // laid out.
        if (detailData.data.type !=2) {
            ToastUtils.showLongToast("服务器错误,请稍后再试");
            return;
        }

        // Format is "bankName(accountNumber)" followed by accountName on a second line.
        String account = detailData.data.companyInfo.bankName + "(" + detailData.data.companyInfo.accountNumber + ")" + "\n" + detailData.data.companyInfo.accountName;
        binding.account.setText(account);
        binding.applyTime.setText(detailData.data.createtime);
        binding.withdrawAmount.setText(detailData.data.money);
        binding.expressCompany.setText(detailData.data.companyInfo.sendshipName);
        binding.expressNumber.setText(detailData.data.companyInfo.sendno);
        binding.auditStatus.setText(detailData.data.statusStr);
        if (detailData.data.status == 4) {//审核失败,才显示备注
            binding.auditStatus.setTextColor(UiUtils.getColor(R.color.red));
            binding.beizhuContainer.setVisibility(View.VISIBLE);
            binding.auditRemark.setText(detailData.data.rejectReason);
        } else {
            binding.beizhuContainer.setVisibility(View.GONE);
            binding.auditStatus.setTextColor(UiUtils.getColor(R.color.textPrimary));
        }

        // Receipts are rendered into fapiaoContainer using the base activity's view binding.
        new ReceiptListManager(this, binding.fapiaoContainer, mActivityBaseViewBinding).loadReceipts(detailData.data.companyInfo.receipts);

        // No branch hides the button, so for other statuses it keeps its layout visibility.
        if (detailData.data.status == 1) {
            binding.cancelCommit.setVisibility(View.VISIBLE);
            binding.cancelCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelWithdraw();
                }
            });
        }
    }

    private void cancelWithdraw() {
        // After a reply, both events are posted whether or not the cancel succeeded, then the
        // screen closes. A network error closes the screen without posting.
        cancelSubscription = api.cancelCashApply(detailData.data.crcdid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WithdrawType>() {
                    @Override
                    public void call(WithdrawType withdrawType) {
                        if("200".equals(withdrawType.getErrcode()))
                        {
                            ToastUtils.showLongToast("取消成功");
                        }else
                        {
                            // For any errcode other than "200", the server's errMsg is shown.
                            ToastUtils.showLongToast(withdrawType.getData().getErrMsg());
                        }
                        EventBus.getDefault().post(new WithdrawRecordChangedEvent());
                        EventBus.getDefault().post(new MemberAccountEvent());
                        ActivityUtils.finishActivity();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.error("取消申请---出错了:" + throwable.getMessage());
                        ActivityUtils.finishActivity();
                    }
                });
    }



    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "提现详情");
    }

    @Override
    public void initData() {
        Intent i = getIntent();
        Bundle extra = i.getExtras();
        // getInt returns 0 when "crcdid" is absent.
        recordId = extra.getInt("crcdid");
        LogUtils.debug("企业提现记录号:" + recordId);

        // The reply is handled on the main thread, so bindDetails can touch views. Errors are only
        // logged and the screen stays unfilled.
        subscription = api.getCashRecordDetails(recordId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CashRecordDetailsData>() {
                    @Override
                    public void call(CashRecordDetailsData cashRecordDetailsData) {
                        detailData = cashRecordDetailsData;
                        bindDetails();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.error("查询提交记录出错了=" + throwable.getMessage());

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Both requests are dropped so their callbacks cannot reach this activity after destroy.
        // cancelSubscription is null unless cancel was pressed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (cancelSubscription !=null) {
            cancelSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_enterprise_withdrawdetail, null, false);
        setContentView(binding.getRoot());
    }
}
