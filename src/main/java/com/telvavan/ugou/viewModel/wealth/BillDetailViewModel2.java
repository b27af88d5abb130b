/*
 * Loads paged bill details from one of several endpoints, chosen by source, into the
 * pull-to-refresh expandable list of a ShowResultActivity. loadBill records the query and builds
 * the request observable for the current pageIndex without subscribing. subscribeBill (or
 * loadMore) then subscribes, and results arrive on the main thread at onBillLoaded or onBillError
 * through the two callback classes. Each load therefore needs pageIndex set first, then loadBill,
 * then subscribeBill, because the request carries the page that was current when it was built.
 * Pulling down resets to page 1 and pulling up advances one page. Failed pages step back, and
 * loading more stops once totalPage is reached.
 */
package com.telvavan.ugou.viewModel.wealth;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ShowResultBinding;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.wealth.activity.ShowResultActivity;
import com.telvavan.ugou.ui.wealth.adapter.MonthBillExpandableAdapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.lang.ref.SoftReference;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description :汇总账单详情类
 */
public class BillDetailViewModel2 extends LoadingViewModel {
    /**
     * Holds only the latest request; onActivityDestroy cancels it.
     */
    private Subscription subscription;
    private BillApi billApi;
    private ShowResultBinding binding;
    private final SoftReference<ShowResultActivity> activityRef;
    private MonthBillExpandableAdapter monthAdapter;
    private BillDetail billDetail;

    /**
     * Built by loadBill and consumed by subscribeBill, so subscribeBill needs loadBill to have run
     * first.
     */
    Observable<BillDetail> billObservable;
    /**
     * One-based page: 1 replaces the list, higher values append to it.
     */
    public int pageIndex = 1;

    private int type;
    private int source;
    private Integer queryMonth;
    private Integer queryYear;

    private Integer businessType;
    private int month;
    private int year;

    public BillDetailViewModel2(ActivityBaseViewBinding binding, final ShowResultActivity activty) {
        super(binding);
        activityRef = new SoftReference<>(activty);
        this.binding = activityRef.get().binding;
        billApi = ApiClient.create(BillApi.class);
        // Both gestures reuse the filters stored by the last loadBill call. pageIndex changes
        // before loadBill because loadBill bakes the page into the request.
        activityRef.get().binding.expLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                activityRef.get().binding.expLv.setHasMoreData(true);
                activityRef.get().binding.expLv.setPullLoadEnabled(true);
                pageIndex = 1;
                loadBill(type, source, month, year, businessType);
                subscribeBill();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                pageIndex++;
                loadBill(type, source, month, year, businessType);
                loadMore();
            }
        });
        pageIndex = 1;
    }


    /**
     * Undoes a pull-up's increment so the next pull-up requests the failed page again. Page 1 is
     * never lowered. Both refresh indicators are completed because either gesture may have started
     * the load.
     */
    final void onBillError(Throwable error) {
        hideLoading();

        error.printStackTrace();
        handlerError(error);
        if (pageIndex > 1) pageIndex--;
        activityRef.get().binding.expLv.onPullUpRefreshComplete();
        activityRef.get().binding.expLv.onPullDownRefreshComplete();
    }

    /**
     * billDetail accumulates every loaded page. The adapter is always refreshed with the whole
     * accumulated result rather than only the new page.
     */
    private void showBill(BillDetail data) {
        if (pageIndex == 1) {
            billDetail = data;
            // An empty first page shows the activity's empty view but still falls through, so the
            // adapter is created and refreshed with the empty data.
            if (billDetail.data.monthes.size() == 0) {
                activityRef.get().showEmptyView();
            }

            // The adapter is created and attached once; refreshData runs below on every page-1
            // load, including the load that creates it.
            if (monthAdapter == null) {
                monthAdapter = new MonthBillExpandableAdapter(binding.expLv.getRefreshableView(), data);
                binding.expLv.getRefreshableView().setAdapter(monthAdapter);
            }

            monthAdapter.refreshData(data);

            activityRef.get().binding.expLv.onPullUpRefreshComplete();
            activityRef.get().binding.expLv.onPullDownRefreshComplete();
        } else {
            // Merges a month split across pages. For example, if the stored list ends with month M
            // and the new page starts with M, M's rows go into the existing last group and the
            // duplicate entry is removed before the rest is appended. An empty page skips the
            // merge.
            if (data.data.monthes.size() > 0 && data.data.monthes.get(0).month.equals(billDetail.data.monthes.get(billDetail.data.monthes.size() - 1).month)) {
                //添加本月数据
                billDetail.data.monthes.get(billDetail.data.monthes.size() - 1).list.addAll(data.data.monthes.get(0).list);
                //去掉重复月份
                data.data.monthes.remove(0);
            }
            //追加数据
            billDetail.data.monthes.addAll(data.data.monthes);
            monthAdapter.refreshData(billDetail);

            activityRef.get().binding.expLv.onPullUpRefreshComplete();
            activityRef.get().binding.expLv.onPullDownRefreshComplete();
        }


        // Past the last page, pull-up loading is turned off; page 1 calls setHasMoreData(false, true), while
        // later pages only clear the has-more flag.
        if (pageIndex >= data.data.totalPage) {
            if (pageIndex == 1) {
                activityRef.get().binding.expLv.setHasMoreData(false, true);
            } else {
                activityRef.get().binding.expLv.setHasMoreData(false);
            }

            activityRef.get().binding.expLv.setPullLoadEnabled(false);
        }
    }


    /**
     * Stamps the list's last-updated label with the current time before rendering.
     */
    final void onBillLoaded(BillDetail billDetail) {
        activityRef.get().binding.expLv.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        showBill(billDetail);
    }

    /**
     * Prepares the bill request for the given source; a zero month or year is sent as no value.
     */
    public void loadBill(final int type, final int source, int month, int year, final Integer businessType) {
        // Every argument is stored so the refresh listener can rebuild the same query for another
        // page.
        this.type = type;
        this.source = source;
        this.queryMonth = month;
        this.queryYear = year;
        this.month = month;
        this.year = year;
        this.businessType = businessType;
        // queryMonth and queryYear are the nullable copies sent to the API; month and year keep the
        // raw ints for rebuilding.
        if (month == 0) {
            queryMonth = null;
        }
        if (year == 0) {
            queryYear = null;
        }

        // Each endpoint gets the current pageIndex and a page size of 20, but argument order
        // differs between endpoints. Sources not listed leave billObservable as it was.
        switch (source) {
            case 0:
                billObservable = billApi.getBillTotalDetailsEx(businessType, queryMonth, pageIndex, 20, source, type, queryYear).subscribeOn(Schedulers.io());
                break;
            case 1:
                billObservable = billApi.getMemberRebateBill(businessType, queryMonth, queryYear, pageIndex, 20).subscribeOn(Schedulers.io());
                break;
            case 4:
            case 5:
            case 6:
                billObservable = billApi.getBillAmountDetails(businessType, queryMonth, queryYear, pageIndex, 20, source).subscribeOn(Schedulers.io());
                break;
            case 7:
                billObservable = billApi.getAgentBillDetails(businessType, queryMonth, pageIndex, 20, CommonUtils.getToken(), null, queryYear).subscribeOn(Schedulers.io());
                break;
            case 8:
                billObservable = billApi.getConversionIncome(businessType, queryMonth, pageIndex, 20, CommonUtils.getToken(), source, type, queryYear).subscribeOn(Schedulers.io());
                break;
        }
    }

    /**
     * Only subscribes; the caller must already have raised pageIndex and rebuilt the observable
     * with loadBill.
     */
    public void loadMore() {
        subscribeBill();
    }

    /**
     * observeOn sends both callbacks to the main thread, where they update the list views. The new
     * subscription replaces the stored one.
     */
    public void subscribeBill() {
        subscription = billObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BillDetailCallback.create(this), BillDetailErrorCallback.create(this));
    }

    /**
     * Cancels the latest request so its callbacks no longer reach this view model after the
     * activity is destroyed.
     */
    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
