/*
 * Shows a pull-to-refresh list of notices driven by an injected presenter, which reports back
 * through the NoticeListView methods below. Injection happens in onCreate and the views are found
 * in onCreateView. onViewCreated then attaches this view to the presenter, sets up the
 * RecyclerView and listeners, and loads the first page unless state is being restored. The loading
 * view covers the UI container until the first load ends; later loads only stop the refresh
 * indicator. onDestroyView releases the presenter and the view bindings.
 */
package com.evritor.community.notice;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.adapter.NoticeMVPRecyclerViewAdapter;
import com.evritor.community.data.RetNotice;
import com.evritor.community.di.components.NoticeComponet;
import com.evritor.community.mvp.presenters.NoticeListPresenter;
import com.evritor.community.mvp.views.NoticeListView;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class NoticeListFragment extends NoticeBaseFragment implements NoticeListView {

    @Inject
    NoticeListPresenter noticeListPresenter;
    @Inject
    NoticeMVPRecyclerViewAdapter mAdapter;
    LoadStateView loadStateView;
    PullToRefreshRecyclerView pullToRefresh;
    RelativeLayout mUiContainer;
    private RecyclerView recyclerView;
    private Unbinder mUnbinder;

    private void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills noticeListPresenter and mAdapter here, so both are set before onViewCreated uses
        // them.
        getComponet(NoticeComponet.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_notice_list, container, false);
        // The Unbinder is kept for onDestroyView; the three views below are looked up by id
        // directly.
        mUnbinder = ButterKnife.bind(this, root);
        loadStateView = (LoadStateView) root.findViewById(R.id.layout_loading_status);
        pullToRefresh = (PullToRefreshRecyclerView) root.findViewById(R.id.listview_pull_to_refresh);
        mUiContainer = (RelativeLayout) root.findViewById(R.id.layout_ui_container);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view must be attached before initialize() below, since the presenter reports results
        // through it.
        noticeListPresenter.setNoticeListView(this);
        this.initData();
        this.initView();
        this.initEvent();
        // A restored fragment skips the initial load; a fresh one asks the presenter to
        // initialize.
        if (savedInstanceState == null) {
            this.getNoticeList();
        }
    }

    private void initView() {
        // The layout manager and adapter go on the RecyclerView inside the pull-to-refresh
        // wrapper.
        recyclerView = pullToRefresh.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    private void initEvent() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down restarts the list from the beginning, while pull-up asks the presenter
                // for the next page.
                noticeListPresenter.initialize();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                noticeListPresenter.loadMore();
            }

        });
        mAdapter.setItemClickListener(new NoticeMVPRecyclerViewAdapter.OnNoticeItemClickListener() {
            @Override
            public void onNoticeItemClicked(RetNotice.NoticeInfo notice) {
                noticeListPresenter.viewNoticeDetail(notice);
            }
        });
    }

    private void getNoticeList() {
        this.noticeListPresenter.initialize();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.noticeListPresenter.destory();
        if (mUnbinder != null)
        mUnbinder.unbind();
    }

    @Override
    public void renderNoticeList(Collection<RetNotice.NoticeInfo> list) {
        // Assumes the presenter passes a List; any other Collection would fail this cast.
        mAdapter.setList((List<RetNotice.NoticeInfo>) list);
    }

    @Override
    public void viewNoticeDetail(RetNotice.NoticeInfo noticeInfo) {
        // Opens the details screen by route, passing the notice id as a string extra under
        // key_id_notice_detail.
        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Notice.NoticeDetailsActivity)
                .withString("key_id_notice_detail",noticeInfo.getId())
                .navigation();
    }

    @Override
    public void showLoading() {
        loadStateView.loading();
    }

    @Override
    public void hideLoading() {
        // A visible loading view means this is the first load, so the content replaces it.
        // Otherwise the load came from a pull, and only the refresh indicator is stopped.
        if (loadStateView.getVisibility() == View.VISIBLE) {
            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(loadStateView);
        } else {
            pullToRefresh.onRefreshComplete();
        }
    }

    @Override
    public void showRetry() {
        loadStateView.loadDataFail();
    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError() {
        loadStateView.loadDataFail();
    }

    @Override
    public void hideError() {

    }

    @Override
    public void showUI() {
        if (loadStateView.getVisibility() == View.VISIBLE) {
            ViewUtil.visiable(mUiContainer);
            ViewUtil.gone(loadStateView);
        }
        // Unlike hideLoading, this always ends the refresh, covering both a first load and a pull.
        pullToRefresh.onRefreshComplete();
    }

    @Override
    public void showEmpty() {
        loadStateView.loadEmptyNotice();
    }


    @Override
    public void loadAllList(boolean isAll) {
        // Once everything is loaded, only pull-down stays enabled, so pull-up stops requesting
        // more. Otherwise both directions work.
        if (isAll) {//加载了全部数据
            pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    @Override
    public Context context() {
        // Requires the fragment to be attached, since getActivity() is null otherwise.
        return getActivity().getApplicationContext();
    }
}
