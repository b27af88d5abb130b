/*
 * List fragment that shows a paged list from PartnerItemViewModel under a header whose balance
 * text is copied from the hosting JinhuoYueActivity. init inflates the header, attaches it and
 * fills it, and only then asks the presenter for the first page.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.BalanceReplenishHeaderBinding;
import com.telvavan.ugou.ui.base.BaseExpListFragment;
import com.telvavan.ugou.ui.wealth.activity.JinhuoYueActivity;
import com.telvavan.ugou.viewModel.wealth.PagedViewModel;
import com.telvavan.ugou.viewModel.wealth.PartnerItemViewModel;

public class BalanceofReplenishFragemnt extends BaseExpListFragment {
    private BalanceReplenishHeaderBinding headerBinding;

    private void refreshHeader() {
        // The cast requires JinhuoYueActivity as the host; any other host throws
        // ClassCastException here.
        JinhuoYueActivity act = (JinhuoYueActivity) getActivity();
        headerBinding.yueText.setText(act.balance);
    }

    @Override
    @NonNull
    public PagedViewModel createPresenter() {
        return new PartnerItemViewModel(getBaseViewBinding());
    }


    @Override
    protected void init() {
        headerBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.frag_balance_replenish_header, null, false);
        setHeaderView(headerBinding.getRoot());
        // Must run after the header binding is inflated, since refreshHeader writes into it.
        refreshHeader();
        presenter.loadFirstPage();
    }
}
