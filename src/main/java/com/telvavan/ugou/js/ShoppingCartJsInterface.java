/*
 * Handles the shopping cart page's script callbacks. It tells ConfigHub the cart changed, opens
 * the goods list, goods detail and login screens, and passes settlement JSON or a go-home request
 * to listeners set by the host. The home-page listener must be registered before the page calls
 * gotoHomePage, because that call has no null check. The settlement listener is optional.
 */
package com.telvavan.ugou.js;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.telvavan.ugou.config.ConfigHub;
import com.telvavan.ugou.ui.aas.activity.LoginActivity;
import com.telvavan.ugou.ui.classify.activity.GoodsListActivity;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;

public class ShoppingCartJsInterface extends BaseInterface {

    public static String ORDER_SETTLEMENT = "orderSettlement";
    public static String SHOPCART = "shopcart";
    public static String GOODS_DETAILS = "goodsDetails";
    private GotoHomePageListener mGotoHomePageListener;
    private OrderSettlementListner mOrderSettlementistner;

    public ShoppingCartJsInterface(Context context) {
        super(context);
    }

    //清除商品
    @JavascriptInterface
    public void deleteGoods(){
        // Passes 0 to dispatchCartChanged each time the page reports goods cleared.
        ConfigHub.getInstance().dispatchCartChanged(0);
    }

    //跳转至首页
    @JavascriptInterface
    public void gotoHomePage(){
        LogUtils.error("跳到首页");
        // Throws NullPointerException if setOnGotoHomePageListener was never called.
        mGotoHomePageListener.onGotoHomePage();
    }

    @JavascriptInterface
    public void gotoDeliveryOrCutInfo(String deliveryType, int ctype,int tspfcid,int cgslid,int godsid){
        LogUtils.error("跳到去凑单-deliveryType:" + deliveryType
                + ",ctype:" + ctype + ",tspfcid:" + tspfcid
                + ",cgslid:" + cgslid + ",godsid:" + godsid);
        // Copies all five page arguments under their own names for GoodsListActivity to read.
        Bundle bundle = new Bundle();
        bundle.putString("deliveryType",deliveryType);
        bundle.putInt("ctype",ctype);
        bundle.putInt("tspfcid",tspfcid);
        bundle.putInt("cgslid",cgslid);
        bundle.putInt("godsid",godsid);
        ActivityUtils.startActivity(GoodsListActivity.class, bundle);
    }

    @JavascriptInterface
    public void gotoRegister(){
        // Only logs; no screen is opened.
        LogUtils.error("跳到注册");
    }

    //跳到登录页面
    @JavascriptInterface
    public void gotoLogin(){
        LogUtils.error("---------------------------跳到登录======================");
        // Opens login through its static helper, with "5004" passed as the error argument.
        LoginActivity.startWithError("5004");
    }

    @JavascriptInterface
    public void jumpGoodsDetails(int goodsId){//调到商品详情
        LogUtils.error("------------跳转到商品详情,商品id：" + goodsId);
        Bundle bundle = new Bundle();
        bundle.putInt("goods_id",goodsId);
        ActivityUtils.startActivity(GoodsDetailActivity.class,bundle);
    }

    @JavascriptInterface
    public void jumpOrderSettlement(String json){//调到"订单结算"
        // The JSON is handed on as-is, without parsing. With no listener set it is only logged.
        if (mOrderSettlementistner != null)
            mOrderSettlementistner.onResultReturn(json);
        LogUtils.error("------------跳转订单结算：" + json);
    }

    public void setOnGotoHomePageListener(GotoHomePageListener l){
        mGotoHomePageListener = l;
    }

    public void setOnOrderSettlementistner(OrderSettlementListner l){
        mOrderSettlementistner = l;
    }

    //跳转到首页监听器
    public interface GotoHomePageListener{
        void onGotoHomePage();
    }

    //"订单结算"的监听器
    public interface OrderSettlementListner{
        void onResultReturn(String json);
    }

}
