// Stand-in for Alibaba IM SDK's YWIMKit: no IM service here; login answers failed through its callback.
package com.alibaba.mobileim;

import android.content.Intent;
import android.view.View;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.login.IYWLoginService;

public class YWIMKit implements IYWLoginService, IYWConversationService {
    public IYWLoginService getLoginService() {
        return this;
    }

    public IYWConversationService getConversationService() {
        return this;
    }

    @Override
    public void login(YWLoginParam param, IWxCallback callback) {
        callback.onError(-1, "IM service unavailable");
    }

    @Override
    public void logout(IWxCallback callback) {
        callback.onSuccess();
    }

    /**
     * The listener is dropped, so no pushed message ever reaches it, whereas the SDK delivers
     * pushes to registered listeners.
     */
    @Override
    public void addP2PPushListener(IYWP2PPushListener listener) {
    }

    @Override
    public void removeP2PPushListener(IYWP2PPushListener listener) {
    }

    /**
     * Gives an empty Intent, unlike the SDK, whose intent opens its chat screen.
     */
    public Intent getChattingActivityIntent(EServiceContact contact) {
        return new Intent();
    }

    public void showCustomView(View view) {
    }

    public void hideCustomView() {
    }
}
