/*
 * Adapter for a list with one row per supplier group of a confirmed order, reporting zero rows
 * when no groups are given. Each new row is inflated from the tally-order layout through data
 * binding with no parent and attachToRoot false. A recycled convertView is returned as it is, and
 * row ids are the positions themselves.
 */
package com.telvavan.ugou.ui.shoppingCart.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemTallyOrderBinding;
import com.telvavan.ugou.model.ConfirmOrderData;

import java.util.List;

public class TallyOrderContentBaseAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ConfirmOrderData.DataBean.SupplierGroupsBean> mSupplierGroups;

    public TallyOrderContentBaseAdapter(Context context, List<ConfirmOrderData.DataBean.SupplierGroupsBean> supplierGroups) {
        mContext = context;
        mSupplierGroups = supplierGroups;
    }

    @Override
    public int getCount() {

        return mSupplierGroups == null ? 0 : mSupplierGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //供应商信息
        if (convertView == null) {
            // Inflation happens only when no recycled view is passed in, so each row view is
            // created once and then reused as the list scrolls.
            LayoutInflater from = LayoutInflater.from(mContext);
            ItemTallyOrderBinding itemTallyOrderBinding = DataBindingUtil.inflate(from, R.layout.item_tally_order, null, false);
            convertView = itemTallyOrderBinding.getRoot();
        }

        return convertView;
    }
}
