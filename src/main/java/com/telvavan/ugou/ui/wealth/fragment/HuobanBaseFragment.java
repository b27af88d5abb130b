/*
 * Base for partner-list tabs. It holds the sort, level, filter and paging state in public fields
 * and hands itself to PartnerListViewModel along with the binding. onCreateView inflates the
 * layout, and initView then builds the view model and starts the first search. onEvent handles
 * MyPartnerBusEvent by message type: it toggles selection mode, passes keywords on, changes the
 * sort or level and searches again from page 1, changes the filter and forces a refresh with the
 * default sort, or selects all. Events that would leave the sort, level or filter as it was return
 * early without a new request.
 */
package com.telvavan.ugou.ui.wealth.fragment;

import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.HuobanbaseLayoutBinding;
import com.telvavan.ugou.model.MyPartnerBusEvent;
import com.telvavan.ugou.ui.base.BaseFragment;
import com.telvavan.ugou.ui.wealth.activity.MyPartnerActivity;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.viewModel.wealth.PartnerListViewModel;

import de.greenrobot.event.Subscribe;

/**
 * Describe:伙伴三个Tab的基类
 */
public abstract class HuobanBaseFragment extends BaseFragment {

    /**
     * Defaults to descending order by "level"; a filter change (type 4) puts both back to these
     * values.
     */
    public String sortOrder = "desc";
    public String sortField = "level";
    public HuobanbaseLayoutBinding binding;
    public PartnerListViewModel viewModel;
    /**
     * Starts at -1 and changes only when a type 9 "levelStar" event carries a different level.
     */
    public int level = -1;
    /**
     * null means no filter; case 4 compares against it in a null-safe way.
     */
    public String filterValue = null;
    /**
     * Reset to 1 whenever the sort, level or filter changes.
     */
    public int pageNumber = 1;

    private void initView() {
        // Gives the list a 1dp divider in #f4f4f4, as the income lists use.
        binding.listView.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#f4f4f4")));
        binding.listView.getRefreshableView().setDividerHeight(UiUtils.dp2px(1));
        viewModel = new PartnerListViewModel(getBaseViewBinding(), binding, this);
        binding.setViewModel(viewModel);
        String keyword = ((MyPartnerActivity) getActivity()).searchKeyword;
        viewModel.startSearch();
        // The base binding can be null, so the container is made fully transparent (#00ffffff)
        // only when it exists.
        if (getBaseViewBinding() != null)
            getBaseViewBinding().llContainer.setBackgroundColor(Color.parseColor("#00ffffff"));
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.debug("devlog:"+ getClass().getCanonicalName()+ "onConfigurationChanged");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding must be assigned before initView, which reads it to build the view model.
        binding = DataBindingUtil.inflate(inflater, R.layout.huobanbase_layout, container, false);
        initView();
        return binding.getRoot();
    }

    @Subscribe
    public void onEvent(MyPartnerBusEvent event) {
        switch (event.getMsgType()) {
            case 1:
                viewModel.setSelectState(true);
                break;
            case 2:
            case 3:
                viewModel.setSelectState(false);
                break;

            case 7:
                LogUtils.debug("onEvent 7 ==>" + event.getMsg());
                viewModel.onKeywordChanged(event.getMsg());
                break;
            case 9:
                // Any message other than "levelStar" is treated as a sort field. If both the field
                // and the direction match the current state, nothing changes and the event is
                // dropped; for example, with sortField "level" and sortOrder "asc", an event
                // "level" with isLevelUp true breaks out here.
                if (!"levelStar".equals(event.getMsg())) {
                    if (sortField.equals(event.getMsg())) {
                        if ("asc".equals(sortOrder) == event.isLevelUp)
                            break;
                    }
                    sortField = event.getMsg();
                } else {
                    if (level == event.level)
                        break;
                    filterValue = null;
                    level = event.level;
                }
                pageNumber = 1;
                // The sort direction follows isLevelUp for both sort and level events before the
                // search restarts.
                if (event.isLevelUp)
                    sortOrder = "asc";
                else
                    sortOrder = "desc";
                viewModel.startSearch();
                break;
            case 4:
                // Skips the event if the filter is unchanged, including when both the old and new
                // values are null.
                if (this.filterValue != null && this.filterValue.equals(event.getMsg()) || this.filterValue == null && event.getMsg() == null)
                    break;

                this.filterValue = event.getMsg();
                pageNumber = 1;
                sortOrder = "desc";
                sortField = "level";
                viewModel.forceRefresh();
                break;
            case 8:
                viewModel.selectAll();
                break;
        }
    }

}
