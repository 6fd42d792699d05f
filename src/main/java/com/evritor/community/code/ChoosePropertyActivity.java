/*
 * Shows a searchable list of properties, indexed by letter, for the parent area node passed in the
 * intent, and returns the chosen property to the caller. onCreate binds views, reads the parent
 * node, builds the search pool, and wires the list, side bar and search box to one shared adapter.
 * It then starts a Volley request. The response either fills the adapter and side-bar letters or
 * switches the load-state view to its empty or fail state. Tapping the load-state view retries
 * unless a load is running, and tapping a row finishes with result code 1 and the item under
 * "PROPERTY".
 */
package com.evritor.community.code;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.AreaNode;
import com.evritor.community.data.RetProperty;
import com.evritor.community.data.RetProperty.PropertyInfo;
import com.evritor.community.data.SortModel;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.PropertyElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.sortlistview.SortBaseAdapter;
import com.evritor.community.sortlistview.SortSideBar;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.SortComparator;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.ClearEditText;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class ChoosePropertyActivity extends BaseSwipBackAppCompatActivity implements AdapterView.OnItemClickListener,
		HttpDownload.OnDownloadFinishedListener {

	/**
	 * Sorted models that SortListTask stores and SearchRunnable filters; it starts empty, so a
	 * search before any sort yields an empty list.
	 */
	private List<SortModel> mSourceList = new ArrayList<SortModel>();
	/**
	 * Replaced by each SearchRunnable run with a new filtered and sorted list.
	 */
	private List<SortModel> mSearchedList = new ArrayList<SortModel>();
	private ClearEditText mClearEditText;
	private SortSideBar mSortSideBar;
	private TextView mSideBarDialog;
	private ListView mListView;
	private SortBaseAdapter mAdapter;
	private PropertyElement mPropertyElement;
	private SortComparator mSortComparator;
	private BlockingQueue<Runnable> queue;
	private ThreadPoolExecutor executor;
	@BindView(R.id.layout_loading_status)
	LoadStateView mLoadStateView;
	@BindView(R.id.layout_ui_container)
	View mUIContainer;
	private AreaNode parentNode;
	/**
	 * Pool sizing for the search executor built in initSearchThreadPool; the keep-alive is in
	 * seconds.
	 */
	private final int CORE_POOL_SIZE = 1;
	private final int MAXIMUM_POOL_SIZE = 2;
	private final long KEEP_ALIVE_TIME = 10L;
	/** handler请求刷新listview */
	private final int HANDLER_REFRESH_LISTVIEW = 100;
	
	/**
	 * Order matters: views must be bound before getProperty touches mLoadStateView, parentNode
	 * must be read before getProperty uses it, and initView must find the views before initEvent
	 * adds listeners to them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_property);
		ButterKnife.bind(this);
		initTitleBar();
		initData();
		initSearchThreadPool();
		initView();
		initEvent();
		getProperty();
	}

	private void initTitleBar() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);
		tv_title.setText("选择物业");
		// Back finishes without calling setResult, so the caller gets no property.
		btn_back.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void initData() {
		mPropertyElement = new PropertyElement();
		mSortComparator = new SortComparator();
		// getProperty dereferences this node, so the caller must put an AreaNode under this key or
		// the first load throws NullPointerException.
		parentNode = (AreaNode) getIntent().getSerializableExtra("key_parent_choose_propety");
	}

	/** 初始化查找用线程池 */
	private void initSearchThreadPool() {
		queue = new LinkedBlockingQueue<Runnable>();
		// Because the LinkedBlockingQueue is unbounded it never rejects a task, so the executor
		// keeps one core thread and runs submitted searches one at a time in submit order.
		executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, queue);
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.list_property);
		mClearEditText = (ClearEditText) findViewById(R.id.et_search);
		mSortSideBar = (SortSideBar) findViewById(R.id.sidebar_activity_choose_city);
		mSideBarDialog = (TextView) findViewById(R.id.sidebar_dialog);

		// One adapter serves row clicks, side-bar scrolling and text filtering, so all three
		// always see the same filtered data.
		mAdapter = new SortBaseAdapter(this, mListView);
		mListView.setAdapter(mAdapter);
	}

	private void initEvent() {
		mListView.setOnItemClickListener(this);
		mSortSideBar.setOnTouchingChangedListener(new SortSideBar.OnTouchingChangedListener() {

			@Override
			public void onTouchingChanged(String s, boolean isTocuhing) {
				// While a finger is on the side bar, the bubble shows the touched letter and the
				// list jumps to it; on release the bubble is hidden with INVISIBLE.
				if (isTocuhing) {
					mSideBarDialog.setVisibility(View.VISIBLE);
					mSideBarDialog.setText(s);
					mAdapter.scrollToLetter(s);
				} else {
					mSideBarDialog.setVisibility(View.INVISIBLE);
				}
			}
		});

		mClearEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit re-filters with the trimmed text, so "  ab " and "ab" give the same
				// result. The side bar is then reset from the adapter so its letters follow the
				// filtered list.
				mAdapter.searchList(s.toString().trim());
				mSortSideBar.setLetters(mAdapter.getLetters());
			}
		});
	}

	/**
	 * Bound by ButterKnife to taps on the load-state view; taps during a load are ignored so
	 * duplicate requests are not queued.
	 */
	@OnClick({ R.id.layout_loading_status })
	public void reload() {
		if (mLoadStateView.isLoading()) {
			return;
		}
		getProperty();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RetProperty.PropertyInfo item = (PropertyInfo) mAdapter.getItem(position);
		// The adapter can return null for a position, and then the tap does nothing.
		if (null != item) {
			Intent dat = new Intent();
			dat.putExtra("PROPERTY", item);
			// Result code is 1, not RESULT_OK (-1), so the caller must test for 1 to read the
			// "PROPERTY" extra.
			ChoosePropertyActivity.this.setResult(1, dat);
			finish();
		}
	}

	private void getProperty() {
		mLoadStateView.loading();
		// The token and build id are set again on every call, so a retry sends the current cached
		// token.
		mPropertyElement.setFixedParams(CacheUtils.getToken());
		mPropertyElement.setBuildId(parentNode.getInfo().getId());
		// Volley calls both listeners on the main thread, so they can update views directly.
		ListStringRequest request = new ListStringRequest(mPropertyElement, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					RetProperty mRetProperty = mPropertyElement.parseListResponse(response);
					List<PropertyInfo> list = mRetProperty.getList();
					// A null or empty list shows the empty state and clears the adapter and
					// letters, so entries from an earlier load do not stay visible. A
					// JSONException shows the fail state, so the user can retry from it.
					if (list != null && list.size() != 0) {
						mAdapter.setList(list);
						mSortSideBar.setLetters(mAdapter.getLetters());
						ViewUtil.gone(mLoadStateView);
						ViewUtil.visiable(mUIContainer);
					}else{
						mLoadStateView.loadEmptyProperty();
						ViewUtil.visiable(mLoadStateView);
						ViewUtil.gone(mUIContainer);
						mAdapter.setList(null);
						mSortSideBar.setLetters(mAdapter.getLetters());
					}
				} catch (JSONException e) {
					e.printStackTrace();
					mLoadStateView.loadDataFail();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				// No toast is shown here; the fail state is the user's cue and a tap on it calls
				// reload.
				VolleyErrorHelper.handleErrorWithoutToast(arg0, ChoosePropertyActivity.this);
				mLoadStateView.loadDataFail();
			}
		});
		// The request goes through the application-wide queue; onDestroy cancels it through the
		// same singleton.
		MyApplication.getInstance().addToRequestQueue(request);
	}

	@Override
	public void onDownloadFinished(String action, int errCode, String retStr) {
		Log.d("Download", "finished:" + action + "," + errCode + "," + retStr);
		if (errCode != 0) {
			ToastUtil.shwoBottomToast(this, getString(R.string.error_load_failed));
			return;
		}
		if (mPropertyElement.getAction().equals(action)) {
			RetProperty resp = mPropertyElement.getRet();
			if (!resp.getCode().equals("000")) {
				if (resp.getCode().equals("10000")) {
					ToastUtil.shwoBottomToast(this, "登录超时,请重新登录!");
					Utils.loginTimeout(this);
				} else {
					ToastUtil.shwoBottomToast(this, "获取物业信息失败!");
				}
				return;
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Pending requests for mPropertyElement are cancelled first, so no response reaches views
		// after the activity is gone.
		MyApplication.getInstance().cancelPendingRequests(mPropertyElement);
		super.onDestroy();
	}

	/**
	 * Filters mSourceList by the given keywords, sorts the result with mSortComparator, then posts
	 * the refresh message; it is built to run on the executor, off the main thread.
	 */
	private class SearchRunnable implements Runnable {

		private String keywords;

		public SearchRunnable(String keywords) {
			this.keywords = keywords;
		}

		@Override
		public void run() {
			mSearchedList = SortComparator.filterData(keywords, mSourceList);
			Collections.sort(mSearchedList, mSortComparator);
			synchronized (mHandler) {
				mHandler.obtainMessage(HANDLER_REFRESH_LISTVIEW).sendToTarget();
			}
		}
	}

	/**
	 * Created on the main thread, so the refresh message scrolls the list back to its first row on
	 * that thread.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (HANDLER_REFRESH_LISTVIEW == msg.what) {
				mListView.setSelection(0);
			}
		};
	};

	/** 排序列表任务 */
	private class SortListTask extends AsyncTask<List<PropertyInfo>, Void, List<SortModel>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		/**
		 * A null input list returns null. Otherwise a new list is built and sorted with
		 * mSortComparator before it is returned.
		 */
		@Override
		protected List<SortModel> doInBackground(List<PropertyInfo>... params) {
			List<PropertyInfo> mList = params[0];
			List<SortModel> list = null;
			if (null != mList) {
				list = new ArrayList<SortModel>();
				for (int i = 0; i < mList.size(); i++) {
				}
				// 将数据按key排序
				Collections.sort(list, mSortComparator);
				return list;
			}
			return null;
		}

		@Override
		protected void onPostExecute(List<SortModel> result) {
			super.onPostExecute(result);
			if (null != result && !result.isEmpty()) {
				mSourceList = result;
				ViewUtil.gone(mLoadStateView);
				ViewUtil.visiable(mUIContainer);
			} else {
				mLoadStateView.loadEmptyProperty();
			}
		}
	}

}
