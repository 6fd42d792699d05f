/*
 * Shows a paged list of ratings for one product, fetched through the app's Volley request queue.
 * onCreate reads the product id from the intent and builds the request element with the cached
 * token. It then sets up the RecyclerView and the pull listeners and loads page 1. Pulling down
 * resets pageIndex to 1 and replaces the list; pulling up increments pageIndex and appends. Both
 * pulls go through getRateList, whose callbacks end in loadComplete, which switches between the
 * load-state view and the content container and sets which pull directions stay enabled. isRefresh
 * and pageIndex are shared between the pull handlers and the response callbacks, so they must be
 * set before getRateList runs.
 */
package com.evritor.community.most.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipeBackActivity;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.adapter.RateRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.data.RetFoodRate;
import com.evritor.community.download.FoodRateElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.RefreshListView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有评价
 */
@Deprecated
public class AllRateActivity extends BaseSwipeBackActivity implements HttpDownload.OnDownloadFinishedListener,
        RefreshListView.OnListViewRefreshListener {

    /**
     * Sent as a string; loadComplete lowers it again when an append fails, so the next pull-up
     * asks for the same page.
     */
    private int pageIndex = 1; // 索引
    /**
     * Also the last-page threshold in loadComplete: a page with fewer entries than this ends
     * paging.
     */
    private int pageSize = 20; // 每页加载数量
    private int mType = 0; // 加载状态 1为刷新，2为分页
    /**
     * On refresh this reference is replaced by the list the parsed response returns; on append
     * that list is grown in place.
     */
    private List<RetFoodDetails.EvaluationInfo> mList = new ArrayList<RetFoodDetails.EvaluationInfo>(); // 数据源
    private RateRecyclerViewAdapter mAdapter; // 数据适配器
    private HttpDownload mHttpDownload;
    private FoodRateElement mFoodRateElement;
    private String mProductId; // 商品标识
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private RecyclerView mRecyclerView;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    /**
     * Chooses replace or append in onResponse and, on failure, whether pageIndex is rolled back;
     * starts true so the first load replaces.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_rate);
        ButterKnife.bind(this);
        // getStringExtra yields null when the extra is absent, and that value is passed on
        // unchanged.
        mProductId = getIntent().getStringExtra("PRODUCTID");
        initTitleBar();
        // initData must come before getRateList, which uses mFoodRateElement; initView must come
        // before initEvent, which sets a listener on mAdapter.
        initData();
        initView();
        initEvent();
        getRateList();
    }

    private void getRateList() {
        // Each request puts the state view back into its loading state, which reload checks to
        // ignore taps.
        mLoadStateView.loading();
        // Parameters are rebuilt from the current pageIndex on every call, e.g. after two pull-ups
        // they are the product id, "3" and "20".
        mFoodRateElement.setParams(mProductId, Integer.toString(pageIndex), Integer.toString(pageSize));
        // mFoodRateElement is the same object handed to cancelPendingRequests in onDestroy.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mFoodRateElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // A parse failure drops into the catch below and is reported as a failed load.
                    RetFoodRate retFoodRate = mFoodRateElement.parseListResponse(response);
                    if (isRefresh) {
                        if (mList != null && !mList.isEmpty()) {
                            mList.clear();
                        }
                        mList = retFoodRate.getEvaluationList();
                    } else {
                        mList.addAll(retFoodRate.getEvaluationList());
                    }
                    // dataCount is the size of this page only, not the total, which lets
                    // loadComplete detect the last page.
                    loadComplete(true, retFoodRate.getEvaluationList().size());
                } catch (Exception e) {
                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed refresh while the state view is showing uses the helper's no-toast
                // variant; other failures pass the error_failed text.
                if (isRefresh && mLoadStateView.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, AllRateActivity.this);
                } else {
                    VolleyErrorHelper.handleError(error, AllRateActivity.this, getString(R.string.error_failed));
                }
                // Both error paths still reach loadComplete so the pull indicator stops.
                loadComplete(false, 0);
            }
        }));
    }

    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        Button titleBack = (Button) findViewById(R.id.btn_back);
        title.setText(getResources().getString(R.string.title_all_rate));
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mHttpDownload = new HttpDownload(this);
        mFoodRateElement = new FoodRateElement();
        mFoodRateElement.setFixedParams(CacheUtils.getToken());
    }

    /**
     * 初始化View
     */
    private void initView() {
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new CustomVerticalItemDecoration(this, 1));
        mAdapter = new RateRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Ignores taps while a request is in flight, so only one load runs at a time from this
        // view.
        if (!mLoadStateView.isLoading()) {
            pageIndex = 1;
            getRateList();
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Set before the request because the response and error callbacks read it.
                isRefresh = true;
                pageIndex = 1;
                getRateList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // Raised before the request; loadComplete undoes it if the load fails.
                pageIndex++;
                getRateList();
            }
        });
        mAdapter.setLookCommentPicListener(new LookCommentPicActivity.ILookCommentPicListener() {
            @Override
            public void onLookPic(String picUrl, int position) {
                // Drops a repeated tap so only one picture viewer opens.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(AllRateActivity.this, LookCommentPicActivity.class);
                // The extras carry the tapped picture URL and its index.
                intent.putExtra("key_image_path_comment", picUrl);
                intent.putExtra("key_image_index_comment", position);
                startActivity(intent);
            }

        });
    }

    /**
     * 下拉刷新请求
     */
    @Override
    public void onRefreshing() {
        // Resets to page 1 and sends through HttpDownload instead of the Volley path used by
        // getRateList.
        mType = 1;
        pageIndex = 1;
        mFoodRateElement.setParams(mProductId, Integer.toString(pageIndex), Integer.toString(pageSize));
        mHttpDownload.downloadTask(mFoodRateElement);
    }

    /**
     * 上拉分页请求
     */
    @Override
    public void onLoading() {
        // Advances one page and sends through HttpDownload like onRefreshing.
        mType = 2;
        pageIndex++;
        mFoodRateElement.setParams(mProductId, Integer.toString(pageIndex), Integer.toString(pageSize));
        mHttpDownload.downloadTask(mFoodRateElement);
    }

    @Override
    public void onDownloadFinished(String url, int responseCode, String responseStr) {
    }

    /**
     * 处理Volley 的结果响应
     *
     * @param result    请求是否成功
     * @param dataCount 本次返回的数据条数
     */
    private void loadComplete(boolean result, int dataCount) {
        // Runs first on every outcome so the pull animation always ends.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (result) {
            // A successful but empty result shows the empty state and hides the list container.
            if (null == mList || mList.isEmpty()) {
                mLoadStateView.loadEmptyData();
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadStateView);
                // With pageSize 20, a 12-entry page keeps only pull-down and appends an
                // EvaluationInfo built with 1 after the real entries; a 20-entry page enables both
                // directions.
                if (dataCount<pageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new RetFoodDetails.EvaluationInfo(1));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mList);
            }
        } else {
            mLoadStateView.loadDataFail();
            // A failed refresh allows only pull-down, since there is no page loaded to extend.
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // E.g. a pull-up that raised pageIndex from 2 to 3 and failed sets it back to 2,
                // keeping pull-up enabled for a retry.
                pageIndex--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the queued requests associated with mFoodRateElement when the screen closes.
        MyApplication.getInstance().cancelPendingRequests(mFoodRateElement);
    }

}
