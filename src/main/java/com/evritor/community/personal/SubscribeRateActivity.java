/*
 * Lets the user rate a booking: it loads an evaluation template over Volley into a list whose
 * header holds a comment box and three photo slots and whose footer holds the submit button, then
 * posts the ratings. On submit, any new photos are uploaded one at a time through UploadAdapter:
 * uploadPhoto queues the next pending slot, and onUploadFinished stores the returned id and
 * resumes the chain. Only when no upload remains does addAppAppraisal send the appraisal through
 * HttpDownload, and onDownloadFinished reports its result. mIndex, mBitmap and mImgId are the
 * state shared by the photo picker, the result handling and the upload chain.
 */
package com.evritor.community.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.EvaluateListAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetEvaluateTemplate;
import com.evritor.community.data.RetSubscribeAddAppraisal;
import com.evritor.community.data.SaveEvaluateInfo;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.download.EvaluateTemplateElement;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.SubscribeAddAppraisalElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.upload.UploadAdapter;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

public class SubscribeRateActivity extends BaseSwipBackAppCompatActivity implements
		ActionSheet.OnItemSelectedListener, HttpDownload.OnDownloadFinishedListener,
		UploadAdapter.UploadFinishedListener {

	private final String TAG = SubscribeRateActivity.class.getSimpleName();
	private String mBusId; // 业类实例ID
	private String mSubId; // 预约ID
	private String mWoId; // 工单ID
	private String mBusStepId; // 业务实例ID
	private String mAppraisalType; // 评价类型

	/**
	 * Filled only for the "cmplain" type, where every template item is preset to "5" and nothing
	 * is shown in the adapter.
	 */
	private List<RetEvaluateTemplate.EvaluateInfo> evaluateInfoList;
	@BindView(R.id.list_evaluate_activity_subscribe_rate)
	ListView mListView;

	@BindView(R.id.layout_loading_status)
	LoadStateView mLoadStateView;
	@BindView(R.id.layout_ui_container)
	LinearLayout mUiContainer;
	private View listHeadView;
	private TextView tvCountComment;
	private EditText et_rate;

	// 添加图片
	private View takePicContainer;
	/**
	 * The three photo slots; a slot's index is the same in mBitmap and mImgId.
	 */
	private ImageView[] iv_pic = new ImageView[3];

	private Button btn_submit;

	// 预约评价列表
	private EvaluateListAdapter mEvaluateListAdapter;

	// 网络访问
	private HttpDownload mHttpDownload;
	private EvaluateTemplateElement mEvaluateTemplateElement;
	private SubscribeAddAppraisalElement mSubscribeAddAppraisalElement;

	// 拍照
	private ActionSheet mActionSheet;
	private TakePhotoUtils mTakePhotoUtils;
	private UploadAdapter mUploadAdapter;
	/**
	 * Picked image per slot; null means the slot is empty, which ends the upload chain in
	 * uploadPhoto.
	 */
	private Bitmap[] mBitmap = new Bitmap[3];
	/**
	 * Server id per slot after upload; "" means not uploaded yet, and getImgId skips such slots.
	 */
	private String[] mImgId = new String[] { "", "", "" };
	/**
	 * Slot the picker was opened for, set by the slot's click listener and read in
	 * onActivityResult.
	 */
	private int mIndex;
	private View listFootView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscribe_rate);
		// Must run before initView, which uses the bound mListView.
		ButterKnife.bind(this);

		// mBusId selects the template in initData; the other extras are sent with the appraisal in
		// addAppAppraisal.
		mBusId = getIntent().getStringExtra("BUSID");
		mSubId = getIntent().getStringExtra("SUBID");
		mWoId = getIntent().getStringExtra("WOID");
		mBusStepId = getIntent().getStringExtra("BUSSTEPID");
		mAppraisalType = getIntent().getStringExtra("TYPE");

		// initData must set the template element's params before getEvaluateTemplate, and
		// initEvent needs et_rate and btn_submit created by initView.
		initTitleBar();
		initData();
		initView();
		initEvent();

		getEvaluateTemplate();
	}

	private void initTitleBar() {

		TextView tv = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);

		tv.setText("评价");

		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {
		// 初始化拍照类
		mActionSheet = new ActionSheet(this);
		mActionSheet.setOnItemSelectedListener(this);
		mActionSheet.setCanceledOnTouchOutside(true);
		mTakePhotoUtils = new TakePhotoUtils(this);

		// 网络访问
		mHttpDownload = new HttpDownload(this);
		mEvaluateTemplateElement = new EvaluateTemplateElement();
		mSubscribeAddAppraisalElement = new SubscribeAddAppraisalElement();
		mUploadAdapter = new UploadAdapter(this, this);

		// 设置请求链接固定参数
		String uuid = CacheUtils.getToken();
		mEvaluateTemplateElement.setFixedParams(uuid);
		mSubscribeAddAppraisalElement.setFixedParams(uuid);

		// 设置请求链接参数
		mEvaluateTemplateElement.setParams(mBusId);
	}

	private void initView() {

		listHeadView = LayoutInflater.from(this).inflate(
				R.layout.layout_listview_head_activity_rate, null);
		et_rate = (EditText) listHeadView
				.findViewById(R.id.tv_rate_activity_subscribe_rate);
		tvCountComment = (TextView) listHeadView
				.findViewById(R.id.tv_text_counter_activity_subscribe_rate);
		takePicContainer = listHeadView
				.findViewById(R.id.layout_take_pic_container_activity_subscribe_rate);
		iv_pic[0] = (ImageView) listHeadView
				.findViewById(R.id.iv_pic1_activity_subscribe_rate);
		iv_pic[1] = (ImageView) listHeadView
				.findViewById(R.id.iv_pic2_activity_subscribe_rate);
		iv_pic[2] = (ImageView) listHeadView
				.findViewById(R.id.iv_pic3_activity_subscribe_rate);

		listFootView = LayoutInflater.from(this).inflate(
				R.layout.layout_listview_foot_activity_rate, null);
		btn_submit = (Button) listFootView
				.findViewById(R.id.btn_submit_activity_subscribe_rate);

		// Header and footer are added before setAdapter, which older ListView versions require.
		mListView.addHeaderView(listHeadView);
		mListView.addFooterView(listFootView);
		mEvaluateListAdapter = new EvaluateListAdapter(this);
		mListView.setAdapter(mEvaluateListAdapter);

		for (int i = 0; i < 3; i++) {
			// Each listener captures its own slot index, so the picker result lands in the slot
			// that was tapped.
			final int index = i;
			iv_pic[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mIndex = index;
					takePhoto();
				}
			});
		}

		ViewUtil.visiable(takePicContainer);
	}

	@OnClick(R.id.layout_loading_status)
	public void reload() {
		// Ignores taps while a load is running, so no duplicate template request is queued.
		if (mLoadStateView.isLoading())
			return;
		getEvaluateTemplate();
	}

	private void initEvent() {

		// 设置EditText监听
		et_rate.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The counter shows the text length over 500, e.g. "abc" gives "3/500"; an empty
				// box gives "0/500".
				String str = s.toString();
				if (TextUtils.isEmpty(str)) {
					btn_submit.setEnabled(true);
					tvCountComment.setText("0/500");
				} else {
					btn_submit.setEnabled(true);
					tvCountComment.setText(str.length() + "/500");
				}
			}
		});

		btn_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// uploadPhoto(0) returns true when no upload was started, so the appraisal goes
				// out at once; otherwise onUploadFinished sends it after the last upload.
				showLoadingDialog();
				if (uploadPhoto(0)) {
					addAppAppraisal();
				}
			}
		});
	}

	@Override
	public void onItemSelected(int index) {
		// Indexes follow the item order added in takePhoto: 0 is the camera, 1 the album, both
		// with 640, 640 as size arguments.
		if (index == 0) {// 拍照
			mTakePhotoUtils.takePhoto(640, 640);
		} else if (index == 1) {// 从相册选取
			mTakePhotoUtils.selectPhoto(640, 640);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mTakePhotoUtils.activityResult(requestCode, resultCode, data)) {
			// Only results accepted by mTakePhotoUtils fill the slot chosen in mIndex.
			mBitmap[mIndex] = mTakePhotoUtils.getBitmap(data);
			iv_pic[mIndex].setImageBitmap(mBitmap[mIndex]);
			// Clears any old id so the replaced photo is uploaded again on submit.
			mImgId[mIndex] = "";
			// Reveals the next slot: filling slot 0 shows slot 1, filling slot 1 shows slot 2;
			// slot 2 has no successor.
			if (mIndex == 0) {
				iv_pic[1].setVisibility(View.VISIBLE);
			} else if (mIndex == 1) {
				iv_pic[2].setVisibility(View.VISIBLE);
			}
		}
	}

	private void takePhoto() {
		mActionSheet.setTitle("选择图片");
		mActionSheet.clearItem();
		mActionSheet.addItem("拍照");
		mActionSheet.addItem("从相册选取");
		mActionSheet.show();
	}

	/**
	 * Walks the slots from i: slots that already have an id are skipped, and reaching an empty
	 * slot or passing slot 2 returns true. The first slot with a bitmap but no id is queued as
	 * task i + 1 and false is returned. Example: photos in slots 0 and 1 with slot 0 already
	 * uploaded; uploadPhoto(0) skips 0, queues slot 1 as task 2 and returns false.
	 */
	private boolean uploadPhoto(int i) {
		if (i > 2) {
			return true;
		}

		if (mBitmap[i] != null) {
			if (mImgId[i].equals("")) {
				mUploadAdapter.addUploadTask(i + 1, "ratepic.jpg", mBitmap[i]);
			} else {
				return uploadPhoto(i + 1);
			}
		} else {
			return true;
		}

		return false;
	}

	/**
	 * Joins the non-empty ids with commas, e.g. {"a", "", "b"} gives "a,b"; the trailing comma is
	 * cut off, and all-empty ids give "".
	 */
	private String getImgId() {
		String str = "";
		for (int i = 0; i < mImgId.length; i++) {
			if (!mImgId[i].equals("")) {
				str = str + mImgId[i];
				str = str + ",";
			}
		}
		if (str.equals("")) {
			return "";
		}
		return str.substring(0, str.length() - 1);
	}

	/**
	 * 获取预约评价模版
	 */
	private void getEvaluateTemplate() {
		// 默认先显示加载状态
		mLoadStateView.loading();
		final ListStringRequest request = new ListStringRequest(
				mEvaluateTemplateElement, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							RetEvaluateTemplate response_Ret = mEvaluateTemplateElement
									.parseListResponse(response);
							// For "cmplain" the template values are preset to "5"; any other type
							// puts the items in the adapter for the user to rate.
							if (mAppraisalType.equals("cmplain")) {
								evaluateInfoList = response_Ret.getList();
								if (evaluateInfoList != null) {
									for (int i = 0; i < evaluateInfoList.size(); i++) {
										evaluateInfoList.get(i).setEvaluateVal("5");
									}
								}
							} else {
								mEvaluateListAdapter
										.setList(response_Ret.getList());
								mEvaluateListAdapter.notifyDataSetChanged();
							}
							ViewUtil.gone(mLoadStateView);
							ViewUtil.visiable(mUiContainer);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Shows the failure state, whose click handler reload fetches the template
						// again.
						mLoadStateView.loadDataFail();
						VolleyErrorHelper.handleErrorWithoutToast(error,
								SubscribeRateActivity.this);
					}
				});
		// onDestroy cancels pending requests by passing the same template element.
		MyApplication.getInstance().addToRequestQueue(request);
	}

	/**
	 * 网络请求结束的回调
	 */
	@Override
	public void onDownloadFinished(String action, int errCode, String msg) {

		LogUtils.d("Download", "finished:" + action + "," + errCode + "," + msg);

		// The loading dialog is dismissed for every result; a nonzero errCode only shows a toast
		// and stops.
		dissmissLoadingDialog();
		if (errCode != 0) {
			ToastUtil.shwoBottomToast(SubscribeRateActivity.this,
					R.string.error_load_failed);
			return;
		}

		// The result is dispatched by the action string of the finished element; "000" is success
		// and "10000" a login timeout.
		if (mEvaluateTemplateElement.getAction().equals(action)) {
			RetEvaluateTemplate ret = mEvaluateTemplateElement.getRet();
			if (ret.getCode().equals("000")) {
				mEvaluateListAdapter.setList(ret.getList());
				mEvaluateListAdapter.notifyDataSetChanged();
			} else if (ret.getCode().equals("10000")) {
				ToastUtil.shwoBottomToast(SubscribeRateActivity.this,
						R.string.error_login_timeout);
				Utils.loginTimeout(SubscribeRateActivity.this);
			} else {
				ToastUtil.shwoBottomToast(SubscribeRateActivity.this,
						getString(R.string.error_failed));
			}
		} else if (mSubscribeAddAppraisalElement.getAction().equals(action)) {
			RetSubscribeAddAppraisal ret = mSubscribeAddAppraisalElement
					.getRet();
			if (ret.getCode().equals("000")) {
				clearToast = false;
				ToastUtil.shwoBottomToast(SubscribeRateActivity.this,
						R.string.thanks_for_your_comment);
				// Result code 1 tells the calling screen that the appraisal was saved.
				setResult(1);
				finish();
			} else if (ret.getCode().equals("10000")) {
				ToastUtil.shwoBottomToast(SubscribeRateActivity.this,
						R.string.error_login_timeout);
				Utils.loginTimeout(SubscribeRateActivity.this);
			} else {
				ToastUtil.shwoBottomToast(SubscribeRateActivity.this,
						getString(R.string.error_failed));
			}
		}
	}

	private void addAppAppraisal() {
		// This local holds the joined id string and hides the mImgId field.
		String mImgId = getImgId();
		LogUtils.i(TAG, "IMG:" + mImgId);
		mSubscribeAddAppraisalElement.setParams(mSubId, mWoId, mBusStepId,
				mAppraisalType, et_rate.getText().toString().trim(), mImgId);
		// Each rating is built from the template element's parsed list, pairing the item id with
		// its evaluate value.
		List<RetEvaluateTemplate.EvaluateInfo> evaluateInfoList = mEvaluateTemplateElement
				.getRet().getList();
		List<SaveEvaluateInfo> saveEvaluateInfoList = new ArrayList<SaveEvaluateInfo>();
		for (RetEvaluateTemplate.EvaluateInfo templateInfo : evaluateInfoList) {
			saveEvaluateInfoList.add(new SaveEvaluateInfo(templateInfo
					.getId(), templateInfo.getEvaluateVal()));
		}
		mSubscribeAddAppraisalElement
				.setSaveEvaluateInfoList(saveEvaluateInfoList);
		mHttpDownload.downloadTask(mSubscribeAddAppraisalElement);
	}

	@Override
	protected void onDestroy() {
		mHttpDownload.clear();
		mEvaluateTemplateElement.clear();
		mSubscribeAddAppraisalElement.clear();
		mTakePhotoUtils.clear();
		mUploadAdapter.destroy();
		// Bitmaps are recycled only after the upload adapter has been destroyed.
		for (int i = 0; i < mBitmap.length; i++) {
			if (mBitmap[i] != null) {
				mBitmap[i].recycle();
				mBitmap[i] = null;
			}
		}
		super.onDestroy();

		// Cancels template requests still in the queue.
		MyApplication.getInstance().cancelPendingRequests(
				mEvaluateTemplateElement);
	}

	@Override
	public void onUploadFinished(int index, int errCode, String result) {

		LogUtils.i(TAG, "onUploadFinished:" + index + "," + result);

		// On failure the chain stops, but ids already stored stay, so a later submit skips those
		// slots.
		if (errCode > 0) {
			dissmissLoadingDialog();
			ToastUtil.shwoBottomToast(SubscribeRateActivity.this,
					getString(R.string.error_failed));
		} else {
			// Task index is slot + 1, so index - 1 is the slot, and uploadPhoto(index) continues
			// with the next slot.
			mImgId[index - 1] = result;
			if (uploadPhoto(index)) {
				addAppAppraisal();
			}
		}
	}
}
