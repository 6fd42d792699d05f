/*
 * Hosts a three-page pager of MeetRoomFragment pages for today, tomorrow and a picked date, plus a
 * popup of filter options loaded from the server. onCreate binds the views and then calls
 * initData, initView, initEvent and getFilterInfo in that order, because the later steps use the
 * Gson, disposables and request element that initData creates. The pager adapter is assembled on a
 * worker thread and attached on the main thread. The filter response is parsed on an io thread
 * before the popup is built. Selection state lives both in the option beans' select flags and in
 * the activity's selection fields, which the popup's adapters update on each tap.
 */
package com.evritor.community.meet;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.PopFlatDetailFilterRecycleViewAdapter;
import com.evritor.community.adapter.PopFlatRoomConfigRecycleViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.WelfareFlatDetailFilterBean;
import com.evritor.community.data.WelfareFlatFilterBean;
import com.evritor.community.download.WelfareFlatFilterElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.station.StationEvent;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.project.ChangeProjectActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.tablayout.SmartTabLayout;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.evritor.community.views.tablayout.v4.FragmentPagerItemAdapter;
import com.evritor.community.views.tablayout.v4.FragmentPagerItems;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.module.oplus.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the three date labels in step with the pager, whether the change comes from a label tap, a
 * swipe or the date picker.
 */
public class MeetRoomActivity extends BaseSwipBackAppCompatActivity {

    private static final String TAG = "MeetRoomActivity";
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_project_name)
    TextView mTvProjectName;
    @BindView(R.id.ll_filter_container)
    LinearLayout mLlFilterContainer;
    @BindView(R.id.tl_tab_layout)
    SmartTabLayout mSmartTabLayout;
    @BindView(R.id.vp_pager)
    ViewPager mViewpager;
    @BindView(R.id.load_state_view)
    LoadStateView mLoadStateView;
    @BindView(R.id.iv_arraw_more_filter)
    ImageView mIvArrawMoreFilter;
    @BindView(R.id.tv_choice_date)
    TextView mTvChoiceDate;
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_tomorrow)
    TextView mTvTomorrow;


    /**
     * Stays null until the filter response has been parsed, so the filter button does nothing
     * before the data arrives or when loading fails.
     */
    private PopupWindow flatDetailFilterWindow;

    /**
     * Built lazily on the first date-label tap and reused after that, so its min, max and current
     * bounds are those of the first build.
     */
    private TimePickerDialog mDialogYearMonthDay;
    private OnDateSetListener mOnDateSetListener;
    /**
     * Formats a picked date as month and day for the third label; it is only used for dates that
     * are neither today nor tomorrow.
     */
    private DateFormat mDateFormat;
    /**
     * Holds the subscription that builds the pager pages; it is disposed in onDestroy.
     */
    private Disposable mSubscriber;

    /**
     * Multi-select list of chosen room-config options; it is created on the first tap, and its add
     * and remove calls rely on the bean's equals.
     */
    private List<WelfareFlatDetailFilterBean> selectRoomConfig;

    /**
     * Request descriptor handed to ListStringRequest for the filter data.
     */
    private WelfareFlatFilterElement mFlatFilterElement;
    /**
     * Collects the parse subscriptions from getFilterInfo so they end with the activity.
     */
    private CompositeDisposable mCompositeSubscription;
    private Gson mGson;

    /**
     * Single-select choice per option group. Each field keeps pointing at the last tapped bean
     * even after a second tap clears that bean's flag, so read isSelect() and not just non-null.
     */
    private WelfareFlatDetailFilterBean     selectRentType;
    private WelfareFlatDetailFilterBean     selectHouseType;
    private WelfareFlatDetailFilterBean     selectHouseArea;

    /**
     * Three years in milliseconds: 3 × 365 × 86,400,000 = 94,608,000,000. The 3L makes the product
     * long, because in int arithmetic it would overflow past about 2.1 billion. Leap days are
     * ignored.
     */
    long threeYears = 3L * 365 * 24 * 60 * 60 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_room);
        ButterKnife.bind(this);
        // initData must run first because initEvent and getFilterInfo use the Gson, the
        // CompositeDisposable and the request element that it creates.
        initData();
        initView();
        initEvent();
        getFilterInfo();
    }


    private void initData() {
        mDateFormat = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        mGson = new Gson();
        mCompositeSubscription = new CompositeDisposable();
        mFlatFilterElement = new WelfareFlatFilterElement();
    }

    private void initView() {
        // Page 0 is the pager's starting page, so the today label starts selected before any
        // page-change callback fires.
        mTvToday.setSelected(true);
        mTvProjectName.setText(CacheUtils.getProjectName());
    }

    private void initEvent() {

        // Sends a picked date to a page. Today and tomorrow reuse pages 0 and 1. Any other date
        // updates the third label, posts a StationEvent carrying the date on the default EventBus,
        // and then shows page 2.
        mOnDateSetListener = new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                Date date = new Date(millseconds);
                if (Utils.isToday(date)) { //如果是今天
                    setCurrentFragment(0);
                } else if (Utils.isTomorrow(date)) { //如果是明天
                    setCurrentFragment(1);
                } else {
                    mTvChoiceDate.setText(mDateFormat.format(date));
                    EventBus.getDefault().post(new StationEvent(date));
                    setCurrentFragment(2);
                }
            }
        };


        // Swipes only reach this listener, so the labels are re-highlighted here to match the page
        // the user swiped to.
        mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        setTvSelected(true, false, false);
                        break;
                    case 1:
                        setTvSelected(false, true, false);
                        break;
                    case 2:
                        setTvSelected(false, false, true);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // Builds three page entries that differ only by the "_position" argument 0, 1 and 2; the
        // fragments read it to tell which date page they are.
        mSubscriber = Observable.create(new ObservableOnSubscribe<FragmentPagerItems>() {
            @Override
            public void subscribe(ObservableEmitter<FragmentPagerItems> e) throws Exception {
                FragmentPagerItems pages = new FragmentPagerItems(MeetRoomActivity.this);
                // A fresh Bundle is made for each page; reusing one would leave all three pages
                // with the last position written.
                Bundle args = new Bundle();
                args.putInt("_position", 0);
                pages.add(FragmentPagerItem.of("", MeetRoomFragment.class, args));

                args = new Bundle();
                args.putInt("_position", 1);
                pages.add(FragmentPagerItem.of("", MeetRoomFragment.class, args));

                args = new Bundle();
                args.putInt("_position", 2);
                pages.add(FragmentPagerItem.of("", MeetRoomFragment.class, args));

                e.onNext(pages);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DefaultObserver<FragmentPagerItems>() {
            @Override
            public void onNext(FragmentPagerItems pages) {
                super.onNext(pages);
                FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
                mViewpager.setAdapter(adapter);
                // setViewPager is called after the adapter is set, so the tab layout links to a
                // pager that already has its pages.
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
     * Called from page swipes; it highlights exactly one of the three date labels.
     */
    private void setTvSelected(boolean todayFlag, boolean tomorrowFlag, boolean choiceDateFlag) {
        mTvToday.setSelected(todayFlag);
        mTvTomorrow.setSelected(tomorrowFlag);
        mTvChoiceDate.setSelected(choiceDateFlag);
    }

    /**
     * One handler for all bound clicks; the view id picks the action, and an unlisted id does
     * nothing.
     */
    @OnClick({R.id.img_back_action_bar_top, R.id.rl_rental_address, R.id.rl_detail_fliter, R.id.tv_today, R.id.tv_tomorrow, R.id.tv_choice_date})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back_action_bar_top) {
            finish();
        } else if (id == R.id.rl_rental_address) {
            skipToChangeProject();
        } else if (id == R.id.rl_detail_fliter) {
            filtrate();
        } else if (id == R.id.tv_today) {
            setCurrentFragment(0);
        } else if (id == R.id.tv_tomorrow) {
            setCurrentFragment(1);
        } else if (id == R.id.tv_choice_date) {
            selectDate();
        }
    }


    /**
     * Does nothing when offline. REQUEST_CODE_CHANGE_PROJECT must match the check in onActivityResult.
     */
    private void skipToChangeProject() {
        if (Utils.isNetworkConnected(this)) {
            Intent intent = new Intent(this, ChangeProjectActivity.class);
            startActivityForResult(intent, IntentUtil.REQUEST_CODE_CHANGE_PROJECT);
        }
    }

    /**
     * Drops the popup below the filter bar and flips the arrow down; the dismiss listener set in
     * initPopView flips it back up.
     */
    private void filtrate() {
        if (flatDetailFilterWindow != null) {
            flatDetailFilterWindow.showAsDropDown(mLlFilterContainer);
            mIvArrawMoreFilter.setImageResource(R.drawable.btn_arrow_down);
        }
    }


    /**
     * Animates to the page and highlights its label directly instead of waiting for the
     * page-change callback. Indexes outside 0 to 2 still move the pager but change no labels.
     */
    private void setCurrentFragment(int index) {
        mViewpager.setCurrentItem(index, true);
        switch (index) {
            case 0:
                setFragmentSelected(true, false, false);
                break;
            case 1:
                setFragmentSelected(false, true, false);
                break;
            case 2:
                setFragmentSelected(false, false, true);
                break;
        }
    }

    private void setFragmentSelected(boolean today, boolean tomorrow, boolean choiceDate) {
        mTvToday.setSelected(today);
        mTvChoiceDate.setSelected(choiceDate);
        mTvTomorrow.setSelected(tomorrow);
    }

    /**
     * The picker's range runs from now to now plus threeYears, with both ends taken when the
     * dialog is first built; confirming a date calls mOnDateSetListener.
     */
    private void selectDate() {
        if (mDialogYearMonthDay == null) {
            mDialogYearMonthDay = new TimePickerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setMinMillseconds(System.currentTimeMillis())
                    .setMaxMillseconds(System.currentTimeMillis() + threeYears)
                    .setCurrentMillseconds(System.currentTimeMillis())
                    .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                    .setCyclic(false)
                    .setCallBack(mOnDateSetListener)
                    .setCancelStringId("取消").setSureStringId("确定")
                    .setTitleStringId(getString(R.string.ework2_book_meeting_room))
                    .setYearText("年").setMonthText("月").setDayText("日")
                    .build();
        }
        mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
    }


    /**
     * Loads the filter options and drives the load-state view. A network error shows the failure
     * state. An empty body shows the empty state. A body that parses builds the popup and hides
     * the state view. A body that fails to parse reaches onError and shows the failure state.
     */
    private void getFilterInfo() {

        mLoadStateView.loading();
        Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) {
                    mLoadStateView.loadEmptyData();
                } else {
                    // Parses with Gson on an io thread so large JSON does not block the UI; the
                    // result comes back on the main thread, where views may be touched.
                    Disposable disposable = Observable
                            .create(new ObservableOnSubscribe<WelfareFlatFilterBean>() {
                                @Override
                                public void subscribe(ObservableEmitter<WelfareFlatFilterBean> e) throws Exception {
                                    e.onNext(mGson.fromJson(response, WelfareFlatFilterBean.class));
                                }
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DefaultObserver<WelfareFlatFilterBean>() {
                                @Override
                                public void onNext(WelfareFlatFilterBean flats) {
                                    super.onNext(flats);
                                    // The popup is built before the state view is hidden, so the
                                    // filter button works as soon as loading is shown as done.
                                    initPopView(flats);
                                    mLoadStateView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    mLoadStateView.loadDataFail();
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                }
                            });
                    // Registered so that onDestroy can dispose a parse that is still running.
                    mCompositeSubscription.add(disposable);
                }

            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadDataFail();
                VolleyErrorHelper.handleError(error, MeetRoomActivity.this);
            }
        };

        // The request is queued on the application-wide Volley queue; both listeners run when
        // Volley delivers the result.
        ListStringRequest volleyRequestClass = new ListStringRequest(mFlatFilterElement, listener, errorListener);
        MyApplication.getInstance().addToRequestQueue(volleyRequestClass);
    }

    private void initPopView(WelfareFlatFilterBean flats) {
        // The window is replaced each time this runs, and the dismiss listener is attached to the
        // new window so the arrow always resets when it closes.
        flatDetailFilterWindow = initDetailFilterPopWindow(flats);
        flatDetailFilterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIvArrawMoreFilter.setImageResource(R.drawable.btn_arrow_up);
            }
        });
    }

    /**
     * Builds a full-screen, focusable popup from the layout and fills its container with one
     * section per non-empty option group.
     */
    private PopupWindow initDetailFilterPopWindow(WelfareFlatFilterBean flats) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_pop_flat_detail_filter, null);
        final TextView tvPopDismiss = (TextView) contentView.findViewById(R.id.tv_pop_dismiss);
        final TextView btnConfirm = (TextView) contentView.findViewById(R.id.btn_confirm);
        LinearLayout llContainerMain = (LinearLayout) contentView.findViewById(R.id.ll_container);
        /**
         *往填充页填充数据
         */
        fillContainer(llContainerMain, flats);

        // MATCH_PARENT on both sides makes the popup cover the screen below its anchor, so the
        // layout's own background can act as the dim area.
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 刷新状态
        popupWindow.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        popupWindow.setBackgroundDrawable(dw);
        // Both the dismiss text and the confirm button only close the window. The chosen options
        // stay in the selection fields and bean flags, and persist into the next showing because
        // the same window is reused.
        tvPopDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        return popupWindow;
    }

    /**
     * Adds sections in a fixed order: rent type, house type, area, room config. Each list is used
     * without a null check, and a group whose list is empty gets no section.
     */
    private void fillContainer(LinearLayout llContainerMain, WelfareFlatFilterBean flats) {
        /**
         * 租房类型
         */
        List<WelfareFlatDetailFilterBean> houseTypeList = flats.getHouseTypeList();
        if (!houseTypeList.isEmpty()) {
            // The title string also chooses the section's column count and single-select field in
            // creatOptionLinearLayout, so these literals must match the ones compared there.
            View creatOptionLinearLayout = creatOptionLinearLayout("租房类型", houseTypeList);
            llContainerMain.addView(creatOptionLinearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        /**
         * 户型
         */
        List<WelfareFlatDetailFilterBean> houseHoldList = flats.getHouseHoldList();
        if (!houseHoldList.isEmpty()) {
            View creatOptionLinearLayout = creatOptionLinearLayout("户型", houseHoldList);
            llContainerMain.addView(creatOptionLinearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        /**
         * 面积
         */
        List<WelfareFlatDetailFilterBean> houseAreaList = flats.getHouseAreaList();
        if (!houseAreaList.isEmpty()) {
            View creatOptionLinearLayout = creatOptionLinearLayout("面积", houseAreaList);
            llContainerMain.addView(creatOptionLinearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        /**
         * 配套
         */
        final List<WelfareFlatDetailFilterBean> roomConfigList = flats.getRoomConfigList();
        // Room config is built here rather than in creatOptionLinearLayout because it uses a
        // horizontal list and allows several choices at once.
        if (!roomConfigList.isEmpty()) {
            LinearLayout llLL = new LinearLayout(this);
            llLL.setOrientation(LinearLayout.VERTICAL);
            llLL.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView tv = new TextView(this);
            tv.setTextColor(getResources().getColor(R.color.theme_black));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setText("配套");
            // Utils.getDip converts 8 to pixels for this context, to match the left padding of the
            // other group titles.
            tv.setPadding(Utils.getDip(8, this), 0, 0, 0);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

            llLL.addView(tv, params);
            RecyclerView recyclerView = new RecyclerView(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(MeetRoomActivity.this, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            final PopFlatRoomConfigRecycleViewAdapter detailFilterRecycleViewAdapter = new PopFlatRoomConfigRecycleViewAdapter(this);
            recyclerView.setAdapter(detailFilterRecycleViewAdapter);
            detailFilterRecycleViewAdapter.setDetailFilterList(roomConfigList);
            // Toggles a room-config option. Tapping an unselected bean sets its flag and adds it
            // to selectRoomConfig once. Tapping it again clears the flag and removes it. A view
            // with no bean tag is ignored.
            detailFilterRecycleViewAdapter.setSelectDetailFilterListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WelfareFlatDetailFilterBean tag = (WelfareFlatDetailFilterBean) v.getTag();
                    if (selectRoomConfig == null)
                        selectRoomConfig = new ArrayList<>();
                    if (tag != null) {
                        if (tag.isSelect()) {
                            tag.setSelect(false);
                            if (selectRoomConfig.contains(tag)) {
                                selectRoomConfig.remove(tag);
                            }
                        } else {
                            tag.setSelect(true);
                            if (!selectRoomConfig.contains(tag)) {
                                selectRoomConfig.add(tag);
                            }
                        }
                        // A full refresh redraws every item so that the changed flag shows on the
                        // tapped cell.
                        detailFilterRecycleViewAdapter.notifyDataSetChanged();
                    }
                }
            });
            // WRAP_CONTENT width lets the horizontal list size itself to its items inside the
            // centered column.
            llLL.addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            llContainerMain.addView(llLL, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }


    /**
     * Builds a titled section whose grid width and selection field depend on the group name. Rent
     * type gets 3 columns, house type 4 and area 2. A name outside these three gets neither a
     * layout manager nor a tap listener.
     */
    private View creatOptionLinearLayout(String groupName, List<WelfareFlatDetailFilterBean> detailFilterList) {
        LinearLayout ll = new LinearLayout(this);
        ll.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(this);
        tv.setTextColor(getResources().getColor(R.color.theme_black));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setText(groupName);
        tv.setPadding(Utils.getDip(8, this), 0, 0, 0);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        ll.addView(tv, params);
        RecyclerView recyclerView = new RecyclerView(this);
        if (groupName.equals("租房类型")) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        } else if (groupName.equals("户型")) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        } else if (groupName.equals("面积")) {
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        }
        final PopFlatDetailFilterRecycleViewAdapter detailFilterRecycleViewAdapter = new PopFlatDetailFilterRecycleViewAdapter(this);
        recyclerView.setAdapter(detailFilterRecycleViewAdapter);
        detailFilterRecycleViewAdapter.setDetailFilterList(detailFilterList);

        if (groupName.equals("租房类型")) {
            // Single-select with toggle, traced: tap A sets A and selectRentType = A; tap A again
            // clears A's flag while the field still holds A; tap B clears A, sets B, and the field
            // becomes B.
            detailFilterRecycleViewAdapter.setSelectDetailFilterListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WelfareFlatDetailFilterBean tag = (WelfareFlatDetailFilterBean) v.getTag();
                    if (tag != null) {
                        // Reference comparison (==) is used, so only the same bean instance counts
                        // as a repeat tap.
                        if (selectRentType != null && tag == selectRentType) {
                            selectRentType.setSelect(!selectRentType.isSelect());
                        } else {
                            if (selectRentType != null) {
                                selectRentType.setSelect(false);
                            }
                            tag.setSelect(true);
                            selectRentType = tag;
                        }
                        detailFilterRecycleViewAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (groupName.equals("户型")) {
            // Same single-select-with-toggle rule as rent type, kept in selectHouseType.
            detailFilterRecycleViewAdapter.setSelectDetailFilterListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WelfareFlatDetailFilterBean tag = (WelfareFlatDetailFilterBean) v.getTag();
                    if (tag != null) {
                        if (selectHouseType != null && tag == selectHouseType) {
                            selectHouseType.setSelect(!selectHouseType.isSelect());
                        } else {
                            if (selectHouseType != null) {
                                selectHouseType.setSelect(false);
                            }
                            tag.setSelect(true);
                            selectHouseType = tag;
                        }
                        detailFilterRecycleViewAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (groupName.equals("面积")) {
            // Same single-select-with-toggle rule again, kept in selectHouseArea.
            detailFilterRecycleViewAdapter.setSelectDetailFilterListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WelfareFlatDetailFilterBean tag = (WelfareFlatDetailFilterBean) v.getTag();
                    if (tag != null) {
                        if (selectHouseArea != null && tag == selectHouseArea) {
                            selectHouseArea.setSelect(!selectHouseArea.isSelect());
                        } else {
                            if (selectHouseArea != null) {
                                selectHouseArea.setSelect(false);
                            }
                            tag.setSelect(true);
                            selectHouseArea = tag;
                        }
                        detailFilterRecycleViewAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        ll.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return ll;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the change-project screen updates the label. It reads the
        // new name from the "key_project_name" extra, and a cancelled result leaves the old name
        // in place.
        if (requestCode == IntentUtil.REQUEST_CODE_CHANGE_PROJECT && resultCode == RESULT_OK) {
            mTvProjectName.setText(data.getStringExtra("key_project_name"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the page-building and JSON-parsing streams so that their main-thread callbacks do
        // not touch the views of a destroyed activity.
        mSubscriber.dispose();
        mCompositeSubscription.dispose();
    }
}
