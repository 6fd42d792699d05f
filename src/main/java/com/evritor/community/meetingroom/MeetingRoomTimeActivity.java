/*
 * Lets the user pick a date, a start time and a duration for one meeting room, then returns that
 * choice to the calling screen. onCreate reads the room id and any earlier choice from the intent
 * and builds three pickers. It then requests the room's free start times and durations for the
 * chosen date. Each response refills the times and hours lists and preselects values. Choosing
 * another day clears start and duration and requests again. The three slots of mFlag track date,
 * start and duration, and checkButton enables submit only when all three are set.
 */
package com.evritor.community.meetingroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.evritor.community.data.RetMeetingRoomTime;
import com.evritor.community.download.MeetingRoomTimeElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MeetingRoomTimeActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    View mUiContainer;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_user_date)
    TextView tv_user_date;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_user_duration)
    TextView tv_user_duration;
    /**
     * Start-time labels from the latest response, shown by startPickerView; cleared before each
     * reload.
     */
    private List<String> times = new ArrayList<>();
    /**
     * Duration values from the latest response; null from a day change until the next successful
     * load, which the pickers and setView check for.
     */
    private List<String> hours = new ArrayList<>();
    /**
     * Room id sent with every request; passed in by the caller.
     */
    private String subId;
    /**
     * Date whose slots are requested, in yyyy-MM-dd form; falls back to today when the caller
     * passes none.
     */
    private String mDate;
    /**
     * Duration passed in by the caller; setView uses it once as the preselection and then blanks
     * it, so later reloads default to the first duration.
     */
    private String mDuration;
    /**
     * Start time passed in by the caller, used once by setView in the same way as mDuration.
     */
    private String mStartTime;
    private RetMeetingRoomTime mMeetingRoomTime;
    private MeetingRoomTimeElement mMeetingRoomTimeElement;
    private TimePickerView datePickerView;
    /**
     * Today at midnight; the date picker compares against it, so any time on the current day still
     * counts as allowed.
     */
    private Date currenYMDtDate;
    private SimpleDateFormat ymdDateFormat;
    private Date currentDate;
    /**
     * Date shown in tv_user_date and returned by submit; it can differ from mDate only until the
     * listener reloads.
     */
    private String selectDate;
    private OptionsPickerView startPickerView;
    private OptionsPickerView durationPickerView;
    /**
     * Bare duration value returned by submit; the label adds the hours suffix for display only.
     */
    private String mUserDuration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_room_time);
        ButterKnife.bind(this);
        // initData must run before initView, which shows mDate, and before initEvent, which reads
        // currentDate.
        initData();
        initView();
        initEvent();
        // The first load runs while isFirst is true, so it uses the full-screen loading view
        // rather than a dialog.
        getComplainDetail();
    }

    private void initData() {
        subId = getIntent().getStringExtra("key_meeting_room_id");
        mDate = getIntent().getStringExtra("key_meeting_room_date");
        mStartTime = getIntent().getStringExtra("key_meeting_room_start_time");
        mDuration = getIntent().getStringExtra("key_meeting_room_duration");
        mMeetingRoomTimeElement = new MeetingRoomTimeElement();
        ymdDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = new Date();
        // Formatting then parsing in yyyy-MM-dd drops the time of day, leaving midnight of the
        // current date.
        String currentDateS = ymdDateFormat.format(currentDate);
        try {
            currenYMDtDate = ymdDateFormat.parse(currentDateS);//去除掉时分秒的当前日期
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (mDate == null || mDate.equals("")) {
            mDate = currentDateS;
        }
        selectDate = mDate;
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("使用时间");
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(mUiContainer);
        // Stays disabled until a response fills start and duration and checkButton sees all three
        // flags set.
        btn_submit.setEnabled(false);
        tv_user_date.setText(mDate);
        // The date slot counts as filled from the start because mDate always holds a value after
        // initData.
        mFlag[0] = true;
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        this.finish();
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Ignores taps while a request is already running, so repeated taps on the failure view
        // don't queue duplicate requests.
        if (mLoadStateView.isLoading()) {
            return;
        }
        getComplainDetail();
    }


    @OnClick(R.id.btn_submit)
    public void submit() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent();
        // Uses the same extra keys that initData reads, so the result can be passed back in later
        // to preselect the same choice.
        intent.putExtra("key_meeting_room_date", selectDate);
        intent.putExtra("key_meeting_room_start_time", tv_start.getText().toString().trim());
        intent.putExtra("key_meeting_room_duration", mUserDuration);
        setResult(RESULT_OK, intent);
        this.finish();
    }

    @OnClick(R.id.id_user_date)
    public void userDate() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        datePickerView.show();
    }

    @OnClick(R.id.id_start)
    public void startTime() {
        if (Utils.isFastDoubleClick()) {
            return;
        }

        if (times != null && times.size() > 0) {
            // The list is set again on each open so the picker always shows the slots of the
            // latest load.
            startPickerView.setPicker((ArrayList)times);//添加数据
            startPickerView.setCyclic(false);//循环滚动
            startPickerView.setCancelable(true);//点击外部是否消失
            startPickerView.show();
        } else {
            ToastUtil.shwoBottomToast(this, "暂无可选开始时间");
        }
    }

    @OnClick(R.id.id_user_duration)
    public void userDuration() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (hours != null && hours.size() > 0) {
            durationPickerView.setPicker((ArrayList)hours);//添加数据
            durationPickerView.setCyclic(false);//循环滚动
            durationPickerView.setCancelable(true);//点击外部是否消失
            durationPickerView.show();
        } else {
            ToastUtil.shwoBottomToast(this, "暂无可选时长");
        }
    }
    private void initEvent() {
        //date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // Hours since 7 o'clock, clamped to zero below: at 9 o'clock hour is 2, at 5 o'clock it is
        // -2 and index becomes 0.
        int hour = calendar.get(Calendar.HOUR_OF_DAY) - 7;
        LogUtils.i("TAG", "index:" + hour);
        int index = hour < 0 ? 0 : hour;
        datePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // Allows the current year and the next one.
        datePickerView.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
        datePickerView.setTitle("使用日期");
        // When index reaches 17 the picker opens on the next day; otherwise it opens on today.
        if (index >= 17) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            datePickerView.setTime(calendar.getTime());
        } else {
            datePickerView.setTime(currentDate);
        }
        datePickerView.setCyclic(false);//循环滚动
        datePickerView.setCancelable(true);//点击外部是否消失
        datePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                LogUtils.i("TAG", "currenYMDtDate:" + currenYMDtDate + ",selectDate:" + date);
                // Dates before today are refused with a toast and leave the current selection
                // untouched.
                if (date.before(currenYMDtDate)) {
                    ToastUtil.shwoBottomToast(MeetingRoomTimeActivity.this, R.string.order_meeting_room_must_after_current);
                    return;
                } else {
                    selectDate = ymdDateFormat.format(date);
                    tv_user_date.setText(selectDate);
                    mFlag[0] = true;
                    // A change of day, or a day whose slots did not load, clears start and duration
                    // and reloads. mDate is updated first because the request reads it.
                    if (!mDate.equals(selectDate) || hours == null) {
                        tv_start.setText("");
                        mFlag[1] = false;
                        tv_user_duration.setText("");
                        mFlag[2] = false;
                        mDate = selectDate;
                        times.clear();
                        hours = null;
                        getComplainDetail();
                    }
                    checkButton();
                }
            }
        });

        startPickerView = new OptionsPickerView(this);
        startPickerView.setTitle("开始时间");
        startPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The index bound guards against a list that changed after the picker was filled.
                if (times != null && options1 < times.size()) {
                    tv_start.setText(times.get(options1));
                    mFlag[1] = true;
                    checkButton();
                }
            }
        });
        durationPickerView = new OptionsPickerView(this);
        durationPickerView.setTitle("使用时长");
        durationPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // hours can be null here after a day change, so the null check comes before the
                // index check.
                if (hours != null && options1 < hours.size()) {
                    mUserDuration = hours.get(options1);
                    tv_user_duration.setText(mUserDuration + "小时");
                    mFlag[2] = true;
                    checkButton();
                }

            }
        });
    }

    //获取会议室可选时间数据
    private void getComplainDetail() {
        if (isFirst) {

            mLoadStateView.loading();
        } else {
            showLoadingDialog();
        }
        // Parameters are read when the request is built, which is why the date listener assigns
        // mDate before calling here.
        mMeetingRoomTimeElement.setParams(subId, mDate);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mMeetingRoomTimeElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            mMeetingRoomTime = mMeetingRoomTimeElement.parseListResponse(response);
                            if (mMeetingRoomTime != null) {
                                if (isFirst) {
                                    isFirst = false;
                                    ViewUtil.gone(mLoadStateView);
                                    ViewUtil.visiable(mUiContainer);
                                } else {
                                    dissmissLoadingDialog();
                                }
                                setView();
                            } else {
                                if (isFirst) {
                                    mLoadStateView.loadDataFail();
                                } else {
                                    dissmissLoadingDialog();
                                    ToastUtil.shwoBottomToast(MeetingRoomTimeActivity.this, R.string.error_network);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (isFirst) {
                                mLoadStateView.loadDataFail();
                            } else {
                                dissmissLoadingDialog();
                                ToastUtil.shwoBottomToast(MeetingRoomTimeActivity.this, R.string.error_network);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (isFirst) {
                    mLoadStateView.loadDataFail();
                } else {
                    dissmissLoadingDialog();
                    ToastUtil.shwoBottomToast(MeetingRoomTimeActivity.this, R.string.error_network);
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests for the same element object this screen sends, so a late response does
        // not reach views that are gone.
        MyApplication.getInstance().cancelPendingRequests(mMeetingRoomTimeElement);
    }

    /**
     * Slots 0, 1 and 2 mark date, start time and duration as chosen.
     */
    private boolean[] mFlag = new boolean[]{false, false, false};
    /**
     * True until the first successful load.
     */
    private boolean isFirst = true;

    /**
     * Rebuilds both option lists from mMeetingRoomTime and preselects values. Entries that are
     * null are skipped. A start time passed in by the caller is kept if it appears in times;
     * otherwise the first time is shown. With hours ["1","2","3"] and an incoming duration "2",
     * mUserDuration becomes "2"; with "5" it stays "1". Empty lists blank the labels and clear
     * their flags, so submit stays disabled.
     */
    private void setView() {
        times.clear();
        hours = null;
        if (mMeetingRoomTime != null) {
            List<RetMeetingRoomTime.TimeInfo> mTimes = mMeetingRoomTime.getTimes();
            if (mTimes != null) {
                for (int i = 0; i < mTimes.size(); i++) {
                    RetMeetingRoomTime.TimeInfo timeInfo = mTimes.get(i);
                    if (timeInfo != null) {
                        times.add(timeInfo.getContent());
                    }
                }
            }
            hours = mMeetingRoomTime.getHours();
        }
        if (times != null && times.size() > 0) {
            if (mStartTime == null || mStartTime.equals("")) {
                tv_start.setText(times.get(0));
            } else {
                if (times.contains(mStartTime)) {
                    tv_start.setText(mStartTime);
                } else {
                    tv_start.setText(times.get(0));
                }
               mStartTime = "";
            }
            mFlag[1] = true;
        } else {
            tv_start.setText("");
            mFlag[1] = false;
        }

        if (hours != null && hours.size() > 0) {
            mUserDuration = hours.get(0);
            if (mDuration == null || mDuration.equals("")) {
                //没有就默认值第一个
            } else {
                if (hours.contains(mDuration)) {
                    mUserDuration = mDuration;
                }
                mDuration = "";
            }
            tv_user_duration.setText(mUserDuration + "小时");
            mFlag[2] = true;
        } else {
            tv_user_duration.setText("");
            mFlag[2] = false;
        }
        checkButton();
    }

    /**
     * Disables submit at the first unset flag; enables it only when every slot is true.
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

}
