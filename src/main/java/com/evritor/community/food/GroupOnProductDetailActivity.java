/*
 * Shows the detail page for a group-buy product and drives its buying flow. On creation the
 * activity builds its view tree in code, reads the product and activity ids from the Intent, and
 * requests the product detail; the JSON reply fills the page and starts a countdown based on the
 * server's begin, end and now timestamps. When the countdown ends, the footer buttons switch state
 * and the detail is fetched again. Joining opens a spec-selection sheet, and the sheet reports
 * back through EventBus; this class then opens the group-buy order screen or adds the product to
 * the trolley.
 */
package com.evritor.community.food;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CompanyProductModel;
import com.evritor.community.data.FoodCompanyModel;
import com.evritor.community.data.OrderPayItemDetailModel;
import com.evritor.community.data.PayRequestCompanyModel;
import com.evritor.community.data.PayRequestProductModel;
import com.evritor.community.data.ProductDetailModel;
import com.evritor.community.data.ProductModel;
import com.evritor.community.data.ProductSpecificationModel;
import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.download.ChangeLoveStateElement;
import com.evritor.community.download.GetShoppingCartNumElement;
import com.evritor.community.download.ProductDetailGroupOnElement;
import com.evritor.community.download.PushProductStatisticsElement;
import com.evritor.community.download.TrolleyAddElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.ScreenUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.fadingactionbar.extras.FadingActionBarHelper;
import com.evritor.community.views.glide.GlideCircleTransform;
import com.evritor.community.views.slider.SliderLayout;
import com.evritor.community.views.slider.SliderLayoutUtils;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.evritor.community.views.taggroup.TagGroup;
import com.evritor.upload.UploadAdapter;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.google.gson.Gson;
import com.module.oplus.R;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen state lives in fields that the Volley callbacks and EventBus handlers share; all of it is
 * touched on the main thread, since onEvent is subscribed with ThreadMode.MAIN.
 */
public class GroupOnProductDetailActivity extends BaseSwipBackAppCompatActivity {

    private ImageView ivGroupOnEnd;
    private TextView tvUnit;
    private TextView tvMoneyUnit;
    private TextView tvOriginalPrice;
    private TextView tvGroupOnNumber;
    private TextView tvGroupOnTime;
    private CountdownView mCountdownView;//倒计时
    private TagGroup tagGroupFoodDesc;
    private LinearLayout llTaggroup;
    private TagGroup tagGroupFoodSpec;
    private LinearLayout llDesc;
    private TextView tvDesc;
    private RelativeLayout rlFoodMoreDetail;
    private TextView tvCommentNumber;
    private LinearLayout llComment;
    private RatingBar ratingBarComment;
    private TextView tvCommentDate;
    private TextView tvCustomerNumber;
    private ImageView headImage;
    private EmojiconTextView tvComment;
    private ImageView ivComment1;
    private ImageView ivComment2;
    private ImageView ivComment3;
    private Button btnMoreComment;
    private TextView tvSupplier;
    private TextView tvPriceCommon;
    private TextView tvTrolleyNumber;
    private TextView tvProductName;
    private TextView tvPrice;
    private View scrollView;
    private LoadStateView loadStateView;
    /**
     * Set to true only after a detail response has been parsed and applied; until then the like
     * and trolley buttons in the action bar do nothing, because productInfo may still be null.
     */
    private boolean loadSuccess = false;
    private BottomSheetLayout bottomSheetLayout;
    private SliderLayout sliderLayout;
    /**
     * Id given to the BottomSheetLayout so that SelectSpecFragment can be shown into it by id from
     * showSpecFragment.
     */
    private final int BOTTOM_SHEET_LAYOUT_ID = 10001;


    /**
     * Spec list from the last filled detail response; null or empty when the product has no specs,
     * and then the product-level price and images are used instead.
     */
    private List<ProductSpecificationModel> specificationModelList;
    private ProductModel productInfo;
    private ProductDetailModel productDetailModel;
    /**
     * Spec currently chosen on the page, kept in step with selectSpecPosition by the tag check
     * listener, setDefaultTags and doSomethingAfterDimissSheet.
     */
    private ProductSpecificationModel selectSpec;
    private BaseSliderView.OnSliderClickListener sliderClickListener;
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;
    private FoodCompanyModel companyModel;
    private ActionBar actionBar;
    private ImageView ivLike;
    private String productId;
    /**
     * Activity id and type are sent with the detail request; they stay empty strings when the
     * Intent lacks them.
     */
    private String actId = "";
    private String actType = "";
    /**
     * Quantity sent to the trolley and passed to the order screen; it is reset to the spec's
     * lowest number whenever a spec is chosen, and it takes the sheet's value after the sheet
     * closes.
     */
    private int buyNumber = 1;
    /**
     * Minimum purchase count of the selected spec; buyProduct uses it as the quantity inside the
     * pay request model.
     */
    private int lowestNum = 1;
    private int selectSpecPosition = 0;
    /**
     * Tells doSomethingAfterDimissSheet whether the sheet was opened to buy (true) or to add to
     * the trolley (false); the join button sets it to true and this class never sets it back.
     */
    private boolean isBuyProduct = false;

    private Button btnGroupOnNotBegin;
    private Button btnGroupEnd;
    private Button btnJoinGroup;
    private Button btnGroupNumber;
    /**
     * Each flag is raised by a countdown end just before it refetches the detail, so that the
     * response skips fillView and only re-runs setGroupOnTask; both are cleared once that response
     * is handled.
     */
    private boolean changeGroupOnToStart = false;
    private boolean changeGroupOnToEnd = false;
    /**
     * Group-buy phase as set by setGroupOnTask: 0 not started, 1 running, 2 ended, 3 running but
     * full, 4 when now equals begin or end exactly; it is passed to the web detail page.
     */
    private int groupOnStatus = 0;

    private ProductDetailGroupOnElement productDetailElement;
    private ChangeLoveStateElement changeLoveStateElement;
    private GetShoppingCartNumElement shoppingCartNumElement;
    private TrolleyAddElement trolleyAddElement;
    private Gson mGson;
    private ImageView ivTrolley;
    private FadingActionBarHelper helper;
    private FrameLayout rootView;
    private View footView;
    /**
     * Image paths for the slider; changeSpec clears and rebuilds it, while fillView only appends
     * to it.
     */
    private ArrayList<String> foodImages = new ArrayList<>();

    /**
     * Message id of the push that opened this screen, or an empty string; when set, it is attached
     * to the order request and reported through startPushProductStatistics.
     */
    private String pushMessageId;
    private ViewGroup v_payitem;

    /**
     * The order of setup matters: the action bar custom view has to exist before the content view
     * is built; initView looks up views inside bottomSheetLayout, so it must run after
     * initContentView; initEvent attaches listeners to those views; getProductDetail uses the
     * request element that initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        initContentView();


        setContentView(bottomSheetLayout);
        helper.initActionBar(this);

        // Registers for HomeRefreshEvent so the trolley badge and the results from the spec sheet
        // reach onEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        getProductDetail();
        // Does nothing when pushMessageId is empty, that is, when the screen was not opened from a
        // push.
        startPushProductStatistics(pushMessageId);
    }

    /**
     * Builds a FrameLayout with a full-size background image under a vertical LinearLayout that
     * stacks the load-state view, the fading-header scroll content (weight 1, so it fills the
     * space left) and the footer buttons. The scroll content and the footer start hidden, so only
     * the load-state view shows until the first successful response.
     */
    private void initContentView() {
        helper = new FadingActionBarHelper()
                .actionBarBackground(R.drawable.bg_customer_action_bar)
                .headerLayout(R.layout.head_activity_group_on_product_details)
                .contentLayout(R.layout.activity_group_on_product_details)
                .parallax(false);

        rootView = new FrameLayout(this);
        LinearLayout ll = new LinearLayout(this);
        ImageView iv = new ImageView(this);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setImageResource(R.drawable.bg_layout_base);
        rootView.addView(iv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootView.addView(ll, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ll.setOrientation(LinearLayout.VERTICAL);
        loadStateView = new LoadStateView(this);
        ll.addView(loadStateView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // The helper inflates the header and content layouts that were configured above; later
        // findViewById calls on bottomSheetLayout reach into this view.
        scrollView = helper.createView(this);
        ll.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        footView = LayoutInflater.from(this).inflate(R.layout.foot_layout_activity_group_on_details, null);
        ll.addView(footView);

        ViewUtil.gone(scrollView);
        ViewUtil.gone(footView);

        // Wraps the whole page so a spec sheet can slide over it; setContentView uses this layout
        // as the content view.
        bottomSheetLayout = new BottomSheetLayout(this);
        bottomSheetLayout.setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        bottomSheetLayout.setId(BOTTOM_SHEET_LAYOUT_ID);
        // add the main view
        bottomSheetLayout.addView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

    }

    /**
     * Replaces the default action bar with a custom layout and keeps references to the like
     * button, the trolley button and the trolley count badge; onResume and onEvent update the
     * badge.
     */
    private void initActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.action_bar_activity_food_details);
        ivLike = (ImageView) actionBar.getCustomView().findViewById(R.id.btn_love);
        tvTrolleyNumber = (TextView) actionBar.getCustomView().findViewById(R.id.tv_number_trolley);
        ivTrolley = (ImageView) actionBar.getCustomView().findViewById(R.id.btn_shopping);
    }


    /**
     * Click handler for the custom action bar buttons, dispatched by view id; like and trolley are
     * ignored until the detail has loaded, and the trolley opens with request code 0 so that a
     * pay-complete result can come back through onActivityResult.
     */
    public void onClickActionBar(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_love) {
            if (loadSuccess)
                setProductLoveState();
        } else if (id == R.id.btn_shopping) {
            if (loadSuccess) {
                if (Utils.isFastDoubleClick())
                    return;
                startActivityForResult(new Intent(this, ShoppingTrolleyActivity.class), 0);
            }
        }
    }

    /**
     * Reads the Intent extras; productId comes from the serialized CompanyProductModel, so without
     * that extra it stays null and the detail request is sent with a null product id.
     */
    private void initData() {
        if (getIntent().hasExtra("key_food_detail")) {
            CompanyProductModel model = (CompanyProductModel) getIntent().getSerializableExtra("key_food_detail");
            productId = model.getId();
        }
        if (getIntent().hasExtra("key_product_act_id")) {
            actId = getIntent().getStringExtra("key_product_act_id");
        }
        if (getIntent().hasExtra("key_product_act_type")) {
            actType = getIntent().getStringExtra("key_product_act_type");
        }
        if (getIntent().hasExtra("key_push_product_message_id")) {
            pushMessageId = getIntent().getStringExtra("key_push_product_message_id");
        } else {
            pushMessageId = "";
        }
        productDetailElement = new ProductDetailGroupOnElement();
        changeLoveStateElement = new ChangeLoveStateElement();
        trolleyAddElement = new TrolleyAddElement();
        shoppingCartNumElement = new GetShoppingCartNumElement();
        mGson = new Gson();
    }

    /**
     * btnGroupOnNotBegin is looked up in the page content, while the other three group-buy buttons
     * are looked up in footView.
     */
    private void initView() {
        sliderLayout = (SliderLayout) bottomSheetLayout.findViewById(R.id.slider_activity_group_on_detail);
        ivGroupOnEnd = (ImageView) bottomSheetLayout.findViewById(R.id.iv_group_on_end);


        tvProductName = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_name);
        tvPrice = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_price);

        tvUnit = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_unit);

        tvPriceCommon = (TextView) bottomSheetLayout.findViewById(R.id.tv_text_common_price);

        tvOriginalPrice = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_original_price);
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰
        tvMoneyUnit = (TextView) bottomSheetLayout.findViewById(R.id.tv_money_unit_food_original_price);
        tvMoneyUnit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //设置中划线并加清晰

        tvGroupOnNumber = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_group_on_number);
        tvGroupOnTime = (TextView) bottomSheetLayout.findViewById(R.id.tv_group_on_time);
        mCountdownView = (CountdownView) bottomSheetLayout.findViewById(R.id.cv_group_on_time);

        tagGroupFoodDesc = (TagGroup) bottomSheetLayout.findViewById(R.id.tag_group_food_desc);
        llTaggroup = (LinearLayout) bottomSheetLayout.findViewById(R.id.ll_tag_group);
        tagGroupFoodSpec = (TagGroup) bottomSheetLayout.findViewById(R.id.tag_group_food_spec);
        llDesc = (LinearLayout) bottomSheetLayout.findViewById(R.id.layout_food_desc);
        tvDesc = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_desc);
        rlFoodMoreDetail = (RelativeLayout) bottomSheetLayout.findViewById(R.id.rl_food_more_detail);
        tvCommentNumber = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_rating_num);
        llComment = (LinearLayout) bottomSheetLayout.findViewById(R.id.layout_comment_info);
        ratingBarComment = (RatingBar) bottomSheetLayout.findViewById(R.id.rb_user_rating);
        tvCommentDate = (TextView) bottomSheetLayout.findViewById(R.id.tv_user_rate_time);
        tvCustomerNumber = (TextView) bottomSheetLayout.findViewById(R.id.tv_user_account);
        headImage = (ImageView) bottomSheetLayout.findViewById(R.id.iv_headpic_activity_product_detail);
        tvComment = (EmojiconTextView) bottomSheetLayout.findViewById(R.id.tv_user_rate_desc);
        ivComment1 = (ImageView) bottomSheetLayout.findViewById(R.id.iv_rating_pic1);
        ivComment2 = (ImageView) bottomSheetLayout.findViewById(R.id.iv_rating_pic2);
        ivComment3 = (ImageView) bottomSheetLayout.findViewById(R.id.iv_rating_pic3);
        btnMoreComment = (Button) bottomSheetLayout.findViewById(R.id.btn_more_rate);

        tvSupplier = (TextView) bottomSheetLayout.findViewById(R.id.tv_product_supplier);

        btnGroupOnNotBegin = (Button) bottomSheetLayout.findViewById(R.id.btn_group_on_not_begin);
        btnGroupEnd = (Button) footView.findViewById(R.id.btn_group_on_end);
        btnJoinGroup = (Button) footView.findViewById(R.id.btn_join_group);
        btnGroupNumber = (Button) footView.findViewById(R.id.btn_group_on_number);

        v_payitem = (ViewGroup) bottomSheetLayout.findViewById(R.id.id_payitem);
    }


    /**
     * Wires every click and check listener; the slider and comment-picture listeners are stored in
     * fields because fillView and changeSpec pass them on later.
     */
    private void initEvent() {
        loadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the load-state view retries the request, except while a request is
                // already shown as loading.
                if (loadStateView.isLoading()) {
                    return;
                }
                getProductDetail();
            }
        });

        // Each slide carries its index and the joined path string in its bundle; the picture
        // viewer gets both, so it can open on the tapped image.
        sliderClickListener = new BaseSliderView.OnSliderClickListener() {
            @Override
            public void onSliderClick(BaseSliderView slider) {
                Bundle bundle = slider.getBundle();
                int imageIndex = bundle.getInt("key_image_index", 0);
                String imagePaths = bundle.getString("key_image_paths");
                Intent intent = new Intent(GroupOnProductDetailActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", imagePaths);
                intent.putExtra("key_image_index_comment", imageIndex);
                startActivity(intent);
            }
        };

        // Opens the full web description with the current phase, company, product, spec and
        // position; the quantity is sent as lowestNum turned into a string, for example 2 becomes
        // "2".
        rlFoodMoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupOnProductDetailActivity.this, FoodDetailWebActivity.class);
                intent.putExtra("key_food_buy_is_crazy_buy", true);
                intent.putExtra("key_product_is_crazy_buy", false);
                intent.putExtra("key_status_group_on", groupOnStatus);
                intent.putExtra("key_food_company_info", companyModel);
                intent.putExtra("key_food_detail_info", productInfo);
                intent.putExtra("key_food_detail", productDetailModel);
                intent.putExtra("key_food_detail_select_spec_position", selectSpecPosition);
                intent.putExtra("key_food_buy_number", lowestNum + "");
                if (selectSpec != null)
                    intent.putExtra("key_food_spec_info", selectSpec);
                startActivityForResult(intent, 0);
            }
        });

        // Shared by the three comment thumbnails and the reviewer's head image; a fast second tap
        // is dropped.
        lookCommentPicListener = new LookCommentPicActivity.ILookCommentPicListener() {
            @Override
            public void onLookPic(String detailPath, int index) {
                if (Utils.isFastDoubleClick())
                    return;
                Intent intent = new Intent(GroupOnProductDetailActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", detailPath);
                intent.putExtra("key_image_index_comment", index);
                startActivity(intent);
            }
        };

        // The tag set in fillView holds the whole image string of the review, and the fixed index
        // 0, 1 or 2 tells the viewer which picture to start on.
        ivComment1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String detailPath = (String) v.getTag(R.id.tag_pic_detail);
                lookCommentPicListener.onLookPic(detailPath, 0);
            }
        });
        ivComment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String detailPath = (String) v.getTag(R.id.tag_pic_detail);
                lookCommentPicListener.onLookPic(detailPath, 1);
            }
        });
        ivComment3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String detailPath = (String) v.getTag(R.id.tag_pic_detail);
                lookCommentPicListener.onLookPic(detailPath, 2);
            }
        });

        // Joining opens the spec sheet in buy mode; the rest of the flow resumes in onEvent when
        // the sheet posts its result.
        btnJoinGroup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick())
                    return;
                isBuyProduct = true;
                showSpecFragment();
            }
        });

        btnMoreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick())
                    return;
                Intent intent = new Intent(GroupOnProductDetailActivity.this, FoodCommentActivity.class);
                intent.putExtra("PRODUCTID", productId);
                startActivity(intent);
            }
        });

        // Choosing a spec tag makes that spec current and resets the quantity to its minimum, for
        // example a spec with lowest number 3 sets both lowestNum and buyNumber to 3, before the
        // page is redrawn for that spec.
        tagGroupFoodSpec.setCheckListener(new TagGroup.CheckListener() {
            @Override
            public void check(int position) {
                selectSpec = specificationModelList.get(position);
                selectSpecPosition = position;
                lowestNum = selectSpec.getLowestNum();
                buyNumber = lowestNum;
                changeSpec();
            }
        });
    }


    /**
     * Redraws the price, original price, unit and slider for selectSpec; it requires selectSpec to
     * be non-null.
     */
    private void changeSpec() {

        tvPrice.setText(getString(R.string.money_unit_rmb) + selectSpec.getPrice());


        // An original price of zero or less hides the struck-through price, its currency sign and
        // its label; a positive value only updates the text and does not make those views visible
        // again.
        if (selectSpec.getOriginalPrice() <= 0) {
            ViewUtil.invisible(tvMoneyUnit);
            ViewUtil.invisible(tvOriginalPrice);
            ViewUtil.invisible(tvPriceCommon);

        } else {
            tvOriginalPrice.setText(selectSpec.getOriginalPrice() + "");
        }


        if (TextUtils.isEmpty(selectSpec.getUnit())) {
            ViewUtil.invisible(tvUnit);
        } else {
            // The unit is shown after a slash, so a unit of "kg" renders as "/kg" beside the
            // price.
            tvUnit.setText("/" + selectSpec.getUnit());
            ViewUtil.visiable(tvUnit);
        }

        // The spec's image field is split by UploadAdapter.splitImage into separate paths; an
        // empty field leaves the slider with an empty list.
        String img = selectSpec.getProductImage();
        foodImages.clear();
        if (!TextUtils.isEmpty(img)) {
            String imgs[] = UploadAdapter.splitImage(img);
            for (int i = 0; i < imgs.length; i++) {
                foodImages.add(imgs[i]);
            }
        }
        SliderLayoutUtils.initFoodsliderLayout(sliderLayout, foodImages, this, sliderClickListener);
    }

    /**
     * Passes the current selection, the detail model and the quantities to the spec sheet; the
     * number is locked, and the sheet is told it was opened from the detail page.
     */
    private void showSpecFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("key_select_spec_position", selectSpecPosition);
        bundle.putSerializable("key_product_detail", productDetailModel);
        bundle.putInt("key_buy_number", buyNumber);
        bundle.putInt("key_lowest_number", lowestNum);
        bundle.putBoolean("key_is_buy_product", isBuyProduct);
        bundle.putBoolean("key_is_in_food_detail", true);
        bundle.putBoolean("key_disable_change_number", true);
        // Below Ice Cream Sandwich the low-API fragment shows under its own tag; otherwise the
        // sheet fragment is shown inside the BottomSheetLayout found by BOTTOM_SHEET_LAYOUT_ID.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            SelectSpecFragmentLowAPI fragment = new SelectSpecFragmentLowAPI();
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), "SelectSpecFragmentLowAPI");
        } else {
            SelectSpecFragment fragment = new SelectSpecFragment();
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), BOTTOM_SHEET_LAYOUT_ID);
        }
    }


    /**
     * Handles three kinds of event: a trolley count refresh, which includes the one that
     * getShoppingCartNum posts from this class; a spec-sheet confirmation; and a request to close
     * the sheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final HomeRefreshEvent event) {
        if (event.isTrolleyRefresh()) {
            if (tvTrolleyNumber != null) {
                // The badge is shown only for a non-empty value other than "0"; the text is set in
                // both cases.
                if (!TextUtils.isEmpty(event.getEventData()) && !event.getEventData().equals("0"))
                    ViewUtil.visiable(tvTrolleyNumber);
                else
                    ViewUtil.gone(tvTrolleyNumber);
                tvTrolleyNumber.setText(event.getEventData());
            }
        } else if (event.isOperateProductInDetailEvent()) {
            // On older APIs no bottom sheet is involved, so the event is handled at once; on newer
            // APIs the action waits until the sheet has finished closing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                doSomethingAfterDimissSheet(event);
            } else {
                bottomSheetLayout.addOnSheetDismissedListener(new OnSheetDismissedListener() {

                    @Override
                    public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                        // The listener removes itself on its first call, so one confirmation leads
                        // to exactly one buy or trolley add even if the sheet is dismissed again
                        // later.
                        bottomSheetLayout.removeOnSheetDismissedListener(this);
                        doSomethingAfterDimissSheet(event);
                    }
                });
                bottomSheetLayout.dismissSheet();
            }

        } else if (event.isDismissFragmentInDetailEvent()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                bottomSheetLayout.dismissSheet();
            }
        }
    }

    /**
     * Copies the sheet's choice back into the page: if the spec position changed, the old tag is
     * unchecked and the new one checked; the quantity is then taken from the event. After that it
     * branches to buying or adding to the trolley.
     */
    private void doSomethingAfterDimissSheet(HomeRefreshEvent event) {
        if (specificationModelList != null && !specificationModelList.isEmpty()) {
            if (selectSpecPosition != event.getSpecPosition()) {
                // getTagAt with the old position requires the tag group to still hold at least
                // that many tags, which setDefaultTags ensures when the spec list is non-empty.
                tagGroupFoodSpec.getTagAt(selectSpecPosition).setChecked(false);
                selectSpecPosition = event.getSpecPosition();
                selectSpec = specificationModelList.get(selectSpecPosition);
                tagGroupFoodSpec.getTagAt(selectSpecPosition).setChecked(true);
            }

            lowestNum = selectSpec.getLowestNum();
            buyNumber = event.getBuyNumber();
        }
        // isBuyProduct stays true after any join click, so every later confirmation from the sheet
        // also goes to buyProduct.
        if (isBuyProduct) {
            buyProduct();
        } else {
            addFoodToTrolley();
        }
    }

    /**
     * Builds a pay request holding one company with one product and hands it to the group-buy
     * order screen with request code 0.
     */
    private void buyProduct() {
        Intent intent = new Intent(this, FoodGroupOnOrderActivity.class);

        intent.putExtra("key_food_company_info", companyModel);

        List<PayRequestCompanyModel> products = new ArrayList<PayRequestCompanyModel>();
        PayRequestCompanyModel companyModel1 = new PayRequestCompanyModel(companyModel.getCompanyId());
        if (selectSpec != null) {
            // With a spec, the product entry carries the spec's price, id, code and name; without
            // one, it uses the product price. In both cases the quantity is lowestNum, while
            // buyNumber travels separately in the Intent.
            PayRequestProductModel pro = new PayRequestProductModel(productInfo.getId(), selectSpec.getPrice() + "", lowestNum + "",
                    selectSpec.getId(), selectSpec.getSpecCode(), selectSpec.getSpecName());
            if (!TextUtils.isEmpty(pushMessageId))
                pro.setMsgId(pushMessageId);
            companyModel1.getSubProductFood().add(pro);
        } else {
            PayRequestProductModel pro = new PayRequestProductModel(productInfo.getId(), productInfo.getPrice() + "", lowestNum + "");
            if (!TextUtils.isEmpty(pushMessageId))
                pro.setMsgId(pushMessageId);
            companyModel1.getSubProductFood().add(pro);
        }

        products.add(companyModel1);
        intent.putExtra("key_request_interal_money_model", companyModel1);
        intent.putExtra("key_product_detail_list_food_order", productInfo);
        intent.putExtra("key_product_detail_number_food_order", buyNumber);
        intent.putExtra("key_food_buy_is_crazy_buy", true);
        intent.putExtra("key_product_is_crazy_buy", false);
        if (selectSpec != null) {
            intent.putExtra("key_product_detail_spec_food_order", selectSpec);
        }
        if (!TextUtils.isEmpty(pushMessageId))
            intent.putExtra("key_push_product_message_id", pushMessageId);
        // Request code 0 lets a pay-complete result close this screen through onActivityResult.
        startActivityForResult(intent, 0);
    }


    /**
     * Reloads the trolley badge from the cached count, which may have changed on another screen,
     * and restarts the slider's automatic paging that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (tvTrolleyNumber != null) {
            if (!TextUtils.isEmpty(CacheUtils.getTrolleyNumber()) && !CacheUtils.getTrolleyNumber().equals("0"))
                ViewUtil.visiable(tvTrolleyNumber);
            else
                ViewUtil.gone(tvTrolleyNumber);
            tvTrolleyNumber.setText(CacheUtils.getTrolleyNumber());
        }
        if (sliderLayout != null) {
            sliderLayout.startAutoCycle();
        }
    }

    /**
     * Any child screen that returns "result_pay_complete" ends this screen too, and the same data
     * is passed on to this screen's caller as RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data && data.hasExtra("result_pay_complete")) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * Fetches the product detail for productId, actId and actType with the cached token, and also
     * refreshes the page when a countdown ends. A parse or field error inside the response
     * handler, including a failed number parse in setGroupOnTask or fillView, is caught and shown
     * as a load failure.
     */
    private void getProductDetail() {
        loadStateView.loading();
        productDetailElement.setmToken(CacheUtils.getToken());
        productDetailElement.setActType(actType);
        productDetailElement.setActId(actId);
        productDetailElement.setProductId(productId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(productDetailElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonString) {
                        try {
                            // companyModel is taken from the response, and its delivery fields are
                            // then overridden by the detail's own values when those values are
                            // non-empty.
                            productDetailModel = mGson.fromJson(jsonString, ProductDetailModel.class);
                            companyModel = productDetailModel.getCompany();
                            if (!TextUtils.isEmpty(productDetailModel.getDeliveryPrj()))
                                companyModel.setDeliveryPrj(productDetailModel.getDeliveryPrj());
                            if (!TextUtils.isEmpty(productDetailModel.getDeliveryPrjName()))
                                companyModel.setDeliveryPrjName(productDetailModel.getDeliveryPrjName());

                            // The vendor's no-delivery region is copied to the company only when
                            // the detail reports a mail address that is not empty.
                            if (!productDetailModel.isEmptyMailAddress()) {
                                companyModel.setVendorNoDeliveryRegion(productDetailModel.getVendorNoDeliveryRegion());
                            }

                            // A refresh started by a countdown end skips fillView and keeps the
                            // page as it is, so only the phase and buttons are redone by
                            // setGroupOnTask below.
                            if (!changeGroupOnToStart && !changeGroupOnToEnd) {
                                fillView(productDetailModel);
                                ViewUtil.gone(loadStateView);
                                ViewUtil.visiable(scrollView);
                                ViewUtil.visiable(footView);
                            }
                            setGroupOnTask(productDetailModel);
                            loadSuccess = true;
                            // The flags are cleared only after a successful response; if the
                            // refresh fails, they stay raised and the next successful load also
                            // skips fillView.
                            if (changeGroupOnToStart)
                                changeGroupOnToStart = false;
                            if (changeGroupOnToEnd)
                                changeGroupOnToEnd = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadStateView.loadDataFail();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the helper reports it, and the load-state view
                        // switches to its failed state, from which a tap retries.
                        VolleyErrorHelper.handleError(error, GroupOnProductDetailActivity.this);
                        loadStateView.loadDataFail();
                    }
                }));
    }


    /**
     * Reports that a push message led to this product; success and failure replies are both
     * ignored, and this request is not cancelled in onDestroy.
     */
    private void startPushProductStatistics(String messageID) {
        if (!TextUtils.isEmpty(messageID)) {
            PushProductStatisticsElement pushProductStatisticsElement = new PushProductStatisticsElement();
            pushProductStatisticsElement.setMessageId(messageID);
            MyApplication.getInstance().addToRequestQueue(new ListStringRequest(pushProductStatisticsElement,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String jsonString) {

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }));
        }
    }

    /**
     * Decides the group-buy phase from server millisecond strings, so the device clock plays no
     * part, and sets the footer buttons and countdown for that phase. A countdown end refetches
     * the detail, and the response runs this method again with fresh times.
     */
    private void setGroupOnTask(ProductDetailModel detailsInfo) {
        // Long.parseLong throws on a null or non-numeric value; the exception is caught in
        // getProductDetail's response handler and shown as a load failure.
        final long beginMilli = Long.parseLong(detailsInfo.getBeginMillisecond());
        final long endMilli = Long.parseLong(detailsInfo.getEndMillisecond());
        long nowMilli = Long.parseLong(detailsInfo.getNowMillisecond());
        // The ended badge is hidden first and shown again only for the full and ended phases.
        ViewUtil.gone(ivGroupOnEnd);

        // Before the start the join button is shown but disabled, and the counter runs to the
        // start; for example now 1000, begin 4000 and end 10000 count down 3000 ms, then 6000 ms.
        if (nowMilli < beginMilli) {
            //nowMilli  5  beginMilli  10   endMilli  20

            groupOnStatus = 0;
            ViewUtil.visiable(footView);
            ViewUtil.visiable(btnJoinGroup);
            ViewUtil.gone(btnGroupNumber);
            ViewUtil.gone(btnGroupEnd);
            ViewUtil.visiable(btnGroupOnNotBegin);
            btnJoinGroup.setEnabled(false);
            mCountdownView.start(beginMilli - nowMilli);
            mCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // When the start is reached the counter restarts with the whole duration and
                    // the join button is enabled at once, before the refetched detail replaces
                    // these values.
                    cv.start(endMilli - beginMilli);
                    ViewUtil.visiable(footView);
                    ViewUtil.visiable(btnJoinGroup);
                    ViewUtil.visiable(btnGroupNumber);
                    ViewUtil.gone(btnGroupEnd);
                    ViewUtil.gone(btnGroupOnNotBegin);
                    btnJoinGroup.setEnabled(true);
                    changeGroupOnToStart = true;
                    groupOnStatus = 1;
                    getProductDetail();
                }
            });
        } else if (nowMilli > beginMilli && nowMilli < endMilli) {
            ViewUtil.visiable(footView);
            ViewUtil.visiable(btnJoinGroup);
            ViewUtil.visiable(btnGroupNumber);
            ViewUtil.gone(btnGroupEnd);
            ViewUtil.gone(btnGroupOnNotBegin);
            int joinedTotal = Integer.parseInt(detailsInfo.getJoinedTotal());
            int productNum = detailsInfo.getProduct().getProductNum();

            // The group counts as full only when the product has a positive quota and the joined
            // total reaches it; for example quota 50 with 50 joined gives phase 3, while quota 0
            // is never full.
            if (productNum > 0 && joinedTotal >= productNum) {
                btnGroupNumber.setText(String.format(getString(R.string.group_on_person_number), detailsInfo.getJoinedTotal()));
                btnJoinGroup.setEnabled(false);
                btnJoinGroup.setText(getString(R.string.group_on_person_full));
                groupOnStatus = 3;
                ViewUtil.visiable(ivGroupOnEnd);
            } else {
                btnGroupNumber.setText(String.format(getString(R.string.group_on_person_number), detailsInfo.getJoinedTotal()));
                groupOnStatus = 1;
                btnJoinGroup.setText(getString(R.string.join_group));
            }
            // Counts down to the end from the server's now; when it reaches zero, the footer shows
            // the ended button and the detail is fetched again.
            mCountdownView.start(endMilli - nowMilli);
            mCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    ViewUtil.visiable(footView);
                    ViewUtil.visiable(btnJoinGroup);
                    ViewUtil.gone(btnGroupNumber);
                    ViewUtil.visiable(btnGroupEnd);
                    ViewUtil.gone(btnGroupOnNotBegin);
                    btnJoinGroup.setEnabled(false);
                    changeGroupOnToEnd = true;
                    groupOnStatus = 2;
                    getProductDetail();
                }
            });
        } else if (nowMilli > endMilli) {
            ViewUtil.visiable(footView);
            ViewUtil.visiable(btnJoinGroup);
            ViewUtil.gone(btnGroupNumber);
            ViewUtil.visiable(btnGroupEnd);
            ViewUtil.gone(btnGroupOnNotBegin);
            ViewUtil.visiable(ivGroupOnEnd);
            btnJoinGroup.setEnabled(false);
            groupOnStatus = 2;
        } else {
            ViewUtil.gone(footView);
            groupOnStatus = 4;
        }
    }


    /**
     * Fills the page from the first successful detail response. With specs, the first spec is
     * preselected and drives the price, unit and images; without specs, the product-level values
     * are used. It then fills the description, the latest review and the pay items.
     */
    private void fillView(ProductDetailModel detailsInfo) {
        productInfo = detailsInfo.getProduct();
        specificationModelList = detailsInfo.getSpec();
        // Requires companyModel, which the response handler set just before calling this method.
        tvSupplier.setText("本商品由" + companyModel.getCompanyName() + "提供");
        tvGroupOnNumber.setText(String.format(getString(R.string.tv_group_on_number), productInfo.getProductNum() + ""));
        tvGroupOnTime.setText(String.format(getString(R.string.tv_time_group_on), detailsInfo.getEndTime()));
        if (productInfo.getIsLike() == 0)
            ivLike.setImageResource(R.drawable.button_food_details_unlike);
        else
            ivLike.setImageResource(R.drawable.button_food_details_like);

        tvProductName.setText(productInfo.getProductName());

        setFoodDescTagGroup(detailsInfo);

        if (detailsInfo.isDesc())
            ViewUtil.visiable(rlFoodMoreDetail);
        else
            ViewUtil.gone(rlFoodMoreDetail);

        // Whether there is one spec or several, the tag row is hidden and setDefaultTags
        // preselects spec 0, so selectSpec is non-null for the price lines that follow.
        if (specificationModelList != null && !specificationModelList.isEmpty()) {

            if (specificationModelList.size() == 1) {
                ViewUtil.gone(llTaggroup);
                setDefaultTags(specificationModelList);
                String img = specificationModelList.get(0).getProductImage();
                if (!TextUtils.isEmpty(img)) {
                    String imgs[] = UploadAdapter.splitImage(img);
                    for (int i = 0; i < imgs.length; i++) {
                        foodImages.add(imgs[i]);
                    }
                }

                tvPrice.setText(getString(R.string.money_unit_rmb) + selectSpec.getPrice());


                if (selectSpec.getOriginalPrice() <= 0) {
                    ViewUtil.invisible(tvMoneyUnit);
                    ViewUtil.invisible(tvOriginalPrice);
                    ViewUtil.invisible(tvPriceCommon);

                } else {
                    tvOriginalPrice.setText(selectSpec.getOriginalPrice() + "");
                }


                if (TextUtils.isEmpty(selectSpec.getUnit())) {
                    ViewUtil.invisible(tvUnit);
                } else {
                    tvUnit.setText("/" + selectSpec.getUnit());
                    ViewUtil.visiable(tvUnit);
                }
            } else {
                ViewUtil.gone(llTaggroup);
                setDefaultTags(specificationModelList);
                String img = specificationModelList.get(0).getProductImage();
                if (!TextUtils.isEmpty(img)) {
                    String imgs[] = UploadAdapter.splitImage(img);
                    for (int i = 0; i < imgs.length; i++) {
                        foodImages.add(imgs[i]);
                    }
                }

                tvPrice.setText(getString(R.string.money_unit_rmb) + selectSpec.getPrice());


                if (selectSpec.getOriginalPrice() <= 0) {
                    ViewUtil.invisible(tvMoneyUnit);
                    ViewUtil.invisible(tvOriginalPrice);
                    ViewUtil.invisible(tvPriceCommon);

                } else {
                    tvOriginalPrice.setText(selectSpec.getOriginalPrice() + "");
                }


                if (TextUtils.isEmpty(selectSpec.getUnit())) {
                    ViewUtil.invisible(tvUnit);
                } else {
                    tvUnit.setText("/" + selectSpec.getUnit());
                    ViewUtil.visiable(tvUnit);
                }
            }
        } else {
            // With no specs, selectSpec stays null, and buyProduct and the web page fall back to
            // the product's own price.
            ViewUtil.gone(llTaggroup);
            String img = productInfo.getProductImage();

            tvPrice.setText(getString(R.string.money_unit_rmb) + productInfo.getPrice());


            if (productInfo.getOriginalPrice() <= 0) {
                ViewUtil.invisible(tvMoneyUnit);
                ViewUtil.invisible(tvOriginalPrice);
                ViewUtil.invisible(tvPriceCommon);

            } else {
                tvOriginalPrice.setText(productInfo.getOriginalPrice() + "");
            }


            if (TextUtils.isEmpty(productInfo.getUnit())) {
                ViewUtil.invisible(tvUnit);
            } else {
                tvUnit.setText("/" + productInfo.getUnit());
                ViewUtil.visiable(tvUnit);
            }

            if (!TextUtils.isEmpty(img)) {
                String imgs[] = UploadAdapter.splitImage(img);
                for (int i = 0; i < imgs.length; i++) {
                    foodImages.add(imgs[i]);
                }
            }


        }
        // Builds the slider from the images gathered above; fillView appends to foodImages without
        // clearing it first.
        SliderLayoutUtils.initFoodsliderLayout(sliderLayout, foodImages, this, sliderClickListener);
        // The label's string form has its first and last character removed, so a value printed as
        // "[fresh, local]" becomes "fresh, local" and "[]" becomes empty, which hides the block; a
        // string shorter than two characters throws, and the response handler reports that as a
        // load failure.
        StringBuilder sb = new StringBuilder(detailsInfo.getLabel().toString());

        sb.deleteCharAt(sb.length() - 1).deleteCharAt(0);

        if (TextUtils.isEmpty(sb.toString())) {
            ViewUtil.gone(llDesc);
        } else {
            ViewUtil.visiable(llDesc);
            tvDesc.setText(sb.toString());
        }
        // The review count is parsed from a string; a count above zero also requires that
        // getEvaluation return at least one entry, because the first entry is read.
        int commentNumber = Integer.parseInt(detailsInfo.getEvaluationCount());
        if (commentNumber > 0) {
            ViewUtil.visiable(llComment);
            ViewUtil.visiable(tvCommentNumber);
            ViewUtil.visiable(btnMoreComment);
            tvCommentNumber.setText("(" + commentNumber + ")");

            final RetFoodDetails.EvaluationInfo evaluationInfo = detailsInfo.getEvaluation().get(0);
            ratingBarComment.setRating(evaluationInfo.getEvaluationVal());
            tvCommentDate.setText(Utils.formatTime2Date(evaluationInfo.getCreateTime()));
            tvCustomerNumber.setText(evaluationInfo.getTel());
            tvComment.setText(evaluationInfo.getEvaluationContent());
            // The reviewer's head image is loaded with a placeholder, a cross-fade and a circle
            // crop, and the transformed result is cached on disk.
            Glide.with(this)
                    .load(evaluationInfo.getUserImage())
                    .crossFade()
                    .placeholder(R.drawable.pic_headplaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .transform(new GlideCircleTransform(this))
                    .into(headImage);
            // A tap on the head image opens it in the picture viewer, but only when an image path
            // exists.
            if (!TextUtils.isEmpty(evaluationInfo.getUserImage())) {
                headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookCommentPicListener.onLookPic(evaluationInfo.getUserImage(), 0);
                    }
                });
            }
            // At most the first three review pictures are shown, one per thumbnail; thumbnails
            // beyond the number of pictures keep their layout visibility.
            String imgs[] = null;
            int length = 0;
            if (!TextUtils.isEmpty(evaluationInfo.getEvaluationImage())) {
                imgs = UploadAdapter.splitImage(evaluationInfo.getEvaluationImage());
                length = imgs.length;
            }
            if (imgs != null && length > 0) {
                ivComment1.setVisibility(View.VISIBLE);
                GlideUtil.loadPic(this, imgs[0], ivComment1, R.drawable.pic_smallpicplaceholder);
                // The full unsplit image string is stored as the tag so the viewer can page
                // through all pictures of the review, not just the one tapped.
                ivComment1.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());
                if (length > 1) {
                    ivComment2.setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(this, imgs[1], ivComment2, R.drawable.pic_smallpicplaceholder);
                    ivComment2.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());
                }
                if (length > 2) {
                    ivComment3.setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(this, imgs[2], ivComment3, R.drawable.pic_smallpicplaceholder);
                    ivComment3.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());
                }
            }

        } else {
            ViewUtil.gone(llComment);
            ViewUtil.gone(tvCommentNumber);
            ViewUtil.gone(btnMoreComment);
        }

        setPayItem();
    }

    /*
    * 美食描述标签
    * */
    private void setFoodDescTagGroup(ProductDetailModel detailsInfo) {

        // Uses the type of each label as the tag text; without labels the whole tag group is
        // hidden.
        List<RetFoodDetails.LabelInfo> labels = detailsInfo.getLabels();
        if (labels != null && !labels.isEmpty()) {
            List<String> labelList = new ArrayList<>();
            for (int i = 0; i < labels.size(); i++) {
                labelList.add(labels.get(i).getLabelType());
            }
            tagGroupFoodDesc.setTags(labelList);
            ViewUtil.visiable(tagGroupFoodDesc);
        } else {
            ViewUtil.gone(tagGroupFoodDesc);
        }
    }

    /**
     * Lists the spec names as tags and makes spec 0 current with its minimum quantity; the list
     * must be non-empty, since index 0 is read.
     */
    private void setDefaultTags(List<ProductSpecificationModel> list) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            tags.add(list.get(i).getSpecName());
        }
        tagGroupFoodSpec.setTags(tags);
        tagGroupFoodSpec.getTagAt(0).setChecked(true);
        selectSpecPosition = 0;
        selectSpec = list.get(0);
        lowestNum = selectSpec.getLowestNum();
        buyNumber = lowestNum;
    }


    /**
     * Sends the current like state, where true means currently liked, and flips it only after the
     * server accepts; for example isLike 1 sends true and becomes 0 with the unlike icon.
     */
    private void setProductLoveState() {
        changeLoveStateElement.setmToken(CacheUtils.getToken());
        changeLoveStateElement.setProductId(productId);
        // Requires productInfo, which is why onClickActionBar only calls this after loadSuccess is
        // set.
        changeLoveStateElement.setFlag(productInfo.getIsLike() == 1);
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(changeLoveStateElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonString) {

                        productInfo.setIsLike(productInfo.getIsLike() == 1 ? 0 : 1);
                        ivLike.setImageResource(productInfo.getIsLike() == 0 ? R.drawable.button_food_details_unlike : R.drawable.button_food_details_like);
                        dissmissLoadingDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleError(error, GroupOnProductDetailActivity.this);
                        dissmissLoadingDialog();
                    }
                }));
    }

    /**
     * Adds buyNumber units of the product, with the selected spec object, to the user's trolley;
     * the price sent is the product-level price even when a spec is selected.
     */
    private void addFoodToTrolley() {
        trolleyAddElement.setmToken(CacheUtils.getToken());
        trolleyAddElement.setUserId(CacheUtils.getUserId());
        trolleyAddElement.setCompanyId(companyModel.getCompanyId());
        trolleyAddElement.setProductId(productInfo.getId());
        trolleyAddElement.setProductName(productInfo.getProductName());
        trolleyAddElement.setProductPrice(productInfo.getPrice() + "");
        trolleyAddElement.setProductNum(buyNumber + "");

        trolleyAddElement.setSpecificationModel(selectSpec);
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(trolleyAddElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonString) {
                        ToastUtil.shwoBottomToast(GroupOnProductDetailActivity.this, "加入购物车成功");
                        dissmissLoadingDialog();
                        // After a successful add the trolley count is fetched again, so the badge
                        // and the cache show the new total.
                        getShoppingCartNum();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleError(error, GroupOnProductDetailActivity.this);
                        dissmissLoadingDialog();
                    }
                }));
    }

    /**
     * Fetches the trolley item count, then both posts it as a trolley refresh event and caches it
     * for onResume; errors are handled without a toast.
     */
    private void getShoppingCartNum() {
        shoppingCartNumElement.setUserId(CacheUtils.getUserId());

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(shoppingCartNumElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String jsonString) {
                        // A count of "0" is turned into an empty string, which hides the badge in
                        // onEvent and onResume.
                        if (jsonString.equals("0"))
                            jsonString = "";
                        EventBus.getDefault().post(new HomeRefreshEvent(jsonString, "type_food_trolley_refresh"));
                        CacheUtils.setTrolleyNumber(jsonString);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleErrorWithoutToast(error, GroupOnProductDetailActivity.this);
                    }
                }));
    }


    /**
     * Stops the slider's automatic paging while the screen is not in front; onResume starts it
     * again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
        }
    }

    /**
     * Stops automatic paging again in onStop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
        }
    }

    /**
     * 页面销毁前回调的方法
     */
    @Override
    protected void onDestroy() {
        // Removes the slides and cancels the queued requests of the four shared elements, so their
        // callbacks do not touch views after destruction.
        super.onDestroy();
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
            sliderLayout.removeAllSliders();
        }
        MyApplication.getInstance().cancelPendingRequests(productDetailElement);
        MyApplication.getInstance().cancelPendingRequests(changeLoveStateElement);
        MyApplication.getInstance().cancelPendingRequests(trolleyAddElement);
        MyApplication.getInstance().cancelPendingRequests(shoppingCartNumElement);
        // Matches the register call in onCreate; without it, the bus would keep a reference to
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lays out the product's paid items in three columns inside v_payitem; it hides the block when
     * the product or its list is missing or empty.
     */
    private void setPayItem() {
        if (productInfo != null) {
            List<OrderPayItemDetailModel> items = productInfo.getPaidItemList();
            if (items != null && items.size() != 0) {
                ViewUtil.visiable(v_payitem);

                // The same asset font is used for every item in the grid.
                Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/LantingXihei.ttf");
                int color = getResources().getColor(R.color.theme_gray);

                // Column width is a third of the screen minus the side margins; for example a 1080
                // px screen with a 30 px margin gives (1080 - 60) / 3 = 340 px.
                int w = (ScreenUtils.getScreenWidth(this) - getResources().getDimensionPixelSize(R.dimen.margin_normal_margin) * 2) / 3;

                // Old item views are removed first, so the grid does not duplicate its entries if
                // this method runs again.
                v_payitem.removeAllViews();

                for (int i = 0; i < items.size(); i++) {
                    TextView tv = new TextView(this);
                    tv.setTextColor(color);
                    tv.setGravity(Gravity.LEFT);
                    tv.setTextSize(12);
                    // Views get ids from 0 upward in list order; the position in the grid comes
                    // from the margins set below, not from rules between these ids.
                    tv.setId(i);
                    OrderPayItemDetailModel item = items.get(i);
                    if (item != null) {
                        tv.setText(item.getItemName() + " " + item.getPrice() + "元");
                    }
                    if (typeface != null) {
                        tv.setTypeface(typeface);
                    }
                    // Item i goes to row i / 3 and column i % 3; for example item 4 lands at row
                    // 1, column 1.
                    int y = i / 3;
                    int x = i % 3;

                    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Rows are 32 pixels apart, set as a fixed top margin, and columns are spaced
                    // by the computed width w; for example item 4 gets a top margin of 32 and a
                    // left margin of 340 on the screen above.
                    rl.topMargin = y * 32;
                    rl.leftMargin = x * w;

                    v_payitem.addView(tv, rl);

                }
            } else {
                ViewUtil.gone(v_payitem);
            }
        } else {
            ViewUtil.gone(v_payitem);
        }

    }
}
