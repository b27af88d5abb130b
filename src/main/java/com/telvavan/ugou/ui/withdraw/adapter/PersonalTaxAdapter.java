/*
 * Describes a two-group expandable form for personal tax details: personal info, and a required
 * tax-agent section. Each group has a single child view, inflated once when the adapter is built.
 */
package com.telvavan.ugou.ui.withdraw.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人纳税申请信息对应的适配器
 *
 */
public class PersonalTaxAdapter extends GroupedExpandableAdapter {

    @Override
    protected int provideGroupCount() {
        // Must match the two titles and the two child views.
        return 2;
    }

    @Override
    protected int provideChildCount() {
        return 1;
    }

    @Override
    protected List<String> createGroupTitles() {
        List<String> categoryNames = new ArrayList<>();
        categoryNames.add("个人信息");
        categoryNames.add("个税代办(必填)");

        return categoryNames;
    }

    @Override
    protected List<View> createChildViews() {
        // Called from the base class's field initialiser, so a current activity must exist in
        // ActivityStack when the adapter is constructed.
        LayoutInflater layoutInflater = LayoutInflater.from(ActivityStack.getCurrentActivity());
        //个人信息
        ViewDataBinding personalInfoBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_personal_info_child, null, false);
        //个税代办
        ViewDataBinding taxAgentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_tax_agent_child, null, false);

        // The order must follow the titles, because the base adapter picks each child view by
        // group index.
        List<View> childViews = new ArrayList<>();
        childViews.add(personalInfoBinding.getRoot());
        childViews.add(taxAgentBinding.getRoot());
        return childViews;
    }
}
