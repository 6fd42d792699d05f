/*
 * Shows why a payment failed. onCreate sets the layout, binds the annotated views with
 * ButterKnife, reads the result code from the launching Intent, fills the result views and wires
 * the buttons. The bind has to come before initView and initEvent, which use the bound fields.
 * Code "1" shows the general failure image and texts and "2" the no-money ones; any other or
 * missing code leaves the views as the layout defines them. Both the confirm button and the close
 * icon only finish the screen.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

/**
 * 支付结果 失败
 */
public class PaymentResultFailActivity extends BaseSwipBackAppCompatActivity {
    private final String TAG = "ScratchCardActivity";
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.ll_result_container)
    LinearLayout mLlResultContainer;

    @BindView(R.id.pay_logo)
    ImageView mPaymentLogo;
    @BindView(R.id.tv_payment_result)
    TextView mPaymentResult;
    @BindView(R.id.tv_result_content)
    TextView mResultContent;
    @BindView(R.id.btn_commit)
    Button mBtnCommit;
    /**
     * The empty default keeps the switch in initView from receiving null when the Intent has no
     * such extra.
     */
    private String paymentResult = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("key_code_payment_result")) {
            paymentResult = intent.getStringExtra("key_code_payment_result");
        }

    }

    private void initView() {

        // The empty default and unknown codes reach the default branch, so the result container is
        // left unfilled.
        switch (paymentResult) {
            case "1":
                ViewUtil.visiable(mLlResultContainer);
                mPaymentLogo.setImageResource(R.drawable.payment_fail);
                mPaymentResult.setText(Utils.getString(R.string.reserve_payment_fail));
                mResultContent.setText(Utils.getString(R.string.reserve_payment_fail_content));
                break;
            case "2":
                ViewUtil.visiable(mLlResultContainer);
                mPaymentLogo.setImageResource(R.drawable.payment_no_money);
                mPaymentResult.setText(Utils.getString(R.string.reserve_payment_no_money));
                mResultContent.setText(Utils.getString(R.string.reserve_payment_no_money_content));
                break;
            default:
                break;
        }

    }

    private void initEvent() {

        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
