/*
 * Shows the full order list in one tab, with both filter values empty. initView wires an empty
 * view and the view model, then starts a first pull refresh. onRefresh only sets flag; the next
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

public class AllOrderFragment extends BaseFragment implements OnRefreshListener {
    private OrderListViewModel orderViewModel;
    private FragmentOrderLayoutBinding binding;
    private boolean flag = false;


    private void initView() {
        // Registered after binding is set, so flag is only ever true while binding is non-null.
        controller.addOrdersChangedListener(this);
        View view = View.inflate(getActivity(), R.layout.empty_order_all_layout, null);
        ((ViewGroup) binding.orderListView.getRefreshableView().getParent()).addView(view);
        binding.orderListView.getRefreshableView().setEmptyView(view);
        orderViewModel = new OrderListViewModel(getBaseViewBinding(), binding);
        // Both values are empty here, while every other tab sets one of them.
        orderViewModel.setFilter("", "");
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
        // Forcing the hint here means a pending flag is acted on whenever the fragment starts,
        // even if no separate hint arrives.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (flag) {
                //返回至顶部并开始刷新
                binding.orderListView.getRefreshableView().setSelectedGroup(0);
                binding.orderListView.doPullRefreshing(true, 500L);
            }
            // Cleared on every visible hint, so one onRefresh call gives at most one reload.
            flag = false;
        }
    }
}
