/*
 * Shows a paged, pull-to-refresh list of ratings for one product, whose id comes from the
 * launching Intent's "PRODUCTID" extra. Every load goes through getComment, which fills
 * foodCommentsElement with the product id, page and page size and queues a Volley request. The
 * response or error then goes to loadComplete, which switches between the load-state view and the
 * content container and sets the pull mode. Pull-down resets to page 1 and replaces the list,
 * while pull-up moves to the next page and appends to it. Tapping a review image opens
 * LookCommentPicActivity with the image path and index.
 */
package com.evritor.community.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipeBackActivity;
import com.evritor.community.adapter.FoodRateRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.data.RetFoodRate;
import com.evritor.community.download.FoodRateElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.most.flat.DividerItemDecoration;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class FoodCommentActivity extends BaseSwipeBackActivity {
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshView;
    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;
    private RecyclerView mRecyclerView;
    private FoodRateRecyclerViewAdapter mAdapter;
    /**
     * One-based page to request next. Pull-up raises it before the request, and a failed load-more
     * lowers it again.
     */
    private int pageIndex = 1;
    /**
     * Sent as the request's page size and also compared with the returned count to decide whether
     * more pages may follow.
     */
    private int pageSize = 20;
    /**
     * On refresh this reference is replaced by the parsed response's list, so later appends go
     * into that list.
     */
    private List<RetFoodDetails.EvaluationInfo> evaluationInfoList = new ArrayList<>();
    private FoodRateElement foodCommentsElement;
    /**
     * Set by the pull listeners before each request and read by both callbacks. It starts true, so
     * the first load from onCreate counts as a refresh.
     */
    private boolean isRefresh = true;
    private String mProductId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before getComment, which needs mProductId and foodCommentsElement.
        // initView must run before initEvent, because initEvent sets a listener on mAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_comments);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        getComment();
    }

    private void initData() {
        // Null when the extra is missing, and it is passed on to setParams unchanged.
        mProductId = getIntent().getStringExtra("PRODUCTID");
        foodCommentsElement = new FoodRateElement();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText("全部评论");
        mRecyclerView = pullToRefreshView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        mAdapter = new FoodRateRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void onClick() {
        finish();
    }

    private void initEvent() {

        pullToRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                // Restarting at page 1 lets a refresh pick up from scratch after any number of
                // pull-ups.
                pageIndex = 1;
                getComment();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // Incremented before the request. On failure, loadComplete steps it back so the
                // next pull-up asks for the same page again.
                pageIndex++;
                getComment();
            }
        });
        mAdapter.setLookCommentPicListener(new LookCommentPicActivity.ILookCommentPicListener() {

            @Override
            public void onLookPic(String mImagePath, int index) {
                // Ignores rapid repeat taps and entries that have no image path.
                if (Utils.isFastDoubleClick() || TextUtils.isEmpty(mImagePath)) {
                    return;
                }
                Intent i = new Intent(FoodCommentActivity.this,
                        LookCommentPicActivity.class);
                i.putExtra("key_image_path_comment",
                        mImagePath);
                i.putExtra("key_image_index_comment",
                        index);
                startActivity(i);

            }
        });
    }

    private void getComment() {
        // Shows the loading state on every load, including pull-to-refresh loads.
        loadStateView.loading();
        foodCommentsElement.setParams(mProductId, Integer.toString(pageIndex), Integer.toString(pageSize));
        // The token is read again for each request, not cached when the element is built.
        foodCommentsElement.setFixedParams(CacheUtils.getToken());
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(foodCommentsElement,
                        new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                try {
                                    // A parse failure, or a null list from getEvaluationList
                                    // below, is caught and reported as a failed load.
                                    RetFoodRate retFoodRate = foodCommentsElement.parseListResponse(response);
                                    if (isRefresh) {
                                        if (evaluationInfoList != null && !evaluationInfoList.isEmpty()) {
                                            evaluationInfoList.clear();
                                        }
                                        evaluationInfoList = retFoodRate.getEvaluationList();
                                    } else {
                                        evaluationInfoList.addAll(retFoodRate.getEvaluationList());
                                    }
                                    // Passes the size of this page only, not the running total, so
                                    // the last-page check in loadComplete looks at one page.
                                    loadComplete(true, retFoodRate.getEvaluationList().size());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    loadComplete(false, 0);
                                }
                            }
                        },
                        new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On a refresh that is still showing the load-state view, the
                                // error goes to handleErrorWithoutToast. Otherwise it goes to
                                // handleError with the error_failed text.
                                if (isRefresh && loadStateView.getVisibility() == View.VISIBLE) {
                                    VolleyErrorHelper.handleErrorWithoutToast(error, FoodCommentActivity.this);
                                } else {
                                    VolleyErrorHelper.handleError(error, FoodCommentActivity.this, getString(R.string.error_failed));
                                }
                                loadComplete(false, 0);
                            }
                        }));
    }

    /**
     * Ends the pull animation and then updates the UI. A success with an empty list shows the
     * empty state and hides the content. A success with items shows the list, and a failure shows
     * the fail state.
     */
    private void loadComplete(boolean requestSuccess, int size) {
        pullToRefreshView.onRefreshComplete();
        if (requestSuccess) {
            if (evaluationInfoList == null || evaluationInfoList.isEmpty()) {

                loadStateView.loadEmptyData();
                ViewUtil.visiable(loadStateView);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(loadStateView);
                // With pageSize 20, a page of 12 items disables pull-up and leaves only pull-down,
                // while a page of exactly 20 allows both directions.
                if (size < pageSize) {
                    pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    // After a short page, one extra EvaluationInfo built with 1 is appended to the
                    // list, so the list holds one more entry than the rows fetched.
                    evaluationInfoList.add(new RetFoodDetails.EvaluationInfo(1));
                } else {
                    pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(evaluationInfoList);
            }
        } else {
            loadStateView.loadDataFail();
            if (isRefresh) {
                pullToRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // If loading page 3 fails, pageIndex goes back to 2, so the next pull-up asks for
                // page 3 again.
                pageIndex--;
                pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels queued requests keyed by the same element that every getComment request was
        // built from.
        MyApplication.getInstance().cancelPendingRequests(foodCommentsElement);
    }
}
