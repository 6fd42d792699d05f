/*
 * Shows a paged list of visit addresses fetched from the server and returns the one the user taps.
 * loadContent sends a ListStringRequest built from mElementReserveVisit with the current mPageNo
 * and mPageSize. Its listener parses the JSON array with Gson, and loadComplete then chooses
 * between the list, the empty view and the failure view and sets which pull directions stay
 * enabled. mPageNo, isRefresh and mList are shared by the pull listeners, the retry click and the
 * response callbacks, so each caller sets isRefresh and the page number before calling
 * loadContent. A tapped row finishes the activity with result code 1 and the chosen
 * ReserveVisitBean as an extra.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择接访地址
 */

public class ReserveVisitAddrActivity extends BaseSwipBackAppCompatActivity {
    private static final String TAG = "ReserveVisitAddrActivity";
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.ll_container_list)
    LinearLayout mLlContainer;
    /**
     * Page to request next. It starts at 1, pull-down resets it to 1, pull-up adds one, and
     * loadComplete subtracts one after a failed pull-up.
     */
    private int mPageNo = 1;
    /**
     * Page length sent to the server; it is also the threshold loadComplete uses to decide that no
     * more pages remain.
     */
    private int mPageSize = 10;
    /**
     * True when the current load replaces the list and false when it appends a page; it also
     * decides how failures and retries adjust mPageNo.
     */
    private boolean isRefresh = true;
    /**
     * Backing list for the adapter. A refresh may replace it with the freshly parsed list, so
     * loadComplete passes it to the adapter again with setNewData after each successful load.
     */
    private List<ReserveVisitBean> mList = new ArrayList<>();
    private ReserveVisitAddrAdapter mReserveVisitAddrAdapter;
    /**
     * Request descriptor reused for every page: its parameters are overwritten on each load, and
     * it also identifies the requests cancelled in onDestroy.
     */
    private ElementReserveVisit mElementReserveVisit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space_choose_desk);
        ButterKnife.bind(this);
        // initData must run first because loadContent sets parameters on mElementReserveVisit.
        // initView must come before initEvent because the item-click listener is attached to the
        // adapter that initView creates.
        initData();
        initView();
        initEvent();
        loadContent();

    }

    private void initData() {
        mElementReserveVisit = new ElementReserveVisit();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(Utils.getString(R.string.reserve_visit_addr));
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mReserveVisitAddrAdapter = new ReserveVisitAddrAdapter(mList);
        recyclerView.setAdapter(mReserveVisitAddrAdapter);
    }

    private void initEvent() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReserveVisitAddrActivity.this.finish();
            }
        });
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                mPageNo = 1;
                loadContent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                mPageNo++;
                loadContent();
            }
        });
        mReserveVisitAddrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only address rows carry a tag, which ReserveVisitAddrAdapter.convert sets, so a
                // tap on the footer row yields null and is ignored.
                ReserveVisitBean bean = (ReserveVisitBean) view.getTag();
                if (null != bean) {
                    Intent intent = new Intent();
                    intent.putExtra("key_code_choose_desk_bean", bean);
                    setResult(1, intent);
                    finish();
                }
            }
        });
        mLoadingStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry after a failed pull-up: loadComplete already stepped mPageNo back, so it
                // is advanced again to request the same page. For example, page 3 fails, mPageNo
                // returns to 2, and a tap here asks for page 3 again. After a failed refresh
                // mPageNo is still 1 and is reused as it is.
                if (!isRefresh) {
                    mPageNo++;
                }
                loadContent();
            }
        });
    }

    private void loadContent() {
        // The loading overlay is shown for every request, including pull-up, and stays visible
        // until loadComplete hides it on a non-empty success.
        ViewUtil.visiable(mLoadingStatus);
        mLoadingStatus.loading();
        // Page values are sent as strings and read at call time, so the pull listeners must update
        // mPageNo before calling here.
        mElementReserveVisit.setParams(String.valueOf(mPageNo), String.valueOf(mPageSize));
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementReserveVisit, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Type listType = new TypeToken<List<ReserveVisitBean>>() {
                    }.getType();
                    // Gson returns null for an empty body, which is treated as a failure below;
                    // malformed JSON throws and ends in the catch block.
                    List<ReserveVisitBean> chooseDeskBeanList = new Gson().fromJson(response, listType);
                    if (chooseDeskBeanList == null) {
                        loadComplete(false, 0);
                        return;
                    }
                    // On refresh the old list is emptied and then replaced by the new page, which
                    // drops any footer row left from an earlier short page. On load-more the new
                    // page is appended after the existing rows.
                    if (isRefresh) {
                        if (!mList.isEmpty()) {
                            mList.clear();
                        }
                        mList = chooseDeskBeanList;
                    } else {
                        mList.addAll(chooseDeskBeanList);
                    }
                    LogUtils.i(TAG, "数据" + String.valueOf(mList));
                    // The size passed is this page's count and not the total, so the no-more-pages
                    // test looks only at the latest page.
                    loadComplete(true, chooseDeskBeanList.size());
                } catch (Exception e) {

                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When a refresh fails while the loading overlay is visible, the WithoutToast
                // helper is used and the overlay's failure state shows the error; all other
                // failures go through handleError.
                if (isRefresh && mLoadingStatus.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, ReserveVisitAddrActivity.this);
                } else {
                    VolleyErrorHelper.handleError(error, ReserveVisitAddrActivity.this);
                }
                loadComplete(false, 0);
            }
        }));
    }

    /**
     * Applies the outcome of one load to the views; success and size come from the listeners
     * above, and size is the length of the page just received.
     */
    private void loadComplete(boolean success, int size) {
        // The pull indicator is stopped first, whatever the outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (success) {
            if (mList == null || mList.isEmpty()) {
                mLoadingStatus.loadVisitAddrDesk();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mLlContainer);

            } else {
                ViewUtil.visiable(mLlContainer);
                ViewUtil.gone(mLoadingStatus);
                // A page shorter than mPageSize marks the end of the data. For example, 7 rows
                // with a page size of 10 disables pull-up and appends a footer item, while exactly
                // 10 rows keeps both directions open; a later empty page then reaches this branch
                // with size 0.
                if (size < mPageSize) {
                    //没有更多提供最下面文字
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new ReserveVisitBean(1));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mReserveVisitAddrAdapter.setNewData(mList);
            }
        } else {
            // A failure leaves the list content as it was. A failed refresh leaves only pull-down
            // enabled, and a failed pull-up undoes the page increment so the next attempt requests
            // the same page.
            mLoadingStatus.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mPageNo--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests for mElementReserveVisit when the screen is destroyed.
        MyApplication.getInstance().cancelPendingRequests(mElementReserveVisit);
    }
}
