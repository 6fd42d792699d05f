/*
 * Adds, edits or deletes one car plate through a single request element whose type selects the
 * operation. Started with key_add_car, it opens in add mode with a preset province code; started
 * with key_car_info, it prefills that car and shows a delete button. The confirm button stays
 * disabled until both entries of mFlag are true. One entry tracks the province code and the other
 * a non-blank plate number; the code picker result and the text watcher update them through
 * checkEnable. submit and delCar set mType and the element's parameters, then addCar sends the
 * request, and any response reaching onResponse shows a toast, returns RESULT_OK and closes the
 * screen.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetMyCar;
import com.evritor.community.download.MyCarAddElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.ToastUtil;
import com.module.oplus.R;

/**
 * 修改或添加
 */
public class MyCarAddActivity extends BaseSwipBackAppCompatActivity {
    private TextView tv_code;
    private EditText et_no;
    private Button btn_ok;
    /**
     * Preset code used only in add mode; a code picked in MyCarProvinceCodeActivity replaces it.
     */
    private final String DEFAULT_CODE = "粤B";
    private boolean isAdd;
    private MyCarAddElement mMyCarAddElement;
    /**
     * Index 0 tracks whether a province code is set and index 1 whether the plate number is
     * non-blank; checkEnable requires both.
     */
    private boolean[] mFlag = new boolean[]{false, false};
    private RetMyCar.CarInfo mCarInfo;
    /**
     * Set just before each request and read back in addCar's response listener to choose the toast
     * text.
     */
    private int mType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycar_add);
        ButterKnife.bind(this);
        isAdd = getIntent().getBooleanExtra("key_add_car", false);
        // Null when started for adding, because the add flow sends no car.
        mCarInfo = (RetMyCar.CarInfo) getIntent().getSerializableExtra("key_car_info");
        initTitleBar();
        initView();
        initEvent();
        initData();

    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        Button backButton = (Button) findViewById(R.id.btn_back);
        Button bt_sure = (Button) findViewById(R.id.btn_change_project);
        if (isAdd) {
            titleText.setText("新增车辆");
            // The delete button appears only when editing an existing car.
            bt_sure.setVisibility(View.GONE);
        } else {
            titleText.setText("修改车辆");
            bt_sure.setVisibility(View.VISIBLE);
        }
        backButton
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delCar();
            }
        });
    }

    private void initView() {
        tv_code = (TextView) findViewById(R.id.tv_code);
        et_no = (EditText) findViewById(R.id.tv_no);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setEnabled(false);

        et_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Input made only of spaces counts as empty; for example, "  " clears the flag and
                // disables the button.
                if (editable.toString().trim().equals("")) {
                    mFlag[1] = false;
                } else {
                    mFlag[1] = true;
                }
                checkEnable();
            }
        });
    }

    private void initEvent() {
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyCarAddActivity.this, MyCarProvinceCodeActivity.class);
                startActivityForResult(intent, IntentUtil.REQUEST_CODE_CAR_CODE);
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void initData() {
        mMyCarAddElement = new MyCarAddElement();
        mMyCarAddElement.setFixedParams(CacheUtils.getToken());
        if (isAdd) {
            tv_code.setText(DEFAULT_CODE);
            // The preset code already satisfies the province check, so typing any plate number
            // enables the button.
            mFlag[0] = true;
            et_no.requestFocus();
        } else {
            if (mCarInfo != null) {
                tv_code.setText(mCarInfo.getCarCode());
                // setText fires the watcher before mFlag[0] is set, so checkEnable leaves the
                // button disabled at this point.
                et_no.setText(mCarInfo.getCarNo());
                et_no.setSelection(et_no.getText().length());//设置光标的位置
                // Editing starts with the button off even though both flags become true next. The
                // first text change or picked code re-enables it.
                btn_ok.setEnabled(false);
                mFlag[0] = true;
                mFlag[1] = true;
            }
        }
    }

    private void submit() {
        if (isAdd) {
            mType = 0;
            // Both values are trimmed, and add sends an empty id because the car does not exist
            // yet.
            String str_code = tv_code.getText().toString().trim();
            String str_no = et_no.getText().toString().trim();
            mMyCarAddElement.setType(0);
            mMyCarAddElement.setParams(str_code, str_no, "");
            addCar();
        } else {
            mType = 1;
            String str_code = tv_code.getText().toString().trim();
            String str_no = et_no.getText().toString().trim();
            mMyCarAddElement.setType(1);
            // Edit sends the id of the car passed in key_car_info, so mCarInfo must be non-null
            // here or getId throws.
            mMyCarAddElement.setParams(str_code, str_no, mCarInfo.getId());
            addCar();
        }
    }

    private void delCar() {
        mType = 2;
        mMyCarAddElement.setType(2);
        // Delete sends only the car id, with an empty code and number.
        mMyCarAddElement.setParams("", "", mCarInfo.getId());
        addCar();
    }

    /**
     * 新增、修改或删除车辆
     * mType 0 增加 1修改 2删除
     */
    private void addCar() {
        // Both listeners dismiss this dialog, whether the request succeeds or fails.
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mMyCarAddElement,
                        new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                dissmissLoadingDialog();
                                // The parsed result is not inspected; reaching this listener is
                                // enough to show a toast and return RESULT_OK.
                                mMyCarAddElement.parseResponseData(response);
                                if (mType == 0) {
                                    ToastUtil.shwoBottomToast(MyCarAddActivity.this, "新增成功");
                                } else if (mType == 1) {
                                    ToastUtil.shwoBottomToast(MyCarAddActivity.this, "修改成功");
                                } else if (mType == 2) {
                                    ToastUtil.shwoBottomToast(MyCarAddActivity.this, "删除成功");
                                }
                                // RESULT_OK makes MyCarActivity reload its list from page 1.
                                setResult(RESULT_OK);
                                finish();
                            }

                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        // On failure the screen stays open with its inputs, so the user can submit
                        // again.
                        VolleyErrorHelper.handleError(error, MyCarAddActivity.this);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IntentUtil.REQUEST_CODE_CAR_CODE:
                // Leaving the picker with its back button gives a non-OK result, which leaves the
                // current code unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    // The picker returns the whole prefix. For example, 粤 then B gives "粤B", while
                    // choosing 港澳 returns it alone.
                    String code = data.getStringExtra("key_car_code");
                    tv_code.setText(code);
                    mFlag[0] = true;
                    checkEnable();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        MyApplication.getInstance().cancelPendingRequests(mMyCarAddElement);
        super.onDestroy();
    }

    private void checkEnable() {
        // Stops at the first false flag; the button is enabled only when every flag is true.
        for (int i = 0; i < mFlag.length; i++) {
            if (!mFlag[i]) {
                btn_ok.setEnabled(false);
                return;
            }
        }
        btn_ok.setEnabled(true);
    }
}
