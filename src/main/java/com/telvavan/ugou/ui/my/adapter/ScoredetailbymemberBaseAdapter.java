/*
 * Adapter over the page list inside one ScoreDetailByMemberData, read fresh on every call, so
 * data, page and list must be non-null whenever the adapter is queried. Each row is a data-bound
 * activity_bill_detail_childcontent view whose item variable is set to the entry at that position.
 */
package com.telvavan.ugou.ui.my.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ActivityBillDetailChildcontentBinding;
import com.telvavan.ugou.model.ScoreDetailByMemberData;

public class ScoredetailbymemberBaseAdapter extends BaseAdapter {

    private final ScoreDetailByMemberData scoreDetailByMemberData;

    public ScoredetailbymemberBaseAdapter(ScoreDetailByMemberData scoreDetailByMemberData) {
        this.scoreDetailByMemberData = scoreDetailByMemberData;
    }

    @Override
    public int getCount() {
        return scoreDetailByMemberData.data.page.list.size();
    }

    @Override
    public ScoreDetailByMemberData.DataBean.PageBean.ListBean getItem(int i) {
        return scoreDetailByMemberData.data.page.list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ActivityBillDetailChildcontentBinding binding;
        // New rows inflate against the parent for layout parameters without attaching; recycled
        // rows get their existing binding back from the view.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            binding = DataBindingUtil.inflate(inflater, R.layout.activity_bill_detail_childcontent, viewGroup, false);
        } else {
            binding = DataBindingUtil.getBinding(view);
        }
        binding.setItem(scoreDetailByMemberData.data.page.list.get(i));
        return binding.getRoot();
    }
}
