/*
 * Inflates the item_goods_photo layout into this LinearLayout, so that layout can be placed as a
 * single custom view.
 */
package com.telvavan.ugou.ui.goodsDetail.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telvavan.ugou.R;

public class GoodsPhoto extends LinearLayout {
    public GoodsPhoto(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_goods_photo,this,true);
    }
}
