/*
 * Runs the form for filing either a repair request or a complaint or suggestion. initData reads
 * intent extras that choose the mode, whether the public-area checkbox shows and whether an
 * expected service time is asked for, and initView lays out the fields from them. Text watchers,
 * picker callbacks and onActivityResult each clear one emptiness flag and call checkEmptyData,
 * which enables the submit button only when every flag the mode needs is cleared. Submitting
 * uploads one image through UploadAdapter, and onUploadFinished hands the returned picture id to
 * releaseInformation, which fills releaseElement and queues a Volley request. On success a delayed
 * handler message returns RESULT_OK and closes the screen.
 */
package com.evritor.community.repair;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ComplainTypeModel;
import com.evritor.community.data.RetVisitAddr;
import com.evritor.community.datepicker.WheelDatePickerDialog;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.download.ReleaseRepairOrComplainElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.upload.UploadAdapter;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.github.johnpersano.supertoasts.SuperToast;
import com.module.oplus.R;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReleaseComplainActivity extends BaseSwipBackAppCompatActivity implements
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, WheelDatePickerDialog.OnDateTimePickListener, UploadAdapter.UploadFinishedListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_complain_title)
    TextView tvComplainTitle;
    @BindView(R.id.tv_expect_date)
    TextView tvExpectDate;
    @BindView(R.id.edit_repair_title)
    EditText edRepairTitle;
    @BindView(R.id.edit_description)
    EditText edDescription;
    @BindView(R.id.edit_complain_ds)
    EditText edComplainDs;
    @BindView(R.id.iv_takePic_repair_complain)
    ImageView ivTakePic;
    @BindView(R.id.ll_expect_time)
    View containerExpectTime;
    @BindView(R.id.ll_complain_title)
    View containerComplainTitle;
    @BindView(R.id.tv_submit_title)
    TextView tvSubmit;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cb_is_public)
    CheckBox cbIsPublic;
    @BindView(R.id.iv_switch_background)
    ImageView ivSwitchBackground;

    private final String TAG = "ReleaseRepairOrComplainActivity";
    private final int MESSAGE_FINISH = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs there; its only message is the delayed MESSAGE_FINISH posted after a
     * successful submit, which reports "result_release_success" = true to the caller.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_FINISH) {
                Intent data = new Intent();
                data.putExtra("result_release_success", true);
                ReleaseComplainActivity.this.setResult(RESULT_OK, data);
                finish();
            }
        }
    };
    private boolean isReleaseRepair = false;
    /**
     * One instance serves every submit attempt; releaseInformation overwrites its fields each
     * time, and onDestroy hands the same object to cancelPendingRequests.
     */
    private ReleaseRepairOrComplainElement releaseElement;
    private Calendar calendar;
    private DateFormat dateFormat;
    private DateFormat detailFormat;
    private Date currentDate;
    private Date selectDate;
    /**
     * The two pickers write this in different shapes: onDateSet builds "yyyy-M-d" without zero
     * padding, while onDateTimePick pads month and day to two digits.
     */
    private String expectYMD;
    private String weekDay;
    private String expectTime;
    private ActionSheet mActionSheet;
    private TakePhotoUtils mTakePhotoUtils;
    /**
     * Field initializers run before initData reads the intent, so these flags always start from
     * isReleaseRepair == false: complain title true, repair title false, description true, in both
     * modes.
     */
    private boolean isEmptyComplainTitle = !isReleaseRepair;//空的，那么就表示不能提交
    private boolean isEmptyRepairTitle = isReleaseRepair;
    private boolean isEmptyDescription = !isReleaseRepair;
    private boolean isEmptyAddress = true;
    private boolean isEmptyExpectTime = true;
    private Bitmap backgroundBitmap;
    private int[] defoaultBackground = new int[]{R.drawable.bg_release_repair1, R.drawable.bg_release_repair2, R.drawable.bg_release_repair3, R.drawable.bg_release_repair4, R.drawable.bg_release_repair5, R.drawable.bg_release_repair6};
    /**
     * Starts on the fifth default background. switchBackBackground() steps 4→5→0→1→2→3→4 and wraps
     * after the last one.
     */
    private int defoaultIndex = 4;
    /**
     * Assigned only in onActivityResult, and only there is isEmptyAddress cleared, so an enabled
     * submit button implies this is non-null.
     */
    private RetVisitAddr.VisitAddrInfo selectAddress;
    /**
     * Like selectAddress, set only together with clearing isEmptyComplainTitle, which both modes
     * require before submit can be enabled.
     */
    private ComplainTypeModel selectComplainTypeModel;
    private UploadAdapter mUploadAdapter;

    private static final String DATEPICKER_TAG = "datepicker";

    private static final String TIMEPICKER_TAG = "timepicker";
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;


    private WheelDatePickerDialog mDateTimeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_repair_or_complain);
        // Binding must come first because initView and initEvent touch the bound views, and
        // initData must run before initView, which reads isReleaseRepair, isDelivery and
        // ispublish.
        ButterKnife.bind(this);
        clearToast = false;
        initData();
        initView();
        initEvent();
    }

    //是否公共区域
    private boolean ispublish = true;
    private boolean isDelivery = true;

    private void initData() {
        releaseElement = new ReleaseRepairOrComplainElement();
        if (getIntent().hasExtra("key_is_release_repair")) {
            isReleaseRepair = getIntent().getBooleanExtra("key_is_release_repair", false);
        }
        if (getIntent().hasExtra("key_is_release_com")) {
            ispublish = getIntent().getBooleanExtra("key_is_release_com", true);
        }

        //是否需要选择预约时间
        if (getIntent().hasExtra("key_is_choose_time")) {
            isDelivery = getIntent().getBooleanExtra("key_is_choose_time", true);
        }

        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        detailFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The activity is both the context and the listener, so upload results arrive in
        // onUploadFinished.
        mUploadAdapter = new UploadAdapter(this, this);


    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        // Repair mode shows edDescription and, when isDelivery is true, the expected-time row;
        // complaint mode shows edComplainDs and never the time row. edRepairTitle is hidden in
        // both.
        if (isReleaseRepair) {
            tvTitle.setText("新建报修");
            ViewUtil.gone(edRepairTitle);
            ViewUtil.gone(edComplainDs);
            ViewUtil.visiable(edDescription);
            ViewUtil.visiable(containerComplainTitle);
            tvComplainTitle.setText(Utils.getString(R.string.repair_type));
            containerExpectTime.setVisibility(isDelivery ? View.VISIBLE : View.GONE);
        } else {
            tvTitle.setText("新建投诉建议");
            ViewUtil.visiable(edComplainDs);
            ViewUtil.gone(edDescription);
            ViewUtil.gone(edRepairTitle);
            ViewUtil.visiable(containerComplainTitle);
            ViewUtil.gone(containerExpectTime);
            tvComplainTitle.setText(Utils.getString(R.string.complain_type));
        }


        ViewUtil.visiable(tvSubmit);
        tvSubmit.setText("发布");
        // Starts disabled; only checkEmptyData turns it on.
        tvSubmit.setEnabled(false);

        cbIsPublic.setVisibility(ispublish ? View.VISIBLE : View.GONE);


    }

    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_submit_title)
    public void release() {
        // Blocks repeat taps while the upload and request are in flight; onUploadFinished and the
        // request's error listener restore it, while success leaves it blocked because the screen
        // closes.
        tvSubmit.setClickable(false);
        uploadPicture();
    }

    @OnClick(R.id.tv_complain_title)
    public void selectComplainType() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Request code 0; the chosen type comes back in onActivityResult under
        // "result_selected_complain_type".
        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Complain.SelectComplainTypeActivity).withBoolean("key_code_isrepair", isReleaseRepair).navigation(this, 0);
    }

    @OnClick(R.id.tv_address)
    public void selectAddress() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Request code 1; the chosen address comes back under "ADDR".
        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Food.ChooseAddrActivity).withBoolean("key_is_from_repair_and_complain", true).navigation(this, 1);
    }

    @OnClick(R.id.tv_expect_date)
    public void selectExpectTime() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Only the wheel dialog is opened here; its result arrives in onDateTimePick.
        mDateTimeDialog.show();

    }

    @OnClick(R.id.iv_takePic_repair_complain)
    public void takePicture() {
        mActionSheet.show();
    }


    @OnClick(R.id.iv_switch_background)
    public void switchBackBackground() {
        try {
            // Dropping a taken photo means uploadPicture will decode the newly shown default
            // background instead.
            backgroundBitmap = null;
            defoaultIndex++;
            // Wraps to the first image after the sixth, so the index always stays inside
            // defoaultBackground.
            if (defoaultIndex >= defoaultBackground.length)
                defoaultIndex = 0;
            ivBackground.setImageResource(defoaultBackground[defoaultIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initEvent() {
        edRepairTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so clearing the field sets the flag back and disables
                // submit again.
                isEmptyRepairTitle = TextUtils.isEmpty(s.toString());
                checkEmptyData();
            }
        });
        edDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // edDescription and edComplainDs share this flag; only one of them is visible in
                // each mode, so the visible one decides it.
                isEmptyDescription = TextUtils.isEmpty(s.toString());
                checkEmptyData();
            }
        });
        edComplainDs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEmptyDescription = TextUtils.isEmpty(s.toString());
                checkEmptyData();
            }
        });
        mActionSheet = new ActionSheet(this);
        mActionSheet.setTitle("选择图片");
        mActionSheet.addItem("拍照");
        mActionSheet.addItem("从相册选取");
        mActionSheet.setOnItemSelectedListener(new ActionSheet.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // Position 0 is the first item added ("拍照"), 1 the second; both request a 640 by
                // 640 image, and the result comes back through onActivityResult.
                if (position == 0) {
                    mTakePhotoUtils.takePhoto(640, 640);
                } else if (position == 1) {
                    mTakePhotoUtils.selectPhoto(640, 640);
                }
            }
        });
        mActionSheet.setCanceledOnTouchOutside(true);
        // Created after the listener is registered but before the sheet can be shown, so the
        // listener always finds it set.
        mTakePhotoUtils = new TakePhotoUtils(this);

        // onDateSet and onTimeSet are the callbacks of these two dialogs; the date dialog accepts
        // years 1985 to 2028.
        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), true);
        datePickerDialog.setVibrate(true);//震动
        datePickerDialog.setYearRange(1985, 2028);
        datePickerDialog.setCloseOnSingleTapDay(false);

        timePickerDialog = TimePickerDialog.newInstance(this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, false);
        timePickerDialog.setVibrate(true);
        timePickerDialog.setCloseOnSingleTapMinute(false);

        mDateTimeDialog = new WheelDatePickerDialog(this);
        mDateTimeDialog.setDelayInterval(15);
        mDateTimeDialog.setMinuteIncrease(30);
        mDateTimeDialog.setMinuteCyclic(false);
        // The pick result is delivered to onDateTimePick.
        mDateTimeDialog.setOnDateTimePickListener(this);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // The picker month is zero-based, hence the +1; day 5 of month index 2 in some year gives
        // "year-3-5", which dateFormat still parses.
        String date = year + "-" + (month + 1) + "-" + day;

        try {
            Calendar mCalendar = Calendar.getInstance();
            String current = mCalendar.get(Calendar.YEAR) + "-" + (mCalendar.get(Calendar.MONTH) + 1) + "-" + mCalendar.get(Calendar.DAY_OF_MONTH);
            // Both dates parse to midnight, so any day from today on passes and only earlier days
            // are rejected.
            currentDate = dateFormat.parse(current);
            selectDate = dateFormat.parse(date);
            if (selectDate.getTime() < currentDate.getTime()) {
                ToastUtil.shwoBottomToast(this, "报修时间请晚于当前时间15分钟");
            } else {
                expectYMD = date;
                weekDay = Utils.getWeek(expectYMD);
                Calendar now = Calendar.getInstance();
                int hour = now.get(Calendar.HOUR_OF_DAY);
                int minute = now.get(Calendar.MINUTE);
                // The time dialog opens at the current hour and minute and later completes the
                // value in onTimeSet.
                timePickerDialog.setStartTime(hour, minute);
                timePickerDialog.show(getSupportFragmentManager(), TIMEPICKER_TAG);
            }
        } catch (ParseException e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // Pads hour and minute to two digits, so hour 9 and minute 5 give "09:05".
        if (hourOfDay < 10) {
            if (minute < 10)
                expectTime = "0" + hourOfDay + ":" + "0" + minute;
            else
                expectTime = "0" + hourOfDay + ":" + minute;
        } else {
            if (minute < 10)
                expectTime = hourOfDay + ":" + "0" + minute;
            else
                expectTime = hourOfDay + ":" + minute;
        }

        try {
            Calendar now = Calendar.getInstance();
            String currentDetail = expectYMD + " " + expectTime + ":00";
            selectDate = detailFormat.parse(currentDetail);
            LogUtils.i(TAG, "selectDate.getMyTime() - currentDate.getMyTime():" + (selectDate.getTime() - now.getTime().getTime()));
            // Rejects only a time at least 60,000 ms before now; a time 30 seconds in the past
            // gives a difference of -30000 and is accepted.
            if (selectDate.getTime() - now.getTime().getTime() <= -1 * 60 * 1000) {
                ToastUtil.shwoBottomToast(this, "报修时间请晚于当前时间15分钟");
            } else {
                tvExpectDate.setText("期望服务时间\n" + expectYMD + "(" + weekDay + ")" + expectTime);
                isEmptyExpectTime = false;
                checkEmptyData();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void checkEmptyData() {
        if (isReleaseRepair) {
            if (isDelivery) {
                // Repair mode also checks isEmptyRepairTitle, which starts false and is only
                // changed by the hidden edRepairTitle, and checks isEmptyExpectTime only when the
                // time row is shown.
                if (isEmptyRepairTitle || isEmptyComplainTitle || isEmptyDescription || isEmptyAddress || isEmptyExpectTime)
                    tvSubmit.setEnabled(false);
                else
                    tvSubmit.setEnabled(true);
            } else {
                if (isEmptyRepairTitle || isEmptyComplainTitle || isEmptyDescription || isEmptyAddress)
                    tvSubmit.setEnabled(false);
                else
                    tvSubmit.setEnabled(true);
            }

        } else {
            // Complaint mode needs a type, a description and an address.
            if (isEmptyComplainTitle || isEmptyDescription || isEmptyAddress)
                tvSubmit.setEnabled(false);
            else
                tvSubmit.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo helper gets the first look; address and type results are then recognized by
        // their extras, not by requestCode.
        if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
            backgroundBitmap = mTakePhotoUtils.getBitmap(data);
            ivBackground.setImageBitmap(backgroundBitmap);
        }
        if (data != null) {
            if (data.hasExtra("ADDR")) {
                selectAddress = (RetVisitAddr.VisitAddrInfo) data.getSerializableExtra("ADDR");
                tvAddress.setText(selectAddress.getUnitName());
                isEmptyAddress = false;
                LogUtils.i(TAG, "selectAddress:" + selectAddress.toString());
                checkEmptyData();
            }
            if (data.hasExtra("result_selected_complain_type")) {
                selectComplainTypeModel = (ComplainTypeModel) data.getSerializableExtra("result_selected_complain_type");
                // Repair types display getVal, complaint types getBusName, matching the fields
                // releaseInformation later sends.
                tvComplainTitle.setText(isReleaseRepair ? selectComplainTypeModel.getVal() : selectComplainTypeModel.getBusName());
                isEmptyComplainTitle = false;
                checkEmptyData();
            }
        }
    }

    private void uploadPicture() {
        if (backgroundBitmap == null) {
            // With no photo taken, the currently shown default background is uploaded, so an image
            // is sent on every submit.
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), defoaultBackground[defoaultIndex]);
        }
        showLoadingDialog();
        if (isReleaseRepair) {
            // Request code 1 is the one echoed back to onUploadFinished; only the file name
            // differs between modes.
            mUploadAdapter.addUploadTask(1, "repairphoto.jpg", backgroundBitmap);
        } else {
            mUploadAdapter.addUploadTask(1, "complainphoto.jpg", backgroundBitmap);
        }

    }

    /**
     * Relies on selectAddress and selectComplainTypeModel being non-null, which holds because
     * submit can only be enabled after onActivityResult has set both.
     */
    private void releaseInformation(String uuid) {
        releaseElement.setmToken(CacheUtils.getToken());
        if (isReleaseRepair) {
            releaseElement.setIncidentType("Repair");
            releaseElement.setSubject(selectComplainTypeModel.getVal());
            releaseElement.setWeekDay(weekDay);
            releaseElement.setArchiveType(selectComplainTypeModel.getVal());
            releaseElement.setDescription(edDescription.getText().toString());
            // When the time row is hidden and nothing was picked, an empty expected time is sent.
            if (!TextUtils.isEmpty(expectYMD) && !TextUtils.isEmpty(expectTime))
                releaseElement.setExpectedServiceTime(expectYMD + " " + expectTime);
            else
                releaseElement.setExpectedServiceTime("");
        } else {
            // The incident type strings "Repair" and "Cmplain" are sent exactly as written.
            releaseElement.setIncidentType("Cmplain");
            releaseElement.setBusinessName(selectComplainTypeModel.getBusName());
            releaseElement.setBusinessCode(selectComplainTypeModel.getId());
            releaseElement.setDescription(edComplainDs.getText().toString());

        }
        LogUtils.i(TAG, edDescription.getText().toString());
        releaseElement.setAddr(selectAddress.getUnitName());
        releaseElement.setAreaId(selectAddress.getUnitId());
        releaseElement.setBuildId(selectAddress.getBuildId());
        releaseElement.setProjectId(selectAddress.getProjectId());
        releaseElement.setIsreleasepublicarea(cbIsPublic.isChecked());
        releaseElement.setImgId(uuid);

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(releaseElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String arg0) {
                LogUtils.i(TAG, "提交投诉报修:" + arg0);
                dissmissLoadingDialog();
                // The address is stored in the history only after the server accepts the request.
                PreferencesUtils.saveRepairHistoryAddr(ReleaseComplainActivity.this, selectAddress);
                SuperToast.cancelAllSuperToasts();
                if (isReleaseRepair)
                    ToastUtil.shwoBottomToast(ReleaseComplainActivity.this, "您的报修已经提交,我们会尽快处理");
                else
                    ToastUtil.shwoBottomToast(ReleaseComplainActivity.this, "您的投诉建议已经提交,我们会尽快处理");
                // The 1500 ms delay lets the confirmation toast show before the handler finishes
                // the activity.
                mHandler.sendEmptyMessageDelayed(MESSAGE_FINISH, 1500);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, ReleaseComplainActivity.this);
                dissmissLoadingDialog();
                // Re-enables submit, and a retry runs the full upload again because a new upload
                // is started.
                tvSubmit.setClickable(true);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called from onDestroy so that no Volley callback reaches this destroyed activity.
        MyApplication.getInstance().cancelPendingRequests(releaseElement);
        if (mHandler != null) {
            // Removing MESSAGE_FINISH stops a pending delayed finish from running on a
            // destroyed activity.
            mHandler.removeMessages(MESSAGE_FINISH);
        }
        mUploadAdapter.destroy();
    }


    @Override
    public void onDateTimePick(boolean success, String str) {
        if (success) {
            Calendar mCalendar = Calendar.getInstance();
            // getPickDate is read as epoch milliseconds and split into local date and time fields.
            mCalendar.setTimeInMillis(mDateTimeDialog.getPickDate());
            // Zero-padded, so a pick at 9:00 on day 7 of the fourth month gives expectYMD
            // "year-04-07" and expectTime "09:00".
            expectYMD = String.format("%d-%02d-%02d", mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH));
            weekDay = Utils.getWeek(expectYMD);
            expectTime = String.format("%02d:%02d", mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE));
            tvExpectDate.setText("期望服务时间\n" + expectYMD + "(" + weekDay + ")" + expectTime);
            isEmptyExpectTime = false;
            checkEmptyData();
        } else {
            ToastUtil.shwoBottomToast(this, "报修时间请晚于当前时间15分钟");
        }
    }

    @Override
    public void onUploadFinished(int requestCode, int resultCode, String pictureId) {
        LogUtils.i(TAG, "resultCode:" + requestCode + ",result:" + pictureId);
        // Any positive resultCode counts as failure: the loading dialog closes and submit can be
        // tapped again; zero or below proceeds with pictureId as the image id.
        if (resultCode > 0) {
            dissmissLoadingDialog();
            ToastUtil.shwoBottomToast(this, R.string.error_failed);
            tvSubmit.setClickable(true);
        } else {
            releaseInformation(pictureId);
        }
    }
}
