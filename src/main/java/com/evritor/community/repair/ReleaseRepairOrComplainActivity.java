/*
 * Builds and sends either a repair request or a complaint, picked by an intent flag and laid out
 * to match in initView. Picker screens, the address chooser and photo capture report back through
 * onActivityResult and dialog callbacks. Each of these clears an isEmpty flag and calls
 * checkEmptyData, which alone enables the submit button. Submitting uploads the chosen photo, or
 * the current default background, through UploadAdapter; onUploadFinished then passes the returned
 * file id to releaseInformation, which fills the shared releaseElement and sends it with Volley.
 * On success a delayed handler message returns RESULT_OK with a success extra and closes the
 * screen, while an upload or request failure makes submit clickable again.
 */
package com.evritor.community.repair;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.Base.activity.BaseQuickWorkActivity;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ComplainTypeModel;
import com.evritor.community.data.RetVisitAddr;
import com.evritor.community.datepicker.WheelDatePickerDialog;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.dialog.LoadingDialogFragment;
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
import com.module.oplus.R2;
import com.sleepbot.datetimepicker.time.RadialPickerLayout;
import com.sleepbot.datetimepicker.time.TimePickerDialog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 发布报修和投诉
 */
@Route(path = "/oplus/repair/ReleaseRepairOrComplainActivity")
public class ReleaseRepairOrComplainActivity extends BaseQuickWorkActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, WheelDatePickerDialog.OnDateTimePickListener, UploadAdapter.UploadFinishedListener {
    private final String TAG = "ReleaseRepairOrComplainActivity";
    private static final String DATEPICKER_TAG = "datepicker";
    private static final String TIMEPICKER_TAG = "timepicker";
    @BindView(R2.id.tvSubmit)
    public TextView tvSubmit;
    @BindView(R2.id.imgBack)
    ImageView imgBack;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.container_complain_title)
    View containerComplainTitle;
    @BindView(R2.id.container_expect_time)
    View containerExpectTime;
    @BindView(R2.id.ed_complain_ds)
    EditText edComplainDs;
    @BindView(R2.id.ed_repair_title)
    EditText edRepairTitle;
    @BindView(R2.id.tv_description)
    TextView tv_description;
    @BindView(R2.id.tv_kind)
    TextView tv_kind;
    @BindView(R2.id.ed_description)
    EditText edDescription;
    @BindView(R2.id.tv_addr)
    TextView tv_addr;
    @BindView(R2.id.tvComplainTitle)
    TextView tvComplainTitle;
    @BindView(R2.id.tvAddress)
    TextView tvAddress;
    @BindView(R2.id.tvExpectDate)
    TextView tvExpectDate;
    @BindView(R2.id.ivTakePic)
    ImageView ivTakePic;
    @BindView(R2.id.tv_limit)
    TextView mTvLimit;
    @BindView(R2.id.cb_is_public)
    public CheckBox cbIsPublic;
    private DatePickerDialog datePickerDialog;
    private TimePickerDialog timePickerDialog;
    protected boolean checkToken = true;
    private Calendar calendar;
//    自定义时间控件
    private WheelDatePickerDialog mDateTimeDialog;
    private DateFormat dateFormat;
    private DateFormat detailFormat;
    private Date currentDate;
    private Date selectDate;
    private String weekDay;
    /**
     * expectYMD and expectTime hold the chosen service date and time as separate strings;
     * releaseInformation joins them with a space and sends an empty time when either is missing.
     */
    private String expectYMD;
    private String expectTime;
    //    是否添加
    private boolean dialogIsAdd = false;
    /**
     * One request body for the whole screen: created in handlerIntent, filled in
     * releaseInformation, and also passed in onDestroy to cancel its pending request.
     */
    private ReleaseRepairOrComplainElement releaseElement;
    protected boolean clearToast = true;
    private final int MESSAGE_FINISH = 1;
    /**
     * Handles the MESSAGE_FINISH posted after a successful submit, so the success toast stays up
     * before the screen closes with RESULT_OK and the result_release_success extra.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_FINISH) {
                Intent intent = new Intent();
                intent.putExtra("result_release_success", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };
    /**
     * False means complaint mode; handlerIntent sets it from key_is_release_repair.
     */
    private boolean isReleaseRepair = false;
    /**
     * Required-field flags read by checkEmptyData. All start true except isEmptyRepairTitle, which
     * starts false so it does not block submit while edRepairTitle stays hidden, as initView
     * leaves it in both modes.
     */
    private boolean isEmptyComplainTitle = true;
    private boolean isEmptyRepairTitle = false;
    private boolean isEmptyDescription = true;
    private boolean isEmptyAddress = true;
    private boolean isEmptyExpectTime = true;

    private ComplainTypeModel selectComplainTypeModel;
    // 可展示的loading dialog
    protected LoadingDialogFragment loadingDialog;
    @BindView(R2.id.iv_background)
    ImageView ivBackground;
    /**
     * Photo taken or picked by the user; null means the current default background is decoded and
     * uploaded instead in uploadPicture.
     */
    private Bitmap backgroundBitmap;
    private TakePhotoUtils mTakePhotoUtils;
    private RetVisitAddr.VisitAddrInfo selectAddress;
    private UploadAdapter mUploadAdapter;
    /**
     * Six default backgrounds; defoaultIndex picks the one uploaded when no photo is set and
     * starts at 4, the fifth entry.
     */
    private int[] defoaultBackground = {R.drawable.bg_release_repair1, R.drawable.bg_release_repair2,
            R.drawable.bg_release_repair3, R.drawable.bg_release_repair4, R.drawable.bg_release_repair5, R.drawable.bg_release_repair6};
    private int defoaultIndex = 4;
    @BindView(R2.id.iv_switch_background)
    ImageView ivSwitchBackground;
    @BindView(R2.id.ll_take_photo)
    LinearLayout mLlTakePhoto;
    private ActionSheet mActionSheet;
    /**
     * ispublish decides whether the public-area checkbox is shown, and isDelivery whether repair
     * mode shows and requires an expected time; both stay true when the intent omits them.
     */
    private boolean ispublish = true;
    private boolean isDelivery = true;

    @Override
    protected int getLayouRes() {
        return R.layout.activity_release_complain;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        handlerIntent();
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialogFragment();
        clearToast = false;
        ViewUtil.visiable(imgBack);
        if (isReleaseRepair) {
            tvTitle.setText("新建报修");
            tv_addr.setText("报修位置:");
            tv_description.setText("报修描述:");
            tv_kind.setText(Utils.getString(R.string.repair_type));
            ViewUtil.gone(edRepairTitle);
            ViewUtil.gone(edComplainDs);
            ViewUtil.visiable(edDescription);
            ViewUtil.visiable(containerComplainTitle);
            // The expected-time row appears only when isDelivery is set, the same condition under
            // which checkEmptyData requires a time.
            containerExpectTime.setVisibility(isDelivery ? View.VISIBLE : View.GONE);
        } else {
            tvTitle.setText("新建投诉建议");
            tv_addr.setText("投诉位置:");
            tv_description.setText("投诉描述:");
            tv_kind.setText(Utils.getString(R.string.complain_type));
            ViewUtil.visiable(edComplainDs);
            ViewUtil.gone(edDescription);
            ViewUtil.gone(edRepairTitle);
            ViewUtil.visiable(containerComplainTitle);
            ViewUtil.gone(containerExpectTime);
        }
        ViewUtil.visiable(tvSubmit);
        tvSubmit.setText("发布");
        tvSubmit.setEnabled(false);
        cbIsPublic.setVisibility(ispublish ? View.VISIBLE : View.GONE);
    }

    /**
     * Besides reading the flags, this creates the date formats used by the picker callbacks and
     * the upload adapter, which reports back to this activity through onUploadFinished.
     */
    private void handlerIntent() {
        releaseElement = new ReleaseRepairOrComplainElement();
        if (getIntent().hasExtra("key_is_release_repair")) {
            isReleaseRepair = getIntent().getBooleanExtra("key_is_release_repair", false);
        }
        if (getIntent().hasExtra("key_is_release_com")) {
            ispublish = getIntent().getBooleanExtra("key_is_release_com", true);
        }
        if (getIntent().hasExtra("key_is_choose_time")) {
            isDelivery = getIntent().getBooleanExtra("key_is_choose_time", true);
        }
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        detailFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mUploadAdapter = new UploadAdapter(this, this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
        mLlTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionSheet.show();
            }
        });
        edRepairTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change recomputes the submit state, so clearing a field disables submit
                // again.
                isEmptyRepairTitle = TextUtils.isEmpty(s.toString());
                checkEmptyData();
            }

        });
        // The filter caps input at 100 characters, matching the counter text updated in
        // onTextChanged.
        edDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        edDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvLimit.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
                isEmptyDescription = TextUtils.isEmpty(s.toString());
                checkEmptyData();
            }

        });
        edComplainDs.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        // This complaint field shares mTvLimit and isEmptyDescription with edDescription; initView
        // shows only one of the two, so they do not overwrite each other.
        edComplainDs.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvLimit.setText(s.length() + "/100");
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
            public void onItemSelected(int index) {
                // Indexes follow the order of addItem above: 0 takes a photo and 1 opens the
                // gallery, both asking for 640 by 640, and both results come back through
                // onActivityResult.
                if (index == 0) {
                    mTakePhotoUtils.takePhoto(640, 640);
                } else if (index == 1) {
                    mTakePhotoUtils.selectPhoto(640, 640);
                }
            }
        });
        mActionSheet.setCanceledOnTouchOutside(true);
        // Created here, before any sheet item can be picked, so the listener above finds it set.
        mTakePhotoUtils = new TakePhotoUtils(this);
        // This date and time picker pair starts at the current date and time; onDateSet chains
        // into the time picker and onTimeSet checks the combined value.
        datePickerDialog = DatePickerDialog.newInstance(
                this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), true);
        datePickerDialog.setVibrate(true);
//        显示年份的范围区域
        datePickerDialog.setYearRange(1985, 2028);
        datePickerDialog.setCloseOnSingleTapDay(false);
        timePickerDialog = TimePickerDialog.newInstance(
                this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false, false);
        timePickerDialog.setVibrate(true);
        timePickerDialog.setCloseOnSingleTapMinute(false);
//        自定义的日期时间控件
        mDateTimeDialog = new WheelDatePickerDialog(this);
        //设置时间间隔
        mDateTimeDialog.setDelayInterval(15);
        //设置分钟的分隔值
        mDateTimeDialog.setMinuteIncrease(30);
        //设置分钟是否循环
        mDateTimeDialog.setMinuteCyclic(false);
        //设置日期时间监听事件
        mDateTimeDialog.setOnDateTimePickListener(this);
    }

    @OnClick(R2.id.imgBack)
    public void back() {
        finish();
    }

    @OnClick(R2.id.tvSubmit)
    public void release() {
        // Clickability, not the enabled state, blocks repeat submits during upload and sending;
        // every failure path restores it, while success closes the screen.
        tvSubmit.setClickable(false);
        uploadPicture();
    }

    @OnClick(R2.id.tvComplainTitle)
    public void selectComplainType() {
        // Ignores a rapid second tap so the chooser is not opened twice.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Request code 0; the chosen type returns in onActivityResult under
        // result_selected_complain_type, and the mode flag is passed along.
        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Complain.SelectComplainTypeActivity)
                .withBoolean("key_code_isrepair", isReleaseRepair)
                .navigation(this, 0);
    }

    @OnClick(R2.id.tvAddress)
    public void selectAddress() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Request code 1; the chosen address comes back under the ADDR extra.
        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Food.ChooseAddrActivity)
                .withBoolean("key_is_from_repair_and_complain", true)
                .navigation(this, 1);
    }

    @OnClick(R2.id.tvExpectDate)
    public void selectExpectTime() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        mDateTimeDialog.show();
    }

    @OnClick(R2.id.ivTakePic)
    public void takePicture() {
        mActionSheet.show();
    }

    @OnClick(R2.id.iv_switch_background)
    public void switchBackBackground() {
        try {
            // Dropping any user photo makes uploadPicture send the newly shown default instead.
            // Starting from index 4, one tap shows index 5 and the next shows index 0.
            backgroundBitmap = null;
            // Cycles through every default background, wrapping to index 0 after the last one.
            defoaultIndex += 1;
            if (defoaultIndex >= defoaultBackground.length) {
                defoaultIndex = 0;
            }
            ivBackground.setImageResource(defoaultBackground[defoaultIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示可加载对话框
     */
    public void showLoadingDialog() {
        // Both isAdded and dialogIsAdd are checked because DialogFragment.show commits a
        // transaction that runs later, so isAdded alone can still be false right after a show
        // call.
        if (loadingDialog != null && !loadingDialog.isAdded() && !dialogIsAdd) {
            dialogIsAdd = true;
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    /**
     * 销毁可加载对话框
     */
    public void dissmissLoadingDialog() {
        if (loadingDialog != null && dialogIsAdd) {
            // dismiss is used while the dialog is attached and visible; otherwise
            // dismissAllowingStateLoss removes it without failing when the activity state is
            // already saved.
            if (loadingDialog.isAdded() && loadingDialog.isVisible()) {
                loadingDialog.dismiss();
            } else {
                loadingDialog.dismissAllowingStateLoss();
            }
            // Cleared in both branches so a later showLoadingDialog can show the dialog again.
            dialogIsAdd = false;
        }
    }

    @Override
    public void onDateSet(com.fourmob.datetimepicker.date.DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // Builds an unpadded date string: month index 2 and day 5 give a string ending in -3-5,
        // which the yyyy-MM-dd parser still reads.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(year);
        stringBuilder.append("-");
        stringBuilder.append(monthOfYear + 1);
        stringBuilder.append("-");
        stringBuilder.append(dayOfMonth);
        try {
            // Today's date goes through the same format, so both values fall at midnight and only
            // the day is compared: an earlier day is refused, today or later moves on to the time
            // picker.
            Calendar cal = Calendar.getInstance();
            int yearNum = cal.get(Calendar.YEAR);
            int monthNum = cal.get(Calendar.MONTH) + 1;
            int dayNum = cal.get(Calendar.DAY_OF_MONTH);
            String currentTime = yearNum + "-" + monthNum + "-" + dayNum;
            currentDate = dateFormat.parse(currentTime);
            selectDate = dateFormat.parse(stringBuilder.toString());
            if (selectDate.getTime() < currentDate.getTime()) {
                ToastUtil.shwoBottomToast(this, "报修时间请晚于当前时间15分钟");
            } else {
                expectYMD = stringBuilder.toString();
                weekDay = Utils.getWeek(expectYMD);
                Calendar current = Calendar.getInstance();
                int hourOfDay = current.get(Calendar.HOUR_OF_DAY);
                int minute = current.get(Calendar.MINUTE);
                // The time picker opens at the current hour and minute.
                timePickerDialog.setStartTime(hourOfDay, minute);
                timePickerDialog.show(getSupportFragmentManager(), TIMEPICKER_TAG);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute) {
        // Pads hour and minute to two digits: 9 and 5 give 09:05, while 14 and 30 give 14:30.
        if (hourOfDay < 10) {
            if (minute < 10) {
                expectTime = "0" + hourOfDay + ":" + "0" + minute;
            } else {
                expectTime = "0" + hourOfDay + ":" + minute;
            }
        } else {
            if (minute < 10) {
                expectTime = hourOfDay + ":" + "0" + minute;
            } else {
                expectTime = hourOfDay + ":" + minute;
            }
        }
        try {
            Calendar cal = Calendar.getInstance();
            // The stored date and this time are parsed together with zero seconds and compared
            // with the current moment.
            selectDate = detailFormat.parse(expectYMD + " " + expectTime + ":00");
            LogUtils.i(TAG, "selectDate.getMyTime() - currentDate.getMyTime():" + (selectDate.getTime() - cal.getTime().getTime()));
            // A time is refused only when it lies a full minute or more before now: a choice of
            // 10:00:00 with now at 10:00:59 gives -59000 and is accepted, while now at 10:01:00
            // gives -60000 and is refused.
            if (selectDate.getTime() - cal.getTime().getTime() <= -60000) {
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

    /**
     * Enables submit only when every field the current mode needs is set: a repair needs the title
     * flag, type, description and address, plus an expected time when isDelivery is set; a
     * complaint needs type, description and address. A complaint with a type and an address but an
     * empty description stays disabled.
     */
    private void checkEmptyData() {
        if (isReleaseRepair) {
            if (isDelivery) {
                if (isEmptyRepairTitle || isEmptyComplainTitle || isEmptyDescription || isEmptyAddress || isEmptyExpectTime) {
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setEnabled(true);
                }
            } else {
                if (isEmptyRepairTitle || isEmptyComplainTitle || isEmptyDescription || isEmptyAddress) {
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setEnabled(true);
                }
            }
        } else {
            if (isEmptyComplainTitle || isEmptyDescription || isEmptyAddress) {
                tvSubmit.setEnabled(false);
            } else {
                tvSubmit.setEnabled(true);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photo results are handled first; when TakePhotoUtils claims the result, its bitmap
        // becomes the upload image and replaces the background on screen.
        if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
            backgroundBitmap = mTakePhotoUtils.getBitmap(data);
            ViewUtil.visiable(ivBackground);
            ivBackground.setImageBitmap(backgroundBitmap);
        }
        // The remaining results are told apart by extra name rather than by request code, and a
        // result without data is skipped.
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
                // Repair types show their value and complaint types their business name, matching
                // what releaseInformation sends for each mode.
                tvComplainTitle.setText(isReleaseRepair ? selectComplainTypeModel.getVal() : selectComplainTypeModel.getBusName());
                isEmptyComplainTitle = false;
                checkEmptyData();
            }
        }
    }

    private void uploadPicture() {
        // Without a user photo, the default background at the current index is decoded so a submit
        // still has an image to upload.
        if (backgroundBitmap == null) {
            backgroundBitmap = BitmapFactory.decodeResource(getResources(), defoaultBackground[defoaultIndex]);
        }
        showLoadingDialog();
        if (isReleaseRepair) {
            // Request id 1 is echoed back as requestId in onUploadFinished; only the file name
            // differs by mode.
            mUploadAdapter.addUploadTask(1, "repairphoto.jpg", backgroundBitmap);
        } else {
            mUploadAdapter.addUploadTask(1, "complainphoto.jpg", backgroundBitmap);
        }
    }

    /**
     * Runs only after a successful upload. selectAddress and selectComplainTypeModel are set here
     * because submit can be enabled only after onActivityResult has stored both and cleared their
     * flags.
     */
    private void releaseInformation(String imgId) {
        releaseElement.setmToken(CacheUtils.getToken());
        if (isReleaseRepair) {
            releaseElement.setIncidentType("Repair");
            releaseElement.setSubject(selectComplainTypeModel.getVal());
            releaseElement.setWeekDay(weekDay);
            releaseElement.setArchiveType(selectComplainTypeModel.getVal());
            releaseElement.setCtegoryCode(selectComplainTypeModel.getCode());
            releaseElement.setDescription(edDescription.getText().toString());
            // Empty when no time was picked, as in repair mode when isDelivery hides the time row.
            if (TextUtils.isEmpty(expectYMD) || TextUtils.isEmpty(expectTime)) {
                releaseElement.setExpectedServiceTime("");
            } else {
                releaseElement.setExpectedServiceTime(expectYMD + " " + expectTime);
            }
        } else {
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
        // The public-area flag is sent even when ispublish hides the checkbox, in which case it
        // carries the checkbox's unchanged state.
        releaseElement.setIsreleasepublicarea(cbIsPublic.isChecked());
        releaseElement.setImgId(imgId);
        // The request is built from releaseElement, the same object onDestroy passes to
        // cancelPendingRequests.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(releaseElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseDecrypt) {
                LogUtils.i(TAG, "提交投诉报修:" + responseDecrypt);
                dissmissLoadingDialog();
                // Only a successful submit stores the chosen address in the repair address
                // history.
                PreferencesUtils.saveRepairHistoryAddr(ReleaseRepairOrComplainActivity.this, selectAddress);
                // Existing SuperToasts are cleared first so the confirmation shows at once; the
                // 1500 ms delay before MESSAGE_FINISH keeps it on screen.
                SuperToast.cancelAllSuperToasts();
                if (isReleaseRepair) {
                    ToastUtil.shwoBottomToast(ReleaseRepairOrComplainActivity.this, "您的报修已经提交,我们会尽快处理");
                } else {
                    ToastUtil.shwoBottomToast(ReleaseRepairOrComplainActivity.this, "您的投诉建议已经提交,我们会尽快处理");
                }
                mHandler.sendEmptyMessageDelayed(MESSAGE_FINISH, 1500);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the loading dialog closes and submit becomes clickable again; the
                // image id is not kept, so a retry uploads the image again.
                VolleyErrorHelper.handleError(error, ReleaseRepairOrComplainActivity.this);
                dissmissLoadingDialog();
                tvSubmit.setClickable(true);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an unfinished submit and drops a pending finish message, so neither a response
        // callback nor the handler acts on a destroyed activity; the upload adapter is released
        // last.
        MyApplication.getInstance().cancelPendingRequests(releaseElement);
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_FINISH);
        }
        mUploadAdapter.destroy();
    }

    private void initView() {

    }

    @Override
    public void onDateTimePick(boolean canStart, String errMsg) {
        if (canStart) {
            Calendar calendarDate = Calendar.getInstance();
            calendarDate.setTimeInMillis(mDateTimeDialog.getPickDate());
            expectYMD = String.format("%d-%02d-%02d", calendarDate.get(Calendar.YEAR), calendarDate.get(Calendar.MONTH) + 1, calendarDate.get(Calendar.DAY_OF_MONTH));
            weekDay = Utils.getWeek(expectYMD);
            expectTime = String.format("%02d:%02d",calendarDate.get(Calendar.HOUR_OF_DAY),calendarDate.get(Calendar.MINUTE));
            tvExpectDate.setText("期望服务时间\n" + expectYMD + "(" + weekDay + ")" + expectTime);
            isEmptyExpectTime = false;
            checkEmptyData();
        } else {
            ToastUtil.shwoBottomToast(this, "报修时间请晚于当前时间15分钟");
        }
    }

    @Override
    public void onUploadFinished(int requestId, int resultCode, final String fileid) {
        LogUtils.i(TAG, "resultCode:" + resultCode + ",result:" + fileid);
        if (resultCode > 0) {
            dissmissLoadingDialog();
            ToastUtil.shwoBottomToast(this, R.string.error_failed);
            tvSubmit.setClickable(true);
        } else {
            releaseInformation(fileid);
        }
    }
}
