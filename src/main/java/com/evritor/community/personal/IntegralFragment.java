/*
 * Shows one tab of integral records, income when the pager position is 0 and outgoing otherwise,
 * in a paged pull-to-refresh list with a load-state view. getMyIntegral sends a request built from
 * pageIndex, pageSize and position; its callback posts the response's total as an IntegralEvent,
 * merges the chosen list and calls loadComplete, which sets the pull mode and the visible view.
 * isRefresh and pageIndex, set by the pull listeners, decide which page is asked for and whether
 * results replace or extend integralModelList.
 */
package com.evritor.community.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.IntegralAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.IntegralDetailModel;
import com.evritor.community.data.IntegralModel;
import com.evritor.community.download.GetIntegralElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.evritor.community.views.tablayout.v4.FragmentPagerItem;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分记录
 */
public class IntegralFragment extends BaseFragment {

    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView listviewPullToRefresh;
    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;
    private Unbinder mUnbinder;
    private RecyclerView recyclerView;
    private IntegralAdapter adapter;
    private GetIntegralElement getIntegralElement;
    private List<IntegralModel> integralModelList;
    private int pageIndex = 1;
    /**
     * Sent with each request and compared with the returned row count to decide whether another
     * page may exist.
     */
    private int pageSize = 10;
    private boolean isRefresh = true;
    /**
     * Pager position from the arguments: 0 selects income records, any other value outgoing, and
     * it is also sent as the transaction type.
     */
    private int position = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Element and list are created once per fragment instance, so they outlive views rebuilt
        // in onCreateView.
        getIntegralElement = new GetIntegralElement();
        integralModelList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_integral, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Both helpers need the bound views, so they run right after binding.
        initView();
        initEvent();
        return view;
    }

    private void initView() {
        recyclerView = listviewPullToRefresh.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new IntegralAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initEvent() {
        listviewPullToRefresh.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        isRefresh = true;
                        pageIndex = 1;
                        getMyIntegral();
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                        // A pull-up asks for the next page and appends; loadComplete steps
                        // pageIndex back if it fails.
                        isRefresh = false;
                        pageIndex++;
                        getMyIntegral();
                    }
                });
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Rapid repeat taps are ignored; a retry reuses the current pageIndex and isRefresh.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        getMyIntegral();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        position = FragmentPagerItem.getPosition(getArguments());
        // The adapter is told whether this tab shows income, and each new view starts again from
        // page 1 as a refresh.
        adapter.setAdd(position == 0);
        isRefresh = true;
        pageIndex = 1;
        getMyIntegral();
    }

    private void getMyIntegral() {
        loadStateView.loading();
        getIntegralElement.setPageIndex(pageIndex);
        getIntegralElement.setPageSize(pageSize);
        getIntegralElement.setTransType(position);
        GsonRequest<IntegralDetailModel> request = new GsonRequest<>(getIntegralElement, IntegralDetailModel.class, new Response.Listener<IntegralDetailModel>() {
            @Override
            public void onResponse(IntegralDetailModel response) {
                if (response == null) {
                    // A null body is treated as success with no new rows, so an empty list shows
                    // the empty state rather than a failure.
                    loadComplete(true, 0);
                    return;
                }
                // Every non-null response posts its total, pull-up pages included, so subscribers
                // get the latest value.
                EventBus.getDefault().post(new IntegralEvent(response.getSumIntegral()));
                if (isRefresh) {
                    integralModelList.clear();
                }
                List<IntegralModel> list;
                if (position == 0) {
                    list = response.getIntegralIn();
                    if (list != null) {
                        integralModelList.addAll(list);
                    }
                } else {
                    list = response.getIntegralOut();
                    if (list != null) {
                        integralModelList.addAll(list);
                    }
                }
                // A missing list counts as zero rows, so loadComplete gets totalNum 0 and ends
                // paging.
                if (list == null) {
                    list = new ArrayList<>();
                }
                loadComplete(true, list.size());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When a refresh fails while the status view is showing, the helper's no-toast
                // variant is used, since that view shows the failure; otherwise a toast is shown.
                if (isRefresh && loadStateView.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                } else {
                    VolleyErrorHelper.handleError(error, getActivity());
                }
                loadComplete(false, 0);
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void loadComplete(boolean isSuccess, int totalNum) {
        listviewPullToRefresh.onRefreshComplete();
        if (isSuccess) {
            if (integralModelList == null || integralModelList.isEmpty()) {
                loadStateView.loadEmptyData();
                ViewUtil.visiable(loadStateView);
                ViewUtil.gone(mUiContainer);
            } else {
                // A full page means more may follow: with pageSize 10, 10 rows enable pull-up,
                // while 7 rows disable it and append an extra model built from 1 as the last
                // entry.
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(loadStateView);
                //加载更多
                if (totalNum >= pageSize) {
                    listviewPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
                } else {
                    listviewPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    integralModelList.add(new IntegralModel(1));
                }

                adapter.setList(integralModelList);
            }
        } else {
            loadStateView.loadDataFail();
            //如果是下拉刷新可以再下啦
            if (isRefresh) {
                listviewPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // Stepping back, e.g. from 3 to 2, makes the next pull-up ask for page 3 again.
                pageIndex--;
                listviewPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Pending requests for this element are cancelled so no callback reaches the views that
        // unbind has cleared.
        MyApplication.getInstance().cancelPendingRequests(getIntegralElement);
    }
}
