/*
 * Removes every notification this app has posted, and does nothing if the notification service is
 * not available.
 */
package com.mimelix.coloring.games.preschool.util;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Removes the app's notifications from the status bar.
 */
public class NotificationUtils {

    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // cancelAll affects only this app's own notifications.
            notificationManager.cancelAll();
        }
    }
}
