/*
 * Shows one tab's team members for the type id in its arguments. Pages are loaded from the server
 * with Volley and the JSON reply is parsed with Gson. Pull-down, a tap on the status view or a
 * successful return from the flower page resets to page 1 and replaces the list, while pull-up
 * fetches the next page and appends it. mPageNo, isRefresh and mRecordList are shared state, set
 * before each request. loadComplete then picks the visible view, keeps or disables pull-up, and
 * adds a footer after a short page.
 */
package com.evritor.community.supero.realestate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.redflower.ThrowHammerActivity;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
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

public class RealEstateTeamFragment extends BaseFragment {
    public static final String TAG = "RealEstateTeamFragment";
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadingStatus;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    private Unbinder mUnBinder;
    private RealEstateElement realEstateElement;
    /**
     * 页码
     */
    private int mPageNo = 1;
    /**
     * Page size sent with each request, also used to detect the last page.
     */
    private int mPageSize = 10;
    /**
     * Handed to the adapter by setNewData, and the footer row is added to it.
     */
    private List<RealEstateBean.PersonalBean> mRecordList = new ArrayList<>();
    private boolean isRefresh = true;//是否是刷新(true:刷新，false:是加载)
    /**
     * This tab's type id, sent as typeId.
     */
    private String mNewsCode;

    public static RealEstateTeamFragment newInstance() {
        return new RealEstateTeamFragment();
    }

    private RealEstateAdapter mAdapter;

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscribe, container, false);
        mUnBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData creates the element and reads the type, and initView creates the
        // adapter that initEvent attaches listeners to. Only then is the first page requested.
        initData();
        initView();
        initEvent();
        getTopLineNewsContent();

    }

    private void initData() {
        realEstateElement = new RealEstateElement();
        // Expects arguments carrying TITLE_TYPE, as the activity's tabs supply.
        mNewsCode = getArguments().getString(RealEstateTeamActivity.TITLE_TYPE);
        LogUtils.i(TAG, "initData:" + mNewsCode);

    }

    private void initView() {
        pullToRefreshRecyclerView.getRefreshableView().setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        RecyclerView mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //添加额外的分割线
        mRecyclerView.addItemDecoration(new CustomVerticalItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Created through an overridable method so a subclass can supply its own adapter.
        mAdapter = getRealEstateAdapter(mRecordList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        mRecyclerView.getItemAnimator().setAddDuration(500);
        mRecyclerView.getItemAnimator().setRemoveDuration(500);
    }

    @NonNull
    public RealEstateAdapter getRealEstateAdapter(List<RealEstateBean.PersonalBean> mRecordList) {
        return new RealEstateAdapter(mRecordList);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps are ignored while the status view reports loading, so no second page-1 request
        // starts.
        if (mLoadingStatus.isLoading()) {
            return;
        }
        isRefresh = true;
        mPageNo = 1;
        //重新加载数据
        getTopLineNewsContent();
    }

    private void initEvent() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each clickable area was tagged with its bean by the adapter, so the member comes
                // from the view, not from the position.
                RealEstateBean.PersonalBean bean = (RealEstateBean.PersonalBean) view.getTag();
                int id = view.getId();
                if (id == R.id.ll_red_flower) {
                    Intent intent = new Intent(getContext(), HtmlActivity.class);
                    intent.putExtra("key_home_detail_url", HtmlUtils.getSendRedFlower(bean.getUserId(),"1"));
                    intent.putExtra("key_html_show_action_bar", false);
                    intent.putExtra("key_finish_and_refresh", true);
                    // Request code 1 is matched in onActivityResult to refresh the list when this
                    // page returns.
                    startActivityForResult(intent,1);
                } else if (id == R.id.ll_hammer) {
                    Intent intentThrowHammer = new Intent(getContext(), ThrowHammerActivity.class);
                    intentThrowHammer.putExtra("key_code_person_bean",bean);
                    startActivity(intentThrowHammer);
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
                // The page number is raised before the request; loadComplete lowers it again if
                // the request fails.
                mPageNo += 1;
                getTopLineNewsContent();
            }
        });
    }


    /**
     * 网络请求，获取物业团队人员数据
     */
    private void getTopLineNewsContent() {
        // Puts the status view into the loading state that reload checks.
        mLoadingStatus.loading();
        // Parameters come from the current mPageNo and mNewsCode, so every caller updates paging
        // state before calling here.
        realEstateElement.setParams(Integer.toString(mPageNo), Integer.toString(mPageSize),mNewsCode);
        ListStringRequest getTopLineNewsContentRequest = new ListStringRequest(realEstateElement, new
                Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            RealEstateBean realEstateBean = new Gson().fromJson(response,
                                    new TypeToken<RealEstateBean>() {
                                    }.getType());
                            if (realEstateBean != null) {
                                List<RealEstateBean.PersonalBean> topLineNewsList = realEstateBean.getPersonal();
                                // A missing member array counts as an empty page, so paging still
                                // completes.
                                if (topLineNewsList == null) {
                                    topLineNewsList = new ArrayList<>();
                                }
                                if (isRefresh) {
                                    if (!mRecordList.isEmpty()) {
                                        mRecordList.clear();
                                    }
                                    // On refresh the old list is cleared and mRecordList then
                                    // points at the newly parsed list, which initRclData gives to
                                    // the adapter.
                                    mRecordList = topLineNewsList;
                                } else {
                                    mRecordList.addAll(topLineNewsList);
                                }
                                initRclData();
                                LogUtils.i(TAG, "数据" + realEstateBean.toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure takes the same path as a network error.
                            loadComplete(false, 0);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When refreshing with the status view on screen, the error is shown there, so no
                // toast is raised; otherwise the error is toasted.
                if (isRefresh && mLoadingStatus.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                } else {
                    VolleyErrorHelper.handleError(error, getActivity());
                }
                loadComplete(false, 0);
            }
        });
        MyApplication.getInstance().addToRequestQueue(getTopLineNewsContentRequest);
    }

    private void initRclData() {
        mAdapter.setNewData(mRecordList);
        // The size passed is the count on the latest page. For example, page 3 with 25 records
        // gives 25 - 2*10 = 5, which is fewer than 10, so it is the last page.
        loadComplete(true, mRecordList.size() - (mPageNo - 1) * mPageSize);
    }

    private void loadComplete(boolean isSuccess, int size) {
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            // A successful but empty result shows the empty state instead of the list.
            if (mRecordList == null || mRecordList.isEmpty()) {
                mLoadingStatus.loadEmptyData();
                ViewUtil.visiable(mLoadingStatus);
                ViewUtil.gone(mUiContainer);
                return;
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadingStatus);
                // A short page means no more data, so pull-up is turned off and a footer row is
                // added.
                if (size < mPageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // Built with 1, the view type the adapter maps to the footer layout, and added
                    // to the list just passed to setNewData.
                    RealEstateBean.PersonalBean bean = new RealEstateBean.PersonalBean(1);//拉取完了
                    mRecordList.add(bean);
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }
            }

        } else {
            mLoadingStatus.loadDataFail();
            // A failed first page leaves only pull-down. A failed later page rolls back mPageNo,
            // so the next pull-up retries it; failing page 3 puts mPageNo back to 2.
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                mPageNo -= 1;//加载失败，还原之前的页码值
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        // Passes the element the requests were built from, so its pending requests are cancelled
        // once the views are unbound.
        MyApplication.getInstance().cancelPendingRequests(realEstateElement);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG,"onActivityResult");
        // Only result code 1 from the flower page, opened with request code 1, triggers a reload.
        if (requestCode == 1 && resultCode ==1){
            onRefreshing();
        }
    }

    private void onRefreshing(){
        //返回后刷新
        pullToRefreshRecyclerView.setRefreshing(true);
        isRefresh = true;
        mPageNo = 1;
        getTopLineNewsContent();
        LogUtils.i(TAG,"返回后,刷新了列表");
    }
}
