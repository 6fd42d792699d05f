package com.evritor.community.wallet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evritor.community.wallet.view.PasswordInputView;
import com.evritor.community.wallet.view.XNumberKeyboardView;
import com.module.oplus.R;

/**
 * Takes a six-digit pay code on the number keyboard and hands it back to the activity's caller
 * as "pay_code" with RESULT_OK.
 */
public class WalletEnterPayCodeFragment extends BaseFragment2018 implements XNumberKeyboardView.IOnKeyboardListener {

    private PasswordInputView mEtPassCode;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_wallet_enter_pay_code;
    }

    @Override
    protected void initView(View rootView) {
        mEtPassCode = rootView.findViewById(R.id.et_input_pass_code);
        XNumberKeyboardView keyboard = rootView.findViewById(R.id.decode_keybord);
        keyboard.setIOnKeyboardListener(this);
    }

    @Override
    protected void initData(View rootView) {
    }

    @Override
    protected void initListener(View rootView) {
        mEtPassCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 6) {
                    getSafeActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("pay_code", editable.toString()));
                    getSafeActivity().finish();
                }
            }
        });
    }

    @Override
    public void onInsertKeyEvent(String text) {
        mEtPassCode.append(text);
    }

    @Override
    public void onDeleteKeyEvent() {
        int length = mEtPassCode.length() - 1;
        if (length >= 0) {
            mEtPassCode.getText().delete(length, length + 1);
        }
    }

    @Override
    public void onClearKeyEvent(String text) {
        mEtPassCode.setText("");
    }
}
