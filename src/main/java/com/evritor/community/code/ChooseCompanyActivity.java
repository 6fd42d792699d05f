/*
 * Shows a list of work units (enterprises) fetched from the server, with an alphabetical side
 * index and a search box, and returns the row the user taps. onCreate binds views, reads the
 * intent extras and app version, builds the list UI and listeners, and only then calls getCompany.
 * That request is built on the shared mEnterpriseElement and queued through MyApplication. Its
 * response fills SortBaseAdapter and the side bar letters, and switches between the load-state
 * view and the UI container. A tap on the load-state view retries the request, and onDestroy
 * cancels pending requests for the same element.
 */
package com.evritor.community.code;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import com.evritor.community.data.RetEnterprise;
import com.evritor.community.data.SortModel;
import com.evritor.community.download.EnterpriseElement;
import com.evritor.community.download.HttpDownload;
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

/**
 * Registers itself as the list's item-click listener in initEvent, and also receives HttpDownload
 * completion callbacks through onDownloadFinished.
 */
public class ChooseCompanyActivity extends BaseSwipBackAppCompatActivity implements AdapterView.OnItemClickListener, HttpDownload.OnDownloadFinishedListener {
	private SortBaseAdapter mAdapter;
	private ListView mListView;
	private Intent getIntent;
	/**
	 * Read from the "CODE" extra and compared with equals in getCompany, so the activity must be
	 * started with that extra or the first request throws NullPointerException.
	 */
	private String mTypeStaff;
	/**
	 * Stays null if the package lookup in initData fails; it is sent with every request as given.
	 */
	private String version;

	private EnterpriseElement mEnterpriseElement;
	private SortSideBar mSortSideBar;
	private TextView mSideBarDialog;
	private ClearEditText mClearEditText;
	private SortComparator mSortComparator;
	private List<SortModel> mSourceList = new ArrayList<>();
	private List<SortModel> mSearchedList = new ArrayList<>();
	private BlockingQueue<Runnable> queue;
	private ThreadPoolExecutor executor;
	private final int CORE_POOL_SIZE = 1;
	private final int MAXIMUM_POOL_SIZE = 2;
	private final long KEEP_ALIVE_TIME = 10;
	private final int HANDLER_REFRESH_LISTVIEW = 100;

	/**
	 * Optional parent area; used only to add a project id when the type is "UIT002".
	 */
	private AreaNode parentNode;

	@BindView(R.id.layout_loading_status)
	LoadStateView mLoadStateView;
	@BindView(R.id.layout_ui_container)
	View mUIContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: ButterKnife.bind must run before getCompany touches mLoadStateView,
		// initData must set mEnterpriseElement and mTypeStaff before the request is built, and
		// initView must find the views that initEvent attaches listeners to.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_company);
		ButterKnife.bind(this);
		initTitleBar();
		initData();
		initSearchThreadPool();
		initView();
		initEvent();
		getCompany();
	}

	private void initTitleBar() {

		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);
		tv_title.setText(R.string.title_work_unit);
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ChooseCompanyActivity.this.finish();
			}
		});
	}



	private void initData() {
		getIntent = getIntent();
		mTypeStaff = getIntent.getStringExtra("CODE");
		// Without this extra parentNode stays null, and getCompany skips the project id.
		if (getIntent.hasExtra("key_parent_choose_company")) {
			parentNode = (AreaNode) getIntent.getSerializableExtra("key_parent_choose_company");
		}
		mEnterpriseElement = new EnterpriseElement();
		mSortComparator = new SortComparator();
		String packageName = getPackageName();
		// Looks up this app's own package to read versionName; on NameNotFoundException only the
		// stack trace is printed and version stays null.
		try {
			PackageInfo info = getPackageManager().getPackageInfo(packageName, 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (HANDLER_REFRESH_LISTVIEW == msg.what) {
				mListView.setSelection(0);
			}
		}
	};

	private void initSearchThreadPool() {
		queue = new LinkedBlockingQueue<>();
		executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, queue);
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.list_company);
		mClearEditText = (ClearEditText) findViewById(R.id.et_search);
		mSortSideBar = (SortSideBar) findViewById(R.id.sidebar_activity_choose_city);
		mSideBarDialog = (TextView) findViewById(R.id.sidebar_dialog);
		mAdapter = new SortBaseAdapter(this, mListView);
		mListView.setAdapter(mAdapter);
	}

	@OnClick(R.id.layout_loading_status)
	public void reload() {
		// Ignores taps while a request is in flight, so repeated taps cannot queue duplicate
		// requests; getCompany sets the loading state before sending.
		if (mLoadStateView.isLoading()) {
			return;
		}
		getCompany();
	}

	private void initEvent() {
		mListView.setOnItemClickListener(this);

		mSortSideBar.setOnTouchingChangedListener(new SortSideBar.OnTouchingChangedListener() {
			public void onTouchingChanged(String s, boolean touching) {

				// While a finger is on the side bar, the touched letter is shown in the overlay
				// and the adapter scrolls to it; on release the overlay is hidden but the scroll
				// position is kept.
				if (touching) {
					mSideBarDialog.setVisibility(View.VISIBLE);
					mSideBarDialog.setText(s);
					mAdapter.scrollToLetter(s);
				} else {
					mSideBarDialog.setVisibility(View.INVISIBLE);
				}
			}
		});

		mClearEditText.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				// Filters on the trimmed text, so whitespace-only input searches with an empty
				// string. The side bar is then rebuilt from the adapter, so its letters match the
				// rows still visible.
				mAdapter.searchList(s.toString().trim());
				mSortSideBar.setLetters(mAdapter.getLetters());
			}

		});

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//这里要利用adapter.getItem(position)来获取当前position所对应的对象
		RetEnterprise.EnterpriseInfo sortModel = (RetEnterprise.EnterpriseInfo) mAdapter.getItem(position);
		// A null item is ignored and the activity stays open. Otherwise the enterprise is returned
		// under "ENTERPRISE" with result code 1, which the caller has to check.
		if (sortModel != null) {
			Intent intent = new Intent();
			intent.putExtra("ENTERPRISE", sortModel);
			setResult(1, intent);
			finish();
		}
	}

	private void getCompany() {
		// Marked as loading first, so reload ignores taps until a response or error changes the
		// state.
		mLoadStateView.loading();
		mEnterpriseElement.setType(mTypeStaff);
		mEnterpriseElement.setFixedParams(CacheUtils.getToken());
		// The project id is attached only for type "UIT002" with a parent node present; for other
		// types any earlier value on mEnterpriseElement is left as it was.
		if (mTypeStaff.equals("UIT002") && parentNode != null) {
			mEnterpriseElement.setProjectId(parentNode.getInfo().getId());
		}
		mEnterpriseElement.setVersion(version);
		MyApplication.getInstance().addToRequestQueue(
				new ListStringRequest(mEnterpriseElement, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							List<RetEnterprise.EnterpriseInfo> list = mEnterpriseElement.parseListResponse(response).getList();
							// A null or empty list shows the empty-company state, hides the list
							// container and clears the adapter. The side bar letters are then
							// recomputed so no stale index remains.
							if (list == null || list.size() == 0) {
								mLoadStateView.loadEmptyCompany();
								ViewUtil.visiable(mLoadStateView);
								ViewUtil.gone(mUIContainer);
								mAdapter.setList(null);
								mSortSideBar.setLetters(mAdapter.getLetters());
							} else {
								mAdapter.setList(list);
								mSortSideBar.setLetters(mAdapter.getLetters());
								ViewUtil.gone(mLoadStateView);
								ViewUtil.visiable(mUIContainer);
							}
						} catch (Exception e) {
							e.printStackTrace();
							mLoadStateView.loadDataFail();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Errors are handled without a toast; the fail state stays tappable, so
						// the user can retry through reload.
						VolleyErrorHelper.handleErrorWithoutToast(error, ChooseCompanyActivity.this);
						mLoadStateView.loadDataFail();
					}
				}));
	}

	private class SortListTask extends AsyncTask<List<RetEnterprise.EnterpriseInfo>, Void, List<SortModel>> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<SortModel> doInBackground(List<RetEnterprise.EnterpriseInfo>... lists) {
			List<SortModel> sortModels = null;
			List<RetEnterprise.EnterpriseInfo> infos = lists[0];
			if (infos != null) {
				sortModels = new ArrayList<>();
				for (int i = 0; i < infos.size(); i++) {
				}
				Collections.sort(sortModels, mSortComparator);
			}
			return sortModels;
		}

		@Override
		protected void onPostExecute(List<SortModel> sortModels) {
			super.onPostExecute(sortModels);
			if (sortModels == null || sortModels.isEmpty()) {
				mLoadStateView.loadEmptyCompany();
			} else {
				mSourceList = sortModels;
				ViewUtil.gone(mLoadStateView);
				ViewUtil.visiable(mUIContainer);
			}
		}

	}

	@Override
	public void onDownloadFinished(String act, int code, String data) {
		Log.d("Download", "finished:" + act + "," + code + "," + data);
		if (code != 0) {
			ToastUtil.shwoBottomToast(this, getString(R.string.error_load_failed));
			return;
		}
		if (mEnterpriseElement.getAction().equals(act)) {
			RetEnterprise ret = mEnterpriseElement.getRet();
			if (!ret.getCode().equals("000")) {
				if (ret.getCode().equals("10000")) {
					ToastUtil.shwoBottomToast(this, "登录超时,请重新登录!");
					Utils.loginTimeout(this);
				} else {
					ToastUtil.shwoBottomToast(this, "获取工作单位失败!");
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels requests still queued for mEnterpriseElement, so their listeners do not update
		// views of a destroyed activity.
		MyApplication.getInstance().cancelPendingRequests(mEnterpriseElement);
	}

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
}
