/*
 * Collects a booking for one house. It shows the name and address of the HouseBean passed under
 * key_house_info, offers tenancy choices from a resource array, and takes use, contact phone and
 * contact name. mFlag holds one flag per required input; the picker and three text watchers update
 * these flags. checkButton enables submit only when all four flags are set. Submitting copies the
 * inputs into a HouseSubmitBookElement and queues a request; success returns RESULT_OK, which
 * makes ShopActivity reload its list.
 */
package com.evritor.community.ework2.shop;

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
import com.bigkoo.pickerview.OptionsPickerView;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.data.HouseBean;
import com.evritor.community.ework2.download.HouseSubmitBookElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.util.ArrayList;

/**
 * 空房预约
 */

public class ShopBookActivity extends BaseSwipBackAppCompatActivity {
    private final String TAG = "SiteBookActivity";
    @BindView(R.id.tv_site_name)
    TextView tv_name;
    @BindView(R.id.tv_site_addr)
    TextView tv_addr;
    @BindView(R.id.tv_tenancy)
    TextView tv_tenancy;
    @BindView(R.id.et_use)
    EditText et_use;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Null when the extra is absent; the display code and submit both check for that.
     */
    private HouseBean mHouseBean;
    private HouseSubmitBookElement mHouseSubmitBookElement;
    /**
     * Picker choices; the picker's first option index selects from this list.
     */
    private ArrayList<String> tenancys;
    private OptionsPickerView pickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_book);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
        initEvent();
        // All flags start false, so submit begins disabled until the inputs are filled.
        checkButton();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.title_shop_book);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mHouseBean = (HouseBean) getIntent().getSerializableExtra("key_house_info");
        tenancys = new ArrayList<>();
        String[] tenancy = getResources().getStringArray(R.array.array_shop_tenancy);
        for (int i = 0; i < tenancy.length; i++) {
            tenancys.add(tenancy[i]);
        }
        mHouseSubmitBookElement = new HouseSubmitBookElement();
    }

    private void initView() {
        et_use.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().equals("")) {
                    // Flag indexes: 0 tenancy, 1 use, 2 phone, 3 name. Text that is only
                    // whitespace counts as empty.
                    mFlag[1] = false;
                } else {
                    mFlag[1] = true;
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
                    mFlag[2] = false;
                } else {
                    mFlag[2] = true;
                }
                checkButton();
            }
        });
        et_contact_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().equals("")) {
                    mFlag[3] = false;
                } else {
                    mFlag[3] = true;
                }
                checkButton();
            }
        });
        // setText fires the watchers above, so non-blank cached name and phone set flags 3 and 2
        // at once. The user then only needs a tenancy and a use before submit enables.
        et_contact_name.setText(CacheUtils.getLoginInfo().getUserName());
        et_contact_phone.setText(CacheUtils.getLoginInfo().getTel());
        if (mHouseBean != null) {
            tv_name.setText(mHouseBean.getHouseName());
            tv_addr.setText(mHouseBean.getHouseAddr());
        }
    }

    @OnClick({R.id.id_tenancy, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tenancy:
                // pickerView is created in initEvent during onCreate, so it exists before any tap
                // can arrive.
                pickerView.show();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void initEvent() {
        pickerView = new OptionsPickerView(this);
        pickerView.setTitle(getString(R.string.shop_tenancy));
        pickerView.setPicker(tenancys);
        pickerView.setCyclic(false);
        pickerView.setCancelable(true);
        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Shows the chosen tenancy text; flag 0 is never cleared afterwards, because the
                // picker can only pick, not unset.
                tv_tenancy.setText(tenancys.get(options1));
                mFlag[0] = true;
                checkButton();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Declared below its users, but field initializers run at construction, before onCreate
     * registers the watchers.
     */
    private boolean[] mFlag = {false, false, false, false};

    private void checkButton() {
        // Stops at the first unset flag. For example, flags {true, false, true, true} disable the
        // button at index 1.
        for (int i = 0; i < mFlag.length; i++) {
            if (!mFlag[i]) {
                btn_submit.setEnabled(false);
                return;
            }
        }
        btn_submit.setEnabled(true);
    }



    /**
     * 提交预约
     */
    private void submit() {
        // Drops a repeated tap on top of the debouncing already applied to the button.
        if (Utils.isFastDoubleClick()) return;
        // Arguments in order: house id ("" without a bean), trimmed phone, trimmed name, two empty
        // strings, trimmed use, and the tenancy text exactly as displayed.
        mHouseSubmitBookElement.setParams(mHouseBean == null ? "" : mHouseBean.getId(), et_contact_phone.getText().toString().trim(), et_contact_name.getText().toString().trim(), "", "", et_use.getText().toString().trim(),
                tv_tenancy.getText().toString());
        submitBook();

    }

    private void submitBook() {
        // Both callbacks dismiss this dialog before doing anything else.
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHouseSubmitBookElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any response delivered here is handled as a successful booking: a toast,
                // RESULT_OK, then finish.
                mHouseSubmitBookElement.parseResponseData(response);
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(ShopBookActivity.this, "提交预约成功");
                setResult(RESULT_OK);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the screen stays open with its inputs, so the user can submit again.
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, ShopBookActivity.this);
            }
        }));
    }
}
