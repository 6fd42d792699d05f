/*
 * Shows the user's saved listings in a pull-to-refresh RecyclerView, fetched through Volley one
 * page of mPageSize items at a time. initData builds the request element with the user id and
 * token, shows the loading view and requests page 1. Pull-down resets to page 1 and pull-up moves
 * to the next page; each sets mRefreshType before calling getCollectionList. The response is
 * parsed into the element and its list passed to refreshView, which uses mRefreshType to choose
 * between replacing and appending. A short or empty page switches pulling to start-only, and
 * tapping a row opens FlatDepositActivity with that item's id, name and deposit.
 */
package com.evritor.community.most.flat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.CollectionRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFlatCollectionList;
import com.evritor.community.download.FlatCollectionListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 房源收藏页面
 */
public class FlatCollectionActivity extends BaseSwipBackAppCompatActivity {

    /**
     * 收藏列表请求入参
     */
    private FlatCollectionListElement mFlatCollectionListElement;
    /**
     * 列表
     */
    private List<RetFlatCollectionList.FlatCollectionInfo> mList;
    /**
     * 分页参数
     */
    private int mPageIndex = 1;
    /**
     * Also decides where the end is: a page with fewer than 10 items is treated as the last one.
     */
    private int mPageSize = 10;
    /**
     * 刷新类型   0  初始加载  1  下拉刷新  2上拉加载
     */
    private int mRefreshType = 0;
    /**
     * 加载状态视图
     */
    private LoadStateView mLoadStateView;
    /**
     * 列表布局
     */
    private PullToRefreshRecyclerView mPullToRefresh;
    /**
     * 收藏列表 列表视图
     */
    private RecyclerView mCollectionRecyclerView;
    /**
     * 列表适配器
     */
    private CollectionRecyclerViewAdapter mCollectionRecyclerViewAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flat_collection);
        initTitleBar();
        initView();
        initData();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText("我的收藏");
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mPullToRefresh = (PullToRefreshRecyclerView) findViewById(R.id.listview_collection);

        // The pull-to-refresh wrapper hands back the inner RecyclerView, which the layout manager,
        // decoration and adapter attach to.
        mCollectionRecyclerView = mPullToRefresh.getRefreshableView();
        // 设置固定长度，提高效率
        mCollectionRecyclerView.setHasFixedSize(true);
        // 指定布局管理器
        LinearLayoutManager layoutManger = new LinearLayoutManager(this);
        mCollectionRecyclerView.setLayoutManager(layoutManger);
        mCollectionRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mCollectionRecyclerViewAdapter = new CollectionRecyclerViewAdapter(this);
        mCollectionRecyclerView.setAdapter(mCollectionRecyclerViewAdapter);
        mCollectionRecyclerViewAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read from the clicked view's tag; a view whose tag is null opens
                // nothing.
                RetFlatCollectionList.FlatCollectionInfo item = (RetFlatCollectionList.FlatCollectionInfo) v.getTag();
                if (item != null) {
                    Intent intent = new Intent(FlatCollectionActivity.this, FlatDepositActivity.class);
                    intent.putExtra("key_flat_room_type", true);
                    intent.putExtra("key_flat_room_id", item.getRoomId());
                    intent.putExtra("key_flat_room_name", item.getRoomName());
                    intent.putExtra("key_flat_room_deposit", item.getDeposit());
                    startActivity(intent);
                }
            }
        });
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mRefreshType = 1;
                // Restarting at page 1 makes refreshView replace the whole list with the response.
                mPageIndex = 1;
                getCollectionList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                mRefreshType = 2;
                // The index is advanced before the request, and onErrorResponse steps it back on
                // failure. For example, after page 2 has loaded, pull-up asks for 3; if that fails
                // the index returns to 2, so the next pull-up asks for 3 again.
                mPageIndex++;
                getCollectionList();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mFlatCollectionListElement = new FlatCollectionListElement();
        // The user id and token are set once here; getCollectionList sets the page values before
        // each request.
        mFlatCollectionListElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        // The load-state view stays up and the list hidden until the first page arrives,
        // refreshView then swaps them.
        mLoadStateView.loading();
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(mPullToRefresh);
        mRefreshType = 0;
        getCollectionList();
    }

    /**
     * 获取收藏列表
     */
    private void getCollectionList() {
        // Page index and size are sent as strings, taken from the current fields at request time.
        mFlatCollectionListElement.setParams(mPageIndex + "", mPageSize + "");
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mFlatCollectionListElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The element both builds the request and holds the parsed result, so
                        // getRet is read from it right after parsing.
                        mFlatCollectionListElement.parseResponseData(response);
                        RetFlatCollectionList retFlatCollectionList = mFlatCollectionListElement.getRet();
                        refreshView(retFlatCollectionList.getList());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed first load shows the failure state in the load view. A failed refresh
                // or page load stops the refresh indicator, reports the error through
                // VolleyErrorHelper and keeps the list already shown.
                if (mRefreshType == 0) {
                    mLoadStateView.loadDataFail();
                } else {
                    mPullToRefresh.onRefreshComplete();
                    if (mRefreshType == 2) {
                        mPageIndex--;
                    }
                    VolleyErrorHelper.handleError(error, FlatCollectionActivity.this);
                }
            }
        }));
    }

    /**
     * 刷新视图
     *
     * @param list 本次请求返回的收藏列表
     */
    private void refreshView(List<RetFlatCollectionList.FlatCollectionInfo> list) {
        // Initial load. A non-empty page replaces mList and swaps the load view for the list. An
        // empty page leaves the list hidden and shows the empty-collection state instead.
        if (mRefreshType == 0) {
            if (list != null && list.size() != 0) {
                mList = list;
                // With 7 items, fewer than 10, an extra FlatCollectionInfo(1) entry is appended
                // and pull-up is disabled. With exactly 10 the mode is left alone, so another page
                // can be requested.
                if (list.size() < mPageSize) {
                    // 最后一页
                    mList.add(new RetFlatCollectionList.FlatCollectionInfo(1));
                    mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                mCollectionRecyclerViewAdapter.setList(mList);
                mCollectionRecyclerViewAdapter.notifyDataSetChanged();
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mPullToRefresh);
            } else {
                // 空页面
                mLoadStateView.loadEmptyFlatCollection();
            }
        } else if (mRefreshType == 1) {
            // The indicator is stopped before branching, so both the empty and non-empty paths end
            // the pull.
            mPullToRefresh.onRefreshComplete();
            if (list != null && list.size() != 0) {
                if (mList != null) {
                    // The old list is emptied and the field then pointed at the new page.
                    mList.clear();
                }
                mList = list;
                if (list.size() < mPageSize) {
                    // 最后一页
                    mList.add(new RetFlatCollectionList.FlatCollectionInfo(1));
                    mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

                } else {
                    // A full page re-enables pulling from both ends, undoing a start-only mode set
                    // by an earlier load that reached the end.
                    mPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mCollectionRecyclerViewAdapter.setList(mList);
                mCollectionRecyclerViewAdapter.notifyDataSetChanged();
                // The content was replaced, so the view jumps back to the top.
                mCollectionRecyclerView.scrollToPosition(0);
            } else {
                // An empty refresh leaves only the end entry in the list and disables pull-up;
                // mList is created if no earlier load set it.
                if (mList != null) {
                    mList.clear();
                } else {
                    mList = new ArrayList<RetFlatCollectionList.FlatCollectionInfo>();
                }
                mList.add(new RetFlatCollectionList.FlatCollectionInfo(1));
                mCollectionRecyclerViewAdapter.setList(mList);
                mCollectionRecyclerViewAdapter.notifyDataSetChanged();
                mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

            }
        } else if (mRefreshType == 2) {
            mPullToRefresh.onRefreshComplete();
            if (list != null && list.size() != 0) {
                // New items are appended after the existing ones, keeping earlier pages in place.
                mList.addAll(list);
                if (list.size() < mPageSize) {
                    // 最后一页
                    mList.add(new RetFlatCollectionList.FlatCollectionInfo(1));
                    mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                mCollectionRecyclerViewAdapter.setList(mList);
                mCollectionRecyclerViewAdapter.notifyDataSetChanged();
            } else {
                // An empty next page only appends the end entry and switches to start-only
                // pulling, so no further page is requested.
                mList.add(new RetFlatCollectionList.FlatCollectionInfo(1));
                mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mCollectionRecyclerViewAdapter.setList(mList);
                mCollectionRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }
}
