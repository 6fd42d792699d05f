/*
 * Runs a phone-number sign-up screen that also serves as a reset or initial-password screen,
 * depending on how it is opened. Intent extras pick the mode, and that mode decides which submit
 * button shows. Each submit first checks the phone number and that both password fields match,
 * then sends the SMS code for verification. Only after the code passes are the 6–12 length rules
 * applied, before a register or change-password request goes out. Success in either mode ends in
 * an automatic login through the shared login model and then the home screen. The fields
 * mPhoneNumber, registerSuccess and changePasswordSuc carry state between these asynchronous
 * steps.
 */
package com.evritor.community.individuation.mct;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.evritor.community.download.GetAuthElement;
import com.evritor.community.download.LoginElement;
import com.evritor.community.download.RegisterElement;
import com.evritor.community.download.VerifyAuthElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.login.AgreementActivity;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;
import com.module.oplus.R2;

import java.util.Timer;
import java.util.TimerTask;

/**
 * mct模板注册界面
 */

@Route(path = "/oplus/login/RegisterActivityMCT")
public class RegisterActivityMCT extends BaseSwipBackAppCompatActivity {

    private static final String TAG = "RegisterActivityMCT";
    @BindView(R2.id.btn_getauth)
    TextView btnGetauth;
    @BindView(R2.id.ed_input_phoneNumber)
    EditText edInputPhoneNumber;
    @BindView(R2.id.go_to_login)
    TextView go_to_login;
    @BindView(R2.id.tv_welcome)
    TextView tv_welcome;
    @BindView(R2.id.enter_auth_code)
    EditText mEnterAuthCode;
    @BindView(R2.id.change_pwd)
    Button changePwd;
    @BindView(R2.id.ed_password)
    EditText edPassword;
    @BindView(R2.id.ed_confirm)
    EditText edConfirm;
    @BindView(R2.id.commit)
    Button commit;
    @BindView(R2.id.iv_clear_account)
    ImageView mIvClearAccount;
    /**
     * Each request element is created once in initData and reused for every request of its kind,
     * and onDestroy cancels pending requests by these same objects.
     */
    private GetAuthElement mGetAuthElement;// 获取验证码
    private VerifyAuthElement mVerifyAuthElement;// 验证验证码
    private RegisterElement mRegisterElement;// 注册element,用于提交注册和修改密码
    private LoginElement mLoginElement;// 登陆element,用于登陆
    /**
     * Phone number from the intent, then overwritten from the input field at each submit, so later
     * callbacks send the number that was last validated.
     */
    private String mPhoneNumber;
    /**
     * True shows the register button, false shows the change-password button; initData may change
     * it from intent extras.
     */
    private boolean isRegister = true;
    /**
     * Set after a register request succeeds, so a later pass through checkPwd goes straight to
     * autoLogin instead of registering again.
     */
    private boolean registerSuccess = false;
    /**
     * Same role as registerSuccess for the change-password path, checked in changePwd.
     */
    private boolean changePasswordSuc = false;
    @BindView(R2.id.id_agreement)
    LinearLayout mIdAgreement;
    private String phoneNum;
    private String mTitle;
    /**
     * Counts down the wait before another code request; it is only started when a code request
     * succeeds, and it ticks once per second.
     */
    private CountDownTimer mTimer = new CountDownTimer(ConfigUtils.PHONE_AUTH_CODE_INTERVAL, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated by integer division: 59,999 ms left gives 59 followed
            // by the wait suffix.
            btnGetauth.setText(millisUntilFinished / 1000 + getResources().getString(R.string.register_getauth_wait));
        }

        @Override
        public void onFinish() {
            // The button is disabled in getAuthCode, so it is enabled again only here or when the
            // request fails.
            btnGetauth.setEnabled(true);
            btnGetauth.setText(getResources().getString(R.string.register_getauth));
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_mct);
        // Views must be bound before the init methods below touch them.
        ButterKnife.bind(this);
        checkToken = false;
        // initData runs before initView, because initView reads isRegister, mTitle and
        // mPhoneNumber, which initData sets.
        initData();
        initView();
        initInputNumber();
        initEvent();
    }

    /**
     * 弹出软键盘
     */
    private void initInputNumber() {
        // Focus goes to the phone field first because the keyboard request below names this view.
        edInputPhoneNumber.requestFocus();
        final InputMethodManager inputManager = (InputMethodManager)edInputPhoneNumber.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        final Timer timer = new Timer();
        // One-shot task run after 500 ms; cancelling the Timer inside run stops its thread once
        // the keyboard has been requested.
        timer.schedule(new TimerTask() {
            public void run() {
                inputManager.showSoftInput(edInputPhoneNumber, 0);
                timer.cancel();
            }

        }, 500);
    }

    /**
     * init数据
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("key_code_title")){
            mTitle = intent.getStringExtra("key_code_title");
            // The title text for setting an initial password switches to password mode even
            // without key_is_register.
            if ("设置初始密码".equals(mTitle)) {
                isRegister = false;
            }
        }
        // Checked after the title, so an explicit key_is_register extra overrides the title: that
        // title with key_is_register=true still gives register mode.
        if (intent.hasExtra("key_is_register")) {
            isRegister = intent.getBooleanExtra("key_is_register", true);
        }
        if (intent.hasExtra("key_code_phone_num")) {
            mPhoneNumber = intent.getStringExtra("key_code_phone_num");
        }
        mGetAuthElement = new GetAuthElement();
        mVerifyAuthElement = new VerifyAuthElement();
        mRegisterElement = new RegisterElement();
        mLoginElement = new LoginElement();
    }


    /**
     * 初始化view数据
     */
    private void initView() {
        if (isRegister) {//注册
            // A non-empty title from the intent is used as is; otherwise the default title for the
            // mode is shown.
            tv_welcome.setText(TextUtils.isEmpty(mTitle) ? Utils.getString(R.string.register_title_mct) : mTitle);
            commit.setVisibility(View.VISIBLE);
            changePwd.setVisibility(View.GONE);
        } else {//重置密码
            tv_welcome.setText(TextUtils.isEmpty(mTitle) ? Utils.getString(R.string.register_forgetpwd) : mTitle);
            commit.setVisibility(View.GONE);
            changePwd.setVisibility(View.VISIBLE);
            // The agreement row only applies to registering, so it is hidden in password mode.
            mIdAgreement.setVisibility(View.GONE);
        }
        LogUtils.i(TAG, "传过来的手机号:" + mPhoneNumber);
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            edInputPhoneNumber.setText(mPhoneNumber);
            // Moves the cursor to the end of the pre-filled number.
            edInputPhoneNumber.setSelection(edInputPhoneNumber.length());
        }
        tv_welcome.getPaint().setFakeBoldText(true);
        btnGetauth.getPaint().setFakeBoldText(true);
        go_to_login.getPaint().setFakeBoldText(true);
    }

    /**
     * 获取验证码
     */
    @OnClick(R2.id.btn_getauth)
    public void getAuth() {
        // Trimmed before the checks, so " 138… " is tested without the spaces, and an input of
        // only spaces counts as empty.
        mPhoneNumber = edInputPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(mPhoneNumber)) {
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "请输入手机号码");
        } else if (!Utils.isMobileNO(mPhoneNumber)) {
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "请输入正确的手机号码");
        } else {
            getAuthCode();
        }
    }

    /**
     * 跳转到登录
     */
    @OnClick(R2.id.go_to_login)
    public void goToLogin(){
        Intent intent = new Intent(this, LoginActivityMCT.class);
        // Tells the login screen it was opened with this flag set to true.
        intent.putExtra("key_login_fail_from_main",true);
        startActivity(intent);
    }


    private void initEvent() {
        edInputPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code button and the clear icon follow whether the phone field has text; both
                // are off when it is empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    btnGetauth.setEnabled(true);
                    setIvClearAccountEnable(true);
                } else {
                    btnGetauth.setEnabled(false);
                    setIvClearAccountEnable(false);

                }
            }

        });
        mEnterAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    btnGetauth.setEnabled(false);
                } else {
                    btnGetauth.setEnabled(true);
                }
            }
        });
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each change and warns when the text reaches exactly 12 characters, so
                // typing past 12 gives no second warning.
                if (s.length() == 12) {
                    ToastUtil.shwoBottomToast(MyApplication.getInstance(), Utils.getString(R.string.canNotMoreThanTwelve));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 12) {
                    ToastUtil.shwoBottomToast(MyApplication.getInstance(), Utils.getString(R.string.canNotMoreThanTwelve));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mIvClearAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the phone watcher above, which then disables the code
                // button and hides this icon.
                edInputPhoneNumber.setText("");
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Register mode; the change-password button calls the same check with true.
                commitRegisterOrChangePwd(false);
            }
        });
    }

    /**
     * @param enable 是否可选择
     */
    private void setIvClearAccountEnable(boolean enable) {
        // Visibility and enabled state always change together, so a hidden icon cannot take
        // clicks.
        if (enable) {
            mIvClearAccount.setVisibility(View.VISIBLE);
            mIvClearAccount.setEnabled(true);
        } else {
            mIvClearAccount.setVisibility(View.GONE);
            mIvClearAccount.setEnabled(false);
        }
    }

    @OnClick(R2.id.change_pwd)
    public void checkPassword() {
        commitRegisterOrChangePwd(true);


    }

    /**
     * Shared first step of both submit buttons. Only emptiness and equality are checked here,
     * while length is checked after the code is verified. With "abc" in both fields, the verify
     * request is still sent, and checkPwd or changePwd then rejects the length.
     */
    private void commitRegisterOrChangePwd(boolean isChangePwd) {
        mPhoneNumber = edInputPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(mPhoneNumber)) {
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "请输入手机号码");
        } else if (!Utils.isMobileNO(mPhoneNumber)) {
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "请输入正确的手机号码");
        } else {
            String password = edPassword.getText().toString();
            String confirm = edConfirm.getText().toString();
            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirm)){
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "请输入密码");
            }else if (!password.equals(confirm)){
                // This path uses the non-redundant toast, unlike the other messages here.
                ToastUtil.showNonRedundantToast("两次密码输入不一致");
            }else{
                submitAuthCode(isChangePwd);
            }

        }
    }

    /**
     * 修改密码
     */
    private void changePwd() {
        String password = edPassword.getText().toString();
        String confirm = edConfirm.getText().toString();
        // Both fields are checked for length 6–12 in turn, and the first field that fails gets the
        // error mark.
        if (password.length() < 6 || password.length() > 12) {
            ToastUtil.shwoBottomToast(this, "密码长度有误，请重新输入");
            edPassword.setError("密码必须由6-12个字符组成");
        } else if (confirm.length() < 6 || confirm.length() > 12) {
            edConfirm.setError("密码必须由6-12个字符组成");
            ToastUtil.shwoBottomToast(this, "密码长度有误，请重新输入");
        } else if (!password.equals(confirm)) {
            edConfirm.setError("密码两次输入不一致，请重新输入");
        } else {
            // A retry after a successful change only logs in again instead of sending the change a
            // second time.
            if (changePasswordSuc){
                autoLogin();
            }else{
                changePassword();
            }

        }
    }

    @OnClick(2131495258)
    public void checkAgreement() {
        // Repeat taps that come too fast are ignored, so only one agreement screen opens.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        startActivity(new Intent(this, AgreementActivity.class));
    }

    /**
     * Clears the cached project id, name, status and login info and logs out before logging in
     * with the new password, so nothing from an earlier session stays. The password is read from
     * the confirm field, which checkPwd or changePwd has already shown to equal the password
     * field.
     */
    public void autoLogin() {
        CacheUtils.setProjectId("");
        CacheUtils.setProjectName("");
        CacheUtils.setStatus("");
        LoginModel.getInstance().logout();
        LoginCacheUtil.setLoginInfo(null);
        mLoginElement.setParams(mPhoneNumber, edConfirm.getText().toString());
        try {
            String pkName = this.getPackageName();
            // If the package lookup fails, the exception is only printed and login still goes
            // ahead without a client version.
            String versionName = this.getPackageManager().getPackageInfo(pkName, 0).versionName;
            mLoginElement.setcVersion(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The listener must be registered before login is called, so that the status change it
        // reports is not missed.
        LoginModel.getInstance().addLoginStatusChangedListener(listener);
        LoginModel.getInstance().login(mPhoneNumber, edConfirm.getText().toString(), false);
    }

    /**
     * One-shot handler for the login that autoLogin started; the loading dialog shown earlier in
     * the flow is closed in both branches.
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {

        @Override
        public void onLoginStatusChanged(int status, int result, String desc) {
            // Removes itself first, so each login attempt is handled once and the singleton model
            // does not keep a reference to this screen.
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            // Success is judged by the model's isLogin state, not by the status or result
            // arguments.
            if (LoginModel.getInstance().isLogin()) {
                dissmissLoadingDialog();
                // Saves the number and password only after a login succeeds.
                Utils.saveAccountInfo(RegisterActivityMCT.this, mPhoneNumber, edConfirm.getText().toString());
                gotoHomePage();

            } else {
                dissmissLoadingDialog();
                // On failure the commit button is enabled again and the desc from the login model
                // is shown.
                commit.setEnabled(true);
                ToastUtil.shwoBottomToast(RegisterActivityMCT.this, desc);
            }

        }
    };

    public void gotoHomePage() {
        // Other open screens are closed first and this one finishes after starting home, so home
        // is left as the only screen.
        ActivityUtils.getInstance().exitAllExcept(this);
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 获取验证码
     */
    private void getAuthCode() {
        mPhoneNumber = edInputPhoneNumber.getText().toString().trim();
        showLoadingDialog();
        btnGetauth.setEnabled(false);
        // The type flag is the inverse of isRegister, so password mode asks for a code of the
        // other kind.
        mGetAuthElement.setType(!isRegister);
        mGetAuthElement.setParams(mPhoneNumber, "1");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetAuthElement,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        mEnterAuthCode.setFocusableInTouchMode(true);
                        mEnterAuthCode.requestFocus();
                        // The countdown starts only after the server accepts the request, and the
                        // button stays disabled until it finishes.
                        mTimer.start();
                        ToastUtil.shwoBottomToast(RegisterActivityMCT.this, "验证码已发送,请注意查收");
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                btnGetauth.setEnabled(true);
                if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                    // The cast relies on the isUnkonwStatusProblem check above; code "101" means
                    // the number is already registered, and any other code is reported as an
                    // unknown user.
                    if (((UnkonwStatusException) error).getCode().equals("101")) {
                        ToastUtil.shwoBottomToast(RegisterActivityMCT.this, "手机号已注册");
                    } else {
                        ToastUtil.shwoBottomToast(RegisterActivityMCT.this, "用户不存在!");
                    }
                } else {
                    VolleyErrorHelper.handleError(error, RegisterActivityMCT.this);
                }

            }
        }));
    }

    /**
     * 验证手机验证码是否正确
     */

    private void submitAuthCode(final boolean isChangePwd) {
        showLoadingDialog();
        // The code is sent with mPhoneNumber, which commitRegisterOrChangePwd refreshed just
        // before this call.
        String code = mEnterAuthCode.getText().toString().trim();
        mVerifyAuthElement.setParams(mPhoneNumber, code);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mVerifyAuthElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                // Once the code is verified, the flag chosen by the button decides which path runs
                // next: the register checks or the change-password checks.
                if (!isChangePwd) {
                    checkPwd();
                } else {
                    changePwd();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                commit.setEnabled(true);
                if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                    UnkonwStatusException unknownException = (UnkonwStatusException) error;
                    // "112" is shown as a wrong code and "113" as an expired code, and any other
                    // status code gets a general failure message.
                    if (unknownException.getCode().equals("112")) {
                        ToastUtil.shwoBottomToast(RegisterActivityMCT.this, "验证码错误,请重新输入");
                    } else if (unknownException.getCode().equals("113")) {
                        ToastUtil.shwoBottomToast(RegisterActivityMCT.this, "验证码超时!");
                    } else {
                        ToastUtil.shwoBottomToast(RegisterActivityMCT.this, "验证码校验失败!");
                    }
                } else {
                    VolleyErrorHelper.handleError(error, RegisterActivityMCT.this);
                }
            }
        }));

    }

    /**
     * 检测密码长度等是否正常
     */

    private void checkPwd() {
        String password = edPassword.getText().toString();
        String confirm = edConfirm.getText().toString();
        if (password.length() < 6 || password.length() > 12) {
            ToastUtil.shwoBottomToast(this, "密码长度有误，请重新输入");
            edPassword.setError("密码必须由6-12个字符组成");
        } else if (confirm.length() < 6 || confirm.length() > 12) {
            edConfirm.setError("密码必须由6-12个字符组成");
            ToastUtil.shwoBottomToast(this, "密码长度有误，请重新输入");
        } else if (!password.equals(confirm)) {
            edConfirm.setError("密码两次输入不一致，请重新输入");
        } else {
            // The dialog stays open through registerAccount or autoLogin and is closed by their
            // callbacks.
            showLoadingDialog();
            if (registerSuccess) {
                autoLogin();
            } else {
                registerAccount();
            }

        }
    }

    /**
     * 注册新用户
     */
    private void registerAccount() {
        mRegisterElement.setType(false);
        // The password is sent from the confirm field, which checkPwd has already shown to match;
        // the second parameter is sent empty.
        mRegisterElement.setParams(mPhoneNumber, "", edConfirm.getText().toString(), "1");
        mRegisterElement.setNickName("");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mRegisterElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(RegisterActivityMCT.this, "恭喜,您已经成功注册!");
                // Set before autoLogin, so if the login fails, the next commit skips registration
                // and only logs in again.
                registerSuccess = true;
                // The password fields are locked after success, so the registered password cannot
                // be edited before the login retry.
                edPassword.setEnabled(false);
                edConfirm.setEnabled(false);
                commit.setEnabled(true);
                autoLogin();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, RegisterActivityMCT.this);
            }
        }));

    }

    /**
     * 忘记密码::修改密码
     */
    private void changePassword() {
        showLoadingDialog();
        mRegisterElement.setType(true);
        mRegisterElement.setParams(mPhoneNumber, "", edConfirm.getText().toString(), "1");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mRegisterElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();

                // The success message depends on the title: the initial-password title gets the
                // "password set" text, and every other case gets the "password recovered" text.
                if ("设置初始密码".equals(mTitle)){
                    ToastUtil.shwoBottomToast(RegisterActivityMCT.this,
                            "您已成功设置密码");
                }else {
                    ToastUtil.shwoBottomToast(RegisterActivityMCT.this,
                            "您已经成功找回密码");
                }
                edPassword.setEnabled(false);
                edConfirm.setEnabled(false);
                // Set before autoLogin for the same reason as registerSuccess, so a failed login
                // is retried without a second change.
                changePasswordSuc = true;
                autoLogin();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is nulled once cancelled; the null check keeps the cancel from running on a
        // null timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Cancels any request still queued for each element, so their callbacks do not touch this
        // closed screen.
        MyApplication.getInstance().cancelPendingRequests(mGetAuthElement);
        MyApplication.getInstance().cancelPendingRequests(mVerifyAuthElement);
        MyApplication.getInstance().cancelPendingRequests(mRegisterElement);
        MyApplication.getInstance().cancelPendingRequests(mLoginElement);
        // Also removes the login listener here, in case the screen closes before the login has
        // reported back.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);


    }


}
