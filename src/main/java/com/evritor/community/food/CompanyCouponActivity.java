/*
 * Lists the coupons that can be applied to a company order and returns the one the user picks, or
 * the one matched to an entered redemption code, as the activity result. onCreate reads the order
 * model and points flag from the intent, seeds the list with a single placeholder item, and
 * requests page 1 through the shared GetCouponElement. Each list response goes to loadComplete,
 * which treats a list of exactly one item as having no coupons. It enables pull-up paging only
 * after a full page and appends an end item after a short one. Pull-up raises pageIndex, and
 * loadComplete lowers it again if that page fails.
 */
package com.evritor.community.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.CompanyOrderCouponRecycleAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.PayRequestCompanyModel;
import com.evritor.community.data.ProductCouponPersonalBaseModel;
import com.evritor.community.download.GetCouponElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用订单优惠券页
 */
public class CompanyCouponActivity extends BaseSwipBackAppCompatActivity {


    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView mListviewPullToRefresh;
    @BindView(R.id.layout_ui_container)
    PercentRelativeLayout mLayoutUiContainer;


    private RecyclerView mRecyclerView;
    private CompanyOrderCouponRecycleAdapter mAdapter;
    //请求优惠券是否使用积分支付
    private boolean useIntegral = false;
    //第一次请求为刷新，后面请求为加载更多
    private boolean isRefresh = true;
    /**
     * pageIndex is 1-based. It only grows on pull-up and is lowered by one when a load-more fails,
     * so a retry asks for the same page again.
     */
    private int pageSize = 20, pageIndex = 1;

    /**
     * One element is shared by the list and code requests. Each call therefore sets every field it
     * relies on again, including the coupon type, because addCompnayCoupon overwrites it.
     */
    private GetCouponElement mCouponElement;
    //优惠券列表
    private List<ProductCouponPersonalBaseModel> mModelList;
    private Gson mGson;
    private PayRequestCompanyModel companyModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_coupon);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        getCompanyCouponList();
    }


    private void initData() {
        companyModel = (PayRequestCompanyModel) getIntent().getSerializableExtra("key_coupon_company_model");
        // The courtesy code is emptied before the model is serialized into every request's
        // company-product field.
        if (companyModel != null) companyModel.setCourtesyCode("");
        useIntegral = getIntent().getBooleanExtra("key_coupon_use_integral", false);
        mCouponElement=new GetCouponElement("type_coupon_order");
        mGson=new Gson();
        mModelList=new ArrayList<>();
        // The seeded item, built with 2, is always present, so loadComplete compares the list size
        // with 1 rather than 0 to detect "no coupons".
        mModelList.add(new ProductCouponPersonalBaseModel(2));
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.tv_order_coupon));
        mRecyclerView = mListviewPullToRefresh.getRefreshableView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CompanyOrderCouponRecycleAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setList(mModelList);
        // Paging starts disabled; loadComplete turns on PULL_FROM_END only after a page comes back
        // full.
        mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
    }


    private void initEvent() {
        //通用订单提交优惠券回调
        mAdapter.setAddCouponListener(new CompanyOrderCouponRecycleAdapter.IAddCompanyCoupon() {
            @Override
            public void addCoupon(String courtesyCode) {
                addCompnayCoupon(courtesyCode);
            }
        });
        mAdapter.setSelectCouponListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selectable item carries its model as the view tag; a view without a tag is
                // ignored and the screen stays open.
                ProductCouponPersonalBaseModel model=(ProductCouponPersonalBaseModel) v.getTag();
                if (model!=null){
                    Intent i=new Intent();
                    i.putExtra("result_selected_coupon",model);
                    setResult(RESULT_OK,i);
                    finish();
                }
            }
        });
        mListviewPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Sets the failure path to roll pageIndex back instead of disabling paging. For
                // example, page 1 returns 20 items, a pull-up requests page 2, and if page 2 fails
                // pageIndex returns to 1.
                isRefresh=false;
                pageIndex++;
                getCompanyCouponList();
            }
        });
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back_action_bar_top) {
            finish();
        } else if (id == R.id.layout_loading_status) {
            // Ignores taps while a request is already running, so at most one list request is
            // started from here at a time.
            if (mLayoutLoadingStatus.isLoading()) return;
            getCompanyCouponList();
        }
    }

    /**
     * 通用订单优惠券获取
     */
    private void getCompanyCouponList() {
        mLayoutLoadingStatus.loading();
        mCouponElement.setUseIntegral(useIntegral);
        mCouponElement.setProjectId(CacheUtils.getProjectId());
        mCouponElement.setCompanyProduct(mGson.toJson(companyModel));
        // The page number and size go out as strings, for example "2" and "20" on the first
        // pull-up.
        mCouponElement.setParams(pageIndex + "", pageSize + "");
        mCouponElement.setCouponType("type_coupon_order");
        ListStringRequest request = new ListStringRequest(mCouponElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    List<ProductCouponPersonalBaseModel> tList = mGson.fromJson(s, new TypeToken<List<ProductCouponPersonalBaseModel>>() {
                    }.getType());
                    // New items are appended after what is already held, which keeps the seeded
                    // item first and earlier pages in place.
                    mModelList.addAll(tList);
                    loadComplete(true, tList.size());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // An unparseable body is handled like a network error: failure state, with
                    // paging reset or pageIndex rolled back.
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, CompanyCouponActivity.this);
                loadComplete(false, 0);
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    //更新适配器，刷新状态
    private void loadComplete(boolean isSuccess, int size) {
        //更新刷新状态
        mListviewPullToRefresh.onRefreshComplete();
        if (isSuccess) {
            // Only the seeded item is present, so nothing came back; the empty-coupon state is
            // shown instead of the list.
            if (mModelList.size() == 1) {
                mLayoutLoadingStatus.loadEmptyCoupon();
            } else {
                //本次返回不满一页时不再加载更多，并在底部加一条结束项，否则允许上拉加载
                ViewUtil.gone(mLayoutLoadingStatus);
                // A page shorter than pageSize means no more pages. With size 7 and pageSize 20,
                // paging is disabled and an end item built with 1 is appended. A full page of 20
                // enables pull-up.
                if (size < pageSize) {
                    mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
                    if (mModelList.size() != 1)
                        mModelList.add(new ProductCouponPersonalBaseModel(1));
                } else {
                    mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }
                mAdapter.setList(mModelList);
            }
        } else {
            mLayoutLoadingStatus.loadDataFail();
            // A failed first load disables paging. A failed later load undoes the pageIndex++ from
            // onPullUpToRefresh and keeps pull-up available so the page can be requested again.
            if (isRefresh) mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
            else {
                pageIndex--;
                mListviewPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            }
        }
    }


    //添加兑换码,通用订单
    private void addCompnayCoupon(String courtesyCode) {
        showLoadingDialog();
        mCouponElement.setUseIntegral(useIntegral);
        mCouponElement.setProjectId(CacheUtils.getProjectId());
        mCouponElement.setCompanyProduct(mGson.toJson(companyModel));
        // Switches the shared element to the add-by-code type and attaches the code. The list call
        // sets its own type back, but it does not reset the code.
        mCouponElement.setCouponType("type_coupon_oeder_add");
        mCouponElement.setCourtesyCode(courtesyCode);
        //提交兑换码，返回对应的优惠券并作为选择结果
        ListStringRequest request = new ListStringRequest(mCouponElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dissmissLoadingDialog();
                try {
                    ProductCouponPersonalBaseModel tModel=mGson.fromJson(s, new TypeToken<ProductCouponPersonalBaseModel>() {
                    }.getType());
                    // On success the matched coupon becomes the result, the same way a tapped item
                    // does. A null parse, which Gson returns for an empty body, leaves the screen
                    // open with the dialog dismissed.
                    if (tModel!=null){
                        Intent i=new Intent();
                        i.putExtra("result_selected_coupon",tModel);
                        setResult(RESULT_OK,i);
                        finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // A body that does not parse as a coupon is reported as an invalid code, the
                    // same message the error listener passes for network failures.
                    Toast.makeText(CompanyCouponActivity.this, R.string.error_coupon_code, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(volleyError, CompanyCouponActivity.this,R.string.error_coupon_code);
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the application's request queue to cancel pending requests for mCouponElement, the
        // element both request kinds are built from, so no callback runs against a finished
        // activity.
        MyApplication.getInstance().cancelPendingRequests(mCouponElement);
    }
}
