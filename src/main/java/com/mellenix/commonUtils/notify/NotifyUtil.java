/*
 * Builds and posts a single-line notification whose sound, vibration and light defaults are
 * switched on by flags. The context and id are fixed per instance. A tap fires the given
 * PendingIntent and removes the notification.
 */
package com.mellenix.commonUtils.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 * Posts notifications under one fixed id, so a newer one replaces the one shown.
 */
public class NotifyUtil {
    private Context context;
    private int id;

    public NotifyUtil(Context context, int id) {
        this.context = context;
        this.id = id;
    }

    public void notify_normal_singline(PendingIntent pendingIntent, int smallIcon, String ticker, String title,
                                       String content, boolean sound, boolean vibrate, boolean lights) {
        // The flags are OR-ed together. Sound and lights without vibrate gives DEFAULT_SOUND |
        // DEFAULT_LIGHTS; all false leaves 0, so no default sound, vibration or light is used.
        int defaults = 0;
        if (sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        Notification notification = new NotificationCompat.Builder(context)
                .setContentIntent(pendingIntent)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(defaults)
                .setAutoCancel(true)
                .build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(id, notification);
    }
}
