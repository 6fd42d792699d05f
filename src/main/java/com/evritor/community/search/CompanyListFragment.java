/*
 * Shows paged company search results in a pull-to-refresh list. A keyword arrives as an EventBus
 * HomeRefreshEvent of type "type_search_key". search checks its length, records it in history,
 * shows the loading view and asks for page 1. searchCompany cancels pending work for the shared
 * CompanySearchElement and queues a new Volley request. loadComplete then replaces or appends the
 * results and shows the list, the empty state or the failure state. Pull-down restarts at page 1,
 * pull-up moves to the next page, and a failed pull-up rolls the page back.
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
import com.evritor.community.adapter.CompanyListRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CompanySearchBean;
import com.evritor.community.download.CompanySearchElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.ToastUtil;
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

/**
 * 公司搜索结果列表
 */
public class CompanyListFragment extends BaseFragment {


    /**
     * Last keyword that search accepted; reload and both pull gestures reuse it.
     */
    private String mSearchVal;

    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private CompanyListRecyclerViewAdapter mAdapter;
    private CompanySearchElement mCompanySearchElement;

    private RecyclerView mRecyclerView;
    private List<CompanySearchBean> mList;

    /**
     * One-based page number sent with each request; page 1 means a fresh result set.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    /**
     * True when the next response must replace mList instead of appending to it; on failure it
     * also decides whether pageIndex is rolled back.
     */
    private boolean isRefresh = true;
    private Unbinder mUnbinder;

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    @BindView(R.id.layout_ui_container)
    View mContainer;


    /**
     * Registered in onCreateView and unregistered in onDestroyView, so events arrive only while
     * views are bound. MAIN delivery lets search touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        if (event != null && "type_search_key".equals(event.getEventType())) {
            search(event.getEventData());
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
        // Binding happens before EventBus registration because onEvent's search uses
        // mLoadStateView and mContainer.
        mUnbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvent();
        // initData runs last. mList and mCompanySearchElement are first needed when a search, pull
        // or tap happens, and that comes after onViewCreated.
        initData();
    }

    private void initView() {
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CompanyListRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // While a load is shown, taps on the status view are ignored, so repeated taps start only
        // one request.
        if (!mLoadStateView.isLoading()) {
            mLoadStateView.loading();
            isRefresh = true;
            pageIndex = 1;
            searchCompany();
        }
    }


    private void initEvent() {
        //刷新
        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                searchCompany();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // Asks for the next page. If the request fails, loadComplete decrements pageIndex
                // so the next pull asks for the same page again.
                pageIndex++;
                searchCompany();
            }
        });

        //查看公司主页
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastDoubleClick stops a double tap from opening the detail page twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The adapter stores the row's CompanySearchBean as the view tag. Entries with an
                // empty style id open nothing.
                CompanySearchBean companySearchBean = (CompanySearchBean) view.getTag();
                if (companySearchBean != null) {
                    companySearchBean.print();
                    if (!TextUtils.isEmpty(companySearchBean.getStyleId())) {
                        String detailPath = HtmlUtils.getCompanyDetail("/Pages/newIndex/Miens/detail.html", companySearchBean.getStyleId());
                        Intent intent = new Intent(getContext(), HtmlActivity.class);
                        intent.putExtra("key_home_detail_url", detailPath);
                        intent.putExtra("key_html_show_action_bar", false);
                        startActivity(intent);
                    }
                }
            }
        });

        //拨打电话
        mAdapter.setTelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // The phone number travels as the tapped view's tag; a null or empty number is
                // ignored.
                String phone = (String) view.getTag();
                if (phone != null && !phone.equals("")) {
                    Utils.callUp(getActivity(), phone);
                }
            }
        });
    }

    private void initData() {
        mCompanySearchElement = new CompanySearchElement();
        mList = new ArrayList<>();
    }


    private void search(String searchVal) {
        // An empty keyword is ignored and the current results stay on screen.
        if (TextUtils.isEmpty(searchVal)) {
            return;
        }
        // Fewer than 3 characters clears the list and shows a "too short" toast. If
        // Utils.isEnglish accepts the text, the minimum becomes 5. For example, a 4-character
        // keyword passes this check and is rejected below only when isEnglish returns true.
        if (searchVal.length()<3) {
            clearSearchList();
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), Utils.getString(R.string.character_too_short));
            return;
        }

        if(Utils.isEnglish(searchVal)){
            if (searchVal.length()<5) {
                clearSearchList();
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), Utils.getString(R.string.character_too_short));
                return;
            }
        }

        // Only keywords that pass the length checks are added to history, through
        // CompanySearchActivity.
        CompanySearchActivity.addSearchHistory(getActivity(), searchVal);
        if (!searchVal.equals("")) {
            ViewUtil.visiable(mLoadStateView);
            ViewUtil.gone(mContainer);
            mLoadStateView.loading();
            // The keyword is stored before searchCompany because the request reads mSearchVal, as
            // do later pulls and reloads.
            mSearchVal = searchVal;
            isRefresh = true;
            pageIndex = 1;
            searchCompany();
        }
    }

    private void clearSearchList() {
        ViewUtil.gone(mContainer);
        ViewUtil.gone(mLoadStateView);
        if (mList != null) {
            mList.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void searchCompany() {
        // The same element is reused for every request, so pending requests for it are cancelled
        // before its parameters are overwritten for the new keyword or page.
        MyApplication.getInstance().cancelPendingRequests(mCompanySearchElement);
        // Sends the current keyword, page, the fixed page size of 10 and the project id. The extra
        // flag is the inverse of JumpUtils.isHideSearchIndustry.
        mCompanySearchElement.setParams(mSearchVal, pageIndex, pageSize, CacheUtils.getProjectId());
        mCompanySearchElement.setExtraParams(!JumpUtils.isHideSearchIndustry());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCompanySearchElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The parser may return null, which is counted as zero new items.
                List<CompanySearchBean> temp = mCompanySearchElement.parseResponseData(response);
                // A refresh clears the old results first, so page 1 replaces them; later pages are
                // appended.
                if (isRefresh) {
                    mList.clear();
                }
                if (temp != null) {
                    mList.addAll(temp);
                }
                loadComplete(true, temp == null ? 0 : temp.size());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadComplete(false, 0);
            }
        }));
    }

    private void loadComplete(boolean success, int num) {
        // Stops the pull indicator on both success and failure.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (success) {
            // A successful search with no items at all shows the empty hint instead of the list.
            if (mList == null || mList.isEmpty()) {
                mLoadStateView.loadEmpty(R.string.search_empty_hint);
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mContainer);
                return;
            }
            ViewUtil.visiable(mContainer);
            ViewUtil.gone(mLoadStateView);
            // A page shorter than pageSize is treated as the last one. Pull-up is disabled and a
            // CompanySearchBean(1) is appended after the real rows. For example, 7 results give
            // PULL_FROM_START, while exactly 10 keep BOTH and allow one more pull.
            if (num < pageSize) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                CompanySearchBean companySearchBean = new CompanySearchBean(1);
                mList.add(companySearchBean);
            } else {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            mAdapter.setList(mList);
        } else {
            // On failure mList is left as it was and the status view shows the failure state.
            mLoadStateView.loadDataFail();
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // Undoes the increment from onPullUpToRefresh, so a retry asks again for the page
                // that failed.
                pageIndex--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds views, unregisters from EventBus and cancels pending requests, so no later event
        // or response reaches views that have been cleared.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().cancelPendingRequests(mCompanySearchElement);
    }
}
