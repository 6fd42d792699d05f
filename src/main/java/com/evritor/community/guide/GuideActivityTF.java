/*
 * Shows the first-run guide pages and, from the last page, either signs in with the stored account
 * or opens the login screen, while an app update check runs in the background. onCreate reads the
 * stored credentials, the logout extra and the app version in initData, sets up the pager and
 * indicator, and then wires the page and button listeners. The update check is skipped when the
 * activity was opened with the logged-out-by-self extra set to true. A login started from the
 * button reports back through the listener, which routes to the home flow or to LoginActivityTF.
 * The showUpdateDialog flag, cleared when this screen shows the update dialog itself, is passed to
 * whichever activity comes next.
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

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.evritor.community.login.LoginActivityTF;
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
 * 引导页TF
 *
 */
@Route(path = "/oplus/guide/GuideActivityTF")
public class GuideActivityTF extends BaseNormalAppCompatActivity {
    private final String TAG = GuideActivityTF.class.getSimpleName();
    @BindView(R.id.viewpager_activity_guide1)
    ViewPager viewpager;
    @BindView(R.id.cindicator_activity_guide1)
    CirclePageIndicator cindicator;
    @BindView(R.id.btn_open_right_now)
    Button openRightNow;

    /**
     * Stored account name and password, filled from Utils.getAccountInfo in initData; either may
     * be empty, which sends the button tap to the login screen instead of logging in.
     */
    private String mUser;
    private String mPwd;
    private UpdateInfoElement mUpdateInfoElement;
    /**
     * True only when the launching intent carries key_login_out_by_self as true; onCreate then
     * skips the update check.
     */
    private boolean loginOutBySelf = false;
    /**
     * Starts true and becomes false once checkUpdate has shown UpdateNoticeDialog here, so the
     * value passed on as key_show_update_dialog tells the next activity whether the notice has
     * already appeared.
     */
    private boolean showUpdateDialog = true;
    /**
     * Version name of the installed package; stays null if the package lookup fails, and is then
     * sent as null in the update request.
     */
    private String appVersion;
    /**
     * 登录接口调用后会执行该回调
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {

        @Override
        public void onLoginStatusChanged(int type, int errorCode, String msg) {

            // The listener removes itself before acting, so one login call leads to one navigation
            // even if LoginModel reports again later.
            LoginModel.getInstance().removeLoginStatusChangedListener(this);
            //当前用户已经登录则进入主界面
            if (LoginModel.getInstance().isLogin()) {
                dissmissLoadingDialog();
                gotoHomeActivity();
            } else {
                //显示错误提示并进入登录界面
                ToastUtil.shwoBottomToast(GuideActivityTF.this, msg);
                dissmissLoadingDialog();
                goLoginActivity();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_tf);
        ButterKnife.bind(this);
        // Both flags are inherited from the base activity and are switched off before any
        // initialisation runs.
        clearToast = false;
        checkToken = false;
        initData();
        initView();
        initEvent();
        // initData must run first, because it sets loginOutBySelf and appVersion, both used by
        // this check.
        if(!loginOutBySelf){
            checkUpdate();
        }
    }

    private void initData() {
        // Index 0 holds the user name and index 1 the password.
        String[] accountInfo = Utils.getAccountInfo(this);
        mUser = accountInfo[0];
        mPwd = accountInfo[1];
        mUpdateInfoElement = new UpdateInfoElement();
        // The extra is read only when present; otherwise loginOutBySelf keeps its default of
        // false.
        if (getIntent().hasExtra("key_login_out_by_self")) {
            loginOutBySelf = getIntent().getBooleanExtra("key_login_out_by_self", false);
        }
        try {

            String pkName = this.getPackageName();
            appVersion = this.getPackageManager().
                    getPackageInfo(pkName, 0).versionName;
            // The version is also cached in CacheUtils so other code can read it without a package
            // lookup.
            CacheUtils.setAppVersion(appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        GuideFragmentAdapter adapter = new GuideFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // The indicator follows the pager; with snap on it jumps to the new page instead of
        // sliding during a swipe.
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
                // The button appears only on the last page; with three icons in
                // GuideFragmentAdapter.ICONS it shows at position 2 and hides again when the user
                // swipes back to 0 or 1.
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
            public void onClick(View v) {
                // The first-in flag is cleared before either branch, so it is set to false whether
                // the user goes to login or logs in directly.
                Utils.setFirstIn(GuideActivityTF.this, false);
                // With both user and password stored, the tap logs in with the stored account.
                if (TextUtils.isEmpty(mUser)
                        || TextUtils.isEmpty(mPwd)) {
                    // Fullscreen mode is dropped before the login screen opens: above JELLY_BEAN
                    // by clearing the window flag, otherwise by resetting the system UI
                    // visibility.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    } else {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                    goLoginActivity();
                } else {
                    showLoadingDialog();
                    // The listener is registered before login is called so the status change
                    // cannot arrive before anyone is listening; the loading dialog stays up until
                    // the callback dismisses it.
                    LoginModel.getInstance().addLoginStatusChangedListener(listener);
                    LoginModel.getInstance().login(mUser, mPwd, false);
                }
            }
        });
    }

    /**
     * 跳转到登录界面
     */
    private void goLoginActivity() {
        // A second tap within the fast-double-click window returns here without opening another
        // login screen.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(this, LoginActivityTF.class);
        // Carries whether this screen already showed the update notice; finish then removes the
        // guide from the back stack.
        intent.putExtra("key_show_update_dialog", showUpdateDialog);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转到主页
     */
    private void gotoHomeActivity() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = null;
        // With a cached status of "1", a login whose showPass is "1" goes to ShowPassCodeActivity;
        // every other combination goes to HomeActivity.
        if (CacheUtils.getStatus().equals("1")) {
            if (LoginCacheUtil.getLoginInfo().getShowPass().equals("1")) {
                intent = new Intent(GuideActivityTF.this, ShowPassCodeActivity.class);
            } else {
                intent = new Intent(GuideActivityTF.this, HomeActivity.class);
            }
        } else {
            intent = new Intent(GuideActivityTF.this, HomeActivity.class);
            LogUtils.i(TAG, "跳转到主界面");
        }
        intent.putExtra("key_show_update_dialog", showUpdateDialog);
        // Other open activities are closed first so the home flow starts with this activity as the
        // only one left, and it then finishes itself.
        ActivityUtils.getInstance().exitAllExcept(this);
        startActivity(intent);
        finish();
    }

    private void checkUpdate() {
        // The check is sent with an empty token and the current version name.
        mUpdateInfoElement.setmToken("");
        mUpdateInfoElement.setcVersion(appVersion);
        // The request object is also used as the key for cancelling it in onDestroy.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mUpdateInfoElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // A normal response is taken to mean the installed version is current.
                PreferencesUtils.putCheckUpdateCompleted(GuideActivityTF.this, true);
                PreferencesUtils.putIsNeedUpdate(GuideActivityTF.this, false);
                LogUtils.i(TAG, "引导界面检查更新:不需要更新");
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // An unknown-status error is how this request reports that an update exists; its
                // code, version number and info are saved to preferences and the notice dialog is
                // shown.
                if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                    //如果有更新的话
                    PreferencesUtils.putCheckUpdateCompleted(GuideActivityTF.this, true);
                    PreferencesUtils.putIsNeedUpdate(GuideActivityTF.this, true);
                    UnkonwStatusException exception = (UnkonwStatusException) error;
                    PreferencesUtils.putLatestUpdateCode(GuideActivityTF.this, exception.getCode());
                    PreferencesUtils.putLatestVersionNumber(GuideActivityTF.this, exception.getDescribe());
                    PreferencesUtils.putLatestUpdateInfo(GuideActivityTF.this, exception.getData());
                    UpdateNoticeDialog updateNoticeDialog = new UpdateNoticeDialog();
                    updateNoticeDialog.setVolleyError(error);
                    updateNoticeDialog.show(getSupportFragmentManager(), "UpdateNoticeDialog");
                    // Tells the next activity not to show the update notice again.
                    showUpdateDialog = false;
                } else {
                    // Any other error marks the check as not completed, so it can be treated as
                    // still pending.
                    PreferencesUtils.putCheckUpdateCompleted(GuideActivityTF.this, false);
                }
                LogUtils.i(TAG, "引导界面检查更新:有新版本");
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the update request if still pending, so its callbacks do not show a dialog on a
        // destroyed activity.
        MyApplication.getInstance().cancelPendingRequests(mUpdateInfoElement);
        // Removing the listener keeps a login that finishes after destruction from starting
        // navigation from this activity.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
    }
}
