/*
 * Shows the detail of one shop, found by the house id in the starting intent. On create it binds
 * the views and sets up a list adapter with its click callbacks. It then shows the loading view
 * and asks for the detail over Volley. A successful reply is kept in mDetailBean and turned into
 * three list rows, and the list then replaces the loading view. The call button, booking screen,
 * map and web detail all read mDetailBean, so they do nothing until a reply has arrived. Adapter
 * pause, resume and destroy follow the activity's own lifecycle, and a screen returning RESULT_OK
 * closes this one too.
 */
package com.evritor.community.ework2.shop;

import android.content.Intent;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.ework2.MapGuidanceActivity;
import com.evritor.community.ework2.adapter.ShopDetailRecyclerAdapter;
import com.evritor.community.ework2.data.HouseBean;
import com.evritor.community.ework2.download.HouseDetailElement;
import com.evritor.community.ework2.site.SiteWebDetailActivity;
import com.evritor.community.personal.LookCommentPicActivity;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.views.slider.SliderTypes.BaseSliderView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 园区内的商铺信息详情
 */
public class ShopDetailActivity extends BaseSwipBackAppCompatActivity {
	
	private ShopDetailRecyclerAdapter mAdapter;
	/**
	 * Last successful reply. It stays null until the first response arrives, so every click
	 * handler that uses it checks for null first.
	 */
	private HouseBean mDetailBean;
	@BindView(R.id.img_back_action_bar_top)
	ImageView mImgBackActionBarTop;
	@BindView(R.id.tv_title_action_bar_top)
	TextView mTvTitle;
	@BindView(R.id.layout_loading_status)
	LoadStateView mLayoutLoadingStatus;
	@BindView(R.id.layout_ui_container)
	RelativeLayout mUiContainer;
	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerview;
	/**
	 * Request description reused for every load. Its params are reset before each request is
	 * queued, and the same object is handed to cancelPendingRequests on destroy.
	 */
	private HouseDetailElement mDetailElement;
	/**
	 * House id from the intent extra key_house_id. It is sent to the request exactly as read,
	 * including null when the extra is missing.
	 */
	private String mId;

	@BindView(R.id.tv_contact_service)
	TextView tv_contact_service;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_site_detail);
		ButterKnife.bind(this);
		// initData must run before the request, which reads mId and mDetailElement. initView must
		// run before initEvent, which sets listeners on mAdapter.
		initData(getIntent());
		initView();
		initEvent();
		// The content container stays hidden until a reply arrives; only the loading view is shown
		// meanwhile.
		ViewUtil.visiable(mLayoutLoadingStatus);
		ViewUtil.gone(mUiContainer);
		mLayoutLoadingStatus.loading();
		getWelfareFlatDetail();
	}

	private void initData(Intent intent){
		mId = intent.getStringExtra("key_house_id");
		mDetailElement = new HouseDetailElement();
	}
	
	private void initView(){
		ViewUtil.visiable(mImgBackActionBarTop);
		mTvTitle.setText(getString(R.string.title_shop_detail));
		mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
		mAdapter = new ShopDetailRecyclerAdapter(this);
		mRecyclerview.setAdapter(mAdapter);
	}

	/**
	 * Tapping the loading view retries the request unless one is still running, so repeated taps
	 * after a failure do not stack requests. The call button needs a loaded bean with a non-empty
	 * contact number.
	 */
	@OnClick({R.id.img_back_action_bar_top,R.id.layout_loading_status,R.id.tv_contact_service,R.id.tv_apply_check_in})
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.img_back_action_bar_top) {
			finish();
		} else if (id == R.id.layout_loading_status) {
			if(mLayoutLoadingStatus.isLoading()){
				return;
			}
			getWelfareFlatDetail();
		} else if (id == R.id.tv_contact_service) {
			if (mDetailBean != null && !TextUtils.isEmpty(mDetailBean.getContactMobile())) {
				Utils.callUp(ShopDetailActivity.this, mDetailBean.getContactMobile());
			}
		} else if (id == R.id.tv_apply_check_in) {
			if (null != mDetailBean) {
				Intent bookIntent = new Intent(ShopDetailActivity.this, ShopBookActivity.class);
				bookIntent.putExtra("key_house_info", mDetailBean);
				// Request code 0 is also used for the web detail screen; onActivityResult checks
				// only the result code, not which screen answered.
				startActivityForResult(bookIntent,0);
			}
		}
	}

	/**
	 * Connects the adapter's image, map and web callbacks to screen launches. It also resumes the
	 * adapter whenever scrolling stops at the last row.
	 */
	private void initEvent() {
		mAdapter.setSliderClickListener(new BaseSliderView.OnSliderClickListener() {

			@Override
			public void onSliderClick(BaseSliderView slider) {
				Bundle bundle = slider.getBundle();
				// With no index in the slider's bundle, the viewer opens at the first image.
				int index = bundle.getInt("key_image_index", 0); // 图片索引
				String path = bundle.getString("key_image_paths"); // 图片路径
				Intent intent = new Intent(ShopDetailActivity.this, LookCommentPicActivity.class);
				intent.putExtra("key_image_path_comment", path);
				intent.putExtra("key_image_index_comment", index);
				startActivity(intent);
			}

		});
		mAdapter.setLookRoomPicListener(new LookCommentPicActivity.ILookCommentPicListener() {
			@Override
			public void onLookPic(String imgs, int currentIndex) {
				// A rapid repeat tap is dropped, so one tap opens one viewer.
				if (Utils.isFastDoubleClick()) {
					return;
				}
				Intent intent = new Intent(ShopDetailActivity.this, LookCommentPicActivity.class);
				intent.putExtra("key_image_path_comment", imgs);
				intent.putExtra("key_image_index_comment", currentIndex);
				startActivity(intent);
			}
		});
		mAdapter.setMapGuideClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				if (mDetailBean != null) {
					Intent intent = new Intent(ShopDetailActivity.this, MapGuidanceActivity.class);
					// Latitude and longitude are sent as doubles converted by Utils.getDouble from
					// the bean's values.
					intent.putExtra("key_house_latitude", Utils.getDouble(mDetailBean.getLatitude()));
					intent.putExtra("key_house_longitude", Utils.getDouble(mDetailBean.getLongitude()));
					intent.putExtra("key_house_addr", mDetailBean.getHouseAddr());
					startActivity(intent);
				}
			}
		});
		mAdapter.setWebDetailClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				if (mDetailBean != null) {
					Intent intent = new Intent(ShopDetailActivity.this, SiteWebDetailActivity.class);
					intent.putExtra("key_house_info", mDetailBean);
					startActivityForResult(intent,0);
				}
			}
		});
		mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

				// Only a LinearLayoutManager is handled, which is the manager initView installs.
				if (layoutManager instanceof LinearLayoutManager) {
					LinearLayoutManager mLinearManager = (LinearLayoutManager) layoutManager;
					int lastItemPosition = mLinearManager.findLastVisibleItemPosition();
					mLinearManager.findFirstVisibleItemPosition();

					// With the three rows built on load, the bottom is reached when the last
					// visible position is 2. The adapter is resumed only once scrolling is idle
					// there.
					if (lastItemPosition == mAdapter.getItemCount() - 1) {// 到达底部
						if (newState == RecyclerView.SCROLL_STATE_IDLE) {
							mAdapter.onResume();
						}
					}
				}
			}
		});
	}

	/**
	 * Shows loading, refreshes the element's params with mId and an empty second value, then
	 * queues a Gson request that parses the reply into HouseBean.
	 */
	private void getWelfareFlatDetail() {
		mLayoutLoadingStatus.loading();
		mDetailElement.setParams(mId, "");
		MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(mDetailElement, HouseBean.class, new Response.Listener<HouseBean>() {
			@Override
			public void onResponse(HouseBean result) {
				// A null parse result is handled like a network error: the loading view shows
				// failure and stays visible, so tapping it retries.
				if (result == null) {
					mLayoutLoadingStatus.loadDataFail();
				} else {
					mDetailBean = result;
					// All three rows come from the same reply, built by clone with arguments 2, 0
					// and 1 in that order, and the adapter shows them in the list order.
					List<HouseBean> data = new ArrayList<>();
					data.add(result.clone(2));
					data.add(result.clone(0));
					data.add(result.clone(1));
					mAdapter.setList(data);
					// The contact button's text becomes the contact number from the reply.
					tv_contact_service.setText(mDetailBean.getContactMobile());
					ViewUtil.gone(mLayoutLoadingStatus);
					ViewUtil.visiable(mUiContainer);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				mLayoutLoadingStatus.loadDataFail();
			}
		}));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any screen started here for a result that reports RESULT_OK ends this screen as well and
		// passes RESULT_OK on to its caller.
		if(resultCode == RESULT_OK){
			setResult(RESULT_OK);finish();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// mAdapter is null only if onCreate never reached initView.
		if (mAdapter != null) {
			mAdapter.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdapter != null) {
			mAdapter.onResume();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mAdapter != null) {
			mAdapter.onDestroy();
		}
		// Passes mDetailElement, the same object given to each GsonRequest, to
		// cancelPendingRequests after the adapter is torn down.
		MyApplication.getInstance().cancelPendingRequests(mDetailElement);
	}
}
