/*
 * Wraps the IM SDK. initSDK_Sample sets the SDK up for the application, and initIMKit creates the
 * per-user kit and registers a P2P push listener. login_Sample and loginOut_Sample sign in and out
 * through that kit, so initIMKit must run first or they return silently. The single eagerly
 * created instance holds the kit. The push listener reacts only to custom transparent messages
 * whose JSON carries a text field, and it shows that text as a toast.
 */
package com.evritor.community.yunwang;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWCustomMessageBody;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.login.YWPwdType;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.alibaba.tcms.env.EnvManager;
import com.alibaba.tcms.env.TcmsEnvType;
import com.alibaba.tcms.env.YWEnvManager;
import com.alibaba.tcms.env.YWEnvType;
import com.alibaba.wxlib.util.SysUtil;
import com.evritor.community.app.MyApplication;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帐号登录与退出
 */
public class LoginSampleHelper {
    private final static String TAG = "LoginSampleHelper";

    /**
     * 登录实例
     */
    private YWIMKit mIMKit;
    //IM登录状态，默认是不登录状态
    private YWLoginState mAutoLoginState = YWLoginState.idle;

    /**
     * Set by initSDK_Sample, where it is used to query the current environment.
     */
    private Application mApp;
    private static LoginSampleHelper sInstance = new LoginSampleHelper();
    /**
     * Overwritten by initSDK_Sample with the environment the SDK reports.
     */
    public static YWEnvType sEnvType = YWEnvType.ONLINE;
    public static String APP_KEY = "YOUR_APP_KEY";//IM的appKey

    public static LoginSampleHelper getInstance() {
        return sInstance;
    }

    public YWIMKit getIMKit() {
        return mIMKit;
    }

    public void setIMKit(YWIMKit imKit) {
        this.mIMKit = imKit;
    }

    public void initIMKit(String userId, String appKey) {
        // Replaces any earlier kit, then registers the push listener on the new kit's conversation
        // service.
        mIMKit = (YWIMKit) YWAPI.getIMKitInstance(userId, appKey);
        addPushMessageListener();
    }

    public YWLoginState getAutoLoginState() {
        return mAutoLoginState;
    }

    public void setAutoLoginState(YWLoginState state) {
        this.mAutoLoginState = state;
    }

    /**
     * 初始化SDK
     */
    public void initSDK_Sample(Application mApplication) {
        this.mApp = mApplication;
        sEnvType = YWEnvManager.getEnv(mApplication);
        TcmsEnvType env = EnvManager.getInstance().getCurrentEnvType(mApp);
        // YWAPI.init runs only for the ONLINE and PRE environments. In any other environment it is
        // skipped, but notification setup below still runs.
        if (env == TcmsEnvType.ONLINE || env == TcmsEnvType.PRE) {
            YWAPI.init(mApplication, ConfigUtils.YUN_WANG_APP_KEY);
        }

        //设置顶部推送通知栏自动初始化
        NotificationInitSampleHelper.init();
    }

    /**
     * 登录
     */
    public void login_Sample(String userid, String password, String appKey, IWxCallback callback) {
        if (mIMKit == null){
            return;
        }
        SysUtil.setCnTaobaoInit(true);
        YWLoginParam loginParam = YWLoginParam.createLoginParam(userid, password);
        // An empty key or either of the two listed keys forces server type 0 and the plain
        // password type, while any other key keeps the login param defaults. The callers shown
        // pass ConfigUtils.YUN_WANG_APP_KEY.
        if (TextUtils.isEmpty(appKey)
                || "cntaobao".equals(appKey)
                || "cnhhupan".equals(appKey)) {
            loginParam.setServerType(0);
            loginParam.setPwdType(YWPwdType.pwd);
        }
        // The result arrives later through the callback, not as a return value.
        mIMKit.getLoginService().login(loginParam, callback);
    }

    /**
     * 注册消息全局监听
     */
    private void addPushMessageListener() {
        if (mIMKit == null){
            return;
        }
        //消息推送监听，需监听P2P消息
        IYWConversationService conversationService = mIMKit.getConversationService();
        //保证只有一个回调
        conversationService.removeP2PPushListener(mP2PListener);
        conversationService.addP2PPushListener(mP2PListener);
    }
    

    /**
     * P2P聊天时消息监听
     */
    private IYWP2PPushListener mP2PListener = new IYWP2PPushListener() {

        @Override
        public void onPushMessage(IYWContact userContact, List<YWMessage> messages) {
            // Each pushed message is checked on its own, and any that is not a custom body of
            // subtype 66 is ignored.
            for (YWMessage message : messages) {
                //子类型66为自定义消息
                if (message.getSubType() == 66) {
                    if (message.getMessageBody() instanceof YWCustomMessageBody) {
                        YWCustomMessageBody ywCustomMessageBody = (YWCustomMessageBody) message.getMessageBody();
                        int mYWMsgBodyCustomTransParentFlag = ywCustomMessageBody.getTransparentFlag();
                        // Only flag 1 is handled, and every other flag value falls to default and
                        // is ignored.
                        switch (mYWMsgBodyCustomTransParentFlag) {
                            case 1:
                                //自定义数据是透传消息
                                String content = ywCustomMessageBody.getContent();
                                try {
                                    // Content that is not valid JSON throws and is only printed,
                                    // and JSON without a text key shows nothing.
                                    JSONObject obj = new JSONObject(content);
                                    if (obj.has("text")) {
                                        String text = obj.getString("text");
                                        IMNotificationUtils.getInstance().showToast(MyApplication.getInstance(), "透传消息，content = " + text);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    };

    /**
     * 登出
     */
    public void loginOut_Sample() {
        if (mIMKit == null){
            return;
        }
        // The logout outcome is only logged, and neither mIMKit nor mAutoLoginState changes here.
        mIMKit.getLoginService().logout(new IWxCallback() {

            @Override
            public void onSuccess(Object... arg0) {
                LogUtils.i(TAG,"退出成功");
            }

            @Override
            public void onProgress(int arg0) {
                LogUtils.i(TAG,"退出中...");
            }

            @Override
            public void onError(int arg0, String arg1) {
                LogUtils.i(TAG,"退出失败");
            }
        });
    }
}
