/*
 * Builds an order-confirmation screen, prices it on the server and submits the order for payment.
 * The products come either from a single item bought straight from its detail page or from a cart
 * list that spans several companies. Both entry paths fill dataList with display rows (a header
 * per company, its products and a tail) and fill the company request models, whose JSON in
 * companyProduct getOrderDetail sends to get prices, points and the shipping address. The first
 * pricing response inserts pay-item rows and starts InitializeSendTimeTask, which fills each
 * company's delivery days and hours; toggling points or choosing a coupon resends the JSON and
 * takes a lighter refresh branch. Confirming groups the rows per company in payCouponProduct and
 * posts them through getCouponPayInfo, then checkPayResult routes the outcome to a success or
 * order-detail screen.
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
import com.evritor.community.data.ShippingAddressListBean;
import com.evritor.community.data.ShoppingCartProductModel;
import com.evritor.community.dialog.NoticeDialog;
import com.evritor.community.download.FoodGroupOnOrderPayElement;
import com.evritor.community.download.GetShoppingCartNumElement;
import com.evritor.community.download.InteralToMoneyGroupOnElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.most.food.PaySuccessActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.FoodOrderEvent;
import com.evritor.community.personal.ShippingAddressActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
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
 * Order of steps matters: the rows and request models must exist before getOrderDetail runs, and
 * interalModel must be loaded before confirmPay, the address result in onActivityResult or onEvent
 * read it.
 */
public class FoodGroupOnOrderActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Request codes for startActivityForResult. onActivityResult tells address and invoice results
     * apart by their extras, while the coupon result also checks REQUEST_COUPON_INFO and the
     * no-invoice fallback checks REQUEST_INVOICE_INFO.
     */
    private static final int REQUEST_ADDRESS_INFO = 0;
    private static final int REQUEST_INVOICE_INFO = 1;
    private static final int REQUEST_COUPON_INFO = 2;
    //选择支付方式页面的请求码
    private static final int REQUEST_PAY_METHOD = 6;

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitleActionBarTop;
    @BindView(R.id.tv_totle_price)
    TextView tvTotlePrice;
    @BindView(R.id.tv_totle_money)
    TextView tvTotleMoney;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.load_state_view)
    LoadStateView loadStateView;
    @BindView(R.id.ui_container)
    LinearLayout mUiContainer;
    private final String TAG = "FoodGroupOnOrderActivity";
    private Gson mGson;
    private Intent launchIntent;
    private Intent resultIntent;
    /**
     * JSON of mRequestCompanyModels, sent as the order body of every pricing request; it is
     * rebuilt after a coupon is chosen and resent unchanged by reload and the points toggle.
     */
    private String companyProduct;
    /**
     * Maps a company id to its request model and holds the same instances as
     * mRequestCompanyModels, so a courtesy code set through this map appears in the list's next
     * JSON.
     */
    private HashMap<String, PayRequestCompanyModel> mRequestCompanyModelHashMap;
    /**
     * Holds one request model per company in first-seen order; on the cart path its size decides
     * justOneProduct.
     */
    private List<PayRequestCompanyModel> mRequestCompanyModels;
    /**
     * Maps a company id to the header row first created for it, so later cart products of that
     * company are re-pointed at the same header.
     */
    private HashMap<String, ShoppingCartProductModel> companyMap = new HashMap<>();

    /**
     * Holds the row whose invoice, coupon or send-time picker was opened last; onActivityResult
     * and the picker callback write the user's choice into it.
     */
    private ShoppingCartProductModel selectProduct;
    private ArrayList<String> days;
    private ArrayList<ArrayList<String>> hours;
    /**
     * Maps a displayed day label to its yyyy-MM-dd date string; it is filled while send times are
     * prepared and read when a day is picked, so the label shown and the date sent stay linked.
     */
    private HashMap<String, String> dayYearMap;
    private FoodOrderRecyclerViewAdapter adapter;
    /**
     * Rows shown by the adapter, in display order: an entry built with -1 first, then for each
     * company its header, its product rows, any pay-item rows built with 4 and a tail built with
     * 2; a row built with 3 is appended when points are in use at first load.
     */
    private List<ShoppingCartProductModel> dataList;
    private DateFormat dateFormat;
    private DateFormat ymdFormat;
    private DateFormat mdFormat;
    private DateFormat hmFormat;
    private Calendar calendar;
    private Date curreDate;
    /**
     * Set to false by GroupDataListTask once it finds more than one company. While it is true, the
     * pay response's third field is read as orderId and the success and failure screens get their
     * single-order variants.
     */
    private boolean justOneProduct = true; //是否只有一个商家的订单
    /**
     * Holds the latest pricing response and is null until the first one arrives, which is why
     * confirmPay returns early; the address result and onEvent expect the first load to have
     * finished.
     */
    private OrderInteralModel interalModel;
    private InteralToMoneyGroupOnElement interalToMoneyElement;
    private FoodGroupOnOrderPayElement payElement;
    /**
     * Assigned from the pay response only when justOneProduct is true; otherwise it keeps its
     * earlier value and is passed on as it is.
     */
    private String orderId;
    /**
     * Amount to pay, parsed from the pay response's first field and formatted with decimalFormat
     * for the payment and success screens.
     */
    private float payMoney;
    private AlipayUtils alipayUtils;
    private DecimalFormat decimalFormat;
    private GetShoppingCartNumElement shoppingCartNumElement;
    /**
     * Marks a pricing request started by the points toggle, so its response only updates the
     * toggle and its failure can flip useIntegral back.
     */
    private boolean isChangeIntegralOperation = false;
    /**
     * Selects the coupon branch of the pricing response, which rebinds contact info and may
     * disable points without rebuilding any rows.
     */
    private boolean isRefreshPriceByCoupon = false; //优惠券使用时刷新总价
    //优惠券,积分使用标志:是否使用优惠券、积分
    private boolean useIntegral = false;
    private boolean useCoupon = false;
    private FoodCompanyModel companyModel;
    private List<ShoppingCartProductModel> productModelList;
    /**
     * Once set to true it is never cleared in this class. It is set when a response reports no
     * points or a zero points value, and the points toggle listener then ignores clicks.
     */
    private boolean disableIntegralOperation = false;
    /**
     * Sent with every product in payCouponProduct; a launch intent without the push extra leaves
     * it as an empty string.
     */
    private String pushMessageId;
    /**
     * Passed to the pay element before each order is posted; it defaults to true when the launch
     * intent lacks the extra.
     */
    private boolean isCrazyBuy = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_order);
        ButterKnife.bind(this);
        // Registered before any loading starts and unregistered in onDestroy; onEvent receives its
        // events on the main thread.
        EventBus.getDefault().register(this);
        // initData must come first: initView reads useIntegral, and initEvent needs both the
        // adapter made in initView and the AlipayUtils made in initData.
        initData();
        initView();
        initEvent();

        // The request-model extra selects the direct-purchase path. Without it, the cart path runs
        // GroupDataListTask on productModelList, which then relies on the cart extra having been
        // supplied.
        if (launchIntent.hasExtra("key_request_interal_money_model")) {
            //从商品详情页直接购买
            PayRequestCompanyModel companyModel = (PayRequestCompanyModel) launchIntent.getSerializableExtra("key_request_interal_money_model");
            // The list gets the request model before any rows exist, so companyProduct can be
            // serialised at once; rows are built and pricing is requested only when the product
            // extra is also present.
            mRequestCompanyModels.add(companyModel);
            companyProduct = mGson.toJson(mRequestCompanyModels);
            if (launchIntent.hasExtra("key_product_detail_list_food_order")) {
                ProductModel product = (ProductModel) launchIntent.getSerializableExtra("key_product_detail_list_food_order");
                // Here the map key is the company id alone, as in the coupon lookups.
                mRequestCompanyModelHashMap.put(companyModel.getCompanyId(), companyModel);
                // Defaults to one item when the quantity extra is missing.
                int productNumber = this.launchIntent.getIntExtra("key_product_detail_number_food_order", 1);
                ProductSpecificationModel specificationModel = null;
                if (launchIntent.hasExtra("key_product_detail_spec_food_order")) {
                    specificationModel = (ProductSpecificationModel) launchIntent.getSerializableExtra("key_product_detail_spec_food_order");
                }
                // GetPayOrderListTask reads these arguments by position: the product, the boxed
                // quantity, then a specification that may be null.
                new GetPayOrderListTask().execute(product, productNumber, specificationModel);
            }
        } else {
            //从购物车提交订单
            new GroupDataListTask().execute(productModelList);
        }
    }


    /**
     * Reads the launch extras and builds the helpers shared by the rest of the class.
     */
    private void initData() {
        launchIntent = getIntent();
        this.resultIntent = new Intent();
        this.dataList = new ArrayList<>();
        // This entry, built with -1, comes before every row added later by either launch path.
        this.dataList.add(new ShoppingCartProductModel(-1));
        this.days = new ArrayList<>();
        this.hours = new ArrayList<>();
        // dateFormat parses the server time and "date HH:mm" strings, ymdFormat cuts values to day
        // precision, mdFormat builds day labels and hmFormat is handed to Utils for hour slots.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        this.ymdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        this.mdFormat = new SimpleDateFormat("MM-dd", Locale.CHINA);
        this.hmFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
        calendar = Calendar.getInstance();
        this.dayYearMap = new HashMap<>();
        this.mRequestCompanyModelHashMap = new HashMap<>();
        mRequestCompanyModels = new ArrayList<>();
        interalToMoneyElement = new InteralToMoneyGroupOnElement();
        payElement = new FoodGroupOnOrderPayElement();
        mGson = new Gson();
        this.alipayUtils = new AlipayUtils(this);

        // Always gives two decimals and at least one integer digit, with no grouping: 12.5 gives
        // "12.50", 0.5 gives "0.50" and 1234 gives "1234.00".
        this.decimalFormat = new DecimalFormat("##0.00");
        shoppingCartNumElement = new GetShoppingCartNumElement();
        if (launchIntent.hasExtra("key_food_company_info")) {
            this.companyModel = (FoodCompanyModel) launchIntent.getSerializableExtra("key_food_company_info");
        }

        if (launchIntent.hasExtra("key_product_trolley_list_food_order")) {
            this.productModelList = (List<ShoppingCartProductModel>) launchIntent.getSerializableExtra("key_product_trolley_list_food_order");
        }
        if (launchIntent.hasExtra("key_product_is_crazy_buy")) {
            this.isCrazyBuy = launchIntent.getBooleanExtra("key_product_is_crazy_buy", true);
        }

        // A missing push extra becomes an empty string rather than null.
        if (getIntent().hasExtra("key_push_product_message_id")) {
            this.pushMessageId = getIntent().getStringExtra("key_push_product_message_id");
        } else {
            this.pushMessageId = "";
        }

    }

    /**
     * Both coupon and points operations start disabled on the adapter, and the adapter is told the
     * initial useIntegral value, which is false.
     */
    private void initView() {
        ViewUtil.visiable(imgBackActionBarTop);
        tvTitleActionBarTop.setText("确认订单");
        adapter = new FoodOrderRecyclerViewAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setDisableCouponOperation(true);
        adapter.setDisableIntegralOperation(true);
        adapter.setUseIntegral(useIntegral);
    }

    @OnClick(R.id.img_back_action_bar_top)
    public void back() {
        finish();
    }

    /**
     * Retries pricing with the current companyProduct; taps are ignored while the view is already
     * loading, so repeated taps do not queue duplicate requests.
     */
    @OnClick(R.id.load_state_view)
    public void reload() {
        if (loadStateView.isLoading()) {
            return;
        }
        getOrderDetail(companyProduct);
    }

    /**
     * The checks run in order: without pricing it returns silently, a missing or empty address
     * shows a toast, and an address outside the adapter's service area returns without a message.
     * Only then is the order built and posted.
     */
    @OnClick(R.id.btn_confirm)
    public void confirmPay() {

        if (interalModel == null) {
            return;
        }
        ShippingAddressListBean userAddrBean = interalModel.getUserAddrBean();

        if (userAddrBean == null || userAddrBean.isEmptyAddress()) {
            ToastUtil.shwoBottomToast(FoodGroupOnOrderActivity.this, "请选择收货地址");
            return;
        }

        if (!adapter.isInSetviceArea()) {
            return;
        }
        payCouponProduct();
    }


    /**
     * Wires the adapter's row clicks to pickers and screens, and wires the Alipay callback to the
     * success and failure screens; every row listener reads its row from the clicked view's tag.
     */
    private void initEvent() {
        // The chosen address comes back in onActivityResult under key_address_info; like most
        // listeners here, this one returns early when Utils.isFastDoubleClick reports a repeat
        // tap.
        adapter.setSelectAddressListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(FoodGroupOnOrderActivity.this, ShippingAddressActivity.class);
                intent.putExtra("key_pick_address", true);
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
                    // The invoice screen opens only for rows whose isInvoice is true, which is
                    // copied from the company data.
                    if (selectProduct.isInvoice()) {
                        Intent intent = new Intent(FoodGroupOnOrderActivity.this, InvoiceActivityNew.class);
                        intent.putExtra("key_pick_invoice", true);
                        startActivityForResult(intent, REQUEST_INVOICE_INFO);
                    }
                }
            }
        });

        // The tag is read before the double-click check. The picker is refused until
        // InitializeSendTimeTask has filled the send days and cleared isInitializeSendTime.
        adapter.setSelectSendTimeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingCartProductModel model = (ShoppingCartProductModel) v.getTag();
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                if (isInitializeSendTime) {
                    return;
                }
                if (model != null) {
                    selectProduct = model;
                    showSendTimesPickerView(model);
                }
            }
        });

        //积分使用与否设置
        adapter.setCheckedChangeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored once a pricing response has disabled points.
                if (disableIntegralOperation) {
                    return;
                }
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // useIntegral is flipped before the request so the server prices the new choice;
                // the response passes it to the adapter, and an error flips it back.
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

        //优惠券使用与否设置
        adapter.setSelectCompanyCouponListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                ShoppingCartProductModel shoppingCartProductModel = (ShoppingCartProductModel) view.getTag();
                if (shoppingCartProductModel != null) {
                    selectProduct = shoppingCartProductModel;
                } else {
                    return;
                }
                Intent intent = new Intent(FoodGroupOnOrderActivity.this, CompanyCouponActivity.class);
                // The coupon screen receives this company's request model, looked up by company
                // id, plus the current points choice; the chosen coupon comes back under
                // result_selected_coupon.
                intent.putExtra("key_coupon_company_model", (Serializable) mRequestCompanyModelHashMap.get(shoppingCartProductModel.getCompanyId()));
                intent.putExtra("key_coupon_use_integral", useIntegral);
                startActivityForResult(intent, REQUEST_COUPON_INFO);
            }
        });

        // Result code 0 leads to the success screen and code 2 to the failure routing; any other
        // code only dismisses the loading dialog.
        alipayUtils.setOnAlipayListener(new AlipayUtils.OnAlipayListener() {
            @Override
            public void onPayFinished(int code, String msg) {
                dissmissLoadingDialog();
                if (code == 0) {
                    resultIntent.putExtra("result_pay_complete", true);
                    Intent intent = new Intent(FoodGroupOnOrderActivity.this, PaySuccessActivity.class);
                    // Only a single-company order passes SUBID here, because orderId is assigned
                    // only in that case.
                    if (justOneProduct) {
                        intent.putExtra("key_type_pay_success", "type_order_single_product_pay_success");
                        intent.putExtra("SUBID", orderId);
                    } else {
                        intent.putExtra("key_type_pay_success", "type_order_multi_product_pay_success");
                    }
                    intent.putExtra("PRODUCTPRICE", decimalFormat.format(payMoney));
                    intent.putExtra("CONTACT", interalModel.getUserAddrBean().getShippingAddress().getUserName());
                    intent.putExtra("PHONE", interalModel.getUserAddrBean().getShippingAddress().getUserPhone());
                    intent.putExtra("ADDR", interalModel.getUserAddrBean().getShippingAddress().getViewAddList());
                    startActivity(intent);
                    setResult(1, resultIntent);
                    finish();
                } else if (code == 2) {
                    clearToast = false;
                    ToastUtil.shwoBottomToast(FoodGroupOnOrderActivity.this, "支付失败");
                    resultIntent.putExtra("result_pay_complete", false);
                    if (justOneProduct) {
                        // The order-detail destination depends on ConfigUtilsBean.PROJECT_FLAG:
                        // any value other than 6 opens SubscribeDetailsNewActivity directly, while
                        // 6 navigates to a path through ARouter.
                        if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                            Intent intent = new Intent(FoodGroupOnOrderActivity.this, SubscribeDetailsNewActivity.class);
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
                        // For several companies, the subscription list opens with
                        // result_pay_complete set to false; the result is set, but finish is not
                        // called on this branch.
                        ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity).withBoolean("result_pay_complete", false).navigation();
                        setResult(1, resultIntent);
                    }
                }
            }

            @Override
            public void onCheckFinished(boolean isExists) {

            }
        });
    }

    /**
     * Shows the days and hours stored on this row by setCurrentCompanySendTimes; a row without
     * send days returns without showing anything.
     */
    private void showSendTimesPickerView(ShoppingCartProductModel model) {
        List<String> sendDays = model.getSendDays();
        if (sendDays == null || sendDays.isEmpty()) {
            return;
        }
        final OptionsPickerView picker = new OptionsPickerView(this);
        days = model.getSendDays();
        hours = model.getSendHours();
        // The lists are linked: hours.get(d) holds the slots for days.get(d), so the second column
        // follows the chosen day. The callback ignores the third column.
        picker.setPicker(days, hours, true);
        picker.setTitle("配送时间");
        picker.setCyclic(false, false, true);
        picker.setSelectOptions(0, 0, 0);
        picker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            public void onOptionsSelect(int option1, int option2, int option3) {
                String day = days.get(option1);
                // Example: picking a day label and one of its slots stores "label slot" as the
                // display text, the yyyy-MM-dd date found in dayYearMap as the send day, and the
                // slot alone as the send hour.
                String hour = hours.get(option1).get(option2);
                String result = day + " " + hour;
                selectProduct.setExpectedServiceTime(result);
                selectProduct.setExpectedSendDay(dayYearMap.get(day));
                selectProduct.setExpectedSendHour(hour);
                adapter.notifyDataSetChanged();
            }
        });
        picker.show();
    }

    /**
     * 获取配送时间列表
     *
     * @param model
     */
    @Deprecated
    private void getSendTimeList(ShoppingCartProductModel model) {
        List<String> sendTimes = model.getSendTimes();               //获取配送时间
        String today = ymdFormat.format(curreDate);
        Date date = null;
        calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            if (i == 0) {
                try {
                    int size = sendTimes.size();
                    String time = sendTimes.get(size - 1);
                    String[] splitTime = time.split("-");
                    time = splitTime[1];
                    time = today + " " + time;
                    Date parse = dateFormat.parse(time);
                    calendar.setTime(curreDate);
                    calendar.add(Calendar.MINUTE, 30);
                    if (parse.compareTo(calendar.getTime()) >= 0) {


                        List<String> timeList = Utils.getBusinessTimeAfterCurrent(model.getBusinessHours());
                        if (!timeList.isEmpty()) {
                            hours.add((ArrayList<String>) timeList);
                            days.add("今天");

                            dayYearMap.put("今天", ymdFormat.format(curreDate));
                        }


                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else {
                if (i == 1) {
                    days.add("明天");
                    calendar.setTime(curreDate);
                    calendar.add(Calendar.DAY_OF_MONTH, i);
                    date = calendar.getTime();
                    dayYearMap.put("明天", ymdFormat.format(date));
                } else {
                    calendar.setTime(curreDate);
                    calendar.add(Calendar.DAY_OF_MONTH, i);
                    date = calendar.getTime();
                    String str = mdFormat.format(date);
                    days.add(str);
                    dayYearMap.put(str, ymdFormat.format(date));
                }
                hours.add((ArrayList<String>) sendTimes);
            }
        }
    }

    @Deprecated
    private void showMaterialDialog(List<String> sendTimes) {
        CharSequence[] items = new CharSequence[sendTimes.size()];
        for (int i = 0; i < sendTimes.size(); i++) {
            if (i == 0) {
                items[i] = sendTimes.get(i);
            } else {
                if (sendTimes.get(i).contains("00:00")) {
                    items[i] = sendTimes.get(i).replace("00:00", "23:59");
                } else {
                    items[i] = sendTimes.get(i);
                }
            }
        }
        new MaterialDialog.Builder(this)
                .title("选择配送时间")
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        //仅仅替换显示
                        selectProduct.setExpectedServiceTime(text.toString());
                        adapter.notifyDataSetChanged();
                    }
                }).positiveText(android.R.string.cancel).show();
    }

    /**
     * Clears the shown address only when the deleted id matches the current address id. It
     * dereferences interalModel, so it expects the first pricing response to have arrived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FoodOrderEvent order) {
        if (order.isDeleteAddressEvent()
                && order.getAddressId().equals(interalModel.getUserAddrBean().getShippingAddress().getId())) {
            interalModel.getUserAddrBean().setEmptyAddress();
            adapter.setConactInfo(interalModel);
        } else if (order.isRefreshBtnEvent()) {
            refreshBtnConfirm();
        }
    }

    /**
     * Each time the refresh event arrives, the confirm button is enabled or disabled to match the
     * adapter's service-area check.
     */
    private void refreshBtnConfirm() {
        if (adapter.isInSetviceArea()) {
            btnConfirm.setEnabled(true);
        } else {
            btnConfirm.setEnabled(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The payment screen's result is handled first, and a result without data or the extra
        // counts as a failure. The RESULT_OK set afterwards replaces the result code 1 that
        // checkPayResult set, because the last setResult before finishing is the one returned.
        if (requestCode == REQUEST_PAY_METHOD) {
            if (data != null && data.hasExtra("result_pay_complete")) {
                checkPayResult(data.getBooleanExtra("result_pay_complete", false));
            } else {
                checkPayResult(false);
                resultIntent.putExtra("result_pay_complete", false);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }

        // Address and invoice results are recognised by their extras whatever the request code;
        // only the coupon result also checks its request code.
        if (data != null && resultCode == RESULT_OK) {
            if (data.hasExtra("key_address_info")) {
                RetShippingAddress.ShippingAddressInfo addressInfo = (RetShippingAddress.ShippingAddressInfo) data.getSerializableExtra("key_address_info");
                // The address's own company flag decides which slot it fills, and the adapter is
                // then rebound from interalModel, which must already be loaded.
                if (addressInfo.isCompanyAddress()) {
                    interalModel.getUserAddrBean().setCompanyAddress(addressInfo);
                } else {
                    interalModel.getUserAddrBean().setFamilyAddress(addressInfo);
                }
                adapter.setConactInfo(interalModel);
            }
            if (data.hasExtra("key_invoice_info")) {
                RetInvoice.InvoiceInfo invoiceInfo = (RetInvoice.InvoiceInfo) data.getSerializableExtra("key_invoice_info");
                // A null invoice, or one without an id, leaves the row's invoice unchanged, but
                // the list is still refreshed.
                if (invoiceInfo != null && !TextUtils.isEmpty(invoiceInfo.getId())) {
                    selectProduct.setInvoiceId(invoiceInfo.getId());
                    selectProduct.setInvoiceDesc(invoiceInfo.getInvoiceDesc());
                }
                adapter.notifyDataSetChanged();
            }
            if (requestCode == REQUEST_COUPON_INFO && data.hasExtra("result_selected_coupon")) {
                ProductCouponPersonalBaseModel productCouponPersonalBaseModel = (ProductCouponPersonalBaseModel) data.getSerializableExtra("result_selected_coupon");
                selectProduct.setCouponModel(productCouponPersonalBaseModel);
                // Example: choosing a coupon for company A sets A's courtesy code on the shared
                // request model, serialises all companies again into companyProduct and reprices
                // with isRefreshPriceByCoupon set, so totals update without rebuilding rows.
                if (mRequestCompanyModelHashMap.containsKey(selectProduct.getCompanyId())) {
                    mRequestCompanyModelHashMap.get(selectProduct.getCompanyId()).setCourtesyCode(productCouponPersonalBaseModel.getCourtesyCardCode());
                    showLoadingDialog();
                    isRefreshPriceByCoupon = true;
                    companyProduct = mGson.toJson(mRequestCompanyModels);
                    getOrderDetail(companyProduct);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_INVOICE_INFO) {
            selectProduct.setInvoiceId("");
            selectProduct.setInvoiceDesc("不开发票");
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * On success, opens PaySuccessActivity with the order type, SUBID, price, contact name, phone
     * and address, then sets result 1 and finishes. On failure, it shows a toast, marks the result
     * false and routes the same way as the Alipay failure callback.
     */
    private void checkPayResult(boolean isSuccess) {

        if (isSuccess) {
            resultIntent.putExtra("result_pay_complete", true);
            Intent intent = new Intent(this, PaySuccessActivity.class);
            if (justOneProduct) {
                intent.putExtra("key_type_pay_success", "type_order_single_product_pay_success");
            } else {
                intent.putExtra("key_type_pay_success", "type_order_multi_product_pay_success");
            }
            // Unlike the Alipay callback, this passes SUBID for every order, so it carries
            // whatever orderId holds even for several companies.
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
            ToastUtil.shwoBottomToast(FoodGroupOnOrderActivity.this, "支付失败");
            resultIntent.putExtra("result_pay_complete", false);
            if (justOneProduct) {
                if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                    Intent intent = new Intent(FoodGroupOnOrderActivity.this, SubscribeDetailsNewActivity.class);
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
                // A failure with several companies sets result 1 but does not call finish.
                ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Personal.SubscribeActivity).withBoolean("result_pay_complete", false).navigation();
                setResult(1, resultIntent);
            }
        }
    }


    /**
     * Builds the three rows of a direct purchase: a header built with 1 that holds the company's
     * delivery, invoice and logo data, a product row built with 0 and marked first, and a tail
     * built with 2. The product and the tail both point at the header. It reads companyModel, so
     * the launch intent must carry key_food_company_info.
     */
    private List<ShoppingCartProductModel> getPayOrderList(ProductModel pass, int productNum, ProductSpecificationModel
            spec) {
        ShoppingCartProductModel model = new ShoppingCartProductModel
                (0);
        model.setisFirst(true);
        model.setDeliveryList(companyModel.getDeliveryList());
        model.setProductName(pass.getProductName());
        model.setProductId(pass.getId());
        // The lowest price always comes from the product, while the price and original price come
        // from the specification when one is given.
        model.setLowestPrice(pass.getLowestPrice() + "");
        model.setOriginalPrice(pass.getOriginalPrice() + "");
        model.setProductNum(productNum);
        model.setActId(pass.getActId());
        model.setActType(pass.getActType());
        model.setIsDelivery(pass.getIsDelivery());//设置产品上配送类型
        if (spec != null) {
            model.setSpecId(spec.getId());
            model.setSpecCode(spec.getSpecCode());
            model.setSpecName(spec.getSpecName());
            // When an image string is present, only the first element returned by
            // UploadAdapter.splitImage becomes the logo path; an empty or null string is stored as
            // it is.
            if (!TextUtils.isEmpty(spec.getProductImage())) {
                model.setProductLogoPath(UploadAdapter.splitImage(spec.getProductImage())[0]);
            } else {
                model.setProductLogoPath(spec.getProductImage());
            }
            model.setPrice(spec.getPrice() + "");
            model.setOriginalPrice(spec.getOriginalPrice() + "");
        } else {
            if (!TextUtils.isEmpty(pass.getProductImage())) {
                model.setProductLogoPath(UploadAdapter.splitImage(pass.getProductImage())[0]);
            } else {
                model.setProductLogoPath(pass.getProductImage());
            }

            model.setPrice(pass.getPrice() + "");
            model.setOriginalPrice(pass.getOriginalPrice() + "");
        }
        ShoppingCartProductModel company = new ShoppingCartProductModel(1);
        company.setCompanyId(companyModel.getCompanyId());
        company.setDeliveryList(companyModel.getDeliveryList());
        company.setDeliveryPrj(companyModel.getDeliveryPrj());
        company.setDeliveryPrjName(companyModel.getDeliveryPrjName());
        // The no-delivery region is copied only when the company's mail address is not empty.
        if (!companyModel.isEmptyMailAddress()) {
            company.setVendorNoDeliveryRegion(companyModel.getVendorNoDeliveryRegion());
        }
        // The header copies the product's delivery type, so both rows agree.
        company.setIsDelivery(pass.getIsDelivery());//与产品的配送类型保持一致
        company.setCompanyName(companyModel.getCompanyName());
        company.setCompanyLogo(companyModel.getEnterImgPath());
        company.setIsInvoice(companyModel.isInvoice());
        model.setParaentNode(company);
        ShoppingCartProductModel other = new ShoppingCartProductModel(2);
        other.setParaentNode(company);
        // Returned in display order; GetPayOrderListTask appends the rows after the first dataList
        // entry.
        List<ShoppingCartProductModel> models = new ArrayList<>();
        models.add(company);
        models.add(model);
        models.add(other);
        return models;
    }

    @Deprecated
    private void setProductSendTime(ShoppingCartProductModel product) {
        ShoppingCartProductModel parent = product.getParaentNode();
        ArrayList<String> sendDays = parent.getSendDays();
        ArrayList<ArrayList<String>> sendHours = parent.getSendHours();
        //判断是否为预定商品，如果是，则筛选时间
        ArrayList<String> tempDays = new ArrayList<>();
        ArrayList<ArrayList<String>> tempSendHours = new ArrayList<>();
        if (product.getNextDay() > 0) {
            //先筛选有效时间段
            for (int i = 0; i < sendDays.size(); i++) {
                String dayYear = dayYearMap.get(sendDays.get(i));//判断时间是否有效，无效则删除
                try {
                    Date date = ymdFormat.parse(ymdFormat.format(curreDate));
                    Calendar tempCalendar = Calendar.getInstance();
                    tempCalendar.setTime(date);
                    tempCalendar.add(Calendar.DAY_OF_MONTH, product.getNextDay());
                    if (tempCalendar.getTime().compareTo(ymdFormat.parse(dayYear)) <= 0) {
                        tempDays.add(sendDays.get(i));
                        tempSendHours.add(sendHours.get(i));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            sendDays = tempDays;
            sendHours = tempSendHours;
        }
        product.setSendDays(sendDays);
        product.setSendHours(sendHours);
        if (!sendDays.isEmpty()) {
            //默认预约送货时间
            product.setExpectedSendDay(dayYearMap.get(sendDays.get(0)));
            product.setExpectedSendHour(sendHours.get(0).get(0));
            product.setExpectedServiceTime(sendDays.get(0) + " " + sendHours.get(0).get(0));
        }
    }

    /**
     * 设置当前商家的可用时间段
     */
    private void setCurrentCompanySendTimes(ShoppingCartProductModel product) {
        // Turns a header row's delivery list into day labels and per-day slot lists for the
        // picker, then preselects the first slot. Days before today are dropped, today keeps only
        // the slots Utils returns after the server's current time, and later days keep all their
        // slots. A day with no slot is skipped in both lists, so the two stay index-aligned.
        List<DeliveryModel> deliveryModelList = product.getDeliveryList();
        if (deliveryModelList == null || deliveryModelList.isEmpty()) {
            return;
        }
        Date today = null;
        try {
            // Formatting and parsing again through ymdFormat drops the time of day, so today
            // compares equal to a delivery date on the same day; if parsing fails, the full time
            // is used instead.
            today = ymdFormat.parse(ymdFormat.format(curreDate));//今天
        } catch (ParseException e) {
            e.printStackTrace();
            today = curreDate;
        }
        int size = deliveryModelList.size();
        List<String> daysModels = new ArrayList<>();
        List<ArrayList<String>> hoursList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < size; i++) {
            try {
                DeliveryModel deliveryModel = deliveryModelList.get(i);
                String day = deliveryModel.getDate();
                String week = Utils.getWeek(day, ymdFormat);
                calendar.setTime(ymdFormat.parse(day));
                // The hours string holds time ranges joined by "/", and within each range the end
                // time follows a comma.
                String[] hours = deliveryModel.getHours().split("/");
                Date deliveryDate = ymdFormat.parse(deliveryModel.getDate());
                if (today.compareTo(deliveryDate) == 0) {
                    //可能由两个时间段
                    //当前时间+半小时
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(curreDate);
                    calendar2.add(Calendar.MINUTE, 30);
                    // Example: for ranges "09:00,11:00/14:00,18:00" at a server time of 17:40,
                    // adding 30 minutes gives 18:10, which is after the last end time of 18:00, so
                    // today is skipped before any slot is computed.
                    String latestTime = deliveryModel.getDate() + " " + hours[hours.length - 1].split(",")[1];
                    if (calendar2.getTime().after(dateFormat.parse(latestTime))) {
                        continue;
                    }
                    List<String> timeStrings = Utils.getBusinessTimeAfterCurrent(hours, deliveryModel.getDate(), curreDate, dateFormat, hmFormat);
                    if (timeStrings.isEmpty()) {
                        continue;
                    }
                    // The label is the MM-dd date plus the text from Utils.getWeek; dayYearMap
                    // keeps the first date stored for a label.
                    String dayModel = mdFormat.format(calendar.getTime()) + week;
                    daysModels.add(dayModel);
                    if (!dayYearMap.containsKey(dayModel)) {
                        dayYearMap.put(dayModel, day);
                    }
                    hoursList.add((ArrayList<String>) timeStrings);
                } else if (today.compareTo(deliveryDate) < 0) {
                    //获取全天可用时间段
                    List<String> timeStrings = Utils.getAllBusinessTime(hours, deliveryModel.getDate(), dateFormat, hmFormat);
                    // A later day with no slots from Utils.getAllBusinessTime is skipped, like an
                    // empty today.
                    if (timeStrings.isEmpty()) {
                        continue;
                    }
                    String dayModel = mdFormat.format(calendar.getTime()) + week;
                    daysModels.add(dayModel);
                    if (!dayYearMap.containsKey(dayModel)) {
                        dayYearMap.put(dayModel, day);
                    }
                    hoursList.add((ArrayList<String>) timeStrings);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The lists are stored on the header row, and showSendTimesPickerView reads them back from
        // the row tagged on the clicked view.
        product.setSendDays((ArrayList<String>) daysModels);
        product.setSendHours((ArrayList<ArrayList<String>>) hoursList);
        // Preselecting the first day's first slot lets a company be ordered without opening the
        // picker. With no usable day, no expected send hour is set here, and payCouponProduct then
        // blocks the order unless it is a mail order.
        if (!daysModels.isEmpty()) {
            product.setExpectedSendDay(dayYearMap.get(daysModels.get(0)));
            product.setExpectedSendHour(hoursList.get(0).get(0));
            product.setExpectedServiceTime(daysModels.get(0) + " " + hoursList.get(0).get(0));
        }
    }

    private void sortSendHours(String[] hours) {
        if (hours.length == 0 || hours.length == 1) {
            return;
        }
        for (int i = 0; i < hours.length - 1; i++) {
            for (int j = 0; j < hours.length - i - 1; j++) {
                if (compareSendHours(hours[j], hours[j + 1])) {
                    String s = hours[j];
                    hours[j] = hours[j + 1];
                    hours[j + 1] = s;
                }
            }
        }

    }

    private boolean compareSendHours(String before, String after) {
        if (TextUtils.isEmpty(before) || TextUtils.isEmpty(after)) {
            return false;
        }
        try {
            Date beforeDate = hmFormat.parse(before.split(":")[0]);
            Date afterDate = hmFormat.parse(after.split(":")[0]);
            if (beforeDate.before(afterDate)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void getShoppingCartNum() {
        shoppingCartNumElement.setUserId(CacheUtils.getUserId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(shoppingCartNumElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                EventBus.getDefault().post(new HomeRefreshEvent(response, "type_food_trolley_refresh"));
                CacheUtils.setTrolleyNumber(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleErrorWithoutToast(error, FoodGroupOnOrderActivity.this);
            }
        }));
    }

    /**
     * Sends one pricing request for companyProduct with the current points and coupon choices; how
     * the response is applied depends on which flag started the request.
     */
    private void getOrderDetail(String companyProduct) {
        // The loading state also makes reload ignore taps while this request is in flight.
        loadStateView.loading();
        interalToMoneyElement.setmToken(CacheUtils.getToken());
        interalToMoneyElement.setSubProductFood(companyProduct);
        interalToMoneyElement.setUseCoupon(useCoupon);
        interalToMoneyElement.setUseIntegral(useIntegral);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(interalToMoneyElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    dissmissLoadingDialog();
                    // Every response replaces interalModel, and both totals are refreshed before
                    // branching, so every branch shows the new prices.
                    interalModel = mGson.fromJson(response, OrderInteralModel.class);
                    //刷新积分信息
                    tvTotleMoney.setText(getString(R.string.money_unit_rmb) + interalModel.getActualPrice());
                    tvTotlePrice.setText(getString(R.string.money_unit_rmb) + interalModel.getTotalPrice());//设置总价

                    // The points-toggle branch takes priority over the coupon branch, and each
                    // clears its own flag; with neither flag set, the response is treated as the
                    // first full load.
                    if (isChangeIntegralOperation) {
                        adapter.setUseIntegral(useIntegral);
                        isChangeIntegralOperation = false;
                    } else if (isRefreshPriceByCoupon) {
                        isRefreshPriceByCoupon = false;
                        // Example: a response reporting 0 points, or a points value of 0, forces
                        // useIntegral to false and disables the toggle for the rest of this
                        // screen.
                        if (interalModel.getInteral() <= 0 || interalModel.getInteralPriceValue() <= 0) {
                            useIntegral = false;
                            disableIntegralOperation = true;
                            adapter.setDisableIntegralOperation(disableIntegralOperation);
                        }
                        adapter.setConactInfo(interalModel);
                        adapter.notifyDataSetChanged();
                    } else {
                        // The first full load binds the contact info, swaps the loading view for
                        // the content, reads the server time, adds rows and then starts computing
                        // send times.
                        adapter.setConactInfo(interalModel);
                        ViewUtil.gone(loadStateView);
                        ViewUtil.visiable(mUiContainer);
                        if (interalModel.getInteral() <= 0 || interalModel.getInteralPriceValue() <= 0) {
                            useIntegral = false;
                            disableIntegralOperation = true;
                            adapter.setDisableIntegralOperation(disableIntegralOperation);
                        }
                        //以服务器返回的当前时间为准
                        try {
                            // The server's current time, in yyyy-MM-dd HH:mm, falls back to device
                            // time when it is missing or cannot be parsed.
                            // setCurrentCompanySendTimes depends on it, so it must be set before
                            // InitializeSendTimeTask starts.
                            curreDate = dateFormat.parse(interalModel.getCurrTime());
                        } catch (Exception e) {
                            curreDate = new Date();
                            e.printStackTrace();
                        }
                        //添加积分选项
                        if (useIntegral) {
                            // The points row is added only when points are in use at this first
                            // load.
                            dataList.add(new ShoppingCartProductModel(3));
                        }
                        adapter.setList(dataList);
                        adapter.setUseIntegral(useIntegral);
                        //在这里添加付款方式的显示
                        addPayItem();
                        // Runs after addPayItem, so send times are computed over the final row
                        // list; the task hands the same list back to the adapter.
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
                // A failed toggle request undoes the earlier flip, so useIntegral and the adapter
                // match the last priced state.
                if (isChangeIntegralOperation) {
                    isChangeIntegralOperation = false;
                    if (useIntegral) {
                        useIntegral = false;
                    } else {
                        useIntegral = true;
                    }
                    adapter.setUseIntegral(useIntegral);
                }
                // Shows the failure state, whose click handler calls reload.
                loadStateView.loadDataFail();
                VolleyErrorHelper.handleError(error, FoodGroupOnOrderActivity.this, R.string.error_network);

            }
        }));
    }

    private void payProduct() {
        int size = dataList.size();
        List<OrderProductModel> orderProductModels = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ShoppingCartProductModel model = dataList.get(i);
            if (!model.isProduct()) {
                continue;
            }
            if (TextUtils.isEmpty(model.getParaentNode().getExpectedSendHour())) {
                ToastUtil.shwoBottomToast(this, "该产品当前无法购买");
                return;
            }
            OrderProductModel productModel = new OrderProductModel(model, interalModel.getUserAddrBean().getShippingAddress());
            orderProductModels.add(productModel);
        }
        getPayInfo(orderProductModels);
    }

    /**
     * Builds one OrderCouponProductModel for each header row and adds each following product row
     * to it, so every header must come before its products, as it does in dataList. Example: rows
     * [-1, A, A1, A2, tail A, B, B1, tail B] give two models, A with A1 and A2, and B with B1;
     * rows that are neither header nor product are skipped.
     */
    private void payCouponProduct() {

        int size = dataList.size();
        List<OrderCouponProductModel> orderProductModels = new ArrayList<>();
        OrderCouponProductModel couponProductModel = null;
        for (int i = 0; i < size; i++) {
            ShoppingCartProductModel model = dataList.get(i);
            if (model.isCompany()) {
                // A company or product that is not a mail order and has no expected send hour
                // stops the whole submission with a toast; for products, the hour is read from the
                // header row.
                if ((!model.isMailOrder()) && TextUtils.isEmpty(model.getExpectedSendHour())) {
                    ToastUtil.shwoBottomToast(this, "该产品当前无法购买");
                    return;
                }
                couponProductModel = new OrderCouponProductModel(model, interalModel.getUserAddrBean().getShippingAddress());
                orderProductModels.add(couponProductModel);
            } else if (model.isProduct()) {
                if (!model.isMailOrder() && TextUtils.isEmpty(model.getParaentNode().getExpectedSendHour())) {
                    ToastUtil.shwoBottomToast(this, "该产品当前无法购买");
                    return;
                }
                // The current push message id goes with each product.
                couponProductModel.addSubProductFood(model, pushMessageId);
            }
        }
        getCouponPayInfo(orderProductModels);
    }

    /**
     * Posts the grouped order with isCrazyBuy. The response is comma-separated: the amount comes
     * first, a value passed on to the payment screen second and, for single-company orders, the
     * order id third.
     */
    private void getCouponPayInfo(final List<OrderCouponProductModel> productModelList) {
        showLoadingDialog();
        payElement.setCrazyBuy(isCrazyBuy);
        payElement.setSubProductFood(mGson.toJson(productModelList));
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(payElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                String[] split = response.split(",");
                payMoney = Float.parseFloat(split[0]);
                String value = split[1];
                String title = "好福利订单合并支付";
                // A single-company order uses the first model's product name as the payment title
                // and reads orderId; otherwise the fixed combined-order title is used and orderId
                // is left unchanged.
                if (justOneProduct) {
                    orderId = split[2];
                    title = productModelList.get(0).getProductName();
                }
                // An amount of 0 or less skips the payment screen and goes straight to
                // checkPayResult(true). A positive amount opens SelectPaymentMethodActivity with
                // REQUEST_PAY_METHOD, and its result comes back in onActivityResult.
                if (payMoney > 0) {
                    SelectPaymentMethodActivity.selectPaymentMethod(FoodGroupOnOrderActivity.this, title, title, decimalFormat.format(payMoney), value, orderId, REQUEST_PAY_METHOD);
                } else {
                    checkPayResult(true);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Server status code "106" shows the server's own description; every other error
                // goes to the generic handler with the network message, and the loading dialog is
                // dismissed either way.
                if (error instanceof UnkonwStatusException) {
                    UnkonwStatusException universalStatusException = (UnkonwStatusException) error;
                    if (universalStatusException.getCode().equals("106")) {
                        ToastUtil.shwoBottomToast(FoodGroupOnOrderActivity.this, universalStatusException.getDescribe());
                    } else {
                        VolleyErrorHelper.handleError(error, FoodGroupOnOrderActivity.this, R.string.error_network);
                    }
                } else {
                    VolleyErrorHelper.handleError(error, FoodGroupOnOrderActivity.this, R.string.error_network);
                }
                dissmissLoadingDialog();
            }
        }));
    }

    private void getPayInfo(final List<OrderProductModel> productModelList) {
        showLoadingDialog();
        payElement.setmToken(CacheUtils.getToken());
        payElement.setIntegral(useIntegral);
        payElement.setSubProductFood(mGson.toJson(productModelList));
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(payElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                String[] split = response.split(",");
                payMoney = Float.parseFloat(split[0]);
                String value = split[1];
                String title = "好福利订单合并支付";
                if (justOneProduct) {
                    orderId = split[2];
                    title = productModelList.get(0).getProductName();
                }
                SelectPaymentMethodActivity.selectPaymentMethod(FoodGroupOnOrderActivity.this, title, title, decimalFormat.format(payMoney), value, orderId, REQUEST_PAY_METHOD);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                dissmissLoadingDialog();
                if (error instanceof UnkonwStatusException) {
                    UnkonwStatusException universalStatusException = (UnkonwStatusException) error;
                    if (universalStatusException.getCode().equals("104") || universalStatusException.getCode().equals("105")) {
                        if (!TextUtils.isEmpty(universalStatusException.getDescribe())) {
                            NoticeDialog noticeDialog = new NoticeDialog();
                            noticeDialog.setNotice(universalStatusException.getDescribe());
                            noticeDialog.show(getSupportFragmentManager(), "notice");
                        } else {
                            ToastUtil.shwoBottomToast(FoodGroupOnOrderActivity.this, R.string.error_network);
                        }
                    } else {
                        ToastUtil.shwoBottomToast(FoodGroupOnOrderActivity.this, R.string.error_network);
                    }
                } else {
                    VolleyErrorHelper.handleError(error, FoodGroupOnOrderActivity.this);
                }
            }
        }));
    }

    /**
     * Cancels the pending requests queued under the pricing, order and cart-count elements and
     * undoes the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().cancelPendingRequests(interalToMoneyElement);
        MyApplication.getInstance().cancelPendingRequests(payElement);
        MyApplication.getInstance().cancelPendingRequests(shoppingCartNumElement);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 筛选需要显示付款方式的选项，并将其插入到对应公司的尾部项之前
     */
    private void addPayItem() {
        /**
         * 1、遍历当前的数据，记录当前的公司ID
         * 2、遇到公司尾部项时，在付款方式数据中寻找该公司，然后遍历该公司中所有的付款方式
         * 3、依次插入到尾部项之前
         * */
        if (interalModel == null) {
            return;
        }
        // Inserts the server's pay-item rows for each company just before that company's tail row.
        // The company id is taken from the latest header row with data type 1 and cleared at every
        // tail with data type 2, so a tail with no header since the previous tail gets nothing.
        List<OrderPayItemModel> liqPaidItemsList = interalModel.getLiqPaidItemsList();
        if (liqPaidItemsList == null || liqPaidItemsList.size() <= 0) {
            return;
        }
        String companyId = null;
        for (int i = 0; i < dataList.size(); i++) {
            ShoppingCartProductModel shoppingCartProductModel = dataList.get(i);
            //先寻找当前的公司尾，然后在data数据中进行遍历，找到对应的公司ID
            if (shoppingCartProductModel.getDataType() == 1) {
                companyId = shoppingCartProductModel.getCompanyId();
            } else if (shoppingCartProductModel.getDataType() == 2) {
                if (TextUtils.isEmpty(companyId)) {
                    continue;
                }
                for (int j = 0; j < liqPaidItemsList.size(); j++) {
                    OrderPayItemModel orderPayItemModel = liqPaidItemsList.get(j);
                    if (orderPayItemModel == null) {
                        continue;
                    }
                    //如果公司匹配，则进行添加进列表中，首先添加数据对象
                    if (companyId.equals(orderPayItemModel.getCompanyId())) {
                        List<OrderPayItemDetailModel> liqPaidItems = orderPayItemModel.getLiqPaidItems();
                        if (liqPaidItems != null) {
                            for (int k = 0; k < liqPaidItems.size(); k++) {
                                OrderPayItemDetailModel orderPayItemDetailModel = liqPaidItems.get(k);
                                if (orderPayItemDetailModel == null) {
                                    continue;
                                }
                                ShoppingCartProductModel shoppingCartProductModel1 = new ShoppingCartProductModel(4);
                                shoppingCartProductModel1.setOrderPayItemDetailModel(orderPayItemDetailModel);
                                // Example: for rows [-1, A, A1, tail A] and two pay items d1 and
                                // d2 for A, the tail at index 3 gets d1 inserted at 3 and d2 at 4,
                                // leaving [-1, A, A1, d1, d2, tail A]. i moves forward with each
                                // insert, so it keeps pointing at the tail and the tail is not
                                // processed again.
                                dataList.add(i, shoppingCartProductModel1);
                                i++;
                            }
                        }
                        // Only the first pay-item entry that matches the company is used.
                        break;
                    }
                }

                //每一次循环，都需要重新获取该companyid
                companyId = null;
            }
        }
        //刷新列表
        adapter.setList(dataList);

    }

    /**
     * 在后台按公司对购物车商品分组，并生成请求数据
     */
    private class GroupDataListTask extends AsyncTask<List<ShoppingCartProductModel>, Void, List<PayRequestCompanyModel>> {


        /**
         * Walks the cart list in order: it adds a header row the first time each company appears,
         * then the product, then a tail row whenever the next product belongs to another company
         * or the list ends. Along the way it adds every product to a company request model.
         */
        @Override
        protected List<PayRequestCompanyModel> doInBackground(List<ShoppingCartProductModel>... lists) {
            List<ShoppingCartProductModel> productsData = lists[0];
            int itemCount = productsData.size();
            PayRequestCompanyModel companyCache = null;
            for (int i = 0; i < itemCount; i++) {
                ShoppingCartProductModel product = productsData.get(i);
                //判断该合集中是否存在该公司，不存在则进行添加
                ShoppingCartProductModel parent = product.getParaentNode();
                // For a new company, the cart row's own parent becomes the header, a fresh request
                // model goes into both the map and the list, and the product is marked first.
                if (!companyMap.containsKey(parent.getCompanyId())) {
                    dataList.add(parent);
                    companyMap.put(parent.getCompanyId(), parent);
                    product.setisFirst(true);
                    companyCache = new PayRequestCompanyModel(parent.getCompanyId());
                    mRequestCompanyModelHashMap.put(companyCache.getCompanyId(), companyCache);
                    mRequestCompanyModels.add(companyCache);
                } else {
                    // For a known company, the product is re-pointed at the header stored first,
                    // so all products of one company share a single header object.
                    parent = companyMap.get(parent.getCompanyId());
                    product.setParaentNode(parent);
                }
                //不是最后一个元素时，下一个商品属于不同公司则添加尾部项；最后一个元素总是添加尾部项
                if (i <= itemCount - 2) {
                    ShoppingCartProductModel nextProduct = productsData.get(i + 1).getParaentNode();
                    dataList.add(product);
                    // Between products, a tail is added here only when the next product's company
                    // id differs from this one. After the last product a
                    // tail is always added.
                    if (nextProduct != null && !parent.getCompanyId().equals(nextProduct.getCompanyId())) {
                        //添加发票选项
                        ShoppingCartProductModel other = new ShoppingCartProductModel(2);
                        other.setParaentNode(parent);
                        dataList.add(other);
                        LogUtils.i(TAG, "i:" + i + ",添加发票");
                    }
                } else {
                    //最后一个元素的情况
                    dataList.add(product);
                    ShoppingCartProductModel other = new ShoppingCartProductModel(2);
                    other.setParaentNode(parent);
                    dataList.add(other);
                    LogUtils.i(TAG, "i:" + i + ",添加发票");
                }
                //接下来计算加入到请求的元素其中
                PayRequestProductModel productModel = new PayRequestProductModel(product.getProductId(), product.getPrice() + "", product.getProductNum() + "", product.getSpecId(), product.getSpecCode(), product.getSpecName());
                // companyCache is the request model created most recently, so this relies on the
                // cart list keeping each company's products together.
                companyCache.getSubProductFood().add(productModel);
            }

            // An empty cart list produces no rows and an empty request list, which is still
            // serialised and sent to getOrderDetail.
            if (mRequestCompanyModels.size() > 1) {
                justOneProduct = false;
            }

            return mRequestCompanyModels;
        }

        @Override
        protected void onPostExecute(List<PayRequestCompanyModel> payRequestCompanyModels) {
            super.onPostExecute(payRequestCompanyModels);
            // Serialised on the main thread after the rows are in place, then priced.
            companyProduct = mGson.toJson(payRequestCompanyModels);
            getOrderDetail(companyProduct);
        }
    }

    /**
     * Builds the direct-purchase rows off the main thread and appends them to dataList before
     * pricing; companyProduct was already set in onCreate.
     */
    private class GetPayOrderListTask extends AsyncTask<Object, Void, List<ShoppingCartProductModel>> {


        @Override
        protected List<ShoppingCartProductModel> doInBackground(Object... objects) {
            ProductModel productModel = (ProductModel) objects[0];
            // The boxed quantity is unboxed into the int parameter of getPayOrderList.
            Integer productNum = (Integer) objects[1];
            ProductSpecificationModel productSpecificationModel = (ProductSpecificationModel) objects[2];
            return getPayOrderList(productModel, productNum, productSpecificationModel);
        }

        @Override
        protected void onPostExecute(List<ShoppingCartProductModel> shoppingCartProductModels) {
            super.onPostExecute(shoppingCartProductModels);
            // The pricing request is sent even when no rows come back.
            if (shoppingCartProductModels != null && !shoppingCartProductModels.isEmpty()) {
                dataList.addAll(shoppingCartProductModels);
            }
            getOrderDetail(companyProduct);
        }
    }

    /**
     * Fills send days and hours for header rows off the main thread, then rebinds the adapter on
     * the main thread.
     */
    private class InitializeSendTimeTask extends AsyncTask<List<ShoppingCartProductModel>, Void, List<ShoppingCartProductModel>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<ShoppingCartProductModel> doInBackground(List<ShoppingCartProductModel>... lists) {
            List<ShoppingCartProductModel> products = lists[0];
            for (int i = 0; i < products.size(); i++) {
                ShoppingCartProductModel model = products.get(i);
                // Only rows with data type 1 are processed; the same list object is returned.
                if (model.getDataType() == 1) {
                    setCurrentCompanySendTimes(model);
                }
            }
            return products;
        }

        @Override
        protected void onPostExecute(List<ShoppingCartProductModel> shoppingCartProductModels) {
            super.onPostExecute(shoppingCartProductModels);
            adapter.setList(shoppingCartProductModels);
            // Clearing the flag here is what lets the send-time picker listener open the picker.
            isInitializeSendTime = false;
        }
    }

    /**
     * Starts as true, so the picker stays closed from creation until the first
     * InitializeSendTimeTask completes; if the first pricing request fails, the flag stays true.
     */
    private boolean isInitializeSendTime = true;
}
