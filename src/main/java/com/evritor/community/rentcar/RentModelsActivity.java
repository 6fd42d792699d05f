/*
 * Lists the car models for the city, park and rental length received from RentCarActivity, loaded
 * with Volley, and opens RentBookActivity for the model whose book button is tapped. initData
 * builds a RentCarTypeElement from those values, and getRentCarModels queues a ListStringRequest
 * for it. Type 0 is the first load and the retry after a failure, shown through mLoadStateView;
 * type 1 is a pull-to-refresh. initView must run before initEvent, because the book listener is
 * set on the adapter that initView creates.
 */
package com.evritor.community.rentcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.adapter.CustomVerticalItemDecoration;
import com.evritor.community.adapter.RentCarModelsRecyclerViewAdapter;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetRentCarType;
import com.evritor.community.download.RentCarTypeElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.pulltorefresh.PullToRefreshBase;
import com.evritor.community.views.pulltorefresh.PullToRefreshRecyclerView;
import com.module.oplus.R;

import java.util.List;

public class RentModelsActivity extends BaseSwipBackAppCompatActivity
{

	/**
	 * 要显示的view
	 */
	@BindView(R.id.layout_ui_container)
	View mContainer;

	@BindView(R.id.layout_loading_status)
	LoadStateView mLoadStateView;

	/**
	 * 下拉刷新控件
	 */
	@BindView(R.id.listview_pull_to_refresh)
	PullToRefreshRecyclerView mPullToRefresh;
	private RecyclerView mRecyclerView;
	private RentCarModelsRecyclerViewAdapter mAdapter;

	private RentCarTypeElement mRentCarTypeElement;

	private String mCityId;
	private String mParkId;
	private String mParkName;
	private int mParkInterval;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rentmodels);
		ButterKnife.bind(this);
		mCityId = getIntent().getStringExtra("key_city_id");
		mParkId = getIntent().getStringExtra("key_park_id");
		mParkName = getIntent().getStringExtra("key_park_name");
		// Falls back to 0 minutes when the extra is missing.
		mParkInterval= getIntent().getIntExtra("key_park_interval",0);
		initTitleBar();
		initView();
		initEvent();
		initData();
	}

	private void initTitleBar()
	{
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);

		tv_title.setText(R.string.choose_car);

		btn_back.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				RentModelsActivity.this.finish();
			}
		});
	}

	private void initData()
	{
		mRentCarTypeElement = new RentCarTypeElement();
		// The interval is sent as a decimal string, for example 120 becomes "120".
		mRentCarTypeElement.setParams(mCityId,mParkId,mParkInterval+"");
		ViewUtil.visiable(mLoadStateView);
		mLoadStateView.loading();
		getRentCarModels(0);
	}

	private void initView()
	{
		// mRecyclerView is the list wrapped inside the pull-to-refresh view, so later setup works
		// on the inner list.
		mPullToRefresh.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
		mRecyclerView = mPullToRefresh.getRefreshableView();
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(RentModelsActivity.this));
		//设置分隔线
		mRecyclerView.addItemDecoration(new CustomVerticalItemDecoration(RentModelsActivity.this, 1));
		// Only pulling down from the top refreshes; there is no load-more at the end.
		mPullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mAdapter = new RentCarModelsRecyclerViewAdapter(this);
		mRecyclerView.setAdapter(mAdapter);
	}

	/**
	 * Tapping the status view, for example after a failed load, retries as a first load with the
	 * loading state shown.
	 */
	@OnClick(R.id.layout_loading_status)
	public void reload()
	{
		ViewUtil.visiable(mLoadStateView);
		mLoadStateView.loading();
		getRentCarModels(0);
	}

	private void initEvent()
	{
		mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<RecyclerView>()
		{
			@Override public void onRefresh(PullToRefreshBase<RecyclerView> refreshView)
			{
				getRentCarModels(1);
			}
		});
		mAdapter.setBookListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The model is read from the tapped view's tag, and a tap on a view without one is
				// ignored.
				RetRentCarType.CarTypeInfo carTypeInfo = (RetRentCarType.CarTypeInfo)v.getTag();
				if(carTypeInfo==null){
					return;
				}
				Intent intent = new Intent(RentModelsActivity.this,RentBookActivity.class);
				intent.putExtra("key_park_name",mParkName);
				intent.putExtra("key_park_interval",mParkInterval);
				intent.putExtra("key_car_info",carTypeInfo);
				startActivity(intent);
			}
		});
	}

	@Override protected void onDestroy()
	{
		// Passes the same element that built each request, so loads still pending for this screen
		// can be cancelled before it closes.
		MyApplication.getInstance().cancelPendingRequests(mRentCarTypeElement);
		super.onDestroy();
	}

	private void getRentCarModels(final int type)
	{
		ListStringRequest request = new ListStringRequest(mRentCarTypeElement, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				// The response must be parsed into the element before getRet is read below.
				mRentCarTypeElement.parseResponseData(s);
				// Only a pull-to-refresh has an indicator to stop; a first load shows progress in
				// mLoadStateView instead.
				if(type ==1)
				{
					mPullToRefresh.onRefreshComplete();
				}
				List<RetRentCarType.CarTypeInfo> carTypeInfoList =mRentCarTypeElement.getRet().getList();
				// A null or empty list shows the empty car type state; otherwise the status view
				// is hidden and the adapter list is replaced.
				if(carTypeInfoList!=null &&carTypeInfoList.size()!=0)
				{
					ViewUtil.gone(mLoadStateView);
					mAdapter.setList(carTypeInfoList);
				}else
				{
					ViewUtil.visiable(mLoadStateView);
					mLoadStateView.loadEmptyCarType();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
			   // A failed refresh keeps the current list and reports through VolleyErrorHelper,
			   // while a failed first load switches the status view to its fail state, which
			   // reload retries on tap.
			   if(type ==1)
			   {
				   mPullToRefresh.onRefreshComplete();
				   VolleyErrorHelper.handleError(volleyError,RentModelsActivity.this);
			   }else
			   {
				   mLoadStateView.loadDataFail();
			   }

			}
		});
		MyApplication.getInstance().addToRequestQueue(request);
	}

}
