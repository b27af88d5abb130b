/*
 * Builds and posts a chat-message notification that opens the chat screen when tapped, adding
 * sound and vibration according to the user's notify settings. getInstance hands out a single
 * instance that it creates lazily on the first call.
 */
package com.telvavan.ugou.ui.kefu;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.udesk.activity.UdeskChatActivity;

import com.telvavan.ugou.R;
import com.telvavan.ugou.utils.NotifySettings;

public class KefuNotifier {
	private static KefuNotifier instance = null;

	private KefuNotifier() {

	}

	public static KefuNotifier getInstance() {
		if (instance == null) {
			instance = new KefuNotifier();
		}

		return instance;
	}

	public void showNotification(Context baseContext, String message) {
		// get the notification manager
		NotificationManager mNotificationManager = (NotificationManager) baseContext.getSystemService(Context.NOTIFICATION_SERVICE);
		long when = System.currentTimeMillis();

		Notification notification = null;
		Notification.Builder builder = new Notification.Builder(baseContext);
		builder.setTicker("你有一条新消息！").setWhen(when).setSmallIcon(R.mipmap.ic_launcher);

		Intent intent = new Intent(baseContext, UdeskChatActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
		// contents, while CLEAR_TOP removes activities above an existing chat screen instead of
		// stacking another.
		PendingIntent contentIntent = PendingIntent.getActivity(baseContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(contentIntent).setContentTitle("新消息").setContentText(message);

		notification = builder.build();
		// The assignment replaces any flags the builder set, leaving auto cancel so a tap
		// dismisses the notification; lights are OR-ed into the existing defaults.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= Notification.DEFAULT_LIGHTS;

		if (NotifySettings.isSoundNotifyEnabled()) {
			Uri uri = Uri.parse("android.resource://" + baseContext.getPackageName() + "/" + R.raw.kefu_notify);
			notification.sound = uri;
		}
		if (NotifySettings.isVibrateEnabled()) {
			// Pattern in milliseconds: no delay, vibrate 1 s, pause 1 s, vibrate 1 s.
			long[] pattern = { 0, 1 * 1000, 1 * 1000, 1 * 1000 };
			notification.vibrate = pattern;
		}

		// The fixed id 1 means each new message replaces the previous notification instead of
		// adding another.
		mNotificationManager.notify(1, notification);
	}
}
