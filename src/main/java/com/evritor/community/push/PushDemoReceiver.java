/*
 * Broadcast receiver that dispatches on the integer "action" extra. Action 10001 carries a payload
 * that goes through the same parse, notify and sound steps as GetuiIntentService. Action 10002
 * carries a client id which, when the user is logged in, is sent through a BindPushIdElement run
 * by HttpDownload with this receiver as the finish listener. onDownloadFinished reads the result
 * from that same element, so it depends on the fields set in onReceive.
 */
package com.evritor.community.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evritor.community.download.BindPushIdElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.utils.LogUtils;

public class PushDemoReceiver extends BroadcastReceiver implements HttpDownload.OnDownloadFinishedListener {
    private final String TAG = "PushDemoReceiver";
    private HttpDownload mHttpDownload;
    private BindPushIdElement mBindPushIdElement;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast must carry extras; bundle is used without a null check.
        Bundle bundle = intent.getExtras();
        LogUtils.i(TAG, "onReceive() action=" + bundle.getInt("action"));
        LogUtils.i(TAG, "onReceive:" + intent.toString());
        LogUtils.i(TAG, "onReceive:" + bundle.toString());
        // A missing "action" key reads as 0 and falls through to default, doing nothing.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");

                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // With no payload nothing is parsed or shown, and taskid and messageid are not
                // logged.
                if (payload != null) {
                    String data = new String(payload);

                    LogUtils.i(TAG, "payload : " + data);
                    LogUtils.i(TAG, "taskid : " + taskid);
                    LogUtils.i(TAG, "messageid : " + messageid);
                    //处理数据
                    ParserPushData.PushInfo pushInfo = ParserPushData.parseData(data);
                    //通知栏提示
                    PushNotification.showNotification(context, pushInfo);
                    //播放提示音
                    playSound(pushInfo);
                }
                break;
            case 10002:
                // 获取ClientID(CID)
                // 第三方应用需要将CID上传到第三方服务器，并且将当前用户帐号和CID进行关联，以便日后通过用户帐号查找CID进行消息推送
                String cid = bundle.getString("clientid");
                LogUtils.i(TAG, "receiver cid : " + cid);
                // When not logged in, the client id is only logged and never bound.
                if (CacheUtils.isLogin()) {
                    //设备登录时，开始绑定推送id
                    mHttpDownload = new HttpDownload(this);
                    mBindPushIdElement = new BindPushIdElement();
                    mBindPushIdElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
                    mBindPushIdElement.setParams(cid);
                    mHttpDownload.downloadTask(mBindPushIdElement);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDownloadFinished(String downId, int statusCode, String statusMsg) {
        LogUtils.d(TAG, "finished:" + downId + "," + statusCode + "," + statusMsg);
        // A statusCode of 0 means the request completed; only then is the reply checked, and only
        // a code of "000" counts as a successful bind.
        if (statusCode == 0) {
            if (mBindPushIdElement.getRet().getCode().equals("000")) {
                LogUtils.i(TAG, "绑定推送ID成功！");
            } else {
                LogUtils.i(TAG, "绑定推送ID失败！");
            }
        } else {
            LogUtils.i(TAG, "绑定推送ID失败！");
        }
    }

    /**
     * Sound plays only when getPlaySound returns exactly 1. PushNotification treats any non-zero
     * value as sound, so a value such as 2 gives vibration-only defaults there and silence here.
     */
    private void playSound(ParserPushData.PushInfo pushInfo) {
        int play = CommonJumpUtils.getPlaySound(pushInfo);
        LogUtils.d(TAG, "playSound:" + play);
        if (play == 1) {
            SoundUtils.getInstance().play();
        }
    }
}
