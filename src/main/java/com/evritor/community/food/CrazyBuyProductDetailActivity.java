/*
 * Shows one time-limited sale product. It fetches the product detail, fills the header, spec tags,
 * first comment and purchase notes, and runs a countdown that moves the page between not started,
 * running and ended. onCreate builds the view tree by hand (a FadingActionBarHelper view inside a
 * BottomSheetLayout) and then loads data; each network call is a Volley request added to
 * MyApplication's queue and handled in its listeners. Buy and add-to-trolley both open a spec
 * sheet fragment, which answers with a HomeRefreshEvent on EventBus; onEvent then places the order
 * or adds to the trolley according to isBuyProduct. Fields such as selectSpec, buyNumber,
 * groupOnStatus, productCanBuyStatu and remindFlag carry state between these steps.
 */
package com.evritor.community.food;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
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
import com.evritor.community.data.CouponBaseModel;
import com.evritor.community.data.CouponProductModel;
import com.evritor.community.data.FoodCompanyModel;
import com.evritor.community.data.OrderPayItemDetailModel;
import com.evritor.community.data.PayRequestCompanyModel;
import com.evritor.community.data.PayRequestProductModel;
import com.evritor.community.data.ProductDetailModel;
import com.evritor.community.data.ProductModel;
import com.evritor.community.data.ProductSpecificationModel;
import com.evritor.community.data.RetFoodDetails;
import com.evritor.community.download.ChangeLoveStateElement;
import com.evritor.community.download.CheckProductCanBuyElement;
import com.evritor.community.download.GetCouponElement;
import com.evritor.community.download.GetShoppingCartNumElement;
import com.evritor.community.download.ProductDetailCrazyBuyElement;
import com.evritor.community.download.PushProductStatisticsElement;
import com.evritor.community.download.RemindCrazyBuyElement;
import com.evritor.community.download.TrolleyAddElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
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
import com.flipboard.bottomsheet.InsetViewTransformer;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.google.gson.Gson;
import com.module.oplus.R;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CrazyBuyProductDetailActivity extends BaseSwipBackAppCompatActivity {
    private ActionBar actionBar;
    private FoodCompanyModel companyModel; // 商家
    private ProductModel productInfo;      // 商品
    private View scrollView;               // 滑动内容
    private View footView;
    private LoadStateView loadStateView;
    private BottomSheetLayout bottomSheetLayout;
    private ImageView ivLike;
    private TextView tvTrolleyNumber;
    private ImageView ivTrolley;
    private FrameLayout rootView;
    /**
     * View id given to the BottomSheetLayout in initContentView and passed to show() of
     * SelectSpecFragment and ProductCouponFragment on API levels from ICE_CREAM_SANDWICH up.
     */
    private final int BOTTOM_SHEET_LAYOUT_ID = 10001;
    private SliderLayout sliderLayout;
    private ImageView ivCrazyBuyEnd;
    private TextView tvProductName;
    private TextView tvPrice;
    private TextView tvUnit;
    private TextView tvOriginalPrice;
    private TextView tvPriceCommon;   //原价标签
    private TextView tvMoneyUnit;
    private TextView tvCrazyBuySales; //已抢购数
    private TextView tvCrazyBuyAttentionNumber;
    private LinearLayout llCountDown;
    private TextView tvCountDown;
    private TagGroup tagGroupFoodDesc;
    private LinearLayout llTaggroup;
    private TagGroup tagGroupFoodSpec;
    private RelativeLayout rlAchieveCoupon;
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
    private Button btnAddToTrolley;
    private Button btnBuy;
    private Button btnSetRemind;
    private RemindCrazyBuyElement mRemindCrazyBuyElement;
    private ViewGroup v_payitem;

    /**
     * Set to true only after a detail response parses and setCrazyBuyTask runs. The like and
     * trolley buttons in onClickActionBar check it because productInfo stays null until fillView
     * runs.
     */
    private boolean loadSuccess = false;
    /**
     * Null or empty when the product has no specs; in that case selectSpec stays null and prices
     * come from productInfo.
     */
    private List<ProductSpecificationModel> specificationModelList; //商品规格集
    private String actId = "";
    private String actType = "";
    private String productId;
    private String pushMessageId;

    private ProductDetailCrazyBuyElement productDetailElement;
    private ChangeLoveStateElement changeLoveStateElement;
    private TrolleyAddElement trolleyAddElement;
    private GetShoppingCartNumElement shoppingCartNumElement;
    private GetCouponElement mProductCouponElement;
    private CheckProductCanBuyElement mProductCanBuyElement;

    private ProductDetailModel productDetailModel;
    /**
     * Null for products without specs. buyProduct and the more-detail click check for null before
     * using it.
     */
    private ProductSpecificationModel selectSpec;      //选中规格
    /**
     * Reset to lowestNum whenever a spec is chosen, and overwritten with the sheet's quantity in
     * doSomethingAfterDimissSheet.
     */
    private int buyNumber = 1;        //所需数量
    private int lowestNum = 1;        //最低量数
    private int selectSpecPosition = 0; //当前商品下的规格选中的下标
    /**
     * Set to false by the add-to-trolley button and to true by the buy path;
     * doSomethingAfterDimissSheet reads it to choose between buyProduct and addFoodToTrolley.
     */
    private boolean isBuyProduct = false; //根据是否购买动作，判断应该调添加购物还是下单

    /**
     * Image paths for the top slider. changeSpec clears it before refilling; fillView only
     * appends.
     */
    private ArrayList<String> foodImages = new ArrayList<>();
    private BaseSliderView.OnSliderClickListener sliderClickListener;
    private String productCanNotBuyDescription;      //商品不能组团购买原因描述
    private LookCommentPicActivity.ILookCommentPicListener lookCommentPicListener;

    private FadingActionBarHelper helper;
    private InsetViewTransformer insetViewTransformer;
    private Gson mGson;

    private CountdownView mCountdownView;
    /**
     * Set by the countdown end listeners just before they reload the detail. While either is true,
     * the reload response skips fillView and only reruns setCrazyBuyTask, then clears both flags.
     */
    private boolean isCrazyBuyStart = false;
    private boolean isCrazyBuyEnd = false;

    /**
     * Sale phase set by setCrazyBuyTask: 0 not started, 1 running, 3 running but sold out, 2
     * ended, 4 when the server time equals the begin or end time exactly. It is sent to
     * FoodDetailWebActivity.
     */
    private int groupOnStatus = 0;
    private int productCanBuyStatu = 0; //0未知，1已请求用户购买状态但未判断不可购买，2可购买，3不可购买
    /**
     * onEvent and the buy flow compare productCanBuyStatu against these values, including the
     * value carried by a HomeRefreshEvent.
     */
    public static final int PRODUCT_STATU_UNKONW = 0;
    public static final int PRODUCT_STATU_CHECK_STATUS = 1;
    public static final int PRODUCT_STATU_CAN_BUY = 2;
    public static final int PRODUCT_STATU_CAN_NOT_BUY = 3;
    /**
     * Any value other than "1" or "0" hides the remind button in setCrazyBuyTask and onEvent.
     */
    private String remindFlag = "1";     // 是否提醒，"1"：是，"0"：否


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //创建设置Actionbar
        initActionBar();

        //创建ContentView
        initContentView();

        // Must come after initContentView, which creates bottomSheetLayout; that layout is the
        // root of the whole screen.
        setContentView(bottomSheetLayout);

        //初始化Actionbar行为
        helper.initActionBar(this);

        //注册EventBus
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Order matters: initView looks up views inside bottomSheetLayout and footView, initEvent
        // attaches listeners to those views, and getProductDetail uses the request elements built
        // in initData.
        initData();
        initView();
        initEvent();
        getProductDetail();
        // Sends the push message id to the statistics endpoint; it does nothing when the activity
        // was not opened with that extra, because pushMessageId is then "".
        startPushProductStatistics(pushMessageId);
    }


    /**
     * Builds a FrameLayout with a cropped background image behind a vertical LinearLayout. From
     * top to bottom that column holds the LoadStateView, the helper's header plus content view,
     * and the footer buttons. The FrameLayout is then wrapped in the BottomSheetLayout that
     * onCreate sets as the content view.
     */
    private void initContentView(){
        helper = new FadingActionBarHelper().actionBarBackground(R.drawable.bg_customer_action_bar)
                .headerLayout(R.layout.head_activity_crazy_buy_product_details)
                .contentLayout(R.layout.activity_crazy_buy_product_details).parallax(false);
        rootView = new FrameLayout(this);
        LinearLayout contentView = new LinearLayout(this);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.bg_layout_base);
        rootView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setOrientation(LinearLayout.VERTICAL);

        //加载中或者失败状态
        loadStateView = new LoadStateView(this);
        contentView.addView(loadStateView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //主要内容部分
        scrollView = helper.createView(this);
        // Weight 1 lets the scrolling content take all height left above the footer once the
        // LoadStateView is gone.
        contentView.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        //添加到购物车或立即购买Button
        footView = LayoutInflater.from(this).inflate(R.layout.foot_layout_activity_food_crazy_buy_details,null);
        contentView.addView(footView);

        // Both stay hidden until a detail response succeeds; until then the LoadStateView fills
        // the column.
        ViewUtil.gone(scrollView);
        ViewUtil.gone(footView);
        //阴影部分
        bottomSheetLayout = new BottomSheetLayout(this);
        bottomSheetLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bottomSheetLayout.setId(BOTTOM_SHEET_LAYOUT_ID);
        bottomSheetLayout.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * Replaces the action bar with a custom layout and keeps its like button, trolley badge and
     * trolley button. onResume and onEvent later update the badge.
     */
    private void initActionBar(){
        actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.action_bar_activity_food_details);
        ivLike = (ImageView) actionBar.getCustomView().findViewById(R.id.btn_love);
        tvTrolleyNumber = (TextView) actionBar.getCustomView().findViewById(R.id.tv_number_trolley);
        ivTrolley = (ImageView) actionBar.getCustomView().findViewById(R.id.btn_shopping);
    }

    /**
     * Dispatches action bar clicks by view id. Like and trolley are ignored until the first
     * successful load.
     */
    public void onClickActionBar(View view){
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_love) {
            if(loadSuccess) {
                setProductLoveState();
            }
        } else if (id == R.id.btn_shopping) {
            if(loadSuccess) {
                if(Utils.isFastDoubleClick()){
                    return;
                }
                // Request code 0 is used for every child started here; onActivityResult reacts
                // only to the pay-complete extra, not to the code.
                startActivityForResult(new Intent(CrazyBuyProductDetailActivity.this, ShoppingTrolleyActivity.class), 0);
            }
        }
    }

    /**
     * Reads the launch extras. A missing extra leaves actId and actType as "" and productId as
     * null, and those values are passed unchanged to every request element.
     */
    private void initData(){
        if(getIntent().hasExtra("key_food_detail")){
            CompanyProductModel companyProductModel = (CompanyProductModel) getIntent().getSerializableExtra("key_food_detail");
            productId = companyProductModel.getId();
        }

        if(getIntent().hasExtra("key_product_act_id")){
            actId = getIntent().getStringExtra("key_product_act_id");
        }

        if(getIntent().hasExtra("key_product_act_type")){
            actType = getIntent().getStringExtra("key_product_act_type");
        }

        if(getIntent().hasExtra("key_push_product_message_id")){
            pushMessageId = getIntent().getStringExtra("key_push_product_message_id");
        }else{
            pushMessageId = "";
        }

        productDetailElement = new ProductDetailCrazyBuyElement();
        changeLoveStateElement = new ChangeLoveStateElement();
        trolleyAddElement = new TrolleyAddElement();
        shoppingCartNumElement = new GetShoppingCartNumElement();
        // Created with the product coupon type; getProductCoupon sets the same type again before
        // each request.
        mProductCouponElement = new GetCouponElement("type_coupon_product");
        mRemindCrazyBuyElement = new RemindCrazyBuyElement();
        mProductCanBuyElement = new CheckProductCanBuyElement();
        mGson = new Gson();
    }


    /**
     * Looks up the header and content views inside bottomSheetLayout and the action buttons inside
     * footView, so it only works after initContentView has built both.
     */
    private void initView(){
        sliderLayout = (SliderLayout) bottomSheetLayout.findViewById(R.id.slider_activity_crazy_buy_detail);
        ivCrazyBuyEnd = (ImageView) bottomSheetLayout.findViewById(R.id.iv_crazy_buy_end);
        tvProductName = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_name);
        tvPrice = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_price);
        tvUnit = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_unit);
        tvPriceCommon = (TextView) bottomSheetLayout.findViewById(R.id.tv_text_common_price);
        tvOriginalPrice = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_original_price);
        // setFlags replaces the paint flags with exactly these two, drawing the original price and
        // its currency sign struck through.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvMoneyUnit = (TextView) bottomSheetLayout.findViewById(R.id.tv_money_unit_food_original_price);
        tvMoneyUnit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvCrazyBuySales = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_craz_buy_number);
        tvCrazyBuyAttentionNumber = (TextView) bottomSheetLayout.findViewById(R.id.tv_food_craz_buy_attention_number);
        llCountDown = (LinearLayout) bottomSheetLayout.findViewById(R.id.ll_count_down);
        tvCountDown = (TextView) bottomSheetLayout.findViewById(R.id.tv_crazy_buy_time);
        mCountdownView = (CountdownView) bottomSheetLayout.findViewById(R.id.cv_crazy_buy_time);

        tagGroupFoodDesc = (TagGroup) bottomSheetLayout.findViewById(R.id.tag_group_food_desc);

        llTaggroup = (LinearLayout) bottomSheetLayout.findViewById(R.id.ll_tag_group);
        tagGroupFoodSpec = (TagGroup) bottomSheetLayout.findViewById(R.id.tag_group_food_spec);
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
        btnSetRemind = (Button) footView.findViewById(R.id.btn_set_remind);

        v_payitem = (ViewGroup)bottomSheetLayout.findViewById(R.id.id_payitem);
    
        insetViewTransformer = new InsetViewTransformer();

        mCountdownView.customTimeShow(false,true,true,true,true);
    }

    private void initEvent(){
        // A tap retries the detail load only when no load is running, so repeated taps during a
        // request do not queue a second one.
        loadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!loadStateView.isLoading()){
                    getProductDetail();
                }

            }
        });

        // Opens the image viewer at the tapped slide, using the index and joined paths stored in
        // the slide's bundle; the index defaults to 0.
        sliderClickListener = new BaseSliderView.OnSliderClickListener() {
            @Override
            public void onSliderClick(BaseSliderView baseSliderView) {
                Bundle bundle = baseSliderView.getBundle();
                int position = bundle.getInt("key_image_index", 0);
                String imagePaths = bundle.getString("key_image_paths");
                Intent intent = new Intent(CrazyBuyProductDetailActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment", imagePaths);
                intent.putExtra("key_image_index_comment", position);
                startActivity(intent);
            }
        };

        // Opens the web detail page and passes the current phase, models, selected spec and buy
        // status so that page can show the same buying state.
        rlFoodMoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CrazyBuyProductDetailActivity.this, FoodDetailWebActivity.class);
                intent.putExtra("key_food_buy_is_crazy_buy", true);
                intent.putExtra("key_product_is_crazy_buy", true);
                intent.putExtra("key_status_group_on", groupOnStatus);
                // Remind flag and activity ids are sent only while the sale has not started
                // (groupOnStatus 0).
                if(groupOnStatus == 0){
                    intent.putExtra("key_flag_crazy_buy_remind", remindFlag);
                    intent.putExtra("key_product_act_type", actType);
                    intent.putExtra("key_product_act_id", actId);
                }

                intent.putExtra("key_food_company_info", companyModel);
                intent.putExtra("key_food_detail_info", productInfo);
                intent.putExtra("key_food_detail", productDetailModel);
                intent.putExtra("key_food_detail_select_spec_position", selectSpecPosition);
                intent.putExtra("key_food_buy_number",lowestNum);
                if(selectSpec != null) {
                    intent.putExtra("key_food_spec_info", selectSpec);
                }
                intent.putExtra("key_product_can_buy_status",productCanBuyStatu);
                // The reason text is sent only after a status check has put the product in the
                // can-not-buy state.
                if(productCanBuyStatu == PRODUCT_STATU_CAN_NOT_BUY){
                    intent.putExtra("key_product_can_not_buy_description",productCanNotBuyDescription);
                }

                startActivityForResult(intent,0);
            }
        });

        rlAchieveCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getProductCoupon();
            }
        });

        // Shared by the three comment thumbnails and the reviewer's head image. A fast double tap
        // is dropped so the viewer does not open twice.
        lookCommentPicListener = new LookCommentPicActivity.ILookCommentPicListener() {
            @Override
            public void onLookPic(String imagePaths, int index) {
                if (Utils.isFastDoubleClick()){
                    return;
                }
                Intent intent = new Intent(CrazyBuyProductDetailActivity.this, LookCommentPicActivity.class);
                intent.putExtra("key_image_path_comment",imagePaths);
                intent.putExtra("key_image_index_comment", index);
                startActivity(intent);
            }
        };

        // The tag holds the whole image path string that fillView stored, and the index (0, 1 or
        // 2) picks which image opens first.
        ivComment1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String imagePaths = (String)view.getTag(R.id.tag_pic_detail);
                lookCommentPicListener.onLookPic(imagePaths, 0);
            }
        });

        ivComment2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String imagePaths = (String)view.getTag(R.id.tag_pic_detail);
                lookCommentPicListener.onLookPic(imagePaths, 1);
            }
        });

        ivComment3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String imagePaths = (String)view.getTag(R.id.tag_pic_detail);
                lookCommentPicListener.onLookPic(imagePaths, 2);
            }
        });

        // Add-to-trolley skips the buy status check and opens the spec sheet with isBuyProduct
        // false, so the sheet's result goes to addFoodToTrolley.
        btnAddToTrolley.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isBuyProduct = false;
                showSpecFragment();
            }
        });

        btnMoreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utils.isFastDoubleClick()){
                    return;
                }
                Intent intent = new Intent(CrazyBuyProductDetailActivity.this, FoodCommentActivity.class);
                intent.putExtra("PRODUCTID", productId);
                startActivity(intent);
            }
        });

        // With status CAN_BUY the spec sheet opens at once. With UNKNOWN the status moves to
        // CHECK_STATUS and checkUserBuyStatus opens the sheet when the check succeeds. With
        // CHECK_STATUS or CAN_NOT_BUY the tap does nothing.
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utils.isFastDoubleClick()){
                    return;
                }
                if(productCanBuyStatu == PRODUCT_STATU_CAN_BUY) {
                    isBuyProduct = true;
                    showSpecFragment();
                }else if(productCanBuyStatu == PRODUCT_STATU_UNKONW){
                    productCanBuyStatu = PRODUCT_STATU_CHECK_STATUS;
                    checkUserBuyStatus();
                }
            }
        });

        // Choosing a spec tag makes it the selection and resets the quantity to that spec's
        // minimum; for example, a spec with lowest number 2 sets both lowestNum and buyNumber to 2
        // before changeSpec repaints.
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

        // Toggles the sale reminder; setCrazyBuyRemind sends the current remindFlag and flips it
        // on success.
        btnSetRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCrazyBuyRemind();
            }
        });
    }

    /**
     * Repaints price, original price, unit and slider from selectSpec, so callers must set
     * selectSpec first.
     */
    private void changeSpec(){
        //填充规格内容
        tvPrice.setText(getString(R.string.money_unit_rmb) + selectSpec.getPrice());
        // An original price of 0 or less hides the struck-through price, its currency sign and its
        // label.
        if(selectSpec.getOriginalPrice() <= 0.0f){
            ViewUtil.invisible(tvMoneyUnit);
            ViewUtil.invisible(tvOriginalPrice);
            ViewUtil.invisible(tvPriceCommon);
        }else{
            tvOriginalPrice.setText(selectSpec.getOriginalPrice()+"");
        }

        if(TextUtils.isEmpty(selectSpec.getUnit())){
            ViewUtil.invisible(tvUnit);
        }else {
            // The unit is shown after a slash, for example "kg" becomes "/kg"; an empty unit hides
            // the view.
            tvUnit.setText("/" + selectSpec.getUnit());
            ViewUtil.visiable(tvUnit);
        }
        String foodImage = selectSpec.getProductImage();
        // Cleared first so the slider shows only the new spec's images, not those of the previous
        // one.
        foodImages.clear();
        if(!TextUtils.isEmpty(foodImage)){
            String[] images = UploadAdapter.splitImage(foodImage);
            for (int i = 0; i < images.length; i++){
                foodImages.add(images[i]);
            }
        }
        SliderLayoutUtils.initFoodsliderLayout(sliderLayout, foodImages, CrazyBuyProductDetailActivity.this, sliderClickListener);
    }

    /**
     * Opens the spec and quantity sheet with the current selection. The chosen spec and quantity
     * come back later as a HomeRefreshEvent handled in onEvent.
     */
    private void showSpecFragment(){
        Bundle bundle = new Bundle();
        bundle.putInt("key_select_spec_position",selectSpecPosition);
        bundle.putSerializable("key_product_detail", productDetailModel);
        bundle.putInt("key_buy_number",buyNumber);
        bundle.putInt("key_lowest_number", lowestNum);
        bundle.putBoolean("key_is_buy_product",isBuyProduct);
        bundle.putBoolean("key_is_in_food_detail", true);
        // Tells the sheet to keep the quantity fixed, so the value passed in key_buy_number is
        // what comes back.
        bundle.putBoolean("key_disable_change_number", true);
        // Below ICE_CREAM_SANDWICH the LowAPI fragment is shown by tag; otherwise the fragment
        // goes into the bottom sheet by its id. onEvent uses the same version split to decide
        // whether a sheet must be dismissed.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            SelectSpecFragmentLowAPI selectSpecFragmentLowAPI = new SelectSpecFragmentLowAPI();
            selectSpecFragmentLowAPI.setArguments(bundle);
            selectSpecFragmentLowAPI.show(getSupportFragmentManager(),"SelectSpecFragmentLowAPI");
        }else {
            SelectSpecFragment selectSpecFragment = new SelectSpecFragment();
            selectSpecFragment.setArguments(bundle);
            selectSpecFragment.show(getSupportFragmentManager(),BOTTOM_SHEET_LAYOUT_ID);
        }
    }

    /**
     * Opens the coupon sheet for this product with the coupon lists already fetched, using the
     * same API level split as showSpecFragment.
     */
    private void showCouponFragment(CouponProductModel mCouponProductModel){
        Bundle bundle = new Bundle();
        bundle.putString("key_product_id_to_coupon", productId);
        bundle.putSerializable("key_coupon_product_model", mCouponProductModel);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ProductCouponFragmentLowAPI productCouponFragmentLowAPI = new ProductCouponFragmentLowAPI();
            productCouponFragmentLowAPI.setArguments(bundle);
            productCouponFragmentLowAPI.show(getSupportFragmentManager(),"ProductCouponFragmentLowAPI");
        }else {
            ProductCouponFragment productCouponFragment = new ProductCouponFragment();
            productCouponFragment.setArguments(bundle);
            productCouponFragment.show(getSupportFragmentManager(),BOTTOM_SHEET_LAYOUT_ID);
        }
    }

    /**
     * Handles every HomeRefreshEvent on the main thread. The branches are checked in order and at
     * most one runs per event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final HomeRefreshEvent event){
        if(event.isTrolleyRefresh()){
            if(tvTrolleyNumber != null){
                // A null, empty or "0" count hides the badge; the text is still set, so it is
                // current when the badge shows again.
                if(TextUtils.isEmpty(event.getEventData()) || event.getEventData().equals("0")){
                    ViewUtil.gone(tvTrolleyNumber);
                }else {
                    ViewUtil.visiable(tvTrolleyNumber);
                }
                tvTrolleyNumber.setText(event.getEventData());
            }
        }else if(event.isOperateProductInDetailEvent()){
            // On old API levels the spec dialog is not inside the bottom sheet, so the event is
            // acted on at once. Otherwise the action waits until the sheet has finished closing.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                doSomethingAfterDimissSheet(event);
            }else {
                bottomSheetLayout.addOnSheetDismissedListener(new OnSheetDismissedListener() {
                    @Override
                    public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                        // The listener removes itself before acting, so a later sheet dismissal,
                        // such as after the coupon sheet, does not place the order again.
                        bottomSheetLayout.removeOnSheetDismissedListener(this);
                        doSomethingAfterDimissSheet(event);
                    }
                });
                bottomSheetLayout.dismissSheet();
            }
        }else if(event.isDismissFragmentInDetailEvent()){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                bottomSheetLayout.dismissSheet();
            }
        }else if(event.isRefreshRemindFlag()){
            // For "1" the minutes are also saved on productDetailModel, so a later setCrazyBuyTask
            // shows the same text.
            remindFlag = event.getRemindFlag();
            if(remindFlag.equals("1")){
                btnSetRemind.setText(String.format(getString(R.string.crazy_buy_remind),event.getRemindMinute()));
                productDetailModel.setRemindMinite(event.getRemindMinute());
            }else if(remindFlag.equals("0")){
                btnSetRemind.setText(getString(R.string.crazy_buy_set_remind));
            }else{
                ViewUtil.gone(btnSetRemind);
            }
        }else if(event.isRefreshCrazyBuyProductCanBuyStatus()){
            // Any status is stored, but only CAN_NOT_BUY changes the button, which is disabled and
            // shows the event's text.
            productCanBuyStatu = event.getProductCanBuyStatu();
            if(event.getProductCanBuyStatu() == PRODUCT_STATU_CAN_NOT_BUY){
                btnBuy.setEnabled(false);
                btnBuy.setText(event.getEventData());
            }
        }
    }

    /**
     * Applies the spec and quantity chosen in the sheet, then runs the action that opened it. When
     * the spec list is empty, the selection and quantity are left unchanged.
     */
    private void doSomethingAfterDimissSheet(HomeRefreshEvent event){
        if(specificationModelList != null && !specificationModelList.isEmpty()) {
            if(selectSpecPosition != event.getSpecPosition()){
                // Unchecks the old tag before checking the new one, so only one spec tag is shown
                // as checked.
                tagGroupFoodSpec.getTagAt(selectSpecPosition).setChecked(false);
                selectSpecPosition = event.getSpecPosition();
                selectSpec = specificationModelList.get(selectSpecPosition);
                tagGroupFoodSpec.getTagAt(selectSpecPosition).setChecked(true);
            }
            lowestNum = selectSpec.getLowestNum();
            buyNumber = event.getBuyNumber();
        }
        if(isBuyProduct){
            buyProduct();
        }else{
            addFoodToTrolley();
        }
    }

    /**
     * Fetches this product's coupons behind a loading dialog. The sheet opens only when the
     * response has at least one non-null coupon list; otherwise nothing is shown.
     */
    private void getProductCoupon(){
        showLoadingDialog();
        mProductCouponElement.setCouponType("type_coupon_product");
        mProductCouponElement.setProductId(productId);
        GsonRequest<CouponProductModel> request = new GsonRequest<CouponProductModel>(mProductCouponElement, CouponProductModel.class,
                new Response.Listener<CouponProductModel>() {
                    @Override
                    public void onResponse(CouponProductModel mCouponProductModel) {
                        dissmissLoadingDialog();
                        if(mCouponProductModel != null){
                            List<CouponBaseModel> type1 = mCouponProductModel.getType1();
                            List<CouponBaseModel> type2 = mCouponProductModel.getType2();
                            if(type1 != null || type2 != null){
                                showCouponFragment(mCouponProductModel);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError,CrazyBuyProductDetailActivity.this,R.string.error_network);
                dissmissLoadingDialog();
            }
        });
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Starts the order screen for exactly one line item. Its quantity string is lowestNum, not
     * buyNumber; for example, a spec priced 9.9 with lowest number 2 gives price "9.9" and
     * quantity "2", along with the spec id, code and name. Without a spec the product's own price
     * is used.
     */
    private void buyProduct(){
        Intent intent = new Intent(CrazyBuyProductDetailActivity.this, FoodGroupOnOrderActivity.class);
        intent.putExtra("key_food_company_info",companyModel);
        ArrayList<PayRequestCompanyModel> mPayRequestCompanyModels = new ArrayList<>();
        PayRequestCompanyModel mPayRequestCompanyModel = new PayRequestCompanyModel(companyModel.getCompanyId());
        if(selectSpec != null){
            PayRequestProductModel mPayRequestProductModel = new PayRequestProductModel(productInfo.getId(),selectSpec.getPrice()+ "",lowestNum + "",selectSpec.getId(),selectSpec.getSpecCode(),selectSpec.getSpecName());
            // The push message id goes on the line item and as its own extra only when the
            // activity was opened from a push.
            if(!TextUtils.isEmpty(pushMessageId)){
                mPayRequestProductModel.setMsgId(pushMessageId);
            }
            mPayRequestCompanyModel.getSubProductFood().add(mPayRequestProductModel);
        }else {
            PayRequestProductModel mPayRequestProductModel = new PayRequestProductModel(productInfo.getId(),productInfo.getPrice() + "",lowestNum + "");
            if(!TextUtils.isEmpty(pushMessageId)){
                mPayRequestProductModel.setMsgId(pushMessageId);
            }
            mPayRequestCompanyModel.getSubProductFood().add(mPayRequestProductModel);
        }
        mPayRequestCompanyModels.add(mPayRequestCompanyModel);

        // The company model carries the line item; the product, buyNumber and spec travel as
        // separate extras.
        intent.putExtra("key_request_interal_money_model",mPayRequestCompanyModel);
        intent.putExtra("key_product_detail_list_food_order", productInfo);
        intent.putExtra("key_product_detail_number_food_order", buyNumber);
        intent.putExtra("key_food_buy_is_crazy_buy", true);
        intent.putExtra("key_product_is_crazy_buy", true);
        if(selectSpec != null) {
            intent.putExtra("key_product_detail_spec_food_order", selectSpec);
        }
        if(!TextUtils.isEmpty(pushMessageId)){
            intent.putExtra("key_push_product_message_id",pushMessageId);
        }
        startActivityForResult(intent, 0);
    }
    /**
     * Refreshes the trolley badge from the cached count each time the page returns to the
     * foreground, then restarts the slider that onPause stopped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(tvTrolleyNumber != null){
            if(TextUtils.isEmpty(CacheUtils.getTrolleyNumber()) || CacheUtils.getTrolleyNumber().equals("0")){
                ViewUtil.gone(tvTrolleyNumber);
            }else {
                ViewUtil.visiable(tvTrolleyNumber);
            }
            tvTrolleyNumber.setText(CacheUtils.getTrolleyNumber());
        }
        if(sliderLayout != null){
            sliderLayout.startAutoCycle();
        }
    }

    /**
     * A child that returns the pay-complete extra ends this page as well, passing its result data
     * to this activity's caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null && data.hasExtra("result_pay_complete")){
            setResult(Activity.RESULT_OK,data);
            finish();
        }
    }

    /**
     * Loads the product detail and shows the loading state. On success it copies delivery fields
     * onto the company, fills the page on the first load and sets the sale phase; any failure
     * shows the retry state.
     */
    private void getProductDetail(){
        loadStateView.loading();
        productDetailElement.setmToken(CacheUtils.getToken());
        productDetailElement.setActType(actType);
        productDetailElement.setActId(actId);
        productDetailElement.setProductId(productId);

        ListStringRequest mGsonRequest = new ListStringRequest(productDetailElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try{
                            productDetailModel = mGson.fromJson(response,ProductDetailModel.class);
                            companyModel = productDetailModel.getCompany();
                            // Delivery settings from the detail override the company's own only
                            // when non-empty; the no-delivery region is copied unless
                            // isEmptyMailAddress reports true.
                            if(!TextUtils.isEmpty(productDetailModel.getDeliveryPrj())){
                                companyModel.setDeliveryPrj(productDetailModel.getDeliveryPrj());
                            }
                            if(!TextUtils.isEmpty(productDetailModel.getDeliveryPrjName())){
                                companyModel.setDeliveryPrjName(productDetailModel.getDeliveryPrjName());
                            }

                            if(!productDetailModel.isEmptyMailAddress()){
                                companyModel.setVendorNoDeliveryRegion(productDetailModel.getVendorNoDeliveryRegion());
                            }

                            // Skipped on the reload started by a countdown end, so only
                            // setCrazyBuyTask below repaints the phase views.
                            if(!isCrazyBuyStart && !isCrazyBuyEnd) {
                                fillView(productDetailModel);
                                ViewUtil.gone(loadStateView);
                                ViewUtil.visiable(scrollView);
                                ViewUtil.visiable(footView);
                            }
                            // Must be read before setCrazyBuyTask, which picks the remind button
                            // text from it.
                            remindFlag = productDetailModel.getIsRemind();
                            setCrazyBuyTask(productDetailModel);
                            loadSuccess = true;

                            if(isCrazyBuyStart){
                                isCrazyBuyStart = false;
                            }
                            if(isCrazyBuyEnd){
                                isCrazyBuyEnd = false;
                            }

                        }catch (Exception e){
                            // Any exception in parsing or filling lands here, for example a
                            // NumberFormatException from a time or count string in setCrazyBuyTask
                            // or fillView, and shows the failure view.
                            e.printStackTrace();
                            loadStateView.loadDataFail();
                        }

                    }

                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleError(error,CrazyBuyProductDetailActivity.this);
                        loadStateView.loadDataFail();
                    }
                });
        MyApplication.getInstance().addToRequestQueue(mGsonRequest);
    }

    /**
     * Sends the message id to the statistics endpoint and ignores both success and error.
     */
    private void startPushProductStatistics(String pushMessageID){
        if(!TextUtils.isEmpty(pushMessageID)) {
            PushProductStatisticsElement element = new PushProductStatisticsElement();
            element.setMessageId(pushMessageID);
            ListStringRequest request = new ListStringRequest(element, new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            MyApplication.getInstance().addToRequestQueue(request);
        }
    }

    /**
     * Fills the page from a parsed detail. It sets productInfo and specificationModelList, which
     * the buy, trolley and like actions read later.
     */
    private void fillView(ProductDetailModel mModel){
        productInfo = mModel.getProduct();
        specificationModelList = mModel.getSpec();

        // isLike 0 shows the unliked icon; any other value shows the liked one.
        if(productInfo.getIsLike() == 0) {
            ivLike.setImageResource(R.drawable.button_food_details_unlike);
        }else{
            ivLike.setImageResource(R.drawable.button_food_details_like);
        }
        tvSupplier.setText("本商品由" + companyModel.getCompanyName() + "提供");
        tvProductName.setText(productInfo.getProductName());

        setFoodDescTagGroup(mModel);

        if (mModel.isDesc()) {
            ViewUtil.visiable(rlFoodMoreDetail);
        } else {
            ViewUtil.gone(rlFoodMoreDetail);
        }
        if(mModel.isHasCourtesy()){
            ViewUtil.visiable(rlAchieveCoupon);
        }else {
            ViewUtil.gone(rlAchieveCoupon);
        }

        // Three cases: no specs (price, unit and images from the product), one spec and several
        // specs. The last two select the first spec through setDefaultTags and price from it. The
        // spec tag row is hidden in all three.
        if (specificationModelList == null || specificationModelList.isEmpty()) {//商品无规格
            ViewUtil.gone(llTaggroup);
            String foodImage = productInfo.getProductImage();
            tvPrice.setText(getString(R.string.money_unit_rmb) + productInfo.getPrice());
            if(productInfo.getOriginalPrice() <= 0.0f){
                ViewUtil.invisible(tvMoneyUnit);
                ViewUtil.invisible(tvOriginalPrice);
                ViewUtil.invisible(tvPriceCommon);
            }else {
                tvOriginalPrice.setText(productInfo.getOriginalPrice() + "");
            }

            if(TextUtils.isEmpty(productInfo.getUnit())){
                ViewUtil.invisible(tvUnit);
            }else {
                tvUnit.setText("/" + productInfo.getUnit());
                ViewUtil.visiable(tvUnit);
            }
            if (!TextUtils.isEmpty(foodImage)) {
                String[] images = UploadAdapter.splitImage(foodImage);
                for (int i = 0; i < images.length; i++) {
                    foodImages.add(images[i]);
                }
            }
        } else if(specificationModelList.size() == 1) {//商品只有一个规格
            ViewUtil.gone(llTaggroup);
            // setDefaultTags sets selectSpec, which the price and unit lines below depend on.
            setDefaultTags(specificationModelList);

            String foodImage = specificationModelList.get(0).getProductImage();
            if (!TextUtils.isEmpty(foodImage)) {
                String[] images = UploadAdapter.splitImage(foodImage);
                for (int i = 0; i < images.length; i++) {
                    foodImages.add(images[i]);
                }
            }
            tvPrice.setText(getString(R.string.money_unit_rmb) + selectSpec.getPrice());
            if(selectSpec.getOriginalPrice() <= 0.0f){
                ViewUtil.invisible(tvMoneyUnit);
                ViewUtil.invisible(tvOriginalPrice);
                ViewUtil.invisible(tvPriceCommon);
            }else {
                tvOriginalPrice.setText(selectSpec.getOriginalPrice() + "");
            }

            if(TextUtils.isEmpty(selectSpec.getUnit())){
                ViewUtil.invisible(tvUnit);
            }else {
                tvUnit.setText("/" + selectSpec.getUnit());
                ViewUtil.visiable(tvUnit);
            }
        } else {//多型号
            ViewUtil.gone(llTaggroup);
            // Same as the one-spec case: the first spec is selected and its images, price and unit
            // are shown.
            setDefaultTags(specificationModelList);
            String foodImage = specificationModelList.get(0).getProductImage();
            if (!TextUtils.isEmpty(foodImage)) {
                String[] images = UploadAdapter.splitImage(foodImage);
                for (int i = 0; i < images.length; i++) {
                    foodImages.add(images[i]);
                }
            }
            tvPrice.setText(getString(R.string.money_unit_rmb) + selectSpec.getPrice());
            if(selectSpec.getOriginalPrice() <= 0.0f){
                ViewUtil.invisible(tvMoneyUnit);
                ViewUtil.invisible(tvOriginalPrice);
                ViewUtil.invisible(tvPriceCommon);
            }else {
                tvOriginalPrice.setText(selectSpec.getOriginalPrice() + "");
            }
            if(TextUtils.isEmpty(selectSpec.getUnit())){
                ViewUtil.invisible(tvUnit);
            }else {
                tvUnit.setText("/" + selectSpec.getUnit());
                ViewUtil.visiable(tvUnit);
            }
        }
        // Builds the slider once from the images collected above.
        SliderLayoutUtils.initFoodsliderLayout(sliderLayout, foodImages, CrazyBuyProductDetailActivity.this, sliderClickListener);
        // Drops the first and last character of the label's string form; for example "[fresh]"
        // becomes "fresh", and "[]" becomes empty, which hides the description row.
        StringBuilder label = new StringBuilder(mModel.getLabel().toString());
        label.deleteCharAt(label.length()-1).deleteCharAt(0);
        if(TextUtils.isEmpty(label.toString())){
            ViewUtil.gone(llDesc);
        }else {
            ViewUtil.visiable(llDesc);
            tvDesc.setText(label.toString());
        }

        // The comment count comes as a string; 0 or less hides the whole comment block and its
        // more button.
        int number = Integer.parseInt(mModel.getEvaluationCount());
        if(number > 0){
            ViewUtil.visiable(llComment);
            ViewUtil.visiable(tvCommentNumber);
            ViewUtil.visiable(btnMoreComment);
            tvCommentNumber.setText("("+number+")");
            // Only the first evaluation is shown; the full list opens through btnMoreComment.
            final RetFoodDetails.EvaluationInfo mEvaluationInfo = mModel.getEvaluation().get(0);

            ratingBarComment.setRating(mEvaluationInfo.getEvaluationVal());
            tvCommentDate.setText(Utils.formatTime2Date(mEvaluationInfo.getCreateTime()));
            tvCustomerNumber.setText(mEvaluationInfo.getTel());
            tvComment.setText(mEvaluationInfo.getEvaluationContent());

            // Loads the reviewer's avatar cropped to a circle, with a placeholder while it loads
            // or when the path is empty.
            Glide.with(this).load(mEvaluationInfo.getUserImage())
                    .crossFade()
                    .placeholder(R.drawable.pic_headplaceholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .transform(new GlideCircleTransform(this))
                    .into(headImage);

            // The avatar opens in the image viewer only when a path exists.
            if(!TextUtils.isEmpty(mEvaluationInfo.getUserImage())){
                headImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lookCommentPicListener.onLookPic(mEvaluationInfo.getUserImage(), 0);
                    }
                });
            }

            // Shows up to three thumbnails. For five joined paths, images 0 to 2 fill the three
            // views, and each tag holds the whole joined string so the viewer can page through all
            // five.
            int imageCount = 0;
            String[] images = null;
            if(!TextUtils.isEmpty(mEvaluationInfo.getEvaluationImage())){
                images = UploadAdapter.splitImage(mEvaluationInfo.getEvaluationImage());
                imageCount = images.length;
            }
            if(images != null && imageCount > 0){
                ivComment1.setVisibility(View.VISIBLE);
                GlideUtil.loadPic(this,images[0], ivComment1, R.drawable.pic_smallpicplaceholder);
                ivComment1.setTag(R.id.tag_pic_detail, mEvaluationInfo.getEvaluationImage());
                if(imageCount > 1) {
                    ivComment2.setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(this, images[1], ivComment2, R.drawable.pic_smallpicplaceholder);
                    ivComment2.setTag(R.id.tag_pic_detail, mEvaluationInfo.getEvaluationImage());
                }
                if(imageCount > 2) {
                    ivComment3.setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(this, images[2], ivComment3, R.drawable.pic_smallpicplaceholder);
                    ivComment3.setTag(R.id.tag_pic_detail, mEvaluationInfo.getEvaluationImage());
                }
            }

        }else{
            ViewUtil.gone(llComment);
            ViewUtil.gone(tvCommentNumber);
            ViewUtil.gone(btnMoreComment);
        }

        // Purchase notes come last because setPayItem reads productInfo, which this method sets.
        setPayItem();
    }

    /**
     * Chooses the sale phase from server-supplied millisecond strings, so the device clock is not
     * used. A countdown runs to the next boundary and its end listener reloads the detail.
     */
    private void setCrazyBuyTask(ProductDetailModel productDetailModel){
        final long crazyBuyBeginTime = Long.parseLong(productDetailModel.getBeginMillisecond());
        final long crazyBuyEndTime = Long.parseLong(productDetailModel.getEndMillisecond());
        final long currentTime = Long.parseLong(productDetailModel.getNowMillisecond());

        // Before the start the page shows the attention count and the remind button, and the
        // countdown runs to the start time. Buy and trolley stay hidden.
        if(currentTime < crazyBuyBeginTime) { //未开抢
                groupOnStatus = 0;
                ViewUtil.visiable(tvCrazyBuyAttentionNumber);
                ViewUtil.gone(tvCrazyBuySales);
                ViewUtil.visiable(btnSetRemind);
                ViewUtil.gone(btnAddToTrolley);
                ViewUtil.gone(btnBuy);
                ViewUtil.gone(ivCrazyBuyEnd);
                btnBuy.setText(getString(R.string.buy_now));
                tvCrazyBuyAttentionNumber.setText(String.format(getString(R.string.tv_crazy_buy_attention_number), productDetailModel.getProduct().getLikeNum() + ""));
                tvCountDown.setText(getString(R.string.tv_crazy_buy_start_time));
                if(remindFlag.equals("1")){
                    btnSetRemind.setText(String.format(getString(R.string.crazy_buy_remind),productDetailModel.getRemindMinite()));
                }else if(remindFlag.equals("0")){
                    btnSetRemind.setText(getString(R.string.crazy_buy_set_remind));
                }else{
                    ViewUtil.gone(btnSetRemind);
                }
                // For example, begin 1,000,000 and now 940,000 give a 60,000 ms countdown to the
                // start.
                final long timeGab = crazyBuyBeginTime - currentTime;
                mCountdownView.start(timeGab);
                mCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener(){
                    @Override
                    public void onEnd(CountdownView cv) {
                        // At the start the same view counts down the full sale length (end minus
                        // begin), and the reload uses isCrazyBuyStart to skip fillView.
                        cv.start(crazyBuyEndTime - crazyBuyBeginTime);
                        ViewUtil.gone(btnSetRemind);
                        ViewUtil.gone(btnAddToTrolley);
                        ViewUtil.visiable(btnBuy);
                        isCrazyBuyStart = true;
                        groupOnStatus = 1;
                        getProductDetail();
                    }
                });


        }else if(currentTime > crazyBuyBeginTime && currentTime < crazyBuyEndTime) {//抢购中
                // Checks buy status in the background during the sale. It runs while the status is
                // still UNKNOWN, so checkUserBuyStatus shows no dialog and does not open the spec
                // sheet.
                checkUserBuyStatus();
                groupOnStatus = 1;
                ViewUtil.gone(tvCrazyBuyAttentionNumber);
                ViewUtil.visiable(tvCrazyBuySales);
                ViewUtil.gone(btnAddToTrolley);
                ViewUtil.gone(btnSetRemind);
                ViewUtil.visiable(btnBuy);
                btnBuy.setText(getString(R.string.buy_now));

                int sales = Integer.parseInt(productDetailModel.getProduct().getSales());
                int num = productDetailModel.getProduct().getProductNum();
                // Sold out when stock is positive and sales have reached it; for example, num 50
                // and sales 50 disable buying and set phase 3. num 0 never counts as sold out.
                if(num > 0 && sales >= num){
                    btnBuy.setEnabled(false);
                    groupOnStatus = 3;
                    ViewUtil.visiable(ivCrazyBuyEnd);
                }else {
                    groupOnStatus = 1;
                }
                tvCrazyBuySales.setText(String.format(getString(R.string.tv_crazy_buy_number), productDetailModel.getProduct().getSales() + ""));
                tvCountDown.setText(getString(R.string.tv_crazy_buy_end_time));
                mCountdownView.start(crazyBuyEndTime - currentTime);
                // At the end buying is disabled, the countdown is hidden and the detail reloads
                // with isCrazyBuyEnd set.
                mCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        btnAddToTrolley.setEnabled(false);
                        btnBuy.setEnabled(false);
                        isCrazyBuyEnd = true;
                        getProductDetail();
                        ViewUtil.gone(mCountdownView);
                        tvCountDown.setText(getString(R.string.tv_crazy_buy_end));
                        groupOnStatus = 2;
                    }
                });

        }else if(currentTime > crazyBuyEndTime){ //已结束
            // After the end the buy button stays visible but disabled, with the ended text and the
            // ended badge.
            groupOnStatus = 2;
            ViewUtil.visiable(tvCrazyBuyAttentionNumber);
            ViewUtil.gone(tvCrazyBuySales);
            ViewUtil.visiable(btnBuy);
            ViewUtil.gone(btnSetRemind);
            ViewUtil.gone(btnAddToTrolley);
            ViewUtil.visiable(ivCrazyBuyEnd);
            ViewUtil.gone(mCountdownView);
            tvCountDown.setText(getString(R.string.tv_crazy_buy_end));
            btnAddToTrolley.setEnabled(false);
            btnBuy.setEnabled(false);
            tvCrazyBuyAttentionNumber.setText(String.format(getString(R.string.tv_crazy_buy_attention_number), productDetailModel.getProduct().getLikeNum() + ""));
            btnBuy.setText(getString(R.string.tv_buy_crazy_buy_end));
        }else{
            // Reached only when the server time equals the begin or end time exactly; the
            // countdown row is hidden and no buttons change.
            ViewUtil.gone(llCountDown);
            groupOnStatus = 4;
        }
    }

    //设置商品描述标签
    private void setFoodDescTagGroup(ProductDetailModel mModel){
        // Shows one tag per label type; a null or empty list hides the tag group.
        List<RetFoodDetails.LabelInfo> labelInfoList = mModel.getLabels();
        if(labelInfoList == null || labelInfoList.isEmpty()){
            ViewUtil.gone(tagGroupFoodDesc);
        }else{
            List<String> labelDescs = new ArrayList<>();
            for (int i = 0; i < labelInfoList.size(); i++){
                labelDescs.add(labelInfoList.get(i).getLabelType());
            }
            tagGroupFoodDesc.setTags(labelDescs);
            ViewUtil.visiable(tagGroupFoodDesc);
        }
    }

    //设置标签的默认值
    private void setDefaultTags(List<ProductSpecificationModel> specs ){
        // Fills the spec tags, checks the first one and makes it the selection with its minimum
        // quantity. It needs a non-empty list, and fillView calls it only in that case.
        List<String> items = new ArrayList<>();
        for (int i = 0; i < specs.size(); i++){
            items.add(specs.get(i).getSpecName());
        }
        tagGroupFoodSpec.setTags(items);
        tagGroupFoodSpec.getTagAt(0).setChecked(true);
        selectSpecPosition = 0;
        selectSpec = specs.get(0);
        lowestNum = selectSpec.getLowestNum();
        buyNumber = lowestNum;
    }

    /**
     * State machine for whether the user may buy. If the Buy button started the check
     * (CHECK_STATUS), a loading dialog is shown and success opens the spec sheet. Success always
     * ends in CAN_BUY. Error code "001" moves to CAN_NOT_BUY and puts the server's reason on the
     * button. Any other error returns a pending check (CHECK_STATUS) to UNKNOWN.
     */
    private void checkUserBuyStatus(){
        // Only a check started by the buy button, which set CHECK_STATUS, shows the loading
        // dialog.
        if(productCanBuyStatu == PRODUCT_STATU_CHECK_STATUS){
            showLoadingDialog();
        }
        mProductCanBuyElement.setProductId(productId);
        ListStringRequest mGsonRequest = new ListStringRequest(mProductCanBuyElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        // Reads the state before overwriting it, so only a user-started check goes
                        // on to open the spec sheet.
                        if(productCanBuyStatu == PRODUCT_STATU_CHECK_STATUS) {
                            isBuyProduct = true;
                            showSpecFragment();
                        }
                        productCanBuyStatu = PRODUCT_STATU_CAN_BUY;
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        // A failed user-started check returns to UNKNOWN so the next tap retries.
                        // A failed background check stays UNKNOWN as well.
                        if(productCanBuyStatu == PRODUCT_STATU_CHECK_STATUS){
                            productCanBuyStatu = PRODUCT_STATU_UNKONW;
                        }
                        if (error instanceof UnkonwStatusException) {
                            UnkonwStatusException mUnkonwStatusException = (UnkonwStatusException) error;
                            // The reason text is stored for the web detail page and shown on the
                            // disabled buy button.
                            if(mUnkonwStatusException.getCode().equals("001")){
                                btnBuy.setEnabled(false);
                                productCanNotBuyDescription = mUnkonwStatusException.getDescribe();
                                btnBuy.setText(productCanNotBuyDescription);
                                productCanBuyStatu = PRODUCT_STATU_CAN_NOT_BUY;
                            }else {
                                ToastUtil.shwoBottomToast(CrazyBuyProductDetailActivity.this, R.string.error_network);
                            }
                        } else {
                            VolleyErrorHelper.handleError(error, CrazyBuyProductDetailActivity.this,R.string.error_network);
                        }
                    }
                });
        MyApplication.getInstance().addToRequestQueue(mGsonRequest);

    }


    //切换商品收藏状态
    private void setProductLoveState(){
        changeLoveStateElement.setmToken(CacheUtils.getToken());
        changeLoveStateElement.setProductId(productId);
        // The flag is true when the product is liked now, so the request asks for the opposite
        // state.
        changeLoveStateElement.setFlag(productInfo.getIsLike() == 1);
        showLoadingDialog();
        ListStringRequest mGsonRequest = new ListStringRequest(changeLoveStateElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // After success the like state flips locally without a reload; for
                        // example, isLike 1 becomes 0 and the unliked icon is shown.
                        productInfo.setIsLike(productInfo.getIsLike() == 1 ? 0 : 1);
                        ivLike.setImageResource(productInfo.getIsLike() == 0 ? R.drawable.button_food_details_unlike : R.drawable.button_food_details_like);
                        dissmissLoadingDialog();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleError(error,CrazyBuyProductDetailActivity.this);
                        dissmissLoadingDialog();
                    }
                });
        MyApplication.getInstance().addToRequestQueue(mGsonRequest);
    }

    //商品加入到购物车
    private void addFoodToTrolley(){
        trolleyAddElement.setmToken(CacheUtils.getToken());
        trolleyAddElement.setUserId(CacheUtils.getUserId());
        trolleyAddElement.setCompanyId(companyModel.getCompanyId());
        trolleyAddElement.setProductId(productInfo.getId());
        trolleyAddElement.setProductName(productInfo.getProductName());
        // The price sent is the product's own price even when a spec is selected; the spec model
        // is sent separately.
        trolleyAddElement.setProductPrice(productInfo.getPrice() + "");
        trolleyAddElement.setProductNum(buyNumber + "");
        trolleyAddElement.setSpecificationModel(selectSpec);

        showLoadingDialog();
        ListStringRequest mGsonRequest = new ListStringRequest(trolleyAddElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ToastUtil.shwoBottomToast(CrazyBuyProductDetailActivity.this,"加入购物车成功");
                        dissmissLoadingDialog();
                        // Reloads the cart count after a successful add so the badge matches the
                        // server.
                        getShoppingCartNum();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleError(error,CrazyBuyProductDetailActivity.this);
                        dissmissLoadingDialog();
                    }
                });
        MyApplication.getInstance().addToRequestQueue(mGsonRequest);
    }

    //获取购物车里商品数量
    private void getShoppingCartNum(){
        shoppingCartNumElement.setUserId(CacheUtils.getUserId());
        ListStringRequest mGsonRequest = new ListStringRequest(shoppingCartNumElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String trolleyNumberStr = response;
                        // A count of "0" becomes "" so the badge code in onEvent and onResume
                        // hides the badge.
                        if(response.equals("0")){
                            trolleyNumberStr = "";
                        }
                        // This activity is registered, so its own onEvent updates its badge from
                        // this event; the cache serves onResume later.
                        EventBus.getDefault().post(new HomeRefreshEvent(trolleyNumberStr, "type_food_trolley_refresh"));
                        CacheUtils.setTrolleyNumber(trolleyNumberStr);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyErrorHelper.handleErrorWithoutToast(error,CrazyBuyProductDetailActivity.this);
                    }
                });
        MyApplication.getInstance().addToRequestQueue(mGsonRequest);
    }

    private void setCrazyBuyRemind(){
        showLoadingDialog();
        mRemindCrazyBuyElement.setProductId(productId);
        // Sends the current flag; on success the local flag flips between "1" and "0".
        mRemindCrazyBuyElement.setFlag(remindFlag);
        mRemindCrazyBuyElement.setActId(actId);
        mRemindCrazyBuyElement.setActType(actType);

        ListStringRequest mGsonRequest = new ListStringRequest(mRemindCrazyBuyElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        // An empty response changes nothing; the flag and button stay as they
                        // were.
                        if (!TextUtils.isEmpty(response)) {
                            if(remindFlag.equals("1")) {
                                btnSetRemind.setText(getString(R.string.crazy_buy_set_remind));
                                remindFlag = "0";
                                ToastUtil.shwoBottomToast(CrazyBuyProductDetailActivity.this, R.string.remind_cancel_success);
                            }else if(remindFlag.equals("0")){
                                if(TextUtils.isEmpty(response)) {
                                    response = "3";
                                }
                                // The response is used as the minutes value in the remind text and
                                // is saved on productDetailModel.
                                btnSetRemind.setText(String.format(getString(R.string.crazy_buy_remind),response));
                                ToastUtil.shwoBottomToast(CrazyBuyProductDetailActivity.this, R.string.remind_set_success);
                                productDetailModel.setRemindMinite(response);
                                remindFlag = "1";
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        VolleyErrorHelper.handleError(error, CrazyBuyProductDetailActivity.this,R.string.error_network);
                    }
                });
        MyApplication.getInstance().addToRequestQueue(mGsonRequest);

    }

    @Override
    public void onPause() {
        // Stops slider auto-cycling while the page is not in the foreground; onResume restarts it.
        super.onPause();
        if(sliderLayout != null){
            sliderLayout.stopAutoCycle();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(sliderLayout != null){
            sliderLayout.stopAutoCycle();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests for each of the seven request elements and unregisters from
        // EventBus, so late responses or events do not reach a destroyed activity.
        super.onDestroy();
        if(sliderLayout != null){
            sliderLayout.stopAutoCycle();
            sliderLayout.removeAllSliders();
        }
        MyApplication.getInstance().cancelPendingRequests(productDetailElement);
        MyApplication.getInstance().cancelPendingRequests(changeLoveStateElement);
        MyApplication.getInstance().cancelPendingRequests(trolleyAddElement);
        MyApplication.getInstance().cancelPendingRequests(shoppingCartNumElement);
        MyApplication.getInstance().cancelPendingRequests(mRemindCrazyBuyElement);
        MyApplication.getInstance().cancelPendingRequests(mProductCanBuyElement);
        MyApplication.getInstance().cancelPendingRequests(mProductCouponElement);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置 购买须知内容
     */
    private void setPayItem() {
        // Lays out the purchase note items as text views in a three-column grid; with no product
        // or no items the block is hidden.
        if(productInfo != null){
            List<OrderPayItemDetailModel> lables = productInfo.getPaidItemList();
            if(lables == null || lables.size() == 0){
                ViewUtil.gone(v_payitem);
                return ;
            }
            ViewUtil.visiable(v_payitem);
            // The font is loaded from assets on every call and is applied only when non-null.
            Typeface typeFace =Typeface.createFromAsset(getAssets(),"fonts/LantingXihei.ttf");
            int colorGray = getResources().getColor(R.color.theme_gray);
            // Each column is a third of the screen width minus both side margins; for example,
            // width 1080 and margin 30 give 1020, so each column is 340 px wide.
            int realWidth = ScreenUtils.getScreenWidth(this) - getResources().getDimensionPixelSize(R.dimen.margin_normal_margin) * 2;
            int everyWidth = realWidth / 3;
            // Old text views are removed first, so calling this again does not duplicate items.
            v_payitem.removeAllViews();
            for(int i = 0;i<lables.size();i++){
                TextView textView = new TextView(this);
                textView.setTextColor(colorGray);
                textView.setGravity(Gravity.LEFT);
                textView.setTextSize(12);
                textView.setId(i);
                OrderPayItemDetailModel product = lables.get(i);
                if(product != null){
                    textView.setText(product.getItemName() + " " + product.getPrice()+ "元");
                }

                if(typeFace != null) {
                    textView.setTypeface(typeFace);
                }
                // xCount is the row and yCount the column. For i = 4 that is row 1 and column 1,
                // giving a top margin of 32 px and a left margin of one column width.
                int xCount = i / 3;
                int yCount = i % 3;
                RelativeLayout.LayoutParams revealParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                revealParams.topMargin = xCount * 32;
                revealParams.leftMargin = yCount * everyWidth;

                v_payitem.addView(textView,revealParams);
            }
        }else {
            ViewUtil.gone(v_payitem);
        }

    }
}
