/*
 * Collects a contact name and phone number for booking a table and sends the booking request. The
 * table id, area, tenancy and begin time come unchanged from the launching intent. The two fields
 * are prefilled from the cached login info, or from a picked contact. Submit stays disabled until
 * both fields hold non-blank text. On a response, a confirm dialog is shown whose button sets
 * RESULT_OK and closes the page. initView runs before initData, so the prefilled text already
 * passes through the text watchers and can enable submit straight away.
 */
package com.evritor.community.ework.ordertable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.download.TableBookElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.PickContactUtil;
import com.module.oplus.R;

/**
 * Title: 填写信息页面
 */
public class OrderTableBookActivity extends BaseSwipBackAppCompatActivity implements BaseConfirmDialog.OnConfirmClickListener {

    /**
     * Read once from the intent extras in onCreate and passed to the booking request as they are,
     * with no check for null.
     */
    private String mTableId;
    private String mArea;
    private String mTenancy;
    private String mBeginTime;

    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    private PickContactUtil mPickContactUtil;
    private TableBookElement mTableBookElement;

    /**
     * Index 0 tracks a non-blank name and index 1 a non-blank phone. Both start false, so submit
     * is disabled until each field has received non-blank text.
     */
    private boolean[] mFlag = new boolean[2];
    private BaseConfirmDialog mConfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_table_book);
        ButterKnife.bind(this);
        mTableId = getIntent().getStringExtra("key_order_table_id");
        mArea = getIntent().getStringExtra("key_order_choose_area");
        mTenancy = getIntent().getStringExtra("key_order_choose_tenancy");
        mBeginTime = getIntent().getStringExtra("key_order_choose_begin_time");
        initTitleBar();
        initView();
        initEvent();
        initData();
    }

    /**
     * 初始化头部
     */
    private void initTitleBar() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        Button btnBack = (Button) findViewById(R.id.btn_back);
        tvTitle.setText(R.string.order_table);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderTableBookActivity.this.finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Must be created before onActivityResult can run, because that method calls into this
        // helper without a null check.
        mPickContactUtil = new PickContactUtil(this);
        mTableBookElement = new TableBookElement();
        // The text watchers are already attached, so these setText calls update mFlag and the
        // submit button at once.
        et_contact_name.setText(CacheUtils.getLoginInfo().getUserName());
        et_contact_phone.setText(CacheUtils.getLoginInfo().getTel());
    }

    private void initView() {

        // The dialog is built once here and only shown after a booking response arrives.
        mConfirmDialog = new BaseConfirmDialog(this);
        mConfirmDialog.setOnConfirmClickListener(this);
        mConfirmDialog.setConfirmTitle("提示");
        mConfirmDialog.setConfirmInfo("您已经预约成功，客服会尽快和您取得联系");
        mConfirmDialog.setSingleButton("知道了");

        et_contact_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed before the check, so input like "  " counts as empty and clears
                // the flag.
                if (s.toString().trim().equals("")) {
                    mFlag[0] = false;
                } else {
                    mFlag[0] = true;
                }
                checkButton();
            }
        });
        et_contact_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().equals("")) {
                    mFlag[1] = false;
                } else {
                    mFlag[1] = true;
                }
                checkButton();
            }
        });

        // Sets the start state; initData runs afterwards, and its setText calls can turn the
        // button back on.
        btn_submit.setEnabled(false);
    }

    /**
     * 事件注册
     */
    private void initEvent() {

    }

    @OnClick(R.id.btn_contants)
    public void pickContact() {
        mPickContactUtil.pickContact();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {

        bookTable();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fields are filled only when the helper reports true. Each setText then fires its
        // watcher, which re-checks the submit button.
        if (mPickContactUtil.onActivityResult(requestCode, resultCode, data)) {
            et_contact_name.setText(mPickContactUtil.getContactName());
            et_contact_phone.setText(mPickContactUtil.getContactPhone());
        }
    }

    /**
     * Enables submit only if every entry in mFlag is true. It stops at the first false entry and
     * disables the button; for example, flags {true, false} leave it disabled.
     */
    private void checkButton() {
        for (int i = 0; i < mFlag.length; i++) {
            if (!mFlag[i]) {
                btn_submit.setEnabled(false);
                return;
            }
        }
        btn_submit.setEnabled(true);
    }

    @Override
    public void onConfirmClick(boolean isConfirm) {
        // The dialog has one button and isConfirm is not read, so any click returns RESULT_OK; the
        // details page, having opened this one with request code 7, then closes itself too.
        setResult(RESULT_OK);
        finish();
    }

    private void bookTable() {
        // The loading dialog is dismissed in both the success and the error listener, so it never
        // stays up after the request ends.
        showLoadingDialog();
        // The parameter order here is id, area, begin time, tenancy, which differs from the order
        // the extras are read; both contact values are trimmed.
        mTableBookElement.setParams(mTableId, mArea, mBeginTime, mTenancy,
                et_contact_name.getText().toString().trim(),
                et_contact_phone.getText().toString().trim());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mTableBookElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any response delivered here is parsed and followed by the success dialog. Failed
                // requests arrive through the error listener below instead.
                mTableBookElement.parseResponseData(response);
                dissmissLoadingDialog();
                mConfirmDialog.show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, OrderTableBookActivity.this);
            }
        }));
    }
}
