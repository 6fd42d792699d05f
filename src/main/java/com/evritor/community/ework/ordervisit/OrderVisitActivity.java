/*
 * Drives a form for booking a visit. The user picks a date in a wheel dialog and a begin hour from
 * a picker filled from a string array, types an order number, and gives a contact name and phone,
 * which start from the cached login and can be replaced from the phone's contacts. Each input sets
 * one slot of the five-entry mFlag array, and checkButton enables submit only when every slot is
 * true. Submitting sends the trimmed field texts through a Volley request on the application
 * queue. On success a one-button dialog appears, and its click returns RESULT_OK and closes the
 * screen; on failure the error goes to VolleyErrorHelper.
 */
package com.evritor.community.ework.ordervisit;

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
import com.evritor.community.datepicker.DateUtils;
import com.evritor.community.datepicker.WheelBaseDatePickerDialog;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.download.VisitBookElement;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IMEUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PickContactUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.module.oplus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Listens for both dialogs itself, so the date dialog calls back into onDateTimePick and the
 * confirm dialog into onConfirmClick.
 */
public class OrderVisitActivity extends BaseSwipBackAppCompatActivity implements WheelBaseDatePickerDialog.OnDateTimePickListener, BaseConfirmDialog.OnConfirmClickListener {
    @BindView(R.id.tv_order_date)
    TextView tv_order_date;
    @BindView(R.id.tv_order_begin_time)
    TextView tv_order_begin_time;
    @BindView(R.id.et_order_number)
    EditText et_order_number;
    @BindView(R.id.tv_order_number_tag)
    TextView tv_order_number_tag;
    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    private WheelBaseDatePickerDialog mDateTimeDialog;
    private BaseConfirmDialog mConfirmDialog;

    private OptionsPickerView timePickerView;
    private PickContactUtil mPickContactUtil;

    /**
     * Begin-hour labels copied from the resource array; a picker index maps directly to an entry,
     * and each entry is joined to the selected date and parsed as HH:mm.
     */
    private ArrayList<String> beginHours;

    /**
     * selectDate holds the chosen day as yyyy-MM-dd; currentDate is today, captured once in
     * initData, and string equality with it marks a same-day booking.
     */
    private String selectDate;
    private String currentDate;

    // Filled-in state of: date, begin time, order number, contact name, contact phone
    private boolean[] mFlag = {false, false, false, false, false};
    /**
     * Picker index of the accepted begin hour, or -1 when none is accepted; onDateTimePick reads
     * it to drop an hour that is already past once the date returns to today.
     */
    private int selectIndex = -1;
    private VisitBookElement mVisitBookElement;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_visit);
        // Binding must come before the init steps because they use the bound views; initView also
        // runs before initData so the watchers exist when initData sets the contact fields.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initEvent();
        initData();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.order_visit);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mPickContactUtil = new PickContactUtil(this);
        mVisitBookElement = new VisitBookElement();
        // Today is the default date, so slot 0 starts true, and currentDate is copied from the
        // same string so the two compare equal.
        selectDate = DateUtils.getDateString(System.currentTimeMillis(), 0, "yyyy-MM-dd");
        tv_order_date.setText(selectDate);
        currentDate = selectDate;
        mFlag[0] = true;
        // These setText calls fire the watchers from initView, which fill slots 3 and 4 unless the
        // cached values are blank.
        et_contact_name.setText(CacheUtils.getLoginInfo().getUserName());
        et_contact_phone.setText(CacheUtils.getLoginInfo().getTel());
    }

    private void initView() {
        mDateTimeDialog = new WheelBaseDatePickerDialog(this);
        mDateTimeDialog.setOnDateTimePickListener(this);
        mConfirmDialog = new BaseConfirmDialog(this);
        mConfirmDialog.setOnConfirmClickListener(this);
        mConfirmDialog.setConfirmTitle("提示");
        mConfirmDialog.setConfirmInfo("您已经预约成功，客服会尽快和您取得联系");
        mConfirmDialog.setSingleButton("知道了");

        String[] startHours = getResources().getStringArray(R.array.array_order_visit_begin_hours);
        beginHours = new ArrayList<String>();
        for (int i = 0; i < startHours.length; i++) {
            beginHours.add(startHours[i]);
        }
        timePickerView = new OptionsPickerView(this);
        timePickerView.setTitle(getString(R.string.order_time));
        timePickerView.setPicker(beginHours);
        timePickerView.setCyclic(false);

        timePickerView.setCancelable(true);
        timePickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes beginHours directly; the other two option levels are not used.
                String beginHour = beginHours.get(options1);

                // Builds "<date> <hour>", e.g. an entry "14:00" gives the selected day followed by
                // " 14:00", to match the yyyy-MM-dd HH:mm pattern.
                String selectBeginTime = selectDate + " " + beginHour;
                LogUtils.i("TAG", "selectBeginTime:" + selectBeginTime);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = simpleDateFormat.parse(selectBeginTime);
                    // A start earlier than now is refused with a toast; the text, slot 1 and
                    // selectIndex then stay as they were, so an earlier accepted hour is kept.
                    if (date.before(new Date())) {
                        ToastUtil.shwoBottomToast(OrderVisitActivity.this, R.string.begin_time_must_after_current);
                    } else {
                        tv_order_begin_time.setText(beginHour);
                        mFlag[1] = true;
                        checkButton();
                        selectIndex = options1;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        et_order_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is only whitespace counts as empty; the tag next to the field shows
                // only while a number is present.
                if (s.toString().trim().equals("")) {
                    ViewUtil.gone(tv_order_number_tag);
                    mFlag[2] = false;
                } else {
                    ViewUtil.visiable(tv_order_number_tag);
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
                    mFlag[4] = false;
                } else {
                    mFlag[4] = true;
                }
                checkButton();
            }
        });

        // Starts disabled; checkButton is the only code that enables it.
        btn_submit.setEnabled(false);

    }

    private void initEvent() {
    }

    @OnClick(R.id.id_order_date)
    public void orderDate() {
        IMEUtil.hideIME(this);
        mDateTimeDialog.setDelayInterval(0);
        mDateTimeDialog.show();
    }

    @OnClick(R.id.id_order_begin_time)
    public void orderTime() {
        IMEUtil.hideIME(this);
        //默认选中当前时间
        int index = 0;
        // Only for today is the preselection taken from the clock: index is the current hour minus
        // 7, floored at 0. For example, at 09:30 the index is 2 and at 05:00 it is 0. Other dates
        // open at index 0.
        if (currentDate.equals(selectDate)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            index = calendar.get(Calendar.HOUR_OF_DAY) - 7;
            LogUtils.i("TAG", "index:" + index);
            if (index < 0) {
                index = 0;
            }
        }
        timePickerView.setSelectOptions(index);
        timePickerView.show();
    }

    @OnClick(R.id.id_order_number)
    public void orderNumber() {
        // Focus must be on the field before the keyboard is requested for it.
        et_order_number.requestFocus();
        IMEUtil.showIME(this, et_order_number);
    }

    @OnClick(R.id.btn_contants)
    public void pickContact() {
        mPickContactUtil.pickContact();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        bookVisit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The util reports whether the result belongs to its own request; only then are both
        // fields replaced, which reruns their watchers and updates slots 3 and 4.
        if (mPickContactUtil.onActivityResult(requestCode, resultCode, data)) {
            String name = mPickContactUtil.getContactName();
            String phone = mPickContactUtil.getContactPhone();
            et_contact_name.setText(name);
            et_contact_phone.setText(phone);

        }
    }

    private void checkButton() {
        // Disables at the first false slot and returns; it reaches setEnabled(true) only when all
        // five slots are true.
        for (int i = 0; i < mFlag.length; i++) {
            if (!mFlag[i]) {
                btn_submit.setEnabled(false);
                return;
            }
        }
        btn_submit.setEnabled(true);
    }

    @Override
    public void onDateTimePick(boolean result, long timeInMillis) {
        // A false result means the dialog refused the date, and timeInMillis is then shown in the
        // toast, formatted as yyyy-MM-dd.
        if (result) {
            selectDate = DateUtils.getDateString(timeInMillis, 0, "yyyy-MM-dd");
            tv_order_date.setText(selectDate);
            mFlag[0] = true;
            // Moving back to today with an hour already accepted clears that hour if its index is
            // below getMinIndex. For example, an accepted index 1 at 10:xx gives a minimum of 3,
            // so the text, slot 1 and selectIndex reset. A future date keeps the hour as it is.
            if (currentDate.equals(selectDate) && selectIndex != -1) {
                if (selectIndex < getMinIndex()) {
                    tv_order_begin_time.setText("");
                    mFlag[1] = false;
                    selectIndex = -1;
                }
            }
            checkButton();
        } else {
            ToastUtil.shwoBottomToast(this, "可选日期最早为：" + DateUtils.getDateString(timeInMillis, 0, "yyyy-MM-dd"));
        }
    }

    @Override
    public void onConfirmClick(boolean result) {
        // The dialog is shown only from the success callback, so any click reports RESULT_OK to
        // the caller.
        setResult(RESULT_OK);
        finish();
    }

    private void bookVisit() {
        // The loading dialog opens before the request is queued and is closed in both callbacks.
        // Date and hour are read from the labels' text rather than from selectDate or selectIndex.
        showLoadingDialog();
        mVisitBookElement.setParams(et_order_number.getText().toString().trim(),
                tv_order_date.getText().toString().trim(),
                tv_order_begin_time.getText().toString().trim(),
                et_contact_name.getText().toString().trim(),
                et_contact_phone.getText().toString().trim());
        ListStringRequest listStringRequest = new ListStringRequest(mVisitBookElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response is parsed before the loading dialog closes and the
                        // confirmation opens.
                        mVisitBookElement.parseResponseData(response);
                        dissmissLoadingDialog();
                        mConfirmDialog.show();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, OrderVisitActivity.this);
            }
        });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    // Picker index matching the current hour, never below 0
    private int getMinIndex() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Uses the same hour-minus-7 offset as orderTime; for example, at 15:xx it returns 8.
        int index = calendar.get(Calendar.HOUR_OF_DAY) - 7;
        if (index < 0) {
            index = 0;
        }
        LogUtils.i("TAG", "index:" + index);
        return index;
    }
}
