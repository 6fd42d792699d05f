/*
 * Shows a paged, pull-to-refresh list of desk reservation cards filtered by a process status, and
 * opens a detail screen when a card is tapped. onViewCreated reads the status, builds the list and
 * its listeners, then requests page 1. Every request goes through getRedFlowerNewList, whose
 * success, parse failure or error always ends in loadComplete. mPageNo and isRefresh are shared by
 * the pull gestures, reload and the callbacks: refresh paths reset the page to 1 and replace
 * mList, while pull-up increments the page and appends. A result code of 1 from the detail screen,
 * or an EventFinishActivity whose isFinish() is true, refreshes from the top.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReserveDeskFragment extends BaseFragment {

    private static final String TAG = "ReserveDeskFragment";

    @BindView(R.id.listview_pull_to_refresh) PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.layout_loading_status) LoadStateView mLoadingStatus;
    @BindView(R.id.layout_ui_container) LinearLayout mUiContainer;

    private RecyclerView mRecyclerView;
    private Unbinder mUnBinder;

    /**
     * One-based page index sent with each request. Pull-up increments it before requesting, and
     * loadComplete() takes it back after a failed load-more.
     */
    private int mPageNo = 1;
    /**
     * Also the last-page threshold: a response with fewer items than this ends paging.
     */
    private int mPageSize = 10;
    private ReserveDeskAdapter mAdapter;

    /**
     * Backs the adapter. A refresh replaces this reference with the freshly parsed list rather
     * than filling the old one.
     */
    private List<ReserveDeskBean.CardBean> mList = new ArrayList<>();
    /**
     * Built once in initData() and reused for every request, with its params reset before each
     * send. onDestroyView() passes it to cancelPendingRequests.
     */
    private ElementReserveDesk mElementReserveDesk;
    /**
     * True for the first load, pull-down, reload and onRefreshing(); false only for pull-up. It
     * decides between replacing and appending, and how a failure is reported.
     */
    private boolean isRefresh = true;
    private String mProcess_status;

    public static ReserveDeskFragment newInstance() {
        return new ReserveDeskFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView(), so events are received only while
        // the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData() must run before initView(), which reads mProcess_status and mList. initView()
        // must run before initEvent(), which attaches a listener to mAdapter.
        initData();
        initView();
        initEvent();
        getRedFlowerNewList();
    }

    private void initData() {
        // Read from the arguments Bundle under "process_status". The value "0" turns on the
        // adapter's setIsShow, and the status is sent with every request.
        mProcess_status = getArguments().getString("process_status");
        mElementReserveDesk = new ElementReserveDesk();
    }

    private void initView() {
        setStatPageName("最新红花榜");
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        CustomVerticalItemDecoration verticalItemDecoration = new CustomVerticalItemDecoration(getActivity(), 1);
        mRecyclerView.addItemDecoration(verticalItemDecoration);
        mAdapter = new ReserveDeskAdapter(mList);
        mAdapter.setIsShow("0".equals(mProcess_status));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(500);
        mRecyclerView.getItemAnimator().setRemoveDuration(500);
    }

    @OnClick({R.id.layout_loading_status})
    public void reload() {
        // Ignores clicks while a request is still loading, so taps on the status view do not start
        // parallel requests.
        if (mLoadingStatus.isLoading()) {
            return;
        }
        isRefresh = true;
        mPageNo = 1;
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
                // Example: after page 2 has loaded, pull-up requests page 3; if that fails,
                // loadComplete() sets mPageNo back to 2.
                isRefresh = false;
                mPageNo++;
                getRedFlowerNewList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The tapped card is read from the item view's tag, not from the position. A view
                // with no CardBean tag is ignored.
                ReserveDeskBean.CardBean cardBeanView = (ReserveDeskBean.CardBean) view.getTag();
                if (cardBeanView != null) {
                    // A card with a non-empty subId opens the subscription detail by that id.
                    // Otherwise the whole card goes to ReserveDeskDetailActivity with request code
                    // 1, which onActivityResult() checks.
                    if (!TextUtils.isEmpty(cardBeanView.getSubId())) {
                        Intent intent = new Intent(getContext(), SubscribeDetailsNewActivity.class);
                        intent.putExtra("key_id_subscribe_detail", cardBeanView.getSubId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getContext(), ReserveDeskDetailActivity.class);
                        intent.putExtra("key_code_reserve_desk", cardBeanView);
                        startActivityForResult(intent, 1);
                    }
                }
            }
        });
    }

    private void getRedFlowerNewList() {
        // Example: page 2 with the default size sends "2", "10" and the current status.
        mLoadingStatus.loading();
        mElementReserveDesk.setParams(Integer.toString(mPageNo), Integer.toString(mPageSize), mProcess_status);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mElementReserveDesk, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                try {
                    Gson gson = new Gson();
                    // The body is parsed as a bare JSON array of CardBean objects.
                    List<ReserveDeskBean.CardBean> list = gson.fromJson(json, new TypeToken<List<ReserveDeskBean.CardBean>>() {
                    }.getType());
                    if (list == null) {
                        loadComplete(false, 0);
                        return;
                    }
                    // On refresh the parsed list becomes mList; on load-more its items are
                    // appended to the current mList.
                    if (isRefresh) {
                        if (!mList.isEmpty()) {
                            mList.clear();
                        }
                        mList = list;
                    } else {
                        mList.addAll(list);
                    }
                    // A parse failure lands in the catch, and a null list returns early; both are
                    // reported to loadComplete() as a failed load.
                    loadComplete(true, list.size());
                } catch (Exception e) {
                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A refresh with the status view showing uses handleErrorWithoutToast; any other
                // failure calls handleError instead.
                if (isRefresh && mLoadingStatus.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                } else {
                    VolleyErrorHelper.handleError(error, getActivity());
                }
                loadComplete(false, 0);
            }
        }));
    }

    private void loadComplete(boolean isSuccess, int size) {
        // Stops the pull indicator first, whatever the outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            // A successful load that leaves mList empty shows the empty-desk state and hides the
            // list container.
            if (mList == null || mList.isEmpty()) {
                mLoadingStatus.loadEmptyDesk();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadingStatus);
                // Example: with mPageSize 10, a page of 7 cards is the last one, so pull-up is
                // disabled and a CardBean(2) footer item is appended to mList. A full page of 10
                // keeps both pull directions.
                if (size < mPageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new ReserveDeskBean.CardBean(2));//最后一页 添加底部为footer
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setNewData(mList);
            }
        } else {
            // A failed refresh leaves only pull-down. A failed load-more restores the page index
            // and keeps pull-up available for a retry.
            mLoadingStatus.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mPageNo--;//load more 失败 还原索引
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the detail launch in initEvent(). Only result code 1 refreshes
        // the list.
        if (requestCode == 1 && resultCode == 1) {
            onRefreshing();
        }
    }

    private void onRefreshing() {
        // Scrolls to the top before reloading page 1, so the replaced list is seen from its start.
        mRecyclerView.scrollToPosition(0);
        isRefresh = true;
        mPageNo = 1;
        getRedFlowerNewList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFinishActivity event) {
        // Events whose isFinish() is false are ignored.
        if (event.isFinish()) {
            onRefreshing();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views, stops event delivery, and passes mElementReserveDesk, the object
        // every request is built from, to cancelPendingRequests.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().cancelPendingRequests(mElementReserveDesk);
    }
}
