/*
 * Exposes one JavaScript-callable method that opens the goods detail screen for a goods id passed
 * as text from the page's script.
 */
package com.telvavan.ugou.js;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;

public class BrandDetailInterface extends BaseInterface {

    public BrandDetailInterface(Context context) {
        super(context);
    }

    //跳转至商品详情
    @JavascriptInterface
    public void linkfun(String goodId){
        LogUtils.debug("品牌专区跳转的商品id是：" + goodId);
        Bundle bundle = new Bundle();
        // The id arrives as a string and is parsed here, so a null or non-numeric id throws
        // NumberFormatException before any screen opens.
        bundle.putInt("goods_id",Integer.valueOf(goodId));
        ActivityUtils.startActivity(GoodsDetailActivity.class,bundle);
    }
}
