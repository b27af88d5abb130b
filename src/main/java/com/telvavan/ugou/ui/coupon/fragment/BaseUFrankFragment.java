/*
 * Shared body of the pager tabs. Subclasses supply getFrankType. The layout binding and
 * MemberCouponPageViewModel are created once per fragment and reused, and each onCreateView
 * reloads data for that type through loadCoupons. onDestroy detaches the view model if one was
 * made.
 */
package com.telvavan.ugou.ui.coupon.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentUFrankBinding;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.viewModel.MemberCouponPageViewModel;

public abstract class BaseUFrankFragment extends BaseFragment {

    private MemberCouponPageViewModel viewModel;
    private FragmentUFrankBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated only the first time; later view creations reuse the stored root.
        if(binding==null){
            binding = DataBindingUtil.inflate(inflater,R.layout.fragment_u_frank,container,false);
        }
        init();
        return binding.getRoot();
    }

    public abstract int getFrankType();

    private void init() {
        // Created and bound once; the load below still runs on every onCreateView.
        if(viewModel==null){
            viewModel = new MemberCouponPageViewModel(getBaseViewBinding());
            binding.setViewModel(viewModel);
        }
        // Written at error level on every view creation, exposing whether the view model instance
        // is reused.
        LogUtils.error("mViewModel.toString():" + viewModel.toString());
        viewModel.loadCoupons(getFrankType());
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a destroy that happens before any view was created.
        if(viewModel!=null){
            viewModel.detachView();
        }
    }
}
