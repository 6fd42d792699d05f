/*
 * Shows a paged, pull-to-refresh list of desks for the card passed in the starting intent, and
 * returns the tapped desk to the caller. onCreate binds the views, reads the card, builds the list
 * and its listeners, then fetches page 1. Every fetch goes through loadContent, which sets the
 * page parameters on one shared ElementChooseDesk and queues a Volley request; the reply or the
 * error ends in loadComplete. The fields mPageNo and isRefresh are shared by the pull listeners,
 * the retry tap and loadComplete, which rolls the page back when a later page fails.
 */
package com.evritor.community.supero.sharespace;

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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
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

/**
 * 选择会议桌
 */

public class ChooseDeskActivity extends BaseSwipBackAppCompatActivity {

    private static final String TAG = "ChooseDeskActivity";
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.ll_container_list)
    LinearLayout mLlContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    /**
     * Page to request next; it starts at 1, pull-down resets it to 1 and pull-up adds one.
     */
    private int mPageNo = 1;
    /**
     * Rows requested per page; a reply shorter than this marks the last page in loadComplete.
     */
    private int mPageSize = 10;
    /**
     * True when the current load replaces the list, false when it appends a further page; the
     * request callbacks and loadComplete read it.
     */
    private boolean isRefresh = true;
    /**
     * Backing list handed to the adapter; a refresh swaps in the fresh reply list, and a later
     * page is appended to it.
     */
    private List<ReserveChooseDeskBean> mList = new ArrayList<>();
    private ElementChooseDesk mElementChooseDesk;
    private ChooseDeskAdapter mChooseDeskAdapter;
    private ReserveDeskBean.CardBean mCardBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space_choose_desk);
        // Binding must come first because the init methods use the bound views; initView must also
        // run before initEvent, which registers a click listener on the adapter that initView
        // creates.
        ButterKnife.bind(this);
        // 初始化数据
        initData();
        // 初始化UI
        initView();
        // 初始化事件
        initEvent();
        // 加载数据
        loadContent();

    }

    /**
     * 初始化数据
     */
    private void initData() {
        mElementChooseDesk = new ElementChooseDesk();
        // The starting intent must carry extras with a ReserveDeskBean.CardBean under this key; a
        // missing bundle fails here, and a missing card fails in loadContent, which reads its id
        // on every request.
        mCardBean = (ReserveDeskBean.CardBean) getIntent().getExtras().getSerializable("key_code_reserve_desk");
    }

    /**
     * 初始化UI
     */
    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.reserve_desk_choose));
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        RecyclerView mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the same list object as mList; loadComplete later passes the
        // current mList through setNewData.
        mChooseDeskAdapter = new ChooseDeskAdapter(mList);
        mRecyclerView.setAdapter(mChooseDeskAdapter);
    }

    /**
     * 初始化事件
     */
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
                // Pull-down restarts from page 1 and replaces the list.
                isRefresh = true;
                mPageNo = 1;
                loadContent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up asks for the next page and appends it; loadComplete undoes the increment
                // if that load fails.
                isRefresh = false;
                mPageNo++;
                loadContent();
            }
        });
        mChooseDeskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Normal rows carry their bean as the view tag, set in ChooseDeskAdapter.convert;
                // the footer row has no tag, so tapping it does nothing.
                ReserveChooseDeskBean reserveChooseDeskBean = (ReserveChooseDeskBean) view.getTag();
                if (reserveChooseDeskBean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("key_code_choose_desk_bean", reserveChooseDeskBean);
                    // The caller receives result code 1, with the chosen bean under
                    // key_code_choose_desk_bean, and then the activity closes.
                    setResult(1, intent);
                    finish();
                }
            }
        });

        // Tapping the status view retries with the current refresh flag. A failed page load rolled
        // the page number back, so it is moved forward again first.
        mLoadingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRefresh) {
                    mPageNo++;
                }
                loadContent();
            }
        });

    }

    /**
     * 加载数据
     */
    private void loadContent() {
        // The status view shows its loading state until loadComplete chooses between the list, the
        // empty state and the failure state.
        ViewUtil.visiable(mLoadingStatus);
        mLoadingStatus.loading();
        // Page number and page size are sent as strings, together with the card id.
        mElementChooseDesk.setParams(String.valueOf(mPageNo), String.valueOf(mPageSize), mCardBean.getId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementChooseDesk, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The body is parsed as a JSON array of ReserveChooseDeskBean; a parse failure
                    // goes to the catch block and is reported as a failed load.
                    List<ReserveChooseDeskBean> reserveChooseDeskBeen = new Gson().fromJson(response, new TypeToken<List<ReserveChooseDeskBean>>() {
                    }.getType());
                    if (reserveChooseDeskBeen == null) {
                        reserveChooseDeskBeen = new ArrayList<>();
                    }
                    if (isRefresh) {
                        if (!mList.isEmpty()) {
                            mList.clear();
                        }
                        // On refresh, mList is replaced by the new reply list, so rows from
                        // earlier pages are dropped.
                        mList = reserveChooseDeskBeen;
                    } else {
                        mList.addAll(reserveChooseDeskBeen);
                    }
                    LogUtils.i(TAG, "数据" + String.valueOf(mList));

                    // dataSize is the size of this reply alone, not of the whole list, so the
                    // last-page test in loadComplete looks only at the latest page.
                    loadComplete(true, reserveChooseDeskBeen.size());
                } catch (Exception e) {
                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //是下拉刷新的话+有展位图
                if (isRefresh && mLoadingStatus.getVisibility() == View.VISIBLE) {
                    // loadContent makes the status view visible before each request, so on a
                    // refresh this branch, which passes no toast, is the usual one; a load of a
                    // later page uses the other helper.
                    VolleyErrorHelper.handleErrorWithoutToast(error, ChooseDeskActivity.this);
                } else {
                    VolleyErrorHelper.handleError(error, ChooseDeskActivity.this);
                }
                loadComplete(false, 0);
            }
        }));
    }

    /**
     * 数据加载完成
     *
     * @param loadSuccess 是否加载成功
     * @param dataSize    数据大小
     */

    private void loadComplete(boolean loadSuccess, int dataSize) {
        // The pull indicator is reset first, whatever the outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (loadSuccess) {//加载成功
            // Gson gives null for an empty body; that reply is stored as an empty list.
            if (mList == null || mList.isEmpty()) {
                // With no rows, the empty state replaces the list container.
                mLoadingStatus.loadEmptyDesk();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mLlContainer);
            } else {
                ViewUtil.visiable(mLlContainer);
                ViewUtil.gone(mLoadingStatus);

                // A short page marks the end. For example, with mPageSize 10 a reply of 7 rows
                // disables pull-up and appends a footer bean of type 1, while a reply of 10 keeps
                // both pull directions on.
                if (dataSize < mPageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // 底部条目
                    mList.add(new ReserveChooseDeskBean(1));

                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mChooseDeskAdapter.setNewData(mList);

            }

        } else { //加载失败
            mLoadingStatus.loadDataFail();
            if (isRefresh) {
                // A failed refresh leaves only pull-down enabled.
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // A failed later page rolls mPageNo back, so a failed page 3 returns it to 2, and
                // the next pull-up or retry asks for page 3 again; pull-up stays enabled.
                mPageNo--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the application's request queue to cancel pending requests for this element when
        // the screen is destroyed.
        MyApplication.getInstance().cancelPendingRequests(mElementChooseDesk);
    }
}
