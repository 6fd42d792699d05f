/*
 * Shows paged building search results in a pull-to-refresh list and opens a result's web page on
 * tap. A search starts when a HomeRefreshEvent of type "type_search_building_key" arrives over
 * EventBus; search() resets paging, and searchCompany() sends a Volley request for the current
 * keyword, page and size, whose response is merged into mList and handed to loadComplete().
 * loadComplete() switches between the list and the loading, empty or failure view and sets the
 * pull modes, so pull-up paging stays available only while full pages keep arriving.
 */
package com.evritor.community.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.BuildingListRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.BuildingSearchBean;
import com.evritor.community.download.BuildingSearchElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuildingListFragment extends BaseFragment {
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.layout_ui_container)
    View mContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    private RecyclerView mRecyclerView;
    private BuildingListRecyclerViewAdapter mAdapter;
    private BuildingSearchElement mBuildingSearchElement;
    private List<BuildingSearchBean> mList;
    /**
     * 1-based page number sent with each request; reset to 1 on a new search or refresh, advanced
     * on pull-up and stepped back when a pull-up fails.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    /**
     * True when the next response should replace mList instead of being appended to it.
     */
    private boolean isRefresh = true;
    /**
     * Last keyword received from a search event; pull-down, pull-up and reload all reuse it.
     */
    private String mSearchVal;

    private Unbinder mUnbinder;

    /**
     * Delivered on the main thread, so the search can touch views directly; only events of the
     * building-search type are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent homeRefreshEvent) {
        if (homeRefreshEvent != null) {
            String type = homeRefreshEvent.getEventType();
            if ("type_search_building_key".equals(type)) {
                //搜索事件
                search(homeRefreshEvent.getEventData());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_search_list, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Matched by the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView creates mAdapter before initEvent attaches its click listener,
        // and initData creates the request element and the list that every search uses.
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BuildingListRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Ignored while a load is already running, so repeated taps do not stack requests;
        // otherwise it restarts from page 1.
        if (!mLoadStateView.isLoading()) {
            mLoadStateView.loading();
            isRefresh = true;
            pageIndex = 1;
            searchCompany();
        }
    }

    private void initEvent() {
        pullToRefreshRecyclerView.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        isRefresh = true;
                        pageIndex = 1;
                        searchCompany();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        isRefresh = false;
                        // Moves to the next page before the request is sent; loadComplete steps it
                        // back if the request fails.
                        pageIndex++;
                        searchCompany();
                    }
                });

        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a fast double tap opening the page twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Each item view carries its BuildingSearchBean as its tag; a tap on an item with
                // no tag or no h5 URL does nothing.
                BuildingSearchBean mVal = (BuildingSearchBean) v.getTag();
                if (mVal != null) {
                    mVal.print();
                    String h5Url = mVal.getH5Url();
                    if (!TextUtils.isEmpty(h5Url)) {
                        Intent toHtmlActivityIntent = new Intent(getActivity(), HtmlActivity.class);
                        toHtmlActivityIntent.putExtra("key_html_show_action_bar", false);
                        // The URL goes through HtmlUtils.getTokenUrl before being handed to
                        // HtmlActivity, which is told to hide its action bar.
                        toHtmlActivityIntent.putExtra("key_home_detail_url", HtmlUtils.getTokenUrl(h5Url));
                        startActivity(toHtmlActivityIntent);
                    }
                }
            }
        });
    }

    private void initData() {
        mBuildingSearchElement = new BuildingSearchElement();
        mList = new ArrayList<>();
    }

    private void search(String val) {
        // A null keyword is ignored and leaves the current results and paging untouched.
        if (val != null) {
            // The loading view replaces the list while the first page of the new search loads.
            ViewUtil.visiable(mLoadStateView);
            ViewUtil.gone(mContainer);
            mLoadStateView.loading();
            mSearchVal = val;
            isRefresh = true;
            pageIndex = 1;
            searchCompany();
        }
    }

    private void searchCompany() {

        // Asks the application queue to cancel requests still pending for this element before its
        // parameters change, so a reply for an older keyword or page is not merged into mList.
        MyApplication.getInstance().cancelPendingRequests(mBuildingSearchElement);
        mBuildingSearchElement.setParams(mSearchVal,pageIndex,pageSize);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mBuildingSearchElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<BuildingSearchBean> list = mBuildingSearchElement.parseResponseData(response);
                // On refresh the old results are dropped only once the new reply has arrived, so a
                // failed refresh keeps the previous list.
                if(isRefresh){
                    mList.clear();
                }
                if(list != null){
                    mList.addAll(list);
                }
                // A null parse result counts as zero items, which loadComplete treats as a last
                // page.
                loadComplete(true,list == null ? 0 : list.size());
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadComplete(false,0);
            }
        }));
    }

    private void loadComplete(boolean isSuc, int size) {
        // Stops the pull indicator whatever the outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuc) {
            // The empty check runs before the end-of-list item is added, so a search with no hits
            // shows the empty hint and not a list holding only that item.
            if (mList == null || mList.isEmpty()) {
                mLoadStateView.loadEmpty(R.string.search_empty_hint);
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mContainer);
            } else {
                ViewUtil.visiable(mContainer);
                ViewUtil.gone(mLoadStateView);
                // A short page marks the end: with pageSize 10, a reply of 7 items leaves only
                // pull-down enabled, while a full 10 keeps both directions for the next page.
                if(size < pageSize){
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // last page: append the end-of-list tip item
                    mList.add(new BuildingSearchBean(1));
                }else{
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mList);
            }
        } else {
            mLoadStateView.loadDataFail();
            if (isRefresh) {
                // A failed refresh leaves only pull-down available.
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // A failed pull-up for page 3 sets pageIndex back to 2, so the next pull-up asks
                // for page 3 again, and pull-up stays enabled.
                pageIndex--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }

        EventBus.getDefault().unregister(this);
        // Pending requests for the element are cancelled so a late reply does not reach views that
        // have just been unbound.
        MyApplication.getInstance().cancelPendingRequests(mBuildingSearchElement);
    }
}
