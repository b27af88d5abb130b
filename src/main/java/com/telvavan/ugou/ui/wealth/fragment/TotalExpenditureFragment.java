/*
 * Shows total expenditure: a header with the host BalanceActiviy's allExpend figure above a bill
 * list paged by a BillType2ViewModel, which init puts into the refreshing state.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.TotalExpenditureHeaderBinding;
import com.telvavan.ugou.ui.base.BaseExpListFragment;
import com.telvavan.ugou.ui.wealth.activity.BalanceActiviy;
import com.telvavan.ugou.viewModel.wealth.BaseBillViewModel;
import com.telvavan.ugou.viewModel.wealth.BillType2ViewModel;
import com.telvavan.ugou.viewModel.wealth.PagedViewModel;

/**
 * 总支出
 */
public class TotalExpenditureFragment extends BaseExpListFragment {
	private TotalExpenditureHeaderBinding headerBinding;
	private BalanceActiviy balanceActivity;
	private BaseBillViewModel viewModel;

	/**
	 *  总支出
	 */
	private void setExpendText() {
		// The host activity's balance must be set before init runs, since this reads it directly.
		headerBinding.amountText.setText(balanceActivity.balance.allExpend);
	}

	@NonNull
	@Override public PagedViewModel createPresenter() {
		// The view model is created once and cached, so repeated createPresenter calls return the
		// same instance.
		if(viewModel == null){
			viewModel = new BillType2ViewModel(getBaseViewBinding());
		}
		return viewModel;
	}

	@Override protected void init() {
		balanceActivity = (BalanceActiviy) getActivity();
		headerBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.frag_total_expenditure_header, null, false);
		setExpendText();
		setHeaderView(headerBinding.getRoot());
		binding.scrollView.setRefreshing(true);
	}
}
