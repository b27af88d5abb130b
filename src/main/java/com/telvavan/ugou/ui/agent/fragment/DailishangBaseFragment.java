/*
 * Shared agent-list page for the agent levels. Subclasses supply the title, the level and whether
 * agents exist, and onCreateView builds the view from them. When hasData is true, the list layout
 * is shown and an AgentListViewModel loads agents for the level. Otherwise, a placeholder layout
 * shows text built from the title.
 */
package com.telvavan.ugou.ui.agent.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.DailishangbaseLayoutBinding;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.viewModel.wealth.AgentListViewModel;

public abstract class DailishangBaseFragment extends BaseFragment {
    private DailishangbaseLayoutBinding binding;
    private String title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.dailishangbase_layout,container,false);
        initView();

        return binding.getRoot();
    }

    private void initView() {
        title = getTitle();

        binding.descriptionText.setText("您当前还没有"+title);
        binding.secondActionText.setText("什么是"+title);
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing has to be
        // turned back on after it for each text.
        binding.secondActionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        binding.secondActionText.getPaint().setAntiAlias(true);// 抗锯齿
        binding.firstActionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线
        binding.firstActionText.getPaint().setAntiAlias(true);// 抗锯齿
        // The view model is bound before the branch, so the binding has it even when no agents are
        // loaded.
        AgentListViewModel presenter = new AgentListViewModel(getBaseViewBinding(), binding,getLevel());
        binding.setViewModel(presenter);

        // hasData runs inside onCreateView, so subclasses that cast the host activity rely on it
        // being attached at this point.
        if (hasData()){
            binding.haveLayout.setVisibility(View.VISIBLE);
            binding.havenotLayout.setVisibility(View.GONE);
            presenter.loadAgents(getLevel());
        }else {
            binding.haveLayout.setVisibility(View.GONE);
            binding.havenotLayout.setVisibility(View.VISIBLE);
        }
    }

    protected abstract String getTitle();
    public abstract boolean hasData();

    @Override
    public void onVisible() {

    }

    protected abstract int getLevel();
}
