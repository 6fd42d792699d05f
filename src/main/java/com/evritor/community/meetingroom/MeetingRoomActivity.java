/*
 * Lists the project's meeting rooms in a pull-to-refresh RecyclerView, fetched page by page over
 * Volley. Pulling down resets to page 1 and replaces the list, while pulling up requests the next
 * page and appends it. getRepairList sends one request and onResponse merges the result into
 * mList. loadComplete then sets the pull mode, appends an extra entry when a page comes back
 * short, and hands mList to the adapter. Tapping a room opens MeetingRoomDetailActivity for a
 * result: a true result_pay_complete closes this screen with that result, and a false one reloads
 * page 1.
 */
package com.evritor.community.meetingroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.MeetingRoomRecycleViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetMeetingRoomList;
import com.evritor.community.download.MeetingRoomListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MeetingRoomActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "MeetingRoomActivity";

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.tv_save_action_bar_top)
    TextView tvReportRepair;
    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.layout_ui_container)
    LinearLayout layoutUiContainer;
    //RecycleView
    private RecyclerView mRecyclerView;
    private MeetingRoomRecycleViewAdapter adapter;
    private MeetingRoomListElement mMeetingRoomListElement;
    /**
     * Rows handed to the adapter; isRefresh decides whether a response replaces this list or is
     * appended to it.
     */
    private List<RetMeetingRoomList.MeetingRoomInfo> mList = new ArrayList<>();
    /**
     * True for the first load and for pull-down, false for pull-up. It is set before each
     * getRepairList call and read later in the callbacks, so it describes the most recent request.
     */
    private boolean isRefresh = true;
    /**
     * 1-based page number sent with each request. Pull-up increments it before the call and a
     * failed pull-up takes it back, so a retry asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Rows per page; a page with fewer rows than this counts as the last one and switches off
     * pull-up.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_room);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
        // initEvent needs the adapter created in initView, and the first request relies on the
        // user id and token that initData set on the request element.
        initEvent();
        getRepairList();
    }

    private void initTitleBar() {
        ViewUtil.visiable(imgBack);
        ViewUtil.gone(tvReportRepair);
        tvTitle.setText("会议室预订");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initData() {
        mMeetingRoomListElement = new MeetingRoomListElement();
        mMeetingRoomListElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
    }

    private void initView() {
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new MeetingRoomRecycleViewAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps on the status view are ignored while it reports loading, so a retry cannot start a
        // second request on top of one in flight.
        if (loadStateView.isLoading()) {
            return;
        }
        getRepairList();
    }


    private void initEvent() {

        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Ignores a tap that Utils judges a fast double click, so the detail screen is not
                // opened twice.
                if (Utils.isFastDoubleClick()) return;
                // Each row view carries its MeetingRoomInfo as its tag; a view without one does
                // nothing.
                RetMeetingRoomList.MeetingRoomInfo meetingRoomInfo = (RetMeetingRoomList.MeetingRoomInfo) v.getTag();
                if (null != meetingRoomInfo) {
                    Intent mIntent = new Intent(MeetingRoomActivity.this, MeetingRoomDetailActivity.class);
                    mIntent.putExtra("key_meeting_room_id", meetingRoomInfo.getId());
                    // Request code 0 is never checked; onActivityResult reacts only to the
                    // result_pay_complete extra.
                    startActivityForResult(mIntent, 0);
                }


            }
        });
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                getRepairList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // For example, after page 1 has loaded, pull-up sets pageIndex to 2; if that
                // request fails, loadComplete restores it to 1.
                pageIndex = pageIndex + 1;
                getRepairList();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data, or data without the extra, leaves the list untouched.
        if (data != null && data.hasExtra("result_pay_complete")) {
            if (data.getBooleanExtra("result_pay_complete", false)) {
                setResult(RESULT_OK, data);
                finish();
            } else {
                isRefresh = true;
                pageIndex = 1;
                // Hides the list and shows the status view before reloading page 1, so if the
                // reload fails the error listener takes its branch without a toast.
                ViewUtil.gone(layoutUiContainer);
                ViewUtil.visiable(loadStateView);
                getRepairList();
            }
        }
    }

    /**
     * Sends one list request for the current project, with pageIndex and pageSize turned into
     * strings; page 2 with size 10 becomes "2" and "10".
     */
    private void getRepairList() {
        // 将加载动画置为可见
        loadStateView.loading();
        // 设置请求参数
        mMeetingRoomListElement.setParams(CacheUtils.getProjectId(), "" + pageIndex, "" + pageSize);
        ListStringRequest rankRequest = new ListStringRequest(mMeetingRoomListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    RetMeetingRoomList meetingRoomList = mMeetingRoomListElement.parseListResponse(response);
                    // On refresh, mList is cleared and then pointed at the freshly parsed list; on
                    // load-more, the parsed rows are appended to the existing list.
                    if (isRefresh) {
                        if (!mList.isEmpty()) {
                            mList.clear();
                        }
                        mList = meetingRoomList.getList();
                    } else {
                        mList.addAll(meetingRoomList.getList());
                    }
                    // An empty merged list still goes to the adapter, but the empty-state view is
                    // shown in its place.
                    if (mList.isEmpty()) {
                        pullToRefreshRecyclerView.onRefreshComplete();
                        adapter.setList(mList);
                        loadStateView.loadEmptyMeetingRoom();
                    } else {
                        // Passes the size of this page only, not the merged total, so loadComplete
                        // can tell whether it was the last page.
                        loadComplete(true, meetingRoomList.getList().size());
                        if (isRefresh) {
                            mRecyclerView.scrollToPosition(0);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that fails to parse ends the load the same way as a network error.
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // 请求Error处理
                if (!isRefresh || loadStateView.getVisibility() != View.VISIBLE) {
                    // A toast is shown for a failed load-more, or for a failed refresh while the
                    // status view is hidden, such as a pull-down over a list already on screen;
                    // otherwise only the handler without a toast runs.
                    VolleyErrorHelper.handleError(error, MeetingRoomActivity.this, getString(R.string.error_failed));
                } else {
                    VolleyErrorHelper.handleErrorWithoutToast(error, MeetingRoomActivity.this);
                }
                loadComplete(false, 0);
            }
        });
        // onDestroy later passes the same element to cancelPendingRequests.
        MyApplication.getInstance().addToRequestQueue(rankRequest);
    }

    /**
     * Stops the pull animation, then handles success or failure. On success it shows the list and
     * sets the pull mode from the page size: with pageSize 10, a 7-row page allows pull-down only
     * and appends one MeetingRoomInfo(1), while a 10-row page keeps both directions. On failure it
     * shows the failure state; a refresh keeps pull-down only, and a load-more rolls pageIndex
     * back by one and keeps both directions.
     */
    private void loadComplete(boolean isSuccessful, int size) {
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccessful) {
            ViewUtil.visiable(layoutUiContainer);
            ViewUtil.gone(loadStateView);

            if (size < pageSize) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mList.add(new RetMeetingRoomList.MeetingRoomInfo(1));
            } else {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            adapter.setList(mList);
        } else {
            loadStateView.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pageIndex = pageIndex - 1;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    protected void onDestroy() {
        mMeetingRoomListElement.clear();
        super.onDestroy();
        MyApplication.getInstance().cancelPendingRequests(mMeetingRoomListElement);
    }
}
