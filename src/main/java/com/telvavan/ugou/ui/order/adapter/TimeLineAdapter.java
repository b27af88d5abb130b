/*
 * Shows logistics tracking entries as a vertical timeline in a ListView, binding each Logistics
 * item to a row and styling it by position. The first row gets the arrival icon, green text and no
 * line above it. The last row gets no line below it, and rows in between draw both lines. Data
 * comes in through replaceData or addData, both of which redraw the list.
 */
package com.telvavan.ugou.ui.order.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemTimeLineLayoutBinding;
import com.telvavan.ugou.model.Logistics;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流信息
 */
public class TimeLineAdapter extends BaseAdapter {

    private List<Logistics> mLogisticsesList = new ArrayList<>();

    @Override
    public int getCount() {
        return mLogisticsesList != null ? mLogisticsesList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemTimeLineLayoutBinding binding;
        // The binding is cached in the row's tag, so recycled rows skip inflation.
        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            binding = DataBindingUtil.inflate(mInflater, R.layout.item_time_line_layout, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemTimeLineLayoutBinding) convertView.getTag();
        }
        binding.setVariable(86, mLogisticsesList.get(position));

        // Position 0 is tested first, so a one-entry list draws its only row as the first: arrival
        // icon, green text and a visible bottom line. With three entries, 0 is first, 2 is last
        // and 1 is a middle row.
        if (position == 0) {
            binding.ivRouteIcon.setImageResource(R.mipmap.logistics_track_arrive);
            binding.iconTopLine.setVisibility(View.INVISIBLE);
            binding.viewBottomLine.setVisibility(View.VISIBLE);
            binding.tvContext.setTextColor(UiUtils.getColor(R.color.textGreen));
            binding.tvTime.setTextColor(UiUtils.getColor(R.color.textGreen));
        } else if (position == (mLogisticsesList.size() - 1)) {
            binding.ivRouteIcon.setImageResource(R.mipmap.logistics_track_point);
            binding.iconTopLine.setVisibility(View.VISIBLE);
            binding.viewBottomLine.setVisibility(View.INVISIBLE);
            binding.tvContext.setTextColor(UiUtils.getColor(R.color.textAssistant));
            binding.tvTime.setTextColor(UiUtils.getColor(R.color.textAssistant));
        } else {
            binding.ivRouteIcon.setImageResource(R.mipmap.logistics_track_point);
            binding.iconTopLine.setVisibility(View.VISIBLE);
            binding.viewBottomLine.setVisibility(View.VISIBLE);
            binding.tvContext.setTextColor(UiUtils.getColor(R.color.textAssistant));
            binding.tvTime.setTextColor(UiUtils.getColor(R.color.textAssistant));
        }

        return convertView;
    }

    public void replaceData(List<Logistics> logisticsesList) {
        // A null list keeps the current entries. Otherwise they are replaced.
        if (logisticsesList != null) {
            mLogisticsesList.clear();
            addData(logisticsesList);
        }
    }

    public void addData(List<Logistics> logisticsesList) {
        if (logisticsesList != null) {
            // Entries are appended in the given order, which decides which entry is styled as
            // first.
            mLogisticsesList.addAll(logisticsesList);
        }
        notifyDataSetChanged();
    }

}
