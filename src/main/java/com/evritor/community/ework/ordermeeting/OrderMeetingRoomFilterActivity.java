/*
 * Runs a meeting-room booking filter screen that collects a date, a begin and end time, a head
 * count and a projector flag, then opens OrderMeetingRoomActivity with them as extras. onCreate
 * must run initData before initEvent, because initEvent reads the formats, lists and the moment
 * stored there. initEvent builds the four pickers, fills in default selections and attaches
 * listeners that check each choice against that stored moment. Every accepted choice rewrites the
 * shared selectDate, beginTime, endTime and the combined "date time" strings. checkButton then
 * enables submit from three flags.
 */
package com.evritor.community.ework.ordermeeting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.datepicker.WheelDatePickerDialog;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.module.oplus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class OrderMeetingRoomFilterActivity extends BaseSwipBackAppCompatActivity implements WheelDatePickerDialog.OnDateTimePickListener {
    private final String TAG = "OrderMeetingRoomFilterActivity";


    @BindView(R.id.tv_order_date)
    TextView tv_order_date;
    @BindView(R.id.tv_order_begin_time)
    TextView tv_order_begin_time;
    @BindView(R.id.tv_order_end_time)
    TextView tv_order_end_time;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_projector)
    TextView tv_order_projector;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * ymdDateFormat handles the bare day; hmDateFormat parses the "day time" strings built by
     * joining selectDate, a space and an hour entry.
     */
    private SimpleDateFormat ymdDateFormat, hmDateFormat;
    /**
     * beginTime and endTime hold the raw list entries; selectBeginTime and selectEndTime are
     * selectDate plus a space plus those entries, and are what submit sends.
     */
    private String beginTime, endTime, selectDate, selectBeginTime, selectEndTime;
    /**
     * These three flags gate the submit button in checkButton; initEvent clears all three, so the
     * button starts enabled.
     */
    private boolean isEmptyBeginTime = true;
    private boolean isEmptyEndTime = true;
    private boolean isEmptyPersonNumber = true;
    /**
     * currentDate is captured once in initData, so every "not in the past" check compares against
     * when the screen opened, not the live clock; minYMDtDate is midnight of the earliest bookable
     * day.
     */
    private Date currentDate, minData, minYMDtDate;
    private ArrayList<String> personNumbers;
    /**
     * Created in initEvent, so the click handlers depend on onCreate having run it first.
     */
    private OptionsPickerView timeBeginPickerView, timeEndPickerView, personPickerView;
    /**
     * beginHours and endHours are paired by index: picking begin entry i also selects end entry i.
     */
    private ArrayList<String> beginHours;
    private ArrayList<String> endHours;
    private TimePickerView datePickerView;
    private String personNumber = "1";
    private boolean needProjector = false;
    /**
     * Set when booking is pushed to tomorrow; it only chooses which toast the date picker shows
     * for a too-early day.
     */
    private boolean isNextDay = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_meeting_room_filter);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
        initEvent();
        checkButton();
    }

    private void initTitleBar() {
        // The title bar views are looked up by id here rather than bound; back simply closes the
        // screen.
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.order_meeting_room);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initData() {
        ymdDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        hmDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        currentDate = new Date();
        selectDate = ymdDateFormat.format(currentDate);

        // Formatting now as yyyy-MM-dd and parsing it back drops the time of day, giving midnight
        // today as the floor for the date picker.
        String minDate = ymdDateFormat.format(currentDate);
        try {
            minYMDtDate = ymdDateFormat.parse(minDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        personNumbers = new ArrayList<>();
        beginHours = new ArrayList<>();
        endHours = new ArrayList<>();

        // The picker lists are copied from string resources; personNumbers needs at least one
        // entry because initEvent reads index 0.
        String[] personNumberArray = this.getResources().getStringArray(R.array.array_meeting_person_number);
        for (int i = 0; i < personNumberArray.length; i++) {
            personNumbers.add(personNumberArray[i]);
        }
        String[] beginHourArray = this.getResources().getStringArray(R.array.array_meeting_order_begin_hours);
        for (int i = 0; i < beginHourArray.length; i++) {
            beginHours.add(beginHourArray[i]);
        }

        // endHours needs an entry at every index beginHours has, since the begin listener reads
        // endHours at the same position.
        String[] endHourArray = this.getResources().getStringArray(R.array.array_meeting_order_end_hours);
        for (int i = 0; i < endHourArray.length; i++) {
            endHours.add(endHourArray[i]);
        }
    }

    private void initView() {
        // Shows today's date; initEvent overwrites it when booking rolls over to tomorrow.
        tv_order_date.setText(selectDate);
    }

    @OnClick(R.id.id_order_date)
    public void orderDate() {
        datePickerView.show();
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // The day is not sent on its own; it travels inside the begin and end strings, such as a
        // day, a space and the hour entry.
        Intent intent = new Intent(this, OrderMeetingRoomActivity.class);
        intent.putExtra("key_order_meeting_person_number", personNumber);
        intent.putExtra("key_order_meeting_begin_time", selectBeginTime);
        intent.putExtra("key_order_meeting_end_time", selectEndTime);
        intent.putExtra("key_order_meeting_need_projector", needProjector);
        // Request code 0; onActivityResult only defers to the superclass, so no result is read
        // back.
        startActivityForResult(intent, 0);
    }

    @OnClick({R.id.id_order_begin_time, R.id.id_order_end_time, R.id.id_order_number, R.id.id_order_projector})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.id_order_begin_time) {
            timeBeginPickerView.show();
        } else if (id == R.id.id_order_end_time) {
            timeEndPickerView.show();
        } else if (id == R.id.id_order_number) {
            personPickerView.show();
        } else if (id == R.id.id_order_projector) {
            // Each tap flips the flag, and the label shows "需要" when it is set and "不需要" when it
            // is not.
            if (needProjector) {
                needProjector = false;
            } else {
                needProjector = true;
            }
            tv_order_projector.setText(needProjector ? "需要" : "不需要");
        }
    }


    private void initEvent() {
        final Calendar currentTime = Calendar.getInstance();
        currentTime.setTime(currentDate);
        // The current hour minus 7 becomes the default index into the hour lists: at 10:15 it is
        // 3, and at 05:00 it is -2, clamped to 0 below.
        int hour = currentTime.get(Calendar.HOUR_OF_DAY) - 7;
        LogUtils.i(TAG, "index:" + hour);
        if (hour < 0) {
            hour = 0;
        }
        datePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // Days can be picked from the current year through the next one.
        datePickerView.setRange(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.YEAR) + 1);
        datePickerView.setTitle(getString(R.string.book_date));
        // Index 14 or more, reached from 21:00 onward, moves the earliest day to tomorrow and
        // resets the default hour index to 0.
        if (hour > 13) {
            isNextDay = true;
            currentTime.add(Calendar.DATE, 1);
            minData = currentTime.getTime();
            String minDate = ymdDateFormat.format(minData);
            try {
                // Rebuilds the floor as midnight tomorrow so that today is rejected in the date
                // picker.
                minYMDtDate = ymdDateFormat.parse(minDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            selectDate = ymdDateFormat.format(minData);


            datePickerView.setTime(minData);
            tv_order_date.setText(selectDate);
            hour = 0;
        } else {
            // Otherwise today stays the earliest day, and minYMDtDate keeps midnight today from
            // initData.
            minData = currentDate;
            datePickerView.setTime(currentDate);
        }
        datePickerView.setCyclic(false);
        datePickerView.setCancelable(true);
        //时间选择后回调
        datePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                LogUtils.i(TAG, "minYMDtDate:" + minYMDtDate + ",selectDate:" + date);
                // A day before the floor is refused with a toast and nothing changes.
                if (date.before(minYMDtDate)) {
                    if (isNextDay) {
                        ToastUtil.shwoBottomToast(OrderMeetingRoomFilterActivity.this, "最早预订时间为:" + ymdDateFormat.format(minYMDtDate) + " 8:00");
                    } else {
                        ToastUtil.shwoBottomToast(OrderMeetingRoomFilterActivity.this, R.string.order_meeting_room_must_after_current);
                    }

                } else {
                    String pickedDate = ymdDateFormat.format(date);
                    try {
                        // The already chosen begin hour is also checked on the new day, so picking
                        // today after that hour has passed is refused.
                        if (hmDateFormat.parse(pickedDate + " " + beginTime).before(currentDate)) {
                            ToastUtil.shwoBottomToast(OrderMeetingRoomFilterActivity.this, R.string.begin_time_must_after_current);
                            return;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The new day is applied to both combined strings so begin and end stay on the
                    // same day; the flags are untouched, so checkButton is not needed.
                    selectDate = pickedDate;
                    tv_order_date.setText(selectDate);
                    selectBeginTime = selectDate + " " + beginTime;
                    selectEndTime = selectDate + " " + endTime;
                }


            }
        });

        timeBeginPickerView = new OptionsPickerView<>(this);
        timeBeginPickerView.setTitle(getString(R.string.start_time));

        timeBeginPickerView.setPicker(beginHours);
        timeBeginPickerView.setCyclic(false);
        timeBeginPickerView.setSelectOptions(hour);
        // Default begin and end come from the same index, giving a matched pair before the user
        // touches either picker.
        beginTime = beginHours.get(hour);
        tv_order_begin_time.setText(beginTime);
        selectBeginTime = selectDate + " " + beginTime;
        isEmptyBeginTime = false;
        timeBeginPickerView.setCancelable(true);
        timeBeginPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String pickedBeginTime = beginHours.get(options1);
                String pickedSelectBeginTime = selectDate + " " + pickedBeginTime;
                LogUtils.i(TAG, "selectBeginTime:" + pickedSelectBeginTime);

                try {
                    Date selectBeginDate = hmDateFormat.parse(pickedSelectBeginTime);

                    // The picked hour is joined with the current selectDate, so the same entry can
                    // be refused today and accepted on a later day.
                    if (selectBeginDate.before(currentDate)) {
                        ToastUtil.shwoBottomToast(OrderMeetingRoomFilterActivity.this, R.string.begin_time_must_after_current);
                    } else {
                        beginTime = pickedBeginTime;
                        selectBeginTime = pickedSelectBeginTime;
                        tv_order_begin_time.setText(beginTime);
                        isEmptyBeginTime = false;
                        // Accepting a begin time also forces the end picker and end time to the
                        // same index, replacing any earlier end choice.
                        timeEndPickerView.setSelectOptions(options1);
                        endTime = endHours.get(options1);
                        tv_order_end_time.setText(endTime);
                        selectEndTime = selectDate + " " + endTime;
                        isEmptyEndTime = false;
                        checkButton();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });

        timeEndPickerView = new OptionsPickerView<>(this);
        timeEndPickerView.setTitle(getString(R.string.end_time));
        timeEndPickerView.setPicker(endHours);
        timeEndPickerView.setCyclic(false);
        timeEndPickerView.setSelectOptions(hour);
        endTime = endHours.get(hour);
        tv_order_end_time.setText(endTime);
        selectEndTime = selectDate + " " + endTime;
        isEmptyEndTime = false;
        timeEndPickerView.setCancelable(true);
        timeEndPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String pickedEndTime = endHours.get(options1);
                String pickedSelectEndTime = selectDate + " " + pickedEndTime;
                LogUtils.i(TAG, "selectEndTime:" + pickedSelectEndTime);
                try {
                    //条件判断
                    if (TextUtils.isEmpty(beginTime)) {
                        Date selectEndDate = hmDateFormat.parse(pickedSelectEndTime);
                        if (selectEndDate.before(currentDate)) {
                            ToastUtil.shwoBottomToast(OrderMeetingRoomFilterActivity.this, R.string.end_time_must_after_current);
                        } else {
                            endTime = pickedEndTime;
                            selectEndTime = pickedSelectEndTime;
                            tv_order_end_time.setText(endTime);
                            isEmptyEndTime = false;
                            checkButton();
                        }
                    } else {

                        LogUtils.i(TAG, "selectBeginTime:" + selectBeginTime);
                        Date endTimeDate = hmDateFormat.parse(pickedSelectEndTime);
                        Date beginTimeDate = hmDateFormat.parse(selectBeginTime);
                        // compareTo of 0 means equal times, so an end identical to the begin, such
                        // as 09:00 and 09:00, is refused as well as one earlier.
                        if (beginTimeDate.compareTo(endTimeDate) >= 0) {    //开始时间和结束时间不能为同一时刻
                            ToastUtil.shwoBottomToast(OrderMeetingRoomFilterActivity.this, R.string.end_time_must_after_begin_time);
                        } else {
                            Date selectEndDate = hmDateFormat.parse(pickedSelectEndTime);
                            // After the ordering check, the end must also not lie before the
                            // moment the screen opened.
                            if (selectEndDate.before(currentDate)) {
                                ToastUtil.shwoBottomToast(OrderMeetingRoomFilterActivity.this, R.string.end_time_must_after_current);
                            } else {
                                endTime = pickedEndTime;
                                selectEndTime = pickedSelectEndTime;
                                tv_order_end_time.setText(endTime);
                                isEmptyEndTime = false;
                                checkButton();
                            }
                        }
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        });


        //人数选择
        personPickerView = new OptionsPickerView<>(this);
        personPickerView.setTitle(getString(R.string.order_number));
        personPickerView.setPicker(personNumbers);
        personPickerView.setCyclic(false);
        personPickerView.setCancelable(true);

        // The head count defaults to the first resource entry, replacing the "1" set on the field.
        personNumber = personNumbers.get(0);
        tv_order_number.setText(personNumber + "人");
        isEmptyPersonNumber = false;
        personPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                personNumber = personNumbers.get(options1);
                tv_order_number.setText(personNumber + "人");
                isEmptyPersonNumber = false;
                checkButton();
            }
        });

    }


    /**
     * Required by the implemented interface but does nothing; date choices arrive through the
     * TimePickerView listener in initEvent.
     */
    @Override
    public void onDateTimePick(boolean isSelected, String dateTime) {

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
        // All three selections must be present to enable submit; any missing one disables it.
        if (!isEmptyBeginTime && !isEmptyEndTime && !isEmptyPersonNumber) {
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setEnabled(false);
        }
    }
}
