/*
 * Lets a user book a visit by filling a form of contact name, phone, visit address, company, date,
 * start hour and visitor count, and then submitting it. On start the activity binds views, sets
 * defaults, builds two option pickers, attaches listeners and asks the server for the user's
 * details to pre-fill the form. Each field that gets a value updates one slot of the mFlag array,
 * and checkButton enables the submit button only while every slot is true. Address and company
 * come back from child activities through onActivityResult, and the contact can also come from the
 * contact picker. Submitting sends all field values in one request and closes the screen on
 * success.
 */
package com.evritor.community.supero.sharespace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.datepicker.DateUtils;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.IMEUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PickContactUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.module.oplus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description:预约参观
 */

public class ReserveVisitActivity extends BaseSwipBackAppCompatActivity implements BaseConfirmDialog.OnConfirmClickListener{
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_welcome_content)
    TextView tv_welcome_content;
    @BindView(R.id.select_et_contact)
    ImageView select_et_contact;
    @BindView(R.id.select_et_phone_num)
    ImageView select_et_phone_num;
    @BindView(R.id.et_visitor_num)
    TextView et_visitor_num;
    @BindView(R.id.btn_contants)
    Button btn_contants;
    @BindView(R.id.btn_visit_confirm)
    Button btn_visit_confirm;
    @BindView(R.id.et_contact_name)
    EditText et_contact_name;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_visit_addr)
    TextView tv_visit_addr;
    @BindView(R.id.tv_visit_date)
    TextView tv_visit_date;
    @BindView(R.id.tv_visit_time)
    TextView tv_visit_time;
    @BindView(R.id.tv_order_number_tag)
    TextView tv_order_number_tag;
    @BindView(R.id.tv_call_me)
    TextView tv_call_me;

    @BindView(R.id.ll_order_visit_time)
    LinearLayout ll_order_visit_time;
    @BindView(R.id.ll_order_date)
    LinearLayout ll_order_date;
    @BindView(R.id.ll_visitor_num)
    LinearLayout ll_visitor_num;
    @BindView(R.id.ll_visit_addr)
    LinearLayout ll_visit_addr;

    @BindView(R.id.ll_company_name)
    LinearLayout ll_company_name;
    @BindView(R.id.rl_contact_name)
    RelativeLayout rl_contact_name;
    @BindView(R.id.rl_contact_phone)
    LinearLayout rl_contact_phone;

    private static final String TAG = "ReserveVisitActivity";
    /**
     * Picker over beginHours for the visit start hour; selectIndex keeps the position last
     * accepted from it.
     */
    private OptionsPickerView timePickerView;
    /**
     * Picker over visitorList for the number of visitors.
     */
    private OptionsPickerView timePickerView1;
    /**
     * Start-hour labels read from a resource array; each label is appended to the chosen date and
     * parsed as "HH:mm".
     */
    private ArrayList<String> beginHours;
    private ElementReserveVisitUser mElementReserveVisitUser;
    private ElementReserveVisitCommit mElementReserveVisitCommit;
    private ReserveVisitHeadBean mReserveVisitHeadBean;
    private PickContactUtil mPickContactUtil;
    private BaseConfirmDialog mConfirmDialog;
    /**
     * Visitor-count labels from a resource array; the first entry is the default shown at startup.
     */
    private ArrayList<String> visitorList;
    /**
     * Position in beginHours of the accepted start hour, or -1 while no hour is chosen or after a
     * date change has cleared it.
     */
    private int selectIndex = -1;
    /**
     * Id of the address picked in the address screen; it stays null until that screen returns a
     * result.
     */
    private String AddrId;

    /**
     * Readiness flags checked by checkButton, one per field: 0 contact name, 1 phone, 2 visit
     * address, 3 company, 4 date, 5 time, 6 visitor count. The submit button is enabled only while
     * all seven are true; index 3 starts out true.
     */
    private boolean [] mFlag = {false,false,false,true,false,false,false};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the bound views exist. initData runs
        // before initView because initView calls checkButton, which reads the date flag set there.
        // loadContent runs last so the text watchers from initEvent are already attached when the
        // server data fills the name and phone fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space_reserve_visit);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        loadContent();
    }

    private void initData() {
        mElementReserveVisitUser = new ElementReserveVisitUser();
        mElementReserveVisitCommit = new ElementReserveVisitCommit();
        mPickContactUtil = new PickContactUtil(this);
        // The date defaults to today. currentDate keeps that same string so later code can tell
        // whether the chosen date is still today.
        selectDate = DateUtils.getDateString(System.currentTimeMillis(),0,"yyyy-MM-dd");
        tv_visit_date.setText(selectDate);
        currentDate = selectDate;
        // The default date already counts as a chosen date, so its slot is marked ready.
        mFlag[4] = true;
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.reserve_visit));
        // The button starts disabled; only checkButton enables it, once every flag is true.
        btn_visit_confirm.setEnabled(false);
        mConfirmDialog = new BaseConfirmDialog(this);
        mConfirmDialog.setOnConfirmClickListener(this);
        mConfirmDialog.setConfirmTitle("提示");
        mConfirmDialog.setConfirmInfo("您已经预约成功，客服会尽快和您取得联系");
        mConfirmDialog.setSingleButton("知道了");
        String [] hours = getResources().getStringArray(R.array.array_order_visit_begin_hours);
        String [] visitorNums = getResources().getStringArray(R.array.array_order_visit_visitor_num);
        beginHours = new ArrayList<>();
        visitorList = new ArrayList<>();
        for (int i = 0; i < hours.length; i++) {
            beginHours.add(hours[i]);
        }
        for (int i = 0; i < visitorNums.length; i++) {
            visitorList.add(visitorNums[i]);
        }
        // The first visitor count is pre-filled, so that slot counts as ready from the start.
        et_visitor_num.setText(visitorList.get(0));
        mFlag[6] = true;
        checkButton();
        setTimePicker();
        setVisitorPicker();
    }

    private void setVisitorPicker() {
        timePickerView1 = new OptionsPickerView(this);
        timePickerView1.setTitle(getString(R.string.choose_visitor));
        timePickerView1.setPicker(visitorList);
        timePickerView1.setCyclic(false);
        timePickerView1.setCancelable(true);
        timePickerView1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes visitorList directly. A selection always sets a value, so the
                // flag only ever becomes true here.
                et_visitor_num.setText(visitorList.get(options1));
                mFlag[6] = true;
                checkButton();
            }
        });
    }

    private void setTimePicker() {
        timePickerView = new OptionsPickerView(this);
        timePickerView.setTitle(getString(R.string.order_time));
        timePickerView.setPicker(beginHours);
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        timePickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Joins the chosen date and hour, e.g. "2020-05-01" plus "09:00" gives "2020-05-01
                // 09:00", and parses that to reject start times already in the past.
                String selectHour = beginHours.get(options1);
                String selectBeginTime = selectDate + " " + selectHour;
                LogUtils.i("TAG","selectBeginTime:" + selectBeginTime);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date date = formatter.parse(selectBeginTime);
                    // When the time is in the past, the toast is shown and the earlier time, flag
                    // and selectIndex are left as they were.
                    if (date.before(new Date())){
                        ToastUtil.shwoBottomToast(ReserveVisitActivity.this,R.string.begin_time_must_after_current);
                    }else {
                        tv_visit_time.setText(selectHour);
                        mFlag[5] = true;
                        checkButton();
                        // Remembers the accepted position so a later date change can check it
                        // against the earliest allowed hour.
                        selectIndex = options1;
                    }
                } catch (ParseException e) {
                    // If the hour label fails to parse, nothing on the form changes.
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkButton() {
        // Stops at the first false flag, so one missing field is enough to keep the button
        // disabled.
        for (int  i = 0;i < mFlag.length;i ++){
            if (!mFlag[i]){
                btn_visit_confirm.setEnabled(false);
                return;
            }
        }
        btn_visit_confirm.setEnabled(true);
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReserveVisitActivity.this.finish();
            }
        });
        ll_visit_addr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReserveVisitActivity.this,ReserveVisitAddrActivity.class);
                // Request code 1. onActivityResult accepts the reply only when the result code is
                // also 1.
                startActivityForResult(intent,1);
            }
        });
        btn_contants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPickContactUtil.pickContact();
            }
        });
        et_contact_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input counts as empty, matching the trimmed value commitVisit
                // later sends.
                if (editable.toString().trim().equals("")){
                    mFlag[0] = false;
                }else {
                    mFlag[0] = true;
                }
                checkButton();
            }
        });
        et_contact_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the same trimmed-empty rule as the name field, this time for the phone
                // slot.
                if (editable.toString().trim().equals("")){
                    mFlag[1] = false;
                }else {
                    mFlag[1] = true;
                }
                checkButton();
            }
        });
        ll_order_visit_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard first so it does not cover the picker.
                IMEUtil.hideIME(ReserveVisitActivity.this);
                int i = 0;
                // For today the picker opens near the current hour: index = hour of day minus 8,
                // floored at 0. At 10:xx it opens at index 2, and before 08:00 at index 0. Any
                // later date opens at index 0.
                if (currentDate.equals(selectDate)){
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date());
                    i = c.get(Calendar.HOUR_OF_DAY) - 8;
                    LogUtils.i("TAG","index:" + i);
                    if (i < 0){
                        i = 0;
                    }
                }
                timePickerView.setSelectOptions(i);
                timePickerView.show();
            }
        });
        ll_company_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReserveVisitActivity.this,ReserveVisitCompanyActivity.class);
                // Passes the server data so the company screen can use it. The value is null if
                // loadContent has not yet returned or has failed.
                intent.putExtra("key_code_reserve_user_bean",mReserveVisitHeadBean);
                // Request code 2. onActivityResult accepts the reply only when the result code is
                // also 2.
                startActivityForResult(intent,2);
            }
        });
        ll_visitor_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always opens at the first entry, whatever count is currently shown.
                timePickerView1.setSelectOptions(0);
                timePickerView1.show();
            }
        });
        btn_visit_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commitVisit();
            }
        });
        tv_call_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String callMe = tv_call_me.getText().toString().trim();
                String temp = "call me:";
                // Drops the "call me:" prefix (8 characters) that setCallMe writes, leaving only
                // the number to dial.
                String phoneNum = callMe.substring(temp.length(),callMe.length());
                Utils.callUp(ReserveVisitActivity.this, phoneNum);
            }
        });
        select_et_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves the cursor to the end of the trimmed text. Trailing spaces therefore sit
                // after the cursor.
                int length = et_contact_name.getText().toString().trim().length();
                et_contact_name.setSelection(length);
            }
        });

        select_et_phone_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int length = et_contact_phone.getText().toString().trim().length();
                et_contact_phone.setSelection(length);
            }
        });
        ll_order_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectDate();
            }
        });
        mOnDateSetListener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // The date flag becomes true because every pick sets a date. The hour is checked
                // again only when the new date is today.
                selectDate = DateUtils.getDateString(millseconds,0,"yyyy-MM-dd");
                tv_visit_date.setText(selectDate);
                mFlag[4] = true;
                if (currentDate.equals(selectDate)){
                    if (selectIndex != -1){
                        // If an hour was chosen while another date was set, and its index is below
                        // getMinIndex for today, the hour is cleared. For example, at 10:xx the
                        // minimum is 3, so an index of 2 is cleared and the button is disabled
                        // again.
                        int index = getMinIndex();
                        if (selectIndex < index){
                            tv_visit_time.setText("");
                            mFlag[5] = false;
                            selectIndex = -1;
                        }
                    }
                }
                checkButton();
            }
        };
    }

    private int getMinIndex() {
        // Returns hour of day minus 7, floored at 0, e.g. 3 at 10:xx and 0 before 07:00. onDateSet
        // uses it as the lowest hour index still allowed for today.
        int index = 0;
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        index = c.get(Calendar.HOUR_OF_DAY) - 7;
        if (index < 0){
            index = 0;
        }
        LogUtils.i("TAG","index:" + index);
        return index;
    }

    /**
     * Chosen visit date as "yyyy-MM-dd". It is set in initData and onDateSet and read when
     * building the start time.
     */
    private String selectDate;
    /**
     * Today's date string captured in initData. Comparing it with selectDate tells whether the
     * chosen date is today.
     */
    private String currentDate;
    private TimePickerDialog mDialogYearMonthDay;
    private OnDateSetListener mOnDateSetListener;
    /**
     * 30 days in milliseconds, 2,592,000,000. The first factor is cast to long because the same
     * product in int arithmetic would go past the int maximum of 2,147,483,647.
     */
    private long OneMonth = (long)30 * 24 * 60 * 60 * 1000;
    private void selectDate() {
        // The dialog is built once and reused. Its allowed range, from now to now plus 30 days, is
        // fixed at the first open.
        if (mDialogYearMonthDay == null){
            mDialogYearMonthDay = new TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setMinMillseconds(System.currentTimeMillis())
                    .setMaxMillseconds(System.currentTimeMillis() + OneMonth)
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setCyclic(false)
                    .setCallBack(mOnDateSetListener)
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setTitleStringId(getString(R.string.reserve_meet))
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .build();
        }
        mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
    }
    private void commitVisit() {
        // The loading dialog is dismissed in both the success and the error callback.
        showLoadingDialog();
        String contactName = et_contact_name.getText().toString().trim();
        String contactPhone = et_contact_phone.getText().toString().trim();
        String companyName = tv_company_name.getText().toString().trim();
        // Sends date and hour as one string, e.g. "2020-05-01 09:00". The hour part can only be
        // non-empty after a pick has passed the past-time check.
        String orderDate = tv_visit_date.getText().toString().trim() + " " + tv_visit_time.getText().toString().trim();
        // Only the first character of the visitor-count label is sent.
        String orderVisitorNum = et_visitor_num.getText().toString().trim().substring(0,1);
        mElementReserveVisitCommit.setParams(contactName,contactPhone,AddrId,companyName,orderDate,orderVisitorNum);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementReserveVisitCommit, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dissmissLoadingDialog();
                // The toast uses the application context because the activity finishes on the next
                // line.
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), Utils.getString(R.string.reserve_success));
                ReserveVisitActivity.this.finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                // Failures are passed to VolleyErrorHelper, and the form stays open with its
                // values kept.
                VolleyErrorHelper.handleError(volleyError,ReserveVisitActivity.this);
            }
        }));
    }

    private void loadContent() {
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementReserveVisitUser, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dissmissLoadingDialog();
                Gson gson = new Gson();
                // The response body is parsed into ReserveVisitHeadBean. If parsing yields null,
                // the form keeps its defaults.
                mReserveVisitHeadBean = gson.fromJson(s, new TypeToken<ReserveVisitHeadBean>() {
                }.getType());
                if (mReserveVisitHeadBean != null) {
                    tv_welcome_content.setText(mReserveVisitHeadBean.getHeading());
                    et_contact_name.setText(mReserveVisitHeadBean.getUserName());
                    List<ReserveVisitHeadBean.HeadBean> visitorEnterprise = mReserveVisitHeadBean.getVisitorEnterprise();
                    // Only the first enterprise in the list is shown. A null or empty list leaves
                    // the company field unchanged.
                    if (visitorEnterprise != null && !visitorEnterprise.isEmpty()){
                        ReserveVisitHeadBean.HeadBean headerEnterprise = visitorEnterprise.get(0);
                        if (headerEnterprise != null){
                            tv_company_name.setText(headerEnterprise.getEnterpriseName());
                        }
                    }
                    et_contact_phone.setText(mReserveVisitHeadBean.getTel());
                    // Text that wraps to more than one line is aligned left, while shorter text
                    // keeps its layout gravity.
                    if (tv_company_name.getText() != null && tv_company_name.getLineCount() > 1){
                        tv_company_name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    }
                    // Sets the name and phone flags from the server values. The setText calls
                    // above have already run the text watchers, which called checkButton.
                    mFlag[0] = !TextUtils.isEmpty(mReserveVisitHeadBean.getUserName());
                    mFlag[1] = !TextUtils.isEmpty(mReserveVisitHeadBean.getTel());
                    // The company flag changes only when a first enterprise exists. Otherwise it
                    // keeps its value, which starts out true.
                    if (visitorEnterprise != null && !visitorEnterprise.isEmpty()){
                        ReserveVisitHeadBean.HeadBean headerEnterprise = visitorEnterprise.get(0);
                        if (headerEnterprise != null){
                            mFlag[3] = !TextUtils.isEmpty(headerEnterprise.getEnterpriseName());
                        }
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure only the loading dialog is closed, and the form keeps its defaults.
                dissmissLoadingDialog();
            }
        }));
    }

    private void setCallMe(String hotLine) {
        // An empty hot line hides the view. Otherwise it shows "call me:" plus the number, with
        // one colour span over the prefix and another over the number. The tv_call_me click
        // handler relies on this exact prefix.
        if (!TextUtils.isEmpty(hotLine)){
            ViewUtil.visiable(tv_call_me);
            String content = "call me:" + hotLine;
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(content);
            ForegroundColorSpan labelSpan = new ForegroundColorSpan(0xFF020000);
            stringBuilder.setSpan(labelSpan,0,"call me:".length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan numberSpan = new ForegroundColorSpan(0xFF02B4E2);
            stringBuilder.setSpan(numberSpan,"call me:".length(),content.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_call_me.setText(stringBuilder);
        }else {
            ViewUtil.gone(tv_call_me);
        }
    }

    @Override
    public void onConfirmClick(boolean result) {
        // Confirm-dialog callback. It reports RESULT_OK to the caller and closes the screen
        // whatever the result argument is.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The contact picker is asked first. When it handles the result, the name and phone are
        // replaced and their flags set from the picked values.
        if (mPickContactUtil.onActivityResult(requestCode,resultCode,data)){
            et_contact_name.setText(mPickContactUtil.getContactName());
            et_contact_phone.setText(mPickContactUtil.getContactPhone());
            mFlag[0] = !TextUtils.isEmpty(mPickContactUtil.getContactName());
            mFlag[1] = !TextUtils.isEmpty(mPickContactUtil.getContactPhone());
            checkButton();
        }else if(requestCode == 1 && resultCode == 1){
            // The address screen returns a ReserveVisitBean that supplies the address, heading,
            // hot line and the AddrId later sent by commitVisit.
            ReserveVisitBean bean = (ReserveVisitBean) data.getSerializableExtra("key_code_choose_desk_bean");
            tv_visit_addr.setText(bean.getVisitAddr());
            tv_welcome_content.setText(bean.getHeading());
            setCallMe(bean.getHotLine());
            if (tv_visit_addr.getText() != null && tv_visit_addr.getLineCount() > 1){
                tv_visit_addr.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            AddrId = bean.getId();
            mFlag[2] = !TextUtils.isEmpty(bean.getVisitAddr());
            checkButton();
        }else if(requestCode == 2 && resultCode == 2){
            // The company screen returns a ProtocolEnterpriseBean. The company flag is set true
            // whatever the returned name contains.
            MeetRoomDeatilBean.ProtocolEnterpriseBean company = (MeetRoomDeatilBean.ProtocolEnterpriseBean) data.getSerializableExtra("key_code_choose_company_name");
            tv_company_name.setText(company.getEnterpriseName());
            if (tv_company_name.getText() != null && tv_company_name.getLineCount() > 1){
                tv_company_name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            mFlag[3] = true;
            checkButton();
        }
    }
}
