/*
 * Lets a user bind or unbind a card against a phone number by way of an SMS verification code.
 * initData reads the mode and card bean from the Intent extras, which set the title and mId.
 * getAuth checks the phone number and requests a code; when that succeeds, mTimer runs a countdown
 * on the code button. The commit button is enabled only while both fields hold text.
 * submitAuthCode verifies the code and, on success, chains into bindCard or unBindCard, which
 * finish with result 1, so the loading dialog stays up across that two-request chain.
 */
package com.evritor.community.cardpack;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CardTypeOneBean;
import com.evritor.community.data.CardTypeThreeBean;
import com.evritor.community.data.CardTypeTwoBean;
import com.evritor.community.download.BindVipCardElement;
import com.evritor.community.download.GetBindCardAuthElement;
import com.evritor.community.download.UnBindVipCardElement;
import com.evritor.community.download.VerifyCardAuthElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

/**
 * 这里适合CardTypeTwoBean.BusCardPackageBean、CardTypeOneBean.BusCardPackageBean
 */
public class BindOneCardActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Title text; initData fills it with a localized prefix followed by the card's name.
     */
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;

    //只有一个卡布局
    @BindView(R.id.ll_only_one_card)
    LinearLayout mLlOnlyOneCard;
    //手机号码
    @BindView(R.id.enter_bind_phone_number)
    EditText mEnterNumber;
    //验证码
    @BindView(R.id.enter_auth_code)
    EditText mEnterAuthCode;
    //获取验证码的按钮
    @BindView(R.id.btn_getauth_fragment_input_phone)
    TextView mGetAuthCode;
    //确定按钮
    @BindView(R.id.btn_commit_bind_number)
    Button mBtnCommitBindNumber;


    /**
     * Log tag, used when logging the unbind response body.
     */
    private final String TAG = BindOneCardActivity.class.getSimpleName();

    /**
     * Bean from the "key_code_card_bean" extra; in bind mode it supplies the title and mId unless
     * mOneBean is also present, which then overrides both.
     */
    private CardTypeTwoBean.BusCardPackageBean mInfo;
    /**
     * Server id of the card, sent with the code request, the bind and the unbind; stays null when
     * no bean matching the mode arrives in the Intent.
     */
    private String mId;
    /**
     * Mode from the "key_code_bind_type" extra: exactly "bind" binds, any other non-empty value
     * unbinds, and a missing or empty value blocks the code request.
     */
    private String mType;
    /**
     * The four request elements are created once in initData and reused; each gets setParams just
     * before its request is queued, so it holds the latest call's parameters.
     */
    private GetBindCardAuthElement mGetBindCardAuthElement;
    private VerifyCardAuthElement mVerifyCardAuthElement;
    private BindVipCardElement mBindVipCardElement;
    private UnBindVipCardElement mUnBindVipCardElement;
    private CardTypeOneBean.BusCardPackageBean mOneBean;
    private CardTypeThreeBean.UserCardBean mUserCardBean;

    /**
     * Both flags start true so the commit button is disabled until each field has had text typed
     * in; the text watchers keep them current.
     */
    private boolean isEmptyPhoneNumber = true;
    private boolean isEmptyAuthCode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_pack);
        // Must run after setContentView and before initTitleBar and initData, which use the bound
        // views.
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any pending tick or finish callback from updating mGetAuthCode after
        // the activity is gone.
        mTimer.cancel();
        super.onDestroy();
    }

    private void initTitleBar() {
        // The back arrow only finishes, without calling setResult.
        ViewUtil.visiable(mLlOnlyOneCard);
        ViewUtil.visiable(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // Runs before any text watcher is attached, so with both flags still true the commit
        // button starts disabled.
        this.checkCommitButton();
        mGetBindCardAuthElement = new GetBindCardAuthElement();
        mVerifyCardAuthElement = new VerifyCardAuthElement();
        mBindVipCardElement = new BindVipCardElement();
        mUnBindVipCardElement = new UnBindVipCardElement();
        Intent intent = getIntent();
        if (intent.hasExtra("key_code_bind_type")) {
            mType = getIntent().getStringExtra("key_code_bind_type");
        }
        if (intent.hasExtra("key_code_card_bean")) {
            mInfo = (CardTypeTwoBean.BusCardPackageBean) getIntent().getSerializableExtra("key_code_card_bean");
        }
        if (intent.hasExtra("key_code_card_bean_three")) {
            mUserCardBean = (CardTypeThreeBean.UserCardBean) getIntent().getSerializableExtra("key_code_card_bean_three");
        }
        if (intent.hasExtra("key_code_card_type_one")) {
            mOneBean = (CardTypeOneBean.BusCardPackageBean) intent.getSerializableExtra("key_code_card_type_one");
        }

        // Bind mode: if both bean extras are present, mOneBean is checked second and wins, so the
        // title and mId come from it.
        if ("bind".equals(mType)) {
            if (mInfo != null) {
                tvTitle.setText(Utils.getString(R.string.bind_card) + mInfo.getCardName());
                mId = mInfo.getId();
            }
            if (mOneBean != null) {
                tvTitle.setText(Utils.getString(R.string.bind_card) + mOneBean.getCardName());
                mId = mOneBean.getId();
            }
        } else {
            // Any mode other than "bind", including a missing one, uses the user-card bean with
            // the confirm-title prefix.
            if (mUserCardBean != null) {
                tvTitle.setText(Utils.getString(R.string.setConfirmTitle) + mUserCardBean.getShortName());
                mId = mUserCardBean.getId();
            }
        }

    }


    /**
     * Invoked through the click listener the view binding sets on the code button.
     */
    @OnClick(R.id.btn_getauth_fragment_input_phone)
    public void getAuth() {
        String phoneNumber = mEnterNumber.getText().toString().trim();

        // An empty number and a number that fails Utils.isMobileNO each get their own toast and
        // send nothing.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "请输入手机号码");
        } else if (!Utils.isMobileNO(phoneNumber)) {
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), "请输入正确的手机号码");
        } else {
            // With no mode, nothing is sent and no message is shown.
            if (!TextUtils.isEmpty(mType)) {
                getAuthCode(phoneNumber, mType);
            }
        }

    }

    private void getAuthCode(final String phoneNumber, String type) {
        // Disabling blocks duplicate code requests; the button is re-enabled on error here, or by
        // mTimer's onFinish after a success.
        showLoadingDialog();
        mGetAuthCode.setEnabled(false);
        mGetBindCardAuthElement.setParams(phoneNumber, type, mId);
        MyApplication.getInstance().addToRequestQueue(

                new ListStringRequest(mGetBindCardAuthElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                dissmissLoadingDialog();
                                // The countdown starts only after the server accepts the request,
                                // so the button stays disabled for the whole interval.
                                mEnterAuthCode.setFocusableInTouchMode(true);
                                mTimer.start();
                                ToastUtil.shwoBottomToast(BindOneCardActivity.this, "验证码已发送,请注意查收");
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        mGetAuthCode.setEnabled(true);
                        // Server status failures arrive as UnkonwStatusException: codes "102" and
                        // "103" get their own toasts and any other code shows nothing, while other
                        // failures get a generic toast plus the shared error handler.
                        if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                            UnkonwStatusException exception = (UnkonwStatusException) error;
                            if (exception.getCode().equals("102")) {
                                ToastUtil.shwoBottomToast(BindOneCardActivity.this, "该手机已绑定");
                            } else if (exception.getCode().equals("103")) {
                                ToastUtil.shwoBottomToast(BindOneCardActivity.this, "绑卡手机号输入有误，请重新输入");
                            }


                        } else {
                            ToastUtil.shwoBottomToast(BindOneCardActivity.this, "获取验证码失败");
                            VolleyErrorHelper.handleError(error, BindOneCardActivity.this);
                        }
                    }
                }));
    }


    private void initEvent() {
        mEnterNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as text here, although the commit click trims both
                // values before sending.
                isEmptyPhoneNumber = TextUtils.isEmpty(s.toString());
                checkCommitButton();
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
                isEmptyAuthCode = TextUtils.isEmpty(s.toString());
                checkCommitButton();
            }
        });

        mBtnCommitBindNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are trimmed, so leading or trailing spaces never reach the verify
                // request.
                final String phoneNum = mEnterNumber.getText().toString().trim();
                String authCode = mEnterAuthCode.getText().toString().trim();
                submitAuthCode(phoneNum, authCode);
            }
        });

    }

    private void submitAuthCode(final String phoneNum, String authCode) {
        // On success this dialog is not dismissed here; bindCard or unBindCard dismiss it in their
        // own callbacks, and only the error path below dismisses it directly.
        showLoadingDialog();
        mVerifyCardAuthElement.setParams(phoneNum, authCode);
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mVerifyCardAuthElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Verification passed, so the second request runs with the same
                                // phone number and mId.
                                if ("bind".equals(mType)) {
                                    bindCard(phoneNum);
                                } else {
                                    unBindCard(phoneNum);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                            UnkonwStatusException exception = (UnkonwStatusException) error;
                            // "112" and "113" map to the wrong-code and expired-code strings; any
                            // other status code falls back to the generic failure string.
                            switch (exception.getCode()) {
                                case "112":
                                    ToastUtil.shwoBottomToast(BindOneCardActivity.this, Utils.getString(R.string.auth_code_errow));
                                    break;
                                case "113":
                                    ToastUtil.shwoBottomToast(BindOneCardActivity.this, Utils.getString(R.string.auth_code_out_time));
                                    break;
                                default:
                                    ToastUtil.shwoBottomToast(BindOneCardActivity.this, Utils.getString(R.string.auth_code_fail));
                                    break;

                            }
                        } else {
                            VolleyErrorHelper.handleError(error, BindOneCardActivity.this);
                        }

                    }
                }));
    }

    private void bindCard(String phoneNum) {
        // Reaches here only after a successful verify, with the loading dialog still showing.
        mBindVipCardElement.setParams(phoneNum, mId);
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mBindVipCardElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                dissmissLoadingDialog();
                                ToastUtil.shwoBottomToast(BindOneCardActivity.this, Utils.getString(R.string.bind_success));
                                // Result 1 goes back to the caller, the card list opens, and this
                                // screen closes.
                                setResult(1);
                                startActivity(new Intent(BindOneCardActivity.this, MyCardListActivity.class));
                                finish();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                            UnkonwStatusException exception = (UnkonwStatusException) error;
                            switch (exception.getCode()) {
                                case "101":
                                    ToastUtil.shwoBottomToast(BindOneCardActivity.this, Utils.getString(R.string.yet_bind));
                                    break;
                                case "103":
                                    ToastUtil.shwoBottomToast(BindOneCardActivity.this, Utils.getString(R.string.phone_num_error));
                                    break;
                                default:
                                    ToastUtil.shwoBottomToast(BindOneCardActivity.this, Utils.getString(R.string.bind_fail));
                                    break;
                            }
                        } else {
                            VolleyErrorHelper.handleError(error, BindOneCardActivity.this);
                        }
                    }
                }));
    }

    private void unBindCard(String phoneNum) {
        // Reaches here only after a successful verify, with the loading dialog still showing.
        mUnBindVipCardElement.setParams(phoneNum, mId);
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mUnBindVipCardElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String result) {
                                dissmissLoadingDialog();
                                ToastUtil.shwoBottomToast(BindOneCardActivity.this, Utils.getString(R.string.unBind_success));
                                LogUtils.i(TAG, result);
                                // Every success shows the toast and sets result 1; a body of "0"
                                // just returns to the caller, and any other body also opens the
                                // card list.
                                if ("0".equals(result)) {
                                    setResult(1);
                                } else {
                                    setResult(1);
                                    startActivity(new Intent(BindOneCardActivity.this, MyCardListActivity.class));
                                }
                                finish();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                            UnkonwStatusException exception = (UnkonwStatusException) error;
                            // "101" shows the no-bound-card string; any other status code shows
                            // the unbind-failure string.
                            switch (exception.getCode()) {
                                case "101":
                                    ToastUtil.shwoBottomToast(BindOneCardActivity.this, Utils.getString(R.string.no_bind_card));
                                    break;
                                default:
                                    ToastUtil.shwoBottomToast(BindOneCardActivity.this, Utils.getString(R.string.unBind_fail));
                                    break;
                            }
                        } else {
                            VolleyErrorHelper.handleError(error, BindOneCardActivity.this);
                        }
                    }
                }));
    }


    /**
     * Built when the activity object is constructed, with ConfigUtils.PHONE_AUTH_CODE_INTERVAL
     * milliseconds in total and one-second ticks; started only from a successful code request.
     */
    private CountDownTimer mTimer = new CountDownTimer(ConfigUtils.PHONE_AUTH_CODE_INTERVAL, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 45800 ms remaining shows 45 followed by the wait
            // text.
            mGetAuthCode.setText(millisUntilFinished / 1000 + Utils.getString(R.string.register_getauth_wait));
        }

        @Override
        public void onFinish() {
            // After a successful request, this is the only place that re-enables the code button.
            mGetAuthCode.setEnabled(true);
            mGetAuthCode.setText(Utils.getString(R.string.register_getauth));
        }
    };

    /**
     * Enabled only when both fields hold text, e.g. a filled phone field with an empty code field
     * leaves the button disabled.
     */
    private void checkCommitButton() {
        if (!isEmptyPhoneNumber && !isEmptyAuthCode) {
            mBtnCommitBindNumber.setEnabled(true);
        } else {
            mBtnCommitBindNumber.setEnabled(false);
        }
    }

}
