/*
 * Shows a voucher amount and a goods balance above a list whose paging comes from
 * BillType4ViewModel through BaseExpListFragment. Both header values come from the host
 * MammonActivty's bean and are filled again on each MammonEvent. A pull-down first posts a
 * MemberAccountEvent and then runs the base refresh.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.VoucherHeaderBinding;
import com.telvavan.ugou.ui.base.BaseExpListFragment;
import com.telvavan.ugou.ui.wealth.activity.JinhuoYueActivity;
import com.telvavan.ugou.ui.wealth.activity.MammonActivty;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.event.MammonEvent;
import com.telvavan.ugou.utils.event.MemberAccountEvent;
import com.telvavan.ugou.viewModel.wealth.BillType4ViewModel;
import com.telvavan.ugou.viewModel.wealth.PagedViewModel;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class VoucherFragment extends BaseExpListFragment {
    private VoucherHeaderBinding headerBinding;

    /**
     * Passes the host bean's goods balance under "jinhuoyue"; refreshBalance only attaches this
     * handler when the bean is non-null.
     */
    final void onGoodsBalanceClick(View v) {
        Bundle bundle = new Bundle();
        MammonActivty activty = (MammonActivty) getActivity();
        bundle.putString("jinhuoyue", activty.bean.agentPaymentForGoods);
        ActivityUtils.startActivity(JinhuoYueActivity.class, bundle);
    }

    @Override
    public PagedViewModel createPresenter() {
        return new BillType4ViewModel(getBaseViewBinding());
    }

    @Override
    public void onPullDownRefresh() {
        // The event is posted before the base class starts its own reload.
        EventBus.getDefault().post(new MemberAccountEvent());
        super.onPullDownRefresh();
    }

    @Override
    protected void init() {
        // The header is set and filled before setRefreshing(true) starts the first load.
        headerBinding = DataBindingUtil.inflate(mLayoutInflater, R.layout.frag_voucher_header, null, false);
        setHeaderView(headerBinding.getRoot());
        refreshBalance();
        binding.scrollView.setRefreshing(true);
    }

    public void refreshBalance() {
        MammonActivty activity = (MammonActivty) getActivity();
        // With no bean yet, the header keeps its layout text and gets no click handler.
        if (activity.bean != null) {
            headerBinding.activatedText.setText("进货余额：" + activity.bean.agentPaymentForGoods);
            headerBinding.amountText.setText(activity.bean.voucher);
            headerBinding.activatedText.setOnClickListener(this::onGoodsBalanceClick);
        }
    }

    @Subscribe
    public void onMammonEvent(MammonEvent event) {
        refreshBalance();
    }
}
