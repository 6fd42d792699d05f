/*
 * Handles a tap on a push notification, whose broadcast carries the PushInfo under KEY_PUSH_INFO.
 * When ActivityUtils reports the app alive, HomeActivity is started with the PushInfo as an extra.
 * Otherwise the PushInfo is stored with CacheUtils and MainActivity is launched with
 * KEY_START_FROM_PUSH set, so in that case the data travels through the cache rather than the
 * intent.
 */
package com.evritor.community.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.MainActivity;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;

public class NotificationReceiver extends BroadcastReceiver {

    private final String TAG = "NotificationReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            LogUtils.i(TAG, "Notification onReceive...");
            // The extra is put there by PushNotification.getDefaultIntent; print is called on it
            // without a null check, so the extra must be present.
            ParserPushData.PushInfo pushInfo = (ParserPushData.PushInfo) intent.getSerializableExtra(PushNotification.KEY_PUSH_INFO);
            pushInfo.print();
            //app已启动，跳转比较简单
            if (ActivityUtils.getInstance().isAlive()) {
                LogUtils.i(TAG, "the app process is alive");
                Intent intent2 = new Intent(context, HomeActivity.class);
                // NEW_TASK is required when starting an activity from a receiver's context;
                // CLEAR_TOP drops activities above an existing HomeActivity so it receives the new
                // extra.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.putExtra(PushNotification.KEY_PUSH_INFO, pushInfo);
                context.startActivity(intent2);
            } else {
                //app未启动
                LogUtils.i(TAG, "the app process is dead");
                CacheUtils.setPushInfo(pushInfo);
                //以MainActivity为程序入口启动应用
                Intent intent2 = new Intent(context, MainActivity.class);
                // RESET_TASK_IF_NEEDED lets a fresh launch start the task from MainActivity as the
                // entry point.
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent2.putExtra(PushNotification.KEY_START_FROM_PUSH, true);
                context.startActivity(intent2);
            }
        }
    }


}
