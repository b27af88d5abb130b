/*
 * Shows bills grouped by month in a pull-to-refresh expandable list, 20 per page from
 * getBillDetails, filtered by the month and year fields. The constructor wires the refresh
 * listeners and starts a pull-down at once, so page 1 loads without user action; pulling up
 * requests the next page. loadBills records the page before each request, and results reach
 * onBillLoaded or onBillError on the main thread through the callback classes. onBillLoaded
 * handles an empty first response once, then renderBill either replaces the months list or merges
 * into it. Failed or empty later pages step the page back.
 */
package com.telvavan.ugou.viewModel.wealth;

import android.view.View;
import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.handmark.pulltorefresh.library.expand.PullToRefreshExpandableListView;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityBaseViewBinding;
import com.telvavan.ugou.databinding.ActivityResultBillBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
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
 * Pull-to-refresh list of bills grouped by month, optionally filtered to one month of one
 * year.
 */
public class BillGroupViewModel extends ListViewModel<BaseEntity> {
    /**
     * Holds only the latest request; onActivityDestroy cancels it.
     */
    private Subscription subscription;

    private final BillApi billApi = ApiClient.create(BillApi.class);
    /**
     * Null leaves that part out of the query; setFilter changes them only for later loads.
     */
    public Integer month = null;
    public Integer year = null;
    /**
     * The adapter holds this same list: later pages are appended to it in place and then announced
     * with notifyDataSetChanged.
     */
    private List<BillDetail.DataBean.MonthesBean> months;
    private ActivityResultBillBinding binding;
    private BillExpandableAdapter adapter;
    private PullToRefreshExpandableListView listView;
    /**
     * Set by loadBills when a request starts, not when it succeeds, so the error and empty-page
     * paths lower it again.
     */
    private int page;
    /**
     * Ensures the empty-view check and root visibility run only for the first response.
     */
    private boolean firstLoad;

    public BillGroupViewModel(ActivityBaseViewBinding binding, ActivityResultBillBinding ptrBinding) {
        super(binding);
        this.binding = ptrBinding;
        listView = this.binding.billListPtr;
        page = 1;
        firstLoad = true;
        initRefresh();
    }

    /**
     * Steps back a failed pull-up page so the next pull-up retries it. Both refresh indicators are
     * completed because either gesture may have started the load.
     */
    final void onBillError(Throwable error) {
        LogUtils.error("网络连接失败，访问账单详情失败。 | " + error.getMessage());
        if (page > 1) page--;
        listView.onPullUpRefreshComplete();
        listView.onPullDownRefreshComplete();
    }


    // Consumes group clicks so the groups stay expanded.
    static boolean onGroupClicked(ExpandableListView parent, View v, int groupPosition,
                                  long id) {
        return true;
    }

    private void renderBill(BillDetail billData) {
        if (page == 1) {
            // A null month list becomes an empty list, so the later merge and the group-expansion
            // loop work on a real list.
            months = billData.data.monthes != null ? billData.data.monthes
                    : new ArrayList<BillDetail.DataBean.MonthesBean>();

            // Every page-1 load builds a new adapter around the fresh list.
            adapter = new BillExpandableAdapter(months);
            listView.getRefreshableView().setAdapter(adapter);
        } else if (billData.data.monthes != null && billData.data.monthes.size() != 0) {
            //上拉刷新时，需要处理数据，不然会出现第一个的数据和list中最后一个数据是同个月份的时候，分成两部分显示
            if (billData.data.monthes.get(0).month.equals(months.get(months.size() - 1).month)) {
                //添加本月数据
                months.get(months.size() - 1).list.addAll(billData.data.monthes.get(0).list);
                //去掉重复月份
                billData.data.monthes.remove(0);
            }
            // Because the adapter holds months itself, appending and notifying shows the new
            // groups without replacing the adapter.
            months.addAll(billData.data.monthes);
            adapter.notifyDataSetChanged();


        } else {
            // A null or empty later page means there is no more data: the page is stepped back and
            // pull-up loading is disabled.
            page--;

            listView.setPullLoadEnabled(false);
            listView.setHasMoreData(false);
            return;
        }

        // Every group is expanded after each render; the group-click listener then stops the user
        // from collapsing them.
        for (int i = 0; i < months.size(); ++i) {
            listView.getRefreshableView().expandGroup(i);
        }

        listView.getRefreshableView().setOnGroupClickListener(BillGroupClickListener.getInstance());

        // Returning false leaves child clicks unconsumed, so the list's default handling still
        // runs.
        listView.getRefreshableView().setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                return false;
            }
        });

        listView.onPullUpRefreshComplete();
        listView.onPullDownRefreshComplete();
    }


    /**
     * Only the first response is checked for emptiness: an empty one swaps in the inflated empty
     * layout and hides the list. The root becomes visible either way, and renderBill still runs.
     */
    final void onBillLoaded(BillDetail billDetail) {
        //如果首次加载数据为空，显示没有数据
        if (firstLoad) {
            if (billDetail.data.monthes == null || billDetail.data.monthes.size() <= 0) {
                View view = View.inflate(UgouApplication.getContext(), R.layout.empty_data_common, null);
                binding.emptyView.removeAllViews();
                binding.emptyView.addView(view);
                binding.emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            }
            binding.getRoot().setVisibility(View.VISIBLE);
            firstLoad = false;
        }

        renderBill(billDetail);
    }

    /**
     * Asks for page + 1. loadBills stores that page at once, which is why failures must decrement
     * it.
     */
    private void loadNextPage() {
        loadBills(month, page + 1, year);
    }

    /**
     * The library calls pull-down for a refresh and pull-up for the next page. doPullRefreshing
     * starts the pull-down path immediately, which loads page 1.
     */
    private void initRefresh() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                listView.setHasMoreData(true);
                listView.setPullLoadEnabled(true);
                refreshBill();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                loadNextPage();
            }
        });

        listView.setPullRefreshEnabled(true);
        listView.setScrollLoadEnabled(true);

        listView.doPullRefreshing(true, 200L);
    }

    /**
     * Restarts from page 1 with the current filter and stamps the refresh time on the label.
     */
    private void refreshBill() {
        listView.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        loadBills(month, 1, year);
    }

    /**
     * Stores the page before subscribing; the callbacks compare it with 1 to decide between
     * replacing and appending.
     */
    public void loadBills(Integer month, int page, Integer year) {
        this.page = page;

        subscription = billApi.getBillDetails(month, page, 20, CommonUtils.getToken(), year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BillGroupCallback.create(this), BillGroupErrorCallback.create(this));
    }

    /**
     * Only stores the filter; nothing reloads until the next refresh or page load.
     */
    public void setFilter(Integer month, Integer year) {
        this.month = month;
        this.year = year;
    }

    @Override
    public void onActivityDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
