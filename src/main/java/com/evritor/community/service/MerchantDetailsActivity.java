/*
 * Shows one merchant's details. onCreate binds the views, sets the title and creates the two tab
 * fragments, reads the P_ID and C_ID extras, and requests the detail through Volley. Gson parses
 * the response string into an EpProductDetailBean kept in mEpProductBean. Its vendor part fills
 * the banner, logo, name, rating and address and is handed to the introduction fragment, while the
 * comment fragment gets the vendor's product id. The loading view doubles as a retry button, the
 * order button forwards the stored bean to ServiceMerchantActivity, two tab headers switch between
 * the fragment containers, and onDestroy cancels requests pending under mCompanyDetailElement.
 */
package com.evritor.community.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.EpProductDetailBean;
import com.evritor.community.data.VendorsDetailBean;
import com.evritor.community.download.CompanyDetailElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.home.HtmlFragment;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.upload.UploadAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.ArrayList;

/**
 * 商家详情 activity
 */
public class MerchantDetailsActivity extends
        BaseSwipBackAppCompatActivity {

    private static final String TAG = "MerchantDetailsActivity";

    /**
     * Bundle keys under which initDataView hands the vendor bean and both ids to HtmlFragment; the
     * comment fragment's literal key "product_id" has the same text as PRODUCT_ID.
     */
    public static final String HTML_DETAIL_URL = "html_detail_url";
    public static final String PRODUCT_ID = "product_id";
    public static final String COMPANY_ID = "company_id";
    @BindView(R.id.slider_head)
    SliderLayout mFrameLayoutSlider;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.layout_ui_container)
    LinearLayout mUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.iv_ep_logo)
    ImageView mIvEpLogo;
    @BindView(R.id.tv_ep_name)
    TextView mTvEpName;
    @BindView(R.id.tv_ep_address)
    TextView mTvEpAddress;
    @BindView(R.id.btn_ep_order)
    Button mBtnEpOrder;
    @BindView(R.id.rl_introduce)
    RelativeLayout mRlIntroduce;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.fl_fragment_container1)
    FrameLayout mFrameLayout1;
    @BindView(R.id.fl_fragment_container2)
    FrameLayout mFrameLayout2;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_service_comment)
    TextView mTvComment;
    @BindView(R.id.view_introduce_line)
    View mIntroduceLine;
    @BindView(R.id.view_comment_line)
    View mCommentLine;
    @BindView(R.id.rb_user_rating)
    RatingBar mRbUserRating;

    /**
     * view ViewBind
     **/
    private Unbinder mUnbinder;

    /**
     * Carries the ids through setParams and is what onDestroy passes to cancelPendingRequests; it
     * is created in initData, so getCompanyDetail must not run before initData.
     */
    private CompanyDetailElement mCompanyDetailElement;
    /**
     * Last parsed response; it stays null until a response has been parsed, and the order button
     * forwards it whole.
     */
    private EpProductDetailBean mEpProductBean;
    /**
     * Ids read from the P_ID and C_ID extras, reused on every retry and forwarded to HtmlFragment.
     */
    private String mP_id;
    private String mC_id;

    /**
     * Both fragments are created once in initView but only get their arguments in initDataView,
     * after the detail arrives.
     */
    private HtmlFragment mHtmlFragment;
    private CommentFragment mCommentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_merchant_detail);
        // Binding must follow setContentView, because the lookup searches the window's decor view
        // for the layout's ids.
        mUnbinder = ButterKnife.bind(this);

        // Order matters: initView creates the fragments that initDataView later fills, and
        // initData creates the request element before sending the request.
        initView();
        initData();
        initEvent();
    }

    /**
     * 初始化控件
     */
    private void initView() {

        ViewUtil.visiable(imgBack);
        tvTitle.setText(getString(R.string.ep_details));
        mHtmlFragment = HtmlFragment.newInstance();
        mCommentFragment = CommentFragment.newInstance();
    }

    /**
     * 初始化网络数据
     */
    private void initData() {

        mCompanyDetailElement = new CompanyDetailElement();
        // getStringExtra returns null for a missing extra, and that null is passed on to setParams
        // as is.
        mP_id = getIntent().getStringExtra("P_ID");
        mC_id = getIntent().getStringExtra("C_ID");
        getCompanyDetail(mP_id, mC_id);
    }

    /**
     * @param pId 商户服务id
     * @param cId 商家id
     */
    public void getCompanyDetail(String pId, String cId) {
        // The success path later hides this view, while the error path switches it to the failure
        // state, where a tap retries.
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        // The same element is reused on every retry, so every request shares the object that
        // onDestroy cancels by.
        mCompanyDetailElement.setParams(pId, cId);
        ListStringRequest request = new ListStringRequest(mCompanyDetailElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtils.i(TAG, "商家详情1" + response);
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass carries the bean type to Gson; the
                        // result is stored in the field because the order button needs it later.
                        mEpProductBean = gson.fromJson(response, new TypeToken<EpProductDetailBean>() {
                        }.getType());

                        // Only the vendor part of the response drives the views and fragments.
                        initDataView(mEpProductBean.getVendors());
                        ViewUtil.gone(mLoadStateView);
                        LogUtils.i(TAG, "商家详情2" + mEpProductBean.getVendors());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The view stays visible in its failure state, and its click listener calls
                // getCompanyDetail again.
                mLoadStateView.loadDataFail();
            }
        });

        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * @param epBean 商家详情bean
     */
    private void initDataView(VendorsDetailBean epBean) {

        LogUtils.i(TAG,epBean+"");
        String headImg = epBean.getHeadImg();
        String avaScore = epBean.getAverageScore();
        String companyName = epBean.getCompanyName();
        String imgUrls = epBean.getImgUrls();

        // splitImage turns the single imgUrls string into the array of banner image URLs.
        String[] images = UploadAdapter.splitImage(imgUrls);
        initBanner(images);
        GlideUtil.loadPic(this, headImg, mIvEpLogo, R.drawable.pic_headplaceholder);
        mTvEpName.setText(companyName);

        // An empty, null or "0" score shows five stars; any other text is parsed, so "4.5" gives
        // 4.5 stars. Only the exact text "0" is caught, so "0.0" parses to zero stars.
        if (TextUtils.isEmpty(avaScore) || "0".equals(avaScore)) {
            mRbUserRating.setRating(5);
        } else {
            mRbUserRating.setRating(Float.parseFloat(avaScore));
        }

        mTvEpAddress.setText(epBean.getAddress());

        // The whole vendor bean goes to HtmlFragment as a Serializable under HTML_DETAIL_URL,
        // together with the two ids taken from the extras.
        Bundle bundle = new Bundle();
        bundle.putSerializable(HTML_DETAIL_URL, epBean);
        bundle.putString(PRODUCT_ID, mP_id);
        bundle.putString(COMPANY_ID, mC_id);
        mHtmlFragment.setArguments(bundle);
        addFragment(R.id.fl_fragment_container1, mHtmlFragment);

        // The comment tab is keyed by the product id from the response, not by mP_id.
        String productId = epBean.getProductId();
        Bundle bundle2 = new Bundle();
        bundle2.putString("product_id", productId);
        mCommentFragment.setArguments(bundle2);
        addFragment(R.id.fl_fragment_container2, mCommentFragment);

    }

    /**
     * 初始化banner
     *
     * @param images 传入图片url数组
     */
    private void initBanner(String[] images) {

        // Copies the array element by element into the list given to SliderLayoutUtils; an empty
        // array gives an empty slider list.
        ArrayList<String> imgUrls = new ArrayList<>();

        for (String image : images) {
            imgUrls.add(image);
        }

        SliderLayoutUtils.initFoodsliderLayout(mFrameLayoutSlider, imgUrls, this);
    }

    /**
     * 初始化控件监听
     */
    private void initEvent() {

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while a request is in flight are ignored, so repeated taps do not send
                // duplicate requests.
                if (mLoadStateView.isLoading()) {
                    return;
                }
                ViewUtil.visiable(mLoadStateView);
                mLoadStateView.loading();
                LogUtils.i(TAG, "重新加载");
                getCompanyDetail(mP_id, mC_id);
            }
        });

        mBtnEpOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MerchantDetailsActivity.this, ServiceMerchantActivity.class);
                // The two incoming code extras pass through unchanged, and the parsed bean travels
                // under the key key_payment_pay_money.
                intent.putExtra("key_code_bus_code", getIntent().getStringExtra("key_code_bus_code"));
                intent.putExtra("key_payment_pay_money", mEpProductBean);
                intent.putExtra("key_moduel_code", getIntent().getStringExtra("key_moduel_code"));
                // Request code 2 is the value that onActivityResult checks.
                startActivityForResult(intent, 2);
            }
        });

        // selected tab text: 0xE1E6B53E, unselected: 0x88888888
        mRlIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows container 1 and hides container 2, then swaps the tab text colours and
                // underlines; the comment tab's handler below does the mirror image.
                ViewUtil.gone(mFrameLayout2);
                ViewUtil.visiable(mFrameLayout1);

                mTvIntroduce.setTextColor(0xE1E6B53E);
                mTvComment.setTextColor(0x88888888);
                ViewUtil.visiable(mIntroduceLine);
                ViewUtil.gone(mCommentLine);
            }
        });

        mRlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.gone(mFrameLayout1);
                ViewUtil.visiable(mFrameLayout2);

                mTvComment.setTextColor(0xE1E6B53E);
                mTvIntroduce.setTextColor(0x88888888);
                ViewUtil.gone(mIntroduceLine);
                ViewUtil.visiable(mCommentLine);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "请求码" + requestCode + "返回码" + resultCode);
        // This screen finishes too when the activity started with request code 2 returns result
        // code 1; any other pair leaves it open.
        if (requestCode == 2 && resultCode == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulls the bound view fields first, then cancels whatever request is still pending under
        // mCompanyDetailElement.
        mUnbinder.unbind();
        MyApplication.getInstance().cancelPendingRequests(mCompanyDetailElement);
    }
}
