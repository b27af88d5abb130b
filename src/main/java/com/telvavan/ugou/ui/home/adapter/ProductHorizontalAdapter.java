/*
 * Renders the LayoutDatas of one LayoutAreas in a layout chosen by the caller, which must be one
 * of three product bindings: vertical-one, horizontal or vertical-three. getView inflates layoutId
 * and binds the item and the area. Then, by binding type, it sizes the image, strikes through the
 * cost price and shows or hides tvLine from stock flags. The list and the style are both taken
 * from the LayoutAreas passed in.
 */
package com.telvavan.ugou.ui.home.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvavan.ugou.config.ScreenMetrics;
import com.telvavan.ugou.databinding.ProductHorizontalBinding;
import com.telvavan.ugou.databinding.ProductVerticalOneBinding;
import com.telvavan.ugou.databinding.ProductVerticalThreeBinding;
import com.telvavan.ugou.model.LayoutAreas;
import com.telvavan.ugou.model.LayoutDatas;
import com.telvavan.ugou.model.LayoutStyle;

import java.util.List;

public class ProductHorizontalAdapter extends BaseAdapter {
    private List<LayoutDatas> list;
    private int layoutId;
    private LayoutStyle layoutStyle;
    private LayoutAreas layoutAreas;

    /**
     * list is the object returned by getLayoutDatas and is used as is, so it must not be null, and
     * appendData grows that same list.
     */
    public ProductHorizontalAdapter(int layoutId, LayoutAreas layoutAreas) {
        this.list = layoutAreas.getLayoutDatas();
        this.layoutId = layoutId;
        layoutStyle = layoutAreas.getLayoutStyle();
        this.layoutAreas = layoutAreas;
    }

    public void appendData(List<LayoutDatas> datas) {
        list.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewDataBinding binding;
        if (view == null) {
            // Recycled views are reused through DataBindingUtil.getBinding instead of a tag; this
            // works because every row root comes from DataBindingUtil.inflate.
            binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), layoutId, viewGroup, false);
        } else {
            binding = DataBindingUtil.getBinding(view);
        }
        LayoutDatas datas = list.get(i);
        // binding variable ids of the item data and its area
        binding.setVariable(78, datas);
        binding.setVariable(77, layoutAreas);
        // Any binding that is neither vertical-one nor horizontal falls to the last branch and is
        // cast to ProductVerticalThreeBinding, so layoutId must inflate one of these three.
        if (binding instanceof ProductVerticalOneBinding){
            if(layoutStyle!=null){
                ViewGroup.LayoutParams lp  = ((ProductVerticalOneBinding) binding).ivImage.getLayoutParams();
                lp.width = ScreenMetrics.screenWidth;
                // A zero scale means half the screen width; at screenWidth 1080 and scale 0 the
                // image is 1080 by 540, and a scale of 0.8 gives a height of 864.
                lp.height =(int) ((layoutStyle.dataHeightScale==0?0.5:layoutStyle.dataHeightScale)*ScreenMetrics.screenWidth);
                ((ProductVerticalOneBinding) binding).ivImage.setLayoutParams(lp);
                ((ProductVerticalOneBinding) binding).tvCostPrice.getPaint().setFlags(((ProductVerticalOneBinding) binding).tvCostPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // tvLine is shown only when the area has both dataUbeanStatus and dataStockStatus and
            // the item has relevance stock with a non-empty stockStr; otherwise INVISIBLE keeps
            // its space. Both outcomes are set on every bind, so reused rows drop old state.
            if(layoutAreas.dataUbeanStatus&&layoutAreas.dataStockStatus){
                if((datas.isRelevanceGoodsStock())&&!TextUtils.isEmpty(datas.stockStr)) {
                    ((ProductVerticalOneBinding) binding).tvLine.setVisibility(View.VISIBLE);
                }else {
                    ((ProductVerticalOneBinding) binding).tvLine.setVisibility(View.INVISIBLE);
                }
            }else {
                ((ProductVerticalOneBinding) binding).tvLine.setVisibility(View.INVISIBLE);
            }
        }else if (binding instanceof ProductHorizontalBinding){
            ((ProductHorizontalBinding) binding).tvCostPrice.getPaint().setFlags(((ProductHorizontalBinding) binding).tvCostPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if(layoutAreas.dataUbeanStatus&&layoutAreas.dataStockStatus){
                if((datas.isRelevanceGoodsStock())&&!TextUtils.isEmpty(datas.stockStr) ) {
                    ((ProductHorizontalBinding) binding).tvLine.setVisibility(View.VISIBLE);
                }else {
                    ((ProductHorizontalBinding) binding).tvLine.setVisibility(View.INVISIBLE);
                }
            }else {
                ((ProductHorizontalBinding) binding).tvLine.setVisibility(View.INVISIBLE);
            }
        }else {
            // This branch reads layoutStyle without a null check, so a vertical-three area needs a
            // style.
            ViewGroup.LayoutParams lp  = ((ProductVerticalThreeBinding) binding).ivImage.getLayoutParams();
            // screenWidth/3 is divided first and a zero scale means 1; at screenWidth 1080 that is
            // 360 px, or 432 px with a scale of 1.2.
            lp.height =(int) ( (layoutStyle.dataHeightScale==0?1:layoutStyle.dataHeightScale)*(ScreenMetrics.screenWidth/3));
            ((ProductVerticalThreeBinding) binding).ivImage.setLayoutParams(lp);
            ((ProductVerticalThreeBinding) binding).tvCostPrice.getPaint().setFlags(((ProductVerticalThreeBinding) binding).tvCostPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if(layoutAreas.dataUbeanStatus&&layoutAreas.dataStockStatus){
                if((datas.isRelevanceGoodsStock())&&!TextUtils.isEmpty(datas.stockStr) ) {
                    ((ProductVerticalThreeBinding) binding).tvLine.setVisibility(View.VISIBLE);

                }else {
                    ((ProductVerticalThreeBinding) binding).tvLine.setVisibility(View.INVISIBLE);
                }
            }else {
                ((ProductVerticalThreeBinding) binding).tvLine.setVisibility(View.INVISIBLE);
            }
        }


        // The root is returned, either freshly inflated or the recycled view itself.
        return binding.getRoot();
    }


}
