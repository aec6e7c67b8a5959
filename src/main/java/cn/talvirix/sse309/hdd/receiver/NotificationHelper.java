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
        builder.a(title)//标题
                .b(content)//内容
                .e(ticker)//标记
                .a(System.currentTimeMillis())
                .d(0
                ).d(true)
                .b(false)
                .c(Notification.PRIORITY_MAX)
                .a(icon);

    }

    public static void show(String title, String content, String ticker, int icon, Intent intent) {
        setupBuilder(title, content, ticker, icon);
        if (null != intent) {
            builder.a(createPendingIntent(intent));
        }
        manager.notify(10010, builder.b());
    }
    public static void showSimple(String title, String content, String ticker,int icon){
        setupBuilder(title, content, ticker, icon);
        manager.notify(10010,builder.b());
    }

    /**
     * The request code is fixed at 1. Notifications only stay apart through the action the caller
     * sets on the Intent.
     */
    private static PendingIntent createPendingIntent(Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getActivity(AppData.getInstance(), 1,
                intent, 8);
        return pendingIntent;
    }


}
