/*
 * A frame layout holding two non-cyclic wheels, one for months and one for years, each filled from
 * a string array through an adapter. Months are always twelve entries, and years run from the
 * current year down to 2001. The month wheel starts on the current month. The getters turn each
 * wheel's current index back into its display text through that wheel's adapter.
 */
package com.evritor.community.wallet.view.dateSelect;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evritor.community.datepicker.wheelview.WheelView;
import com.evritor.community.datepicker.wheelview.adapter.ArrayWheelAdapter;
import com.module.oplus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MonthDateWheelView extends FrameLayout {
    private WheelView mWheelYear;
    private WheelView mWheelMonth;

    /**
     * These adapters are kept as fields so the getters can map a wheel index back to its text.
     */
    private ArrayWheelAdapter<String> mYearAdapter;
    private ArrayWheelAdapter<String> mMonthAdapter;

    public MonthDateWheelView(Context context) {
        super(context);
        init(context);
    }

    public MonthDateWheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 初始化界面
     */
    private void init(Context context) {

        View view = View.inflate(context, R.layout.view_month_date_wheel, this);
        mWheelMonth = (WheelView)view.findViewById(R.id.wh_month);
        mWheelMonth.setBackgroundColor(this.getResources().getColor(R.color.theme_white));
        mWheelYear = (WheelView)view.findViewById(R.id.wh_year);
        mWheelYear.setBackgroundColor(this.getResources().getColor(R.color.theme_white));
        mMonthAdapter = generaterWheelAdapter(context, getMonth());
        mWheelMonth.setViewAdapter(mMonthAdapter);
        mWheelMonth.setCyclic(false);
        mWheelMonth.setDrawShadows(true);

        mYearAdapter = generaterWheelAdapter(context, getYear());
        mWheelYear.setViewAdapter(mYearAdapter);
        mWheelYear.setCyclic(false);
        mWheelYear.setDrawShadows(true);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, which matches the array, whose index 0 holds "1月". In
        // March, for example, the value is 2, which selects "3月".
        int month = calendar.get(Calendar.MONTH);

        mWheelMonth.setCurrentItem(month);


    }

    /**
     * Both wheels share this styling, with the reserve_three text colour and a text size of 20.
     */
    private ArrayWheelAdapter<String> generaterWheelAdapter(Context context, String[] month) {
        ArrayWheelAdapter<String> wheelAdapter = new ArrayWheelAdapter<>(context, month);
        wheelAdapter.setTextColor(R.color.reserve_three);
        wheelAdapter.setTextSize(20);
        return  wheelAdapter;
    }

    /**
     * The list is newest first. In 2024 it has 2024 − 2000 = 24 entries, from "2024年" at index 0
     * down to "2001年" at index 23.
     */
    private String[] getYear() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        String[] data = new String[0];
        // For a year of 2000 or earlier, the empty array from above is returned and the year wheel
        // has no entries.
        if (year > 2000) {
            // 从当前年份倒序列到2001年
            data = new String[year - 2000];
            for (int i = 0; i < data.length; i++) {
                data[i] = year + "年";

                year--;
            }
        }

        Date date =c.getTime();
        SimpleDateFormat format = new SimpleDateFormat();

        format.format(date);
        return data;
    }

    private String[] getMonth() {
        //TODO 先直接写十二个月
        String[] data = new String[12];
        for (int i = 0; i < 12; i++) {
            // One is added because the loop index is zero-based while month labels start at 1.
            data[i] = (i + 1) + "月";

        }
        return data;
    }

    public CharSequence getYearSelect() {
        // This returns the label text shown at the year wheel's current index, not a numeric year.
        return mYearAdapter.getItemText(mWheelYear.getCurrentItem());
    }
    public CharSequence getMonthSelect() {

        int currentItem = mWheelMonth.getCurrentItem();
        return  mMonthAdapter.getItemText(currentItem);
    }

}
