package com.evritor.community.wallet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.evritor.community.wallet.http.present.UpdatePayPwdPresent;
import com.evritor.community.wallet.utils.WalletUtils;
import com.evritor.community.wallet.view.PasswordInputView;
import com.evritor.community.wallet.view.XNumberKeyboardView;
import com.lzy.okgo.model.Response;
import com.module.oplus.R;

/**
 * Takes a six-digit pay code on the number keyboard, has the server check it (the first step of a pay
 * password change), and hands it back to the activity's caller as "pay_code", with the result code the
 * caller asked for in "key_code_request_code" (RESULT_OK without it); a wrong code shows the server's
 * message and clears the field.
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
                    check(editable.toString());
                }
            }
        });
    }

    private void check(final String code) {
        new UpdatePayPwdPresent(getSafeActivity()).postRequest("1", code, "", new WalletOkGoCallBack<Result>() {
            @Override
            public void onSuccess(Response<Result> response) {
                Result body = response.body();
                Activity activity = getSafeActivity();
                if (body != null && getString(R.string.response_success).equals(body.code)) {
                    int resultCode = activity.getIntent().getIntExtra("key_code_request_code", Activity.RESULT_OK);
                    activity.setResult(resultCode, new Intent().putExtra("pay_code", code));
                    activity.finish();
                } else if (body != null) {
                    WalletUtils.showMessage(activity, body.message);
                    mEtPassCode.setText("");
                }
            }

            @Override
            public void onError(Response<Result> response) {
            }
        });
    }

    static class Result {
        String code;
        String message;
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
