/*
 * Shows a pageable, pull-to-refresh list of meeting rooms that match the time range and head count
 * passed in the launching intent, and opens a room's details for booking. onCreate runs setup in a
 * fixed order and then fetches the first page. getMeetinRoomList sends the current pageIndex and
 * pageSize through Volley, and loadComplete chooses between the empty, list and failure displays
 * and decides whether pull-up paging stays enabled. The refresh listeners, the response handlers
 * and onActivityResult all share isRefresh and pageIndex: a pull-down resets to page 1 and
 * replaces the list, while a pull-up appends the next page. When a booking returns with payment
 * complete, a success dialog links to the order and the list reloads from page 1.
 */
package com.evritor.community.ework.ordermeeting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.dialog.NoticeDialog;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.adapter.OrderMeetingRoomRecyclerViewAdapter;
import com.evritor.community.ework.data.MeetingRoomListModel;
import com.evritor.community.ework.download.OrderMeetingRoomElement;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 预订会议室
 **/
public class OrderMeetingRoomActivity extends BaseSwipBackAppCompatActivity
{

    /**
     * These views are looked up in initView; the binding class only attaches the status view's
     * click handler and does not assign these fields.
     */
    LoadStateView        mLayoutLoadingStatus;
    TextView             mTvBookTime;
    TextView             mTvBookNumber;
    PullToRefreshRecyclerView
                         mPullToRefresh;
    LinearLayout         mLayoutUiContainer;
    private String selectBeginTime;
    private String selectEndTime;
    private String personNumber;
    private NoticeDialog.INoticeConfirmListener mConfirmListener;
    private OrderMeetingRoomElement              mOrderMeetingRoomElement;
    private RecyclerView                         mRecyclerView;
    private OrderMeetingRoomRecyclerViewAdapter  mAdapter;
    private List<MeetingRoomListModel>           mRoomListModels;
    /**
     * True when the next response should replace the list, false when it should be appended to it.
     */
    private boolean                              isRefresh  = true;
    /**
     * The page requested from the server, starting at 1; a pull-up increments it and a failed
     * pull-up decrements it again.
     */
    private int                                  pageIndex  = 1;
    /**
     * Also serves as the threshold for more pages: a page shorter than this ends pull-up paging.
     */
    private int                                  pageSize   = 20;
    private Gson                                 mGson;

    /**
     * Read from the intent and only forwarded to the details screen; the list request does not
     * include it.
     */
    private boolean needProjector = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_meeting_room);
        // Binding needs the content view to be set first, because it requires
        // layout_loading_status to exist.
        ButterKnife.bind(this);
        // initData runs before initView, which displays selectBeginTime and personNumber; initView
        // runs before initEvent, which uses mAdapter and mPullToRefresh.
        initTitleBar();
        initData();
        initView();
        initEvent();
        getMeetinRoomList();
    }

    private void initTitleBar()
    {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);

        textView.setText(R.string.order_meeting_room);

        btn_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
    }

    private void initData()
    {
        Intent intent = getIntent();
        // These three strings are shown on screen and sent in every list request unchanged.
        selectBeginTime = intent.getStringExtra("key_order_meeting_begin_time");
        selectEndTime = intent.getStringExtra("key_order_meeting_end_time");
        personNumber = intent.getStringExtra("key_order_meeting_person_number");
        needProjector = intent.getBooleanExtra("key_order_meeting_need_projector", false);

        mOrderMeetingRoomElement = new OrderMeetingRoomElement();
        mRoomListModels = new ArrayList<>();
        mGson = new Gson();
    }

    private void initView()
    {
        mLayoutLoadingStatus = (LoadStateView) findViewById(R.id.layout_loading_status);
        mTvBookTime = (TextView) findViewById(R.id.tv_book_time);
        mTvBookNumber = (TextView) findViewById(R.id.tv_book_number);
        mPullToRefresh = (PullToRefreshRecyclerView) findViewById(R.id.listview_pull_to_refresh);
        mLayoutUiContainer = (LinearLayout) findViewById(R.id.layout_ui_container);

        mTvBookTime.setText(selectBeginTime);
        // The string resource takes the head count as its single format argument.
        mTvBookNumber.setText(String.format(getString(R.string.book_meeting_person_number), personNumber));

        mRecyclerView = mPullToRefresh.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Only pull-down is enabled at first; loadComplete turns on pull-up after a full page
        // arrives.
        mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mAdapter = new OrderMeetingRoomRecyclerViewAdapter(OrderMeetingRoomActivity.this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEvent()
    {
        mAdapter.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Ignores a tap that follows the previous one too closely, so the details screen
                // opens only once.
                if (Utils.isFastDoubleClick())
                {
                    return;
                }
                // Each row carries its model in the view tag; a view without a model does nothing.
                MeetingRoomListModel model = (MeetingRoomListModel) v.getTag();
                if (model != null)
                {
                    Intent intent = new Intent(OrderMeetingRoomActivity.this, OrderMeetingRoomDetailsActivity.class);
                    intent.putExtra("key_id_meeting_room_detail", model.getId());
                    intent.putExtra("key_order_meeting_need_projector", needProjector);
                    intent.putExtra("key_order_meeting_begin_time", selectBeginTime);
                    intent.putExtra("key_order_meeting_end_time", selectEndTime);
                    // Request code 0; onActivityResult checks only the result code and extras, not
                    // the request code.
                    startActivityForResult(intent, 0);
                }
            }
        });
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> recyclerViewPullToRefreshBase)
            {
                // A pull-down always starts again from page 1 and replaces the current list.
                pageIndex = 1;
                isRefresh = true;
                getMeetinRoomList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> recyclerViewPullToRefreshBase)
            {
                // Advances before requesting; loadComplete undoes this step if the request fails.
                pageIndex++;
                isRefresh = false;
                getMeetinRoomList();
            }
        });
    }

    @OnClick(R.id.layout_loading_status)
    public void onClick()
    {
        // Does nothing while a request is in flight, so repeated taps on the status view send no
        // duplicate requests.
        if (mLayoutLoadingStatus.isLoading())
        {
            return;
        }
        // Retries with whatever pageIndex and isRefresh currently hold.
        getMeetinRoomList();
    }

    private void getMeetinRoomList()
    {
        // Shows the loading state, which onClick checks before it will send another request.
        mLayoutLoadingStatus.loading();
        mOrderMeetingRoomElement.setBegDate(selectBeginTime);
        mOrderMeetingRoomElement.setEndDate(selectEndTime);
        mOrderMeetingRoomElement.setMaxNum(personNumber);
        // Paging values are sent as strings; for example, page 2 of size 20 is sent as "2" and
        // "20".
        mOrderMeetingRoomElement.setPageIndex("" + pageIndex);
        mOrderMeetingRoomElement.setPageSize("" + pageSize);

        ListStringRequest stringRequset = new ListStringRequest(mOrderMeetingRoomElement, new Response.Listener<String>()
        {
            @Override
            public void onResponse(String string)
            {
                try
                {
                    // The body is parsed as a JSON array of rooms through a TypeToken, because the
                    // list's element type is erased at runtime.
                    List<MeetingRoomListModel> meetinRoomListModels = mGson.fromJson(string, new TypeToken<List<MeetingRoomListModel>>()
                    {
                    }.getType());
                    // A refresh clears the old rooms first; a pull-up keeps them and appends the
                    // new page.
                    if (isRefresh)
                    {
                        mRoomListModels.clear();
                    }
                    mRoomListModels.addAll(meetinRoomListModels);
                    // Passes the size of this page, not of the whole list, so loadComplete can
                    // tell whether the server has more.
                    loadComplete(true, meetinRoomListModels.size());
                } catch (JsonSyntaxException e)
                {
                    e.printStackTrace();
                    // Parse failures go through loadComplete, so the pull-to-refresh indicator is
                    // reset and a pull-up page is rolled back.
                    loadComplete(false, 0);
                    mLayoutLoadingStatus.loadDataFail();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError volleyError)
            {
                loadComplete(false, 0);
                mLayoutLoadingStatus.loadDataFail();
                // Also shows a network error message for this failure.
                VolleyErrorHelper.handleError(volleyError, OrderMeetingRoomActivity.this, R.string.error_network);
            }
        });
        // Queued on the application-wide request queue; Volley calls the listeners back later on
        // the main thread.
        MyApplication.getInstance().addToRequestQueue(stringRequset);

    }

    private void loadComplete(boolean success, int size)
    {
        // Stops the refresh indicator first, whatever the outcome.
        mPullToRefresh.onRefreshComplete();
        if (success)
        {
            // Checks the accumulated list, so an empty later page still shows the earlier rooms;
            // the empty state appears only when no rooms have been loaded at all.
            if (mRoomListModels == null || mRoomListModels.isEmpty())
            {
                mLayoutLoadingStatus.loadEmptyMeetingRoom();
                ViewUtil.visiable(mLayoutLoadingStatus);
                ViewUtil.gone(mLayoutUiContainer);
                return;
            }
            ViewUtil.visiable(mLayoutUiContainer);
            ViewUtil.gone(mLayoutLoadingStatus);
            // With pageSize 20, a page of 7 means no more rooms, so pull-up is turned off and an
            // extra MeetingRoomListModel(1) entry is appended after the rooms. A page of 20
            // enables pull-up for the next page.
            if (size < pageSize)
            {
                mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mRoomListModels.add(new MeetingRoomListModel(1));
            } else
            {
                mPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // The adapter receives the same list instance that later pages append to.
            mAdapter.setList(mRoomListModels);
        } else
        {
            mLayoutLoadingStatus.loadDataFail();
            // A failed refresh stays on page 1 with pull-down only. A failed pull-up restores
            // pageIndex to the last loaded page and keeps pull-up available so the user can try
            // again.
            if (isRefresh)
            {
                mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else
            {
                pageIndex--;
                mPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with result_pay_complete set to true shows the dialog and reloads; any
        // other result is ignored.
        if (resultCode == RESULT_OK)
        {
            if (data != null)
            {
                if (data.hasExtra("result_pay_complete") && data.getBooleanExtra("result_pay_complete", false))
                {
                    final String ordId = data.getStringExtra("key_id_subscribe_detail");
                    String message = data.getStringExtra("result_book_success_message");
                    NoticeDialog noticeDialog = new NoticeDialog();
                    noticeDialog.setNotice(message);
                    noticeDialog.setTitle(getString(R.string.title_dialog_book_meeting_room_success));
                    // Reset first, so each result builds a new listener that captures this
                    // result's order id.
                    mConfirmListener = null;
                    if (mConfirmListener == null)
                    {
                        mConfirmListener = new NoticeDialog.INoticeConfirmListener()
                        {
                            @Override
                            public void onConfirm()
                            {
                                Intent intent = new Intent(OrderMeetingRoomActivity.this, SubscribeDetailsNewActivity.class);
                                intent.putExtra("key_id_subscribe_detail", ordId);
                                startActivity(intent);
                            }
                        };
                    }
                    noticeDialog.setConfirmListener(mConfirmListener);
                    noticeDialog.show(getSupportFragmentManager(), "NoticeDialog");
                    // Shows the refresh indicator and reloads from page 1, replacing the whole
                    // list.
                    mPullToRefresh.setRefreshing(true);
                    isRefresh = true;
                    pageIndex = 1;
                    getMeetinRoomList();
                }
            }
        }
    }
}
