/*
 * Shows a paged, month-grouped bill list in a pull-to-refresh expandable list, under a header with
 * the voucher and goods balances and a recharge link. A pull-down resets pageNumber to 1 and a
 * pull-up increments it; both call loadBills, which fetches on the IO thread and hands the result
 * to onBillLoaded or onLoadError on the main thread. The first page replaces the adapter data, may
 * show a level warning dialog, and asks the host MammonNewActivty to refresh. Later pages merge a
 * month that continues across the page boundary. A MemberAccountEvent with position 5 either
 * updates the header balances in place or starts a full refresh, and records lastEventType for the
 * next first-page load.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.app.Dialog;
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
import com.telvavan.ugou.databinding.FragmentVoucherBinding;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.retrofit.ApiClient;
import com.telvavan.ugou.retrofit.api.BillApi;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.my.activity.MyBonusActivity;
import com.telvavan.ugou.ui.payment.activity.ApplyUbChargeActivity;
import com.telvavan.ugou.ui.wealth.activity.JinhuoYueActivity;
import com.telvavan.ugou.ui.wealth.activity.MammonNewActivty;
import com.telvavan.ugou.ui.wealth.adapter.MonthBillExpandableAdapter;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.DialogUtils;
import com.telvavan.ugou.utils.TimeUtils;
import com.telvavan.ugou.utils.event.MemberAccountEvent;

import de.greenrobot.event.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoucherNewFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener<ExpandableListView>{

	private FragmentVoucherBinding binding;
	private TextView goodsBalanceText;
	private TextView voucherText;
	private MonthBillExpandableAdapter adapter;
	private BillApi billApi = ApiClient.create(BillApi.class);
    /**
     * Holds only the latest request, since each loadBills call overwrites it; onDestroy cancels
     * that one.
     */
    private Subscription subscribe;
	/**
	 * Page numbers start at 1; onLoadError rolls back a failed pull-up so the same page is asked
	 * for again.
	 */
	private int pageNumber = 1;
	private View emptyView;
	private Dialog warnDialog;
    /**
     * Set to 5 by onMammonEvent and passed to the host after the next first-page load, then reset
     * to 0 so it is used once.
     */
    private int lastEventType = 0;
	private View headerView;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_voucher, null, false);
		initRefresh();
		initData();
		return binding.getRoot();
	}

	private void initRefresh() {
		binding.expandableList.setPullLoadEnabled(true);
		binding.expandableList.setScrollLoadEnabled(true);
		binding.expandableList.setOnRefreshListener(this);
		// Returning true consumes group clicks, so tapping a month header never collapses it;
		// together with the expandGroup loops this keeps every group open.
		binding.expandableList.getRefreshableView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
				return true;
			}
		});
	}

	private void initData() {
		// Starts the first pull-down refresh, which leads to onPullDownToRefresh and the load of
		// page 1.
		binding.expandableList.doPullRefreshing(true, 200L);
		adapter = new MonthBillExpandableAdapter();
		binding.expandableList.getRefreshableView().setAdapter(adapter);

		headerView =  View.inflate(getContext(),R.layout.frag_voucher_header,null);
		binding.expandableList.getRefreshableView().addHeaderView(headerView, null, true);
		binding.expandableList.getRefreshableView().setHeaderDividersEnabled(false);

		voucherText = (TextView) headerView.findViewById(R.id.daijinquanyue_je);
		goodsBalanceText = (TextView) headerView.findViewById(R.id.daijinquan_jinhuoyue);

		// The empty-state view is inside the list header, so it appears above the list rather than
		// replacing it.
		emptyView = headerView.findViewById(R.id.ll_in_nodata);

		// The cast requires the host activity to be MammonNewActivty and throws otherwise.
		final MammonNewActivty activity = (MammonNewActivty) getActivity();
		if(activity.bean!=null){
			// The bean holds the balances as strings, so they are parsed to double before
			// formatting.
			goodsBalanceText.setText("进货余额：" + CommonUtils.formatPrice(Double.parseDouble(activity.bean.agentPaymentForGoods)));
			voucherText.setText(CommonUtils.formatPrice(Double.parseDouble(activity.bean.voucher)));
			goodsBalanceText.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					Bundle bundle = new Bundle();
					// The balance is read from the activity when the button is clicked, not when
					// the listener is created.
					bundle.putString("jinhuoyue", ((MammonNewActivty) getActivity()).bean.agentPaymentForGoods);
					ActivityUtils.startActivity(JinhuoYueActivity.class, bundle);
				}
			});
		}

		headerView.findViewById(R.id.tv_chongzhi).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putInt("isWithdrawal", 5);
				ActivityUtils.startActivity(ApplyUbChargeActivity.class, bundle);
			}
		});
	}

	private void loadBills() {
		// Requests page pageNumber with 20 rows per page and a type argument of 4; the first three
		// filters are left null.
		subscribe = billApi.getBillAmountDetails(null, null, null, pageNumber, 20, 4)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onBillLoaded, this::onLoadError);
	}

	// pull down: reload from the first page
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// Clears the "no more data" state that the last page set, so pull-up works again after a
		// reload.
		binding.expandableList.setHasMoreData(true);
		binding.expandableList.setPullLoadEnabled(true);
		emptyView.setVisibility(View.GONE);
		pageNumber = 1;
		loadBills();
	}

	// pull up: load the next page
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		pageNumber++;
		loadBills();
	}

	@Override
	public void onVisible() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (subscribe != null) {
			subscribe.unsubscribe();
		}
	}

	void onBillLoaded(BillDetail billDetail) {
		binding.expandableList.setLastUpdatedLabel(TimeUtils.getCurrentDateTime());

		if (pageNumber == 1) {
			if (billDetail.data.updateLevel) {
				// An existing dialog is reused and only its text changes, so repeated refreshes
				// never stack dialogs.
				if (warnDialog != null) {
					((TextView) warnDialog.findViewById(R.id.warn_content_tv)).setText(billDetail.data.levelName);
				} else {
					warnDialog = DialogUtils.showContentDialog(getContext(), billDetail.data.levelName, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ActivityUtils.startActivity(MyBonusActivity.class);
						}
					});
				}
				warnDialog.show();
			}
			if (billDetail.data.isAgent) {
				goodsBalanceText.setVisibility(View.VISIBLE);
			} else {
				goodsBalanceText.setVisibility(View.GONE);
			}

            // Only the first page can show the empty view, and only the next pull-down hides it
            // again.
            if(billDetail.data.monthes == null || billDetail.data.monthes.size() <= 0){
                emptyView.setVisibility(View.VISIBLE);
            }
			adapter.refreshData(billDetail);
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				binding.expandableList.getRefreshableView().expandGroup(i);
			}
			binding.expandableList.onPullDownRefreshComplete();
			((MammonNewActivty)getActivity()).refreshByPosition(lastEventType);
            lastEventType = 0;
		} else {
			// If the previous page ended with month M and this page starts with M, the new entries
			// are added to the existing M group. The first month is then removed, so appendData
			// does not add a second M group.
			if (!billDetail.data.monthes.isEmpty() && billDetail.data.monthes.get(0).month.equals(adapter.getMonthes().get(adapter.getMonthes().size() - 1).month)) {
				adapter.getMonthes().get(adapter.getMonthes().size() - 1).list.addAll(billDetail.data.monthes.get(0).list);
				//避免重复展示
				billDetail.data.monthes.remove(0);
			}
			adapter.appendData(billDetail.data.monthes);
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				binding.expandableList.getRefreshableView().expandGroup(i);
			}
			binding.expandableList.onPullUpRefreshComplete();
		}
		// For example, with totalPage 3 the load of page 3 turns off pull-up. A single-page result
		// uses the two-argument form of setHasMoreData.
		if (billDetail.data.totalPage <= pageNumber) {
			if(pageNumber == 1){
				binding.expandableList.setHasMoreData(false, true);
			}else{
				binding.expandableList.setHasMoreData(false);
			}
			binding.expandableList.setPullLoadEnabled(false);
		}
	}

	void onLoadError(Throwable throwable) {
		throwable.printStackTrace();
		if (pageNumber == 1) {
			binding.expandableList.onPullDownRefreshComplete();
		} else {
			pageNumber--;
			binding.expandableList.onPullUpRefreshComplete();
		}
	}

	@Subscribe
	public void onMammonEvent(MemberAccountEvent event) {
		// Only position 5 is handled; position 10 is a no-op.
		if (event.position == 5){
			this.lastEventType = event.position;
			if (null == event.memberAccount) {
				// With no account data, a full reload runs, and onBillLoaded later passes the
				// stored 5 to the host.
				binding.expandableList.doPullRefreshing(true, 200L);
			} else {
				goodsBalanceText.setText("进货余额：" + CommonUtils.formatPrice(event.memberAccount.data.memberAccountData.agentPaymentForGoods));
				voucherText.setText(CommonUtils.formatPrice(event.memberAccount.data.memberAccountData.voucher));
				goodsBalanceText.setOnClickListener(new View.OnClickListener() {
					@Override public void onClick(View v) {
						Bundle bundle = new Bundle();
						// The value is joined with an empty string to turn it into the string
						// extra the balance screen reads.
						bundle.putString("jinhuoyue", "" + event.memberAccount.data.memberAccountData.agentPaymentForGoods);
						ActivityUtils.startActivity(JinhuoYueActivity.class, bundle);
					}
				});
			}
		} else if (event.position == 10){
		}
	}


}
