/*
 * One form screen for two flows, chosen at run time by the activity class: an AddBankCardActivity
 * sends a card number and a bank name, and any other instance sends a name and an ID number.
 * Submit checks the bank name against the WalletUtils bank map in card mode, then posts through
 * BindBankCardPresent or AuthCertPresent. A success code sets RESULT_OK and finishes, any other
 * code shows the server message, and an empty body does nothing.
 */
package com.evritor.community.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.evritor.community.wallet.http.present.AuthCertPresent;
import com.evritor.community.wallet.http.present.BindBankCardPresent;
import com.evritor.community.wallet.utils.WalletUtils;
import com.lzy.okgo.model.Response;
import com.module.oplus.R;

/**
 * Sends the real name and ID card number (or, for AddBankCardActivity, the bank card) to the
 * wallet server and returns RESULT_OK once it is accepted.
 */
public class RealNameAuthenticationActivity extends BaseSwipBackAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_form);
        // instanceof also matches subclasses of AddBankCardActivity, while DredgeWalletActivity
        // gets the identity form.
        final boolean bankCard = this instanceof AddBankCardActivity;
        ((TextView) findViewById(R.id.tv_title_action_bar_top)).setText(bankCard ? "添加银行卡" : "实名认证");
        final EditText etFirst = findViewById(R.id.et_first);
        final EditText etSecond = findViewById(R.id.et_second);
        etFirst.setHint(bankCard ? "银行卡号" : "真实姓名");
        etSecond.setHint(bankCard ? "开户银行" : "身份证号");
        findViewById(R.id.img_back_action_bar_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String first = etFirst.getText().toString().trim();
                // Both fields are trimmed, and an empty bank name skips the bank check below and
                // is sent as it is.
                String second = etSecond.getText().toString().trim();
                // the card list shows a card by its bank's full name (as WalletUtils names the banks)
                if (bankCard && !second.isEmpty() && !WalletUtils.generateBankCardBackground().containsKey(second)) {
                    WalletUtils.showMessage(RealNameAuthenticationActivity.this, "请填写开户银行全称，如：中国工商银行");
                    return;
                }
                WalletOkGoCallBack<Result> callback = new WalletOkGoCallBack<Result>() {
                    @Override
                    public void onSuccess(Response<Result> response) {
                        Result body = response.body();
                        // Success means the body's code equals the response_success string; a null
                        // code counts as failure.
                        if (body != null && Utils.getString(R.string.response_success).equals(body.code)) {
                            setResult(RESULT_OK);
                            finish();
                        } else if (body != null) {
                            WalletUtils.showMessage(RealNameAuthenticationActivity.this, body.message);
                        }
                    }

                    @Override
                    public void onError(Response<Result> response) {
                    }
                };
                if (bankCard) {
                    // In card mode the first field is the card number and the second the bank
                    // name; the other arguments are fixed values.
                    new BindBankCardPresent(RealNameAuthenticationActivity.this).postRequest(first, second, "1", "", "", "1", "", "", "", "", "", callback);
                } else {
                    new AuthCertPresent(RealNameAuthenticationActivity.this).postRequest(first, second, callback);
                }
            }
        });
    }

    /**
     * Holds the code and message that onSuccess reads from the server reply.
     */
    static class Result {
        String code;
        String message;
    }
}
