/*
 * Shows a day, AM/PM, hour and minute picker built from four wheels and turns the chosen values
 * into epoch milliseconds. The constructor fills the fixed day and AM/PM wheels and then calls
 * init(), which sets every wheel to the current time plus the delay and one minute step and builds
 * the hour and minute adapters. Changing the AM/PM wheel swaps the hour adapter between labels
 * 0–11 and 1–12 while keeping the shown hour number. getDate() reads the four wheel positions back
 * against today's date. The setters only store fields, and the wheels pick them up when init()
 * runs again.
 */
package com.evritor.community.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evritor.community.datepicker.wheelview.OnWheelScrollListener;
import com.evritor.community.datepicker.wheelview.WheelView;
import com.evritor.community.datepicker.wheelview.adapter.ArrayWheelAdapter;
import com.evritor.community.datepicker.wheelview.adapter.NumericWheelAdapter;
import com.module.oplus.R;

import java.util.Calendar;
import java.util.Date;

public  class WheelDatePicker extends LinearLayout {
    private WheelView week, time, hour, min;
    /**
     * AM/PM index (0 morning, 1 afternoon) that the hour adapter currently matches; the scroll
     * listener compares against it so the hour wheel is rebuilt only when the half of the day
     * changes.
     */
    private int oldAm = 0;
    private Context mContext;
    /**
     * Minutes added to the current time before init() picks the starting values; the setter
     * ignores negative values.
     */
    private int mDelayInterval = 0;
    /**
     * Minute wheel step, kept between 1 and 59 by the setter; item index times this gives the
     * minute, so getDate() depends on it matching the adapter built in init().
     */
    private int mMinuteIncrease = 1;
    /**
     * Both cyclic flags are read only in init(), so changing them needs another init() call.
     */
    private  boolean isHourCyclic=true;//小时默认为循环选项
    private  boolean isMinuteCyclic=true;//分钟默认为循环选项
     public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 日期时间选择控件
     */
    public WheelDatePicker(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating first is required so the four findViewById lookups below find the wheels.
        LayoutInflater.from(context).inflate(R.layout.wheel_date_picker, this, true);
        mContext = context;
        week = ((WheelView) findViewById(R.id.week));
        this.time = ((WheelView) findViewById(R.id.time));
        this.hour = ((WheelView) findViewById(R.id.hour));
        this.min = ((WheelView) findViewById(R.id.min));
        // Index i of this array is i days after today, which getDate() relies on when it adds the
        // selected index as days.
        String[] weekStr = getWeek();
        week.setViewAdapter(new ArrayWheelAdapter<String>(context, weekStr));
        week.setCyclic(false);// 不可循环滚动
        week.setDrawShadows(true);// 绘制顶部和底部的阴影
        String[] hourAm = {"上午", "下午"};
        time.setViewAdapter(new ArrayWheelAdapter<String>(context, hourAm));
        time.setCyclic(false);// 不可循环滚动
        // Only the AM/PM wheel gets a listener, since its change alone alters the hour labels.
        time.addScrollingListener(scrollListener);
        time.setDrawShadows(true);// 绘制顶部和底部的阴影

        hour.setCyclic(true);
        hour.setDrawShadows(true);// 绘制顶部和底部的阴影

        min.setCyclic(true);
        min.setDrawShadows(true);// 绘制顶部和底部的阴影

        week.setVisibleItems(7);
        time.setVisibleItems(7);
        hour.setVisibleItems(7);
        min.setVisibleItems(7);
        init();
    }
    public void init()
    {
        //重新应用通过setter设置的小时和分钟循环状态
        hour.setCyclic(isHourCyclic);
        min.setCyclic(isMinuteCyclic);
        Calendar calendar = Calendar.getInstance();
        // Start time is now plus the delay plus one step, e.g. delay 30 and step 5 give 35 minutes
        // ahead.
        calendar.setTimeInMillis(System.currentTimeMillis()
                + (mDelayInterval + mMinuteIncrease) * 60 * 1000);
        // The day wheel takes the day of that time: 0 today, 1 when it falls after midnight.
        week.setCurrentItem(calendar.get(Calendar.DATE) == Calendar.getInstance().get(Calendar.DATE) ? 0 : 1);
        int amOrPm = calendar.get(Calendar.AM_PM);
        int oldHour = calendar.get(Calendar.HOUR);
        int oldMin = calendar.get(Calendar.MINUTE);
        if (amOrPm == 0) {
            oldAm = 0;
            time.setCurrentItem(0);
            NumericWheelAdapter adapter = new NumericWheelAdapter(mContext, 0,
                    11, "%2d");
            adapter.setLabel("时");
            hour.setViewAdapter(adapter);
            // Morning labels are 0–11, so the item index equals HOUR directly.
            hour.setCurrentItem(oldHour);
        } else {
            oldAm = 1;
            time.setCurrentItem(1);
            NumericWheelAdapter adapter = new NumericWheelAdapter(mContext, 1,
                    12, "%2d");
            adapter.setLabel("时");
            hour.setViewAdapter(adapter);
            // 下午的小时通道为1~12，中午12点时HOUR为0，对应最后一项
            hour.setCurrentItem((oldHour + 11) % 12);
        }
        // The last minute label is the largest multiple of the step not above 59, e.g. step 7
        // gives 56 and items 0, 7, …, 56.
        int count = 59;
        count = count / mMinuteIncrease;
        count = count * mMinuteIncrease;// 保证格式没有大于59分钟的分钟通道
        NumericWheelAdapter adapterMinute = new NumericWheelAdapter(mContext,
                0, count, mMinuteIncrease, "%2d");
        adapterMinute.setLabel("分");
        min.setViewAdapter(adapterMinute);
        // Integer division rounds the minute down to its item, e.g. minute 37 with step 5 selects
        // item 7, label 35.
        oldMin = oldMin / mMinuteIncrease;
        min.setCurrentItem(oldMin);
    }

    /**
     * 设置当前时间的延迟时间
     */
    public void setDelayInterval(int interval) {
        if (interval >= 0) {
            mDelayInterval = interval;
        }
    }

    /**
     * 设置分钟通道的分钟递增基数
     */
    public void setMinuteIncrease(int increase) {
        if (increase > 0 && increase < 60) {
            mMinuteIncrease = increase;
        }
    }
    /**
     * 是否循环
     */
    public void setHourCyclic(boolean b) {
        isHourCyclic=b;
    }

    /**
     * 是否循环
     */
    public void setMinuteCyclic(boolean b) {
        isMinuteCyclic=b;
    }

    /**
     * Builds the result from today's date plus the selected day offset, converting the 12-hour
     * selection back to HOUR_OF_DAY.
     */
    public long getDate() {
        int weekCount = week.getCurrentItem();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, weekCount);
        int hour24 = time.getCurrentItem();
        int hour = this.hour.getCurrentItem();
        // In the afternoon, index 0–11 shows labels 1–12; index 11 (label 12) gives 12 + 0 = 12,
        // noon, and index 0 (label 1) gives 13.
        if (hour24 != 0) {
            hour = 12 + (hour + 1) % 12;
        }
        // Item index times the step restores the shown minute; seconds are then set to zero.
        int minute = min.getCurrentItem() * mMinuteIncrease;
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Builds 365 labels: entry 0 is today, and each later entry is the month, day and weekday of
     * the following day, advancing one calendar day per loop.
     */
    private String[] getWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        String[] weekStr = new String[365];
        weekStr[0] = "今天";
        for (int i = 1; i < 365; i++) {
            calendar.add(Calendar.DATE, 1);
            weekStr[i] = "" + String.format("%2d月%2d日  %s",
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DATE),
                    getWeekString(calendar.get(Calendar.DAY_OF_WEEK)));
        }
        return weekStr;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a short weekday label;
     * any other value falls back to the Sunday label.
     */
    private String getWeekString(int weekDay) {
        String weekStr = "周日";
        switch (weekDay) {
            case 1:
                weekStr = "周日";
                break;
            case 2:
                weekStr = "周一";
                break;
            case 3:
                weekStr = "周二";
                break;
            case 4:
                weekStr = "周三";
                break;
            case 5:
                weekStr = "周四";
                break;
            case 6:
                weekStr = "周五";
                break;
            case 7:
                weekStr = "周六";
                break;
        }
        return weekStr;
    }

    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {

        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        /*
         * 解决问题： 1、保持当前时间二十四计数制不变; 2、调整hour的时间单位，是滚动的过程中保证一直是12为一个周期.
         */
        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Runs only when scrolling ends, and only for the AM/PM wheel it is registered on.
            int am = time.getCurrentItem();
            if (am != oldAm) {
                int hourCur = hour.getCurrentItem();
                if (am == 0) {
                    NumericWheelAdapter adapterHour = new NumericWheelAdapter(
                            mContext, 0, 11, "%2d");
                    adapterHour.setLabel("时");
                    hour.setViewAdapter(adapterHour);
                    // Keeps the shown number: afternoon index 11 (label 12) becomes morning index
                    // 0 (label 0), and index 2 (label 3) becomes index 3 (label 3).
                    hour.setCurrentItem((hourCur + 1) % 12);
                } else {
                    NumericWheelAdapter adapterHour = new NumericWheelAdapter(
                            mContext, 1, 12, "%2d");
                    adapterHour.setLabel("时");
                    hour.setViewAdapter(adapterHour);
                    // Reverse shift: morning index 0 (label 0) becomes afternoon index 11 (label
                    // 12), and index 3 becomes index 2, both showing 3.
                    hour.setCurrentItem((hourCur + 11) % 12);
                }
                // Recording the new half stops a later scroll that ends on the same half from
                // shifting the hour again.
                oldAm = am;
            }
        }
    };

}
