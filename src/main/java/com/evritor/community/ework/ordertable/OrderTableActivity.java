/*
 * Lists tables for a chosen area page by page and opens the details screen for a tapped table.
 * onCreate reads area, tenancy and start time from the intent, builds the pull-to-refresh
 * RecyclerView, hooks up clicks and refresh, then loads page 1. Every fetch goes through
 * getTableList. mRefreshType, set just before each call, tells the response and error handlers
 * whether to fill the list from the first load, replace it after a pull-down, or append a page
 * after a pull-up. When the details screen returns RESULT_OK, this screen passes RESULT_OK on and
 * closes.
 */
package com.evritor.community.ework.ordertable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.ework.adapter.OrderTableRecyclerViewAdapter;
import com.evritor.community.ework.data.RetTableList;
import com.evritor.community.ework.download.TableListElement;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class OrderTableActivity extends BaseSwipBackAppCompatActivity {

    private RecyclerView mRecyclerView;

    private OrderTableRecyclerViewAdapter mAdapter;

    LoadStateView mLoadStateView;

    /**
     * 页面容器
     */
    View v_container;

    PullToRefreshRecyclerView mPullToRefresh;

    TextView tv_tenancy;

    private TableListElement mTableListElement;

    /**
     * 当前展示的页码
     */
    private int mPageIndex = 1;

    /**
     * 每页显示的个数
     */
    private int mPageSize = 10;

    /**
     * Rows shown so far. After a short page an extra TableInfo(1) entry is appended at the end, so
     * the size can exceed the number of rows received.
     */
    private List<RetTableList.TableInfo> mList;

    /**
     * mArea is sent as a request parameter; area, tenancy and begin time are all forwarded to the
     * details screen.
     */
    private String mArea;

    private String mTenancy;

    private String mBeginTime;

    /**
     * 刷新类型（0程序加载 1 刷新  2加载更多）
     */
    private int mRefreshType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_table);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        v_container = findViewById(R.id.id_container);
        mPullToRefresh= (PullToRefreshRecyclerView) findViewById(R.id.listview_table);
        tv_tenancy = (TextView) findViewById(R.id.tv_tenancy);
        // ButterKnife.bind runs after the manual lookups; its binding attaches reload to clicks on
        // the loading-status view.
        ButterKnife.bind(this);
        mArea = getIntent().getStringExtra("key_order_choose_area");
        mTenancy = getIntent().getStringExtra("key_order_choose_tenancy");
        mBeginTime = getIntent().getStringExtra("key_order_choose_begin_time");
        //初始化标题栏
        initTitleBar();
        //初始化视图
        initView();

        initEvent();

        initData();
    }

    private void initTitleBar(){
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);

        tv_title.setText(R.string.order_table);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Creates the element before the first fetch and shows the loading view over a hidden
     * container, the state refreshView expects in first-load mode.
     */
    private void initData(){
        mTableListElement = new TableListElement();
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(v_container);
        mLoadStateView.loading();
        mRefreshType = 0;
        getTableList();
    }

    private void initView(){
        mRecyclerView= mPullToRefresh.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager= new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // 设置下拉刷新
        mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mAdapter = new OrderTableRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload(){
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(v_container);
        mLoadStateView.loading();
        mRefreshType = 0;
        getTableList();
    }

    private void initEvent(){
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row view carries its TableInfo in its tag; rows without one do nothing when
                // clicked.
                RetTableList.TableInfo info = (RetTableList.TableInfo) view.getTag();
                if(info != null){
                    Intent intent = new Intent(OrderTableActivity.this,OrderTableDetailsActivity.class);
                    intent.putExtra("key_order_table_id", info.getId());
                    intent.putExtra("key_order_choose_area", mArea);
                    intent.putExtra("key_order_choose_tenancy", mTenancy);
                    intent.putExtra("key_order_choose_begin_time", mBeginTime);
                    // Request code 6 is matched in onActivityResult.
                    startActivityForResult(intent,6);
                }
            }
        });

        // Set a listener to be invoked when the list should be refreshed.
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down restarts from page 1 and replaces the whole list.
                mRefreshType = 1;
                mPageIndex = 1;
                getTableList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // The page index advances before the request; the error handler steps it back if
                // the request fails.
                mRefreshType = 2;
                mPageIndex++;
                getTableList();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops pending requests registered under the element so that no callback reaches views
        // after destroy.
        MyApplication.getInstance().cancelPendingRequests(mTableListElement);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the details screen started with code 6 closes this screen and passes
        // RESULT_OK up; any other result leaves it open.
        if(requestCode == 6 && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    private void getTableList(){

        // Page index and size go out as strings, for example page 3 with size 10 becomes "3" and
        // "10".
        mTableListElement.setParams(mArea , mPageIndex+"" , mPageSize+"");
        MyApplication.getInstance()
                .addToRequestQueue(new ListStringRequest(mTableListElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String jsonString) {
                                mTableListElement.parseResponseData(jsonString);
                                RetTableList retTableList = mTableListElement.getRet();
                                refreshView(retTableList.getList());
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // First-load failures show on the loading view; refresh failures stop the
                        // spinner and are reported through VolleyErrorHelper.
                        if(mRefreshType == 0) {
                            mLoadStateView.loadDataFail();
                        }else{
                            if(mRefreshType == 2){
                                // Example: page 2 is loaded, a pull-up asks for page 3 and fails,
                                // the index goes back to 2, and the next pull-up asks for page 3
                                // again.
                                mPageIndex--;
                            }
                            mPullToRefresh.onRefreshComplete();
                            VolleyErrorHelper.handleError(volleyError, OrderTableActivity.this);
                        }
                    }
                }));
    }

    /**
     * Applies a page according to mRefreshType. Example with mPageSize 10: a first load of 7 rows
     * shows those 7 plus a TableInfo(1) entry and keeps PULL_FROM_START, so pull-up stays off; a
     * first load of 10 rows switches to BOTH, so the user can pull up for page 2.
     */
    private void refreshView(List<RetTableList.TableInfo> list){
        if(this.mRefreshType == 0){
            // An empty first page shows the table_empty message on the load view and keeps the
            // container hidden.
            if(list == null || list.size() == 0){
                mLoadStateView.loadEmpty(R.string.table_empty);
            }else{
                mList = list;
                if(mList.size()<mPageSize){
                    mList.add(new RetTableList.TableInfo(1));
                    mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }else{
                    mPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mList);
                mAdapter.notifyDataSetChanged();
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(v_container);
            }
        }else if(this.mRefreshType == 1){
            // The spinner is stopped before the list changes, whatever the result.
            mPullToRefresh.onRefreshComplete();
            if(list == null || list.size() == 0){
                // An empty refresh leaves only the TableInfo(1) entry, creating the list if no
                // earlier load filled it.
                if(mList != null){
                    mList.clear();
                }else{
                    mList=new ArrayList<>();
                }
                mList.add(new RetTableList.TableInfo(1));
                mAdapter.setList(mList);
                mAdapter.notifyDataSetChanged();
                mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }else{
                if(mList != null){
                    mList.clear();
                }
                mList = list;
                if(mList.size()<mPageSize){
                    mList.add(new RetTableList.TableInfo(1));
                    mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }else{
                    mPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mList);
                mAdapter.notifyDataSetChanged();
                // Scrolls back to the top because the content was replaced from page 1.
                mRecyclerView.scrollToPosition(0);
            }
        }else if(this.mRefreshType == 2){
            mPullToRefresh.onRefreshComplete();
            if(list == null || list.size() == 0){
                // 显示已经加载完毕
                mList.add(new RetTableList.TableInfo(1));
                mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mAdapter.setList(mList);
                mAdapter.notifyDataSetChanged();
            }else{
                mList.addAll(list);
                // The test uses the new page's size rather than the whole list's: 10 existing rows
                // plus 4 new gives 4 < 10, so the TableInfo(1) entry is added; a full page leaves
                // the mode as BOTH.
                if(list.size()<mPageSize){
                    mList.add(new RetTableList.TableInfo(1));
                    mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                mAdapter.setList(mList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Builds mBeginTime followed by 至, then appends ~ unless mTenancy is exactly 1年 or 2年; both
     * inner branches append the same ~, and a null tenancy also gets it.
     */
    private void getTenancy(){
        String text = mBeginTime+"至";
        if(!"1年".equals(mTenancy) && !"2年".equals(mTenancy)){
            if("2年以上".equals(mTenancy))
            text = text + "~";
            else
                text = text + "~";
        }
        tv_tenancy.setText(text);
    }
}
