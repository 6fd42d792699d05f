/*
 * Shows the signed-in user's cars as a paged list. The list is loaded when the screen opens,
 * reloaded by pulling down and extended by pulling up. Every load goes through getCarList, which
 * sends the current page index and size with mMyCarElement. Its response listener hands the parsed
 * list to refreshView, which uses mRefreshType to decide whether to replace, reset or append to
 * mList before refreshList pushes it into the adapter. mRefreshType and mPageIndex are shared
 * state that each trigger must set before calling getCarList; a RESULT_OK from MyCarAddActivity
 * restarts the initial load, and in pick mode tapping a car returns it to the caller.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.CarRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetMyCar;
import com.evritor.community.download.MyCarElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.List;

/**
 * 我的车辆
 */
public class MyCarActivity extends BaseSwipBackAppCompatActivity {
    private TextView tv_add;
    private View mContainer;
    private View mEmptyView;//空布局显示部分
    private LoadStateView mLoadStateView;//加载中页面
    private PullToRefreshRecyclerView mPullToRefresh;
    private RecyclerView mRecyclerView;
    private CarRecyclerViewAdapter mRecyclerViewAdapter;
    /**
     * One request description is reused for every page: initView sets its user id and token once,
     * and only the page parameters change per request.
     */
    private MyCarElement mMyCarElement;
    private List<RetMyCar.CarInfo> mList;

    /**
     * Page numbers start at 1. Pull-down resets the index to 1, and pull-up increments it before
     * the request, so after a failed pull-up the error listener steps it back.
     */
    private int mPageIndex = 1;//分页展示页面第一页
    private int mPageSize = 20;//每页展示20条数据
    //初始化加载 mRefreshType = 0   下拉刷新   mRefreshType = 1   上拉加载更多  mRefreshType = 2
    private int mRefreshType = 0;
    /**
     * Set from the launching intent. The item click listener reads it at click time, so assigning
     * it after initData does not affect list taps.
     */
    private boolean isPick = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycar);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initEvent();
        initData();
        isPick = getIntent().getBooleanExtra("key_pick_car",false);

    }
    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        TextView titleText = (TextView) findViewById(R.id.tv_title);
        Button backButton = (Button) findViewById(R.id.btn_back);
        titleText.setText("我的车辆");
        backButton
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
    private void initView() {
        tv_add = (TextView)findViewById(R.id.tv_add);
        mContainer = findViewById(R.id.id_container);
        mEmptyView = findViewById(R.id.id_empty_hint);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mPullToRefresh = (PullToRefreshRecyclerView) findViewById(R.id.listview_car);
        //设置下拉关闭
        mPullToRefresh.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView = mPullToRefresh.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAdapter = new CarRecyclerViewAdapter();
        mRecyclerView.setAdapter(mRecyclerViewAdapter);

        mMyCarElement = new MyCarElement();
        mMyCarElement.setFixedParams(CacheUtils.getUserId(),
                CacheUtils.getToken());
    }

    private void initEvent() {
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyCarActivity.this, MyCarAddActivity.class);
                // The key_add_car flag opens MyCarAddActivity in add mode, with a preset province
                // code and no delete button.
                intent.putExtra("key_add_car",true);
                // REQUEST_CODE_ADD_CAR is shared with the edit flow. onActivityResult reloads the list
                // when either one returns RESULT_OK.
                startActivityForResult(intent,IntentUtil.REQUEST_CODE_ADD_CAR);
            }
        });
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Reload from the first page; for this type refreshView clears mList and scrolls
                // back to the top.
                mRefreshType = 1;
                mPageIndex = 1;
                getCarList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Advance before requesting. For example, after the first page of 20 this asks for
                // page 2, and if that fails the index returns to 1.
                mRefreshType = 2;
                mPageIndex++;
                getCarList();
            }
        });
        mRecyclerViewAdapter.setOnEditListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The car arrives through the clicked view's tag; a view without a tag is ignored.
                RetMyCar.CarInfo carInfo = (RetMyCar.CarInfo)view.getTag();
                if(carInfo != null){
                    Intent intent = new Intent(MyCarActivity.this, MyCarAddActivity.class);
                    // Passing a car without key_add_car opens MyCarAddActivity in edit mode,
                    // prefilled and showing a delete button.
                    intent.putExtra("key_car_info",carInfo);
                    startActivityForResult(intent,IntentUtil.REQUEST_CODE_ADD_CAR);
                }
            }
        });
        mRecyclerViewAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside pick mode, tapping an item does nothing here.
                if(isPick){
                    RetMyCar.CarInfo carInfo = (RetMyCar.CarInfo)view.getTag();
                    if(carInfo != null){
                        Intent intent = new Intent();
                        intent.putExtra("key_car_info",carInfo);
                        // Hands the chosen CarInfo back to the caller that started this screen
                        // with key_pick_car.
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
            }
        });
    }

    private void initData() {
        // Only the loading view is visible while the first page is fetched. Later, refreshView
        // swaps it out, or the error listener switches it to its failure state.
        mLoadStateView.loading();
        ViewUtil.visiable(mLoadStateView);
        ViewUtil.gone(mContainer);
        ViewUtil.gone(mEmptyView);
        // Type 0 is the initial load. It also runs after an add, edit or delete returns RESULT_OK,
        // so that path restarts at page 1.
        mRefreshType = 0;
        mPageIndex = 1;
        getCarList();//第一次加载
    }
    /**
     * 我的车辆列表数据
     */
    private void getCarList() {
        // Page index and size are sent as strings; for example, page 2 of size 20 becomes "2" and
        // "20".
        mMyCarElement.setParams("" + mPageIndex, "" + mPageSize);
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(mMyCarElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // The response is parsed into the element and the result is read
                                // back through getRet. Its list may be null or empty, and
                                // refreshView handles both cases.
                                mMyCarElement.parseResponseData(response);
                                RetMyCar ret = mMyCarElement.getRet();
                                refreshView(ret.getList());//刷新展示数据
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A failed initial load switches the loading view to its failure state. A
                        // failed refresh instead stops the pull indicator and reports the error.
                        if (mRefreshType == 0) {
                            mLoadStateView.loadDataFail();
                        } else {
                            mPullToRefresh.onRefreshComplete();
                            if (mRefreshType == 2) {
                                // Undo the increment from onPullUpToRefresh, so the next pull-up
                                // requests the same page again.
                                mPageIndex--;
                            }
                            VolleyErrorHelper.handleError(volleyError,MyCarActivity.this);
                        }
                    }
                }));
    }

    /**
     * 根据刷新类型展示加载到的数据
     */
    private void refreshView(List<RetMyCar.CarInfo> list) {
        if (mRefreshType == 0) {//初始化加载数据
            // With no cars on the first load, only the empty hint is shown and the list container
            // stays hidden.
            if (list == null || list.size() == 0) {//加载数据为空  显示应该页面
                ViewUtil.visiable(mEmptyView);
                ViewUtil.gone(mLoadStateView);
                ViewUtil.gone(mContainer);
            } else {
                // mList takes over the returned list object, so later pull-up pages are appended
                // to that same list.
                mList = list;
                // A page shorter than the page size ends paging. For example, 7 cars with a page
                // size of 20 gives true and turns pull-up off.
                refreshList(mList.size() < mPageSize);//true 没更多数据   false显示更多数据
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(mContainer);
            }
        } else if (mRefreshType == 1) {//下拉刷新数据
            mPullToRefresh.onRefreshComplete();
            // The previous contents are dropped before the new first page is taken.
            if (mList != null)
                mList.clear();
            if (list == null || list.size() == 0) {//加载数据为空  显示应该页面
                ViewUtil.visiable(mEmptyView);
                ViewUtil.gone(mLoadStateView);
                ViewUtil.gone(mContainer);
            } else {
                mList = list;
                refreshList(mList.size() >= mPageSize ? false : true);//true 没更多数据   false显示更多数据
                // Go back to the top, since the list now starts again from page 1.
                mRecyclerView.scrollToPosition(0);
            }
        } else if (mRefreshType == 2) {
            mPullToRefresh.onRefreshComplete();
            if (list == null || list.size() == 0) {//加载数据为空  显示应该页面
                // An empty later page also ends paging, which leaves only pull-down enabled.
                refreshList(true);
            } else {
                mList.addAll(list);//添加list中的所有元素到mList结尾
                // The check uses the size of this page only, not the accumulated mList.
                refreshList(list.size() < mPageSize);//true 没更多数据   false显示更多数据
            }
        }
    }

    /**
     * 刷新数据列表
     */
    private void refreshList(boolean isEnd) {

        if (isEnd) {
            // On the last page, one extra CarInfo built with the int constructor is appended as a
            // list element. Pull-up is also disabled, so no further page is requested.
            mList.add(new RetMyCar.CarInfo(1));
            mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            // More pages may exist, so both pull directions stay active.
            mPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // The adapter receives the whole list each time and redraws every row.
        mRecyclerViewAdapter.setList(mList);
        mRecyclerViewAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case IntentUtil.REQUEST_CODE_ADD_CAR:
                if(resultCode == RESULT_OK){
                    // Any successful add, edit or delete reloads the list from page 1, replacing
                    // what is shown.
                    initData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests queued under mMyCarElement before the activity is destroyed.
        MyApplication.getInstance().cancelPendingRequests(mMyCarElement);
        super.onDestroy();
    }
}
