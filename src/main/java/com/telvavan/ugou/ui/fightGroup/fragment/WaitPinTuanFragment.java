/*
 * Shows an order list, filtered through OrderListViewModel, that reloads when the inherited
 * controller reports an order change. onRefresh only sets a flag. The reload happens later in
 * setUserVisibleHint, which onStart also calls, so each start or show after a change triggers one
 * reload.
 */
package com.telvavan.ugou.ui.fightGroup.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.callback.OnRefreshListener;
import com.telvavan.ugou.databinding.FragmentOrderLayoutBinding;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.viewModel.OrderListViewModel;

public class WaitPinTuanFragment extends BaseFragment implements OnRefreshListener {

    private OrderListViewModel viewModel;
    private FragmentOrderLayoutBinding binding;
    /**
     * Set by onRefresh and cleared on each visible hint, so one change causes at most one reload.
     */
    private boolean flag = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_order_layout, null, false);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        // Registered here and removed in onDestroy, so the controller stops calling back once the
        // fragment is gone.
        controller.addOrdersChangedListener(this);
        // The empty view is added to the list's parent, because AbsListView only displays an empty
        // view that sits in the view hierarchy.
        View emptyView = View.inflate(getActivity(), R.layout.empty_order_wait_pintuan_layout, null);
        ((ViewGroup) binding.orderListView.getRefreshableView().getParent()).addView(emptyView);
        binding.orderListView.getRefreshableView().setEmptyView(emptyView);
        viewModel = new OrderListViewModel(getBaseViewBinding(), binding);
        // The filter values are passed through to the view model unchanged.
        viewModel.setFilter("", "15");
        viewModel.setActivity(getActivity());
        binding.setViewModel(viewModel);
        // Starts the first load at creation; later reloads go through setUserVisibleHint.
        binding.orderListView.doPullRefreshing(true, 200L);
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onRefresh() {
        flag = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.removeOrdersChangedListener(this);
        // viewModel stays null if onCreateView never ran, so the detach is guarded.
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forcing the hint to true on every start makes a pending change reload the list even when
        // no pager calls setUserVisibleHint.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reload from the top only after a refresh was requested
            if (flag) {
                // Jumps back to the first group before reloading, so the refreshed list is shown
                // from its top.
                binding.orderListView.getRefreshableView().setSelectedGroup(0);
                binding.orderListView.doPullRefreshing(true, 500);
            }
            flag = false;
        }
    }
}
