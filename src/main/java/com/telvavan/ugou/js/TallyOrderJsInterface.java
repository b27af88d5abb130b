/*
 * Lets the order settlement page's script open address, invoice and coupon pickers for a result,
 * each with its own request code, and hand its submit JSON to a listener set by the host.
 * setOnSubmitListener must be called before the page submits.
 */
package com.telvavan.ugou.js;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.telvavan.ugou.ui.address.activity.AddEditAddressActivity;
import com.telvavan.ugou.ui.address.activity.AddressManagementActivity;
import com.telvavan.ugou.ui.coupon.activity.ChooseCouponActivity;
import com.telvavan.ugou.ui.shoppingCart.activity.InvoiceInfoActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.LogUtils;

public class TallyOrderJsInterface extends BaseInterface {

    public static final String ORDER_CALCULATE = "orderCalculate";
    private OnSubmitListener mSubmitListener;

    public TallyOrderJsInterface(Context context) {
        super(context);
    }

    @JavascriptInterface//新增收货地址
    public void createAddress(){
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCreateAddress",true);
        // Sends isCreateAddress as true to the address form, with request code 800.
        ActivityUtils.startActivityForResult(AddEditAddressActivity.class,800,bundle);
    }

    @JavascriptInterface//选择收货地址
    public void chooseAddress(int madsid){
        LogUtils.error("调用选择地址页面:" + madsid);
        Bundle bundle = new Bundle();
        bundle.putInt("madsid",madsid);
        // Passes the page's madsid under the same key, with request code 801.
        ActivityUtils.startActivityForResult(AddressManagementActivity.class, 801, bundle);
    }

    @JavascriptInterface//选择发票信息
    public void chooseInvoice(int mivcid){
        Bundle bundle = new Bundle();
        bundle.putInt("mivcid",mivcid);
        ActivityUtils.startActivityForResult(InvoiceInfoActivity.class, 200, bundle);
    }

    @JavascriptInterface//选择优币券、红包、优惠券
    public void calculateChooseCoupon(String couponIds,int gslid,int mpacid){
        Bundle bundle = new Bundle();
        // couponIds stays a raw string. The values are stored under the keys coupIds, gslId and
        // selectedId that ChooseCouponActivity reads.
        bundle.putString("coupIds", couponIds);
        bundle.putInt("gslId", gslid);
        bundle.putInt("selectedId", mpacid);
        ActivityUtils.startActivityForResult(ChooseCouponActivity.class, 6000, bundle);
    }

    @JavascriptInterface //订单结算提交
    public void submit(String json){
        LogUtils.debug("结算返回来的数据是：" + json);
        // Has no null check, so a submit before setOnSubmitListener throws NullPointerException.
        mSubmitListener.onSubmit(json);
    }

    public void setOnSubmitListener(OnSubmitListener submitListener){
        mSubmitListener = submitListener;
    }

    public interface OnSubmitListener{
        void onSubmit(String json);
    }
}
