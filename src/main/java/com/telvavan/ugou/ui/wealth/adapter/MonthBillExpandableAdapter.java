/*
 * Shows months of bills as an expandable list, with one header per month and one row per bill that
 * gives the entry, its time, a signed amount and the running balance. The adapter owns its month
 * list: the constructors and refreshData copy months in, and appendData adds more after the
 * existing ones. When built with an ExpandableListView, each notifyDataSetChanged expands every
 * group, so loaded months always show open. Each row binding looks up its data through getBill and
 * getMonth.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.BillDetail;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;
import com.telvavan.ugou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MonthBillExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Public and also returned by getMonthes, so outside code can change it; the list view sees
     * such changes only after notifyDataSetChanged.
     */
    public List<BillDetail.DataBean.MonthesBean> monthes = new ArrayList<>();
    /**
     * Stays null unless the two-argument constructor is used, and while null it turns off the
     * auto-expand in notifyDataSetChanged.
     */
    private ExpandableListView listView;
    private LayoutInflater mInflater;

    public MonthBillExpandableAdapter() {
        mInflater = LayoutInflater.from(UiUtils.getContext());
    }


    public MonthBillExpandableAdapter(ExpandableListView listView,BillDetail billDetail) {
        // Copies the months into this adapter's own list; a null billDetail, data or monthes
        // throws here.
        this.monthes.addAll(billDetail.data.monthes);
        mInflater = LayoutInflater.from(UiUtils.getContext());
        this.listView=listView;
    }
    public MonthBillExpandableAdapter(BillDetail billDetail) {
        this.monthes.addAll(billDetail.data.monthes);
        mInflater = LayoutInflater.from(UiUtils.getContext());

    }
    public BillDetail.DataBean.MonthesBean.ListBean getBill(int groupPosition, int childPosition) {
        return getMonth(groupPosition).list.get(childPosition);
    }

    public BillDetail.DataBean.MonthesBean getMonth(int groupPosition) {
        return monthes.get(groupPosition);
    }

    /**
     * Appends after the existing months without merging duplicates, then redraws.
     */
    public void appendData(List<BillDetail.DataBean.MonthesBean> monthes) {
        this.monthes.addAll(monthes);
        notifyDataSetChanged();
    }

    public void refreshData(BillDetail billDetail) {
        // Clears before copying so a reload replaces the months instead of adding to them.
        this.monthes.clear();
        this.monthes.addAll(billDetail.data.monthes);
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getBill(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Only new rows are inflated; the four views are then found through ViewFinder's cache on
        // the row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mamnon_elv_child, parent, false);
        }

        TextView mammonElvChildShuoming = ViewFinder.findViewCached(convertView, R.id.mammon_elv_child_shuoming);
        TextView mammonElvChildShijian = ViewFinder.findViewCached(convertView, R.id.mammon_elv_child_shijian);
        TextView mammonElvChildJine = ViewFinder.findViewCached(convertView, R.id.mammon_elv_child_jine);
        TextView tvBalance = ViewFinder.findViewCached(convertView, R.id.mammon_elv_child_balance);

        mammonElvChildShuoming.setText(getBill(groupPosition, childPosition).descript);
        mammonElvChildShijian.setText(getBill(groupPosition, childPosition).billtime);
        // The balance is shown on every row as the 余额 label followed by formatPrice of
        // totalEndBalance.
        tvBalance.setText("余额:" +CommonUtils.formatPrice(getBill(groupPosition, childPosition).totalEndBalance));

        // Type 1 gets a + sign in the primary colour and type 2 a - sign in dark grey; other types
        // keep whatever amount the recycled row showed.
        if (getBill(groupPosition, childPosition).type == 1) {
            mammonElvChildJine.setText("+" + CommonUtils.formatPrice(getBill(groupPosition, childPosition).amount));
            mammonElvChildJine.setTextColor(UiUtils.getColor(R.color.colorPrimary));
        } else if (getBill(groupPosition, childPosition).type == 2) {
            mammonElvChildJine.setText("-" + CommonUtils.formatPrice(getBill(groupPosition, childPosition).amount));
            mammonElvChildJine.setTextColor(Color.parseColor("#333333"));
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A month whose bill list is null counts as empty.
        List<BillDetail.DataBean.MonthesBean.ListBean> list = monthes.get(groupPosition).list;
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getMonth(groupPosition);
    }

    @Override
    public int getGroupCount() {
        int allSize = 0;
        // Any exception while reading the size gives 0 groups instead of propagating.
        try {
            allSize = monthes.size();

        } catch (Exception ignored) {}

        return allSize;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.mammon_elv_group, parent, false);
        }

        TextView mammonElvGroupYuefen = ViewFinder.findViewCached(convertView, R.id.mammon_elv_group_yuefen);
        TextView tvRight = ViewFinder.findViewCached(convertView, R.id.tv_right);
        mammonElvGroupYuefen.setText(getMonth(groupPosition).month);
        // A zero total clears tvRight, so a recycled header shows no other month's
        // total.
        if (getMonth(groupPosition).monthTotal != 0) {
            tvRight.setText("合计：" + CommonUtils.formatPrice(getMonth(groupPosition).monthTotal));
        } else {
            tvRight.setText("");
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Bill rows cannot be selected, unlike in BillExpandableAdapter.
        return false;
    }

    @Override
    public void notifyDataSetChanged() {
        // Calls super first so the list sees the new group count before groups are expanded by
        // index.
        super.notifyDataSetChanged();
        // 展开全部分组
        if (listView!=null){
            // Expands every group, including ones already open, on each data change.
            for (int i = 0; i < getGroupCount(); i++) {
                listView.expandGroup(i);
            }
        }
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<BillDetail.DataBean.MonthesBean> getMonthes() {
        return monthes;
    }
}
