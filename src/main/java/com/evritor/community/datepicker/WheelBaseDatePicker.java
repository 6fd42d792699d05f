/*
 * A compound view of five wheels (year, month, day, hour, minute) that lets the user choose a date
 * and time and returns it as epoch milliseconds. The constructor inflates the layout and gives
 * each wheel a numeric adapter: years from the current year to 100 years on, months 1-12, hours
 * 0-23, and minutes in steps of mMinuteIncrease. Wheel positions are indexes, not values, so init,
 * the scroll listener and getDate convert with offsets: year index plus mCurYear, month and day
 * index plus one, minute index times the step. The day adapter is rebuilt whenever the year or
 * month wheel stops, so its length follows the chosen month.
 */
package com.evritor.community.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evritor.community.datepicker.wheelview.OnWheelScrollListener;
import com.evritor.community.datepicker.wheelview.WheelView;
import com.evritor.community.datepicker.wheelview.adapter.NumericWheelAdapter;
import com.module.oplus.R;

import java.util.Calendar;
import java.util.Date;

public class WheelBaseDatePicker extends LinearLayout {
    private final String[] mDefaultLabel = new String[]{"年", "月", "日", "时", "分", "秒"};
    private Context mContext;
    private WheelView year, month, day;
    private WheelView hour, min;

    /**
     * Labels appended to the wheel numbers, indexed year, month, day, hour, minute, second.
     */
    private String[] mLabel = new String[]{"年", "月", "日", "时", "分", "秒"};
    // delay interval for minute select
    private int mDelayInterval = 0;
    /**
     * Minute step; a minute-wheel index times this gives the minute. setMinuteIncrease only
     * accepts 1 to 59, so it is never zero in the divisions below.
     */
    private int mMinuteIncrease = 1;
    /**
     * Year when the view was built; year index 0 stands for it, and every year value is read as
     * index plus this base.
     */
    private int mCurYear;

    public WheelBaseDatePicker(Context context) {
        this(context, null, 0);
    }

    public WheelBaseDatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelBaseDatePicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.wheel_base_date_picker,
                this, true);
        mContext = context;
        year = (WheelView) findViewById(R.id.year);
        month = (WheelView) findViewById(R.id.month);
        day = (WheelView) findViewById(R.id.day);
        hour = (WheelView) findViewById(R.id.hour);
        min = (WheelView) findViewById(R.id.min);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        mCurYear = c.get(Calendar.YEAR);

        // 101 entries from the base year on; if built in year Y the wheel lists Y to Y+100, with
        // no earlier year.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(this.mContext, mCurYear, mCurYear + 100);
        numericWheelAdapter1.setLabel(mLabel[0]);
        year.setViewAdapter(numericWheelAdapter1);
        year.setCyclic(false);
        year.addScrollingListener(scrollListener);

        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(context, 1, 12, "%2d");
        numericWheelAdapter2.setLabel(mLabel[1]);
        month.setViewAdapter(numericWheelAdapter2);
        month.setCyclic(false);
        month.addScrollingListener(scrollListener);

        // Only made cyclic here; its adapter comes later from initDay, called by init, because the
        // day count depends on year and month.
        day.setCyclic(true);

        NumericWheelAdapter numericWheelAdapter4 = new NumericWheelAdapter(context, 0, 23, "%2d");
        numericWheelAdapter4.setLabel(mLabel[3]);
        hour.setViewAdapter(numericWheelAdapter4);
        hour.setCyclic(true);
        hour.setDrawShadows(true);

        // Largest multiple of the step not above 59; for example, step 15 gives 45, listing 0, 15,
        // 30, 45. The constructor runs with step 1, and setMinuteIncrease rebuilds this adapter
        // when the step changes.
        int maxMinute = 59 / mMinuteIncrease * mMinuteIncrease;
        NumericWheelAdapter numericWheelAdapter5 = new NumericWheelAdapter(mContext, 0,
                maxMinute, mMinuteIncrease, "%2d");
        numericWheelAdapter5.setLabel(mLabel[4]);
        min.setViewAdapter(numericWheelAdapter5);
        min.setCyclic(true);
        min.setDrawShadows(true);

        year.setVisibleItems(7);
        month.setVisibleItems(7);
        day.setVisibleItems(7);
        hour.setVisibleItems(7);
        min.setVisibleItems(7);

        // Runs after every wheel is configured, so the view opens on the current time.
        init();
    }

    /**
     * Attached to the year and month wheels only; when either stops, the day wheel is rebuilt for
     * the chosen month so it lists 28 to 31 days.
     */
    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Year index 3 means mCurYear + 3.
            int n_year = year.getCurrentItem() + mCurYear;
            int n_month = month.getCurrentItem() + 1;//初始month默认为0~11
            initDay(n_year, n_month);
        }
    };

    /**
     * Sets each wheel to now plus mDelayInterval minutes, rounded up to the minute step. The
     * dialog calls it on show after applying delay and step; calling it before setMinuteIncrease
     * would place the minute wheel using the old step.
     */
    public void init() {
        Calendar c = Calendar.getInstance();
        // mDelayInterval is in minutes; for example, 30 moves the start 1,800,000 ms ahead.
        c.setTimeInMillis(System.currentTimeMillis() + mDelayInterval * 60 * 1000);
        // Rounds the minute up to the next step, carrying into the hour; for example, minute 7
        // with step 5 gives 10, shown at index 2, and minute 58 gives the next hour's 0.
        c.add(Calendar.MINUTE, (mMinuteIncrease - c.get(Calendar.MINUTE) % mMinuteIncrease) % mMinuteIncrease);
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        int currentHour = c.get(Calendar.HOUR_OF_DAY);
        int currentMin = c.get(Calendar.MINUTE);

        // Converts values to indexes: year minus the base year, month as Calendar's 0-11, day
        // minus one. The day list is rebuilt for this month before its index is set.
        year.setCurrentItem(currentYear - mCurYear);
        month.setCurrentItem(currentMonth);
        initDay(currentYear, currentMonth + 1);
        day.setCurrentItem(currentDay - 1);
        hour.setCurrentItem(currentHour);
        min.setCurrentItem(currentMin / mMinuteIncrease);
    }

    /**
     * arg1 is the year and arg2 the month numbered 1-12; builds a new day list from 1 to that
     * month's length, for example 29 entries for February in a leap year.
     */
    private void initDay(int arg1, int arg2) {
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(mContext,
                1, getDay(arg1, arg2), "%2d");
        numericWheelAdapter3.setLabel(mLabel[2]);
        day.setViewAdapter(numericWheelAdapter3);
    }

    /**
     * Negative values are ignored and the previous delay kept; zero means start from the current
     * minute.
     */
    public void setDelayInterval(int interval) {
        if (interval >= 0) {
            mDelayInterval = interval;
        }
    }

    /**
     * Values outside 1-59 are ignored. The current selection is kept as a minute and rounded up
     * into the new step: minute 20 with new step 15 gives index (20+14)/15 = 2, that is, minute
     * 30.
     */
    public void setMinuteIncrease(int increase) {
        if (increase > 0 && increase < 60) {
            // Read before mMinuteIncrease changes, because the index only means a minute under the
            // old step.
            int curMin = min.getCurrentItem() * mMinuteIncrease;
            mMinuteIncrease = increase;
            NumericWheelAdapter numericWheelAdapter5 = new NumericWheelAdapter(mContext, 0,
                    59 / increase * increase, increase, "%2d");
            numericWheelAdapter5.setLabel(mLabel[4]);
            min.setViewAdapter(numericWheelAdapter5);
            min.setCurrentItem((curMin + increase - 1) / increase);
        }
    }

    /**
     * Builds the timestamp from the wheel indexes with the same offsets as init: year index plus
     * mCurYear, month index as Calendar's 0-11, day index plus one, and minute index times the
     * step; seconds are zeroed.
     */
    public long getDate() {
        int n_year, n_month, n_day, n_hour, n_min;
        n_year = year.getCurrentItem();
        n_month = month.getCurrentItem();
        n_day = day.getCurrentItem();
        n_hour = hour.getCurrentItem();
        n_min = min.getCurrentItem() * mMinuteIncrease;

        // Starts from the current time, so milliseconds, which are not set below, keep the current
        // time's value.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, mCurYear + n_year);
        c.set(Calendar.MONTH, n_month);
        c.set(Calendar.DAY_OF_MONTH, n_day  + 1);
        c.set(Calendar.HOUR_OF_DAY, n_hour);
        c.set(Calendar.MINUTE, n_min);
        c.set(Calendar.SECOND, 0);

        return c.getTimeInMillis();
    }

    /**
     * Hidden wheels use GONE and take no layout space; a hidden wheel still keeps its index, and
     * getDate still reads it.
     */
    public void setVisibility(boolean yearVisible, boolean monthVisible, boolean dayVisible,
                              boolean hourVisible, boolean minVisible) {
        if (yearVisible) {
            year.setVisibility(View.VISIBLE);
        } else {
            year.setVisibility(View.GONE);
        }
        if (monthVisible) {
            month.setVisibility(View.VISIBLE);
        } else {
            month.setVisibility(View.GONE);
        }
        if (dayVisible) {
            day.setVisibility(View.VISIBLE);
        } else {
            day.setVisibility(View.GONE);
        }
        if (hourVisible) {
            hour.setVisibility(View.VISIBLE);
        } else {
            hour.setVisibility(View.GONE);
        }
        if (minVisible) {
            min.setVisibility(View.VISIBLE);
        } else {
            min.setVisibility(View.GONE);
        }
    }

    /**
     * Builds 365 labels starting today: index 0 is "今天", and each later entry formats the
     * following day as month, day and weekday name.
     */
    private String[] getWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        String week[] = new String[365];
        week[0] = "今天";
        for (int index = 1; index < 365; index++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            week[index] = "" + String.format("%2d月%2d日  %s", calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH), getWeekString(calendar.get(Calendar.DAY_OF_WEEK)));
        }
        return week;
    }

    /**
     * Day count for a month numbered 1-12. February has 29 days in Gregorian leap years.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean isLeapYear = false;
        switch (year % 4) {
            case 0:
                isLeapYear = year % 100 != 0 || year % 400 == 0;
                break;
            default:
                isLeapYear = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = isLeapYear ? 29 : 28;
                break;
            // Any other value, including a month outside 1-12, falls to 30 days.
            default:
                day = 30;
                break;
        }
        return day;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a short Chinese weekday
     * name; unknown values fall back to Sunday's name.
     */
    private String getWeekString(int day) {
        String week = "周日";
        switch (day) {
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
            default:
                break;
        }
        return week;
    }
}
