/*
 * Lists a partner's income month by month, with one row per month showing its label and amount.
 * Non-zero amounts carry the status text given at construction as a prefix. The list starts empty;
 * appendData adds a further page of results and replaceData swaps in a fresh set. Both redraw at
 * once.
 */
package com.telvavan.ugou.ui.wealth.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.PartnerMonthlyIncomeData;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;
import com.telvavan.ugou.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PartnerMonthlyIncomeDataAdapter extends BaseAdapter {

    /**
     * Owned by the adapter and never null. Incoming elements are copied in with addAll, so the
     * caller's list object is not kept.
     */
    private List<PartnerMonthlyIncomeData.DataBean.MonthlyListBean> monthlyList = new ArrayList<>();
    /**
     * Text placed before each non-zero amount.
     */
    private String mStatus;

    public PartnerMonthlyIncomeDataAdapter(String status) {
        mStatus = status;
    }

    public void appendData(List<PartnerMonthlyIncomeData.DataBean.MonthlyListBean> monthlyListBeens) {
        monthlyList.addAll(monthlyListBeens);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return monthlyList.size();
    }

    @Override
    public PartnerMonthlyIncomeData.DataBean.MonthlyListBean getItem(int position) {
        return monthlyList.get(position);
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

        riqi.setText(getItem(position).month);
        // Exact comparison with zero: only an amount of exactly 0 is shown bare. Example: with
        // status text P, an amount of 12.5 shows as P followed by the formatted 12.5, while 0
        // shows only the formatted 0.
        if (getItem(position).amount == 0.0f) {
            jine.setText(CommonUtils.formatPrice(getItem(position).amount) + "");
        } else
            jine.setText(mStatus + CommonUtils.formatPrice(getItem(position).amount));
        return view;
    }

    /**
     * Clears before adding, so a later appendData continues from this new first page. A null
     * argument makes addAll throw after the list has already been emptied.
     */
    public void replaceData(List<PartnerMonthlyIncomeData.DataBean.MonthlyListBean> monthlyListBeens) {
        monthlyList.clear();
        monthlyList.addAll(monthlyListBeens);
        notifyDataSetChanged();
    }
}
