/*
 * Shows the user's gift coupons in a pull-to-refresh list, switching between the list container
 * and a load-state view, and lets a long press delete one coupon. A fetch builds a Volley request
 * from mCouponElement, tags each of the three returned groups with a use status, merges them into
 * mCouponPersonalBaseModels and hands that list to the adapter in loadComplete. isRefresh, set by
 * the pull gestures, decides whether a response replaces or extends the list. Deletion runs
 * through shared state: the long-pressed model is kept in deleteBaseModel until the confirm dialog
 * and the delete request's success callback use it.
 */
package com.evritor.community.personal;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.evritor.community.adapter.MyGiftCouponRecycleAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.GiftCouponPersonalBaseModel;
import com.evritor.community.data.GiftCouponPersonalModel;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.DeleteSubscribeElement;
import com.evritor.community.download.GetCouponElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.RecycleViewAnimatorUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼券
 */
public class GiftCouponFragment extends BaseFragment {

    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;
    private Unbinder mUnbinder;
    private Gson mGson;
    /**
     * Backing list handed to the adapter; cleared by refresh responses and appended to by the
     * others.
     */
    private List<GiftCouponPersonalBaseModel> mCouponPersonalBaseModels;
    private MyGiftCouponRecycleAdapter mAdapter;
    private GetCouponElement mCouponElement;
    private DeleteSubscribeElement mDeleteSubScribeelement;
    private RecyclerView mRecyclerview;
    /**
     * When true, the next successful response replaces the list instead of extending it; set by
     * the pull listeners.
     */
    private boolean isRefresh = true;
    private int pageSize = 20;
    /**
     * Starts at 1, is raised by each pull-up and is stepped back in loadComplete when a pull-up
     * load fails.
     */
    private int pageIndex = 1;
    private BaseConfirmDialog deleteConfirmDialog;
    /**
     * Model picked by the latest long press; read both when the dialog is confirmed and when the
     * delete request succeeds.
     */
    private GiftCouponPersonalBaseModel deleteBaseModel;
    /**
     * Scratch list filled from one response's three groups before they are merged into the backing
     * list.
     */
    private List<GiftCouponPersonalBaseModel> tempList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_my_coupon, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initEvent attaches listeners to the adapter that initView creates, and
        // the first fetch needs mCouponElement from initData.
        initData();
        initView();
        initEvent();
        getMyCouponList();
    }


    private void initData() {
        // Both elements are created once and reused for every request, which lets onDestroyView
        // cancel pending requests through them.
        mCouponElement = new GetCouponElement("type_coupon_gift_personal");
        mDeleteSubScribeelement = new DeleteSubscribeElement("4");
        mGson = new Gson();
        mCouponPersonalBaseModels = new ArrayList<>();
        tempList = new ArrayList<>();
    }

    private void initView() {
        mRecyclerview = mPullToRefreshRecyclerView.getRefreshableView();
        mAdapter = new MyGiftCouponRecycleAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setAdapter(mAdapter);
        mRecyclerview.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        // The duration calls must follow setItemAnimator, because they act on the animator just
        // installed.
        mRecyclerview.getItemAnimator().setAddDuration(500);
        mRecyclerview.getItemAnimator().setRemoveDuration(500);
    }

    @OnClick(R.id.layout_loading_status)
    public void onClick() {
        // Tapping the status view retries the fetch, but a tap while it is in its loading state is
        // dropped so requests are not duplicated.
        if (mLayoutLoadingStatus.isLoading()) {
            return;
        }
        getMyCouponList();
    }


    private void initEvent() {
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-down restarts from page 1 and marks the response to replace the list.
                isRefresh = true;
                pageIndex = 1;
                getMyCouponList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // A pull-up advances the page and marks the response to be appended.
                isRefresh = false;
                pageIndex++;
                getMyCouponList();
            }
        });

        deleteConfirmDialog = new BaseConfirmDialog(getActivity());
        deleteConfirmDialog.setConfirmButton(getString(R.string.btn_cancel), getString(R.string.btn_confirm));
        deleteConfirmDialog.setConfirmInfo(getString(R.string.tv_delete_confirm));
        deleteConfirmDialog.setConfirmTitle("");
        deleteConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isConfirm) {
                // Only a confirm deletes; the id comes from the model saved by the last long
                // press.
                if (isConfirm) {
                    deletCoupon(deleteBaseModel.getId());
                }
            }
        });

        mAdapter.setDeleteListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Each row's tag is expected to hold its model; with a null tag the long press is
                // not consumed and falls through to other handlers.
                deleteBaseModel = (GiftCouponPersonalBaseModel) v.getTag();
                if (deleteBaseModel != null) {
                    deleteConfirmDialog.show();
                    return true;
                }
                return false;
            }
        });

        mAdapter.setOnDeleteCompleteListener(new MyGiftCouponRecycleAdapter.OnDeleteCompleteListener() {
            @Override
            public void onDeleteCompleted(boolean isDeleted) {
                // When the adapter reports true after a removal, the page switches to the
                // empty-gift state and hides the list container.
                if (isDeleted) {
                    mLayoutLoadingStatus.loadEmptyGift();
                    ViewUtil.visiable(mLayoutLoadingStatus);
                    ViewUtil.gone(mUiContainer);
                }
            }
        });
    }

    /**
     * 获取我的优惠券
     */
    private void getMyCouponList() {
        // The loading state set here is what onClick checks to drop repeated taps.
        mLayoutLoadingStatus.loading();
        GsonRequest<GiftCouponPersonalModel> jsonObjRequest = new GsonRequest<>(mCouponElement,
                GiftCouponPersonalModel.class,
                new Response.Listener<GiftCouponPersonalModel>() {
                    @Override
                    public void onResponse(GiftCouponPersonalModel response) {
                        // A null body counts as failure, so the failure branch of loadComplete
                        // runs.
                        if (response == null) {
                            loadComplete(false, 0);
                        } else {
                            List<GiftCouponPersonalBaseModel> type1 = response.getType1();
                            List<GiftCouponPersonalBaseModel> type2 = response.getType2();
                            List<GiftCouponPersonalBaseModel> type3 = response.getType3();
                            // tempList is cleared so it holds only this response. Groups are
                            // tagged in a fixed order with statuses 2, 3 and 4; e.g. type1 with
                            // two coupons, type2 null and type3 with one gives tempList three
                            // entries with statuses 2, 2, 4.
                            tempList.clear();
                            setCouponStatus(type1, 2);
                            setCouponStatus(type2, 3);
                            setCouponStatus(type3, 4);
                            // On a refresh the old coupons are dropped first; on a pull-up the new
                            // ones go after them.
                            if (isRefresh) {
                                mCouponPersonalBaseModels.clear();
                            }
                            mCouponPersonalBaseModels.addAll(tempList);
                            int totalNum = tempList.size();
                            loadComplete(true, totalNum);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is reported through the shared helper before the view shows the
                // failure state.
                VolleyErrorHelper.handleError(error, getActivity());
                loadComplete(false, 0);
            }
        });
        // The request runs on the application-wide queue; onDestroyView cancels it through
        // mCouponElement.
        MyApplication.getInstance().addToRequestQueue(jsonObjRequest);
    }

    private void loadComplete(boolean isSuccess, int totalNum) {
        // The pull animation is always ended first, then the empty state, the list or the failure
        // state is chosen.
        mPullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            // An empty result shows the empty-gift message instead of the list; e.g. a refresh
            // where all three groups are null or empty lands here.
            if (mCouponPersonalBaseModels == null || mCouponPersonalBaseModels.isEmpty()) {
                mLayoutLoadingStatus.loadEmptyGift();
                ViewUtil.visiable(mLayoutLoadingStatus);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLayoutLoadingStatus);
                //listview没有更多了
                mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                // After content is shown only pull-down stays enabled, and an extra model built
                // from 1 is appended as the last entry before the whole list goes to the adapter.
                mCouponPersonalBaseModels.add(new GiftCouponPersonalBaseModel(1));
                mAdapter.setList(mCouponPersonalBaseModels);
            }
        } else {
            // Failure shows the load-failed state; a failed pull-up steps pageIndex back, e.g.
            // from 3 to 2, so the next pull-up asks for page 3 again, and both pull directions
            // stay on.
            mLayoutLoadingStatus.loadDataFail();
            //如果是下拉刷新可以再下啦
            if (isRefresh) {
                mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pageIndex--;
                mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);

            }
        }
    }

    private void setCouponStatus(List<GiftCouponPersonalBaseModel> couponPersonalBaseModels, int status) {
        // Null or empty groups are skipped, so a missing group neither throws nor adds entries;
        // each model is tagged in place before its group is added to tempList.
        if (couponPersonalBaseModels != null && !couponPersonalBaseModels.isEmpty()) {
            for (GiftCouponPersonalBaseModel model : couponPersonalBaseModels) {
                model.setUseStatus(status);
            }
            tempList.addAll(couponPersonalBaseModels);
        }
    }


    private void deletCoupon(String itemId) {
        // A loading dialog is shown until either callback dismisses it, and the reused element
        // gets the coupon id before the request is built.
        showLoadingDialog();
        mDeleteSubScribeelement.setId(itemId);
        ListStringRequest stringRequest = new ListStringRequest(mDeleteSubScribeelement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        // The row is removed locally only after the server accepts the delete,
                        // using the model saved by the last long press.
                        mAdapter.delete(deleteBaseModel);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // Server codes "001" and "002" show the server's own description as a toast, or
                // the generic network message when it is empty; any other code or error type goes
                // to the helper with that same fallback message.
                if (error instanceof UnkonwStatusException) {
                    UnkonwStatusException e = (UnkonwStatusException) error;
                    if (e.getCode().equals("001") || e.getCode().equals("002")) {
                        if (TextUtils.isEmpty(e.getDescribe())) {
                            ToastUtil.shwoBottomToast(getActivity(), R.string.error_network);
                        } else {
                            ToastUtil.shwoBottomToast(getActivity(), e.getDescribe());
                        }
                    } else {
                        VolleyErrorHelper.handleError(error, getActivity(), R.string.error_network);
                    }
                } else {
                    VolleyErrorHelper.handleError(error, getActivity(), R.string.error_network);
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending fetch and delete requests are cancelled before unbinding, since their callbacks
        // use the bound views that unbind sets to null.
        MyApplication.getInstance().cancelPendingRequests(mCouponElement);
        MyApplication.getInstance().cancelPendingRequests(mDeleteSubScribeelement);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
