/*
 * Shows the details of a received red packet as a pull-to-refresh list. setContentView creates the
 * binding and a RedpacketDetailViewModel tied to it, and routes pull-down to refreshPage and
 * pull-up to loadNextPage. initData then calls loadPage with the id from the "bsendid" extra and
 * 1. The view model is detached in onDestroy.
 */
package com.telvavan.ugou.ui.wealth.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.UgouRedPacketReceivedDetailBinding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.viewModel.RedpacketDetailViewModel;

public class UgouRedpacketReceivedActivity extends BaseActivity {


    private RedpacketDetailViewModel viewModel;
    private UgouRedPacketReceivedDetailBinding binding;

    private void bindClickListeners() {
        binding.resendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showLongToast("重新发红包");
            }
        });
    }
    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setRedTitle(this, "示例商城红包");
        getViewBinding().baseTitle.getBaseTitleViewBinding().rlRight.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // A missing extra reads as 0 and is still passed to loadPage.
        int bsendId = bundle.getInt("bsendid");
            LogUtils.debug("收到的红包详情页面传递过来的id是" + bsendId);
            viewModel.loadPage(bsendId, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where setContentView never created the view model.
        if(viewModel!=null){
            viewModel.detachView();
        }
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_ugouredpacket_receiveddetail, null, false);
        // Must exist before initData, which calls loadPage on it.
        viewModel = new RedpacketDetailViewModel(getViewBinding(),binding);
        // Set on the binding so layout expressions that read viewModel resolve to this instance.
        binding.setViewModel(viewModel);
        setContentView(binding.getRoot());


        /*设置下拉刷新*/
        binding.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                viewModel.refreshPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载下一页
                viewModel.loadNextPage();
            }
        });

        bindClickListeners();


    }




}
