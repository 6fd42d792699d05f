/*
 * Shows every comment for one space in a paged, pull-to-refresh list. onCreate reads the space id,
 * wires the views and listeners, and then requests page 1. Each response is parsed with Gson and
 * flattened so each comment row is followed by its reply rows. Pulling down resets to page 1 and
 * replaces the list, while pulling up asks for the next page and appends. loadComplete then swaps
 * between the empty or failed state view and the list, enables or disables pull-up, and adds a
 * footer row on a short page.
 */
package com.evritor.community.supero.sharespace;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipeBackActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.most.flat.DividerItemDecoration;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;
import com.module.oplus.R2;

import java.util.ArrayList;
import java.util.List;

public class ReserveMeetRoomCommetActivity extends BaseSwipeBackActivity {
    @BindView(R2.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R2.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R2.id.layout_ui_container)
    RelativeLayout mUiContainer;
    @BindView(R2.id.layout_loading_status)
    LoadStateView loadStateView;
    @BindView(R2.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshView;
    /**
     * 1-based page number sent to the server. It is reset on pull-down, increased on pull-up, and
     * moved back when a pull-up fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Chooses between replacing mList and appending to it. Error handling also reads it.
     */
    private boolean isRefresh = true;
    private RecyclerView mRecyclerView;
    private ElementMeetRoomComment mElementMeetRoomComment;
    private MeetRoomCommentAdapter mMeetRoomCommentAdapter;
    private String mSpaceId;
    private List<MeetRoomCommentBeanAll> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_room_comments);
        ButterKnife.bind(this);
        // initData must run first: initView and loadContent need the space id and the request
        // element it creates.
        initData();
        initView();
        initEvent();
        loadContent();
    }

    private void initData() {
        mSpaceId = getIntent().getStringExtra("key_code_space_id");
        mElementMeetRoomComment = new ElementMeetRoomComment();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("全部评论");
        mRecyclerView = pullToRefreshView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        mMeetRoomCommentAdapter = new MeetRoomCommentAdapter(mList);

        mRecyclerView.setAdapter(mMeetRoomCommentAdapter);

    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                loadContent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                pageIndex++;
                loadContent();
            }
        });
    }

    private void loadContent() {
        // Shows the loading state on every request, including pull-up loads.
        loadStateView.loading();

        // Page index, page size and space id are passed as strings in that order. The same element
        // object is reused for every page.
        mElementMeetRoomComment.setParams(Integer.toString(pageIndex), Integer.toString(pageSize), mSpaceId);

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementMeetRoomComment, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();

                    // Expects a JSON array of comments. Malformed JSON, or a null result from an
                    // empty body, ends in the catch block and is reported as a failed load.
                    List<MeetRoomCommentBean> list = gson.fromJson(response, new TypeToken<List<MeetRoomCommentBean>>() {}.getType());

                    List<MeetRoomCommentBeanAll> mCommentBeanAll = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // Comments and replies both become type-0 rows. Two comments with three
                        // and zero replies give five rows: comment, three replies, comment.
                        MeetRoomCommentBeanAll mBeanAll = new MeetRoomCommentBeanAll(0);
                        mBeanAll.setUserName(list.get(i).getUserName());
                        mBeanAll.setCreateTime(list.get(i).getCreateTime());
                        mBeanAll.setAppraisalComment(list.get(i).getAppraisalComment());
                        mBeanAll.setAppraisalImg(list.get(i).getAppraisalImg());
                        mBeanAll.setHeadPhoto(list.get(i).getHeadPhoto());
                        mCommentBeanAll.add(mBeanAll);

                        List<MeetRoomCommentBean.AppraisalReplyListBean> mAppraisalReplyList = list.get(i).getAppraisalReplyList();
                        for (int j = 0; j < mAppraisalReplyList.size(); j++) {
                            MeetRoomCommentBeanAll mBeanAll1 = new MeetRoomCommentBeanAll(0);
                            mBeanAll1.setUserName(mAppraisalReplyList.get(j).getUserName());
                            // A reply's time and content go into the same fields a comment uses,
                            // so the adapter can bind both with one layout. Only replies set a
                            // reply name.
                            mBeanAll1.setCreateTime(mAppraisalReplyList.get(j).getReplyTime());
                            mBeanAll1.setAppraisalComment(mAppraisalReplyList.get(j).getReplyContent());
                            mBeanAll1.setHeadPhoto(mAppraisalReplyList.get(j).getHeadPhoto());
                            mBeanAll1.setReplyName(mAppraisalReplyList.get(j).getReplyName());
                            mCommentBeanAll.add(mBeanAll1);
                        }
                    }

                    // A refresh discards earlier pages and a pull-up keeps them. The replaced list
                    // reaches the adapter only through setNewData in loadComplete.
                    if (isRefresh) {
                        if (!mList.isEmpty()) {
                            mList.clear();
                        }
                        mList = mCommentBeanAll;
                    } else {
                        mList.addAll(mCommentBeanAll);
                    }
                    // The size counts comments alone, not reply rows.
                    loadComplete(true, list.size());
                } catch (Exception e) {
                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // While the first page's state view still covers the list, the error is handled
                // without a toast. Otherwise, for example on a pull-up, handleError is used.
                if (isRefresh && loadStateView.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, ReserveMeetRoomCommetActivity.this);
                } else {
                    VolleyErrorHelper.handleError(error, ReserveMeetRoomCommetActivity.this);
                }
                loadComplete(false, 0);
            }
        }));
    }

    /**
     * Always ends the refresh animation first. size is the number of comments in the page just
     * loaded and decides whether more pages are offered.
     */
    private void loadComplete(boolean success, int size) {
        pullToRefreshView.onRefreshComplete();
        if (success) {
            // Checks the whole accumulated list, so an empty later page still shows the earlier
            // rows.
            if ((mList == null || mList.isEmpty())) {
                loadStateView.loadEmptyData();
                ViewUtil.visiable(loadStateView);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(loadStateView);

                // A short page is treated as the last: e.g. 7 comments < 10 disables pull-up and
                // appends a type-1 footer row.
                if (size < pageSize) {
                    pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new MeetRoomCommentBeanAll(1));
                } else {
                    pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mMeetRoomCommentAdapter.setNewData(mList);
            }
        } else {
            loadStateView.loadDataFail();
            if (isRefresh) {
                pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // Undoes the increment from onPullUpToRefresh so the next pull-up asks for the
                // same page again. For example, a failed page 3 sets pageIndex back to 2, and the
                // next pull asks for 3.
                pageIndex--;
                pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still queued under the same element object that every ListStringRequest
        // here was built with.
        MyApplication.getInstance().cancelPendingRequests(mElementMeetRoomComment);
    }
}
