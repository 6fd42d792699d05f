/*
 * Runs a two-step phone number change. The user enters a new number and requests a captcha, then
 * enters the code, which the server checks before the account's phone is updated. Each step is a
 * Volley request built from one of three reusable request elements and queued through
 * MyApplication. The first two steps show a loading dialog, which the update step dismisses. The
 * checkAuthCode flag records that the code passed, and resultIntent collects what finish() hands
 * back to the caller.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetAccountInfo;
import com.evritor.community.download.CaptchaCheckElement;
import com.evritor.community.download.CaptchaGainElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.UpdateAccountInfoElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

/**
 * @brief 修改手机号
 * 1）输入新手机号 --> 获取验证码
 * 2）输入验证码 --> 更换号码 --> 手机号已绑定，关闭当前页
 */
public class ChangePhoneActivity extends BaseSwipBackAppCompatActivity implements HttpDownload.OnDownloadFinishedListener{

    private static final String TAG = ChangePhoneActivity.class.getSimpleName();

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    @BindView(R.id.btn_getauth_activity_change_phone)
    Button btnGetAuthCode;
    @BindView(R.id.et_phone_activity_change_phone)
    EditText etPhone;
    @BindView(R.id.et_authcode_activity_change_phone)
    EditText etAuthcode;
    @BindView(R.id.btn_confirm_activity_change_phone)
    Button btnConfirm;

    // 收到的Intent
    private Intent getIntent;

    // 通过结果返回
    private Intent resultIntent;

    // 定时器
    private CountDownTimer mTimer;

    // 账号信息
    private RetAccountInfo.AccountInfo mAccountInfo;

    /**
     * Request descriptors created once and reused for every attempt. setParams overwrites their
     * parameters before each queueing, and onDestroy passes these same objects to
     * cancelPendingRequests.
     */
    private CaptchaGainElement mCaptchaGainElement;
    private CaptchaCheckElement mCaptchaCheckElement;
    private UpdateAccountInfoElement mUpdateAccountInfoElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    /**
     * The account passed under "key_account_info" has to be supplied, because getAuthCode calls
     * getTel on it and the update success handler writes to it. The update element gets the
     * logged-in id and token here as fixed params, while its per-request params are set in
     * bindNewPhoneNumber.
     */
    private void initData() {
        getIntent = getIntent();
        resultIntent = new Intent();

        mAccountInfo = (RetAccountInfo.AccountInfo) getIntent.getSerializableExtra("key_account_info");

        mCaptchaGainElement = new CaptchaGainElement();
        mCaptchaCheckElement = new CaptchaCheckElement();
        mUpdateAccountInfoElement = new UpdateAccountInfoElement();
        mUpdateAccountInfoElement.setFixedParams(CacheUtils.getLoginInfo().getId(), CacheUtils.getToken());
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("更换手机号");

        // Confirm starts disabled; from then on the captcha field's watcher in initEvent enables
        // it whenever that field has text.
        btnConfirm.setEnabled(false);
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    /**
     * Once the code has passed (checkAuthCode is true), a tap after a failed update resends only
     * the update request instead of checking the code again.
     */
    @OnClick(R.id.btn_confirm_activity_change_phone)
    public void bindPhone() {
        if(checkAuthCode) bindNewPhoneNumber();
        else submitAuthCode();
    }

    @OnClick(R.id.btn_getauth_activity_change_phone)
    public void checkAndGetAuthCode() {
        getAuthCode();
    }

    private void initEvent() {
        // Counts down PHONE_AUTH_CODE_INTERVAL milliseconds in one-second ticks and shows the
        // whole seconds left before the wait text. For example, 59500 ms left shows 59 because of
        // integer division. onFinish restores the label and re-enables the button so a new code
        // can be requested.
        mTimer = new CountDownTimer(ConfigUtils.PHONE_AUTH_CODE_INTERVAL,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnGetAuthCode.setText((millisUntilFinished / 1000) + getResources().getString(R.string.register_getauth_wait));
            }

            @Override
            public void onFinish() {
                btnGetAuthCode.setEnabled(true);
                btnGetAuthCode.setText(getResources().getString(R.string.register_getauth));
            }
        };

        // 显示获取验证码按钮
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only emptiness is checked here; the number's format and whether it is already bound
            // are checked when the button is tapped, in getAuthCode.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()))
                    btnGetAuthCode.setEnabled(false);
                else
                    btnGetAuthCode.setEnabled(true);
            }
        });

        // 显示确认按钮
        etAuthcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString()))
                    btnConfirm.setEnabled(false);
                else
                    btnConfirm.setEnabled(true);
            }
        });
    }

    /**
     * Checks the number locally before any request. An empty number, or one rejected by
     * Utils.isMobileNO, shows the same error. A number equal to the tel already on the account is
     * refused.
     */
    private void getAuthCode() {
        String phone = etPhone.getText().toString();

        if(TextUtils.isEmpty(phone)){
            ToastUtil.shwoBottomToast(ChangePhoneActivity.this,"请输入正确的手机号!");
            return;
        }

        if (!Utils.isMobileNO(phone)) {
            ToastUtil.shwoBottomToast(ChangePhoneActivity.this,"请输入正确的手机号!");
        } else if(phone.equals(mAccountInfo.getTel())){
            ToastUtil.shwoBottomToast(ChangePhoneActivity.this,"已绑定此手机号!");
        } else {
            showLoadingDialog();
            btnGetAuthCode.setEnabled(false);

            mCaptchaGainElement.setParams(phone,"1");
            // Removes touch focus from the phone field while the request runs. This matters
            // because submitAuthCode and bindNewPhoneNumber read the number from this field again
            // later. Only the error path restores focus.
            etPhone.setFocusableInTouchMode(false);
            MyApplication.getInstance().addToRequestQueue(
                    new ListStringRequest(mCaptchaGainElement, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            dissmissLoadingDialog();
                            ToastUtil.shwoBottomToast(ChangePhoneActivity.this,"验证码已经发送,请注意查收");
                            // On success the button stays disabled; the countdown's onFinish is
                            // what re-enables it.
                            mTimer.start();
                            btnGetAuthCode.setEnabled(false);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure the button and the phone field are restored, so the user
                            // can retry or enter another number.
                            btnGetAuthCode.setEnabled(true);
                            etPhone.setFocusableInTouchMode(true);
                            dissmissLoadingDialog();
                            VolleyErrorHelper.handleError(error,ChangePhoneActivity.this,null);
                            // After the generic error handling, a server status error with code
                            // "101" adds a toast saying the number is already registered. Any
                            // other status code adds a toast saying getting the code failed.
                            if(VolleyErrorHelper.isUnkonwStatusProblem(error)){
                                if(((UnkonwStatusException) error).getCode().equals("101")){
                                    ToastUtil.shwoBottomToast(ChangePhoneActivity.this,"手机号已注册!");
                                }else{
                                    ToastUtil.shwoBottomToast(ChangePhoneActivity.this,"获取验证码失败!");
                                }
                            }
                        }
                    }));
        }
    }

    // 验证码是否已校验通过
    private boolean checkAuthCode = false;
    /**
     * Sends the number currently in the phone field together with the typed code. On success
     * checkAuthCode is set and the flow goes straight into bindNewPhoneNumber, which dismisses the
     * loading dialog shown here.
     */
    private void submitAuthCode() {
        String authCode = etAuthcode.getText().toString();

        if(TextUtils.isEmpty(authCode)){
            ToastUtil.shwoBottomToast(ChangePhoneActivity.this,"请输入验证码!");
        } else {
            // Disabling confirm blocks a second submission while the check is pending; only the
            // error path turns it back on.
            btnConfirm.setEnabled(false);

            mCaptchaCheckElement.setParams(etPhone.getText().toString(),authCode);
            showLoadingDialog();
            MyApplication.getInstance().addToRequestQueue(
                    new ListStringRequest(mCaptchaCheckElement, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            checkAuthCode = true;
                            bindNewPhoneNumber();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dissmissLoadingDialog();
                            VolleyErrorHelper.handleError(error,ChangePhoneActivity.this,"验证码校验失败");
                            btnConfirm.setEnabled(true);
                        }
                    }));
        }
    }

    // 更换绑定的手机号码
    private void bindNewPhoneNumber(){
        // The new number is read from the phone field again here, so it has to match the number
        // the code was checked against.
        mUpdateAccountInfoElement.setParams("",etPhone.getText().toString(),"","");
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mUpdateAccountInfoElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        // The local account copy gets the new tel before it is put into the
                        // result. The caller therefore receives both the whole account and the
                        // bare number.
                        mAccountInfo.setTel(etPhone.getText().toString());
                        resultIntent.putExtra("result_save_account_info", mAccountInfo);
                        resultIntent.putExtra("result_save_phone",etPhone.getText().toString());
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(error,ChangePhoneActivity.this,"绑定失败！");
                        btnConfirm.setEnabled(true);
                    }
                }));
    }

    // public method--------------------------------------------------
    @Override
    public void finish() {
        // Every exit, including the back arrow, reports RESULT_OK. The caller can tell a completed
        // change only by whether the result extras are present.
        setResult(RESULT_OK, resultIntent);
        super.finish();
    }

    @Override
    public void onDownloadFinished(String name, int state, String objectId) {

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch the buttons. Pending requests for
        // all three elements are cancelled, so Volley does not deliver their responses to the
        // closed screen.
        mTimer.cancel();
        super.onDestroy();
        MyApplication.getInstance().cancelPendingRequests(mCaptchaGainElement);
        MyApplication.getInstance().cancelPendingRequests(mCaptchaCheckElement);
        MyApplication.getInstance().cancelPendingRequests(mUpdateAccountInfoElement);
    }
}
