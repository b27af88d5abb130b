/*
 * Adapter that renders one row per goods property, each with the property name and a tag flow of
 * its values, and broadcasts the user's choices over EventBus. getView builds a per-row
 * FlowLayoutAdapter that greys out values that are disabled or out of stock and notes the value
 * flagged as selected. The row's select listener calls onPropSelected with the row position.
 * onPropSelected keeps the isSelected flags on the model values in step with the shared per-row
 * record array, then posts a GoodsDetailEvent carrying that record and the row's value ids.
 */
package com.telvavan.ugou.ui.goodsDetail.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvavan.ugou.R;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.ui.view.flowlayout.FlowLayout;
import com.telvavan.ugou.ui.view.flowlayout.FlowLayoutAdapter;
import com.telvavan.ugou.ui.view.flowlayout.TagFlowLayout;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UiUtils;
import com.telvavan.ugou.utils.ViewFinder;
import com.telvavan.ugou.utils.event.GoodsDetailEvent;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Set;

/**
 * 商品详情页面商品规格属性界面Adapter
 */

public class GoodsPropKindsBaseAdapter extends BaseAdapter {
    private final GoodsDetailV2.Goodsdetail2.GoodsDetail mGoodsDetailsBean;
    private final List<GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties>
            mGoodsProperties;
    // 记录商品规格属性的选择情况 position->选中的规格值下标
    private Integer[] mGoodsPropertiesSelectedRecord;


    public GoodsPropKindsBaseAdapter(GoodsDetailV2.Goodsdetail2.GoodsDetail goodsDetailsBean) {
        mGoodsDetailsBean = goodsDetailsBean;
        mGoodsProperties = mGoodsDetailsBean.goodsProperties;
        // Sized once from the property list, so the array never grows if the list later changes
        // length; every entry starts null, meaning nothing is chosen in that row yet.
        mGoodsPropertiesSelectedRecord = new Integer
                [mGoodsProperties == null ? 0 : mGoodsProperties.size()];
    }

    @Override
    public int getCount() {
        // A null property list yields zero rows, matching the zero-length record array built in
        // the constructor.
        return (mGoodsProperties) == null ? 0 : (mGoodsProperties).size();
    }

    @Override
    public GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties getItem(int position) {
        return mGoodsProperties.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = UiUtils.inflateLayout(R.layout.item_goods_propkinds);
        }
        final TextView textView = (TextView) ViewFinder.findViewCached(convertView,
                R.id.item_goods_propkinds_classification);
        final TagFlowLayout taglayout= (TagFlowLayout) ViewFinder.findViewCached
                (convertView, R.id.item_goods_propkinds_value_selectons);
        textView.setText(getItem(position).name);
        // A one-element array lets the anonymous adapter below write back the selected index; -1
        // means no enabled value was flagged.
        final int[] selectedindex = new int[1];
        selectedindex[0] = -1;
        FlowLayoutAdapter<GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties.Values> mFlowLayoutAdapter = new
                FlowLayoutAdapter<GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties.Values>(getItem(position).values){
            @Override
            public View getView(FlowLayout parent, int position, GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties.Values values) {
                final TextView little= (TextView) UiUtils.inflateLayout(R.layout.item_goodsprops_littleitem);
                little.setText(values.value);
                // Values flagged disableSelceted or with zero or negative stock are shown in the
                // assistant colour and disabled, and are never recorded as selected even if
                // isSelected is set.
                if(values.disableSelceted || values.stock <= 0){
                    little.setTextColor(UiUtils.getColor(R.color.textAssistant));
                    little.setEnabled(false);
                }else {
                    Resources res = UiUtils.getContext().getResources();
                    little.setBackground(res.getDrawable(R.drawable.btn_choose_goods_selector));
                    little.setTextColor(res.getColorStateList(R.color.btn_choose_goods_text_selector));
                    little.setEnabled(true);
                    if(values.isSelected){
                        // If more than one enabled value is flagged, the last one visited wins.
                        selectedindex[0] =position;
                    }
                }
                return little;
            }
        };
        taglayout.setAdapter(mFlowLayoutAdapter);
       //记录已选择的位置
        if(selectedindex[0]!=-1){
            mFlowLayoutAdapter.setSelectedPosition(selectedindex[0]);
            mGoodsPropertiesSelectedRecord[position] = selectedindex[0];
        }

        // The outer position is captured so the listener reports which property row changed.
        taglayout.setOnSelectListener(selectSet -> onPropSelected(position, selectSet));

        return convertView;
    }

    /**
     * 推送用户的选择信息
     */
    final void onPropSelected(int currentPostion, Set selectSet) {
        // By the toArray contract, an empty set writes null into positions[0], and a
        // single-element set stores its index there.
        Integer[] positions = new Integer[1];
        selectSet.toArray(positions);
        // All flags in this row are cleared first, so at most one value per property is marked
        // after this call.
        for(GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties.Values values : getItem(currentPostion).values){
            values.isSelected = false;
        }
        GoodsDetailEvent goodsDetailEvent = new GoodsDetailEvent();
        // Three outcomes: an empty selection clears the row's record; an index different from the
        // record stores it, flags that value and sets godproveid; re-choosing the recorded index
        // keeps the record but leaves every flag cleared and godproveid unset. E.g. record null
        // and index 2 chosen: the record becomes 2, values[2] is flagged and its godproveid goes
        // on the event.
        if (positions[0] == null) {
            mGoodsPropertiesSelectedRecord[currentPostion] = null;
        } else if (mGoodsPropertiesSelectedRecord[currentPostion] == null
                || !mGoodsPropertiesSelectedRecord[currentPostion].equals(positions[0])) {
            mGoodsPropertiesSelectedRecord[currentPostion] = positions[0];
            getItem(currentPostion).values.get(positions[0]).isSelected = true;
            goodsDetailEvent.godproveid = getItem(currentPostion).values.get(positions[0]).godproveid;
        }

        goodsDetailEvent.setInfoType(1);
       LogUtils.debug("mGoodsPropertiesSelectedRecord  || "+mGoodsPropertiesSelectedRecord.length);

        // The whole record array is passed, not just this row, so the receiver sees the current
        // choice for every property.
        goodsDetailEvent.setSKUInfo(mGoodsPropertiesSelectedRecord);
        goodsDetailEvent.currentPostion = currentPostion;
        // mSKUInfo1 gets every value id of this row in list order, whatever was selected.
        for(int i = 0;i<getItem(currentPostion).values.size();i++){
            goodsDetailEvent.mSKUInfo1.add(getItem(currentPostion).values.get(i).godproveid);
        }
        EventBus.getDefault().post(goodsDetailEvent);
    }


}
