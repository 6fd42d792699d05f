/*
 * Shows stations for today, tomorrow or a date picked in a dialog, as three pages of a ViewPager
 * with three text tabs. onCreate binds the views and then runs initData, initView and initEvent in
 * that order. initEvent creates the date listener that selectDate later hands to the dialog. It
 * also builds the three pages on a background thread and attaches the adapter on the main thread.
 * Tab clicks, swipes and picked dates all end by marking exactly one tab selected. A date that is
 * neither today nor tomorrow is also posted on EventBus as a StationEvent.
 */
package com.evritor.community.ework2.station;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItemAdapter;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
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
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class StationActivity extends BaseSwipBackAppCompatActivity {
    /**
     * Holds the page-building subscription so onDestroy can dispose it. It is assigned in
     * initEvent, so it is set once onCreate returns.
     */
    private Disposable mSubscriber;
    /**
     * Latest pickable offset in milliseconds: 365 × 24 × 60 × 60 × 1000 × 3 = 94,608,000,000. The
     * L suffix keeps the product long, because one year alone (31,536,000,000) would overflow int.
     * Leap days are not counted.
     */
    long threeYears = 365L * 24 * 60 * 60 * 1000 * 3;
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_choice_date)
    TextView mTvChoiceDate;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_tomorrow)
    TextView mTvTomorrow;
    /**
     * Built on the first selectDate call and reused on every later one.
     */
    private TimePickerDialog mDialogYearMonthDay;
    private DateFormat mDateFormat;
    private OnDateSetListener mOnDateSetListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station);
        // Binding must follow setContentView so the views exist, and must precede initView, which
        // uses the bound fields.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        // Formats the chosen date for the third tab's label, e.g. 5 March gives "03月05日". The
        // default locale and time zone apply.
        mDateFormat = new SimpleDateFormat("MM月dd日");
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(R.string.tv_title_station);
        // Today's tab starts selected, matching the pager's first page.
        mTvToday.setSelected(true);
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.tv_today, R.id.tv_tomorrow, R.id.tv_choice_date})
    public void onClick(View v) {
        // The binding routes all four ids here; any other id falls through with no effect.
        int id = v.getId();
        if (id == R.id.img_back_action_bar_top) {
            finish();
        } else if (id == R.id.tv_today) {
            setCurrentFragment(0);
        } else if (id == R.id.tv_tomorrow) {
            setCurrentFragment(1);
        } else if (id == R.id.tv_choice_date) {
            selectDate();
        }
    }


    private void selectDate() {

        // Because the dialog is cached, its minimum, maximum and initial time stay those of its
        // first opening. mOnDateSetListener is read at that point, after initEvent has assigned
        // it.
        if (mDialogYearMonthDay == null) {
            mDialogYearMonthDay = new TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setMinMillseconds(System.currentTimeMillis())
                    .setMaxMillseconds(System.currentTimeMillis() + threeYears)
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setCyclic(false)
                    .setCallBack(mOnDateSetListener)
                    .setCancelStringId("取消")
                    .setSureStringId("确定")
                    .setTitleStringId(getString(R.string.tv_title_station))
                    .setYearText("年")
                    .setMonthText("月")
                    .setDayText("日")
                    .build();
        }
        mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
    }

    private void setCurrentFragment(int position) {
        // The true argument requests a smooth scroll. The selected flags are also set here
        // directly, so the tabs update without relying on the page-change callback.
        mViewpager.setCurrentItem(position, true);
        // A position other than 0, 1 or 2 leaves all three flags as they were.
        switch (position) {
            case 0:
                mTvToday.setSelected(true);
                mTvTomorrow.setSelected(false);
                mTvChoiceDate.setSelected(false);
                break;
            case 1:
                mTvToday.setSelected(false);
                mTvTomorrow.setSelected(true);
                mTvChoiceDate.setSelected(false);
                break;
            case 2:
                mTvToday.setSelected(false);
                mTvTomorrow.setSelected(false);
                mTvChoiceDate.setSelected(true);
                break;
        }
    }


    private void initEvent() {
        mOnDateSetListener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                Date date = new Date(millseconds);
                // A picked date that is today or tomorrow goes to the first or second page, and
                // the third tab keeps its previous label.
                if (Utils.isToday(date)) {
                    setCurrentFragment(0);
                } else if (Utils.isTomorrow(date)) {
                    setCurrentFragment(1);
                } else {
                    // Only this branch relabels the third tab and notifies subscribers. For
                    // example, a date three days ahead is shown in "MM月dd日" form and posted as a
                    // StationEvent before page 2 is selected.
                    mTvChoiceDate.setText(mDateFormat.format(date));
                    EventBus.getDefault().post(new StationEvent(date));
                    setCurrentFragment(2);
                }
            }
        };
        // Keeps the tab flags in step with swipes. It is registered before onNext attaches the
        // pager to the tab layout.
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mTvToday.setSelected(true);
                        mTvTomorrow.setSelected(false);
                        mTvChoiceDate.setSelected(false);
                        break;
                    case 1:
                        mTvToday.setSelected(false);
                        mTvTomorrow.setSelected(true);
                        mTvChoiceDate.setSelected(false);
                        break;
                    case 2:
                        mTvToday.setSelected(false);
                        mTvTomorrow.setSelected(false);
                        mTvChoiceDate.setSelected(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Pages are created on a new thread and delivered on the main thread, where the adapter is
        // set. Until onNext runs, the pager has no adapter.
        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> e) throws Exception {
                FragmentPagerItems items = new FragmentPagerItems(StationActivity.this);
                Bundle bundleOfToday = new Bundle();
                // The three pages share one fragment class and differ only in the "_position"
                // argument 0, 1 or 2. Those values match the tab indices used by
                // setCurrentFragment and onPageSelected. The visible labels come from the three
                // text views, so titles are empty strings.
                bundleOfToday.putInt("_position", 0);
                items.add(FragmentPagerItem.of("", StationListFragment.class, bundleOfToday));
                Bundle bundleOfTomorrow = new Bundle();
                bundleOfTomorrow.putInt("_position", 1);
                items.add(FragmentPagerItem.of("", StationListFragment.class, bundleOfTomorrow));
                Bundle bundleOfChoiceDate = new Bundle();
                bundleOfChoiceDate.putInt("_position", 2);
                items.add(FragmentPagerItem.of("", StationListFragment.class, bundleOfChoiceDate));
                // Emits a single value and completes, so onNext runs once.
                e.onNext(items);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<FragmentPagerItems>() {
                    @Override
                    public void onNext(FragmentPagerItems items) {
                        super.onNext(items);
                        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                                getSupportFragmentManager(), items);
                        mViewpager.setAdapter(adapter);
                        // The tab layout is attached only after the pager has its adapter.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps onNext from touching the views of a destroyed activity if the pages are
        // still being built.
        mSubscriber.dispose();
    }
}
