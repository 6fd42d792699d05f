/*
 * Lets the user choose a reservation date and time slot. Three consecutive days are shown as tabs,
 * each a ReservationTimeFragment that gets its date and the company passed in by the launching
 * intent. Choices come back as ReservationTimeEvent objects on the default EventBus. A date-change
 * event rebuilds the tabs from the new date and disables confirm. A time pick stores the date and
 * time and enables confirm. Confirm returns both to the caller, and the "more time" row opens a
 * calendar dialog chosen by SDK level.
 */
package com.evritor.community.goodwelfare;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.ReservationCompany;
import com.evritor.community.data.ReservationTimeModel;
import com.evritor.community.dialog.CalendarViewDialog;
import com.evritor.community.dialog.TimesSquareCalendarDialog;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.evritor.community.views.tablayout.v4.FragmentStatePagerItemAdapter;
import com.module.oplus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectReservationTimeActivity extends BaseSwipBackAppCompatActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null before that call
     * and after unbinding.
     */
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.rl_more_time)
    LinearLayout mLlMoreTime;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;


    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Taken from the intent once and forwarded unchanged into every page's arguments, including
     * pages rebuilt after a date change.
     */
    private ReservationCompany mReservationCompany;

    /**
     * Used for tab titles: for example, 5 March formats as "03/05".
     */
    private SimpleDateFormat mDateFormat;
    private TimesSquareCalendarDialog lowAPIDialog;
    private CalendarViewDialog highAPIDialog;
    /**
     * Reused by every setDateFragment call; setTime resets it at the start of each call, so day
     * offsets from an earlier call never accumulate.
     */
    private Calendar mCalendar;
    /**
     * Captured once at creation; the today/tomorrow labels are always measured against this
     * instant, not the current clock.
     */
    private Date currentDate;
    /**
     * Set by both kinds of event, while selectTime is set only by a time pick; both stay null
     * until an event arrives.
     */
    private Date selectDate;
    private ReservationTimeModel selectTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_reservation_time);
        // Binding must come before initView, which writes to bound views.
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy so the bus drops its reference to
        // this activity.
        EventBus.getDefault().register(this);
        initData();
        initView();
        initEvent();
        // The first page set starts at the creation date, so its tabs carry the today, tomorrow
        // and day-after labels.
        setDateFragment(currentDate);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {

        mReservationCompany = (ReservationCompany) getIntent().getSerializableExtra("key_reservation_company");

        mDateFormat = new SimpleDateFormat("MM/dd", Locale.CHINA);
        mCalendar = Calendar.getInstance();

        currentDate = new Date();
    }


    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.title_select_reservation_time));
    }

    private void initEvent() {

    }

    @OnClick({R.id.img_back_action_bar_top, R.id.rl_more_time, R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.rl_more_time:

                // A second tap within the double-click window is ignored so the dialog is not
                // opened twice.
                if (Utils.isFastDoubleClick())
                    return;
                // Below API 14 the TimesSquare dialog is used; otherwise CalendarViewDialog. Each
                // is created lazily once and reused, and isAdded skips show while that instance is
                // already attached.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    if (lowAPIDialog == null) {
                        lowAPIDialog = new TimesSquareCalendarDialog();
                    }
                    if (lowAPIDialog.isAdded())
                        return;
                    lowAPIDialog.show(getSupportFragmentManager(), "calendar");
                } else {
                    if (highAPIDialog == null) {
                        highAPIDialog = new CalendarViewDialog();
                    }
                    if (highAPIDialog.isAdded())
                        return;
                    highAPIDialog.show(getSupportFragmentManager(), "calendar");
                }
                break;
            case R.id.btn_confirm:

                // Whatever date and time are held at this moment are returned under these two
                // extras.
                Intent data = new Intent();
                data.putExtra("result_reservation_date", selectDate);
                data.putExtra("result_reservation_time", selectTime);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
        }
    }


    /**
     * MAIN delivery means the view updates below run on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReservationTimeEvent event) {
        // A date change replaces all three tabs, and confirm stays disabled until a time is picked
        // in the new pages.
        if (event.isChangeDate()) {
            setDateFragment(event.getDate());
            selectDate = event.getDate();
            btnConfirm.setEnabled(false);
        } else {
            selectDate = event.getDate();
            selectTime = event.getReservationTimeModel();
            btnConfirm.setEnabled(true);
        }
    }

    /**
     * Builds pages for date, date+1 and date+2. If date is today, for example 03/05, the titles
     * are the date_today, date_tomorrow and date_after_tomorrow strings filled with 03/05, 03/06
     * and 03/07. For any other day they are just the bare dates.
     */
    private void setDateFragment(Date date) {
        FragmentPagerItems pages = new FragmentPagerItems(this);

        boolean isCurrentDate = Utils.isSameDate(currentDate, date);

        String dateStr = mDateFormat.format(date);
        String title;
        Bundle args;
        if (isCurrentDate) {
            title = String.format(getString(R.string.date_today), dateStr);
        } else {
            title = dateStr;
        }
        args = new Bundle();
        args.putSerializable("key_args_date", date);
        args.putSerializable("key_reservation_company", mReservationCompany);
        pages.add(FragmentPagerItem.of(title, ReservationTimeFragment.class, args));

        // Calendar arithmetic rolls month and year boundaries, so 01/31 plus one day gives 02/01.
        mCalendar.setTime(date);
        mCalendar.add(Calendar.DATE, 1);
        String dateStr1 = mDateFormat.format(mCalendar.getTime());

        if (isCurrentDate) {
            title = String.format(getString(R.string.date_tomorrow), dateStr1);
        } else {
            title = dateStr1;
        }
        args = new Bundle();
        // getTime returns a new Date, so each page's argument holds its own instance even though
        // the calendar keeps changing.
        args.putSerializable("key_args_date", mCalendar.getTime());
        args.putSerializable("key_reservation_company", mReservationCompany);
        pages.add(FragmentPagerItem.of(title, ReservationTimeFragment.class, args));

        // This adds to the already advanced calendar, giving date+2.
        mCalendar.add(Calendar.DATE, 1);
        String dateStr2 = mDateFormat.format(mCalendar.getTime());

        if (isCurrentDate) {
            title = String.format(getString(R.string.date_after_tomorrow), dateStr2);
        } else {
            title = dateStr2;
        }

        args = new Bundle();
        args.putSerializable("key_args_date", mCalendar.getTime());
        args.putSerializable("key_reservation_company", mReservationCompany);
        pages.add(FragmentPagerItem.of(title, ReservationTimeFragment.class, args));

        // A new adapter replaces the previous pages on every call, and setViewPager relinks the
        // tabs to it.
        FragmentStatePagerItemAdapter adapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(), pages);
        mViewpager.setAdapter(adapter);
        mSmartTabLayout.setViewPager(mViewpager);
    }


}
