/*
 * Shows the order list filtered with "1" as the second filter value. initView adds an empty view,
 * builds the view model and starts a first pull refresh. onRefresh only sets flag; the next
 * visible hint, including the one forced from onStart, scrolls to the top, reloads and clears the
 * flag.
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

public class WaitPaymentFragment extends BaseFragment implements OnRefreshListener {
    private OrderListViewModel orderViewModel;
    private FragmentOrderLayoutBinding binding;
    private boolean flag = false;

    private void initView() {
        // Registered once binding exists, so flag is only ever true while binding is non-null.
        controller.addOrdersChangedListener(this);
        View view = View.inflate(getActivity(), R.layout.empty_order_wait_payment_layout, null);
        ((ViewGroup) binding.orderListView.getRefreshableView().getParent()).addView(view);
        binding.orderListView.getRefreshableView().setEmptyView(view);
        orderViewModel = new OrderListViewModel(getBaseViewBinding(), binding);
        orderViewModel.setFilter("", "1");  //待付款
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
        // Removes the registration made in initView before the view model is detached.
        controller.removeOrdersChangedListener(this);
        if (orderViewModel != null) {
            orderViewModel.detachView();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Forcing the hint here turns a pending flag into a reload each time the fragment starts.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (flag) {
                // Selecting group 0 of the expandable list scrolls back to the top before the
                // refresh.
                binding.orderListView.getRefreshableView().setSelectedGroup(0);
                binding.orderListView.doPullRefreshing(true, 500L);
            }
            // Cleared on every visible hint, so a pending reload runs at most once.
            flag = false;
        }
    }
}
