/*
 * Shows one meeting room's details for booking and gathers the booking choices before handing them
 * to the order screen. onCreate binds views, reads the room id from the launching intent and
 * requests the detail over Volley; a successful parse swaps the loading view for the content and
 * fills the name, description and a default reminder. Date, start time and duration come back from
 * MeetingRoomTimeActivity, the reminder from an options picker, and the subject from a text field.
 * Each input sets an entry in mFlag, and checkButton enables submit only when all five are true. A
 * RESULT_OK from the order screen is passed back to this activity's caller and closes it.
 */
package com.evritor.community.meetingroom;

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
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议室详情
 */
public class MeetingRoomDetailActivity extends BaseSwipBackAppCompatActivity {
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

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.tv_user_date)
    TextView tv_user_date;
    @BindView(R.id.tv_user_duration)
    TextView tv_user_duration;

    @BindView(R.id.tv_cost)
    TextView tv_cost;

    @BindView(R.id.et_subject)
    EditText et_subject;

    @BindView(R.id.tv_remind)
    TextView tv_remind;

    private Intent resultIntent;
    private MeetingRoomDetailElement mMeetingRoomDetailElement;
    private String subId;
    private RetMeetingRoomDetail mMeetingRoomDetail;
    private OptionsPickerView personPickerView;

    private String mDate;
    private String mStartTime;
    private String mDuration;
    private String mRemind;

    /**
     * Readiness flags read by checkButton: indices 0 to 2 are set together when the time screen
     * replies, 3 tracks a non-blank subject, and 4 marks a chosen reminder. None is ever reset to
     * false except index 3.
     */
    private boolean[] mFlag = {false,false,false,false,false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_room_detail);
        ButterKnife.bind(this);
        // Order matters: ButterKnife.bind must run before initView touches views, initData must
        // create the request element before getComplainDetail uses it, and initEvent must create
        // personPickerView before remind can show it.
        initData();
        initView();
        initEvent();
        getComplainDetail();
    }

    private void initData() {
        Intent intent = getIntent();
        // subId is passed unchanged as the request parameter, so it is null when the extra is
        // absent.
        subId = intent.getStringExtra("key_meeting_room_id");
        resultIntent = new Intent();
        mMeetingRoomDetailElement = new MeetingRoomDetailElement();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("会议室预订");
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(mUiContainer);
        // Submit starts disabled, and only checkButton turns it on.
        btn_submit.setEnabled(false);
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }
    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Tapping the status view while a request is in flight is ignored, so only a tap after a
        // failure starts a new request.
        if(mLoadStateView.isLoading()) {
            return;
        }
        getComplainDetail();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Returns early when Utils.isFastDoubleClick reports a repeat tap, so rapid taps do not
        // open several order screens.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (mMeetingRoomDetail != null) {
            Intent intent = new Intent(MeetingRoomDetailActivity.this, MeetingRoomOrderActivity.class);
            intent.putExtra("key_meeting_room_info",mMeetingRoomDetail.getBoardroom());
            intent.putExtra("key_meeting_room_date",mDate);
            intent.putExtra("key_meeting_room_start_time",mStartTime);
            intent.putExtra("key_meeting_room_duration",mDuration);
            // The cost is sent as the text currently shown rather than recomputed, so it reflects
            // the last time-screen reply.
            intent.putExtra("key_meeting_room_cost",tv_cost.getText().toString().trim());
            intent.putExtra("key_meeting_room_subject",et_subject.getText().toString().trim());
            intent.putExtra("key_meeting_room_remind",mRemind);
            // REQUEST_MEETING_ROOM_ORDER; a RESULT_OK reply is forwarded to this activity's caller in
            // onActivityResult.
            startActivityForResult(intent,IntentUtil.REQUEST_MEETING_ROOM_ORDER);
        }
    }

    @OnClick(R.id.id_user_date)
    public void userDate() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (mMeetingRoomDetail != null) {
            RetMeetingRoomDetail.BoardRoomInfo boardIn = mMeetingRoomDetail.getBoardroom();
            if (boardIn != null) {
                Intent intent = new Intent(MeetingRoomDetailActivity.this, MeetingRoomTimeActivity.class);
                intent.putExtra("key_meeting_room_id",boardIn.getId());
                intent.putExtra("key_meeting_room_date",mDate);
                intent.putExtra("key_meeting_room_start_time",mStartTime);
                intent.putExtra("key_meeting_room_duration",mDuration);
                // REQUEST_MEETING_ROOM_TIME. The current selection is sent so the time screen can show it;
                // the reply fills mDate, mStartTime and mDuration.
                startActivityForResult(intent,IntentUtil.REQUEST_MEETING_ROOM_TIME);
            }
        }
    }


    @OnClick(R.id.id_remind)
    public void remind() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        if (mMeetingRoomDetail != null) {
            // The picker's items are reloaded from the detail on every open, so the index it later
            // returns refers to this same reminder list.
            personPickerView.setPicker((ArrayList<String>)mMeetingRoomDetail.getReminds());
            personPickerView.setCyclic(false);
            personPickerView.setCancelable(true);
            personPickerView.show();
        }
    }

    private void initEvent() {
        et_subject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or spaces-only subject clears the flag, matching the trimmed value
                // that submit sends.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mFlag[3] = false;
                } else {
                    mFlag[3] = true;
                }
                checkButton();
            }
        });
        //条件选择器 参数绑定
        personPickerView = new OptionsPickerView(MeetingRoomDetailActivity.this);
        personPickerView.setTitle("会议开始前提醒");
        personPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is an index into the reminder list, and the size check ignores any
                // index outside it.
                if (mMeetingRoomDetail != null) {
                    List<String> reminds = mMeetingRoomDetail.getReminds();
                    if ((reminds != null) && (options1 < reminds.size())) {
                        mRemind = reminds.get(options1);
                        // The label adds the minutes unit, while mRemind keeps the bare value that
                        // submit sends.
                        tv_remind.setText(mRemind + "分钟");
                        mFlag[4] = true;
                        checkButton();
                    }
                }
            }
        });
    }

    /**
     * Each call reuses the one request element, resetting its token and room id before queuing. A
     * null parse result or any exception thrown while handling the response shows the failure
     * state, and tapping that state calls reload, which runs this method again.
     */
    private void getComplainDetail(){
        mLoadStateView.loading();
        mMeetingRoomDetailElement.setFixedParams(CacheUtils.getToken());
        mMeetingRoomDetailElement.setParams(subId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(
                mMeetingRoomDetailElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try{
                            dissmissLoadingDialog();
                            // Parsing happens inside the try, so malformed data shows the failure
                            // state instead of propagating an exception.
                            mMeetingRoomDetail = mMeetingRoomDetailElement.parseListResponse(response);
                            if(mMeetingRoomDetail!=null){
                                ViewUtil.gone(mLoadStateView);
                                ViewUtil.visiable(mUiContainer);
                                setView();
                            }else{
                                mLoadStateView.loadDataFail();
                            }

                        }catch(Exception e){
                            e.printStackTrace();
                            mLoadStateView.loadDataFail();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        // Errors are handled without a toast; the failure state is what tells the
                        // user to retry.
                        VolleyErrorHelper.handleErrorWithoutToast(e,MeetingRoomDetailActivity.this);
                        mLoadStateView.loadDataFail();
                        dissmissLoadingDialog();
                    }
                }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==IntentUtil.REQUEST_MEETING_ROOM_TIME && resultCode==RESULT_OK){
            if(data!=null){
                mDate = data.getStringExtra("key_meeting_room_date");
                mStartTime = data.getStringExtra("key_meeting_room_start_time");
                mDuration = data.getStringExtra("key_meeting_room_duration");
                // The label joins the date, a weekday name from Utils.getWeek for the yyyy-MM-dd
                // pattern, and the start time, separated by spaces.
                String time = mDate + " " + Utils.getWeek(mDate,"yyyy-MM-dd","星期") + " " + mStartTime;
                tv_user_date.setText(time);
                tv_user_duration.setText(mDuration+"小时");
                if (mMeetingRoomDetail != null) {
                    RetMeetingRoomDetail.BoardRoomInfo boardroom = mMeetingRoomDetail.getBoardroom();
                    if (boardroom != null) {
                        float price = Utils.getFloatPrice(boardroom.getPrice());
                        float duration = Utils.getFloatPrice(mDuration);
                        // Cost is unit price times hours. If getFloatPrice yields 50 for the price
                        // and 2 for the duration, cost is 100.0f, shown as "100.0" because the
                        // float is turned into text directly.
                        float cost = price * duration;
                        tv_cost.setText(cost+"");
                    }
                }
                // One reply carries date, start time and duration together, so all three flags are
                // set at once.
                mFlag[0] = true;
                mFlag[1] = true;
                mFlag[2] = true;
                checkButton();
            }
        }else if(requestCode==IntentUtil.REQUEST_MEETING_ROOM_ORDER && resultCode==RESULT_OK){
            // The order screen's result data is handed unchanged to whoever opened this screen.
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the same element used to build the detail request, so the application can cancel
        // that request when the screen goes away.
        MyApplication.getInstance().cancelPendingRequests(mMeetingRoomDetailElement);
    }

    @Override
    public void finish() {
        super.finish();
    }
    /**
     * Called only after a successful parse; a missing boardroom leaves name and description empty
     * but still applies the reminder default.
     */
    private void setView(){
        if (mMeetingRoomDetail != null) {
            RetMeetingRoomDetail.BoardRoomInfo boardIn = mMeetingRoomDetail.getBoardroom();
            if (boardIn != null) {
                tv_name.setText(boardIn.getName());
                tv_desc.setText(boardIn.getDetail());
            }
            List<String> reminds = mMeetingRoomDetail.getReminds();
            // The first reminder is shown, stored in mRemind and flagged as chosen by default
            // until the user picks from the picker.
            if ((reminds != null) && (reminds.size() > 0)) {
                mRemind = reminds.get(0);
                tv_remind.setText(mRemind + "分钟");
                // checkButton is not called here, so this default counts only when a later input
                // calls it.
                mFlag[4]=true;
            }
        }
    }

    /**
     * Enables submit only if every flag is true, stopping at the first false one. For example, a
     * typed subject with no time chosen leaves mFlag[0] false, so the button stays disabled.
     */
    private void checkButton() {
        boolean enable = true;
        for (int i = 0; i < mFlag.length; i++) {
            if (!mFlag[i]) {
                enable = false;
                break;
            }
        }
        btn_submit.setEnabled(enable);
    }
}
