/*
 * Shows one service order's details. On creation it reads the order id from the launching intent,
 * requests the details and an invoice check, and feeds the parsed steps, details and receipts into
 * a step adapter. It picks which bottom buttons to show from the order's status and business name.
 * Button and adapter callbacks start the cancel, confirm, pay, rate, return, invoice and
 * car-rental actions; successful cancel, confirm and rental pickup, drop and cancel responses
 * reload the details and set result code 1. Nearly every action reads mSubscribeDetailsInfo, which
 * stays null until the first successful detail response, and screens launched from here report
 * back through onActivityResult by request code.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.SubscribeStepYgxyRecycleAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.InvoiceDataBean;
import com.evritor.community.data.RetSubScribeCancel;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.dialog.CancelOrderDialog;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.RentCarCancelElement;
import com.evritor.community.download.RentCarDealElement;
import com.evritor.community.download.RentCarPayElement;
import com.evritor.community.download.SubscribeCancelElement;
import com.evritor.community.download.SubscribeConfirmElement;
import com.evritor.community.download.SubscribeInvoiceUrlElement;
import com.evritor.community.download.SubscribeYgxyDetailsElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.supero.invoice.ElementCheckInvoice;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LocationUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.List;

/**
 * Implements the HttpDownload and AlipayUtils callbacks, but the main flow queues requests on the
 * application's request queue and handles each response in its own anonymous listener.
 */
public class SubscribeDetailsYgxyActivity extends BaseSwipBackAppCompatActivity implements
        HttpDownload.OnDownloadFinishedListener, AlipayUtils.OnAlipayListener{
	/**
	 * Pull-to-refresh wrapper whose inner RecyclerView lists the order's steps; initView disables
	 * pulling, so the list only refreshes when code calls getSubsribeDetail.
	 */
	@BindView(R.id.ptrl_subscribe_details_list)
	PullToRefreshRecyclerView pullToRefresh;
	private RecyclerView recyclerView;         //数据列表
	@BindView(R.id.ll_operation)
	LinearLayout mLlOperation;     //底部操作按钮集合
	@BindView(R.id.btn_go_to_pay)
	Button mBtnGoToPay;
	@BindView(R.id.btn_cancel_order)
	Button mBtnCancelOrder;
	@BindView(R.id.btn_confirm_receive_order)
	Button mBtnConfirmReceiveOrder;
	@BindView(R.id.btn_return_order)
	Button mBtnReturnOrder;   //申请退单按钮

	private SubscribeStepYgxyRecycleAdapter mSubscribeStepListAdapter;
	private HttpDownload mHttpDownload;              //网络请求加载类
	private SubscribeYgxyDetailsElement mSubscribeDetailsElement;   //预约订单详情数据展示元素
	private RetSubscribeDetails.SubscribeDetailsInfo mSubscribeDetailsInfo;  //详情数据集合
	/**
	 * Step entries from the detail response; setupView inserts an extra entry at index 0 before
	 * handing the list to the adapter.
	 */
	private List<RetSubscribeDetails.AppraisalInfo> mAppraisalList;     //订单节点评论集合
	/**
	 * Receipts from the detail response, passed to the adapter, which uses them for invoice-number
	 * rows.
	 */
	private List<RetSubscribeDetails.ReceiptInfo> mReceiptInfo;
	/**
	 * Fetches the invoice page address used when PROJECT_FLAG equals 6; its order id is set just
	 * before each request in getYuHuaShiUrl.
	 */
	private SubscribeInvoiceUrlElement mSubscribeInvoiceUrlElement;
	/**
	 * Read once from the "key_id_subscribe_detail" intent extra; the first detail request and
	 * every invoice check use it, while later reloads use the id from the loaded details.
	 */
	private String subcribeDetailId;      //订单ID
	@BindView(R.id.btn_comment)
	Button mBtnComment;
	private SubscribeConfirmElement confirmElement;           //确认收单元素
	private AlipayUtils mAlipayUtils;                       //支付宝支付
	private CancelOrderDialog cancelOrderDialog;
	private SubscribeCancelElement mSubscribeCancelElement;            //取消订单元素

	/**
	 * Covers the content while loading and shows the empty or failed state; tapping it calls
	 * reload.
	 */
	@BindView(R.id.layout_loading_status)
	LoadStateView mLoadingStatus;
	/**
	 * Holds the real content; it is made visible only after a detail response with non-null
	 * details.
	 */
	@BindView(R.id.ui_container)
	View mUiContainer;

	@BindView(R.id.btn_get_car)
	Button mBtnGetCar;
	@BindView(R.id.btn_drop_car)
	Button mBtnDropCar;
	@BindView(R.id.btn_rent_cancel)
	Button mBtnRentCancel;
	@BindView(R.id.btn_rent_pay)
	Button mBtnRentPay;
	/**
	 * Car-rental requests for pickup or drop, cancel and payment, each given the order id just
	 * before it is queued.
	 */
	private RentCarDealElement mRentCarDealElement;
	private RentCarCancelElement mRentCarCancelElement;
	private RentCarPayElement mRentCarPayElement;

	/**
	 * Asks whether the invoice entry may be shown; only a successful response changes the adapter.
	 */
	private ElementCheckInvoice mElementCheckInvoice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: views must be bound before initView reads pullToRefresh, and initData
		// must create the request elements before getSubsribeDetail queues them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscribe_details_ygxy);
		ButterKnife.bind(this);
		initTitleBar();
		initData();
		initView();
		getSubsribeDetail();
	}

	private void initTitleBar() {
		TextView title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);
		title.setText(getResources().getString(R.string.title_subscribe_details));
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {
		// A missing extra leaves the id null, and the detail and invoice-check requests are then
		// sent with a null parameter.
		subcribeDetailId = getIntent().getStringExtra("key_id_subscribe_detail");
		mSubscribeDetailsElement = new SubscribeYgxyDetailsElement();
		// The login token is set as a fixed parameter only on the detail and cancel elements; the
		// other elements get no token here.
		mSubscribeDetailsElement.setFixedParams(CacheUtils.getToken());
		mSubscribeInvoiceUrlElement = new SubscribeInvoiceUrlElement();
		// The detail element starts with the intent id; after a load, the refresh paths reset it
		// to mSubscribeDetailsInfo.getId().
		mSubscribeDetailsElement.setParams(subcribeDetailId);   //设置预约订单ID号
		confirmElement = new SubscribeConfirmElement();
		mHttpDownload = new HttpDownload(this);
		mAlipayUtils = new AlipayUtils(this);
		mAlipayUtils.setOnAlipayListener(this);
		mSubscribeCancelElement = new SubscribeCancelElement();
		mSubscribeCancelElement.setFixedParams(CacheUtils.getToken());
		// Created here but given no confirm callback until initEvent runs after the first
		// successful load.
		cancelOrderDialog = new CancelOrderDialog(this);

		mRentCarDealElement = new RentCarDealElement();
		mRentCarCancelElement = new RentCarCancelElement();
		mRentCarPayElement = new RentCarPayElement();

		mElementCheckInvoice = new ElementCheckInvoice();
	}

	private void initView() {
		recyclerView = pullToRefresh.getRefreshableView();
		// DISABLED turns off the pull gesture, so no pull event ever reloads the list.
		pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
		mSubscribeStepListAdapter = new SubscribeStepYgxyRecycleAdapter(this);   //适配器初始化
		recyclerView = pullToRefresh.getRefreshableView();
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(mSubscribeStepListAdapter);
	}
   
	/**
	 * 设置视图
	 */
	private void setupView() {
		// Adds a new placeholder entry with argument 2 at the head on every call, so
		// mAppraisalList must be non-null; if it is null, the exception is caught in
		// getSubsribeDetail and the failed state is shown.
		mAppraisalList.add(0, new RetSubscribeDetails.AppraisalInfo(2));
		mSubscribeStepListAdapter.setAppraisalInfoList(mAppraisalList); //设置适配器过程步骤数据
		mSubscribeStepListAdapter.setSubscribeDetailsInfo(mSubscribeDetailsInfo);
		mSubscribeStepListAdapter.setReceiptIdInfo(mReceiptInfo);
		// Applies the button rules after the adapter has its data, so buttons always follow the
		// most recently loaded details.
		setupBottomButton(mSubscribeDetailsInfo);
	}

	/**
	 * First sets the buttons from proStatus, then lets the comment flag show the comment button,
	 * and finally lets the rental business override all of it. Each later step can undo an earlier
	 * one. proStatus, business name and appraisal type must be non-null, because equals is called
	 * on them.
	 */
	private void setupBottomButton(RetSubscribeDetails.SubscribeDetailsInfo detailsInfo){
		String proStatus = detailsInfo.getProStatus();
		if (proStatus.equals("1")){//待定单
			ViewUtil.visiable(mLlOperation);
			ViewUtil.gone(mBtnGoToPay);
			ViewUtil.visiable(mBtnCancelOrder);
			ViewUtil.gone(mBtnComment);
			ViewUtil.gone(mBtnConfirmReceiveOrder);
			ViewUtil.gone(mBtnReturnOrder);
			//没有费用
			if (TextUtils.isEmpty(detailsInfo.getNotPay())&&!TextUtils.isEmpty(detailsInfo.getPayPrice())){
				ViewUtil.gone(mLlOperation);
				ViewUtil.gone(mBtnCancelOrder);
			}else {
				// For "报修" orders or the "cmplain" appraisal type, cancelStatus "1" hides the
				// cancel button and the bar, and the button label is shortened in both cases. For
				// other business names it stays visible as "取消订单".
				if (detailsInfo.getBusinessName().equals("报修") || detailsInfo.getAppraisalType().equals("cmplain")){//报修或投诉，能否取消有权限字段控制
					if (detailsInfo.getCancelStatus().equals("1")){
						ViewUtil.gone(mBtnCancelOrder);
						ViewUtil.gone(mLlOperation);
					}else {
						ViewUtil.visiable(mBtnCancelOrder);
					}
					mBtnCancelOrder.setText("取 消");
				}else {
					mBtnCancelOrder.setText("取消订单");
				}
			}
		}else if (proStatus.equals("2")){//待支付
			ViewUtil.visiable(mLlOperation);
			ViewUtil.visiable(mBtnGoToPay);
			ViewUtil.visiable(mBtnCancelOrder);
			ViewUtil.gone(mBtnComment);
			ViewUtil.gone(mBtnConfirmReceiveOrder);
			ViewUtil.gone(mBtnReturnOrder);
			// For status "2" only the "报修" business with cancelStatus "1" loses the cancel button;
			// the pay button stays visible, so the bar is not hidden.
			if (detailsInfo.getBusinessName().equals("报修")&&detailsInfo.getCancelStatus().equals("1")){
				ViewUtil.gone(mBtnCancelOrder);
				mBtnCancelOrder.setText("取 消");
			}else {
				ViewUtil.visiable(mBtnCancelOrder);
				mBtnCancelOrder.setText("取消订单");
			}
		}else if (proStatus.equals("3")){//待评价
			ViewUtil.visiable(mLlOperation);
			ViewUtil.gone(mBtnGoToPay);
			ViewUtil.gone(mBtnCancelOrder);
			ViewUtil.gone(mBtnComment);
			ViewUtil.gone(mBtnConfirmReceiveOrder);
			// A returnable flag of "1" keeps the bar with only the return button; any other value,
			// including null, hides the bar.
			if ("1".equals(detailsInfo.getReturnable())) {
				ViewUtil.visiable(mBtnReturnOrder);
			}else {
				ViewUtil.gone(mLlOperation);
				ViewUtil.gone(mBtnReturnOrder);
			}
		}else if (proStatus.equals("4")) {//已完成
			ViewUtil.visiable(mLlOperation);
			ViewUtil.gone(mBtnGoToPay);
			ViewUtil.gone(mBtnCancelOrder);
			ViewUtil.gone(mBtnComment);
			ViewUtil.gone(mBtnConfirmReceiveOrder);
			if ("1".equals(detailsInfo.getReturnable())) {
				ViewUtil.visiable(mBtnReturnOrder);
			}else {
				ViewUtil.gone(mLlOperation);
				ViewUtil.gone(mBtnReturnOrder);
			}
		}else if (proStatus.equals("5")) {//已取消
			ViewUtil.gone(mLlOperation);
			ViewUtil.gone(mBtnGoToPay);
			ViewUtil.gone(mBtnCancelOrder);
			ViewUtil.gone(mBtnComment);
			ViewUtil.gone(mBtnConfirmReceiveOrder);
			ViewUtil.gone(mBtnReturnOrder);
		} else if (proStatus.equals("6")) {//待确认
			ViewUtil.visiable(mLlOperation);
			ViewUtil.gone(mBtnGoToPay);
			ViewUtil.gone(mBtnCancelOrder);
			ViewUtil.gone(mBtnComment);
			ViewUtil.visiable(mBtnConfirmReceiveOrder);
			ViewUtil.gone(mBtnReturnOrder);
			mBtnConfirmReceiveOrder.setText("确  认");
		} else if (proStatus.equals("11")) {//已预约
			ViewUtil.visiable(mLlOperation);
			ViewUtil.gone(mBtnGoToPay);
			ViewUtil.visiable(mBtnCancelOrder);
			ViewUtil.gone(mBtnComment);
			ViewUtil.gone(mBtnConfirmReceiveOrder);
			ViewUtil.gone(mBtnReturnOrder);
		} else {
			ViewUtil.gone(mLlOperation);
			ViewUtil.gone(mBtnGoToPay);
			ViewUtil.gone(mBtnCancelOrder);
			ViewUtil.gone(mBtnComment);
			ViewUtil.gone(mBtnConfirmReceiveOrder);
			ViewUtil.gone(mBtnReturnOrder);
		}
		//是否可评论
		if ("0".equals(detailsInfo.getIsComment())){
			ViewUtil.visiable(mLlOperation);
			ViewUtil.visiable(mBtnComment);
		}
		//租车
		if (detailsInfo.getBusinessName().equals("宜维租车")){
			ViewUtil.gone(mLlOperation);
			ViewUtil.gone(mBtnGoToPay);
			ViewUtil.gone(mBtnCancelOrder);
			ViewUtil.gone(mBtnComment);
			ViewUtil.gone(mBtnConfirmReceiveOrder);
			ViewUtil.gone(mBtnReturnOrder);

			ViewUtil.gone(mBtnGetCar);
			ViewUtil.gone(mBtnDropCar);
			ViewUtil.gone(mBtnRentCancel);
			ViewUtil.gone(mBtnRentPay);
			if (proStatus.equals("0")){
				ViewUtil.visiable(mLlOperation);
				ViewUtil.visiable(mBtnGetCar);
				ViewUtil.visiable(mBtnRentCancel);
			}else if (proStatus.equals("1")){
				ViewUtil.visiable(mLlOperation);
				ViewUtil.visiable(mBtnDropCar);
			}else if (proStatus.equals("2")){
				ViewUtil.visiable(mLlOperation);
				ViewUtil.visiable(mBtnRentPay);
			}
		}
	}

	@OnClick(R.id.layout_loading_status)
	public void reload() {
		// Ignores taps while a load is running, so repeated taps cannot queue duplicate detail
		// requests.
		if(mLoadingStatus.isLoading()) return;
		getSubsribeDetail();
	}
	
	@OnClick({R.id.btn_cancel_order,R.id.btn_go_to_pay,R.id.btn_confirm_receive_order,R.id.btn_return_order,
		R.id.btn_comment, R.id.btn_get_car, R.id.btn_drop_car, R.id.btn_rent_cancel, R.id.btn_rent_pay})
	public void onClick(View view){
		int id = view.getId();
		if (id == R.id.btn_cancel_order) {
			// Shows the dialog with whatever notice it already has; only the adapter's cancel path
			// sets the notice text first.
			cancelOrderDialog.show();
		} else if (id == R.id.btn_go_to_pay) {
			pay();
		} else if (id == R.id.btn_confirm_receive_order) {
			confirmOrder();
		} else if (id == R.id.btn_return_order) {
			returnOrder();
		} else if (id == R.id.btn_comment) {
			rateOrder();
		} else if (id == R.id.btn_get_car) {
			rentGetCar();
		} else if (id == R.id.btn_drop_car) {
			rentDropCar();
		} else if (id == R.id.btn_rent_cancel) {
			rentCancel();
		} else if (id == R.id.btn_rent_pay) {
			rentPay();
		}
	}
	
	/**
	 * Wires the dialog and adapter callbacks. getSubsribeDetail calls it after every successful
	 * load, so the setters run again on each reload; none of these callbacks exist before the
	 * first load succeeds.
	 */
	private void initEvent() {
		cancelOrderDialog.setCanceOrderlListener(new CancelOrderDialog.IOnOderCancelListener() {
			
			@Override
			public void cancelOrder() {
				// The dialog's confirm action goes to the outer cancelOrder, which sends the
				// cancel request for the loaded order id.
				SubscribeDetailsYgxyActivity.this.cancelOrder();
			}
		});
		//支付事件监听
		mSubscribeStepListAdapter.setPayListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 pay();
			}
		});
		//取消订单事件
		mSubscribeStepListAdapter.setCancelOrderListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mSubscribeDetailsInfo!=null){
					// A "cmplain" appraisal type gets the complaint-specific notice and every
					// other type gets the order notice. When no details are loaded, the dialog
					// keeps its previous notice.
					if (mSubscribeDetailsInfo.getAppraisalType().equals("cmplain")){
						cancelOrderDialog.setNotice(getString(R.string.cancel_cmplain));
					}else {
						cancelOrderDialog.setNotice(getString(R.string.cancel_order));
					}
				}
				cancelOrderDialog.show();
			}
		});
		
		mSubscribeStepListAdapter.setConfirmListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The same adapter button means rate for status "3" and confirm for status "6";
				// any other status makes the tap do nothing.
				if ("3".equals(mSubscribeDetailsInfo.getProStatus())) {
					rateOrder();
				} else if ("6".equals(mSubscribeDetailsInfo.getProStatus())) {
					confirmOrder();
				}
			}
		});
		
		//查看评价图片
		mSubscribeStepListAdapter.setLookCommentPicListener(new LookCommentPicActivity.ILookCommentPicListener() {
			
			@Override
			public void onLookPic(String imagePaths, int imageIndex) {
				// Drops a tap that follows another too quickly, so the picture viewer does not
				// open twice.
				if (Utils.isFastDoubleClick()) {
					return;
				}
				Intent lookCommentPicIntent = new Intent(SubscribeDetailsYgxyActivity.this, LookCommentPicActivity.class);
				lookCommentPicIntent.putExtra("key_image_path_comment", imagePaths);
				lookCommentPicIntent.putExtra("key_image_index_comment", imageIndex);
				startActivity(lookCommentPicIntent);
			}
		});

		mSubscribeStepListAdapter.setInvoiceListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// When PROJECT_FLAG is not 6, the invoice page address is built locally from the
				// business id and the intent order id. When it is 6, the address is fetched from
				// the server instead. Both paths open the page with request code 3, so returning
				// reloads the details.
				if (ConfigUtilsBean.PROJECT_FLAG!=6){
					Intent intent = new Intent(SubscribeDetailsYgxyActivity.this, HtmlActivity.class);
					intent.putExtra("key_home_detail_url", HtmlUtils.getInvoiceUrlToDetail(mSubscribeDetailsInfo.getBussId(), subcribeDetailId));
					intent.putExtra("key_html_show_action_bar", false);
					startActivityForResult(intent, 3);
				}else {
					getYuHuaShiUrl();
				}
				Utils.buryingPoint("AN-w-003-0006","订单详情点击我要发票");
			}
		});

		mSubscribeStepListAdapter.setInvoiceNumListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Expects the tapped view's tag to hold a ReceiptInfo. A null tag skips
				// navigation, but the tracking event is still logged.
				RetSubscribeDetails.ReceiptInfo receiptInfo = (RetSubscribeDetails.ReceiptInfo) view.getTag();
				if (receiptInfo!=null){
					Intent intent = new Intent(SubscribeDetailsYgxyActivity.this, HtmlActivity.class);
					intent.putExtra("key_home_detail_url", HtmlUtils.getInvoiceDetailUrl1(receiptInfo.getReceiptId()));
					intent.putExtra("key_html_show_action_bar", false);
					startActivity(intent);
				}
				Utils.buryingPoint("AN-w-003-0005","点击发票流水号进入发票详情");
			}
		});
	}

	/**
	 * 获取发票详情地址
	 */
	private void getYuHuaShiUrl(){
		// The loading dialog is dismissed on the success path and on every error branch below.
		showLoadingDialog();
		mSubscribeInvoiceUrlElement.setmSubId(mSubscribeDetailsInfo.getId());
		MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mSubscribeInvoiceUrlElement, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				dissmissLoadingDialog();
				Intent intent = new Intent(SubscribeDetailsYgxyActivity.this, HtmlActivity.class);
				// The success body is used as the page address as it is.
				intent.putExtra("key_home_detail_url", response);
				intent.putExtra("key_html_show_action_bar", false);
				startActivityForResult(intent, 3);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (error instanceof UnkonwStatusException) {
					dissmissLoadingDialog();
					UnkonwStatusException exception = (UnkonwStatusException) error;
					String code = exception.getCode();
					switch (code) {
						// Error code "003" is treated as a usable answer: its data field is parsed
						// as JSON into InvoiceDataBean, and the receipt guid becomes the page
						// address. Any other code goes to the shared error handler.
						case "003":
							String data = exception.getData();
							Gson gson = new Gson();
							InvoiceDataBean invoiceDataBean = gson.fromJson(data, new TypeToken<InvoiceDataBean>() {
							}.getType());
							Intent intent = new Intent(SubscribeDetailsYgxyActivity.this, HtmlActivity.class);
							intent.putExtra("key_home_detail_url", invoiceDataBean.getReceiptGuid());
							intent.putExtra("key_html_show_action_bar", false);
							startActivityForResult(intent, 3);
							break;


						default:
							VolleyErrorHelper.handleError(error,SubscribeDetailsYgxyActivity.this);
							break;
					}
				} else {
					dissmissLoadingDialog();
					VolleyErrorHelper.handleError(error,SubscribeDetailsYgxyActivity.this);
				}
			}
		}));
	}
	/**
	 * 支付
	 */
	private void pay() {
		// A non-empty pay URL sends payment through a web view. Otherwise the payment-method
		// screen gets the subject, description, unpaid amount formatted with 2 decimals, source,
		// order id and request code 6, which onActivityResult checks.
		if (!TextUtils.isEmpty(mSubscribeDetailsInfo.getPayUrl())) {
			Utils.WebViewPay(mSubscribeDetailsInfo.getPayUrl(), this);
		}else {
			SelectPaymentMethodActivity.selectPaymentMethod(
					SubscribeDetailsYgxyActivity.this,
					mSubscribeDetailsInfo.getSubject(),
					mSubscribeDetailsInfo.getDesc(),
					Utils.formatPrice(mSubscribeDetailsInfo.getNotPay(),2),
					mSubscribeDetailsInfo.getSource(),
					mSubscribeDetailsInfo.getId(),
					6);
		}
	}
	
	
	private void cancelOrder(){
		
		// Requires loaded details, since the cancel element takes the order id from
		// mSubscribeDetailsInfo, not the intent id.
		mSubscribeCancelElement.setParams(mSubscribeDetailsInfo.getId());
		cancelSubcribe();
	}
	
	/**
	 * 评价
	 */
	private void rateOrder() {
		// Ignores a second quick tap so the rating screen is not started twice.
		if (Utils.isFastDoubleClick()) {
			return;
		}
		Intent intent = new Intent(this, SubscribeRateActivity.class);
		intent.putExtra("BUSID", mSubscribeDetailsInfo.getBussId());
		intent.putExtra("SUBID", mSubscribeDetailsInfo.getId());
		intent.putExtra("WOID", mSubscribeDetailsInfo.getWoId());
		intent.putExtra("BUSSTEPID", mSubscribeDetailsInfo.getBusStepId());
		intent.putExtra("TYPE", mSubscribeDetailsInfo.getAppraisalType());
		// Request code 1 is shared with returnOrder; a result code of 1 from either screen reloads
		// the details.
		startActivityForResult(intent, 1);
	}
	
	/**
	 * 确认收单
	 */
	private void confirmOrder() {
		showLoadingDialog();
		// Sends the loaded order's id; the response body "0" is the only value treated as success.
		confirmElement.setmSubId(mSubscribeDetailsInfo.getId());
		MyApplication.getInstance().addToRequestQueue(
				new ListStringRequest(confirmElement, new Response.Listener<String>() {

					@Override
					public void onResponse(String data) {
						// The loading dialog stays up on success, because the detail reload that
						// follows dismisses it in its own callback; the failure branch dismisses
						// it here.
						showLoadingDialog();
						if ("0".equals(data)) {
							ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, "确认成功");
							getSubsribeDetail();
							setResult(1);
						} else {
							ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, R.string.error_network);
							dissmissLoadingDialog();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						VolleyErrorHelper.handleError(error, SubscribeDetailsYgxyActivity.this);
						dissmissLoadingDialog();
					}
				}));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Rating and return screens (request 1) trigger a reload only when they return result code
		// 1, and the result is passed on with setResult(1).
		if(requestCode == 1 && resultCode==1){
			mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());   //设置预约订单ID号
			showLoadingDialog();
			getSubsribeDetail();
			setResult(1);
		}
		
		// Request 6 reads a boolean "result_pay_complete" extra; a missing intent or extra leaves
		// the details as they are.
		if (requestCode == 6 
				&& data != null && data.hasExtra("result_pay_complete")) {
				checkPayResult(data.getBooleanExtra("result_pay_complete", false));
		}
		// Invoice pages (request 3) reload the details whatever result code they return.
		if (requestCode==3){
			getSubsribeDetail();
		}
		
		// For request 206, only result code 207 counts as a completed payment.
		if(requestCode == 206){
			checkPayResult(resultCode == 207);
		}
	}

	/**
	 * A false flag does nothing. A true flag resets the detail id, reloads and sets result 1, the
	 * same steps as the cancel and Alipay success paths.
	 */
	private void checkPayResult(boolean isCompleted) {
		if(isCompleted){
			mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());   //设置预约订单ID号
			showLoadingDialog();
			getSubsribeDetail();

			setResult(1);
		}
	}

	/**
	 * Queues two independent requests: the order details and the invoice check. The adapter and
	 * buttons are rebuilt only when the details arrive with a non-null info block.
	 */
	private void getSubsribeDetail() {//请求到当条订单数据
		mLoadingStatus.loading();
		MyApplication.getInstance().addToRequestQueue(
				new ListStringRequest(mSubscribeDetailsElement, new Response.Listener<String>() {

					@Override
					public void onResponse(String data) {
						try {
							// Any exception while parsing or building the view, such as a null
							// step list, is caught below and shown as a failed load.
							RetSubscribeDetails ret = mSubscribeDetailsElement.parseListResponse(data);
							mSubscribeDetailsInfo = ret.getDetailsInfo();
							mReceiptInfo = ret.getReceiptInfo();
							// An empty answer shows the empty state, but mReceiptInfo has already
							// been replaced above.
							if (mSubscribeDetailsInfo == null) {
								mLoadingStatus.loadEmptyData();
							}else {
								mAppraisalList = ret.getAppraisalList(); //过程步骤
								setupView();
								// Listeners are attached only after mSubscribeDetailsInfo is set,
								// because several of them read it when tapped.
								initEvent();
								ViewUtil.gone(mLoadingStatus);
								ViewUtil.visiable(mUiContainer);
							}
							dissmissLoadingDialog();
						} catch (Exception e) {
							e.printStackTrace();
							dissmissLoadingDialog();
							mLoadingStatus.loadDataFail();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						dissmissLoadingDialog();
						// Uses the handler variant without a toast, because the failed state in
						// mLoadingStatus already tells the user.
						VolleyErrorHelper.handleErrorWithoutToast(error,SubscribeDetailsYgxyActivity.this);
						mLoadingStatus.loadDataFail();
					}
				}));

		//查看是否可以显示发票信息
		mElementCheckInvoice.setParams(subcribeDetailId);
		MyApplication.getInstance().addToRequestQueue(
				new ListStringRequest(mElementCheckInvoice, new Response.Listener<String>() {

					@Override
					public void onResponse(String data) {
						// A successful answer switches the invoice entry on; this code never
						// switches it back off on a later reload.
						mSubscribeStepListAdapter.setIsCheckInvoice(true);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {

					}
				}));
	}
	
	private void cancelSubcribe(){
		showLoadingDialog();
		MyApplication.getInstance().addToRequestQueue(
				new ListStringRequest(mSubscribeCancelElement, new Response.Listener<String>() {

					@Override
					public void onResponse(String data) {
						// An empty body and "0" both count as cancelled and take identical steps:
						// toast, reset the detail id, reload and set result 1.
						if(TextUtils.isEmpty(data)){
							ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, "取消订单成功!");
							mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());   //设置预约订单ID号
							showLoadingDialog();
							getSubsribeDetail();

							setResult(1);
						}else if(data.equals("0")){
							ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, "取消订单成功!");
							mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());   //设置预约订单ID号
							showLoadingDialog();
							getSubsribeDetail();

							setResult(1);
						}else if(data.equals("1")){
							dissmissLoadingDialog();
							ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, "订单已派出!");
						}else if(data.equals("2")){
							dissmissLoadingDialog();
							ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, "订单当前状态不可取消!");
						}else {
							dissmissLoadingDialog();
						}
					}

				}, new Response.ErrorListener() {
					
					@Override
					public void onErrorResponse(VolleyError error) {
						dissmissLoadingDialog();
						if (error instanceof UnkonwStatusException) {
							UnkonwStatusException exception = (UnkonwStatusException) error;
							// Error code "300" shows the business-closed notice, and other status
							// codes fall back to the network error text.
							if (exception.getCode().equals("300")) {
								ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, R.string.notic_business_close);
							} else {
								ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, R.string.error_network);
							}
						} else {
							VolleyErrorHelper.handleError(error, SubscribeDetailsYgxyActivity.this, R.string.error_network);
						}
					}
				}));
	}
	
	
	@Override
	public void onCheckFinished(boolean onSource) {

	}

	@Override
	public void onDownloadFinished(String action, int status, String msg) {
		Log.d("Download", "finished:" + action + "," + status + "," + msg);
		dissmissLoadingDialog();
		if (status != 0) {
			ToastUtil.shwoBottomToast(this, R.string.error_load_failed);
			return;
		}

		if (mSubscribeDetailsElement.getAction().equals(action)) {
			RetSubscribeDetails ret = mSubscribeDetailsElement.getRet();
			if (ret.getCode().equals("000")) {
				mSubscribeDetailsInfo = ret.getDetailsInfo();
				mAppraisalList = ret.getAppraisalList();     //过程步骤
				mAppraisalList.add(0, new RetSubscribeDetails.AppraisalInfo(2));
				mSubscribeStepListAdapter.setAppraisalInfoList(mAppraisalList);
				mSubscribeStepListAdapter.notifyDataSetChanged();
				setupView();
			} else if (ret.getCode().equals("10000")) {
				ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
				Utils.loginTimeout(this);
			} else {
				ToastUtil.shwoBottomToast(this, getString(R.string.error_failed));
			}
		} else if (mSubscribeCancelElement.getAction().equals(action)) {//取消订单
			RetSubScribeCancel ret = mSubscribeCancelElement.getRet();
			if (ret.getCode().equals("000")) {
				// Inside a successful cancel, status "0" reloads through HttpDownload, while "1"
				// and "2" only show refusal messages.
				if(ret.getStatus().equals("0")){
					ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, "取消订单成功!");
					mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());   //设置预约订单ID号
					showLoadingDialog();
					// This reload goes through HttpDownload, not the request queue, so its answer
					// comes back into this same method.
					mHttpDownload.downloadTask(mSubscribeDetailsElement);

					setResult(1);
				}else if(ret.getStatus().equals("1")){
					ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, "订单已派出!");
				}else if(ret.getStatus().equals("2")){
					ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, "订单当前状态不可取消!");
				}
			} else if (ret.getCode().equals("10000")) {
				ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
				Utils.loginTimeout(this);
			} else {
				ToastUtil.shwoBottomToast(this, getString(R.string.error_failed));
			}
		}

	}

	@Override
	public void onPayFinished(int statusCode, String resultMsg) {
		LogUtils.d("PAY", "onPayFinished:" + statusCode + "," + resultMsg);
		if(statusCode == 0){
			mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());   //设置预约订单ID号
			showLoadingDialog();
			getSubsribeDetail();

			setResult(1);
		}
	}


	@Override
	protected void onDestroy() {
		// Each pending request queued from this screen is cancelled through its element before the
		// activity is torn down, since their callbacks use this activity's views and dialogs.
		MyApplication.getInstance().cancelPendingRequests(mSubscribeDetailsElement);
		MyApplication.getInstance().cancelPendingRequests(mSubscribeCancelElement);
		MyApplication.getInstance().cancelPendingRequests(confirmElement);
		MyApplication.getInstance().cancelPendingRequests(mRentCarDealElement);
		MyApplication.getInstance().cancelPendingRequests(mRentCarCancelElement);
		MyApplication.getInstance().cancelPendingRequests(mRentCarPayElement);
		MyApplication.getInstance().cancelPendingRequests(mElementCheckInvoice);
		MyApplication.getInstance().cancelPendingRequests(mSubscribeInvoiceUrlElement);
		super.onDestroy();
	}

	private void returnOrder() {
		if (Utils.isFastDoubleClick()) {
			return;
		}
		// Uses request code 1 so that a result of 1 from the return screen reloads the details, as
		// rating does.
		Intent intent = new Intent(this, SubscribeAftermarketActivity.class);
		intent.putExtra("SUBID", mSubscribeDetailsInfo.getId());
		startActivityForResult(intent, 1);
	}

	private void rentGetCar(){
		showLoadingDialog();
		// The loading dialog is shown before the location lookup and stays up until the rental
		// request finishes; a failed lookup closes it and sends nothing.
		LocationUtils.getInstance().startLocation(this, new LocationUtils.OnLocationListener() {
			@Override
			public void onLocation(boolean status, String loc, double lat, double lon) {
				if (!status) {
					dissmissLoadingDialog();
					ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, R.string.error_failed);
					return;
				}
				// Pickup sends type "1", while rentDropCar sends "3" for the same request.
				// Coordinates become strings by concatenation, for example 31.2 becomes "31.2".
				rentGetDrop("1", lat+"", lon+"");
			}
		});
	}

	private void rentDropCar(){
		showLoadingDialog();
		LocationUtils.getInstance().startLocation(this, new LocationUtils.OnLocationListener() {
			@Override
			public void onLocation(boolean status, String loc, double lat, double lon) {
				if (!status) {
					dissmissLoadingDialog();
					ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, R.string.error_failed);
					return;
				}
				rentGetDrop("3", lat+"", lon+"");
			}
		});
	}

	/**
	 * Expects the caller to have shown the loading dialog already; both the success and error
	 * callbacks dismiss it.
	 */
	private void rentGetDrop(String type, String lat, String lon){
		mRentCarDealElement.setParams(mSubscribeDetailsInfo.getId(), type, lat, lon);
		MyApplication.getInstance().addToRequestQueue(
				new ListStringRequest(mRentCarDealElement, new Response.Listener<String>() {

					@Override
					public void onResponse(String data) {
						// Whatever parse result this step gives, the listener always goes on to
						// show the success toast, reload and set result 1.
						mRentCarDealElement.parseResponseData(data);
						dissmissLoadingDialog();
						ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, "操作成功");
						getSubsribeDetail();
						setResult(1);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						dissmissLoadingDialog();
						if (error instanceof UnkonwStatusException) {
							UnkonwStatusException exception = (UnkonwStatusException) error;
							// Server-reported errors show the server's own description text; other
							// errors go to the shared handler.
							ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, exception.getDescribe());
						} else {
							VolleyErrorHelper.handleError(error, SubscribeDetailsYgxyActivity.this);
						}
					}
				}));
	}

	private void rentCancel(){
		showLoadingDialog();
		mRentCarCancelElement.setParams(mSubscribeDetailsInfo.getId());
		MyApplication.getInstance().addToRequestQueue(
				new ListStringRequest(mRentCarCancelElement, new Response.Listener<String>() {

					@Override
					public void onResponse(String data) {
						mRentCarCancelElement.parseResponseData(data);
						dissmissLoadingDialog();
						ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, "操作成功");
						getSubsribeDetail();
						setResult(1);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						dissmissLoadingDialog();
						if (error instanceof UnkonwStatusException) {
							UnkonwStatusException exception = (UnkonwStatusException) error;
							ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, exception.getDescribe());
						} else {
							VolleyErrorHelper.handleError(error, SubscribeDetailsYgxyActivity.this);
						}
					}
				}));
	}

	private void rentPay(){
		showLoadingDialog();
		// The unpaid amount is sent with the order id, so a rental payment record is created
		// before the user picks a payment method.
		mRentCarPayElement.setParams(mSubscribeDetailsInfo.getId(), mSubscribeDetailsInfo.getNotPay());
		MyApplication.getInstance().addToRequestQueue(
				new ListStringRequest(mRentCarPayElement, new Response.Listener<String>() {

					@Override
					public void onResponse(String data) {
						mRentCarPayElement.parseResponseData(data);
						dissmissLoadingDialog();
						// The routing matches pay(), except that the source argument is the pay id
						// returned by this request instead of the order's source field.
						if (!TextUtils.isEmpty(mSubscribeDetailsInfo.getPayUrl())) {
							Utils.WebViewPay(mSubscribeDetailsInfo.getPayUrl(), SubscribeDetailsYgxyActivity.this);
						}else {
							SelectPaymentMethodActivity.selectPaymentMethod(
									SubscribeDetailsYgxyActivity.this,
									mSubscribeDetailsInfo.getSubject(),
									mSubscribeDetailsInfo.getDesc(),
									Utils.formatPrice(mSubscribeDetailsInfo.getNotPay(),2),
									mRentCarPayElement.getRet().getPayId(),
									mSubscribeDetailsInfo.getId(),
									6);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						dissmissLoadingDialog();
						if (error instanceof UnkonwStatusException) {
							UnkonwStatusException exception = (UnkonwStatusException) error;
							ToastUtil.shwoBottomToast(SubscribeDetailsYgxyActivity.this, exception.getDescribe());
						} else {
							VolleyErrorHelper.handleError(error, SubscribeDetailsYgxyActivity.this);
						}
					}
				}));
	}
	
}
