/*
 * Shows a pull-to-refresh list of meeting answer entries for one meeting, loaded from the network
 * page by page, and switches between a list container and a load-state view. onViewCreated reads
 * the meet id and answer type from the arguments, sets up the RecyclerView, wires the click and
 * pull listeners, and then starts the first load. Every load goes through getSubscrileList, whose
 * callbacks replace or extend mList according to isRefresh and then call loadComplete, which picks
 * the visible view and the allowed pull directions. A refresh resets mPageNo to 1 before loading,
 * while a pull-up raises it first and lowers it again if that load fails.
 */
package com.evritor.community.meetingroom;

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
import com.evritor.community.adapter.MeetAnswerRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.MeetAnswerStateBean;
import com.evritor.community.download.MeetAnswerListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.RecycleViewAnimatorUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class MeetAnswerFragment extends BaseFragment {
    private Unbinder mUnbinder;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    /**
     * Page counter: it is 1 after any refresh, goes up by 1 per pull-up, and goes back down by 1
     * when a pull-up load fails, so two pull-ups followed by a failure leave it at 2.
     */
    private int mPageNo = 1;
    /**
     * The page size is used only as a threshold, so a response with fewer than 10 rows is treated
     * as the last page.
     */
    private int mPageSize = 10;
    private MeetAnswerListElement mMeetAnswerListElement;
    /**
     * Rows currently handed to the adapter; a refresh replaces them with the parsed list and a
     * pull-up appends to them.
     */
    private List<MeetAnswerStateBean> mList = new ArrayList<>();
    private MeetAnswerRecyclerViewAdapter mAdapter;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    private RecyclerView mRecyclerView;
    /**
     * Answer type sent with each request; it stays "1" unless the arguments carry
     * key_type_meet_answer.
     */
    private String meetAnswerType = "1";
    private String meetId;
    /**
     * Decides whether onResponse replaces or appends the rows, and which pull mode and error
     * handling apply on failure.
     */
    private boolean isRefresh = true;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initData creates the request element, and initView creates the
        // adapter that initEvent then attaches a listener to, before the first load uses both.
        initData();
        initView();
        initEvent();
        getSubscrileList();
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Each key is read only when it is present, so missing arguments keep the default type "1"
        // and leave meetId null.
        if (bundle != null && bundle.containsKey("key_type_meet_answer")) {
            meetAnswerType = bundle.getString("key_type_meet_answer");
        }
        if (bundle != null && bundle.containsKey("meet_id")) {
            meetId = bundle.getString("meet_id");
        }
        // One request element is reused for every load, and onDestroyView also uses it to cancel
        // pending requests.
        mMeetAnswerListElement = new MeetAnswerListElement();
    }

    private void initView() {
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addItemDecoration(new CustomVerticalItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        mAdapter = new MeetAnswerRecyclerViewAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Rows slide in from the right, with add and remove animations of 500 ms each.
        mRecyclerView.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(500);
        mRecyclerView.getItemAnimator().setRemoveDuration(500);
    }

    // 数据加载失败，需要重新加载数据
    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // 当加载数据时不让点击
        if (mLoadingStatus.isLoading())
            return;
        // A reload starts again from page one as a full refresh.
        isRefresh = true;
        mPageNo = 1;
        getSubscrileList();
    }

    private void initEvent() {

        mAdapter.setItemOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quick repeated taps are dropped so that only one detail screen opens.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Each row view must carry its MeetAnswerStateBean as its tag, and the bean's id
                // and sub id are passed to the detail screen.
                MeetAnswerStateBean meetAnswerStateBean = (MeetAnswerStateBean) view.getTag();
                Intent intent = new Intent(getActivity(), SubscribeDetailsNewActivity.class);
                intent.putExtra("key_id_subscribe_detail", meetAnswerStateBean.getId());
                intent.putExtra("key_order_number_subscribe_detail", meetAnswerStateBean.getSubId());
                // onActivityResult matches request code 1 to refresh the list after the detail
                // screen returns.
                startActivityForResult(intent, 1);
            }
        });
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                isRefresh = true;
                mPageNo = 1;
                getSubscrileList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> pullToRefreshBase) {
                // A pull-up keeps the current rows and moves to the next page, for example from
                // page 1 to page 2.
                isRefresh = false;
                mPageNo += 1;
                getSubscrileList();
            }

        });
    }

    private void getSubscrileList() {
        // Shows the loading state, which also makes reload ignore taps until this request
        // finishes.
        mLoadingStatus.loading();
        // meetId and the answer type are set on the shared element before each request, so the
        // request always matches the fragment's current values.
        mMeetAnswerListElement.setParams(meetId);
        mMeetAnswerListElement.setSubscribeStatus(meetAnswerType);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mMeetAnswerListElement, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    List<MeetAnswerStateBean> list = mMeetAnswerListElement.parseListResponse(response);
                    // On refresh the parsed list becomes mList outright, and on pull-up it is
                    // appended; a parse exception is reported as a failed load.
                    if (isRefresh) {
                        if (!mList.isEmpty()) {
                            mList.clear();
                        }
                        mList = list;
                    } else {
                        mList.addAll(list);
                    }
                    // The size passed is that of this page only, not of mList, so the last-page
                    // test in loadComplete looks only at the new rows.
                    loadComplete(true, list.size());
                } catch (Exception e) {
                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed refresh while the load-state view is on screen goes to
                // handleErrorWithoutToast, because that view already shows the failure; all other
                // failures go through handleError.
                if (isRefresh && mLoadingStatus.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                } else {
                    VolleyErrorHelper.handleError(error, getActivity());
                }
                loadComplete(false, 0);
            }
        }));
    }

    private void loadComplete(boolean isSuccess, int listSize) {
        // The pull indicator is stopped first, whatever the outcome.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            // An empty result shows the empty-state view and hides the list container.
            if (mList == null || mList.isEmpty()) {
                mLoadingStatus.loadEmptyOrder();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadingStatus);
                // For example, a page of 7 rows is below 10, so only pull-down stays enabled and
                // one extra MeetAnswerStateBean built with 1 is appended after the rows; a page of
                // exactly 10 enables both directions.
                if (listSize < mPageSize) {
                    //没有更多数据了，只能下拉刷新
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mList.add(new MeetAnswerStateBean(1));
                } else {
                    //可以下拉刷新，也可以上拉加载
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mList);
            }
        } else {
            // On failure, the rows already shown stay in the adapter. A failed refresh allows only
            // pull-down, and a failed pull-up steps mPageNo back so the next pull-up tries the
            // same page again.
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
        // Both the request code and the result code must be 1; any other result leaves the list
        // unchanged.
        if (requestCode == 1 && resultCode == 1) {
            onRefreshing();
        }
    }

    private void onRefreshing() {
        // Shows the pull indicator from code, then reloads from page one the same way a pull-down
        // does.
        pullToRefreshRecyclerView.setRefreshing(true);
        isRefresh = true;
        mPageNo = 1;
        getSubscrileList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // After the views are unbound, pending requests associated with the shared request element
        // are cancelled.
        MyApplication.getInstance().cancelPendingRequests(mMeetAnswerListElement);
    }
}
