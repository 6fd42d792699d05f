/*
 * Shows the details of one coupon, which reach the screen in one of two ways. Either the intent
 * carries the full model and the views are filled at once, or it carries only a coupon id, in
 * which case a GetCouponElement is created and the details are fetched with a Volley GsonRequest
 * on the app-wide queue. A LoadStateView shows loading and failure, and tapping it retries only
 * when a request element exists and no load is running. fillViewWithData swaps the status view for
 * the content container and writes the coupon fields.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CouponBaseModel;
import com.evritor.community.data.ProductCouponPersonalBaseModel;
import com.evritor.community.download.GetCouponElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class CouponDetailActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.layout_ui_container)
    LinearLayout mLayoutUiContainer;
    @BindView(R.id.iv_company_logo)
    ImageView mIvCompanyLogo;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_deductible_amount_coupon)
    TextView mTvDeductibleAmountCoupon;
    @BindView(R.id.tv_money_unit)
    TextView mTvMoneyUnit;
    @BindView(R.id.tv_discount_unit)
    TextView mTvDiscountUnit;
    @BindView(R.id.tv_type_discount)
    TextView mTvTypeDiscount;
    @BindView(R.id.tv_card_code)
    TextView mTvCardCode;
    @BindView(R.id.tv_coupon_name)
    TextView mTvCouponName;
    @BindView(R.id.tv_use_limit)
    TextView mTvUseLimit;
    @BindView(R.id.tv_effective_time)
    TextView mTvEffectiveTime;
    @BindView(R.id.tv_product_limit)
    TextView mTvProductLimit;
    private Intent getIntent;
    private ProductCouponPersonalBaseModel mCouponPersonalBaseModel;
    private GetCouponElement mCouponElement;
    /**
     * Defaults to the empty string, so TextUtils.isEmpty treats a missing id extra the same as a
     * blank one.
     */
    private String couponId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        //如果优惠券条目为空，说明是从推送过来的
        if (mCouponPersonalBaseModel == null) {
            // This point is reached with no model, because initView has already filled the views
            // when one was passed.
            if (TextUtils.isEmpty(couponId)) {
                // With neither a model nor an id, the failure state is shown and mCouponElement
                // stays null, so taps on the status view never retry.
                mLayoutLoadingStatus.loadDataFail();
            } else {
                //是从推送过来的，显示正在加载
                mCouponElement = new GetCouponElement("type_coupon_get_detail");
                getCouponDetail();
            }
        }
    }

    private void initData() {
        getIntent = getIntent();
        // Both extras are read independently; if both are present the model wins, because onCreate
        // fetches only when the model is null.
        if (getIntent.hasExtra("key_coupon_model_to_detail")) {
            mCouponPersonalBaseModel = (ProductCouponPersonalBaseModel) getIntent
                    .getSerializableExtra("key_coupon_model_to_detail");
        }

        if (getIntent.hasExtra("key_coupon_detail_push_id")) {
            couponId = getIntent.getStringExtra("key_coupon_detail_push_id");
        }
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.title_coupon_detail));
        if (mCouponPersonalBaseModel != null) {
            fillViewWithData(mCouponPersonalBaseModel);
        }
    }

    private void initEvent() {
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.layout_loading_status:
                // Ignores taps while a request is running, to avoid duplicate requests, and when
                // there is no element to request with.
                if (mLayoutLoadingStatus.isLoading() || mCouponElement == null) {
                    return;
                }
                getCouponDetail();
                break;
        }
    }

    /**
     * 获取优惠券详情
     */
    private void getCouponDetail() {
        // Entering the loading state before queuing makes further taps on the status view return
        // early until the response arrives.
        mLayoutLoadingStatus.loading();
        // Each retry sends the same couponId read from the intent.
        mCouponElement.setId(couponId);
        GsonRequest<ProductCouponPersonalBaseModel> request = new GsonRequest<>(mCouponElement,
                ProductCouponPersonalBaseModel.class,
                new Response.Listener<ProductCouponPersonalBaseModel>() {
                    @Override
                    public void onResponse(ProductCouponPersonalBaseModel response) {
                        // A null parsed response is treated like a network failure and leaves the
                        // retryable failure state shown.
                        if (response == null) {
                            mLayoutLoadingStatus.loadDataFail();
                        } else {
                            mCouponPersonalBaseModel = response;
                            // Volley delivers these callbacks on the main thread, so the views can
                            // be updated directly here.
                            fillViewWithData(mCouponPersonalBaseModel);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLayoutLoadingStatus.loadDataFail();
                // The failure state is shown before the helper handles the error, with this
                // activity as its context.
                VolleyErrorHelper.handleError(error, CouponDetailActivity.this);
            }
        });
        // The request runs asynchronously; onCreate returns while the status view shows loading.
        MyApplication.getInstance().addToRequestQueue(request);
    }

    private void fillViewWithData(ProductCouponPersonalBaseModel mCouponPersonalBaseModel) {
        // The status view is hidden and the container shown even when the coupon card bean below
        // turns out to be null.
        ViewUtil.gone(mLayoutLoadingStatus);
        ViewUtil.visiable(mLayoutUiContainer);
        mLayoutUiContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        CouponBaseModel mCouponBaseModel = mCouponPersonalBaseModel.getCourtesyCardBean();
        // Without a card bean, the text views keep their layout defaults; only the card code below
        // is still written.
        if (mCouponBaseModel != null) {
            GlideUtil.loadPic(this, mCouponBaseModel.getImgUrl(), mIvCompanyLogo, R.drawable.pic_smallpicplaceholder);
            mTvCompanyName.setText(mCouponBaseModel.getTitle());
            mTvDeductibleAmountCoupon.setText(mCouponBaseModel.getDeductibleAmount());
            mTvCouponName.setText(mCouponBaseModel.getTitle());
            mTvUseLimit.setText(mCouponBaseModel.getPurchaseAmountString());
            // The format string is filled with two values: the effective time first, then the
            // ineffective time.
            mTvEffectiveTime.setText(String.format(getString(R.string.tv_effective_date_coupon_detail)
                    , mCouponBaseModel.getEffectiveTime(), mCouponBaseModel.getIneffectiveTime()));
            mTvProductLimit.setText(mCouponBaseModel.getDescribeContent());
            //优惠券的类型
            if (mCouponBaseModel.isDiscountCoupon()) {
                ViewUtil.gone(mTvMoneyUnit);
                ViewUtil.visiable(mTvDiscountUnit);
                ViewUtil.visiable(mTvTypeDiscount);
            } else {
                ViewUtil.visiable(mTvMoneyUnit);
                ViewUtil.gone(mTvDiscountUnit);
                ViewUtil.gone(mTvTypeDiscount);
            }
        }
        // Reads the field rather than the parameter; both callers pass the field itself, so they
        // are the same object.
        mTvCardCode.setText(this.mCouponPersonalBaseModel.getCourtesyCardCode());
    }
}
