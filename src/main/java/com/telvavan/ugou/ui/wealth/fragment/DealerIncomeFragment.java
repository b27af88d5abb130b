/*
 * Gives BaseExpListFragment a BillSecondViewModel, created on the first createPresenter call and
 * reused after that, and limits the scroll view's pull gesture to the start of the list.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.support.annotation.NonNull;

import com.telvavan.ugou.ui.base.BaseExpListFragment;
import com.telvavan.ugou.viewModel.wealth.BillSecondViewModel;
import com.telvavan.ugou.viewModel.wealth.PagedViewModel;

public class DealerIncomeFragment extends BaseExpListFragment {

	private PagedViewModel viewModel;

	@Override
	@NonNull
	public PagedViewModel createPresenter() {
		if (viewModel == null)
			viewModel = new BillSecondViewModel(getBaseViewBinding());

		return viewModel;
	}

	@Override
	protected void init() {
		binding.scrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
	}

}
