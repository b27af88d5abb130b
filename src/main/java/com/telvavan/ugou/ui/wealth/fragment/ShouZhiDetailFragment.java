/*
 * Shows the user's bill history grouped by month in a pull-to-refresh expandable list, loading
 * twenty entries per page from BillApi.getBillAmountDetails. Pull-down sets pageIndex to 1,
 * pull-up increments it, loadData fetches that page off the main thread, and showBillDetail or
 * onLoadError handle the result on the main thread. showBillDetail replaces the adapter's months
 * on page 1 and appends on later pages, merging a month that was split across the page boundary.
 * Paging stops once pageIndex reaches the server's totalPage.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.expand.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ShouzhiDetailBinding;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.wealth.adapter.MonthBillExpandableAdapter;
import com.telvavan.ugou.utils.TimeUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShouZhiDetailFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ExpandableListView> {
    private ShouzhiDetailBinding binding;
	private MonthBillExpandableAdapter adapter;
	private Subscription subscribe;
	private BillApi apiService = ApiClient.createService(BillApi.class);
	private int pageIndex = 1;

	final void showBillDetail(BillDetail detail) {
		binding.voucherList.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());

		if (pageIndex == 1) {	// refresh the list
			// The empty view is created at most once: after the first empty response it is
			// attached to the list's parent, and the getEmptyView check skips re-adding it on
			// later refreshes.
			if ((detail.data.monthes == null || detail.data.monthes.size()<=0) && binding.voucherList.getRefreshableView().getEmptyView() == null){
				View view = View.inflate(getActivity(), R.layout.view_empty_nodata2, null);
				ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				((ViewGroup) binding.voucherList.getRefreshableView().getParent()).addView(view, layoutParams);
				binding.voucherList.getRefreshableView().setEmptyView(view);
			}

			adapter.refreshData(detail);
			int count = adapter.getGroupCount();
			for (int i=0; i < count; i++) {
				binding.voucherList.getRefreshableView().expandGroup(i);
			}

			binding.voucherList.onPullDownRefreshComplete();
		} else {				// load more
			// do check, if the two page has the same month, put them together!
			if (!detail.data.monthes.isEmpty() && detail.data.monthes.get(0).month.equals(adapter.getMonthes().get(adapter.getMonthes().size() - 1).month)) {
				// When the new page starts with the month that ends the adapter, its entries move
				// into that existing group and the month is dropped from the incoming list; an
				// adapter ending with month A of 20 entries plus a page starting with A of 5 gives
				// one A group of 25, and the remaining months become new groups. The check reads
				// the adapter's last month, so at least one month must already be loaded.
				adapter.getMonthes().get(adapter.getMonthes().size() - 1).list.addAll(detail.data.monthes.get(0).list);
				detail.data.monthes.remove(0);
			}

			adapter.appendData(detail.data.monthes);

			int count = adapter.getGroupCount();
			for (int i=0; i < count; i++) {
				binding.voucherList.getRefreshableView().expandGroup(i);
			}

			binding.voucherList.onPullUpRefreshComplete();
		}

		// totalPage is compared with the page just loaded; with totalPage 3, loading page 3
		// disables pull-up, and a totalPage of 0 ends paging on page 1.
		if (detail.data.totalPage <= pageIndex) {
			if (pageIndex == 1) {
				binding.voucherList.setHasMoreData(false, true);
			} else {
				binding.voucherList.setHasMoreData(false);
			}
			binding.voucherList.setPullLoadEnabled(false);
		}
	}

	@Override
	public void onVisible() {}

	private void loadData() {
		subscribe = apiService.getBillAmountDetails(null, null, null, pageIndex, 20,5)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::showBillDetail, this::onLoadError);
	}

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding= (ShouzhiDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shouzhi_detail,null,false);


		// The refresh listener has to be registered before initData triggers the automatic
		// refresh.
		setupListView();
		initData();
		return  binding.getRoot();
	}

	private void setupListView() {
		binding.voucherList.setPullLoadEnabled(true);
		binding.voucherList.setScrollLoadEnabled(true);
		binding.voucherList.setOnRefreshListener(this);

		binding.voucherList.getRefreshableView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				// do nothing
				return true;
			}
		});
	}

	private void initData() {
		getBaseViewBinding().llContainer.setBackgroundResource(R.color.transparent);

		adapter = new MonthBillExpandableAdapter();
		binding.voucherList.getRefreshableView().setAdapter(adapter);
		binding.voucherList.doPullRefreshing(true, 200L);		// auto load data
	}

	final void onLoadError(Throwable e) {
		e.printStackTrace();

		if (pageIndex == 1) {
			binding.voucherList.onPullDownRefreshComplete();
		} else {
			// Rolling back the failed page makes the next pull-up request the same page again.
			pageIndex--;
			binding.voucherList.onPullUpRefreshComplete();
		}
	}

	@Override public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// refresh
		binding.voucherList.setHasMoreData(true);
		binding.voucherList.setPullLoadEnabled(true);
		pageIndex = 1;
		loadData();
	}

	@Override public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// load more
		pageIndex++;
		loadData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unsubscribing the latest request keeps a late response from reaching showBillDetail
		// after destruction.
		if(subscribe!=null){
			subscribe.unsubscribe();
		}
	}
}
