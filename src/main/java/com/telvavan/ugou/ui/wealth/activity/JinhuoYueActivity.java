/*
 * Shows a balance figure in a list header above a paged, month-grouped list of bill records,
 * loaded through pull-down refresh and pull-up paging. setContentView reads the balance extra
 * before initData parses and displays it, so that order matters. Each pull sets pageNumber and
 * calls requestBills, whose result reaches bindBills or onLoadError on the main thread. The
 * no-data notice sits inside the header, so it is shown or hidden by visibility rather than set as
 * the list's empty view.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityJinhuoyueBinding;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.ui.wealth.adapter.MonthBillExpandableAdapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.TimeUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JinhuoYueActivity extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener<ExpandableListView> {

    private ActivityJinhuoyueBinding binding;
    private MonthBillExpandableAdapter adapter;
    private int pageNumber = 1;
    private BillApi api = ApiClient.create(BillApi.class);
    /**
     * Raw string from the "jinhuoyue" extra; it has to parse as a double, since initData passes it
     * through Double.parseDouble.
     */
    public String balance;
    private View headerView;
    /**
     * Part of the header; hidden at each pull-down and shown when page 1 comes back with no
     * months.
     */
    private View emptyView;

    void bindBills(BillDetail detail) {
        binding.expandableListView.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        if (pageNumber == 1) {
            // Only shown here; it is hidden again at the next pull-down, not when later data
            // arrives.
            if (detail.data.monthes == null || detail.data.monthes.size() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
            adapter.refreshData(detail);
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                binding.expandableListView.getRefreshableView().expandGroup(i);
            }
            binding.expandableListView.onPullDownRefreshComplete();
        } else {

            // Same-month merge: if the new page's first month equals the last month shown, its
            // records join that group and the month is dropped from the page before appending.
            if (!detail.data.monthes.isEmpty() && detail.data.monthes.get(0).month.equals(adapter.getMonthes()
                    .get(adapter.getMonthes().size() - 1).month)) {
                adapter.getMonthes().get(adapter.getMonthes().size() - 1)
                        .list.addAll(detail.data.monthes.get(0).list);
                detail.data.monthes.remove(0);
            }
            adapter.appendData(detail.data.monthes);
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                binding.expandableListView.getRefreshableView().expandGroup(i);
            }
            binding.expandableListView.onPullUpRefreshComplete();
        }
        // Once the server's total page count is reached, pull-up loading stays off until the next
        // pull-down turns it back on.
        if (detail.data.totalPage <= pageNumber) {
            if (pageNumber == 1)
                binding.expandableListView.setHasMoreData(false, true);
            else
                binding.expandableListView.setHasMoreData(false);
            binding.expandableListView.setPullLoadEnabled(false);
        }
    }

    private void requestBills() {
        api.getBillAmountDetails(null, null, null, pageNumber, 20, 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindBills, this::onLoadError);
    }

    final void onLoadError(Throwable e) {
        e.printStackTrace();
        // A failed later page is rolled back, so the next pull-up requests it again.
        if (pageNumber == 1)
            binding.expandableListView.onPullDownRefreshComplete();
        else {
            pageNumber--;
            binding.expandableListView.onPullUpRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        emptyView.setVisibility(View.GONE);
        binding.expandableListView.setHasMoreData(true);
        binding.expandableListView.setPullLoadEnabled(true);
        pageNumber = 1;
        requestBills();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        pageNumber++;
        requestBills();
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(this,"进货余额");
    }

    @Override
    public void initData() {
        binding.expandableListView.setPullLoadEnabled(true);
        binding.expandableListView.setScrollLoadEnabled(true);
        binding.expandableListView.setOnRefreshListener(this);

        adapter = new MonthBillExpandableAdapter();
        binding.expandableListView.getRefreshableView().setAdapter(adapter);
        // Group clicks are consumed, so groups stay expanded the way bindBills leaves them.
        binding.expandableListView.getRefreshableView()
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v,
                                                int groupPosition, long id) {
                        return true;
                    }
                });


        headerView = View.inflate(this, R.layout.frag_balance_replenish_header,
                null);
        TextView tv_pay_money = (TextView) headerView.findViewById(R.id.yue);
        emptyView = headerView.findViewById(R.id.ll_in_nodata);
        tv_pay_money.setText(CommonUtils.formatPrice(Double
                .parseDouble(balance)));
        binding.expandableListView.getRefreshableView()
                .addHeaderView(headerView, null, true);
        binding.expandableListView.getRefreshableView().setHeaderDividersEnabled(
                false);
        // Starts the first load as a pull-down refresh, which also hides the empty notice and
        // resets pageNumber to 1.
        binding.expandableListView.doPullRefreshing(true, 200);
    }

    @Override
    public void setContentView() {
        // Read before the layout is inflated; getExtras requires the launching intent to carry
        // extras.
        balance = getIntent().getExtras().getString("jinhuoyue");
        binding = (ActivityJinhuoyueBinding) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.activity_jinhuoyue, null, false);
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 51);
    }
}
