/*
 * Collects a booking for one site (start and end time, usage, contact phone and name) and submits
 * it to the server. The site arrives as a serialized HouseBean extra. Each input sets one slot of
 * mFlag and calls checkButton, which enables submit only when all five slots are set. Both time
 * fields share one TimePickerView, and pickerType records which field the next selection goes to.
 * A successful submit returns RESULT_OK so the caller reloads its list.
 */
package com.evritor.community.ework2.site;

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
import com.bigkoo.pickerview.TimePickerView;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.data.HouseBean;
import com.evritor.community.ework2.download.HouseSubmitBookElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 场地预约界面
 */

public class SiteBookActivity extends BaseSwipBackAppCompatActivity {
    private final String TAG = "SiteBookActivity";
    @BindView(R.id.tv_site_name)
    TextView tv_site_name;
    @BindView(R.id.tv_site_addr)
    TextView tv_site_addr;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_site_use)
    TextView tv_site_use;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    private ArrayList<String> usages;
    private TimePickerView datePickerView;
    private OptionsPickerView usagePickerView;
    private HouseBean mHouseBean;
    private Date mStartDate;
    private Date mEndDate;
    /**
     * 0-4标志位，依次为开始时间，结束时间，租赁用途，联系电话，联系人是否填写
     */
    private boolean[] mFlag = new boolean[]{false, false, false, false, false};
    /**
     * 0 sends the next time selection to the start time and 1 to the end time; onClick sets it
     * before showing the picker.
     */
    private int pickerType = 0;
    /**
     * Formats chosen times as year-month-day hour:minute; submit sends these displayed texts.
     */
    private SimpleDateFormat ymdhmDateFormat;
    private HouseSubmitBookElement mHouseSubmitBookElement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_book);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
        initEvent();
        // checkButton runs last because initView fills name and phone from the login cache. That
        // fires the text watchers, which may already have set flags 3 and 4.
        checkButton();

    }

    private void initTitleBar() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        Button button = (Button) findViewById(R.id.btn_back);
        tvTitle.setText(R.string.title_site_book);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SiteBookActivity.this.finish();
            }
        });
    }

    private void initData() {
        // May be null if the extra is missing; initView and submit both check for null before
        // using it.
        mHouseBean = (HouseBean) getIntent().getSerializableExtra("key_house_info");
        ymdhmDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        usages = new ArrayList<String>();
        String[] array = this.getResources().getStringArray(R.array.array_site_use);
        // Copies the resource array into a list because the usage picker is given a list, and a
        // selected index maps back into it.
        for (int i = 0; i < array.length; i++) {
            usages.add(array[i]);
        }

        mHouseSubmitBookElement = new HouseSubmitBookElement();
    }

    private void initView() {
        et_contact_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input counts as empty, so the flag stays false.
                if (editable.toString().trim().equals("")) {
                    mFlag[3] = false;
                } else {
                    mFlag[3] = true;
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
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().equals("")) {
                    mFlag[4] = false;
                } else {
                    mFlag[4] = true;
                }
                checkButton();
            }
        });

        // Prefills from the logged-in user; this runs after the watchers are attached, so flags 3
        // and 4 follow the prefilled values.
        et_contact_name.setText(CacheUtils.getLoginInfo().getUserName());
        et_contact_phone.setText(CacheUtils.getLoginInfo().getTel());

        if (mHouseBean != null) {
            tv_site_name.setText(mHouseBean.getHouseName());
            tv_site_addr.setText(mHouseBean.getHouseAddr());
        }
    }

    @OnClick({R.id.id_start_time, R.id.id_end_time, R.id.id_site_use, R.id.btn_submit})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_start_time) {
            pickerType = 0;
            // datePickerView is built in initEvent, which onCreate runs before any click can reach
            // here.
            datePickerView.setTitle(getString(R.string.site_start_time));
            // The picker opens at the current time every time, not at a previously chosen value.
            datePickerView.setTime(new Date());
            datePickerView.show();
        } else if (id == R.id.id_end_time) {
            pickerType = 1;
            datePickerView.setTitle(getString(R.string.site_end_time));
            datePickerView.setTime(new Date());
            datePickerView.show();
        } else if (id == R.id.id_site_use) {
            usagePickerView.show();
        } else if (id == R.id.btn_submit) {
            submit();
        }
    }

    private void initEvent() {
        //时间选择器
        Calendar calendar = Calendar.getInstance();
        Date currtentDate = new Date();
        calendar.setTime(currtentDate);
        datePickerView = new TimePickerView(this, TimePickerView.Type.ALL);
        // Years can be chosen from the current year through the next one: if the current year is
        // Y, only Y and Y+1 appear.
        datePickerView.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
        datePickerView.setCyclic(false);
        datePickerView.setCancelable(true);
        datePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                LogUtils.i(TAG, "selectDate:" + date);
                // A time earlier than now is rejected with a toast and changes nothing.
                if (date.before(new Date())) {
                    ToastUtil.shwoBottomToast(SiteBookActivity.this, R.string.book_time_must_after_current);
                    return;
                }
                if (pickerType == 0) {
                    // A start after the chosen end is rejected. Equal times pass because after()
                    // is strict, so a start and end both at 10:00 are accepted.
                    if (mEndDate != null && date.after(mEndDate)) {
                        ToastUtil.shwoBottomToast(SiteBookActivity.this, R.string.end_time_must_after_start);
                    } else {
                        mStartDate = date;
                        tv_start_time.setText(ymdhmDateFormat.format(mStartDate));
                        mFlag[0] = true;
                        checkButton();
                    }
                } else if (pickerType == 1) {
                    // The matching check for the end: a time before the chosen start is rejected,
                    // and an equal time is allowed.
                    if (mStartDate != null && date.before(mStartDate)) {
                        ToastUtil.shwoBottomToast(SiteBookActivity.this, R.string.end_time_must_after_start);
                    } else {
                        mEndDate = date;
                        tv_end_time.setText(ymdhmDateFormat.format(mEndDate));
                        mFlag[1] = true;
                        checkButton();
                    }
                }
            }
        });

        //用途选择器
        usagePickerView = new OptionsPickerView(this);
        usagePickerView.setTitle(getString(R.string.site_usage));
        usagePickerView.setPicker(usages);
        usagePickerView.setCyclic(false);
        usagePickerView.setCancelable(true);
        usagePickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the index of the chosen item in usages, the list the picker was
                // given.
                tv_site_use.setText(usages.get(options1));
                mFlag[2] = true;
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

    private void checkButton() {
        // Any unset flag disables the button. For example, with phone and name prefilled but no
        // times or usage chosen, flags 0 to 2 are false and the button stays disabled.
        for (int i = 0; i < mFlag.length; i++) {
            if (!mFlag[i]) {
                btn_submit.setEnabled(false);
                return;
            }
        }
        btn_submit.setEnabled(true);
    }

    private void submit() {
        // Ignores a tap that Utils.isFastDoubleClick reports as coming too soon after the previous
        // one.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Times are sent as the displayed texts in the ymdhmDateFormat pattern, not as Date
        // values; name and phone are trimmed first.
        mHouseSubmitBookElement.setParams(mHouseBean == null ? "" : mHouseBean.getId(), et_contact_phone.getText().toString().trim(), et_contact_name.getText().toString().trim()
                , tv_start_time.getText().toString(), tv_end_time.getText().toString(), tv_site_use.getText().toString(), "");
        submitBook();
    }

    private void submitBook() {
        // The loading dialog is dismissed in each callback, on success and on error alike.
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHouseSubmitBookElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mHouseSubmitBookElement.parseResponseData(response);
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(SiteBookActivity.this, "提交预约成功");
                // RESULT_OK makes SiteActivity's onActivityResult reload its list from page 1.
                setResult(RESULT_OK);
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // On failure the screen stays open with its inputs kept and the button enabled, so
                // submit can be retried.
                VolleyErrorHelper.handleError(error, SiteBookActivity.this);
            }
        }));
    }
}
