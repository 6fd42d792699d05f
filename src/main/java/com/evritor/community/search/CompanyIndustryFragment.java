/*
 * Search landing page for companies: a three-column grid of industries loaded over Volley, plus a
 * tag row of recent searches read from preferences. Tapping an industry or a recent-search tag
 * posts a HomeRefreshEvent of type "type_search_industry" over EventBus instead of searching here.
 * JumpUtils.isHideSearchIndustry() decides at start-up whether the industry grid is fetched at
 * all; when it is hidden, setView() shows either just the history or an empty hint. isInit,
 * isHideIndustry and hasHistory are shared by initData, clearHistory and setUserVisibleHint, which
 * re-reads the history each time the page becomes visible once its view is set up.
 */
package com.evritor.community.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.evritor.community.adapter.CompanyIndustryRecyclerViewAdapter;
import com.evritor.community.adapter.itemdecoration.DividerGridItemDecoration;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CompanyIndustryBean;
import com.evritor.community.download.CompanyIndustryElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.JumpUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.evritor.community.views.taggroup.TagGroup;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CompanyIndustryFragment extends BaseFragment {
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.tab_group)
    TagGroup mTagGroupRecentSearch;
    @BindView(R.id.view_recent_search)
    View mRecentSearch;
    @BindView(R.id.view_industry_tag_shadow)
    View mIndustryTag;

    private RecyclerView mRecyclerView;
    private CompanyIndustryRecyclerViewAdapter mAdapter;
    private CompanyIndustryElement mCompanyIndustryElement;
    /**
     * True only between initData and onDestroyView, so setUserVisibleHint does not touch views
     * that are not bound.
     */
    private boolean isInit = false;
    /**
     * Read once in initData; when true, no industry request is made and the grid stays hidden.
     */
    private boolean isHideIndustry = false;
    /**
     * Whether the last read of preferences found any recent searches; setView uses it to choose
     * what to show.
     */
    private boolean hasHistory = false;

    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_search_industry, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvent();
        initData();
    }

    private void initView() {
        // Pulling is turned off; the grid is loaded once and reloaded only by tapping the status
        // view.
        pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        mAdapter = new CompanyIndustryRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Taps are ignored while loading and in hidden-industry mode, where the status view shows
        // an empty hint instead of an error.
        if (!mLoadStateView.isLoading() && !isHideIndustry) {
            mLoadStateView.loading();
            getCompanyIndustry();
        }
    }

    @OnClick(R.id.btn_recent_clear_history)
    public void clearHistory() {
        // An empty string is stored, which getHistory reads as no history.
        PreferencesUtils.putRecentSearch(getActivity(), "");
        ViewUtil.gone(mRecentSearch);
        hasHistory = false;
        // With the grid hidden and the history now gone, setView switches to the empty hint.
        if (isHideIndustry) {
            setView();
        }
    }

    private void initEvent() {
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                CompanyIndustryBean mVal = (CompanyIndustryBean) v.getTag();
                if (mVal != null) {
                    mVal.print();
                    // Only the chosen value is posted; whoever subscribes to the event runs the
                    // search.
                    EventBus.getDefault().post(new HomeRefreshEvent(mVal.getVal(), "type_search_industry"));
                }
            }
        });

        mTagGroupRecentSearch.setOnTagClickListener(new TagGroup.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                EventBus.getDefault().post(new HomeRefreshEvent(tag, "type_search_industry"));
            }
        });
    }

    private void initData() {
        mCompanyIndustryElement = new CompanyIndustryElement();
        // History is read before setView can run below, so hasHistory is already set when it
        // chooses what to show.
        getHistory();
        isInit = true;
        isHideIndustry = JumpUtils.isHideSearchIndustry();
        if (isHideIndustry) {
            setView();
        } else {
            ViewUtil.visiable(mLoadStateView);
            ViewUtil.gone(mContainer);
            mLoadStateView.loading();
            getCompanyIndustry();
        }
    }

    private void getHistory() {
        List<String> list = new ArrayList<String>();
        String history = PreferencesUtils.getRecentSearch(getActivity());
        if (!TextUtils.isEmpty(history)) {
            // History is stored as one comma-separated string: "a,b,c" yields the tags a, b and c,
            // shown as c, b, a after the reverse below.
            String[] historyItems = history.split(",");
            if (historyItems != null) {
                for (int i = 0; i < historyItems.length; i++) {
                    list.add(historyItems[i]);
                }
            }
        }
        // newest searches first
        Collections.reverse(list);
        if (list != null && !list.isEmpty()) {
            ViewUtil.visiable(mRecentSearch);
            mTagGroupRecentSearch.setTags(list);
            hasHistory = true;
        } else {
            ViewUtil.gone(mRecentSearch);
            hasHistory = false;
        }
    }

    private void getCompanyIndustry() {
        // No cancel is made before queuing; pending requests for the element are cancelled only in
        // onDestroyView.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mCompanyIndustryElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<CompanyIndustryBean> list = mCompanyIndustryElement.parseResponseData(response);
                // A null or empty list is shown as a data failure, while a transport error is
                // shown as a network failure, so the two cases look different to the user.
                if (list != null && !list.isEmpty()) {
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(mContainer);
                    mAdapter.setList(list);
                } else {
                    mLoadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadNetWorkFail();
            }
        }));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // History is re-read each time the page becomes visible, so changes saved to preferences
        // while it was off screen appear; before initData or after onDestroyView the call does
        // nothing.
        if (isInit && isVisibleToUser) {
            getHistory();
            if (isHideIndustry) {
                setView();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        MyApplication.getInstance().cancelPendingRequests(mCompanyIndustryElement);
        // Cleared so later visibility changes skip the view work until the view is created again.
        isInit = false;
    }

    private void setView() {
        // Used only in hidden-industry mode: the industry header and grid stay hidden either way,
        // and the status view appears only when there is no history to show.
        if (hasHistory) {
            ViewUtil.gone(mIndustryTag);
            ViewUtil.gone(mLoadStateView);
            ViewUtil.gone(mContainer);
        } else {
            ViewUtil.gone(mIndustryTag);
            ViewUtil.visiable(mLoadStateView);
            ViewUtil.gone(mContainer);
            mLoadStateView.loadEmpty(R.string.search_company_empty_hint);
        }
    }

}
