/*
 * Shows a paged, pull-to-refresh list of houses from the server and opens a detail or booking
 * screen for a tapped row. onCreate binds views, sets up the list and listeners, shows the loading
 * view and calls getFlatList. Every fetch goes through getFlatList: startup, pull-down, pull-up, a
 * tap on the load-state view, or a child screen returning RESULT_OK. Its response merges one page
 * into mList according to isRefresh and pageIndex. loadComplete then picks which of the list
 * container and load-state view is visible and which pull directions stay enabled.
 */
package com.evritor.community.ework2.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework2.adapter.SiteListRecyclerAdapter;
import com.evritor.community.ework2.data.HouseBean;
import com.evritor.community.ework2.download.HouseListElement;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseSwipBackAppCompatActivity {
    private final String TAG = "ShopActivity";
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView mListviewPullToRefresh;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;

    /**
     * One request element is reused for every page; the same object is passed to
     * cancelPendingRequests in onDestroy.
     */
    private HouseListElement mHouseListElement;
    private SiteListRecyclerAdapter mAdapter;
    /**
     * Page to request, starting at 1. Pull-down resets it to 1 and pull-up increments it before
     * fetching. A failed pull-up steps it back, so the next pull asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Sent with each request and compared with the returned row count to decide whether more pages
     * remain.
     */
    private int pageSize = 10;
    /**
     * Rows given to the adapter: cleared by refresh responses and appended to by load-more
     * responses.
     */
    private List<HouseBean> mList;
    /**
     * True when the next response replaces the list (startup, pull-down, return with RESULT_OK);
     * false when it is appended (pull-up).
     */
    private boolean isRefresh = true;
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        // The list stays hidden behind the spinner until loadComplete decides which of the two
        // views stays visible.
        ViewUtil.gone(mLayoutUiContainer);
        ViewUtil.visiable(mLayoutLoadingStatus);
        mLayoutLoadingStatus.loading();
        getFlatList();
    }
    private void initData() {
        mHouseListElement = new HouseListElement();
        mList = new ArrayList<>();
    }
    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        ViewUtil.visiable(mTvTitleActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.title_shop_list));
        mRecyclerView = mListviewPullToRefresh.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SiteListRecyclerAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }
    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.layout_loading_status:
                // Taps are ignored while loading, so retrying from the error view cannot queue a
                // second request. A retry reuses the current isRefresh and pageIndex, which
                // loadComplete has already rolled back after a failed pull-up.
                if (mLayoutLoadingStatus.isLoading()) return;
                getFlatList();
                break;
        }
    }

    private void initEvent() {
        mListviewPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                // Pull-down replaces everything with page 1.
                isRefresh = true;
                pageIndex = 1;
                getFlatList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                // Pull-up asks for the next page and appends it.
                isRefresh = false;
                pageIndex++;
                getFlatList();
            }
        });
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops a second tap that follows the first too quickly, so the detail screen is
                // not opened twice.
                if (Utils.isFastDoubleClick()) return;
                // The clicked view's tag is read as the row's HouseBean; a null tag does nothing.
                HouseBean bean = (HouseBean) view.getTag();
                if (bean != null) {
                    Intent intent = new Intent(ShopActivity.this, ShopDetailActivity.class);
                    intent.putExtra("key_house_id", bean.getId());
                    // onActivityResult checks only resultCode, so request code 0 is shared by both
                    // child screens.
                    startActivityForResult(intent, 0);
                }
            }
        });
        mAdapter.setOnBookClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) return;
                HouseBean bean = (HouseBean) view.getTag();
                if (bean != null) {
                    Intent intent = new Intent(ShopActivity.this, ShopBookActivity.class);
                    // The whole bean is passed as a serializable extra; ShopBookActivity reads it
                    // back with getSerializableExtra under the same key.
                    intent.putExtra("key_house_info", bean);
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    /**
     * 空房列表
     */
    private void getFlatList() {
        mLayoutLoadingStatus.loading();
        mHouseListElement.setParams("5", "");
        mHouseListElement.setPageIndex(pageIndex);
        mHouseListElement.setPageSize(pageSize);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHouseListElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Parses the body into the element; the page list read next may be null, which
                // counts as zero rows.
                mHouseListElement.parseResponseData(response);
                List<HouseBean> mHouseBeanList = mHouseListElement.getRet().getList();
                // A refresh clears old rows, including any trailing HouseBean(1) added by
                // loadComplete, so page 1 fully replaces them.
                if (isRefresh) {
                    mList.clear();
                }
                if (mHouseBeanList != null) {
                    mList.addAll(mHouseBeanList);
                }
                // Passes the size of this page only, not of mList, so the end-of-data test in
                // loadComplete looks at the latest page.
                loadComplete(true, mHouseBeanList != null ? mHouseBeanList.size() : 0);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, ShopActivity.this);
                // A failure reports zero rows and keeps mList unchanged.
                loadComplete(false, 0);
            }
        }));
    }

    /**
     * 加载完成
     */
    private void loadComplete(boolean isSuccess, int size) {
        // Stops the pull indicator for both success and failure.
        mListviewPullToRefresh.onRefreshComplete();
        if (isSuccess) {
            // When nothing has been loaded at all, the empty-state view replaces the list and the
            // page-size test is skipped, so no trailing row is added.
            if (mList == null || mList.isEmpty()) {
                mLayoutLoadingStatus.loadEmptyShop();
                ViewUtil.visiable(mLayoutLoadingStatus);
                ViewUtil.gone(mLayoutUiContainer);
                return;
            } else {
                ViewUtil.visiable(mLayoutUiContainer);
                ViewUtil.gone(mLayoutLoadingStatus);
            }
            // A short page means no more data. With pageSize 10, a response of 7 rows leaves only
            // pull-down enabled and appends a HouseBean(1) as an extra last row. A full page of 10
            // keeps both directions enabled.
            if (size < pageSize) {// 数据加载完毕
                mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mList.add(new HouseBean(1));
            } else {
                mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
            // The adapter gets the list only after it has been updated.
            mAdapter.setList(mList);
        } else {
            mLayoutLoadingStatus.loadDataFail();
            // A failed refresh leaves only pull-down. A failed load-more undoes the pageIndex++
            // from onPullUpToRefresh and keeps both directions, so the user can pull up again for
            // the same page.
            if (isRefresh) {
                mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pageIndex--;
                mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShopBookActivity returns RESULT_OK after a successful booking, so the list reloads from
        // page 1 behind the loading view.
        if (resultCode == RESULT_OK) {
            ViewUtil.gone(mLayoutUiContainer);
            ViewUtil.visiable(mLayoutLoadingStatus);
            mLayoutLoadingStatus.loading();
            isRefresh = true;
            pageIndex = 1;
            getFlatList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still pending for this element, so their callbacks do not run against a
        // destroyed activity.
        MyApplication.getInstance().cancelPendingRequests(mHouseListElement);
    }
}
