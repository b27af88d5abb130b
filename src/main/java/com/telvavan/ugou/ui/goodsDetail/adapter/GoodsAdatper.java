/*
 * Binds one order-confirmation card per supplier group, showing the supplier, a nested goods list,
 * the coupon choice, the price breakdown and a buyer message field. setData replaces the groups
 * and the star flag, then getView rebuilds each card from mList. Per-position coupon and message
 * state lives in mBeen, which outside code reads, and it survives setData because it is keyed only
 * by position. Picking a coupon leaves this adapter through ChooseCouponActivity, started for
 * result with request code 6000. The edited message flows back into mBeen through one TextWatcher
 * per recycled EditText.
 */
package com.telvavan.ugou.ui.goodsDetail.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.OrderMainBinding;
import com.telvavan.ugou.model.GoodsConfirmData;
import com.telvavan.ugou.ui.coupon.activity.ChooseCouponActivity;
import com.telvavan.ugou.ui.goodsDetail.view.CouponItem;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsAdatper extends BaseAdapter {

    private LayoutInflater mInflater;

    /**
     * Private copy of the groups passed to setData, so later changes to the caller's list do not
     * reach the adapter.
     */
    private List<GoodsConfirmData.DataBean.SupplierGroupsBean> mList = new ArrayList<>();

    /**
     * Group currently being bound; overwritten on every getView call, so listeners must capture
     * their own local copy.
     */
    private GoodsConfirmData.DataBean.SupplierGroupsBean mBean;

    /**
     * Count of non-gift items in the group being bound, reset to zero at the start of each
     * getView.
     */
    private int sum;
    private boolean star;
    private int click = -1;
    /**
     * Position to CouponItem map holding the selected coupon id (-1 when none) and the message
     * typed for that supplier group.
     */
    public HashMap<Integer,CouponItem>mBeen = new HashMap<>();

    /**
     * Watcher currently attached to each recycled message EditText, so it can be removed before
     * the view is rebound to another position.
     */
    private HashMap<View,TextWatcher> mWatchers = new HashMap<>();

    public int getClick() {
        return click;
    }

    public GoodsAdatper(LayoutInflater inflater){
        mInflater = inflater;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        sum = 0;
        mBean = mList.get(position);
        OrderMainBinding view;

        // On the first bind of a position, the CouponItem takes the mcconid of the first selected
        // coupon, or -1 when none is selected or the list is null.
        if (mBeen.get(position)  == null){//mBeen中还没有该位置的对象时新建
            CouponItem item = null;
            for (int i = 0;mBean.getCoupons() != null && i < mBean.getCoupons().size();i ++){//在coupons中寻找问否有在使用券以便对mbeen设置数据
                if (mBean.getCoupons().get(i).isSelected()){
                    item = new CouponItem(mBean.getCoupons().get(i).getMcconid(),null,mBean.getGslid(),position);
                    mBeen.put(position,item);
                    break;
                }
            }
            if (item == null){
                item = new CouponItem(-1,null,mBean.getGslid(),position);
            }
            mBeen.put(position,item);
        }else {

            // Refreshes the stored id from the current data. For coupons [unselected, selected id
            // 7], the id goes to -1 and then to 7. With no selected coupon it ends at -1, and a
            // null or empty list leaves it unchanged.
            for (int i = 0; mBean.getCoupons() != null && i < mBean.getCoupons().size(); i++) {//在coupons中寻找问否有在使用券以便对mbeen设置数据
                if (mBean.getCoupons().get(i).isSelected()) {
                    mBeen.get(position).setId(mBean.getCoupons().get(i).getMcconid());
                    break;
                } else {
                    mBeen.get(position).setId(-1);
                }
            }



        }

        if (convertView == null) {
            view = DataBindingUtil.inflate(mInflater, R.layout.item_order_main,parent,false);
        }else {
            view = DataBindingUtil.getBinding(convertView);
        }

        view.supnameText.setText(mBean.getSupplier());

        List<GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean> goodsDatas = mBean.getGoodsDatas();

        // A new nested adapter is built on every bind, sharing this group's goods list.
        GoodsItemAdapter adapter = new GoodsItemAdapter(mInflater, goodsDatas);

        view.listView.setAdapter(adapter);

        // Only non-gift lines count toward the total. Lines with num 2 (gift 0), 1 (gift 1) and 3
        // (gift 0) give sum 5.
        for (int i = 0; i < goodsDatas.size();i ++){
            if (goodsDatas.get(i).getGift() == 0){
                this.sum += goodsDatas.get(i).getNum();
            }
        }

        if (mBean.getCoupons()==null||mBean.getCoupons().size()==0){

            view.clickLayout.setEnabled(false);
            view.bonText.setText("无可用");
        }else {
            view.clickLayout.setEnabled(true);
            // Final local copy, because mBean will point at another group by the time the click
            // happens.
            final GoodsConfirmData.DataBean.SupplierGroupsBean bean = mBean;
            view.clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()){
                        case R.id.ulick:
                            ArrayList<GoodsConfirmData.DataBean.SupplierGroupsBean.CouponsBean> coupons = bean.getCoupons();
                            Bundle bundle = new Bundle();
                            bundle.putInt("gslId",bean.getGslid());
                            bundle.putSerializable("gates",coupons);
                            // Sends this group's gslId and its full coupon list to the chooser.
                            // The result comes back to the current activity under code 6000.
                            ActivityUtils.startActivityForResult(ChooseCouponActivity.class,6000,bundle);
                            break;

                    }
                }
            });

            // The label shows the name of the first selected coupon, otherwise the placeholder
            // text.
            for (int i = 0; i < mBean.getCoupons().size();i++){
                if (mBean.getCoupons().get(i).isSelected()){
                    view.bonText.setText(mBean.getCoupons().get(i).getName());
                    break;
                }else {
                    view.bonText.setText("请选择");
                }
            }
        }


        view.amountText.setText("￥"+ CommonUtils.formatDecimal(mBean.getOriginalAmount()));
        view.deleteText.setText("-￥"+CommonUtils.formatDecimal(mBean.getTotalDiscountAmount()));
        view.de3Text.setText("+￥"+CommonUtils.formatDecimal(mBean.getFreight()));
        String text = "￥"+CommonUtils.formatDecimal(mBean.getTotalAmount());

        SpannableStringBuilder ss = new SpannableStringBuilder(text);

        // Shrinks the currency sign and the decimal part to 12sp. For "￥12.50", "￥" and ".50" are
        // small and "12" keeps the view's size.
        ss.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                text.indexOf("￥"),text.indexOf("￥")+1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (text.contains(".")){
            ss.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)),
                    text.indexOf("."),text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        view.priceText.setText(ss);
        view.numText.setText("共" + sum +"件商品 合计:");
        Glide.with(UgouApplication.getContext()).load(mBean.getCoverpic()).into(view.ivImage);

        // The old watcher must come off before setText; otherwise setting this row's text would
        // fire the previous position's watcher and overwrite that position's message.
        TextWatcher old = mWatchers.get(view.wordsEdit);
        if (old != null){
            view.wordsEdit.removeTextChangedListener(old);
        }
        if (mBeen.get(position).getMessage()!=null){
            view.wordsEdit.setText(mBeen.get(position).getMessage());
        }else {
            view.wordsEdit.setText("");
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes every edit into the CouponItem of the position captured at bind time,
                // which always exists because it was created earlier in getView.
                mBeen.get(position).setMessage(s.toString());
            }
        };
        view.wordsEdit.addTextChangedListener(watcher);
        mWatchers.put(view.wordsEdit, watcher);


        // The star flag from setData decides whether the level discount row is shown for every
        // group.
        if (star){
            view.starLayout.setVisibility(View.VISIBLE);
            view.starText.setText("-￥"+CommonUtils.formatDecimal(mBean.levelDiscountAmount));
        }else {
            view.starLayout.setVisibility(View.GONE);
        }
        return view.getRoot();
    }

    /**
     * Replaces the contents but keeps mBeen, so an entry created for a position is reused and its
     * id is refreshed from the new data on the next bind.
     */
    public void setData(List<GoodsConfirmData.DataBean.SupplierGroupsBean> list,boolean star){
        mList.clear();
        mList.addAll(list);
        this.star = star;
        notifyDataSetChanged();
    }
}
