/*
 * Shows the agent earnings page. onCreateView inflates dailishangshouyi_layout, binds a new
 * WealthProfitViewModel and starts its loadData. The view model is detached when the fragment is
 * destroyed.
 */
package com.telvavan.ugou.ui.agent.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.DailishangshouyiLayoutBinding;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.viewModel.wealth.WealthProfitViewModel;

public class DailishouyiFragment extends BaseFragment {

    private DailishangshouyiLayoutBinding binding;
    private WealthProfitViewModel presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.dailishangshouyi_layout,container,false);
        initView();
        return binding.getRoot();
    }

    private void initView() {

        // If the view is created again on the same fragment instance, the previous view model is
        // cleaned up and detached before a new one replaces it.
        if (presenter != null) {
            presenter.onActivityDestroy();
            presenter.detachView();
        }
        presenter = new WealthProfitViewModel(getBaseViewBinding(), binding);
        binding.setViewModel(presenter);

        presenter.loadData();

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only detachView runs here. onActivityDestroy for the shared base loading view model
        // already ran in super.onDestroy.
        if (presenter != null) presenter.detachView();
    }
}
