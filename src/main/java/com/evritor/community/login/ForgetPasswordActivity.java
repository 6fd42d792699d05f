/*
 * Drives a two-step screen: the user types an 11-digit phone number, requests an SMS code for it,
 * then types a 4-digit code. Input goes through two hidden EditTexts. Their text watchers move
 * each typed character into phoneBuilder or authCodeBuilder, paint it into a row of per-digit
 * TextViews, and then empty the EditText, so the builders hold the entered value and the fields do
 * not. Key listeners catch the delete key and remove the last character from the matching builder.
 * The get-code button is enabled only at 11 phone characters and the next button only at 4 code
 * characters; a successful request cross-fades from the phone panel to the code panel.
 */
package com.evritor.community.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.GetAuthElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 忘记密码输入短信验证码界面
 */
@Deprecated
public class ForgetPasswordActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.layout_input_phone)
    RelativeLayout layoutInputPhone;//输入手机号界面

    /**
     * Per-digit phone cells: position 0 maps to tvNumber1 and position 10 to tvNumber11, and each
     * is always written together with the matching tvInputedNumber cell.
     */
    @BindView(R.id.tv_number1)
    TextView tvNumber1;
    @BindView(R.id.tv_number2)
    TextView tvNumber2;
    @BindView(R.id.tv_number3)
    TextView tvNumber3;
    @BindView(R.id.tv_number4)
    TextView tvNumber4;
    @BindView(R.id.tv_number5)
    TextView tvNumber5;
    @BindView(R.id.tv_number6)
    TextView tvNumber6;
    @BindView(R.id.tv_number7)
    TextView tvNumber7;
    @BindView(R.id.tv_number8)
    TextView tvNumber8;
    @BindView(R.id.tv_number9)
    TextView tvNumber9;
    @BindView(R.id.tv_number10)
    TextView tvNumber10;
    @BindView(R.id.tv_number11)
    TextView tvNumber11;

    /**
     * Its text is cleared after every change, so each change event carries only the newly typed or
     * pasted characters.
     */
    @BindView(R.id.ed_input_phone)
    EditText edInputPhone;//电话隐藏输入框

    @BindView(R.id.btn_getauth)
    Button btnGetauth;
    @BindView(R.id.layout_input_auth_code)
    RelativeLayout layoutInputAuthCode;//输入短信验证码界面
    @BindView(R.id.ed_input_auth_code)
    EditText edInputAuthCode;//验证码隐藏的输入框
    /**
     * Code cells whose text colour, like the divider under each, switches between white and the
     * red error colour.
     */
    @BindView(R.id.tv_auth_code1)
    TextView tvAuthCode1;
    @BindView(R.id.tv_auth_code2)
    TextView tvAuthCode2;
    @BindView(R.id.tv_auth_code3)
    TextView tvAuthCode3;
    @BindView(R.id.tv_auth_code4)
    TextView tvAuthCode4;

    @BindView(R.id.layout_phone_number)
    LinearLayout layoutPhoneNumber;

    @BindView(R.id.layout_phone_inputed_number)
    LinearLayout layoutPhoneInputedNumber;
    /**
     * Second row of eleven phone cells, written in step with the tvNumber row by inputPhoneNumber.
     */
    @BindView(R.id.tv_inputed_number1)
    TextView tvInputedNumber1;
    @BindView(R.id.tv_inputed_number2)
    TextView tvInputedNumber2;
    @BindView(R.id.tv_inputed_number3)
    TextView tvInputedNumber3;
    @BindView(R.id.tv_inputed_number4)
    TextView tvInputedNumber4;
    @BindView(R.id.tv_inputed_number5)
    TextView tvInputedNumber5;
    @BindView(R.id.tv_inputed_number6)
    TextView tvInputedNumber6;
    @BindView(R.id.tv_inputed_number7)
    TextView tvInputedNumber7;
    @BindView(R.id.tv_inputed_number8)
    TextView tvInputedNumber8;
    @BindView(R.id.tv_inputed_number9)
    TextView tvInputedNumber9;
    @BindView(R.id.tv_inputed_number10)
    TextView tvInputedNumber10;
    @BindView(R.id.tv_inputed_number11)
    TextView tvInputedNumber11;

    @BindView(R.id.divider_auth_code1)
    View dividerAuthCode1;
    @BindView(R.id.divider_auth_code2)
    View dividerAuthCode2;
    @BindView(R.id.divider_auth_code3)
    View dividerAuthCode3;
    @BindView(R.id.divider_auth_code4)
    View dividerAuthCode4;

    @BindView(R.id.tv_error_auth_code)
    TextView tvErrorAuthCode;

    @BindView(R.id.layout_resend_auth_code)
    LinearLayout layoutResendAuthCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_background)
    ImageView ivBackground;

    /**
     * Set by showErrowAuthCode and cleared by showNormalAuthCode. The fade-out and colour reset
     * run only while it is set, so normal typing does not restart them.
     */
    private boolean isErrorStatus = false;

    /**
     * One request element reused for every code request; its type and params are set again before
     * each send.
     */
    private GetAuthElement mGetAuthElement;

    /**
     * Entered phone characters, at most 11, and the only source of the number sent by getAuthCode.
     * It is created in initEvent, which must run before any watcher or key listener fires.
     */
    private StringBuilder phoneBuilder;
    /**
     * Entered code characters, at most 4, kept the same way as phoneBuilder.
     */
    private StringBuilder authCodeBuilder;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Binding must come before the init calls, because initView and initEvent dereference the
        // bound views.
        ButterKnife.bind(this);

        initData();
        initView();
        initEvent();

    }

    private void initData() {
        mGetAuthElement = new GetAuthElement();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        // Glide loads the background image asynchronously into ivBackground.
        Glide.with(this).load(R.drawable.bg_times_square).into(ivBackground);
    }

    @OnClick(R.id.btn_getauth)
    public void onClickGetAuthCode(){
        getAuthCode();
    }

    private void initEvent() {
        phoneBuilder = new StringBuilder();
        authCodeBuilder = new StringBuilder();

        edInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Clearing the Editable at the end of this method fires afterTextChanged again
                    // with empty text; this early return makes that nested call do nothing.
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    // Once 11 characters are held, further input is ignored but is still cleared
                    // below. Example: pasting 14 digits into an empty builder appends the first
                    // 11, fills cells 1 to 11, enables the button and drops the last 3.
                    if (phoneBuilder.length() < 11) {
                        for (int i = 0; i < s.length() && phoneBuilder.length() < 11; i++) {
                            phoneBuilder.append(s.charAt(i));
                            // The position is the index of the character just appended, so the
                            // first digit goes to slot 0.
                            inputPhoneNumber(phoneBuilder.length() - 1, String.valueOf(s.charAt(i)));
                        }
                        if (phoneBuilder.length() == 11) {
                            btnGetauth.setEnabled(true);
                        } else {
                            btnGetauth.setEnabled(false);
                        }
                    }
                    // Keeping the field empty also leaves the delete key no text to remove, so
                    // deletion is handled only by the key listener.
                    s.delete(0, s.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        edInputAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    // Same scheme as the phone watcher with a limit of 4. Pasting "123456" into an
                    // empty builder keeps "1234" and enables the next button.
                    if (authCodeBuilder.length() < 4) {
                        for (int i = 0; i < s.length() && authCodeBuilder.length() < 4; i++) {
                            authCodeBuilder.append(s.charAt(i));
                            inputAuthCode(authCodeBuilder.length() - 1, String.valueOf(s.charAt(i)));
                        }
                        if (authCodeBuilder.length() == 4) {
                            btnNext.setEnabled(true);
                        } else {
                            btnNext.setEnabled(false);
                        }
                    }
                    // Emptied for the same reasons as the phone field.
                    s.delete(0, s.length());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        edInputPhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of the delete key is acted on and consumed, so one press removes
                // one character. Other keys and the key-down return false, which leaves them to
                // normal handling.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        delPhoneNumber();
                        return true;
                    }
                }
                return false;
            }
        });
        edInputAuthCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        delAuthCode();
                        return true;
                    }
                }
                return false;
            }
        });

    }
    /**
     * Checks the built number with Utils.isMobileNO, then queues one SMS-code request on the app's
     * Volley queue. The button stays disabled while the request is in flight, so it cannot be sent
     * twice. Only the error listener enables it again; on success the screen moves to the code
     * panel.
     */
    private void getAuthCode() {
        if (!Utils.isMobileNO(phoneBuilder.toString())) {//不是手机号
            ToastUtil.shwoBottomToast(this,"请输入正确的手机号码");
            return;
        }
        showLoadingDialog();

        btnGetauth.setEnabled(false);
        // The type and params are set on the same element that is passed to ListStringRequest
        // below, so they must be set before the request is built.
        mGetAuthElement.setType(true);
        mGetAuthElement.setParams(phoneBuilder.toString(), "1");
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(
                        mGetAuthElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String result) {
                                // Both listeners dismiss the loading dialog first, so it closes on
                                // either outcome.
                                dissmissLoadingDialog();
                                showAuthCodeView();
                            }

                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                dissmissLoadingDialog();
                                btnGetauth.setEnabled(true);
                                // Server-status errors are told apart by code: "101" shows one
                                // message and every other code shows the user-not-found message.
                                // Any other failure is passed to VolleyErrorHelper.
                                if (VolleyErrorHelper.isUnkonwStatusProblem(volleyError)) {
                                    String code = ((UnkonwStatusException)volleyError).getCode();
                                    if (code.equals("101")) {
                                        ToastUtil.shwoBottomToast(ForgetPasswordActivity.this, "手机号已注册");
                                    } else {
                                        ToastUtil.shwoBottomToast(ForgetPasswordActivity.this, "用户不存在!");
                                    }
                                } else {
                                    VolleyErrorHelper.handleError(volleyError, ForgetPasswordActivity.this);
                                }
                            }

                        }
                )
        );


    }
    //输入手机号码
    private void inputPhoneNumber(int position, CharSequence s) {
        // Writes one character into the given slot of both rows; positions outside 0 to 10 fall to
        // default and change nothing.
        switch (position) {
            case 0:
                tvNumber1.setText(s);
                tvInputedNumber1.setText(s);
                break;
            case 1:
                tvNumber2.setText(s);
                tvInputedNumber2.setText(s);
                break;
            case 2:
                tvNumber3.setText(s);
                tvInputedNumber3.setText(s);
                break;
            case 3:
                tvNumber4.setText(s);
                tvInputedNumber4.setText(s);
                break;
            case 4:
                tvNumber5.setText(s);
                tvInputedNumber5.setText(s);
                break;
            case 5:
                tvNumber6.setText(s);
                tvInputedNumber6.setText(s);
                break;
            case 6:
                tvNumber7.setText(s);
                tvInputedNumber7.setText(s);
                break;
            case 7:
                tvNumber8.setText(s);
                tvInputedNumber8.setText(s);
                break;
            case 8:
                tvNumber9.setText(s);
                tvInputedNumber9.setText(s);
                break;
            case 9:
                tvNumber10.setText(s);
                tvInputedNumber10.setText(s);
                break;
            case 10:
                tvNumber11.setText(s);
                tvInputedNumber11.setText(s);
                break;
            default:
                break;
        }

    }
    //删除手机号码
    private void delPhoneNumber() {
        // The button is disabled first because any deletion leaves fewer than 11 characters. It is
        // also disabled when the builder is already empty.
        btnGetauth.setEnabled(false);

        if (phoneBuilder.length() == 0) {
            return;
        }
        // With at most 11 characters held, this branch covers every non-empty case. Example:
        // "1381" becomes "138", and inputPhoneNumber(3, "*") shows "*" in the fourth cell of both
        // rows.
        if (phoneBuilder.length() > 0 && phoneBuilder.length() < 12) {
            phoneBuilder.delete(phoneBuilder.length() - 1, phoneBuilder.length());
            inputPhoneNumber(phoneBuilder.length(), "*");
        }

    }
    //输入验证码
    private void inputAuthCode(int position, CharSequence s) {
        // Calling showNormalAuthCode first means that typing or deleting after an error fades the
        // error text out and resets all four cells to white before this cell is painted.
        showNormalAuthCode();
        switch (position) {
            case 0:
                tvAuthCode1.setText(s);
                tvAuthCode1.setTextColor(getResources().getColor(R.color.theme_white));
                dividerAuthCode1.setBackgroundResource(R.color.theme_white);
                break;
            case 1:
                tvAuthCode2.setText(s);
                tvAuthCode2.setTextColor(getResources().getColor(R.color.theme_white));
                dividerAuthCode2.setBackgroundResource(R.color.theme_white);
                break;
            case 2:
                tvAuthCode3.setText(s);
                tvAuthCode3.setTextColor(getResources().getColor(R.color.theme_white));
                dividerAuthCode3.setBackgroundResource(R.color.theme_white);
                break;
            case 3:
                tvAuthCode4.setText(s);
                tvAuthCode4.setTextColor(getResources().getColor(R.color.theme_white));
                dividerAuthCode4.setBackgroundResource(R.color.theme_white);
                break;
            default:
                break;
        }

    }

    //删除验证码
    private void delAuthCode() {
        // Example: code "123" becomes "12", and inputAuthCode(2, "") blanks the third cell and
        // turns it white.
        btnNext.setEnabled(false);

        if (authCodeBuilder.length() == 0) {
            return;
        }
        if (authCodeBuilder.length() > 0 && authCodeBuilder.length() < 5){
            authCodeBuilder.delete(authCodeBuilder.length() - 1, authCodeBuilder.length());
            inputAuthCode(authCodeBuilder.length(), "");
        }

    }

    //输入验证码错误
    public void showErrowAuthCode() {
        // Setting the flag lets the next typed or deleted code character undo this error display
        // through showNormalAuthCode.
        isErrorStatus = true;
        ViewUtil.visiable(tvErrorAuthCode);
        // Alpha keyframes 0, 1, 1 over 800 ms reach full opacity at the midpoint, 400 ms, and hold
        // there.
        ObjectAnimator.ofFloat(tvErrorAuthCode, "alpha", new float[]{0f, 1f, 1f})
                .setDuration(800).start();

        // All four cells turn red, whatever number of digits was entered.
        tvAuthCode1.setTextColor(getResources().getColor(R.color.red_error_auth_code));
        dividerAuthCode1.setBackgroundResource(R.color.red_error_auth_code);
        tvAuthCode2.setTextColor(getResources().getColor(R.color.red_error_auth_code));
        dividerAuthCode2.setBackgroundResource(R.color.red_error_auth_code);
        tvAuthCode3.setTextColor(getResources().getColor(R.color.red_error_auth_code));
        dividerAuthCode3.setBackgroundResource(R.color.red_error_auth_code);
        tvAuthCode4.setTextColor(getResources().getColor(R.color.red_error_auth_code));
        dividerAuthCode4.setBackgroundResource(R.color.red_error_auth_code);

    }

    //没出错时候的验证码显示
    public void showNormalAuthCode() {
        // Does nothing unless an error is showing, so ordinary input skips the animation.
        if (isErrorStatus) {
            isErrorStatus = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(tvErrorAuthCode, "alpha", new float[]{1f, 0f, 0f})
                    .setDuration(800);

            // The error text is made invisible only after the fade ends, so it does not vanish
            // before it has faded out.
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    ViewUtil.invisible(tvErrorAuthCode);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
            tvAuthCode1.setTextColor(getResources().getColor(R.color.theme_white));
            dividerAuthCode1.setBackgroundResource(R.color.theme_white);
            tvAuthCode2.setTextColor(getResources().getColor(R.color.theme_white));
            dividerAuthCode2.setBackgroundResource(R.color.theme_white);
            tvAuthCode3.setTextColor(getResources().getColor(R.color.theme_white));
            dividerAuthCode3.setBackgroundResource(R.color.theme_white);
            tvAuthCode4.setTextColor(getResources().getColor(R.color.theme_white));
            dividerAuthCode4.setBackgroundResource(R.color.theme_white);
        }
    }

    public void showAuthCodeView() {
        // Cross-fade over 400 ms. With keyframes 0, 1, 1 the code panel is fully opaque at 200 ms,
        // and with 1, 0, 0 the phone panel is fully transparent at the same point.
        ObjectAnimator authCodeAnimator = ObjectAnimator.ofFloat(layoutInputAuthCode, "alpha", new float[]{0f, 1f, 1f})
                .setDuration(400);

        ObjectAnimator phoneAnimator = ObjectAnimator.ofFloat(layoutInputPhone, "alpha", new float[]{1f, 0f, 0f})
                .setDuration(400);
        phoneAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Made invisible once fully transparent, so the phone panel is no longer shown
                // after the switch.
                ViewUtil.invisible(layoutInputPhone);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        phoneAnimator.start();
        // Made visible before its animator starts, so the fade-in from alpha 0 can be seen.
        ViewUtil.visiable(layoutInputAuthCode);
        authCodeAnimator.start();
    }


}
