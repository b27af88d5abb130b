/*
 * Shows the order list filtered for orders awaiting a review. initView adds an empty view, builds
 * the view model and starts a first pull refresh. A call to onRefresh only sets flag; the next
 * visible hint, also forced from onStart, returns the list to its top, reloads and clears the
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

public class WaitCommentsFragment extends BaseFragment implements OnRefreshListener {
    private OrderListViewModel orderViewModel;
    private FragmentOrderLayoutBinding binding;
    private boolean flag = false;

    private void initView() {
        // Registered only after onCreateView has set binding, so flag can be true only while
        // binding is non-null.
        controller.addOrdersChangedListener(this);
        View view = View.inflate(getActivity(), R.layout.empty_order_wait_comments_layout, null);
        ((ViewGroup) binding.orderListView.getRefreshableView().getParent()).addView(view);
        binding.orderListView.getRefreshableView().setEmptyView(view);
        orderViewModel = new OrderListViewModel(getBaseViewBinding(), binding);
        // This is the only tab that sets the first filter argument and leaves the second empty.
        orderViewModel.setFilter("1", "");  //待评价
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
        controller.removeOrdersChangedListener(this);
        if (orderViewModel != null) {
            orderViewModel.detachView();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forcing the hint lets a pending flag trigger a reload each time the fragment starts.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (flag) {
                // Selecting group 0 of the expandable list scrolls back to the top before the
                // refresh starts.
                binding.orderListView.getRefreshableView().setSelectedGroup(0);
                binding.orderListView.doPullRefreshing(true, 500L);
            }
            // Reset on every visible hint, so repeated onRefresh calls collapse into a single
            // reload.
            flag = false;
        }
    }
}
