/*
 * Shows the user's product coupons in a pull-to-refresh list, with tap to open a coupon's detail
 * and long press to delete it. onViewCreated builds the request elements and lists, wires the
 * adapter and listeners, and then sends the first request. getMyCouponList collects the three
 * coupon groups of a response into tempList with use statuses 2, 3 and 4, and appends them to
 * mCouponPersonalBaseModels, clearing that list first when refreshing. loadComplete then switches
 * between the list and the LoadStateView. Deletion goes through a confirm dialog that reads
 * deleteBaseModel, which a long press sets.
 */
package com.evritor.community.personal;

import android.content.Intent;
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
import com.evritor.community.adapter.MyProdcutCouponRecycleAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ProductCouponPersonalBaseModel;
import com.evritor.community.data.ProductCouponPersonalModel;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.DeleteSubscribeElement;
import com.evritor.community.download.GetCouponElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.RecycleViewAnimatorUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class ProductCouponFragment extends BaseFragment {
    @BindView(R.id.ui_container)
    RelativeLayout mUiContainer;
    @BindView(R.id.pull_to_refresh_recyclerview)
    PullToRefreshRecyclerView mPullToRefreshRecyclerView;

    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    private GetCouponElement mCouponElement;
    private Unbinder mUnbinder;

    private Gson mGson;
    /**
     * True for the first load and for pull-down. It decides whether a response replaces the list
     * or is appended, and how a failure resets the refresh mode.
     */
    private boolean isRefresh = true;
    private int pageSize = 20;
    /**
     * Starts at 1. Pull-down resets it to 1, pull-up increments it, and a failed pull-up
     * decrements it again.
     */
    private int pageIndex = 1;
    private RecyclerView mRecyclerview;
    private MyProdcutCouponRecycleAdapter mAdapter;
    /**
     * Accumulates coupons across loads and is the list handed to the adapter. After each non-empty
     * successful load, a type-1 entry is appended at its end.
     */
    private List<ProductCouponPersonalBaseModel> mCouponPersonalBaseModels;
    private BaseConfirmDialog deleteConfirmDialog;
    /**
     * Holds only the coupons of the response being handled. It is cleared at the start of each
     * successful response before the groups are added.
     */
    private List<ProductCouponPersonalBaseModel> tempList;
    /**
     * Set by the most recent long press. It is read both when deletion is confirmed and when the
     * server reports success.
     */
    private ProductCouponPersonalBaseModel deleteBaseModel;
    private DeleteSubscribeElement mDeleteSubScribeelement;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_my_coupon, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. initView creates mAdapter, which initEvent then configures, and
        // getMyCouponList needs the element and lists that initData creates.
        initData();
        initView();
        initEvent();
        //向后台请求数据
        getMyCouponList();
    }

    private void initData() {
        mCouponElement = new GetCouponElement("type_coupon_product_personal");
        // A single delete element is reused for every deletion. deletCoupon sets the coupon id on
        // it before each request.
        mDeleteSubScribeelement = new DeleteSubscribeElement("1");
        mGson = new Gson();
        mCouponPersonalBaseModels = new ArrayList<>();
        tempList = new ArrayList<>();
    }

    private void initView() {
        mRecyclerview = mPullToRefreshRecyclerView.getRefreshableView();
        mAdapter = new MyProdcutCouponRecycleAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerview.setLayoutManager(layoutManager);
        mRecyclerview.setAdapter(mAdapter);
        // Add and remove animations last 500 ms each. They play when the adapter inserts items or
        // when a confirmed deletion removes one.
        mRecyclerview.setItemAnimator(RecycleViewAnimatorUtils.getSlideInRightAnimator());
        mRecyclerview.getItemAnimator().setAddDuration(500);
        mRecyclerview.getItemAnimator().setRemoveDuration(500);
    }

    @OnClick(R.id.layout_loading_status)
    public void onClick() {
        // Tapping the status view retries the load, but not while a load is already running, which
        // avoids duplicate requests.
        if (mLayoutLoadingStatus.isLoading()) {
            return;
        }
        getMyCouponList();
    }

    private void initEvent() {
        mPullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-down restarts at page 1 and sets isRefresh, so the response replaces the
                // list instead of appending to it.
                isRefresh = true;
                pageIndex = 1;
                getMyCouponList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Pull-up clears isRefresh so the response is appended. If it fails, loadComplete
                // rolls the page index back.
                isRefresh = false;
                pageIndex++;
                getMyCouponList();
            }
        });
        //进入优惠券详情界面的监听
        mAdapter.setCheckCouponListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap in quick succession so the detail screen is not opened
                // twice.
                if(Utils.isFastDoubleClick()){
                    return;
                }
                // The adapter stores each row's model as the view tag. That model is passed to the
                // detail screen under the "key_coupon_model_to_detail" extra.
                ProductCouponPersonalBaseModel baseModel = (ProductCouponPersonalBaseModel) v.getTag();
                Intent intent = new Intent(getActivity(), CouponDetailActivity.class);
                intent.putExtra("key_coupon_model_to_detail", baseModel);
                startActivity(intent);
            }
        });


        //长按删除
        deleteConfirmDialog = new BaseConfirmDialog(getActivity());
        deleteConfirmDialog.setConfirmButton(getString(R.string.btn_cancel), getString(R.string.btn_confirm));
        deleteConfirmDialog.setConfirmInfo(getString(R.string.tv_delete_confirm));
        deleteConfirmDialog.setConfirmTitle("");
        deleteConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isSubmit) {
                if (isSubmit) {
                    // Deletes the coupon from the latest long press. A cancel (isSubmit false)
                    // does nothing.
                    deletCoupon(deleteBaseModel.getId());
                }
            }
        });
        mAdapter.setDeleteListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteBaseModel = (ProductCouponPersonalBaseModel) v.getTag();
                // A row without a model tag shows no dialog. Returning true consumes the long
                // press either way, so it does not also trigger a normal click.
                if (deleteBaseModel != null) {
                    deleteConfirmDialog.show();
                }
                return true;
            }
        });
        mAdapter.setOnDeleteCompleteListener(new MyProdcutCouponRecycleAdapter.OnDeleteCompleteListener() {
            @Override
            public void onDeleteCompleted(boolean isDeleted) {
                // When the adapter reports true, the list container is hidden and the empty-coupon
                // state is shown in its place.
                if (isDeleted) {
                    ViewUtil.gone(mUiContainer);
                    ViewUtil.visiable(mLayoutLoadingStatus);
                    mLayoutLoadingStatus.loadEmptyCoupon();
                }
            }
        });
    }

    private void getMyCouponList() {
        // Showing the loading state first lets the retry tap check isLoading and skip a duplicate
        // request.
        mLayoutLoadingStatus.loading();
        GsonRequest<ProductCouponPersonalModel> request = new GsonRequest<>(mCouponElement, ProductCouponPersonalModel.class, new Response.Listener<ProductCouponPersonalModel>() {
            @Override
            public void onResponse(ProductCouponPersonalModel response) {
                // A null body counts as a failed load.
                if (response == null) {
                    loadComplete(false, 0);
                } else {
                    List<ProductCouponPersonalBaseModel> type1 = response.getType1();
                    List<ProductCouponPersonalBaseModel> type2 = response.getType2();
                    List<ProductCouponPersonalBaseModel> type3 = response.getType3();

                    tempList.clear();
                    //三类优惠券分别标记使用状态 2、3、4
                    setCouponStatus(type1, 2);
                    setCouponStatus(type2, 3);
                    setCouponStatus(type3, 4);

                    // On refresh the old entries, including the earlier type-1 entry, are dropped.
                    // On pull-up the new entries are appended after the existing ones.
                    if (isRefresh) {
                        mCouponPersonalBaseModels.clear();
                    }
                    mCouponPersonalBaseModels.addAll(tempList);

                    loadComplete(true, tempList.size());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is reported to the user first, then handled as a failed load, so the
                // refresh indicator is still stopped.
                VolleyErrorHelper.handleError(error, getActivity());
                loadComplete(false, 0);
            }
        });
        // The request runs on the app-wide queue and the callbacks arrive later. onDestroyView
        // cancels it by element so those callbacks do not run after the views are released.
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void loadComplete(boolean isSuccess, int size) {
        // Stops the pull indicator on every outcome, success or failure.
        mPullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            // A successful load that leaves no coupons at all shows the empty-coupon state instead
            // of the list.
            if (mCouponPersonalBaseModels == null || mCouponPersonalBaseModels.isEmpty()) {
                mLayoutLoadingStatus.loadEmptyCoupon();
                ViewUtil.visiable(mLayoutLoadingStatus);
                ViewUtil.gone(mUiContainer);
            } else {
                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLayoutLoadingStatus);
                // After a non-empty success only pull-down is enabled.
                mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                //在列表末尾添加一个类型为1的条目
                this.mCouponPersonalBaseModels.add(new ProductCouponPersonalBaseModel(1));
                mAdapter.setList(mCouponPersonalBaseModels);
            }
        } else {
            // Only the status view's state changes here. Which of the list and the status view is
            // visible is left as it was.
            mLayoutLoadingStatus.loadDataFail();
            if (isRefresh) {
                mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                // Undoes the pull-up increment so the next attempt asks for the same page again.
                // Mode BOTH lets the user retry by pulling up.
                pageIndex--;
                mPullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    private void setCouponStatus(List<ProductCouponPersonalBaseModel> baseModels, int status) {
        // A null or empty group adds nothing. The groups are appended to tempList in call order,
        // so type1 items come first.
        if (baseModels == null || baseModels.isEmpty()) {
            return;
        }
        for (ProductCouponPersonalBaseModel item : baseModels) {
            item.setUseStatus(status);
        }
        tempList.addAll(baseModels);
    }

    private void deletCoupon(String id) {
        // The loading dialog is dismissed on both the success path and the error path.
        showLoadingDialog();
        mDeleteSubScribeelement.setCourtesyCardUseId(id);
        ListStringRequest request = new ListStringRequest(mDeleteSubScribeelement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                mAdapter.delete(deleteBaseModel);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                // A server status error with code "001" shows the server's own description, or the
                // network-error text when that description is empty. Every other error falls back
                // to the generic handler with the network-error message.
                if (error instanceof UnkonwStatusException) {
                    UnkonwStatusException unknownStatusException = (UnkonwStatusException) error;
                    if (unknownStatusException.getCode().equals("001")) {
                        if (TextUtils.isEmpty(unknownStatusException.getDescribe())) {
                            ToastUtil.shwoBottomToast(getActivity(), R.string.error_network);
                        } else {
                            ToastUtil.shwoBottomToast(getActivity(), unknownStatusException.getDescribe());
                        }
                    } else{
                        VolleyErrorHelper.handleError(error, getActivity(), R.string.error_network);
                    }
                } else {
                    VolleyErrorHelper.handleError(error, getActivity(), R.string.error_network);
                }
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels both pending requests before the views go away, so their callbacks cannot touch
        // unbound views.
        MyApplication.getInstance().cancelPendingRequests(mCouponElement);
        MyApplication.getInstance().cancelPendingRequests(mDeleteSubScribeelement);
        // Checks for null because mUnbinder is assigned only in onCreateView.
        if(mUnbinder!=null){
            mUnbinder.unbind();
        }
    }


}
