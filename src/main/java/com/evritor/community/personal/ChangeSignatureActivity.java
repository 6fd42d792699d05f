/*
 * Edits the user's personality signature. The text field is prefilled from the passed-in personal
 * info, and saving sends its text through a SignatureElement request queued via MyApplication. On
 * success the new text is put into resultIntent under "result_save_signature" and the activity
 * finishes. On failure a toast is shown and the screen stays open. finish() returns RESULT_OK with
 * resultIntent on every exit, so leaving via the back arrow returns no signature extra.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetPersonalInfo;
import com.evritor.community.download.SignatureElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

/**
 * @brief 个性签名更换
 * Intent-extras
 * "key_personal_info" -- RetPersonalInfo.PersonalInfo -- 传入当前的个人信息
 */
public class ChangeSignatureActivity extends BaseSwipBackAppCompatActivity {

    private static final String TAG = ChangeSignatureActivity.class.getSimpleName();

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.et_signature)
    EditText et_signature;
    @BindView(R.id.btn_change_signature)
    Button btnSave;

    // 收到的Intent
    private Intent getIntent;

    // 通过结果返回
    private Intent resultIntent;

    private RetPersonalInfo.PersonalInfo mPersonalInfo;
    private SignatureElement mSignatureElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_signature);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        getIntent = getIntent();
        resultIntent = new Intent();

        // This may be null; initEvent then starts the field empty instead of reading a signature.
        mPersonalInfo = (RetPersonalInfo.PersonalInfo) getIntent.getSerializableExtra("key_personal_info");
        mSignatureElement = new SignatureElement();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("个性签名");
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_change_signature)
    public void saveName() {
        mSignatureElement.setParams(et_signature.getText().toString());
        saveSignature();
    }

    /**
     * The request parameters are set from the field at tap time. The result extra is read from the
     * field again when the response arrives.
     */
    private void saveSignature() {
        showLoadingDialog();
        mSignatureElement.setParams(et_signature.getText().toString());
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mSignatureElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        resultIntent.putExtra("result_save_signature",et_signature.getText().toString());
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure no extra is added and the dialog is dismissed, so tapping
                        // save again simply sends a new request.
                        dissmissLoadingDialog();
                        ToastUtil.shwoBottomToast(ChangeSignatureActivity.this,Utils.getString(R.string.error_failed));
                    }
                }));
    }

    // 显示当前签名，输入为空时禁用保存按钮
    private void initEvent() {
        // Save is enabled only while the field has text, so an empty signature cannot be
        // submitted.
        et_signature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString()))
                    btnSave.setEnabled(false);
                else
                    btnSave.setEnabled(true);
            }
        });

        // This runs after the watcher is attached, so it also sets the save button's first state:
        // an empty starting signature leaves save disabled.
        et_signature.setText(mPersonalInfo == null ? "" : mPersonalInfo.getPersonalitySignature());
        // Places the cursor after the prefilled text, ready for appending.
        et_signature.setSelection(et_signature.getText().length());
    }

    // public method--------------------------------------------------
    @Override
    public void finish() {
        // Sets the result before super.finish(), so it reaches the caller whether the exit came
        // from a save or from the back arrow.
        setResult(RESULT_OK, resultIntent);
        super.finish();
    }
}
