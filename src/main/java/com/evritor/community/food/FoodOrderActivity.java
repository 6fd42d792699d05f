/*
 * Builds the order confirmation screen for either one product bought directly or a group of
 * shopping cart items, asks the server to price the order, and then submits it for payment.
 * onCreate starts one of two AsyncTasks, and each one fills the shared dataList with placeholder,
 * company, product and invoice rows and sets up mRequestCompanyModels. The JSON of those request
 * groups (companyProduct) is sent by getOrderDetail, and its response (interalModel) sets the
 * totals, the integral switch and the pay-item rows, and starts the send-time task. Adapter
 * listeners open the address, invoice, coupon and send-time pickers, whose results come back
 * through onActivityResult and may trigger a new price request. Confirm builds coupon order models
 * in payCouponProduct and posts them, then goes on to the payment method screen, a web payment, or
 * the result pages through checkPayResult.
 */
package com.evritor.community.food;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.FoodOrderRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.DeliveryModel;
import com.evritor.community.data.FoodCompanyModel;
import com.evritor.community.data.OrderCouponProductModel;
import com.evritor.community.data.OrderInteralModel;
import com.evritor.community.data.OrderPayItemDetailModel;
import com.evritor.community.data.OrderPayItemModel;
import com.evritor.community.data.OrderProductModel;
import com.evritor.community.data.PayRequestCompanyModel;
import com.evritor.community.data.PayRequestProductModel;
import com.evritor.community.data.ProductCouponPersonalBaseModel;
import com.evritor.community.data.ProductModel;
import com.evritor.community.data.ProductSpecificationModel;
import com.evritor.community.data.RetInvoice;
import com.evritor.community.data.RetShippingAddress;
import com.evritor.community.data.ShoppingCartProductModel;
import com.evritor.community.download.FoodOrderPayElement;
import com.evritor.community.download.GetShoppingCartNumElement;
import com.evritor.community.download.InteralToMoneyElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.most.food.PaySuccessActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.FoodOrderEvent;
import com.evritor.community.personal.ShippingAddressActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.personal.SubscribeDetailsYgxyActivity;
import com.evritor.community.supero.invoice.InvoiceActivityNew;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.upload.UploadAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.module.oplus.R;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单
 */
public class FoodOrderActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Request codes given to startActivityForResult; onActivityResult compares against them to
     * tell address, invoice and coupon results apart, and to decide what a missing or cancelled
     * result means.
     */
    private static final int REQUEST_ADDRESS_INFO = 0;
    private static final int REQUEST_INVOICE_INFO = 1;
    private static final int REQUEST_COUPON_INFO = 2;
    private final String TAG = "FoodOrderActivity";
    //用于获取上一个界面传过来的数据
    private Intent getIntent;
    //用于设置返回我的订单界面的信息
    private Intent resultIntent;
    //产品实体
    private List<ShoppingCartProductModel> dataList;
    //星期
    private ArrayList<String> days;
    //小时
    private ArrayList<ArrayList<String>> hours;
    /**
     * All four formatters use the CHINA locale. dateFormat parses full "yyyy-MM-dd HH:mm" stamps
     * such as the server's current time, ymdFormat truncates to whole days for date comparisons,
     * and mdFormat and hmFormat build day labels and hour values.
     */
    private DateFormat dateFormat;
    private DateFormat ymdFormat;
    private DateFormat mdFormat;
    private DateFormat hmFormat;
    private Calendar calendar;
    /**
     * Maps each send-day label shown in the picker (an "MM-dd" date followed by a week name) back
     * to its full "yyyy-MM-dd" date. setCurrentCompanySendTimes fills it, and the picker callback
     * reads it when a day is chosen.
     */
    private HashMap<String, String> dayYearMap;
    /**
     * Company info from the intent extra; getPayOrderList reads it to build the company row for a
     * direct purchase, so that path needs it to be present.
     */
    private FoodCompanyModel companyModel;

    /**
     * The row whose invoice, coupon or send time is being edited. Adapter listeners set it before
     * a picker or child activity opens, and the returning result is written back to it.
     */
    private ShoppingCartProductModel selectProduct;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_totle_money)
    TextView tvTotleMoney;

    @BindView(R.id.tv_totle_price)
    TextView tvTotlePrice;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitleActionBarTop;
    @BindView(R.id.loadStateView)
    LoadStateView loadStateView;

    @BindView(R.id.ui_container)
    LinearLayout mUiContainer;

    /**
     * The request elements are kept as fields so each new request reuses them and onDestroy can
     * cancel whatever is still pending for them.
     */
    private FoodOrderPayElement payElement;
    private FoodOrderRecyclerViewAdapter adapter;
    private GetShoppingCartNumElement shoppingCartNumElement;
    private InteralToMoneyElement interalToMoneyElement;
    /**
     * Latest priced order from the server. It is null until the first getOrderDetail response
     * arrives, and confirmPay, onEvent and checkPayResult read its address bean.
     */
    private OrderInteralModel interalModel;
    /**
     * Server time parsed from interalModel, with the device clock as fallback; send days are
     * measured against it rather than the phone's clock.
     */
    private Date curreDate;
    private DecimalFormat decimalFormat;
    private Gson mGson;
    @Deprecated
    private AlipayUtils alipayUtils;
    private String orderId;
    /**
     * Amount parsed from the pay response. It is formatted with decimalFormat for the payment
     * method and success screens.
     */
    private float payMoney;
    /**
     * Starts true and becomes false only when GroupDataListTask builds more than one request
     * group. It chooses between the single-product title, order id and success type and the merged
     * ones.
     */
    private boolean justOneProduct = true;
    /**
     * These two flags tell the response handler in getOrderDetail which action caused the request:
     * an integral toggle, a coupon change, or, when both are false, the first load.
     */
    private boolean isChangeIntegralOperation = false;
    private boolean isRefreshPriceByCoupon = false;
    /**
     * useIntegral and useCoupon are sent with every price and pay request.
     * disableIntegralOperation starts true, which keeps the integral toggle locked.
     */
    private boolean useIntegral = false;
    private boolean useCoupon = true;
    private boolean disableIntegralOperation = true;


    //查询所有公司商品,组建信息，用于返回给服务器
    private List<PayRequestCompanyModel> mRequestCompanyModels;
    /**
     * Request groups keyed by company id joined with the delivery flag. The values are the same
     * objects held in mRequestCompanyModels, so a coupon code set through this map is included the
     * next time the list is serialized.
     */
    private HashMap<String, PayRequestCompanyModel> mRequestCompanyModelHashMap;

    /**
     * Used by GroupDataListTask to keep one company row per company-id-plus-delivery key and to
     * re-parent later cart items to that row.
     */
    private HashMap<String, ShoppingCartProductModel> companyMap = new HashMap<>();
    /**
     * JSON of mRequestCompanyModels, sent as subProductFood with each price request. It is rebuilt
     * after a coupon change.
     */
    private String companyProduct;
    private List<ShoppingCartProductModel> productModelList;
    /**
     * Keeps the send-time picker closed until InitializeSendTimeTask has filled each company row's
     * send days and hours.
     */
    private boolean isInitializeSendTime = true;

    /**
     * Passed with each product into the coupon order models. It is an empty string when the intent
     * has no such extra, so it is never null.
     */
    private String pushMessageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_order);
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);
        // initData has to run first, because initView, initEvent and the branch below use the
        // lists, maps, formatters and request elements it creates.
        initData();
        initView();
        // initEvent attaches listeners to the adapter that initView creates, so these two calls
        // can't change places.
        initEvent();
        // This extra marks a direct purchase: the request group arrives ready-made, and only the
        // display rows still need building. Without it, the cart list is grouped by
        // GroupDataListTask, which builds both the rows and the request groups.
        if (getIntent.hasExtra("key_request_interal_money_model")) {
            PayRequestCompanyModel requestCompanyModel = (PayRequestCompanyModel) getIntent.getSerializableExtra("key_request_interal_money_model");
            //直接购买，即是一个公司一个产品
            mRequestCompanyModels.add(requestCompanyModel);
            // The single group is serialized right away. GetPayOrderListTask sends this same
            // companyProduct once its rows are added.
            companyProduct = mGson.toJson(mRequestCompanyModels);
            if (getIntent.hasExtra("key_product_detail_list_food_order")) {
                ProductModel productModel = (ProductModel) getIntent.getSerializableExtra("key_product_detail_list_food_order");
                // This key is built the same way as in GroupDataListTask and the coupon listener
                // (company id plus delivery flag), so a coupon chosen later finds this group.
                mRequestCompanyModelHashMap.put(requestCompanyModel.getCompanyId() + productModel.getIsDelivery(), requestCompanyModel);
                // The quantity defaults to 1 when the extra is missing.
                int productNum = getIntent.getIntExtra("key_product_detail_number_food_order", 1);
                ProductSpecificationModel productSpecificationModel = null;
                if (getIntent.hasExtra("key_product_detail_spec_food_order")) {
                    productSpecificationModel = (ProductSpecificationModel) getIntent.getSerializableExtra("key_product_detail_spec_food_order");
                }
                // Arguments are passed as Object varargs. GetPayOrderListTask casts them back in
                // this same order, and a null specification is allowed.
                new GetPayOrderListTask().execute(productModel, productNum, productSpecificationModel);
            }
        } else {
            //多个公司则需要多次数据分组整合工作
            new GroupDataListTask().execute(productModelList);
        }
    }

    private void initData() {
        // The launching intent is kept in a field, and the other init steps and onCreate read
        // their extras from it.
        getIntent = getIntent();
        //唯一的实际作用是设置返回信息
        resultIntent = new Intent();
        dataList = new ArrayList<>();
        // dataList starts with a placeholder row of type -1 at index 0. The company, product,
        // invoice, integral and pay-item rows are appended or inserted after it.
        ShoppingCartProductModel product = new ShoppingCartProductModel(-1);
        dataList.add(product);
        days = new ArrayList<>();
        hours = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        ymdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        mdFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        hmFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        calendar = Calendar.getInstance();
        dayYearMap = new HashMap<>();
        //直接购买商品采取的数据组合列表
        mRequestCompanyModelHashMap = new HashMap<>();
        mRequestCompanyModels = new ArrayList<>();
        interalToMoneyElement = new InteralToMoneyElement();
        payElement = new FoodOrderPayElement();
        mGson = new Gson();
        alipayUtils = new AlipayUtils(this);
        // Formats money with at least one integer digit and exactly two decimals; for example 12.5
        // becomes "12.50" and 0.3 becomes "0.30".
        decimalFormat = new DecimalFormat("##0.00");
        shoppingCartNumElement = new GetShoppingCartNumElement();
        if (getIntent.hasExtra("key_food_company_info")) {
            companyModel = (FoodCompanyModel) getIntent.getSerializableExtra("key_food_company_info");
        }
        if (getIntent.hasExtra("key_product_trolley_list_food_order")) {
            // This list is only used on the cart path in onCreate, where GroupDataListTask reads
            // each item's parent company.
            productModelList = (List<ShoppingCartProductModel>) getIntent.getSerializableExtra("key_product_trolley_list_food_order");
        }
        // Falls back to an empty string, so addSubProductFood in payCouponProduct always gets a
        // non-null id.
        if (getIntent().hasExtra("key_push_product_message_id")){
            pushMessageId = getIntent().getStringExtra("key_push_product_message_id");
        }else {
            pushMessageId = "";
        }
    }

    private void initView() {
        ViewUtil.visiable(imgBackActionBarTop);
        tvTitleActionBarTop.setText("确认订单");
        adapter = new FoodOrderRecyclerViewAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        // useIntegral is still false here, so the adapter starts with integral off until a
        // successful toggle changes it.
        adapter.setUseIntegral(useIntegral);
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    @OnClick(R.id.loadStateView)
    public void reload() {
        // Ignores taps while a request is already in progress. Otherwise it repeats the price
        // request with the last companyProduct, which is how the failure state set in
        // getOrderDetail is retried.
        if (loadStateView.isLoading()) {
            return;
        }
        getOrderDetail(companyProduct);
    }

    @OnClick(R.id.btn_confirm)
    public void confirmPay() {
        // Payment needs a delivery address from the priced order. After that, the adapter's
        // service-area check has to pass before the coupon order models are built.
        if (interalModel.getUserAddrBean() == null || interalModel.getUserAddrBean().isEmptyAddress()) {
            ToastUtil.shwoBottomToast(this, "请选择收货地址");
            return;
        }
        if (!adapter.isInSetviceArea()) {
            return;
        }
        payCouponProduct();
        // The tracking call runs only after payCouponProduct has returned without an early exit.
        Utils.buryingPoint("AN-zyyx-002-0001","点击了确认订单页的确认");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(TAG, "requestCode:" + requestCode + "resultCode:" + resultCode);
        // Request code 6 is the one passed to SelectPaymentMethodActivity in getCouponPayInfo. A
        // completion flag goes to checkPayResult, a cancel flag hands the returned data straight
        // back to this screen's caller, and the screen closes in both cases.
        if (requestCode == 6 && data != null) {
            if (data.hasExtra("result_pay_complete")) {
                checkPayResult(data.getBooleanExtra("result_pay_complete", false));
            } else if (data.hasExtra("result_pay_canel_back")) {
                setResult(RESULT_OK, data);
            }
            finish();
        }
        // For request 206, result code 207 counts as paid: the caller gets the completion flag and
        // this screen closes. Any other result code goes to checkPayResult as a failed payment.
        if (requestCode == 206) {
            if (resultCode == 207) {
                resultIntent.putExtra("result_pay_complete", true);
                setResult(1, resultIntent);
                finish();
            } else {
                checkPayResult(false);
            }
        }
        // With no data, only an invoice request is acted on: closing the invoice picker resets the
        // selected row to no invoice. The method returns here for every request code, so the
        // extras checks below never see null data.
        if (data == null) {
            if (requestCode == REQUEST_INVOICE_INFO) {
                selectProduct.setInvoiceId("");
                selectProduct.setInvoiceDesc("不开发票");
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // On RESULT_OK the extras present decide what changed, so one result can update the
        // address, the invoice and the coupon in a single pass.
        if (resultCode == RESULT_OK) {
            if (data.hasExtra("key_address_info")) {
                RetShippingAddress.ShippingAddressInfo addressInfo = (RetShippingAddress.ShippingAddressInfo) data.getSerializableExtra("key_address_info");
                // Company and family addresses are stored separately on the address bean. The
                // adapter is then given the whole model again so it can redraw the contact block.
                if (addressInfo.isCompanyAddress()) {
                    interalModel.getUserAddrBean().setCompanyAddress(addressInfo);
                } else {
                    interalModel.getUserAddrBean().setFamilyAddress(addressInfo);
                }
                adapter.setConactInfo(interalModel);
            }
            if (data.hasExtra("key_invoice_info")) {
                RetInvoice.InvoiceInfo invoiceInfo = (RetInvoice.InvoiceInfo) data.getSerializableExtra("key_invoice_info");
                // An invoice without an id leaves the row's earlier invoice in place, but the list
                // still redraws.
                if (invoiceInfo != null && !TextUtils.isEmpty(invoiceInfo.getId())) {
                    selectProduct.setInvoiceId(invoiceInfo.getId());
                    selectProduct.setInvoiceDesc(invoiceInfo.getInvoiceDesc());
                }
                adapter.notifyDataSetChanged();
            }

            // Only a coupon request that has a selection refreshes prices. The courtesy code is
            // set on the group object shared with mRequestCompanyModels, so serializing the list
            // again sends the coupon to the server. If no group matches the row's key, only the
            // row's coupon model changes.
            if (requestCode == REQUEST_COUPON_INFO && data.hasExtra("result_selected_coupon")) {
                ProductCouponPersonalBaseModel personalBaseModel = (ProductCouponPersonalBaseModel) data.getSerializableExtra("result_selected_coupon");
                selectProduct.setCouponModel(personalBaseModel);
                //更新公司商品信息结构
                String companyProductKey = selectProduct.getCompanyId() + selectProduct.getIsDelivery();
                if (mRequestCompanyModelHashMap.containsKey(companyProductKey)) {
                    mRequestCompanyModelHashMap.get(companyProductKey).setCourtesyCode(personalBaseModel.getCourtesyCardCode());
                    showLoadingDialog();
                    // Sends the response handler into its coupon branch, which updates totals and
                    // the contact block without rebuilding dataList.
                    isRefreshPriceByCoupon = true;
                    companyProduct = mGson.toJson(mRequestCompanyModels);
                    getOrderDetail(companyProduct);
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            // A non-OK invoice result is also treated as choosing no invoice.
            if (requestCode == REQUEST_INVOICE_INFO) {
                selectProduct.setInvoiceId("");
                selectProduct.setInvoiceDesc("不开发票");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Decides where to go once the payment outcome is known. Success opens the pay-success screen
     * with the order id, the formatted amount and the shipping contact. Failure shows a toast,
     * records a false completion flag, and opens the order detail for a single product or the
     * order list for several.
     */
    private void checkPayResult(boolean isPaySuccess) {
        if (isPaySuccess) {
            resultIntent.putExtra("result_pay_complete", true);
            Intent intent = new Intent(FoodOrderActivity.this, PaySuccessActivity.class);
            // The success screen gets a single or multi type depending on how many request groups
            // were built.
            if (justOneProduct) {
                intent.putExtra("key_type_pay_success", "type_order_single_product_pay_success");
            } else {
                intent.putExtra("key_type_pay_success", "type_order_multi_product_pay_success");
            }
            intent.putExtra("SUBID", orderId);
            intent.putExtra("PRODUCTPRICE", decimalFormat.format(payMoney));
            intent.putExtra("CONTACT", interalModel.getUserAddrBean().getShippingAddress().getUserName());
            intent.putExtra("PHONE", interalModel.getUserAddrBean().getShippingAddress().getUserPhone());
            intent.putExtra("ADDR", interalModel.getUserAddrBean().getShippingAddress().getViewAddList());
            startActivity(intent);
            setResult(1, resultIntent);
            finish();
        } else {
            clearToast = false;
            ToastUtil.shwoBottomToast(this, "支付失败");
            resultIntent.putExtra("result_pay_complete", false);
            //只购买一件商品，跳转到订单详情页
            if (justOneProduct) {
                // When PROJECT_FLAG equals 6, the order detail page is opened through an ARouter
                // path instead of an explicit class. Both routes pass orderId under the same key.
                if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                    Intent intent = new Intent(this, SubscribeDetailsNewActivity.class);
                    intent.putExtra("key_id_subscribe_detail", orderId);
                    startActivity(intent);
                    setResult(1, resultIntent);
                    finish();
                } else {
                    ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy")
                            .withString("key_id_subscribe_detail", orderId).navigation();
                    setResult(1, resultIntent);
                    finish();
                }
            } else {
                //购买多件商品跳转到我的订单页
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity).withBoolean("result_pay_complete", false).navigation();
                setResult(1, resultIntent);
            }
        }
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        // Every adapter listener here, apart from the integral toggle's lock check, first drops
        // rapid repeat taps through Utils.isFastDoubleClick. Most of them read the row to act on
        // from the clicked view's tag.
        adapter.setSelectAddressListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(FoodOrderActivity.this, ShippingAddressActivity.class);
                intent.putExtra("key_pick_address", true);
                // The address picker returns key_address_info, which onActivityResult handles
                // under RESULT_OK for any request code.
                startActivityForResult(intent, REQUEST_ADDRESS_INFO);
            }
        });
        adapter.setSelectInvoiceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                ShoppingCartProductModel model = (ShoppingCartProductModel) v.getTag();
                if (model != null) {
                    selectProduct = model;
                    // selectProduct is updated even when the row's company offers no invoice, but
                    // only rows that offer one open the invoice screen.
                    if (model.isInvoice()) {
                        Intent intent = new Intent(FoodOrderActivity.this, InvoiceActivityNew.class);
                        intent.putExtra("key_pick_invoice", true);
                        startActivityForResult(intent, REQUEST_INVOICE_INFO);
                    }
                }
            }
        });
        adapter.setSelectSendTimeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read before the guards, but nothing is done with it until both checks
                // pass.
                ShoppingCartProductModel model = (ShoppingCartProductModel) v.getTag();
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Blocks the picker until InitializeSendTimeTask finishes, because before then
                // company rows have no send days or hours.
                if (isInitializeSendTime) {
                    return;
                }
                if (model != null) {
                    selectProduct = model;
                    showSendTimesPickerView(model);
                }
            }
        });
        adapter.setCheckedChangeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle stays locked while the server reports no integral or zero integral
                // value. A tap flips useIntegral before the request; a successful response copies
                // it to the adapter, and a failed one flips it back.
                if (disableIntegralOperation) {
                    return;
                }
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                isChangeIntegralOperation = true;
                if (useIntegral) {
                    useIntegral = false;
                } else {
                    useIntegral = true;
                }
                showLoadingDialog();
                getOrderDetail(companyProduct);
            }
        });

        adapter.setSelectCompanyCouponListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                ShoppingCartProductModel model = (ShoppingCartProductModel) v.getTag();
                if (model != null) {
                    selectProduct = model;
                    Intent intent = new Intent(FoodOrderActivity.this, CompanyCouponActivity.class);
                    //根据商品中公司ID+商品类型获取
                    String companyProductKey = model.getCompanyId() + model.getIsDelivery();
                    // The coupon screen gets the request group for this row's company-and-delivery
                    // key and the current integral choice. If no group has that key, the extra is
                    // null.
                    intent.putExtra("key_coupon_company_model", (Serializable) mRequestCompanyModelHashMap.get(companyProductKey));
                    intent.putExtra("key_coupon_use_integral", useIntegral);
                    startActivityForResult(intent, REQUEST_COUPON_INFO);
                }
            }
        });

        // Payment callback from AlipayUtils. Result code 0 is handled as success and 2 as failure;
        // any other code only closes the loading dialog.
        alipayUtils.setOnAlipayListener(new AlipayUtils.OnAlipayListener() {
            @Override
            public void onPayFinished(int resultCode, String resultMsg) {
                dissmissLoadingDialog();
                if (resultCode == 0) {
                    resultIntent.putExtra("result_pay_complete", true);
                    Intent intent = new Intent(FoodOrderActivity.this, PaySuccessActivity.class);
                    // Unlike checkPayResult, this path passes the order id to the success screen
                    // only for a single product.
                    if (justOneProduct){
                        intent.putExtra("key_type_pay_success", "type_order_single_product_pay_success");
                        intent.putExtra("SUBID", orderId);
                    }else {
                        intent.putExtra("key_type_pay_success", "type_order_multi_product_pay_success");
                    }

                    intent.putExtra("PRODUCTPRICE", decimalFormat.format(payMoney));
                    intent.putExtra("CONTACT", interalModel.getUserAddrBean().getShippingAddress().getUserName());
                    intent.putExtra("PHONE", interalModel.getUserAddrBean().getShippingAddress().getUserPhone());
                    intent.putExtra("ADDR", interalModel.getUserAddrBean().getShippingAddress().getViewAddList());
                    startActivity(intent);
                    setResult(1, resultIntent);
                    finish();
                } else if (resultCode == 2) {
                    clearToast = false;
                    ToastUtil.shwoBottomToast(FoodOrderActivity.this, "支付失败");
                    resultIntent.putExtra("result_pay_complete", false);
                    // On failure with a single product, this path opens
                    // SubscribeDetailsYgxyActivity rather than the detail screen checkPayResult
                    // uses.
                    if (justOneProduct) {
                        Intent intent1 = new Intent(FoodOrderActivity.this, SubscribeDetailsYgxyActivity.class);
                        intent1.putExtra("key_id_subscribe_detail", orderId);
                        startActivity(intent1);
                        setResult(1, resultIntent);
                        finish();
                    } else {
                        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity).withBoolean("result_pay_complete", false).navigation();
                        setResult(1, resultIntent);
                    }
                }
            }

            @Override
            public void onCheckFinished(boolean isSupportPayByAli) {
            }
        });
    }

    /**
     * Opens a two-level picker with the row's send days and the hours for each day. It returns
     * early when the row has no send days, for example a company with no usable delivery dates.
     */
    private void showSendTimesPickerView(ShoppingCartProductModel currentProduct) {
        if (currentProduct.getSendDays() == null || currentProduct.getSendDays().isEmpty()) {
            return;
        }
        OptionsPickerView optionsPickerView = new OptionsPickerView(this);
        // The activity fields are replaced so that the selection callback indexes the same lists
        // the picker is showing.
        days = currentProduct.getSendDays();
        hours = currentProduct.getSendHours();
        optionsPickerView.setPicker(days, hours, true);
        optionsPickerView.setTitle("配送时间");
        // Only the third level is cyclic. With two-level data, days and hours don't wrap.
        optionsPickerView.setCyclic(false, false, true);
        optionsPickerView.setSelectOptions(0, 0, 0);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //选择某天某时即停止选择
                String day = days.get(options1);
                // hours is indexed by day position first, so each day has its own hour list;
                // picking day 1, hour 2 reads hours.get(1).get(2).
                String hour = hours.get(options1).get(option2);
                String time = day + " " + hour;
                // 返回的分别是三个级别的选中位置
                selectProduct.setExpectedServiceTime(time);
                // The shown label is turned back into a yyyy-MM-dd date through dayYearMap. The
                // display text, the full date and the hour are stored separately on the row.
                selectProduct.setExpectedSendDay(dayYearMap.get(day));
                selectProduct.setExpectedSendHour(hour);
                adapter.notifyDataSetChanged();
            }
        });
        optionsPickerView.show();
    }

    @Deprecated
    private void getSendTimeList(ShoppingCartProductModel currentProduct) {
        List<String> sendTimes = currentProduct.getSendTimes();
        String currentDate = ymdFormat.format(curreDate);
        calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                try {
                    String date = currentDate + " " + sendTimes.get(sendTimes.size() - 1).split("-")[1];
                    Date time = dateFormat.parse(date);
                    calendar.setTime(curreDate);
                    calendar.add(Calendar.MINUTE, 30);
                    if (time.compareTo(calendar.getTime()) >= 0) {
                        List<String> hourList = Utils.getBusinessTimeAfterCurrent(currentProduct.getBusinessHours());
                        if (!hourList.isEmpty()) {
                            hours.add((ArrayList<String>) hourList);
                            days.add("今天");
                            dayYearMap.put("今天", ymdFormat.format(curreDate));
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (i == 1) {
                days.add("明天");
                calendar.setTime(curreDate);
                calendar.add(Calendar.DATE, i);
                Date date = calendar.getTime();
                dayYearMap.put("明天", ymdFormat.format(date));
                hours.add((ArrayList<String>) sendTimes);
            } else {
                calendar.setTime(curreDate);
                calendar.add(Calendar.DATE, i);
                Date date = calendar.getTime();
                String day = mdFormat.format(date);
                days.add(day);
                dayYearMap.put(day, ymdFormat.format(date));
                hours.add((ArrayList<String>) sendTimes);
            }
        }
    }

    @Deprecated
    private void showMaterialDialog(List<String> hours) {
        CharSequence[] charSequences = new CharSequence[hours.size()];
        for (int i = 0; i < hours.size(); i++) {
            if (i == 0) {
                charSequences[i] = hours.get(i);
            } else {
                if (hours.get(i).contains("00:00")) {
                    charSequences[i] = hours.get(i).replace("00:00", "23:59");
                } else {
                    charSequences[i] = hours.get(i);
                }
            }
        }

        new MaterialDialog.Builder(this)
                .title("选择配送时间")
                .items(charSequences)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        selectProduct.setExpectedServiceTime(text.toString());
                        adapter.notifyDataSetChanged();
                    }
                })
                .positiveText(android.R.string.cancel)
                .show();
    }

    /**
     * 删除地址及刷新确认按钮回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FoodOrderEvent event) {
        // If the deleted address is the one on this order, the order's address is cleared so
        // confirmPay asks for a new one. A refresh event re-checks the service area and enables or
        // disables the confirm button.
        if (event.isDeleteAddressEvent() && event.getAddressId().equals(interalModel.getUserAddrBean().getShippingAddress().getId())) {
            interalModel.getUserAddrBean().setEmptyAddress();
            adapter.setConactInfo(interalModel);
        } else if (event.isRefreshBtnEvent()) {
            refreshBtnConfirm();
        }
    }

    private void refreshBtnConfirm() {
        // The confirm button is enabled exactly when the adapter reports that the address is
        // inside the service area.
        if (adapter.isInSetviceArea()) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }


    /**
     * 组合所需的产品集合,兼容多种产品订单
     */
    private List<ShoppingCartProductModel> getPayOrderList(ProductModel productModel, int productNum, ProductSpecificationModel productSpecification) {
        /**
         * 返回的列表依次为公司项 ShoppingCartProductModel（1）、商品项 ShoppingCartProductModel（0）、
         * 发票项 ShoppingCartProductModel（2）
         */
        ShoppingCartProductModel model = new ShoppingCartProductModel(0);
        // Marks the product as the first one under its company row, as GroupDataListTask does for
        // the first item of each group.
        model.setisFirst(true);
        model.setDeliveryList(companyModel.getDeliveryList());
        model.setProductName(productModel.getProductName());
        model.setProductId(productModel.getId());
        // Prices are stored as strings built by concatenation, so a float 9.9 becomes "9.9" with
        // no fixed number of decimals.
        model.setLowestPrice("" + productModel.getLowestPrice());
        model.setOriginalPrice("" + productModel.getOriginalPrice());
        model.setProductNum(productNum);
        model.setIsDelivery(productModel.getIsDelivery());
        // A chosen specification replaces the product's image, price and original price, and also
        // supplies the spec id, code and name for the order.
        if (productSpecification != null) {
            model.setSpecId(productSpecification.getId());
            model.setSpecCode(productSpecification.getSpecCode());
            model.setSpecName(productSpecification.getSpecName());
            if (!TextUtils.isEmpty(productSpecification.getProductImage())) {
                // Only the first image from splitImage becomes the logo. An empty image string is
                // stored unchanged.
                model.setProductLogoPath(UploadAdapter.splitImage(productSpecification.getProductImage())[0]);
            } else {
                model.setProductLogoPath(productSpecification.getProductImage());
            }
            model.setPrice("" + productSpecification.getPrice());
            model.setOriginalPrice("" + productSpecification.getOriginalPrice());
        } else {
            if (!TextUtils.isEmpty(productModel.getProductImage())) {
                model.setProductLogoPath(UploadAdapter.splitImage(productModel.getProductImage())[0]);
            } else {
                model.setProductLogoPath(productModel.getProductImage());
            }
            model.setPrice("" + productModel.getPrice());
            model.setOriginalPrice("" + productModel.getOriginalPrice());
        }
        // For business type "2", the price description is copied to both the product row and the
        // invoice row.
        if ("2".equals(productModel.getBusinessType())) {
            model.setBusinessType(productModel.getBusinessType());
            model.setPriceDesc(productModel.getPriceDesc());
        }
        ShoppingCartProductModel currentCompany = new ShoppingCartProductModel(1);
        currentCompany.setCompanyId(companyModel.getCompanyId());
        currentCompany.setDeliveryList(companyModel.getDeliveryList());
        currentCompany.setDeliveryPrj(companyModel.getDeliveryPrj());
        currentCompany.setDeliveryPrjName(companyModel.getDeliveryPrjName());
        // The no-delivery region is copied only when the company has a mail address.
        if (!companyModel.isEmptyMailAddress()) {
            currentCompany.setVendorNoDeliveryRegion(companyModel.getVendorNoDeliveryRegion());
        }
        currentCompany.setIsDelivery(productModel.getIsDelivery());
        currentCompany.setCompanyName(companyModel.getCompanyName());
        currentCompany.setCompanyLogo(companyModel.getEnterImgPath());
        currentCompany.setIsInvoice(companyModel.isInvoice());
        // The product and invoice rows both point to the company row as their parent.
        // payCouponProduct later checks that company's expected send hour before paying.
        model.setParaentNode(currentCompany);
        ShoppingCartProductModel currentInvoice = new ShoppingCartProductModel(2);
        currentInvoice.setParaentNode(currentCompany);
        if ("2".equals(productModel.getBusinessType())) {
            currentInvoice.setBusinessType(productModel.getBusinessType());
            currentInvoice.setPriceDesc(productModel.getPriceDesc());
        }
        // Returns three rows in adapter order: company (type 1), product (type 0) and invoice
        // (type 2). GetPayOrderListTask appends them after the placeholder row.
        List<ShoppingCartProductModel> datas = new ArrayList<>();
        datas.add(currentCompany);
        datas.add(model);
        datas.add(currentInvoice);
        return datas;

    }


    /**
     * 为商品设置发送日期和时间
     */
    @Deprecated
    private void setProductSendTime(ShoppingCartProductModel product) {
        ShoppingCartProductModel currentCompany = product.getParaentNode();
        ArrayList<String> companySendDays = currentCompany.getSendDays();
        ArrayList<ArrayList<String>> companySendHours = currentCompany.getSendHours();
        ArrayList<String> productSendDays = new ArrayList<>();
        ArrayList<ArrayList<String>> productSendHours = new ArrayList<>();
        if (product.getNextDay() > 0) {
            for (int i = 0; i < companySendDays.size(); i++) {
                String productSendDay = dayYearMap.get(companySendDays.get(i));
                try {
                    Date currentTime = ymdFormat.parse(ymdFormat.format(curreDate));
                    Calendar productCalendar = Calendar.getInstance();
                    productCalendar.setTime(currentTime);
                    productCalendar.add(Calendar.DATE, product.getNextDay());
                    Date productTime = productCalendar.getTime();
                    Date sendTime = ymdFormat.parse(productSendDay);
                    if (productTime.compareTo(sendTime) <= 0) {
                        productSendDays.add(companySendDays.get(i));
                        productSendHours.add(companySendHours.get(i));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } else {
            productSendDays = companySendDays;
            productSendHours = companySendHours;
        }
        product.setSendDays(productSendDays);
        product.setSendHours(productSendHours);
        if (!productSendDays.isEmpty()) {
            product.setExpectedSendDay(dayYearMap.get(productSendDays.get(0)));
            product.setExpectedSendHour(productSendHours.get(0).get(0));
            String time = productSendDays.get(0) + " " + productSendHours.get(0).get(0);
            product.setExpectedServiceTime(time);
        }
    }

    /**
     * Builds a company row's selectable send days and hour lists from its delivery list, measured
     * against curreDate, and preselects the first slot. It runs on a background thread from
     * InitializeSendTimeTask and writes to the shared dayYearMap.
     */
    private void setCurrentCompanySendTimes(ShoppingCartProductModel currentCompany) {
        List<DeliveryModel> deliveryModels = currentCompany.getDeliveryList();
        if (deliveryModels == null || deliveryModels.isEmpty()) {
            return;
        }
        Date currentTime;
        try {
            // Formatting and then parsing truncates curreDate to midnight, so a 15:40 time
            // compares equal to a delivery date on the same day. If parsing fails, the full time
            // is used instead.
            currentTime = ymdFormat.parse(ymdFormat.format(curreDate));
        } catch (ParseException e) {
            currentTime = curreDate;
            e.printStackTrace();
        }

        int deliverySize = deliveryModels.size();
        ArrayList<String> sendDays = new ArrayList<>();
        ArrayList<ArrayList<String>> sendHours = new ArrayList<>();
        Calendar deliveryCalendar = Calendar.getInstance();
        for (int i = 0; i < deliverySize; i++) {
            try {
                DeliveryModel deliveryModel = deliveryModels.get(i);
                String deliveryDate = deliveryModel.getDate();
                String week = Utils.getWeek(deliveryDate, ymdFormat);
                deliveryCalendar.setTime(ymdFormat.parse(deliveryDate));
                // The hours string is split on "/" into slots, and the part after the comma in a
                // slot is read as its end. For example, "09:00,11:00/14:00,16:00" gives two slots,
                // and the last one ends at 16:00.
                String[] hours = deliveryModel.getHours().split("/");
                Date deliveryTime = ymdFormat.parse(deliveryModel.getDate());
                // For today, the day is dropped when curreDate plus 30 minutes is past the end of
                // the last slot. At 15:40 with a last slot ending at 16:00, 16:10 is after 16:00,
                // so today is skipped.
                if (currentTime.compareTo(deliveryTime) == 0) {
                    Calendar currentCalendar = Calendar.getInstance();
                    currentCalendar.setTime(curreDate);
                    currentCalendar.add(Calendar.MINUTE, 30);
                    String lastTime = deliveryModel.getDate() + " " + hours[hours.length - 1].split(",")[1];
                    Date lastDate = dateFormat.parse(lastTime);
                    if (currentCalendar.getTime().after(lastDate)) {
                        continue;
                    }
                    // The slots still available come from Utils.getBusinessTimeAfterCurrent. If it
                    // returns nothing, today is left out.
                    List<String> hourList = Utils.getBusinessTimeAfterCurrent(hours, deliveryModel.getDate(), curreDate, dateFormat, hmFormat);
                    if (!hourList.isEmpty()) {
                        // The label is MM-dd followed by the week name from Utils.getWeek. The
                        // first date that produces a label keeps it in dayYearMap.
                        String showDate = mdFormat.format(deliveryCalendar.getTime()) + week;
                        sendDays.add(showDate);
                        if (!dayYearMap.containsKey(showDate)) {
                            dayYearMap.put(showDate, deliveryDate);
                        }
                        sendHours.add((ArrayList<String>) hourList);
                    }
                } else if (currentTime.compareTo(deliveryTime) < 0) {
                    ArrayList<String> newHours = Utils.getAllBusinessTime(hours, deliveryModel.getDate(), dateFormat, hmFormat);
                    if (!newHours.isEmpty()) {
                        String showDate = mdFormat.format(deliveryCalendar.getTime()) + week;
                        sendDays.add(showDate);
                        if (!dayYearMap.containsKey(showDate)) {
                            dayYearMap.put(showDate, deliveryDate);
                        }
                        sendHours.add(newHours);
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        currentCompany.setSendDays(sendDays);
        currentCompany.setSendHours(sendHours);
        // The first day and its first hour become the default send time, stored as the full date,
        // the hour, and the "label hour" text shown in the list.
        if (!sendDays.isEmpty()) {
            currentCompany.setExpectedSendDay(dayYearMap.get(sendDays.get(0)));
            currentCompany.setExpectedSendHour(sendHours.get(0).get(0));
            String time = sendDays.get(0) + " " + sendHours.get(0).get(0);
            currentCompany.setExpectedServiceTime(time);
        }
    }

    /**
     * 对时间段进行排序
     *
     * @param sendHours
     */
    private void sortSendHours(String[] sendHours) {
        if (sendHours.length == 0 || sendHours.length == 1) {
            return;
        }
        for (int i = 0; i < sendHours.length - 1; i++) {
            for (int k = 0; k < sendHours.length - i - 1; k++) {
                if (compareSendHours(sendHours[k], sendHours[k + 1])) {
                    String t = sendHours[k];
                    sendHours[k] = sendHours[k + 1];
                    sendHours[k + 1] = t;
                }
            }
        }
    }

    /**
     * 比较时间段的开始时间
     *
     * @param time1
     * @param time2
     * @return
     */
    private boolean compareSendHours(String time1, String time2) {
        if (TextUtils.isEmpty(time1) || TextUtils.isEmpty(time2)) {
            return false;
        }
        try {
            Date date1 = hmFormat.parse(time1.split(":")[0]);
            Date date2 = hmFormat.parse(time2.split(":")[0]);
            return date1.before(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取购物车数量
     */
    private void getShoppingCartNum() {
        // Refreshes the cart count after an order is submitted. The count is posted to the home
        // screen as a HomeRefreshEvent and cached, and errors are handled without a toast.
        shoppingCartNumElement.setUserId(CacheUtils.getUserId());
        MyApplication.getInstance().addToRequestQueue
                (new ListStringRequest
                        (shoppingCartNumElement, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                EventBus.getDefault().post(new HomeRefreshEvent(response, "type_food_trolley_refresh"));
                                CacheUtils.setTrolleyNumber(response);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                VolleyErrorHelper.handleErrorWithoutToast(error, FoodOrderActivity.this);
                            }
                        }));
    }

    /**
     * 获取商品金额详情
     *
     * @param subProductFood
     */
    private void getOrderDetail(String subProductFood) {
        // The main price request. It sends companyProduct with the current coupon and integral
        // flags, and the response handler branches on isChangeIntegralOperation, then
        // isRefreshPriceByCoupon, and otherwise treats it as the first load.
        loadStateView.loading();
        interalToMoneyElement.setmToken(CacheUtils.getToken());
        interalToMoneyElement.setSubProductFood(subProductFood);
        interalToMoneyElement.setUseCoupon(useCoupon);
        interalToMoneyElement.setUseIntegral(useIntegral);
        MyApplication.getInstance().addToRequestQueue
                (new ListStringRequest(interalToMoneyElement, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The dialog is closed before parsing, so it also closes on malformed
                            // JSON. A JsonSyntaxException is only printed, and the earlier
                            // interalModel is kept.
                            dissmissLoadingDialog();
                            interalModel = mGson.fromJson(response, OrderInteralModel.class);
                            tvTotleMoney.setText(getString(R.string.money_unit_rmb) + interalModel.getActualPrice());
                            tvTotlePrice.setText(getString(R.string.money_unit_rmb) + interalModel.getTotalPrice());
                            // Integral toggle: only the adapter's flag changes, and the rows stay
                            // as they are.
                            if (isChangeIntegralOperation) {
                                adapter.setUseIntegral(useIntegral);
                                isChangeIntegralOperation = false;
                            } else if (isRefreshPriceByCoupon) {
                                isRefreshPriceByCoupon = false;
                                //使用优惠券后，没有使用积分的空间
                                if (interalModel.getInteral() <= 0 || interalModel.getInteralPriceValue() <= 0) {
                                    useIntegral = false;
                                    disableIntegralOperation = true;
                                    adapter.setDisableIntegralOperation(disableIntegralOperation);
                                }
                                adapter.setConactInfo(interalModel);
                                adapter.notifyDataSetChanged();
                            } else {
                                // First load: shows the content, unlocks or locks integral, sets
                                // curreDate, and then adds the optional integral row and the pay
                                // items and starts the send-time task. This branch appends rows to
                                // dataList, which is why the toggle and coupon branches don't go
                                // through it.
                                adapter.setConactInfo(interalModel);
                                ViewUtil.gone(loadStateView);
                                ViewUtil.visiable(mUiContainer);
                                if (interalModel.getInteral() <= 0 || interalModel.getInteralPriceValue() <= 0) {
                                    useIntegral = false;
                                    disableIntegralOperation = true;
                                    adapter.setDisableIntegralOperation(disableIntegralOperation);
                                }
                                try {
                                    // curreDate has to be set before InitializeSendTimeTask
                                    // starts, because every send day is measured against it.
                                    curreDate = dateFormat.parse(interalModel.getCurrTime());
                                } catch (Exception e) {
                                    curreDate = new Date();
                                    e.printStackTrace();
                                }
                                //使用积分时添加积分项
                                if (useIntegral) {
                                    // The integral row (type 3) is added only if useIntegral is
                                    // true at this point.
                                    dataList.add(new ShoppingCartProductModel(3));
                                }
                                adapter.setList(dataList);
                                adapter.setUseIntegral(useIntegral);
                                /**************************************** 组合付款项 ********************************************/
                                addPayItem();
                                // Starts after addPayItem so the task gets the complete list. When
                                // it finishes, isInitializeSendTime turns false.
                                new InitializeSendTimeTask().execute(dataList);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dissmissLoadingDialog();
                        // If the failed request was an integral toggle, useIntegral is flipped
                        // back so the switch matches the last successful price.
                        if (isChangeIntegralOperation) {
                            isChangeIntegralOperation = false;
                            if (useIntegral) {
                                useIntegral = false;
                            } else {
                                useIntegral = true;
                            }
                            adapter.setUseIntegral(useIntegral);
                        }
                        // Shows the failure state. Tapping it calls reload, which repeats this
                        // request.
                        loadStateView.loadDataFail();
                        VolleyErrorHelper.handleError(error, FoodOrderActivity.this, R.string.error_network);
                    }
                }));
    }

    /**
     * 直接购买商品调用接口方法
     */
    private void payProduct() {
        int size = dataList.size();
        List<OrderProductModel> payList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ShoppingCartProductModel model = dataList.get(i);
            if (model.isProduct()) {
                if (TextUtils.isEmpty(model.getParaentNode().getExpectedSendHour())) {
                    ToastUtil.shwoBottomToast(this, "该产品当前无法购买");
                    return;
                }
                OrderProductModel orderProductModel = new OrderProductModel(model, interalModel.getUserAddrBean().getShippingAddress());
                payList.add(orderProductModel);
            }
        }
        getPayInfo(payList);
    }

    /**
     * Walks dataList in order. Each company row starts a new OrderCouponProductModel, and each
     * product row after it is added to that model, so a product has to come after its company row,
     * as both build tasks arrange. It stops with a toast when a row that isn't a mail order has no
     * expected send hour on its company.
     */
    private void payCouponProduct() {
        int size = dataList.size();
        List<OrderCouponProductModel> payList = new ArrayList<>();
        OrderCouponProductModel orderCouponProductModel = null;
        for (int i = 0; i < size; i++) {
            ShoppingCartProductModel model = dataList.get(i);
            if (model.isCompany()) {
                // Mail-order rows skip the send-time check. For the rest, the hour preselected or
                // picked on the company row is required.
                if (!model.isMailOrder() && TextUtils.isEmpty(model.getExpectedSendHour())) {
                    ToastUtil.shwoBottomToast(this, "该产品当前无法购买");
                    return;
                }
                orderCouponProductModel = new OrderCouponProductModel(model, interalModel.getUserAddrBean().getShippingAddress());
                payList.add(orderCouponProductModel);
            } else if (model.isProduct()) {
                if (!model.isMailOrder() && TextUtils.isEmpty(model.getParaentNode().getExpectedSendHour())) {
                    ToastUtil.shwoBottomToast(this, "该产品当前无法购买");
                    return;
                }
                orderCouponProductModel.addSubProductFood(model,pushMessageId);
            }
        }
        // Sent only when every row passed its check.
        getCouponPayInfo(payList);
    }

    /**
     * Posts the coupon order JSON with the integral and coupon flags. The reply is
     * comma-separated: field 0 is the amount, field 1 the pay style, field 2 the order id (read
     * only for a single product), and an optional field 4 a payment link.
     */
    private void getCouponPayInfo(final List<OrderCouponProductModel> payList) {
        showLoadingDialog();
        payElement.setmToken(CacheUtils.getToken());
        payElement.setIntegral(useIntegral);
        payElement.setUseCoupon(useCoupon);
        String payStr = mGson.toJson(payList);
        payElement.setSubProductFood(payStr);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(payElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                // An empty reply does nothing apart from closing the dialog.
                if (!TextUtils.isEmpty(response)) {
                    String[] orderInfos = response.split(",");
                    //订单总价
                    payMoney = Float.parseFloat(orderInfos[0]);
                    //支付方式
                    String payStyle = orderInfos[1];
                    String title;
                    if (justOneProduct) {
                        orderId = orderInfos[2];
                        // A single-product payment is titled with the first group's product name.
                        // Merged payments use a fixed title.
                        title = payList.get(0).getProductName();
                    } else {
                        title = "好福利订单合并支付";
                    }
                    if (orderInfos.length > 4) {
                        LogUtils.i(TAG, "商城订单支付链接" + orderInfos[4]);
                    }
                    // With no link, a positive amount opens the payment method screen with request
                    // code 6 and refreshes the cart count. An amount of zero or less counts as
                    // paid and goes straight to checkPayResult(true); for example, a reply
                    // starting "0.00," gives payMoney 0 and skips the payment screen.
                    if (orderInfos.length <= 4 || TextUtils.isEmpty(orderInfos[4])) {
                        if (payMoney > 0) {
                            SelectPaymentMethodActivity.selectPaymentMethod(FoodOrderActivity.this, title, title,
                                    decimalFormat.format(payMoney), payStyle, orderId, 6);
                            getShoppingCartNum();
                        } else {
                            checkPayResult(true);
                        }
                    } else {
                        //返回了支付链接时通过网页支付
                        Utils.WebViewPay(orderInfos[4], FoodOrderActivity.this);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, FoodOrderActivity.this);
                dissmissLoadingDialog();
            }
        }));
    }

    private void getPayInfo(final List<OrderProductModel> payList) {
        showLoadingDialog();
        payElement.setmToken(CacheUtils.getToken());
        payElement.setIntegral(useIntegral);
        String payStr = mGson.toJson(payList);
        payElement.setSubProductFood(payStr);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(payElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                String[] orderInfos = response.split(",");
                //订单总价
                payMoney = Float.parseFloat(orderInfos[0]);
                //支付方式
                String payStyle = orderInfos[1];
                String title;
                if (justOneProduct) {
                    orderId = orderInfos[2];
                    title = payList.get(0).getProductName();
                } else {
                    title = "好福利订单合并支付";
                }

                SelectPaymentMethodActivity.selectPaymentMethod(FoodOrderActivity.this, title, title,
                        decimalFormat.format(payMoney), payStyle, orderId, 6);
                getShoppingCartNum();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, FoodOrderActivity.this);
                dissmissLoadingDialog();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests for each of the three request elements, then unregisters from
        // EventBus to match the registration in onCreate.
        MyApplication.getInstance().cancelPendingRequests(interalToMoneyElement);
        MyApplication.getInstance().cancelPendingRequests(payElement);
        MyApplication.getInstance().cancelPendingRequests(shoppingCartNumElement);
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Computes send times for every company row (data type 1) on a background thread, then gives
     * the list back to the adapter and unlocks the send-time picker.
     */
    private class InitializeSendTimeTask extends AsyncTask<List<ShoppingCartProductModel>, Void, List<ShoppingCartProductModel>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<ShoppingCartProductModel> doInBackground(List<ShoppingCartProductModel>... params) {
            // This is the activity's own dataList, so company rows are updated in place, and
            // onPostExecute passes the same list back.
            List<ShoppingCartProductModel> dataList = params[0];
            ShoppingCartProductModel config;
            for (int k = 0; k < dataList.size(); k++) {
                config = dataList.get(k);
                if (config.getDataType() == 1) {
                    setCurrentCompanySendTimes(config);
                }
            }
            return dataList;
        }

        @Override
        protected void onPostExecute(List<ShoppingCartProductModel> productModelLists) {
            super.onPostExecute(productModelLists);
            adapter.setList(productModelLists);
            isInitializeSendTime = false;
        }
    }

    /**
     * Builds the three rows for a direct purchase in the background, appends them to dataList on
     * the main thread, and then requests prices. The price request is made even when no rows were
     * built.
     */
    private class GetPayOrderListTask extends AsyncTask<Object, Void, List<ShoppingCartProductModel>> {

        @Override
        protected List<ShoppingCartProductModel> doInBackground(Object... params) {
            ProductModel productModel = (ProductModel) params[0];
            int productNum = (Integer) params[1];
            ProductSpecificationModel productSpecificationModel = (ProductSpecificationModel) params[2];
            return getPayOrderList(productModel, productNum, productSpecificationModel);
        }

        @Override
        protected void onPostExecute(List<ShoppingCartProductModel> productModels) {
            super.onPostExecute(productModels);
            if (productModels != null && !productModels.isEmpty()) {
                dataList.addAll(productModels);
            }
            getOrderDetail(companyProduct);
        }
    }

    /**
     * Turns cart items, each pointing to its company through getParaentNode, into display rows and
     * request groups. The first item with a given company-id-plus-delivery key adds the company
     * row and a new PayRequestCompanyModel; later items with that key are re-parented to the
     * stored company row.
     */
    private class GroupDataListTask extends AsyncTask<List<ShoppingCartProductModel>, Void, List<PayRequestCompanyModel>> {

        @Override
        protected List<PayRequestCompanyModel> doInBackground(List<ShoppingCartProductModel>... params) {
            List<ShoppingCartProductModel> dataList = params[0];
            int dataSize = dataList.size();
            PayRequestCompanyModel payRequestCompanyModel = null;
            for (int i = 0; i < dataSize; i++) {
                ShoppingCartProductModel model = dataList.get(i);
                ShoppingCartProductModel currentCompany = model.getParaentNode();
                LogUtils.i(TAG, "i:" + i + ",currentCompany.isDelivery:" + currentCompany.getIsDelivery());
                String companyProductKey = currentCompany.getCompanyId() + currentCompany.getIsDelivery();
                //将公司信息加到dataList中，加入公司的时候确保商品配送方式不一样
                if (!companyMap.containsKey(companyProductKey)) {
                    FoodOrderActivity.this.dataList.add(currentCompany);
                    /************将公司信息加入配送时间相关查询******************/
                    companyMap.put(companyProductKey, currentCompany);
                    // Only the first product under each new company row is marked as first.
                    model.setisFirst(true);

                    /*********构建发送给服务器的数据，每个公司下的每一种配送方式只构建一次******/
                    payRequestCompanyModel = new PayRequestCompanyModel(currentCompany.getCompanyId());
                    mRequestCompanyModelHashMap.put(companyProductKey, payRequestCompanyModel);
                    mRequestCompanyModels.add(payRequestCompanyModel);


                } else {
                    currentCompany = companyMap.get(companyProductKey);
                    model.setParaentNode(currentCompany);
                }
                //插入商品和发票项
                if (i <= dataSize - 2) {
                    // An invoice row closes a group when the next item has a different key, and
                    // always after the last item. Items with keys A, A, B give the rows A-company,
                    // p1, p2, invoice, B-company, p3, invoice.
                    ShoppingCartProductModel nextCompany = dataList.get(i + 1).getParaentNode();

                    FoodOrderActivity.this.dataList.add(model);

                    // No invoice row is added here when the next item's company id is empty.
                    if (nextCompany != null && !TextUtils.isEmpty(nextCompany.getCompanyId())
                            && !(currentCompany.getCompanyId() + currentCompany.getIsDelivery()).equals(nextCompany.getCompanyId() + nextCompany.getIsDelivery())) {
                        ShoppingCartProductModel currentInvoice = new ShoppingCartProductModel(2);
                        currentInvoice.setParaentNode(currentCompany);
                        FoodOrderActivity.this.dataList.add(currentInvoice);
                        LogUtils.i(TAG, "i:" + i + ",添加发票");
                    }
                } else {
                    FoodOrderActivity.this.dataList.add(model);

                    ShoppingCartProductModel currentInvoice = new ShoppingCartProductModel(2);
                    currentInvoice.setParaentNode(currentCompany);
                    FoodOrderActivity.this.dataList.add(currentInvoice);
                    LogUtils.i(TAG, "i:" + i + ",添加发票");
                }
                // Each item is added as a request product to the group created most recently. Its
                // price and quantity are sent as strings.
                PayRequestProductModel payRequestProductModel = new PayRequestProductModel(model.getProductId(), "" + model.getPrice(), model.getProductNum() + "",
                        model.getSpecId(), model.getSpecCode(),
                        model.getSpecName());
                payRequestCompanyModel.getSubProductFood().add(payRequestProductModel);
            }
            // More than one request group switches payment to merged mode, which affects titles,
            // order id handling and the success type.
            if (mRequestCompanyModels.size() > 1) {
                justOneProduct = false;
            }
            return mRequestCompanyModels;
        }

        @Override
        protected void onPostExecute(List<PayRequestCompanyModel> mRequestCompanyModels) {
            super.onPostExecute(mRequestCompanyModels);
            // The groups are serialized here on the main thread and sent for pricing.
            companyProduct = mGson.toJson(mRequestCompanyModels);
            getOrderDetail(companyProduct);
        }
    }

    /**
     * 组合付款项
     */
    private void addPayItem() {
        // Inserts pay-item detail rows (type 4) from the price response before the invoice row of
        // each company that has matching items. It remembers the id from the most recent company
        // row and uses it up at the next invoice row.
        if (null != interalModel) {
            List<OrderPayItemModel> liqPaidItemsList = interalModel.getLiqPaidItemsList();
            if (null != liqPaidItemsList && liqPaidItemsList.size() > 0) {
                String companyId = null;
                for (int i = 0; i < dataList.size(); i++) {
                    ShoppingCartProductModel shoppingCartProductModel = dataList.get(i);
                    if (shoppingCartProductModel.getDataType() == 1) {
                        companyId = shoppingCartProductModel.getCompanyId();
                    } else if (shoppingCartProductModel.getDataType() == 2 && !TextUtils.isEmpty(companyId)) {
                        for (int j = 0; j < liqPaidItemsList.size(); j++) {
                            OrderPayItemModel itemModel = liqPaidItemsList.get(j);
                            if (null != itemModel && companyId.equals(itemModel.getCompanyId())) {
                                List<OrderPayItemDetailModel> liqPaidItems = itemModel.getLiqPaidItems();
                                if (liqPaidItems != null) {
                                    for (int k = 0; k < liqPaidItems.size(); k++) {
                                        OrderPayItemDetailModel detailModel = liqPaidItems.get(k);
                                        if (null != detailModel) {
                                            ShoppingCartProductModel shoppingCartProduct = new ShoppingCartProductModel(4);
                                            shoppingCartProduct.setOrderPayItemDetailModel(detailModel);
                                            // Inserting at i pushes the invoice row one place
                                            // right, and i++ keeps i on it, so the next detail
                                            // also goes before it. With the invoice at index 3 and
                                            // two details, the details land at 3 and 4, the
                                            // invoice ends at 5, and the loop goes on at 6.
                                            dataList.add(i, shoppingCartProduct);
                                            i++;
                                        }
                                    }
                                }
                                // Only the first response entry with a matching company id is used
                                // for each company.
                                break;
                            }
                        }
                        // Cleared so a later invoice row with no company row before it is not
                        // matched to this company.
                        companyId = null;
                    }
                }
                // The adapter gets the list again only when the response had pay items, after all
                // insertions are done.
                adapter.setList(dataList);
            }
        }
    }
}
