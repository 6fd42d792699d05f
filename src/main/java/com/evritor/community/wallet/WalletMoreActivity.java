/*
 * Shows the wallet "more" menu: a title, the current password-free payment status, and four rows
 * that open other wallet screens. onCreate sets the layout before ButterKnife.bind, because
 * binding searches the window for the views; initView and initEvent then use the bound fields. The
 * status label is first read from WalletSharePreferenceUtils and later refreshed from the result
 * of the screen started with request code 130. The change-password row and the free-pay row both
 * open EnterPasswordActivity and differ only in the boolean extra they pass.
 */
package com.evritor.community.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.wallet.utils.WalletSharePreferenceUtils;
import com.module.oplus.R;

/**
 * 钱包更多界面
 */

public class WalletMoreActivity extends BaseSwipBackAppCompatActivity {
    private final String TAG="DredgeWalletActivity";
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.ll_real_name_authentication)
    LinearLayout ll_real_name_authentication;
    @BindView(R.id.ll_modification_password)
    LinearLayout ll_modification_password;
    @BindView(R.id.ll_forgot_password)
    LinearLayout ll_forgot_password;
    @BindView(R.id.ll_without_code_pay)
    LinearLayout ll_without_code_pay;
    @BindView(R.id.tv_dredge_limit)
    TextView tv_dredge_limit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_more);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    /**
     * The title text comes from a string resource, and the status label comes from the stored
     * account free status.
     */
    private void initView() {
        tvTitle.setText(Utils.getString(R.string.wallet_more));
        setTextViewFreeStatus(WalletSharePreferenceUtils.getWalletAccountFreeStatus());
    }

    /**
     * Only the exact string "1" selects the first label in wallet_eight; null, empty or any other
     * value, such as "0", selects the second label in wallet_blue.
     */
    private void setTextViewFreeStatus(String opened){
        if("1".equals(opened)){
            tv_dredge_limit.setText("已开启");
            tv_dredge_limit.setTextColor(getResources().getColor(R.color.wallet_eight));
        }else {
            tv_dredge_limit.setText("未开启");
            tv_dredge_limit.setTextColor(getResources().getColor(R.color.wallet_blue));
        }
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_real_name_authentication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early, without opening a screen, when Utils.isFastDoubleClick() reports
                // true; the three rows below use the same check.
                if (Utils.isFastDoubleClick()) return;
                Intent intent = new Intent(WalletMoreActivity.this, RealNameAuthenticationActivity.class);
                startActivity(intent);
            }
        });
        ll_modification_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) return;
                Intent intent = new Intent(WalletMoreActivity.this, EnterPasswordActivity.class);
                // The same target as the free-pay row; this row passes update_pwd=true, while that
                // row passes free_status=true.
                intent.putExtra("update_pwd",true);
                startActivity(intent);
            }
        });
        ll_forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) return;
                Intent intent = new Intent(WalletMoreActivity.this, ForgotPayPwdActivity.class);
                startActivity(intent);
            }
        });
        ll_without_code_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) return;
                Intent intent = new Intent(WalletMoreActivity.this, EnterPasswordActivity.class);
                intent.putExtra("free_status", true);
                // The free-pay row is the only row started for a result; code 130 lets
                // onActivityResult recognise its reply.
                startActivityForResult(intent, 130);
            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The label changes only when the result is RESULT_OK, the request code is 130 and
        // free_status is non-empty; for example, a returned "1" shows the first label, and a
        // cancelled screen leaves the label unchanged.
        if(resultCode == RESULT_OK){
            if(requestCode == 130 && !TextUtils.isEmpty(data.getStringExtra("free_status"))){
                setTextViewFreeStatus(data.getStringExtra("free_status"));
            }
        }
    }

}
