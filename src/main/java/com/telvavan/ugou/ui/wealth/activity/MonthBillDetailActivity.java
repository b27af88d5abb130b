/*
 * Lists the bill entries of one month and one type in a pull-to-refresh list, twenty per page. The
 * year, month, typeValue and title come from intent extras. Pulling down reloads page 1 and
 * replaces the rows, while pulling up requests the next page and appends it. pageNumber is shared
 * by both pull handlers, the request and both callbacks, which use it to tell a first-page load
 * from a later one. Paging stops once the server's totalPage is reached.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemBillDetailBinding;
import com.telvavan.ugou.databinding.MonthDetailBillBinding;
import com.telvavan.ugou.model.MonthBillReportDataDetailBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MonthBillDetailActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<com.handmark.pulltorefresh.library.expand.RefreshableListView> {
    private ComonAdapter<MonthBillReportDataDetailBean.Data.MemberBillCountDetailsDatas> adapter;
    private String title;
    private int year;
    private int month;
    private LoadingViewModel loadingViewModel;
    private MonthDetailBillBinding binding;
    private List<MonthBillReportDataDetailBean.Data.MemberBillCountDetailsDatas> list;

    private BillApi apiService = ApiClient.createService(BillApi.class);
    private Subscription subscribe;
    /**
     * -1 marks a missing typeValue extra. In that case, or with a year or month of 0, no request
     * is sent.
     */
    private int typeValue;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this, "月账单");
    }

    @Override
    public void initData() {
        loadingViewModel = new LoadingViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {
            }
        };
        list = new ArrayList<>();
        // The amount color follows the entry type: type 1 uses colorPrimary and type 2 a dark
        // grey. Any other type leaves the color unchanged.
        adapter = new ComonAdapter<>(getLayoutInflater(), R.layout.item_bill_detail, 87, list, new ComonAdapter.BindDataListener() {
            @Override
            public void onBind(ViewDataBinding binding, Object o) {
                MonthBillReportDataDetailBean.Data.MemberBillCountDetailsDatas data = (MonthBillReportDataDetailBean.Data.MemberBillCountDetailsDatas) o;
                ItemBillDetailBinding billDetailBinding = (ItemBillDetailBinding) binding;
                if (data.type == 1) {
                    billDetailBinding.tvAmount.setTextColor(UiUtils.getColor(R.color.colorPrimary));

                } else if (data.type == 2) {
                    billDetailBinding.tvAmount.setTextColor(Color.parseColor("#333333"));

                }
            }
        });
        binding.listView.getRefreshableView().setAdapter(adapter);
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        typeValue = getIntent().getIntExtra("typeValue", -1);
        title = getIntent().getStringExtra("title");

        // Replaces the fixed title set in initViews with the type name from the extras.
        getViewBinding().baseTitle.setTitleWithBackArrow(this, title);

        binding.listView.setPullLoadEnabled(true);
        binding.listView.setScrollLoadEnabled(true);
        binding.listView.setOnRefreshListener(this);
        // Starts the first load through the refresh listener, so page 1 is fetched by
        // onPullDownToRefresh rather than directly here.
        binding.listView.doPullRefreshing(true, 200);

    }

    /**
     * pageNumber is 1-based. onPullDownToRefresh resets it to 1; onPullUpToRefresh advances it before requesting.
     */
    private int pageNumber = 1;

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> refreshView) {
        // Re-enables pull-up loading, which showBillDetails turns off after the last page, so a
        // refreshed list can page again.
        binding.listView.setHasMoreData(true);
        binding.listView.setPullLoadEnabled(true);
        pageNumber = 1;
        loadBillDetails();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<com.handmark.pulltorefresh.library.expand.RefreshableListView> refreshView) {
        // The page number advances before the request, and onLoadError steps it back if the page
        // fails.
        pageNumber++;
        loadBillDetails();
    }

    private void loadBillDetails() {
        // Even without valid extras, the matching spinner is closed, pull-down for page 1 and
        // pull-up otherwise, so the list does not stay in its loading state.
        if (year == 0 || month == 0 || typeValue == -1) {
            if (pageNumber == 1) {
                binding.listView.onPullDownRefreshComplete();
            } else {
                binding.listView.onPullUpRefreshComplete();
            }
            return;
        }

        // The arguments go in this order: month, page, page size 20, typeValue, year.
        subscribe = apiService.getMemberMonthBillReportDetails(month, pageNumber, 20, typeValue, year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showBillDetails, this::onLoadError);
    }

    final void onLoadError(Throwable e) {
        if (pageNumber == 1) {
            binding.listView.onPullDownRefreshComplete();
        } else {
            // Undoing the increment makes the next pull-up ask for the same page again. A failed
            // page 3 resets to 2, and the retry requests 3.
            pageNumber--;
            binding.listView.onPullUpRefreshComplete();
        }
        e.printStackTrace();
    }

    void showBillDetails(MonthBillReportDataDetailBean detail) {
        binding.listView.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());

        if (pageNumber == 1) {
            // The empty view is added to the list's parent only once: when page 1 has no rows and
            // no empty view is attached yet. Later empty loads reuse it.
            if ((detail.data.memberBillCountDetailsDatas == null || detail.data.memberBillCountDetailsDatas.size() <= 0)
                    && binding.listView.getRefreshableView().getEmptyView() == null) {
                View emptyView = View.inflate(this, R.layout.view_empty_nodata2, null);
                ViewGroup.LayoutParams laparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                ((ViewGroup) binding.listView.getRefreshableView().getParent()).addView(emptyView, laparams);
                binding.listView.getRefreshableView().setEmptyView(emptyView);
            }

            // Page 1 replaces every row, so a pull-down drops any pages appended earlier.
            adapter.replaceData(detail.data.memberBillCountDetailsDatas);
            binding.listView.onPullDownRefreshComplete();

        } else {
            adapter.appendData(detail.data.memberBillCountDetailsDatas);
            binding.listView.onPullUpRefreshComplete();
        }

        // With a totalPage of 3, loading page 3 reaches this branch and disables pull-up. A
        // totalPage of 0 or 1 ends paging right after page 1.
        if (pageNumber >= detail.data.totalPage) {
            if (pageNumber == 1)
                binding.listView.setHasMoreData(false, true);
            else {
                binding.listView.setHasMoreData(false);
            }
            binding.listView.setPullLoadEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last stored request from delivering to this destroyed activity.
        if (subscribe != null) subscribe.unsubscribe();

    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_month_detail_bill, null, false);
        setContentView(binding.getRoot());

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);

    }

}
