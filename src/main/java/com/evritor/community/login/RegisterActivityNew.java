/*
 * Drives phone-number registration and, when started with key_is_register false, password reset:
 * the user asks for an SMS code, then submits the code and the password twice. getAuth checks the
 * number, and getAuthCode requests the code and starts the resend countdown. The commit or
 * change_pwd button runs commitRegisterOrChangePwd, which verifies the code in submitAuthCode and
 * then hands off to checkPwd or changePwd. Those check the password, call registerAccount or
 * changePassword, and end in autoLogin, whose one-shot listener opens the home page. mPhoneNumber
 * and the two success flags are shared across these Volley callbacks.
 */
package com.evritor.community.login;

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
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册页面、找回密码
 */
@Route(path = "/oplus/login/RegisterActivityNew")
public class RegisterActivityNew extends BaseSwipBackAppCompatActivity {

    private static final String TAG = "RegisterActivityNew";
    private boolean isRegister = true;//false为找回密码
    /**
     * Set once registration succeeds, so a later pass through checkPwd skips registerAccount and
     * goes straight to autoLogin; nothing here resets it.
     */
    private boolean registerSuccess = false;
    /**
     * Reset-mode counterpart of registerSuccess: once the password change succeeds, changePwd only
     * retries the login.
     */
    private boolean changePasswordSuc = false;
    private RegisterElement mRegisterElement;
    private GetAuthElement mGetAuthElement;
    private VerifyAuthElement mVerifyAuthElement;
    private LoginElement mLoginElement;
    /**
     * Trimmed number taken from the input by getAuth, getAuthCode and commitRegisterOrChangePwd;
     * the verify, register and login steps and the saved account use this value, so it holds
     * whatever the last of those calls read.
     */
    private String mPhoneNumber;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title_actionbar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.ui_container)
    LinearLayout uiContainer;
    @BindView(R.id.ed_input_phone_number)
    EditText edInputPhoneNumber;
    @BindView(R.id.btn_getauth)
    TextView btnGetauth;
    @BindView(R.id.ed_enter_auth_code)
    EditText mEnterAuthCode;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.ed_confirm)
    EditText edConfirm;
    @BindView(R.id.commit)
    Button commit;
    @BindView(R.id.change_pwd)
    Button changePwd;

    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.id_agreement)
    LinearLayout mIdAgreement;

    /**
     * Number passed in with key_code_phone_num; initView uses it to prefill the input only in
     * reset mode.
     */
    private String phoneNum;

    /**
     * Counts down ConfigUtils.PHONE_AUTH_CODE_INTERVAL milliseconds in one-second ticks after a
     * code is sent; getAuthCode disabled the button, and onFinish re-enables it and restores its
     * label.
     */
    private CountDownTimer mTimer = new CountDownTimer(ConfigUtils.PHONE_AUTH_CODE_INTERVAL, 1000) {

        @Override
        public void onFinish() {
            btnGetauth.setEnabled(true);
            btnGetauth.setText(getResources().getString(R.string.register_getauth));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with 59500 ms left the label shows 59 followed by the
            // wait suffix.
            btnGetauth.setText(millisUntilFinished / 1000 + getResources().getString(R.string.register_getauth_wait));
        }
    };

    /**
     * One-shot callback that autoLogin registers before calling LoginModel.login; it reports the
     * outcome of that login.
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {

        @Override
        public void onLoginStatusChanged(int status, int errCode, String errMsg) {
            // Removes itself first, so each autoLogin call handles only one status change, and a
            // later autoLogin adds it again.
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            if (LoginModel.getInstance().isLogin()) {
                dissmissLoadingDialog();
                // Stores the number with the confirm-field text, which checkPwd or changePwd has
                // already proved equal to the password field.
                Utils.saveAccountInfo(RegisterActivityNew.this, mPhoneNumber, edConfirm.getText().toString());
                gotoHomePage();
            } else {
                dissmissLoadingDialog();
                // Re-enables commit so the user can retry; with the success flag set, the retry
                // goes straight back to autoLogin.
                commit.setEnabled(true);
                ToastUtil.shwoBottomToast(RegisterActivityNew.this, errMsg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        checkToken = false;
        // initData must run before initView, because initView branches on isRegister and reads
        // phoneNum, which initData loads from the intent.
        initData();
        initView();
        //输入手机号
        initInputNumber();
        initEvent();
    }

    /**
     * Focuses the number field and shows the soft keyboard 500 ms later; the show call runs on the
     * java.util.Timer thread, not on the main thread.
     */
    private void initInputNumber() {
        edInputPhoneNumber.requestFocus();
        final InputMethodManager inputManager = (InputMethodManager) edInputPhoneNumber.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                inputManager.showSoftInput(edInputPhoneNumber, 0);
            }
        }, 500);
    }

    private void initData() {
        // Defaults to registration when the extra is absent; phoneNum is then null, which
        // TextUtils.isEmpty in initView treats as empty.
        isRegister = getIntent().getBooleanExtra("key_is_register", true);
        phoneNum = getIntent().getStringExtra("key_code_phone_num");
        mGetAuthElement = new GetAuthElement();
        mVerifyAuthElement = new VerifyAuthElement();
        mRegisterElement = new RegisterElement();
        mLoginElement = new LoginElement();
    }

    /**
     * Sets the title, the password hint and which submit button shows: commit for registration, or
     * change_pwd with the agreement row hidden for reset.
     */
    private void initView() {
        if (isRegister) {
            mTvTitleActionBarTop.setText(R.string.register_title);
            edPassword.setHint(R.string.enter_password);
            commit.setVisibility(View.VISIBLE);
            changePwd.setVisibility(View.GONE);
        } else {
            mTvTitleActionBarTop.setText(R.string.register_forgetpwd);
            edPassword.setHint(R.string.enter_new_password);
            commit.setVisibility(View.GONE);
            changePwd.setVisibility(View.VISIBLE);
            mIdAgreement.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(phoneNum)){
                edInputPhoneNumber.setText(phoneNum);
                // Puts the cursor after the prefilled number.
                edInputPhoneNumber.setSelection(edInputPhoneNumber.length());
            }
        }
        ViewUtil.visiable(imgBack);
        ViewUtil.visiable(uiContainer);
    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_getauth)
    public void getAuth() {
        // Rejects empty input first, then a wrong format via Utils.isMobileNO, so only a
        // well-formed number reaches getAuthCode.
        mPhoneNumber = edInputPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(mPhoneNumber)) {
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "请输入手机号码");
        } else if (!Utils.isMobileNO(mPhoneNumber)) {
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "请输入正确的手机号码");
        } else {
            getAuthCode();
        }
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

                // Enables the get-code button only while the number field holds any text.
                if (!TextUtils.isEmpty(s.toString())) {
                    btnGetauth.setEnabled(true);
                } else {
                    btnGetauth.setEnabled(false);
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires when the length becomes exactly 12, for example on typing the twelfth
                // character or deleting from 13 back to 12; checkPwd and changePwd later reject
                // any length outside 6 to 12.
                if (s.length() == 12) {
                    ToastUtil.shwoBottomToast(MyApplication.getInstance(), Utils.getString(R.string.canNotMoreThanTwelve));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        edConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same twelve-character notice for the confirm field.
                if (s.length() == 12) {
                    ToastUtil.shwoBottomToast(MyApplication.getInstance(), Utils.getString(R.string.canNotMoreThanTwelve));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Registration submit; the reset button reaches the same method through checkPassword with
        // isChangePwd true.
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitRegisterOrChangePwd(false);
            }
        });
    }

    @OnClick(R.id.change_pwd)
    public void checkPassword() {
        commitRegisterOrChangePwd(true);
    }

    /**
     * Shared entry for both modes. It checks the number the same way getAuth does and requires
     * both password fields to be non-empty. It then verifies the SMS code before any length or
     * match check.
     */
    private void commitRegisterOrChangePwd(boolean isChangePwd) {
        mPhoneNumber = edInputPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(mPhoneNumber)) {
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "请输入手机号码");
        } else if (!Utils.isMobileNO(mPhoneNumber)) {
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "请输入正确的手机号码");
        } else {
            final String password = edPassword.getText().toString();
            final String confirmPassword = edConfirm.getText().toString();
            // Only emptiness is checked here; length and equality are checked after the code
            // verifies, so a mismatched pair still sends a verify request.
            if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "请输入密码");
                return;
            }
            submitAuthCode(isChangePwd);
        }
    }

    /**
     * Reset-mode step after a verified code, with the same rules as checkPwd: each field must hold
     * 6 to 12 characters (5 fails, 12 passes), and the two fields must match.
     */
    private void changePwd() {
        String password = edPassword.getText().toString();
        String confirmPassword = edConfirm.getText().toString();
        if (password.length() >= 6 && password.length() <= 12) {
            if (confirmPassword.length() >= 6 && confirmPassword.length() <= 12) {
                if (!password.equals(confirmPassword)) {
                    edConfirm.setError("密码两次输入不一致，请重新输入");
                } else if (changePasswordSuc) {
                    autoLogin();
                } else {
                    changePassword();
                }
            } else {
                edConfirm.setError("密码必须由6-12个字符组成");
                ToastUtil.shwoBottomToast(this, "密码长度有误，请重新输入");
            }
        } else {
            ToastUtil.shwoBottomToast(this, "密码长度有误，请重新输入");
            edPassword.setError("密码必须由6-12个字符组成");
        }
    }

    @OnClick(R.id.tv_agreement)
    public void checkAgreement() {
        //按钮防抖动
        if (Utils.isFastDoubleClick()) {
            return;
        }
        startActivity(new Intent(RegisterActivityNew.this, AgreementActivity.class));

    }

    /**
     * Clears the cached project id, name and status, logs out and drops the stored login info, so
     * no earlier session carries over. It then logs in with the number and the confirm-field
     * password.
     */
    public void autoLogin() {
        CacheUtils.setProjectId("");
        CacheUtils.setProjectName("");
        CacheUtils.setStatus("");
        LoginModel.getInstance().logout();
        LoginCacheUtil.setLoginInfo(null);
        mLoginElement.setParams(mPhoneNumber, edConfirm.getText().toString());
        try {
            String pkName = getPackageName();
            mLoginElement.setcVersion(getPackageManager().getPackageInfo(pkName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The listener must be added before login is called, or the status change from this login
        // would be missed.
        LoginModel.getInstance().addLoginStatusChangedListener(listener);
        LoginModel.getInstance().login(mPhoneNumber, edConfirm.getText().toString(), false);
    }

    public void gotoHomePage() {
        // Closes the other activities through ActivityUtils, opens HomeActivity, then finishes
        // this one.
        ActivityUtils.getInstance().exitAllExcept(this);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Sends the SMS code request; the button stays disabled while it is in flight and, on success,
     * until the countdown ends.
     */
    private void getAuthCode() {
        mPhoneNumber = edInputPhoneNumber.getText().toString().trim();
        showLoadingDialog();
        btnGetauth.setEnabled(false);
        // true in reset mode, false when registering.
        mGetAuthElement.setType(!isRegister);
        mGetAuthElement.setParams(mPhoneNumber, "1");
        ListStringRequest request = new ListStringRequest(mGetAuthElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                mEnterAuthCode.setFocusableInTouchMode(true);
                mEnterAuthCode.requestFocus();
                // The countdown starts only after a successful send, and the code field takes
                // focus for typing.
                mTimer.start();
                ToastUtil.shwoBottomToast(RegisterActivityNew.this, "验证码已发送,请注意查收");
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // On failure the button comes back at once, with no countdown.
                btnGetauth.setEnabled(true);
                if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                    UnkonwStatusException ex = (UnkonwStatusException) error;
                    // Unknown-status code "101" shows the already-registered toast, and any other
                    // unknown-status code shows the user-not-found toast; all other errors go to
                    // VolleyErrorHelper.
                    if (ex.getCode().equals("101")) {
                        ToastUtil.shwoBottomToast(RegisterActivityNew.this, "手机号已注册");
                    } else {
                        ToastUtil.shwoBottomToast(RegisterActivityNew.this, "用户不存在!");
                    }
                } else {
                    VolleyErrorHelper.handleError(error, RegisterActivityNew.this);
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Verifies the SMS code against the number saved by commitRegisterOrChangePwd; the code is
     * sent as typed, even empty. Only a successful verify reaches the password step, where
     * isChangePwd picks changePwd and otherwise checkPwd runs.
     */
    private void submitAuthCode(final boolean isChangePwd) {
        showLoadingDialog();
        String authCode = mEnterAuthCode.getText().toString().trim();
        mVerifyAuthElement.setParams(mPhoneNumber, authCode);
        ListStringRequest request = new ListStringRequest(mVerifyAuthElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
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
                    UnkonwStatusException ex = (UnkonwStatusException) error;
                    // Unknown-status codes "112" and "113" each get their own toast, and any other
                    // code gets a generic verify-failed toast.
                    if (ex.getCode().equals("112")) {
                        ToastUtil.shwoBottomToast(RegisterActivityNew.this, "验证码错误,请重新输入");
                    } else if (ex.getCode().equals("113")) {
                        ToastUtil.shwoBottomToast(RegisterActivityNew.this, "验证码超时!");
                    } else {
                        ToastUtil.shwoBottomToast(RegisterActivityNew.this, "验证码校验失败!");
                    }
                } else {
                    VolleyErrorHelper.handleError(error, RegisterActivityNew.this);
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Registration step after a verified code; it uses the same 6–12 length and match rules as
     * changePwd and sets the error on whichever field fails.
     */
    private void checkPwd() {
        String password = edPassword.getText().toString();
        String confirmPassword = edConfirm.getText().toString();
        if (password.length() >= 6 && password.length() <= 12) {
            if (confirmPassword.length() >= 6 && confirmPassword.length() <= 12) {
                if (!password.equals(confirmPassword)) {
                    edConfirm.setError("密码两次输入不一致，请重新输入");
                } else {
                    // The loading dialog shown here stays up through registerAccount or autoLogin
                    // and is dismissed in their callbacks.
                    showLoadingDialog();
                    if (registerSuccess) {
                        autoLogin();
                    } else {
                        registerAccount();
                    }
                }
            } else {
                edConfirm.setError("密码必须由6-12个字符组成");
                ToastUtil.shwoBottomToast(this, "密码长度有误，请重新输入");
            }
        } else {
            ToastUtil.shwoBottomToast(this, "密码长度有误，请重新输入");
            edPassword.setError("密码必须由6-12个字符组成");
        }
    }

    private void registerAccount() {
        mRegisterElement.setType(false);
        // Sends the number, an empty second argument, the confirm-field password and "1", with an
        // empty nickname, for a registration (setType false).
        mRegisterElement.setParams(mPhoneNumber, "", edConfirm.getText().toString(), "1");
        mRegisterElement.setNickName("");
        ListStringRequest request = new ListStringRequest(mRegisterElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(RegisterActivityNew.this, "恭喜,您已经成功注册!");
                // Locks both password fields and records success, so a failed autoLogin can be
                // retried with the same password without registering again.
                registerSuccess = true;
                edPassword.setEnabled(false);
                edConfirm.setEnabled(false);
                commit.setEnabled(true);
                autoLogin();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, RegisterActivityNew.this);
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Reset counterpart of registerAccount: it sends the same element with setType(true) and the
     * new password. On success it locks the fields, sets changePasswordSuc and logs in.
     */
    private void changePassword() {
        showLoadingDialog();
        mRegisterElement.setType(true);
        mRegisterElement.setParams(mPhoneNumber, "", edConfirm.getText().toString(), "1");
        ListStringRequest request = new ListStringRequest(mRegisterElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(RegisterActivityNew.this, "您已经成功找回密码");
                edPassword.setEnabled(false);
                edConfirm.setEnabled(false);
                changePasswordSuc = true;

                autoLogin();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards the cancel; mTimer is cleared afterwards.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Cancels pending requests queued with each of the four elements, then removes the login
        // listener in case autoLogin's login has not reported yet.
        MyApplication.getInstance().cancelPendingRequests(mGetAuthElement);
        MyApplication.getInstance().cancelPendingRequests(mVerifyAuthElement);
        MyApplication.getInstance().cancelPendingRequests(mRegisterElement);
        MyApplication.getInstance().cancelPendingRequests(mLoginElement);
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
    }

}
