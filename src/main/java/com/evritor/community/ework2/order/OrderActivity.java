/*
 * Shows the user's bookings in a pull-to-refresh list, loaded page by page through a Volley
 * request built from a HouseBookListElement. onCreate sets up views and listeners, hides the
 * content container behind the load-state view and sends the first request. Pulling down resets to
 * page 1 and replaces the list; pulling up moves to the next page and appends to it. Every
 * response or error ends in loadComplete, which picks the empty, list or failure display and sets
 * which pull directions stay enabled. Tapping a row opens OrderDetailActivity with that row's id
 * and type.
 */
package com.evritor.community.ework2.order;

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
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.adapter.OrderListRecyclerAdapter;
import com.evritor.community.ework2.data.HouseBookBean;
import com.evritor.community.ework2.download.HouseBookListElement;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约信息
 */

public class OrderActivity extends BaseSwipBackAppCompatActivity {

    /**
     * onCreate and loadComplete show and hide the load-state view and the content container as a
     * pair.
     */
    LoadStateView mLoadStateView;
    LinearLayout mUiContainer;
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private RecyclerView mRecyclerView;
    /**
     * pageIndex is 1-based. pageSize is sent with each request and is also the threshold in
     * loadComplete: a page with fewer items than this disables pull-up.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private HouseBookListElement mHouseBookListElement;
    /**
     * Chooses between replacing and appending in onResponse, and picks the error handler. It
     * starts true so the first load behaves like a pull-down.
     */
    private boolean isRefresh = true;
    private OrderListRecyclerAdapter mAdapter;
    /**
     * This is the list handed to the adapter; a refresh can replace it with the list object taken
     * from the response.
     */
    private List<HouseBookBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Binding after setContentView attaches reload() to taps on the load-state view.
        ButterKnife.bind(this);
        initTitleBar();
        // initView must run before initEvent, because initEvent sets a listener on the adapter
        // that initView creates; initData must run before getMessageList, which uses the element.
        initView();
        initData();
        initEvent();
        ViewUtil.gone(mUiContainer);
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        getMessageList();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText("我的预约");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        mHouseBookListElement = new HouseBookListElement();
    }

    private void initView() {
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mUiContainer = (LinearLayout) findViewById(R.id.layout_ui_container);
        pullToRefreshRecyclerView = (PullToRefreshRecyclerView) findViewById(R.id.listview_pull_to_refresh);
        // The layout manager and adapter go on the inner RecyclerView, not on the pull-to-refresh
        // wrapper.
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new OrderListRecyclerAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps are ignored while a load is running; otherwise loading restarts from page 1.
        if (mLoadStateView.isLoading()) return;
        pageIndex = 1;
        getMessageList();
    }

    private void initEvent() {
        mAdapter.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips rapid repeat taps so the detail screen is not opened twice.
                if (Utils.isFastDoubleClick())
                    return;
                HouseBookBean bean = (HouseBookBean) v.getTag();
                if (null != bean) {
                    // These extra keys must match the ones read in OrderDetailActivity.initData.
                    Intent intent = new Intent(OrderActivity.this,OrderDetailActivity.class);
                    intent.putExtra("key_house_id", bean.getId());
                    intent.putExtra("key_house_type", bean.getType());
                    startActivity(intent);
                }
            }
        });
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                getMessageList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // The page number goes up before the request; loadComplete lowers it again on
                // failure, so the next pull-up asks for the same page.
                pageIndex++;
                getMessageList();
            }
        });
    }


    private void getMessageList() {
        mLoadStateView.loading();
        // Params are empty; paging is carried only by index and size.
        mHouseBookListElement.setParams("");
        mHouseBookListElement.setPageIndex(pageIndex);
        mHouseBookListElement.setPageSize(pageSize);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHouseBookListElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Any exception from parsing or from a null result goes to the catch
                            // block, which reports a failed load.
                            mHouseBookListElement.parseResponseData(response);
                            List<HouseBookBean> mListBeans = mHouseBookListElement.getRet().getList();
                            if (isRefresh) {
                                if (mList != null && !mList.isEmpty()) {
                                    mList.clear();
                                }
                                // On refresh the list becomes the response list itself, which may
                                // be null; loadComplete treats null as empty.
                                mList = mListBeans;
                            } else {
                                if (mList == null) {
                                    mList = new ArrayList<>();
                                }
                                if (mListBeans != null) {
                                    mList.addAll(mListBeans);
                                }
                            }
                            // The size passed is this page only, not the total. With pageSize 10,
                            // a page of 10 keeps pull-up enabled and a page of 7 disables it.
                            loadComplete(true, mListBeans != null ? mListBeans.size() : 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadComplete(false, 0);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If a refresh fails while the load-state view is showing, handleErrorWithoutToast
                // is used. Otherwise handleError is given the error_failed message.
                if (isRefresh && mLoadStateView.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, OrderActivity.this);
                } else {
                    VolleyErrorHelper.handleError(error, OrderActivity.this, getString(R.string.error_failed));
                }
                loadComplete(false, 0);
            }
        }));
    }

    private void loadComplete(boolean isSuccess, int listSize) {
        // Runs first on every outcome so the pull indicator always stops.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            //判断是否需要显示空页面
            if (mList == null || mList.isEmpty()) {
                mLoadStateView.loadEmptyHouseBook();
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadStateView);
                // A short page means no more pages: only pull-down stays enabled, and a
                // HouseBookBean built with 1 is appended after the loaded rows.
                if (listSize < pageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new HouseBookBean(1));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mList);
            }
        } else {
            // On failure the rows already shown stay as they are; only the load-state view changes
            // mode.
            mLoadStateView.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // Undoes the increment from onPullUpToRefresh so a retry asks for the same page
                // again.
                pageIndex--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mList != null) {
            mList.clear();
        }
        super.onDestroy();
        // The same element that built the request is passed here to cancel whatever is still
        // pending.
        MyApplication.getInstance().cancelPendingRequests(mHouseBookListElement);

    }

}
