/*
 * Shows the order list filtered with "3" as the second filter value. initView adds an empty view,
 * creates the view model and starts a first pull refresh. onRefresh only sets flag; on the next
 * visible hint, including the one forced from onStart, the list scrolls to the top and reloads,
 * and the flag is cleared.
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

public class WaitGoodsFragment extends BaseFragment implements OnRefreshListener {
    private OrderListViewModel orderViewModel;
    private FragmentOrderLayoutBinding binding;
    private boolean flag = false;

    private void initView() {
        // Registered after binding is set, so flag is only true while binding is non-null.
        controller.addOrdersChangedListener(this);
        View view = View.inflate(getActivity(), R.layout.empty_order_wait_goods_layout, null);
        ((ViewGroup) binding.orderListView.getRefreshableView().getParent()).addView(view);
        binding.orderListView.getRefreshableView().setEmptyView(view);
        orderViewModel = new OrderListViewModel(getBaseViewBinding(), binding);
        // The first filter value stays empty; only the second selects this tab's orders.
        orderViewModel.setFilter("", "3"); //待收货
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
        // Detaches the view model only if initView created it.
        super.onDestroy();
        if (orderViewModel != null) {
            orderViewModel.detachView();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Forcing the hint lets a pending flag cause a reload every time the fragment starts.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (flag) {
                //切换至当前页面；滑动回顶部并开始刷新
                binding.orderListView.getRefreshableView().setSelectedGroup(0);
                binding.orderListView.doPullRefreshing(true, 500L);
            }
            // Reset on each visible hint, so several onRefresh calls give just one reload.
            flag = false;
        }

    }
}
