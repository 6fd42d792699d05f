/*
 * Hosts the first-run guide (routed at /oplus/guide/GuideActivity1): a swipeable pager of guide
 * pages plus register and login buttons. onCreate reads the stored account and app version, then,
 * unless the user signed out themselves, queues an update check whose result is written to
 * preferences and may show an update dialog. The login button either opens a login screen or signs
 * in directly through the shared LoginModel, whose callback routes to the home, pass or login
 * screen. Every onward navigation carries the showUpdateDialog flag, and onDestroy cancels the
 * update request and detaches the login listener.
 */
package com.evritor.community.guide;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.BaseNormalAppCompatActivity;
import com.evritor.community.adapter.GuideFragmentAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.dialog.UpdateNoticeDialog;
import com.evritor.community.download.LoginElement;
import com.evritor.community.download.UpdateInfoElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.viewpagerindicator.CirclePageIndicator;
import com.module.oplus.R;

/**
 * 引导页面1
 */
@Route(path = "/oplus/guide/GuideActivity1")

public class GuideActivity1 extends BaseNormalAppCompatActivity {


    private final String TAG = "GuideActivity1";
    @BindView(R.id.viewpager_activity_guide1)
    ViewPager viewpager;
    @BindView(R.id.cindicator_activity_guide1)
    CirclePageIndicator cindicator;

    private GuideFragmentAdapter adapter;

    /**
     * Filled from Utils.getAccountInfo: index 0 is the user and index 1 the password; both must be
     * non-empty for login() to sign in without opening a login screen.
     */
    private String mUser;
    private String mPwd;
    private String appVersion;
    private LoginElement mLoginElement;
    private UpdateInfoElement mUpdateInfoElement;
    /**
     * Read from the launching intent's key_login_out_by_self extra; when true, onCreate skips
     * checkUpdate entirely.
     */
    private boolean loginOutBySelf=false;
    //弹出更新对话框
    private boolean showUpdateDialog=true;
    /**
     * Handles the result of a login started by loginAccount: on success it goes to
     * gotoHomeActivity, otherwise it toasts the error text and opens the login screen.
     */
    private LoginModel.LoginStatusChangedListener listener=new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int loginStatus, int errorCode, String errorDesc) {
            // Removed first so the listener reacts to one status change per login attempt and a
            // later change does not navigate a second time.
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            if(LoginModel.getInstance().isLogin()){
                dissmissLoadingDialog();
                gotoHomeActivity();
            }else{
                ToastUtil.shwoBottomToast(GuideActivity1.this,errorDesc);
                dissmissLoadingDialog();
                goLoginActivity();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        ButterKnife.bind(this);
        // Both inherited flags are set to false before initData and the views are set up.
        clearToast=false;
        checkToken=false;
        initData();
        initView();
        initEvent();
        // A user who signed out on their own is not checked for updates here, so showUpdateDialog
        // stays true for the next screen.
        if(!loginOutBySelf) {
            checkUpdate();
        }
    }

    public int getLayoutRes() {
        return R.layout.activity_guide1;
    }

    private void initData() {
        String[] info= Utils.getAccountInfo(this);
        mUser=info[0];
        mPwd=info[1];
        mLoginElement=new LoginElement();
        mUpdateInfoElement=new UpdateInfoElement();
        if(getIntent().hasExtra("key_login_out_by_self")){
            loginOutBySelf=getIntent().getBooleanExtra("key_login_out_by_self",false);
        }
        // If the package lookup fails, appVersion stays null and checkUpdate sends that null as
        // the client version.
        try {
            String pkName = getPackageName();
            appVersion = getPackageManager().getPackageInfo(pkName,0).versionName;
            CacheUtils.setAppVersion(appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        adapter=new GuideFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        cindicator.setViewPager(viewpager);
        // Snap makes the indicator jump between pages instead of following the scroll offset.
        cindicator.setSnap(true);
    }

    private void initEvent() {

    }

    @OnClick(R.id.btn_regist_activity_guide1)
    public void regist() {
        // Ignores a tap that comes too soon after the previous one, so two screens are not opened.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Either button marks the guide as seen, so it is recorded even when the user leaves
        // through registration.
        Utils.setFirstIn(GuideActivity1.this, false);
        Postcard postcard= Utils.getRegisterIntent(GuideActivity1.this);
        postcard.withBoolean("key_is_register",true);
        // SDK_INT above JELLY_BEAN means API 17 and later, which clear the fullscreen window flag;
        // older versions reset the system UI visibility instead, so the next screen shows the
        // status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // This screen is not finished, so pressing back from registration returns to the guide.
        postcard.navigation();
    }

    @OnClick(R.id.btn_login_activity_guide1)
    public void login() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Utils.setFirstIn(GuideActivity1.this, false);
        // When opened after a failed login (see goLoginActivity), the tap closes this screen
        // instead of navigating again.
        if (getIntent().hasExtra("key_login_fail_from_main")) {
            finish();
        } else {
            // Navigates when the user or password is missing. With both stored, the tap logs in
            // with the stored account.
            if (TextUtils.isEmpty(mUser) || TextUtils.isEmpty(mPwd)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
                Postcard postcard=Utils.getLoginOrGuideIntent(this, false, false);
                postcard.withBoolean("key_show_update_dialog",showUpdateDialog);
                postcard.navigation();
            } else {
                loginAccount();
            }
        }
    }

    /**
     * 登录账号
     */
    private void loginAccount() {
        // The listener is registered before login() is called so a result reported straight away
        // is not missed; the loading dialog is dismissed by the listener.
        showLoadingDialog();
        LoginModel.getInstance().addLoginStatusChangedListener(listener);
        LoginModel.getInstance().login(mUser,mPwd,false);
    }


    private void goLoginActivity() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Postcard postcard=Utils.getLoginOrGuideIntent(GuideActivity1.this, false, false);
        // login() in this class reacts to this extra by finishing instead of navigating.
        postcard.withBoolean("key_login_fail_from_main",true);
        postcard.withBoolean("key_show_update_dialog",showUpdateDialog);
        postcard.navigation();
    }

    private void gotoHomeActivity() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Postcard postcard=null;
        /*
            判断上次登录的状态，进入到相应的页面
         */
        if (CacheUtils.getStatus().equals("1")) {
            if(LoginCacheUtil.getLoginInfo().getShowPass().equals("1")){
                postcard=Utils.getPassIntent(GuideActivity1.this);
            }else{
                postcard= ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeActivity);
            }
        }else{
            postcard= ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeActivity);
            LogUtils.i(TAG, "跳转到主界面");
        }
        postcard.withBoolean("key_show_update_dialog",showUpdateDialog);
        // Other activities are closed before navigating, and this one finishes afterwards, so the
        // target screen is left as the only one in the stack.
        ActivityUtils.getInstance().exitAllExcept(GuideActivity1.this);
        postcard.navigation();
        finish();
    }

    private void checkUpdate() {
        // The request sends an empty token and the version read in initData.
        mUpdateInfoElement.setmToken("");
        mUpdateInfoElement.setcVersion(appVersion);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(
                mUpdateInfoElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String object) {
                // A normal response is taken to mean no update is needed, and both preference
                // flags record that.
                PreferencesUtils.putCheckUpdateCompleted(
                        GuideActivity1.this, true);
                PreferencesUtils.putIsNeedUpdate(GuideActivity1.this, false);
                LogUtils.i(TAG,"引导界面检查更新:不需要更新");
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError arg0) {
                // An unknown-status error is how a new version is signalled: its code, describe
                // and data are stored as the latest update code, version number and update info
                // before the dialog is shown.
                if (VolleyErrorHelper.isUnkonwStatusProblem(arg0)) {//有新版

                    PreferencesUtils.putCheckUpdateCompleted(
                            GuideActivity1.this, true);
                    PreferencesUtils.putIsNeedUpdate(GuideActivity1.this, true);
                    UnkonwStatusException es = (UnkonwStatusException) arg0;
                    PreferencesUtils.putLatestUpdateCode(
                            GuideActivity1.this, es.getCode());
                    PreferencesUtils.putLatestVersionNumber(
                            GuideActivity1.this, es.getDescribe());
                    PreferencesUtils.putLatestUpdateInfo(
                            GuideActivity1.this, es.getData());
                    UpdateNoticeDialog updateNoticeDialog = new UpdateNoticeDialog();
                    updateNoticeDialog.setVolleyError(arg0);
                    updateNoticeDialog.show(getSupportFragmentManager(),
                            "UpdateNoticeDialog");
                    // Later screens receive false so they know this notice has already been shown.
                    showUpdateDialog=false;
                } else {
                    // Any other error marks the check as not completed.
                    PreferencesUtils.putCheckUpdateCompleted(
                            GuideActivity1.this, false);
                }
                LogUtils.i(TAG,"引导界面检查更新:有新版本");
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request queued with mUpdateInfoElement and drops the listener in case a
        // login is still running, so neither calls back into a destroyed screen.
        MyApplication.getInstance().cancelPendingRequests(mUpdateInfoElement);
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
    }

}
