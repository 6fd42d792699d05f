/*
 * Shows the bookable time slots of one day for one company in a five-column grid. The date and
 * company come from the arguments bundle. onViewCreated reads them, builds the adapter and then
 * calls getTime, which requests that day's slots, parses the JSON list with Gson and swaps the
 * loading view for the grid. The fragment registers with EventBus in onCreateView and unregisters
 * in onDestroyView; while registered, it clears its own selection when an event for another date
 * arrives that is not a date change.
 */
package com.evritor.community.goodwelfare;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.ReservationTimeRecycleAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ReservationCompany;
import com.evritor.community.data.ReservationTimeModel;
import com.evritor.community.download.GetReservationTimeElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReservationTimeFragment extends BaseFragment {
    private final String TAG = ReservationTimeFragment.class.getSimpleName();
    /**
     * Callers must put a Date under this key and a ReservationCompany under
     * "key_reservation_company"; initData reads both from getArguments(), and formatting a missing
     * date fails there.
     */
    public static final String KEY_ARGS_DATE = "key_args_date";

    private List<ReservationTimeModel> mTimeModelList;
    private Date currentDate;
    /**
     * Pattern yyyy-MM-dd pads month and day to two digits, so March 5th is written as year-03-05;
     * getTime sends this text to the server.
     */
    private SimpleDateFormat mDateFormat;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    private Unbinder mUnbinder;
    private ReservationTimeRecycleAdapter mAdapter;
    private Gson mGson;
    private GetReservationTimeElement mTimeElement;
    private ReservationCompany mReservationCompany;

    public ReservationTimeFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reservation_time, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        // Registration requires the onEvent subscriber below; the matching unregister happens in
        // onDestroyView, not onDestroy.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initData();
        initView();
        initEvent();
        getTime();
    }

    private void initData() {
        mGson = new Gson();
        mTimeElement = new GetReservationTimeElement();
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        currentDate = (Date) getArguments().getSerializable(KEY_ARGS_DATE);
        mReservationCompany = (ReservationCompany)getArguments().getSerializable("key_reservation_company");
        LogUtils.i(TAG,"initData(),currentDate:"+mDateFormat.format(currentDate));
    }

    private void initView() {
        // Five spans in a vertical layout, so the slots fill rows of five.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5,StaggeredGridLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
        mAdapter = new ReservationTimeRecycleAdapter(this);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setCurrentDate(currentDate);
    }

    private void initEvent() {

    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Ignores taps while a request is running, so repeated taps do not queue duplicate
        // requests.
        if (mLayoutLoadingStatus.isLoading()) {
            return;
        }
        getTime();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReservationTimeEvent event) {
        // Example: a fragment for day A gets an event with date B and no date change, so it clears
        // its selection; an event carrying A leaves the selection unchanged.
        if (!event.isChangeDate() && isNotCurrentDate(event.getDate())) {
            mAdapter.clearSelectTime();
            LogUtils.i(TAG,"onEvent(),currentDate:"+mDateFormat.format(currentDate));
        }
    }

    private boolean isNotCurrentDate(Date date) {
        // compareTo compares exact milliseconds, so two Dates on the same calendar day with
        // different times count as different; the date must not be null.
        return currentDate.compareTo(date) != 0;
    }

    /**
     * 获取可选时间
     */
    private void getTime() {
        mLayoutLoadingStatus.loading();
        // The date text and vendor id are reset on the shared element before each request, so a
        // retry asks for the same day and company.
        mTimeElement.setDate(mDateFormat.format(currentDate));
        mTimeElement.setVendorId(mReservationCompany.getEnterpriseId());
        MyApplication
                .getInstance()
                .addToRequestQueue(
                        new ListStringRequest(
                                mTimeElement, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String json) {
                                // An empty body shows the empty state without attempting to parse
                                // it.
                                if (TextUtils.isEmpty(json)) {
                                    mLayoutLoadingStatus.loadEmptyData();
                                } else {
                                    try {
                                        // Malformed JSON throws and lands in the catch below as
                                        // the data-failure state; a body of "null" parses to null,
                                        // and the isEmpty call then throws into the same catch.
                                        mTimeModelList = mGson.fromJson(json, new TypeToken<List<ReservationTimeModel>>() {
                                        }.getType());
                                        if (mTimeModelList.isEmpty()) {
                                            mLayoutLoadingStatus.loadEmptyData();
                                        } else {
                                            // The grid is shown only after the adapter has the
                                            // list.
                                            mAdapter.setList(mTimeModelList);
                                            ViewUtil.gone(mLayoutLoadingStatus);
                                            ViewUtil.visiable(mRecyclerview);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        mLayoutLoadingStatus.loadDataFail();
                                    }

                                }
                            }
                        },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Network errors go through the helper with the host activity,
                                    // and the failure state lets the user tap to retry.
                                    VolleyErrorHelper.handleError(error, getActivity());
                                    mLayoutLoadingStatus.loadDataFail();
                                }
                            })
                );
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, unregistering stops events from reaching this
        // fragment, and pending slot requests for mTimeElement are cancelled.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().cancelPendingRequests(mTimeElement);
    }
}
