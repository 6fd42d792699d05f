/*
 * Collects a nickname, password and its confirmation for a phone number received earlier,
 * registers the account through Volley, then logs in automatically and opens the home screen. Text
 * watchers on the three inputs keep the submit button enabled only while all three are non-empty,
 * and checkInput checks length and equality before either registering or, once registerSuccess is
 * set, only retrying login. The phone number and head picture arrive as EventBus RegisterEvents,
 * and tapping the head image posts an event asking the host to take a picture. A successful
 * register response locks the inputs and chains into autoLogin, whose outcome comes back through a
 * one-shot LoginModel listener. onDestroyView unbinds views, unregisters from EventBus, cancels
 * pending requests for both elements and removes that listener.
 */
package com.evritor.community.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.Base.utils.ActivityUtils;
import com.evritor.community.BaseFragment;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.UploadPicResultModel;
import com.evritor.community.download.LoginElement;
import com.evritor.community.download.RegisterElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.models.LoginCacheUtil;
import com.evritor.community.models.LoginModel;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.UploadUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.view.headpic.CircularImage;
import com.module.oplus.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetUserInfoFragment extends BaseFragment implements UploadUtils.OnUploadFinishedListener {

    private static final String TAG = "SetUserInfoFragment";

    @BindView(R.id.iv_head_fragment_register_set_user)
    CircularImage ivHead;

    @BindView(R.id.ed_name_fragment_register_set_user)
    MaterialEditText edName;
    @BindView(R.id.ed_password_fragment_register_set_user)
    MaterialEditText edPassword;
    @BindView(R.id.ed_confirm_password_fragment_register_set_user)
    MaterialEditText edConfirm;
    @BindView(R.id.btn_register_fragment_register_set_user)
    Button btnRegister;

    @BindView(R.id.tv_agreement_fragment_register_set_user)
    TextView tvAgreement;

    private Unbinder mUnbinder;
    /**
     * Set only by onEvent from a RegisterEvent carrying a phone builder; it is the account for
     * both registration and login, and stays null until that event arrives.
     */
    private String mAccount;//输入的手机号


    /**
     * Becomes true after a successful register response, so a later tap on the button skips
     * registration and only retries login.
     */
    private boolean registerSuccess = false;

    private RegisterElement mRegisterElement;
    private LoginElement mLoginElement;
    /**
     * Kept so onDestroyView can recycle the same bitmap that ivHead displays.
     */
    private Bitmap headBitmap;

    /**
     * The listener removes itself first, so each login attempt gets one callback. On success it
     * saves the account with the confirm text, which checkInput has made equal to the password,
     * and goes home. On failure it relabels the button as login ("登录") and re-enables it. Because
     * registerSuccess is already true on both paths into autoLogin, the next tap retries login
     * only.
     */
    private LoginModel.LoginStatusChangedListener listener = new LoginModel.LoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(int status, int nErrorId, String szErrorDesc) {
            LoginModel.getInstance().removeLoginStatusChangedListener(listener);
            if (LoginModel.getInstance().isLogin()) {
                dissmissLoadingDialog();
                Utils.saveAccountInfo(getActivity(), mAccount, edConfirm.getText().toString());
                gotoHomePage();
            } else {
                dissmissLoadingDialog();
                btnRegister.setText("登录");
                btnRegister.setEnabled(true);
                ToastUtil.shwoBottomToast(getActivity(), szErrorDesc);
            }
        }
    };

    public static SetUserInfoFragment getInstance() {
        return new SetUserInfoFragment();
    }

    /**
     * These start true because the fields are empty on creation; the text watchers keep the name,
     * password and confirm flags current for updateSubmitBtn.
     */
    private boolean isEmptyName = true;
    private boolean isEmptyPassword = true;
    private boolean isEmptyPasswordConfirm = true;
    private boolean isEmptyHeadPic = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_input_user_info, container, false);
        // Binding must come before initEvent, because the watchers are attached to the bound
        // fields.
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

    @OnClick(R.id.tv_agreement_fragment_register_set_user)
    public void checkAgreement() {
        // Guards against opening the agreement screen twice from a quick double tap.
        if (Utils.isFastDoubleClick()) return;
        Intent intent = new Intent(getActivity(), AgreementActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_head_fragment_register_set_user)
    public void takePicture() {
        // The event goes to the activity; the captured picture comes back as a FRAGMENT_EVENT_TYPE
        // event handled by onEvent.
        RegisterEvent event = new RegisterEvent(RegisterEvent.ACTIVITY_EVENT_TYPE);
        event.setTakePicture(true);
        EventBus.getDefault().post(event);
    }

    @OnClick(R.id.btn_register_fragment_register_set_user)
    public void checkInput() {
        String password = edPassword.getText().toString();
        String confirmPassword = edConfirm.getText().toString();
        // Lengths 6 to 12 inclusive pass. For example, "abc12" (5) is rejected and "abc123" (6) is
        // accepted. Equality is only compared once both lengths are in range.
        if (password.length() < 6 || password.length() > 12) {
            ToastUtil.shwoBottomToast(getActivity(), "密码长度有误，请重新输入");
            edPassword.setError("密码必须由6-12个字符组成");
        } else if (confirmPassword.length() < 6 || confirmPassword.length() > 12) {
            edConfirm.setError("密码必须由6-12个字符组成");
            ToastUtil.shwoBottomToast(getActivity(), "密码长度有误，请重新输入");
        } else if (!password.equals(confirmPassword)) {
            edConfirm.setError("密码两次输入不一致，请重新输入");
        } else {
            // The dialog is dismissed by the register callbacks or by the login listener.
            showLoadingDialog();
            // A true flag means the account already exists, so registering again is skipped.
            if (registerSuccess) {
                //注册成功了，直接进行自动登录
                autoLogin();
            } else {
                //注册
                registerAccount("");
            }
        }
    }

    private void initView() {

    }

    private void initEvent() {
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The name flag follows emptiness after each edit, then the length cap is applied.
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyName = true;
                } else {
                    isEmptyName = false;
                }
                // Typing a 19th character deletes index 18, leaving 18. Editing s here re-enters
                // this watcher, which then sees length 18 and leaves it alone.
                if (s.length() > 18) {
                    s.delete(18, 19);
                }
                updateSubmitBtn();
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
                    isEmptyPassword = true;
                    // Clearing the password also clears the confirmation, which fires its watcher,
                    // marks it empty and keeps the button disabled.
                    edConfirm.setText("");
                } else {
                    isEmptyPassword = false;
                }
                updateSubmitBtn();
            }
        });
        edConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    isEmptyPasswordConfirm = true;
                } else {
                    isEmptyPasswordConfirm = false;
                }
                updateSubmitBtn();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegisterEvent mEvent) {
        // Only fragment-directed events with scrollTo 2 are handled. A picture with a non-null
        // bitmap takes precedence over the phone number in the same event.
        if (mEvent.getEventType() == RegisterEvent.FRAGMENT_EVENT_TYPE && mEvent.getScrollTo() == 2) {
            if (mEvent.isTakePicture() && mEvent.getHeadBitmap() != null) {
                headBitmap = mEvent.getHeadBitmap();
                ivHead.setImageBitmap(mEvent.getHeadBitmap());
                // Besides storing the bitmap, this marks the picture as set and refreshes the
                // button state.
                isEmptyHeadPic = false;
                updateSubmitBtn();
            } else if (mEvent.getPhoneBuilder() != null) {
                mAccount = mEvent.getPhoneBuilder().toString();
            }
        }
    }

    @Override
    public void onUploadFinished(int uploadIndex, boolean uploaHeaddSuccess, UploadPicResultModel.SavedImageInfo result) {
        LogUtils.d(TAG, "uploadIndex:" + uploadIndex + ",uploaHeaddSuccess:" + uploaHeaddSuccess + ",result:" + result);
        // Only a null result is acted on: the loading dialog is closed and a network error toast
        // is shown.
        if (result == null) {
            dissmissLoadingDialog();
            ToastUtil.shwoBottomToast(getActivity(), R.string.error_network);
        }
    }

    private void registerAccount(String id) {
        // The password comes from edConfirm, which checkInput has already made equal to
        // edPassword.
        mRegisterElement.setType(false);
        mRegisterElement.setParams(mAccount, "", edConfirm.getText().toString(), "1");
        mRegisterElement.setNickName(edName.getText().toString());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mRegisterElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String strResults) {
                        dissmissLoadingDialog();
                        ToastUtil.shwoBottomToast(getActivity(), "恭喜,您已经成功注册!");
                        // On success the inputs are locked so the registered details cannot change
                        // before login. The button is re-enabled here, but autoLogin disables it
                        // again until the login result arrives.
                        registerSuccess = true;
                        ivHead.setEnabled(false);
                        edName.setEnabled(false);
                        edPassword.setEnabled(false);
                        edConfirm.setEnabled(false);
                        btnRegister.setEnabled(true);
                        autoLogin();
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // registerSuccess stays false on error, so the next valid tap attempts
                        // registration again.
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(error, getActivity());
                    }
                }));
    }

    //注册完成后自动登录
    public void autoLogin() {
        // Clears the cached project selection and any current session before logging in as the new
        // account.
        CacheUtils.setProjectId("");
        CacheUtils.setProjectName("");
        CacheUtils.setStatus("");
        LoginModel.getInstance().logout();
        LoginCacheUtil.setLoginInfo(null);
        btnRegister.setEnabled(false);
        mLoginElement.setParams(mAccount, edConfirm.getText().toString());
        // If the package lookup fails, the version is left unset and login still proceeds.
        try {
            String pkName = getActivity().getPackageName();
            String versionName = getActivity().getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
            mLoginElement.setcVersion(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The listener is added before login starts, so a quick status change is not missed.
        LoginModel.getInstance().addLoginStatusChangedListener(listener);
        LoginModel.getInstance().login(mAccount, edConfirm.getText().toString(), false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This registration is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        // The bitmap is recycled only after unbinding, when ivHead no longer shows it.
        if (headBitmap != null) {
            headBitmap.recycle();
            headBitmap = null;
        }
        // Drops queued requests for both elements, so their callbacks should not run against
        // unbound views.
        MyApplication.getInstance().cancelPendingRequests(mLoginElement);
        MyApplication.getInstance().cancelPendingRequests(mRegisterElement);
        // Covers the case where the view is destroyed while a login is still pending.
        LoginModel.getInstance().removeLoginStatusChangedListener(listener);
    }

    private void updateSubmitBtn() {
        // The button is enabled only when the name, password and confirmation are all non-empty.
        if (!isEmptyName && !isEmptyPassword && !isEmptyPasswordConfirm) {
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setEnabled(false);
        }
    }

    //跳转到主首页
    public void gotoHomePage() {
        // Closes the other activities, then starts home and finishes this one, so Back does not
        // return to registration.
        ActivityUtils.getInstance().exitAllExcept(getActivity());
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

}
