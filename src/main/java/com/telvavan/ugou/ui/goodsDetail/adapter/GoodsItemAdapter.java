/*
 * Lists the goods lines of one supplier group on the confirmation card, built fresh by
 * GoodsAdatper on each bind. Lines whose gift value is non-zero use a plain gift layout with price
 * and count. Other lines use a layout with a quantity stepper, whose upper bound is the stock or a
 * lower purchase limit. That layout also shows a sold-out or not-deliverable badge and one of two
 * price layouts chosen by isAllowRefund. Each stepper change is posted on the default EventBus as
 * an EventStatus carrying the line's godmoid and the new amount.
 */
package com.telvavan.ugou.ui.goodsDetail.adapter;

import android.databinding.DataBindingUtil;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.GoodsPhoto1Binding;
import com.telvavan.ugou.databinding.GoodsPhotoBinding;
import com.telvavan.ugou.model.GoodsConfirmData;
import com.telvavan.ugou.ui.event.EventStatus;
import com.telvavan.ugou.ui.view.AmountView1;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.UiUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class GoodsItemAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private List<GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean> mList;


    public GoodsItemAdapter(LayoutInflater inflater, List<GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean> list){
        mInflater = inflater;
        // The list is kept by reference, so it is the same list the supplier group holds.
        mList = list;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Two view types keep ListView from handing a gift row's view to a regular row. Without them,
     * getBinding could return the wrong binding class for convertView.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only gift 0 is a regular line; any other value is treated as a gift.
        if (mList.get(position).getGift() == 0){
            return 0;
        }else {
            return 1;//赠品
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean goodsData = mList.get(position);


        if (getItemViewType(position) == 1){
            //赠品
            GoodsPhoto1Binding goodsPhotoBinding;
            if (convertView == null) {
                goodsPhotoBinding = DataBindingUtil.inflate(mInflater, R.layout.item_goods_photo1,parent,false);
            }else {
                goodsPhotoBinding = DataBindingUtil.getBinding(convertView);
            }
            Glide.with(UgouApplication.getContext()).load(goodsData.getCoverpic()).into(goodsPhotoBinding.logoImage);
            goodsPhotoBinding.name.setText(goodsData.getName());
            goodsPhotoBinding.capView.setText(goodsData.getSkuName());

            // Gift prices use 10sp for the currency sign and decimals. For "￥8.00", "￥" and ".00"
            // are shrunk.
            String text = "￥" + CommonUtils.formatDecimal(goodsData.getOriginalPrice());

            SpannableStringBuilder ss = new SpannableStringBuilder(text);

            ss.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(10)),
                    text.indexOf("￥"), text.indexOf("￥") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (text.contains(".")) {
                ss.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(10)),
                        text.indexOf("."), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            goodsPhotoBinding.moneyView.setText(ss);

            goodsPhotoBinding.numView.setText("×" + goodsData.getNum());
            return goodsPhotoBinding.getRoot();
        }else{
            GoodsPhotoBinding goodsPhotoBinding;
            if (convertView == null) {
                goodsPhotoBinding = DataBindingUtil.inflate(mInflater, R.layout.item_goods_photo,parent,false);
            }else {
                goodsPhotoBinding = DataBindingUtil.getBinding(convertView);
            }
            Glide.with(UgouApplication.getContext()).load(goodsData.getCoverpic()).into(goodsPhotoBinding.logoImage);
            goodsPhotoBinding.name.setText(goodsData.getName());
            goodsPhotoBinding.capView.setText(goodsData.getSkuName());


            // isAllowRefund 2 fills udouView and moneyView and shows the promotion views; any
            // other value fills the second pair instead. Both branches set every visibility,
            // because a recycled row may come from the other branch.
            if (goodsData.isAllowRefund == 2){
                goodsPhotoBinding.udouView.setText("积分: " + CommonUtils.formatDecimal(goodsData.getUbean()));
                String text = "￥"+CommonUtils.formatDecimal(goodsData.getOriginalPrice());

                SpannableStringBuilder ss = new SpannableStringBuilder(text);

                ss.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                        text.indexOf("￥"),text.indexOf("￥")+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (text.contains(".")){
                    ss.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                            text.indexOf("."),text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                goodsPhotoBinding.moneyView.setText(ss);



                goodsPhotoBinding.udouView.setVisibility(View.VISIBLE);
                goodsPhotoBinding.moneyView.setVisibility(View.VISIBLE);
                goodsPhotoBinding.udou2View.setVisibility(View.GONE);
                goodsPhotoBinding.money2View.setVisibility(View.GONE);

                goodsPhotoBinding.cuoxiaoView.setVisibility(View.VISIBLE);
                goodsPhotoBinding.cuoxiaoBgView.setVisibility(View.VISIBLE);
                goodsPhotoBinding.view.setVisibility(View.GONE);


            }else {

                goodsPhotoBinding.cuoxiaoBgView.setVisibility(View.GONE);
                goodsPhotoBinding.view.setVisibility(View.VISIBLE);
                goodsPhotoBinding.cuoxiaoView.setVisibility(View.GONE);

                goodsPhotoBinding.udouView.setVisibility(View.GONE);
                goodsPhotoBinding.moneyView.setVisibility(View.GONE);

                goodsPhotoBinding.udou2View.setVisibility(View.VISIBLE);
                goodsPhotoBinding.money2View.setVisibility(View.VISIBLE);

                goodsPhotoBinding.udou2View.setText("积分: " + CommonUtils.formatDecimal(goodsData.getUbean()));
                String text = "￥"+CommonUtils.formatDecimal(goodsData.getOriginalPrice());

                SpannableStringBuilder ss = new SpannableStringBuilder(text);

                ss.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                        text.indexOf("￥"),text.indexOf("￥")+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (text.contains(".")){
                    ss.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                            text.indexOf("."),text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                goodsPhotoBinding.money2View.setText(ss);
            }




            // Storage starts at stock and is lowered to astrictCount when that limit is non-zero
            // and below stock. Stock 10 with limit 3 gives 3, limit 0 gives 10, and limit 12 gives
            // 10.
            goodsPhotoBinding.amountView.setGoodsStorage(goodsData.getStock());
            goodsPhotoBinding.amountView.setDiaplayAmount(goodsData.getNum());

            if (goodsData.getAstrictCount() != 0 && goodsData.getAstrictCount() <goodsData.getStock()){
                //限购
                goodsPhotoBinding.amountView.setGoodsStorage(goodsData.getAstrictCount());
            }

            // Hidden first so a recycled row does not keep an old badge. Stock 0 shows sold out,
            // and an undeliverable line then replaces it with the no-delivery image when both
            // apply.
            goodsPhotoBinding.goImage.setVisibility(View.GONE);
            if (goodsData.getStock() == 0){
                goodsPhotoBinding.goImage.setVisibility(View.VISIBLE);
                goodsPhotoBinding.goImage.setImageResource(R.drawable.sell_out);//售罄
            }

            if (goodsData.getDeliverable()!=1){
                goodsPhotoBinding.goImage.setVisibility(View.VISIBLE);
                goodsPhotoBinding.goImage.setImageResource(R.drawable.doesnotsupportdelivery);//不支持
            }

            // The listener is set again on each bind so that it captures this row's goodsData. A
            // recycled stepper then posts the current line's godmoid, not an earlier one's.
            goodsPhotoBinding.amountView.setListener(new AmountView1.AmountListener() {
                @Override
                public void onAmountChanged(View view, int amount) {
                    Log.e("onAmountChange", "onAmountChange: "+amount );

                    EventBus.getDefault().post(new EventStatus(goodsData.getGodmoid(),amount));
                }
            });
            return goodsPhotoBinding.getRoot();
        }
    }
}
