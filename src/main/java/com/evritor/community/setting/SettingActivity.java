/*
 * Shows the app's settings screen: version, a push toggle, the cache size with a clear action, and
 * rows that open feedback, terms, service mail, language and pass-area screens. onCreate binds
 * views, then initData prepares the update-check request element, initView restores the saved push
 * state and shows rows by ConfigUtilsBean.PROJECT_FLAG, and initEvent builds the clear-cache
 * dialog and click handlers. A background task then measures the cache folder. Clearing empties
 * Glide's memory cache on the main thread, runs ClearCacheTask for the disk folders, and measures
 * the size again when it finishes. The update check goes through the application's Volley queue
 * under mUpdateInfoElement, which is also the handle used to cancel it on back or destroy.
 */
package com.evritor.community.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.dialog.LoadingDialogFragment;
import com.evritor.community.dialog.UpdateNoticeDialog;
import com.evritor.community.download.UpdateInfoElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.login.AgreementActivity;
import com.evritor.community.personal.MyPassAreaListActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.FileUtil;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.igexin.sdk.PushManager;
import com.module.oplus.R;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.Arrays;

/**
 * Registers the screen with ARouter under this path so it can be opened by route string.
 */
@Route(path = "/oplus/Setting/SettingActivity")
public class SettingActivity extends BaseSwipBackAppCompatActivity {

	private static final String TAG = "SettingActivity";

	public TextView tv_version;
	private CheckBox cb_switch;
	/**
	 * Mirror of the push checkbox; the click handler toggles from this flag rather than from the
	 * checkbox, so both are always set together.
	 */
	private boolean mPushSwitch;

	private View rtly_feedback;
	private View rtly_service;
	private View rtly_tos;
	private TextView tv_service;

	private UpdateNoticeDialog checkDialog;
	private UpdateInfoElement mUpdateInfoElement;
	private LoadingDialogFragment loadingDialog;
	private BaseConfirmDialog clearCacheDialog;// 清空缓存dialog
	@BindView(R.id.iv_about_logo)
	ImageView imgLog;
	@BindView(R.id.id_cache)
	RelativeLayout rlCache;
	@BindView(R.id.tv_size_picture_cache)
	TextView tvCache;
	@BindView(R.id.id_language)
	View v_language;
	@BindView(R.id.id_pass_area)
	View id_pass_area;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(getLayoutRes());
		// Binding must come before initView, which uses imgLog, and before initEvent, which uses
		// v_language and id_pass_area.
		ButterKnife.bind(this);
		initTitleBar();
		initData();
		// initView must run before initEvent, because initEvent attaches listeners to
		// rtly_feedback, rtly_tos and rtly_service, which are found here.
		initView();
		initEvent();
		getPictrueCacheSize();
	}

	public int getLayoutRes() {
		return R.layout.activity_setting;
	}

	private void getPictrueCacheSize() {
		// Measures only the ConfigUtils.FILE_CACHE folder; the size or an error text is written
		// into tvCache.
		new GetDiskCacheSizeTask(tvCache).execute(new File(ConfigUtils.FILE_CACHE));
	}

	private void initTitleBar() {
		TextView tv_title = (TextView) findViewById(R.id.tv_title);
		Button btn_back = (Button) findViewById(R.id.btn_back);
		tv_title.setText(getResources().getString(R.string.title_setting));
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	private void initData() {
		// The element carries the token and installed version name and is the key both for sending
		// and for cancelling the update check.
		mUpdateInfoElement = new UpdateInfoElement();
		mUpdateInfoElement.setmToken(CacheUtils.getToken());

		try {
			String pckName = this.getPackageName();
			// On NameNotFoundException the version is left unset and the screen still opens.
			mUpdateInfoElement.setcVersion(this.getPackageManager().getPackageInfo(pckName, 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		checkDialog = new UpdateNoticeDialog();
	}

	public void initView() {

		tv_version = (TextView) findViewById(R.id.tv_about_version);
		cb_switch = (CheckBox) findViewById(R.id.cb_push);
		rtly_feedback = findViewById(R.id.id_feedback);
		// The feedback row is made visible only for PROJECT_FLAG 6; otherwise it keeps the
		// layout's visibility.
		if (ConfigUtilsBean.PROJECT_FLAG == 6) {
			rtly_feedback.setVisibility(View.VISIBLE);
		}
		rtly_tos = findViewById(R.id.id_tos);
		rtly_service = findViewById(R.id.id_service);
		tv_service = (TextView) findViewById(R.id.tv_service);
		imgLog.setImageResource(R.drawable.icon);

		cb_switch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the state and passes it both to the push SDK and to the saved preference,
				// as 1 for on and 0 for off.
				if (mPushSwitch == true) {
					cb_switch.setChecked(false);
					mPushSwitch = false;
					PushManager.getInstance().turnOffPush(getApplicationContext());
					Utils.setPushSwitch(SettingActivity.this, 0);
				} else {
					cb_switch.setChecked(true);
					mPushSwitch = true;
					PushManager.getInstance().turnOnPush(getApplicationContext());
					Utils.setPushSwitch(SettingActivity.this, 1);
				}
			}
		});

		tv_version.setText("版本：" + getVersionName(SettingActivity.this));
		tv_service.setText(ConfigUtils.SERVICE_MAIL);

		// A saved value other than 0 or 1 leaves mPushSwitch false and the checkbox as the layout
		// set it.
		int pushSwitch = Utils.getPushSwitch(SettingActivity.this);
		if (pushSwitch == 0) {
			mPushSwitch = false;
			cb_switch.setChecked(false);
		} else if (pushSwitch == 1) {
			mPushSwitch = true;
			cb_switch.setChecked(true);
		}

		// The language row is the inverse of the feedback row: hidden for flag 6, shown otherwise.
		if (ConfigUtilsBean.PROJECT_FLAG != 6) {
			ViewUtil.visiable(v_language);
		} else {
			ViewUtil.gone(v_language);
		}
	}

	@OnClick(R.id.id_check_update)
	public void checkUpdate() {
		getUpdateInfo();
	}

	/**
	 * Set when a clear starts and reset in ClearCacheTask.onPostExecute, so taps during a clear
	 * start no second one.
	 */
	private boolean isCleaning = false;

	@OnClick(R.id.id_cache)
	public void showclearCacheDialog() {
		// Ignores the tap while clearing or while the confirmation is already showing;
		// clearCacheDialog exists by now because initEvent runs in onCreate.
		if (isCleaning || clearCacheDialog.isShowing()) {
			return;
		}
		// For flag 6 the cache is cleared at once without asking; both paths flag H5 local storage
		// for clearing.
		if (ConfigUtilsBean.PROJECT_FLAG != 6) {
			clearCacheDialog.show();
		} else {
			PreferencesUtils.putClearH5LocalStorage(this, true);
			clearCache();
		}
	}

	private void initEvent() {
		clearCacheDialog = new BaseConfirmDialog(this);
		clearCacheDialog.setConfirmButton(getString(R.string.btn_cancel), getString(R.string.btn_confirm));
		clearCacheDialog.setConfirmInfo(getString(R.string.tv_clear_pciture_cache_confirm));
		clearCacheDialog.setConfirmTitle("");
		clearCacheDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
			@Override
			public void onConfirmClick(boolean confirm) {
				// Only a confirming choice clears anything; cancelling just closes the dialog.
				if (confirm) {
					PreferencesUtils.putClearH5LocalStorage(SettingActivity.this, true);
					clearCache();
				}
			}
		});

		rtly_feedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Skips the click when Utils.isFastDoubleClick returns true, so a quick double tap
				// opens one screen.
				if (Utils.isFastDoubleClick()) {
					return;
				}
				Intent intent = new Intent(SettingActivity.this, FeedbackActivity.class);
				startActivity(intent);
			}
		});

		rtly_tos.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}

				Intent intent = new Intent(SettingActivity.this, AgreementActivity.class);
				startActivity(intent);
			}
		});
		rtly_service.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				Utils.sendEmail(SettingActivity.this, ConfigUtils.SERVICE_MAIL);
			}
		});

		//语言切换
		v_language.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				Intent intent = new Intent(SettingActivity.this, LanguageActivity.class);
				startActivity(intent);
			}
		});

		//通行区域
		id_pass_area.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Utils.isFastDoubleClick()) {
					return;
				}
				Intent intent = new Intent(SettingActivity.this, MyPassAreaListActivity.class);
				// Passes the target screen's title under the key "TITLE".
				intent.putExtra("TITLE", getString(R.string.title_my_pass_area));
				startActivity(intent);
			}
		});
	}

	private void clearCache() {
		isCleaning = true;
		// Glide's memory cache must be cleared on the main thread, so it happens here; the disk
		// cache goes to the background task.
		Glide.get(this).clearMemory();
		new ClearCacheTask().execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event of a press (repeat count 0) with the loading dialog shown
		// closes it and cancels the queued update request; normal back handling still follows.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (loadingDialog != null && loadingDialog.isAdded()) {
				dissmissLoadingDialog();
				MyApplication.getInstance().cancelPendingRequests(mUpdateInfoElement);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 获取APK更新信息
	 */
	private void getUpdateInfo() {
		// The loading dialog stays until one of the callbacks or a back press dismisses it.
		showLoadingDialog();
		MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mUpdateInfoElement, new Response.Listener<String>() {
			@Override
			public void onResponse(String result) {
				// Any successful response is reported as already the latest version; the body is
				// not read.
				dissmissLoadingDialog();
				ToastUtil.shwoBottomToast(SettingActivity.this, "已是最新版本!");
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				dissmissLoadingDialog();
				VolleyErrorHelper.handleError(error, SettingActivity.this, null);
				// After the shared error handling, errors VolleyErrorHelper classes as unknown
				// status also get a fresh UpdateNoticeDialog carrying the error.
				if (VolleyErrorHelper.isUnkonwStatusProblem(error)) {
					checkDialog = new UpdateNoticeDialog();
					checkDialog.setVolleyError(error);
					checkDialog.show(getSupportFragmentManager(), "UpdateNoticeDialog");
				}
			}
		}));
	}

	/**
	 * 获取应用版本名称
	 */
	public static String getVersionName(Context context) {
		// Falls back to the version_name string resource if the package lookup throws.
		String pkName = context.getResources().getString(R.string.version_name);
		try {
			pkName = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pkName;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels any update request still queued under mUpdateInfoElement once the screen is
		// destroyed.
		MyApplication.getInstance().cancelPendingRequests(mUpdateInfoElement);
	}

	private class ClearCacheTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... voids) {
			// Runs on the worker thread, as Glide requires for clearing its disk cache.
			Glide.get(SettingActivity.this).clearDiskCache();//清空磁盘时的图片缓存
			PreferencesUtils.clearWebCache(SettingActivity.this);
			// Deletes the image loader and HTML folders under the app's own cache directory.
			FileUtil.deleteDir(StorageUtils.getOwnCacheDirectory(SettingActivity.this, "EvriTor/Community/Cache/ImageLoder"));
			FileUtil.deleteDir(StorageUtils.getOwnCacheDirectory(SettingActivity.this, "EvriTor/Community/Cache/HTML"));
			return null;
		}

		@Override
		protected void onPostExecute(Void voids) {
			super.onPostExecute(voids);
			isCleaning = false;
			// With tvCache null there is no view to show a size in, so the size is not measured
			// again.
			if (tvCache == null) {
				return;
			}
			getPictrueCacheSize();
		}
	}

	private class GetDiskCacheSizeTask extends AsyncTask<File, Long, Long> {
		private final TextView resultView;

		public GetDiskCacheSizeTask(TextView resultView) {
			this.resultView = resultView;
		}

		@Override
		protected void onPreExecute() {
			// The hint shows while measuring; the later setText replaces it.
			resultView.setHint("计算中...");
		}

		@Override
		protected Long doInBackground(File... params) {
			try {
				long totalSize = 0;
				// Adds up each given folder; only one is passed here, so the total is that
				// folder's size. The running total sent by publishProgress is ignored by
				// onProgressUpdate.
				for (File dir : params) {
					publishProgress(totalSize);
					totalSize += FileUtil.calculateSize(dir);
				}
				return totalSize;
			} catch (final RuntimeException e) {
				final String message = String.format("Cannot get size of %s: %s", Arrays.toString(params), e);
				final Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (resultView != null) {
							resultView.setText("获取缓存文件失败");
							Toast.makeText(resultView.getContext(), message, Toast.LENGTH_LONG).show();
						}
					}
				});
				return null;
			}
		}

		@Override
		protected void onPostExecute(Long totalSize) {
			if (resultView == null || totalSize == null) {
				return;
			}
			// Turns a byte count into a readable unit, e.g. 2,500,000 bytes reads as about 2.5 MB
			// on Android versions that count in thousands.
			String sizeStr = Formatter.formatFileSize(resultView.getContext(), totalSize);
			resultView.setText(sizeStr);
		}

		@Override
		protected void onProgressUpdate(Long... size) {
		}
	}

}
