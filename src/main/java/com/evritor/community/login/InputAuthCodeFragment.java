/*
 * Runs the verification-code step of a phone flow. A RegisterEvent from EventBus supplies the
 * phone number, which is spread over eleven digit boxes, and it starts a 60-second countdown.
 * Typed characters are moved out of one EditText into a StringBuilder and shown across four code
 * boxes. The fourth character enables the next button, whose click sends phone and code through
 * Volley and, on success, posts events that scroll to the following page. The resend link asks for
 * a new code and restarts the countdown. initEvent must run in onCreateView before EventBus
 * registration in onActivityCreated, because onEvent starts mTimer, which initEvent creates.
 */
package com.evritor.community.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.GetAuthElement;
import com.evritor.community.download.VerifyAuthElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputAuthCodeFragment extends BaseFragment {
    /**
     * Defaults to true. It is set by getInstance and read back from the arguments in onCreate. Its
     * only use here is in getAuthCode, which passes the negated value to setType.
     */
    private boolean isRegister = true;
    @BindView(R.id.tv_number1_fragment_input_auth)
    TextView tvNumber1;
    @BindView(R.id.tv_number2_fragment_input_auth)
    TextView tvNumber2;
    @BindView(R.id.tv_number3_fragment_input_auth)
    TextView tvNumber3;
    @BindView(R.id.tv_number4_fragment_input_auth)
    TextView tvNumber4;
    @BindView(R.id.tv_number5_fragment_input_auth)
    TextView tvNumber5;
    @BindView(R.id.tv_number6_fragment_input_auth)
    TextView tvNumber6;
    @BindView(R.id.tv_number7_fragment_input_auth)
    TextView tvNumber7;
    @BindView(R.id.tv_number8_fragment_input_auth)
    TextView tvNumber8;
    @BindView(R.id.tv_number9_fragment_input_auth)
    TextView tvNumber9;
    @BindView(R.id.tv_number10_fragment_input_auth)
    TextView tvNumber10;
    @BindView(R.id.tv_number11_fragment_input_auth)
    TextView tvNumber11;
    @BindView(R.id.tv_code1_fragment_input_auth)
    TextView tvCode1;
    @BindView(R.id.divider1_fragment_input_auth)
    View divider1;
    @BindView(R.id.tv_code2_fragment_input_auth)
    TextView tvCode2;
    @BindView(R.id.divider2_fragment_input_auth)
    View divider2;
    @BindView(R.id.tv_code3_fragment_input_auth)
    TextView tvCode3;
    @BindView(R.id.divider3_fragment_input_auth)
    View divider3;
    @BindView(R.id.tv_code4_fragment_input_auth)
    TextView tvCode4;
    @BindView(R.id.divider4_fragment_input_auth)
    View divider4;
    @BindView(R.id.tv_error_fragment_input_auth)
    TextView tvError;
    @BindView(R.id.ll_container_resend_fragment_input_auth)
    LinearLayout resendLayout;
    @BindView(R.id.tv_count_down_fragment_input_auth)
    TextView tvCountDown;
    @BindView(R.id.tv_resend_fragment_input_auth)
    TextView tvResend;
    @BindView(R.id.ed_input_auth_code_fragment_input_auth)
    EditText edInputAuthCode;
    @BindView(R.id.btn_next_fragment_input_auth)
    Button btnNext;

    /**
     * Returned by ButterKnife.bind. onDestroyView calls unbind on it, which nulls the bound view
     * fields.
     */
    private Unbinder mUnbinder;
    /**
     * Holds the typed code, at most 4 characters. Only the TextWatcher appends to it, and only
     * delAuthCode trims it.
     */
    private StringBuilder authCodeBuilder;
    /**
     * The same builder object carried by the incoming RegisterEvent, not a new one. It supplies
     * the number to both requests and is forwarded in the scroll-to-2 event. It stays null until
     * such an event arrives.
     */
    private StringBuilder phoneBuilder;
    /**
     * Created in initEvent and started by startCountDownThread. onDestroyView cancels it and sets
     * it to null.
     */
    private CountDownTimer mTimer;

    /**
     * Request descriptors reused for every call. onDestroyView passes these same objects to
     * cancelPendingRequests.
     */
    private VerifyAuthElement mVerifyAuthElement;
    private GetAuthElement mGetAuthElement;

    /**
     * The flag goes into both the field and the arguments Bundle. A recreated fragment starts with
     * the field at its default of true, and onCreate restores the real value from the arguments
     * the framework keeps.
     */
    public static InputAuthCodeFragment getInstance(boolean isRegister) {
        InputAuthCodeFragment fragment = new InputAuthCodeFragment();
        fragment.isRegister = isRegister;
        Bundle args = new Bundle();
        args.putBoolean("isRegister", isRegister);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives true, which matches the field default.
            isRegister = getArguments().getBoolean("isRegister", true);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView. This runs after onCreateView, so
        // mTimer already exists when the first onEvent tries to start it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_input_auth_code, container, false);
        // Binding comes first because initEvent attaches listeners to edInputAuthCode, which is
        // null until it is bound.
        mUnbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Focus moves at once, but the soft keyboard is requested 500 ms later from a
        // java.util.Timer task. Every visible call creates a new Timer, which its task cancels.
        if (isVisibleToUser) {
            edInputAuthCode.requestFocus();
            final Context context = edInputAuthCode.getContext();
            final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(getActivity().INPUT_METHOD_SERVICE);
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    inputManager.showSoftInput(edInputAuthCode, 0);
                }
            }, 500);

        }
    }

    private void initData() {
        mVerifyAuthElement = new VerifyAuthElement();
        mGetAuthElement = new GetAuthElement();
    }


    /**
     * ThreadMode.MAIN delivers this on the main thread, so it may touch views. Only a
     * fragment-type event aimed at page 1 is handled. The scroll-to-2 event this class posts
     * itself fails the same check and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RegisterEvent event) {
        //接收到电话输入界面的广播，刷新UI，显示手机号码，开始倒计时
        if (event.getEventType() == RegisterEvent.FRAGMENT_EVENT_TYPE && event.getScrollTo() == 1) {
            phoneBuilder = event.getPhoneBuilder();
            // Each character goes to its own box by index. inputPhoneNumber ignores index 11 and
            // above, so a 12-character builder shows only its first 11. An exception on one
            // character is printed, and the loop continues with the next.
            for (int i = 0; i < phoneBuilder.length(); i++) {
                try {
                    inputPhoneNumber(i, phoneBuilder.subSequence(i, i + 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Every qualifying event restarts the countdown and hides the resend row again.
            startCountDownThread();
        }

    }

    /**
     * Shows the countdown text and hides the resend row before starting the timer, the reverse of
     * what mTimer's onFinish does.
     */
    private void startCountDownThread() {
        ViewUtil.visiable(tvCountDown);
        ViewUtil.gone(resendLayout);
        mTimer.start();
    }

    /**
     * Clicks arrive through the binding's debounced listener. The button is enabled by the watcher
     * once 4 characters are stored, and again after a failed verify.
     */
    @OnClick(R.id.btn_next_fragment_input_auth)
    public void nexStep() {
        submitAuthCode();
    }

    /**
     * Asks for a fresh code. The link stays disabled until that request answers.
     */
    @OnClick(R.id.tv_resend_fragment_input_auth)
    public void resendAuthCode() {
        getAuthCode();
    }

    private void initEvent() {
        authCodeBuilder = new StringBuilder();
        edInputAuthCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit copies the field's text, one character and box at a time, into the builder
            // and then deletes it. That delete fires this callback again with empty text, and the
            // isEmpty check stops there. Example: the third character gives length 3, so index 2
            // fills tvCode3 and next stays disabled; the fourth gives length 4, so tvCode4 fills,
            // next is enabled and the boxes turn COMPLETE. Once 4 characters are stored, further
            // input is discarded but still cleared.
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    //当在输入的时候，不允许点击下一个按钮
                    if (TextUtils.isEmpty(editable.toString())) {
                        return;
                    }
                    if (authCodeBuilder.length() < 4) {
                        for (int i = 0; i < editable.length() && authCodeBuilder.length() < 4; i++) {
                            authCodeBuilder.append(editable.charAt(i));
                            inputAuthCode(authCodeBuilder.length() - 1, String.valueOf(editable.charAt(i)));
                        }
                        if (authCodeBuilder.length() == 4) {
                            btnNext.setEnabled(true);
                            showAuthCodeStatus(STATUS_COMPLETE);
                        } else {
                            btnNext.setEnabled(false);
                            showAuthCodeStatus(STATUS_NORMAL);
                        }
                    }
                    editable.delete(0, editable.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The watcher empties the field after every edit, so a backspace has no text of its own to
        // remove. This listener drops the last stored character instead. Only the key-up of DEL is
        // consumed. Its key-down and all other keys return false and reach the field as usual.
        edInputAuthCode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                //判断如果删除到了空的情况下继续删除的情况
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                    delAuthCode();
                    return true;
                }
                return false;
            }
        });

        // Runs for 60,000 ms with a tick every 1,000 ms. onTick shows whole seconds by integer
        // division, so 59,400 ms left reads as 59.
        mTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvCountDown.setText("大约需要" + (millisUntilFinished / 1000) + "s来接受验证码");
            }

            @Override
            public void onFinish() {
                ViewUtil.gone(tvCountDown);
                ViewUtil.visiable(resendLayout);
                //计时完成需要显示重新获取验证码，以及不显示倒计时的文本
            }
        };

    }

    //提交验证码
    private void submitAuthCode() {
        showLoadingDialog();
        // Next stays disabled while the request is in flight, so repeated clicks cannot queue
        // duplicate verifications. Success leaves it disabled and moves on; the error path enables
        // it again.
        btnNext.setEnabled(false);
        // Both values are read at submit time from the shared builders. The phone comes from the
        // last RegisterEvent, and the code is whatever the watcher stored.
        mVerifyAuthElement.setParams(phoneBuilder.toString(), authCodeBuilder.toString());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mVerifyAuthElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                scrollToSetUserFragment();
                //验证码校验成功，跳转到设置用户名界面
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                btnNext.setEnabled(true);
                // Only an UnkonwStatusException carries a server code, which is compared with
                // fixed strings. "112" also turns the boxes red and fades in the error text. "113"
                // and any other code only show a toast. Errors without such a code go to
                // VolleyErrorHelper.
                if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                    UnkonwStatusException unkonwStatusException = (UnkonwStatusException) error;
                    if (unkonwStatusException.getCode().equals("112")) {
                        showErrowAuthCode();
                        ToastUtil.shwoBottomToast(getActivity(), "验证码错误,请重新输入");
                    } else if (unkonwStatusException.getCode().equals("113")) {
                        ToastUtil.shwoBottomToast(getActivity(), "验证码超时!");
                    } else {
                        ToastUtil.shwoBottomToast(getActivity(), "验证码校验失败!");
                    }
                } else {
                    VolleyErrorHelper.handleError(error, getActivity());
                }

            }
        }));

    }

    /**
     * Posts two events in order. The first is an activity-type event with scrollTo 2. The second
     * is a fragment-type event with scrollTo 2 that carries phoneBuilder, so the next page
     * receives the same number. This fragment's own onEvent ignores both.
     */
    private void scrollToSetUserFragment() {
        RegisterEvent event = new RegisterEvent(RegisterEvent.ACTIVITY_EVENT_TYPE);
        event.setScrollTo(2);
        EventBus.getDefault().post(event);

        RegisterEvent event1 = new RegisterEvent(RegisterEvent.FRAGMENT_EVENT_TYPE);
        event1.setScrollTo(2);
        event1.setPhoneBuilder(phoneBuilder);
        EventBus.getDefault().post(event1);
    }


    //获取验证码
    private void getAuthCode() {
        showLoadingDialog();
        // The resend link is disabled until either callback enables it again, which blocks a
        // second request while one is pending.
        tvResend.setEnabled(false);
        mGetAuthElement.setType(!isRegister);
        mGetAuthElement.setParams(phoneBuilder.toString(), "1");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mGetAuthElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                tvResend.setEnabled(true);
                //重新开启创建计时
                startCountDownThread();

                ToastUtil.shwoBottomToast(getActivity(), "验证码已发送,请注意查收");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                tvResend.setEnabled(true);
                if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                    UnkonwStatusException unkonwStatusException = (UnkonwStatusException) error;
                    // Code "101" gets its own toast, and every other status code gets the same
                    // second message. Errors without a status code go to VolleyErrorHelper.
                    if (unkonwStatusException.getCode().equals("101")) {
                        ToastUtil.shwoBottomToast(getActivity(), "手机号已注册");
                    } else {
                        ToastUtil.shwoBottomToast(getActivity(), "用户不存在!");
                    }
                } else {
                    VolleyErrorHelper.handleError(error, getActivity());
                }
            }
        }));
    }

    //将验证码输入到布局
    private void inputAuthCode(int index, CharSequence text) {
        // Any stored or deleted character first clears a shown error, which fades out only once.
        // Index 0 to 3 maps to tvCode1 to tvCode4. Any other index changes nothing.
        showNormalAuthCode();

        switch (index) {
            case 0:
                tvCode1.setText(text);
                break;
            case 1:
                tvCode2.setText(text);
                break;
            case 2:
                tvCode3.setText(text);
                break;
            case 3:
                tvCode4.setText(text);
                break;
            default:
                break;
        }
    }

    //删除最后一个验证码
    private void delAuthCode() {
        // Next is disabled on every delete, even when nothing is stored, because fewer than 4
        // characters cannot be submitted.
        btnNext.setEnabled(false);

        if (authCodeBuilder.length() == 0) {
            return;
        }

        // The watcher never stores more than 4 characters, so every non-empty builder passes this
        // range check.
        if (authCodeBuilder.length() > 0 && authCodeBuilder.length() < 5) {
            authCodeBuilder.delete(authCodeBuilder.length() - 1, authCodeBuilder.length());
            // Dropping from 4 to 3 leaves the complete (yellow) or error (red) state, so the boxes
            // return to normal colors.
            if (authCodeBuilder.length() == 3) {
                showAuthCodeStatus(STATUS_NORMAL);
            }
            // After the delete, the new length equals the index of the removed character, so that
            // box is blanked. Deleting from 4 leaves length 3 and clears tvCode4.
            inputAuthCode(authCodeBuilder.length(), "");
        }
    }


    //显示验证码状态
    private void showAuthCodeStatus(int status) {
        switch (status) {
            case STATUS_COMPLETE:
                tvCode1.setTextColor(getResources().getColor(R.color.yellow_round_btn_normal));
                divider1.setBackgroundResource(R.color.yellow_round_btn_normal);
                tvCode2.setTextColor(getResources().getColor(R.color.yellow_round_btn_normal));
                divider2.setBackgroundResource(R.color.yellow_round_btn_normal);
                tvCode3.setTextColor(getResources().getColor(R.color.yellow_round_btn_normal));
                divider3.setBackgroundResource(R.color.yellow_round_btn_normal);
                tvCode4.setTextColor(getResources().getColor(R.color.yellow_round_btn_normal));
                divider4.setBackgroundResource(R.color.yellow_round_btn_normal);
                break;
            case STATUS_ERROR:
                tvCode1.setTextColor(getResources().getColor(R.color.red_error_auth_code));
                divider1.setBackgroundResource(R.color.red_error_auth_code);
                tvCode2.setTextColor(getResources().getColor(R.color.red_error_auth_code));
                divider2.setBackgroundResource(R.color.red_error_auth_code);
                tvCode3.setTextColor(getResources().getColor(R.color.red_error_auth_code));
                divider3.setBackgroundResource(R.color.red_error_auth_code);
                tvCode4.setTextColor(getResources().getColor(R.color.red_error_auth_code));
                divider4.setBackgroundResource(R.color.red_error_auth_code);
                break;
            case STATUS_NORMAL:
                tvCode1.setTextColor(getResources().getColor(R.color.theme_white));
                divider1.setBackgroundResource(R.color.theme_white);
                tvCode2.setTextColor(getResources().getColor(R.color.theme_white));
                divider2.setBackgroundResource(R.color.theme_white);
                tvCode3.setTextColor(getResources().getColor(R.color.theme_white));
                divider3.setBackgroundResource(R.color.theme_white);
                tvCode4.setTextColor(getResources().getColor(R.color.theme_white));
                divider4.setBackgroundResource(R.color.theme_white);
                break;
            default:
                break;

        }

    }

    /**
     * These are instance fields, but they are final with constant initializers. That makes them
     * compile-time constants, so they can serve as the switch case labels above.
     */
    private final int STATUS_COMPLETE = 1;
    private final int STATUS_ERROR = -1;
    private final int STATUS_NORMAL = 0;
    /**
     * Set when the error text is shown and cleared by showNormalAuthCode, so the fade-out runs
     * once per error rather than on every keystroke.
     */
    private boolean isErrorStatus = false;

    //显示验证码错误
    public void showErrowAuthCode() {
        isErrorStatus = true;
        ViewUtil.visiable(tvError);
        // The keyframes 0, 1, 1 spread over 800 ms reach full opacity at 400 ms and hold it for
        // the rest.
        ObjectAnimator alphaView = ObjectAnimator.ofFloat(tvError, "alpha", 0F, 1F, 1f);
        alphaView.setDuration(800).start();
        showAuthCodeStatus(STATUS_ERROR);
    }

    public void showNormalAuthCode() {
        if (isErrorStatus) {
            isErrorStatus = false;
            // The keyframes 1, 0, 0 reach transparency at 400 ms. The view is hidden only when the
            // whole 800 ms animation ends.
            ObjectAnimator alphaView = ObjectAnimator.ofFloat(tvError, "alpha", 1F, 0F, 0f);
            alphaView.setDuration(800).addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    ViewUtil.invisible(tvError);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            alphaView.start();
            showAuthCodeStatus(STATUS_NORMAL);
        }
    }

    /**
     * Places one phone character per box: index 0 to 10 maps to tvNumber1 to tvNumber11, and any
     * other index is dropped.
     */
    private void inputPhoneNumber(int index, CharSequence text) {
        switch (index) {
            case 0:
                tvNumber1.setText(text);
                break;
            case 1:
                tvNumber2.setText(text);
                break;
            case 2:
                tvNumber3.setText(text);
                break;
            case 3:
                tvNumber4.setText(text);
                break;
            case 4:
                tvNumber5.setText(text);
                break;
            case 5:
                tvNumber6.setText(text);
                break;
            case 6:
                tvNumber7.setText(text);
                break;
            case 7:
                tvNumber8.setText(text);
                break;
            case 8:
                tvNumber9.setText(text);
                break;
            case 9:
                tvNumber10.setText(text);
                break;
            case 10:
                tvNumber11.setText(text);
                break;
            default:
                break;
        }
    }


    private void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Requests still queued for either element are cancelled here, because unbind has just
        // nulled the views their callbacks update.
        MyApplication.getInstance().cancelPendingRequests(mVerifyAuthElement);
        MyApplication.getInstance().cancelPendingRequests(mGetAuthElement);
        // Stopping the timer keeps onTick and onFinish from running against unbound views. Setting
        // it to null leaves the next onCreateView to build a new timer in initEvent.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
