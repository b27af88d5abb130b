/*
 * Loads a member's rebate bills page by page and shows them grouped by month in an expandable
 * pull-to-refresh list. Pulling down resets pageNumber to 1 and pulling up advances it; either way
 * requestBills sends the current page. The result comes back on the main thread, through
 * BillDataAction to onDataLoaded or through BillErrorAction to showError. Page 1 replaces the
 * stored BillDetail while later pages are merged into it, and the adapter renders that stored
 * object.
 */
package com.telvavan.ugou.viewModel.wealth;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityMembershipincomeBinding;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.wealth.activity.MembershipIncomeActivity;
import com.telvavan.ugou.ui.wealth.adapter.MonthBillExpandableAdapter;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.lang.ref.SoftReference;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillDetailViewModel extends LoadingViewModel {
    /**
     * Held softly and dereferenced on every callback; the activity's binding is read once in the
     * constructor and cached in binding.
     */
    private final SoftReference<MembershipIncomeActivity> activityRef;
    /**
     * The 1-based page sent with each request; it is changed before the request is made, so
     * showError steps it back when a later page fails.
     */
    public int pageNumber = 1;
    private ActivityMembershipincomeBinding binding;
    private MonthBillExpandableAdapter adapter;
    private BillApi service;
    private BillDetail billDetail;
    /**
     * month and year are never assigned here, so every request passes null for both.
     */
    private Integer month = null;
    private Subscription subscription;
    private Integer year = null;

    public BillDetailViewModel(ActivityBaseViewBinding baseBinding,
                               MembershipIncomeActivity activity) {
        super(baseBinding);
        activityRef = new SoftReference<>(activity);
        this.binding = activityRef.get().binding;
        this.service = ApiClient.create(BillApi.class);
        // Pull-down starts over from page 1 and re-enables loading more, which the last page of an
        // earlier run had turned off; pull-up asks for the next page.
        binding.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                activityRef.get().binding.listView.setHasMoreData(true);
                activityRef.get().binding.listView.setPullLoadEnabled(true);
                pageNumber = 1;
                requestBills();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                pageNumber++;
                requestBills();
            }
        });
    }

    final void showError(Throwable throwable) {
        hideLoading();
        if (pageNumber == 1) {
            activityRef.get().binding.listView.onPullDownRefreshComplete();
        } else {
            // The failed page was never added, so stepping back makes the next pull-up ask for it
            // again; a failure on page 3 leaves pageNumber at 2.
            pageNumber--;
            activityRef.get().binding.listView.onPullUpRefreshComplete();
        }
        throwable.printStackTrace();
        handlerError(throwable);
    }

    private void bindBillDetail(BillDetail billDetail) {
        if (pageNumber == 1) {
            this.billDetail = billDetail;
            // An empty first page shows the activity's empty view, but the adapter is still set up
            // and refreshed below.
            if (this.billDetail.data.monthes.size() == 0)
                activityRef.get().showEmptyView();
            // The adapter is created once and reused; later loads only call refreshData.
            if (adapter == null) {
                adapter = new MonthBillExpandableAdapter(binding.listView.getRefreshableView(),
                        billDetail);
                binding.listView.getRefreshableView().setAdapter(adapter);
            }
            adapter.refreshData(billDetail);
            activityRef.get().binding.listView.onPullDownRefreshComplete();
        } else {
            //下一页的数据，要考虑到上个月是不是这个月
            if (billDetail.data.monthes.get(0).month.equals(
                    this.billDetail.data.monthes.get(this.billDetail.data.monthes.size() - 1).month)) {
                // Example: the stored months end with March and the new page begins with March, so
                // the new March rows join the stored March group and that group is dropped from
                // the incoming BillDetail, which is changed in place, before the rest are added.
                this.billDetail.data.monthes.get(this.billDetail.data.monthes
                        .size() - 1).list.addAll(billDetail.data.monthes.get(0).list);
                billDetail.data.monthes.remove(0);
            }
            this.billDetail.data.monthes.addAll(billDetail.data.monthes);
            adapter.refreshData(this.billDetail);
            activityRef.get().binding.listView.onPullUpRefreshComplete();
        }
        //没有更多分页了
        if (billDetail.data.totalPage <= pageNumber) {
            // With totalPage 3 and pageNumber 3, pull-up loading is turned off; only a pull-down
            // turns it back on.
            activityRef.get().binding.listView.setHasMoreData(false);
            activityRef.get().binding.listView.setPullLoadEnabled(false);
        }
    }

    final void onDataLoaded(BillDetail billDetail) {
        activityRef.get().binding.listView.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        bindBillDetail(billDetail);
    }

    public void requestBills() {
        // Page size is fixed at 20; work runs on the IO scheduler and results return on the main
        // thread, where the views are touched. subscription keeps only the latest request, for
        // onActivityDestroy to cancel.
        subscription = service.getMemberRebateBill(null, month, year, pageNumber, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BillDataAction.create(this), BillErrorAction.create(this));
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void refresh() {
        // Starts a pull-down through the list widget rather than calling requestBills directly,
        // leaving the loading to the refresh listener set in the constructor.
        binding.listView.doPullRefreshing(true, 200L);
    }
}
