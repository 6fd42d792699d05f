/*
 * Shows a small result screen whose content depends on a "key_code_show_flag" string extra.
 * onCreate binds the views, reads the extra, configures the views and then wires the submit
 * button. With flag "PaymentCodeActivity" it shows a tip text and a confirm button. Any other or
 * missing flag hides all three views.
 */
package com.evritor.community.supero.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

public class InvoiceDialogActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "ReserveDeskActivity";
    @BindView(R.id.btn_submit)
    Button btn_submit;

    private String showFlag;
    @BindView(R.id.tv_payment_result)
    TextView tv_payment_result;
    @BindView(R.id.tv_payment_success_result_content)
    TextView tv_payment_success_result_content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_dialog);
        ButterKnife.bind(this);

        // initData must run before initView, because initView switches on the showFlag it sets.
        initData();
        initView();
        initEvent();

    }

    private void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("key_code_show_flag")) {
            showFlag = intent.getStringExtra("key_code_show_flag");
        }

    }

    private void initView() {
        // A null flag is mapped to "" because switching on a null String throws
        // NullPointerException; absence then falls into the default branch.
        switch (showFlag == null ? "" : showFlag) {
            case "PaymentCodeActivity":
                ViewUtil.invisible(tv_payment_success_result_content);
                btn_submit.setText(Utils.getString(R.string.wallet_confirm));
                tv_payment_result.setText(Utils.getString(R.string.bar_code_tip));
                break;
            default:
                // In the default branch the submit button is invisible, so its click handler
                // cannot be reached.
                ViewUtil.invisible(btn_submit);
                ViewUtil.invisible(tv_payment_result);
                ViewUtil.invisible(tv_payment_success_result_content);
                break;
        }
    }

    private void initEvent() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 103 to the caller's onActivityResult and closes the screen.
                setResult(103);
                finish();
            }
        });

    }


}
