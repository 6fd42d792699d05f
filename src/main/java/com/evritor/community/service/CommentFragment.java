/*
 * Shows the first page of a product's comments, up to three, with a button that opens the full
 * comment screen. onCreateView binds the views, then runs initView (recycler and adapter),
 * initData (product id and first request) and initEvent (listeners). That order matters because
 * initEvent uses mAdapter and getComment uses foodCommentsElement. getComment sends a Volley
 * request through the application queue, and both callbacks finish in loadComplete, which switches
 * between the load-state view, the list container and the more button. onDestroy unbinds the views
 * and cancels pending requests for the element.
 */
package com.evritor.community.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseFragment;
import com.evritor.community.adapter.EpServiceCommentAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.data.RetFoodRate;
import com.evritor.community.download.FoodRateElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.food.FoodCommentActivity;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseFragment {
    private static final String TAG = "CommentFragment";

    /**
     * Tied to the size check in loadComplete; changing one without the other breaks when the more
     * button appears.
     */
    private int pageSize = 3;
    private int pageIndex = 1;
    /**
     * True makes each response replace the list, false would append. Nothing in this class changes
     * it.
     */
    private boolean isRefresh = true;
    private RecyclerView mRecyclerView;
    private EpServiceCommentAdapter mAdapter;
    /**
     * The list handed to the adapter in loadComplete.
     */
    private List<RetFoodDetails.EvaluationInfo> evaluationInfoList = new ArrayList<>();
    private Unbinder mUnbinder;

    private FoodRateElement foodCommentsElement;
    private String mProductId;

    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;

    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshView;

    @BindView(R.id.btn_more_rate)
    Button mBtnMoreRate;


    /**
     * 获取实例
     * @return
     */
    public static CommentFragment newInstance() {
        return new CommentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i(TAG,"onCreateView()");
        View view = inflater.inflate(R.layout.fragment_ep_comment, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        initView();
        initData();
        initEvent();

        return view;
    }

    private void initData() {
        //初始化下载器数据参数
        foodCommentsElement = new FoodRateElement();
        // The creator must set arguments containing "product_id". newInstance sets none, and
        // getArguments() returns null without them, which makes this line throw.
        mProductId = getArguments().getString("product_id");
        getComment();
    }

    private void initView() {
        mRecyclerView = pullToRefreshView.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new EpServiceCommentAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initEvent() {
        mAdapter.setLookCommentPicListener(new LookCommentPicActivity.ILookCommentPicListener() {
            @Override
            public void onLookPic(String url, int index) {
                // Ignores rapid repeat taps and empty URLs, then passes the URL and image index to
                // the picture viewer.
                if (!Utils.isFastDoubleClick()) {
                    if (!TextUtils.isEmpty(url)) {
                        Intent intent = new Intent(getActivity(), LookCommentPicActivity.class);
                        intent.putExtra("key_image_path_comment", url);
                        intent.putExtra("key_image_index_comment", index);
                        startActivity(intent);
                    }
                }
            }
        });

        // Tapping the load-state view retries the same request.
        loadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getComment();
            }
        });
        mBtnMoreRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FoodCommentActivity.class);
                intent.putExtra("PRODUCTID", mProductId);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取商品评论
     */
    private void getComment() {
        // Shows loading before sending. Page, size and token are set again on every call, so a
        // retry uses current values.
        ViewUtil.visiable(loadStateView);
        loadStateView.loading();
        foodCommentsElement.setParams(mProductId, Integer.toString(pageIndex), Integer.toString(pageSize));
        String token = CacheUtils.getToken();
        foodCommentsElement.setFixedParams(token);
        ListStringRequest postListString = new ListStringRequest(foodCommentsElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String jsonString) {
                try {
                    // Any parse or list error is caught below and shown as a failed load.
                    RetFoodRate retFoodDetailsComment = foodCommentsElement.parseListResponse(jsonString);
                    if (isRefresh) {
                        // The old list is emptied before the field is pointed at the new one.
                        if (evaluationInfoList != null && !evaluationInfoList.isEmpty()) {
                            evaluationInfoList.clear();
                        }
                        evaluationInfoList = retFoodDetailsComment.getEvaluationList();
                    } else {
                        evaluationInfoList.addAll(retFoodDetailsComment.getEvaluationList());
                    }
                    LogUtils.i(TAG, "\u524d\u4e09\u6761\u8bc4\u8bba" + String.valueOf(evaluationInfoList));
                    loadComplete(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadComplete(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //加载状态界面可见时不弹出错误提示
                if (isRefresh && loadStateView.getVisibility() == View.VISIBLE) {
                    VolleyErrorHelper.handleErrorWithoutToast(error, getActivity());
                } else {
                    VolleyErrorHelper.handleError(error, getActivity(), getString(R.string.error_failed));
                }
                loadComplete(false);
            }
        });
        MyApplication.getInstance().addToRequestQueue(postListString);

    }

    /**
     * On success with no comments, only the load-state view is visible. With comments, the list
     * shows, and the more button appears only for exactly three, a full page. For example, 2
     * comments hide it and 3 show it. On failure, loadDataFail updates the state view and the
     * container is left as it was.
     */
    private void loadComplete(boolean isSuccess) {
        if (isSuccess) {
            if (evaluationInfoList == null || evaluationInfoList.isEmpty()) {
                ViewUtil.visiable(loadStateView);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(loadStateView);
                if (evaluationInfoList.size() == 3) {
                    ViewUtil.visiable(mBtnMoreRate);
                } else {
                    ViewUtil.gone(mBtnMoreRate);
                }
                mAdapter.setList(evaluationInfoList);
            }
        } else {
            loadStateView.loadDataFail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The request was built from foodCommentsElement, and the same element is passed here to
        // cancel whatever is still pending once the views are unbound.
        mUnbinder.unbind();
        MyApplication.getInstance().cancelPendingRequests(foodCommentsElement);
    }

}
