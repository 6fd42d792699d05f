/*
 * Receives callbacks from the Getui push SDK by overriding GTIntentService methods; most of them
 * only log what arrives. onReceiveMessageData is the one that acts: a non-null payload triggers a
 * HomeRefreshEvent on EventBus, is decoded to text, parsed by ParserPushData.parseData into a
 * PushInfo, and that PushInfo drives both PushNotification.showNotification and
 * SoundUtils.playSound. Those last two steps use state set by PushNotification.init and
 * SoundUtils.init, so both must have run before a message arrives.
 */
package com.evritor.community.push;

import android.content.Context;

import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.CommonJumpUtils;
import com.evritor.community.utils.LogUtils;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承 GTIntentService 接收来自个推的消息, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则无法接受消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GetuiIntentService extends GTIntentService {

    private final String TAG = "GetuiIntentService";

    /**
     * The system creates the service itself, which needs this public no-argument constructor.
     */
    public GetuiIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.e(TAG, "onReceiveServicePid -> pid = " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // Logs identifiers only; the payload text is logged separately after decoding.
        LogUtils.e(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = "
                + messageid + "\npkg = " + pkg + "\ncid = " + cid);

        // A null payload is only logged: no refresh event, notification or sound follows.
        if (payload == null) {
            LogUtils.e(TAG, "receiver payload = null");
        } else {
            // 新消息提醒
            EventBus.getDefault().post(new HomeRefreshEvent("1", "type_have_new_msg"));
            // Decodes with the platform default charset, so the payload bytes are read as that
            // encoding.
            String data = new String(payload);
            LogUtils.e(TAG, "receiver payload = " + data);

            // parseData never returns null; on bad JSON it returns a PushInfo holding whatever
            // fields were set before the failure, and that is still shown.
            ParserPushData.PushInfo pushInfo = ParserPushData.parseData(data);
            //通知栏提示
            PushNotification.showNotification(context, pushInfo);
            //播放提示音
            SoundUtils.getInstance().playSound(CommonJumpUtils.getPlaySound(pushInfo));
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.e(TAG, "onReceiveOnlineState -> " + "online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
    }

}
