/*
 * Lists a member's coupons, and each row slides in from the bottom the first time its position is
 * bound. Tapping the coupon body opens a brand zone when the coupon targets a brand. Tapping its
 * use button opens a goods list for the coupon id. addData appends coupons and replaceData swaps
 * them, and both refresh the whole list.
 */
package com.telvavan.ugou.ui.coupon.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.AnimRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.telvavan.ugou.R;
import com.telvavan.ugou.databinding.ItemUCouponBinding;
import com.telvavan.ugou.model.MemberCouponsBean;
import com.telvavan.ugou.ui.brandZone.BrandZone1Activity;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter2 extends RecyclerView.Adapter<CouponAdapter2.ViewHolder> {
    /**
     * Holds the highest position animated so far; the starting value of -1 lets position 0 animate
     * on its first bind.
     */
    protected int lastAnimatedPosition = -1;
    private List<MemberCouponsBean> coupons = new ArrayList<>();

    private void startItemAnimation(RecyclerView.ViewHolder holder, int position, @AnimRes int animRes) {
        // Only positions beyond the last animated one are animated, so scrolling back does not
        // replay the animation. After positions 0 to 5 are bound, the value is 5: rebinding
        // position 3 shows no animation, while position 6 animates and raises the value to 6.
        // replaceData does not reset it, so new rows at positions already reached appear without
        // animation.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), animRes);
            holder.itemView.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUCouponBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_u_coupon, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MemberCouponsBean bean = coupons.get(position);
        holder.getBinding().setCoupon(bean);
        startItemAnimation(holder, position, R.anim.anim_bottom_in);
        // The listeners are set again on every bind, so a reused row acts on the coupon it now
        // shows.
        holder.getBinding().llCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBrandZone(bean, v);
            }
        });

        holder.getBinding().btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGoodsList(bean, v);
            }
        });
    }

    private static void openGoodsList(MemberCouponsBean bean, View v) {
        Bundle bundle = new Bundle();
        // The coupon id is the only extra passed to the goods list.
        bundle.putInt("coupId", bean.getCoupid());
        ActivityUtils.startActivity(GoodsListActivity.class, bundle);
    }

    private static void openBrandZone(MemberCouponsBean bean, View v) {
        Bundle bundle = new Bundle();

        int obj_type = bean.getObj_type();
        int obj_id = bean.getObj_id();
        LogUtils.error("obj_type:" + obj_type + ",obj_id:" + obj_id);

        // Only obj_type 4 leads anywhere; for any other type the tap only logs the type and the
        // id.
        switch (obj_type) {
            case 4: // brand 品牌区

                // For a brand coupon, obj_id is passed as the brand id.
                bundle.putInt("braid", obj_id);
                // The brand zone is started through startNewTask, unlike the goods list, which
                // uses startActivity.
                ActivityUtils.startNewTask(BrandZone1Activity.class, bundle);
                break;
            default:
                break;
        }
    }

    public void addData(List<MemberCouponsBean> moreCoupons) {
        if (moreCoupons != null) {
            this.coupons.addAll(moreCoupons);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons != null ? coupons.size() : 0;
    }

    /**
     * A null list leaves the current coupons shown.
     */
    public void replaceData(List<MemberCouponsBean> beanList) {
        if (beanList != null) {
            this.coupons.clear();
            addData(beanList);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemUCouponBinding binding;

        public ViewHolder(ItemUCouponBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public ItemUCouponBinding getBinding() {
            return binding;
        }
    }
}
