/*
 * Receives success callbacks from company and individual review pages. Each sets RESULT_CODE on
 * the constructor's activity and then finishes ActivityStack's current activity. It also forwards
 * image download URLs to a listener that the host registers.
 */
package com.telvavan.ugou.js;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.utils.LogUtils;

/**
 * 企业,个人申请接口
 */
public class WithdrawInterface {

    private Context mContext;
    private OnDownloadListener mListener;
    public static String AUDTING = "audting";
    /**
     * Result code that the success callbacks set for the screen that started this one.
     */
    public static final int RESULT_CODE = 100;
    public static String IMG = "img";

    public WithdrawInterface(Context context){
        this.mContext = context;
    }

    @JavascriptInterface
    public void companySuccess(){
        LogUtils.error("11111111111企业审核页面的成功回调");
        //设置结果码
        Activity activity = (Activity)mContext;
        // mContext must be an Activity for this cast. The result is set before finishing so that
        // it is in place when the screen closes.
        activity.setResult(RESULT_CODE);

        //关闭当前页
        Activity act = ActivityStack.getCurrentActivity();
        act.finish();
    }

    @JavascriptInterface
    public void personSuccess(){
        LogUtils.error("11111111111个人审核页面的成功回调");

        //设置结果码
        ((Activity)mContext).setResult(RESULT_CODE);

        //关闭当前页
        ActivityStack.getCurrentActivity().finish();

    }

    //图片下载
    @JavascriptInterface
    public void download(String url){
        LogUtils.error("下载图片接口调用了:" + url);
        // Without a listener the URL is only logged.
        if (mListener != null){
            mListener.onDownloadListener(url);
        }
    }

    public void setOnDownloadListener(OnDownloadListener listener){
        this.mListener = listener;
    }

    public interface OnDownloadListener{
        void onDownloadListener(String url);
    }
}
