/*
 * Colours each cell of a booking grid. Depending on the valuation type, an item is an hour number
 * or a date string. Callers set the type, the today flag and the reserved, unavailable, own-choice
 * and weekday lists before the list is drawn. convert then sends each item to the hour or day
 * routine, which shows grey for cells that cannot be chosen, blue for the user's picks and white
 * otherwise.
 */
package com.evritor.community.supero.sharespace;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.utils.LogUtils;
import com.module.oplus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReserveMeetRoomeTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final String TAG = "ReserveMeetRoomeTimeAdapter";
    private String valuationType = "";
    private java.util.List<String> selectedTimeList = new java.util.ArrayList<>();
    private SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private List<String> bookedDateList = new ArrayList<>();
    private List<String> unBookDateList = new ArrayList<>();
    private boolean mIsToday = true;//是否为今天
    private List<String> mMySelectedTime = new ArrayList<>();//我选择的预订的时间
    private List<String> mWeekCycleList = new ArrayList<>();//可预订的周期
    private List<String> mMySelectDays = new ArrayList<>();

    public ReserveMeetRoomeTimeAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public void setValuationType(String valuationType) {
        this.valuationType = valuationType;
    }

    public void setIsToday(boolean mIsToday) {
        this.mIsToday = mIsToday;
    }

    /**
     * Stores the caller's list itself, not a copy, and a null list makes setTimeDay throw on
     * contains.
     */
    public void setUnBookDateList(List<String> unBookDateList) {
        this.unBookDateList = unBookDateList;
    }

    public void setBookedDateList(List<String> bookedDateList) {
        this.bookedDateList = bookedDateList;
    }

    public void setMySelectDays(List<String> mMySelectDays) {
        this.mMySelectDays = mMySelectDays;
    }

    public void setWeekCycleList(List<String> mWeekCycleList) {
        this.mWeekCycleList = mWeekCycleList;
    }

    /**
     * Each time goes through ShareSpaceUtils.formatMDHMTime and then String.valueOf of its integer
     * result, so entries carry no leading zeros: 9 is stored as "9" and will not match an item
     * "09". Entries already present are kept, so repeated calls accumulate.
     */
    public void setSelectedTimeList(List<String> selectedTimeList) {
        for (String time : selectedTimeList) {
            this.selectedTimeList.add(String.valueOf(ShareSpaceUtils.formatMDHMTime(time)));
        }
    }

    /**
     * Same conversion and appending as setSelectedTimeList, but for the blue own-choice hours.
     */
    public void setMySelectedTime(List<String> mySelectedTime) {
        for (String time : mySelectedTime) {
            mMySelectedTime.add(String.valueOf(ShareSpaceUtils.formatMDHMTime(time)));
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // Types "1" and "2" both use hour cells and "3" uses day cells. Any other value sets
        // neither text nor background.
        switch (valuationType) {
            case "1":
                //小时
                holder.setText(R.id.tv_time, item + "时");
                setTimeHour(holder, item);
                break;
            case "2":
                setTimeHour(holder, item);
                holder.setText(R.id.tv_time, item + "时");
                break;
            case "3":
                //天
                setTimeDay(holder, item);
                holder.setText(R.id.tv_time, ShareSpaceUtils.formatMDHMTime3(item));
                break;
            default:
                break;
        }
    }

    private void setTimeDay(BaseViewHolder holder, String item) {
        LogUtils.i(TAG, "我的日期:" + mMySelectDays.toString());
        // Unavailable or booked dates are greyed before the weekday and own-choice checks, so they
        // stay grey even if the user selected them.
        if (unBookDateList.contains(item) || bookedDateList.contains(item)) {
            holder.setBackgroundColor(R.id.selected_view, 0xffefeff4);
        } else {
            String weekOfDate = ShareSpaceUtils.getWeekOfDate(ShareSpaceUtils.StringToDate(item));
            LogUtils.i(TAG, "item:" + item + "  weekOfDate:" + weekOfDate + "mWeekCycleList:" + mWeekCycleList);
            if (!mWeekCycleList.contains(weekOfDate)) {//不在可预订时间内，灰色背景
                holder.setBackgroundColor(R.id.selected_view, 0xffefeff4);
            } else {
                //我选择预订的时间，蓝色背景
                if (mMySelectDays.contains(item)) {
                    holder.setBackgroundColor(R.id.selected_view, 0xff02b4e2);
                } else {
                    holder.setBackgroundColor(R.id.selected_view, 0xffffffff);
                }
            }

        }
    }

    private void setTimeHour(BaseViewHolder holder, String item) {
        // The current time is formatted as HH:mm and passed through the same helper as the stored
        // lists, so both sides compare as integers.
        int currentHour = ShareSpaceUtils.formatMDHMTime(hourFormat.format(new Date()));
        // Throws NumberFormatException unless the item is a plain integer string.
        int itemHour = Integer.parseInt(item);
        // Order matters: hours reserved by others stay grey first, then past hours are greyed, and
        // only a remaining hour can show the user's blue choice.
        if (mIsToday) {
            if (selectedTimeList.contains(item)) {
                holder.setBackgroundColor(R.id.selected_view, 0xffefeff4);
                LogUtils.i("ConfigSubscribeActivity", "设置已选时段" + item);
            } else if (itemHour <= currentHour) {
                holder.setBackgroundColor(R.id.selected_view, 0xffefeff4);
                LogUtils.i("ConfigSubscribeActivity", "设置过时时段" + item);
            } else {
                if (mMySelectedTime.contains(item)) {
                    holder.setBackgroundColor(R.id.selected_view, 0xff02b4e2);
                    LogUtils.i("ConfigSubscribeActivity", "设置我的时段" + item);
                } else {
                    holder.setBackgroundColor(R.id.selected_view, 0xffffffff);
                }
            }
        } else {
            // Other days skip the past-hour check, but reserved hours still take precedence over
            // the user's own.
            if (selectedTimeList.contains(item)) {
                holder.setBackgroundColor(R.id.selected_view, 0xffefeff4);
            } else if (mMySelectedTime.contains(item)) {
                holder.setBackgroundColor(R.id.selected_view, 0xff02b4e2);
            } else {
                holder.setBackgroundColor(R.id.selected_view, 0xffffffff);
            }
        }
    }


}
