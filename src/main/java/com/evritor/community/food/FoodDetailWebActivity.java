/*
 * Shows a food product's detail page in a WebView and drives buying from that page. The intent
 * extras supply the product, spec, quantity and promotion state, and initView uses them to choose
 * which action buttons show. A tap opens a spec/quantity sheet; its choice comes back as a
 * HomeRefreshEvent on EventBus, and once the sheet has closed the activity stores the chosen spec
 * and number. It then either posts a cart-add request or starts an order activity, depending on
 * isBuyProduct, which the tapped button sets. Flash-sale orders first run an eligibility check
 * tracked in productCanBuyStatu, and eligibility and remind changes are broadcast back on
 * EventBus. onDestroy tears down the WebView and cancels the Volley requests.
 */
package com.evritor.community.food;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.FoodCompanyModel;
import com.evritor.community.data.PayRequestCompanyModel;
import com.evritor.community.data.PayRequestProductModel;
import com.evritor.community.data.ProductDetailModel;
import com.evritor.community.data.ProductModel;
import com.evritor.community.data.ProductSpecificationModel;
import com.evritor.community.download.CheckProductCanBuyElement;
import com.evritor.community.download.GetShoppingCartNumElement;
import com.evritor.community.download.RemindCrazyBuyElement;
import com.evritor.community.download.TrolleyAddElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.google.gson.Gson;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 美食商品详情界面
 */
public class FoodDetailWebActivity extends BaseSwipBackAppCompatActivity{

    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so nothing
     * may touch them before it.
     */
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.btn_add_to_shopping_trolley)
    Button btnAddToTrolley;
    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;
    @BindView(R.id.wb_food_detail)
    WebView webView;
    @BindView(R.id.bottom_sheet_layout)
    BottomSheetLayout bottomSheetLayout;

    /**
     * The buttons from here down are only switched on or off in initView when isCrazyBuyProduct is
     * true, and again when the eligibility check or remind request answers.
     */
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.btn_join_group)
    Button btnJoinGroup;
    @BindView(R.id.btn_group_on_not_begin)
    Button btnGroupOnNotBegin;
    @BindView(R.id.btn_group_end)
    Button btnGroupEnd;
    @BindView(R.id.btn_group_person_number)
    Button btnGroupNumber;
    @BindView(R.id.btn_set_remind)
    Button btnSetRemind;

    /**
     * Index into specificationModelList that is sent to the sheet; doSomethingAfterDimissSheet
     * compares it with the event's position, so selectSpec is only looked up again when the sheet
     * reports a different spec.
     */
    private int selectSpecPosition = 0;            //选择的规格索引

    private ProductDetailModel productDetailModel; //商品详细信息
    private ProductModel productInfo;              //商品信息
    private ProductSpecificationModel selectSpec;  //选择的规格信息
    private List<ProductSpecificationModel> specificationModelList; //所有的规格信息
    private FoodCompanyModel companyModel;
    /**
     * Stays 1 when the quantity extra is missing or not a whole number, because the parse in
     * initData fails and its exception is caught.
     */
    private int buyNumber = 1;
    /**
     * Minimum purchase count taken from the selected spec and passed to the sheet as
     * key_lowest_number.
     */
    private int lowestNum = 1;
    /**
     * Set false by a main-frame or SSL error and read in onPageFinished; the retry click sets it
     * true again before reloading so a good retry can hide the failure view.
     */
    private boolean loadSuccess = true;
    /**
     * Set by the button that opened the sheet; after the sheet closes it decides between
     * buyProduct (true) and addFoodToTrolley (false).
     */
    private boolean isBuyProduct = false;
    private boolean isCrazyBuyOrder = false; //是否是秒杀商品,主要是决定下单的接口
    private boolean isCrazyBuyProduct = false; //是否是秒杀商品,主要是决定商品显示样式
    /**
     * Chosen from key_status_group_on and switched on in initView: 0 shows the remind or not-begun
     * button, 1 enables buying or joining, 2 shows the ended state, 3 shows the full text, and 4
     * or anything else hides both buy buttons.
     */
    private int productStatus = 0;

    private CheckProductCanBuyElement mProductCanBuyElement;

    private RemindCrazyBuyElement mRemindCrazyBuyElement; //秒杀提醒

    /**
     * Both default to empty and are only sent with the remind request in setCrazyBuyRemind.
     */
    private String actId = "";
    private String actType = "";
    /**
     * Any value other than "1" or "0" hides the remind button in initView.
     */
    private String remindFlag = "1";  //提醒标识，1是提醒0是取消提醒
    private TrolleyAddElement trolleyAddElement;
    private GetShoppingCartNumElement shoppingCartNumElement;
    private Gson mGson;
    private Intent intent;
    /**0为未检测，1为正在检测，2为可以购买，3为无法购买*/
    private int productCanBuyStatu = 0;
    private String productCanNotBuyDescription; //无法购买的原因
    /**
     * Empty when the extra is absent; it is always set on the cart-add request but only added to
     * an order line when non-empty.
     */
    private String pushMessageId; //push消息id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView touches views, and initEvent installs the
        // WebViewClient before loadUrl so errors from the first load are caught.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_food_details);
        ButterKnife.bind(this);
        // Registered for the sheet's HomeRefreshEvent; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initData();
        initView();
        initEvent();
        // productInfo must be present in the intent, since the page URL is built from its id.
        webView.loadUrl(HtmlUtils.getFoodDetail(productInfo.getId()));
    }

    /**
     * Copies every intent extra into fields; extras checked with hasExtra keep the field defaults
     * when absent.
     */
    private void initData() {
        trolleyAddElement = new TrolleyAddElement();
        shoppingCartNumElement = new GetShoppingCartNumElement();
        mRemindCrazyBuyElement = new RemindCrazyBuyElement();
        mProductCanBuyElement = new CheckProductCanBuyElement();
        mGson = new Gson();

        intent = getIntent();
        companyModel = (FoodCompanyModel) intent.getSerializableExtra("key_food_company_info");
        // When the detail model is absent the spec list stays null, and
        // doSomethingAfterDimissSheet then ignores the sheet's spec and number.
        productDetailModel = (ProductDetailModel) intent.getSerializableExtra("key_food_detail");
        if(productDetailModel!=null)
            specificationModelList=productDetailModel.getSpec();
        productInfo = (ProductModel) intent.getSerializableExtra("key_food_detail_info");
        try {
            // getStringExtra returns null for a missing key and parseInt then throws
            // NumberFormatException, so a missing or bad quantity leaves buyNumber at 1.
            buyNumber = Integer.parseInt(intent.getStringExtra("key_food_buy_number"));
        }catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (intent.hasExtra("key_food_spec_info")) {
            selectSpec = (ProductSpecificationModel) intent.getSerializableExtra("key_food_spec_info");
            // lowestNum follows the spec passed in; without a spec it keeps its default of 1.
            lowestNum=selectSpec.getLowestNum();
        }


        if (intent.hasExtra("key_food_buy_is_crazy_buy")){
            isCrazyBuyProduct = intent.getBooleanExtra("key_food_buy_is_crazy_buy", false);
        }
        //是否是秒杀商品
        if (intent.hasExtra("key_product_is_crazy_buy")){
            isCrazyBuyOrder = intent.getBooleanExtra("key_product_is_crazy_buy", true);
        }
        if (intent.hasExtra("key_status_group_on")) {
            productStatus = intent.getIntExtra("key_status_group_on", 0);
        }
        if (intent.hasExtra("key_flag_crazy_buy_remind")) {
            remindFlag = intent.getStringExtra("key_flag_crazy_buy_remind");
        }
        if (getIntent().hasExtra("key_product_act_id")) {
            actId = getIntent().getStringExtra("key_product_act_id");
        }
        if (getIntent().hasExtra("key_product_act_type")) {
            actType = getIntent().getStringExtra("key_product_act_type");
        }
        //是否秒杀商品可以购买
        if (intent.hasExtra("key_product_can_buy_status")){
            // A passed-in 1 is turned into 0, so the first buy tap starts a fresh check instead of
            // being ignored as a check in flight.
            productCanBuyStatu = intent.getIntExtra("key_product_can_buy_status", 0);
            //1表示该状态可购买，实际为正在检测
            if (productCanBuyStatu ==1)
                productCanBuyStatu = 0;
        }
        //商品无法购买原因
        if (intent.hasExtra("key_product_can_not_buy_description")) {
            productCanNotBuyDescription = intent.getStringExtra("key_product_can_not_buy_description");
        }
        // Defaults to the first spec when the caller does not say which was selected.
        selectSpecPosition = intent.getIntExtra("key_food_detail_select_spec_position", 0);
        if (getIntent().hasExtra("key_push_product_message_id"))
            pushMessageId = getIntent().getStringExtra("key_push_product_message_id");
        else
            pushMessageId = "";
    }

    /**
     * Shows the back button and title, then sets the flash-sale and group-buy buttons from
     * isCrazyBuyProduct, productStatus, isCrazyBuyOrder, remindFlag and productCanBuyStatu.
     */
    private void initView() {
        ViewUtil.visiable(imgBack);
        tvTitle.setText(getString(R.string.food_detail_web));

        // Non-flash-sale products skip the whole switch and keep the layout's default buttons
        // apart from the cart button rule below.
        if (isCrazyBuyProduct){
            ViewUtil.gone(btnAddToTrolley);
            switch (productStatus) {
                case 0:
                    btnBuy.setEnabled(false);
                    btnJoinGroup.setEnabled(false);
                    if (isCrazyBuyOrder) {
                        ViewUtil.gone(btnBuy);
                        ViewUtil.visiable(btnSetRemind);
                        // Flag "1" shows the reminder text built from productDetailModel's remind
                        // minutes, so this path needs the key_food_detail extra; "0" shows the
                        // set-reminder text.
                        if (remindFlag.equals("1")) {
                            btnSetRemind.setText(String.format(getString(R.string.crazy_buy_remind), productDetailModel.getRemindMinite()));
                        } else if (remindFlag.equals("0")) {
                            btnSetRemind.setText(getString(R.string.crazy_buy_set_remind));
                        } else {
                            ViewUtil.gone(btnSetRemind);
                        }
                    } else {
                        ViewUtil.visiable(btnGroupOnNotBegin);
                        ViewUtil.visiable(btnJoinGroup);
                        ViewUtil.gone(btnBuy);
                        btnJoinGroup.setEnabled(false);
                    }
                    break;
                case 1:
                    if (isCrazyBuyOrder) {
                        ViewUtil.visiable(btnBuy);
                        ViewUtil.gone(btnJoinGroup);
                        ViewUtil.gone(btnGroupNumber);
                        //如果秒杀商品不可购买,使按钮不可点击
                        if (productCanBuyStatu == 3) {
                            btnBuy.setEnabled(false);
                            btnBuy.setText(productCanNotBuyDescription);
                        } else {
                            btnBuy.setEnabled(true);
                        }
                    } else {
                        ViewUtil.gone(btnBuy);
                        ViewUtil.visiable(btnJoinGroup);
                        ViewUtil.visiable(btnGroupNumber);
                        ViewUtil.gone(btnGroupOnNotBegin);
                        btnJoinGroup.setEnabled(true);
                        // Fills the joined-count text from productDetailModel, which must be
                        // present for a group buy in this state.
                        btnGroupNumber.setText(String.format(getString(R.string.group_on_person_number), productDetailModel.getJoinedTotal()));
                    }
                    break;
                case 2:
                    if (isCrazyBuyOrder) {
                        ViewUtil.gone(btnGroupEnd);
                        ViewUtil.visiable(btnBuy);
                        ViewUtil.gone(btnJoinGroup);
                        ViewUtil.gone(btnGroupNumber);
                        btnBuy.setEnabled(false);
                    } else {
                        ViewUtil.visiable(btnGroupEnd);
                        ViewUtil.gone(btnBuy);
                        ViewUtil.visiable(btnJoinGroup);
                        ViewUtil.gone(btnGroupNumber);
                        btnJoinGroup.setEnabled(false);
                    }
                    break;
                case 3:
                    if (isCrazyBuyOrder) {
                        ViewUtil.visiable(btnBuy);
                        ViewUtil.gone(btnJoinGroup);
                        ViewUtil.gone(btnGroupNumber);
                        btnBuy.setEnabled(false);
                    } else {
                        ViewUtil.gone(btnBuy);
                        ViewUtil.visiable(btnJoinGroup);
                        ViewUtil.visiable(btnGroupNumber);
                        btnJoinGroup.setEnabled(false);
                        btnGroupNumber.setText(String.format(getString(R.string.group_on_person_number), productDetailModel.getJoinedTotal()));
                        btnJoinGroup.setText(getString(R.string.group_on_person_full));
                    }
                    break;
                case 4:
                    ViewUtil.gone(btnBuy);
                    ViewUtil.gone(btnJoinGroup);
                    break;
                default:
                    ViewUtil.gone(btnBuy);
                    ViewUtil.gone(btnJoinGroup);
                    break;
            }
        }
        if (productInfo != null) {
            // Business type "2" and all flash-sale products hide the cart button; other products
            // show it. This runs after the switch and only when productInfo is present.
            if ("2".equals(productInfo.getBusinessType()) || isCrazyBuyProduct) {
                ViewUtil.gone(btnAddToTrolley);
            } else {
                ViewUtil.visiable(btnAddToTrolley);
            }
        }
    }

    private void initEvent() {
        // JavaScript, network images and, from Lollipop on, mixed content are allowed so the page
        // renders fully.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from following any navigation the page starts,
                // so link taps inside the page load nothing.
                return true;
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // Only main-frame errors mark the load as failed; failing images or scripts still
                // let the page count as loaded.
                if (request.isForMainFrame()) {
                    loadSuccess=false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The SSL error cancels the load and the flag makes onPageFinished show the
                // failure view.
                handler.cancel();
                loadSuccess=false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A finished load without an error hides the load-state view and shows the sheet
                // layout. A finish after an error shows the network-failure state instead.
                if(!loadSuccess){
                    loadStateView.setVisibility(View.VISIBLE);
                    loadStateView.loadNetWorkFail();
                }else{
                    loadSuccess=true;
                    ViewUtil.gone(loadStateView);
                    ViewUtil.visiable(bottomSheetLayout);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final HomeRefreshEvent event) {
        if (event.isOperateProductInWebDetailEvent()){
            // Below Ice Cream Sandwich the sheet is a dialog fragment instead of the bottom sheet,
            // so there is nothing to wait for and the action runs at once.
            if (Build.VERSION.SDK_INT<Build.VERSION_CODES.ICE_CREAM_SANDWICH){
                doSomethingAfterDimissSheet(event);
            }else{
                // The listener is added before dismissSheet so it fires for this dismissal, and it
                // removes itself so later dismissals do not repeat the purchase or cart add.
                bottomSheetLayout.addOnSheetDismissedListener(new OnSheetDismissedListener() {
                    @Override
                    public void onDismissed(BottomSheetLayout bottomSheetLayout) {
                        bottomSheetLayout.removeOnSheetDismissedListener(this);
                        doSomethingAfterDimissSheet(event);
                    }
                });
                bottomSheetLayout.dismissSheet();
            }
        }else if (event.isDismissFragmentInWebDetailEvent()){
            // Only the bottom sheet exists on these versions; older ones use the dialog fragment,
            // which this branch leaves open.
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                bottomSheetLayout.dismissSheet();
            }
        }
    }

    /**
     * Saves the sheet's choice, then buys or adds to the cart according to isBuyProduct.
     */
    private void doSomethingAfterDimissSheet(HomeRefreshEvent event) {
        // Example: three specs, selectSpecPosition 0, event position 2 gives selectSpec =
        // list.get(2) and lowestNum from it; with equal positions the current selectSpec is kept.
        if (specificationModelList!=null && !specificationModelList.isEmpty()) {
            if (selectSpecPosition != event.getSpecPosition()) {
                selectSpecPosition = event.getSpecPosition();
                selectSpec = specificationModelList.get(selectSpecPosition);
            }
            lowestNum=selectSpec.getLowestNum();
            // buyNumber is only updated when there is a spec list; otherwise the quantity from the
            // intent is used.
            buyNumber = event.getBuyNumber();
        }
        if (isBuyProduct){
            buyProduct();
        }else{
            addFoodToTrolley();
        }
    }

    /**
     * 显示选择规格数量的fragment
     */
    private void showSpecFragment() {
        // The sheet receives the current spec index, detail model, quantity, minimum and mode, so
        // reopening it shows the last choice.
        Bundle bundle = new Bundle();
        bundle.putInt("key_select_spec_position", selectSpecPosition);
        bundle.putSerializable("key_product_detail", productDetailModel);
        bundle.putInt("key_buy_number", buyNumber);
        bundle.putInt("key_lowest_number",lowestNum);
        bundle.putBoolean("key_is_buy_product", isBuyProduct);
        bundle.putBoolean("key_is_in_food_detail", false);
        if (isCrazyBuyProduct) {
            // Flash-sale products lock the quantity in the sheet.
            bundle.putBoolean("key_disable_change_number", true);
        }
        // Picks the dialog-based fragment on old APIs and the bottom-sheet fragment otherwise,
        // matching the version check in onEvent.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            SelectSpecFragmentLowAPI selectSpecFragment = new SelectSpecFragmentLowAPI();
            selectSpecFragment.setArguments(bundle);
            selectSpecFragment.show(getSupportFragmentManager(), "SelectSpecFragmentLowAPI");
        }else{
            SelectSpecFragment fragment=new SelectSpecFragment();
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(),R.id.layout_ui_container);
        }
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status, R.id.btn_add_to_shopping_trolley, R.id.btn_buy,
            R.id.btn_join_group, R.id.btn_set_remind})
    public void onClick(View view){
        // Each click only sets isBuyProduct and opens the sheet, or runs a request; the real buy
        // or cart add waits for the sheet's event.
        int id = view.getId();
        if (id == R.id.img_back_action_bar_top) {
            finish();
        } else if (id == R.id.layout_loading_status) {
            // A tap on the failure view reloads the page unless a load is already running.
            if (!loadStateView.isLoading()) {
                loadSuccess = true;
                webView.loadUrl(HtmlUtils.getFoodDetail(productInfo.getId()));
            }
        } else if (id == R.id.btn_add_to_shopping_trolley) {//加入购物车
            isBuyProduct = false;
            showSpecFragment();
        } else if (id == R.id.btn_buy) {
            if (isCrazyBuyOrder) { //秒杀商品
                // Status 2 opens the sheet directly, 0 marks a check in flight and starts one, and
                // 1 (running) or 3 (refused) ignore the tap.
                if (productCanBuyStatu==2) {
                    isBuyProduct = true;
                    showSpecFragment();
                } else if (productCanBuyStatu ==0) {
                    productCanBuyStatu = 1;
                    checkUserBuyStatus();
                }
            } else {
                isBuyProduct = true;
                showSpecFragment();
            }
        } else if (id == R.id.btn_join_group) {
            isBuyProduct = true;
            showSpecFragment();
        } else if (id == R.id.btn_set_remind) {
            setCrazyBuyRemind();
        }
    }

    /**
     * 订单提交之前检测用户的购买状态
     */
    private void checkUserBuyStatus() {
        // The loading dialog shows only for a check started by a tap, which sets status 1 first.
        if (productCanBuyStatu == 1) {
            showLoadingDialog();
        }
        mProductCanBuyElement.setProductId(productInfo.getId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mProductCanBuyElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                // The sheet opens only when a tap started this check, so the user goes straight on
                // to choose spec and number.
                if (productCanBuyStatu == 1) {
                    isBuyProduct = true;
                    showSpecFragment();
                }
                //productCanBuyStatu =2 表示可以购买
                productCanBuyStatu = 2;
                // Status 2 is broadcast so other screens update this product's buy state.
                HomeRefreshEvent event = new HomeRefreshEvent("", "type_refresh_crazy_buy_product_can_buy_status");
                event.setProductCanBuyStatu(productCanBuyStatu);
                EventBus.getDefault().post(event);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                //错误码为001表示不可购买
                if (volleyError instanceof UnkonwStatusException) {
                    UnkonwStatusException unkonwStatusException = (UnkonwStatusException) volleyError;
                    // Code "001" disables the button, shows the server's reason as its label and
                    // sets status 3, so later taps do nothing.
                    if (unkonwStatusException.getCode().equals("001")) {
                        //表示不可购买
                        btnBuy.setEnabled(false);
                        productCanNotBuyDescription = unkonwStatusException.getDescribe();
                        btnBuy.setText(productCanNotBuyDescription);
                        //productCanBuyStatu = 3 表示无法购买该商品
                        productCanBuyStatu = 3;
                        HomeRefreshEvent event = new HomeRefreshEvent(productCanNotBuyDescription, "type_refresh_crazy_buy_product_can_buy_status");
                        event.setProductCanBuyStatu(productCanBuyStatu);
                        EventBus.getDefault().post(event);
                    } else {
                        // Any other status code shows a toast and resets productCanBuyStatu so
                        // a later tap checks again.
                        productCanBuyStatu = 0;
                        ToastUtil.shwoBottomToast(FoodDetailWebActivity.this, R.string.error_network);
                    }
                } else {
                    // Any other failure resets to 0 so the next tap tries the check again.
                    productCanBuyStatu = 0;
                    VolleyErrorHelper.handleError(volleyError, FoodDetailWebActivity.this, R.string.error_network);
                }
            }
        }));
    }

    //加入商品到购物车
    private void addFoodToTrolley() {
        // Uses the cached token and user id, and companyModel must be present in the intent.
        trolleyAddElement.setmToken(CacheUtils.getToken());
        trolleyAddElement.setUserId(CacheUtils.getUserId());
        trolleyAddElement.setCompanyId(companyModel.getCompanyId());
        trolleyAddElement.setProductId(productInfo.getId());
        trolleyAddElement.setProductName(productInfo.getProductName());
        // The price sent is the product's base price; the chosen spec is sent separately on the
        // request.
        trolleyAddElement.setProductPrice(productInfo.getPrice() + "");
        trolleyAddElement.setProductNum(buyNumber + "");
        trolleyAddElement.setSpecificationModel(selectSpec);
        trolleyAddElement.setMsgId(pushMessageId);
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(trolleyAddElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ToastUtil.shwoBottomToast(FoodDetailWebActivity.this,"加入购物车成功");
                dissmissLoadingDialog();
                // After a successful add the cart count is fetched again to update the badge.
                getShoppingCartNum();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleError(volleyError, FoodDetailWebActivity.this);
                dissmissLoadingDialog();
            }
        }));
    }


    /**
     * 获取当前购物车商品数量
     */
    private void getShoppingCartNum() {
        shoppingCartNumElement.setUserId(CacheUtils.getUserId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(shoppingCartNumElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // A count of "0" becomes an empty string before it is posted and cached.
                if (s.equals("0")) {
                    s = "";
                }
                EventBus.getDefault().post(new HomeRefreshEvent(s, "type_food_trolley_refresh"));
                CacheUtils.setTrolleyNumber(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                VolleyErrorHelper.handleErrorWithoutToast(volleyError, FoodDetailWebActivity.this);
            }
        }));
    }

    /**
     * 秒杀提醒
     */
    private void setCrazyBuyRemind() {
        // Sends the current flag; a non-empty response flips it and updates the button, and other
        // screens are told through EventBus.
        showLoadingDialog();
        mRemindCrazyBuyElement.setProductId(productInfo.getId());
        mRemindCrazyBuyElement.setFlag(remindFlag);
        mRemindCrazyBuyElement.setActId(actId);
        mRemindCrazyBuyElement.setActType(actType);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mRemindCrazyBuyElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                dissmissLoadingDialog();
                // An empty response leaves the button and flag unchanged.
                if (!TextUtils.isEmpty(s)) {
                    if (remindFlag.equals("1")) {
                        //将状态更改为取消提醒
                        btnSetRemind.setText(getString(R.string.crazy_buy_set_remind));
                        remindFlag = "0";
                        HomeRefreshEvent event = new HomeRefreshEvent("", "type_refresh_crazy_buy_remind");
                        event.setRemindFlag(remindFlag);
                        EventBus.getDefault().post(event);
                    }else if (remindFlag.equals("0")) {
                        if (TextUtils.isEmpty(s)) {
                            s = "3"; //默认为提前3分钟
                        }
                        // The response text is used as the minutes shown on the button and sent as
                        // the remind minute.
                        btnSetRemind.setText(String.format(getString(R.string.crazy_buy_remind), s));
                        remindFlag = "1";
                        HomeRefreshEvent event = new HomeRefreshEvent("", "type_refresh_crazy_buy_remind");
                        event.setRemindFlag(remindFlag);
                        event.setRemindMinute(s);
                        EventBus.getDefault().post(event);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(volleyError, FoodDetailWebActivity.this, R.string.error_network);
            }
        }));
    }

    private void buyProduct() {
        // A second tap in quick succession is dropped so only one order screen opens.
        if (Utils.isFastDoubleClick()){
            return;
        }
        Intent intent;
        // Flash-sale products open the group-buy order screen, told whether the order is a flash
        // sale; other products open the normal order screen.
        if (isCrazyBuyProduct) {
            intent = new Intent(FoodDetailWebActivity.this, FoodGroupOnOrderActivity.class);
            intent.putExtra("key_food_buy_is_crazy_buy", isCrazyBuyOrder);
        } else {
            intent = new Intent(FoodDetailWebActivity.this, FoodOrderActivity.class);
        }
        intent.putExtra("key_food_company_info", companyModel);
        new ArrayList<>();
        // Builds one company entry with exactly one product line for the order screen.
        PayRequestCompanyModel payRequestCompanyModel = new PayRequestCompanyModel(companyModel.getCompanyId());

        if (selectSpec != null) {
            // With a spec, the line carries the spec's price, id, code and name; for example
            // buyNumber 2 is sent as the string "2".
            PayRequestProductModel productModelRequest = new PayRequestProductModel(productInfo.getId(), selectSpec.getPrice() + "",
                    buyNumber + "", selectSpec.getId(), selectSpec.getSpecCode(), selectSpec.getSpecName());

            if(!TextUtils.isEmpty(pushMessageId))
                productModelRequest.setMsgId(pushMessageId);

            payRequestCompanyModel.getSubProductFood().add(productModelRequest);


        } else {
            // Without a spec, the line uses the product's own price and no spec fields.
            PayRequestProductModel productModelRequest = new PayRequestProductModel(productInfo.getId(), productInfo.getPrice() + "",
                    buyNumber + "");

            if(!TextUtils.isEmpty(pushMessageId))
                productModelRequest.setMsgId(pushMessageId);

            payRequestCompanyModel.getSubProductFood().add(productModelRequest);

        }

        intent.putExtra("key_request_interal_money_model", payRequestCompanyModel);

        intent.putExtra("key_product_detail_list_food_order", productInfo);
        intent.putExtra("key_product_detail_number_food_order", buyNumber);
        if (selectSpec != null) {
            //带有规格信息
            intent.putExtra("key_product_detail_spec_food_order", selectSpec);
        }
        // Request code 0; the result is checked in onActivityResult.
        startActivityForResult(intent,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying result_pay_complete is passed on to the caller and closes this
        // page; returning without paying keeps the page open.
        if (data!=null&&data.hasExtra("result_pay_complete")){
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is hidden, stopped and destroyed, EventBus is unregistered, and the app
        // queue is asked to cancel pending requests for each of the four request elements.
        super.onDestroy();
        if(webView!=null){
            ViewUtil.gone(webView);
            webView.stopLoading();
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().cancelPendingRequests(trolleyAddElement);
        MyApplication.getInstance().cancelPendingRequests(shoppingCartNumElement);
        MyApplication.getInstance().cancelPendingRequests(mRemindCrazyBuyElement);
        MyApplication.getInstance().cancelPendingRequests(mProductCanBuyElement);
    }
}
