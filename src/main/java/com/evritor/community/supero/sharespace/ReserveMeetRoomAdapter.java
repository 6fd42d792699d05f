/*
 * Binds the rows of a meeting-room booking list. Type 0 rows hold one room, and type 1 is a footer
 * layout with nothing to bind. For each room row, convert fills in its name, capacity, unit and
 * cover image. It builds a nested horizontal RecyclerView whose ReserveMeetRoomeTimeAdapter gets
 * either hourly slots or the next 31 dates, depending on the valuation type. setPayType picks
 * whether the price shows in the rmb row or the fwp row. The owner must call setIsToday before
 * rows bind, because each hourly row copies mIsToday into its time adapter at bind time.
 */
package com.evritor.community.supero.sharespace;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.module.oplus.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ReserveMeetRoomAdapter extends BaseMultiItemQuickAdapter<ReserveMeetRoomBean, BaseViewHolder> {
    private static final String TAG = "ReserveMeetRoomAdapter";
    /**
     * Shared scratch list that every bind overwrites with the slot strings for the row being
     * bound. It is not kept per row.
     */
    private List<String> mStringList;
    /**
     * Set through setIsToday and read only during binding. A later change reaches rows only when
     * they are bound again.
     */
    private boolean mIsToday;

    /**
     * Item type 0 maps to the room card layout and type 1 to the footer layout.
     * ReserveMeetRoomBean.getItemType decides which one a row gets.
     */
    public ReserveMeetRoomAdapter(List<ReserveMeetRoomBean> data) {
        super(data);
        addItemType(0, R.layout.item_meet_room);
        addItemType(1, R.layout.layout_foot_recyclerview);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReserveMeetRoomBean item) {
        switch (item.getItemType()) {
            case 0:
                LogUtils.i(TAG,item.toString());
                RecyclerView timeRcy = helper.getView(R.id.time_rcy);
                // Each bind installs a fresh layout manager and a fresh time adapter on the nested
                // list, so a recycled view never keeps the previous room's slots.
                timeRcy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // Built with an empty list. The cases below replace the list via setNewData. An
                // empty or unmatched valuation type keeps it empty.
                mStringList = new ArrayList<>();
                ReserveMeetRoomeTimeAdapter mAdapter = new ReserveMeetRoomeTimeAdapter(R.layout.time_item, mStringList);
                timeRcy.setAdapter(mAdapter);

                if(!TextUtils.isEmpty(item.getValuationType())) {
                    // "1" shows the free label and fills hourly slots the same way as "2". "2" and
                    // "3" take their price labels from setPayType, with a per-hour or per-day
                    // suffix.
                    switch (item.getValuationType()) {
                        case "1":
                            helper.setGone(R.id.ll_fwp,false);
                            helper.setVisible(R.id.ll_rmb,true);
                            helper.setText(R.id.tv_pay_rmb,Utils.getString(R.string.product_free));
                            helper.setText(R.id.tv_pay_rmb_num,Utils.getString(R.string.valuation_type_hour));

                            mStringList = new ArrayList<>();
                            // Only whole hours count. With start "09:00" and end "18:00" the loop
                            // adds "9" through "17", which is nine slots, and the end hour is
                            // excluded. An end of "18:30" also gives 18.
                            int startTime = formatMDHMTime(item.getStartTime());
                            int endTime = formatMDHMTime(item.getEndTime());
                            for (int i = startTime; i < endTime; i++) {
                                mStringList.add(String.valueOf(i));
                            }
                            mAdapter.setSelectedTimeList(item.getSelectedTimeList());
                            mAdapter.setNewData(mStringList);
                            mAdapter.setValuationType("2");
                            mAdapter.setIsToday(mIsToday);
                            break;
                        case "2":

                            setPayType(helper, item, Utils.getString(R.string.valuation_type_hour));
                            mStringList = new ArrayList<>();
                            int startTime2 = formatMDHMTime(item.getStartTime());
                            int endTime2 = formatMDHMTime(item.getEndTime());
                            for (int i = startTime2; i < endTime2; i++) {
                                mStringList.add(String.valueOf(i));
                            }

                            mAdapter.setSelectedTimeList(item.getSelectedTimeList());
                            mAdapter.setNewData(mStringList);
                            mAdapter.setValuationType("2");
                            mAdapter.setIsToday(mIsToday);
                            break;
                        case "3":
                            setPayType(helper, item, Utils.getString(R.string.valuation_type_day));
                            mStringList = new ArrayList<>();
                            // Builds 31 entries, from today (i = 0) to today plus 30 days, as
                            // yyyy-MM-dd strings. This matches the format the booked, week-cycle
                            // and unbookable lists are compared against in the time adapter.
                            for (int i = 0; i <= 30; i++) {
                                mStringList.add(mDateFormat1.format(getMyTime(i)));
                            }
                            mAdapter.setNewData(mStringList);
                            mAdapter.setValuationType("3");
                            mAdapter.setBookedDateList(item.getBookedDateList());
                            mAdapter.setWeekCycleList(item.getWeekCycleList());

                            // Keeps only each UnBookDateBean's date string, so the time adapter
                            // receives plain strings like the day entries.
                            List<ReserveMeetRoomBean.UnBookDateBean> unBookDateList = item.getUnBookDateList();

                            List<String> mBookedDateList = new ArrayList<>();
                            for (ReserveMeetRoomBean.UnBookDateBean mDateBean:unBookDateList) {
                                mBookedDateList.add(mDateBean.getUnBookDate());
                            }
                            mAdapter.setUnBookDateList(mBookedDateList);
                            break;
                    }
                }

                helper.setText(R.id.tv_space_name,item.getSpaceName());
                helper.setText(R.id.tv_contain_people_name,item.getContainPeopleName());
                helper.setText(R.id.tv_unit_name,item.getUnitName());
                final ImageView iv_meet_room_logo = helper.getView(R.id.iv_meet_room_logo);
                // A room without a cover entry shows the placeholder.
                List<MeetRoomDeatilBean.SpaceCoverBean> covers = item.getSpaceCover();
                // The first cover's full URL is loaded. A null or empty cover list passes null,
                // and the placeholder drawable is shown.
                GlideUtil.loadPic(mContext, covers == null || covers.isEmpty() ? null : covers.get(0).getFullUrl(), iv_meet_room_logo, R.drawable.pic_smallpicplaceholder_home);

                // Keeps the bound bean on the row view so it can be read back from the view.
                helper.getConvertView().setTag(item);
                break;
            case 1:
                break;
        }

    }

    /**
     * Parses an "HH:mm" string and returns just the hour as an int, for example "14:30" gives 14.
     * A null or unparsable value is caught and yields 0, so a bad start time makes slots begin at
     * hour 0 and a bad end time gives no slots.
     */
    private int formatMDHMTime(String endTime) {
        int endTime1 = 0;
        try {
            DateFormat mDateFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
            Date mEndDate = mDateFormat.parse(endTime);
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH", Locale.CHINA);
            String startDay = mSimpleDateFormat.format(mEndDate);
            endTime1 = Integer.parseInt(startDay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return endTime1;
    }

    /**
     * chargeType "1" prices in rmb from getPrice, "2" in fwp from getCoin, and "3" shows coin with
     * price in brackets. Any amount that formartMoney renders as "0" shows the free label in the
     * rmb row. An empty or other chargeType changes no view, and pay_type is the per-hour or
     * per-day suffix text.
     */
    private void setPayType(BaseViewHolder helper, ReserveMeetRoomBean item, String pay_type) {
        if(!TextUtils.isEmpty(item.getChargeType())) {
            switch (item.getChargeType()) {
                case "1":
                    if("0".equals(ShareSpaceUtils.formartMoney(item.getPrice()))){
                        helper.setGone(R.id.ll_fwp,false);
                        helper.setVisible(R.id.ll_rmb,true);
                        helper.setText(R.id.tv_pay_rmb,Utils.getString(R.string.product_free));
                        helper.setText(R.id.tv_pay_rmb_num,pay_type);
                    }else{
                        helper.setGone(R.id.ll_fwp,false);
                        helper.setVisible(R.id.ll_rmb,true);
                        helper.setText(R.id.tv_pay_rmb,ShareSpaceUtils.formartMoney(item.getPrice()) + Utils.getString(R.string.rmb));
                        helper.setText(R.id.tv_pay_rmb_num,pay_type);
                    }

                    break;
                case "2":
                    if("0".equals(ShareSpaceUtils.formartMoney(item.getCoin()))){
                        helper.setGone(R.id.ll_fwp,false);
                        helper.setVisible(R.id.ll_rmb,true);
                        helper.setText(R.id.tv_pay_rmb,Utils.getString(R.string.product_free));
                        helper.setText(R.id.tv_pay_rmb_num,pay_type);
                    }else{
                        helper.setGone(R.id.ll_rmb,false);
                        helper.setVisible(R.id.ll_fwp,true);
                        helper.setText(R.id.tv_pay_fwp,ShareSpaceUtils.formartMoney(item.getCoin()) + Utils.getString(R.string.fwp));
                        helper.setText(R.id.tv_pay_fwp_num, pay_type);
                    }

                    break;
                case "3":

                    // Free only when both amounts format to "0". If coin formats to "0" and price
                    // to "20", the fwp row shows 0, the fwp text, then (20 and the rmb text).
                    if("0".equals(ShareSpaceUtils.formartMoney(item.getPrice()))
                            && "0".equals(ShareSpaceUtils.formartMoney(item.getCoin()))){
                        helper.setGone(R.id.ll_fwp,false);
                        helper.setVisible(R.id.ll_rmb,true);
                        helper.setText(R.id.tv_pay_rmb,Utils.getString(R.string.product_free));
                        helper.setText(R.id.tv_pay_rmb_num,pay_type);
                    }else{
                        helper.setGone(R.id.ll_rmb,false);
                        helper.setVisible(R.id.ll_fwp,true);
                        helper.setText(R.id.tv_pay_fwp,ShareSpaceUtils.formartMoney(item.getCoin()) + Utils.getString(R.string.fwp) + "(" + ShareSpaceUtils.formartMoney(item.getPrice()) + Utils.getString(R.string.rmb) + ")");
                        helper.setText(R.id.tv_pay_fwp_num,pay_type);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //当前日期+天数
    DateFormat mDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Adds day calendar days to the current moment in the default time zone. Calendar rolls past
     * month and year ends, so 30 days from late in a month lands in the next month.
     */
    public Date getMyTime(int day){
        Calendar ca = Calendar.getInstance();

        ca.add(Calendar.DATE, day);
        return ca.getTime();
    }

    /**
     * Should be called before notifying the adapter, because hourly rows read the flag only while
     * binding.
     */
    public void setIsToday(boolean isToday) {
        this.mIsToday = isToday;
    }
}
