/*
 * Shows a paged, pull-to-refresh list of FwpCoinComeInBean rows requested for the "process_status"
 * value passed in the fragment arguments. onViewCreated prepares data, the RecyclerView and the
 * pull listeners, then asks for page 1. Every load goes through getRedFlowerNewList, which reuses
 * one request element, and every response path ends in loadComplete, which updates the pull mode,
 * the loading and empty views and the adapter. The fields mPageNo and isRefresh are shared state:
 * reload, pull-down, pull-up and onRefreshing each set them before starting a request, and the
 * response callbacks read them.
 */
package com.evritor.community.supero.sharespace;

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
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.RecycleViewAnimatorUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class FwpCoinComeInFragment extends BaseFragment{

    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private Unbinder mUnBinder;
    /**
     * mPageNo is 1-based. mPageSize is both the requested page size and the threshold that decides
     * whether the last page was reached.
     */
    private int mPageNo = 1, mPageSize = 10;
    /**
     * Holds every row shown. A refresh replaces the reference with the parsed page, and a
     * load-more appends the parsed page to it.
     */
    private List<FwpCoinComeInBean> mList = new ArrayList<>();
    private FwpCoinAdapter mAdapter;
    /**
     * True makes the next response replace mList, false makes it append; it also selects the error
     * handler and the pull mode after a failure.
     */
    private boolean isRefresh = true;//是否是刷新
    /**
     * Sent as the fourth request parameter for every page. It is null if the arguments lack the
     * key.
     */
    private String mProcess_status;

    /**
     * One instance is reused for every page request and also serves as the tag cancelled in
     * onDestroyView.
     */
    private ElementReserveFwpCoinComeIn mElementReserveFwpCoinComeIn;

    public static FwpCoinComeInFragment newInstance() {
        return new FwpCoinComeInFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layout= R.layout.fragment_subscribe;
        View rootView=inflater.inflate(layout, container, false);
        // Kept so the bound views can be released in onDestroyView.
        mUnBinder= ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the request needs mElementReserveFwpCoinComeIn and mProcess_status from
        // initData, and loadComplete needs mAdapter from initView.
        initData();
        initView();
        initEvent();
        getRedFlowerNewList();
    }

    private void initData(){
        mProcess_status = getArguments().getString("process_status");
        mElementReserveFwpCoinComeIn = new ElementReserveFwpCoinComeIn();
    }

    private void initView() {
        setStatPageName("最新红花榜");
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new CustomVerticalItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mAdapter =  new FwpCoinAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Ignores taps while a request is still in flight, so repeated taps do not queue duplicate
        // page-1 requests.
        if(mLoadingStatus.isLoading()) {
            return;
        }
        isRefresh = true;
        mPageNo=1;
        getRedFlowerNewList();
    }

    private void initEvent() {
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                mPageNo = 1;
                getRedFlowerNewList();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // The page number advances before the request; loadComplete steps it back if this
                // load fails, so the next pull-up asks for the same page again.
                mPageNo++;
                getRedFlowerNewList();
            }
        });
    }

    /**
     * 获取列表
     */
    private void getRedFlowerNewList(){
        mLoadingStatus.loading();
        // Page number and size are sent as strings, and the third parameter is left empty.
        mElementReserveFwpCoinComeIn.setParams(Integer.toString(mPageNo), Integer.toString(mPageSize),"", mProcess_status);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementReserveFwpCoinComeIn, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    // The response must be a JSON array; malformed JSON throws and is reported
                    // through the catch as a failure.
                    List<FwpCoinComeInBean> list = gson.fromJson(response, new TypeToken<List<FwpCoinComeInBean>>() {}.getType());
                    // A null parse result counts as a failure, so the failure branch of
                    // loadComplete (including the page rollback) applies.
                    if(list == null) {
                        loadComplete(false, 0);
                        return;
                    }
                    if(isRefresh) {
                        if(!mList.isEmpty()) {
                            mList.clear();
                        }
                        mList = list;
                    }else{
                        mList.addAll(list);
                    }
                    // Passes the size of this page, not of mList, so the last-page check in
                    // loadComplete looks only at the latest page.
                    loadComplete(true, list.size());
                } catch (Exception e) {
                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A refresh that fails while the loading view is visible uses the non-toast
                // handler, because that view already shows the failure.
                if (isRefresh && mLoadingStatus.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                } else {
                    VolleyErrorHelper.handleError(error, getActivity());
                }
                loadComplete(false, 0);
            }
        }));
    }

    /**
     * Runs after every response; result marks success and size is the row count of the page just
     * received.
     */
    private void loadComplete(boolean result, int size) {
        // Stops the pull indicator whatever the outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if(result) {
            // Success with no rows at all shows the empty-record state in place of the list.
            if(mList == null || mList.isEmpty()) {
                mLoadingStatus.loadEmptyFWPRecord();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mUiContainer);
                return;
            }
            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(mLoadingStatus);
            // For example, with mPageSize 10 a page of 7 rows is the last one: pull-up is switched
            // off and an extra FwpCoinComeInBean(1) entry is appended. A page of 10 rows keeps
            // both directions enabled, so pull-up can fetch page mPageNo + 1.
            if(size < mPageSize){
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mList.add(new FwpCoinComeInBean(1));
            }else{
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            mAdapter.setList(mList);
        }else{
            mLoadingStatus.loadDataFail();
            if(isRefresh) {
                // After a failed refresh only pull-down is offered.
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }else{
                //服务器请求失败时的容错机制。
                mPageNo --;
                // Pull-up stays enabled so the rolled-back page can be requested again.
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair request code 1 and result code 1 triggers a full reload; other results are
        // ignored.
        if(requestCode == 1 && resultCode == 1) {
            onRefreshing();
        }
    }

    private void onRefreshing() {
        // Shows the refresh indicator from code, then performs the same page-1 reset as a
        // pull-down.
        pullToRefreshRecyclerView.setRefreshing(true);
        isRefresh = true;
        mPageNo = 1;
        getRedFlowerNewList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mUnBinder != null)
            mUnBinder.unbind();
        // Cancels requests tagged with the element, so late callbacks do not touch the view fields
        // that unbind has just set to null.
        MyApplication.getInstance().cancelPendingRequests(mElementReserveFwpCoinComeIn);
    }
}
