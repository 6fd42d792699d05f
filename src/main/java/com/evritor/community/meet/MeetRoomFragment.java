/*
 * Shows one page at a time of meeting rooms in a pull-to-refresh list, for today, tomorrow or
 * another date depending on the position argument. onViewCreated reads the date, sets up the list
 * and starts the first load. Pulls, taps on the load-state view, date events and returning from
 * the detail screen each set pageIndex and isRefresh and then call getMeetRoomList. Its Volley
 * callbacks either replace or extend mMeetList and then call loadComplete. loadComplete switches
 * between the state view and the list, decides whether more pages can be pulled and appends an
 * end-of-list footer row. Views are bound in onCreateView and released, together with the event
 * subscription and pending requests, in onDestroyView.
 */
package com.evritor.community.meet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.evritor.community.data.RetMeetingRoomList;
import com.evritor.community.download.MeetingRoomListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.station.StationEvent;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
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
import org.json.JSONException;

public class MeetRoomFragment extends BaseFragment {

    private static final String TAG = "MeetRoomFragment";
    //intent 传递参数 tag
    public static final String POSITION="_position";
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private RecyclerView mRecyclerView;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    private Unbinder mUnbinder;
    /**
     * Keeps the date when the fragment instance outlives its view and comes back without saved
     * state; it is filled in onDestroyView and read in initData for position 2.
     */
    private Bundle saveBundle;
    /**
     * Key for the date in both the saved-state bundle and saveBundle.
     */
    private final String DATE = "_date";
    /**
     * Tab index taken from the arguments: 0 today, 1 tomorrow, 2 a date delivered through
     * StationEvent or restored from a bundle.
     */
    private int position;
    /**
     * Date as text in the yyyy-MM-dd pattern set in initData.
     */
    private String dateString;
    private DateFormat mDateFormat;
    /**
     * Page number sent with each request, starting at 1; pull-up increments it and every refresh
     * path resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Rows in a full page; in loadComplete a response shorter than this marks the last page.
     */
    private final int pageSize = 10;
    /**
     * True when the next response should replace mMeetList, false when it should be appended to
     * it.
     */
    private boolean isRefresh = true;
    private MeetingRoomListElement mMeetingRoomListElement;
    /**
     * Rows shown by the adapter. A refresh replaces it with the parsed list, and an append extends
     * it in place.
     */
    private List<RetMeetingRoomList.MeetingRoomInfo> mMeetList;
    private MeetRoomAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The returned Unbinder is kept so onDestroyView can clear the bound fields.
        View layout = inflater.inflate(R.layout.fragment_station_list, container, false);
        mUnbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StationEvent event) {
        // Only the fragment at position 2 follows date events; the today and tomorrow tabs keep
        // their fixed date.
        if (position == 2) {
            dateString = mDateFormat.format(event.getDate());
            // Any refresh still running is completed first, so setRefreshing(true) restarts the
            // indicator for the new date.
            if (pullToRefreshRecyclerView.isRefreshing()) {
                pullToRefreshRecyclerView.onRefreshComplete();
            }
            pullToRefreshRecyclerView.setRefreshing(true);
            isRefresh = true;
            pageIndex = 1;
            getMeetRoomList();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This registration is matched by the unregister in onDestroyView, so the fragment
        // subscribes once for each view it creates.
        EventBus.getDefault().register(this);
        // initData must run before getMeetRoomList, which uses the request element and list that
        // initData creates. getArguments must return a bundle, since initData reads it without a
        // null check.
        initData(getArguments(), savedInstanceState);
        initView();
        initEvent();
        getMeetRoomList();
    }

    private void initData(Bundle arguments, Bundle savedInstanceState){
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        mMeetingRoomListElement = new MeetingRoomListElement();
        mMeetList = new ArrayList<>();
        // A missing POSITION falls back to 0, the today tab.
        position = arguments.getInt(POSITION,0);
        Date today = new Date();
       switch (position){
           case 0://今天
               dateString = mDateFormat.format(today);
               break;
           case 1://明天
               // Calendar rolls over the ends of months and years, so the last day of a month
               // yields the first day of the next.
               Calendar calendar = Calendar.getInstance();
               calendar.setTime(today);
               calendar.add(Calendar.DAY_OF_MONTH, 1);
               Date nextDate = calendar.getTime();
               dateString = mDateFormat.format(nextDate);
               break;
           case 2://其他
                // Saved state from a recreated fragment wins, then the bundle left by
                // onDestroyView; otherwise the date falls back to an empty string.
                if (savedInstanceState != null) {
                    dateString = savedInstanceState.getString(DATE);
                } else {
                    if (saveBundle != null) {
                        dateString = saveBundle.getString(DATE);
                    } else {
                        dateString = "";
                    }
                }

           break;
       }
    }

    private void initView() {
        // The pull-to-refresh wrapper hosts the real RecyclerView, whose rows are laid out in a
        // single vertical column.
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @OnClick(R.id.layout_loading_status)
    public void onClick() {
        // Taps while a request is running are ignored, so repeated taps cannot queue duplicate
        // loads.
        if (mLoadStateView.isLoading()) {
            return;
        }
        // Any other tap reloads from page 1 and replaces the list.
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
                // Pull-up requests the next page and appends it. If the request fails,
                // loadComplete steps pageIndex back so the same page is requested again.
                isRefresh = false;
                pageIndex++;
                getMeetRoomList();
            }
        });
    }

    private void getMeetRoomList() {
        // The state view switches to loading before every request; each callback below ends in
        // loadComplete.
        mLoadStateView.loading();
        // Sends the project id, the page number as text and a page size written as the literal 10,
        // the same value as pageSize.
        mMeetingRoomListElement.setParams(CacheUtils.getProjectId(), pageIndex+"", "10");

                ListStringRequest listStringRequest = new ListStringRequest(mMeetingRoomListElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            RetMeetingRoomList retMeetingRoomList = mMeetingRoomListElement.parseListResponse(response);

                            // A refresh drops the old rows and adopts the parsed list; an append
                            // adds the parsed rows to the end.
                            if (isRefresh) {
                                if (!mMeetList.isEmpty()) {
                                    mMeetList.clear();
                                }
                                mMeetList = retMeetingRoomList.getList();
                            } else {
                                mMeetList.addAll(retMeetingRoomList.getList());
                            }
                            // An empty list goes to loadComplete with size 0, which sets the
                            // empty-station state; loadEmptyMeetingRoom is then called after it.
                            if (mMeetList.isEmpty()) {
                                loadComplete(true, 0);
                                mLoadStateView.loadEmptyMeetingRoom();
                            } else {
                                initRclData();
                                // The size passed is this page's row count, not the total, so
                                // loadComplete judges whether this page was the last. For example,
                                // 7 rows means no further page, while 10 means more may follow.
                                loadComplete(true, retMeetingRoomList.getList().size());
                                // Only a refresh jumps back to the top; appended pages keep the
                                // current scroll position.
                                if (isRefresh) {
                                    mRecyclerView.scrollToPosition(0);
                                }


                            }
                        } catch (JSONException e) {
                            // A parse failure is handled like a network error: the state view
                            // shows the failure and a failed append gets its page number restored.
                            e.printStackTrace();
                            loadComplete(false, 0);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // During a refresh with the state view on screen, the error is handled
                        // without a toast; otherwise a toast with error_failed is shown.
                        if (isRefresh && mLoadStateView.getVisibility() == View.VISIBLE) {
                            VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                        } else {
                            VolleyErrorHelper.handleError(error, getActivity(), getString(R.string.error_failed));
                        }
                        loadComplete(false, 0);
                    }
                });
        // The request goes to the application-wide queue; onDestroyView cancels pending requests
        // through the same element.
        MyApplication.getInstance().addToRequestQueue(listStringRequest);

    }

    /**
     * Each room row gets item type 1 and span 1. A new adapter is set on each refresh, so the click
     * listener is attached again each time; an appended page only notifies the current adapter.
     */
    private void initRclData() {
        // Every row, including rows appended earlier, is marked again as a room row before it is
        // displayed.
        for (RetMeetingRoomList.MeetingRoomInfo meetingRoomInfo : mMeetList) {
            meetingRoomInfo.setItemType(1);
            meetingRoomInfo.setSpanSize(1);
        }
        // The current adapter is reused only for an append while it is still attached. A refresh
        // gets a new adapter because mMeetList now refers to a different list.
        if (!isRefresh && mAdapter != null && mRecyclerView.getAdapter() == mAdapter) {
            mAdapter.notifyDataSetChanged();
            return;
        }

        mAdapter = new MeetRoomAdapter(mMeetList);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Spans are read from the field mMeetList, which here is the same list that was
                // passed to the adapter.
                return mMeetList.get(position).getSpanSize();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        initRclListener();
    }

    /**
     * pageSize here is the row count of the last response and hides the field of the same name,
     * which stays reachable as this.pageSize.
     */
    private void loadComplete(boolean isSuccess, int pageSize) {
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            // A successful load with no rows shows the empty state instead of the list container.
            if (mMeetList == null || mMeetList.isEmpty()) {
                mLoadStateView.loadEmptyStation();
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mLayoutUiContainer);
            } else {
                ViewUtil.visiable(mLayoutUiContainer);
                ViewUtil.gone(mLoadStateView);
                // A short page means the end has been reached, so pull-up is disabled and a type-2
                // footer row is appended. With a full page of 10, both pull directions stay
                // enabled.
                if (pageSize < this.pageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // footer item marking the end of the list
                    RetMeetingRoomList.MeetingRoomInfo meetingRoomInfo = new RetMeetingRoomList.MeetingRoomInfo();
                    meetingRoomInfo.setItemType(2);
                    meetingRoomInfo.setSpanSize(1);
                    mMeetList.add(meetingRoomInfo);
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);

                }
            }
        } else {
            // After a failed refresh only pull-down stays enabled. A failed append undoes the
            // increment from onPullUpToRefresh, for example from 3 back to 2, and keeps pull-up so
            // the next pull asks for page 3 again.
            mLoadStateView.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pageIndex--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }


    private void initRclListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The room is read from the clicked row view's tag; a null tag opens nothing.
                RetMeetingRoomList.MeetingRoomInfo mMeetingRoomInfo = (RetMeetingRoomList.MeetingRoomInfo) view.getTag();
                if(mMeetingRoomInfo != null){
                    Intent intent = new Intent(getContext(), MeetRoomDetailActivity.class);
                    intent.putExtra("key_meeting_room_id", mMeetingRoomInfo.getId());
                    // Request code 0; the detail screen's answer comes back in onActivityResult.
                    startActivityForResult(intent,0);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result that carries result_pay_complete is handled.
        if(resultCode == Activity.RESULT_OK && data != null && data.hasExtra("result_pay_complete")){
            if(data.getBooleanExtra("result_pay_complete", false)){
                // A completed payment closes the host activity as well.
                getActivity().finish();
            }else{
                //刷新当前日期的会议室列表数据
                isRefresh = true;
                pageIndex = 1;
                pullToRefreshRecyclerView.setRefreshing(true);
                getMeetRoomList();
            }
        }
    }

    /**
     * Android recreates fragments through a public no-argument constructor, so the tab index
     * travels in the arguments instead of as a constructor parameter.
     */
    public MeetRoomFragment() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initData restore the position-2 date after the fragment is recreated.
        outState.putString(DATE, dateString);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The date is copied out here because the fragment instance can outlive its view and later
        // build a new one without saved state.
        saveBundle = new Bundle();
        saveBundle.putString(DATE, dateString);
        EventBus.getDefault().unregister(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Pending list requests are cancelled through the element that built them, so their
        // callbacks do not reach views that were already unbound.
        MyApplication.getInstance().cancelPendingRequests(mMeetingRoomListElement);
    }
}
