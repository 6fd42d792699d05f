/*
 * Shows the detail of one repair order. It reads the order's subId from the launching intent,
 * fetches the detail with a Volley request, and hands the parsed model and appraisal list to the
 * step-list adapter. Adapter button callbacks lead to commenting, confirming, paying or viewing a
 * picture, chosen by the order's status and pay URL. Results from the comment and payment screens
 * come back through onActivityResult. When a comment or payment completes, the activity sets
 * RESULT_OK with "result_refresh_repair_list" so the caller can reload its list, then finishes.
 */
package com.evritor.community.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.RepairDetailRecycleAdapter1;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RepairSubscribeDetail;
import com.evritor.community.data.RepairSubscribeDetailModle;
import com.evritor.community.data.RetRepairList;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.download.RepairDetailElement;
import com.evritor.community.download.SubscribeConfirmElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.most.food.PaySuccessActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

/**
 * 故障报修订单详情
 */
public class RepairDetailActivity extends BaseSwipBackAppCompatActivity implements AlipayUtils.OnAlipayListener {
	/**
	 * Created once and reused for every confirm; its subId is set again before each send.
	 */
	private SubscribeConfirmElement confirmElement;
	private String customerPhone;
	private AlipayUtils mAlipayUtils;
	/**
	 * Created once and reused by the first load and by every reload; its token and params are set
	 * again on each fetch.
	 */
	private RepairDetailElement mRepairDetailElement;
	private RepairDetailRecycleAdapter1 mSubscribeStepListAdapter;

	private RecyclerView recyclerView;
	@BindView(R.id.img_back_action_bar_top)
	ImageView imgBack;
	@BindView(R.id.tv_title_action_bar_top)
	TextView tvTitle;
	@BindView(R.id.layout_loading_status)
	LoadStateView mLoadStateView;
	@BindView(R.id.layout_ui_container)
	View mUiContainer;
	@BindView(R.id.listview_pull_to_refresh) PullToRefreshRecyclerView pullToRefresh;
	 
	/**
	 * Stays null until a fetch parses successfully, and every adapter callback except lookpic
	 * dereferences it without a check, so those buttons depend on a completed load.
	 */
	private RepairSubscribeDetail mRepairSubscribeDetail;
	/**
	 * Taken from the launching intent; it keys the detail request and is passed on to the payment
	 * method screen.
	 */
	private String subId;  

	
	private final String TAG = "RepairDetailActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order below matters: binding must come first because initView reads pullToRefresh,
		// and initView creates the adapter that initEvent attaches listeners to. The fetch runs
		// last, once the views exist.
		setContentView(R.layout.activity_repair_detail_override);
		ButterKnife.bind(this);
		initData();
		initView();
		initEvent();
		getRepairDetail();
	}

	private void initData(){ 
		mRepairDetailElement = new RepairDetailElement();
		confirmElement = new SubscribeConfirmElement();
		
		Intent intent = getIntent();
		// The intent must carry this extra; if it is absent, incidentInfo is null and getSubId
		// throws, so the activity cannot start.
		RetRepairList.IncidentInfo incidentInfo = (RetRepairList.IncidentInfo) intent.getSerializableExtra("key_incidentinfo_repair");
		subId = incidentInfo.getSubId();
		
		mAlipayUtils = new AlipayUtils(this);
		mAlipayUtils.setOnAlipayListener(this);
	}
	
	private void initView() {
		ViewUtil.visiable(imgBack);
		tvTitle.setText("报修详情");
		recyclerView = pullToRefresh.getRefreshableView();
		// Pull-to-refresh is off, so the only way to reload is tapping the load-state view.
		pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
		
		mSubscribeStepListAdapter = new RepairDetailRecycleAdapter1(this);
		recyclerView = pullToRefresh.getRefreshableView();
		LinearLayoutManager manager = new LinearLayoutManager(this);
     	recyclerView.setLayoutManager(manager); 
     	recyclerView.setAdapter(mSubscribeStepListAdapter); 
	}
	
	@OnClick(R.id.img_back_action_bar_top)
	public void back(){
		finish();
	}
	
	@OnClick(R.id.layout_loading_status)
	public void reload(){
		// Ignores taps while a fetch is already running, so repeated taps do not queue duplicate
		// requests.
		if(mLoadStateView.isLoading()){
			return ;
		}
		getRepairDetail();
	}
	
	private void initEvent(){
		mSubscribeStepListAdapter.setLookCommentPicListener(new LookCommentPicActivity.ILookCommentPicListener() {
			@Override
			public void onLookPic(String lookPath, int lookIndex) {
				// Drops a second tap that arrives too quickly, so the picture screen does not open
				// twice.
				if(Utils.isFastDoubleClick()){
					return;
				}
				Intent intent = new Intent(RepairDetailActivity.this,LookCommentPicActivity.class);
				intent.putExtra("key_image_path_comment", lookPath);
				intent.putExtra("key_image_index_comment", lookIndex);
				startActivity(intent);
			}
		});
		
		mSubscribeStepListAdapter.setLookDetailPicListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				lookpic();
			}
		});
		
		mSubscribeStepListAdapter.setCommentOrConfirmListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Status 3 leads to the comment screen and status 6 to confirmation; any other
				// status makes this button do nothing.
				if(mRepairSubscribeDetail.getSubscribeDetailModle().getStatus()==3){// 待评价  需要评论 
					submitComment();
				}else if(mRepairSubscribeDetail.getSubscribeDetailModle().getStatus()==6){// 待确认 需要 确认操作 
					confirmOrder();
				}
			}
		});
		
		mSubscribeStepListAdapter.setPayListener(new View.OnClickListener() { 
			@Override
			public void onClick(View v) { 
				pay();
			}
		});
	}
	
	
	 
	/**
	 * Sends the confirm request for the current subId. A body of exactly "0" counts as success:
	 * the detail is fetched again, and that fetch dismisses the dialog. RESULT_OK is then set so
	 * the list refreshes later, but the screen stays open. Any other body shows the network-error
	 * toast.
	 */
	private void confirmOrder(){
		showLoadingDialog();
		confirmElement.setmSubId(mRepairSubscribeDetail.getSubscribeDetailModle().getSubId());
		Response.Listener<String> success = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				showLoadingDialog();
				if("0".equals(response)){
					getRepairDetail();
					ToastUtil.shwoBottomToast(RepairDetailActivity.this, "确认成功");
					Intent data = new Intent();
					data.putExtra("result_refresh_repair_list", true);
					setResult(Activity.RESULT_OK, data);
				}else{
					ToastUtil.shwoBottomToast(RepairDetailActivity.this , R.string.error_network); 
					dissmissLoadingDialog();
				}
			}
		};
		Response.ErrorListener error = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyErrorHelper.handleError(error, RepairDetailActivity.this); 
				dissmissLoadingDialog();
			}
		};
		
		ListStringRequest request = new ListStringRequest(confirmElement, success, error);
		MyApplication.getInstance().addToRequestQueue(request);
	}
	
	public void submitComment(){
		if(Utils.isFastDoubleClick()){
			return;
		}
		Intent intent = new Intent(this, RepairCommentActivity.class);
		// Request code 0 is what onActivityResult checks; it treats result code 1 from this screen
		// as a finished comment.
		intent.putExtra("key_is_repair_comment", true);
		intent.putExtra("BUSID", mRepairSubscribeDetail.getSubscribeDetailModle().getBusId());
		intent.putExtra("SUBID", mRepairSubscribeDetail.getSubscribeDetailModle().getSubId());
		intent.putExtra("WOID", mRepairSubscribeDetail.getSubscribeDetailModle().getWoId());
		intent.putExtra("BUSSTEPID", mRepairSubscribeDetail.getSubscribeDetailModle().getBusStepId());
		startActivityForResult(intent, 0);
	} 
	 
	
	public void pay(){
		// With no pay URL, the in-app payment method screen opens and receives the unpaid amount
		// formatted to two decimals. Otherwise the pay URL is handed to the web payment flow.
		if(TextUtils.isEmpty(mRepairSubscribeDetail.getSubscribeDetailModle().getPayUrl())){ 
			SelectPaymentMethodActivity.selectPaymentMethod(this,
					mRepairSubscribeDetail.getSubscribeDetailModle().getSubject(),
					mRepairSubscribeDetail.getSubscribeDetailModle().getDescription(),
					Utils.formatPrice(mRepairSubscribeDetail.getSubscribeDetailModle().getNotPay(), 2),
					mRepairSubscribeDetail.getSubscribeDetailModle().getActualId(),subId,6); 
		}else{
			Utils.WebViewPay(mRepairSubscribeDetail.getSubscribeDetailModle().getPayUrl(),this);
		}
	}
	
	public void lookpic(){
		if(Utils.isFastDoubleClick()){
			return;
		}
		// 查看图片
		if(mRepairSubscribeDetail!=null && mRepairSubscribeDetail.getSubscribeDetailModle()!=null){ 
			// Without an image id there is nothing to show, so the tap is ignored.
			if(TextUtils.isEmpty(mRepairSubscribeDetail.getSubscribeDetailModle().getImgId())){ 
				return;
			}else{
				Intent intent = new Intent(this,LookCommentPicActivity.class);
				intent.putExtra("key_image_path_comment", mRepairSubscribeDetail.getSubscribeDetailModle().getImgId());
				// The single detail image opens at index 0.
				intent.putExtra("key_image_index_comment", 0);
				startActivity(intent);
			} 
		}
	} 
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
		super.onActivityResult(requestCode, resultCode, data);  
		// A finished comment makes the list stale, so the result is set and the detail screen
		// closes.
		if(requestCode == 0 && resultCode == 1){
			Intent intent = new Intent();
			intent.putExtra("result_refresh_repair_list", true);
			setResult(Activity.RESULT_OK, intent);
			RepairDetailActivity.this.finish();
		}
		
		// Only a result that carries "result_pay_complete" is handled; other results for this code
		// are ignored.
		if (requestCode == 6 && data!=null) {
			if(data.hasExtra("result_pay_complete"))
				checkPayResult(data.getBooleanExtra("result_pay_complete", false));
		}
		
		if(requestCode == 206){
			// Result code 207 closes the screen with a refresh request. Any other code calls
			// checkPayResult(false), which leaves the activity open.
			if(resultCode == 207){
				Intent intent = new Intent();
				intent.putExtra("result_refresh_repair_list", true);
				setResult(Activity.RESULT_OK, intent);
				RepairDetailActivity.this.finish();
			}else{
				checkPayResult(false);
			}
		}
	}
	
	private void checkPayResult(boolean isSuccess){
		// On success, PaySuccessActivity is started before this screen finishes, and RESULT_OK
		// tells the caller to refresh. A false value changes nothing.
		if(isSuccess){
			Intent intentSuccess = new Intent(RepairDetailActivity.this, PaySuccessActivity.class);
			intentSuccess.putExtra("key_type_pay_success", "type_repair_pay_success");
			Intent data = new Intent();
			data.putExtra("result_refresh_repair_list", true);
			
			startActivity(intentSuccess);
			setResult(Activity.RESULT_OK, data);
			RepairDetailActivity.this.finish();
		}
	}
	
	private void getRepairDetail(){
		// Shows the loading state. Both failure paths switch it to the failed state, and tapping
		// that state triggers reload.
		mLoadStateView.loading();
		// The token is read again on every call, so a reload sends whatever CacheUtils holds at
		// that moment.
		mRepairDetailElement.setFixedParams(CacheUtils.getToken());
		mRepairDetailElement.setParams(subId,"repair");
		Response.Listener<String> succeedListener = new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					dissmissLoadingDialog();
					// A parse error or an exception in setupView is caught here and shown as a
					// load failure; the UI container is then not made visible.
					mRepairSubscribeDetail = mRepairDetailElement.parseListResponse(response);
					setupView(mRepairSubscribeDetail);
					ViewUtil.gone(mLoadStateView);
					ViewUtil.visiable(mUiContainer);
				} catch (Exception e) {
					e.printStackTrace();
					mLoadStateView.loadDataFail();
				}
			}
		};
		
		Response.ErrorListener errorListener = new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyErrorHelper.handleErrorWithoutToast(error, RepairDetailActivity.this);
				mLoadStateView.loadDataFail();
				dissmissLoadingDialog();
			}
		};
		
		ListStringRequest request = new ListStringRequest(mRepairDetailElement, succeedListener, errorListener);
		MyApplication.getInstance().addToRequestQueue(request);
	}
	
	private void setupView(RepairSubscribeDetail mRepairSubscribeDetail){
		// The parameter hides the field of the same name, but the caller always passes that field.
		RepairSubscribeDetailModle modle = mRepairSubscribeDetail.getSubscribeDetailModle();
		 
		mSubscribeStepListAdapter.setSubscribeDetailsInfo(modle);
		
		// 列表头部插入标题项
		mRepairSubscribeDetail.getAppraisalInfos().add(0, new RetSubscribeDetails.AppraisalInfo(2));
		// The list was changed in place just before, so the adapter receives it with the inserted
		// item at position 0 ahead of the parsed entries.
		mSubscribeStepListAdapter.setAppraisalInfoList(mRepairSubscribeDetail.getAppraisalInfos());
	}

	@Override
	public void onPayFinished(int resultStatus, String resultInfo) {
		LogUtils.d(TAG, "onPayFinished:"+resultStatus+","+resultInfo);
		// A resultStatus of 0 is treated as a completed payment and follows the same steps as
		// checkPayResult(true).
		if(resultStatus == 0){
			Intent intentSuccess = new Intent(RepairDetailActivity.this, PaySuccessActivity.class);
			intentSuccess.putExtra("key_type_pay_success", "type_repair_pay_success");
			Intent data = new Intent();
			data.putExtra("result_refresh_repair_list", true);
			startActivity(intentSuccess);
			
			setResult(Activity.RESULT_OK, data);
			RepairDetailActivity.this.finish();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels requests still pending for both elements, so their callbacks do not update views
		// of a destroyed activity.
		MyApplication.getInstance().cancelPendingRequests(confirmElement);
		MyApplication.getInstance().cancelPendingRequests(mRepairDetailElement);
	}

	@Override
	public void onCheckFinished(boolean isSuccess) {
		
	}
}
