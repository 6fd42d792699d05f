/*
 * Loads and pages one type of subscribe list into a pull-to-refresh RecyclerView. initData reads
 * the type from the arguments and prepares a SubscribeListElement with user id, token, page number
 * and page size. getSubscribeList sends a Volley ListStringRequest through the application queue.
 * The response either replaces or extends mList depending on isRefresh, and loadComplete then
 * switches between the list container and the LoadStateView and sets which pull directions are
 * allowed. Pull-down, a tap on the status view and a matching activity result all restart at page
 * 1, while pull-up asks for the next page.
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
import com.evritor.community.adapter.SubscribeRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetSubScribeList;
import com.evritor.community.download.SubscribeListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.RecycleViewAnimatorUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ManagementTeamFragment extends BaseFragment {

    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;

    /**
     * The page number is 1-based and is sent as a string; a failed pull-up moves it back by one.
     */
    private int mPageNo = 1;
    /**
     * Used both as the requested page size and as the full-page threshold in loadComplete.
     */
    private int mPageSize = 10;
    private Unbinder mUnBinder;
    private SubscribeRecyclerViewAdapter mAdapter;
    private SubscribeListElement mSubscribeListElement;
    private List<RetSubScribeList.SubScribeInfo> mList = new ArrayList<RetSubScribeList.SubScribeInfo>();
    /**
     * Stays "ALL" when the fragment is created without arguments, as newInstance does.
     */
    private String subscribeType = "ALL";
    /**
     * True means the next response replaces the list; false means it is appended as a further
     * page.
     */
    private boolean isRefresh = true;

    public static ManagementTeamFragment newInstance() {
        return new ManagementTeamFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: initData creates mSubscribeListElement, which getSubscribeList needs, and
        // initView creates mAdapter, which initEvent attaches a listener to.
        initData();
        initView();
        initEvent();

        getSubscribeList();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 获取传递的参数
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            if (arguments.containsKey("key_type_subscribe")) {
                subscribeType = arguments.getString("key_type_subscribe");
            }
        }
        // 加载数据
        mSubscribeListElement = new SubscribeListElement();
        // User id and token come from the cache once here; page parameters are set again before
        // every request.
        mSubscribeListElement.setFixedParams(CacheUtils.getUserId(), CacheUtils.getToken());
        mSubscribeListElement.setParams(Integer.toString(mPageNo), Integer.toString(mPageSize));
    }

    /**
     * 初始化视图
     */
    private void initView() {
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);

        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new CustomVerticalItemDecoration(getActivity(), 1));
        mAdapter = new SubscribeRecyclerViewAdapter();
        recyclerView.setAdapter(mAdapter);
        // 设置动画
        recyclerView.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        // Items slide in from the right, with add and remove animations each lasting 500 ms.
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);
    }


    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps are ignored while the status view reports a load in progress, so one tap cannot
        // start a second request.
        if (mLoadingStatus.isLoading()) {
            return;
        }
        isRefresh = true;
        mPageNo = 1;
        getSubscribeList();
    }

    private void initEvent() {

        mAdapter.setItemOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped so the detail screen is not opened twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent personalIntent = new Intent(getContext(), RedFlowerPersonalDetailActivity.class);
                startActivity(personalIntent);

            }
        });

        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                mPageNo = 1;
                getSubscribeList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // For example, after page 1 a pull-up asks for page 2; if that request fails,
                // loadComplete sets mPageNo back to 1 so the next pull-up tries page 2 again.
                mPageNo++;
                getSubscribeList();
            }
        });
    }


    /**
     * 获取用户的红花列表
     */
    private void getSubscribeList() {
        // The status view enters its loading state before every request, and reload relies on
        // this.
        mLoadingStatus.loading();
        mSubscribeListElement.setParams(Integer.toString(mPageNo), Integer.toString(mPageSize));
        mSubscribeListElement.setSubscribeStatus(subscribeType);

        ListStringRequest request = new ListStringRequest(
                mSubscribeListElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String json) {
                        try {
                            // Any exception while parsing or merging is caught and reported to
                            // loadComplete as a failure with size 0.
                            RetSubScribeList retSubScribeList = mSubscribeListElement.parseListResponse(json);
                            List<RetSubScribeList.SubScribeInfo> list = retSubScribeList.getList();
                            if (isRefresh) {
                                if (mList != null && !mList.isEmpty()) {
                                    mList.clear();
                                }
                                mList = list;
                            } else {
                                mList.addAll(list);
                            }
                            // The size passed is this page's count, not the total, so loadComplete
                            // can tell whether more pages may exist.
                            loadComplete(true, list.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadComplete(false, 0);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // During a refresh while the status view is on screen, the variant without
                        // a toast is used; otherwise handleError is called.
                        if (isRefresh && mLoadingStatus.getVisibility() == View.VISIBLE) {
                            VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                        } else {
                            VolleyErrorHelper.handleError(error, getActivity());
                        }
                        loadComplete(false, 0);
                    }
                });

        // The request is only queued here; one of the two listeners above later calls loadComplete
        // on every outcome.
        MyApplication.getInstance().addToRequestQueue(request);

    }

    /**
     * Updates the UI after each request. A success with an empty list shows the empty state.
     * Otherwise, with mPageSize 10, a page of 7 items sets PULL_FROM_START so pull-up is disabled
     * and appends one SubScribeInfo(1) entry after the items, while a page of 10 sets BOTH so the
     * next page can be pulled.
     */
    private void loadComplete(boolean isSuccess, int responseSize) {
        // The refresh indicator is stopped first, whatever the outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            if (mList == null || mList.isEmpty()) {
                mLoadingStatus.loadEmptyOrder();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadingStatus);

                if (responseSize < mPageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // 添加最后一个View
                    mList.add(new RetSubScribeList.SubScribeInfo(1));

                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }

                // The whole accumulated list is handed to the adapter each time, not only the new
                // page.
                mAdapter.setList(mList);
            }
        } else {
            // After a failed refresh only pull-down stays enabled; after a failed pull-up the page
            // number is rolled back and both directions stay open for a retry.
            mLoadingStatus.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mPageNo -= 1;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 together with result code 1 triggers a reload.
        if (requestCode == 1 && resultCode == 1) { // 如果对于的刷新码不正确则不刷新数据
            onRefreshing();
        }
    }

    /**
     * 刷新数据
     */
    private void onRefreshing() {
        // Shows the pull-down indicator from code, since this reload is not started by a gesture.
        pullToRefreshRecyclerView.setRefreshing(true);
        isRefresh = true;
        mPageNo = 1;
        mSubscribeListElement.setParams(Integer.toString(mPageNo), Integer.toString(mPageSize));
        getSubscribeList();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // Asks the application queue to cancel requests for this element after unbinding has
        // nulled the views that the response handlers use.
        MyApplication.getInstance().cancelPendingRequests(mSubscribeListElement);
    }
}
