/*
 * Signs in again with the stored account and applies the result app-wide. login keeps the Context,
 * fills the shared LoginElement and starts HttpDownload. The response returns through
 * onDownloadFinished. On success, that caches the login info, identity state and pass code, clears
 * the offline flag and calls update. update refreshes the home screen and posts a
 * HomeRefreshEvent.
 */
package com.evritor.community.utils;

import android.content.Context;

import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.data.RetLogin;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.LoginElement;
import com.evritor.community.home.HomeRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public class LoginUtils implements HttpDownload.OnDownloadFinishedListener {

    private static LoginUtils instance;

    /**
     * This object is the download listener, so every HttpDownload result comes back to
     * onDownloadFinished. One LoginElement is reused for every request.
     */
    private HttpDownload mHttpDownload = new HttpDownload(this);
    private LoginElement mLoginElement = new LoginElement();

    private Context mContext;

    public static LoginUtils getInstance() {
        if (instance == null) {
            instance = new LoginUtils();
        }
        return instance;
    }

    @Override
    public void onDownloadFinished(String action, int code, String data) {
        LogUtils.d("Download", "finished:" + action + "," + code + "," + data);

        // A non-zero code is a failed download, and it leaves all cached state unchanged.
        if (code != 0) {
            return;
        }

        // Compares the action so that only responses to the login request are handled here.
        if (mLoginElement.getAction().equals(action)) {
            RetLogin ret = mLoginElement.getRet();
            // "000" is the only success code handled. mContext must have been set by an earlier
            // login call.
            if (ret.getCode().equals("000")) {
                CacheUtils.setLoginInfo(ret.getLoginInfo());
                CacheUtils.setIdentityState(ret.getLoginInfo().getCustList());
                Utils.savePassCode(mContext, ret.getLoginInfo().getPrivateVal(), ret.getLoginInfo().getPrivateNum());

                CacheUtils.setOfflineLogin(false);

                update();

                LogUtils.e("Download", "login success...");
            } else {
                ret.getCode().equals("100");
            }
        }
    }

    /**
     * Keeps the Context for the callback. No request is sent unless both of the first two account
     * entries are non-empty.
     */
    public void login(Context context) {
        mContext = context;
        String[] account = Utils.getAccountInfo(context);
        if (account[0].equals("") || account[1].equals("")) {
            return;
        }

        mLoginElement.setcVersion(Utils.getVersionName(context));
        mLoginElement.setParams(account[0], account[1]);
        mHttpDownload.downloadTask(mLoginElement);
    }

    /**
     * Public so a refresh can be triggered without logging in. It updates the home screen if one
     * is registered, then posts the event.
     */
    public void update() {
        updateView();

        EventBus.getDefault().post(new HomeRefreshEvent("", "type_network_connected_and_login_success"));
    }

    private void updateView() {
        ActivityUtils.HomeActivityTag htag = ActivityUtils.getInstance().getHomeActivity();
        if (htag != null) {
            htag.updateView();
        }
    }

}
