/*
 * Builds and submits a service order for the product passed in through the intent, and shows
 * either a free "commit" button or a paid "go pay" bar depending on the product's total price. The
 * mFlag slots track which required inputs count as filled. Every text watcher, date pick and the
 * company lookup updates a slot and calls checkEnable, which turns the active submit control on or
 * off. A successful submit returns a comma-separated response whose third field is used as the
 * order detail id. Free orders open the detail screen after a short delay; paid orders first go
 * through the payment screen, and returning from the detail screen ends this activity with result
 * 1.
 */
package com.evritor.community.service;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.EpProductDetailBean;
import com.evritor.community.data.PassAuthenticationModle;
import com.evritor.community.data.RoomKindBean;
import com.evritor.community.download.CommitElement;
import com.evritor.community.download.GetHotelKindListElement;
import com.evritor.community.download.PassAreaElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.module.oplus.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ServiceMerchantActivity extends BaseSwipBackAppCompatActivity {

	private static final String TAG = "MerchantDetailsActivity";
	@BindView(R.id.btn_commit)
	Button mBtnCommit;    //    提交按钮
	@BindView(R.id.et_want_to)
	EditText mEtWriteAsk;
	@BindView(R.id.ll_enter_date)
	LinearLayout mLlEnterDate;    //    入住日期线性整体
	/**
	 * The five FLAG_ constants are indices into mFlag, so their values 0 to 4 must stay in step
	 * with that array's length and slot order.
	 */
	private final int FLAG_ENTER = 0;  //标识查看酒店时入住日期点击标识
	private final int FLAG_LEAVE = 1;  //标识查看酒店时离开日期点击标识
	private final int FLAG_LINKMAN = 2;    //标识联系人输入标识
	private final int FLAG_LINKKIND = 3;   //标识联系方式输入标识
	private final int FLAG_ADDRESS = 4;    //标识公司输入标识
	private OnDateSetListener mOnDateSetListener;    //    时间选择器监听器
	private String mOrderId = "";
	private String mProductId = "";
	private String mCompanyName = "";
	private TimePickerDialog mDialogYearMonthDay;    //    时间选择器
	@BindView(R.id.tv_enter_date)
	TextView mTvEnterDate;    //    入住日期编辑框
	@BindView(R.id.tv_leave_date)
	TextView mTvLeaveDate;    //    离开日期编辑框
	@BindView(R.id.ll_leave_date)
	LinearLayout mLlLeaveDate;    //    离开日期线性布局
	@BindView(R.id.et_linkman)
	EditText mEtLinkman;    //    联系人编辑框
	@BindView(R.id.et_link_kind)
	EditText mEtLinkKind;    //     联系方式编辑框
	@BindView(R.id.et_addr)
	EditText mEtAddr;    //    公司编辑框
	@BindView(R.id.ll_house_kind)
	LinearLayout mLlHouseKind;    //    房间类型线性布局
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.ll_company_addr)
	LinearLayout mLlCompanyAddr;
	/**
	 * Enter and leave slots start true, so checkEnable's hotel branch does not wait for a date to
	 * be picked. The linkman, link kind and address slots start false and are set by initView,
	 * initData, getCompanyName or the text watchers.
	 */
	private boolean[] mFlag = new boolean[]{true, true, false, false, false};
	@BindView(R.id.iv_base_back)
	ImageView imgBack;
	@BindView(R.id.tv_go_pay)
	TextView mTvGoPay;
	@BindView(R.id.tv_money)
	TextView mTvMoney;
	private String mEnterDate;    //    入住日期
	private String mLeaveDate;        //    离开日期
	/**
	 * Used in initDatePickerDialog as the span added to the current time for the picker's latest
	 * date: 1000*60*60*24*365 = 31,536,000,000 ms, computed in long arithmetic because of the L
	 * suffix.
	 */
	long threeYears = 1000L * 60 * 60 * 24 * 365;    //    一年时间的毫秒数
	private Unbinder mUnbinder;
	private Dialog mCameraDialog;
	private GetHotelKindListElement mGetHotelKindListElement;    //    查询酒店房型类型元素
	private List<RoomKindBean> mRoomKindBeanList;    //    存放查询酒店房型类型的对象列表
	@BindView(R.id.tv_house_kind)
	TextView mTvHouseKind;    //    房间类型编辑框
	@BindView(R.id.cd_commit)
	CardView mCdCommit;    //    提交订单

	@BindView(R.id.ll_grog_shop)
	LinearLayout mLlGrogShop;
	private CommitElement mCommitElement;
	/**
	 * Filled by commit's response split on commas. Fields 0 and 1 go to the payment screen, and
	 * field 2 is the detail id read by mHandler and onActivityResult.
	 */
	private String[] mResponseArr;
	private DateFormat mDateFormat;
	private PassAreaElement mPassAreaElement;
	/**
	 * Set by the two date row click listeners so that exactly one is true, then read and cleared
	 * by mOnDateSetListener to decide which field receives the picked date.
	 */
	private boolean isEnter = false;//入住时间标识
	private boolean isLeave = false;//离开时间标识

	private EpProductDetailBean mEpProductBean;
	@BindView(R.id.ll_go_to_pay)
	LinearLayout mGoToPay;

	/**
	 * Stays an empty string and is sent that way on commit unless the room kind dialog has been
	 * opened.
	 */
	private String mRoomType = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_mc);
		// Binding must happen before initView, because initView and initData use the bound view
		// fields directly.
		mUnbinder = ButterKnife.bind(ServiceMerchantActivity.this);
		initView();
		// initData must run before initEvent because checkEnable reads mEpProductBean.
		// mOnDateSetListener is created in initEvent but only read when the picker is first built
		// on a click.
		initData();
		initEvent();
	}

	private void initView() {
		ViewUtil.visiable(imgBack);
		tvTitle.setText(getString(R.string.service_order));
		// These fields are filled before initEvent attaches the text watchers, so the flags are
		// set here by hand rather than through afterTextChanged.
		if (!TextUtils.isEmpty(CacheUtils.getLoginInfo().getUserName())) {
			mEtLinkman.setText(CacheUtils.getLoginInfo().getUserName());
			mFlag[FLAG_LINKMAN] = true;
		}
		if (!TextUtils.isEmpty(CacheUtils.getLoginInfo().getTel())) {
			mEtLinkKind.setText(CacheUtils.getLoginInfo().getTel());
			mFlag[FLAG_LINKKIND] = true;
		}
	}

	private void initData() {
		mCommitElement = new CommitElement();    //    提交元素
		mGetHotelKindListElement = new GetHotelKindListElement();    //    获取房型类型元素
		mDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());    //    格式化时间
		mPassAreaElement = new PassAreaElement();
		// The intent must carry an EpProductDetailBean under this key. Its id and its vendors'
		// product id become the order and product ids sent by commit.
		mEpProductBean = (EpProductDetailBean) getIntent().getSerializableExtra("key_payment_pay_money");
		mOrderId = mEpProductBean.getId();
		mProductId = mEpProductBean.getVendors().getProductId();
		// The request is asynchronous, so the company name may arrive after initData finishes; the
		// callback then runs checkEnable again.
		getCompanyName();
		// Only the exact string "0" selects the free flow. For example, "0.00" fails equals and
		// shows the pay bar with that price.
		if ("0".equals(mEpProductBean.getVendors().getTotalPrice())) {
			ViewUtil.gone(mGoToPay);
			ViewUtil.visiable(mCdCommit);
		} else {
			ViewUtil.gone(mCdCommit);
			ViewUtil.visiable(mGoToPay);
			initGoToPay(mEpProductBean.getVendors().getTotalPrice());
		}
		String moduleCode = getIntent().getStringExtra("key_moduel_code");
		if ("M040417".equals(moduleCode)) {
			ViewUtil.visiable(mLlGrogShop);
		}
		// Only the first three characters of the module code decide the company row. With the
		// prefix "M02", the row is hidden and FLAG_ADDRESS is pre-set true so checkEnable never
		// waits for it.
		String substring = moduleCode.substring(0, 3);
		if ("M02".equals(substring)) {
			mFlag[FLAG_ADDRESS] = true;
			ViewUtil.gone(mLlCompanyAddr);
		} else {
			ViewUtil.visiable(mLlCompanyAddr);
		}
		// Sets the initial submit state from the flags gathered so far.
		checkEnable();
	}

	/**
	 * Requests a list of authentication records and takes the Cname of the first record whose
	 * identity equals "UIT002", writing it into the company field. On a network error, only
	 * mCompanyName is cleared and the field is left untouched.
	 */
	public void getCompanyName() {
		MyApplication.getInstance().addToRequestQueue(new ListStringRequest(
				mPassAreaElement, new Response.Listener<String>() {

			@Override
			public void onResponse(String responseStr) {
				LogUtils.i(TAG, "认证列表" + responseStr);
				try {
					Gson gson = new Gson();
					List<PassAuthenticationModle> authenticationModles = gson
							.fromJson(
									responseStr,
									new TypeToken<List<PassAuthenticationModle>>() {
									}.getType());
					// If the list holds records but none match, mCompanyName keeps its current
					// value, which starts as an empty string. A parse failure is caught and
					// printed, and the field is still updated below.
					if (!authenticationModles.isEmpty()) {
						for (PassAuthenticationModle authenticationModle : authenticationModles) {
							if ("UIT002".equals(authenticationModle
									.getIdentity())) {
								mCompanyName = authenticationModle.getCname();
								LogUtils.i(TAG, "公司名称" + mCompanyName);
								break;
							}
						}

					} else {
						mCompanyName = "";
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Unbinding in onDestroy nulls the bound view fields, so these checks skip view
				// work when the response arrives after the activity is gone.
				if (mEtAddr != null) {
					mEtAddr.setText(mCompanyName);
				}
				// An empty name leaves the flag untouched, so a true value pre-set by the "M02"
				// branch survives.
				if (!TextUtils.isEmpty(mCompanyName)) {
					mFlag[FLAG_ADDRESS] = true;
				}
				if (mEtAddr != null) {
					checkEnable();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				mCompanyName = "";
			}
		}));
	}

	/**
	 * Shows the price and wires the pay tap; passing false to commitCondition makes a successful
	 * submit open the payment screen.
	 */
	private void initGoToPay(String totalPrice) {
		mTvMoney.setText(totalPrice);
		mTvGoPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Rapid repeated taps are dropped here so that one tap sends one order request.
				if (Utils.isFastDoubleClick()) {
					return;
				}
				commitCondition(false);
			}
		});
	}

	/**
	 * Checks trimmed fields in the order linkman, link kind, company; the first empty one shows a
	 * toast and stops. isTip passes through to commit to choose between the free flow (true) and
	 * the paid flow (false).
	 */
	private void commitCondition(boolean isTip) {
		String wantTo = mEtWriteAsk.getText().toString().trim();
		String linkMan = mEtLinkman.getText().toString().trim();
		String linkKind = mEtLinkKind.getText().toString().trim();
		String company = mEtAddr.getText().toString().trim();
		if (TextUtils.isEmpty(linkMan)) {
			ToastUtil.shwoBottomToast(MyApplication.getInstance(),
					getString(R.string.enter_link_man));
			return;
		}
		if (TextUtils.isEmpty(linkKind)) {
			ToastUtil.shwoBottomToast(MyApplication.getInstance(),
					getString(R.string.enter_link_kind));
			return;
		}
		// The company field is only required while its row is visible. For example, with a module
		// code starting "M02" the row is gone, and an empty company passes.
		if (TextUtils.isEmpty(company) && mLlCompanyAddr.getVisibility() == View.VISIBLE) {
			ToastUtil.shwoBottomToast(MyApplication.getInstance(),
					getString(R.string.enter_company));
			return;
		}
		// The text in mEtAddr, prefilled from the server or typed by the user, is sent here. It has
		// to be non-empty to pass the check above while the company row is shown.
		commit(mOrderId, mProductId, company, wantTo, isTip);
	}

	/**
	 * Each watcher sets its slot from whether the raw text is empty. A field holding only spaces
	 * therefore counts as filled here, while commitCondition trims it and reports it empty.
	 */
	private void initEvent() {
		//联系人输入框输入监听
		mEtLinkman.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (!TextUtils.isEmpty(editable.toString())) {
					mFlag[FLAG_LINKMAN] = true;
					checkEnable();
				} else {
					mFlag[FLAG_LINKMAN] = false;
					checkEnable();
				}
			}
		});
		//联系方式输入框输入监听
		mEtLinkKind.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (!TextUtils.isEmpty(editable.toString())) {
					mFlag[FLAG_LINKKIND] = true;
					checkEnable();
				} else {
					mFlag[FLAG_LINKKIND] = false;
					checkEnable();
				}
			}
		});

		mEtAddr.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				if (!TextUtils.isEmpty(editable.toString())) {
					mFlag[FLAG_ADDRESS] = true;
					checkEnable();
				} else {
					// Clearing the company text keeps the slot true only while the row is hidden,
					// so a hidden field never blocks submission.
					mFlag[FLAG_ADDRESS] = mLlCompanyAddr.getVisibility() != View.VISIBLE;
					checkEnable();
				}
			}
		});

		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		//提交订单
		mBtnCommit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passing true selects the free flow, which opens the order detail screen after
				// submit.
				commitCondition(true);
			}
		});
		//入住日期
		mLlEnterDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Setting one flag and clearing the other tells onDateSet which field the picked
				// date belongs to.
				isEnter = true;
				isLeave = false;
				initDatePickerDialog();
			}
		});
		//离开日期
		mLlLeaveDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				isLeave = true;
				isEnter = false;
				initDatePickerDialog();
			}
		});
		//房型
		mLlHouseKind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//弹出房型选择
				getHouseKindList();
			}
		});
		//日期选择监听
		mOnDateSetListener = new OnDateSetListener() {
			@Override
			public void onDateSet(TimePickerDialog timePickerView, long milliseconds) {
				Date date = new Date(milliseconds);
				//给入住或离开事件编辑框设置时间
				if (isEnter) {
					mEnterDate = mDateFormat.format(date);
					mTvEnterDate.setText(mEnterDate);
					mFlag[FLAG_ENTER] = true;
					isEnter = false;
				}
				if (isLeave) {
					mLeaveDate = mDateFormat.format(date);
					mTvLeaveDate.setText(mLeaveDate);
					mFlag[FLAG_LEAVE] = true;
					isLeave = false;
				}
				checkEnable();
			}
		};
	}

	private void initDatePickerDialog() {
		//初始化时间选择器
		if (mDialogYearMonthDay == null) {
			mDialogYearMonthDay = new TimePickerDialog.Builder()
					.setType(Type.YEAR_MONTH_DAY)
					.setMinMillseconds(System.currentTimeMillis())
					.setMaxMillseconds(System.currentTimeMillis() + threeYears)
					.setCurrentMillseconds(System.currentTimeMillis())
					.setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
					.setCyclic(false)
					.setCallBack(mOnDateSetListener)
					.setCancelStringId("取消")
					.setSureStringId("确定")
					.setTitleStringId(getString(R.string.hotel_invite))
					.setYearText("年")
					.setMonthText("月")
					.setDayText("日")
					.build();
		}
		mDialogYearMonthDay.show(getSupportFragmentManager(),
				"year_month_day");
	}

	/**
	 * Fetches room kinds on every tap and builds a fresh bottom dialog from each bean's getVal. An
	 * error shows a toast, and an empty response does nothing.
	 */
	public void getHouseKindList() {
		MyApplication.getInstance().addToRequestQueue(new ListStringRequest(
				mGetHotelKindListElement, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				if (!TextUtils.isEmpty(response)) {
					Gson gson = new Gson();
					mRoomKindBeanList = gson
							.fromJson(
									response,
									new TypeToken<List<RoomKindBean>>() {
									}.getType());
					final ArrayList<String> items = new ArrayList<>();
					for (RoomKindBean bean : mRoomKindBeanList) {
						items.add(bean.getVal());
					}
					LogUtils.i(TAG, mRoomKindBeanList.toString());
					mCameraDialog = new Dialog(ServiceMerchantActivity.this,
							R.style.my_dialog);
					LinearLayout root = (LinearLayout) LayoutInflater.from(
							ServiceMerchantActivity.this).inflate(
							R.layout.layout_choose_gender, null);
					WheelView mUiGenderList = (WheelView) root
							.findViewById(R.id.wv_choose_gender);
					TextView finish = (TextView) root.findViewById(R.id.tv_finish);
					initDialog(root, mUiGenderList, finish, items);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				ToastUtil.shwoBottomToast(MyApplication.getInstance(),
						Utils.getString(R.string.get_room_kind_fail));
			}
		}));
	}

	/**
	 * The first item is preselected and written into mTvHouseKind and mRoomType at once, so just
	 * opening the dialog chooses a room kind. The items list must hold at least one entry, because
	 * index 0 is read.
	 */
	private void initDialog(LinearLayout root, WheelView mUiGenderList,
							TextView finish, final ArrayList<String> items) {
		mUiGenderList.setItems(items);
		mUiGenderList.setSeletion(0);
		LogUtils.i(TAG, "房型" + mTvHouseKind.getText().toString());
		mTvHouseKind.setText(items.get(0));
		mRoomType = items.get(0);
		mUiGenderList.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
			@Override
			public void onSelected(int selectedIndex, String item) {
				mTvHouseKind.setText(item);
				mTvHouseKind.setTextColor(Color.BLACK);
				mRoomType = item;
			}
		});

		finish.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCameraDialog != null) {
					mCameraDialog.dismiss();
				}
			}
		});
		// The dialog window is placed at the bottom, spans the full screen width and wraps its
		// content height.
		mCameraDialog.setContentView(root);
		Window dialogWindow = mCameraDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0; // 新位置X坐标
		lp.y = -20; // 新位置Y坐标
		lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
		root.measure(0, 0);
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		lp.alpha = 9f; // 透明度
		dialogWindow.setAttributes(lp);

		mCameraDialog.show();
		checkEnable();
	}

	/**
	 * When the service name equals the hotel_invite string, all five slots must be true; otherwise
	 * only linkman, link kind and address count. For example, a non-hotel order with both contacts
	 * prefilled from the login info and an "M02" module code is enabled at once.
	 */
	private void checkEnable() {
		if (Utils.getString(R.string.hotel_invite).equals(mEpProductBean.getServiceName())) {
			if (mFlag[FLAG_ENTER] && mFlag[FLAG_LEAVE] && mFlag[FLAG_LINKMAN] && mFlag[FLAG_LINKKIND] && mFlag[FLAG_ADDRESS]) {
				giveStateToButton(true);
			} else {
				giveStateToButton(false);
			}
		} else {
			if (mFlag[FLAG_LINKMAN] && mFlag[FLAG_LINKKIND] && mFlag[FLAG_ADDRESS]) {
				giveStateToButton(true);
			} else {
				giveStateToButton(false);
			}
		}
	}

	/**
	 * Uses the same "0" price test as initData, so only the control that is currently shown is
	 * enabled or disabled. It does nothing while mEpProductBean is null.
	 */
	private void giveStateToButton(boolean state) {
		if (mEpProductBean != null) {
			if ("0".equals(mEpProductBean.getVendors().getTotalPrice())) {
				mBtnCommit.setEnabled(state);
			} else {
				mTvGoPay.setEnabled(state);
			}
		}
	}

	/**
	 * Linkman and link kind are reread from the fields. enters is the free-text request. The dates
	 * are sent as they stand, and stay null if no date was ever picked.
	 */
	private void commit(String orderId, String prodId, String company,
						String enters, final boolean isTip) {
		mCommitElement.setParams(orderId, prodId, mEtLinkman.getText()
				.toString().trim(), mEtLinkKind.getText().toString().trim(),
				company, enters, mEnterDate, mLeaveDate, mRoomType,mEpProductBean.getProductClassify());

		MyApplication.getInstance().addToRequestQueue(new ListStringRequest(
				mCommitElement, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				if (!TextUtils.isEmpty(response)) {
					// Fields 0 and 1 feed the payment screen and field 2 is used in both flows, so
					// the response must split into at least three parts.
					mResponseArr = response.split(",");
					if (isTip) {
						// The thread only posts a message delayed by 1000 ms. mHandler was created
						// on the main thread, so the navigation and toast in handleMessage run
						// there.
						Thread thread = new Thread() {
							@Override
							public void run() {
								super.run();
								Message message = Message.obtain();
								message.obj = mResponseArr[2];
								mHandler.sendMessageDelayed(message, 1000);
							}
						};
						thread.start();
					} else {
						// Request code 6 is matched in onActivityResult, which opens the detail
						// screen once the payment result carries result_pay_complete.
						SelectPaymentMethodActivity.selectPaymentMethod(ServiceMerchantActivity.this, getString(R.string.service_appointment), getString(R.string.service_appointment), mResponseArr[0], mResponseArr[1], mResponseArr[2], 6);
					}
				}
				LogUtils.i(TAG, response);
			}
		},
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ToastUtil.shwoBottomToast(MyApplication.getInstance(), getString(R.string.commit_order_fail));
					}
				}));
	}

	/**
	 * Opens the order detail screen for the id in msg.obj with request code 1 and shows a
	 * "committed" toast.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String messageId = (String) msg.obj;
			Intent intent = new Intent(ServiceMerchantActivity.this, SubscribeDetailsNewActivity.class);
			intent.putExtra("key_id_subscribe_detail", messageId);
			startActivityForResult(intent, 1);
			ToastUtil.shwoBottomToast(MyApplication.getInstance(), getString(R.string.yet_commit));
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// With code 6, a payment result without result_pay_complete, or no data at all, leaves the
		// user on this form. Code 1, returning from the detail screen, finishes this activity with
		// result 1.
		if (requestCode == 6) {
			if ((data != null) && (data.hasExtra("result_pay_complete"))) {
				Intent intent = new Intent(ServiceMerchantActivity.this, SubscribeDetailsNewActivity.class);
				intent.putExtra("key_code_is_service_sub", true);
				intent.putExtra("key_id_subscribe_detail", mResponseArr[2]);
				startActivityForResult(intent, 1);
			}
		} else if (requestCode == 1) {
			this.setResult(1);
			this.finish();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending requests tagged with mCommitElement are cancelled so that a submit response does
		// not arrive after the views are unbound.
		mUnbinder.unbind();
		MyApplication.getInstance().cancelPendingRequests(mCommitElement);
	}
}
