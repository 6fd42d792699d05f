// Stand-in for Getui push SDK's PushManager: no push server here; registers the app's GTIntentService
// and, while push is on, hands it the messages given to deliver() by a test or local caller.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<? extends GTIntentService> intentService;
    private boolean off;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> userService) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    public void turnOnPush(Context context) {
        off = false;
    }

    public void turnOffPush(Context context) {
        off = true;
    }

    public boolean bindAlias(Context context, String alias) {
        return false;
    }

    public String getClientid(Context context) {
        return null;
    }

    public boolean deliver(Context context, GTTransmitMessage msg) throws ReflectiveOperationException {
        if (off || intentService == null) {
            return false;
        }
        intentService.getDeclaredConstructor().newInstance().onReceiveMessageData(context, msg);
        return true;
    }
}
