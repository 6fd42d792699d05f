/*
 * Shows one user's red-flower records as a paged pull-to-refresh list, with a header card about
 * that user above the list. The user id comes from the "user_id" intent extra. Each load goes
 * through getPersonalRedFlowerList, which fills the shared request element with the id, pageIndex
 * and pageSize and queues it. The JSON response is parsed into RedFlowerPersonalDetailBean, and
 * the page either replaces or extends mRecordList depending on isRefresh. loadComplete then picks
 * the pull mode and the empty or failed state. The first load, pull-down and a tap on the
 * load-state view all start again from page 1, while pull-up moves on one page and steps back if
 * that load fails.
 */
package com.evritor.community.redflower;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.RedFlowerPersonDetailAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetMeetingRoomList;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.meet.MeetRoomDetailActivity;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class RedFlowerPersonalDetailActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "RedFlowerPersonalDetailActivity";
    /**
     * The page number sent to the server starts at 1. It is reset to 1 on refresh, raised by
     * pull-up, and lowered again when a pull-up load fails.
     */
    private int pageIndex = 1;
    /**
     * The page size sent with every request. A page with fewer records than this is treated as the
     * last page.
     */
    private int pageSize = 10;
    /**
     * One request element is reused for every page load, and onDestroy passes it to
     * cancelPendingRequests.
     */
    private PersonalDetailElement personalDetailElement;
    /**
     * Holds the latest parsed response. The header card reads the user info and the total count
     * from here.
     */
    private RedFlowerPersonalDetailBean redFlowerPersonalDetailBean;
    /**
     * True when the next result replaces the list (first load, pull-down, reload) and false for
     * pull-up, where the page is appended.
     */
    private boolean isRefresh = true;
    private String mUserId;
    /**
     * The list behind the adapter. A refresh swaps in the parsed page's own list, so the adapter
     * is re-pointed with setNewData after every load.
     */
    private List<RedFlowerPersonalDetailBean.RecordListBean> mRecordList = new ArrayList<>();
    private RedFlowerPersonDetailAdapter mAdapter;
    private RecyclerView mRecyclerView;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    /**
     * The header card is inflated from the first successful response and then kept for all later
     * pages.
     */
    private View mHeadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_flower_detail);
        ButterKnife.bind(this);
        // initData must come before the first request because that request needs the element and
        // the user id. initView must come before initEvent because initEvent sets a listener on
        // the mAdapter created in initView.
        initData();
        initView();
        initEvent();
        getPersonalRedFlowerList();
    }

    private void initData() {
        personalDetailElement = new PersonalDetailElement();
        // This is null when the extra is missing, and it is passed to the request as it is.
        mUserId=getIntent().getStringExtra("user_id");
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("个人详情");
        //初始化红花列表
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Both pull directions start enabled. loadComplete narrows this to pull-from-start once a
        // short page shows the end of the data.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts on the empty mRecordList, and rows arrive later through setNewData.
        mAdapter = new RedFlowerPersonDetailAdapter(mRecordList);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                // Pull-down restarts from the first page and marks the result as a replacement for
                // the current rows.
                pageIndex = 1;
                getPersonalRedFlowerList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // Pull-up asks for the next page. If that request fails, loadComplete decrements
                // pageIndex so the same page is asked for again.
                pageIndex++;
                getPersonalRedFlowerList();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item view's tag is cast to a meeting room, and the detail screen
                // opens only when that tag is non-null.
                RetMeetingRoomList.MeetingRoomInfo meetingRoomInfo = (RetMeetingRoomList.MeetingRoomInfo) view.getTag();
                if (meetingRoomInfo != null) {
                    Intent intent = new Intent(RedFlowerPersonalDetailActivity.this, MeetRoomDetailActivity.class);
                    intent.putExtra("key_meeting_room_id", meetingRoomInfo.getId());
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps are ignored while a load is showing, so a second request can't overlap the one in
        // flight.
        if (mLoadStateView.isLoading()) {
            return;
        }
        isRefresh = true;
        pageIndex = 1;
        getPersonalRedFlowerList();
    }


    private void getPersonalRedFlowerList() {
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        // The params are overwritten on each call, so the shared element always carries the
        // current pageIndex.
        personalDetailElement.setParams(mUserId, String.valueOf(pageIndex), String.valueOf(pageSize));
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(personalDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String strResult) {
                Gson gson = new Gson();
                redFlowerPersonalDetailBean = gson.fromJson(strResult, new TypeToken<RedFlowerPersonalDetailBean>() {
                }.getType());
                // Any parsed, non-null response counts as data. Only a null parse result goes to
                // the empty branch.
                if (redFlowerPersonalDetailBean != null) {
                    ViewUtil.gone(mLoadStateView);
                    List<RedFlowerPersonalDetailBean.RecordListBean> list = redFlowerPersonalDetailBean.getRecordList();
                    if (isRefresh) {
                        // On refresh the old rows are cleared and then the field is pointed at the
                        // new page's list object itself.
                        if (!mRecordList.isEmpty()) {
                            mRecordList.clear();
                        }
                        mRecordList = list;
                    } else {
                        mRecordList.addAll(list);
                    }
                    // Only the new page is passed on, so loadComplete judges "last page" by this
                    // page's size and not by the total.
                    initRclData(list);
                    LogUtils.i(TAG, "数据"+redFlowerPersonalDetailBean.toString());
                } else {
                    // The failure handling runs first (refresh completion, pull mode, page
                    // rollback), and then the load-state view is switched to its empty display.
                    loadComplete(false, 0);
                    mLoadStateView.loadEmptyData();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors show the failed state, and for a pull-up load they roll
                // pageIndex back.
                loadComplete(false, 0);
            }
        }));
    }

    /**
     * 初始化 红花数据
     */
    private void initRclData(List<RedFlowerPersonalDetailBean.RecordListBean> list) {
        //初始化 headview
        initRclAdapterHeadView(mAdapter, redFlowerPersonalDetailBean);
        // The adapter is re-pointed at mRecordList, because a refresh may have replaced that list
        // object.
        mAdapter.setNewData(mRecordList);
        // For example, with pageSize 10 a page of 4 records passes size 4 here, and loadComplete
        // treats it as the last page.
        loadComplete(true, list.size());
        LogUtils.i(TAG, "集合size:" + mRecordList.size());
    }

    /**
     * 初始化红花列表的HeadView
     */
    private void initRclAdapterHeadView(RedFlowerPersonDetailAdapter adapter, RedFlowerPersonalDetailBean redFlowerPersonalDetailBean) {
        // Only the first successful response builds the header. Name, department, photo and total
        // are not updated by later loads or refreshes.
        if (null == mHeadView) {
            RedFlowerPersonalDetailBean.UserInfoBean userInfo = redFlowerPersonalDetailBean.getUserInfo();
            mHeadView = LayoutInflater.from(this).inflate(R.layout.activity_red_flower_rcl_head, null, false);
            TextView tvName = (TextView) mHeadView.findViewById(R.id.tv_personal_name);//个人姓名
            TextView tvDepartment = (TextView) mHeadView.findViewById(R.id.tv_department);//部门
            TextView tvRedFlowerGet = (TextView) mHeadView.findViewById(R.id.tv_red_flower_total);//共获得红花荣耀
            LinearLayout layoutGiveFlower = (LinearLayout) mHeadView.findViewById(R.id.ll_give_a_flower);//赠送红花
            ImageView imgPersonalIcon = (ImageView) mHeadView.findViewById(R.id.iv_personal_icon);//头像
            // When there is no photo URL, the placeholder drawable is shown instead.
            if (!TextUtils.isEmpty(userInfo.getHeadPhoto())) {
                GlideUtil.loadPic(this, userInfo.getHeadPhoto(), imgPersonalIcon);
            } else {
                imgPersonalIcon.setImageResource(R.drawable.pic_headplaceholder);
            }
            tvName.setText(userInfo.getUserName());
            tvDepartment.setText(userInfo.getOccupation());
            tvRedFlowerGet.setText("共获得" + redFlowerPersonalDetailBean.getSize() + Utils.getString(R.string.red_flower_num));
            adapter.addHeaderView(mHeadView);
            layoutGiveFlower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 赠送红花
                    Intent intent = new Intent(RedFlowerPersonalDetailActivity.this, HtmlActivity.class);
                    // Opens HtmlActivity on the page built by HtmlUtils.getSendRedFlower for this
                    // user with type "1", with the action bar hidden.
                    intent.putExtra("key_home_detail_url", HtmlUtils.getSendRedFlower(userInfo.getUserId(), "1"));
                    intent.putExtra("key_html_show_action_bar", false);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * hasData is true after a parsed response and false on failure. size is the record count of
     * the page just loaded.
     */
    private void loadComplete(boolean hasData, int size) {
        // The pull indicator is always ended first, in both the success and the failure paths.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (hasData) {
            // If the combined list is empty, the empty state is shown and the list container is
            // hidden. The pull mode is left as it was.
            if (mRecordList == null || mRecordList.isEmpty()) {
                mLoadStateView.loadEmptyData();
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mUiContainer);
                return;
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadStateView);
            }
            // With pageSize 10, a page of 7 records gives 7 < 10, so pull-up is turned off and a
            // RecordListBean(1) footer row is added. A page of 10 keeps both directions.
            if (size < pageSize) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // 列表末尾的"没有更多数据"条目
                RedFlowerPersonalDetailBean.RecordListBean homePageRecordListBean = new RedFlowerPersonalDetailBean.RecordListBean(1);
                // The footer row goes into mRecordList itself, so it becomes part of the backing
                // list.
                mRecordList.add(homePageRecordListBean);
                mAdapter.setNewData(mRecordList);
            } else {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } else {
            mLoadStateView.loadDataFail();
            if (isRefresh) {
                // After a failed refresh, only pull-down stays available.
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // This undoes the pull-up increment. For example, if page 3 fails, pageIndex goes
                // back to 2 and the next pull-up asks for page 3 again.
                pageIndex--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        personalDetailElement.clear();
        // Asks the application's request queue to cancel pending requests tied to this element,
        // after clearing the element.
        MyApplication.getInstance().cancelPendingRequests(personalDetailElement);
    }
}
