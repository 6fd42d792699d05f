/*
 * Shows a paged, pull-to-refresh list of red flower rankings and opens a person's detail screen
 * when a row is tapped. onViewCreated sets up the helper, the list and the listeners, then starts
 * the first load. Every load goes through getRedFlowerNewList, and its success and error callbacks
 * both end in loadComplete, which picks the empty, list or failure state. mPageNo and isRefresh
 * are shared by the load paths: a refresh resets them to page 1 and replaces mList, any other load
 * appends to it.
 */
package com.evritor.community.redflower;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.adapter.RedFlowerTopTenListAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RedFlowerTopTenListBean;
import com.evritor.community.download.RedFlowerTopTenListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.RecycleViewAnimatorUtils;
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

public class TopTenRedFlowerListFragment extends BaseFragment {

    /**
     * Serves as the tap target for reload and as the view that shows the loading, empty and
     * failure states.
     */
    @BindView(R.id.layout_loading_status)
    LoadStateView			                mLoadingStatus;   //加载状态view
    @BindView(R.id.layout_ui_container)
    LinearLayout 		mUiContainer;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    /**
     * Is reset to 1 on every refresh path and is decremented after a failed load that was not a
     * refresh.
     */
    private int mPageNo  = 1;//当前页数
    private int mPageSize = 10;//每页最大条数
    /**
     * Decides whether a parsed page replaces mList (true) or is appended to it (false).
     */
    private boolean isRefresh = true;
    private Unbinder  mUnBinder;
    private RedFlowerTopTenListElement mRedFlowerTopTenListElement;
    private RedFlowerTopTenListAdapter    mAdapter;
    /**
     * Is replaced by the parsed list object on refresh, so it may not stay the ArrayList created
     * here.
     */
    private List<RedFlowerTopTenListBean> mList =new ArrayList<>();

    public static TopTenRedFlowerListFragment newInstance() {
        return new TopTenRedFlowerListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        //初始化注解框架
        mUnBinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData creates the request element used by getRedFlowerNewList, and
        // initView creates mAdapter before initEvent sets its click listener.
        initData();
        initView();
        initEvent();
        getRedFlowerNewList();
    }

    private void initData() {
        mRedFlowerTopTenListElement = new RedFlowerTopTenListElement();
    }

    private void initView() {
        //设置滚动效果
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a divider between rows, built with 1 as its second argument.
        recyclerView.addItemDecoration(new CustomVerticalItemDecoration(getActivity(), 1));
        mAdapter = new RedFlowerTopTenListAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        // Rows slide in from the right, and both add and remove animations last 500 ms.
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);

    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        //防止重复点击
        if(mLoadingStatus.isLoading()){
            return ;
        }
        isRefresh = true;
        mPageNo   = 1;
        getRedFlowerNewList();
    }

    private void initEvent() {
        //刷新
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                mPageNo   = 1;
                getRedFlowerNewList();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up only closes the indicator; it starts no request and does not advance
                // mPageNo.
                pullToRefreshRecyclerView.onRefreshComplete();
            }
        });
        //列表条目监听
        mAdapter.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Relies on the adapter setting each row's bean as the clicked view's tag.
                RedFlowerTopTenListBean item = (RedFlowerTopTenListBean)v.getTag();
                Intent intent = new Intent(getContext(), RedFlowerPersonalDetailActivity.class);
                intent.putExtra("user_id", item.getUserId());
                startActivity(intent);
            }
        });

    }

    private void getRedFlowerNewList() {
        mLoadingStatus.loading();
        // Sends page number and page size as strings, for example "1" and "10" on a refresh.
        mRedFlowerTopTenListElement.setParams(Integer.toString(mPageNo), Integer.toString(mPageSize));
        // The request is keyed by the element, and onDestroyView cancels pending requests with
        // that same element.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mRedFlowerTopTenListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                try {
                    Gson gson = new Gson();
                    List<RedFlowerTopTenListBean> temp = gson.fromJson(response, new TypeToken<List<RedFlowerTopTenListBean>>() {
                    }.getType());
                    if (isRefresh) {
                        if (mList != null && !mList.isEmpty()) {
                            mList.clear();
                        }
                        mList = temp;
                    } else {
                        mList.addAll(temp);
                    }

                    // Passes the size of this page, not the whole list, so loadComplete can tell
                    // whether the page was full.
                    loadComplete(true, temp.size());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while parsing or merging the page goes down the same failure
                    // path as a network error.
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                //刷新时若显示加载状态view，则不弹出提示
                if(isRefresh && mLoadingStatus.getVisibility() == View.VISIBLE){
                    VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                }else {
                    VolleyErrorHelper.handleError(error, getActivity());
                }
                loadComplete(false, 0);
            }
        }));
    }


    /**
     * 加载完成
     *
     * @param  status 加载状态
     * @param  pageSize 当前页面条目个数
     */
    private void loadComplete(boolean status, int pageSize) {
        // Stops the refresh indicator before any other step, whatever the outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (status) {
            // A successful but empty result shows the empty state in place of the list container.
            if (null == mList || mList.isEmpty()) {
                mLoadingStatus.loadEmptyRedFlowerNewList();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadingStatus);
                // A short page ends paging: with mPageSize 10, a page of 7 switches to
                // pull-from-start only and appends an extra bean built with 1 after the data,
                // while a page of 10 keeps both directions.
                if(pageSize<mPageSize){
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new RedFlowerTopTenListBean(1));
                }else{
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mList);
            }
        } else {
            // On failure the state view shows the failure, and the pull mode depends on which kind
            // of load failed.
            mLoadingStatus.loadDataFail();
            //如果请求失败
            if(isRefresh){//1、如果刷新加载失败，需要去掉刷新底部
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }else{//2、加载更多失败时，需要将页码还原
                // Rolls back the page number, so a retry asks for the same page again.
                mPageNo--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1 and result code 1 reloads the list from page 1.
        if(requestCode == 1 && resultCode == 1){
            onRefreshing();
        }
    }

    private void onRefreshing() {
        // Shows the refresh indicator from code, then loads page 1 as a pull-down would.
        pullToRefreshRecyclerView.setRefreshing(true);
        isRefresh = true;
        mPageNo   = 1;
        getRedFlowerNewList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // Cancels pending requests queued under this element once the views are gone.
        MyApplication.getInstance().cancelPendingRequests(mRedFlowerTopTenListElement);
    }

}
