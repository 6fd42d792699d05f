/*
 * Shows one meeting room's details and collects a booking request for it. onCreate binds views,
 * reads the room id from the launching intent and starts a network load. A good response fills in
 * the name, description and a default reminder, while a failure switches the loading view to a
 * state that retries when tapped. Each choice the user makes (time slot, reminder, subject) sets
 * slots of mFlag, and checkButton enables submit only when all five are true. Submit passes the
 * choices to MeetingRoomOrderActivity, and a successful order result is handed back to this
 * activity's caller.
 */
package com.evritor.community.meet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetMeetingRoomDetail;
import com.evritor.community.download.MeetingRoomDetailElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.meetingroom.MeetingRoomOrderActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class MeetRoomDetailActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "MeetRoomDetailActivity";
    @BindView(2131493988)
    ImageView imgBack;
    @BindView(2131496057)
    TextView tvTitle;
    @BindView(2131494325)
    LoadStateView mLoadStateView;
    @BindView(2131494337)
    View mUiContainer;
    @BindView(2131493201)
    Button btn_submit;
    @BindView(2131495657)
    TextView tv_name;
    @BindView(2131495442)
    TextView tv_desc;
    @BindView(2131496092)
    TextView tv_user_date;
    @BindView(2131496093)
    TextView tv_user_duration;
    @BindView(2131495390)
    TextView tv_cost;
    @BindView(2131493621)
    EditText et_subject;
    @BindView(2131495911)
    TextView tv_remind;
    /**
     * Room id from the launching intent, sent as the request parameter on every load and reload.
     */
    private String subId;
    private RetMeetingRoomDetail mMeetingRoomDetail;
    private MeetingRoomDetailElement mMeetingRoomDetailElement;
    private Intent resultIntent;
    // date, start time, duration, subject, remind; submit is enabled once all are set
    private boolean[] mFlag = {false, false, false, false,false};

    /**
     * These four stay null until chosen. The first three come back from MeetRoomTimeActivity, and
     * mRemind comes from the reminder list default or the picker.
     */
    private String mDate;
    private String mStartTime;
    private String mDuration;
    private String mRemind;

    private OptionsPickerView personPickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_room_detail);
        // Binding has to run before initView and initEvent, which both touch the bound views.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        getComplainDetail();
    }

    private void initData() {
        subId = getIntent().getStringExtra("key_meeting_room_id");
        resultIntent = new Intent();
        mMeetingRoomDetailElement = new MeetingRoomDetailElement();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("会议室预订");
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(mUiContainer);
        // Submit stays disabled until checkButton finds all five flags true.
        btn_submit.setEnabled(false);
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back () {
        finish();
    }

    @OnClick(R.id.layout_loading_status)
    public void reload () {
        // Tapping the loading view while a request is in flight does nothing, so no duplicate
        // request is queued.
        if (mLoadStateView.isLoading()) {
            return;
        }
        getComplainDetail();
    }

    @OnClick(R.id.btn_submit)
    public void submit () {
        if (Utils.isFastDoubleClick()) {
            return;
        }

        // Before the details have loaded there is no boardroom info to send, so the tap is
        // ignored.
        if (mMeetingRoomDetail != null) {
            Intent mIntent = new Intent(this, MeetingRoomOrderActivity.class);
            mIntent.putExtra("key_meeting_room_info", mMeetingRoomDetail.getBoardroom());
            mIntent.putExtra("key_meeting_room_date", mDate);
            mIntent.putExtra("key_meeting_room_start_time", mStartTime);
            mIntent.putExtra("key_meeting_room_duration", mDuration);
            // Cost is read back from its displayed text, so it is whatever onActivityResult last
            // wrote, or the layout's initial text if it never wrote.
            mIntent.putExtra("key_meeting_room_cost", tv_cost.getText().toString().trim());
            mIntent.putExtra("key_meeting_room_subject", et_subject.getText().toString().trim());
            mIntent.putExtra("key_meeting_room_remind", mRemind);
            // A RESULT_OK reply arrives in onActivityResult, which forwards it and closes this
            // screen.
            startActivityForResult(mIntent, IntentUtil.REQUEST_MEETING_ROOM_ORDER);
        }
    }

    @OnClick(R.id.id_user_date)
    public void userDate () {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (mMeetingRoomDetail != null) {
            RetMeetingRoomDetail.BoardRoomInfo mBoardRoomInfo = mMeetingRoomDetail.getBoardroom();
            if (mBoardRoomInfo != null) {
                Intent mIntent = new Intent(this, MeetRoomTimeActivity.class);
                // The current date, start time and duration are passed along, and they are null on
                // the first pick.
                mIntent.putExtra("key_meeting_room_id", mBoardRoomInfo.getId());
                mIntent.putExtra("key_meeting_room_date", mDate);
                mIntent.putExtra("key_meeting_room_start_time", mStartTime);
                mIntent.putExtra("key_meeting_room_duration", mDuration);
                startActivityForResult(mIntent, IntentUtil.REQUEST_MEETING_ROOM_TIME);
            }
        }
    }

    @OnClick(R.id.id_remind)
    public void remind () {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (mMeetingRoomDetail != null) {
            // The cast requires the reminds list to be an ArrayList. personPickerView exists
            // because initEvent ran in onCreate.
            personPickerView.setPicker((ArrayList) mMeetingRoomDetail.getReminds());
            personPickerView.setCyclic(false);
            personPickerView.setCancelable(true);
            personPickerView.show();
        }
    }

    private void initEvent() {
        et_subject.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // An empty or whitespace-only subject clears the flag, matching the trimmed value
                // that submit sends.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mFlag[3] = false;
                } else {
                    mFlag[3] = true;
                }
                checkButton();
            }
        });

        personPickerView = new OptionsPickerView<>(this);
        personPickerView.setTitle("会议开始前提醒");
        personPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (mMeetingRoomDetail != null) {
                    List<String> mItems = mMeetingRoomDetail.getReminds();
                    // The bounds check skips a selection index the current reminds list does not
                    // cover, including when the list is null.
                    if (mItems != null && options1 < mItems.size()) {
                        mRemind = mItems.get(options1);
                        // The minutes suffix is added for display only, and mRemind keeps the bare
                        // option value that submit sends.
                        tv_remind.setText(mRemind + "分钟");
                        mFlag[4] = true;
                        checkButton();
                    }
                }
            }
        });
    }

    private void getComplainDetail() {
        mLoadStateView.loading();
        // Token and room id are set again on each call, so a reload picks up the current cached
        // token.
        mMeetingRoomDetailElement.setFixedParams(CacheUtils.getToken());
        mMeetingRoomDetailElement.setParams(subId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mMeetingRoomDetailElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String data) {
                        try {
                            dissmissLoadingDialog();
                            // A null parse result and any exception thrown here, including one
                            // from setView, both end in loadDataFail, which makes the loading view
                            // tappable for reload.
                            mMeetingRoomDetail = mMeetingRoomDetailElement.parseListResponse(data);
                            if (null != mMeetingRoomDetail) {
                                ViewUtil.gone(mLoadStateView);
                                ViewUtil.visiable(mUiContainer);
                                setView();
                            } else {
                                mLoadStateView.loadDataFail();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mLoadStateView.loadDataFail();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The error is handled without a toast, and the loading view's failure state is
                // the only visible signal.
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, MeetRoomDetailActivity.this);
                mLoadStateView.loadDataFail();
                dissmissLoadingDialog();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentUtil.REQUEST_MEETING_ROOM_TIME && resultCode == RESULT_OK) {
            if (data != null) {
                mDate = data.getStringExtra("key_meeting_room_date");
                mStartTime = data.getStringExtra("key_meeting_room_start_time");
                mDuration = data.getStringExtra("key_meeting_room_duration");
                // Joins the date, the weekday text from Utils.getWeek and the start time,
                // separated by spaces.
                String format = mDate + " " + Utils.getWeek(mDate, "yyyy-MM-dd", "星期") + " " + mStartTime;
                tv_user_date.setText(format);
                tv_user_duration.setText(mDuration + "小时");
                if (mMeetingRoomDetail != null) {
                    RetMeetingRoomDetail.BoardRoomInfo mBoardRoomInfo = mMeetingRoomDetail.getBoardroom();
                    if (mBoardRoomInfo != null) {
                        float price = Utils.getFloatPrice(mBoardRoomInfo.getPrice());
                        float duration = Utils.getFloatPrice(mDuration);
                        // For example, if getFloatPrice yields 50.0 for the price and 2.0 for the
                        // duration, cost is 100.0 and the text reads "100.0", because
                        // concatenating a float keeps the decimal part.
                        float cost = price * duration;
                        tv_cost.setText(cost + "");
                    }
                }
                // One time result covers date, start time and duration at once. If the details
                // have not loaded, these flags are still set even though no cost was written.
                mFlag[0] = true;
                mFlag[1] = true;
                mFlag[2] = true;
                checkButton();
            }
        } else if (requestCode == IntentUtil.REQUEST_MEETING_ROOM_ORDER && resultCode == RESULT_OK) {
            // The order screen's result intent is passed through unchanged, so this activity's
            // caller sees the order outcome directly.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same element object that getComplainDetail passed to addToRequestQueue.
        MyApplication.getInstance().cancelPendingRequests(mMeetingRoomDetailElement);
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void setView() {
        if (mMeetingRoomDetail != null) {
            RetMeetingRoomDetail.BoardRoomInfo mBoardRoomInfo = mMeetingRoomDetail.getBoardroom();
            if (mBoardRoomInfo != null) {
                tv_name.setText(mBoardRoomInfo.getName());
                tv_desc.setText(mBoardRoomInfo.getDetail());
            }
            List<String> mReminds = mMeetingRoomDetail.getReminds();
            // Defaults the reminder to the first option so the user need not open the picker. With
            // a null or empty list, flag 4 stays false and submit cannot become enabled.
            if (mReminds != null && mReminds.size() > 0) {
                mRemind = mReminds.get(0);
                tv_remind.setText(mRemind + "分钟");
                mFlag[4] = true;
            }
        }
    }

    /**
     * For example, after a time is picked and the default reminder is set, the flags are
     * T,T,T,F,T, so the button stays disabled until a non-blank subject is typed.
     */
    private void checkButton () {
        for (int i = 0; i < mFlag.length; i ++) {
            if (!mFlag[i]) {
                btn_submit.setEnabled(false);
                return;
            }
        }
        btn_submit.setEnabled(true);
    }

}
