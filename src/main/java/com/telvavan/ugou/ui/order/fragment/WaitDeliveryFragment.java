/*
 * Shows the order list filtered with "2" as the second filter value. initView adds an empty view,
 * creates the view model and starts a first pull refresh. onRefresh only marks the list stale
 * through flag; the next visible hint, also forced from onStart, scrolls to the top, reloads and
 * clears the mark.
 */
package com.telvavan.ugou.ui.order.fragment;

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

public class WaitDeliveryFragment extends BaseFragment implements OnRefreshListener {
    private OrderListViewModel orderViewModel;
    private FragmentOrderLayoutBinding binding;
    private boolean flag = false;

    private void initView() {
        // Registration happens after binding is set, so flag can only be true once binding is
        // non-null.
        controller.addOrdersChangedListener(this);
        View view = View.inflate(getActivity(), R.layout.empty_order_wait_delivery_layout, null);
        ((ViewGroup) binding.orderListView.getRefreshableView().getParent()).addView(view);
        binding.orderListView.getRefreshableView().setEmptyView(view);
        orderViewModel = new OrderListViewModel(getBaseViewBinding(), binding);
        orderViewModel.setFilter("", "2");  //待发货
        binding.setViewModel(orderViewModel);
        //切换刷新
        binding.orderListView.doPullRefreshing(true, 200L);
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onRefresh() {
        flag = true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_layout, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initView, then detaches the view model if it was
        // created.
        controller.removeOrdersChangedListener(this);
        if (orderViewModel != null) {
            orderViewModel.detachView();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Forcing the hint makes a pending flag reload the list whenever the fragment starts.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (flag) {
                // Selecting group 0 of the expandable list brings the list back to its top before
                // reloading.
                binding.orderListView.getRefreshableView().setSelectedGroup(0);
                binding.orderListView.doPullRefreshing(true, 500L);
            }
            // Cleared on each visible hint, so one or many onRefresh calls give one reload.
            flag = false;
        }
    }
}
