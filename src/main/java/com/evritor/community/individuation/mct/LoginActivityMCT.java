/*
 * Runs the login screen. It fills in the saved account, keeps the login button enabled only while
 * both fields hold text, and sends the credentials through the LoginModel singleton. A one-shot
 * status listener then opens the home screen on success or shows the error. Each time the password
 * field gains focus, it asks the server about the typed phone number and may offer a set-password
 * dialog. On creation it either shows an update notice cached in preferences or fetches update
 * info and stores it there. The showUpdateDialog flag is shared across these steps and passed on
 * to the home screen. onDestroy detaches the listener and cancels requests tied to the three
 * element objects.
 */
package com.evritor.community.individuation.mct;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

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
import com.evritor.community.individuation.mct.element.IsFirstTimeLoginElement;
import com.evritor.community.individuation.mct.view.DoubleButtonDialog;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ChangeConfigUtil;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

/**
 * ARouter path under which other modules can open this screen.
 */
@Route(path = "/oplus/login/LoginActivityMCT")
public class LoginActivityMCT extends BaseSwipBackAppCompatActivity {


    private final String TAG = LoginActivityMCT.class.getSimpleName();

    @BindView(R.id.tie_account)
    TextInputEditText edAccount;
    @BindView(R.id.tie_password)
    TextInputEditText edPassword;
    @BindView(R.id.btn_login_activity_login)
    Button btnLogin;
    @BindView(R.id.tv_welcome)
    TextView tv_welcome;
    @BindView(R.id.tv_forgetpwd_activity_login)
    TextView tv_forgetpwd_activity_login;
    @BindView(R.id.go_to_register)
    TextView go_to_register;

    /**
     * Request descriptors handed to ListStringRequest, then passed to cancelPendingRequests in
     * onDestroy so their pending requests are dropped.
     */
    private LoginElement mLoginElement;
    private IsFirstTimeLoginElement mIsFirstTimeLoginElement;
    private UpdateInfoElement mUpdateInfoElement;

    /**
     * Loaded from stored account info in initData, overwritten with trimmed input by loginAccount,
     * and saved back only after a successful login.
     */
    private String mAccount;
    private String mPassword;

    /**
     * Starts true, can be turned off by the key_show_update_dialog extra, is set false once an
     * update dialog is shown, and is forwarded to HomeActivity.
     */
    private boolean showUpdateDialog = true;

    /**
     * Both start true, so the login button is disabled until each TextWatcher reports non-empty
     * text.
     */
    private boolean isEmptyAccount = true;
    private boolean isEmptyPassWord = true;
    private DoubleButtonDialog mDoubleButtonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_mct);
        ButterKnife.bind(this);
        checkToken = false;
        // initData must run first: initEvent fills in mAccount, and checkUpdate reads
        // showUpdateDialog from the intent extras. initView must run before initEvent, which puts
        // a listener on the dialog that initView creates.
        initData();
        initView();
        initEvent();
        checkUpdate();
    }

    private void initData() {
        Intent intent = getIntent();

        mUpdateInfoElement = new UpdateInfoElement();
        mLoginElement = new LoginElement();
        mIsFirstTimeLoginElement = new IsFirstTimeLoginElement();

        if (intent != null) {
            if (intent.hasExtra("error_login_time_out")) {
                if (intent.getBooleanExtra("error_login_time_out", false) == true) {//登录超时

                    // The timeout toast is posted 500 ms later through mHandler rather than shown
                    // at once.
                    mHandler.sendEmptyMessageDelayed(0, 500);
                }
            }

            // If the extra is absent, the default of true is kept.
            if (intent.hasExtra("key_show_update_dialog")) {
                showUpdateDialog = intent.getBooleanExtra("key_show_update_dialog", true);
            }
        }

        // Index 0 is used as the account and index 1 as the password. Only the account is later
        // put into its field; the stored password never fills edPassword.
        String[] infos = Utils.getAccountInfo(this);
        mAccount = infos[0];
        mPassword = infos[1];


    }

    /**
     * Ignores the message contents, so any message it receives shows the timeout toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            ToastUtil.shwoBottomToast(LoginActivityMCT.this, "登录超时，请重新登录!");
        }
    };


    private void initView() {
        // Configured once with cancel and set-password buttons; getIsFirstTimeLogin shows it.
        mDoubleButtonDialog = new DoubleButtonDialog(this);
        mDoubleButtonDialog.setConfirmButton(Utils.getString(R.string.cancel), Utils.getString(R.string.set_password));
        mDoubleButtonDialog.setConfirmInfo(Utils.getString(R.string.set_password_tips));

        tv_welcome.getPaint().setFakeBoldText(true);
        tv_forgetpwd_activity_login.getPaint().setFakeBoldText(true);
        go_to_register.getPaint().setFakeBoldText(true);

        // Both empty flags are still true here, so this disables the button. The watchers added in
        // initEvent re-enable it.
        updateBtnLogin();
    }


    @OnClick(R.id.tv_change_config)
    public void changeConfig() {
        ChangeConfigUtil.changeConfig(this);
    }


    /**
     * 登录账号
     */
    @OnClick(R.id.btn_login_activity_login)
    public void login() {
        loginAccount();
    }


    @OnClick(R.id.tv_forgetpwd_activity_login)
    public void forgetPassword() {
        if (Utils.isFastDoubleClick()) {
            return;
        }

        Intent intent = new Intent(this, RegisterActivityMCT.class);
        intent.putExtra("key_is_register", false);
        // Passes the phone number only when the trimmed account is non-empty, so the next screen
        // is not prefilled with blanks.
        if (!TextUtils.isEmpty(edAccount.getText().toString().trim())) {
            intent.putExtra("key_code_phone_num", edAccount.getText().toString().trim());
        }
        startActivity(intent);

    }

    @OnClick(R.id.go_to_register)
    public void goToRegister() {
        if (Utils.isFastDoubleClick()) {
            return;
        }

        // Records that first entry is over before leaving for registration.
        Utils.setFirstIn(this, false);
        Intent intent = new Intent(this, RegisterActivityMCT.class);
        intent.putExtra("key_is_register", true);

        // Above API 16 it clears the fullscreen window flag; on older versions it resets the decor
        // view's system UI visibility instead. finish() then removes this screen from the back
        // stack.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_VISIBLE;
            decorView.setSystemUiVisibility(option);
        }

        startActivity(intent);
        finish();
    }

    private void initEvent() {
        mDoubleButtonDialog.setOnConfirmClickListener(new DoubleButtonDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isConfirm) {
                // Confirm opens RegisterActivityMCT with the set-password title and closes this
                // screen. Cancel only dismisses the dialog.
                if (isConfirm) {
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }

                    Intent intent = new Intent(LoginActivityMCT.this, RegisterActivityMCT.class);
                    intent.putExtra("key_code_title", "设置初始密码");
                    if (!TextUtils.isEmpty(edAccount.getText().toString().trim())) {
                        intent.putExtra("key_code_phone_num", edAccount.getText().toString().trim());
                    }
                    startActivity(intent);
                    mDoubleButtonDialog.dismiss();
                    finish();
                    return;
                }
                mDoubleButtonDialog.dismiss();
            }
        });

        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyAccount = true;
                    // Clearing the account also clears the password. That fires the password
                    // watcher, so both flags end up true and the button is disabled.
                    edPassword.setText("");
                } else {
                    isEmptyAccount = false;
                }

                updateBtnLogin();
            }
        });


        edPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Runs on every focus gain, so each return to the password field sends a new
                // request with the current account text.
                if (hasFocus) {
                    getIsFirstTimeLogin();
                }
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

        // setText fires the account watcher, so isEmptyAccount is already false before the user
        // types. The cursor is then moved to the end of the text.
        if (!TextUtils.isEmpty(mAccount)) {
            edAccount.setText(mAccount);
            edAccount.setSelection(edAccount.getText().length());
        }
    }

    /**
     * Sends the trimmed account as tel. The success body is not used. Only an
     * UnkonwStatusException whose code is "001" shows the set-password dialog; any other code or
     * error is ignored.
     */
    public void getIsFirstTimeLogin() {

        mIsFirstTimeLoginElement.setTel(edAccount.getText().toString().trim());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mIsFirstTimeLoginElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                if (error instanceof UnkonwStatusException) {
                    String status = ((UnkonwStatusException) error).getCode();
                    switch (status) {
                        case "001":
                            mDoubleButtonDialog.show();
                            break;


                    }

                }
            }
        }));


    }


    private void updateBtnLogin() {
        // Example: account "abc" with an empty password leaves isEmptyPassWord true, so the button
        // stays disabled.
        if (isEmptyAccount || isEmptyPassWord) {
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    /**
     * 登录
     */
    private void loginAccount() {
        mAccount = edAccount.getText().toString().trim();
        mPassword = edPassword.getText().toString().trim();
        if ((mAccount != null) && (!mAccount.equals(""))) {
            if ((mPassword != null) && (!mPassword.equals(""))) {
                // The loading dialog opened here is closed in the status listener on both success
                // and failure.
                showLoadingDialog();
                mLoginElement.setParams(mAccount, mPassword);

                String packagename = getPackageName();
                // If the package lookup fails, the stack trace is printed and login continues
                // without a client version.
                try {
                    mLoginElement.setcVersion(getPackageManager().getPackageInfo(packagename, 0).versionName);
                } catch (PackageManager.NameNotFoundException exc) {
                    exc.printStackTrace();
                }

                // The listener is registered before login() so the status change is not missed.
                // The listener removes itself in its callback, so each attempt is handled once.
                LoginModel.getInstance().addLoginStatusChangedListener(listener);

                LoginModel.getInstance().login(mAccount, mPassword, false);

            } else {
                ToastUtil.shwoBottomToast(this, "请输入密码!");
            }
        } else {
            ToastUtil.shwoBottomToast(this, "请输入账号!");
        }
    }

    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int operateCode, int apiCode, String hint) {
            // Detaching first means a later status change from elsewhere does not re-run this
            // code; the next loginAccount call registers it again.
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);

            // Success is decided by LoginModel.isLogin(), not by the operate or api codes passed
            // in.
            if (LoginModel.getInstance().isLogin()) {
                dissmissLoadingDialog();
                Utils.saveAccountInfo(LoginActivityMCT.this, mAccount, mPassword);

                gotoHomeActivity();
            } else {
                dissmissLoadingDialog();
                // A hint equal to the error_account_info string is shown inline on the password
                // field; any other hint is shown as a toast.
                if (getString(R.string.error_account_info).equals(hint)) {
                    edPassword.setError(getString(R.string.error_account_info));
                } else {
                    ToastUtil.shwoBottomToast(LoginActivityMCT.this, hint);
                }
            }
        }
    };

    /**
     * 检测是否有更新
     */
    private void checkUpdate() {
        // Once an earlier check has finished, only the cached preferences are used, and the notice
        // appears at most once per screen because showUpdateDialog is cleared after showing.
        // Otherwise the server is asked.
        if (PreferencesUtils.getCheckUpdateCompleted(this)) {
            if (showUpdateDialog) {
                if (PreferencesUtils.getIsNeedUpdate(this)) {
                    UpdateNoticeDialog dialog = new UpdateNoticeDialog();

                    dialog.setCode(PreferencesUtils.getLatestUpdateCode(this));
                    dialog.setDescribe(PreferencesUtils.getLatestVersionnumber(this));
                    dialog.setUpdateInfo(PreferencesUtils.getLatestUpdateInfo(this));

                    dialog.show(getSupportFragmentManager(), "UpdateNoticeDialog");
                    showUpdateDialog = false;
                }
            }
        } else {
            getUpdateInfo();
        }
    }

    /**
     * 获取版本更新信息
     */
    private void getUpdateInfo() {
        // The update request is sent with an empty token.
        mUpdateInfoElement.setmToken("");

        try {
            String packagename = getPackageName();
            mUpdateInfoElement.setcVersion(getPackageManager().getPackageInfo(packagename, 0).versionName);
        } catch (PackageManager.NameNotFoundException exc) {
            exc.printStackTrace();
        }
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mUpdateInfoElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A normal response is recorded as "checked, no update needed".
                PreferencesUtils.putCheckUpdateCompleted(LoginActivityMCT.this, true);
                PreferencesUtils.putIsNeedUpdate(LoginActivityMCT.this, false);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An unknown-status error is taken to mean an update exists. Its code, describe
                // and data are stored as the update code, version number and info that checkUpdate
                // later shows from the cache. Any other error leaves the check marked unfinished,
                // so the next checkUpdate asks again.
                if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                    PreferencesUtils.putCheckUpdateCompleted(LoginActivityMCT.this, true);
                    PreferencesUtils.putIsNeedUpdate(LoginActivityMCT.this, true);
                    PreferencesUtils.putLatestUpdateCode(LoginActivityMCT.this, ((UnkonwStatusException) error).getCode());
                    PreferencesUtils.putLatestVersionNumber(LoginActivityMCT.this, ((UnkonwStatusException) error).getDescribe());
                    PreferencesUtils.putLatestUpdateInfo(LoginActivityMCT.this, ((UnkonwStatusException) error).getData());

                    UpdateNoticeDialog dialog = new UpdateNoticeDialog();
                    dialog.setVolleyError(error);
                    dialog.show(getSupportFragmentManager(), "UpdateNoticeDialog");
                    showUpdateDialog = false;

                } else {
                    PreferencesUtils.putCheckUpdateCompleted(LoginActivityMCT.this, false);
                }
            }
        }));
    }

    public void gotoHomeActivity() {

        Intent intent;
        if (CacheUtils.getStatus().equals("1")) {
            if (LoginCacheUtil.getLoginInfo().getShowPass().equals("1")) {
                intent = new Intent(this, HomeActivity.class);
            } else {
                intent = new Intent(this, HomeActivity.class);
            }
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        // Passes on whether an update notice may still be shown, so the home screen does not
        // repeat one already shown here.
        intent.putExtra("key_show_update_dialog", showUpdateDialog);
        // Other activities tracked by ActivityUtils are closed, and finish() closes this one,
        // leaving the home screen.
        ActivityUtils.getInstance().exitAllExcept(LoginActivityMCT.this);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener here too, in case the screen closes before a login result arrives.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
        mLoginElement.clear();
        MyApplication.getInstance().cancelPendingRequests(mLoginElement);
        MyApplication.getInstance().cancelPendingRequests(mUpdateInfoElement);
        MyApplication.getInstance().cancelPendingRequests(mIsFirstTimeLoginElement);
    }

}
