/*
 * Shows a bill history as an expandable list: each group is one month from the list passed to the
 * constructor, and each child is one bill entry in that month's list. Child rows keep their
 * TextViews in a holder stored as the view's tag, while header rows look up views through
 * ViewFinder's cache. The header's link turns the month label back into year and month numbers and
 * opens MonthBillActivity with them as int extras.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.ui.wealth.activity.MonthBillActivity;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;
import com.telvavan.ugou.utils.CommonUtils;

import java.util.List;

public class BillExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Kept by reference from the constructor; no method here replaces or changes it, so rows
     * always read the caller's list.
     */
    private List<BillDetail.DataBean.MonthesBean> monthes;
    private LayoutInflater mInflater;

    public BillExpandableAdapter(List<BillDetail.DataBean.MonthesBean> monthes) {
        this.monthes = monthes;
        mInflater = LayoutInflater.from(UiUtils.getContext());
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return monthes.get(groupPosition).list;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        ChildViewHolder holder;
        // Only a new row is inflated and searched for its three TextViews; a recycled row gets its
        // holder back from the tag, so the tag must be set before the row is first returned.
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = mInflater.inflate(R.layout.activity_bill_detail_childcontent, parent, false);
            holder.descriptView = (TextView) convertView.findViewById(R.id.activity_bill_detail_shouzhineirong);
            holder.timeView = (TextView) convertView.findViewById(R.id.activity_bill_detail_shouzhishijian);
            holder.amountView = (TextView) convertView.findViewById(R.id.activity_bill_detail_shouzhijine);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }


        // Each call rewrites the text, so a recycled row never keeps the previous bill's
        // description or time.
        holder.descriptView.setText(monthes.get(groupPosition).list.get(childPosition).descript);
        holder.timeView.setText(monthes.get(groupPosition).list.get(childPosition).billtime);

        // Type 1 is shown as income with a + sign in the primary colour, and type 2 as spending
        // with a - sign in dark grey; any other type leaves the amount text and colour the
        // recycled row already had.
        if (monthes.get(groupPosition).list.get(childPosition).type == 1) {
            holder.amountView.setText("+" + CommonUtils.formatPrice(monthes.get(groupPosition).list.get(childPosition).amount));
            holder.amountView.setTextColor(UiUtils.getColor(R.color.colorPrimary));
        } else if (monthes.get(groupPosition).list.get(childPosition).type == 2) {
            holder.amountView.setText("-" + CommonUtils.formatPrice(monthes.get(groupPosition).list.get(childPosition).amount));
            holder.amountView.setTextColor(Color.parseColor("#333333"));
        }


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null month entry counts as a month with no bills.
        return monthes.get(groupPosition) == null ? 0 : monthes.get(groupPosition).list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return monthes.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null month list gives zero groups, so the view shows nothing.
        return monthes == null ? 0 : monthes.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {

        // The header layout is inflated only when no recycled view is offered.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_bill_detail_header, parent, false);
        }
        // 显示 月份
        TextView view = ViewFinder.findViewCached(convertView, R.id.activity_bill_detail_yuefen);
        view.setText(monthes.get(groupPosition).month);

        TextView tvView = (TextView) convertView.findViewById(R.id.tv_look_month_account);
        // A new listener is set on every bind, replacing the one from the header's previous month,
        // so a recycled header opens the month it now shows.
        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(parent.getContext(), MonthBillActivity.class);
                // The label is split at 年 for the year, and the rest is split at 月 for the month;
                // a label not in that form throws when parsed or indexed.
                int year = Integer.parseInt(monthes.get(groupPosition).month.split("年")[0]);
                int month = Integer.parseInt(monthes.get(groupPosition).month.split("年")[1].split("月")[0]);
                intent.putExtra("month", month);
                intent.putExtra("year", year);
                parent.getContext().startActivity(intent);
            }
        });


        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are just positions, so they are reported as unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class ChildViewHolder {
        TextView descriptView;
        TextView timeView;
        TextView amountView;
    }

}
