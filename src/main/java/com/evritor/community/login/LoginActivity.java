/*
 * Signs the user in with account and password and moves to the next screen on success. Text edits
 * drive the clear icons and the login button state. A click on login trims both fields, shows a
 * loading dialog and asks LoginModel to log in, with a one-shot status listener. On success the
 * credentials are saved and either the home or the pass code screen opens; on failure the message
 * goes to the password field or a toast.
 */
package com.evritor.community.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.home.ShowPassCodeActivity;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ChangeConfigUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

/**
 * 登录界面
 */
@Route(path = "/oplus/login/LoginActivityNew")
public class LoginActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_clear_user_name_activity_login)
    ImageView ivClearUserName;
    @BindView(R.id.iv_clear_password_activity_login)
    ImageView ivClearPassword;
    private EditText edAccount;
    private EditText edPassword;
    private String mAccount, mPassword;
    /**
     * True unless the launching intent says otherwise; it is passed unchanged to the next screen.
     */
    private boolean showUpdateDialog = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        checkToken = false;
        mTvTitleActionBarTop.setText(R.string.login);
        edAccount = (EditText) findViewById(R.id.ed_account_activity_login);
        edPassword = (EditText) findViewById(R.id.ed_password_activity_login);
        showUpdateDialog = getIntent().getBooleanExtra("key_show_update_dialog", true);
        // One watcher serves both fields, so any edit re-evaluates both clear icons and enables
        // login only when neither field is empty.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClearUserName.setVisibility(TextUtils.isEmpty(edAccount.getText()) ? View.INVISIBLE : View.VISIBLE);
                ivClearPassword.setVisibility(TextUtils.isEmpty(edPassword.getText()) ? View.INVISIBLE : View.VISIBLE);
                btnLogin.setEnabled(!TextUtils.isEmpty(edAccount.getText()) && !TextUtils.isEmpty(edPassword.getText()));
            }
        };
        edAccount.addTextChangedListener(watcher);
        edPassword.addTextChangedListener(watcher);
        // Prefills the account from the first entry of the saved account info; setText fires the
        // watcher, so the icons and button state update at once.
        edAccount.setText(Utils.getAccountInfo(this)[0]);
        btnLogin.setOnClickListener(this::onClick);
        findViewById(R.id.tv_forgetpwd_activity_login).setOnClickListener(this::onClick);
        findViewById(R.id.btn_regist_activity_guide1).setOnClickListener(this::onClick);
    }

    /**
     * A click that comes too soon after the last one, as judged by Utils.isFastDoubleClick, is
     * ignored.
     */
    public void onClick(View view) {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.btn_login:
                loginAccount();
                break;
            // Both the forgot password text and the register button land here; key_is_register is
            // true only for the register button.
            default:
                Utils.setFirstIn(this, false);
                Intent intent = new Intent(this, RegisterActivityNew.class);
                intent.putExtra("key_is_register", view.getId() == R.id.btn_regist_activity_guide1);
                startActivity(intent);
                break;
        }
    }

    public void clearUserName() {
        edAccount.setText("");
    }

    public void clearPassWord() {
        edPassword.setText("");
    }

    public void changeConfig() {
        ChangeConfigUtil.changeConfig(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also removes the listener here, so a pending login does not call back into a destroyed
        // screen.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
    }

    private void loginAccount() {
        // Trimmed values are kept in fields so the listener can save exactly what was sent.
        mAccount = edAccount.getText().toString().trim();
        mPassword = edPassword.getText().toString().trim();
        showLoadingDialog();
        // Registered before login() so a status reported during that call is not missed.
        LoginModel.getInstance().addLoginStatusChangedListener(listener);
        LoginModel.getInstance().login(mAccount, mPassword, false);
    }

    private void gotoHomeActivity() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Switches to ShowPassCodeActivity only when both the cached status and the login info's
        // showPass equal "1".
        if (CacheUtils.getStatus().equals("1") && LoginCacheUtil.getLoginInfo().getShowPass().equals("1")) {
            intent = new Intent(this, ShowPassCodeActivity.class);
        }
        intent.putExtra("key_show_update_dialog", showUpdateDialog);
        // Asks ActivityUtils to close every activity except this one, then starts the next screen
        // and finishes this one too.
        ActivityUtils.getInstance().exitAllExcept(this);
        startActivity(intent);
        finish();
    }

    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int status, int code, String describe) {
            // Removes itself first, so each login attempt is handled once.
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            dissmissLoadingDialog();
            // Success comes from LoginModel.isLogin(), not from status or code, and credentials
            // are saved only then.
            if (LoginModel.getInstance().isLogin()) {
                Utils.saveAccountInfo(LoginActivity.this, mAccount, mPassword);
                gotoHomeActivity();
            } else if (getString(R.string.error_account_info).equals(describe)) {
                edPassword.setError(describe);
            } else {
                ToastUtil.shwoBottomToast(LoginActivity.this, describe);
            }
        }
    };
}
