/*
 * Shows income figures from the host BalanceActiviy in a header above a bill list paged by a
 * BillType1ViewModel. showTotal selects which figure leads: tapping the header flips it, tells the
 * view model to switch between its first and second API, and redraws the labels through
 * updateLabels.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.TotalIncomeHeaderBinding;
import com.telvavan.ugou.ui.base.BaseExpListFragment;
import com.telvavan.ugou.ui.wealth.activity.BalanceActiviy;
import com.telvavan.ugou.viewModel.wealth.BaseBillViewModel;
import com.telvavan.ugou.viewModel.wealth.BillType1ViewModel;
import com.telvavan.ugou.viewModel.wealth.PagedViewModel;

/**
 * 总收入
 */
public class TotalIncomeFragment extends BaseExpListFragment  {
	private TotalIncomeHeaderBinding headerBinding;
	private BalanceActiviy balanceActivity;
	private BaseBillViewModel viewModel;

    public boolean showTotal = true;

    private void setupExtras() {
    }

    private void updateLabels() {
        // The selected figure fills the title and the large amount while the other moves to the
        // secondary line; true leads with totalIncome, false with freezeIncome.
        if (showTotal) {
            headerBinding.jineText.setText(balanceActivity.balance.totalIncome);
            headerBinding.title.setText("总收入");
            headerBinding.zhuanhuaText.setText("待转化:"+balanceActivity.balance.freezeIncome);
        } else {
            headerBinding.title.setText("待转化");
            headerBinding.jineText.setText(balanceActivity.balance.freezeIncome);
			headerBinding.zhuanhuaText.setText("总收入:"+balanceActivity.balance.totalIncome);
        }
    }


	@NonNull
	@Override public PagedViewModel createPresenter() {
		// Cached so that createPresenter and the header click listener in init share one instance.
		if(viewModel == null){
			viewModel = new BillType1ViewModel(getBaseViewBinding());
		}
		return viewModel;
	}


	@Override protected void init() {
		balanceActivity = (BalanceActiviy) getActivity();
		headerBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.frag_total_income_header, null, false);
        updateLabels();
		setHeaderView(headerBinding.getRoot());
        setupExtras();
		binding.scrollView.setRefreshing(true);
        headerBinding.rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // On each tap the view model's API and the flag are switched together, then the
                // labels are redrawn to match.
                if (showTotal) {
                    viewModel.switchToSecondApi();
                    showTotal = false;
                    updateLabels();
                } else {
                    viewModel.switchToFirstApi();
                    showTotal = true;
                    updateLabels();
                }
            }
        });

	}
}
