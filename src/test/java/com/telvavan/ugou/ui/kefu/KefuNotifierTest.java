/*
 * Posts two customer-service messages through the KefuNotifier singleton, then reads the
 * notification manager's shadow. It expects one notification under id 1 that holds the later text
 * and whose content intent starts the chat activity.
 */
package com.telvavan.ugou.ui.kefu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.udesk.activity.UdeskChatActivity;

/** A new customer-service message: one notification that opens the chat, the next replacing it. */
@RunWith(RobolectricTestRunner.class)
public class KefuNotifierTest {

    @Test
    public void newMessageNotifiesAndOpensTheChat() {
        Context app = RuntimeEnvironment.getApplication();
        KefuNotifier.getInstance().showNotification(app, "您好，有什么可以帮您？");
        KefuNotifier.getInstance().showNotification(app, "订单已发货");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // There were two posts but there is one notification: the second post reuses the id, so it
        // replaces the first instead of adding another.
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("订单已发货", shadowOf(shown).getContentText().toString());
        assertEquals(UdeskChatActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
