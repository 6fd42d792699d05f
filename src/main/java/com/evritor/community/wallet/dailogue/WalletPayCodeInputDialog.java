/*
 * Bottom-sheet dialog that collects a six-character payment password through a custom on-screen
 * number keyboard and hands it to a caller-supplied listener. The keyboard sends key presses to
 * this dialog's IOnKeyboardListener methods, which append, delete or clear text in the password
 * view. A TextWatcher on that view calls payCodeInputFinish when the text reaches exactly six
 * characters. Closing, forgot-password and every dismiss empty the field, so each showing starts
 * blank. setMoneyText writes to a view found in onCreate, so it must be called after the dialog
 * has been created or shown.
 */
package com.evritor.community.wallet.dailogue;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evritor.community.wallet.view.PasswordInputView;
import com.evritor.community.wallet.view.XNumberKeyboardView;
import com.module.oplus.R;

public class WalletPayCodeInputDialog extends Dialog implements XNumberKeyboardView.IOnKeyboardListener {

    private FrameLayout fl_close;
    private TextView tv_money_num;
    private PasswordInputView et_input_pass_code;
    private TextView tv_forgetpwd;
    private XNumberKeyboardView decode_keybord;

    public WalletPayCodeInputDialog(@NonNull Context context) {
        super(context, R.style.style_bottom_dialog);
        // Back key and outside taps cannot cancel the dialog, so it closes only through dismiss,
        // which the close and forgot-password buttons call.
        setCancelable(false);
        init();
    }

    /**
     * Runs in the constructor, before onCreate: zero decor padding, MATCH_PARENT width and bottom
     * gravity stretch the dialog across the bottom edge of the screen, with the content behind
     * dimmed.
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
        setContentView(R.layout.layout_wallet_pay_code_input_dialog);
        initView();
        initListener();
    }

    private void initView() {
        fl_close = findViewById(R.id.fl_close);
        tv_money_num = findViewById(R.id.tv_money_num);
        et_input_pass_code = findViewById(R.id.et_input_pass_code);
        decode_keybord = findViewById(R.id.decode_keybord);
        tv_forgetpwd = findViewById(R.id.tv_forgetpwd);

        decode_keybord.shuffleKeyboard();   //随机数字键盘
        // Routes keyboard presses to onInsertKeyEvent, onDeleteKeyEvent and onClearKeyEvent below.
        decode_keybord.setIOnKeyboardListener(this);
        et_input_pass_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    private void initListener() {
        fl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        et_input_pass_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires only at exactly six characters: appending "6" to "12345" reports "123456",
                // deleting back to five and typing again reports again, and clearing to empty
                // reports nothing.
                if (editable.toString().length() == 6) {
                    if (mOnPayCodeListener != null) {
                        mOnPayCodeListener.payCodeInputFinish(editable.toString());
                    }
                }
            }
        });
        tv_forgetpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes and the field empties before forgetPwdListener runs, so the
                // caller's handler sees the dialog already dismissed.
                dismiss();
                et_input_pass_code.setText("");
                if (mOnPayCodeListener != null) {
                    mOnPayCodeListener.forgetPwdListener();
                }
            }
        });

    }
    /**
     * 显示正确的金额 自动加0
     */
    public void setMoneyText(String money) {
        // money must not be null. Examples: "12" becomes "12.00", "12." becomes "12.00", "12.5"
        // becomes "12.50" and "12.50" stays as it is; with three or more digits after the first
        // dot no branch matches and the view keeps its previous text.
        if (money.contains(".")) {
            String temp = money.substring(money.indexOf(".") + 1);
            if (temp.length() == 1) {
                tv_money_num.setText(money.concat("0"));
            } else if (temp.length() == 0) {
                tv_money_num.setText(money.concat("00"));
            } else if (temp.length() == 2) {
                tv_money_num.setText(money);
            }
        } else {
            tv_money_num.setText(money.concat(".00"));
        }
    }

    @Override
    public void onInsertKeyEvent(String text) {
        et_input_pass_code.append(text);
    }

    @Override
    public void onDeleteKeyEvent() {
        // Removes only the last character; on an empty field length is -1 and nothing changes.
        int length = et_input_pass_code.length() - 1;
        if (length >= 0) {
            et_input_pass_code.getText().delete(length, length + 1);
        }
    }

    @Override
    public void onClearKeyEvent(String text) {
        // The text argument is ignored; the field is always emptied.
        et_input_pass_code.setText("");
    }


    /**
     * Empties the field without closing the dialog, so a fresh six-character entry can trigger
     * payCodeInputFinish again.
     */
    public void clearPasswordInputView() {
        et_input_pass_code.setText("");
    }

    /**
     * Null until setInputListener is called; every callback site checks for null, so the dialog
     * works without a listener.
     */
    OnPayCodeListener mOnPayCodeListener;

    public void setInputListener(OnPayCodeListener mOnPayCodeListener) {
        this.mOnPayCodeListener = mOnPayCodeListener;
    }

    public interface OnPayCodeListener {

        void payCodeInputFinish(String pass_code);
        void forgetPwdListener();
    }

    @Override
    public void dismiss() {
        // Clearing after super.dismiss still works because the views remain; the resulting empty
        // text triggers the TextWatcher but does not reach six characters, so nothing is reported.
        super.dismiss();
        et_input_pass_code.setText("");
    }

}
