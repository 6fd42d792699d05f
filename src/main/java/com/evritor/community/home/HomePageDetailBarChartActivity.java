/*
 * A deprecated swipe-back activity that sets its bar-chart detail layout and binds the title bar,
 * loading state, container and pull-to-refresh views to fields. After binding it runs its setup
 * steps in a fixed order: data, then views, then events.
 */
package com.evritor.community.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipeBackFragmentActivity;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

@Deprecated
public class HomePageDetailBarChartActivity extends BaseSwipeBackFragmentActivity {
    private RecyclerView mRecyclerView;

    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefresh;

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;

    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before ButterKnife.bind, because binding searches the window for
        // these ids.
        setContentView(R.layout.activity_bar_chat_home_page_detail);
        ButterKnife.bind(this);
        // The data step comes first so that the view and event steps can rely on it.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
    }

    private void initView() {
    }

    private void initEvent() {

    }
}
