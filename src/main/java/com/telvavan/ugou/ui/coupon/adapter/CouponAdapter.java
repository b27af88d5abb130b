/*
 * Lists coupons to choose from, with a check box on each row. The coupon whose mcconid equals
 * selectedMcconId has its bean flagged as chosen each time it is bound, while chosenPositions
 * records which row positions have their box checked. Tapping a row flips its box and sets a
 * result on the current activity, then finishes that activity. The result carries gslId and either
 * the coupon's name and mcconId, or mcconId 0 when the box had been checked.
 */
package com.telvavan.ugou.ui.coupon.adapter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.databinding.ItemChooseCouponBinding;
import com.telvavan.ugou.model.MemberCouponsBean;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {
    /**
     * Passed back unchanged in the result of every tap.
     */
    public int gslId;
    /**
     * Compared with each coupon's mcconid on every bind to set that bean's chosen flag.
     */
    public int selectedMcconId; //被选中的mcconid
    private List<MemberCouponsBean> coupons = new ArrayList<>();
    private List<Integer> chosenPositions = new ArrayList<>();//被选中状态的位置集合

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemChooseCouponBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_choose_coupon, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final MemberCouponsBean bean = coupons.get(position);
        holder.getBinding().setBean(bean);
        if (bean.getMcconid() == selectedMcconId) {
            bean.setChoose(true);
        } else {
            bean.setChoose(false);
        }

        //设置tag
        holder.getBinding().cbChoose.setTag(position);
        if (chosenPositions != null) {
            boolean isChecked = chosenPositions.contains(position);
            // The box state comes from chosenPositions, so a reused row does not keep the check of
            // the item it showed before.
            holder.getBinding().cbChoose.setChecked(isChecked);
        } else {
            holder.getBinding().cbChoose.setChecked(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CheckBox checkBox = holder.getBinding().cbChoose;
                boolean isChecked = checkBox.isChecked();
                // The tag is the Integer position set on bind, so it matches the Integer entries
                // in chosenPositions.
                final Object tagHolder = checkBox.getTag();
                checkBox.setChecked(!isChecked);
                Intent intent = new Intent();
                intent.putExtra("gslId", gslId);
                if (isChecked) {
                    if (chosenPositions.contains(tagHolder)) {
                        // Integer.valueOf makes remove look up the value; a plain int would remove
                        // by index instead.
                        chosenPositions.remove(Integer.valueOf(position));
                    }
                    // On deselection only mcconId 0 is sent, with no name.
                    intent.putExtra("mcconId", 0);
                } else {
                    if (!chosenPositions.contains(tagHolder)) {
                        chosenPositions.add(position);
                    }
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("mcconId", bean.getMcconid());
                }
                // The result goes to whichever activity ActivityStack reports as current, and that
                // activity is then closed.
                ActivityStack.getCurrentActivity().setResult(Activity.RESULT_OK, intent);
                ActivityStack.getCurrentActivity().finish();
            }
        });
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

    public void replaceData(List<MemberCouponsBean> beanList) {
        // A null list leaves the shown coupons unchanged.
        if (beanList != null) {
            this.coupons.clear();
            addData(beanList);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemChooseCouponBinding binding;

        public ViewHolder(ItemChooseCouponBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public ItemChooseCouponBinding getBinding() {
            return binding;
        }
    }
}
