/*
 * Lets the user pick hourly slots or a whole day for one meeting-room booking, across five days in
 * a row, and returns that choice to the calling screen. onCreate reads the room detail and start
 * day from the intent, and loadContent fetches per-day booking data with Volley. On success,
 * initContent builds the rows (initData), the list and five date headers (initView), and then the
 * click handlers (initEvent), in that order. Each row bean carries five per-column flags that the
 * code sets for booked, elapsed or out-of-range slots. The user's own ticks live in the
 * mCheckStates arrays (hour mode) or the isSelectDay flags (day mode), and the click handlers
 * allow ticks in only one column at a time. Submitting writes the ticked column's times and
 * yyyy-MM-dd date into a result Intent and finishes; picking a new start date clears the day flags
 * and reloads everything.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.module.oplus.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Screen state is rebuilt on every successful load, so all fields below are only meaningful after
 * the first response has arrived and initContent has run.
 */
public class ReserveChooseTimeActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Log tag used by the LogUtils calls in this class.
     */
    private static final String TAG = "ChooseDeskActivity";
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshView;
    @BindView(R.id.tvSub)
    TextView tvSub;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_day_one)
    TextView tv_day_one;
    @BindView(R.id.tv_day_two)
    TextView tv_day_two;
    @BindView(R.id.tv_day_three)
    TextView tv_day_three;
    @BindView(R.id.tv_day_four)
    TextView tv_day_four;
    @BindView(R.id.tv_day_five)
    TextView tv_day_five;
    @BindView(R.id.tv_date_one)
    TextView tv_date_one;
    @BindView(R.id.tv_date_two)
    TextView tv_date_two;
    @BindView(R.id.tv_date_three)
    TextView tv_date_three;
    @BindView(R.id.tv_date_four)
    TextView tv_date_four;
    @BindView(R.id.tv_date_five)
    TextView tv_date_five;
    @BindView(R.id.ll_date_one)
    LinearLayout ll_date_one;
    @BindView(R.id.ll_date_two)
    LinearLayout ll_date_two;
    @BindView(R.id.ll_date_three)
    LinearLayout ll_date_three;
    @BindView(R.id.ll_date_four)
    LinearLayout ll_date_four;
    @BindView(R.id.ll_date_five)
    LinearLayout ll_date_five;
    /**
     * Room detail from the intent. It supplies the id for the request, the valuation type that
     * selects hour or day mode, and the start and end times that bound the hour rows and fill the
     * day result.
     */
    private MeetRoomDeatilBean mMeetRoomDeatilBean;
    private RecyclerView mRecyclerView;
    private ReserveChooseTimeAdapter mReserveChooseTimeAdapter;
    /**
     * Rows shown by the adapter: one per bookable hour in hour mode, or a single whole-day row in
     * day mode. A new list replaces this one on each load.
     */
    private List<ReserveChooseTimeBean> mDataList;
    private TimePickerDialog mDialogYearMonthDay;
    /**
     * Upper bound for the date picker: 2592000000 ms is 30 × 24 × 3600 × 1000, that is, 30 days
     * after the moment the dialog is first built.
     */
    private long OneMonth=2592000000l;
    private OnDateSetListener mOnDateSetListener;
    /**
     * Start day of the five-day window as a yyyy-MM-dd string. It comes from the intent, is
     * replaced by onDateSet, and is sent with each request.
     */
    private String mBookDay;
    /**
     * Dates from ShareSpaceUtils.getMyTime with 30, 29, 28 and 27. setLastCannotSelect compares
     * the book day against them in MM-dd form to block trailing columns.
     */
    private Date mAfterOneMonth1;
    private Date mAfterOneMonth2;
    private Date mAfterOneMonth3;
    private Date mAfterOneMonth4;
    /**
     * yyyy-MM-dd: parses mBookDay and formats the book-date strings handed back to the caller.
     */
    private DateFormat mDateFormat1=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * MM-dd: formats the header dates and the strings compared in setLastCannotSelect.
     */
    private DateFormat mDateFormat=new SimpleDateFormat("MM-dd");
    /**
     * Comma-joined result times. The submit methods append to it, and onDateSet empties it when a
     * new date is picked.
     */
    private String selectedTimes="";
    /**
     * Parsed response, one entry per displayed day. The row builders index entries 0 to 4
     * directly, so the list must hold at least five.
     */
    private List<MeetRoomSelectTimesBean> mMeetRoomSelectTimesBeanList;
    private ElementSlectTimes mElementSlectTimes;
    /**
     * Hour labels such as "9:00", kept at the same index as the hour rows so a ticked index maps
     * straight to its label on submit.
     */
    private List<String> mListTime;
    /**
     * User ticks per column in hour mode, indexed by row position (hour minus start hour). They
     * start all false and are written only by setHourClickListener.
     */
    private boolean[] mCheckStates1;
    private boolean[] mCheckStates2;
    private boolean[] mCheckStates3;
    private boolean[] mCheckStates4;
    private boolean[] mCheckStates5;
    private List<String> mListTimeCommit;
    /**
     * yyyy-MM-dd date of each of the five columns, returned as the book date for whichever column
     * is submitted.
     */
    private String tv_date_one_gone;
    private String tv_date_two_gone;
    private String tv_date_three_gone;
    private String tv_date_four_gone;
    private String tv_date_five_gone;
    /**
     * Day-mode ticks, one per column. setDayClickListener lets at most one become true, and
     * onDateSet resets all five.
     */
    boolean isSelectDay1=false;
    boolean isSelectDay2=false;
    boolean isSelectDay3=false;
    boolean isSelectDay4=false;
    boolean isSelectDay5=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The book day and detail bean must be present in the intent, because loadContent calls
        // getId on the bean straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_time);
        ButterKnife.bind(this);
        mMeetRoomDeatilBean= (MeetRoomDeatilBean) getIntent().getSerializableExtra("key_code_meet_detail_bean");
        mBookDay=getIntent().getStringExtra("key_code_space_book_day");
        mElementSlectTimes=new ElementSlectTimes();
        loadContent();
    }

    /**
     * A loading dialog stays up until the response arrives. On success the list is parsed and the
     * whole screen is rebuilt; on any error a toast is shown and the screen closes with no result
     * set.
     */
    private void loadContent() {
        showLoadingDialog();
        mElementSlectTimes.setParams(mMeetRoomDeatilBean.getId(),mBookDay);
        ListStringRequest mListStringRequest=new ListStringRequest(mElementSlectTimes, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                Gson mGson=new Gson();
                // A TypeToken keeps the generic element type, which Gson needs in order to build
                // MeetRoomSelectTimesBean objects rather than plain maps.
                mMeetRoomSelectTimesBeanList=mGson.fromJson(response,new TypeToken<List<MeetRoomSelectTimesBean>> (){}.getType());
                LogUtils.i(TAG,"数据:"+String.valueOf(mMeetRoomSelectTimesBeanList));
                initContent();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.shwoBottomToast(MyApplication.getInstance(),"选时出错");
                // Closing here means a failed fetch never leaves a half-built screen.
                finish();
            }
        });
        MyApplication.getInstance().addToRequestQueue(mListStringRequest);

    }

    /**
     * Order matters: the rows must exist before the adapter is built in initView, and the adapter
     * must exist before initEvent attaches its click listener.
     */
    private void initContent() {
        initData();
        initView(ShareSpaceUtils.StringToDate(mBookDay));
        initEvent();
    }

    /**
     * The four reference dates are computed first because setLastCannotSelect, called for every
     * row, reads them.
     */
    private void initData() {
        mAfterOneMonth1=ShareSpaceUtils.getMyTime(30);
        mAfterOneMonth2=ShareSpaceUtils.getMyTime(29);
        mAfterOneMonth3=ShareSpaceUtils.getMyTime(28);
        mAfterOneMonth4=ShareSpaceUtils.getMyTime(27);
        // Types "1" and "2" both build hourly rows and "3" builds the single whole-day row. Any
        // other value builds no list, leaving mDataList unchanged.
        switch (mMeetRoomDeatilBean.getValuationType()){
            case "1":
                getHourDataList();
                break;
            case "2":
                getHourDataList();
                break;
            case "3":
                getDayDataList();
                break;
        }

    }


    /**
     * Day mode builds one row labelled as the whole day, with type "3". The one-slot check arrays
     * exist only so shared code has non-null arrays; day ticks use the isSelectDay flags instead.
     */
    private void getDayDataList() {
        mDataList=new ArrayList<>();
        mCheckStates1=new boolean[1];
        mCheckStates2=new boolean[1];
        mCheckStates3=new boolean[1];
        mCheckStates4=new boolean[1];
        mCheckStates5=new boolean[1];
        ReserveChooseTimeBean bean1=new ReserveChooseTimeBean("全天","3");
        setLastCannotSelect(bean1);
        // A column is blocked when that day's bookedType is "2" or its isBooked is "Y". The same
        // test repeats below for days 1 to 4 of the response.
        if ("2".equals( mMeetRoomSelectTimesBeanList.get(0).getBookedType())){
            bean1.setSelected1(true);
        }else {
            if ("Y".equals(mMeetRoomSelectTimesBeanList.get(0).getIsBooked())){
                bean1.setSelected1(true);
            }
        }
        if ("2".equals( mMeetRoomSelectTimesBeanList.get(1).getBookedType())){
            bean1.setSelected2(true);
        }else {
            if ("Y".equals(mMeetRoomSelectTimesBeanList.get(1).getIsBooked())){
                bean1.setSelected2(true);
            }
        }
        if ("2".equals( mMeetRoomSelectTimesBeanList.get(2).getBookedType())){
            bean1.setSelected3(true);
        }else {
            if ("Y".equals(mMeetRoomSelectTimesBeanList.get(2).getIsBooked())){
                bean1.setSelected3(true);
            }
        }
        if ("2".equals( mMeetRoomSelectTimesBeanList.get(3).getBookedType())){
            bean1.setSelected4(true);
        }else {
            if ("Y".equals(mMeetRoomSelectTimesBeanList.get(3).getIsBooked())){
                bean1.setSelected4(true);
            }
        }
        if ("2".equals( mMeetRoomSelectTimesBeanList.get(4).getBookedType())){
            bean1.setSelected5(true);
        }else {
            if ("Y".equals(mMeetRoomSelectTimesBeanList.get(4).getIsBooked())){
                bean1.setSelected5(true);
            }
        }
        try {
            // When the first column is today, that column is blocked once the current time's
            // value, as given by formatMDHMTime, reaches the room's end time. For example, an end
            // time of 18:00 blocks it from 18:00 onward.
            if (Utils.isToday(mDateFormat1.parse(mBookDay))){
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm",
                        Locale.CHINA);
                Date date1 = new Date();
                String date = simpleDateFormat.format(date1);
                int minute = ShareSpaceUtils.formatMDHMTime(date);
                int endTime=ShareSpaceUtils.formatMDHMTime(mMeetRoomDeatilBean.getEndTime());
                if (endTime<=minute){
                    bean1.setSelected1(true);
                }

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mDataList.add(bean1);
    }

    /**
     * Hour mode builds one row per hour from the room's start value up to, but not including, its
     * end value. With 8 and 18, that gives 10 rows labelled 8 to 17 and time labels "8:00" to
     * "17:00".
     */
    private void getHourDataList() {
        mDataList=new ArrayList<>();
        mListTime=new ArrayList<>();
        int startHour= ShareSpaceUtils.formatMDHMTime(mMeetRoomDeatilBean.getStartTime());
        int endHour=ShareSpaceUtils.formatMDHMTime(mMeetRoomDeatilBean.getEndTime());
        // The arrays are sized one larger than the number of rows, and each row i writes slot i -
        // startHour.
        mCheckStates1=new boolean[endHour-startHour+1];
        mCheckStates2=new boolean[endHour-startHour+1];
        mCheckStates3=new boolean[endHour-startHour+1];
        mCheckStates4=new boolean[endHour-startHour+1];
        mCheckStates5=new boolean[endHour-startHour+1];
        
        for (int i=startHour;i<endHour;i++){
            // Hour rows always carry type "1", so rooms of valuation type "2" also reach the hour
            // branch of the click switch.
            ReserveChooseTimeBean bean=new ReserveChooseTimeBean(i+"时","1");
            setLastCannotSelect(bean);
            // A whole column is blocked for this hour when that day's bookedType is "2". Otherwise
            // it is blocked only if one of the day's selected times converts to this same hour
            // value. The same pattern repeats for columns 2 to 5.
            if ("2".equals( mMeetRoomSelectTimesBeanList.get(0).getBookedType())){
                bean.setSelected1(true);
            }else {
                for (String time:mMeetRoomSelectTimesBeanList.get(0).getSelectedTimeList()){
                    int t=ShareSpaceUtils.formatMDHMTime(time);
                    if (i==t){
                        bean.setSelected1(true);
                    }

                }
            }
            if ("2".equals( mMeetRoomSelectTimesBeanList.get(1).getBookedType())){
                bean.setSelected2(true);
            }else {
                for (String time:mMeetRoomSelectTimesBeanList.get(1).getSelectedTimeList()){
                    int t=ShareSpaceUtils.formatMDHMTime(time);
                    if (i==t){
                        bean.setSelected2(true);
                    }

                }
            }
             if ("2".equals( mMeetRoomSelectTimesBeanList.get(2).getBookedType())){
                bean.setSelected3(true);
            }else {
                for (String time:mMeetRoomSelectTimesBeanList.get(2).getSelectedTimeList()){
                    int t=ShareSpaceUtils.formatMDHMTime(time);
                    if (i==t){
                        bean.setSelected3(true);
                    }

                }
            }
            if ("2".equals( mMeetRoomSelectTimesBeanList.get(3).getBookedType())){
                bean.setSelected4(true);
            }else {
                for (String time:mMeetRoomSelectTimesBeanList.get(3).getSelectedTimeList()){
                    int t=ShareSpaceUtils.formatMDHMTime(time);
                    if (i==t){
                        bean.setSelected4(true);
                    }

                }
            }
            if ("2".equals( mMeetRoomSelectTimesBeanList.get(4).getBookedType())){
                bean.setSelected5(true);
            }else {
                for (String time:mMeetRoomSelectTimesBeanList.get(4).getSelectedTimeList()){
                    int t=ShareSpaceUtils.formatMDHMTime(time);
                    if (i==t){
                        bean.setSelected5(true);
                    }

                }
            }
            try {
                // Only the first column can be today. There, every hour whose value is less than
                // or equal to the current time's value is blocked; for example, at 10:30 the rows
                // for hours up to 10 are marked.
                if (Utils.isToday(mDateFormat1.parse(mBookDay))){
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm",
                            Locale.CHINA);
                    Date date1 = new Date();
                    String date = simpleDateFormat.format(date1);
                    int minute = ShareSpaceUtils.formatMDHMTime(date);
                    if (i<=minute){
                        bean.setSelected1(true);
                    }

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            mDataList.add(bean);
            mListTime.add(i+":00");
            // The array slot matching this row is reset so a reload starts with no ticks.
            mCheckStates1[i-startHour]=false;
            mCheckStates2[i-startHour]=false;
            mCheckStates3[i-startHour]=false;
            mCheckStates4[i-startHour]=false;
            mCheckStates5[i-startHour]=false;
        }
    }

    /**
     * Blocks the trailing columns that fall past the reference dates. If the book day matches
     * getMyTime(30), columns 2 to 5 are marked; for 29, columns 3 to 5; for 28, columns 4 and 5;
     * for 27, column 5 only. Because only month and day are compared, the year is ignored.
     */
    private void setLastCannotSelect(ReserveChooseTimeBean bean) {
        if (mDateFormat.format(ShareSpaceUtils.StringToDate(mBookDay)).equals(mDateFormat.format(mAfterOneMonth1))){
            bean.setSelected2(true);
            bean.setSelected3(true);
            bean.setSelected4(true);
            bean.setSelected5(true);
        }else if (mDateFormat.format(ShareSpaceUtils.StringToDate(mBookDay)).equals(mDateFormat.format(mAfterOneMonth2))){
            bean.setSelected3(true);
            bean.setSelected4(true);
            bean.setSelected5(true);
        }else if (mDateFormat.format(ShareSpaceUtils.StringToDate(mBookDay)).equals(mDateFormat.format(mAfterOneMonth3))){
            bean.setSelected4(true);
            bean.setSelected5(true);
        }else if (mDateFormat.format(ShareSpaceUtils.StringToDate(mBookDay)).equals(mDateFormat.format(mAfterOneMonth4))){
            bean.setSelected5(true);
        }
    }

    /**
     * Pull-to-refresh is disabled, so the list is static. A new adapter is created on each load
     * over the freshly built mDataList.
     */
    private void initView(Date date) {
        tvTitle.setText("选择时间");
        ViewUtil.visiable(imgBack);
        ViewUtil.visiable(tvSub);
        tvSub.setText("选择日期");
        pullToRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
        mRecyclerView=pullToRefreshView.getRefreshableView();
        LinearLayoutManager mLayoutManager= new LinearLayoutManager(ReserveChooseTimeActivity.this,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mReserveChooseTimeAdapter=new ReserveChooseTimeAdapter(R.layout.item_choose_time,mDataList);
        mRecyclerView.setAdapter(mReserveChooseTimeAdapter);
        initDateTv(date);

    }

    /**
     * Fills the five column headers for date through date + 4 days. If date is today, the first
     * three day labels are relative words and the last two are weekdays; otherwise all five are
     * weekdays. Each column also gets a visible MM-dd label and a hidden yyyy-MM-dd string.
     */
    private void initDateTv(Date date) {
        if (Utils.isToday(date)){
            tv_day_one.setText("今天");
            tv_day_two.setText("明天");
            tv_day_three.setText("后天");
            tv_day_four.setText(getWeekOfDate(getSpecifiedDayAfter(date,3)));
            tv_day_five.setText(getWeekOfDate(getSpecifiedDayAfter(date,4)));
            tv_date_one.setText(mDateFormat.format(getSpecifiedDayAfter(date,0)));
            tv_date_two.setText(mDateFormat.format(getSpecifiedDayAfter(date,1)));
            tv_date_three.setText(mDateFormat.format(getSpecifiedDayAfter(date,2)));
            tv_date_four.setText(mDateFormat.format(getSpecifiedDayAfter(date,3)));
            tv_date_five.setText(mDateFormat.format(getSpecifiedDayAfter(date,4)));
            tv_date_one_gone=mDateFormat1.format(getSpecifiedDayAfter(date,0));
            tv_date_two_gone=mDateFormat1.format(getSpecifiedDayAfter(date,1));
            tv_date_three_gone=mDateFormat1.format(getSpecifiedDayAfter(date,2));
            tv_date_four_gone=mDateFormat1.format(getSpecifiedDayAfter(date,3));
            tv_date_five_gone=mDateFormat1.format(getSpecifiedDayAfter(date,4));
        }else {
            tv_day_one.setText(getWeekOfDate(getSpecifiedDayAfter(date,0)));
            tv_day_two.setText(getWeekOfDate(getSpecifiedDayAfter(date,1)));
            tv_day_three.setText(getWeekOfDate(getSpecifiedDayAfter(date,2)));
            tv_day_four.setText(getWeekOfDate(getSpecifiedDayAfter(date,3)));
            tv_day_five.setText(getWeekOfDate(getSpecifiedDayAfter(date,4)));
            tv_date_one.setText(mDateFormat.format(getSpecifiedDayAfter(date,0)));
            tv_date_two.setText(mDateFormat.format(getSpecifiedDayAfter(date,1)));
            tv_date_three.setText(mDateFormat.format(getSpecifiedDayAfter(date,2)));
            tv_date_four.setText(mDateFormat.format(getSpecifiedDayAfter(date,3)));
            tv_date_five.setText(mDateFormat.format(getSpecifiedDayAfter(date,4)));
            tv_date_one_gone=mDateFormat1.format(getSpecifiedDayAfter(date,0));
            tv_date_two_gone=mDateFormat1.format(getSpecifiedDayAfter(date,1));
            tv_date_three_gone=mDateFormat1.format(getSpecifiedDayAfter(date,2));
            tv_date_four_gone=mDateFormat1.format(getSpecifiedDayAfter(date,3));
            tv_date_five_gone=mDateFormat1.format(getSpecifiedDayAfter(date,4));
        }

    }
    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an index
     * from 0 to 6 into the labels. A Monday gives 2 - 1 = 1, the second label.
     */
    public String getWeekOfDate(Date dt) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }


    /**
     * Relies on the lenient Calendar rolling an out-of-range day into the next month. In a
     * non-leap year, January 30 plus 3 sets day 33, which comes back as February 2.
     */
    private Date getSpecifiedDayAfter(Date specifiedDay, int day) {
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);
        int dayOfMonth = c.get(Calendar.DATE);
        c.set(Calendar.DATE, dayOfMonth + day);
        return c.getTime();
    }



    /**
     * The clicked checkbox carries its row position under tag_first, and its id names the column.
     * A tick is recorded only if no other column has any tick. Otherwise the box is unchecked and
     * a toast says one order may cover only one day. Unticking in the active column is always
     * recorded.
     */
    private void setHourClickListener(View view) {
        CheckBox mCheckBox = (CheckBox) view;
        int position = (int) mCheckBox.getTag(R.id.tag_first);
        int id = view.getId();
        if (id == R.id.cb_one) {
            boolean column2HasTick = false;
            for (int i = 0; i < mCheckStates2.length; i++) {
                if (mCheckStates2[i]) {
                    column2HasTick = true;
                }
            }

            boolean column3HasTick = false;
            for (int i = 0; i < mCheckStates3.length; i++) {
                if (mCheckStates3[i]) {
                    column3HasTick = true;
                }
            }
            boolean column4HasTick = false;
            for (int i = 0; i < mCheckStates4.length; i++) {
                if (mCheckStates4[i]) {
                    column4HasTick = true;
                }
            }
            boolean column5HasTick = false;
            for (int i = 0; i < mCheckStates5.length; i++) {
                if (mCheckStates5[i]) {
                    column5HasTick = true;
                }
            }

            // With no ticks elsewhere, the checkbox's new state, checked or not, is copied into
            // this column's slot for the row.
            if (!column2HasTick && !column3HasTick && !column4HasTick && !column5HasTick) {
                mCheckStates1[position] = mCheckBox.isChecked();
            } else {
                mCheckBox.setChecked(false);
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "一个订单只能选择同一天的时间");
            }
        } else if (id == R.id.cb_two) {
            LogUtils.i(TAG, "第一列" + Arrays.toString(mCheckStates1));
            boolean column1HasTick = false;
            for (int i = 0; i < mCheckStates1.length; i++) {
                if (mCheckStates1[i]) {
                    column1HasTick = true;
                }
            }


            boolean column3HasTick = false;
            for (int i = 0; i < mCheckStates3.length; i++) {
                if (mCheckStates3[i]) {
                    column3HasTick = true;
                }
            }
            boolean column4HasTick = false;
            for (int i = 0; i < mCheckStates4.length; i++) {
                if (mCheckStates4[i]) {
                    column4HasTick = true;
                }
            }
            boolean column5HasTick = false;
            for (int i = 0; i < mCheckStates5.length; i++) {
                if (mCheckStates5[i]) {
                    column5HasTick = true;
                }
            }
            if (!column1HasTick && !column3HasTick && !column4HasTick && !column5HasTick) {
                mCheckStates2[position] = mCheckBox.isChecked();
            } else {
                mCheckBox.setChecked(false);
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "一个订单只能选择同一天的时间");
            }
        } else if (id == R.id.cb_three) {
            boolean column1HasTick = false;
            for (int i = 0; i < mCheckStates1.length; i++) {
                if (mCheckStates1[i]) {
                    column1HasTick = true;
                }
            }


            boolean column2HasTick = false;
            for (int i = 0; i < mCheckStates2.length; i++) {
                if (mCheckStates2[i]) {
                    column2HasTick = true;
                }
            }
            boolean column4HasTick = false;
            for (int i = 0; i < mCheckStates4.length; i++) {
                if (mCheckStates4[i]) {
                    column4HasTick = true;
                }
            }
            boolean column5HasTick = false;
            for (int i = 0; i < mCheckStates5.length; i++) {
                if (mCheckStates5[i]) {
                    column5HasTick = true;
                }
            }
            if (!column2HasTick && !column1HasTick && !column4HasTick && !column5HasTick) {
                mCheckStates3[position] = mCheckBox.isChecked();
            } else {
                mCheckBox.setChecked(false);
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "一个订单只能选择同一天的时间");
            }
        } else if (id == R.id.cb_four) {
            boolean column2HasTick = false;
            for (int i = 0; i < mCheckStates2.length; i++) {
                if (mCheckStates2[i]) {
                    column2HasTick = true;
                }
            }

            boolean column3HasTick = false;
            for (int i = 0; i < mCheckStates3.length; i++) {
                if (mCheckStates3[i]) {
                    column3HasTick = true;
                }
            }
            boolean column1HasTick = false;
            for (int i = 0; i < mCheckStates1.length; i++) {
                if (mCheckStates1[i]) {
                    column1HasTick = true;
                }
            }
            boolean column5HasTick = false;
            for (int i = 0; i < mCheckStates5.length; i++) {
                if (mCheckStates5[i]) {
                    column5HasTick = true;
                }
            }

            if (!column2HasTick && !column3HasTick && !column1HasTick && !column5HasTick) {
                mCheckStates4[position] = mCheckBox.isChecked();
            } else {
                mCheckBox.setChecked(false);
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "一个订单只能选择同一天的时间");
            }
        } else if (id == R.id.cb_five) {
            boolean column2HasTick = false;
            for (int i = 0; i < mCheckStates2.length; i++) {
                if (mCheckStates2[i]) {
                    column2HasTick = true;
                }
            }

            boolean column3HasTick = false;
            for (int i = 0; i < mCheckStates3.length; i++) {
                if (mCheckStates3[i]) {
                    column3HasTick = true;
                }
            }
            boolean column4HasTick = false;
            for (int i = 0; i < mCheckStates4.length; i++) {
                if (mCheckStates4[i]) {
                    column4HasTick = true;
                }
            }
            boolean column1HasTick = false;
            for (int i = 0; i < mCheckStates1.length; i++) {
                if (mCheckStates1[i]) {
                    column1HasTick = true;
                }
            }

            if (!column2HasTick && !column3HasTick && !column4HasTick && !column1HasTick) {
                mCheckStates5[position] = mCheckBox.isChecked();
            } else {
                mCheckBox.setChecked(false);
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "一个订单只能选择同一天的时间");
            }
        }
    }

    /**
     * Same one-day rule as the hour handler, applied to the five isSelectDay flags. Because a flag
     * can be set only while the other four are false, at most one is ever true.
     */
    private void setDayClickListener(View view) {
        CheckBox mCheckBox = (CheckBox) view;
        int id = view.getId();
        if (id == R.id.cb_one) {
            if (!isSelectDay2 && !isSelectDay3 && !isSelectDay4 && !isSelectDay5) {
                isSelectDay1 = mCheckBox.isChecked();
            } else {
                mCheckBox.setChecked(false);
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "一个订单只能选择同一天的时间");
            }
        } else if (id == R.id.cb_two) {
            if (!isSelectDay1 && !isSelectDay3 && !isSelectDay4 && !isSelectDay5) {
                isSelectDay2 =  mCheckBox.isChecked();
            } else {
                mCheckBox.setChecked(false);
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "一个订单只能选择同一天的时间");
            }
        } else if (id == R.id.cb_three) {
            if (!isSelectDay1 && !isSelectDay2 && !isSelectDay4 && !isSelectDay5) {
                isSelectDay3 =  mCheckBox.isChecked();
            } else {
                mCheckBox.setChecked(false);
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "一个订单只能选择同一天的时间");
            }
        } else if (id == R.id.cb_four) {
            if (!isSelectDay1 && !isSelectDay2 && !isSelectDay3 && !isSelectDay5) {
                isSelectDay4 =  mCheckBox.isChecked();
            } else {
                mCheckBox.setChecked(false);
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "一个订单只能选择同一天的时间");
            }
        } else if (id == R.id.cb_five) {
            if (!isSelectDay1 && !isSelectDay2 && !isSelectDay3 && !isSelectDay4) {
                isSelectDay5 =mCheckBox.isChecked();
            } else {
                mCheckBox.setChecked(false);
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "一个订单只能选择同一天的时间");
            }
        }
    }

    /**
     * Runs after every successful load, so the listeners below are registered again each time the
     * data is reloaded.
     */
    private void initEvent() {
        mReserveChooseTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               // The row bean is read from the view's tag_second. Type "1" goes to the hour
               // handler and type "3" to the day handler.
               String valuationType= ((ReserveChooseTimeBean) view.getTag(R.id.tag_second)).getValuationType();
                switch (valuationType) {
                    case "1":
                        setHourClickListener(view);

                        break;
                    case "3":
                        setDayClickListener(view);
                        break;
                }
            }
        });
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date listener is assigned further down in this same method, before any click
                // on this view can run, so the dialog receives a non-null callback.
                selectDate();
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

                // Picking a date moves the five-day window to start there, clears the day ticks,
                // refetches, and empties any accumulated result times. The hour ticks are reset by
                // the rebuild in getHourDataList.
                mOnDateSetListener = new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        Date date = new Date(millseconds);
                        mBookDay=mDateFormat1.format(date);
                        isSelectDay1=false;
                        isSelectDay2=false;
                        isSelectDay3=false;
                        isSelectDay4=false;
                        isSelectDay5=false;
                        loadContent();
                        if (!TextUtils.isEmpty(selectedTimes)){
                            selectedTimes="";
                        }
                    }
                };
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Valuation type "3" submits a whole day, and every other type submits hours.
                if ("3".equals(mMeetRoomDeatilBean.getValuationType())){
                    submitselectDay();
                }else {
                    submitselectHour();
                }

            }
        });

    }

    /**
     * For the ticked column, returns result code 2 with the times "start,end" taken from the room
     * detail and that column's yyyy-MM-dd date. With no column ticked, nothing is set and the
     * screen stays open.
     */
    private void submitselectDay() {
        Intent mIntent1 = new Intent();
        if (isSelectDay1){
            selectedTimes=mMeetRoomDeatilBean.getStartTime()+","+mMeetRoomDeatilBean.getEndTime();
            mIntent1.putExtra("key_code_selected_time", selectedTimes);
            mIntent1.putExtra("key_code_book_date", tv_date_one_gone);
            setResult(2, mIntent1);
            ReserveChooseTimeActivity.this.finish();
        }
        if (isSelectDay2){
            selectedTimes=mMeetRoomDeatilBean.getStartTime()+","+mMeetRoomDeatilBean.getEndTime();
            mIntent1.putExtra("key_code_selected_time", selectedTimes);
            mIntent1.putExtra("key_code_book_date", tv_date_two_gone);
            setResult(2, mIntent1);
            ReserveChooseTimeActivity.this.finish();
        }
        if (isSelectDay3){
            selectedTimes=mMeetRoomDeatilBean.getStartTime()+","+mMeetRoomDeatilBean.getEndTime();
            mIntent1.putExtra("key_code_selected_time", selectedTimes);
            mIntent1.putExtra("key_code_book_date", tv_date_three_gone);
            setResult(2, mIntent1);
            ReserveChooseTimeActivity.this.finish();
        }
        if (isSelectDay4){
            selectedTimes=mMeetRoomDeatilBean.getStartTime()+","+mMeetRoomDeatilBean.getEndTime();
            mIntent1.putExtra("key_code_selected_time", selectedTimes);
            mIntent1.putExtra("key_code_book_date", tv_date_four_gone);
            setResult(2, mIntent1);
            ReserveChooseTimeActivity.this.finish();
        }
        if (isSelectDay5){
            selectedTimes=mMeetRoomDeatilBean.getStartTime()+","+mMeetRoomDeatilBean.getEndTime();
            mIntent1.putExtra("key_code_selected_time", selectedTimes);
            mIntent1.putExtra("key_code_book_date", tv_date_five_gone);
            setResult(2, mIntent1);
            ReserveChooseTimeActivity.this.finish();
        }

    }

    /**
     * Scans the columns in order 1 to 5. The first column with any tick has its ticked hour labels
     * joined with commas, for example ticks at positions 0 and 2 with start hour 8 give
     * "8:00,10:00". That string is returned with result code 1 and the column's date. With no tick
     * anywhere, the screen stays open.
     */
    private void submitselectHour() {
        mListTimeCommit=new ArrayList<>();
        Intent mIntent = new Intent();
        LogUtils.i(TAG,Arrays.toString(mCheckStates1));
        boolean column1HasTick=false;
        for (int i = 0; i < mCheckStates1.length; i++) {
            if (mCheckStates1[i]) {
                column1HasTick = true;
            }

        }
        if (column1HasTick){
            for (int i = 0; i < mCheckStates1.length; i++) {
                if (mCheckStates1[i]) {
                    // Positions in mCheckStates line up with mListTime because both were filled
                    // with the same index in getHourDataList.
                    mListTimeCommit.add(mListTime.get(i));
                }
            }
            // The comma goes after every label except the last, so three labels come out as
            // "a,b,c".
            for (int j=0;j<mListTimeCommit.size();j++){
                if (j!=mListTimeCommit.size()-1){
                    selectedTimes+=mListTimeCommit.get(j);
                    selectedTimes+=",";
                }else {
                    selectedTimes += mListTimeCommit.get(j);
                }

            }
            mIntent.putExtra("key_code_selected_time", selectedTimes);
            mIntent.putExtra("key_code_book_date", tv_date_one_gone);
            setResult(1, mIntent);
            // finish only schedules closing, so the return below is what stops the later columns
            // being checked.
            ReserveChooseTimeActivity.this.finish();
            LogUtils.i(TAG,"selectedTimes:"+selectedTimes+"bookDate:"+tv_date_one_gone);
            return;
        }

        boolean column2HasTick=false;
        for (int i = 0; i < mCheckStates2.length; i++) {
            if (mCheckStates2[i]) {
                column2HasTick = true;
            }

        }
        if (column2HasTick){
            for (int i = 0; i < mCheckStates2.length; i++) {
                if (mCheckStates2[i]) {
                    mListTimeCommit.add(mListTime.get(i));
                }
            }
            for (int j=0;j<mListTimeCommit.size();j++){
                if (j!=mListTimeCommit.size()-1){
                    selectedTimes+=mListTimeCommit.get(j);
                    selectedTimes+=",";
                }else {
                    selectedTimes += mListTimeCommit.get(j);
                }

            }
            mIntent.putExtra("key_code_selected_time", selectedTimes);
            mIntent.putExtra("key_code_book_date", tv_date_two_gone);
            setResult(1, mIntent);
            ReserveChooseTimeActivity.this.finish();
            LogUtils.i(TAG,"selectedTimes:"+selectedTimes+"bookDate:"+tv_date_two_gone);
            return;
        }

        boolean column3HasTick=false;
        for (int i = 0; i < mCheckStates3.length; i++) {
            if (mCheckStates3[i]) {
                column3HasTick = true;
            }

        }
        if (column3HasTick){
            for (int i = 0; i < mCheckStates3.length; i++) {
                if (mCheckStates3[i]) {
                    mListTimeCommit.add(mListTime.get(i));
                }
            }
            for (int j=0;j<mListTimeCommit.size();j++){
                if (j!=mListTimeCommit.size()-1){
                    selectedTimes+=mListTimeCommit.get(j);
                    selectedTimes+=",";
                }else {
                    selectedTimes += mListTimeCommit.get(j);
                }

            }
            mIntent.putExtra("key_code_selected_time", selectedTimes);
            mIntent.putExtra("key_code_book_date", tv_date_three_gone);
            setResult(1, mIntent);
            ReserveChooseTimeActivity.this.finish();
            LogUtils.i(TAG,"selectedTimes:"+selectedTimes+"bookDate:"+tv_date_three_gone);
            return;
        }

        boolean column4HasTick=false;
        for (int i = 0; i < mCheckStates4.length; i++) {
            if (mCheckStates4[i]) {
                column4HasTick = true;
            }

        }
        if (column4HasTick){
            for (int i = 0; i < mCheckStates4.length; i++) {
                if (mCheckStates4[i]) {
                    mListTimeCommit.add(mListTime.get(i));
                }
            }
            for (int j=0;j<mListTimeCommit.size();j++){
                if (j!=mListTimeCommit.size()-1){
                    selectedTimes+=mListTimeCommit.get(j);
                    selectedTimes+=",";
                }else {
                    selectedTimes += mListTimeCommit.get(j);
                }

            }
            mIntent.putExtra("key_code_selected_time", selectedTimes);
            mIntent.putExtra("key_code_book_date", tv_date_four_gone);
            setResult(1, mIntent);
            ReserveChooseTimeActivity.this.finish();
            LogUtils.i(TAG,"selectedTimes:"+selectedTimes+"bookDate:"+tv_date_four_gone);
        }
        boolean column5HasTick=false;
        for (int i = 0; i < mCheckStates5.length; i++) {
            if (mCheckStates5[i]) {
                column5HasTick = true;
            }

        }
        if (column5HasTick){
            for (int i = 0; i < mCheckStates5.length; i++) {
                if (mCheckStates5[i]) {
                    mListTimeCommit.add(mListTime.get(i));
                }
            }
            for (int j=0;j<mListTimeCommit.size();j++){
                if (j!=mListTimeCommit.size()-1){
                    selectedTimes+=mListTimeCommit.get(j);
                    selectedTimes+=",";
                }else {
                    selectedTimes += mListTimeCommit.get(j);
                }

            }
            mIntent.putExtra("key_code_selected_time", selectedTimes);
            mIntent.putExtra("key_code_book_date", tv_date_five_gone);
            setResult(1, mIntent);
            ReserveChooseTimeActivity.this.finish();
            LogUtils.i(TAG,"selectedTimes:"+selectedTimes+"bookDate:"+tv_date_five_gone);
        }
    }


    /**
     * The dialog is built once and then reused, so its range (now up to now + 30 days) and its
     * callback are fixed at the first time it opens.
     */
    private void selectDate() {
        if (mDialogYearMonthDay==null){
            mDialogYearMonthDay = new TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setMinMillseconds(System.currentTimeMillis())
                    .setMaxMillseconds(System.currentTimeMillis()+OneMonth)
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setCyclic(false)
                    .setCallBack(mOnDateSetListener)
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setTitleStringId(getString(R.string.reserve_meet))
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .build();

        }

        // The fixed tag names the dialog fragment in the support fragment manager.
        mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
    }

}
