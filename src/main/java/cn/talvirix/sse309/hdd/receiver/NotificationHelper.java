package cn.talvirix.sse309.hdd.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import cn.talvirix.sse309.hdd.AppData;

/**
 * One builder and one manager are shared by every call. Every notification is posted with id
 * 10010, so each new one replaces the previous one.
 */
public class NotificationHelper {
    private static NotificationCompat.Builder builder;
    private static NotificationManager manager;

    /**
     * A new builder is made on every call, so settings from an earlier notification, such as its
     * intent, do not carry over.
     */
    private static void setupBuilder(String title, String content, String ticker, int icon) {
        //实例化构造对象
        builder = new NotificationCompat.Builder(AppData.getInstance());
        manager = (NotificationManager) AppData.getInstance().getApplicationContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        //设置通知栏信息
        builder.setContentTitle(title)//标题
                .setContentText(content)//内容
                .setTicker(ticker)//标记
                .setWhen(System.currentTimeMillis())
                .setDefaults(0
                ).setAutoCancel(true)
                .setOngoing(false)
                .setSmallIcon(icon);

    }

    public static void show(String title, String content, String ticker, int icon, Intent intent) {
        setupBuilder(title, content, ticker, icon);
        if (null != intent) {
            builder.setContentIntent(createPendingIntent(intent));
        }
        manager.notify(10010, build());
    }
    public static void showSimple(String title, String content, String ticker,int icon){
        setupBuilder(title, content, ticker, icon);
        manager.notify(10010,build());
    }

    /** support-v4 r7's builder has no priority: it is set on the notification it builds. */
    private static Notification build() {
        Notification notification = builder.getNotification();
        notification.priority = Notification.PRIORITY_MAX;
        return notification;
    }

    /**
     * The request code is fixed at 1. Notifications only stay apart through the action the caller
     * sets on the Intent; the extras of a matching one are replaced.
     */
    private static PendingIntent createPendingIntent(Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getActivity(AppData.getInstance(), 1,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }


}
