/*
 * Inflates the partner messages layout with data binding and backs it with a
 * ConversationListViewModel built from the base view binding. onCreateView inflates first and then
 * calls initView, so the binding exists when the view model is attached. onDestroy detaches
 * whichever view model is current.
 */
package com.telvavan.ugou.ui.message.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.FragmentPartnerMessagesBinding;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.viewModel.ConversationListViewModel;

public class PartnerMessagesFragment extends BaseFragment {

    private FragmentPartnerMessagesBinding binding;

    public ConversationListViewModel viewModel;

    /**
     * onCreateView can run again for the same fragment instance when its view is recreated, so an
     * earlier view model is shut down and detached before a new one replaces it.
     */
    private void initView() {
        if (viewModel != null) {
            viewModel.onActivityDestroy();
            viewModel.detachView();
        }
        viewModel = new ConversationListViewModel(getBaseViewBinding());
        binding.setViewModel(viewModel);
    }


    @Override
    public void onVisible() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_partner_messages, container, false);
        initView();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.detachView();
        }
    }
}
