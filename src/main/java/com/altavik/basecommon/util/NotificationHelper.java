package com.altavik.basecommon.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * One notification in the status bar (the update download's progress): {@link #show} posts it,
 * the owner changes {@link #builder} and calls {@link #update}, {@link #dismiss} removes it.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "download";
    private static final String CHANNEL_NAME = "下载";

    public final NotificationCompat.Builder builder;

    private final NotificationManager manager;
    private final int id;

    public NotificationHelper(Context context, int id) {
        this.id = id;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW));
        }
        this.builder = new NotificationCompat.Builder(context, CHANNEL_ID);
    }

    /**
     * Posts the notification.
     *
     * @param sound      play the default sound
     * @param vibrate    vibrate the default way
     * @param autoCancel remove it when the user taps it
     */
    public void show(PendingIntent contentIntent, int icon, String ticker, String title, String text,
                     boolean sound, boolean vibrate, boolean autoCancel) {
        int defaults = 0;
        if (sound) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        builder.setContentIntent(contentIntent)
                .setSmallIcon(icon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(text)
                .setDefaults(defaults)
                .setAutoCancel(autoCancel)
                .setOnlyAlertOnce(true);
        update();
    }

    /**
     * Posts the builder's current state again.
     */
    public void update() {
        if (manager != null) {
            manager.notify(id, builder.build());
        }
    }

    public void dismiss() {
        if (manager != null) {
            manager.cancel(id);
        }
    }
}
