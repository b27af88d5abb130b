/*
 * Lists a partner's income week by week, with one row per week showing its date range and amount.
 * Non-zero amounts carry the status text given at construction as a prefix. The list starts empty;
 * appendData adds a further page and replaceData swaps in a fresh set, both redrawing at once.
 * Rows reuse the item_partnerdetail layout of the monthly list.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.PartnerWeeklyIncomeData;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;
import com.telvavan.ugou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PartnerWeeklyIncomeDataAdapter extends BaseAdapter {

    /**
     * Owned by the adapter and never null. Elements are copied in rather than the caller's list
     * being kept.
     */
    private List<PartnerWeeklyIncomeData.DataBean.WeeklyListBean> list = new ArrayList<>();
    private final String mStatus;

    public PartnerWeeklyIncomeDataAdapter(String status) {
        mStatus = status;
    }

    public void appendData(List<PartnerWeeklyIncomeData.DataBean.WeeklyListBean> weeklyListBeen) {
        list.addAll(weeklyListBeen);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public PartnerWeeklyIncomeData.DataBean.WeeklyListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        if (convertView == null) {
            view = UiUtils.inflateLayout(R.layout.item_partnerdetail);
        } else {
            view = convertView;
        }

        TextView riqi = (TextView) ViewFinder.findViewCached(view, R.id.item_partnerdetail_riqi);
        TextView jine = (TextView) ViewFinder.findViewCached(view, R.id.item_partnerdetailjine);

        // The week's start and end strings are joined with 至 into one label.
        riqi.setText(getItem(position).start + "至" + getItem(position).end);
        // Only an amount of exactly 0 is shown without the status prefix, as in the monthly list.
        if (getItem(position).amount == 0.0f) {
            jine.setText(CommonUtils.formatPrice(getItem(position).amount) + "");
        } else
            jine.setText(mStatus + CommonUtils.formatPrice(getItem(position).amount) + "");
        return view;
    }

    /**
     * Clears before adding, so the next appendData continues from this new set. A null argument
     * throws only after the list has been emptied.
     */
    public void replaceData(List<PartnerWeeklyIncomeData.DataBean.WeeklyListBean> weeklyListBeen) {
        list.clear();
        list.addAll(weeklyListBeen);
        notifyDataSetChanged();
    }
}
