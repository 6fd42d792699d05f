/*
 * Collects an 11-digit phone number one keystroke at a time and asks the server for a verification
 * code, for sign-up or for password reset depending on isRegister. The EditText only receives
 * keys: each afterTextChanged moves its characters into phoneBuilder, draws them into the eleven
 * TextView boxes through inputPhoneNumber, and then empties the field again. The DEL key is
 * handled separately by delPhoneNumber. phoneBuilder is the one record of the number, shared by
 * the text watcher, the delete handler, initView and the request. With eleven digits entered, the
 * button sends the request through GetAuthElement, and a success posts RegisterEvents on EventBus
 * to move the flow on.
 */
package com.evritor.community.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ToastUtil;
import com.module.oplus.R;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class InputPhoneNumberFragment extends BaseFragment {
    /**
     * 提示
     *
     */
    @BindView(R.id.tv_notice_fragment_input_phone)
    TextView tvNotice;
    /**
     * 手机号1
     *
     */
    @BindView(R.id.tv_phone_number1_fragment_input_phone)
    TextView tvPhoneNumber1;
    /**
     * 手机号2
     *
     */
    @BindView(R.id.tv_phone_number2_fragment_input_phone)
    TextView tvPhoneNumber2;
    /**
     * 手机号3
     *
     */
    @BindView(R.id.tv_phone_number3_fragment_input_phone)
    TextView tvPhoneNumber3;
    /**
     * 手机号4
     *
     */
    @BindView(R.id.tv_phone_number4_fragment_input_phone)
    TextView tvPhoneNumber4;
    /**
     * 手机号5
     *
     */
    @BindView(R.id.tv_phone_number5_fragment_input_phone)
    TextView tvPhoneNumber5;
    /**
     * 手机号6
     *
     */
    @BindView(R.id.tv_phone_number6_fragment_input_phone)
    TextView tvPhoneNumber6;
    /**
     * 手机号7
     *
     */
    @BindView(R.id.tv_phone_number7_fragment_input_phone)
    TextView tvPhoneNumber7;
    /**
     * 手机号8
     *
     */
    @BindView(R.id.tv_phone_number8_fragment_input_phone)
    TextView tvPhoneNumber8;
    /**
     * 手机号9
     *
     */
    @BindView(R.id.tv_phone_number9_fragment_input_phone)
    TextView tvPhoneNumber9;
    /**
     * 手机号10
     *
     */
    @BindView(R.id.tv_phone_number10_fragment_input_phone)
    TextView tvPhoneNumber10;
    /**
     * 手机号11
     *
     */
    @BindView(R.id.tv_phone_number11_fragment_input_phone)
    TextView tvPhoneNumber11;
    /**
     * 手机号输入框
     *
     */
    @BindView(R.id.ed_input_phone_number_fragment_input_phone)
    EditText edInputPhoneNumber;
    /**
     * 获取验证码按钮
     *
     */
    @BindView(R.id.btn_getauth_fragment_input_phone)
    Button btnGetauth;

    private Unbinder mUnbinder;
    /**
     * 已输入的手机号
     *
     */
    private StringBuilder phoneBuilder;

    /**
     * isRegister is written to the field and into the arguments Bundle. true
     * means register and false means forgot password; the default is true.
     */
    public static InputPhoneNumberFragment getInstance(boolean isRegister) {
        // If the system recreates the fragment through its no-arg constructor, the field alone is
        // lost; the Bundle copy is what onCreate reads back.
        InputPhoneNumberFragment inputPhoneNumberFragment = new InputPhoneNumberFragment();
        inputPhoneNumberFragment.isRegister = isRegister;
        Bundle args = new Bundle();
        args.putBoolean("isRegister", isRegister);
        inputPhoneNumberFragment.setArguments(args);
        return inputPhoneNumberFragment;
    }

    /**
     * 是否为注册页面(否为忘记密码)
     *
     */
    private boolean isRegister = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The default of true matches the field initializer when the key is absent.
            isRegister = getArguments().getBoolean("isRegister", true);
        }
        // Created here rather than in onCreateView, so typed digits survive when the view of the
        // same fragment instance is torn down and rebuilt.
        phoneBuilder = new StringBuilder();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_input_phone_number, container, false);
        // Binding must happen before initView and initEvent, because both use the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        initData();
        initView();
        initEvent();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        edInputPhoneNumber.requestFocus();
        final InputMethodManager imm = (InputMethodManager) edInputPhoneNumber.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 延迟弹出软键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                imm.showSoftInput(edInputPhoneNumber, 0);
            }
        },500);
    }

    private GetAuthElement mGetAuthElement;

    /**
     * 数据开始
     *
     */
    private void initData() {
        mGetAuthElement = new GetAuthElement();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        if(isRegister){
            tvNotice.setText(R.string.notice_input_phone);
        }else{
            tvNotice.setText(R.string.notice_input_phone_registered);
        }
        // Redraws digits kept from before a view rebuild; with an empty builder nothing is drawn
        // and the button starts disabled.
        for (int i = 0; i < phoneBuilder.length(); i++) {
            inputPhoneNumber(i, String.valueOf(phoneBuilder.charAt(i)));
        }
        btnGetauth.setEnabled(phoneBuilder.length() == 11);
    }


    /**
     * 获取验证码监听方法
     *
     */
    @OnClick(R.id.btn_getauth_fragment_input_phone)
    public void getAuth() {
        getAuthCode();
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
                try {
                    // s.delete below fires this callback again with empty text, and this early
                    // return ends that nested call.
                    if (TextUtils.isEmpty(s.toString())) {
                        return;
                    }
                    if (phoneBuilder.length() < 11) {
                        // Example: pasting 13 digits into an empty builder appends only the first
                        // 11, fills boxes 0 to 10 and enables the button; with 9 digits already
                        // stored, typing '5' puts it at index 9 and the button stays disabled.
                        for (int i = 0; i < s.length() && phoneBuilder.length() < 11; i++) {
                            phoneBuilder.append(s.charAt(i));
                            inputPhoneNumber(phoneBuilder.length() - 1, String.valueOf(s.charAt(i)));
                        }
                        if (phoneBuilder.length() == 11) {
                            btnGetauth.setEnabled(true);
                        } else {
                            btnGetauth.setEnabled(false);
                        }
                    }
                    // Any characters beyond 11 are dropped here, so the field never builds up text
                    // and the boxes are the only display of the number.
                    s.delete(0, s.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        edInputPhoneNumber.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The field is kept empty, so DEL causes no text change and deletion has to be
                // driven by the key event. Acting only on ACTION_UP gives one deletion per press.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_UP) {
                    delPhoneNumber();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 获取验证码
     *
     */
    private void getAuthCode() {
        showLoadingDialog();
        // The button stays disabled while the request runs and only the error path enables it
        // again; after a success it stays off until the number is edited back to 11 digits.
        btnGetauth.setEnabled(false);
        // Passes true for the forgot-password flow and false for registration.
        mGetAuthElement.setType(!isRegister);
        mGetAuthElement.setParams(phoneBuilder.toString(), "1");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(
                mGetAuthElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                // Both events carry scrollTo 1; only the fragment-type event also carries
                // phoneBuilder, so receivers of that type get the entered number.
                RegisterEvent event = new RegisterEvent(RegisterEvent.ACTIVITY_EVENT_TYPE);
                event.setScrollTo(1);
                EventBus.getDefault().post(event);
                RegisterEvent event1 = new RegisterEvent(RegisterEvent.FRAGMENT_EVENT_TYPE);
                event1.setPhoneBuilder(phoneBuilder);
                event1.setScrollTo(1);
                EventBus.getDefault().post(event1);
                ToastUtil.shwoBottomToast(getActivity(), "验证码已发送,请注意查收");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                btnGetauth.setEnabled(true);
                // A status error with code 101 shows the already-registered message, and any other
                // status code shows the user-not-found message; all other failures go to
                // VolleyErrorHelper.handleError.
                if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
                    if(((UnkonwStatusException) error).getCode().equals("101")){
                        ToastUtil.shwoBottomToast(getActivity(), "手机号已注册");
                    }else{
                        ToastUtil.shwoBottomToast(getActivity(), "用户不存在!");
                    }
                } else {
                    VolleyErrorHelper.handleError(error, getActivity());
                }
            }
        }));
    }

    /**
     * 输入手机号码
     *
     */
    private void inputPhoneNumber(int position, CharSequence s) {
        // position is a zero-based index into the eleven boxes; an index outside 0 to 10 matches
        // no case and changes nothing.
        switch (position) {
            case 0:
                tvPhoneNumber1.setText(s);
                break;
            case 1:
                tvPhoneNumber2.setText(s);
                break;
            case 2:
                tvPhoneNumber3.setText(s);
                break;
            case 3:
                tvPhoneNumber4.setText(s);
                break;
            case 4:
                tvPhoneNumber5.setText(s);
                break;
            case 5:
                tvPhoneNumber6.setText(s);
                break;
            case 6:
                tvPhoneNumber7.setText(s);
                break;
            case 7:
                tvPhoneNumber8.setText(s);
                break;
            case 8:
                tvPhoneNumber9.setText(s);
                break;
            case 9:
                tvPhoneNumber10.setText(s);
                break;
            case 10:
                tvPhoneNumber11.setText(s);
                break;
        }
    }

    /**
     * 删除手机号码
     *
     */
    private void delPhoneNumber() {
        // Runs on every DEL, even when nothing is left to delete, because after any deletion the
        // number is shorter than 11.
        btnGetauth.setEnabled(false);
        if (phoneBuilder.length() == 0) {
            return;
        }
        // Example: with 5 digits stored, the fifth is removed, the length drops to 4, and box
        // index 4 is reset to '*'.
        if (phoneBuilder.length() > 0 && phoneBuilder.length() < 12) {
            phoneBuilder.delete(phoneBuilder.length() - 1, phoneBuilder.length());
            inputPhoneNumber(phoneBuilder.length(), "*");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // The request callbacks use btnGetauth and getActivity(), so requests still pending for
        // mGetAuthElement are cancelled once the views are unbound.
        MyApplication.getInstance().cancelPendingRequests(mGetAuthElement);
    }


}
