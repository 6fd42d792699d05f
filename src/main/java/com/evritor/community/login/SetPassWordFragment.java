/*
 * Final step of resetting a password. It reads the same password twice, sends a password change
 * for the account received over EventBus, then logs in and opens the home screen. The account
 * arrives in a RegisterEvent before the button is pressed. checkPassword checks that both lengths
 * are 6 to 12 and that the two entries match, then calls changePassword, which on success sets
 * changePasswordSuc and calls autoLogin. autoLogin registers a listener with LoginModel, and that
 * listener removes itself when called, then either saves the credentials and goes home or shows
 * the result message. The button is enabled only while both fields are non-empty, which two flags
 * track from text watchers.
 */
package com.evritor.community.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.BaseFragment;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.LoginElement;
import com.evritor.community.download.RegisterElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetPassWordFragment extends BaseFragment {


    private Unbinder mUnbinder;

    @BindView(R.id.ed_password_fragment_register_input_pass_word)
    MaterialEditText edPassword;

    @BindView(R.id.ed_confirm_password_fragment_register_input_pass_word)
    MaterialEditText edConfirmPassword;

    @BindView(R.id.btn_register_fragment_register_input_pass_word)
    Button btnRegister;

    /**
     * Written only by onEvent; stays null until a matching RegisterEvent arrives, and is then used
     * as the account for both the change request and the login.
     */
    private String mAccount;
    private RegisterElement mRegisterElement;
    private LoginElement mLoginElement;
    /**
     * Once true, a later button press skips the change request and only retries the login.
     */
    private boolean changePasswordSuc = false;

    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int action, int errorCode, String resultMsg) {
            // Deregisters first so the listener does not stay attached after this callback;
            // autoLogin adds it again on each retry.
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            if (LoginModel.getInstance().isLogin()) {
                dissmissLoadingDialog();
                // Saves the confirm field's text, which checkPassword has already made equal to
                // the password field.
                Utils.saveAccountInfo(getActivity(),mAccount,edConfirmPassword.getText().toString());
                gotoHomePage();
            } else {
                dissmissLoadingDialog();
                // After a failed login the button is relabelled for logging in; changePasswordSuc
                // is still true, so the next press goes straight to autoLogin.
                btnRegister.setText("登录");
                ToastUtil.shwoBottomToast(getActivity(), resultMsg);
            }
        }
    };

    /**
     * Both start true to match empty fields; they are updated only from the text watchers, so the
     * button keeps its layout state until the first edit.
     */
    private boolean isEmptyPassword = true;
    private boolean isEmptyConfirm = true;
    public static SetPassWordFragment getInstance() {
        return new SetPassWordFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_input_pass_word, container, false);
        // Must run before initEvent, which attaches watchers to the fields bound here.
        mUnbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        initEvent();
        return view;
    }

    private void initData() {
        mRegisterElement = new RegisterElement();
        mLoginElement = new LoginElement();
    }

    private void initView() {

    }

    @OnClick(R.id.btn_register_fragment_register_input_pass_word)
    public void checkPassword() {
        String password = edPassword.getText().toString();
        String confirmpassword = edConfirmPassword.getText().toString();
        // Length is counted in chars and 6 to 12 is inclusive: "abc12" (5) is rejected, "abcdef"
        // (6) passes, and a 13-char entry is rejected.
        if (password.length() < 6 || password.length() > 12) {
            ToastUtil.shwoBottomToast(getActivity(), "密码长度有误，请重新输入");
            edPassword.setError("密码必须由6-12个字符组成");
            return;
        }
        if (confirmpassword.length() < 6 || confirmpassword.length() > 12) {
            edConfirmPassword.setError("密码必须由6-12个字符组成");
            ToastUtil.shwoBottomToast(getActivity(), "密码长度有误，请重新输入");
            return;
        }
        // Both lengths are already valid here, so for example "abcdef" vs "abcdeg" only sets an
        // error on the confirm field, with no toast.
        if (!password.equals(confirmpassword)) {
            edConfirmPassword.setError("密码两次输入不一致，请重新输入");
            return;
        }
        // Chooses between retrying only the login after an earlier successful change and sending
        // the change first.
        if (changePasswordSuc) {
            autoLogin();
        } else {
            changePassword();
        }
    }

    private void initEvent() {
        edPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty text counts as empty, so a single space already enables the button
                // when the other field is filled.
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyPassword = true;
                } else {
                    isEmptyPassword = false;
                }
                updateSubmitBtn();
            }
        });

        edConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyConfirm = true;
                } else {
                    isEmptyConfirm = false;
                }
                updateSubmitBtn();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegisterEvent event) {
        // Only fragment events for step 2 that carry a phone builder set the account; any other
        // event leaves mAccount unchanged.
        if (event.getEventType() == RegisterEvent.FRAGMENT_EVENT_TYPE) {
            if (event.getScrollTo() == 2) {
                if (event.getPhoneBuilder() != null) {
                    mAccount = event.getPhoneBuilder().toString();
                }
            }
        }
    }

    private void changePassword() {
        showLoadingDialog();
        // The same element is reused on every press, and its type and parameters are reset each
        // time from the current confirm text.
        mRegisterElement.setType(true);
        mRegisterElement.setParams(mAccount, "", edConfirmPassword.getText().toString(), "1");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mRegisterElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // On success, both fields are locked and the flag is set before autoLogin, so a
                // later retry logs in with the same unchanged password.
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(getActivity(), "您已经成功找回密码");
                edPassword.setEnabled(false);
                edConfirmPassword.setEnabled(false);
                changePasswordSuc = true;
                autoLogin();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the dialog closes and changePasswordSuc stays false, so the next
                // press sends the change request again.
                dissmissLoadingDialog();
            }
        }));
    }


    //登录
    public void autoLogin() {
        showLoadingDialog();
        mLoginElement.setParams(mAccount, edConfirmPassword.getText().toString());
        try {
            String pkName = getActivity().getPackageName();
            String versionName = getActivity().getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            mLoginElement.setcVersion(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The listener is registered before login starts, so it is already in place for any status
        // change the call reports.
        LoginModel.getInstance().addLoginStatusChangedListener(listener);
        LoginModel.getInstance().login(mAccount, edConfirmPassword.getText().toString(), false);
    }

    /**
     * 跳转到首页
     */
    public void gotoHomePage() {
        // The current activity is kept open by exitAllExcept so it can start HomeActivity, and it
        // finishes itself afterwards.
        ActivityUtils.getInstance().exitAllExcept(getActivity());
        startActivity(new Intent(getActivity(), HomeActivity.class));
        getActivity().finish();
    }

    private void updateSubmitBtn() {
        // For example, a filled password with an empty confirm field disables the button, and
        // filling both enables it.
        if (!isEmptyConfirm && !isEmptyPassword) {
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if onCreateView never bound the views; unbind must not run twice, and this is
        // its single call per view.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Stops onEvent from running on a fragment whose views are now cleared.
        EventBus.getDefault().unregister(this);
        // Cancels a pending change request so its callback cannot touch views that were just
        // unbound. The login started through LoginModel is not cancelled here, but its listener
        // is removed.
        MyApplication.getInstance().cancelPendingRequests(mRegisterElement);
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
    }
}
