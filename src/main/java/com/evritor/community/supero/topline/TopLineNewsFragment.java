/*
 * Shows a paged, pull-to-refresh list of news items, fetching each page as JSON through the app's
 * Volley request queue and parsing it with Gson into TopLineContentListBean lists. onViewCreated
 * builds the request element, the list view and adapter and the listeners, then loads page 1.
 * Pull-down, a tap on the load-state view and a matching activity result each reset to page 1 with
 * isRefresh true, while pull-up advances mPageNo. Every response ends in loadComplete, which swaps
 * between the list container and the load-state view and picks the pull mode from how many rows
 * came back. Item taps open one detail screen with a URL built per template type.
 */
package com.evritor.community.supero.topline;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.wxlib.util.NetworkUtil;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.RecycleViewAnimatorUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @类描述 首页资讯列表Fragment
 */
public class TopLineNewsFragment extends BaseFragment {

    private static final String TAG = "TopLineNewsFragment";
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * One request element is shared by every page load; setParams overwrites its values before
     * each request, and onDestroyView uses it as the key to cancel pending requests.
     */
    private TopLineContentElement mTopLineContentElement;
    /**
     * One-based page index; loadComplete decrements it again when a load-more fails.
     */
    private int mPageNo = 1;
    /**
     * Also the full-page threshold: a page with fewer rows than this ends paging.
     */
    private int mPageSize = 10;
    /**
     * Backing list handed to the adapter: a refresh replaces it with the parsed page, a load-more
     * appends to it.
     */
    private List<TopLineContentListBean> mList = new ArrayList<>();
    private TopLienNewsListAdapter mAdapter;
    private Unbinder mUnBinder;
    private String mNewsCode;
    /**
     * Decides replace versus append in onResponse, and which pull mode and error handling apply on
     * failure.
     */
    private boolean isRefresh = true;

    public static TopLineNewsFragment newInstance() {
        return new TopLineNewsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_subscribe,
                container, false);
        // Binds the @BindView fields and the reload click; the Unbinder is kept so onDestroyView
        // can release them.
        mUnBinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData creates the request element the final fetch needs, and initView
        // sets mAdapter before initEvent attaches its click listener.
        initData();
        initView();
        initEvent();
        getTopLineNewsContent();
    }

    private void initData() {
        mTopLineContentElement = new TopLineContentElement();
        Bundle bundle = getArguments();
        // Arguments carrying "title_code" are set before the view is created. newInstance sets
        // none, and getArguments() then returns null, which leaves the code null.
        mNewsCode = bundle != null ? bundle.getString("title_code") : null;
    }

    private void initView() {
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new CustomVerticalItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL));
        // The adapter comes from getTopLienNewsListAdapter and is stored so initEvent and
        // loadComplete can reach it.
        mAdapter = getTopLienNewsListAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        // New and removed rows slide in and out over 500 ms.
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);
    }

    @NonNull
    public TopLienNewsListAdapter getTopLienNewsListAdapter() {
        return new TopLienNewsListAdapter(getContext());
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps are ignored while the load-state view reports a load in progress, so repeated taps
        // do not start parallel page-1 requests.
        if (mLoadingStatus.isLoading()) {
            return;
        }
        isRefresh = true;
        mPageNo = 1;
        getTopLineNewsContent();
    }

    private void initEvent() {
        mAdapter.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each clicked view must carry its row's TopLineContentListBean as its tag;
                // template types other than NEWS, VR and EDU do nothing.
                TopLineContentListBean bean = (TopLineContentListBean) v.getTag();
                TopLineContentListBean.ShowDataBean mShowDataBean = bean.getShowData();
                LogUtils.i(TAG, "type=" + bean.getTempletType());
                if ("NEWS".equals(bean.getTempletType())) {
                    // NEWS opens the detail screen with no double-click guard and without a
                    // request code, unlike the VR and EDU branches.
                    ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                            .withBoolean("key_html_show_action_bar", false)
                            .withString("key_home_detail_url", HtmlUtils.getNewsUrl(bean.getShowData().getId()))
                            .navigation();
                } else if ("VR".equals(bean.getTempletType())) {
                    if (Utils.isFastDoubleClick()) return;
                    // Both the id and the VR id must be non-empty, otherwise the tap is dropped.
                    if (!TextUtils.isEmpty(mShowDataBean.getId()) && !TextUtils.isEmpty(mShowDataBean.getVrId())) {
                        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                                .withBoolean("key_html_show_action_bar", false)
                                .withString("key_home_detail_url", HtmlUtils.getADetails(mShowDataBean.getId(), mShowDataBean.getVrId(), mShowDataBean.getVrTempletTitle()))
                                .navigation(getSafeActivity(), 0);
                    }
                } else if ("EDU".equals(bean.getTempletType())) {
                    if (Utils.isFastDoubleClick()) return;
                    // The Wi-Fi state is passed into the EDU URL.
                    boolean isWifi = NetworkUtil.isWifi(getContext());
                    ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                            .withBoolean("key_html_show_action_bar", false)
                            .withString("key_home_detail_url", HtmlUtils.getEdu(mShowDataBean.getId(), isWifi))
                            .navigation(getSafeActivity(), 0);
                }
            }
        });
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                mPageNo = 1;
                getTopLineNewsContent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // Pull-up requests the next page and appends it; a failure rolls this increment
                // back.
                mPageNo++;
                getTopLineNewsContent();
            }
        });
    }

    private void getTopLineNewsContent() {
        // Marks the load-state view as loading, which is what reload checks.
        mLoadingStatus.loading();
        // Page number and size are sent as strings together with the news code from the arguments.
        mTopLineContentElement.setParams(Integer.toString(mPageNo),
                Integer.toString(mPageSize), mNewsCode);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mTopLineContentElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any exception while parsing or merging is reported to loadComplete as a
                        // failed load.
                        try {
                            Gson gson = new Gson();
                            // A TypeToken is needed so Gson can build a List of beans despite
                            // generic type erasure.
                            Type type = new TypeToken<List<TopLineContentListBean>>() {
                            }.getType();
                            List<TopLineContentListBean> list = gson.fromJson(response, type);
                            if (isRefresh) {
                                if (!mList.isEmpty()) {
                                    mList.clear();
                                }
                                // On refresh the parsed list becomes the backing list outright,
                                // after the old one is cleared.
                                mList = list;
                            } else {
                                mList.addAll(list);
                            }
                            loadComplete(true, list.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadComplete(false, 0);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed refresh while the load-state view is showing uses
                // handleErrorWithoutToast; any other failure goes through handleError.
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
        // The pull indicator is stopped first, on success and failure alike.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            // An empty backing list shows the empty-list state in place of the list container.
            if (mList == null || mList.isEmpty()) {
                mLoadingStatus.loadEmptytopLineNewsList();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadingStatus);
                // With a page size of 10, a page of 7 rows means the last page: only pull-down
                // stays enabled and a bean built with 1 is appended as a trailing row; 10 rows
                // keep both directions open. A load-more returning 0 rows also takes this path.
                if (size < mPageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new TopLineContentListBean(1));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mList);
            }
        } else {
            // On failure, a refresh leaves only pull-down enabled, while a load-more moves the
            // page back so the next pull-up asks again for the same page, e.g. a failed page 3
            // returns mPageNo to 2.
            mLoadingStatus.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mPageNo = mPageNo - 1;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 reloads the list.
        if (requestCode == 1
                && resultCode == 1) {
            onRefreshing();
        }
    }

    private void onRefreshing() {
        // Shows the refresh indicator before reloading page 1, since this reload is not started by
        // a pull.
        pullToRefreshRecyclerView.setRefreshing(true);
        isRefresh = true;
        mPageNo = 1;
        getTopLineNewsContent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // Pending requests keyed by the shared request element are cancelled once the views are
        // unbound.
        MyApplication.getInstance().cancelPendingRequests(mTopLineContentElement);
    }
}
