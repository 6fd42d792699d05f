/*
 * Lists bookable meeting rooms for one day tab, ten per page, with pull-down refresh and pull-up
 * paging. The tab position from the arguments picks a day offset from the base date. StationEvent
 * messages, handled on the main thread, can change that date or apply a filter; both reset to page
 * 1 and reload. Each load goes through getMeetRoomList, whose response is merged into mList
 * according to isRefresh and then shown by loadComplete, which also decides whether more pages may
 * be pulled. Tapping a room opens the detail activity with request code 2, and results from that
 * flow either refresh the list or close the host activity.
 */
package com.evritor.community.supero.sharespace;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseFragment;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.ework2.station.StationEvent;
import com.evritor.community.utils.GsonUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.SPUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReserveMeetRoomFragment extends BaseFragment {
    /**
     * Argument key for the tab index read in onViewCreated; values 0 to 3 map to day offsets.
     */
    public static final String POSITION = "_position";
    public static final String DATE = "_date";
    private static final String TAG = "ReserveMeetRoomFragment";
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;
    //下拉刷新列表
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private RecyclerView mRecyclerView;
    private Unbinder mUnBinder;
    /**
     * Page number starting at 1. Every refresh resets it to 1, each load-more raises it first, and
     * a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    private DateFormat mDateFormat;
    private String dateString;
    private final int pageSize = 10;
    /**
     * When true, the next response replaces mList; when false, it is appended.
     */
    private boolean isRefresh = true;
    /**
     * Replaced each time iniData runs, after requests still pending for the old instance are
     * cancelled.
     */
    private ElementReserveMeetRoom mElementReserveMeetRoom;
    private ReserveMeetRoomAdapter mAdapter;
    private List<ReserveMeetRoomBean> mList = new ArrayList<>();
    private int position;
    private String mSearchValJson;
    /**
     * Passed to the adapter; after an event it is true only for position 0 on the current date.
     */
    private boolean mToday=true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meet_room_list, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StationEvent event) {
        if (event.getDate() != null) {
            Date date = event.getDate();
            // For example, an event carrying today's date marks the tab as today only when its
            // position is 0; at position 1 it is false.
            mToday= Utils.isToday(date)&&event.getPosition()==0;
            if (mAdapter!=null){
                mAdapter.setIsToday(mToday);
            }
            // Uses the event's position, not the position field read from the arguments, to pick
            // the day offset.
            iniData(date, event.getPosition());
            isRefresh = true;
            pageIndex = 1;
            if (event.isRefresh()) {
                onRefreshing();
            } else {
                getMeetRoomList();
            }
        }

        if (event.getSearchValJsonBean() != null) {
            // Any refresh already running is ended first, and then the indicator is shown again
            // for the filtered load.
            if (pullToRefreshRecyclerView.isRefreshing()){
                pullToRefreshRecyclerView.onRefreshComplete();
            }
            pullToRefreshRecyclerView.setRefreshing(true);
            isRefresh = true;
            pageIndex = 1;
            // Wraps the filter bean's JSON in square brackets and saves it in preferences.
            // getMeetRoomList reads it back on every later request, so the filter also applies to
            // refreshes and further pages.
            mSearchValJson ="["+GsonUtil.getGson().toJson(event.getSearchValJsonBean())+"]";
            SPUtils.setPrefString("key_code_space_book_day", mSearchValJson);
            getMeetRoomList();
            LogUtils.i(TAG, "筛选字符串:" + mSearchValJson.substring(19, mSearchValJson.length() - 2));
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // Arguments must have been set on this fragment; if the POSITION key is missing, the tab
        // falls back to 0.
        position = getArguments().getInt(POSITION, 0);
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        iniData(new Date(), position);
        // initView creates mAdapter, which initEvent then gives a click listener, so this order is
        // required.
        initView();
        initEvent();
        getMeetRoomList();
    }

    private void iniData(Date date, int position) {
        if (mElementReserveMeetRoom != null) {
            MyApplication.getInstance().cancelPendingRequests(mElementReserveMeetRoom);
        }
        mElementReserveMeetRoom = new ElementReserveMeetRoom();
        // Positions 0 to 3 add that many days to the base date. Any other position leaves
        // dateString as it was, which is null on the first call.
        switch (position) {
            case 0:
                dateString = mDateFormat.format(getSpecifiedDayAfter(date, 0));
                break;
            case 1:
                dateString = mDateFormat.format(getSpecifiedDayAfter(date, 1));
                break;
            case 2:
                dateString = mDateFormat.format(getSpecifiedDayAfter(date, 2));
                break;
            case 3:
                dateString = mDateFormat.format(getSpecifiedDayAfter(date, 3));
                break;
        }
    }

    /**
     * Adds spec days by setting the day of month directly. Calendar is lenient by default, so an
     * overflow rolls into the next month: the 30th of a 30-day month plus 3 gives the 3rd of the
     * next month. The time of day is kept from the given date.
     */
    private Date getSpecifiedDayAfter(Date date, int spec) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);
        int day = calendar.get(Calendar.DATE);

        calendar.set(Calendar.DATE, day + spec);
        return calendar.getTime();

    }

    private void initView() {
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with the same list object held in mList.
        mAdapter = new ReserveMeetRoomAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setIsToday(mToday);
    }

    @OnClick(R.id.layout_loading_status)
    public void onClick() {
        if (mLayoutLoadingStatus.isLoading()) {
            return;
        }
        isRefresh = true;
        pageIndex = 1;
        getMeetRoomList();
    }

    private void initEvent() {
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                getMeetRoomList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Load-more: the next page is requested and appended to the list instead of
                // replacing it.
                isRefresh = false;
                pageIndex = pageIndex + 1;
                getMeetRoomList();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The room comes from the tapped view's tag, not from the adapter position; a row
                // without a tag opens nothing.
                ReserveMeetRoomBean meetRoomBean = (ReserveMeetRoomBean) view.getTag();
                if (meetRoomBean != null) {
                    Intent intent = new Intent(getActivity(), ReserveMeetRoomDetailActivity.class);
                    intent.putExtra("key_code_space_id", meetRoomBean.getId());
                    intent.putExtra("key_code_space_book_day", dateString);
                    // Request code 2 is matched in onActivityResult; the detail activity answers
                    // it with result code 1 once its booking screen reports success.
                    startActivityForResult(intent, 2);
                }
            }
        });
        // setOnClickListener replaces the listener that @OnClick set during binding. Taps here
        // reload the failed page with the current isRefresh, without the loading check.
        mLayoutLoadingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a failed load-more, loadComplete has already stepped pageIndex back, so
                // this increment retries that same page; after a failed refresh the index stays at
                // 1.
                if (!isRefresh) {
                    pageIndex = pageIndex + 1;
                }
                getMeetRoomList();
            }
        });
    }

    private void getMeetRoomList() {
        ViewUtil.visiable(mLayoutLoadingStatus);
        mLayoutLoadingStatus.loading();
        // Sets the page, the fixed page size of 10, the tab's day and a fixed space-type code on
        // the shared element before each request.
        mElementReserveMeetRoom.setParams(String.valueOf(pageIndex), String.valueOf(pageSize), dateString, "SpaceType002");
        mSearchValJson = SPUtils.getPrefString("key_code_space_book_day");
        if (!TextUtils.isEmpty(mSearchValJson)) {
            // Only the part of the saved filter from index 19 up to two characters before the end
            // is sent.
            mElementReserveMeetRoom.setSearchValJson(mSearchValJson.substring(19, mSearchValJson.length() - 2));
        }
        ListStringRequest listStringRequest = new ListStringRequest(
                mElementReserveMeetRoom,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtils.i(TAG, "会议室数据" + s);
                        Gson gson = new Gson();
                        List<ReserveMeetRoomBean> list = gson.fromJson(s, new TypeToken<List<ReserveMeetRoomBean>>() {}.getType());
                        // A null parse result, such as from an empty body, is treated as a page
                        // with no rooms.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (isRefresh) {
                            // On refresh, the old list object is emptied and the field then points
                            // at the parsed list, which loadComplete passes to the adapter; on
                            // load-more, the page is appended.
                            if (!mList.isEmpty()) {
                                mList.clear();
                            }
                            mList = list;
                        } else {
                            mList.addAll(list);
                        }
                        // size counts only this page, so loadComplete can tell whether it was the
                        // last one.
                        loadComplete(true, list.size());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The load-state view stays visible, so tapping it runs the retry listener
                        // from initEvent.
                        ViewUtil.visiable(mLayoutLoadingStatus);
                        loadComplete(false, 0);
                    }
                });
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    /**
     * b is true for a parsed response and false for a request error; size is the number of rooms
     * in that response.
     */
    private void loadComplete(boolean b, int size) {
        //停止刷新
        pullToRefreshRecyclerView.onRefreshComplete();
        if (b) {
            // An empty result hides the list container and shows the empty-rooms state instead.
            if (mList == null || mList.isEmpty()) {
                mLayoutLoadingStatus.loadEmptyMeetingRoom();
                ViewUtil.visiable(mLayoutLoadingStatus);
                ViewUtil.gone(mLayoutUiContainer);
            } else {
                ViewUtil.visiable(mLayoutUiContainer);
                ViewUtil.gone(mLayoutLoadingStatus);
                //判断是否可以加载更多
                if (size < pageSize) {
                    // With a page size of 10, a page of 7 rooms limits gestures to pull-down and
                    // adds a ReserveMeetRoomBean(1) at the end; a full page of 10 keeps BOTH, so
                    // the next pull-up requests the following page.
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new ReserveMeetRoomBean(1));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setNewData(mList);

            }
        } else {
            mLayoutLoadingStatus.loadDataFail();
            if (isRefresh) {
                // A failed refresh allows only pull-down, since there is no page to continue from.
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // Undoes the increment made by onPullUpToRefresh: a failed request for page 3
                // leaves pageIndex at 2, and load-more stays enabled.
                pageIndex = pageIndex - 1;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result carrying the pay-complete flag is handled whatever the request code:
        // true closes the host activity, false refreshes the list.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("result_pay_complete")) {
            boolean isPayComplete = data.getBooleanExtra("result_pay_complete", false);
            if (isPayComplete) {
                getActivity().finish();
            } else {
                onRefreshing();
            }
        } else if (requestCode == 2 && resultCode == 1) {
            onRefreshing();
        }

    }

    private void onRefreshing() {
        // Jumps back to the top and shows the refresh indicator before reloading page 1.
        mRecyclerView.scrollToPosition(0);
        pullToRefreshRecyclerView.setRefreshing(true);
        isRefresh = true;
        pageIndex = 1;
        getMeetRoomList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // Pairs with the register call in onViewCreated.
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().cancelPendingRequests(mElementReserveMeetRoom);
    }
}
