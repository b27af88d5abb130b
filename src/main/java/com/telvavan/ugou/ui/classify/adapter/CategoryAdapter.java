/*
 * Shows goods categories in a RecyclerView through data binding: onCreateViewHolder inflates one
 * item binding per row, and onBindViewHolder hands the category at the position to the holder,
 * which sets it on that binding.
 */
package com.telvavan.ugou.ui.classify.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telvavan.ugou.databinding.ItemGoodsCategoryBinding;
import com.telvavan.ugou.model.BaseEntity;
import com.telvavan.ugou.model.Category;
import com.telvavan.ugou.ui.view.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class CategoryAdapter extends BaseRecyclerAdapter<BaseEntity, CategoryAdapter.CategoryViewHolder> {
    public CategoryAdapter(Context context, List<BaseEntity> data) {
        super(context, data);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGoodsCategoryBinding itemGoodsCategoryBinding = ItemGoodsCategoryBinding.inflate(getLayoutInflater(), parent, false);
        return new CategoryViewHolder(itemGoodsCategoryBinding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The list is typed as BaseEntity, but each bound entry is cast to Category, so every item
        // at a bound position must be a Category or the cast throws ClassCastException.
        holder.bind((Category) data.get(position));
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private ItemGoodsCategoryBinding binding;

        public CategoryViewHolder(ItemGoodsCategoryBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bind(Category category) {
            binding.setCategory(category);
            // Applies the new category at once instead of on the next frame, so a recycled row
            // does not briefly show the previous category's values.
            binding.executePendingBindings();
        }
    }
}
