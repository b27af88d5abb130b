/*
 * Shared body of the coupon tabs. Each subclass only supplies getCouponType. The layout binding
 * and MemberCouponViewModel2 are created once per fragment instance and reused. Every onCreateView
 * calls loadCoupons again with the subclass type. onDestroy detaches the view model.
 */
package com.telvavan.ugou.ui.coupon.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.UCouponBinding;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.MemberCouponViewModel2;

public abstract class BaseUCouponFragment extends BaseFragment {

    private MemberCouponViewModel2 viewModel;
    private UCouponBinding binding;

    /**
     * coupon type  0：已过期  1：待使用  2：已使用
     */
    public abstract int getCouponType();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept across view recreations, so later onCreateView calls return the same
        // root view instead of inflating again.
        if(binding==null){
            binding = DataBindingUtil.inflate(inflater,R.layout.fragment_u_coupon,container,false);
        }
        init();
        return binding.getRoot();
    }

    private void init() {
        // Guarded so the view model is built and bound once, while coupons are still reloaded on
        // every view creation.
        if(viewModel==null){
            viewModel = new MemberCouponViewModel2(getBaseViewBinding());
            binding.setViewModel(viewModel);
        }
        // Logged at error level on each view creation, which shows whether the same view model
        // instance is reused.
        LogUtils.error("mViewModel.toString():" + viewModel.toString());
        viewModel.loadCoupons(getCouponType());
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check covers a fragment destroyed before onCreateView ever ran.
        if(viewModel!=null){
            viewModel.detachView();
        }
    }
}
