/*
 * Adapter that lists a goods item's services, each row pairing a service title with the
 * description at the same index of a parallel list. getCount reports rows only when both lists
 * exist and have equal length, which is what lets getView index both lists by position without a
 * bounds check.
 */
package com.telvavan.ugou.ui.goodsDetail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.ViewFinder;

public class ServicesSpeciesBaseApdater extends BaseAdapter {
    private final GoodsDetailV2.Goodsdetail2.GoodsDetail mGoodsDetails;
    private final Context mContext;

    public ServicesSpeciesBaseApdater(GoodsDetailV2.Goodsdetail2.GoodsDetail goodsDetailsBean,
                                      Context context) {
        mGoodsDetails = goodsDetailsBean;
        mContext = context;
    }

    @Override
    public int getCount() {
        int size = 0;
        // A null detail or null service list gives an empty list view.
        if (mGoodsDetails == null || mGoodsDetails.services == null) {
            size = 0;
        } else {

            // A missing or different-length description list also yields zero rows and logs an
            // error, rather than showing services without matching descriptions.
            if (mGoodsDetails.servicesDesc != null && mGoodsDetails.services.size() ==
                    mGoodsDetails.servicesDesc.size()) {
                size = mGoodsDetails.services.size();
            } else {
                LogUtils.error("服务和服务说明的大小不匹配");
            }
        }
        return size;
    }

    @Override
    public String getItem(int position) {
        // Always returns null; rows are built from position alone, so callers cannot rely on
        // getItem for data.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view = convertView;
        // Inflated without a parent only when no recycled view is supplied; recycled views are
        // re-bound below with the texts for the new position.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_service_species, null);
        }
        TextView titleTV = (TextView) ViewFinder.findViewCached(view, R.id.item_service_species_title);
        TextView descTV = (TextView) ViewFinder.findViewCached(view, R.id.item_service_species_desc);

        titleTV.setText(mGoodsDetails.services.get(position));
        descTV.setText(mGoodsDetails.servicesDesc.get(position));

        return view;
    }
}
