package com.evritor.community.food;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.CompanyProductModel;
import com.evritor.community.data.CouponBaseModel;
import com.evritor.community.data.CouponProductModel;
import com.evritor.community.data.FoodCompanyModel;
import com.evritor.community.data.OrderPayItemDetailModel;
import com.evritor.community.data.PayRequestCompanyModel;
import com.evritor.community.data.PayRequestProductModel;
import com.evritor.community.data.ProductDetailModel;
import com.evritor.community.data.ProductModel;
import com.evritor.community.data.ProductSpecificationModel;
import com.evritor.community.data.PushProductDetailModel;
import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.download.ChangeLoveStateElement;
import com.evritor.community.download.GetCouponElement;
import com.evritor.community.download.GetShoppingCartNumElement;
import com.evritor.community.download.ProductDetailElement;
import com.evritor.community.download.PushProductStatisticsElement;
import com.evritor.community.download.TrolleyAddElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.GlideUtil;
import com.evritor.community.utils.LogUtils;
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
import com.flipboard.bottomsheet.InsetViewTransformer;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.google.gson.Gson;
import com.module.oplus.R;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 食材详情界面
 */
public class FoodDetailsActivity extends BaseSwipBackAppCompatActivity {

    private final static String TAG = "FoodDetailsActivity";
    /**
     * Fixed view id given to the BottomSheetLayout, so that on API 14 and up the spec and coupon
     * fragments can be shown into that layout by passing this id to show().
     */
    private final static int BOTTOM_SHEET_LAYOUT_ID = 10001;

    /**
     * Scrolling content produced by the fading action bar helper; it starts gone and is shown only
     * after a detail response has been rendered.
     */
    private View scrollView;
    /**
     * Bottom bar holding the add-to-cart and buy buttons; hidden together with scrollView until
     * loading succeeds.
     */
    private View footView;
    /**
     * Shows the loading or failed state before content is ready; tapping it retries the same
     * endpoint that onCreate chose.
     */
    private LoadStateView loadStateView;
    private ActionBar actionBar;
    private ImageView ivLike;
    private TextView tvTrolleyNumber;
    private ImageView ivTrolley;
    /**
     * Root of the content view; every content widget is found through it, and the spec and coupon
     * sheets slide over it.
     */
    private BottomSheetLayout bottomSheetLayout;
    private FrameLayout rootView;

    private SliderLayout sliderLayout;
    private TextView tvProductName;
    private RatingBar ratingBar;
    private TextView tvSales;
    private TextView tvDispatchTime;
    private TextView tvPrice;
    private TextView tv_new_goods_tag;
    private TextView tvMoneyUnit;
    private TextView tvUnit;
    private TextView tvOriginalPrice;
    private TagGroup tagGroupFoodDesc;
    private TagGroup tagGroupFoodSpec;
    private Button btnDelete;
    private Button btnAdd;
    private EditText etNumber;
    private RelativeLayout rlAchieveCoupon;
    private LinearLayout llDesc;
    private TextView tvDesc;
    private RelativeLayout rlFoodMoreDetail;
    private TextView tvCommentNumber;
    private LinearLayout llComment;

    private TagFlowLayout tagFlowLayout;
    private LinearLayout llTaggroup;

    private ViewGroup v_payitem;//支付项item

    private RatingBar ratingBarComment;
    private TextView tvCommentDate;
    private TextView tvCustomerNumber;
    private EmojiconTextView tvComment;
    private ImageView headImage;
    private ImageView ivComment1;
    private ImageView ivComment2;
    private ImageView ivComment3;
    private Button btnMoreComment;

    private Button btnAddToTrolley;
    private Button btnBuy;
    private TextView tvSupplier;

    /**
     * Request parameter objects, reused on every call of the matching request and also passed to
     * cancelPendingRequests in onDestroy to drop in-flight calls.
     */
    private ProductDetailElement productDetailElement;
    private GetCouponElement mProductCouponElement;
    private ChangeLoveStateElement changeLoveStateElement;
    private TrolleyAddElement trolleyAddElement;
    private GetShoppingCartNumElement shoppingCartNumElement;
    private FadingActionBarHelper helper;
    private Gson mGson;

    /**
     * Comes from the intent on normal entry and is replaced by the company in the push response;
     * both detail handlers copy delivery fields from the product detail into it.
     */
    private FoodCompanyModel companyModel;
    private ProductModel productInfo;
    /**
     * Full parsed detail response, handed on to the spec sheet and to the web detail page.
     */
    private ProductDetailModel productDetailModel;
    /**
     * Spec list from the detail; may be null or empty, and when it has entries setDefaultTags
     * selects index 0.
     */
    private List<ProductSpecificationModel> specificationModelList;

    /**
     * Current quantity. The text watcher and the minus button keep it at or above lowestNum; the
     * plus button raises it with no upper bound.
     */
    private int buyNumber = 1;
    /**
     * Minimum quantity taken from the selected spec; stays 1 when the product has no specs.
     */
    private int lowestNum = 1;

    private BaseSliderView.OnSliderClickListener sliderClickListener;
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;
    /**推送消息ID*/
    private String pushMessageId;
    /**
     * Set true only in the two detail success handlers, after fillView and the visibility switch;
     * the like and cart icons check it.
     */
    private boolean loadSuccess = false;//标志位，加载成功才能进行操作

    /**
     * Index into specificationModelList, which matches the tag order in tagGroupFoodSpec because
     * setDefaultTags adds names in list order.
     */
    private int selectSpecPosition = 0;
    /**
     * Stays null when the product has no specs; buyProduct and the web detail intent choose what
     * to send based on that.
     */
    private ProductSpecificationModel selectSpec;

    /**
     * Read once the spec sheet has been handled: true leads to buyProduct, false to
     * addFoodToTrolley.
     */
    private boolean isBuyProduct = false;//标记为购买商品

    private InsetViewTransformer insetViewTransformer;
    /**
     * Image URLs fed to the slider; changeSpec clears and refills it, fillView only appends to it.
     */
    private ArrayList<String> foodImages = new ArrayList<>();
    private String productId;//本地获取的productId
    /**
     * A non-empty value routes the first load and every retry to the push endpoint instead of the
     * plain detail endpoint.
     */
    private String pushProductId;//推送过来的productId

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is set up first because it is independent of content, and initContentView
        // must run before setContentView since it creates bottomSheetLayout.
        initActionBar();
        initContentView();
        setContentView(bottomSheetLayout);
        // Runs after setContentView so the helper can attach to the action bar of the window now
        // showing its view.
        helper.initActionBar(this);
        // Registered here so onEvent receives cart and spec sheet events; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // initData comes before loading because the product ids come from the intent, and
        // initEvent comes after initView because its listeners use the widgets found there.
        initData();
        initView();
        initEvent();
        // Same choice as the retry click: a pushed id uses the push endpoint, otherwise productId
        // is loaded.
        if(TextUtils.isEmpty(pushProductId)){
            getProductDetail();
        }else {
            getPushProductDetail();
        }
        // Sends a display record only when a push message id came with the intent; for normal
        // entry the id is empty and nothing is sent.
        startPushProductStatistics(pushMessageId);
    }

    /**
     * 初始化页面内容
     */
    private void initContentView() {
        // Header and content layouts are given to the helper, which inflates both in createView
        // below; parallax is turned off.
        helper = new FadingActionBarHelper()
                .actionBarBackground(R.drawable.bg_customer_action_bar)
                .headerLayout(R.layout.head_activity_food_list_details)
                .contentLayout(R.layout.activity_food_list_details)
                .parallax(false);

        // rootView stacks a full-size background image under a vertical linear layout that holds
        // the load state view, the scroll content and the footer.
        rootView = new FrameLayout(this);
        LinearLayout contentLayout = new LinearLayout(this);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.bg_layout_base);
        rootView.addView(imageView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        rootView.addView(contentLayout, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        rootView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        // The load state view and the weighted scroll view both ask for full height, but
        // scrollView starts gone, so the load state fills the screen until a successful load hides
        // it.
        loadStateView = new LoadStateView(this);
        contentLayout.addView(loadStateView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        scrollView = helper.createView(this);
        contentLayout.addView(scrollView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent, so the root layout attributes of the footer XML are not
        // applied and addView uses the layout's default parameters at the bottom.
        footView = inflater.inflate(R.layout.foot_layout_activity_food_list_details, null);
        contentLayout.addView(footView);

        // Content and footer stay hidden until a detail response has been rendered.
        ViewUtil.gone(scrollView);
        ViewUtil.gone(footView);

        // The bottom sheet wraps the whole page and becomes the content view, so sheets can slide
        // over both content and footer.
        bottomSheetLayout = new BottomSheetLayout(this);
        bottomSheetLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        bottomSheetLayout.setId(BOTTOM_SHEET_LAYOUT_ID);
        bottomSheetLayout.addView(rootView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 初始化actionbar
     */
    private void initActionBar() {
        // The default title is replaced by a custom view; the like icon, cart icon and cart count
        // badge are looked up in it here, before any content exists.
        actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.action_bar_activity_food_details);
        ivLike = (ImageView) actionBar.getCustomView().findViewById(R.id.btn_love);
        tvTrolleyNumber = (TextView) actionBar.getCustomView().findViewById(R.id.tv_number_trolley);
        ivTrolley = (ImageView) actionBar.getCustomView().findViewById(R.id.btn_shopping);
    }

    /**
     * actionbar 点击
     *
     * @param view view
     */
    public void onClickActionBar(View view) {
        // Back always closes the page; like and cart do nothing until the detail has loaded,
        // because they need productInfo.
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_love) {
            if (loadSuccess) {
                setProductLoveState();
            }
        } else if (id == R.id.btn_shopping) {
            if (loadSuccess) {
                // Ignores a second quick tap so the cart screen is not opened twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Request code 0 lets a pay-complete result coming back from the cart close this
                // page as well.
                startActivityForResult(new Intent(this, ShoppingTrolleyActivity.class), 0);
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Normal entry passes a CompanyProductModel, and only its id is kept for requests.
        if (getIntent().hasExtra("key_food_detail")) {
            productId = ((CompanyProductModel) getIntent().getSerializableExtra("key_food_detail")).getId();
        }
        if (getIntent().hasExtra("key_food_company_info")) {
            companyModel = (FoodCompanyModel) getIntent().getSerializableExtra("key_food_company_info");
        }
        // Push entry sets both ids to the pushed value; a non-empty pushProductId is what switches
        // loading to the push endpoint.
        if (getIntent().hasExtra("key_push_food_detail")) {
            pushProductId = getIntent().getStringExtra("key_push_food_detail");
            productId = getIntent().getStringExtra("key_push_food_detail");
        }
        // Defaults to empty, so the later TextUtils.isEmpty checks skip every push-only extra and
        // the statistics call.
        if (getIntent().hasExtra("key_push_product_message_id")) {
            pushMessageId = getIntent().getStringExtra("key_push_product_message_id");
        } else {
            pushMessageId = "";
        }
        productDetailElement = new ProductDetailElement();
        changeLoveStateElement = new ChangeLoveStateElement();
        trolleyAddElement = new TrolleyAddElement();
        shoppingCartNumElement = new GetShoppingCartNumElement();
        // Built with the product coupon type; getProductCoupon sets the same type again before
        // each request.
        mProductCouponElement = new GetCouponElement("type_coupon_product");
        mGson = new Gson();

    }

    /**
     * 初始化View
     */
    private void initView() {

        // Content widgets are found through bottomSheetLayout because the helper's inflated
        // layouts sit inside it; only the footer buttons come from footView.
        tagFlowLayout = (TagFlowLayout) bottomSheetLayout.findViewById(R.id.id_flow_layout);
        sliderLayout = (SliderLayout) bottomSheetLayout.findViewById(R.id.slider_activity_food_detail);
        tvProductName = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_name);
        ratingBar = (RatingBar) bottomSheetLayout.findViewById(R.id.rb_food_rating);
        tvSales = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_sales);
        tvDispatchTime = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_time);
        tvPrice = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_price);
        tv_new_goods_tag = (TextView) bottomSheetLayout.findViewById(R.id.tv_new_goods_tag);
        tvUnit = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_unit);
        tvOriginalPrice = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_original_price);
        // setFlags replaces all paint flags, so anti-aliasing is added back alongside
        // strike-through for the original price and its currency sign.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvMoneyUnit = (TextView) bottomSheetLayout.findViewById(R.id.tv_money_unit_food_original_price);
        tvMoneyUnit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tagGroupFoodDesc = (TagGroup) bottomSheetLayout.findViewById(R.id.tag_group_food_desc);
        llTaggroup = (LinearLayout) bottomSheetLayout.findViewById(R.id.ll_tag_group);
        tagGroupFoodSpec = (TagGroup) bottomSheetLayout.findViewById(R.id.tag_group_food_spec);
        btnDelete = (Button) bottomSheetLayout.findViewById(R.id.btn_delete_product);
        btnAdd = (Button) bottomSheetLayout.findViewById(R.id.btn_add_product);
        etNumber = (EditText) bottomSheetLayout.findViewById(R.id.et_food_num);

        rlAchieveCoupon = (RelativeLayout) bottomSheetLayout.findViewById(R.id.rl_container_coupon);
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

        btnAddToTrolley = (Button) footView.findViewById(R.id.btn_add_to_shopping_trolley);
        btnBuy = (Button) footView.findViewById(R.id.btn_buy);

        v_payitem = (ViewGroup) bottomSheetLayout.findViewById(R.id.id_payitem);

        insetViewTransformer = new InsetViewTransformer();
    }

    /**
     * 点击事件
     */
    private void initEvent() {
        // Retry tap; ignored while a load is running, otherwise reloads through the same endpoint
        // that onCreate chose.
        loadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadStateView.isLoading()) return;
                if(TextUtils.isEmpty(pushProductId)){
                    getProductDetail();
                }else {
                    getPushProductDetail();
                }
            }
        });

        // Opens the picture viewer at the tapped slide, using the index and joined image paths
        // stored in that slide's bundle.
        sliderClickListener = new BaseSliderView.OnSliderClickListener() {
            @Override
            public void onSliderClick(BaseSliderView baseSliderView) {
                Bundle bundle = baseSliderView.getBundle();
                final int position = bundle.getInt("key_image_index", 0);
                String urlString = bundle.getString("key_image_paths");
                Intent intent = new Intent(FoodDetailsActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", urlString);
                intent.putExtra("key_image_index_comment", position);
                startActivity(intent);
            }
        };

        //点击跳转产品详情界面
        rlFoodMoreDetail.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the current state to the web detail page, including the quantity
                        // as the raw box text and the spec only when one is selected.
                        Intent intent = new Intent(FoodDetailsActivity.this, FoodDetailWebActivity.class);
                        intent.putExtra("key_food_company_info", companyModel);
                        intent.putExtra("key_food_detail_info", productInfo);
                        intent.putExtra("key_food_detail", productDetailModel);
                        intent.putExtra("key_food_detail_select_spec_position", selectSpecPosition);
                        intent.putExtra("key_food_buy_number", etNumber.getText().toString());
                        if(!TextUtils.isEmpty(pushMessageId)){
                            intent.putExtra("key_push_product_message_id",pushMessageId);
                        }
                        if (selectSpec != null) {
                            intent.putExtra("key_food_spec_info", selectSpec);
                        }
                        // Request code 0, so a payment finished from the web detail page also
                        // closes this page through onActivityResult.
                        startActivityForResult(intent, 0);
                    }
                });

        //改变购买件数事件
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box sets buyNumber to lowestNum but leaves the box empty; the focus
                // listener fills it in when focus is lost.
                if (TextUtils.isEmpty(s.toString())) {
                    //如果件数为空，则为最低件数
                    buyNumber = lowestNum;
                } else {
                    // A single digit below the minimum is replaced, e.g. lowestNum 3 and typing
                    // "1" gives "3"; editing the Editable here runs this watcher again with the
                    // new text.
                    if (s.length() == 1) {
                        if (Integer.parseInt(s.toString()) < lowestNum) {
                            s.replace(0, 1, lowestNum + "");
                        }
                    } else if (s.length() > 2) {
                        if (s.toString().startsWith("0")) {
                            s.delete(0, 1);
                        }
                    }
                    // Text that cannot be parsed, such as "99999999999" which overflows int,
                    // leaves number at lowestNum; values below the minimum are not stored, so
                    // buyNumber keeps its last value.
                    int number = lowestNum;
                    try {
                        number = Integer.parseInt(s.toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (number >= lowestNum) {
                        buyNumber = number;
                    }
                }
            }
        });


        etNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus with an empty box writes the minimum back, so the box and buyNumber
                // agree again.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(etNumber.getText().toString())) {
                        etNumber.setText("" + lowestNum);
                    }
                } else {
                    if (!TextUtils.isEmpty(etNumber.getText().toString())) {
                        // On focus the cursor goes before the last character, e.g. "12" puts it
                        // between 1 and 2.
                        etNumber.setSelection(etNumber.getText().length() - 1);
                    }
                }
            }
        });

        // Set after the watcher is attached, so buyNumber becomes 1 here; fillView later rewrites
        // the box with the spec's minimum.
        etNumber.setText("1");

        //点击获取优惠券
        rlAchieveCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProductCoupon();
            }
        });

        // Shared by the three review thumbnails and the reviewer avatar; a quick second tap is
        // ignored so the viewer opens once.
        lookCommentPicListener = new LookCommentPicActivity.ILookCommentPicListener() {
            @Override
            public void onLookPic(String picUrls, int index) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(FoodDetailsActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", picUrls);
                intent.putExtra("key_image_index_comment", index);
                startActivity(intent);
            }
        };

        // Each thumbnail's tag holds the whole joined image string set in fillView, and the index
        // passed is fixed by which thumbnail was tapped.
        ivComment1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String picUrls = (String) v.getTag(R.id.tag_pic_detail);
                lookCommentPicListener.onLookPic(picUrls, 0);
            }
        });

        ivComment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String picUrls = (String) v.getTag(R.id.tag_pic_detail);
                lookCommentPicListener.onLookPic(picUrls, 1);
            }
        });

        ivComment3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String picUrls = (String) v.getTag(R.id.tag_pic_detail);
                lookCommentPicListener.onLookPic(picUrls, 2);
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the minimum, e.g. with lowestNum 2 and buyNumber 2 nothing happens;
                // setText then runs the watcher, which parses the same value back.
                if (buyNumber <= lowestNum) {
                    return;
                }
                buyNumber--;
                etNumber.setText(buyNumber + "");
                etNumber.setSelection(etNumber.getText().length());
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is checked; the cursor is moved to the end after the text
                // changes.
                buyNumber++;
                etNumber.setText(buyNumber + "");
                etNumber.setSelection(etNumber.getText().length());
            }
        });

        btnAddToTrolley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus lets the focus listener refill an empty box with the minimum
                // before the sheet opens.
                etNumber.clearFocus();
                //添加至购物车
                isBuyProduct = false;
                showSpecFragment();
                Utils.buryingPoint("AN-zyyx-001-0002", "点击加入购物车");
            }
        });

        btnMoreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(FoodDetailsActivity.this, FoodCommentActivity.class);
                // The comment list is keyed by productId, which on push entry equals the pushed
                // id.
                intent.putExtra("PRODUCTID", productId);
                startActivity(intent);
            }
        });

        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick double taps are ignored so only one buy sheet is opened.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                //立即购买
                isBuyProduct = true;
                showSpecFragment();
                Utils.buryingPoint("AN-zyyx-001-0001", "点击立即购买");
                LogUtils.i(TAG, "执行了埋点操作");
            }
        });

        tagGroupFoodSpec.setCheckListener(new TagGroup.CheckListener() {
            @Override
            public void check(int position) {
                // The tapped index selects the matching spec because tags were added in list
                // order; the quantity resets to that spec's minimum before the view is refreshed.
                selectSpec = specificationModelList.get(position);
                selectSpecPosition = position;
                lowestNum = selectSpec.getLowestNum();
                buyNumber = lowestNum;
                changeSpec();
            }
        });
    }

    /**
     * 改变规格
     */
    private void changeSpec() {
        // Writing the box runs the text watcher, which parses the same value back into buyNumber.
        etNumber.setText(buyNumber + "");
        tvPrice.setText(getString(R.string.money_unit_rmb) + selectSpec.getPrice());
        // A zero original price hides the struck-through price and its currency sign; otherwise
        // only the text is updated.
        if (selectSpec.getOriginalPrice() == 0) {
            ViewUtil.invisible(tvMoneyUnit);
            ViewUtil.invisible(tvOriginalPrice);
        } else {
            tvOriginalPrice.setText(selectSpec.getOriginalPrice() + "");
        }
        // An empty unit hides the unit label; otherwise it is shown as "/" followed by the unit.
        if (TextUtils.isEmpty(selectSpec.getUnit())) {
            ViewUtil.invisible(tvUnit);
        } else {
            tvUnit.setText("/" + selectSpec.getUnit());
            ViewUtil.visiable(tvUnit);
        }
        String images = selectSpec.getProductImage();
        // Cleared first, so the slider shows only the images of the newly selected spec.
        foodImages.clear();
        if (!TextUtils.isEmpty(images)) {
            // Splits the spec's joined image string into single URLs with
            // UploadAdapter.splitImage.
            String[] imagesArr = UploadAdapter.splitImage(images);
            for (int i = 0; i < imagesArr.length; i++) {
                foodImages.add(imagesArr[i]);
            }
        }
        SliderLayoutUtils.initFoodsliderLayout(sliderLayout, foodImages, this, sliderClickListener);

    }

    /**
     * 显示产品规格弹框
     */
    private void showSpecFragment() {

        // The sheet receives the current spec position, detail, quantity, minimum and buy-or-cart
        // mode; key_is_in_food_detail is set true for this page.
        Bundle bundle = new Bundle();
        bundle.putInt("key_select_spec_position", selectSpecPosition);
        bundle.putSerializable("key_product_detail", productDetailModel);
        bundle.putInt("key_buy_number", buyNumber);
        bundle.putInt("key_lowest_number", lowestNum);
        bundle.putBoolean("key_is_buy_product", isBuyProduct);
        bundle.putBoolean("key_is_in_food_detail", true);

        // Below API 14 a separate fragment is shown with a string tag; otherwise the sheet is
        // shown into bottomSheetLayout by its id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            SelectSpecFragmentLowAPI specFragment = new SelectSpecFragmentLowAPI();
            specFragment.setArguments(bundle);
            specFragment.show(getSupportFragmentManager(), "SelectSpecFragmentLowAPI");
        } else {
            SelectSpecFragment specFragment = new SelectSpecFragment();
            specFragment.setArguments(bundle);
            specFragment.show(getSupportFragmentManager(), BOTTOM_SHEET_LAYOUT_ID);
        }
    }

    /**
     * 显示产品优惠券弹框
     *
     * @param model data
     */
    private void showCouponFragment(CouponProductModel model) {

        // The coupon sheet gets the product id and the coupon response; the API level decides
        // which fragment type is used, as in showSpecFragment.
        Bundle bundle = new Bundle();
        bundle.putString("key_product_id_to_coupon", productId);
        bundle.putSerializable("key_coupon_product_model", model);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ProductCouponFragmentLowAPI couponFragment = new ProductCouponFragmentLowAPI();
            couponFragment.setArguments(bundle);
            couponFragment.show(getSupportFragmentManager(), "ProductCouponFragmentLowAPI");
        } else {
            ProductCouponFragment couponFragment = new ProductCouponFragment();
            couponFragment.setArguments(bundle);
            couponFragment.show(getSupportFragmentManager(), BOTTOM_SHEET_LAYOUT_ID);
        }
    }

    /**
     * 刷新事件--购物车刷新
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        // Cart count events show the badge unless the count is empty or "0", and the text is set
        // in both cases.
        if (event.isTrolleyRefresh()) {
            if (tvTrolleyNumber != null) {
                if (!TextUtils.isEmpty(event.getEventData()) && !event.getEventData().equals("0")) {
                    ViewUtil.visiable(tvTrolleyNumber);
                } else {
                    ViewUtil.gone(tvTrolleyNumber);
                }
                tvTrolleyNumber.setText(event.getEventData());
            }
        } else if (event.isOperateProductInDetailEvent()) {
            // Below API 14 there is no bottom sheet to wait for, so the chosen action runs at
            // once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                doSomethingAfterDimissSheet(event);
            } else {
                // On API 14 and up the action waits for the sheet to finish dismissing; the
                // listener removes itself first so later dismissals do not repeat the purchase or
                // cart add.
                bottomSheetLayout.addOnSheetDismissedListener(new OnSheetDismissedListener() {
                    @Override
                    public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                        bottomSheetLayout.removeOnSheetDismissedListener(this);
                        doSomethingAfterDimissSheet(event);
                    }
                });
                bottomSheetLayout.dismissSheet();
            }
        } else if (event.isDismissFragmentInDetailEvent()) {
            // A plain dismiss event closes the sheet only where the bottom sheet version is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                bottomSheetLayout.dismissSheet();
            }
        }
    }

    /**
     * fragment finish 做的操作
     *
     * @param event 事件
     */
    private void doSomethingAfterDimissSheet(HomeRefreshEvent event) {
        // Only products with specs need syncing, e.g. current position 0 and event position 2
        // unchecks tag 0, checks tag 2 and makes list entry 2 the selected spec.
        if (specificationModelList != null && !specificationModelList.isEmpty()) {
            if (selectSpecPosition != event.getSpecPosition()) {
                tagGroupFoodSpec.getTagAt(selectSpecPosition).setChecked(false);
                selectSpecPosition = event.getSpecPosition();
                selectSpec = specificationModelList.get(selectSpecPosition);
                tagGroupFoodSpec.getTagAt(selectSpecPosition).setChecked(true);
            }

            // The minimum comes from the selected spec and the quantity from the event; setText
            // runs the watcher with that value.
            lowestNum = selectSpec.getLowestNum();
            buyNumber = event.getBuyNumber();
            etNumber.setText(buyNumber + "");
        }
        // isBuyProduct was set by whichever footer button opened the sheet.
        if (isBuyProduct) {
            buyProduct();
            Utils.buryingPoint("AN-zyyx-001-0003", "点击立即购买并确定");
        } else {
            addFoodToTrolley();
            Utils.buryingPoint("AN-zyyx-001-0004", "点击加入购物车并确定");
        }
    }

    /**
     * 获取产品优惠券
     */
    private void getProductCoupon() {
        // The loading dialog is shown before the request and dismissed in both the success and
        // error callbacks.
        showLoadingDialog();
        mProductCouponElement.setCouponType("type_coupon_product");
        mProductCouponElement.setProductId(productId);

        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mProductCouponElement, CouponProductModel.class, new Response.Listener<CouponProductModel>() {
            @Override
            public void onResponse(CouponProductModel response) {
                dissmissLoadingDialog();
                if (response != null) {
                    List<CouponBaseModel> type1 = response.getType1();
                    List<CouponBaseModel> type2 = response.getType2();
                    // The sheet opens when either coupon list is non-null, even if it is empty;
                    // when both are null nothing is shown.
                    if (type1 != null || type2 != null) {
                        showCouponFragment(response);
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, FoodDetailsActivity.this, R.string.error_network);
                dissmissLoadingDialog();
            }
        }));

    }

    /**
     * 立即购买美食
     */
    private void buyProduct() {
        // Clearing focus lets the focus listener refill an empty box before its text is read
        // below.
        etNumber.clearFocus();
        Intent intent = new Intent(FoodDetailsActivity.this, FoodOrderActivity.class);

        //组装购物车到订单请求数据的关系参数
        intent.putExtra("key_food_company_info", companyModel);
        List<PayRequestCompanyModel> listPayRequestCompanyModel = new ArrayList<>();
        PayRequestCompanyModel mPayRequestCompanyModel = new PayRequestCompanyModel(companyModel.getCompanyId());
        // With a spec, the order line uses the spec's price, id, code and name; without one it
        // uses the product price; both use the box text as quantity and attach the push message id
        // when present.
        if (selectSpec != null) {
            PayRequestProductModel mPayRequestProductModel = new PayRequestProductModel(productInfo.getId(),
                    selectSpec.getPrice() + "", etNumber.getText().toString(),
                    selectSpec.getId(), selectSpec.getSpecCode(), selectSpec.getSpecName());
            if (!TextUtils.isEmpty(pushMessageId)) {
                mPayRequestProductModel.setMsgId(pushMessageId);
            }
            mPayRequestCompanyModel.getSubProductFood().add(mPayRequestProductModel);
        } else {
            PayRequestProductModel mPayRequestProductModel = new PayRequestProductModel(productInfo.getId(),
                    productInfo.getPrice() + "", etNumber.getText().toString());
            if (!TextUtils.isEmpty(pushMessageId)) {
                mPayRequestProductModel.setMsgId(pushMessageId);
            }
            mPayRequestCompanyModel.getSubProductFood().add(mPayRequestProductModel);
        }
        listPayRequestCompanyModel.add(mPayRequestCompanyModel);

        // Only the single company model is put in the intent; the quantity extra below uses
        // buyNumber rather than the box text.
        intent.putExtra("key_request_interal_money_model", mPayRequestCompanyModel);

        intent.putExtra("key_product_detail_list_food_order", productInfo);
        intent.putExtra("key_product_detail_number_food_order", buyNumber);
        if (selectSpec != null)
            intent.putExtra("key_product_detail_spec_food_order", selectSpec);
        if(!TextUtils.isEmpty(pushMessageId)){
            intent.putExtra("key_push_product_message_id", pushMessageId);
        }
        // Request code 0, so a pay-complete or cancel result closes this page.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed from the cached cart count, using the same empty or "0" rule as
        // onEvent.
        if (tvTrolleyNumber != null) {
            if (!TextUtils.isEmpty(CacheUtils.getTrolleyNumber()) && !CacheUtils.getTrolleyNumber().equals("0")) {
                ViewUtil.visiable(tvTrolleyNumber);
            } else {
                ViewUtil.gone(tvTrolleyNumber);
            }
            tvTrolleyNumber.setText(CacheUtils.getTrolleyNumber());
        }
        if (sliderLayout != null) {
            // Restarts slide cycling that onPause and onStop stop.
            sliderLayout.startAutoCycle();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen is started with code 0. A pay-complete result is passed on with
        // RESULT_OK and the page closes, a cancel-back result only closes it, and any other result
        // keeps the page open.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    if (data.hasExtra("result_pay_complete")) {
                        setResult(RESULT_OK, data);
                        finish();
                    } else if (data.hasExtra("result_pay_canel_back")) {
                        finish();
                    }
                }
                break;
            default:
                return;
        }
    }

    /**
     * 获取产品详情
     */
    private void getProductDetail() {
        loadStateView.loading();
        // Sends the cached token and productId; the response is parsed by hand with Gson.
        productDetailElement.setmToken(CacheUtils.getToken());
        productDetailElement.setProductId(productId);

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(productDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parsing and rendering sit in one try, so a parse error or any exception thrown
                // in fillView shows the failure state instead of the content.
                try {
                    productDetailModel = mGson.fromJson(response, ProductDetailModel.class);
                    //完善配送 companyModel内容
                    if(!TextUtils.isEmpty(productDetailModel.getDeliveryPrj())){
                        companyModel.setDeliveryPrj(productDetailModel.getDeliveryPrj());
                    }
                    if(!TextUtils.isEmpty(productDetailModel.getDeliveryPrjName())){
                        companyModel.setDeliveryPrjName(productDetailModel.getDeliveryPrjName());
                    }
                    if(!(productDetailModel.isEmptyMailAddress())){
                        companyModel.setVendorNoDeliveryRegion(productDetailModel.getVendorNoDeliveryRegion());
                    }
                    // Content is rendered before the views switch, and loadSuccess is set last,
                    // after everything else has succeeded.
                    fillView(productDetailModel);
                    ViewUtil.gone(loadStateView);
                    ViewUtil.visiable(scrollView);
                    ViewUtil.visiable(footView);
                    loadSuccess = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    loadStateView.loadDataFail();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, FoodDetailsActivity.this);
                loadStateView.loadDataFail();
            }
        }
        ));
    }

    /**
     * 推送消息进入--美食详情接口
     */
    private void getPushProductDetail(){
        loadStateView.loading();
        // The same element is switched to push mode and given the pushed id, so onDestroy's cancel
        // call covers this request too.
        productDetailElement.setGetPushDetail(true);
        productDetailElement.setId(pushProductId);
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(
                productDetailElement,
                PushProductDetailModel.class,
                new Response.Listener<PushProductDetailModel>() {
                    @Override
                    public void onResponse(PushProductDetailModel response) {
                        // Both the product detail and the company must be present; the company
                        // replaces any value that came from the intent.
                        if(response!=null
                                &&response.getProductDetail()!=null
                                &&response.getCompany()!=null){
                            productDetailModel = response.getProductDetail();
                            companyModel = response.getCompany();

                            //完善配送 companyModel内容
                            if(!TextUtils.isEmpty(productDetailModel.getDeliveryPrj())){
                                companyModel.setDeliveryPrj(productDetailModel.getDeliveryPrj());
                            }
                            if(!TextUtils.isEmpty(productDetailModel.getDeliveryPrjName())){
                                companyModel.setDeliveryPrjName(productDetailModel.getDeliveryPrjName());
                            }
                            if(!(productDetailModel.isEmptyMailAddress())){
                                companyModel.setVendorNoDeliveryRegion(productDetailModel.getVendorNoDeliveryRegion());
                            }
                            fillView(productDetailModel);
                            ViewUtil.gone(loadStateView);
                            ViewUtil.visiable(scrollView);
                            ViewUtil.visiable(footView);
                            loadSuccess = true;
                        }else {
                            loadStateView.loadDataFail();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, FoodDetailsActivity.this);
                loadStateView.loadDataFail();
            }
        }) );
    }

    /**推送消息-记录展示*/
    private void startPushProductStatistics(String msgId){
        // Sent once per page open, with empty callbacks, so its result never changes the UI.
        if(!TextUtils.isEmpty(msgId)){
            PushProductStatisticsElement statisticsElement = new PushProductStatisticsElement();
            statisticsElement.setMessageId(msgId);
            MyApplication.getInstance().addToRequestQueue(
                    new ListStringRequest(statisticsElement, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }) );
        }
    }


    /**
     * 信息填充
     *
     * @param model 数据
     */
    private void fillView(ProductDetailModel model) {
        // These two fields are set first because everything below reads them.
        productInfo = model.getProduct();
        specificationModelList = model.getSpec();
        // An isLike of 0 shows the unlike icon; any other value shows the like icon.
        if (productInfo.getIsLike() == 0) {
            ivLike.setImageResource(R.drawable.button_food_details_unlike);
        } else {
            ivLike.setImageResource(R.drawable.button_food_details_like);
        }
        tvProductName.setText(productInfo.getProductName());
        // The average rating arrives as a string and is parsed to float; a non-numeric value
        // throws out of fillView, which getProductDetail's catch turns into the failure state.
        ratingBar.setRating(Float.parseFloat(productInfo.getAverageVal()));
        tvSales.setText("销量: " + productInfo.getSales());
        tvDispatchTime.setText("平均配送时间" + productInfo.getAverageTime() + "分钟");
        tvSupplier.setText("本商品由" + companyModel.getCompanyName() + "提供");
        // The new-goods tag shows only when isNew is exactly "1".
        tv_new_goods_tag.setVisibility("1".equals(model.getIsNew()) ? View.VISIBLE : View.GONE);
        setFoodDescTagGroup(model);

        //更多产品信息、购买优惠券显示
        if (model.isDesc()) {
            ViewUtil.visiable(rlFoodMoreDetail);
        } else {
            ViewUtil.gone(rlFoodMoreDetail);
        }
        if (model.isHasCourtesy()) {
            ViewUtil.visiable(rlAchieveCoupon);
        } else {
            ViewUtil.gone(rlAchieveCoupon);
        }

        // Three cases follow: one spec, several specs, or none. In both spec cases setDefaultTags
        // selects the first spec, so selectSpec is non-null for the price and unit reads below.
        if (specificationModelList != null && !specificationModelList.isEmpty()) {
            if (specificationModelList.size() == 1) {
                ViewUtil.gone(llTaggroup);
                setDefaultTags(specificationModelList);
                String images = specificationModelList.get(0).getProductImage();
                if (!TextUtils.isEmpty(images)) {
                    String[] imagesArr = UploadAdapter.splitImage(images);
                    for (int i = 0; i < imagesArr.length; i++) {
                        foodImages.add(imagesArr[i]);
                    }
                }

                // The displayed price comes from productInfo, not from the spec; business type "2"
                // shows the price description instead of the numeric price.
                if ("2".equals(productInfo.getBusinessType())) {
                    tvPrice.setText(getString(R.string.money_unit_rmb) + productInfo.getPriceDesc());
                } else {
                    tvPrice.setText(getString(R.string.money_unit_rmb) + productInfo.getPrice());
                }


                // The original price is hidden when the spec's value is zero or when business type
                // is "2".
                if (selectSpec.getOriginalPrice() == 0 || "2".equals(productInfo.getBusinessType())) {
                    ViewUtil.invisible(tvMoneyUnit);
                    ViewUtil.invisible(tvOriginalPrice);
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
                // Several specs still start on the first spec's images; changeSpec swaps them when
                // another tag is tapped.
                String images = specificationModelList.get(0).getProductImage();     //第一张规格图片
                if (!TextUtils.isEmpty(images)) {
                    String[] imagesArr = UploadAdapter.splitImage(images);
                    for (int i = 0; i < imagesArr.length; i++) {
                        foodImages.add(imagesArr[i]);
                    }
                }

                if ("2".equals(productInfo.getBusinessType())) {
                    tvPrice.setText(getString(R.string.money_unit_rmb) + productInfo.getPriceDesc());
                } else {
                    tvPrice.setText(getString(R.string.money_unit_rmb) + productInfo.getPrice());
                }
                if (selectSpec.getOriginalPrice() == 0 || "2".equals(productInfo.getBusinessType())) {
                    ViewUtil.invisible(tvMoneyUnit);
                    ViewUtil.invisible(tvOriginalPrice);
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
            // Without specs every value comes from productInfo, and selectSpec keeps its earlier
            // value, which is null on the first load.
            ViewUtil.gone(llTaggroup);
            String images = productInfo.getProductImage();

            if ("2".equals(productInfo.getBusinessType())) {
                tvPrice.setText(getString(R.string.money_unit_rmb) + productInfo.getPriceDesc());
            } else {
                tvPrice.setText(getString(R.string.money_unit_rmb) + productInfo.getPrice());
            }

            if (productInfo.getOriginalPrice() == 0 || "2".equals(productInfo.getBusinessType())) {
                ViewUtil.invisible(tvMoneyUnit);
                ViewUtil.invisible(tvOriginalPrice);
            } else {
                tvOriginalPrice.setText(productInfo.getOriginalPrice() + "");
            }

            if (TextUtils.isEmpty(productInfo.getUnit())) {
                ViewUtil.invisible(tvUnit);
            } else {
                tvUnit.setText("/" + productInfo.getUnit());
                ViewUtil.visiable(tvUnit);
            }

            if (!TextUtils.isEmpty(images)) {
                String[] imagesArr = UploadAdapter.splitImage(images);
                for (int i = 0; i < imagesArr.length; i++) {
                    foodImages.add(imagesArr[i]);
                }
            }
        }

        // Business type "2" hides the add-to-cart button, so only buy now remains.
        if ("2".equals(productInfo.getBusinessType())){
            ViewUtil.gone(btnAddToTrolley);
        }else {
            ViewUtil.visiable(btnAddToTrolley);
        }

        // Resets the box to buyNumber, which setDefaultTags set to the spec minimum when specs
        // exist.
        etNumber.setText(buyNumber + "");

        // The slider is built from foodImages, which this method appends to without clearing.
        SliderLayoutUtils.initFoodsliderLayout(sliderLayout, foodImages, this, sliderClickListener);
        // Removes the first and last character of the label's string form, e.g. "[spicy, hot]"
        // becomes "spicy, hot"; "[]" becomes empty and hides the row.
        StringBuilder sb = new StringBuilder(model.getLabel().toString());
        sb.deleteCharAt(sb.length() - 1).deleteCharAt(0);
        if (TextUtils.isEmpty(sb.toString())) {
            ViewUtil.gone(llDesc);
        } else {
            ViewUtil.visiable(llDesc);
            tvDesc.setText(sb.toString());
        }

        // The review count arrives as a string; when it is above zero, the first entry of the
        // evaluation list fills the review block.
        int commentSize = Integer.parseInt(model.getEvaluationCount());
        if (commentSize > 0) {
            ViewUtil.visiable(llComment);
            ViewUtil.visiable(tvCommentNumber);
            ViewUtil.visiable(btnMoreComment);

            tvCommentNumber.setText("(" + commentSize + ")");
            // Final so the avatar click listener below can capture it.
            final RetFoodDetails.EvaluationInfo evaluationInfo = model.getEvaluation().get(0);
            ratingBarComment.setRating(evaluationInfo.getEvaluationVal());
            tvCommentDate.setText(Utils.formatTime2Date(evaluationInfo.getCreateTime()));
            tvCustomerNumber.setText(evaluationInfo.getTel());
            tvComment.setText(evaluationInfo.getEvaluationContent());
            //显示用户头像图片
            Glide.with(this)
                    .load(evaluationInfo.getUserImage())
                    .crossFade()
                    .placeholder(R.drawable.pic_headplaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .transform(new GlideCircleTransform(this))
                    .into(headImage);
            // The avatar opens the picture viewer only when the review has an image URL.
            if (!TextUtils.isEmpty(evaluationInfo.getUserImage())) {
                headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookCommentPicListener.onLookPic(evaluationInfo.getUserImage(), 0);
                    }
                });
            }

            // Up to three thumbnails are filled, e.g. two images show thumbnails 1 and 2 and leave
            // the third unchanged; each tag holds the full joined string so the viewer can page
            // through all images.
            String[] images = null;
            int size = 0;
            if (!TextUtils.isEmpty(evaluationInfo.getEvaluationImage())) {
                images = UploadAdapter.splitImage(evaluationInfo.getEvaluationImage());
                size = images.length;
            }
            if (images != null && size > 0) {
                ivComment1.setVisibility(View.VISIBLE);
                GlideUtil.loadPic(this, images[0], ivComment1, R.drawable.pic_smallpicplaceholder);
                ivComment1.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());
                if (size > 1) {
                    ivComment2.setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(this, images[1], ivComment2, R.drawable.pic_smallpicplaceholder);
                    ivComment2.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());
                }

                if (size > 2) {
                    ivComment3.setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(this, images[2], ivComment3, R.drawable.pic_smallpicplaceholder);
                    ivComment3.setTag(R.id.tag_pic_detail, evaluationInfo.getEvaluationImage());
                }
            }
        } else {
            ViewUtil.gone(llComment);
            ViewUtil.gone(tvCommentNumber);
            ViewUtil.gone(btnMoreComment);
        }
         /*设置支付项*/
        setPayItem();
    }

    /**
     * 设置美食Label
     *
     * @param model
     */
    private void setFoodDescTagGroup(ProductDetailModel model) {
        // Label names are collected in order. The TagGroup receives them but stays hidden, and the
        // flow layout is what actually shows them; without labels both are hidden.
        List<RetFoodDetails.LabelInfo> labels = model.getLabels();
        if (labels != null && !labels.isEmpty()) {
            List<String> descList = new ArrayList<>();
            for (int i = 0; i < labels.size(); i++) {
                descList.add(labels.get(i).getLabelType());
            }
            tagGroupFoodDesc.setTags(descList);
            ViewUtil.gone(tagGroupFoodDesc);
            ViewUtil.visiable(tagFlowLayout);
            setLabeAdapter(descList);
        } else {
            ViewUtil.gone(tagGroupFoodDesc);
            ViewUtil.gone(tagFlowLayout);
        }
    }

    private void setLabeAdapter(List<String> descList) {
        // Each label is inflated from tag_tv_detail without attaching to the parent, then given
        // the new-goods tag background.
        tagFlowLayout.setAdapter(new TagAdapter<String>(descList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tag_tv_detail, tagFlowLayout, false);
                tv.setText(s);
                tv.setBackgroundDrawable(parent.getContext().getResources().
                        getDrawable(R.drawable.background_recent_tag_new_goods));
                return tv;
            }
        });
    }

    /**
     * 设置默认swichbar
     *
     * @param tags
     */
    private void setDefaultTags(List<ProductSpecificationModel> tags) {
        // Expects a non-empty list: it checks tag 0, selects spec 0, and resets the minimum and
        // quantity from that spec.
        List<String> tagList = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            tagList.add(tags.get(i).getSpecName());
        }
        tagGroupFoodSpec.setTags(tagList);
        tagGroupFoodSpec.getTagAt(0).setChecked(true);
        selectSpecPosition = 0;
        selectSpec = tags.get(0);
        lowestNum = selectSpec.getLowestNum();
        buyNumber = lowestNum;
    }

    /**
     * 更改商品喜爱状态
     */
    private void setProductLoveState() {
        changeLoveStateElement.setmToken(CacheUtils.getToken());
        changeLoveStateElement.setProductId(productId);
        // The flag sent is true when the product is currently liked; the local state is flipped
        // only after a successful response, e.g. isLike 1 becomes 0 and shows the unlike icon.
        changeLoveStateElement.setFlag(productInfo.getIsLike() == 1 ? true : false);

        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(changeLoveStateElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        productInfo.setIsLike(productInfo.getIsLike() == 1 ? 0 : 1);
                        ivLike.setImageResource(productInfo.getIsLike() == 0 ? R.drawable.button_food_details_unlike : R.drawable.button_food_details_like);
                        dissmissLoadingDialog();
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleError(error, FoodDetailsActivity.this);
                        dissmissLoadingDialog();
                    }
                }));
    }

    /**
     * 添加至购物车
     */
    private void addFoodToTrolley() {
        // The price sent is the product's price; the selected spec, which may be null, and the
        // push message id, which may be empty, are passed as they are.
        trolleyAddElement.setmToken(CacheUtils.getToken());
        trolleyAddElement.setUserId(CacheUtils.getUserId());
        trolleyAddElement.setCompanyId(companyModel.getCompanyId());
        trolleyAddElement.setProductId(productInfo.getId());
        trolleyAddElement.setProductName(productInfo.getProductName());
        trolleyAddElement.setProductPrice(productInfo.getPrice() + "");
        trolleyAddElement.setProductNum(buyNumber + "");
        trolleyAddElement.setSpecificationModel(selectSpec);
        trolleyAddElement.setMsgId(pushMessageId);
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(trolleyAddElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // On success a toast is shown and the cart count is fetched again so the
                        // badge updates.
                        ToastUtil.shwoBottomToast(FoodDetailsActivity.this, "加入购物车成功");
                        dissmissLoadingDialog();
                        getShoppingCartNum();
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleError(error, FoodDetailsActivity.this);
                        dissmissLoadingDialog();
                    }
                }));
    }

    /**
     * 获取购物车数量
     */
    private void getShoppingCartNum() {
        shoppingCartNumElement.setUserId(CacheUtils.getUserId());

        MyApplication.getInstance().addToRequestQueue(
                new ListStringRequest(shoppingCartNumElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A count of "0" is turned into an empty string so badges hide; the value
                        // is both posted as a cart refresh event, which this page's onEvent also
                        // receives, and cached for onResume.
                        if (response.equals("0")) {
                            response = "";
                        }
                        EventBus.getDefault().post(new HomeRefreshEvent(response, "type_food_trolley_refresh"));
                        CacheUtils.setTrolleyNumber(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Count errors are handled without a toast, so a failed refresh is silent.
                        VolleyErrorHelper.handleErrorWithoutToast(error, FoodDetailsActivity.this);
                    }
                }));

    }

    @Override
    public void onPause() {
        super.onPause();
        if (sliderLayout != null) {
            // Stops slide cycling while the page is hidden; onResume restarts it.
            sliderLayout.stopAutoCycle();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (sliderLayout != null) {
            sliderLayout.stopAutoCycle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sliderLayout != null) {
            // Sliders are stopped and removed, each reused request element cancels its pending
            // calls, and the EventBus registration from onCreate is undone.
            sliderLayout.stopAutoCycle();
            sliderLayout.removeAllSliders();
        }
        MyApplication.getInstance().cancelPendingRequests(productDetailElement);
        MyApplication.getInstance().cancelPendingRequests(changeLoveStateElement);
        MyApplication.getInstance().cancelPendingRequests(trolleyAddElement);
        MyApplication.getInstance().cancelPendingRequests(shoppingCartNumElement);
        MyApplication.getInstance().cancelPendingRequests(mProductCouponElement);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置支付项
     */
    private void setPayItem() {

        // Pay items are laid out in a three-column grid inside a RelativeLayout using margins; a
        // missing or empty list hides the block.
        if (productInfo != null) {
            List<OrderPayItemDetailModel> paidItemList = productInfo.getPaidItemList();
            if (paidItemList == null || paidItemList.size() == 0) {
                ViewUtil.gone(v_payitem);
                return;
            }
            ViewUtil.visiable(v_payitem);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + "LantingXihei.ttf");
            int fillColor = getResources().getColor(R.color.theme_gray);
            // Usable width is the screen width minus two normal margins, and each column gets a
            // third of it, e.g. 1080 px minus 2 × 30 px gives 1020 px and columns of 340 px.
            int screenWidth =  ScreenUtils.getScreenWidth(this)- this.getResources().getDimensionPixelSize(R.dimen.margin_normal_margin)*2;//屏幕宽带
            int itemW = screenWidth / 3;//支付项宽度---每行3个
            // Old items are removed so a second fill does not stack on top of the first.
            v_payitem.removeAllViews();
            for (int i = 0; i < paidItemList.size(); i++) {
                TextView mTextView = new TextView(this);
                mTextView.setTextColor(fillColor);
                mTextView.setGravity(Gravity.LEFT);
                mTextView.setTextSize(12);
                // Each item's id is its index in the list.
                mTextView.setId(i);
                OrderPayItemDetailModel model = paidItemList.get(i);
                // A null entry still takes a grid slot, but with no text.
                if (model != null) {
                    mTextView.setText(model.getItemName() + " " + model.getPrice() + "元");
                }
                if (typeface != null) {
                    mTextView.setTypeface(typeface);
                }
                // Item 4 lands in row 1, column 1, so its margins are 32 px from the top and one
                // column width from the left; the margins are raw pixels.
                int row = i / 3;
                int col = i % 3;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = row * 32;
                params.leftMargin = col * itemW;
                v_payitem.addView(mTextView, params);
            }
        } else {
            ViewUtil.gone(v_payitem);
            return;
        }
    }
}
