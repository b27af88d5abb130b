// Stand-in for the JPush SDK, which is not served. setAliasAndTags records the alias and the tags
// (null leaves one unchanged) and reports success. sendMessage and openNotification are what a
// test or run calls where the push service would deliver: they broadcast, to this app only, a
// custom message or the opening of a notification, with the extras the app's receiver reads.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    /** The alias and tags last set. */
    public static volatile String alias;
    public static volatile Set<String> tags;

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (alias != null) JPushInterface.alias = alias;
        if (tags != null) JPushInterface.tags = tags;
        if (callback != null) callback.gotResult(0, alias, tags);
    }

    /** Activity resumes and pauses feed the service's statistics; the stand-in keeps none. */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** Delivers a custom message; extraJson may be null. */
    public static void sendMessage(Context context, String msgId, String message, String extraJson) {
        deliver(context, new Intent(ACTION_MESSAGE_RECEIVED).putExtra(EXTRA_MESSAGE, message), msgId, extraJson);
    }

    /** Delivers the user's opening of notification notificationId; extraJson may be null. */
    public static void openNotification(Context context, String msgId, int notificationId, String extraJson) {
        deliver(context, new Intent(ACTION_NOTIFICATION_OPENED).putExtra(EXTRA_NOTIFICATION_ID, notificationId), msgId, extraJson);
    }

    private static void deliver(Context context, Intent intent, String msgId, String extraJson) {
        intent.putExtra(EXTRA_MSG_ID, msgId).putExtra(EXTRA_EXTRA, extraJson == null ? "" : extraJson)
                .setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
