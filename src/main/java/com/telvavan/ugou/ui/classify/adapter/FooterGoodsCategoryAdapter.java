/*
 * Feeds brand entries to an AdapterView. addData and replaceData fill a private list. getView
 * inflates or reuses an item binding kept in the row's tag, loads the brand logo with Glide and
 * sets the brand name. A tap on the row starts the brand zone screen with the brand's id under the
 * key "braid".
 */
package com.telvavan.ugou.ui.classify.adapter;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.telvavan.ugou.R;
import com.telvavan.ugou.config.UgouApplication;
import com.telvavan.ugou.databinding.ItemLevel3SubCategoryBinding;
import com.telvavan.ugou.model.BoodsBrandDatas;
import com.telvavan.ugou.ui.brandZone.BrandZone1Activity;
import com.telvavan.ugou.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class FooterGoodsCategoryAdapter extends BaseAdapter {
    private List<BoodsBrandDatas> mGoodsBrandDatas = new ArrayList<>();

    public FooterGoodsCategoryAdapter() {
    }

    /**
     * A null list adds nothing but still triggers notifyDataSetChanged; new brands are appended
     * after those already shown.
     */
    public void addData(List<BoodsBrandDatas> goodsBrandData) {
        if (goodsBrandData != null) {
            mGoodsBrandDatas.addAll(goodsBrandData);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mGoodsBrandDatas == null ? 0 : mGoodsBrandDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is exposed here; rows are built straight from the list by
        // position in getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemLevel3SubCategoryBinding itemLevel3SubCategoryBinding;

        // A recycled row carries its binding in the view tag, so only a fresh row is inflated.
        if (convertView == null) {
            itemLevel3SubCategoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_level3_sub_category, null, false);
            convertView = itemLevel3SubCategoryBinding.getRoot();
            convertView.setTag(itemLevel3SubCategoryBinding);
        } else {
            itemLevel3SubCategoryBinding = (ItemLevel3SubCategoryBinding) convertView.getTag();
        }

        final BoodsBrandDatas boodsBrandDatas = mGoodsBrandDatas.get(position);

        Glide.with(UgouApplication.getContext()).load(boodsBrandDatas.getBraLogo()).into(itemLevel3SubCategoryBinding.cateImage);
        itemLevel3SubCategoryBinding.cateName.setText(boodsBrandDatas.getBraName());

        Bundle bundle = new Bundle();
        bundle.putInt("braid", boodsBrandDatas.getBraid());

        // The listener is replaced on every bind and captures this position's bundle, so a
        // recycled row opens the brand it currently shows.
        convertView.setOnClickListener((v) -> {
            ActivityUtils.startActivity(BrandZone1Activity.class,bundle);
        });

        return convertView;
    }

    public void replaceData(List<BoodsBrandDatas> goods) {
        // A null argument leaves the current list and display untouched; an empty list clears all
        // rows.
        if (goods != null) {
            mGoodsBrandDatas.clear();
            addData(goods);
        }
    }
}
