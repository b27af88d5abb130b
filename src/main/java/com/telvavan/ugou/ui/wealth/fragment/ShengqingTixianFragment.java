/*
 * Lists the user's cash withdrawal records in a pull-to-refresh expandable list, twenty per page,
 * fetched through BillApi.getCashRecord. Pulling down resets pageIndex to 1 and pulling up
 * increments it; loadData runs the request on the IO scheduler and delivers the result on the main
 * thread to showRecords or onLoadError. pageIndex is the shared state: showRecords uses it to
 * choose between replacing and appending, and onLoadError rolls back a failed load-more.
 * onCreateView registers the refresh listener before initData starts the first automatic refresh.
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
import com.telvavan.ugou.model.CashRecordData;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.withdraw.adapter.CashRecordAdapter;
import com.telvavan.ugou.utils.TimeUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShengqingTixianFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ExpandableListView> {
    private ShouzhiDetailBinding binding;
	private CashRecordAdapter adapter;
	private Subscription subscribe;
	private BillApi apiService = ApiClient.createService(BillApi.class);
	/**
	 * Page currently requested; 1 means a fresh list, higher values are load-more pages.
	 */
	private int pageIndex = 1;

	final void showRecords(CashRecordData data) {
		binding.voucherList.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());

		if (pageIndex == 1) {	// refresh the list
			if (data.data.page == null || data.data.page.list.size()<=0){
				binding.voucherList.setVisibility(View.GONE);
				binding.noDataLayout.setVisibility(View.VISIBLE);
				// Returning here avoids reading page.list when the server sent no page; a page
				// that is present but empty falls through and sets an empty list.
				if (data.data.page == null) {
					binding.voucherList.onPullDownRefreshComplete();
					return;
				}
			}

			adapter.setList(data.data.page.list);

			// Every group is expanded after each load, and the group click listener set in
			// setupListView keeps them from being collapsed.
			int count = adapter.getGroupCount();
			for (int i=0; i < count; i++) {
				binding.voucherList.getRefreshableView().expandGroup(i);
			}

			binding.voucherList.onPullDownRefreshComplete();
		} else {				// load more
			adapter.appendData(data.data.page.list);

			int count = adapter.getGroupCount();
			for (int i=0; i < count; i++) {
				binding.voucherList.getRefreshableView().expandGroup(i);
			}

			binding.voucherList.onPullUpRefreshComplete();
		}

		// Once the server flags the last page, pull-up loading is switched off until the next
		// pull-down refresh turns it back on.
		if (data.data.page.lastPage) {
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
		subscribe = apiService.getCashRecord(pageIndex,20)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::showRecords, this::onLoadError);
	}

	@Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding= (ShouzhiDetailBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_shouzhi_detail,null,false);
		setupListView();
		initData();
		return  binding.getRoot();
	}

	private void setupListView() {
		binding.voucherList.setPullLoadEnabled(true);
		binding.voucherList.setScrollLoadEnabled(true);
		binding.voucherList.setOnRefreshListener(this);

		// Returning true marks group clicks as handled, so ExpandableListView does not toggle the
		// group.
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
		adapter = new CashRecordAdapter();
		binding.voucherList.getRefreshableView().setAdapter(adapter);
		binding.voucherList.doPullRefreshing(true, 200L);		// auto load data
	}

	final void onLoadError(Throwable e) {
		e.printStackTrace();

		if (pageIndex == 1) {
			binding.voucherList.onPullDownRefreshComplete();
		} else {
			// Undoes the increment from onPullUpToRefresh; if page 3 fails, pageIndex drops back
			// to 2 and the next pull-up requests page 3 again.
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
		// Only the latest request is held; unsubscribing it stops a late response from reaching
		// showRecords after the fragment is destroyed.
		if(subscribe!=null){
			subscribe.unsubscribe();
		}
	}
}
