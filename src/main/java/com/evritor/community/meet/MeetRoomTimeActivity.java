/*
 * Lets the user pick a date for a meeting room and shows it as the date followed by the weekday.
 * onCreate binds the views, then initData builds the picker and computes the start of today.
 * initView shows that date in the label, and initEvent makes the row open the picker and routes
 * each selection back to the label. Dates earlier than today are refused with a toast.
 */
package com.evritor.community.meet;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MeetRoomTimeActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG="MeetRoomTimeActivity";
    @BindView(R.id.tv_meet_time)
    TextView mMeetTime;
    @BindView(R.id.rl_meet_time)
    RelativeLayout mRlMeetTime;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    private TimePickerView datePickerView;
    /**
     * Today at midnight in the default time zone; it is the lower bound for accepted dates.
     */
    private Date currentYMDtDate;

    private void initData() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Formatting and then parsing with a day-only pattern drops the time of day and leaves the
        // start of today.
        String currentYMDtString = dateFormat.format(date);
        try {
            currentYMDtDate = dateFormat.parse(currentYMDtString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Hours before 7 give a negative value, which is clamped to 0 below; for example, 5 a.m.
        // gives -2 and then 0.
        int afterIndex = calendar.get(Calendar.HOUR_OF_DAY) - 7;
        LogUtils.i(TAG,"index:"+afterIndex);
        if (afterIndex < 0) {
            afterIndex=0;
        }
        datePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        datePickerView.setTitle(com.evritor.community.utils.Utils.getString(R.string.use_date));
        // The years offered run from the current year through the next one.
        datePickerView.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
        if (afterIndex >= 17) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            datePickerView.setTime(calendar.getTime());
        } else {
            datePickerView.setTime(date);
        }

        // The picker's wheels do not wrap around, and the picker can be cancelled.
        datePickerView.setCyclic(false);
        datePickerView.setCancelable(true);
    }

    private void initView(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // The E pattern gives the short weekday name in the default locale, shown in brackets
        // after the date.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("E", Locale.getDefault());
        mMeetTime.setText(dateFormat.format(date) + "(" + dateFormat1.format(date) + ")");
    }

    private void initEvent() {
        datePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // !before accepts today or any later date. Only dates earlier than today's
                // midnight raise the toast and leave the label unchanged.
                if (!date.before(currentYMDtDate)) {
                    initView(date);
                } else {
                    ToastUtil.shwoBottomToast(MeetRoomTimeActivity.this, R.string.order_meeting_room_must_after_current);
                }
            }
        });
        mRlMeetTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are dropped so the picker is not shown twice.
                if (com.evritor.community.utils.Utils.isFastDoubleClick()) {
                    return;
                }
                datePickerView.show();
            }
        });
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_room_time);
        ButterKnife.bind(this);
        // initData must precede initView and initEvent, because it sets currentYMDtDate, which is
        // shown first, and creates the picker they use.
        initData();
        initView(currentYMDtDate);
        initEvent();
    }
}
