/*
 * Reports whether the user has notifications enabled for this app, using the support library's
 * NotificationManagerCompat.
 */
package com.mellenix.commonUtils.notify;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

public class NatificationUtil {
    public static boolean hasOpenNotify(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        if (notificationManagerCompat.areNotificationsEnabled()) {
            return true;
        }
        return false;
    }
}
