/*
 * Shows a paged, month-grouped list of agent bill records with pull-down refresh and pull-up
 * loading, and gives entry points to filter by month or by type. initData wires up the pull list
 * and adapter and starts the first load as a pull-down refresh. Each pull calls requestBills,
 * which passes the page to bindBills or onLoadError on the main thread. pageNumber is the shared
 * paging state: set to 1 on pull-down, raised on pull-up, lowered again on error, and compared
 * with the server's total page count to stop loading. The calendar opens ShowResultActivity for a
 * chosen month, and the choose button opens ChooseNewActiviy, both with source 7.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityDealerincomeBinding;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.view.pickerview.TimePickerView;
import com.telvavan.ugou.ui.wealth.adapter.MonthBillExpandableAdapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.viewModel.base.BaseViewModel;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.Calendar;
import java.util.Date;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DealerIncomeNewActivity extends BaseActivity implements
        View.OnClickListener, PullToRefreshBase.OnRefreshListener<ExpandableListView> {

    public ActivityDealerincomeBinding binding;
    private MonthBillExpandableAdapter adapter;
    private LoadingViewModel loadingViewModel;
    /**
     * Holds only the most recent request, which onDestroy unsubscribes.
     */
    private Subscription subscribe;
    TimePickerView datePicker;
    /**
     * One-based index of the last requested page.
     */
    private int pageNumber = 1;
    private BillApi api = ApiClient.create(BillApi.class);
    private Integer monthFilter = null;
    private Integer sourceFilter = null;
    private Integer yearFilter = null;

    @Override
    public BaseViewModel createViewModel() {
        return super.createViewModel();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        // Turns loading-more back on, since bindBills switches it off once the last page arrives.
        binding.voucherList.setHasMoreData(true);
        binding.voucherList.setPullLoadEnabled(true);
        pageNumber = 1;
        requestBills();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        // Raised before the request; onLoadError lowers it again if the request fails, so the next
        // pull retries the same page.
        pageNumber++;
        requestBills();
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        binding.voucherList.setPullLoadEnabled(true);
        binding.voucherList.setScrollLoadEnabled(true);
        binding.voucherList.setOnRefreshListener(this);
        // Returning true consumes group clicks, so groups cannot be collapsed by tapping;
        // bindBills expands every group after each load.
        binding.voucherList.getRefreshableView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });


        loadingViewModel = new LoadingViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };

        adapter = new MonthBillExpandableAdapter();
        binding.voucherList.getRefreshableView().setAdapter(adapter);
        // Starts the first load as a pull-down refresh, which resets pageNumber to 1 before
        // requesting.
        binding.voucherList.doPullRefreshing(true, 200);


        datePicker = new TimePickerView(this,
                TimePickerView.Type.YEAR_MONTH);

        binding.calendarButton.setOnClickListener(this);
        binding.chooseButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);


        datePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Calendar.MONTH is zero-based, so a date in March gives 2 + 1 = 3.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;

                Intent intent = new Intent(DealerIncomeNewActivity.this, ShowResultActivity.class);
                intent.putExtra("title", "代理商报酬");
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                // The result screen gets year, month, title and source 7; no type code is sent on
                // this path.
                intent.putExtra("source", 7);
                startActivity(intent);
                datePicker.dismiss();
            }
        });
    }

    private void requestBills() {
        // monthFilter, sourceFilter and yearFilter are never assigned in this class, so they are always
        // sent as null.
        subscribe = api.getAgentBillDetails(null, monthFilter,
                pageNumber, 20, CommonUtils.getToken(), sourceFilter, yearFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindBills, this::onLoadError);
    }

    /**
     * Stops the refresh indicator that matches the failed page; for pages after the first,
     * pageNumber is rolled back.
     */
    final void onLoadError(Throwable e) {
        e.printStackTrace();
        if (pageNumber == 1)
            binding.voucherList.onPullDownRefreshComplete();
        else {
            binding.voucherList.onPullUpRefreshComplete();
            pageNumber--;
        }
    }

    void bindBills(BillDetail detail) {
        binding.voucherList.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        if (pageNumber == 1) {
            // The empty-data view is added only once, because after the first empty result
            // getEmptyView is non-null. It is attached at full size to the list's parent, and the
            // list shows it while the adapter has no items.
            if ((detail.data.monthes == null || detail.data.monthes.size() <= 0)
                    && binding.voucherList.getRefreshableView().getEmptyView() == null) {
                View emptyView = View.inflate(this,
                        R.layout.view_empty_nodata2, null);
                TextView tv = (TextView) emptyView.findViewById(R.id.tv_empty);
                tv.setText("目前还没有代理商报酬哦");
                ViewGroup.LayoutParams layoutParamsWW = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) binding.voucherList.getRefreshableView().getParent())
                        .addView(emptyView, layoutParamsWW);
                binding.voucherList.getRefreshableView().setEmptyView(emptyView);
            }

            // Page 1 replaces the adapter's contents and scrolls back to the top.
            adapter.refreshData(detail);
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                binding.voucherList.getRefreshableView().expandGroup(i);
            }
            binding.voucherList.getRefreshableView().smoothScrollToPosition(0);
            binding.voucherList.onPullDownRefreshComplete();
        } else {
            // 合并同月的
            if (!detail.data.monthes.isEmpty() && detail.data.monthes.get(0).month.equals(adapter.getMonthes()
                    .get(adapter.getMonthes().size() - 1).month)) {
                // Example: if page 1 ended with a March group and page 2 starts with March, page
                // 2's March records are appended to the existing group and removed from the page,
                // so appendData adds no second March group.
                adapter.getMonthes().get(adapter.getMonthes().size() - 1).list
                        .addAll(detail.data.monthes.get(0).list);
                detail.data.monthes.remove(0);
            }
            adapter.appendData(detail.data.monthes);
            // Expands all groups again, so newly appended ones open like those from the first
            // page.
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                binding.voucherList.getRefreshableView().expandGroup(i);
            }
            binding.voucherList.onPullUpRefreshComplete();
        }
        // Once the last page is reached, loading more is disabled until a pull-down refresh turns
        // it back on. Page 1 also passes the no-more state through setHasMoreData(false, true).
        if (detail.data.totalPage <= pageNumber) {
            if (pageNumber == 1)
                binding.voucherList.setHasMoreData(false, true);
            else
                binding.voucherList.setHasMoreData(false);
            binding.voucherList.setPullLoadEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calender:
                datePicker.show();
                break;
            // Opens the type filter with source 7, which ChooseNewActiviy shows as income types
            // only.
            case R.id.choose:
                Intent intent = new Intent(this, ChooseNewActiviy.class);
                intent.putExtra("source", 7);
                startActivity(intent);
                break;
            case R.id.back:
                this.finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps a pending response from reaching bindBills after the activity is
        // gone.
        if (subscribe != null)
            subscribe.unsubscribe();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // 按返回键时若时间选择器已打开则关闭它
        if (keyCode == KeyEvent.KEYCODE_BACK && datePicker.isShowing()) {
            datePicker.dismiss();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setContentView() {
        // binding must exist before initData, which sets up voucherList through it.
        binding = (ActivityDealerincomeBinding) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.activity_dealerincome, null,
                false);
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);
    }

}
