/*
 * Shows the details of a return or exchange through SaleAfterDetailViewModel. setContentView
 * creates the view model and wires pull-down refresh, and initData chooses which id the detail
 * request uses. A ShipNameEvent with message type 2 reloads the detail. The view model is read in
 * initData and in the event handler, so it must be created before either of them runs.
 */
package com.telvavan.ugou.ui.order.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.ObservableScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityReturnDetailsBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.event.ShipNameEvent;
import com.telvavan.ugou.viewModel.SaleAfterDetailViewModel;

import de.greenrobot.event.Subscribe;

/**
 *  退换详情
 */
public class ReturnDetailsActivity extends BaseActivity {
    private int afterSaleId;    // 这次售后服务表 id
    private int orderDetailGoodsId;
    private SaleAfterDetailViewModel viewModel;


    /**
     * Receives ShipNameEvent posts from the greenrobot EventBus; events with a message type other
     * than 2 are ignored.
     */
    @Subscribe
    public void OnReceiveShipCode(ShipNameEvent event) {
        if (event.getMsgType() == 2) {
            // 刷新详情界面
            viewModel.reloadDetail();
        }
    }

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setTitleWithBackArrow(
                ReturnDetailsActivity.this, "退换详情");

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        orderDetailGoodsId = bundle.getInt("odgid");
        afterSaleId = bundle.getInt("osaid");
        // The isGroupOrder extra, false when absent, is stored in the view model's refreshing
        // field before the first load is started.
        viewModel.refreshing = bundle.getBoolean("isGroupOrder", false);

        LogUtils.debug("mOdgid  " + orderDetailGoodsId + ";  mOsaid" + afterSaleId);

        // A missing odgid reads as 0, so the request falls back to osaid with false; otherwise
        // odgid is sent with true. For example, odgid 0 and osaid 57 call loadRefundDetail(57,
        // false).
        if (orderDetailGoodsId == 0) {
            // 仅有 osaid ,根据 osaid 调接口
            viewModel.loadRefundDetail(afterSaleId, false);
        } else {
            // 根据 odgid 调接口
            viewModel.loadRefundDetail(orderDetailGoodsId, true);
        }

    }

    @Override
    public void setContentView() {
        ActivityReturnDetailsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_return_details, null, false);
        setContentView(binding.getRoot());

        viewModel = new SaleAfterDetailViewModel(getViewBinding(), binding, this);
        binding.setViewModel(viewModel);

        // Only pulling down reloads the detail; the pull-up callback is left empty, so pulling up
        // does nothing.
        binding.infoScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ObservableScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
                viewModel.reloadDetail();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ObservableScrollView> refreshView) {
            }
        });
    }

}
