// Stand-in for the RongCloud push SDK, which is not served: the receiver of chat push
// notifications. A broadcast with ACTION_ARRIVED or ACTION_CLICKED (sent by a test or run, with the
// extras targetId, senderId, pushContent) goes to the matching call.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, new PushNotificationMessage(intent));
        } else if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, new PushNotificationMessage(intent));
        }
    }
}
