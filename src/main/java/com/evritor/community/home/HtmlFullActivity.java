/*
 * Shows a web page in a JavaScript-bridge WebView and adds native features around it. These are
 * sharing through ShareAdapter (from the toolbar, the action bar or intercepted URLs that carry a
 * JSON share payload), downloading files the page offers with a Wi-Fi check and opening them when
 * done, a geolocation prompt, and short AMR voice recordings. Recordings are limited by a
 * once-a-second Handler timer, uploaded as multipart, and their returned path is passed back to
 * the page through the "getRecordUrl" bridge handler. onCreate reads the URL, title and action-bar
 * flag from the intent, then runs the init methods in an order that later ones depend on.
 * onDestroy disposes both subscription containers, stops the timer, releases the recorder and
 * deletes the media directory in the background.
 */
package com.evritor.community.home;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.audio.MediaPlayUtil;
import com.evritor.community.audio.UploadAudioHelper;
import com.evritor.community.data.WelfareWebFilterModel;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.file.DownloadProgressListener;
import com.evritor.community.download.file.RetrofitDownloadHelper;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.share.ShareAdapter;
import com.evritor.community.share.ShareUrlUtil;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.FileUtil;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.UploadWebChromeClient;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewJSClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.module.oplus.R;
import com.sina.weibo.sdk.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * webview显示详情
 */
public class HtmlFullActivity extends BaseSwipBackAppCompatActivity implements ShareAdapter.ShareListener, EasyPermissions.PermissionCallbacks {
    private final String TAG = "HtmlFullActivity";
    private Toolbar mToolbar;
    private TextView mTvTitleActionBarTop;
    @BindView(R.id.img_close)
    ImageView mIvClose;
    /**
     * Page URL from the launching intent; it is loaded by initData and is also the only input
     * share() derives its share fields from.
     */
    private String mUrl;
    private String mTitle;
    @BindView(R.id.relative_layout)
    RelativeLayout mRelativeLayout;
    private BridgeWebView mWebView;
    private LoadStateView mLoadStateView;
    /**
     * Set by the client's onReceivedError and read in onPageFinished; initData clears it before
     * every load, so a retry from the status view can end in the normal state.
     */
    private boolean mLoadError = false;

    public final static int PERMESSION_RECODE_AUDIO = 111;
    /**
     * Defaults to true when the extra is absent; false hides the toolbar and makes the status bar
     * translucent in onCreate.
     */
    private boolean showActionBar = true;
    /**
     * Kept as a field because onActivityResult must forward file-picker results to this same
     * client instance.
     */
    private UploadWebChromeClient uploadWebChromeClient;
    /**
     * Holds upload subscriptions; created lazily by uploadAudio and disposed in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;
    private Gson mGson;
    /**
     * Holds download subscriptions; created lazily by download and disposed in onDestroy.
     */
    private CompositeDisposable mDownloadDisposable;
    /**
     * Marks the current recording as not to be uploaded. It is set by a duration under one second,
     * a failing recorder stop, sliding up, or a touch cancel, and cleared by startRecord or by
     * sliding back down.
     */
    private boolean isCanceled;
    /**
     * Set true by the timer after it stops an over-long recording, so that stopRecord, which
     * returns at once while this is true, does not stop the recorder a second time on the later
     * finger-up.
     */
    private boolean isStop;
    private long mStartTime;
    private long mEndTime;
    /**
     * Recording length in whole seconds, truncated; both the timer and stopRecord compute it from
     * mStartTime.
     */
    private int mTime;
    /**
     * Y position of the press, used by VoiceTouch to measure how far the finger has slid up.
     */
    private float downY;
    /**
     * Despite the inline note, it holds dataPath plus a generated name, so it is the full path of
     * the recording file that stopRecord uploads.
     */
    private String mSoundData = "";// 音频文件名称
    private String mVoiceData;
    @Deprecated
    private String mp3FileName;
    private List<String> voiceList;
    private VoiceRecodeAdapter mVoiceRecodeAdapter;
    /**
     * Only used to post and remove the timer runnable. It is created with the looper of the thread
     * that constructs the activity, so the runnable's Toast and recorder calls run on that main
     * thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Recording timer that checks elapsed time once a second. With a start at 0 ms it reschedules
     * itself through the 59 s tick, and at the first tick where the elapsed time exceeds 59 s it
     * stops without uploading.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            try {
                long curtime = System.currentTimeMillis();
                int secondMax = 59;
                int time = (int) ((curtime - mStartTime) / 1000);
                if (time > secondMax) {
                    mTime = time;
                    // isSend is false, so a recording stopped for length is never uploaded. isStop
                    // is set only after this call, because stopRecord does nothing while isStop is
                    // true.
                    stopRecord(false);
                    isStop = true;
                    Toast.makeText(HtmlFullActivity.this, "录音时间过长", Toast.LENGTH_SHORT).show();
                } else {
                    mHandler.postDelayed(this, 1000);
                    // Rescheduling clears isStop, so a flag left over from an earlier auto-stop is
                    // cleared once a new recording has run for a second.
                    isStop = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_full);
        LogUtils.e(TAG, "HtmlFullActivity onCreate!!!");
        mGson = new Gson();
        mUrl = getIntent().getStringExtra("key_home_detail_url");
        mTitle = getIntent().getStringExtra("key_home_detail_title");
        showActionBar = getIntent().getBooleanExtra("key_html_show_action_bar", true);
        initToolBar();
        // Binding must come before initView, which adds the WebView into the bound
        // mRelativeLayout.
        ButterKnife.bind(this);
        initView();
        // Needs the WebView from initView, and runs before initData so the clients and bridge
        // handlers are in place before the first page loads.
        initEvent();
        initData();
        // Creates the recording directory and gets the player instance; this must happen before
        // any recording, which uses dataPath as its prefix.
        initSoundData();
        if(!showActionBar){
            ViewUtil.gone(mToolbar);
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 0x7F, null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils.e(TAG, "HtmlFullActivity onConfigurationChanged: " + newConfig.toString());
    }

    @AfterPermissionGranted(PERMESSION_RECODE_AUDIO)
    private void getPermession() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission
            LogUtils.i(TAG, "获取权限成功");
            startRecord();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.get_audio_permession), PERMESSION_RECODE_AUDIO, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.i(TAG, "获取录音权限成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.i(TAG, "perms:" + perms.toString());
        final BaseConfirmDialog dialog = new BaseConfirmDialog(this);
        dialog.setConfirmTitle("录音功能被关闭");
        dialog.setConfirmInfo(Utils.getString(R.string.record_function));
        dialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean flag) {
                if (flag) {
                    Intent intent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
                    startActivity(intent);
                }
            }
        });
        dialog.setConfirmButton("知道了", "去设置");
        dialog.show();
    }

    /**
     * Looks up the toolbar and returns early if the layout has none. Otherwise it makes it the
     * action bar with a back icon that finishes the activity, and every menu item click runs
     * share().
     */
    private void initToolBar() {
        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar == null) {
            LogUtils.e(TAG, "mToolbar==null");
            return;
        }
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.button_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                share();
                return true;
            }
        });
    }

    private void initData() {
        // Without a network the WebView is not loaded at all and the status view shows the failure
        // state; tapping that view calls this method again.
        if (!Utils.isNetworkConnected(this)) {
            mLoadStateView.setVisibility(View.VISIBLE);
            mLoadStateView.loadNetWorkFail();
        } else {
            mLoadStateView.setVisibility(View.VISIBLE);
            mLoadStateView.loading();
            // Cleared before loading so an error from an earlier attempt does not leak into this
            // page's finish handling.
            mLoadError = false;
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Builds the WebView in code and adds it full size to mRelativeLayout; onDestroy removes it
     * from that layout before destroying it.
     */
    private void initView() {
        mTvTitleActionBarTop = findViewById(R.id.tv_title_action_bar_top);
        mLoadStateView = findViewById(R.id.layout_loading_status);
        mWebView = new BridgeWebView(this);
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is needed for the bridge handlers registered in initEvent to work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The mixed-content mode setter is only called from API 21 up, since it only exists from
        // that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mRelativeLayout.addView(mWebView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Handler for the action-bar back and share views; any other view id does nothing.
     */
    public void onClickActionBar(View view) {
        int id = view.getId();
        if (id == R.id.img_back_action_bar_top) {
            finish();
        } else if (id == R.id.img_share_action_bar_top) {
            share();
        }
    }

    private void initEvent() {
        // Consuming the long click stops the WebView's default long-press behaviour, such as text
        // selection.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Page-callable handler that closes the activity; its data is only logged and the callback
        // is never answered.
        mWebView.registerHandler("backNative", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "backNative:" + data);
                finish();
            }

        });

        mWebView.setDefaultHandler(new DefaultHandler());

        // filterUrl always returns true, so this client handles every navigation itself. Share
        // links are consumed without loading, VR share links are consumed after a native share,
        // and anything else loads in this same WebView.
        mWebView.setWebViewClient(new BridgeWebViewJSClient(mWebView, new BridgeWebViewJSClient.JSLoader() {
            @Override
            public boolean filterUrl(WebView view, String url) {
                // Checked first, so a URL containing the share marker never reaches the JSON
                // parsing in isShareVR.
                if (isShareFunc(url)) {
                    return true;
                } else if (isShareVR(url)) {
                    return true;
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mLoadError) {
                    mLoadStateView.setVisibility(View.VISIBLE);
                    mLoadStateView.loadNetWorkFail();
                } else {
                    mLoadStateView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError() {
                mLoadError = true;
            }
        }));

        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtils.e(TAG, "url:" + url + ",userAgent:" + userAgent + ",contentDisposition:" + contentDisposition + ",mimetype:" + mimetype + ",contentLength:" + contentLength);
                if (Utils.getWifiEnabled(HtmlFullActivity.this)) {//wifi环境直接下载
                    download(url);
                } else {
                    final BaseConfirmDialog dialog = new BaseConfirmDialog(HtmlFullActivity.this);
                    dialog.setConfirmTitle("文件下载");
                    dialog.setConfirmInfo("需要下载文件才能查看,您当前处于非WIFI状况,是否继续下载?");
                    dialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(boolean flag) {
                            if (flag) {
                                download(url);
                            }
                        }
                    });
                    dialog.setConfirmButton("知道了", "仍然下载");
                    dialog.show();
                }
            }
        });

        uploadWebChromeClient = new UploadWebChromeClient(HtmlFullActivity.this, "选择图片", "image/*") {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                final BaseConfirmDialog dialog = new BaseConfirmDialog(HtmlFullActivity.this);
                dialog.setConfirmTitle("位置信息");
                dialog.setConfirmInfo(origin + " 请求获取您的位置信息");
                dialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(boolean flag) {
                        callback.invoke(origin, flag, false);
                    }
                });
                dialog.setConfirmButton("拒绝", "允许");
                dialog.show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };

        mWebView.setWebChromeClient(uploadWebChromeClient);
        // Tapping the status view retries the load unless a load is already in progress.
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadStateView.isLoading()) {
                    return;
                }
                initData();
            }
        });
    }

    /**
     * Bound by ButterKnife; img_close finishes the activity.
     */
    @OnClick({R.id.tv_vr_main_compant, R.id.img_close})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_vr_main_compant) {
            if (mLoadStateView.isLoading()) {
                return;
            }
        } else if (id == R.id.img_close) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and only leaves the activity once there
        // is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e(TAG, "HtmlFullActivity onDestroy!!!");
        // The WebView is detached from its parent before being destroyed.
        if (mRelativeLayout != null && mWebView != null) {
            mRelativeLayout.removeView(mWebView);
            mWebView.destroy();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        if (mDownloadDisposable != null) {
            mDownloadDisposable.dispose();
        }
        // Stops the recording timer so it cannot run against a finished activity.
        mHandler.removeCallbacks(runnable);
        // stopRecord releases and nulls the recorder, so only a recorder that was never stopped is
        // released here.
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        // Removes the whole media directory in the background, including any recordings.
        deleteSoundFile();
    }

    private void share() {
        // All four share values come from mUrl. Only null triggers a fallback here: a null title
        // becomes the app name and null text becomes a single space. An empty image URL switches
        // to the bundled icon.
        String shareImgUrl = ShareUrlUtil.getHomeShareImgUrl(mUrl);
        String shareTitle = ShareUrlUtil.getHomeShareTitle(mUrl);
        String shareText = ShareUrlUtil.getHomeShareText(mUrl);
        String shareUrl = ShareUrlUtil.getHomeShareUrl(mUrl);
        final String mTitle = shareTitle == null ? getResources().getString(R.string.app_name) : shareTitle;
        final String mText = shareText == null ? " " : shareText;
        if ((TextUtils.isEmpty(shareImgUrl))) {
            ShareAdapter.shareImg(this, mTitle, mText, R.drawable.icon, shareUrl, this);
        } else {
            ShareAdapter.shareImg(this, mTitle, mText, shareImgUrl, shareUrl, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareAdapter.onActivityResult(this, requestCode, resultCode, data);
        uploadWebChromeClient.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResult(String share_media) {
        LogUtils.i(TAG, "share_media:" + share_media);
        ToastUtil.shwoBottomToast(this, share_media + getString(R.string.share_success));
    }

    @Override
    public void onError(String share_media, String error) {
        LogUtils.e(TAG, "share_media:" + share_media + ",error:" + error);
        ToastUtil.shwoBottomToast(this, share_media + getString(R.string.share_fail));
    }

    @Override
    public void onCancel(String share_media) {
        LogUtils.i(TAG, "share_media:" + share_media);
        ToastUtil.shwoBottomToast(this, share_media + getString(R.string.share_cancel));
    }

    @Override
    public void onAuthComplete(String share_media, int action) {
        LogUtils.i(TAG, "share_media:" + share_media);
    }

    @Override
    public void onAuthError(String share_media, int action, String error) {
        LogUtils.i(TAG, "share_media:" + share_media);
        ToastUtil.shwoBottomToast(this, share_media + getString(R.string.auth_fail));
    }

    @Override
    public void onAuthCancel(String share_media, int action) {
        LogUtils.i(TAG, "share_media:" + share_media);
        ToastUtil.shwoBottomToast(this, share_media + getString(R.string.auth_cancel));
    }

    private boolean isShareFunc(String url) {
        // Plain substring match anywhere in the URL; null gives false.
        LogUtils.i(TAG, "isShareFunc:" + url);
        return url != null && url.contains("activity-share");
    }

    private boolean isShareVR(String url) {
        // Returns true only after a native share was started. Any exception, such as a null URL or
        // bad JSON, makes it return false, and filterUrl then loads the original URL, since the
        // decoding below only changes the local copy.
        boolean flag = false;
        try {
            // Escapes every % not followed by two hex digits and every +, so URLDecoder does not
            // throw on bad escapes or turn plus signs into spaces. For example, "a%zz+b" becomes
            // "a%25zz%2Bb" and decodes back to "a%zz+b".
            url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            url = url.replaceAll("\\+", "%2B");
            url = URLDecoder.decode(url, "UTF-8");
            String urlHead;
            String json;
            LogUtils.i(TAG, "url:" + url);
            // Everything from the first "{" to the end is parsed as the JSON payload; the part
            // before it is only logged.
            if (url.contains("{")) {
                int index = url.indexOf("{");
                urlHead = url.substring(0, index);
                json = url.substring(index, url.length());
                LogUtils.i(TAG, "urlHead:" + urlHead);
                LogUtils.i(TAG, "jsonStr:" + json);
                WelfareWebFilterModel model = mGson.fromJson(json, WelfareWebFilterModel.class);
                if (model.isVRShare()) {
                    shareVR(model);
                    flag = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
    private void shareVR(WelfareWebFilterModel  model){
        // An image id that already contains "http" is used as is; any other id is turned into a
        // URL by ShareUrlUtil.
        String imgUrl = model.getImgId().contains("http") ? model.getImgId() : ShareUrlUtil.getWelfareShareImgUrl(model.getImgId());
        String title = model.getTitle();
        String address = model.getAddress();
        String text = "";
        // The text is the head, plus the address in parentheses when it is non-empty: head "H"
        // with address "A" gives "H(A)".
        if (TextUtils.isEmpty(address)) {
            text = model.getHead();
        } else {
            text = model.getHead() + "(" + address + ")";
        }
        String url1 = ShareUrlUtil.getWelfareShareUrl(model.getUrl());
        // Unlike share(), empty strings are replaced as well as null: an empty title becomes the
        // app name and empty text a single space.
        title = TextUtils.isEmpty(title) ? getResources().getString(R.string.app_name) : title;
        text = TextUtils.isEmpty(text) ? " " : text;
        if ((TextUtils.isEmpty(imgUrl))) {
            ShareAdapter.shareImg(this, title, text, R.drawable.icon, url1, this);
        } else {
            ShareAdapter.shareImg(this, title, text, imgUrl, url1, this);
        }
    }

    private boolean isDownloadUrl(String url) {
        // True only for a non-empty URL containing a fixed host substring.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("aliyuncs.com");
    }

    private DefaultObserver downloadSubscriber;
    /**
     * Target of the latest download, overwritten by each call.
     */
    private File outputFile;
    private long totlaSize;

    /**
     * Derives the local file name from the URL, deletes any old copy, and downloads through a
     * Retrofit helper built on the URL's host. The subscription is added to mDownloadDisposable so
     * onDestroy can dispose it.
     */
    private void download(final String url) {
        if (mDownloadDisposable == null) {
            mDownloadDisposable = new CompositeDisposable();
        }
        ToastUtil.shwoBottomToast(HtmlFullActivity.this, "开始下载");
        DownloadProgressListener listener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                long progress = bytesRead * 100 / contentLength;

            }
        };
        String parent = ConfigUtils.FILE_DOC;
        File dirFile = new File(parent);
        int startPoint = url.lastIndexOf("/");
        int lastPoint = url.lastIndexOf(".");
        if (lastPoint <= startPoint) {
            lastPoint = url.length();
        }
        String houzhui = lastPoint < url.length() ? url.substring(lastPoint + 1, url.length()).toLowerCase() : "";
        String fileName = url.substring(startPoint + 1, lastPoint);// 文件名称
        LogUtils.i(TAG, "fileName:" + fileName);
        outputFile = new File(dirFile, fileName + "." + houzhui);
        // Captured as final so onComplete opens this download's file even if a later call
        // reassigns outputFile.
        final File downloadFile = outputFile;
        if (!dirFile.exists()) {// 目录是否存在
            dirFile.mkdirs();
        }
        // An existing file with the same name is deleted so the new download starts from an empty
        // target.
        if (outputFile.exists()) {// 文件是否存在
            outputFile.delete();
        }
        String mBaseUrl = FileUtil.getHostName(url);
        downloadSubscriber = new DefaultObserver() {
            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtil.e(TAG, "onError: " + e.getMessage());
                ToastUtil.shwoBottomToast(HtmlFullActivity.this, "下载失败...");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                try {
                    ToastUtil.shwoBottomToast(HtmlFullActivity.this, "下载完成");
                    Intent intent = FileUtil.openFile(downloadFile.getPath());
                    if (intent == null) {
                        ToastUtil.shwoBottomToast(HtmlFullActivity.this, "打开文件失败");
                        return;
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shwoBottomToast(HtmlFullActivity.this, "没有找到相应的应用查看此类文件");
                }

            }

        };
        LogUtil.i(TAG, "baseUrl:" + mBaseUrl);
        LogUtil.i(TAG, "downloadURL:" + url);
        RetrofitDownloadHelper helper = new RetrofitDownloadHelper(mBaseUrl, listener);
        Disposable disposable = helper.downloadAPK(url, outputFile, downloadSubscriber);
        mDownloadDisposable.add(disposable);
    }

    /**
     * Reused through reset() while held; stopRecord releases and nulls it, so the next startRecord
     * builds a new one.
     */
    private MediaRecorder mRecorder;
    /**
     * Media directory used as the prefix of every recording path.
     */
    private String dataPath;
    private MediaPlayUtil mMediaPlayUtil;


    /**
     * Creates the media directory if needed; deleteSoundFile later removes that whole directory.
     */
    public void initSoundData() {
        dataPath = ConfigUtils.FILE_MEDIA;
        File dirFile = new File(dataPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        mMediaPlayUtil = MediaPlayUtil.getInstance();
    }


    /**
     * Uploads the file as a multipart form with a folder name, the file name and the file part.
     * The network call runs on an io thread and the result comes back on the main thread, where
     * the returned string is passed to the page through the "getRecordUrl" bridge handler.
     */
    private void uploadAudio(File file) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("folderName", "Crm_Chat_Audio")
                .addFormDataPart("fileName", file.getName())
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();

        Disposable disposable = UploadAudioHelper.newInstance()
                .uploadImage(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        LogUtils.i(TAG, "filepath:" + s);
                        mWebView.callHandler("getRecordUrl", s, new CallBackFunction() {
                            @Override
                            public void onCallBack(String s) {
                                LogUtils.i(TAG, "getRecordUrl" + s);
                            }
                        });
                    }

                    // Upload failure only shows a network error toast; the page is not told.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.shwoBottomToast(HtmlFullActivity.this, R.string.error_network);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });
        mCompositeDisposable.add(disposable);
    }
    /**
     * Each recording gets a new path from the user id. The setter order of source, output format,
     * output file and encoder, then prepare and start, follows the sequence MediaRecorder
     * requires.
     */
    private void startRecord() {
        mSoundData = dataPath + MediaPlayUtil.getRandomFileName(CacheUtils.getUserId());
        isCanceled = false;
        if (mRecorder != null) {
            mRecorder.reset();
        } else {
            mRecorder = new MediaRecorder();
        }
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);
        mRecorder.setOutputFile(mSoundData);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // A prepare failure is only logged; start then fails in the next block, which means the
        // timer is never posted.
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            LogUtils.i(TAG, "prepare() failed-Exception-" + e.toString());
        }
        try {
            mRecorder.start();

            mStartTime = System.currentTimeMillis();
            // The first timer check runs one second after start, measured from mStartTime.
            mHandler.postDelayed(runnable, 1000);
        } catch (Exception e) {
            LogUtils.i(TAG, "prepare() failed-Exception-" + e.toString());
        }
    }

    /**
     * Stops recording unless the timer already did (isStop). It uploads only when isSend is true
     * and the recording was not canceled.
     */
    private void stopRecord(boolean isSend) {
        if (!isStop) {
            mEndTime = System.currentTimeMillis();
            mTime = (int) ((mEndTime - mStartTime) / 1000);
            // A recording under one whole second is canceled: for example, 800 ms gives mTime 0.
            if (mTime < 1) {
                isCanceled = true;
                Toast.makeText(HtmlFullActivity.this, "录音时间太短，长按开始录音", Toast.LENGTH_SHORT).show();
            } else {
                LogUtils.i(TAG, "录音成功");
            }
            try {
                mRecorder.stop();
                mRecorder.reset();
                mRecorder.release();
            } catch (Exception e) {
                isCanceled = true;
                e.printStackTrace();
                LogUtils.i("TAG", "录音发生错误");
            }
            mHandler.removeCallbacks(runnable);
            if (mRecorder != null) {
                mRecorder = null;
                System.gc();
            }


            if (isSend && !isCanceled) {
                try {
                    uploadAudio(new File(mSoundData));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * Deletes the whole media directory with FileUtil.deleteDir on an io thread; the result is
     * only logged and errors are printed.
     */
    public void deleteSoundFile() {
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                boolean isDelte = FileUtil.deleteDir(new File(ConfigUtils.FILE_MEDIA));
                LogUtils.i(TAG, "deleteSoundFile:" + isDelte);
                emitter.onNext("deleteSoundFile:" + isDelte);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * List adapter showing each string in tv_name at 12sp, with a child click listener registered
     * on that view for the adapter's item-child click callback.
     */
    private final class VoiceRecodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public VoiceRecodeAdapter() {

            super(R.layout.layout_list_item_project);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
            TextView textView = helper.getView(R.id.tv_name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            helper.addOnClickListener(R.id.tv_name);
        }
    }

    /**
     * Press-to-record touch handler. A press starts recording, and a release stops it and uploads
     * unless canceled, deleting the media directory when canceled. It returns true for every event
     * so the view keeps getting the whole gesture.
     */
    class VoiceTouch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // 按下
                case MotionEvent.ACTION_DOWN:
                    downY = event.getY();
                    startRecord();
                    break;
                case MotionEvent.ACTION_UP:
                    if (!isStop) {
                        stopRecord(true);
                        if (isCanceled) {
                            deleteSoundFile();
                        }
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveY = event.getY();
                    float absSub = downY - moveY;
                    // 上滑超过100取消，回到20以内恢复
                    if ((absSub) > 100) {
                        isCanceled = true;
                    }
                    if ((absSub) < 20) {
                        isCanceled = false;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture removes the timer and marks the recording canceled, so a
                    // later release does not upload it.
                    LogUtils.i("record_test", "权限影响录音录音");
                    mHandler.removeCallbacks(runnable);
                    isCanceled = true;
                    break;
                default:
                    break;
            }
            return true;
        }

    }
}
