/*
 * Bottom-sheet dialog for entering a six-digit verification code with the custom number keyboard,
 * alongside an amount and a phone number supplied by the caller. Each onStart creates and starts a
 * CountDownTimer that disables the get-code button and shows the seconds left, then re-enables it
 * when time runs out. Tapping the enabled button clears the input, restarts that timer and asks
 * the listener for a new code. A TextWatcher reports the code through onInputFinish at six
 * characters. dismiss cancels the timer and empties the field.
 */
package com.evritor.community.wallet.dailogue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.wallet.view.XNumberKeyboardView;
import com.module.oplus.R;

public class WalletVerificationCodeDialog extends Dialog implements XNumberKeyboardView.IOnKeyboardListener {



    private FrameLayout fl_close;
    private TextView tv_money_num;
    private TextView tv_phone_num;
    private TextView tv_get_verification_code;
    private EditText et_verification_code;
    private XNumberKeyboardView decode_keybord;

    public WalletVerificationCodeDialog(@NonNull Context context) {
        super(context, R.style.style_bottom_dialog);
        // Back key and outside taps cannot cancel the dialog; it closes through dismiss, which the
        // close button calls.
        setCancelable(false);
        init();
    }

    /**
     * Runs before onCreate: zero padding, full width and bottom gravity place the dialog across
     * the bottom of the screen over a dimmed background.
     */
    private void init() {
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 设置宽度和位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wallet_verification_code_dialog);
        initView();
        initListener();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // The argument is ignored and false is always passed on, so no caller can enable closing
        // by an outside tap.
        super.setCanceledOnTouchOutside(false);
    }

    private void initView() {
        fl_close = findViewById(R.id.fl_close);
        tv_money_num = findViewById(R.id.tv_money_num);
        tv_phone_num = findViewById(R.id.tv_phone_num);
        tv_get_verification_code = findViewById(R.id.tv_get_verification_code);
        et_verification_code = findViewById(R.id.et_verification_code);
        decode_keybord = findViewById(R.id.decode_keybord);

        // Key presses from the keyboard arrive in onInsertKeyEvent, onDeleteKeyEvent and
        // onClearKeyEvent.
        decode_keybord.setIOnKeyboardListener(this);
        decode_keybord.setIOnKeyboardListener(this);
    }

    private void initListener() {
        fl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        et_verification_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reports only at exactly six characters; clearing the field or deleting
                // characters never reaches this call.
                if (editable.toString().length() == 6) {
                    if (mVerificationCodeListener != null) {
                        mVerificationCodeListener.onInputFinish(editable.toString());
                    }
                }
            }
        });

        tv_get_verification_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old code is emptied first, so a code typed before the resend cannot be
                // submitted along with the new request.
                et_verification_code.setText("");
                if (mVerificationCodeListener != null) {
                    // The timer restarts and the request goes out only when a listener is set;
                    // without one the tap just empties the field.
                    if (mTimer!=null){
                        mTimer.start();
                    }
                    mVerificationCodeListener.onGetVerificationCode();
                }
            }
        });
    }

    @Override
    public void onInsertKeyEvent(String text) {
        et_verification_code.append(text);
    }

    @Override
    public void onDeleteKeyEvent() {
        int length = et_verification_code.length() - 1;
        if (length >= 0) {
            // Deletes the last character; an empty field gives -1 and is left unchanged.
            et_verification_code.getText().delete(length, length + 1);
        }
    }

    /**
     * This setter and setPhoneNum write to views found in onCreate, which runs on the first show
     * or create, so they must be called after that.
     */
    public void setTvMoneyNum(String drawCash) {
        tv_money_num.setText(drawCash);
    }

    public void setPhoneNum(String mobile) {
        tv_phone_num.setText(mobile);
    }


    @Override
    public void show() {
        super.show();
    }
//定义计时器
 private CountDownTimer mTimer;
    @Override
    public void dismiss() {
        // Cancelling stops further ticks and onFinish, so the button keeps its disabled countdown
        // text until the next onStart replaces and restarts the timer.
        super.dismiss();
        if (null!=mTimer){
            mTimer.cancel();
        }

        et_verification_code.setText("");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every onStart replaces mTimer with a new timer that counts down
        // ConfigUtils.PHONE_AUTH_CODE_INTERVAL milliseconds in one-second steps.
        mTimer = new CountDownTimer(ConfigUtils.PHONE_AUTH_CODE_INTERVAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_get_verification_code.setEnabled(false);
                // Seconds use integer division, so 59999 ms remaining shows as the residue label
                // followed by "59s".
                tv_get_verification_code.setText(Utils.getString(R.string.residue) + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tv_get_verification_code.setEnabled(true);
                tv_get_verification_code.setText(Utils.getString(R.string.register_getauth));
            }
        };

        // Starting here means the countdown begins as soon as the dialog appears, so the get-code
        // button is disabled until the first interval ends.
        mTimer.start();

    }

    /**
     * Null until setOnCodeInputListener is called; both the completion and the get-code paths
     * check it before use.
     */
    OnVerificationCodeListener mVerificationCodeListener;

    public void setOnCodeInputListener(OnVerificationCodeListener inputListener) {
        this.mVerificationCodeListener = inputListener;
    }

    public interface OnVerificationCodeListener {

        void onInputFinish(String verification_code);
        void onGetVerificationCode();
    }


    @Override
    public void onClearKeyEvent(String text) {
        // The text argument is ignored; the field is always emptied.
        et_verification_code.setText("");
    }
}
