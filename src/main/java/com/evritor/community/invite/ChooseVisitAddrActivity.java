/*
 * Lets the user pick a visit address from a list loaded from the server, then returns the chosen
 * entry to the caller and closes. getVisitAddrList sends a Volley request built from
 * mVisitAddrElement and feeds the parsed list into SortBaseAdapter, whose letters drive the side
 * bar. The search box filters through the adapter, and the side bar scrolls to a letter.
 * mLoadStateView shows loading, empty or failed states, and tapping it retries unless a load is
 * already running. Pending requests for the element are cancelled when the activity is destroyed.
 */
package com.evritor.community.invite;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.RetVisitAddr;
import com.evritor.community.data.SortModel;
import com.evritor.community.download.HttpDownload;
import com.evritor.community.download.VisitAddrElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.sortlistview.SortBaseAdapter;
import com.evritor.community.sortlistview.SortSideBar;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.SortComparator;
import com.evritor.community.utils.ToastUtil;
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

public class ChooseVisitAddrActivity extends BaseSwipBackAppCompatActivity implements
		AdapterView.OnItemClickListener,HttpDownload.OnDownloadFinishedListener {

	private ListView mListView;
	private SortSideBar mSortSideBar;

	private TextView mSideBarDialog;
	private ClearEditText mClearEditText;
	private LoadStateView mLoadStateView;
	private View mUIContainer;

	private List<SortModel> mSourceList = new ArrayList<>();
	private List<SortModel> mSearchedList = new ArrayList<>();
	private SortBaseAdapter mAdapter;//listview 的设配器
	private HttpDownload mHttpDownload;
	private VisitAddrElement mVisitAddrElement;
	private SortComparator mSortComparator;// 排序比较器


	// 拼写搜索
	private ThreadPoolExecutor executor;
	private final int CORE_POOL_SIZE = 1;
	private final int MAXIMUM_POOL_SIZE = 2;
	private final long KEEP_ALIVE_TIME = 10;

	private BlockingQueue<Runnable> queue;
	/**
	 * Message code that the handler below treats as a request to jump the list back to its first
	 * row.
	 */
	private final int HANDLER_REFRESH_LISTVIEW = 100;

	// 刷新ListView
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			// Only this code is acted on, and other messages are ignored. Selecting position 0
			// scrolls the list to the top, as after a fresh filter.
			if(HANDLER_REFRESH_LISTVIEW == msg.what){
				mListView.setSelection(0);
			}
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_property);
		initTitleBar();
		initSearchThreadPool();
		// init comes last because it binds the views and then starts the first download, whose
		// callbacks use mAdapter, mLoadStateView and mUIContainer.
		init();
	}

	/**初始化自定义标题栏
	 * */
	private void initTitleBar(){
		TextView mTvTitle = (TextView) findViewById(R.id.tv_title);
		Button mBackBtn = (Button) findViewById(R.id.btn_back);
		mTvTitle.setText(getResources().getString(R.string.title_choose_addr));
		mBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChooseVisitAddrActivity.this.finish();
			}
		});
	}
	/**拼写搜索的线程池 */
	private void initSearchThreadPool(){
		queue = new LinkedBlockingQueue<>();

		// The queue is an unbounded LinkedBlockingQueue, so tasks beyond the one core thread wait
		// in the queue. ThreadPoolExecutor only starts threads above the core size when the queue
		// refuses a task, and this queue does not refuse.
		executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
				KEEP_ALIVE_TIME, TimeUnit.SECONDS, queue);
	}

	private void init(){
		mListView = (ListView) findViewById(R.id.list_property);
		mClearEditText = (ClearEditText) findViewById(R.id.et_search);
		mSortSideBar = (SortSideBar) findViewById(R.id.sidebar_activity_choose_city);
		mSideBarDialog = (TextView) findViewById(R.id.sidebar_dialog);
		mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
		mUIContainer = findViewById(R.id.layout_ui_container);

		mAdapter = new SortBaseAdapter(this,mListView);
		mListView.setOnItemClickListener(ChooseVisitAddrActivity.this);
		mListView.setAdapter(mAdapter);
		mHttpDownload = new HttpDownload(this);
		mVisitAddrElement = new VisitAddrElement();
		mSortComparator = new SortComparator();
		// The token is set once as fixed parameters, so each retry of getVisitAddrList reuses the
		// same element and token.
		mVisitAddrElement.setFixedParams(CacheUtils.getToken());
		/** 设置右侧SideBar触摸监听*/
		mSortSideBar.setOnTouchingChangedListener(new SortSideBar.OnTouchingChangedListener() {
			@Override
			public void onTouchingChanged(String s, boolean touching) {
				// While a finger is on the side bar, the touched letter is shown in the overlay
				// and the list scrolls to that letter's first entry. On release, only the overlay
				// is hidden and the scroll position stays.
				if (touching) {
					//该字母首次出现的位置
					mSideBarDialog.setVisibility(View.VISIBLE);
					mSideBarDialog.setText(s);
					mAdapter.scrollToLetter(s);
				} else {
					mSideBarDialog.setVisibility(View.INVISIBLE);
				}
			}
		});

		/** 根据输入框输入值的改变来过滤搜索*/
		mClearEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The text is trimmed, so "  ab " filters the same as "ab".
				mAdapter.searchList(s.toString().trim());// 通过设配器来过滤数据记录
				// The side bar letters are rebuilt from the filtered result, so it only offers
				// letters that still have rows.
				mSortSideBar.setLetters(mAdapter.getLetters());
			}
		});


		/**
		 * 重新加载图标点击事件
		 */
		mLoadStateView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Ignoring taps while loading keeps the user from queueing a second identical
				// request on top of the running one.
				if(mLoadStateView.isLoading()){
					return;
				}
				getVisitAddrList();
			}
		});

		getVisitAddrList();

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter item is cast to VisitAddrInfo, and a null item leaves the activity open.
		RetVisitAddr.VisitAddrInfo visitAddrInfo = (RetVisitAddr.VisitAddrInfo) mAdapter.getItem(position);
		if(visitAddrInfo != null) {
			Intent intent = new Intent();
			intent.putExtra("VISITADDR", visitAddrInfo);
			// The caller receives result code 1 and reads the chosen entry from the "VISITADDR"
			// extra.
			setResult(1, intent);
			finish();
		}
	}

	@Override
	public void onDownloadFinished(String action, int flag, String errStr) {
		LogUtils.d("Download", "finished:" + action + "," + flag + "," + errStr);
		dissmissLoadingDialog();
		// A nonzero flag means the download failed, so the code check below is reached only on
		// success.
		if(flag != 0){
			ToastUtil.shwoBottomToast(this,R.string.error_load_failed);
			return;
		}
		if(mVisitAddrElement.getAction().equals(action)){
			// A server code other than "000" counts as a failure, but only when the finished
			// action is this element's.
			if(!mVisitAddrElement.getRet().getCode().equals("000")) {
				ToastUtil.shwoBottomToast(this, R.string.error_failed);
				return;
			}
		}
	}


	public void getVisitAddrList() {
		// The loading state is shown before the request is queued, which also makes the retry tap
		// handler ignore further taps until a callback changes the state.
		mLoadStateView.loading();
		MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mVisitAddrElement
				, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				try {
					List<RetVisitAddr.VisitAddrInfo> infos = mVisitAddrElement.parseListResponse(response).getList();
					// A null list and an empty list are handled alike. The empty state replaces
					// the list, and clearing the adapter with null also empties the side bar
					// letters.
					if(infos == null || infos.size() == 0){
						mLoadStateView.loadEmptyVisitAddr();
						ViewUtil.visiable(mLoadStateView);
						ViewUtil.gone(mUIContainer);
						mAdapter.setList(null);
						mSortSideBar.setLetters(mAdapter.getLetters());
					}else {
						// The adapter is filled before the container is shown, so the list never
						// appears with stale rows or letters.
						mAdapter.setList(infos);
						mSortSideBar.setLetters(mAdapter.getLetters());
						ViewUtil.gone(mLoadStateView);
						ViewUtil.visiable(mUIContainer);
					}
				} catch (Exception e) {

					// A parse failure is printed and shows the fail state, so the user can retry
					// from it.
					e.printStackTrace();
					mLoadStateView.loadDataFail();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				VolleyErrorHelper.handleError(error, ChooseVisitAddrActivity.this);
				// The helper reports the Volley error, and the fail state lets the user tap to
				// load again.
				mLoadStateView.loadDataFail();
			}
		}));
	}

    /**
     * 对list进行排序
     */
	private class SortListTask extends AsyncTask<List<RetVisitAddr.VisitAddrInfo>,Void,List<SortModel>>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<SortModel> doInBackground(
				List<RetVisitAddr.VisitAddrInfo>... params) {
			List<RetVisitAddr.VisitAddrInfo> list = params[0];
			List<SortModel> sortModels = null;
			// A null input yields a null result, and onPostExecute treats that the same as an
			// empty one.
			if (list != null) {
				sortModels= new ArrayList<SortModel>();
				for (int i = 0; i < list.size(); i++) {

					SortModel sortModel = list.get(i);
					// Each model is prepared by SortComparator before sorting, so the comparator
					// has its sort data for every entry.
					SortComparator.initializeSortModel(sortModel);
					sortModels.add(sortModel);
				}
				// 根据a-z进行排序源数据
				Collections.sort(sortModels, mSortComparator);
			}
			return sortModels;
		}
		@Override
		protected void onPostExecute(List<SortModel> result) {
			super.onPostExecute(result);
			if (result != null && !result.isEmpty()) {
				mSourceList = result;
				ViewUtil.gone(mLoadStateView);
				ViewUtil.visiable(mUIContainer);
			}else{
				mLoadStateView.loadEmptyVisitAddr();
			}
		}

	}

	/** 根据输入框中的值来搜索匹配的列表项 */
	private class SearchRunnable implements Runnable{

		private String keywords;

		public SearchRunnable(String keywords) {
			this.keywords = keywords;
		}

		@Override
		public void run() {
			// Filtering and sorting run on the pool thread, and only the scroll-to-top is handed
			// back to the main thread through mHandler.
			mSearchedList = SortComparator.filterData(keywords,mSourceList);
			// 根据a-z进行排序
			Collections.sort(mSearchedList, mSortComparator);
			synchronized(mHandler){
				// 刷新列表
				Message msg = mHandler.obtainMessage(HANDLER_REFRESH_LISTVIEW);
				msg.sendToTarget();
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the requests for mVisitAddrElement keeps a late response from updating the
		// views of the destroyed activity.
		MyApplication.getInstance().cancelPendingRequests(mVisitAddrElement);
	}
}
