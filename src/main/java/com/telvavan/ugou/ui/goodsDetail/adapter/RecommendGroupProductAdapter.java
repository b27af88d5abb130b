/*
 * Lists the goods of a group for RecommendGroupProductActivity: the first row is fixed, and each
 * later row can be ticked, given a quantity and a chosen model. Binding writes back into the
 * shared list: row 0 is forced selected, and a product with exactly one model gets that model's id
 * and a spec text from buildSelectedText. It also copies a stock cap in from goodsDetails.
 * Quantity and checkbox changes recompute the sum of price times quantity over every selected row
 * and report it through OnRecommendActionListener. That listener also receives taps on the spec
 * text. Taps on rows other than the first open a goods detail screen once the cover load finishes
 * or fails.
 */
package com.telvavan.ugou.ui.goodsDetail.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ItemRecommendGroupProduct1Binding;
import com.telvavan.ugou.model.GoodsDetailV2;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.ui.goodsDetail.RecommendGroupProductActivity;
import com.telvavan.ugou.ui.view.AmountView;
import com.telvavan.ugou.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendGroupProductAdapter extends RecyclerView.Adapter<RecommendGroupProductAdapter.RecommendViewHolder> {
    /**
     * Public and written during binding (isSelected, godmoid, selectedText, stock), so anyone
     * holding the adapter sees the row state that binding updates.
     */
    public List<GoodsDetailV2.Goodsdetail2> list = new ArrayList<>();
    /**
     * Used only for its binding root and layoutListener when a quantity field gains focus.
     */
    private RecommendGroupProductActivity activity;
    private OnRecommendActionListener listener;

    public RecommendGroupProductAdapter(RecommendGroupProductActivity activity) {
        this.activity = activity;
    }

    @Override public RecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecommendGroupProduct1Binding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_recommend_group_product1, parent, false);
        return new RecommendViewHolder(binding);
    }

    /**
     * Delegates to the base class, so all rows share one view type and layout.
     */
    @Override public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public void setOnRecommendActionListener(OnRecommendActionListener listener) {
        this.listener = listener;
    }

    @Override public void onBindViewHolder(final RecommendViewHolder holder, final int position) {
        holder.binding.setVariable(63, list.get(position));
        // Cancels the previous load on this holder so its late result cannot reach a recycled row.
        if (holder.imageTarget != null) {
            Glide.clear(holder.imageTarget);
        }
        // The row has no click action until the new cover load finishes or fails.
        holder.binding.getRoot().setOnClickListener(null);
        holder.imageTarget = Glide.with(UgouApplication.getContext())
                .load(list.get(position).goodsDetails.coverpic)
                .asBitmap()
                .placeholder(R.drawable.stations04)
                .error(R.drawable.stations04)
                .into(new SimpleTarget<Bitmap>() {
                    @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.binding.itemImage.setImageBitmap(resource);
                        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                UgouApplication.getInstance().bitmap = resource;
                                openGoodsDetail(holder, position);
                            }
                        });

                    }

                    @Override public void onStart() {
                        holder.binding.itemImage.setImageResource(R.drawable.stations04);
                    }

                    @Override public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        holder.binding.itemImage.setImageResource(R.drawable.stations04);
                        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                openGoodsDetail(holder, position);
                            }
                        });
                    }
                });

        GoodsDetailV2.Goodsdetail2 recommend = list.get(position);
        ViewGroup.LayoutParams propertiesParams = holder.binding.propertiesContainer.getLayoutParams();
        // Row 0 gets a 75dp image and properties area and no checkbox, and is marked selected so
        // it always counts in the total. Later rows get a 50dp image, a 65dp properties area and a
        // visible checkbox. Both branches set every size because holders are recycled between
        // positions.
        if (position == 0) {
            propertiesParams.height = UiUtils.dp2px(75);
            list.get(0).isSelected = true;
            holder.binding.selectCheckBox.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = holder.binding.imageContainer.getLayoutParams();
            lp.width = UiUtils.dp2px(75);
            lp.height = UiUtils.dp2px(75);
            holder.binding.imageContainer.setLayoutParams(lp);
        } else {
            propertiesParams.height = UiUtils.dp2px(65);
            holder.binding.selectCheckBox.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = holder.binding.imageContainer.getLayoutParams();
            lp.width = UiUtils.dp2px(50);
            lp.height = UiUtils.dp2px(50);
            holder.binding.imageContainer.setLayoutParams(lp);
        }
        holder.binding.propertiesContainer.setLayoutParams(propertiesParams);
        // With exactly one model there is nothing to choose, so its godmoid is taken and the spec
        // text is built here. With several models, godmoid and selectedText stay as they are.
        if (recommend.goodsDetails.goodsModelProperties.size() == 1) {
            list.get(position).godmoid = list.get(position).goodsDetails.goodsModelProperties.get(0).godmoid;
            list.get(position).selectedText = buildSelectedText(list.get(position));
        }

        // An empty spec text shows the choose-a-spec prompt in the highlight color. Otherwise the
        // selected prefix is added only when missing, e.g. "Red,XL" becomes "已选:Red,XL" and an
        // already prefixed text is shown unchanged.
        if (TextUtils.isEmpty(list.get(position).selectedText)) {
            holder.binding.propertiesText.setText("请选择商品规格");
            holder.binding.propertiesText.setTextColor(Color.parseColor("#ea5504"));
        } else {
            if (list.get(position).selectedText.contains("已选")) {
                holder.binding.propertiesText.setText(list.get(position).selectedText);
            } else {
                holder.binding.propertiesText.setText("已选:" + list.get(position).selectedText);
            }
            holder.binding.propertiesText.setTextColor(Color.parseColor("#666666"));
        }

        // The sold-out icon appears only when stock is 0 or less and status is 1; any other status
        // shows the undercarriage icon whatever the stock. Examples: stock 0, status 1 gives
        // sale_out_big; stock 5, status 2 gives undercarriage. On later rows the checkbox goes
        // INVISIBLE in both cases, keeping its space.
        if (recommend.goodsDetails.stock <= 0 && recommend.goodsDetails.status == 1) {
            holder.binding.iconImage.setVisibility(View.VISIBLE);
            holder.binding.iconImage.setImageResource(R.mipmap.sale_out_big);
            if (position != 0) {
                holder.binding.selectCheckBox.setVisibility(View.INVISIBLE);
            }
        } else if (recommend.goodsDetails.status != 1) {
            holder.binding.iconImage.setVisibility(View.VISIBLE);
            holder.binding.iconImage.setImageResource(R.mipmap.undercarriage);
            if (position != 0) {
                holder.binding.selectCheckBox.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.binding.iconImage.setVisibility(View.GONE);
            if (position != 0) {
                holder.binding.selectCheckBox.setVisibility(View.VISIBLE);
            }
        }
        // A row stock of 0 counts as unset and is filled from goodsDetails.stock, so the amount
        // cap comes from the product unless a nonzero value was stored earlier.
        holder.binding.amountView.setDiaplayAmount(list.get(position).num);
        if (list.get(position).stock == 0) {
            list.get(position).stock = list.get(position).goodsDetails.stock;
        }
        holder.binding.amountView.setGoodsStorage(list.get(position).stock);
        holder.binding.amountView.setListener(new AmountView.FocusAndAmountListener() {
            @Override
            public void onEditFocused() {
                // Each time the quantity field gains focus, the activity's layoutListener is added
                // to its root's view tree observer.
                activity.binding.root.getViewTreeObserver().addOnGlobalLayoutListener(activity.layoutListener);
            }

            @Override
            public void onAmountChanged(View view, int amount) {
                // A quantity change is refused until a model id is set: the shown amount is reset
                // to the stored num and the prompt toast appears.
                if (list.get(position).godmoid <= 0) {
                    holder.binding.amountView.setDiaplayAmount(list.get(position).num);
                    Toast.makeText(view.getContext(), "请选择商品规格", Toast.LENGTH_SHORT).show();
                } else {
                    list.get(position).num = amount;
                    // The total is reported only when the changed row is selected, because an
                    // unselected row's quantity does not count. Example: a selected 10.0×2 row and
                    // an unselected 5.0×3 row give 20.0.
                    if (list.get(position).isSelected) {
                        double price = 0;
                        for (GoodsDetailV2.Goodsdetail2 recommend : list) {
                            if (recommend.isSelected) {
                                price += recommend.goodsDetails.price * recommend.num;
                            }
                        }
                        if (listener != null) {
                            listener.onTotalPriceChanged(price);
                        }
                    }
                }
            }
        });
        // Every tick or untick reports a fresh total over all selected rows, which always includes
        // row 0, since binding keeps it selected.
        holder.binding.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                list.get(position).isSelected = isChecked;
                double price = 0;
                for (GoodsDetailV2.Goodsdetail2 recommend : list) {
                    if (recommend.isSelected) {
                        price += recommend.goodsDetails.price * recommend.num;
                    }
                }
                if (listener != null) {
                    listener.onTotalPriceChanged(price);
                }
            }
        });
        // The tap only forwards the position; choosing a model is left to the listener.
        holder.binding.propertiesText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onSpecClick(position);
                }
            }
        });
    }

    /**
     * Walks the keys of the first model. For each key it finds the property with the same
     * godproid, then within it the value with the same godproveid, and joins the matched value
     * texts with commas in key order. Example: keys (1,11) and (2,21) matching Red and XL give
     * "Red,XL"; a key with no match adds nothing.
     */
    private String buildSelectedText(GoodsDetailV2.Goodsdetail2 recommend) {
        StringBuilder selectedBuilder = new StringBuilder();
        for (GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsModelProperties.Keys keys : recommend.goodsDetails.goodsModelProperties.get(0).keys) {
            for (GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties properties : recommend.goodsDetails.goodsProperties) {
                if (keys.godproid == properties.godproid) {
                    for (GoodsDetailV2.Goodsdetail2.GoodsDetail.GoodsProperties.Values values : properties.values) {
                        if (keys.godproveid == values.godproveid) {
                            selectedBuilder.append(values.value + ",");
                        }
                    }
                }
            }
        }
        String text = selectedBuilder.toString();
        // Empty when no key matched; returned as is, so the row shows the prompt.
        if (text.isEmpty()) {
            return text;
        }
        // drop the trailing comma
        return text.substring(0, text.length() - 1);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces every row and redraws; row state stored in the old items does not carry over.
     */
    public void replaceData(List<GoodsDetailV2.Goodsdetail2> recommendGoodses) {
        list.clear();
        list.addAll(recommendGoodses);
        notifyDataSetChanged();
    }

    public static class RecommendViewHolder extends RecyclerView.ViewHolder {
        public ItemRecommendGroupProduct1Binding binding;
        /**
         * Glide target of this row's current load, kept so the next bind can clear it.
         */
        private SimpleTarget<Bitmap> imageTarget;

        public RecommendViewHolder(ItemRecommendGroupProduct1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }


    /**
     * onSpecClick gets the position whose spec text was tapped; onTotalPriceChanged gets the sum
     * of price times num over the selected rows.
     */
    public interface OnRecommendActionListener {
        void onSpecClick(int position);

        void onTotalPriceChanged(double price);
    }

    /**
     * Row 0 never navigates. Other rows pass the product's id, cover, name, price, ubean and stock
     * as extras, plus the cover's screen rectangle as source bounds. Unlike the set-meal adapter,
     * this adapter does not trim the queue of open detail activities.
     */
    private void openGoodsDetail(RecommendViewHolder holder, int position) {
        if (position != 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("goods_id", Integer.valueOf(list.get(position).goodsDetails.godsid));
            bundle.putString("goodsPicUri", list.get(position).goodsDetails.coverpic);
            bundle.putString("goodsTitle", list.get(position).goodsDetails.name);
            bundle.putDouble("price", list.get(position).goodsDetails.price);
            // ubean is converted to a double through its string form.
            bundle.putDouble("ubean", Double.parseDouble(list.get(position).goodsDetails.ubean.toString()));
            bundle.putInt("stock", list.get(position).goodsDetails.stock);
            Rect rect = new Rect();
            holder.binding.itemImage.getGlobalVisibleRect(rect);
            Intent intent = new Intent(ActivityStack.getCurrentActivity(), GoodsDetailActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.setSourceBounds(rect);
            ActivityStack.getCurrentActivity().startActivity(intent);
            ActivityStack.getCurrentActivity().overridePendingTransition(0, 0);
        }
    }


}
