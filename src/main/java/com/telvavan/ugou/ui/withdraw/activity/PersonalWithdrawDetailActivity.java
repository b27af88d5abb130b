/*
 * Shows one personal withdrawal record, fetched by the "crcdid" id from the starting Intent, and
 * lets the member cancel it while its status is 1. initData loads the record through CashApi and
 * hands it to bindRecordDetails, which fills in the account, amounts, status and tax breakdown.
 * The cancel button calls cancelWithdraw, which posts refresh events on any reply and then closes
 * the screen. Both subscriptions are kept so that onDestroy can drop them.
 */
package com.telvavan.ugou.ui.withdraw.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.PersonalWithdrawDetailBinding;
import com.telvavan.ugou.model.CashRecordDetailsData;
import com.telvavan.ugou.model.WithdrawType;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.event.MarkerEventD;
import com.telvavan.ugou.utils.event.MemberAccountEvent;

import de.greenrobot.event.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

// 个人提现记录详情
public class PersonalWithdrawDetailActivity extends BaseActivity {
    /**
     * Created with the activity and used for both the detail load and the cancel call.
     */
    private CashApi withdrawApi = ApiClient.create(CashApi.class);
    private Subscription cancelSubscription;
    private Subscription loadSubscription;

    private PersonalWithdrawDetailBinding detailBinding;
    /**
     * Set by the load callback; bindRecordDetails and cancelWithdraw read it, so cancelling is
     * only reachable after a successful load.
     */
    private CashRecordDetailsData cashRecord;
    private int recordId;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "提现详情");
    }

    @Override
    public void initData() {
        recordId = getIntent().getExtras().getInt("crcdid");
        LogUtils.debug("个人提现记录号:" + recordId);

        // Fetched on the io scheduler and bound on the main thread. Errors are logged and shown
        // as a toast, and the screen stays unfilled.
        loadSubscription = withdrawApi.getCashRecordDetails(recordId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CashRecordDetailsData>() {
                    @Override
                    public void call(CashRecordDetailsData record) {
                        cashRecord = record;
                        bindRecordDetails();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.error("查询提交记录出错了=" + throwable.getMessage());
                        ToastUtils.showLongToast("服务器错误,请稍后再试");
                    }
                });
    }

    private void bindRecordDetails() {
        // Only records of type 1 are shown here; any other type gets the generic error toast and
        // leaves the screen unfilled.
        if (1 != cashRecord.data.type) {
            ToastUtils.showLongToast("服务器错误,请稍后再试");
            return;
        }

        // Account names containing the WeChat or Alipay labels are shown as they are; anything
        // else is shown as a bank card: the bank name, the number in brackets, then the holder
        // name on a second line.
        if (cashRecord.data.memberInfo.accountName.contains("微信") || cashRecord.data.memberInfo.accountName.contains("支付宝")) {
            detailBinding.accountText.setText(cashRecord.data.memberInfo.accountName);
        } else {
            String accountTemp = cashRecord.data.memberInfo.bankName + "(" + cashRecord.data.memberInfo.accountNumber + ")" + "\n" + cashRecord.data.memberInfo.accountName;
            detailBinding.accountText.setText(accountTemp);
        }
        detailBinding.applyTimeText.setText(cashRecord.data.createtime);
        detailBinding.withdrawAmount.setText(cashRecord.data.money);
        detailBinding.afterTaxAmount.setText(cashRecord.data.afterTaxAmount);
        detailBinding.applyStatus.setText(cashRecord.data.statusStr);
        // Status 4 turns the status text red and shows the reject reason; every other status hides
        // the remark row.
        if (4 == cashRecord.data.status) {
            detailBinding.applyStatus.setTextColor(UiUtils.getColor(R.color.red));
            detailBinding.reviewRemarkContainer.setVisibility(View.VISIBLE);
            detailBinding.reviewRemark.setText(cashRecord.data.rejectReason);
        } else {
            detailBinding.reviewRemarkContainer.setVisibility(View.GONE);
            detailBinding.applyStatus.setTextColor(UiUtils.getColor(R.color.textPrimary));
        }

        // Six amounts, one per line, in the same order as the six names in taxLabel, so the two
        // text views line up.
        String taxAmountLabel = "-¥" + cashRecord.data.memberInfo.taxItem.zzTaxAmount + "\n"
                + "-¥" + cashRecord.data.memberInfo.taxItem.cswhjssTaxAmount + "\n"
                + "-¥" + cashRecord.data.memberInfo.taxItem.jyfjTaxAmount + "\n"
                + "-¥" + cashRecord.data.memberInfo.taxItem.dfjyfjTaxAmount + "\n"
                + "-¥" + cashRecord.data.memberInfo.taxItem.grsdTaxAmount + "\n"
                + "-¥" + cashRecord.data.taxAmount + "\n";

        // Zero amounts lose their minus sign: "-¥0\n" and "-¥0.00\n" become "¥0\n" and "¥0.00\n",
        // while "-¥0.50\n" is left as it is, because only zeros may follow the dot.
        taxAmountLabel = taxAmountLabel.replaceAll("-¥(0(\\.0+)?)\n", "¥$1\n");
        String taxLabel = "增值税\n城市维护建设税\n教育费附加\n地方教育费附加\n个人所得税\n合计扣税";

        detailBinding.taxLabel.setText(taxLabel);
        detailBinding.taxAmount.setText(taxAmountLabel);

        final int status = cashRecord.data.status;
        if (1 == status) {
            // 只有状态为1时才显示取消按钮
            detailBinding.cancelButton.setVisibility(View.VISIBLE);
            detailBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 取消申请
                    cancelWithdraw();
                }
            });
        }
    }

    private void cancelWithdraw() {
        // The reply is shown either way: errcode "200" shows a success toast, and anything else
        // shows the server's message; then both refresh events are posted and the screen closes.
        cancelSubscription = withdrawApi.cancelCashApply(cashRecord.data.crcdid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WithdrawType>() {
                    @Override
                    public void call(WithdrawType withdrawType) {
                        if ("200".equals(withdrawType.getErrcode())) {
                            ToastUtils.showLongToast("取消成功");
                        } else {
                            ToastUtils.showLongToast(withdrawType.getData().getErrMsg());
                        }

                        // 发送事件后关闭当前界面
                        EventBus.getDefault().post(new MarkerEventD());
                        EventBus.getDefault().post(new MemberAccountEvent());
                        ActivityUtils.finishActivity();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.error("取消申请---出错了:" + throwable.getMessage());
                        // 出错后不发送事件
                        ActivityUtils.finishActivity();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // 销毁时取消订阅
        if (null != loadSubscription) loadSubscription.unsubscribe();
        if (null != cancelSubscription) cancelSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void setContentView() {
        // Must run before the record arrives, since bindRecordDetails writes into detailBinding.
        detailBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_personal_withdraw_detail, null, false);
        setContentView(detailBinding.getRoot());
    }
}
