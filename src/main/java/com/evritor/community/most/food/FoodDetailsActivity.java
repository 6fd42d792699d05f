/*
 * Shows one food product's details. On creation it binds and looks up the views, wires the title
 * bar, and sends a Volley request for the product id from the starting Intent. The response stores
 * food info, labels, evaluations and the evaluation count, which initView then uses to fill the
 * image slider, prices, labels and the first evaluation before hiding the loading view and showing
 * the content. A failed request leaves the loading view in its failed state, and tapping it sends
 * the request again. The slider's auto-cycling follows onResume and onPause, and onDestroy cancels
 * the pending request and clears the stored lists.
 */
package com.evritor.community.most.food;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.evritor.community.BaseSwipeBackActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.data.RetFoodList;
import com.evritor.community.download.FoodDetailsElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.view.headpic.CircularImage;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.XCFlowLayout;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FoodDetailsActivity extends BaseSwipeBackActivity implements ViewPager.OnPageChangeListener {
    private static final String TAG = "FoodDetailsActivity";

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    @BindView(R.id.layout_ui_container)
    View uiContainer;

    @BindView(R.id.tv_sales_food_recycle_adapter)
    TextView tvSales;

    @BindView(R.id.tv_averageTime)
    TextView tvAverageTime;

    @BindView(R.id.rb_food_detail)
    RatingBar mRatingBar;

    @BindView(R.id.tv_provider_activity_food_detail)
    TextView tvProvider;

    @BindView(R.id.slider_activity_food_detail)
    SliderLayout mSliderLayout;

    private XCFlowLayout mLabelLayout;
    /**
     * Set from onPageSelected to the position of the selected page.
     */
    private int mCurrentIndex = 0;
    private boolean mScrolling = false;

    /**
     * Request description reused by every getFoodDetail call; onDestroy also uses it as the key
     * for cancelling the pending request.
     */
    private FoodDetailsElement mFoodDetailsElement;
    /**
     * These four fields are written only in onResponse, and initView reads them without null
     * checks, so initView must run only after a successful response.
     */
    private RetFoodList.FoodInfo mFoodInfo;
    private List<RetFoodDetails.LabelInfo> mLabelList;
    private List<RetFoodDetails.EvaluationInfo> mEvaluationList;
    private String mEvaluationCount;
    private TextView tv_name, tv_price, tv_unit, tv_prime_price, tv_rate_num, tv_user_name, tv_rate, tv_rate_time, tv_more_rate, tv_relay;
    /**
     * Holds the thumbnails for at most the first three images of the first evaluation.
     */
    private ImageView[] iv_rate_pic;
    private LinearLayout lly_get;
    private CircularImage iv_user_head;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_details);
        ButterKnife.bind(this);

        // Must exist before getFoodDetail sets its parameters and before onDestroy cancels
        // requests with it.
        mFoodDetailsElement = new FoodDetailsElement();
        initTitleBar();
        // Runs before the request is sent, so the views that initView fills are already looked up
        // when the response arrives.
        setUpView();
        getFoodDetail();

    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button mBtnBack = (Button) findViewById(R.id.btn_back);
        tv_title.setText(getResources().getString(R.string.title_food_details));
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Tapping the loading or failed view retries the request; the isLoading guard ignores taps
     * while a request is running, so no second request is queued.
     */
    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // 如果正在加载中，则不能重新请求
        if (mLoadStateView.isLoading()) {
            return;
        }
        getFoodDetail();
    }

    private void setUpView() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_price = (TextView) findViewById(R.id.tv_price_value_subcribe_head);
        tv_unit = (TextView) findViewById(R.id.tv_unit_food_recycle_adapter);
        tv_prime_price = (TextView) findViewById(R.id.tv_prime_price);
        mLabelLayout = (XCFlowLayout) findViewById(R.id.id_label_page);
        tv_rate_num = (TextView) findViewById(R.id.tv_rate_num);
        iv_user_head = (CircularImage) findViewById(R.id.iv_head);
        tv_user_name = (TextView) findViewById(R.id.tv_user_name);
        tv_rate = (TextView) findViewById(R.id.tv_tate);
        iv_rate_pic = new ImageView[3];
        iv_rate_pic[0] = (ImageView) findViewById(R.id.iv_rate_pic);
        iv_rate_pic[1] = (ImageView) findViewById(R.id.iv_rate_pic2);
        iv_rate_pic[2] = (ImageView) findViewById(R.id.iv_rate_pic3);
        tv_rate_time = (TextView) findViewById(R.id.tv_rate_time);
        tv_more_rate = (TextView) findViewById(R.id.tv_rate_more);
        lly_get = (LinearLayout) findViewById(R.id.id_get);
        tv_relay = (TextView) findViewById(R.id.tv_relay);
    }

    public void initView() {

        String picpath = mFoodInfo.getProductImage();
        ArrayList<String> piclist = new ArrayList<String>();
        if (!TextUtils.isEmpty(picpath)) {
            // The product image field holds several URLs in one string; splitImage turns it into
            // one entry per slide. An empty or null field leaves the slider list empty.
            String[] urls = UploadAdapter.splitImage(picpath);
            for (int i = 0; i < urls.length; ++i) {
                piclist.add(urls[i]);
            }
        }
        SliderLayoutUtils.initFoodsliderLayout(mSliderLayout, piclist, this);

        // Strikes through the original price so it reads as replaced by the current price.
        tv_prime_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);// 设置中划线并加清晰
        tv_name.setText(mFoodInfo.getProductName());
        tv_price.setText(mFoodInfo.getPrice());
        tv_unit.setText("元/"+mFoodInfo.getUnit());
        // For example, original price "15" and unit "份" give the money-unit string followed by
        // "15元/份".
        tv_prime_price.setText(getString(R.string.money_unit_rmb)+mFoodInfo.getOriginalPrice()+"元/"+mFoodInfo.getUnit());
        tvProvider.setText("本产品由"+mFoodInfo.getEnterpriseName()+"提供");
        // Both strings are parsed as floats. The hint view is hidden when the price is at or below
        // the lowest price: price 10 and lowest 10 hide it, while 12 and 10 keep it.
        if(Float.parseFloat(mFoodInfo.getPrice())<= Float.parseFloat(mFoodInfo.getLowestPrice())){
            tv_relay.setVisibility(View.GONE);
        }
        // An empty sales value hides the view; the text is still set below, but it stays hidden.
        if (TextUtils.isEmpty(mFoodInfo.getSales())) {
            ViewUtil.gone(tvSales);
        }
        tvSales.setText("销量:" + mFoodInfo.getSales());

        // Uses invisible rather than gone, so the view keeps its space in the layout.
        if (TextUtils.isEmpty(mFoodInfo.getAverageTime())) {
            ViewUtil.invisible(tvAverageTime);
        }
        tvAverageTime.setText("平均送餐时间:" + mFoodInfo.getAverageTime() + "分钟");

        // Builds one label per entry; an empty label list gives an empty array.
        String[] labels = new String[mLabelList.size()];
        for (int i = 0; i < mLabelList.size(); i++) {
            labels[i] = mLabelList.get(i).getLabelType();
        }

        mLabelLayout.setLabels(labels);
        tv_rate_num.setText("评价(" + mEvaluationCount + ")");

        // Only the first evaluation is shown. With no evaluations, the reviewer views, the rating
        // and the "more" link are hidden.
        RetFoodDetails.EvaluationInfo evaluationInfo = null;
        if (mEvaluationList.size() > 0) {
            evaluationInfo = mEvaluationList.get(0);
        }

        if (evaluationInfo == null) {
            iv_user_head.setVisibility(View.GONE);
            tv_user_name.setVisibility(View.GONE);
            tv_rate.setVisibility(View.GONE);
            tv_rate_time.setVisibility(View.GONE);
            tv_more_rate.setVisibility(View.GONE);
            mRatingBar.setVisibility(View.GONE);
        } else {
            GlideUtil.loadPic(this, evaluationInfo.getUserImage(), iv_user_head, R.drawable.pic_headplaceholder);
            tv_user_name.setText(evaluationInfo.getUserName());
            tv_rate.setText(evaluationInfo.getEvaluationContent());
            mRatingBar.setRating(evaluationInfo.getEvaluationVal());
            // Declared final so the thumbnail listeners can capture it; the viewer always receives
            // the full image string plus the index of the tapped image.
            final String evaluationImage = evaluationInfo.getEvaluationImage();

            List<String> rateImageList = new ArrayList<String>();
            if (!TextUtils.isEmpty(evaluationImage)) {
                String[] urls = UploadAdapter.splitImage(evaluationImage);
                for (int i = 0; i < urls.length; ++i) {
                    rateImageList.add(urls[i]);
                }
            }

            // Shows up to three thumbnails. With 5 URLs, images 0, 1 and 2 are shown, and the rest
            // can only be reached in the viewer through the full string.
            if (rateImageList != null && rateImageList.size() > 0) {
                iv_rate_pic[0].setVisibility(View.VISIBLE);
                GlideUtil.loadPic(this,rateImageList.get(0), iv_rate_pic[0], R.drawable.pic_smallpicplaceholder);
                iv_rate_pic[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops rapid repeated taps, so one tap opens only one viewer.
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        Intent intent = new Intent(FoodDetailsActivity.this, LookCommentPicActivity.class);
                        intent.putExtra("key_image_path_comment", evaluationImage);
                        intent.putExtra("key_image_index_comment", 0);
                        startActivity(intent);
                    }
                });

                if (rateImageList.size() > 1) {
                    iv_rate_pic[1].setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(this,rateImageList.get(1), iv_rate_pic[1], R.drawable.pic_smallpicplaceholder);
                    iv_rate_pic[1].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            Intent intent = new Intent(FoodDetailsActivity.this, LookCommentPicActivity.class);
                            intent.putExtra("key_image_path_comment", evaluationImage);
                            intent.putExtra("key_image_index_comment", 1);
                            startActivity(intent);
                        }
                    });
                }
                if (rateImageList.size() > 2) {
                    iv_rate_pic[2].setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(this,rateImageList.get(2), iv_rate_pic[2], R.drawable.pic_smallpicplaceholder);
                    iv_rate_pic[2].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastDoubleClick()) {
                                return;
                            }
                            Intent intent = new Intent(FoodDetailsActivity.this, LookCommentPicActivity.class);
                            intent.putExtra("key_image_path_comment", evaluationImage);
                            intent.putExtra("key_image_index_comment", 2);
                            startActivity(intent);
                        }
                    });
                }
            }
            tv_rate_time.setText(Utils.formatTime2(evaluationInfo.getCreateTime()));
        }

        // Registered even when there is no evaluation; in that case the view is gone and cannot be
        // tapped.
        tv_more_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent_dinein = new Intent(FoodDetailsActivity.this, AllRateActivity.class);
                intent_dinein.putExtra("PRODUCTID", mFoodInfo.getId());
                startActivity(intent_dinein);
            }
        });

        lly_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Started for a result with request code 1, which onActivityResult checks.
                Intent it = new Intent(FoodDetailsActivity.this, OrderDetailsActivity.class);
                it.putExtra("PRODUCTID", mFoodInfo.getId());
                it.putExtra("PRODUCTNAME", mFoodInfo.getProductName());
                it.putExtra("PRODUCTPRICE", mFoodInfo.getPrice());
                startActivityForResult(it, 1);
            }
        });

    }

    /**
     * Shows the loading state, sets the token and the product id from the Intent extra
     * "key_id_food_detail" on the shared element, and queues the request. Each call reuses the
     * same element.
     */
    private void getFoodDetail() {

        mLoadStateView.loading();
        mFoodDetailsElement.setFixedParams(CacheUtils.getToken());
        mFoodDetailsElement.setParams(getIntent().getStringExtra("key_id_food_detail"));
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<RetFoodDetails>(mFoodDetailsElement, RetFoodDetails.class, new Response.Listener<RetFoodDetails>() {
            @Override
            public void onResponse(RetFoodDetails response) {
                mFoodInfo = response.getFoodInfo();
                mLabelList = response.getLabelList();
                mEvaluationList=response.getEvaluationList();
                mEvaluationCount = response.getEvaluationCount();

                // initView fills the views before the container is made visible, so the user does
                // not see empty views.
                initView();

                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(uiContainer);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError e) {
                // Handles the error without a toast; loadDataFail shows the failed state, which
                // the user can tap to retry.
                VolleyErrorHelper.handleErrorWithoutToast(e, FoodDetailsActivity.this);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        mCurrentIndex = arg0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the order screen returns result code 1. If the result carries
        // "result_pay_complete", that data is passed up as RESULT_OK; this screen finishes either
        // way.
        if (requestCode == 1 && resultCode == 1) {
            if (data != null && data.hasExtra("result_pay_complete")) {
                setResult(RESULT_OK, data);
            }
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-cycling runs only while the screen is in the foreground; onPause stops it.
        if (mSliderLayout != null) {
            mSliderLayout.startAutoCycle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.i(TAG, "onPause()");
        if (mSliderLayout != null) {
            mSliderLayout.stopAutoCycle();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels by the same element the request was built from, so a late response does not call
        // initView on a destroyed screen.
        MyApplication.getInstance().cancelPendingRequests(mFoodDetailsElement);

        mLabelLayout.clear();
        mFoodInfo = null;
        mSliderLayout.stopAutoCycle();
        mSliderLayout.removeAllSliders();

        if (mLabelList != null) {
            mLabelList.clear();
            mLabelList = null;
        }
        if(mEvaluationList!=null){
            mEvaluationList.clear();
            mEvaluationList=null;
        }
        super.onDestroy();
    }
}
