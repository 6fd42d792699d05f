/*
 * Shows a paged list of sites fetched over the network, with pull-down to reload from the first
 * page and pull-up to append the next one. getFlatList sends a request for the current pageIndex
 * through the shared request queue. Its callbacks merge the result into mList and hand off to
 * loadComplete, which decides which view to show and which pull directions stay enabled. pageIndex
 * and isRefresh are shared state: the pull listeners, onActivityResult and the failure path set
 * them, and the response callback reads them. Tapping an item or its book action opens a detail or
 * booking screen, and a RESULT_OK return reloads the list from page 1.
 */
package com.evritor.community.ework2.site;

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

/**
 * 场地列表
 */

public class SiteActivity extends BaseSwipBackAppCompatActivity {

    private final String TAG = "SiteActivity";
    /**
     * 1-based page number for the next request; pull-down resets it to 1, pull-up increments it,
     * and a failed pull-up steps it back.
     */
    private int pageIndex = 1;
    /**
     * Also the threshold for deciding whether more pages exist: a page shorter than this ends
     * paging.
     */
    private int pageSize = 10;
    /**
     * When true the next response replaces mList; when false it is appended to it.
     */
    private boolean isRefresh = true;
    private HouseListElement mHouseListElement;
    /**
     * Holds every loaded page in order and is passed to the adapter after each successful load.
     */
    private List<HouseBean> mList;
    private SiteListRecyclerAdapter mAdapter;

    private RecyclerView mRecyclerView;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site);
        ButterKnife.bind(this);
        // initEvent registers listeners on mAdapter, which initView creates, so initView must run
        // before initEvent.
        initData();
        initView();
        initEvent();

        // The first load hides the list and shows the loading state until loadComplete decides
        // what to display.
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
        mTvTitleActionBarTop.setText(getString(R.string.title_site_list));

        mRecyclerView = mListviewPullToRefresh.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SiteListRecyclerAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back_action_bar_top) {
            finish();
        } else if (id == R.id.layout_loading_status) {
            // A click on the state view retries the load, for example after a failure or an empty
            // result, but it is ignored while a load is already running.
            if (mLayoutLoadingStatus.isLoading()) {
                return;
            }
            getFlatList();
        }
    }

    private void initEvent() {


        mListviewPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down restarts from page 1 and marks the response as replacing the current
                // list.
                isRefresh = true;
                pageIndex = 1;
                getFlatList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up asks for the next page; if that fails, loadComplete decrements pageIndex
                // so the same page is requested again.
                isRefresh = false;
                pageIndex++;
                getFlatList();
            }
        });

        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The clicked view's tag is read as its HouseBean; a null tag opens nothing.
                HouseBean bean = (HouseBean) v.getTag();
                if (bean != null) {
                    Intent intent = new Intent(SiteActivity.this, SiteDetailActivity.class);
                    intent.putExtra("key_house_id", bean.getId());
                    // Started for a result so that a RESULT_OK return triggers a reload in
                    // onActivityResult.
                    startActivityForResult(intent, 0);
                }
            }
        });

        mAdapter.setOnBookClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                HouseBean bean = (HouseBean) v.getTag();
                if (bean != null) {
                    Intent intent = new Intent(SiteActivity.this, SiteBookActivity.class);
                    // The whole bean is passed as an extra, and SiteBookActivity reads it back
                    // with getSerializableExtra under the same key.
                    intent.putExtra("key_house_info", bean);
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    private void getFlatList() {
        // Puts the state view into loading so that clicks on it are ignored until this request
        // finishes.
        mLayoutLoadingStatus.loading();
        mHouseListElement.setParams("4", "");
        mHouseListElement.setPageIndex(pageIndex);
        mHouseListElement.setPageSize(pageSize);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHouseListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mHouseListElement.parseResponseData(response);
                // The page is read from the element after parsing; a null list is treated as an
                // empty page.
                List<HouseBean> list = mHouseListElement.getRet().getList();
                if (isRefresh) {
                    mList.clear();
                }
                if (list != null) {
                    mList.addAll(list);
                }
                // The count passed is this page's size, not the total, so loadComplete can tell
                // whether more pages exist.
                loadComplete(true, list != null ? list.size() : 0);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, SiteActivity.this);
                loadComplete(false, 0);
            }
        }));
    }


    /**
     * 加载完成
     *
     * @param isSuccess 请求是否成功
     * @param size      请求返回的长度
     */
    private void loadComplete(boolean isSuccess, int size) {
        // Ends the pull gesture's refreshing state on both success and failure.
        mListviewPullToRefresh.onRefreshComplete();
        if (isSuccess) {
            // An empty list after a success means no sites at all, because a refresh clears mList
            // first; the empty state is shown instead of the list.
            if (mList == null || mList.isEmpty()) {
                mLayoutLoadingStatus.loadEmptySite();
                ViewUtil.visiable(mLayoutLoadingStatus);
                ViewUtil.gone(mLayoutUiContainer);
            } else {
                ViewUtil.visiable(mLayoutUiContainer);
                ViewUtil.gone(mLayoutLoadingStatus);
                // A short page ends paging: 7 items with pageSize 10 leaves only pull-down
                // enabled, while 10 items keeps pull-up available for the next page.
                if (size < pageSize) {
                    mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                    // When paging ends, an extra HouseBean built with 1 is appended after the real
                    // items; a later refresh clears it along with the rest of mList.
                    mList.add(new HouseBean(1));
                } else {
                    mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mList);
            }
        } else {
            mLayoutLoadingStatus.loadDataFail();
            // After a failed refresh only pull-down stays enabled. After a failed pull-up,
            // pageIndex goes back: a pull-up raised it from 2 to 3, the failure returns it to 2,
            // and the next pull-up requests page 3 again.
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
        // The detail and booking screens are both started with request code 0, so a RESULT_OK from
        // either replaces the list with a fresh page 1.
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
        // Queued list requests for mHouseListElement are cancelled so they are dropped once the
        // screen is gone.
        MyApplication.getInstance().cancelPendingRequests(mHouseListElement);
    }
}
