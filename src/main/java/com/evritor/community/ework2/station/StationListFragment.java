/*
 * Shows a paged list of stations for one date, chosen by the position argument: today, tomorrow,
 * or a date sent later through a StationEvent. onViewCreated builds the state, the view and the
 * listeners, then fetches the first page. Pull-down, taps on the loading-state view, the event and
 * a returned detail screen all reset pageIndex to 1 with isRefresh true before calling
 * getStationList; pull-up advances pageIndex with isRefresh false instead. Every response ends in
 * loadComplete, which decides whether the list or the loading-state view is shown and which pull
 * directions stay enabled.
 */
package com.evritor.community.ework2.station;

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

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.adapter.StationRecyclerAdapter;
import com.evritor.community.ework2.data.StationBean;
import com.evritor.community.ework2.download.HouseListElement;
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

public class StationListFragment extends BaseFragment {

    /**
     * Key for the date string in both the saved instance state and saveBundle.
     */
    private final String DATE = "_date";
    /**
     * Argument key for the date mode read in iniData: 0 is today, 1 is tomorrow, 2 is a date
     * supplied later.
     */
    public static final String POSITION = "_position";
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    RelativeLayout mLayoutUiContainer;
    LoadStateView mLayoutLoadingStatus;
    private RecyclerView mRecyclerView;
    private StationRecyclerAdapter mAdapter;
    /**
     * Request parameters reused for every page. iniData fixes the house rank to "3", and
     * getStationList sets the date, page index and size before each request.
     */
    private HouseListElement stationListElement;
    /**
     * This same instance is handed to the adapter in initView, so clearing it or appending to it
     * changes what the adapter holds.
     */
    private List<StationBean> mStationList;
    private DateFormat mDateFormat;
    private Unbinder mUnbinder;
    /**
     * Keeps the date after onDestroyView, so a view rebuilt on the same fragment instance can
     * restore it when no saved state is passed in.
     */
    private Bundle saveBundle;
    private String dateString;
    private int position;
    /**
     * 1-based page number sent with each request; loadComplete rolls it back after a failed
     * load-more.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    /**
     * True when the next response should replace the list, false when it should be appended.
     */
    private boolean isRefresh = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_station_list, container, false);
        pullToRefreshRecyclerView = (PullToRefreshRecyclerView) rootView.findViewById(R.id.listview_pull_to_refresh);
        mLayoutUiContainer = (RelativeLayout) rootView.findViewById(R.id.layout_ui_container);
        mLayoutLoadingStatus = (LoadStateView) rootView.findViewById(R.id.layout_loading_status);
        // The views are found by hand above; this bind only wires taps on the loading-state view
        // to onClick and returns the Unbinder that is released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StationEvent event) {
        // Only the chosen-date tab (position 2) follows these events; the today and tomorrow tabs
        // keep their fixed dates.
        if (position == 2) {
            dateString = mDateFormat.format(event.getDate());
            // A refresh already in progress is closed first, so the indicator restarts for the new
            // date.
            if (pullToRefreshRecyclerView.isRefreshing())
                pullToRefreshRecyclerView.onRefreshComplete();
            pullToRefreshRecyclerView.setRefreshing(true);
            isRefresh = true;
            pageIndex = 1;
            getStationList();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        iniData(getArguments(), savedInstanceState);
        initView();
        initEvent();
        getStationList();
    }

    private void iniData(Bundle bundle, Bundle savedInstanceState) {
        // Every date sent to the server and to the detail screen uses this yyyy-MM-dd form.
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        stationListElement = new HouseListElement();
        stationListElement.setHouseRank("3");
        mStationList = new ArrayList<>();
        position = bundle.getInt(POSITION, 0);
        Date date = new Date();
        // In case 1, adding one day through Calendar rolls over months and years, so the last day
        // of a month yields the first day of the next.
        switch (position) {
            case 0:
                dateString = mDateFormat.format(date);
                break;
            case 1:
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, 1);
                dateString = mDateFormat.format(calendar.getTime());
                break;
            case 2:
                // Saved state takes priority over saveBundle. If neither exists, the date stays
                // empty and getStationList shows the empty state without any request until an
                // event supplies a date.
                if (savedInstanceState != null)
                    dateString = savedInstanceState.getString(DATE);
                else if (saveBundle != null) {
                    dateString = saveBundle.getString(DATE);
                } else {
                    dateString = "";
                }
                break;
        }
    }

    private void initView() {
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new StationRecyclerAdapter(mStationList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void onClick() {
        // Taps are ignored while a load is showing, so repeated taps don't start duplicate
        // requests.
        if (mLayoutLoadingStatus.isLoading()) return;
        isRefresh = true;
        pageIndex = 1;
        getStationList();
    }

    private void initEvent() {
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                getStationList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // For example, after page 2 has loaded, a pull-up requests page 3, and its rows
                // are appended.
                pageIndex++;
                getStationList();
            }
        });
        mAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only views tagged with a StationBean open the detail screen; a view with a null
                // tag does nothing.
                StationBean stationBean = (StationBean) v.getTag();
                if (stationBean != null) {
                    Intent intent = new Intent(getContext(), StationDetailActivity.class);
                    intent.putExtra("key_station_detail", stationBean);
                    intent.putExtra("key_station_detail_date", dateString);
                    // Request code 0; onActivityResult reads the result without checking this
                    // code.
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    private void getStationList() {
        // With no date there is nothing to query, so the empty view is shown and any running pull
        // indicator is stopped.
        if (TextUtils.isEmpty(dateString)) {
            mLayoutLoadingStatus.loadEmptyStation();
            pullToRefreshRecyclerView.onRefreshComplete();
        } else {
            mLayoutLoadingStatus.loading();
            stationListElement.setOrderedTime(dateString);
            stationListElement.setPageIndex(pageIndex);
            stationListElement.setPageSize(pageSize);
            ListStringRequest listStringRequest = new ListStringRequest(stationListElement,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                List<StationBean> stationBeanList = new Gson().fromJson(response, new TypeToken<List<StationBean>>() {
                                }.getType());
                                // A null parse result, such as from an empty body, goes to the
                                // catch block below as a failed load.
                                if (stationBeanList == null)
                                    throw new IllegalStateException("Empty station list response");
                                // A refresh replaces the list, and loading more appends to it. If
                                // parsing fails or yields nothing, the load is reported as failed
                                // and the list is left as it was.
                                if (isRefresh)
                                    mStationList.clear();
                                mStationList.addAll(stationBeanList);
                                loadComplete(true, stationBeanList.size());
                            } catch (Exception e) {
                                e.printStackTrace();
                                loadComplete(false, 0);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            VolleyErrorHelper.handleError(error, getActivity());
                            loadComplete(false, 0);
                        }
                    });
            // Volley delivers both listeners on the main thread, so they can update views and
            // mStationList directly.
            MyApplication.getInstance().addToRequestQueue(listStringRequest);
        }
    }

    private void loadComplete(boolean success, int size) {
        // The pull indicator is stopped first, whatever the outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (success) {
            // Checks the whole list, not just this page, so a load-more that returns zero rows
            // still leaves earlier rows on screen.
            if (mStationList == null || mStationList.isEmpty()) {
                mLayoutLoadingStatus.loadEmptyStation();
                ViewUtil.visiable(mLayoutLoadingStatus);
                ViewUtil.gone(mLayoutUiContainer);
            } else {
                ViewUtil.visiable(mLayoutUiContainer);
                ViewUtil.gone(mLayoutLoadingStatus);
                // With pageSize 10, a page of 7 rows means there are no further pages: pull-up is
                // turned off and a StationBean built with 1 is appended after the rows. A full
                // page of 10 keeps both pull directions.
                if (size < pageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mStationList.add(new StationBean(1));
                } else
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                mAdapter.setStationList(mStationList);
            }
        } else {
            mLayoutLoadingStatus.loadDataFail();
            // A failed refresh leaves only pull-down. A failed load-more undoes the pageIndex
            // step, for example from 3 back to 2, so the next pull-up asks for page 3 again.
            if (isRefresh)
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            else {
                pageIndex--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying result_pay_complete is acted on: true closes the host
        // activity, and false reloads from the first page.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("result_pay_complete")) {
            if (data.getBooleanExtra("result_pay_complete", false)) {
                getActivity().finish();
            } else {
                isRefresh = true;
                pageIndex = 1;
                pullToRefreshRecyclerView.setRefreshing(true);
                getStationList();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current date so that case 2 in iniData can restore it.
        outState.putString(DATE, dateString);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) mUnbinder.unbind();
        saveBundle = new Bundle();
        saveBundle.putString(DATE, dateString);
        // Cancels outstanding requests tied to stationListElement and stops receiving events,
        // undoing the registration made in onViewCreated.
        MyApplication.getInstance().cancelPendingRequests(stationListElement);
        EventBus.getDefault().unregister(this);
    }
}
