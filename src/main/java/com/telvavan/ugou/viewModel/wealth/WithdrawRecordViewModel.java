/*
 * Runs a paged list that shows either month-grouped bills or withdrawal records, chosen by type,
 * and checks whether the user may withdraw. fetchPage picks the endpoint by type and onDataLoaded
 * casts to match, so setType must be called before loading. checkCashStatus sends the check, and
 * its callbacks reach the static handleCheckStatus. With audit status 2 that opens a withdraw
 * screen; otherwise it posts a CashAuditEvent on the default EventBus. The check subscription is
 * cancelled on each new check and on activity destroy.
 */
package com.telvavan.ugou.viewModel.wealth;

import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.model.CashRecordData;
import com.telvavan.ugou.model.CheckCashStatusData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.retrofit.api.CashApi;
import com.telvavan.ugou.ui.withdraw.activity.EnterpriseWithdrawActivity;
import com.telvavan.ugou.ui.withdraw.activity.PersonalWithdrawActivity;
import com.telvavan.ugou.ui.withdraw.adapter.CashRecordAdapter;
import com.telvavan.ugou.ui.wealth.adapter.MonthBillExpandableAdapter;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.event.CashAuditEvent;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawRecordViewModel extends PagedViewModel {

    /**
     * 1 selects bill records and 2 withdrawal records. Any other value makes fetchPage return null
     * and onDataLoaded ignore the data.
     */
    private int type;
    private CashRecordData cashRecord;//提现记录
    private CashRecordAdapter withdrawAdapter;//提现记录adapter

    private MonthBillExpandableAdapter adapter;//收支记录adapter
    private BillDetail billDetail;//收支记录

    private final BillApi billApi;//bill接口
    private final CashApi withdrawApi;
    private Subscription checkCashSubscription;//检查提现资格

    public WithdrawRecordViewModel(ActivityBaseViewBinding binding) {
        super(binding);

        billApi = ApiClient.createService(BillApi.class);
        withdrawApi = ApiClient.createService(CashApi.class);

    }

    public void checkCashStatus(int type) {
        // Cancels an earlier check first, so only the latest result opens a screen or posts an
        // event.
        if (checkCashSubscription != null) {
            checkCashSubscription.unsubscribe();
        }
        checkCashSubscription = withdrawApi
                .checkCashStatus(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CheckCashStatusAction.create(type), CheckCashErrorAction.create());
    }

    static void handleCheckStatus(int type, CheckCashStatusData result) {
        // Only the first status entry is read.
        CheckCashStatusData.DataBean.CashStatusDatasBean data = result.data.cashStatusDatas.get(0);

        // With status 2, type 1 opens the personal screen and type 2 the enterprise screen; any
        // other type opens nothing.
        boolean authSuc = data.cash_audit_status == 2;
        if (authSuc) {
            if (type == 1) {//个人法人提现
                ActivityUtils.startActivity(PersonalWithdrawActivity.class);
            } else if (type == 2) {//企业法人提现
                ActivityUtils.startActivity(EnterpriseWithdrawActivity.class);
            }
        } else {//不能进行提现
            CashAuditEvent event = new CashAuditEvent();
            event.setType(type);
            event.setCash_audit_status(data.cash_audit_status);
            EventBus.getDefault().post(event);
        }
    }

    static void logCheckError(Throwable throwable) {
        LogUtils.error("检查是否具有相应的提现资格---出错了：" + throwable.getMessage());
    }

    private void bindCashRecords(CashRecordData cashRecord) {

        // The page number comes from the superclass's getPage, not a local counter. Page 1
        // replaces the held records and installs a new adapter.
        if (getPage() == 1) {
            this.cashRecord = cashRecord;

            withdrawAdapter = new CashRecordAdapter(listView, this.cashRecord);
            listView.setAdapter(withdrawAdapter);

            withdrawAdapter.notifyDataSetChanged();

        } else {
            if (cashRecord.data.page.list.size() == 0) {
                decrementPage();
                ToastUtils.showLongToast("没有更多数据啦");
                return;
            }

            // Later pages are appended to the list held since page 1, and then the adapter is
            // notified.
            this.cashRecord.data.page.list.addAll(cashRecord.data.page.list);
            withdrawAdapter.notifyDataSetChanged();
        }
    }

    private void bindBills(BillDetail bills) {
        if (getPage() == 1) {
            this.billDetail = bills;
            // The adapter is created only once; later first pages reach it through refreshData, so
            // a refresh reuses the same adapter.
            if (adapter == null) {
                adapter = new MonthBillExpandableAdapter(listView, this.billDetail);
                listView.setAdapter(adapter);
            } else {
                adapter.refreshData(bills);
            }

        } else {
            if (bills.data.monthes.size() == 0) {
                decrementPage();
                ToastUtils.showLongToast("没有更多数据啦");
                return;
            }

            // A later page whose first month equals the last shown month is folded into that group
            // first. For example, a month split across pages 1 and 2 becomes one group.
            if (bills.data.monthes.get(0).month.equals(adapter.getMonthes().get(adapter.getMonthes().size() - 1).month)) {
                adapter.getMonthes().get(adapter.getMonthes().size() - 1).list.addAll(bills.data.monthes.get(0).list);
                bills.data.monthes.remove(0);
            }

            adapter.appendData(bills.data.monthes);
        }
    }

    @Override
    public void onActivityDestroy() {
        if (checkCashSubscription != null) {
            checkCashSubscription.unsubscribe();
        }
        super.onActivityDestroy();
    }

    @Override
    public void onDataLoaded(Object data) {
        if (type == 1) {
            bindBills((BillDetail) data);
        } else if (type == 2) {
            bindCashRecords((CashRecordData) data);
        }
    }

    public void setType(int type) {
        this.type = type;
        LogUtils.debug("gg传进来的数据是" + this.type);
    }

    @Override
    public Observable fetchPage(int pageIndex) {
        LogUtils.debug("gg发的请求是数据类型是:" + type);
        // Both requests use 20 items per page and subscribe on the IO thread, with no switch back
        // for the result.
        if (type == 1) {
            return billApi.getBillAmountDetails(null, null, null, pageIndex, 20, 5).subscribeOn(Schedulers.io());
        } else if (type == 2) {
            return withdrawApi.getCashRecord(pageIndex, 20).subscribeOn(Schedulers.io());
        }
        return null;
    }
}
