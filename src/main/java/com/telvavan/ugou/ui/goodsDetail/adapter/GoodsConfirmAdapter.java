/*
 * Builds the order-confirmation list. setDatas flattens each supplier group into a title row, one
 * row per goods item and a settlement row. It also records a CouponItem per group in couponInfos,
 * keyed by that settlement row's adapter position. getItemViewType maps each flat entry to a view
 * type, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it. Position 0
 * is always the header slot and the last position the footer slot, so each list entry sits one
 * position after its mDatas index. Quantity edits and editor focus go out as EventStatus posts on
 * EventBus, while coupon and make-up-order taps start other activities.
 */
package com.telvavan.ugou.ui.goodsDetail.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.model.GoodsConfirmData;
import com.telvavan.ugou.model.SupTitle;
import com.telvavan.ugou.ui.coupon.activity.ChooseCouponActivity;
import com.telvavan.ugou.ui.event.EventStatus;
import com.telvavan.ugou.ui.goodsDetail.view.CouponItem;
import com.telvavan.ugou.ui.order.activity.CouDanActivity;
import com.telvavan.ugou.ui.view.AmountView;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.CommonUtils;
import com.telvavan.ugou.utils.UiUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 确认订单适配器
 */
public class GoodsConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View mHeaderView;
    private View footerView;
    /**
     * Mixed list of SupTitle, goods entries and supplier group entries, in the order setDatas
     * writes them; getItemViewType tells them apart by class and by the gift flag.
     */
    private List mDatas = new ArrayList();

    /**
     * Set through setStar and read only while binding settlement rows.
     */
    private boolean star; //是否有等级优惠
    /**
     * Sent as "madsid" to the make-up-order screen; stays -1 unless setAdsId is called.
     */
    private int adsId = -1;

    //订单满减信息
    public Map<Integer, CouponItem> couponInfos = new HashMap<>();

    /**
     * Switches goods prices to groupPrice and shows the group-buy discount row on settlement rows;
     * it is read at bind time, so changing it takes effect only on the next bind.
     */
    public boolean isPinTuan = false;

    /**
     * Maps view types from getItemViewType to holders: 0 header, 2 footer, 3 supplier title, 1
     * editable goods row and 4 gift row. Any other type, including 5, becomes a settlement row.
     * Header and footer holders wrap the single views passed to setHeaderView and setFooterView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (mHeaderView != null && viewType == 0) {
            holder = new HeaderViewHolder(mHeaderView);
        } else if (footerView != null && viewType == 2) {
            holder = new FooterViewHolder(footerView);
        } else if (viewType == 3) {
            holder = new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_title, parent, false));
        } else if (viewType == 1) {
            final View photoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_photo2, parent, false);
            // Tapping the row takes focus away from the AmountView with id amount; the println
            // only logs the tapped view's id.
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.out.println(v.getId());
                    photoView.findViewById(R.id.amount).clearFocus();
                }
            });
            holder = new GoodsViewHolder(photoView);
        } else if (viewType == 4) {
            holder = new GiftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_photo1, parent, false));
        } else {
            holder = new MainViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_main1, parent, false));
        }
        return holder;
    }


    /**
     * Every branch reads mDatas at position - 1 because position 0 is the header; the holder
     * class, fixed by getItemViewType, decides which bean type the entry is cast to.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleViewHolder) {
            SupTitle bean = (SupTitle) mDatas.get(position - 1);
            Glide.with(UgouApplication.getContext()).load(bean.coverpic).into(((TitleViewHolder) holder).logo);
            ((TitleViewHolder) holder).supName.setText(bean.supName);
        }
        if (holder instanceof GoodsViewHolder) {
            final GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean bean = (GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean) mDatas.get(position - 1);
            Glide.with(UgouApplication.getContext()).load(bean.getCoverpic()).into(((GoodsViewHolder) holder).logo);
            ((GoodsViewHolder) holder).name.setText(bean.getName());
            ((GoodsViewHolder) holder).cap.setText(bean.getSkuName());



            // isAllowRefund 2 fills udou, money and cuoxiao (the original price), and any other
            // value uses udou2 and money2 instead. Both branches set every one of these views to
            // visible or gone, because a recycled holder keeps the previous row's state.
            if (bean.isAllowRefund == 2) {
                ((GoodsViewHolder) holder).udou.setText("积分: " + CommonUtils.formatDecimal(bean.getUbean()));
                String cuoxiao = "￥" + CommonUtils.formatDecimal(bean.getOriginalPrice());
                String money ;
                if (isPinTuan){
                    money = "￥" + CommonUtils.formatPrice(bean.groupPrice);
                }else {
                    money = "￥" + CommonUtils.formatPrice(bean.getOriginalPrice());
                }

                // Shrinks the ￥ sign and, when present, the decimal part to 12sp while the
                // whole-number part keeps the TextView's size; for "￥12.50" the spans cover "￥"
                // and ".50".
                SpannableStringBuilder moneyb = new SpannableStringBuilder(money);
                moneyb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), money.indexOf("￥"), money.indexOf("￥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (money.contains(".")){
                    moneyb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), money.indexOf("."), money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                ((GoodsViewHolder) holder).money.setText(moneyb);
                ((GoodsViewHolder) holder).cuoxiao.setText(cuoxiao);
                ((GoodsViewHolder) holder).udou.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).money.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).udou2.setVisibility(View.GONE);
                ((GoodsViewHolder) holder).money2.setVisibility(View.GONE);
                ((GoodsViewHolder) holder).cuoxiao.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).viewCuoxiao.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).view.setVisibility(View.GONE);
            } else {
                ((GoodsViewHolder) holder).viewCuoxiao.setVisibility(View.GONE);
                ((GoodsViewHolder) holder).view.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).cuoxiao.setVisibility(View.GONE);
                ((GoodsViewHolder) holder).udou.setVisibility(View.GONE);
                ((GoodsViewHolder) holder).money.setVisibility(View.GONE);
                ((GoodsViewHolder) holder).udou2.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).money2.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).udou2.setText("积分: " + CommonUtils.formatDecimal(bean.getUbean()));
                String money ;
                if (isPinTuan){
                    money = "￥" + CommonUtils.formatPrice(bean.groupPrice);
                }else {
                    money = "￥" + CommonUtils.formatPrice(bean.getOriginalPrice());
                }

                // Same span sizing as the first branch, applied to money2.
                SpannableStringBuilder moneyb = new SpannableStringBuilder(money);
                moneyb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), money.indexOf("￥"), money.indexOf("￥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (money.contains(".")){
                    moneyb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), money.indexOf("."), money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                ((GoodsViewHolder) holder).money2.setText(moneyb);
            }

            ((GoodsViewHolder) holder).amountView.setGoodsStorage(bean.getStock());
            ((GoodsViewHolder) holder).amountView.setDiaplayAmount(bean.getNum());

            //限购
            if(bean.getAstrictCount() != 0){
                // Stock is the default upper bound for the quantity, and a nonzero purchase limit
                // replaces it only when smaller: stock 10 with limit 3 caps at 3, while limit 20
                // leaves the cap at 10.
                if (bean.getAstrictCount() < bean.getStock()) {
                    ((GoodsViewHolder) holder).amountView.setGoodsStorage(bean.getAstrictCount());
                }
            }




            ((GoodsViewHolder) holder).goIcon.setVisibility(View.GONE);
            // goIcon was just hidden so a recycled row never keeps an old badge; a sold-out item
            // shows sell_out.
            if(bean.getStock() == 0){ // 售罄标识
                ((GoodsViewHolder) holder).goIcon.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).goIcon.setImageResource(R.drawable.sell_out);
            }

            // This check runs after the stock check, so an item that is both sold out and not
            // deliverable ends up showing doesnotsupportdelivery.
            if (bean.getDeliverable() != 1) {
                ((GoodsViewHolder) holder).goIcon.setVisibility(View.VISIBLE);
                ((GoodsViewHolder) holder).goIcon.setImageResource(R.drawable.doesnotsupportdelivery);
            }

            ((GoodsViewHolder) holder).amountView.setListener(new AmountView.FocusAndAmountListener() {
                // Posts the new quantity with the item's godmoid, reading the entry from mDatas at
                // the bound position when the change happens rather than using the bean captured
                // above.
                @Override
                public void onAmountChanged(View view, int amount) {
                    EventBus.getDefault().post(new EventStatus(((GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean) mDatas.get(position - 1)).getGodmoid(), amount));
                }

                @Override
                public void onEditFocused() {
                    // Posts an EventStatus built with true whenever the quantity editor reports
                    // focus.
                    EventBus.getDefault().post(new EventStatus(true));
                }
            });
        }

        // Gift rows have no quantity editor: the price gets 10sp spans on ￥ and the decimals, and
        // the count is shown read-only as "×n".
        if (holder instanceof GiftViewHolder) {
            final GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean bean = (GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean) mDatas.get(position - 1);
            Glide.with(UgouApplication.getContext()).load(bean.getCoverpic()).into(((GiftViewHolder) holder).logo);
            ((GiftViewHolder) holder).name.setText(bean.getName());
            ((GiftViewHolder) holder).cap.setText(bean.getSkuName());

            String money = "￥" + CommonUtils.formatPrice(bean.getOriginalPrice());

            SpannableStringBuilder moneyb = new SpannableStringBuilder(money);
            moneyb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(10)), money.indexOf("￥"), money.indexOf("￥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (money.contains(".")){
                moneyb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(10)), money.indexOf("."), money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            ((GiftViewHolder) holder).money.setText(moneyb);
            ((GiftViewHolder) holder).num.setText("×" + bean.getNum());
        }

        if (holder instanceof MainViewHolder) {
            // Settlement row for the supplier group stored right after its goods; every amount
            // shown comes straight from the group bean.
            final GoodsConfirmData.DataBean.SupplierGroupsBean bean = (GoodsConfirmData.DataBean.SupplierGroupsBean) mDatas.get(position - 1);

            if (isPinTuan){
                ((MainViewHolder) holder).llPintuan.setVisibility(View.VISIBLE);
                // Group-leader and member discounts share one row and differ only in the label;
                // groupAmount is shown as a deduction.
                if (bean.isGroupHeader){
                    ((MainViewHolder) holder).shenfen.setText("团长优惠");
                }else {
                    ((MainViewHolder) holder).shenfen.setText("拼团优惠");
                }
                ((MainViewHolder) holder).pintuanAmount.setText("-￥"+CommonUtils.formatPrice(bean.groupAmount));

            }else {
                ((MainViewHolder) holder).llPintuan.setVisibility(View.GONE);
            }

            ((MainViewHolder) holder).amount.setText("￥" + CommonUtils.formatPrice(bean.getOriginalAmount())); //原价金额
            ((MainViewHolder) holder).del.setText("-￥" + CommonUtils.formatPrice(bean.getTotalDiscountAmount())); //总优惠

            // Only the ￥ sign is shrunk here, so unlike on goods rows the decimal part keeps full
            // size.
            String price = "￥" + CommonUtils.formatPrice(bean.getTotalAmount());

            SpannableStringBuilder priceb = new SpannableStringBuilder(price);
            priceb.setSpan(new AbsoluteSizeSpan(UiUtils.sp2px(12)), price.indexOf("￥"), price.indexOf("￥") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ((MainViewHolder) holder).price.setText(priceb);

            ((MainViewHolder) holder).num.setText("共" + bean.getCount() + "件商品 合计:");
            ((MainViewHolder) holder).cdTvContent.setText(bean.getFreightRule());

            // The make-up-order button is visible only for freightType 1, although its click
            // listener below is attached in every case.
            if (bean.freightType == 1) {
                ((MainViewHolder) holder).goCd.setVisibility(View.VISIBLE);
            } else {
                ((MainViewHolder) holder).goCd.setVisibility(View.GONE);
            }

            ((MainViewHolder) holder).goCd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Builds CouDanActivity's arguments from this group's gslid, the adapter's
                    // adsId and the group's goods.
                    Bundle bundle = new Bundle();
                    bundle.putInt("godsid", -1);
                    bundle.putInt("gslid", bean.getGslid());
                    bundle.putInt("srbiId", -1);
                    bundle.putInt("from", 2);
                    bundle.putInt("rtCode", -1);
                    bundle.putInt("madsid", adsId); // adsId
                    //拼接 "商品id-数量," 列表
                    StringBuilder stringBuilder = new StringBuilder();
                    // The loop variable shadows the outer group bean, so inside the loop bean is
                    // each goods entry.
                    for (GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean bean : bean.getGoodsDatas()) {
                        stringBuilder.append(bean.getGodmoid() + "-" + bean.getNum() + ",");
                    }
                    // Drops the trailing comma: goods 101 with quantity 2 and goods 102 with
                    // quantity 1 give "101-2,102-1".
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    bundle.putString("godmoids", stringBuilder.toString());
                    bundle.putBoolean("isFromShoppingCar", false);
                    ActivityUtils.startActivity(CouDanActivity.class, bundle);
                }
            });

            // The level-discount row appears only after setStar(true), showing the group's
            // levelDiscountAmount as a deduction.
            if (star){
                ((MainViewHolder) holder).llStar.setVisibility(View.VISIBLE);
                ((MainViewHolder) holder).star.setText("-￥"+CommonUtils.formatPrice(bean.levelDiscountAmount));
            }else {
                ((MainViewHolder) holder).llStar.setVisibility(View.GONE);
            }

            // Holders are reused across positions, so the watcher attached for an earlier position
            // is removed first; otherwise typing here would also write into that other group's
            // CouponItem.
            if (((MainViewHolder) holder).wordsWatcher != null) {
                ((MainViewHolder) holder).words.removeTextChangedListener(((MainViewHolder) holder).wordsWatcher);
            }
            ((MainViewHolder) holder).wordsWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Stores the note text on the CouponItem that setDatas keyed by this
                    // settlement row's adapter position.
                    couponInfos.get(position).setMessage(s.toString());
                }
            };
            ((MainViewHolder) holder).words.addTextChangedListener(((MainViewHolder) holder).wordsWatcher);

            //可用优惠券信息
            String used = bean.useCouponPriceDesc;
            ((MainViewHolder) holder).orderCoupon.setText(used);

            //选择优惠券
            if(bean.getCoupons() == null || bean.getCoupons().size() ==0){
                ((MainViewHolder) holder).ulick.setEnabled(false);
                ((MainViewHolder)holder).tvBon.setText("无可用");
            }else {

                ((MainViewHolder)holder).ulick.setEnabled(true);

                ((MainViewHolder) holder).ulick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.ulick:

                                // Sends the group's coupon list, gslId and useCouponPrice to
                                // ChooseCouponActivity, started with request code 6000.
                                ArrayList<GoodsConfirmData.DataBean.SupplierGroupsBean.CouponsBean> getCoupons = bean.getCoupons();
                                Bundle bundle = new Bundle();
                                bundle.putInt("gslId",bean.getGslid());
                                bundle.putSerializable("gates",getCoupons);
                                bundle.putDouble("useCouponPrice",bean.useCouponPrice);
                                ActivityUtils.startActivityForResult(ChooseCouponActivity.class,6000,bundle);

                                break;
                        }
                    }
                });

                // Shows the first selected coupon's usedValue. Each unselected coupon before it
                // writes "请选择", which a later selected one overwrites, so the placeholder remains
                // only when no coupon is selected.
                for (int i=0;i<bean.getCoupons().size();i++){
                    //这里需要拿到哪个优惠券被选中了
                    if (bean.getCoupons().get(i).isSelected()){
                        //并且把优惠金额赋值给textview
                        ((MainViewHolder) holder).tvBon.setText("-" + CommonUtils.formatPrice(bean.getCoupons().get(i).usedValue));
                        break;
                    }else {
                        //设置默认值
                        ((MainViewHolder)holder).tvBon.setText("请选择");
                    }
                }
            }

        }
    }

    public void setAdsId(int adsId) {
        this.adsId = adsId;
    }

    /**
     * Takes effect on settlement rows at their next bind; setDatas rebinds everything.
     */
    public void setStar(boolean star) {
        this.star = star;
    }

    /**
     * Stores the view used for position 0; getItemCount already counts that slot whether or not a
     * header view is set.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    /**
     * Stores the view used for the last position, mDatas.size() + 1.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyItemInserted(mDatas.size());
    }

    @Override
    public int getItemCount() {
        // Adds two slots, header at 0 and footer at the end, counted even when no header or footer
        // view is set, so an empty list still reports 2 items.
        return mDatas.size() + 2;
    }

    /**
     * With 4 entries, positions 0 and 5 are header and footer, and positions 1 to 4 map to mDatas
     * indexes 0 to 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == mDatas.size() + 1) {
            Log.e("position","2");
            return 2;
        } else {
            // Goods entries split on getGift: 0 gives an editable row and 1 a gift row; a group
            // bean or any other gift value falls through to 5, the settlement row.
            if (mDatas.get(position - 1) instanceof SupTitle) {
                return 3;
            } else if (mDatas.get(position - 1) instanceof GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean && ((GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean) mDatas.get(position - 1)).getGift() == 0) {
                return 1;
            } else if (mDatas.get(position - 1) instanceof GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean && ((GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean) mDatas.get(position - 1)).getGift() == 1) {
                return 4;
            } else {
                return 5;
            }
        }
    }

    /**
     * Rebuilds mDatas from scratch. For each group it appends a SupTitle made from the supplier
     * name and cover, then the group's goods, then the group itself.
     */
    public void setDatas(List<GoodsConfirmData.DataBean.SupplierGroupsBean> datas) {
        mDatas.clear();
        for (int i = 0; i < datas.size(); i++) {
            GoodsConfirmData.DataBean.SupplierGroupsBean bean = datas.get(i);
            mDatas.add(new SupTitle(bean.getSupplier(), bean.getCoverpic()));
            for (GoodsConfirmData.DataBean.SupplierGroupsBean.GoodsDatasBean bean_ : bean.getGoodsDatas()) {
                mDatas.add(bean_);
            }

            mDatas.add(bean);

            //初始化优惠券信息
            if (bean.getCoupons().size() != 0){
                for (int j=0;j<bean.getCoupons().size();j++){
                    //key 为结算项在适配器中的位置（已含头部偏移）
                    if (bean.getCoupons().get(j).isSelected()){
                        couponInfos.put(mDatas.size(),new CouponItem(bean.getCoupons().get(j).getMcconid(),null,bean.getGslid(),mDatas.size()));
                        break;
                    }else if (j == bean.getCoupons().size()-1){
                        //将对应的值设置为不使用优惠券的默认值
                        couponInfos.put(mDatas.size(),new CouponItem(-10,null,bean.getGslid(),mDatas.size()));
                    }

                }
            }else {
                //将对应的值设置为不使用优惠券的默认值
                couponInfos.put(mDatas.size(),new CouponItem(-10,null,bean.getGslid(),mDatas.size()));
            }
        }
        // Full refresh, since the flattened list can change in both length and order.
        notifyDataSetChanged();
    }

    // 订单底部（结算信息）
    private class MainViewHolder extends RecyclerView.ViewHolder {
        public TextView num;
        public TextView del;
        public TextView price;
        public TextView amount;
        public TextView star;
        public View llStar;

        public View ulick;
        public TextView tvBon;
        public TextView words;
        /**
         * Kept on the holder so the next bind can detach it before attaching its own.
         */
        public TextWatcher wordsWatcher;

        public TextView cdTvContent;   //运费规则
        public View  goCd;

        public View llPintuan;
        public TextView shenfen;
        public TextView pintuanAmount;
        public TextView orderCoupon; // 订单满减

        MainViewHolder(View view) {
            super(view);
            amount = (TextView) view.findViewById(R.id.amount);
            del = (TextView) view.findViewById(R.id.del);
            num = (TextView) view.findViewById(R.id.num);
            price = (TextView) view.findViewById(R.id.price);
            star = (TextView) view.findViewById(R.id.star);
            llStar = view.findViewById(R.id.ll_star);

            ulick = view.findViewById(R.id.ulick);
            words = (TextView) view.findViewById(R.id.words);
            tvBon = (TextView) view.findViewById(R.id.tv_bon);

            cdTvContent = (TextView) view.findViewById(R.id.cd_tv_content);
            goCd = view.findViewById(R.id.tv_go_cd);

            llPintuan = view.findViewById(R.id.ll_pintuan);
            shenfen = (TextView) view.findViewById(R.id.tv_shenfen);
            pintuanAmount = (TextView) view.findViewById(R.id.tv_pintuan_amount);

            orderCoupon = (TextView) view.findViewById(R.id.tv_order_coupon);
        }
    }

    // 底部
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View view) {
            super(view);
        }
    }

    //赠品
    private class GiftViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView cap;
        public TextView num;
        public TextView money;
        public TextView name;

        GiftViewHolder(View view) {
            super(view);
            logo = (ImageView) view.findViewById(R.id.iv_logo);
            cap = (TextView) view.findViewById(R.id.cap);
            num = (TextView) view.findViewById(R.id.num);
            money = (TextView) view.findViewById(R.id.money);
            name = (TextView) view.findViewById(R.id.name);
        }
    }

    // 商品项
    private class GoodsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Its id, amount, is the one whose focus the row click set up in onCreateViewHolder
         * clears.
         */
        public AmountView amountView;
        public ImageView logo;
        public ImageView goIcon;
        public TextView cap;
        public TextView num;
        public TextView money;
        public TextView money2;
        public TextView name;
        public TextView udou;
        public TextView udou2;
        public TextView cuoxiao;
        public View viewCuoxiao;
        /**
         * Holds the child with id view; the row itself is itemView.
         */
        public View view;

        GoodsViewHolder(View view) {
            super(view);
            amountView = (AmountView) view.findViewById(R.id.amount);
            logo = (ImageView) view.findViewById(R.id.iv_logo);
            goIcon = (ImageView) view.findViewById(R.id.iv_go);
            cap = (TextView) view.findViewById(R.id.cap);
            num = (TextView) view.findViewById(R.id.num);
            money = (TextView) view.findViewById(R.id.money);
            money2 = (TextView) view.findViewById(R.id.money2);
            name = (TextView) view.findViewById(R.id.name);
            udou = (TextView) view.findViewById(R.id.tv_udou);
            udou2 = (TextView) view.findViewById(R.id.tv_udou2);
            cuoxiao = (TextView) view.findViewById(R.id.cuoxiao);
            viewCuoxiao = view.findViewById(R.id.view_cuoxiao);
            this.view = view.findViewById(R.id.view);
        }
    }

    // 供应商标题项
    private class TitleViewHolder extends RecyclerView.ViewHolder {

        public ImageView logo;
        public TextView supName;

        TitleViewHolder(View view) {
            super(view);
            logo = (ImageView) view.findViewById(R.id.iv);
            supName = (TextView) view.findViewById(R.id.supname);
        }
    }

    /**
     * Header and footer holders only wrap the views handed to the adapter and bind nothing.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderViewHolder(View view) {
            super(view);
        }
    }

}
