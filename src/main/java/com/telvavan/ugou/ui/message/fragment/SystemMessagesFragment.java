/*
 * Inflates the system messages layout and binds a new SystemMessageViewModel to it each time the
 * view is created; the view model receives both the base view binding and this fragment.
 */
package com.telvavan.ugou.ui.message.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.SystemMessagesBinding;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.message.presenter.SystemMessageViewModel;

public class SystemMessagesFragment extends BaseFragment{

    private SystemMessagesBinding binding;

    /**
     * The view model is held only by the binding; no field here keeps a reference to it.
     */
    private void initView(){
        SystemMessageViewModel viewModel = new SystemMessageViewModel(getBaseViewBinding(), this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onVisible() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_system_messages,container,false);
        initView();
        return binding.getRoot();
    }
}
