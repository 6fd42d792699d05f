/*
 * Shows the detail screen for one home-page category, chosen by the "key_type_home_page_detail"
 * intent extra. It fetches that category's data with Volley, inserts a placeholder row for the
 * header chart at the top, and hands the person list, label words and chart data to
 * HomePageDetailRecyclerAdapter. Type "3" builds a bar chart from historic-high and current
 * values. Type "1" shows only the list and tags. Other types build a two-line monthly chart on an
 * AsyncTask. Praise taps and complaint taps come back from the adapter and start either a praise
 * request or an identity check, and onDestroy cancels the requests tagged by the three request
 * elements.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.HomePageDetailRecyclerAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.HomePageDetailBarChartDataModel;
import com.evritor.community.data.HomePageDetailBarChatModel;
import com.evritor.community.data.HomePageDetailLabelModel;
import com.evritor.community.data.HomePageDetailLineChartDataModel;
import com.evritor.community.data.HomePageDetailLineChartModel;
import com.evritor.community.data.HomePageDetailPersonModel;
import com.evritor.community.data.RetLogin;
import com.evritor.community.dialog.NoticeUIT003Dialog;
import com.evritor.community.dialog.PromptDialog;
import com.evritor.community.download.GetLatestStateElement;
import com.evritor.community.download.HomePageDetailElement;
import com.evritor.community.download.PraiseHomeDetailElement;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.IndividuationUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomePageDetailLineChartActivity extends BaseSwipBackAppCompatActivity {
	private final String TAG = HomePageDetailLineChartActivity.class.getSimpleName();
	@BindView(R.id.img_back_action_bar_top)
	ImageView imgBack;

	private HomePageDetailRecyclerAdapter adapter;
	private HomePageDetailElement detailElement;
	private PraiseHomeDetailElement praiseHomeDetailElement;
	/**
	 * Holds the launching intent so initData can read the type id from it.
	 */
	private Intent getIntent;
	/**
	 * The launching intent must carry this extra, because onCreate, initView and the response
	 * handlers call equals on it directly.
	 */
	private String detailTypeId;
	@BindView(R.id.tv_title_action_bar_top)
	TextView tvTitle;

	private Typeface typeface;
	@BindView(R.id.layout_loading_status)
	LoadStateView mLoadingStatus;
	@BindView(R.id.listview_pull_to_refresh)
	PullToRefreshRecyclerView pullToRefresh;
	@BindView(R.id.layout_ui_container)
	RelativeLayout mUiContainer;

	private RecyclerView mRecyclerView;
	/**
	 * Rebuilt on every detail response. In the line-chart path it is assigned on the background
	 * thread and read later in onPostExecute.
	 */
	private List<String> cloudTags;
	private PromptDialog mPromptDialog;
	private NoticeUIT003Dialog noticeUIT003Dialog;
	private GetLatestStateElement latestStateElement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_line_chat_home_page_detail);
		ButterKnife.bind(this);
		// The order matters: initData sets detailTypeId and the dialogs, initView creates the
		// adapter, and initEvent then registers listeners on both.
		initData();
		initView();
		initEvent();
		// Type "3" uses its own bar-chart response model. Every other id, including unknown ones,
		// goes through getHomePageDetail.
		if(detailTypeId.equals("3")){
			getHomePageBarChatDetail();
		}else{
			getHomePageDetail();
		}
	}

	private void initData() {
		detailElement = new HomePageDetailElement();
		// Loaded once from the app's assets and applied later to line-chart value text.
		typeface = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
		praiseHomeDetailElement = new PraiseHomeDetailElement();
		getIntent = getIntent();
		detailTypeId = getIntent.getStringExtra("key_type_home_page_detail");
		mPromptDialog = new PromptDialog(this);
		mPromptDialog.setCanceledOnTouchOutside(false);
		noticeUIT003Dialog = new NoticeUIT003Dialog(this);
		latestStateElement = new GetLatestStateElement();
	}

	private void initView() {
		ViewUtil.visiable(imgBack);
		/*不同的TypeId，标题文字也不一样*/
		if (detailTypeId.equals("1"))
			tvTitle.setText("安全");
		else if (detailTypeId.equals("2"))
			tvTitle.setText("绿化清洁");
		else if (detailTypeId.equals("3"))
			tvTitle.setText("设备设施");
		else if (detailTypeId.equals("4"))
			tvTitle.setText("客服");
		// An id outside "1" to "4" leaves the title text unchanged.
		mRecyclerView = pullToRefresh.getRefreshableView();
		//关闭动画效果，可以避免一些刷新的Bug
		mRecyclerView.setItemAnimator(null);
		LinearLayoutManager llm = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(llm);
		adapter = new HomePageDetailRecyclerAdapter(HomePageDetailLineChartActivity.this);
		adapter.setIsCleanDetail(detailTypeId);
		mRecyclerView.setAdapter(adapter);
		// The pull-to-refresh view serves only as a container here. With refresh disabled, data
		// loads once per onCreate.
		pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
	}

	@OnClick(R.id.img_back_action_bar_top)
	public void back() {
		finish();
	}

	private void initEvent() {
		//点赞点击事件
		adapter.setPraiseListener(new HomePageDetailRecyclerAdapter.IOnPraiseListener() {
			@Override
			public void praise(HomePageDetailPersonModel personModel, int refreshPositon) {
				praisePersonal(personModel, refreshPositon);
			}
		});
		//我要吐槽
		adapter.setComplainListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Drops a second tap that arrives too quickly after the first.
				if (Utils.isFastDoubleClick()) return;
				// The cached identity decides the outcome: a passed identity routes to complaint
				// type selection, while an identity under audit triggers getLatestState to refresh
				// from the server before checking again.
				CacheUtils.checkIdentityStatus(HomePageDetailLineChartActivity.this, mPromptDialog,noticeUIT003Dialog,new IPassListener() {
					@Override
					public void onIdentityPass() {
						/*权限居于用户身份*/
						ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Complain.SelectComplainTypeActivity).navigation();
					}

					@Override
					public void onIdentyAuditting() {
						getLatestState();
					}
				});
			}
		});
		mPromptDialog.setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
			@Override
			public void onPromptClick(boolean isConfirm) {
				// Only confirm acts. Outside-touch dismissal was turned off in initData, so the
				// user must choose a button.
				if (isConfirm) {
					/*防止双击*/
					if (Utils.isFastDoubleClick()) return;
					if (CacheUtils.isEnterpriseAccount()) {
						ToastUtil.shwoBottomToast(HomePageDetailLineChartActivity.this, R.string.error_enterprise_account);
						return;
					}
					// Request code 0; the result comes back through onActivityResult.
					IndividuationUtil.getIdentityIntent(HomePageDetailLineChartActivity.this).navigation(HomePageDetailLineChartActivity.this, 0);
				}
			}
		});
	}

	/*
	* 设备设施单独的一套
	*/
	public void getHomePageBarChatDetail() {
		// The same detailElement serves both detail requests and is the tag that onDestroy
		// cancels.
		detailElement.setProjectId(CacheUtils.getProjectId());
		detailElement.setToken(CacheUtils.getToken());
		detailElement.setTypeId(detailTypeId); //TypeId 入参传3 为设施设备
		MyApplication.getInstance().addToRequestQueue(new GsonRequest<HomePageDetailBarChatModel>(
				detailElement, HomePageDetailBarChatModel.class, new Response.Listener<HomePageDetailBarChatModel>() {
			@Override
			public void onResponse(HomePageDetailBarChatModel response) {

						/*第一项为设施设备的柱形图*/
				HomePageDetailPersonModel personModel1 = new HomePageDetailPersonModel(2);
				response.getPersonal().add(0, personModel1);
				adapter.setList(response.getPersonal());
				/*获取所有的TitleList*/
				cloudTags = new ArrayList<>();
				for (HomePageDetailLabelModel model : response.getLabel()) {
					cloudTags.add(model.getLabelWords());
				}
				setBarChartData(response);
				adapter.setCloudTagList(cloudTags);
				ViewUtil.gone(mLoadingStatus);
				ViewUtil.visiable(mUiContainer);
			}
		},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyErrorHelper.handleErrorWithoutToast(error, HomePageDetailLineChartActivity.this);
				// On failure the UI container stays hidden and the loading view switches to its
				// failed state.
				mLoadingStatus.loadDataFail();
			}
		}));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result carrying "result_get_certificate_success" matters here: it is passed up
		// unchanged as RESULT_OK and the screen closes. All other results are ignored.
		if (data != null && data.hasExtra("result_get_certificate_success")) {
			setResult(RESULT_OK, data);
			HomePageDetailLineChartActivity.this.finish();
		}
	}

	/*柱形图的数据源，历史最高与当前值*/
	private void setBarChartData(HomePageDetailBarChatModel response) {
		// Three empty labels give three bar slots without captions.
		ArrayList<String> xAxis = new ArrayList<String>();
		xAxis.add("");
		xAxis.add("");
		xAxis.add("");

		ArrayList<BarEntry> entries1 = new ArrayList<>();
		ArrayList<BarEntry> entries2 = new ArrayList<>();
		List<HomePageDetailBarChartDataModel> data1 = response.getChart1();

		// Item i is placed at x index 2 - i, so chart1 is drawn in reverse: with three items, item
		// 0 lands in slot 2 and item 2 in slot 0.
		for(int i =0;i<data1.size();i++){
			entries1.add(new BarEntry(data1.get(i).getHistoricHigh(),2-i));
			entries2.add(new BarEntry(data1.get(i).getCurrentValue(),2-i));
		}

		// The two data sets are grouped per slot, with historic high in light blue and current
		// value in red.
		BarDataSet set1 = new BarDataSet(entries1, "历史最高");
		set1.setColor(Color.rgb(135,206,235));
		BarDataSet set2 = new BarDataSet(entries2, "当前值");
		set2.setColor(Color.rgb(255,0,0));

		ArrayList<BarDataSet> arrayList = new ArrayList<BarDataSet>();
		arrayList.add(set1);
		arrayList.add(set2);
		BarData data = new BarData(xAxis,arrayList);
		adapter.setBarData(data);
	}

	private void getHomePageDetail() {
		detailElement.setProjectId(CacheUtils.getProjectId());
		detailElement.setToken(CacheUtils.getToken());
		detailElement.setTypeId(detailTypeId);
		MyApplication.getInstance().addToRequestQueue(new GsonRequest<HomePageDetailLineChartModel>(
				detailElement, HomePageDetailLineChartModel.class, new Response.Listener<HomePageDetailLineChartModel>() {
			@Override
			public void onResponse(HomePageDetailLineChartModel response) {
				/*第一项的Model没有人员信息，他是头部的图表，在适配器中进行解析*/
				HomePageDetailPersonModel personModel = new HomePageDetailPersonModel(2);
				response.getPersonal().add(0, personModel);
				adapter.setList(response.getPersonal());
				// Type "1" has no line chart, so the list and tags are shown immediately.
				if (detailTypeId.equals("1")) {
					/*安全的时候调用*/
					cloudTags = new ArrayList<>();
					for (HomePageDetailLabelModel model : response.getLabel()) {
						cloudTags.add(model.getLabelWords());
					}
					ViewUtil.gone(mLoadingStatus);
					ViewUtil.visiable(mUiContainer);
					adapter.setCloudTagList(cloudTags);
				} else if(!detailTypeId.equals("3")){
					//线性图标的数据源
					new CombineLineChartDataTask().execute(response);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyErrorHelper.handleErrorWithoutToast(error, HomePageDetailLineChartActivity.this);
				mLoadingStatus.loadDataFail();
			}
		}));

	}

	private class CombineLineChartDataTask extends AsyncTask<HomePageDetailLineChartModel, Void, LineData> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected LineData doInBackground(HomePageDetailLineChartModel... params) {
			// Both lists are sorted in place by the data model's natural ordering. Each entry's x
			// index is its position after sorting, matched by position to the month labels.
			HomePageDetailLineChartModel homePageDetailLineChartModel = params[0];
			List<HomePageDetailLineChartDataModel> listOne = homePageDetailLineChartModel.getChart1();
			List<HomePageDetailLineChartDataModel> listTwo = homePageDetailLineChartModel.getChart2();
			Collections.sort(listOne);
			Collections.sort(listTwo);
			cloudTags = new ArrayList<>();
			for (HomePageDetailLabelModel labelModel : homePageDetailLineChartModel.getLabel()) {
				cloudTags.add(labelModel.getLabelWords());
			}
			ArrayList<LineDataSet> arrayList = new ArrayList<>();
			ArrayList<String> xAxis = new ArrayList<String>();
			// Twelve x labels, numbered 1 to 12 with a suffix.
			for (int i = 1; i < 13; i++) {
				xAxis.add(i + "月");
			}
			/*TypeId =2 为绿化清洁*/
			if (detailTypeId.equals("2")) {
				arrayList.add(initChartData(listOne, Color.rgb(135, 206, 250), "清洁完成率"));
				arrayList.add(initChartData(listTwo, Color.rgb(0, 100, 0), "绿化完成率"));
			} else if (detailTypeId.equals("4")) {
				//TypeId =4 为客服
				arrayList.add(initChartData(listOne, Color.rgb(255, 20, 147), "报事率"));
				arrayList.add(initChartData(listTwo, Color.rgb(0, 0, 255), "完成率"));
			}
			LineData lineData = new LineData(xAxis, arrayList);
			lineData.setValueTypeface(typeface);
			return lineData;
		}


		@Override
		protected void onPostExecute(LineData linedata) {
			super.onPostExecute(linedata);
			// Line data, container visibility and tags are applied together on the main thread.
			if (linedata != null) {
				adapter.setLineData(linedata);
				ViewUtil.gone(mLoadingStatus);
				ViewUtil.visiable(mUiContainer);
				adapter.setCloudTagList(cloudTags);
			} else {
				mLoadingStatus.loadDataFail();
				ToastUtil.shwoBottomToast(HomePageDetailLineChartActivity.this, R.string.error_load_failed);
			}
		}
	}

	/**
	 * Each string value is parsed with Float.parseFloat, and its list position becomes the x
	 * index. For example, values "85.5" and "90" become Entry(85.5, 0) and Entry(90, 1). A
	 * non-numeric or null value throws inside doInBackground.
	 */
	private LineDataSet initChartData(List<HomePageDetailLineChartDataModel> list, int lineColor, String lineDiscription) {
		ArrayList<Entry> yVals = new ArrayList<>();
		for (int i = 0, count = list.size(); i < count; i++) {
			HomePageDetailLineChartDataModel itemData = list.get(i);
			yVals.add(new Entry(Float.parseFloat(itemData.getCurveValue()), i));
		}
		LineDataSet set = new LineDataSet(yVals, lineDiscription);
		set.setLineWidth(2.5f);
		// Styled as a bare 2.5-wide line with no point circles and no value labels.
		set.setDrawCircles(false);
		set.setColor(lineColor);
		set.setDrawValues(false);
		return set;
	}

	/**
	 * 点赞的接口，
	 */
	private void praisePersonal(final HomePageDetailPersonModel personModel, final int refreshPositon) {
		praiseHomeDetailElement.setmToken(CacheUtils.getToken());
		praiseHomeDetailElement.setPersonId(personModel.getId());
		showLoadingDialog();
		MyApplication.getInstance().addToRequestQueue(new ListStringRequest(praiseHomeDetailElement, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				dissmissLoadingDialog();
				if (!TextUtils.isEmpty(response) && !response.equals("0")) {
					int responseResult = Integer.parseInt(response);
					personModel.setPointPraise(responseResult);
					adapter.notifyItemChanged(refreshPositon);
					ToastUtil.shwoBottomToast(HomePageDetailLineChartActivity.this, ("+1\n点赞成功"));

				} else {
					ToastUtil.shwoBottomToast(HomePageDetailLineChartActivity.this, ("您今天已经点评过了"));
					// The row is redrawn in both branches so its praise control reflects the
					// outcome.
					adapter.notifyItemChanged(refreshPositon);
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dissmissLoadingDialog();
				VolleyErrorHelper.handleError(error, HomePageDetailLineChartActivity.this, getString(R.string.error_failed));
			}
		}));
	}

	/**
	 * Fetches the current identity state as a JSON list of CustIdentity, stores it in the cache,
	 * then reruns the same identity check. If the identity is still under audit, this second check
	 * only shows a toast and does not request again, so the two calls cannot loop.
	 */
	private void getLatestState() {
		showLoadingDialog();
		latestStateElement.setmToken(CacheUtils.getToken());
		MyApplication.getInstance().addToRequestQueue(new ListStringRequest(latestStateElement, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				dissmissLoadingDialog();
				Gson gson = new Gson();
				try {
					List<RetLogin.CustIdentity> identityState = gson.fromJson(response, new TypeToken<List<RetLogin.CustIdentity>>() {
					}.getType());
					CacheUtils.setIdentityState(identityState);
					CacheUtils.checkIdentityStatus(HomePageDetailLineChartActivity.this, mPromptDialog,noticeUIT003Dialog,new IPassListener() {
						@Override
						public void onIdentityPass() {
							ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Complain.SelectComplainTypeActivity).navigation();
						}

						@Override
						public void onIdentyAuditting() {
							ToastUtil.shwoBottomToast(HomePageDetailLineChartActivity.this, "资料审核中");
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyErrorHelper.handleError(error, HomePageDetailLineChartActivity.this);
				dissmissLoadingDialog();
			}
		}));
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Requests are cancelled by the element objects they were queued with, so responses do not
		// reach a destroyed activity.
		MyApplication.getInstance().cancelPendingRequests(detailElement);
		MyApplication.getInstance().cancelPendingRequests(latestStateElement);
		MyApplication.getInstance().cancelPendingRequests(praiseHomeDetailElement);
		if (adapter != null) {
			adapter.onDestroy();
		}
	}
}
