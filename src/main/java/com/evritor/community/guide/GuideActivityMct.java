/*
 * Shows the MCT guide: a pager of guide pages with an indicator and a start button that appears
 * only on the last page. Start-up follows the same order as GuideActivity1: read the stored
 * account and app version, then queue an update check unless the user signed out themselves.
 * Tapping the button either opens LoginActivityMCT or signs in with the stored account through the
 * shared LoginModel, whose callback routes to the home, pass code or login screen. Navigation uses
 * explicit Intents rather than routes, each carrying showUpdateDialog, and onDestroy cancels the
 * update request and removes the login listener.
 */
package com.evritor.community.guide;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.BaseNormalAppCompatActivity;
import com.evritor.community.adapter.GuideFragmentAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.dialog.UpdateNoticeDialog;
import com.evritor.community.download.UpdateInfoElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.home.ShowPassCodeActivity;
import com.evritor.community.individuation.mct.LoginActivityMCT;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.viewpagerindicator.CirclePageIndicator;
import com.module.oplus.R;

/**
 * 引导页面1
 */
public class GuideActivityMct extends BaseNormalAppCompatActivity {

    private final String TAG = "GuideActivity1";
    @BindView(R.id.viewpager_activity_guide1)
    ViewPager viewpager;
    @BindView(R.id.cindicator_activity_guide1)
    CirclePageIndicator cindicator;
    @BindView(R.id.btn_open_right_now)
    Button openRightNow;
    /**
     * Filled from Utils.getAccountInfo (index 0 user, index 1 password); the start button signs in
     * directly only when both are non-empty.
     */
    private String mUser;
    private String mPwd;
    private String appVersion;
    private UpdateInfoElement mUpdateInfoElement;
    /**
     * Taken from the key_login_out_by_self intent extra; true skips the update check in onCreate.
     */
    private boolean loginOutBySelf = false;

    //弹出更新对话框
    private boolean showUpdateDialog = true;
    /**
     * Reacts to one login result: the listener removes itself first, then goes home on success or
     * toasts errorDesc and opens the login screen on failure.
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int loginStatus, int errorCode, String errorDesc) {
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            if (LoginModel.getInstance().isLogin()) {
                dissmissLoadingDialog();
                gotoHomeActivity();
            } else {
                ToastUtil.shwoBottomToast(GuideActivityMct.this, errorDesc);
                dissmissLoadingDialog();
                goLoginActivity();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide1_mct);
        ButterKnife.bind(this);
        // Inherited base-class flags, both set to false before setup runs.
        clearToast = false;
        checkToken = false;
        initData();
        initView();
        initEvent();
        if (!loginOutBySelf) {
            checkUpdate();
        }
    }


    private void initData() {
        String[] info = Utils.getAccountInfo(this);
        mUser = info[0];
        mPwd = info[1];
        mUpdateInfoElement = new UpdateInfoElement();
        if (getIntent().hasExtra("key_login_out_by_self")) {
            loginOutBySelf = getIntent().getBooleanExtra("key_login_out_by_self", false);
        }
        // On lookup failure appVersion stays null and is sent as null by checkUpdate.
        try {
            String pkName = getPackageName();
            appVersion = getPackageManager().getPackageInfo(pkName, 0).versionName;
            CacheUtils.setAppVersion(appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        GuideFragmentAdapter adapter = new GuideFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        cindicator.setViewPager(viewpager);
        cindicator.setSnap(true);
    }

    private void initEvent() {
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The button shows only on the last page: with three icons in ICONS, position 2
                // shows it and positions 0 and 1 hide it. ViewPager does not report the first page
                // here, so the button's state before any swipe comes from the layout.
                if (position == GuideFragmentAdapter.ICONS.length - 1) {
                    ViewUtil.visiable(openRightNow);
                } else {
                    ViewUtil.gone(openRightNow);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        openRightNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the guide as seen before choosing where to go.
                Utils.setFirstIn(GuideActivityMct.this, false);
                // Opens login when the user or password is missing. With both stored, the tap logs
                // in with the stored account.
                if (TextUtils.isEmpty(mUser) || TextUtils.isEmpty(mPwd)) {
                    // API 17 and later clear the fullscreen flag; older versions reset the system
                    // UI visibility, so the next screen shows the status bar.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                    goLoginActivity();
                } else {
                    // The listener is added before login() so an immediate status change still
                    // reaches it; it also dismisses the loading dialog.
                    showLoadingDialog();
                    LoginModel.getInstance().addLoginStatusChangedListener(listener);
                    LoginModel.getInstance().login(mUser, mPwd, false);
                }
            }
        });
    }

    private void goLoginActivity() {
        // A tap too soon after the previous one does nothing.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(GuideActivityMct.this, LoginActivityMCT.class);
        intent.putExtra("key_show_update_dialog", showUpdateDialog);
        startActivity(intent);
        // This screen finishes after starting login, so back does not return to the guide.
        finish();
    }

    private void gotoHomeActivity() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = null;
        /*
            判断上次登录的状态，进入到相应的页面
         */
        if (CacheUtils.getStatus().equals("1")) {
            if (LoginCacheUtil.getLoginInfo().getShowPass().equals("1")) {
                intent = new Intent(GuideActivityMct.this, ShowPassCodeActivity.class);
            } else {
                intent = new Intent(GuideActivityMct.this, HomeActivity.class);
            }
        } else {
            intent = new Intent(GuideActivityMct.this, HomeActivity.class);
            LogUtils.i(TAG, "跳转到主界面");
        }
        intent.putExtra("key_show_update_dialog", showUpdateDialog);
        // Other activities are closed first and this one finishes after starting the target,
        // leaving the target as the only screen.
        ActivityUtils.getInstance().exitAllExcept(GuideActivityMct.this);
        startActivity(intent);
        finish();
    }

    private void checkUpdate() {
        // Sends an empty token with the version from initData.
        mUpdateInfoElement.setmToken("");
        mUpdateInfoElement.setcVersion(appVersion);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mUpdateInfoElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String object) {
                // A normal response means no update: the check is recorded as completed and not
                // needed.
                PreferencesUtils.putCheckUpdateCompleted(
                        GuideActivityMct.this, true);
                PreferencesUtils.putIsNeedUpdate(GuideActivityMct.this, false);
                LogUtils.i(TAG, "引导界面检查更新:不需要更新");
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError arg0) {
                // An unknown-status error signals a new version; its code, describe and data are
                // saved as the latest update code, version number and info, then the dialog is
                // shown.
                if (VolleyErrorHelper.isUnkonwStatusProblem(arg0)) {//有新版

                    PreferencesUtils.putCheckUpdateCompleted(
                            GuideActivityMct.this, true);
                    PreferencesUtils.putIsNeedUpdate(GuideActivityMct.this, true);
                    UnkonwStatusException es = (UnkonwStatusException) arg0;
                    PreferencesUtils.putLatestUpdateCode(
                            GuideActivityMct.this, es.getCode());
                    PreferencesUtils.putLatestVersionNumber(
                            GuideActivityMct.this, es.getDescribe());
                    PreferencesUtils.putLatestUpdateInfo(
                            GuideActivityMct.this, es.getData());
                    UpdateNoticeDialog updateNoticeDialog = new UpdateNoticeDialog();
                    updateNoticeDialog.setVolleyError(arg0);
                    updateNoticeDialog.show(getSupportFragmentManager(),
                            "UpdateNoticeDialog");
                    showUpdateDialog = false;
                } else {
                    // Any other failure records the check as not completed.
                    PreferencesUtils.putCheckUpdateCompleted(
                            GuideActivityMct.this, false);
                }
                LogUtils.i(TAG, "引导界面检查更新:有新版本");
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the update request queued with mUpdateInfoElement and removes the listener so a
        // pending login cannot call back into this destroyed screen.
        MyApplication.getInstance().cancelPendingRequests(mUpdateInfoElement);
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
    }


}
