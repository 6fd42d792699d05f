/*
 * Runs the login screen. It fills in the saved account, enables the login button only while both
 * fields hold text, and sends the trimmed credentials through the shared LoginModel singleton.
 * onCreate binds the views and then calls initData (intent extras and stored account), initEvent
 * (text watchers and prefill) and checkUpdate (cached update notice or a Volley request). The
 * login result reaches the one-shot listener, which is registered before each login call and
 * removed on its first callback or in onDestroy. showUpdateDialog is shared by the update check
 * and gotoHomeActivity, so the next screen learns whether the notice was already shown here.
 */
package com.evritor.community.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.dialog.UpdateNoticeDialog;
import com.evritor.community.download.LoginElement;
import com.evritor.community.download.UpdateInfoElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.home.ShowPassCodeActivity;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ChangeConfigUtil;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

/**
 * 登录界面
 */
@Route(path = "/oplus/login/LoginActivityTF")
public class LoginActivityTF extends BaseSwipBackAppCompatActivity {
    private final String TAG = LoginActivityTF.class.getSimpleName();

    @BindView(R.id.btn_login_activity_login)
    Button btnLogin;//登录按钮
    @BindView(R.id.ed_account_activity_login)
    EditText edAccount;
    @BindView(R.id.ed_password_activity_login)
    EditText edPassword;
    @BindView(R.id.layout_ui_container)
    LinearLayout uiContainer;//整个界面布局

    /**
     * Cleared after a notice is shown here. It is forwarded as "key_show_update_dialog" to the
     * next screen, and an incoming extra of that name can override the default.
     */
    private boolean showUpdateDialog = true;//是否显示升级提示窗，只显示一次
    /**
     * Both flags start true, so the login button stays disabled until each watcher has seen
     * non-empty text; updateBtnLogin reads both.
     */
    private boolean isEmptyAccount = true;
    private boolean isEmptyPassWord = true;

    private String mAccount, mPassword;
    private LoginElement mLoginElement;
    private UpdateInfoElement mUpdateInfoElement;

    /**
     * Any message posted here shows the login-timeout toast. initData posts one 500 ms after start
     * when the intent carries the timeout flag.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtil.shwoBottomToast(LoginActivityTF.this, R.string.login_over_time);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_tf);
        ButterKnife.bind(this);
        // 设置不需要检查Token
        checkToken = false;
        // initData must run first: initEvent writes the mAccount it loads into the field, and
        // checkUpdate reads the showUpdateDialog it may override.
        initData();
        initEvent();
        checkUpdate();
    }

    private void initData() {
        Intent intent = getIntent();
        mUpdateInfoElement = new UpdateInfoElement();
        // 初始化LoginElement
        mLoginElement = new LoginElement();
        if (intent != null) {
            boolean isTimeOut = intent.hasExtra("error_login_time_out") &&
                    intent.getBooleanExtra("error_login_time_out", false);
            if (isTimeOut) {
                mHandler.sendEmptyMessageDelayed(0, 500);
            }
            // Only a present extra replaces the default. A missing one leaves showUpdateDialog
            // true, so the cached notice may appear.
            if (intent.hasExtra("key_show_update_dialog")) {
                showUpdateDialog = intent.getBooleanExtra("key_show_update_dialog", true);
            }
        }
        // Index 0 is the account and index 1 the password, in the same order the listener passes
        // them to Utils.saveAccountInfo after a successful login.
        String[] accountInfo = Utils.getAccountInfo(this);
        mAccount = accountInfo[0];
        mPassword = accountInfo[1];
    }

    /**
     * 点击登录
     */
    @OnClick(R.id.btn_login_activity_login)
    public void login() {
        // A repeat tap reported by Utils.isFastDoubleClick does nothing, so a second listener
        // registration and login call are not started.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        loginAccount();
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_forgetpwd_activity_login)
    public void forgetPassword() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        //跳转到注册页面
        Intent intent = new Intent(this, RegisterActivityNew.class);
        // false marks this entry into RegisterActivityNew apart from regist, which passes true.
        intent.putExtra("key_is_register", false);
        startActivity(intent);
    }

    /**
     * 跳转注册用户
     */
    @OnClick(R.id.btn_regist_activity_guide1)
    public void regist(){
        if (Utils.isFastDoubleClick()) {
            return;
        }
        //标记为非首次进入
        Utils.setFirstIn(this, false);
        //跳转到注册页面
        Intent intent = new Intent(this, RegisterActivityNew.class);
        intent.putExtra("key_is_register", true);
        //取消全屏显示
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN ){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else{
            View decorView = this.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(option);
        }
        startActivity(intent);
    }

    /**
     * 切换配置
     */
    @OnClick(R.id.tv_change_config)
    public void changeConfig() {
        ChangeConfigUtil.changeConfig(this);
    }

    private void initEvent() {
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the account also empties the password. That fires the password watcher,
                // so both flags end true and the button is disabled.
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyAccount = true;
                    edPassword.setText("");
                } else {
                    isEmptyAccount = false;
                }
                updateBtnLogin();
            }
        });
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyPassWord = true;
                } else {
                    isEmptyPassWord = false;
                }
                updateBtnLogin();
            }
        });
        // setText fires the account watcher and sets isEmptyAccount false, but the button stays
        // disabled until a password is typed. setSelection puts the cursor after the prefilled
        // text.
        if (!TextUtils.isEmpty(mAccount)) {
            edAccount.setText(mAccount);
            edAccount.setSelection(edAccount.getText().length());
        }
    }

    private void updateBtnLogin() {
        // The button is enabled only when both flags are false; account "a" with an empty password
        // leaves it disabled.
        if (isEmptyAccount || isEmptyPassWord) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    private void loginAccount() {
        // The trimmed values are the ones sent to LoginModel and later saved by the listener on
        // success.
        mAccount = edAccount.getText().toString().trim();
        mPassword = edPassword.getText().toString().trim();
        // Both branches of the listener dismiss this dialog.
        showLoadingDialog();
        mLoginElement.setParams(mAccount, mPassword);
        String packageName = this.getPackageName();
        try {
            // If the package lookup fails, the version is left unset and the login still proceeds.
            mLoginElement.setcVersion(this.getPackageManager().getPackageInfo(packageName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The listener is registered before login is called and removes itself on the first status
        // change, so each tap adds it once.
        LoginModel.getInstance().addLoginStatusChangedListener(listener);
        LoginModel.getInstance().login(mAccount, mPassword, false);
    }

    private void checkUpdate() {
        // Once a check has completed, the cached preferences decide whether to show the notice and
        // no request is made. Otherwise the server is asked.
        if (PreferencesUtils.getCheckUpdateCompleted(this)) {
            if (showUpdateDialog && PreferencesUtils.getIsNeedUpdate(this)) {
                UpdateNoticeDialog mUpdateNoticeDialog = new UpdateNoticeDialog();
                mUpdateNoticeDialog.setCode(PreferencesUtils.getLatestUpdateCode(this));
                mUpdateNoticeDialog.setDescribe(PreferencesUtils.getLatestVersionnumber(this));
                mUpdateNoticeDialog.setUpdateInfo(PreferencesUtils.getLatestUpdateInfo(this));
                mUpdateNoticeDialog.show(getSupportFragmentManager(), "UpdateNoticeDialog");
                // Cleared so the notice is not shown again and gotoHomeActivity passes false
                // onward.
                showUpdateDialog = false;
            }
        } else {
            getUpdateInfo();
        }
    }

    private void getUpdateInfo() {
        mUpdateInfoElement.setmToken("");
        try {
            String packageName = this.getPackageName();
            mUpdateInfoElement.setcVersion(this.getPackageManager().getPackageInfo(packageName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A normal response means no update is needed and the check is complete. An error
        // classified as the unknown-status case carries the update code, description and data,
        // which are cached and shown. Any other error marks the check incomplete, so the next
        // checkUpdate sends the request again.
        ListStringRequest mListStringRequest = new ListStringRequest(mUpdateInfoElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                PreferencesUtils.putCheckUpdateCompleted(LoginActivityTF.this, true);
                PreferencesUtils.putIsNeedUpdate(LoginActivityTF.this, false);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                    PreferencesUtils.putCheckUpdateCompleted(LoginActivityTF.this, true);
                    PreferencesUtils.putIsNeedUpdate(LoginActivityTF.this, true);
                    // The cast depends on isUnkonwStatusProblem having returned true for this
                    // error.
                    UnkonwStatusException unkonwStatusException = (UnkonwStatusException) error;
                    PreferencesUtils.putLatestUpdateCode(LoginActivityTF.this, unkonwStatusException.getCode());
                    PreferencesUtils.putLatestVersionNumber(LoginActivityTF.this, unkonwStatusException.getDescribe());
                    PreferencesUtils.putLatestUpdateInfo(LoginActivityTF.this, unkonwStatusException.getData());
                    UpdateNoticeDialog mUpdateNoticeDialog = new UpdateNoticeDialog();
                    mUpdateNoticeDialog.setVolleyError(error);
                    mUpdateNoticeDialog.show(getSupportFragmentManager(), "UpdateNoticeDialog");
                    showUpdateDialog = false;
                } else {
                    PreferencesUtils.putCheckUpdateCompleted(LoginActivityTF.this, false);
                }
            }
        });

        // onDestroy passes mUpdateInfoElement to cancelPendingRequests, as it does mLoginElement.
        MyApplication.getInstance().addToRequestQueue(mListStringRequest);
    }

    public void gotoHomeActivity() {
        Intent mIntent;
        //判断是否进入密码验证页面
        if (CacheUtils.getStatus().equals("1")) {
            if (LoginCacheUtil.getLoginInfo().getShowPass().equals("1")) {
                mIntent = new Intent(this, ShowPassCodeActivity.class);
            } else {
                mIntent = new Intent(this, HomeActivity.class);
            }
        } else {
            mIntent = new Intent(this, HomeActivity.class);
        }
        mIntent.putExtra("key_show_update_dialog", showUpdateDialog);
        // exitAllExcept is given this activity before the next one starts, and finish then closes
        // this screen as well.
        ActivityUtils.getInstance().exitAllExcept(this);
        startActivity(mIntent);
        finish();
    }

    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int status_used, int code, String describe) {
            // The listener removes itself first, so later status changes no longer reach this
            // screen and the next tap registers it afresh.
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            if (LoginModel.getInstance().isLogin()) {
                dissmissLoadingDialog();
                //登录成功，保存输入的用户密码信息
                Utils.saveAccountInfo(LoginActivityTF.this, mAccount, mPassword);
                gotoHomeActivity();
            } else {
                dissmissLoadingDialog();
                // Only a description equal to the error_account_info string becomes an error on
                // the password field; every other message is shown as a toast.
                if (getString(R.string.error_account_info).equals(describe)) {
                    edPassword.setError(getString(R.string.error_account_info));
                } else {
                    ToastUtil.shwoBottomToast(LoginActivityTF.this, describe);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener covers a screen destroyed while a login is pending. Both elements
        // are then passed to cancelPendingRequests.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
        mLoginElement.clear();
        MyApplication.getInstance().cancelPendingRequests(mLoginElement);
        MyApplication.getInstance().cancelPendingRequests(mUpdateInfoElement);
    }

}
