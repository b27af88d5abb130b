/*
 * Connects a web page's script to native actions: routing generic clicks through UrlActionRouter,
 * opening goods detail, starting a top-up charge order, toggling a title icon, closing the current
 * screen and opening a share panel. Bridge calls arrive on a background thread, so sharing hands
 * its work to the UI thread with runOnUiThread. The host registers the icon listener with
 * setOnShowTitleRightIconListener, and without one the icon request is only logged. The context
 * passed in must be an Activity for sharing, because it is cast to one.
 */
package com.telvavan.ugou.js;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.ui.base.baseWebView.SimpleWebViewActivity;
import com.telvavan.ugou.ui.goodsDetail.GoodsDetailActivity;
import com.telvavan.ugou.utils.ActivityUtils;
import com.telvavan.ugou.utils.ToastUtils;
import com.telvavan.ugou.utils.LogUtils;
import com.telvavan.ugou.utils.UrlActionRouter;
import com.telvavan.ugou.viewModel.TopUpViewModel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class EventInterface  extends BaseInterface{

    /**
     * Set by the host screen; while it is null, setTitleRightIcon only logs and never parses its
     * argument.
     */
    private OnTitleRightIconClickListener mListener;

    public EventInterface(Context context) {
        super(context);
    }

    @JavascriptInterface
    public void connection(String mark,String type,String content){//返回的类型和返回的内容
        LogUtils.error("点击之后的数据是：" + mark + "," + type);
        // A blank or non-numeric type falls back to 0. For example, "3" gives t = 3 and "abc"
        // gives t = 0, and the swallowed exception lets the dispatch still run.
        int t = 0;
        if (!TextUtils.isEmpty(type)){
            try {
                t = Integer.valueOf(type);
            }catch (Exception e){}
        }

        // mark is parsed with the same fallback to 0. The parsed type goes first and the mark
        // second in the dispatch call.
        int cl = 0;
        if (!TextUtils.isEmpty(mark)){
            try {
                cl = Integer.valueOf(mark);
            }catch (Exception e){}
        }
        UrlActionRouter.dispatch(t, cl, content, "", 0);
    }


    //跳转到商品详情
    @JavascriptInterface
    public void linkfun(String goodId){
        LogUtils.debug("品牌专区跳转的商品id是：" + goodId);
        Bundle bundle = new Bundle();
        // A null or non-numeric id throws NumberFormatException here, and no screen opens.
        bundle.putInt("goods_id",Integer.valueOf(goodId));
        ActivityUtils.startActivity(GoodsDetailActivity.class,bundle);
    }

    //充值优币
    @JavascriptInterface
    public void rechargeUb(String money,int modeId){
        LogUtils.error("充值金额：" + money + "，充值方式" + modeId);
        // A new view model with null constructor arguments is built on every call. money is parsed
        // with Double.valueOf, so a non-numeric amount throws before any order is requested.
        TopUpViewModel topUpViewModel = new TopUpViewModel(null,null,null);
        topUpViewModel.requestChargeOrder(Double.valueOf(money),modeId,"");
    }

    //显示或隐藏right的icon
    @JavascriptInterface
    public void setTitleRightIcon(String showIcon){
        // A blank value is treated as "0". Other non-numeric text throws in Integer.valueOf only
        // when a listener is set.
        if (TextUtils.isEmpty(showIcon)){
            showIcon = "0";
        }
        LogUtils.error("是否显示title右边的Icon:" + showIcon);
        if (mListener != null)
            mListener.onShowTitleRightIcon(Integer.valueOf(showIcon));
    }

    /**
     *  关闭当前页面
     */
    @JavascriptInterface
    public void finishActivity(){
        LogUtils.error("SimpleWebViewActivity页面消息了");
        // Finishes whichever activity ActivityStack reports as current, which need not be the one
        // held in context.
        Activity activity = ActivityStack.getCurrentActivity();
        activity.finish();
    }

    public void setOnShowTitleRightIconListener(OnTitleRightIconClickListener listener){
        mListener = listener;
    }

    /**
     * Implemented by the host screen. isShow is the integer the page sent, with a blank value
     * passed as 0.
     */
    public interface  OnTitleRightIconClickListener{
        void onShowTitleRightIcon(int isShow);
    }

    //友盟分享
    @JavascriptInterface
    public void toShare(String mTitle,String mContext,String murl,String mIconurl){

        // The share panel offers only these two targets.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{

                SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE
        };
        System.out.println(murl + "shareUrl-------------------------------------------------");
        LogUtils.error("mIconurl" + mIconurl);
        LogUtils.error("shareText" + mContext);
        LogUtils.error("shareUrl" + murl);

        // The cast needs an Activity context. The share panel is built inside runOnUiThread
        // because this method runs on the bridge thread.
        final Activity activity = (Activity)context;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new ShareAction(activity)
                .setDisplayList( displaylist )
                .setCallback(new UMShareListener(){

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        LogUtils.debug("skonResult,,,platplatform" + platform);
                        ToastUtils.showLongToast("分享成功啦");
                        // Success reports 1 to a SimpleWebViewActivity host unless the platform
                        // name is WEIXIN_FAVORITE. Other activities only log and show the toast.
                        if (!platform.name().equals("WEIXIN_FAVORITE") && activity instanceof SimpleWebViewActivity) {
                            ((SimpleWebViewActivity)activity).reportShareResult(1);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        // Errors report 0 to a SimpleWebViewActivity host before logging the
                        // throwable's message, or the platform when no throwable is given.
                        if (activity instanceof SimpleWebViewActivity) {
                            ((SimpleWebViewActivity) activity).reportShareResult(0);
                        }
                        if (t != null) {
                            LogUtils.debug("throw:" + t.getMessage());
                        } else {
                            LogUtils.debug("onErrorPlatform" + platform);
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        LogUtils.debug("onErrorPlatform" + platform);
                        // Cancellation reports -1 to the same kind of host.
                        if (activity instanceof SimpleWebViewActivity) {
                            ((SimpleWebViewActivity) activity).reportShareResult(-1);
                        }
                    }
                })
                .withText(mContext)
                .withTitle(mTitle)
                .withTargetUrl(murl)
                .withMedia(new UMImage(activity,mIconurl))
                .open();
            }
        });
    }
}
