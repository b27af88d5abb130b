/*
 * Forwards a click to openGoodsDetail on the GoodsHotbaseAdapter$1 it was created with. It passes
 * the position and ImageView captured at creation along with the clicked view. Instances come only
 * from create, since the constructor is private.
 */
package com.telvavan.ugou.ui.goodsDetail.adapter;

import android.view.View;
import android.widget.ImageView;


final class ImageClickListener implements View.OnClickListener {
    private final GoodsHotbaseAdapter$1 adapter;
    private final int position;
    private final ImageView imageView;

    private ImageClickListener(GoodsHotbaseAdapter$1 adapter, int position, ImageView imageView) {
        this.adapter = adapter;
        this.position = position;
        this.imageView = imageView;
    }

    public static View.OnClickListener create(GoodsHotbaseAdapter$1 adapter, int position, ImageView imageView) {
        return new ImageClickListener(adapter, position, imageView);
    }

    @Override
    public void onClick(View view) {
        this.adapter.openGoodsDetail(this.position, this.imageView, view);
    }
}
