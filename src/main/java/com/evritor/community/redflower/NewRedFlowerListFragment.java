/*
 * Shows a paged, pull-to-refresh list of red flower entries, fetched with Volley and parsed with
 * Gson. Every load path (first display, pull down, pull up, a tap on the status view, a matching
 * activity result) sets isRefresh and mPageNo and then calls getRedFlowerNewList. That method's
 * callbacks replace or extend mList and hand off to loadComplete. loadComplete decides whether the
 * list container or the LoadStateView is visible and which pull directions stay enabled, and it
 * rolls back the page number after a failed pull-up. Tapping a row opens that person's detail
 * screen, and the give button opens a web page for sending a flower to that user.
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.adapter.RedFlowerNewListAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RedFlowerNewListBean;
import com.evritor.community.download.RedFlowerNewListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.utils.HtmlUtils;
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

/**
 * 最新红花
 */

public class NewRedFlowerListFragment extends BaseFragment {

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    /**
     * Released in onDestroyView, which clears the bound view fields.
     */
    private Unbinder mUnBinder;

    /**
     * One-based page to request next; every refresh resets it to 1 and every pull-up advances it.
     */
    private int mPageNo = 1;
    /**
     * Also the threshold for the last page: a response with fewer rows than this disables pulling
     * up.
     */
    private int mPageSize = 10;
    private List<RedFlowerNewListBean> mList = new ArrayList<RedFlowerNewListBean>();
    private RedFlowerNewListAdapter mAdapter;
    private RedFlowerNewListElement mRedFlowerNewListElement;
    /**
     * True when the pending request replaces the list, false when it appends a page; both response
     * callbacks and loadComplete read it.
     */
    private boolean isRefresh = true;

    /**
     * Intent extra key that carries the user id to the detail screen.
     */
    public static final String RED_FLOWER_USER_ID = "user_id";

    public static NewRedFlowerListFragment newInstance() {
        return new NewRedFlowerListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the element must exist before the first request, and initView creates
        // mAdapter, which initEvent then uses.
        initData();
        initView();
        initEvent();
        getRedFlowerNewList();
    }

    private void initData() {
        mRedFlowerNewListElement = new RedFlowerNewListElement();
    }

    private void initView() {
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        RecyclerView recyclerView = pullToRefreshRecyclerView.getRefreshableView();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new CustomVerticalItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mAdapter = new RedFlowerNewListAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        // Rows slide in from the right, and adds and removes each animate for 500 ms.
        recyclerView.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        recyclerView.getItemAnimator().setAddDuration(500);
        recyclerView.getItemAnimator().setRemoveDuration(500);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Ignores taps on the status view while it reports loading, so repeated taps do not start
        // parallel loads.
        if (mLoadingStatus.isLoading()) {
            return;
        }
        isRefresh = true;
        mPageNo = 1;
        getRedFlowerNewList();
    }

    private void initEvent() {
        mAdapter.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips a tap that comes too soon after the previous one, so a quick double tap
                // does not open two detail screens.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The adapter is expected to store the row's bean in the clicked view's tag.
                RedFlowerNewListBean redFlowerNewListBean = (RedFlowerNewListBean) v.getTag();
                Intent intent = new Intent(getContext(), RedFlowerPersonalDetailActivity.class);
                intent.putExtra(RED_FLOWER_USER_ID, redFlowerNewListBean.getUserId());
                startActivity(intent);

            }
        });
        mAdapter.setGiveOneClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedFlowerNewListBean redFlowerNewListBean = (RedFlowerNewListBean) v.getTag();
                Intent intentRedFlower = new Intent(getContext(), HtmlActivity.class);
                // The page URL is built by HtmlUtils from the user id and "1", and the web
                // screen's action bar is hidden.
                intentRedFlower.putExtra("key_home_detail_url", HtmlUtils.getSendRedFlower(redFlowerNewListBean.getUserId(), "1"));
                intentRedFlower.putExtra("key_html_show_action_bar", false);
                startActivity(intentRedFlower);
            }
        });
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
                // Advances before requesting; loadComplete steps it back if this page fails.
                mPageNo = mPageNo + 1;
                getRedFlowerNewList();
            }
        });
    }

    private void getRedFlowerNewList() {
        // Puts the status view into its loading state before each request; reload checks this
        // state.
        mLoadingStatus.loading();
        // The element is reused across requests, so each call overwrites the previous page number
        // and size.
        mRedFlowerNewListElement.setParams(Integer.toString(mPageNo), Integer.toString(mPageSize));
        Request request = new ListStringRequest(mRedFlowerNewListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    List<RedFlowerNewListBean> temp = gson.fromJson(response, new TypeToken<List<RedFlowerNewListBean>>() {
                    }.getType());
                    // A refresh replaces mList with the parsed page and a pull-up appends it, so
                    // page 3 with 10 rows grows a 20-row list to 30.
                    if (isRefresh) {
                        if (mList != null && !mList.isEmpty()) {
                            mList.clear();
                        }
                        mList = temp;
                    } else {
                        mList.addAll(temp);
                    }
                    loadComplete(true, temp.size());
                } catch (Exception e) {
                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // During a refresh with the status view showing, the no-toast variant is used,
                // because the status view will show the failure; otherwise handleError is called.
                if (isRefresh && mLoadingStatus.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(volleyError, getActivity());
                } else {
                    VolleyErrorHelper.handleError(volleyError, getActivity());
                }
                loadComplete(false, 0);
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * flag tells whether the request succeeded; length is the number of rows in the page just
     * received, not the list total.
     */
    private void loadComplete(boolean flag, int length) {
        // Ends the pull indicator first, in every case.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (flag) {
            // An empty result after a successful load shows the empty state instead of the list.
            if (mList == null || mList.isEmpty()) {
                mLoadingStatus.loadEmptyRedFlowerNewList();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadingStatus);
                // A short page means there are no more pages. With mPageSize 10, a page of 7 rows
                // switches to pull-from-start only and appends one extra bean built with 1 after
                // the rows; a full page of 10 keeps both directions.
                if (length < mPageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new RedFlowerNewListBean(1));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mList);
            }
        } else {
            // On failure the status view shows its fail state.
            mLoadingStatus.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // Undoes the increment from onPullUpToRefresh, so after page 2 fails the next
                // pull-up asks for page 2 again.
                mPageNo--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1 and result code 1 triggers a refresh.
        if (requestCode == 1 && resultCode == 1) {
            onRefreshing();
        }
    }

    private void onRefreshing() {
        // Shows the pull indicator as well, because this refresh does not start from a user's
        // pull.
        pullToRefreshRecyclerView.setRefreshing(true);
        isRefresh = true;
        mPageNo = 1;
        getRedFlowerNewList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null)
            mUnBinder.unbind();
        // Passes the element to the application's cancel call after the views are unbound.
        MyApplication.getInstance().cancelPendingRequests(mRedFlowerNewListElement);
    }

}
