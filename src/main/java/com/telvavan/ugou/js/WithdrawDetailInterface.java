/*
 * Called by a withdrawal detail page after a company or individual application is cancelled. Both
 * callbacks post the same two EventBus events so that subscribers can react, then finish the
 * activity that ActivityStack reports as current.
 */
package com.telvavan.ugou.js;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.telvavan.ugou.config.app.ActivityStack;
import com.telvavan.ugou.utils.event.MarkerEventD;
import com.telvavan.ugou.utils.event.MemberAccountEvent;
import com.telvavan.ugou.utils.LogUtils;

import de.greenrobot.event.EventBus;

/**
 * 提现详情页面的接口,取消申请后关闭当前页面
 */
public class WithdrawDetailInterface{

    private Context mContext;

    public  static String APPLY = "apply";

    public WithdrawDetailInterface(Context context){
        this.mContext = context;
    }

    @JavascriptInterface
    public void companyCancel(){
        LogUtils.error("企业申请详情页面的取消申请成功后的回调方法");
        EventBus.getDefault().post(new MarkerEventD());
        EventBus.getDefault().post(new MemberAccountEvent());

        // The events are posted before finishing. The activity closed is ActivityStack's current
        // one, not necessarily mContext.
        Activity activity = ActivityStack.getCurrentActivity();
        activity.finish();
    }

    @JavascriptInterface
    public void personCancel(){
        LogUtils.error("个人申请详情页面的取消申请成功后的回调方法");
        EventBus.getDefault().post(new MarkerEventD());
        EventBus.getDefault().post(new MemberAccountEvent());

        Activity activity = ActivityStack.getCurrentActivity();
        activity.finish();
    }

}
