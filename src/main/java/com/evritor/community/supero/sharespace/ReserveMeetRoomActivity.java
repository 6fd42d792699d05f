/*
 * Shows a strip of four dates above a non-swipeable pager of four meeting-room fragments, and lets
 * the user choose another start date in a picker limited to the next 30 days. onCreate binds the
 * views and then runs initData, initView and initEvent in turn. Tapping a date tab moves the
 * pager, highlights that tab and posts a StationEvent on the default EventBus with mSelectDate and
 * the tab position. Picking a date replaces mSelectDate, relabels the strip from that date and
 * returns to the first tab. It then posts a refresh event and disables the tabs that would pass
 * the reference dates.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.ework2.station.StationEvent;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.SPUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItemAdapter;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.evritor.community.views.viewpagerindicator.NoScrollViewPager;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.module.oplus.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Description :
 * 共享空间
 */
public class ReserveMeetRoomActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.img_shopping_trolley_action_bar_top)
    ImageView filtrate;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.ll_date_one)
    LinearLayout mLlDateOne;
    @BindView(R.id.ll_date_two)
    LinearLayout mLlDateTwo;
    @BindView(R.id.ll_date_three)
    LinearLayout mLlDateThree;
    @BindView(R.id.ll_date_four)
    LinearLayout mLlDateFour;
    @BindView(R.id.ll_date_choose)
    LinearLayout mLlDateChoose;
    @BindView(R.id.tv_day_one)
    TextView mTvDayOne;
    @BindView(R.id.tv_date_one)
    TextView mTvDateOne;
    @BindView(R.id.tv_day_two)
    TextView mTvDayTwo;
    @BindView(R.id.tv_date_two)
    TextView mTvDateTwo;
    @BindView(R.id.tv_day_three)
    TextView mTvDayThree;
    @BindView(R.id.tv_date_three)
    TextView mTvDateThree;
    @BindView(R.id.tv_date_four)
    TextView mTvDateFour;
    @BindView(R.id.tv_reserve_monday)
    TextView mTvMonday;
    @BindView(R.id.tv_date_five)
    TextView mTvDateFive;
    @BindView(R.id.reserve_date_weekend)
    TextView mTvWeekend;

    /**
     * Created lazily on the first selectDate call and reused for every later opening.
     */
    private TimePickerDialog mDialogYearMonthDay;
    // 发表时间日期设置的CallBack监听
    private OnDateSetListener mOnDateSetListener;
    /**
     * Uses the "MM-dd" pattern, so formatted dates carry no year. onDateSet relies on this when it
     * compares dates as text.
     */
    private DateFormat mDateFormat;
    //设定一个月的时间
    private long OneMonth = 30 * 24 * 60 * 60 * 1000L;
    //一个月后的时间 1
    private Date afterOneMonth1;
    //一个月后的时间 2
    private Date afterOneMonth2;
    //一个月后的时间 3
    private Date afterOneMonth3;



    private static final String TAG = "ReserveMeetRoomActivity";
    /**
     * Holds the subscription that loads the pager pages, so that onDestroy can dispose it.
     */
    private Disposable mSubscriber;

    //初始化当前选择时间，默认为当前时间
    private Date mSelectDate = new Date();

    /**
     * The order of the init calls matters. initTvDate inside initView formats with mDateFormat,
     * which initData creates. initEvent creates mOnDateSetListener, which selectDate later passes
     * to the picker builder.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space_reserve_meet_room);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 设置时间格式
        mDateFormat = new SimpleDateFormat("MM-dd");
        //获取当前一个月后的时间，是当前时间往后推
        afterOneMonth1 = ShareSpaceUtils.getMyTime(30);
        // The offsets 30, 29 and 28 line up with onDateSet. A match with afterOneMonth1 disables
        // tabs two to four, afterOneMonth2 disables tabs three and four, and afterOneMonth3
        // disables only tab four.
        afterOneMonth2 = ShareSpaceUtils.getMyTime(29);
        afterOneMonth3 = ShareSpaceUtils.getMyTime(28);
    }

    /**
     * Shows the back and filter icons, sets the title and labels the strip from the current time.
     * It then builds the pager pages on a background thread.
     */
    private void initView() {
        ViewUtil.visiable(imgBack);
        ViewUtil.visiable(filtrate);
        filtrate.setImageResource(R.drawable.meet_room_filtrate);
        tvTitle.setText(Utils.getString(R.string.reserve_meet));
        initTvDate(new Date());
        // Highlights the first tab straight away, before the adapter has arrived from the
        // background work below.
        setCurrentFragment(0);
        // Builds four page items, each a ReserveMeetRoomFragment with "_position" 0 to 3. These
        // numbers match the tab indexes used by setCurrentFragment and by
        // StationEvent.setPosition.
        ObservableOnSubscribe<FragmentPagerItems> observableOnSubscribe = new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> emitter) throws Exception {
                FragmentPagerItems pages = new FragmentPagerItems(ReserveMeetRoomActivity.this);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("_position", 0);
                pages.add(FragmentPagerItem.of("", ReserveMeetRoomFragment.class, bundle1));
                Bundle bundle2 = new Bundle();
                bundle2.putInt("_position", 1);
                pages.add(FragmentPagerItem.of("", ReserveMeetRoomFragment.class, bundle2));
                Bundle bundle3 = new Bundle();
                bundle3.putInt("_position", 2);
                pages.add(FragmentPagerItem.of("", ReserveMeetRoomFragment.class, bundle3));
                Bundle bundle4 = new Bundle();
                bundle4.putInt("_position", 3);
                pages.add(FragmentPagerItem.of("", ReserveMeetRoomFragment.class, bundle4));
                emitter.onNext(pages);
                emitter.onComplete();
            }
        };
        // The pages are built on a new thread and delivered on the main thread, because the
        // adapter and tab layout must be touched there.
        mSubscriber = Observable.create(observableOnSubscribe)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<FragmentPagerItems>() {
                    @Override
                    public void onNext(FragmentPagerItems fragmentPagerItems) {
                        super.onNext(fragmentPagerItems);
                        FragmentPagerItemAdapter mAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), fragmentPagerItems);
                        mViewpager.setAdapter(mAdapter);
                        // Called after setAdapter so the tab layout is attached to a pager that
                        // already has its four pages.
                        mSmartTabLayout.setViewPager(mViewpager);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });

    }

    /**
     * For today, the first three day labels are fixed words and the fourth shows a weekday. For
     * any other date, all four show weekday names. The date labels show offsets 0 to 3 as MM-dd,
     * so Jan 30 gives 01-30, 01-31, 02-01 and 02-02.
     */
    private void initTvDate(Date date) {
        if (Utils.isToday(date) == true) {
            mTvDayOne.setText("今天");
            mTvDayTwo.setText("明天");
            mTvDayThree.setText("后天");
            mTvMonday.setText(getWeekOfDate(getSpecifiedDayAfter(date, 3)));
            mTvDateOne.setText(mDateFormat.format(getSpecifiedDayAfter(date, 0)));
            mTvDateTwo.setText(mDateFormat.format(getSpecifiedDayAfter(date, 1)));
            mTvDateThree.setText(mDateFormat.format(getSpecifiedDayAfter(date, 2)));
            mTvDateFour.setText(mDateFormat.format(getSpecifiedDayAfter(date, 3)));
        } else {
            mTvDayOne.setText(getWeekOfDate(getSpecifiedDayAfter(date, 0)));
            mTvDayTwo.setText(getWeekOfDate(getSpecifiedDayAfter(date, 1)));
            mTvDayThree.setText(getWeekOfDate(getSpecifiedDayAfter(date, 2)));
            mTvMonday.setText(getWeekOfDate(getSpecifiedDayAfter(date, 3)));
            mTvDateOne.setText(mDateFormat.format(getSpecifiedDayAfter(date, 0)));
            mTvDateTwo.setText(mDateFormat.format(getSpecifiedDayAfter(date, 1)));
            mTvDateThree.setText(mDateFormat.format(getSpecifiedDayAfter(date, 2)));
            mTvDateFour.setText(mDateFormat.format(getSpecifiedDayAfter(date, 3)));
        }

    }

    /**
     * 得到指定日期往后推若干天的日期
     *
     * @param specifiedDay
     * @param daynumber
     * @return
     */
    private Date getSpecifiedDayAfter(Date specifiedDay,int daynumber) {
        // Adds days by setting the day of the month past the month's end and letting the lenient
        // Calendar roll it over. For Jan 30 with daynumber 3, DATE is set to 33, which getTime
        // resolves to Feb 2. The time of day from specifiedDay is kept.
        Calendar c = Calendar.getInstance();
        c.setTime(specifiedDay);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + daynumber);
        return c.getTime();
    }

    /**
     * 返回输入时间的星期
     *
     * @param date
     * @return
     */
    public String getWeekOfDate(Date date) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes this array.
        // Wednesday, which is 4, gives index 3, "周三".
        String[] weekOfDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) w = 0;
        return weekOfDays[w];
    }

    /**
     * 点击时间
     *
     * @param view
     */
    @OnClick({R.id.img_back_action_bar_top, R.id.ll_date_one, R.id.ll_date_two, R.id.ll_date_three, R.id.ll_date_four, R.id.ll_date_choose})
    public void onClick(View view) {
        // The four tab branches differ only in their position, 0 to 3. Their events carry refresh
        // false, while onDateSet posts refresh true. The event is posted only when mSelectDate is
        // non-null.
        if (view.getId() == R.id.img_back_action_bar_top) {//返回
            finish();
        } else if (view.getId() == R.id.ll_date_one) {//第一天
            setCurrentFragment(0);
            StationEvent event = new StationEvent(mSelectDate);
            event.setPosition(0);
            event.setRefresh(false);
            if (mSelectDate != null) {
                EventBus.getDefault().post(event);
            }
        } else if (view.getId() == R.id.ll_date_two) {//第二天
            setCurrentFragment(1);
            StationEvent event = new StationEvent(mSelectDate);
            event.setPosition(1);
            event.setRefresh(false);
            if (mSelectDate != null) {
                EventBus.getDefault().post(event);
            }
        } else if (view.getId() == R.id.ll_date_three) {//第三天
            setCurrentFragment(2);
            StationEvent event = new StationEvent(mSelectDate);
            event.setPosition(2);
            event.setRefresh(false);
            if (mSelectDate != null) {
                EventBus.getDefault().post(event);
            }
        } else if (view.getId() == R.id.ll_date_four) {//第四天
            setCurrentFragment(3);
            StationEvent event = new StationEvent(mSelectDate);
            event.setPosition(3);
            event.setRefresh(false);
            if (mSelectDate != null) {
                EventBus.getDefault().post(event);
            }
        } else if (view.getId() == R.id.ll_date_choose) {//点击更多日期
            // Opens the picker, and the chosen date comes back through mOnDateSetListener.
            selectDate();
        }

    }

    /**
     * 设置当前选中
     *
     * @param position
     */
    private void setCurrentFragment(int position) {
        // Scrolls the pager smoothly. Each case passes the chosen tab's layout first to setSelect,
        // its two labels to setColorWhite and the other six labels to setColorGray. The fourth
        // tab's day label is mTvMonday. Positions outside 0 to 3 only move the pager.
        mViewpager.setCurrentItem(position, true);
        switch (position) {
            case 0:
                setSelect(mLlDateOne, mLlDateTwo, mLlDateThree, mLlDateFour, mTvWeekend, mTvDateFive, mLlDateChoose);
                setColorWhite(mTvDateOne, mTvDayOne);
                setColorGray(mTvDateTwo, mTvDayTwo, mTvDateThree, mTvDayThree, mTvDateFour, mTvMonday);
                break;
            case 1:
                setSelect(mLlDateTwo, mLlDateOne, mLlDateThree, mLlDateFour, mTvWeekend, mTvDateFive, mLlDateChoose);
                setColorWhite(mTvDateTwo, mTvDayTwo);
                setColorGray(mTvDateOne, mTvDayOne, mTvDateThree, mTvDayThree, mTvDateFour, mTvMonday);
                break;
            case 2:
                setSelect(mLlDateThree, mLlDateTwo, mLlDateOne, mLlDateFour, mTvWeekend, mTvDateFive, mLlDateChoose);
                setColorWhite(mTvDateThree, mTvDayThree);
                setColorGray(mTvDateOne, mTvDayOne, mTvDateTwo, mTvDayTwo, mTvDateFour, mTvMonday);
                break;
            case 3:
                setSelect(mLlDateFour, mLlDateTwo, mLlDateThree, mLlDateOne, mTvWeekend, mTvDateFive, mLlDateChoose);
                setColorWhite(mTvDateFour, mTvMonday);
                setColorGray(mTvDateTwo, mTvDayTwo, mTvDateThree, mTvDayThree, mTvDateOne, mTvDayOne);
                break;
            default:
                break;
        }
    }

    /**
     * 设置非选中状态的颜色
     *
     * @param tvDateTwo
     * @param tvDayTwo
     * @param tvDateThree
     * @param tvDayThree
     * @param tvDateFour
     * @param tvMonday
     */
    private void setColorGray(TextView tvDateTwo, TextView tvDayTwo, TextView tvDateThree, TextView tvDayThree, TextView tvDateFour, TextView tvMonday) {
        // Gives all six views the reserve_four color. The parameter names do not match what each
        // caller passes: case 0, for example, passes the labels of tabs two to four.
        tvDateTwo.setTextColor(getResources().getColor(R.color.reserve_four));
        tvDayTwo.setTextColor(getResources().getColor(R.color.reserve_four));
        tvDateThree.setTextColor(getResources().getColor(R.color.reserve_four));
        tvDayThree.setTextColor(getResources().getColor(R.color.reserve_four));
        tvDateFour.setTextColor(getResources().getColor(R.color.reserve_four));
        tvMonday.setTextColor(getResources().getColor(R.color.reserve_four));
    }

    /**
     * 设置文本白色
     *
     * @param tvDateOne
     * @param tvDayOne
     */
    private void setColorWhite(TextView tvDateOne, TextView tvDayOne) {
        // Gives both labels of the chosen tab the theme_white color.
        tvDateOne.setTextColor(getResources().getColor(R.color.theme_white));
        tvDayOne.setTextColor(getResources().getColor(R.color.theme_white));
    }


    /**
     * Selects only the first argument and clears the other six. Because mTvWeekend, mTvDateFive
     * and mLlDateChoose are cleared on every call, choosing a tab never leaves the date chooser
     * marked.
     */
    private void setSelect(LinearLayout llDateOne, LinearLayout llDateTwo, LinearLayout llDateThree, LinearLayout llDateFour, TextView tvWeekend, TextView tvDateFive, LinearLayout llDateChoose) {
        llDateOne.setSelected(true);
        llDateTwo.setSelected(false);
        llDateThree.setSelected(false);
        llDateFour.setSelected(false);
        tvWeekend.setSelected(false);
        tvDateFive.setSelected(false);
        llDateChoose.setSelected(false);
    }


    /**
     * 选择日期
     */
    private void selectDate() {
        // The picker is built only once, so its minimum, maximum and starting times are taken at
        // the first opening. Later openings keep that same window. The maximum adds OneMonth,
        // which is 30*24*60*60*1000 = 2,592,000,000 ms.
        if (mDialogYearMonthDay == null) {
            // 年月日
            mDialogYearMonthDay = new TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setMinMillseconds(System.currentTimeMillis())
                    .setMaxMillseconds(System.currentTimeMillis() + OneMonth)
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
        // Shows the dialog through the support fragment manager under the tag "year_month_day".
        mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");

    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        //筛选
        filtrate.setOnClickListener(new View.OnClickListener() {
            // Opens FiltrateMeetRoomActivity with no extras. This is the only click handling for
            // the filter icon, since the binding gives it no listener.
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReserveMeetRoomActivity.this, FiltrateMeetRoomActivity.class);
                startActivity(intent);
            }
        });
        // 初始化选择日期
        mOnDateSetListener = new OnDateSetListener() {
            // Stores the pick, relabels the strip from it and moves back to tab one. It then posts
            // a refresh event without a position and adjusts which tabs can be tapped.
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                mSelectDate = new Date(millseconds);
                initTvDate(mSelectDate);
                setCurrentFragment(0);

                StationEvent event = new StationEvent(mSelectDate);
                event.setRefresh(true);
                EventBus.getDefault().post(event);
                //在这里判断选择的是几号，然后将之后的时间设置为不可点
                if (mDateFormat.format(mSelectDate).equals(mDateFormat.format(afterOneMonth1))) {
                    // The comparisons use MM-dd text only, so the year is ignored. For example,
                    // picking the date that formats the same as afterOneMonth1 leaves only the
                    // first tab enabled.
                    setMyEnable(false, false, false);
                } else if (mDateFormat.format(mSelectDate).equals(mDateFormat.format(afterOneMonth2))) {
                    setMyEnable(true, false, false);
                } else if (mDateFormat.format(mSelectDate).equals(mDateFormat.format(afterOneMonth3))) {
                    setMyEnable(true, true, false);
                } else {
                    setMyEnable(true, true, true);
                }

            }
        };
    }
    //设置可不可点
    private void setMyEnable(boolean tabTwoEnabled, boolean tabThreeEnabled, boolean tabFourEnabled) {
        // The first tab is never disabled here. The flags cover only tabs two to four, and any
        // pick that matches no reference date re-enables all three.
        mLlDateTwo.setEnabled(tabTwoEnabled);
        mLlDateThree.setEnabled(tabThreeEnabled);
        mLlDateFour.setEnabled(tabFourEnabled);
    }


    /**
     * Disposing stops the page loading if it is still running. The stored booking-day preference
     * is then reset to an empty string.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSubscriber.dispose();
        //清楚选择的时间日期
        SPUtils.setPrefString("key_code_space_book_day", "");
    }

}
