/*
 * Lists return and exchange orders by reusing the order-list layout with an OrderListViewModel.
 * initData attaches an empty-state view and then starts the request with the arguments 1, 10, "2"
 * and an empty string. onDestroy detaches the view model.
 */
package com.telvavan.ugou.ui.order.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentOrderLayoutBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.OrderListViewModel;

/**
 * 加载退换货列表
 */
public class ReturnGoodsActivity extends BaseActivity {
    private OrderListViewModel viewModel;
    private FragmentOrderLayoutBinding binding;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(
                ReturnGoodsActivity.this, "退换货");
    }

    @Override
    public void initData() {
        View view = View.inflate(this, R.layout.empty_return_goods_layout, null);
        // Set before the request starts, so the list shows this layout whenever it has no rows.
        binding.orderListView.getRefreshableView().setEmptyView(view);

        viewModel = new OrderListViewModel(getViewBinding(), binding);
        // binding must already be inflated by setContentView, since both the empty view and the
        // view model read it here.
        viewModel.requestOrderList(1, 10, "2", "");
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData has created the view model.
        if (viewModel != null) {
            viewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_order_layout, null, false);
        setContentView(binding.getRoot());
    }
}
