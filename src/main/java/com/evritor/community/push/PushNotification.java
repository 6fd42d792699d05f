/*
 * Posts a system notification for each parsed push and keeps counters in static fields so each one
 * gets its own id and tap intent. init must run first to fetch the NotificationManager, which
 * showNotification uses without a check. Tapping sends a broadcast to NotificationReceiver
 * carrying the PushInfo, and news pushes also post a HomeRefreshEvent.
 */
package com.evritor.community.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.utils.LogUtils;
import com.module.oplus.R;

import org.greenrobot.eventbus.EventBus;

public class PushNotification {
    private final static String TAG = "PushNotification";
    public static final String KEY_PUSH_INFO = "KEY_PUSH_INFO";
    public static final String ACTION_PUSH = "com.action.PUSH_CLICK";
    public static final String KEY_START_FROM_PUSH = "key_start_from_push";

    /**
     * Static and null until init runs.
     */
    private static NotificationManager mNotificationManager;
    /**
     * Each notification takes the current value and then increments it, so ids run 1, 2, 3 and no
     * notification replaces an earlier one.
     */
    private static int mNotifyId = 1;
    /**
     * Incremented before use, so the first PendingIntent gets request code 1.
     */
    private static int mRequestCode = 0;

    public static void init(Context context) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static int showNotification(Context context, ParserPushData.PushInfo pushInfo) {
        String title = pushInfo.getTitle();
        String content = pushInfo.getContent();

        // Any getPlaySound result other than 0 counts as sound here.
        boolean isSound = CommonJumpUtils.getPlaySound(pushInfo) != 0;// 声音播放标识
        if (CommonJumpUtils.isNews(pushInfo)) {
            EventBus.getDefault().post(new HomeRefreshEvent("", "type_get_news_notification"));
        }
        return showNotification(context, title, content, getDefaultIntent(context, pushInfo), isSound);
    }

    private static int showNotification(Context context, String title, String content, PendingIntent pendingIntent, boolean isSound) {
        LogUtils.i(TAG, "通知内容:" + title + "  " + content);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setTicker(content)
                .setWhen(0)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setOngoing(false)
                .setSmallIcon(R.drawable.icon);
        // DEFAULT_ALL is system sound, vibration and lights.
        if (isSound) {
            // With isSound set, only vibration comes from the defaults; otherwise DEFAULT_ALL also
            // adds the system sound and lights.
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        } else {
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        }

        int nofityId = getNotifyId();
        mNotificationManager.notify(nofityId, builder.build());
        return nofityId;
    }

    /**
     * 获取默认intent
     */
    private static PendingIntent getDefaultIntent(Context context, ParserPushData.PushInfo pushInfo) {
        mRequestCode++;
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(ACTION_PUSH);
        intent.putExtra(KEY_PUSH_INFO, pushInfo);
        // A distinct request code per call keeps FLAG_UPDATE_CURRENT from overwriting an earlier
        // notification's PushInfo, since PendingIntents with equal intents and request codes are
        // shared.
        return PendingIntent.getBroadcast(context, mRequestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static int getNotifyId() {
        return mNotifyId++;
    }

    private static int getNotificationIcon() {
        final boolean lEnableFeature = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        // Chooses icon on API 21 and later and ic_launcher on earlier releases.
        return lEnableFeature ? R.drawable.icon : R.drawable.ic_launcher; // 5.0版本之前的通知栏小图标
    }
}
