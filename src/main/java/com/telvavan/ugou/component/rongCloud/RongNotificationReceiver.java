/*
 * Receives RongCloud push notifications and only logs them: on arrival and on click it writes the
 * message's toString to the error log and returns false, which leaves display and click handling
 * to the push SDK's defaults.
 */
package com.telvavan.ugou.component.rongCloud;

import android.content.Context;

import com.telvavan.ugou.utils.LogUtils;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        LogUtils.error("111111"+"接收到PUSH消息"+pushNotificationMessage.toString());
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        LogUtils.error("1111111111"+"点击通知栏消息"+pushNotificationMessage.toString());

        return false;
    }
}
