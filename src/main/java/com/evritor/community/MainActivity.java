/*
 * Launch screen that gathers runtime permissions, runs one-time startup work and then routes the
 * user to home, a passcode screen, login or the guide. Every permission outcome, whether granted,
 * denied or returned through onActivityResult, ends in startMainWork, whose flag lets it run only
 * once. That work sets up push, reads the cached account, compares versions, queues an update
 * check and starts a three-second CountDownTimer while LoginModel logs in with the cached
 * credentials. On its second tick the timer either routes at once from the login state, or hands
 * routing to a login-status listener if login is still loading, with onFinish as the fallback
 * route toward home.
 */
package com.evritor.community;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.example.test.module_commonconstrution.arouter.ArouterPath_Modulel_E_House;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.RetLogin;
import com.evritor.community.download.LoginElement;
import com.evritor.community.download.UpdateInfoElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.ShowPassCodeActivity;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.passphrase.GenerateCodeUtil;
import com.evritor.community.push.GetuiIntentService;
import com.evritor.community.push.GetuiPushService;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.DeviceIDUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PermissionUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.Utils;
import com.igexin.sdk.PushManager;
import com.module.oplus.R;
import com.sina.weibo.sdk.utils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Permission results arrive through two callback interfaces, EasyPermissions and PermissionUtils,
 * and both lead into startMainWork.
 */
public class MainActivity extends BaseNormalActivity implements EasyPermissions.PermissionCallbacks, PermissionUtils.PermissionsResultCallback {
    /**
     * Both are built in initData; mLoginElement carries the login parameters, and
     * mUpdateInfoElement is also the key used to cancel the update request in onDestroy.
     */
    private LoginElement mLoginElement;
    private UpdateInfoElement mUpdateInfoElement;
    /**
     * Cached account name and password read in initData; both must be non-empty for the auto-login
     * and for the timer's login branch, otherwise the timer sends the user to the guide route.
     */
    private String mUser, mPwd;
    /**
     * Created in initEvent and started in startMainWork; loginAccount and onDestroy set it to null
     * after cancelling, which is why several later uses check for null first.
     */
    private CountDownTimer mTimer;
    /**
     * True when the launching intent carries key_start_from_push; it lets jumpToHome and
     * gotoHomeActivity skip the passcode screen.
     */
    private boolean isStartFromPush;
    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Request code shared by the PermissionUtils request, the EasyPermissions annotation and the
     * onActivityResult check.
     */
    private final int PERMESSION_LOCATION = 100;
    private String currentAppVersion, latestAppVersion;
    /**
     * Guard so startMainWork runs once even though several permission callbacks and
     * onActivityResult can each call it.
     */
    private boolean starMainWokr = false;

    /**
     * Written only by loginAccount's callbacks: 1 after any successful response, and 2 for an
     * unknown-status error or 3 for any other error when the result arrives before the countdown's
     * first tick.
     */
    private int loginStatus = 0;
    private int count;
    /**
     * Whole seconds left on the countdown, updated on each tick; it starts at 10, so before the
     * first tick loginAccount's countDownSec < 7 test fails.
     */
    private long countDownSec = 10;
    /**
     * Created in initEvent; it is registered only from the timer's second tick while login is
     * loading, and is removed by itself, by onFinish and by onDestroy.
     */
    private LoginModel.LoginStatusChangedListener listener;
    /**
     * Main-thread handler whose message 0 cancels the countdown; the timer's routing branches post
     * it after cancelling directly, and onDestroy drops any pending messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (mTimer != null) {
                    mTimer.cancel();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LogUtils.i(TAG, "MainActivity onCreate...");
        // Registered for HomeRefreshEvent here and unregistered in onDestroy, so each launch pairs
        // the two calls.
        EventBus.getDefault().register(this);
        // Resets two inherited flags before any work; checkToken is later switched on by onEvent.
        clearToast = false;
        checkToken = false;
        // Asks for location, storage write, phone state, contacts and camera; the outcome comes
        // back through onRequestPermissionsResult with this activity as the PermissionUtils
        // callback.
        PermissionUtils.requestPermissions(MainActivity.this
                , "需要获取手机权限"
                , PERMESSION_LOCATION
                , new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA}, this);
    }


    /**
     * 开启主线程的工作
     */
    private void startMainWork() {
        if (starMainWokr) {
            return;
        }
        starMainWokr = true;
        // If the device ID lookup throws, an empty string is cached instead and the log line shows
        // null.
        String deviceId = null;
        try {
            deviceId = DeviceIDUtil.getDeviceID(this);
            CacheUtils.setDeviceID(deviceId);
        } catch (Exception e) {
            e.printStackTrace();
            CacheUtils.setDeviceID("");
        }
        LogUtils.i(TAG, "deviceId:" + deviceId);
        // Read before any routing can happen, so the home routes already know whether this is a
        // push launch.
        isStartFromPush = getIntent().getBooleanExtra("key_start_from_push", false);
        // Order matters: initData fills mUser, mPwd and the version fields, checkUpdate sends
        // currentAppVersion, and initEvent must create mTimer before it is started on the next
        // lines.
        initData();
        initEvent();
        checkUpdate();
        mTimer.start();//启动倒计时
        LogUtils.i(TAG, "DeviceInfo:" + Utils.getDeviceInfo(this));
        //有缓存账号且尚未开始登录时自动登录
        if (!TextUtils.isEmpty(mUser) && !TextUtils.isEmpty(mPwd)) {
            // Starts a login only when LoginModel.isNone() holds, so an attempt already begun is
            // not repeated; the timer later reads LoginModel's state rather than this call's
            // result.
            if (LoginModel.getInstance().isNone()) {
                LoginModel.getInstance().login(mUser, mPwd);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogUtil.i(TAG, "onRequestPermissionsResult:" + requestCode + ":" + permissions.length);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to PermissionUtils with this activity as both context and callback,
        // which leads to onPermissionGranted.
        PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this, this);
    }

    /**
     * Run by EasyPermissions when the permissions for request code 100 are granted; if all six are
     * held, including read storage that onCreate's list lacks, it starts the main work, otherwise
     * it asks for them.
     */
    @AfterPermissionGranted(PERMESSION_LOCATION)
    private void getPermession() {
        String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtil.i(TAG, "PERMESSION_LOCATION");
            startMainWork();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.get_location_permession),
                    PERMESSION_LOCATION, perms);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtil.i(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
        startMainWork();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtil.i(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // Denial leads to the same startMainWork call as a grant, so startup continues with
        // whatever permissions were given.
        startMainWork();
    }

    /**
     * init data
     */
    private void initData() {
        // 注册SDK个推推送服务
        PushManager.getInstance().initialize(this.getApplicationContext(), GetuiPushService.class);
        // 注册个推接收服务
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GetuiIntentService.class);
          /*开关推送服务*/
        switch (Utils.getPushSwitch(this)) {
            // A stored value of -1 is rewritten to 1 and push turned on, so later launches take
            // the 1 branch; 0 turns push off, 1 turns it on, and any other value leaves push
            // untouched.
            case -1:
                Utils.setPushSwitch(this, 1);
                // 开启推送服务
                PushManager.getInstance().turnOnPush(this.getApplicationContext());
                break;
            case 0:
                // 关闭个推推送服务
                PushManager.getInstance().turnOffPush(this.getApplicationContext());
                break;
            case 1:
                // 开启个推推送服务
                PushManager.getInstance().turnOnPush(this.getApplicationContext());
                break;
            default:
                break;
        }
        //读取缓存数据
        String[] account = Utils.getAccountInfo(this);
        // Index 0 is used as the user name and index 1 as the password.
        mUser = account[0];
        mPwd = account[1];
        mLoginElement = new LoginElement();
        mUpdateInfoElement = new UpdateInfoElement();
        //初始化图表工具
        com.github.mikephil.charting.utils.Utils.init(this);
        try {
            String pkName = this.getPackageName();
            // If the package lookup fails, currentAppVersion stays null and the cached app version
            // is not set.
            currentAppVersion = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
            CacheUtils.setAppVersion(currentAppVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        //获取最新的版本信息
        latestAppVersion = PreferencesUtils.getLatestVersionnumber(this);
        String updateCode = PreferencesUtils.getLatestUpdateCode(this);
        if (!TextUtils.isEmpty(updateCode) && !TextUtils.isEmpty(latestAppVersion) && !latestAppVersion.equals(currentAppVersion)) {
            // The dot-stripped strings are only logged, for example 1.2.3 becomes 123; the
            // decision itself uses compareVersionName.
            String currentVersionNumStr = currentAppVersion.replace(".", "").trim();
            String latestVersionNumStr = latestAppVersion.replace(".", "").trim();
            LogUtils.i(TAG, "currentVersionNumStr:" + currentVersionNumStr + ",latestVersionNumStr:" + latestVersionNumStr);
            boolean isNeedShow = false;
            // A negative comparison result, together with stored update code 001, sets mustUpdate,
            // and jumpToHome then sends a passcode-locked user straight to HomeActivity.
            if (Utils.compareVersionName(currentAppVersion, latestAppVersion) < 0) {
                isNeedShow = true;
            }
            if (isNeedShow && updateCode.equals("001")) {
                //强制升级
                mustUpdate = true;
            }
        }
    }

    /**
     * init open state
     */
    private void initEvent() {
        // Fires once: it cancels the timer and unregisters itself before routing, so a later
        // status change cannot navigate again; online or offline login goes toward home, anything
        // else to login.
        listener = new LoginModel.LoginStatusChangedListener() {
            @Override
            public void onLoginStatusChanged(int event, int actionId, String result) {
                LogUtils.e("MM", "onLoginStatusChanged:" + event + "," + actionId + "," + result);
                mTimer.cancel();
                LoginModel.getInstance().removeLoginStatusChangedListener(listener);
                if (LoginModel.getInstance().isLogin() || LoginModel.getInstance().isOfflineLogin()) {
                    //密码锁
                    if (GenerateCodeUtil.hasPassCode()) {
                        jumpToHome(false);
                    } else {
                        jumpToHome(true);
                    }
                } else {
                    goLoginActivity();
                }

            }
        };
        // The tick counter decides when the timer routes, so it starts from zero for each timer.
        count = 0;
        //设置启动界面的显示时间为3s
        mTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, for example 1998 ms gives 1.
                countDownSec = millisUntilFinished / 1000;
                count++;
                LogUtils.e("MM", millisUntilFinished + "," + count);
                // Only the second tick routes; any later tick does nothing, and onFinish covers
                // the case where routing was left to the listener.
                if (count == 2) {
                    if (!TextUtils.isEmpty(mUser) && !TextUtils.isEmpty(mPwd)) {
                        // While login is still running, routing is left to the listener and the
                        // timer is not cancelled, so onFinish can still route if no status change
                        // arrives first.
                        if (LoginModel.getInstance().isLoading()) {
                            //等待登陆结果
                            LogUtils.e("MM", "isLoading");
                            LoginModel.getInstance().addLoginStatusChangedListener(listener);
                        } else {
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                            mHandler.sendEmptyMessage(0);
                            LogUtils.e("MM", "isLoad:" + LoginModel.getInstance().isLogin() + "," + LoginModel.getInstance().isOfflineLogin());
                            // Online or offline login both count as logged in; any other state
                            // goes to the login screen.
                            if (LoginModel.getInstance().isLogin() || LoginModel.getInstance().isOfflineLogin()) {
                                //密码锁
                                if (GenerateCodeUtil.hasPassCode()) {
                                    jumpToHome(false);
                                } else {
                                    jumpToHome(true);
                                }
                            } else {
                                //跳转到登陆界面
                                goLoginActivity();
                            }

                        }
                    } else {
                        //取消计时器
                        mTimer.cancel();
                        // Without cached credentials there is nothing to log in with, so the timer
                        // stops and the guide route opens.
                        mHandler.sendEmptyMessage(0);
                        gotoGuideActivity();
                    }
                }
            }

            @Override
            public void onFinish() {
                LogUtils.e("MM", "onFinish");
                // Reached when the timer was not cancelled, as when the second tick deferred to
                // the listener and no status change came in time; the listener is removed so a
                // late login result cannot navigate a second time, and the user goes toward home
                // whatever the login state.
                LoginModel.getInstance().removeLoginStatusChangedListener(listener);
                if (GenerateCodeUtil.hasPassCode()) {
                    jumpToHome(false);
                } else {
                    jumpToHome(true);
                }
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent homeRefreshEvent) {
        // Sets checkToken once a HomeRefreshEvent reports a network-connect refresh; later events
        // leave it set.
        if (!checkToken) {
            if (homeRefreshEvent.isRefreshFoodListNetworConnectEvent()) {
                checkToken = true;
            }
        }
    }


    /*检查更新*/
    private boolean mustUpdate = false;

    /**
     * Sends the installed version with an empty token. A normal response records that no update is
     * needed; an unknown-status error carries the update details, whose code, describe text and
     * data are stored as update code, latest version and update info, with code 001 also setting
     * mustUpdate. Any other error marks the check as not completed.
     */
    private void checkUpdate() {
        mUpdateInfoElement.setmToken("");
        mUpdateInfoElement.setcVersion(currentAppVersion);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mUpdateInfoElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                PreferencesUtils.putCheckUpdateCompleted(MainActivity.this, true);
                PreferencesUtils.putIsNeedUpdate(MainActivity.this, false);
                LogUtils.i(TAG, "主界面检查更新:不需要更新");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (VolleyErrorHelper.isUnkonwStatusProblem(volleyError)) {
                    PreferencesUtils.putCheckUpdateCompleted(MainActivity.this, true);
                    PreferencesUtils.putIsNeedUpdate(MainActivity.this, true);
                    UnkonwStatusException e = (UnkonwStatusException) volleyError;
                    if (e.getCode().equals("001")) {
                        mustUpdate = true;
                    }
                    PreferencesUtils.putLatestUpdateCode(MainActivity.this, e.getCode());
                    PreferencesUtils.putLatestVersionNumber(MainActivity.this, e.getDescribe());
                    PreferencesUtils.putLatestUpdateInfo(MainActivity.this, e.getData());
                } else {
                    PreferencesUtils.putCheckUpdateCompleted(MainActivity.this, false);
                }
                LogUtils.i(TAG, "主界面检查更新:有新版本");
            }
        }));
    }


    /**
     * Sends a login with the cached credentials and app version; success always caches the login
     * info and passcode values, and the navigation in both callbacks depends on whether the
     * countdown has ticked yet.
     */
    private void loginAccount() {
        mLoginElement.setParams(mUser, mPwd);
        mLoginElement.setcVersion(currentAppVersion);
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mLoginElement, RetLogin.LoginInfo.class, new Response.Listener<RetLogin.LoginInfo>() {
            @Override
            public void onResponse(RetLogin.LoginInfo loginInfo) {
                loginStatus = 1;
                CacheUtils.setLoginInfo(loginInfo);//保存相关信息，有可能这时候已经跳到其他界面了，这里保存是有必要的
                Utils.savePassCode(MainActivity.this, loginInfo.getPrivateVal(), loginInfo.getPrivateNum());
                // countDownSec is 10 until the first tick and at most 3 afterwards, so this tests
                // whether the countdown has started ticking; after a tick at 2999 ms it is 2 and
                // the branch runs.
                if (countDownSec < 7) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        // Nulling the timer makes onDestroy and the other null checks skip it.
                        mTimer = null;
                    }
                    gotoHomeActivity();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (countDownSec < 7) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    VolleyErrorHelper.handleError(volleyError, MainActivity.this, R.string.error_account_info);
                    goLoginActivity();
                } else {
                    if (VolleyErrorHelper.isUnkonwStatusProblem(volleyError)) {
                        loginStatus = 2;
                    } else {
                        loginStatus = 3;
                    }
                }

            }
        }));
    }

    /**
     * Stops a second home navigation if more than one route reaches gotoHomeActivity.
     */
    private boolean alreadyGoHome = false;

    private void gotoHomeActivity() {
        // A call inside the fast-double-click window returns without navigating and without
        // setting alreadyGoHome, so a later call can still go home.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (alreadyGoHome) {
            return;
        }
        alreadyGoHome = true;
        Postcard postcardHome = ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeActivity);
        // When status is 1 and the launch is not from push, cached login info with showPass 1
        // swaps the home postcard for the one from Utils.getPassIntent.
        String mStatus = CacheUtils.getStatus();
        if (mStatus.equals("1")) {
            //存在密码锁，推送打开时直接进入主页
            if (!isStartFromPush) {
                String pass = LoginCacheUtil.getLoginInfo().getShowPass();
                if (pass.equals("1")) {
                    //显示密码
                    postcardHome = Utils.getPassIntent(this);
                }
            }
        }
        // Closes every other activity ActivityUtils tracks, leaving this one, which finishes right
        // after navigating.
        ActivityUtils.getInstance().exitAllExcept(this);
        postcardHome.navigation();
        finish();
    }

    /**
     * Same one-shot guard as alreadyGoHome, for the login route.
     */
    protected boolean alreadyGoLogin = false;

    private void goLoginActivity() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (alreadyGoLogin) {
            return;
        }
        alreadyGoLogin = true;
        Postcard postcard = Utils.getLoginOrGuideIntent(this, false, false);
        // Adds key_login_fail_from_main as true so the target screen can tell it was opened from
        // this route.
        postcard.withBoolean("key_login_fail_from_main", true);
        postcard.navigation();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the listener, timer, pending handler messages, login element and EventBus
        // registration, and cancels the queued update request using its element as the key.
        super.onDestroy();
        LogUtils.e("Main", "onDestroy....");
        if (listener != null) {
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        if (mLoginElement != null) {
            mLoginElement.clear();
        }
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().cancelPendingRequests(mUpdateInfoElement);
    }


    /**
     * Goes straight to HomeActivity, closing other tracked activities, without the status or
     * passcode checks of jumpToHome.
     */
    public void offlineLogin() {
        Intent intent = new Intent(this, HomeActivity.class);
        ActivityUtils.getInstance().exitAllExcept(this);
        startActivity(intent);
        finish();
    }

    private void jumpToHome(boolean noPassCode) {
        LogUtils.e("MM", "jumpToHome:" + noPassCode + "," + isStartFromPush + "," + CacheUtils.getStatus());
        // A null or empty cached status goes to the guide route; status 1 leads to a passcode
        // screen unless the launch is from push, an update is forced or showPass is not 1; any
        // other status goes to HomeActivity.
        String mStatus = CacheUtils.getStatus();
        Intent intent = null;
        if (mStatus == null || mStatus.equals("")) {
            gotoGuideActivity();
        } else {
            if (CacheUtils.getStatus().equals("1")) {
                //存在密码锁，推送打开或需要强制更新时直接进入主页
                if (isStartFromPush || mustUpdate) {
                    intent = new Intent(this, HomeActivity.class);
                } else {
                    String pass = LoginCacheUtil.getLoginInfo().getShowPass();
                    if (pass.equals("1")) {
                        // With showPass 1 the project flag picks the screen: 3 goes home, 4 opens
                        // CommonPassCodActivity through ARouter and leaves intent null, and any
                        // other value opens ShowPassCodeActivity.
                        switch (ConfigUtilsBean.PROJECT_FLAG) {
                            case 3:
                                intent = new Intent(this, HomeActivity.class);
                                break;
                            case 4:
                                ARouter.getInstance()
                                        .build(ArouterPath_Modulel_E_House.Ehouse.CommonPassCodActivity)
                                        .navigation();
                                break;
                            default:
                                intent = new Intent(this, ShowPassCodeActivity.class);
                                break;
                        }

                    } else {
                        //不显示密码
                        intent = new Intent(this, HomeActivity.class);
                    }

                }
            } else {
                //不存在
                intent = new Intent(this, HomeActivity.class);
            }
            // Every non-guide branch, the ARouter one included, closes the other tracked
            // activities before this one finishes.
            ActivityUtils.getInstance().exitAllExcept(this);
            //已通过路由跳转时没有 intent
            if (intent != null) {
                startActivity(intent);
            }
            finish();
        }
    }

    private void gotoGuideActivity() {
        boolean isFirstIn = Utils.getFirstIn(this);
        // Passes the first-launch flag and true to Utils.getLoginOrGuideIntent, where
        // goLoginActivity passes false for both.
        Postcard postcard = Utils.getLoginOrGuideIntent(this, isFirstIn, true);
        postcard.navigation();
        finish();
    }

    @Override
    public void onPermissionGranted(int requestCode, String[] grantedPermissions) {
        Log.e(TAG, "onPermissionsGranted1:" + requestCode);
        startMainWork();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult:" + requestCode + "," + resultCode + "," + data);
        // A result for request code 100 also starts the main work, so returning from a screen
        // opened with that code does not leave the launch screen waiting.
        if (requestCode == PERMESSION_LOCATION) {
            startMainWork();
        }

    }

}
