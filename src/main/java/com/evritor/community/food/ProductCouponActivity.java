/*
 * Lists the coupons for one product page by page and lets the user claim those marked achievable.
 * getProductCoupon fetches a page with a GsonRequest and tags the first response list with status
 * 0 and the second with status 1. Depending on isRefresh it then replaces or extends the shown
 * list, and loadComplete picks the empty, failure or list view and the pull modes. Pull-down
 * resets to page 1, pull-up advances pageIndex, and a failed pull-up steps it back. Claiming
 * reuses the same GetCouponElement with another coupon type, then reloads page 1 so the new
 * statuses show.
 */
package com.evritor.community.food;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.ProductCouponRecycleAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CouponBaseModel;
import com.evritor.community.data.CouponProductModel;
import com.evritor.community.download.GetCouponElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品优惠券列表
 */
@Deprecated
public class ProductCouponActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.btn_complete)
    Button mBtnComplete;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView mListviewPullToRefresh;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;

    /**
     * Inner RecyclerView of the pull-to-refresh wrapper, set in initView.
     */
    private RecyclerView mRecyclerView;
    private ProductCouponRecycleAdapter mAdapter;

    /**
     * Product whose coupons are listed, from the intent extra key_product_id_to_coupon.
     */
    private String productId;
    /**
     * True when the next response should replace the list (first load, pull-down, after a claim).
     * False when it should be appended (pull-up).
     */
    private boolean isRefresh = true;
    /**
     * Sent with each request, and compared with the number of coupons returned to decide whether
     * more pages exist.
     */
    private int pageSize = 20;
    /**
     * One-based page to request. The pull listeners and the claim callback change it, and
     * loadComplete restores it after a failed pull-up.
     */
    private int pageIndex = 1;
    /**
     * Request element shared by the list and claim requests. Each call sets its coupon type, so
     * whichever set it last decides the next request.
     */
    private GetCouponElement mProductCouponElement;
    /**
     * Everything the adapter shows. It may end with a CouponBaseModel(1) entry that loadComplete
     * adds when the last page is reached.
     */
    private List<CouponBaseModel> mCouponBaseModelList;
    /**
     * Coupons from the latest response only, refilled by setCouponStatus, so its size counts one
     * page.
     */
    private List<CouponBaseModel> tempList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_coupon);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        getProductCoupon();
    }

    private void initData() {
        productId = getIntent().getStringExtra("key_product_id_to_coupon");
        mProductCouponElement = new GetCouponElement("type_coupon_product");
        mCouponBaseModelList = new ArrayList<>();
        tempList = new ArrayList<>();
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.title_product_coupon));
        // 获取RecyclerView
        mRecyclerView = mListviewPullToRefresh.getRefreshableView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ProductCouponRecycleAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEvent() {
        mListviewPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>(){
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                getProductCoupon();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // pageIndex advances before the request. loadComplete steps it back if the request
                // fails, so the next pull-up asks for the same page again.
                pageIndex++;
                getProductCoupon();
            }
        });
        mAdapter.setAchieveCouponListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick())
                    return;
                CouponBaseModel tag = (CouponBaseModel)v.getTag();
                if (tag == null)
                    return;
                // Only coupons tagged 0, from the first response list, start a claim; taps on
                // others do nothing. Both claim callbacks dismiss the loading dialog shown here.
                if (tag.getAchievableStatus() == 0) {
                    showLoadingDialog();
                    achieveProductCoupon(tag.getId());
                }


            }
        });
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status, R.id.btn_complete})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.layout_loading_status:
                // Retry ignores taps while loading and re-requests with the current pageIndex and
                // isRefresh.
                if( mLayoutLoadingStatus.isLoading() ){
                    return ;
                }
                getProductCoupon();
                break;
            case R.id.btn_complete:
                finish();

                break;
        }

    }

    private void getProductCoupon() {
        mLayoutLoadingStatus.loading();
        // The coupon type is set on every call because achieveProductCoupon switches the shared
        // element to type_coupon_code.
        mProductCouponElement.setCouponType("type_coupon_product");
        mProductCouponElement.setProductId(productId);
        // Page index and size are sent as strings. With the field defaults the first request asks
        // for page 1 with 20 items.
        mProductCouponElement.setParams(pageIndex + "", pageSize + "");
        MyApplication.getInstance().
                addToRequestQueue(new GsonRequest<>(mProductCouponElement, CouponProductModel.class, new Response.Listener<CouponProductModel>() {
                            @Override
                            public void onResponse(CouponProductModel response) {
                                // A null response is handled as a failure.
                                if(response == null){
                                    loadComplete(false, 0);
                                } else {
                                    List<CouponBaseModel> type1 = response.getType1();
                                    List<CouponBaseModel> type2 = response.getType2();
                                    // tempList is cleared first so that its size counts only this
                                    // response; 8 coupons in the first list and 5 in the second
                                    // give 13.
                                    tempList.clear();

                                    setCouponStatus(type1, 0);
                                    setCouponStatus(type2, 1);

                                    // On refresh the old list is dropped, including any
                                    // end-of-list entry; on pull-up the new page is appended.
                                    if (isRefresh) {
                                        mCouponBaseModelList.clear();
                                    }

                                    mCouponBaseModelList.addAll(tempList);

                                    loadComplete(true, tempList.size());
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                VolleyErrorHelper.handleError(error, ProductCouponActivity.this);
                                loadComplete(false, 0);
                            }
                        }));
    }

    private void achieveProductCoupon(String couponId) {

        // Switches the shared element to a claim request for the given coupon; the next
        // getProductCoupon switches it back.
        mProductCouponElement.setCouponType("type_coupon_code");
        mProductCouponElement.setCourtesyCardId(couponId);
        MyApplication.getInstance().
                addToRequestQueue(new ListStringRequest(mProductCouponElement,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                dissmissLoadingDialog();
                                // After a successful claim the list restarts from page 1 with the
                                // pull indicator showing, so the claimed coupon's status is
                                // reloaded.
                                isRefresh = true;
                                pageIndex = 1;
                                mListviewPullToRefresh.setRefreshing(true);
                                ToastUtil.shwoBottomToast(ProductCouponActivity.this, getString(R.string.achieve_coupon_success));
                                getProductCoupon();
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                VolleyErrorHelper.handleError(error, ProductCouponActivity.this);
                                dissmissLoadingDialog();
                                ToastUtil.shwoBottomToast(ProductCouponActivity.this, getString(R.string.achieve_coupon_fail));
                            }
                        }));

    }
    /**
     * Ends the pull indicator, then picks what to show. If the load succeeded but the whole list
     * is empty, the empty notice replaces the content. Otherwise a page shorter than pageSize
     * disables pull-up and appends a CouponBaseModel(1) end entry. For example, 13 coupons against
     * 20 takes that branch, while exactly 20 keeps both directions enabled.
     */
    private void loadComplete(boolean isSuccess, int lastPageSize) {
        mListviewPullToRefresh.onRefreshComplete();
        if(isSuccess){
            if (mCouponBaseModelList == null || mCouponBaseModelList.isEmpty()) {
                mLayoutLoadingStatus.loadEmptyNotice();
                ViewUtil.visiable(mLayoutLoadingStatus);
                ViewUtil.gone(mLayoutUiContainer);
            } else {
                ViewUtil.visiable(mLayoutUiContainer);
                ViewUtil.gone(mLayoutLoadingStatus);
                if (lastPageSize < pageSize){
                    mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    mCouponBaseModelList.add(new CouponBaseModel(1));
                } else {
                    mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mAdapter.setList(mCouponBaseModelList);

            }

        } else {
            // On failure a refresh leaves only pull-down. A failed pull-up decrements pageIndex,
            // so page 3 falling back to 2 means the next pull-up asks for 3 again, and both modes
            // stay on.
            mLayoutLoadingStatus.loadDataFail();
            if (isRefresh) {
                mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pageIndex--;
                mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }

    }

    /**
     * Skips null or empty lists. Otherwise it tags each coupon with the given status in place and
     * appends them to tempList, so the call order (first list, then second) is their order on
     * screen.
     */
    private void setCouponStatus(List<CouponBaseModel> data, int achieveStatus) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // 在这里设置可领取状态
        for (CouponBaseModel couponBaseModel : data){
            couponBaseModel.setAchievableStatus(achieveStatus);
        }
        tempList.addAll(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests registered under the shared element, from which both the list
        // and the claim requests are built.
        MyApplication.getInstance().cancelPendingRequests(mProductCouponElement);
    }
}
