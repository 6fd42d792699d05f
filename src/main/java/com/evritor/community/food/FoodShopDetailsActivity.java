/*
 * Shows one takeaway shop's header (name, logo, rating, price, address, cuisine and delivery time)
 * from the FoodCompanyModel passed in the intent, and pages through its products in a two-column
 * grid. onCreate fixes the order: initData reads the intent and creates the request element,
 * initView builds the views and the adapter, initEvent attaches listeners to that adapter, and
 * then the first page loads. getProductList sends a paged request; its callbacks replace or extend
 * productModelList according to isRefresh, and loadComplete sets the pull modes and the load-state
 * view. Tapping a product opens a detail screen, and a pay-complete result from it closes this
 * screen too.
 */
package com.evritor.community.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.FoodListRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CompanyProductModel;
import com.evritor.community.data.FoodCompanyModel;
import com.evritor.community.download.CompanyProductListElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.glide.GlideCircleTransform;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖商家详情
 */
public class FoodShopDetailsActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rb_shop_rating)
    RatingBar rbShopRating;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_shop_addr)
    TextView tvShopAddr;
    @BindView(R.id.tv_shop_cuisine)
    TextView tvShopCuisine;
    @BindView(R.id.tv_shop_time)
    TextView tvShopTime;
    @BindView(R.id.listview_pull_to_refresh)
    PullToRefreshRecyclerView pullToRefreshRecyclerView;

    private RecyclerView mRecyclerView;
    private FoodListRecyclerViewAdapter mAdapter;

    private FoodCompanyModel companyModel;

    /**
     * True when the next response replaces the list (first load or pull-down), false when the
     * response is appended (pull-up).
     */
    private boolean isRefresh = true;
    /**
     * One-based page number sent as pageNo. Pull-up increments it before requesting, and a failed
     * pull-up rolls it back.
     */
    private int pageIndex = 1;
    /**
     * Also the last-page threshold in loadComplete: a page shorter than this ends paging.
     */
    private int pageSize = 8;
    private String classify;

    private Gson mGson;

    /**
     * Reused for every request. getProductList overwrites its paging fields each time, and
     * onDestroy passes it when cancelling pending requests.
     */
    private CompanyProductListElement productListElement;
    /**
     * Starts as the company's product list from the intent, then each response replaces or extends
     * it.
     */
    private List<CompanyProductModel> productModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_shop_details);
        ButterKnife.bind(this);

        // initData must come before initView and getProductList, which read companyModel and
        // productListElement. initView must come before initEvent, which uses the adapter initView
        // creates.
        initTitleBar();
        initData();

        initView();

        initEvent();

        getProductList();
    }

    private void initTitleBar() {
        Button backBtn = (Button) this.findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        if (getIntent().hasExtra("key_food_company_info"))
            companyModel = (FoodCompanyModel) getIntent().getSerializableExtra("key_food_company_info");
        // getStringExtra gives null when the caller sent no type, and that value is passed on
        // unchanged as the classify filter.
        classify = getIntent().getStringExtra("key_food_type");

        productListElement = new CompanyProductListElement();
        productModelList = companyModel.getProduct();
        mGson = new Gson();
    }

    private void initView() {
        tvTitle.setText(companyModel.getCompanyName());

        tvShopName.setText(companyModel.getCompanyName());
        Glide.with(this).
                load(companyModel.getEnterImgPath()).
                placeholder(R.drawable.pic_smallpicplaceholder).
                crossFade().
                diskCacheStrategy(DiskCacheStrategy.RESULT).
                transform(new GlideCircleTransform(this)).
                into(ivShopLogo);

        // averageScore is a string, and Float.parseFloat throws if it is not numeric.
        rbShopRating.setRating(Float.parseFloat(companyModel.getAverageScore()));
        tvShopPrice.setText(getString(R.string.money_unit_rmb) + companyModel.getAverageConsume() + "/人");
        tvShopAddr.setText(companyModel.getProjectName());
        tvShopCuisine.setText(companyModel.getCuisineName());
        tvShopTime.setText(companyModel.getAverageTime() + "分钟送餐");

        mRecyclerView = pullToRefreshRecyclerView.getRefreshableView();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));

        mAdapter = new FoodListRecyclerViewAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // Ignores taps on the load-state view while a request is running, so retries cannot
        // overlap.
        if (mLoadStateView.isLoading())
            return;
        getProductList();
    }

    private void initEvent() {
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) return;

                Intent intent = new Intent(FoodShopDetailsActivity.this, FoodDetailsActivity.class);
                // The tapped item's tag carries its CompanyProductModel; a view without a tag
                // opens nothing.
                CompanyProductModel model = (CompanyProductModel) v.getTag();
                if (model != null) {
                    intent.putExtra("key_food_detail", model);
                    intent.putExtra("key_food_company_info", companyModel);
                    // Request code 0; the result is handled in onActivityResult.
                    startActivityForResult(intent, 0);
                }
            }
        });

        pullToRefreshRecyclerView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = true;
                pageIndex = 1;
                getProductList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                isRefresh = false;
                // Pull-up asks for the next page, for example page 2 becomes 3, and the result is
                // appended.
                pageIndex++;
                getProductList();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen reports payment through the result_pay_complete extra. This screen
        // then closes as well, whatever the result code.
        if (data != null && data.hasExtra("result_pay_complete")) {
            finish();
        }
    }

    private void getProductList() {
        mLoadStateView.loading();
        productListElement.setCompanyId(companyModel.getCompanyId());
        productListElement.setProjectId(CacheUtils.getProjectId());
        productListElement.setmToken(CacheUtils.getToken());
        productListElement.setPageNo(pageIndex);
        productListElement.setPageSize(pageSize);
        productListElement.setClassify(classify);

        ListStringRequest listStringRequest = new ListStringRequest(productListElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    List<CompanyProductModel> models = mGson.fromJson(response, new TypeToken<List<CompanyProductModel>>() {
                    }.getType());
                    // A null parse result is treated as an empty page, so the size passed below is
                    // 0 instead of failing.
                    if (models == null) models = new ArrayList<>();

                    if (isRefresh) {
                        // On refresh the old list is emptied and the new page takes its place;
                        // otherwise the page is appended after the items already shown.
                        if (!productModelList.isEmpty()) productModelList.clear();
                        productModelList = models;
                    } else {
                        productModelList.addAll(models);
                    }
                    loadComplete(true, models.size());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    loadComplete(false, 0);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loadComplete(false, 0);
                VolleyErrorHelper.handleError(error, FoodShopDetailsActivity.this);
            }
        });

        // Volley delivers both callbacks on the main thread, so they can touch views directly.
        MyApplication.getInstance().addToRequestQueue(listStringRequest);
    }

    private void loadComplete(boolean isSuccess, int dataSize) {
        // Ends the pull indicator whether or not the request succeeded.
        pullToRefreshRecyclerView.onRefreshComplete();
        if (isSuccess) {
            if (productModelList == null || productModelList.isEmpty()) {
                mLoadStateView.loadEmptyFoodCompanyDetails();
            } else {
                // With pageSize 8, a page of 5 items is taken as the last: pull-up is turned off
                // and one extra CompanyProductModel(1) entry is appended after the products. A
                // full page of 8 keeps both directions enabled.
                if (dataSize < pageSize) {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    productModelList.add(new CompanyProductModel(1));
                } else {
                    pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
                }

                mAdapter.setList(productModelList);

                ViewUtil.visiable(mUiContainer);
                ViewUtil.gone(mLoadStateView);
            }
        } else {
            // A failed refresh leaves only pull-down available. A failed pull-up steps pageIndex
            // back (3 to 2), so the next pull-up asks for page 3 again, and keeps both directions.
            if (isRefresh) {
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                pageIndex--;
                pullToRefreshRecyclerView.setMode(PullToRefreshBase.Mode.BOTH);
            }
            mLoadStateView.loadDataFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests for productListElement on the same application queue that
        // getProductList adds to.
        MyApplication.getInstance().cancelPendingRequests(productListElement);
    }
}
