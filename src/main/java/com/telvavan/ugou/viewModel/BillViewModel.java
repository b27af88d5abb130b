/*
 * Shows the user's bills as an expandable list grouped by month, fetched 20 rows per page with
 * pull-down refresh and pull-up paging. The constructor wires the refresh listener and starts a
 * pull-down refresh, which clears the filters and requests page 1. A pull-up advances currentPage
 * and requests the next page. Each response goes to onBillDetailLoaded, which sets the totals and
 * then bindBillDetail. That method replaces the list on page 1, or appends on later pages, joining
 * a month group that runs across a page boundary. currentPage, months and adapter are shared
 * between these calls, and only the newest request stays subscribed.
 */
package com.telvavan.ugou.viewModel;

import android.view.View;
import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityBillBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.wealth.activity.BillActivity;
import com.telvavan.ugou.ui.wealth.adapter.BillExpandableAdapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.viewModel.base.ListViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 账单ViewModel
 */

public class BillViewModel extends ListViewModel<BaseEntity> {

    private ActivityBillBinding binding;

    /**
     * Null means no month filter; the value is passed as-is to getBillDetails and reload sets it
     * back to null.
     */
    public Integer monthFilter = null;

    public Integer yearFilter = null;
    /**
     * Supplies the layout binding and the total, label and empty-state views that this class
     * writes to.
     */
    BillActivity activity;
    /**
     * Month groups shown by the adapter; page 1 gives this same list to a new adapter and later
     * pages change it in place.
     */
    private List<BillDetail.DataBean.MonthesBean> months;
    private PullToRefreshExpandableListView refreshLayout;
    private final BillApi billService = ApiClient.create(BillApi.class);
    /**
     * One-based index of the page last requested; the error handler moves it back when a later
     * page fails.
     */
    private int currentPage;
    private Subscription subscription;
    /**
     * True until the first response after a (re)load, which is the only time the empty-state view
     * is decided.
     */
    public boolean firstLoad;
    private BillExpandableAdapter adapter;

    public BillViewModel(ActivityBaseViewBinding baseBinding, BillActivity filterFragment) {
        super(baseBinding);
        // The binding is read from the activity's public field, so the activity must have set it
        // before building this view model.
        this.binding = filterFragment.binding;
        this.activity = filterFragment;
        this.refreshLayout = binding.pullRefreshList;
        currentPage = 1;
        firstLoad = true;
        // The listener is set before the refresh is started so that the triggered pull-down
        // reaches reload.
        setupRefresh();
        // Starts a pull-down refresh from code, so the first page is loaded through
        // onPullDownToRefresh and reload.
        binding.pullRefreshList.doPullRefreshing(true, 200L);
    }

    /**
     * 网络异常
     */
    static void logError(Throwable throwable) {
        LogUtils.error("网络连接失败，访问账单详情失败。 | " + throwable.getMessage());
    }

    /**
     * Returning true marks group clicks as handled, so tapping a month header never collapses its
     * group.
     */
    static boolean onGroupClickIntercept(ExpandableListView parent, View view, int groupPosition, long id) {
        return true;
    }

    /**
     * 填充数据
     */
    private void bindBillDetail(BillDetail detail) {
        // Page 1 rebuilds the list and adapter; a null month list from the server becomes an empty
        // list.
        if (currentPage == 1) {
            months = detail.data.monthes != null ? detail.data.monthes : new ArrayList<>();
            adapter = new BillExpandableAdapter(months);
            refreshLayout.getRefreshableView().setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // If the shown list ends with month M holding 12 rows and the new page starts with M
            // holding 8, the 8 rows join the existing group and the repeated group is dropped, so
            // M shows once with 20 rows. This expects both lists to hold at least one group.
            if (detail.data.monthes.get(0).month.equals(months.get(months.size() - 1).month)) {
                months.get(months.size() - 1).list.addAll(detail.data.monthes.get(0).list);
                detail.data.monthes.remove(0);
            }
            months.addAll(detail.data.monthes);
            adapter.notifyDataSetChanged();
        }

        // Every group is expanded after each load, including groups added by this page.
        for (int i = 0; i < months.size(); i++) {
            refreshLayout.getRefreshableView().expandGroup(i);
        }

        // Completes whichever indicator started this load: page 1 comes from pull-down, later
        // pages from pull-up.
        if (currentPage == 1) {
            binding.pullRefreshList.onPullDownRefreshComplete();
        } else {
            binding.pullRefreshList.onPullUpRefreshComplete();
        }

        // With totalPage 3, a successful page 3 marks no more data and turns off pull-up; a
        // single-page result takes the two-argument form instead.
        if (currentPage >= detail.data.totalPage) {
            if (currentPage == 1) {
                binding.pullRefreshList.setHasMoreData(false, true);
            } else {
                binding.pullRefreshList.setHasMoreData(false);
            }
            binding.pullRefreshList.setPullLoadEnabled(false);
        }

        // Both listeners are set again on every load, replacing the earlier ones.
        refreshLayout.getRefreshableView().setOnGroupClickListener(
                (expandableListView, view, groupPosition, id) -> onGroupClickIntercept(expandableListView, view, groupPosition, id));

        refreshLayout.getRefreshableView().setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves child clicks unhandled here.
                return false;
            }
        });
    }

    /**
     * 格式化显示
     */
    final void onBillDetailLoaded(BillDetail detail) {
        /**设置消费和收入记录*/
        activity.consumeView.setText(CommonUtils.formatPrice(detail.data.totalCosume));
        // Totals are refreshed from every response, later pages included.
        activity.sumView.setText(CommonUtils.formatPrice(detail.data.totalIncome));
        if (firstLoad) {
            // The list is made visible, and the empty-state view chosen, only from the first page
            // after a (re)load.
            binding.getRoot().setVisibility(View.VISIBLE);
            firstLoad = false;
            if (detail.data.monthes != null && detail.data.monthes.size() > 0) {
                activity.noDataView.setVisibility(View.GONE);
            } else {
                activity.noDataView.setVisibility(View.VISIBLE);
            }
        }
        bindBillDetail(detail);
    }

    private void loadNextPage() {
        // Pre-increment moves currentPage forward before the request; a failure sets it back.
        requestBills(++currentPage);
    }

    private void setupRefresh() {
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            /**
             * 刷新
             */
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // Turns paging back on, since bindBillDetail turns it off once the last page is
                // reached.
                binding.pullRefreshList.setHasMoreData(true);
                binding.pullRefreshList.setPullLoadEnabled(true);
                // Header labels return to their unfiltered titles, matching the cleared filters in
                // reload.
                activity.consumeTextView.setText("总消费");
                activity.sumTextView.setText("总收入");
                reload();
            }

            /**
             * 加载
             */
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                loadNextPage();
            }
        });
    }

    /**
     * 初始化重置
     */
    private void reload() {
        // A pull-down clears both filters and sets firstLoad, so a refresh always shows the
        // unfiltered first page and decides the empty state again.
        firstLoad = true;
        yearFilter = null;
        monthFilter = null;
        requestBills(1);
    }

    /**
     * 请求数据
     */
    public void requestBills(int pageIndex) {
        // The label is stamped when the request is sent, not when data arrives.
        binding.pullRefreshList.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        // Set before the request so bindBillDetail and the error handler know which page the
        // response belongs to.
        this.currentPage = pageIndex;
        // The page size is fixed at 20. Only the latest subscription is kept; an error is logged,
        // the indicator is completed and a failed page is requested again on the next pull.
        if (subscription != null) {
            // Cancels any request still running so a stale response cannot be merged after a newer
            // one.
            subscription.unsubscribe();
        }
        subscription = billService.getBillDetails(monthFilter, pageIndex, 20, CommonUtils.getToken(), yearFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onBillDetailLoaded(response), throwable -> {
                    logError(throwable);
                    if (pageIndex == 1) {
                        binding.pullRefreshList.onPullDownRefreshComplete();
                    } else {
                        // Pulling up from page 2 to page 3 and failing puts currentPage back at 2.
                        currentPage = pageIndex - 1;
                        binding.pullRefreshList.onPullUpRefreshComplete();
                    }
                });
    }

    @Override
    public void onActivityDestroy() {
        // The field only holds the newest request, since requestBills cancels older ones.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
