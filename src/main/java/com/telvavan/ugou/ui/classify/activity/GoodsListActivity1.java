/*
 * Lists goods for one gslid. setContentView inflates the layout and reads "gslid" (default 0) from
 * the intent, and initData then builds a GoodsDetailsViewModel on that binding and loads by the
 * id, so gslid must be read before initData runs. The base title is hidden and made transparent
 * while the screen is open, and onDestroy sets it back to white.
 */
package com.telvavan.ugou.ui.classify.activity;

import android.view.View;
import android.databinding.DataBindingUtil;
import android.graphics.Color;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.GoodsDetailsList1Binding;
import com.telvavan.ugou.ui.base.BaseActivity;
import com.telvavan.ugou.viewModel.GoodsDetailsViewModel;

/**
 *  按 gslid 加载的商品列表界面
 */
public class GoodsListActivity1 extends BaseActivity {
    private GoodsDetailsList1Binding binding;
    private GoodsDetailsViewModel viewModel;
    private int gslid;

    @Override
    protected void initViews() {
        getViewBinding().baseTitle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        viewModel = new GoodsDetailsViewModel(mActivityBaseViewBinding, binding);
        binding.recyclerView.setEmptyView(binding.emptyLayout);
        binding.setViewModel(viewModel);
        viewModel.isLinearLayout.set(true);
        // Loads with the gslid read in setContentView; a missing extra loads id 0.
        viewModel.loadGoodsByGslid(gslid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }

        // Puts back the white background that setContentView made transparent.
        getViewBinding().baseTitle.setBackgroundColor(Color.parseColor("#ffffff"));// 还原
    }

    @Override
    public void setContentView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_goods_details_list1, null, false);
        setContentView(binding.getRoot());

        gslid = getIntent().getIntExtra("gslid", 0);
        if (getViewBinding() != null) {
            getViewBinding().baseTitle.setBackgroundColor(Color.parseColor("#00ffffff"));// 透明色
        }
    }
}
