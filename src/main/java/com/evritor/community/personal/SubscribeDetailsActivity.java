/*
 * Shows one subscription order's details in a list and lets the user pay, cancel, rate or confirm
 * it. onCreate reads the order id and order number from the launching intent and prepares the
 * request elements. getSubsribeDetail then fetches the details through the application's request
 * queue. A successful parse stores mSubscribeDetailsInfo and mAppraisalList, hands them to the
 * adapter and wires the adapter's buttons in initEvent. Each successful change to the order
 * (cancel, confirm, rating result, payment) reloads the details and calls setResult(1) so the
 * caller can refresh.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.SubscribeStepRecycleAdapter1;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetSubScribeCancel;
import com.evritor.community.data.RetSubscribeDetails;
import com.evritor.community.dialog.CancelOrderDialog;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.SubscribeCancelElement;
import com.evritor.community.download.SubscribeConfirmElement;
import com.evritor.community.download.SubscribeDetailsElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.List;

/**
 * Registered as the listener of both mHttpDownload and mAlipayUtils in initData, so
 * onDownloadFinished and onPayFinished receive their results.
 */
public class SubscribeDetailsActivity extends BaseSwipBackAppCompatActivity
		implements HttpDownload.OnDownloadFinishedListener, AlipayUtils.OnAlipayListener {
	/**
	 * Appraisal entries of the last loaded order. This stays null until a load succeeds, and
	 * setupView prepends a type-2 entry before handing it to the adapter.
	 */
	private List<RetSubscribeDetails.AppraisalInfo> mAppraisalList;
	@BindView(R.id.listview_pull_to_refresh)
	PullToRefreshRecyclerView pullToRefresh;
	private RecyclerView recyclerView;
	private SubscribeStepRecycleAdapter1 mSubscribeStepListAdapter;
	/**
	 * Holds the order id as its request param: first the id from the intent, later reset from
	 * mSubscribeDetailsInfo before each reload.
	 */
	private SubscribeDetailsElement mSubscribeDetailsElement;
	private SubscribeConfirmElement confirmElement;
	private SubscribeCancelElement mSubscribeCancelElement;// 取消订单
	/**
	 * Details of the last loaded order, null until a load succeeds; pay, cancel, rate and confirm
	 * all read the id and other fields from it.
	 */
	private RetSubscribeDetails.SubscribeDetailsInfo mSubscribeDetailsInfo;

	private CancelOrderDialog cancelOrderDialog;

	/**
	 * Both values come from intent extras and are null if the launcher did not supply them.
	 */
	private String subcribeDetailId;
	private String subcribeDetailOrderNumber;

	private HttpDownload mHttpDownload;

	private AlipayUtils mAlipayUtils;

	@BindView(R.id.layout_loading_status)
	LoadStateView mLoadingStatus;
	@BindView(R.id.layout_ui_container)
	View mUiContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ButterKnife.bind must follow setContentView so the bound views exist. initData must
		// precede initView because initView passes the order number to the adapter. The adapter is
		// set before getSubsribeDetail starts the first load.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscribe_details_override);
		ButterKnife.bind(this);
		initTitleBar();
		initData();
		initView();
		getSubsribeDetail();
	}

	private void initTitleBar() {
		TextView title = findViewById(R.id.tv_title);
		Button btnBack = findViewById(R.id.btn_back);
		title.setText(getResources().getString(R.string.title_subscribe_details));
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {
		// This id becomes the param of the first details request.
		subcribeDetailId = getIntent().getStringExtra("key_id_subscribe_detail");
		subcribeDetailOrderNumber = getIntent().getStringExtra("key_order_number_subscribe_detail");

		mSubscribeDetailsElement = new SubscribeDetailsElement();
		// Both the details and cancel elements carry the cached token as a fixed param, while the
		// per-order id is set separately.
		mSubscribeDetailsElement.setFixedParams(CacheUtils.getToken());
		mSubscribeDetailsElement.setParams(subcribeDetailId);

		confirmElement = new SubscribeConfirmElement();

		mHttpDownload = new HttpDownload(this);

		mAlipayUtils = new AlipayUtils(this);
		mAlipayUtils.setOnAlipayListener(this);

		mSubscribeCancelElement = new SubscribeCancelElement();
		// Its order id param is set only later, in cancelOrder, once the details are known.
		mSubscribeCancelElement.setFixedParams(CacheUtils.getToken());

		cancelOrderDialog = new CancelOrderDialog(this);
	}

	private void initView() {
		recyclerView = pullToRefresh.getRefreshableView();
		// Pull-to-refresh is disabled, so a failed load can only be retried by tapping the status
		// view.
		pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);

		// recyclerView
		mSubscribeStepListAdapter = new SubscribeStepRecycleAdapter1(this);
		// The adapter gets the order number from the intent, independent of the loaded details.
		mSubscribeStepListAdapter.setOrderNumber(subcribeDetailOrderNumber);
		recyclerView = pullToRefresh.getRefreshableView();
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(mSubscribeStepListAdapter);
	}

	private void setupView() {
		// insert an entry of type 2 at the top of the list
		mAppraisalList.add(0, new RetSubscribeDetails.AppraisalInfo(2));
		mSubscribeStepListAdapter.setAppraisalInfoList(mAppraisalList);
		mSubscribeStepListAdapter.setSubscribeDetailsInfo(mSubscribeDetailsInfo);
	}

	/**
	 * Bound to taps on the loading status view; it does nothing while a load is running, so
	 * repeated taps don't start duplicate requests.
	 */
	@OnClick(R.id.layout_loading_status) public void reload() {
		if (!mLoadingStatus.isLoading()) {
			getSubsribeDetail();
		}
	}

	/**
	 * Called from the load callback only after mSubscribeDetailsInfo is non-null, so the handlers
	 * below can read it.
	 */
	private void initEvent() {
		cancelOrderDialog.setCanceOrderlListener(new CancelOrderDialog.IOnOderCancelListener() {

			@Override
			public void cancelOrder() {
				SubscribeDetailsActivity.this.cancelOrder();
			}
		});

		mSubscribeStepListAdapter.setPayListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pay();
			}
		});

		mSubscribeStepListAdapter.setCancelOrderListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mSubscribeDetailsInfo != null) {
					// An appraisal type of "cmplain" selects the complaint-cancel notice,
					// otherwise the order-cancel notice is used; with no details the dialog keeps
					// whatever notice it already had.
					if (mSubscribeDetailsInfo.getAppraisalType().equals("cmplain")) {
						cancelOrderDialog.setNotice(getString(R.string.cancel_cmplain));
					} else {
						cancelOrderDialog.setNotice(getString(R.string.cancel_order));
					}
				}
				cancelOrderDialog.show();
			}
		});

		mSubscribeStepListAdapter.setConfirmListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// proStatus "3" opens the rating screen and "6" sends a confirmation; any other
				// status leaves the click without effect.
				if ("3".equals(mSubscribeDetailsInfo.getProStatus())) {
					rateOrder();
				} else if ("6".equals(mSubscribeDetailsInfo.getProStatus())) {
					confirmOrder();
				}
			}
		});

		mSubscribeStepListAdapter.setLookCommentPicListener(new LookCommentPicActivity.ILookCommentPicListener() {
			@Override public void onLookPic(String path, int index) {
				// The fast-double-click check keeps a quick second tap from opening the picture
				// viewer twice.
				if (!Utils.isFastDoubleClick()) {
					Intent intent = new Intent(SubscribeDetailsActivity.this, LookCommentPicActivity.class);
					intent.putExtra("key_image_path_comment", path);
					intent.putExtra("key_image_index_comment", index);
					SubscribeDetailsActivity.this.startActivity(intent);
				}
			}
		});
	}

	private void pay() {
		// The unpaid amount is formatted to 2 decimals, and the last argument 6 matches the
		// requestCode that onActivityResult checks to read the payment outcome.
		SelectPaymentMethodActivity.selectPaymentMethod(this, mSubscribeDetailsInfo.getSubject(),
				mSubscribeDetailsInfo.getDesc(), Utils.formatPrice(mSubscribeDetailsInfo.getNotPay(), 2),
				mSubscribeDetailsInfo.getSource(), mSubscribeDetailsInfo.getId(), 6);
	}

	private void cancelOrder() {
		// The id is set just before the request so the cancel call targets the currently loaded
		// order.
		mSubscribeCancelElement.setParams(mSubscribeDetailsInfo.getId());
		cancelSubcribe();
	}

	private void rateOrder() {
		if (!Utils.isFastDoubleClick()) {
			// Request code 1 pairs with onActivityResult, which reloads only when this screen
			// returns result 1.
			Intent intent = new Intent(this, SubscribeRateActivity.class);
			intent.putExtra("BUSID", mSubscribeDetailsInfo.getBussId());
			intent.putExtra("SUBID", mSubscribeDetailsInfo.getId());
			intent.putExtra("WOID", mSubscribeDetailsInfo.getWoId());
			intent.putExtra("BUSSTEPID", mSubscribeDetailsInfo.getBusStepId());
			intent.putExtra("TYPE", mSubscribeDetailsInfo.getAppraisalType());
			startActivityForResult(intent, 1);
		}
	}

	private void confirmOrder() {
		showLoadingDialog();
		confirmElement.setmSubId(mSubscribeDetailsInfo.getId());
		// Only the response body "0" counts as success; any other body shows a network-error toast
		// and dismisses the loading dialog.
		MyApplication.getInstance().addToRequestQueue(
				new ListStringRequest(confirmElement, new Response.Listener<String>() {
					@Override public void onResponse(String response) {
						showLoadingDialog();
						if ("0".equals(response)) {
							ToastUtil.shwoBottomToast(SubscribeDetailsActivity.this, "确认成功");
							getSubsribeDetail();
							// On success the reload replaces the loading dialog's lifetime, since
							// getSubsribeDetail's listener dismisses it.
							SubscribeDetailsActivity.this.setResult(1);
						} else {
							ToastUtil.shwoBottomToast(SubscribeDetailsActivity.this, R.string.error_network);
							dissmissLoadingDialog();
						}
					}
				}, new Response.ErrorListener() {
					@Override public void onErrorResponse(VolleyError error) {
						VolleyErrorHelper.handleError(error, SubscribeDetailsActivity.this);
						dissmissLoadingDialog();
					}
				}));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A completed rating hides the comment button and reloads with the id taken from the
		// loaded details.
		if (requestCode == 1 && resultCode == 1) {
			mSubscribeStepListAdapter.goneBtnComment();
			mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());
			showLoadingDialog();
			getSubsribeDetail();
			setResult(1);
		}

		if (requestCode == 6) {
			// If the result intent or its completion extra is missing, the payment result is not
			// checked at all.
			if (data != null && data.hasExtra("result_pay_complete")) {
				boolean paySuccess =
						data.getBooleanExtra("result_pay_complete", false);
				checkPayResult(paySuccess);
			}
		}
	}

	private void checkPayResult(boolean paySuccess) {
		// 支付成功，更新状态
		if (paySuccess) {
			// The operate layout and pay button are hidden before the reload so they are not
			// usable while the new details load.
			mSubscribeStepListAdapter.goneOpreateLayout();
			mSubscribeStepListAdapter.goneBtnPay();
			mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());
			showLoadingDialog();
			getSubsribeDetail();
			setResult(1);
		}
	}

	private void getSubsribeDetail() {
		// Puts the status view into its loading state, which also makes reload ignore taps until
		// this request ends.
		mLoadingStatus.loading();
		MyApplication.getInstance().addToRequestQueue(
				new ListStringRequest(mSubscribeDetailsElement, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							RetSubscribeDetails temRetSubscribeDetails =
									mSubscribeDetailsElement.parseListResponse(response);
							mSubscribeDetailsInfo = temRetSubscribeDetails.getDetailsInfo();
							// A parsed response without a details object is shown as empty data
							// rather than as a failure.
							if (mSubscribeDetailsInfo == null) {
								mLoadingStatus.loadEmptyData();
							} else {
								mAppraisalList = temRetSubscribeDetails.getAppraisalList();
								setupView();
								// The adapter data must be set in setupView before initEvent, and
								// only then is the status view hidden and the list container
								// shown.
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
					@Override public void onErrorResponse(VolleyError error) {
						dissmissLoadingDialog();
						// Errors here are reported through the status view's failed state instead
						// of a toast.
						VolleyErrorHelper.handleErrorWithoutToast(error, SubscribeDetailsActivity.this);
						mLoadingStatus.loadDataFail();
					}
				}));
	}

	private void cancelSubcribe() {
		showLoadingDialog();
		MyApplication.getInstance().addToRequestQueue(
				new ListStringRequest(mSubscribeCancelElement, new Response.Listener<String>() {
					@Override public void onResponse(String response) {
						// Response "0" means cancelled and triggers a reload, "1" means already
						// dispatched and "2" means not cancellable in the current state; any other
						// body only dismisses the dialog.
						if (response.equals("0")) {
							ToastUtil.shwoBottomToast(SubscribeDetailsActivity.this, "取消订单成功!");
							mSubscribeStepListAdapter.goneOpreateLayout();
							mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());
							showLoadingDialog();
							getSubsribeDetail();
							SubscribeDetailsActivity.this.setResult(1);
						} else if (response.equals("1")) {
							dissmissLoadingDialog();
							ToastUtil.shwoBottomToast(SubscribeDetailsActivity.this, "订单已派出!");
						} else if (response.equals("2")) {
							dissmissLoadingDialog();
							ToastUtil.shwoBottomToast(SubscribeDetailsActivity.this, "订单当前状态不可取消!");
						} else {
							dissmissLoadingDialog();
						}
					}
				}, new Response.ErrorListener() {
					@Override public void onErrorResponse(VolleyError error) {
						dissmissLoadingDialog();
						VolleyErrorHelper.handleError(error, SubscribeDetailsActivity.this);
					}
				}));
	}

	@Override
	public void onDownloadFinished(String action, int statusCode, String message) {
		// Receives results for requests started through mHttpDownload and uses the action string
		// to tell which element the result belongs to. A non-zero statusCode shows a load-failure
		// toast and stops there.
		Log.d("Download", "finished:" + action + "," + statusCode + "," + message);
		dissmissLoadingDialog();
		if (statusCode != 0) {
			ToastUtil.shwoBottomToast(this, R.string.error_load_failed);
			return;
		}

		if (mSubscribeDetailsElement.getAction().equals(action)) {
			RetSubscribeDetails result = mSubscribeDetailsElement.getRet();
			// Code "000" is success, and "10000" is treated as an expired login and handed to
			// Utils.loginTimeout.
			if (result.getCode().equals("000")) {
				mSubscribeDetailsInfo = result.getDetailsInfo();
				mAppraisalList = result.getAppraisalList();

				// The list is set, and then setupView prepends the type-2 entry and sets it again
				// together with the details.
				mSubscribeStepListAdapter.setAppraisalInfoList(mAppraisalList);
				mSubscribeStepListAdapter.notifyDataSetChanged();
				setupView();
			} else if (result.getCode().equals("10000")) {
				ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
				Utils.loginTimeout(this);
			} else {
				ToastUtil.shwoBottomToast(this, getString(R.string.error_failed));
			}
		} else if (mSubscribeCancelElement.getAction().equals(action)) {
			RetSubScribeCancel result = mSubscribeCancelElement.getRet();
			if (result.getCode().equals("000")) {
				// Within a "000" code, the status field decides the outcome with the same
				// "0"/"1"/"2" meanings as in cancelSubcribe.
				if (result.getStatus().equals("0")) {
					ToastUtil.shwoBottomToast(this, "取消订单成功!");
					if (mSubscribeStepListAdapter != null) {
						mSubscribeStepListAdapter.goneOpreateLayout();
					}
					mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());
					showLoadingDialog();
					// This reload goes through mHttpDownload, so its result returns to
					// onDownloadFinished instead of getSubsribeDetail's listener.
					mHttpDownload.downloadTask(mSubscribeDetailsElement);

					setResult(1);
				} else if (result.getStatus().equals("1")) {// 已派
					ToastUtil.shwoBottomToast(this, "订单已派出!");
				} else if (result.getStatus().equals("2")) {
					ToastUtil.shwoBottomToast(this, "订单当前状态不可取消!");
				}

			} else if (result.getCode().equals("10000")) {
				ToastUtil.shwoBottomToast(this, R.string.error_login_timeout);
				Utils.loginTimeout(this);
			} else {
				ToastUtil.shwoBottomToast(this, getString(R.string.error_failed));
			}
		}
	}

	@Override
	public void onCheckFinished(boolean isInstalled) {

	}

	@Override
	public void onPayFinished(int statusCode, String message) {
		LogUtils.d("PAY", "onPayFinished:" + statusCode + "," + message);
		// Only statusCode 0 refreshes the order, in the same way as a successful result in
		// checkPayResult; other codes are only logged.
		if (statusCode == 0) {
			mSubscribeStepListAdapter.goneOpreateLayout();
			mSubscribeStepListAdapter.goneBtnPay();
			mSubscribeDetailsElement.setParams(mSubscribeDetailsInfo.getId());
			showLoadingDialog();
			getSubsribeDetail();
			setResult(1);
		}
	}

	@Override
	protected void onDestroy() {
		// Asks the application's queue to drop pending requests for each of the three elements
		// before the activity goes away.
		MyApplication.getInstance().cancelPendingRequests(mSubscribeDetailsElement);
		MyApplication.getInstance().cancelPendingRequests(mSubscribeCancelElement);
		MyApplication.getInstance().cancelPendingRequests(confirmElement);
		super.onDestroy();
	}
}
