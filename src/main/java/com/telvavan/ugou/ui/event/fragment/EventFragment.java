/*
 * Hosts the event page: onCreateView inflates the layout and builds an EventPageViewModel from
 * both the base and page bindings, and every data load goes through that view model's loadData.
 * Loading starts once when the page first becomes visible, again from the retry button, and on
 * reload requests; onDestroy detaches the view model.
 */
package com.telvavan.ugou.ui.event.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentEventBinding;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.view.StatusBarUtils;
import com.telvavan.ugou.utils.NetworkUtils;
import com.telvavan.ugou.viewModel.event.EventPageViewModel;

public class EventFragment extends BaseFragment {

    private FragmentEventBinding binding;
    private EventPageViewModel presenter;
    /**
     * Cleared after the first visible load so later visibility changes do not refetch; it stays
     * true while binding is still null, so a hint that arrives before the view exists leaves the
     * load to the next visible hint.
     */
    private boolean firstLoad = true;

    public EventFragment() {
    }

    @Override
    public void onVisible() {
        getBaseViewBinding().baseTitle.hideLeftIcon();
    }

    @Override
    public void onReload() {
        if (binding != null) {
            // Reload only refreshes a page whose content is showing and only when a network is
            // available; otherwise nothing happens.
            if (binding.contentLayout.getVisibility() == View.VISIBLE &&
                    NetworkUtils.isNetworkAvailable(UgouApplication.getContext())) {
                presenter.loadData();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_event, container, false);
        presenter = new EventPageViewModel(getBaseViewBinding(), binding);
        binding.setViewModel(presenter);
        binding.noNetworkView.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadData();
            }
        });
        binding.vStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext());
        getBaseViewBinding().baseTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The check runs 100 ms later and reads binding and firstLoad at that moment, so a view
        // created within that delay still gets its first load.
        UgouApplication.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisibleToUser && binding != null && firstLoad) {
                    presenter.loadData();
                    firstLoad = false;
                }
            }
        }, 100);
    }
}
