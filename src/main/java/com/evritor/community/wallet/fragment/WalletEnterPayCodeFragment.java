package com.evritor.community.wallet.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.evritor.community.wallet.http.present.SetFreeStatusPresent;
import com.evritor.community.wallet.http.present.UpdatePayPwdPresent;
import com.evritor.community.wallet.utils.WalletSharePreferenceUtils;
import com.evritor.community.wallet.utils.WalletUtils;
import com.evritor.community.wallet.view.PasswordInputView;
import com.evritor.community.wallet.view.XNumberKeyboardView;
import com.lzy.okgo.model.Response;
import com.module.oplus.R;

/**
 * Takes a six-digit pay code on the number keyboard, has the server check it (the first step of a pay
 * password change), and hands it back to the activity's caller as "pay_code", with the result code the
 * caller asked for in "key_code_request_code" (RESULT_OK without it); a wrong code shows the server's
 * message and clears the field. Started with "free_status" (小额免密), the code turns free pay on or off
 * (SetFreeStatusPresent) and the new state goes back as "free_status"; with "update_pwd" (修改支付密码), the
 * current code once right, the next six digits are the new code, sent with it (step "2").
 */
public class WalletEnterPayCodeFragment extends BaseFragment2018 implements XNumberKeyboardView.IOnKeyboardListener {

    private PasswordInputView mEtPassCode;
    /** 修改支付密码: the current pay code, once the server found it right. */
    private String mOldCode;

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
        final Intent asked = getSafeActivity().getIntent();
        final String freeStatus = "1".equals(WalletSharePreferenceUtils.getWalletAccountFreeStatus()) ? "0" : "1";
        WalletOkGoCallBack<Result> callback = new WalletOkGoCallBack<Result>() {
            @Override
            public void onSuccess(Response<Result> response) {
                Result body = response.body();
                Activity activity = getSafeActivity();
                if (body != null && getString(R.string.response_success).equals(body.code)) {
                    if (asked.getBooleanExtra("update_pwd", false) && mOldCode == null) {
                        mOldCode = code;
                        mEtPassCode.setText("");
                        ((TextView) getView().findViewById(R.id.tv_pay_code_tip)).setText(R.string.wallet_enter_new_pay_code);
                        return;
                    }
                    Intent result = new Intent().putExtra("pay_code", code);
                    if (asked.getBooleanExtra("free_status", false)) {
                        WalletSharePreferenceUtils.putWalletAccountFreeStatus(freeStatus);
                        result.putExtra("free_status", freeStatus);
                    }
                    if (mOldCode != null) WalletUtils.showMessage(activity, getString(R.string.wallet_pay_code_changed));
                    int resultCode = activity.getIntent().getIntExtra("key_code_request_code", Activity.RESULT_OK);
                    activity.setResult(resultCode, result);
                    activity.finish();
                } else if (body != null) {
                    WalletUtils.showMessage(activity, body.message);
                    mEtPassCode.setText("");
                }
            }

            @Override
            public void onError(Response<Result> response) {
                WalletUtils.showMessage(getSafeActivity(), getString(R.string.error_network));
                mEtPassCode.setText("");
            }
        };
        if (asked.getBooleanExtra("free_status", false)) {
            new SetFreeStatusPresent(getSafeActivity()).postRequest("1", code, freeStatus, "", callback);
        } else if (mOldCode != null) {
            new UpdatePayPwdPresent(getSafeActivity()).postRequest("2", mOldCode, code, callback);
        } else {
            new UpdatePayPwdPresent(getSafeActivity()).postRequest("1", code, "", callback);
        }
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
