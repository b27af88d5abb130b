/*
 * Shows pending earnings as month groups in an expandable list, loaded 20 entries per page, under
 * a header with the total and a no-data block. Page requests carry the shared year, month and
 * status fields with pageNumber. setFilter changes year and month and restarts from page 1, and
 * pull-up fetches the next page. Pull-down loads nothing here: it re-enables load-more, hides the
 * no-data block and asks the host activity to refresh its fragments. When a later page begins with
 * the month that ended the previous one, its entries join that group.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentPendingTransformationBinding;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.wealth.activity.BalanceNewActiviy;
import com.telvavan.ugou.ui.wealth.adapter.MonthBillExpandableAdapter;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.viewModel.base.LoadingViewModel;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 待转化收益
 *
 */
public class PendingTransformationFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ExpandableListView> {
    private FragmentPendingTransformationBinding binding;
    private BillApi billApi = ApiClient.create(BillApi.class);
    /**
     * Null means no month filter. Only setFilter changes it, and year likewise.
     */
    private Integer month = null;
    private int pageNumber = 1;
    private View headerView;
    private View emptyView;
    private TextView totalAmountText;
    private Subscription subscribe;
    private LoadingViewModel viewModel;
    private MonthBillExpandableAdapter billAdapter;
    /**
     * Passed as null with every request; nothing in this class assigns it.
     */
    private Integer status = null;
    private Integer year = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending_transformation, null, false);
        bindListeners();
        initData();
        return binding.getRoot();
    }


    private void bindListeners() {
        binding.pendingListView.setPullLoadEnabled(true);
        binding.pendingListView.setScrollLoadEnabled(true);
        binding.pendingListView.setOnRefreshListener(this);
        // Returning true consumes group clicks, so a tap never collapses a group. bindBillDetail
        // expands every group after each page.
        binding.pendingListView.getRefreshableView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    private void initData() {
        getBaseViewBinding().rlBase.setBackgroundResource(R.color.transparent);
        viewModel = new LoadingViewModel(getBaseViewBinding()) {
            @Override
            public void onActivityDestroy() {

            }
        };
        billAdapter = new MonthBillExpandableAdapter();
        binding.pendingListView.getRefreshableView().setAdapter(billAdapter);
        pageNumber = 1;
        // Runs before the header below is inflated. Its result is posted to the main thread, so
        // bindBillDetail runs after initData, once totalAmountText and emptyView exist.
        loadBills();
        headerView = View.inflate(getContext(), R.layout.head_pending_transformation, null);//实例化头布局
        totalAmountText = (TextView) headerView.findViewById(R.id.tv_total_amount);
        emptyView = headerView.findViewById(R.id.ll_in_nodata);
        binding.pendingListView.getRefreshableView().addHeaderView(headerView, null, true);
        binding.pendingListView.getRefreshableView().setHeaderDividersEnabled(false);
    }

    private void loadBills() {
        if (pageNumber == 1) {
            // Only page 1 shows the full loading view; later pages rely on the list's pull-up
            // indicator.
            viewModel.showLoading();
        }
        // Requests page pageNumber of 20 entries with the current month, status and year; the null
        // and 1 arguments are passed as they stand. Only the latest call's subscription is kept
        // for onDestroy.
        subscribe = billApi.billTotalDetails(null, month, pageNumber, 20, CommonUtils.getToken(), status, 1, year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::bindBillDetail, this::onLoadError);
    }

    final void bindBillDetail(BillDetail billDetail) {
        binding.pendingListView.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());
        if (pageNumber == 1) {
            viewModel.hideLoading();
            // An empty result shows the no-data block inside the header. Pull-down hides it again.
            if (billDetail.data.monthes == null || billDetail.data.monthes.size() <= 0) {
                emptyView.setVisibility(View.VISIBLE);
            }
            // The list's own empty view is added to the list's parent and registered once; later
            // empty results reuse it.
            if ((billDetail.data.monthes == null || billDetail.data.monthes.size() <= 0)
                    && binding.pendingListView.getRefreshableView().getEmptyView() == null) {
                View empty = View.inflate(getActivity(), R.layout.view_empty_nodata2, null);
                ((TextView) empty.findViewById(R.id.tv_empty)).setText("目前还没有待转化收入哦");
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) (binding.pendingListView.getRefreshableView().getParent())).addView(empty, lp);
                binding.pendingListView.getRefreshableView().setEmptyView(empty);
            }

            billAdapter.refreshData(billDetail);
            // Every group is expanded, since group clicks are consumed and cannot open them.
            for (int i = 0; i < billAdapter.getGroupCount(); i++) {
                binding.pendingListView.getRefreshableView().expandGroup(i);
            }
            binding.pendingListView.getRefreshableView().smoothScrollToPosition(0);
            binding.pendingListView.onPullDownRefreshComplete();
        } else {
            // Merges across the page boundary. Example: page 1 ends with a month 5 group and page
            // 2 starts with month 5, so page 2's month 5 entries join the existing group, and only
            // the remaining months are appended as new groups.
            if (!billDetail.data.monthes.isEmpty() && billDetail.data.monthes.get(0).month.equals(billAdapter.getMonthes().get(billAdapter.getMonthes().size() - 1).month)) {
                billAdapter.getMonthes().get(billAdapter.getMonthes().size() - 1).list.addAll(billDetail.data.monthes.get(0).list);
                billDetail.data.monthes.remove(0);
            }
            billAdapter.appendData(billDetail.data.monthes);
            for (int i = 0; i < billAdapter.getGroupCount(); i++) {
                binding.pendingListView.getRefreshableView().expandGroup(i);
            }
            binding.pendingListView.onPullUpRefreshComplete();
        }

        // The header total is rewritten from every page's response, not only page 1.
        totalAmountText.setText("待转化：" + CommonUtils.formatPrice(billDetail.data.totalAmount));

        // Paging ends once pageNumber reaches totalPage. A single-page result takes the
        // two-argument call, and pull-load then stays off until load-more is re-enabled.
        if (billDetail.data.totalPage <= pageNumber) {
            if (pageNumber == 1) {
                binding.pendingListView.setHasMoreData(false, true);
            } else {
                binding.pendingListView.setHasMoreData(false);
            }
            binding.pendingListView.setPullLoadEnabled(false);
        }
    }

    /**
     * A new year or month restarts the list from page 1.
     */
    public void setFilter(Integer year, Integer month) {
        // Needs onCreateView to have run, since it uses binding and the loading view.
        this.year = year;
        this.month = month;
        pageNumber = 1;
        binding.pendingListView.setHasMoreData(true);
        binding.pendingListView.setPullLoadEnabled(true);
        loadBills();
    }

    final void onLoadError(Throwable throwable) {
        throwable.printStackTrace();
        // A failed first page hides the loading view. A failed later page lowers pageNumber so
        // that the next pull-up requests the same page again.
        if (pageNumber == 1) {
            viewModel.hideLoading();
            binding.pendingListView.onPullDownRefreshComplete();
        } else {
            pageNumber--;
            binding.pendingListView.onPullUpRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        // Does not reset pageNumber or load anything itself. The host must be BalanceNewActiviy,
        // or the cast below throws ClassCastException.
        binding.pendingListView.setHasMoreData(true);
        binding.pendingListView.setPullLoadEnabled(true);
        emptyView.setVisibility(View.GONE);
        ((BalanceNewActiviy) getActivity()).refreshFragments();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        // Raised before the request. onLoadError lowers it if the request fails.
        pageNumber++;
        loadBills();
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the most recent bill request.
        if (subscribe != null) {
            subscribe.unsubscribe();
        }
    }
}
