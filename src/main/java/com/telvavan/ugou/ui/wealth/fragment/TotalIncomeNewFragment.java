/*
 * Shows an income report and a paged list of income bills grouped by month, optionally filtered to
 * one year and month. initData builds a header with a pie chart, five category labels and a total,
 * then loadData requests page 1 of 20 items. showBillDetail draws the report and replaces the list
 * on page 1, and merges or appends later pages. Pull-up raises pageNumber and loads the next page,
 * while onLoadError lowers it again. Pull-down hands the reload to the hosting BalanceNewActiviy,
 * and setMonthFilter stores the filter and reloads from page 1.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.TotalIncomeNewBinding;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.view.pieview.LinePieView;
import com.telvavan.ugou.ui.wealth.activity.BalanceNewActiviy;
import com.telvavan.ugou.ui.wealth.activity.ShowResultActivity;
import com.telvavan.ugou.ui.wealth.adapter.MonthBillExpandableAdapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TotalIncomeNewFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ExpandableListView> {
    private MonthBillExpandableAdapter adapter;
    private BillApi api = ApiClient.create(BillApi.class);
    private View headerView;
    private LinePieView linePieView;
    private TextView tvOne, tvTwo, tvThree, tvFour, tvFive;
    private Integer month = null;
    private TextView monthLabel;
    private TextView incomeLabel;
    /**
     * One-based page of the last request, raised on pull-up and lowered again if that request
     * fails.
     */
    private int pageNumber = 1;
    private Integer businessType = null;
    private View memberDividendColorView;
    private View memberIncomeColorView;
    private View dailyDividendColorView;
    private View dailyIncomeColorView;
    private View othersColorView;
    private TotalIncomeNewBinding binding;
    /**
     * The newest request; a page-1 load cancels it before starting another, and onDestroy cancels
     * it.
     */
    private Subscription subscription;
    private View noDataView;
    private Integer year = null;
    private LoadingViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the root is returned from onCreateView for the fragment to
        // attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_total_income_new, null, false);

        // The load flags and the refresh listener are set up before initData sends the first
        // request.
        initListeners();
        initData();

        return binding.getRoot();
    }

    @Override
    public void onVisible() {
    }

    private void initData() {
        getBaseViewBinding().llContainer.setBackgroundResource(R.color.transparent);

        // Empty onActivityDestroy; the model only shows and hides the loading overlay around
        // page-1 loads.
        viewModel = new LoadingViewModel(getBaseViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };

        adapter = new MonthBillExpandableAdapter();

        binding.incomeList.getRefreshableView().setAdapter(adapter);

        // The header holds the pie chart, the five labels with colour swatches, the month and
        // income labels and the no-data view that renderReport switches.
        headerView = View.inflate(getContext(), R.layout.head_pieview, null);
        linePieView = (LinePieView) headerView.findViewById(R.id.linePieView);
        dailyIncomeColorView = headerView.findViewById(R.id.v_dailishouyi);
        memberIncomeColorView = headerView.findViewById(R.id.v_huiyuanshouyi);
        dailyDividendColorView = headerView.findViewById(R.id.v_dailifenhong);
        othersColorView = headerView.findViewById(R.id.v_others);
        memberDividendColorView = headerView.findViewById(R.id.v_huiyuanfenhong);
        tvOne = (TextView) headerView.findViewById(R.id.tv_one);
        tvTwo = (TextView) headerView.findViewById(R.id.tv_two);
        tvThree = (TextView) headerView.findViewById(R.id.tv_three);
        tvFour = (TextView) headerView.findViewById(R.id.tv_four);
        tvFive = (TextView) headerView.findViewById(R.id.tv_five);
        monthLabel = (TextView) headerView.findViewById(R.id.tv_month);
        incomeLabel = (TextView) headerView.findViewById(R.id.tv_income);
        noDataView = headerView.findViewById(R.id.ll_in_nodata);
        binding.incomeList.getRefreshableView().addHeaderView(headerView, null, true);
        binding.incomeList.getRefreshableView().setHeaderDividersEnabled(false);

        pageNumber = 1;
        loadData();
    }

    private void loadData() {
        if (pageNumber == 1) {
            viewModel.showLoading();
        }
        // Month and year stay null until setMonthFilter sets them. A page-1 load cancels the
        // request still running and ends the load-more that request may have been.
        if (pageNumber == 1 && subscription != null) {
            subscription.unsubscribe();
            binding.incomeList.onPullUpRefreshComplete();
        }
        // Asks for 20 bills of the current page with the stored month, year and businessType; the
        // result or error comes back on the main thread.
        subscription = api.getBillTotalDetailsEx(null, month, pageNumber, 20, businessType, 1, year)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showBillDetail, this::onLoadError);
    }

    final void showBillDetail(BillDetail result) {
        binding.incomeList.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        if (pageNumber == 1) {
            renderReport(result);
            viewModel.hideLoading();
            // The empty view is added beside the list only once: getEmptyView() is non-null on
            // later empty refreshes, so no duplicate is inserted.
            if ((result.data.monthes == null || result.data.monthes.size() <= 0)
                    && binding.incomeList.getRefreshableView().getEmptyView() == null){
                View empty = View.inflate(getActivity(), R.layout.view_empty_nodata2, null);
                TextView emptyContent = (TextView) empty.findViewById(R.id.tv_empty);
                emptyContent.setText("目前还没有收入哦");
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup)binding.incomeList.getRefreshableView().getParent()).addView(empty,params);
                binding.incomeList.getRefreshableView().setEmptyView(empty);
            }
            adapter.refreshData(result);
            // Every group is expanded, and initListeners consumes group clicks, so groups stay
            // open.
            for (int i = 0; i < adapter.getGroupCount(); i++)
                binding.incomeList.getRefreshableView().expandGroup(i);
            binding.incomeList.getRefreshableView().smoothScrollToPosition(0);

            binding.incomeList.onPullDownRefreshComplete();
        } else {
            // A page may continue the last loaded month: merge it into that group
            if (!result.data.monthes.isEmpty() && result.data.monthes.get(0).month.equals(adapter.getMonthes().get(adapter.getMonthes().size() - 1).month)){
                adapter.getMonthes().get(adapter.getMonthes().size() - 1).list.addAll(result.data.monthes.get(0).list);
                // Removing the merged group stops appendData from adding a second header for the
                // same month; e.g. 15 bills in the last group plus 5 for that month on the new
                // page leave one group of 20.
                result.data.monthes.remove(0);
            }
            adapter.appendData(result.data.monthes);
            for (int i = 0; i < adapter.getGroupCount(); i++)
                binding.incomeList.getRefreshableView().expandGroup(i);
            binding.incomeList.onPullUpRefreshComplete();
        }
        // Reaching the last page stops load-more; e.g. totalPage 3 and pageNumber 3 disable
        // pull-load until pull-down turns it back on.
        if (result.data.totalPage <= pageNumber) {
            if (pageNumber == 1)
                binding.incomeList.setHasMoreData(false, true);
            else
                binding.incomeList.setHasMoreData(false);

            binding.incomeList.setPullLoadEnabled(false);
        }
    }

    /**
     * Fills the pie arrays in report order and sums every amount into the total. An entry's index
     * (1 to 5) picks which label (tvOne to tvFive) and swatch it fills. Entries with any other
     * index still count in the pie and total but get no label.
     */
    private void renderReport(final BillDetail result) {
        final double[] values = new double[result.data.report.size()];
        final int[] colours = new int[result.data.report.size()];
        final List<String> names = new ArrayList<>();
        double count = 0;
        for (int i = 0; i < result.data.report.size(); i++) {
            values[i] = result.data.report.get(i).amount;
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            colours[i] = Color.parseColor(result.data.report.get(i).color);
            names.add(result.data.report.get(i).name);
            if (result.data.report.get(i).index == 1) {
                tvOne.setText(result.data.report.get(i).name);
                dailyIncomeColorView.setBackgroundColor(Color.parseColor(result.data.report.get(i).color));
                // A final copy of i lets the listener read its entry from result when clicked; a
                // later render replaces the listener.
                final int position = i;
                tvOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openResultActivity(result.data.report.get(position).typeValue, result.data.report.get(position).name);
                    }
                });
            } else if (result.data.report.get(i).index == 4) {
                tvFour.setText(result.data.report.get(i).name);
                memberIncomeColorView.setBackgroundColor(Color.parseColor(result.data.report.get(i).color));
                final int position = i;
                tvFour.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openResultActivity(result.data.report.get(position).typeValue, result.data.report.get(position).name);
                    }
                });
            } else if (result.data.report.get(i).index == 2) {
                tvTwo.setText(result.data.report.get(i).name);
                dailyDividendColorView.setBackgroundColor(Color.parseColor(result.data.report.get(i).color));
                final int position = i;
                tvTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openResultActivity(result.data.report.get(position).typeValue, result.data.report.get(position).name);
                    }
                });
            } else if (result.data.report.get(i).index == 5) {
                tvFive.setText(result.data.report.get(i).name);
                othersColorView.setBackgroundColor(Color.parseColor(result.data.report.get(i).color));
                final int position = i;
                tvFive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openResultActivity(result.data.report.get(position).typeValue, result.data.report.get(position).name);
                    }
                });
            } else if (result.data.report.get(i).index == 3) {
                tvThree.setText(result.data.report.get(i).name);
                memberDividendColorView.setBackgroundColor(Color.parseColor(result.data.report.get(i).color));
                final int position = i;
                tvThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openResultActivity(result.data.report.get(position).typeValue, result.data.report.get(position).name);
                    }
                });
            }

            count += result.data.report.get(i).amount;
        }
        String totalIncomeStr;
        // The prefix follows the month label that setMonthFilter shows or hides, so it matches the
        // filter of the latest request.
        if (monthLabel.getVisibility() == View.VISIBLE) {
            totalIncomeStr = "月收入: " + CommonUtils.formatPrice(count);
        } else {
            totalIncomeStr = "总收入: " + CommonUtils.formatPrice(count);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(totalIncomeStr);
        // The 18sp span runs from the start through the colon and the 24sp span from the colon to
        // the end; e.g. in "总收入: 12.00" the colon is at 3, giving spans [0,4) and [3,len), which
        // overlap on the colon.
        builder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(18)), 0, totalIncomeStr.indexOf(":") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(24)), totalIncomeStr.indexOf(":"), totalIncomeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        incomeLabel.setText(builder);

        // A total of zero or less shows the no-data view instead of the pie chart.
        if (count <= 0) {
            noDataView.setVisibility(View.VISIBLE);
            linePieView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.GONE);
            linePieView.setVisibility(View.VISIBLE);
            linePieView.setData(values,names.toArray(new String[names.size()]),colours);
        }
    }

    /**
     * The report entry's type goes into both the "type" and "businessType" extras.
     */
    private void openResultActivity(int type, String title) {
        Intent intent = new Intent(getContext(), ShowResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("source", 0);
        intent.putExtra("businessType", type);
        intent.putExtra("isWealth", false);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * A failed later page undoes its increment so the next pull-up asks for the same page again;
     * e.g. page 3 fails, pageNumber returns to 2 and the next pull-up requests 3.
     */
    final void onLoadError(Throwable error) {
        error.printStackTrace();
        if (pageNumber == 1) {
            viewModel.hideLoading();
            binding.incomeList.onPullDownRefreshComplete();
        }else {
            pageNumber--;
            binding.incomeList.onPullUpRefreshComplete();
        }
    }

    /**
     * Consuming every group click with true keeps the expanded month groups from collapsing.
     */
    private void initListeners() {
        binding.incomeList.setPullLoadEnabled(true);
        binding.incomeList.setScrollLoadEnabled(true);
        binding.incomeList.setOnRefreshListener(this);

        binding.incomeList.getRefreshableView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        // Re-enables load-more switched off by a last-page result; the reload itself is left to
        // the host, which must be a BalanceNewActiviy for the cast to work.
        binding.incomeList.setHasMoreData(true);
        binding.incomeList.setPullLoadEnabled(true);
        ((BalanceNewActiviy) getActivity()).refreshFragments();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        // Pages after 1 show no loading overlay and do not cancel the previous request.
        pageNumber++;
        loadData();
    }

    /**
     * Needs the header views from initData, so it only works after onCreateView. With both values
     * set, the label reads e.g. year 3 and month 5 as "3年5月". Either null hides the label and the
     * report then shows the overall total. The list reloads from page 1.
     */
    public void setMonthFilter(Integer year, Integer month) {
        this.year = year;
        this.month = month;
        if (year != null && month != null) {
            monthLabel.setVisibility(View.VISIBLE);
            monthLabel.setText(year + "年" + month +"月");
        } else
            monthLabel.setVisibility(View.GONE);
        pageNumber = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending result from reaching views after the fragment is gone.
        if (subscription != null)
            subscription.unsubscribe();
    }
}
