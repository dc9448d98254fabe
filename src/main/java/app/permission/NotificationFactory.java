package app.permission;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import app.res.DrawableRes;
import app.res.LayoutIds;
import app.res.ViewIds;

public class NotificationFactory {

    /**
     * 根据Android SDK版本创建对应的通知
     * @param context 上下文
     * @return 通知对象
     */
    public static Notification createNotification(Context context) {
        // API 26 and above uses the platform builder with a channel id. Older versions go through
        // the compat builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0及以上版本使用 NotificationChannel
            return createChannelNotification(context);
        } else {
            // Android 7.x 及以下版本使用兼容模式
            return createCompatNotification(context);
        }
    }

    /**
     * 兼容Android 7.x 及以下的通知实现
     * @param context 上下文
     * @return 通知对象
     */
    private static Notification createCompatNotification(Context context) {
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context);
        builder.setSmallIcon(DrawableRes.SMALL_ICON); // 设置通知小图标（必需）

        // 加载自定义通知布局
        RemoteViews contentViews = new RemoteViews(context.getPackageName(), LayoutIds.NOTIFICATION);

        // 设置点击事件
        Intent intent = new Intent("android.intent.action.add.note");
        // 从Android 12（API 31）开始，PendingIntent 必须显式声明 FLAG_IMMUTABLE 或 FLAG_MUTABLE
        // 对于不需要修改Intent内容的场景，使用 FLAG_IMMUTABLE
        PendingIntent pIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE  // Android 12及以上版本需要显式设置
        );
        contentViews.setOnClickPendingIntent(ViewIds.addNoteButton, pIntent);

        builder.setContent(contentViews); // 应用自定义布局
        return builder.build();
    }

    /**
     * 创建适用于Android 8.0及以上的通知
     * @param context 上下文
     * @return 通知对象
     */
    private static Notification createChannelNotification(Context context) {
        // 创建通知构建器（Android 8.0以上需要传递渠道ID）
        Notification.Builder builder = new Notification.Builder(context, (String) null);
        builder.setSmallIcon(DrawableRes.SMALL_ICON); // 设置通知小图标（必需）

        // Android 8.0及以上：设置通知渠道ID（必需）
        builder.setChannelId("Channel_01");

        // 加载自定义通知布局
        RemoteViews contentViews = new RemoteViews(context.getPackageName(), LayoutIds.NOTIFICATION);

        // 设置点击事件
        Intent intent = new Intent("android.intent.action.add.note");
        // Both branches use request code 0 and the same action. Because equal intents with the
        // same request code map to one PendingIntent, the two branches share it.
        PendingIntent pIntent = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE  // Android 12及以上版本需要显式设置
        );
        contentViews.setOnClickPendingIntent(ViewIds.addNoteButton, pIntent);

        builder.setCustomContentView(contentViews); // 应用自定义布局
        // Every call builds a new Notification, and the same layout is inflated again each time.
        return builder.build();
    }
}
