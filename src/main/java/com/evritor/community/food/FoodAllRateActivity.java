/*
 * List screen for all food ratings, shown in a pull-to-refresh RecyclerView with a divider between
 * rows. Views are looked up with findViewById, because the class declares no bound fields. The
 * title bar is set up first with a fixed title and a back button that closes the screen; then the
 * list and its adapter are created. initData and initEvent have empty bodies.
 */
package com.evritor.community.food;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evritor.community.BaseSwipeBackActivity;
import com.evritor.community.adapter.FoodRateRecyclerViewAdapter;
import com.evritor.community.most.flat.DividerItemDecoration;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

@Deprecated
public class FoodAllRateActivity extends BaseSwipeBackActivity {
    private PullToRefreshRecyclerView mRefreshView;
    private RecyclerView mRecyclerView;
    private FoodRateRecyclerViewAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_all_rate);
        ButterKnife.bind(this);
        initTitleBar();
        initData();
        initView();
        initEvent();
    }

    private void initTitleBar() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        Button back = (Button) findViewById(R.id.btn_back);

        // Fixed title "全部评论" (all comments).
        textView.setText("全部评论");
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mRefreshView = (PullToRefreshRecyclerView) findViewById(R.id.listview_rate);
        // The RecyclerView comes from inside the refresh wrapper, so the layout, decoration and
        // adapter are set on that inner view.
        mRecyclerView = mRefreshView.getRefreshableView();
        // Tells RecyclerView that item changes do not alter its own size, so it can skip a full
        // relayout on updates.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                this,
                LinearLayoutManager.VERTICAL));

        // The adapter is created here without any data passed to it.
        mAdapter = new FoodRateRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {

    }

    private void initEvent() {

    }
}
