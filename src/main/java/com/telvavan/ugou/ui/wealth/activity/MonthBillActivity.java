/*
 * Shows a member's income and spending for one month. The year and month come from intent extras
 * or from a year-month picker. loadBills fetches the report through BillApi on an IO thread, and
 * onBillLoaded then fills two pie charts with their legend rows, an income-type list and the two
 * totals on the main thread. The year and month fields are shared by the picker, the request and
 * both click paths, which pass them on to MonthBillDetailActivity with the chosen type's typeValue
 * and name. Views come from the binding that setContentView inflates, and onDestroy cancels the
 * one stored subscription.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ActivityMonthBillBinding;
import com.telvavan.ugou.model.MonthBillReportDataBean;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.shoppingCart.adapter.ComonAdapter;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.view.pickerview.TimePickerView;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MonthBillActivity extends BaseActivity implements View.OnClickListener {
    private TimePickerView timePickerView;
    /**
     * Year and month of the report on screen. month is 1-based (January is 1), and 0 in either
     * field makes loadBills return without a request.
     */
    private int year;
    private int month;
    private LoadingViewModel loadingViewModel;
    private ActivityMonthBillBinding binding;
    /**
     * Adapter for the income-type list. It is built over list, and onBillLoaded replaces its
     * contents with each report's inList.
     */
    private ComonAdapter<MonthBillReportDataBean.Data.InList> adapter;
    private List<MonthBillReportDataBean.Data.InList> list;
    private BillApi apiService = ApiClient.createService(BillApi.class);
    private Subscription subscribe;

    @Override
    protected void initViews() {
        // Tapping the calendar icon on the right of the title bar shows timePickerView, which
        // initData creates.
        getViewBinding().baseTitle.setTitleWithBackArrowAndRightIcon(this, "月账单", R.drawable.wealth_calendar);
        getViewBinding().baseTitle.binding.tvRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                timePickerView.show();
            }
        });
    }

    @Override
    public void initData() {
        // All ten legend rows share onClick. A row leads nowhere until a report has set its tag.
        binding.llInType1.setOnClickListener(this);
        binding.llInType2.setOnClickListener(this);
        binding.llInType4.setOnClickListener(this);
        binding.llInType5.setOnClickListener(this);
        binding.llInType3.setOnClickListener(this);

        binding.llOutType4.setOnClickListener(this);
        binding.llOutType1.setOnClickListener(this);
        binding.llOutType5.setOnClickListener(this);
        binding.llOutType2.setOnClickListener(this);
        binding.llOutType3.setOnClickListener(this);

        // 初始化时间选择器
        timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        // 选择年月后刷新账单
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so a March date gives 2 and is stored as 3. That
                // 1-based month is what the label, the request and the detail screen receive.
                month = calendar.get(Calendar.MONTH) + 1;
                binding.tvDate.setText(year + "年" + month + "月");
                loadBills();
                timePickerView.dismiss();
            }
        });
        // The anonymous subclass only overrides onActivityDestroy with an empty body. showLoading
        // and hideLoading come from LoadingViewModel itself.
        loadingViewModel = new LoadingViewModel(getViewBinding()) {
            @Override
            public void onActivityDestroy() {
            }
        };

        // If the extras are missing, both fields stay 0 and the header reads 0年0月. loadBills then
        // sends nothing until the picker sets a month.
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        binding.tvDate.setText(year + "年" + month + "月");

        list = new ArrayList<>();
        // The bind listener is empty, so no per-row code runs beyond what ComonAdapter itself does
        // with item_month_account.
        adapter = new ComonAdapter<MonthBillReportDataBean.Data.InList>(getLayoutInflater(), R.layout.item_month_account, 73, list, new ComonAdapter.BindDataListener() {
            @Override
            public void onBind(ViewDataBinding vdb, Object bindData) {
            }
        });

        binding.listView.setAdapter(adapter);

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's InList supplies typeValue and name. With the current year and
                // month, these are the same four extras that onClick sends for a legend row.
                MonthBillReportDataBean.Data.InList item = (MonthBillReportDataBean.Data.InList) parent.getItemAtPosition(position);
                Intent intent  = new Intent(MonthBillActivity.this,MonthBillDetailActivity.class);
                intent.putExtra("year",year);
                intent.putExtra("month",month);
                intent.putExtra("typeValue",item.typeValue);
                intent.putExtra("title",item.name);
                startActivity(intent);
            }
        });



        // The first load uses the intent's year and month. If either is 0, it returns without a
        // request.
        loadBills();
    }

    private void loadBills() {
        // When this guard returns, no loading indicator is shown and any earlier subscription is
        // left as it is.
        if (year == 0 || month == 0) return;
        loadingViewModel.showLoading();
        // Arguments go as month, then year. Each call cancels the previous request before
        // overwriting subscribe, so onDestroy unsubscribes only the latest request.
        if (subscribe != null) subscribe.unsubscribe();
        // The request runs on Schedulers.io, and both callbacks run on the main thread because
        // they update views.
        subscribe = apiService.getMemberMonthBillReportData(month, year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBillLoaded, this::onLoadError);
    }

    /**
     * Runs with the parsed report. report.data and its inReport, inList and outReport lists are
     * used without null checks, so each must be present.
     */
    final void onBillLoaded(MonthBillReportDataBean report) {
        showInReport(report);
        // 显示收益类型列表
        adapter.replaceData(report.data.inList);

        showOutReport(report);

        // The signs come from these literals, not from the data: income always gets + and spending
        // always gets -, whatever formatPrice returns.
        binding.tvInTotal.setText("+" + CommonUtils.formatPrice(report.data.inTotal));
        binding.tvOutTotal.setText("-" + CommonUtils.formatPrice(report.data.outTotal));
        // The scroll to the top is posted 100 ms later rather than done now. This gives the
        // replaced list and charts time to take their new size before the scroll view jumps up.
        UgouApplication.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.scrollView.fullScroll(View.FOCUS_UP);
            }
        },100);
        loadingViewModel.hideLoading();
    }

    /**
     * A failed request leaves the previous report on screen and only clears the loading indicator.
     */
    final void onLoadError(Throwable e) {
        e.printStackTrace();
        loadingViewModel.hideLoading();
    }

    /**
     * Builds the spending chart from three parallel arrays filled in report order, so entry i of
     * each describes the same slice. Each entry's index field, not its position, picks which of
     * the five legend rows gets its name, color and tag. An index outside 1 to 5 still adds a
     * slice but fills no row.
     */
    private void showOutReport(MonthBillReportDataBean report) {
        double[] values = new double[report.data.outReport.size()];
        int[] colors = new int[report.data.outReport.size()];
        List<String> titles = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < report.data.outReport.size(); i++) {
            values[i] = report.data.outReport.get(i).amount;
            // color must be a string Color.parseColor accepts, such as #RRGGBB; anything else
            // makes parseColor throw.
            colors[i] = Color.parseColor(report.data.outReport.get(i).color);
            titles.add(report.data.outReport.get(i).name);
            if (report.data.outReport.get(i).index == 1) {
                binding.tvOutType1.setText(report.data.outReport.get(i).name);
                // The tag holds the report entry so onClick can read its typeValue and name. A row
                // whose index is absent from this report keeps its earlier tag, or none.
                binding.llOutType1.setTag(report.data.outReport.get(i));
                binding.viewOutColor1.setBackgroundColor(Color.parseColor(report.data.outReport.get(i).color));
            } else if (report.data.outReport.get(i).index == 2) {
                binding.tvOutType2.setText(report.data.outReport.get(i).name);
                binding.llOutType2.setTag(report.data.outReport.get(i));
                binding.viewOutColor2.setBackgroundColor(Color.parseColor(report.data.outReport.get(i).color));
            } else if (report.data.outReport.get(i).index == 3) {
                binding.tvOutType3.setText(report.data.outReport.get(i).name);
                binding.llOutType3.setTag(report.data.outReport.get(i));
                binding.viewOutColor3.setBackgroundColor(Color.parseColor(report.data.outReport.get(i).color));
            } else if (report.data.outReport.get(i).index == 4) {
                binding.tvOutType4.setText(report.data.outReport.get(i).name);
                binding.llOutType4.setTag(report.data.outReport.get(i));
                binding.viewOutColor4.setBackgroundColor(Color.parseColor(report.data.outReport.get(i).color));
            } else if (report.data.outReport.get(i).index == 5) {
                binding.tvOutType5.setText(report.data.outReport.get(i).name);
                binding.llOutType5.setTag(report.data.outReport.get(i));
                binding.viewOutColor5.setBackgroundColor(Color.parseColor(report.data.outReport.get(i).color));
            }

            total += report.data.outReport.get(i).amount;
        }

        // The empty state depends on the sum, not the entry count. Two entries of 0 give a total
        // of 0 and show layoutOutEmpty, while a single entry of 5.0 shows the chart.
        if (total <= 0) {
            binding.layoutOutEmpty.setVisibility(View.VISIBLE);
            binding.outPieChart.setVisibility(View.GONE);
        } else {
            binding.layoutOutEmpty.setVisibility(View.GONE);
            binding.outPieChart.setVisibility(View.VISIBLE);
            binding.outPieChart.setData(values, titles.toArray(new String[titles.size()]), colors);
        }
    }

    /**
     * Runs the same steps as showOutReport for the income chart and the in-side legend rows. The
     * branches are in a different order, but each index still maps to the row with the same
     * number.
     */
    private void showInReport(MonthBillReportDataBean report) {
        double[] values = new double[report.data.inReport.size()];
        int[] colors = new int[report.data.inReport.size()];
        List<String> titles = new ArrayList<>();
        double total = 0;
        for (int i = 0; i < report.data.inReport.size(); i++) {
            values[i] = report.data.inReport.get(i).amount;
            colors[i] = Color.parseColor(report.data.inReport.get(i).color);
            titles.add(report.data.inReport.get(i).name);
            if (report.data.inReport.get(i).index == 1) {
                binding.tvInType1.setText(report.data.inReport.get(i).name);
                binding.llInType1.setTag(report.data.inReport.get(i));
                binding.viewInColor1.setBackgroundColor(Color.parseColor(report.data.inReport.get(i).color));
            } else if (report.data.inReport.get(i).index == 4) {
                binding.tvInType4.setText(report.data.inReport.get(i).name);
                binding.llInType4.setTag(report.data.inReport.get(i));
                binding.viewInColor4.setBackgroundColor(Color.parseColor(report.data.inReport.get(i).color));
            } else if (report.data.inReport.get(i).index == 2) {
                binding.tvInType2.setText(report.data.inReport.get(i).name);
                binding.llInType2.setTag(report.data.inReport.get(i));
                binding.viewInColor2.setBackgroundColor(Color.parseColor(report.data.inReport.get(i).color));
            } else if (report.data.inReport.get(i).index == 3) {
                binding.tvInType3.setText(report.data.inReport.get(i).name);
                binding.llInType3.setTag(report.data.inReport.get(i));
                binding.viewInColor3.setBackgroundColor(Color.parseColor(report.data.inReport.get(i).color));
            } else if (report.data.inReport.get(i).index == 5) {
                binding.tvInType5.setText(report.data.inReport.get(i).name);
                binding.llInType5.setTag(report.data.inReport.get(i));
                binding.viewInColor5.setBackgroundColor(Color.parseColor(report.data.inReport.get(i).color));
            }

            total += report.data.inReport.get(i).amount;
        }

        if (total <= 0) {
            binding.layoutInEmpty.setVisibility(View.VISIBLE);
            binding.inPieChart.setVisibility(View.GONE);
        } else {
            binding.layoutInEmpty.setVisibility(View.GONE);
            binding.inPieChart.setVisibility(View.VISIBLE);
            binding.inPieChart.setData(values, titles.toArray(new String[titles.size()]), colors);
        }
    }

    /**
     * Handles taps on the ten legend rows registered in initData. The ids listed here are those
     * rows' layout ids.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_huiyuanshouyi_in:
            case R.id.ll_dailifenhong_in:
            case R.id.ll_dailishouyi:
            case R.id.ll_others_in:
            case R.id.ll_huiyuanfenhong_in:
            case R.id.ll_gouwu_out:
            case R.id.ll_fahongbao_out:
            case R.id.ll_tixian_out:
            case R.id.ll_others_out:
            case R.id.ll_zhuanzhang_out:
                Object tag = v.getTag();
                // No tag means no report entry has been bound to this row yet, so the tap is
                // ignored.
                if (tag == null) break;
                // The tag is cast to InList for both income and spending rows, so entries from
                // either report must be of that type for the cast to succeed.
                MonthBillReportDataBean.Data.InList inList = (MonthBillReportDataBean.Data.InList) tag;

                Intent intent = new Intent(this, MonthBillDetailActivity.class);
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                intent.putExtra("typeValue", inList.typeValue);
                intent.putExtra("title", inList.name);

                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending response from reaching the views of a destroyed activity.
        if (subscribe != null) subscribe.unsubscribe();
    }

    @Override
    public void setContentView() {
        // Inflates without a parent and passes the root to setContentView. binding has to exist
        // before initData, which uses it right away.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_month_bill, null, false);
        setContentView(binding.getRoot());

        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);
    }
}
