/*
 * Hosts a JavaScript-bridged web page and adds native features: voice recording with upload,
 * sharing, payment hand-off, file download and link interception. onCreate reads the intent,
 * builds the WebView in initView and registers bridge handlers and clients in initEvent. initData
 * then loads either the intent URL or a URL fetched for the passed module info. A recording starts
 * from the page's "beginRecordMP3Audio" call or a press on the record button. A one-second
 * runnable caps its length, and stopRecord uploads the file and hands the returned path back to
 * the page through "getRecordUrl". Payment links open the payment screen with request code 6, and
 * onActivityResult reloads the page stored in mDetailUrl.
 */
package com.evritor.community.supero;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.audio.MediaPlayUtil;
import com.evritor.community.audio.UploadAudioHelper;
import com.evritor.community.data.HtmlPayBean;
import com.evritor.community.data.MyHouseUrlBean;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.WelfareWebFilterModel;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.MyHouseElement;
import com.evritor.community.download.file.DownloadProgressListener;
import com.evritor.community.download.file.RetrofitDownloadHelper;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HtmlFullActivity;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.most.food.PaySuccessActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.share.ShareAdapter;
import com.evritor.community.share.ShareUrlUtil;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.FileUtil;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.UploadWebChromeClient;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.zxing.activity.CaptureActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Receives share results through ShareAdapter.ShareListener and runtime permission results through
 * EasyPermissions.PermissionCallbacks. It is its own listener for both.
 */
public class ScratchOffActivity extends BaseSwipBackAppCompatActivity implements ShareAdapter.ShareListener, EasyPermissions.PermissionCallbacks {
    private final String TAG = "HtmlActivity";
    private UploadWebChromeClient uploadWebChromeClient;
    private LoadStateView mLoadStateView;

    private TextView mTvTitleActionBarTop;

    /**
     * Set by the WebViewClient's onReceivedError and cleared by loadDataUrl before each load.
     * onPageFinished reads it to choose between the failure state and showing the page.
     */
    private boolean mLoadError = false;

    /**
     * Starts from the "key_html_show_action_bar" extra, default true, and onCreate forces it false
     * when the intent URL contains "hideNav=1". When false, the toolbar is hidden while loading
     * and shown again on any failure so the user can still leave.
     */
    private boolean showActionBar = true;

    /**
     * Gates the toolbar menu's share action. loadDataUrl sets it true when a load starts and false
     * when there is no network.
     */
    private boolean canShare = true;

    /**
     * The page currently loaded. It is replaced by the fetched module URL, and after a payment
     * result by mDetailUrl. refresh and share both read it.
     */
    private String mUrl;
    private String mUrl1;
    private String mTitle;
    private RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo;
    private CompositeDisposable mCompositeDisposable;
    private CompositeDisposable mDownloadDisposable;
    private DefaultObserver downloadSubscriber;
    private File outputFile;

    private Gson mGson;
    /**
     * Payment payload parsed by isPay. checkPayResult reads it after the payment screen returns
     * with request code 6.
     */
    private HtmlPayBean htmlPayBean;
    private BridgeWebView mWebView;
    /**
     * Part of the payment link before its JSON payload. After payment it becomes mUrl, so the
     * reload shows that page.
     */
    private String mDetailUrl;
    private Toolbar mToolbar;
    /**
     * Request element for the module URL fetch. It is also the value passed to
     * cancelPendingRequests in onDestroy.
     */
    private MyHouseElement myHouseElement;

    /**
     * Returns early and leaves mToolbar null if the layout has no toolbar. The menu listener
     * returns false when sharing is disabled, so the click counts as unhandled.
     */
    private void initToolBar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar == null) {
            LogUtils.e(TAG, "mToolbar==null");
            return;
        }
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        mToolbar.setNavigationIcon(R.drawable.button_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (canShare) {
                    share();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Module info takes priority over the intent URL. The loading view's tap-to-retry also calls
     * this, so a failed fetch or load is retried from the same source.
     */
    private void initData() {
        if (moduleInfo != null) {
            getMyHouseUrlData(moduleInfo);
        } else {
            loadDataUrl(mUrl);
        }
    }

    /**
     * Because of the annotation, EasyPermissions calls this method again once all three
     * permissions are granted under code 111. Recording then starts without a second request from
     * the page. When any permission is missing, a rationale and a request are shown instead.
     */
    @AfterPermissionGranted(PERMESSION_RECODE_AUDIO)
    //录音权限
    private void getPermession() {
        String[] perms = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing
            LogUtils.i(TAG, "获取权限成功");
            startRecord();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.get_audio_permession),
                    PERMESSION_RECODE_AUDIO, perms);
        }
    }

    /**
     * Hands the result to EasyPermissions, which dispatches to onPermissionsGranted or
     * onPermissionsDenied and to the annotated getPermession.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only logs. Recording after a grant starts through the annotated getPermession.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.i(TAG, "获取录音权限成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.i(TAG, "perms:" + perms.toString());
        // Confirming opens the system application settings screen so the user can turn the
        // permission on by hand. The other button only dismisses.
        BaseConfirmDialog dialog = new BaseConfirmDialog(this);
        dialog.setConfirmTitle("录音功能被关闭");
        dialog.setConfirmInfo(Utils.getString(R.string.record_function));
        dialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isOk) {
                if (isOk) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    startActivity(intent);
                }
            }
        });
        dialog.setConfirmButton("知道了", "去设置");
        dialog.show();
    }

    public static final int PERMESSION_RECODE_AUDIO = 111;

    /**
     * 声音文件存放路径
     */
    @Deprecated
    private String mp3FileName;
    /**
     * 语音录音组件
     */
    private MediaRecorder mRecorder;

    /**
     * 话筒按钮点击时，记录按钮位置
     */
    private float downY;

    /**
     * 装载声音文件名称的list
     */
    private List<String> voiceList;

    /**
     * 装载声音路径
     */
    private String mVoiceData;
    /**
     * 声音文件存放路径
     */
    private String dataPath;

    /**
     * 列表文件播放适配器
     */
    private VoiceRecodeAdapter mVoiceRecodeAdapter;

    /**
     * 音频播放控件，用于播放录制，和录制后保存的声音文件
     */
    private MediaPlayUtil mMediaPlayUtil;

    /**
     * 是否放弃录制
     */
    private boolean isCanceled;

    /**
     * 是否停止录制
     */
    private boolean isStop;

    /**
     * 获取录音时间
     */
    private int mTime;

    /**
     * 进度条
     */
    @BindView(R.id.recode_progress)
    ProgressBar mProgressBar;
    /**
     * 声音文件名称
     */
    private String mSoundData = "";
    /**
     * 录音开始时间
     */
    private long mStartTime;
    /**
     * 录音结束时间
     */
    private long mEndTime;

    private long totlaSize;

    /**
     * Runs on the main thread. It is used only to post and remove the recording timer runnable.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
        }
    };

    /**
     * Recording timer. Elapsed whole seconds come from the wall clock, not from counting ticks, so
     * late ticks do not add drift. Example: 60 000 ms / 1000 = 60 > 59, so the recording stops.
     * stopRecord(false) is called while isStop is still false so it does its work, and isStop is
     * set afterwards so a later finger release skips a second stop. The auto-stopped file is not
     * uploaded.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            try {
                //这里就是每一秒钟更新一次数据
                int time = (int) ((System.currentTimeMillis() - mStartTime) / 1000);

                //录音时间过长，按照只用60秒的录音时间.当超过60的时候让程序立即自己停止
                if (time > 59) {
                    mTime = time;
                    stopRecord(false);
                    isStop = true;
                    Toast.makeText(ScratchOffActivity.this, "录音时间过长", Toast.LENGTH_SHORT).show();
                } else {
                    mHandler.postDelayed(this, 1000);
                    isStop = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 按住录音，上滑取消
     */
    class VoiceTouch implements View.OnTouchListener {

        /**
         * Pressing starts a recording and releasing stops and uploads it. Dragging more than 100
         * px upward marks it canceled, and coming back within 20 px clears that. Between 20 and
         * 100 px the previous state is kept. Example: down at y=500; at 380 the difference is 120,
         * so canceled; at 450 it is 50, still canceled; at 490 it is 10, not canceled. Returning
         * true consumes every event so MOVE and UP keep arriving.
         */
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = motionEvent.getY();
                    startRecord();
                    break;

                case MotionEvent.ACTION_UP:
                    // isStop is true when the timer already ended the recording, and the recorder
                    // has then been released.
                    if (!isStop) {
                        stopRecord(true);

                        // A canceled recording is removed by deleting the whole media directory
                        // through deleteSoundFile.
                        if (isCanceled) {
                            deleteSoundFile();
                        }
                    }

                    break;

                case MotionEvent.ACTION_MOVE:
                    float moveY = motionEvent.getY();
                    //判断手指离开录音按钮一段距离后，置录音完成以后回调数据为不可用
                    if ((downY - moveY) > 100) {
                        isCanceled = true;
                    }

                    if ((downY - moveY) < 20) {
                        isCanceled = false;
                    }
                    break;

                // Only the timer and the cancel flag change here. The recorder keeps running until
                // a later stopRecord, which will not upload.
                case MotionEvent.ACTION_CANCEL:
                    /**
                     * 当有其它程序弹窗后按钮收到取消事件
                     */
                    LogUtils.i("record_test", "权限影响录音录音");
                    mHandler.removeCallbacks(runnable);
                    isCanceled = true;
                    break;
            }
            return true;
        }
    }

    /**
     * Shown and hidden together with the toolbar whenever the action bar is suppressed.
     */
    @BindView(R.id.view_toolbar_filler)
    View mToolbarFiller;

    /**
     * 播放，释放按钮
     */
    @BindView(R.id.btn_play)
    Button mBtnPlay;

    /**
     * 开始录制的按钮
     */
    @BindView(R.id.btn_record)
    Button mBtnRecord;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.relative_html)
    RelativeLayout mRelativeLayout;
    /**
     * With a network, the web container stays hidden behind the loading state until onPageFinished
     * decides what to show. mLoadError is reset first so an earlier failure does not carry over.
     * Without a network, the toolbar is always shown so the user can leave, the failure state is
     * displayed and sharing is disabled.
     */
    private void loadDataUrl(String url) {

        if (Utils.isNetworkConnected(this)) {
            //网络已连接
            if (!showActionBar) {
                ViewUtil.gone(mToolbar);
                ViewUtil.gone(mToolbarFiller);
            }
            ViewUtil.gone(mRelativeLayout);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            mLoadError = false;
            mWebView.loadUrl(url);
            canShare = true;
        } else {
            //网络未连接
            if (!showActionBar) {
                ViewUtil.visiable(mToolbarFiller);
            }
            ViewUtil.visiable(mToolbar);
            ViewUtil.visiable(mLoadStateView);
            ViewUtil.gone(mRelativeLayout);
            mLoadStateView.loadDataFail();

            canShare = false;
        }

    }

    /**
     * Order matters. The extras are read before initView, which sets mTitle on the title view.
     * ButterKnife.bind runs before initView because initView adds the WebView to the bound
     * mRelativeLayout. initEvent needs the WebView that initView creates. The "hideNav=1" check
     * looks only at the intent URL, since a module URL is fetched later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_off);
        mGson = new Gson();
        myHouseElement = new MyHouseElement();
        Intent intent = getIntent();
        moduleInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) intent.getSerializableExtra("my_house");
        mUrl = intent.getStringExtra("key_home_detail_url");
        LogUtils.i(TAG, "跳转过来的url" + mUrl);
        mTitle = intent.getStringExtra("key_home_detail_title");
        showActionBar = intent.getBooleanExtra("key_html_show_action_bar", true);
        initToolBar();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initSoundData();

        if (!hasToolBar(mUrl)) {
            showActionBar = false;
        }
        if (!showActionBar) {
            ViewUtil.gone(mToolbar);
            // Makes the status bar translucent with alpha 127 when the toolbar is hidden.
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 127, null);
        }

        initData();
        setSwipeBackEnable(false);
    }

    /**
     * Shows the loading state, then requests the module's page URL using its system and code. A
     * non-null response supplies the URL; a null response falls back to the module's own URL. Both
     * pass through HtmlUtils.getMyHouseUrl before loading. On error the failure state is shown,
     * and tapping it retries through initData.
     */
    private void getMyHouseUrlData(final RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo) {
        ViewUtil.gone(mRelativeLayout);
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        myHouseElement.setFixedParams(moduleInfo.getSystem(), moduleInfo.getCode());
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(myHouseElement, MyHouseUrlBean.DataBean.class, new Response.Listener<MyHouseUrlBean.DataBean>() {
            @Override
            public void onResponse(MyHouseUrlBean.DataBean dataBean) {
                if (dataBean != null) {
                    mUrl = HtmlUtils.getMyHouseUrl(dataBean.getUrl(), false);
                    LogUtils.i(TAG, dataBean.getUrl());
                } else {
                    mUrl = HtmlUtils.getMyHouseUrl(moduleInfo.getUrl(), false);
                }
                loadDataUrl(mUrl);
                LogUtils.i(TAG, mUrl);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadDataFail();
                VolleyErrorHelper.handleError(error, ScratchOffActivity.this);
            }
        }));
    }


    @OnClick(R.id.tv_close_web_view)
    public void close() {
        finish();
    }

    /**
     * A tap on the loading view while it is loading is ignored, to avoid starting a second load.
     * The WebView is built in code, with JavaScript enabled for the bridge and DOM storage and
     * databases on. On Lollipop and later, mixed content runs in compatibility mode. It is then
     * added full size to the container.
     */
    private void initView() {
        mTvTitleActionBarTop = (TextView) findViewById(R.id.tv_title_action_bar_top);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);

        mLoadStateView.setType(1);
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadStateView.isLoading()) {
                    return;
                }

                initData();
            }
        });

        mWebView = new BridgeWebView(this);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mRelativeLayout.addView(mWebView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        mTvTitleActionBarTop.setText(mTitle);
    }

    /**
     * The back id finishes the activity. The share id shares without checking canShare.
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
        // Consuming the long click suppresses the WebView's default long-press behavior.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        // 开始录音
        mWebView.registerHandler("beginRecordMP3Audio", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                LogUtils.i(TAG, "beginRecordMP3Audio:" + s);
                // From Android M on, permissions are runtime and go through EasyPermissions. Older
                // versions use MediaPlayUtil.isHasPermission and show the same settings dialog
                // when it reports false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getPermession();
                } else {
                    boolean result = MediaPlayUtil.isHasPermission(ScratchOffActivity.this);//通知权限检测结果
                    if (result) {
                        //权限检测成功
                        startRecord();
                    } else {
                        BaseConfirmDialog dialog = new BaseConfirmDialog(ScratchOffActivity.this);
                        dialog.setConfirmTitle("录音功能被关闭");
                        dialog.setConfirmInfo(Utils.getString(R.string.record_function));
                        dialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(boolean isOk) {
                                if (isOk) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                    startActivity(intent);
                                }
                            }
                        });
                        dialog.setConfirmButton("知道了", "去设置");
                        dialog.show();
                    }
                }
            }
        });
        // 结束录音
        mWebView.registerHandler("endRecordMP3Audio", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                LogUtils.i(TAG, "endRecordMP3Audio:" + s);
                // Ending from the page uploads the file. Canceling below stops the recording
                // without uploading it.
                stopRecord(true);
            }
        });
        // 取消录音
        mWebView.registerHandler("cancelRecordMP3Audio", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                LogUtils.i(TAG, "cancelRecordMP3Audio:" + s);
                stopRecord(false);
            }
        });
        // 返回
        mWebView.registerHandler("backNative", new BridgeHandler() {
            @Override
            public void handler(String s, CallBackFunction callBackFunction) {
                LogUtils.i(TAG, "backNative:" + s);
                finish();
            }
        });

        // Expects JSON such as {"param":"X"} and opens X full screen with the action bar hidden.
        // Malformed JSON or an empty "param" opens nothing.
        mWebView.registerHandler("vrShow", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String param = null;
                try {
                    JSONObject object = new JSONObject(data);
                    param = object.optString("param");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.i(TAG, "vrShow: " + data + ", " + param);
                if (!TextUtils.isEmpty(param)) {
                    Intent fullIntent = new Intent(ScratchOffActivity.this, HtmlFullActivity.class);
                    fullIntent.putExtra("key_home_detail_url", param);
                    fullIntent.putExtra("key_home_detail_title", "");
                    fullIntent.putExtra("key_html_show_action_bar", false);
                    startActivity(fullIntent);
                }
            }
        });
        mWebView.setDefaultHandler(new DefaultHandler());

        // Returning true tells the bridge client the URL is handled. The predicates run in order,
        // and isShareVR, isPay and isSubscribe do their work inside the condition, which is why
        // their branches are empty. Share is tested before pay, so a payload that matches a share
        // type never reaches isPay. For phone and mail links, everything after the first colon is
        // used, e.g. "x:123" gives "123".
        mWebView.setWebViewClient(new BridgeWebViewJSClient(mWebView, new BridgeWebViewJSClient.JSLoader() {

            @Override
            public boolean filterUrl(WebView view, final String url) {
                LogUtils.e(TAG, "filterUrl: " + url);
                if (url.contains(getString(R.string.flag_telphone))) {
                    String telphone = url.substring(url.indexOf(":") + 1);
                    Utils.callUp(ScratchOffActivity.this, telphone);
                } else if (url.contains(getString(R.string.flag_mail))) {
                    String mail = url.substring(url.indexOf(":") + 1);
                    Utils.sendEmail(ScratchOffActivity.this, mail);
                } else if (isShareVR(url)) {

                } else if (isPay(url)) {
                } else if (isSubscribe(url)) {

                } else if (isBack(url)) {
                    // 返回上一层
                    finish();
                } else if (isGoToSignIn(url)) {
                    //执行扫一扫注册
                    Intent intentCapture = new Intent(ScratchOffActivity.this, CaptureActivity.class);
                    startActivityForResult(intentCapture, 0);
                } else if (isGoToPDF(url)) {
                    Uri uri = Uri.parse(url.substring(6, url.length()));
                    LogUtils.i(TAG, "PDF地址:" + url.substring(6, url.length()));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } else {
                    return false;
                }

                return true;
            }

            // Runs after both successful and failed loads. The error flag set earlier by
            // onReceivedError decides which view is shown.
            @Override
            public void onPageFinished(WebView view, String url) {
                if (mLoadError) {
                    mLoadStateView.setVisibility(View.VISIBLE);
                    mLoadStateView.loadNetWorkFail();

                    if (!showActionBar) {
                        ViewUtil.visiable(mToolbar);
                        ViewUtil.visiable(mToolbarFiller);
                    }
                } else {
                    mLoadStateView.setVisibility(View.GONE);
                    ViewUtil.visiable(mRelativeLayout);
                }
            }

            @Override
            public void onReceivedError() {
                mLoadError = true;
            }
        }));

        // When Utils.getWifiEnabled reports true, the download starts at once. Otherwise the user
        // must confirm "仍然下载" first.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtils.e(TAG, "url:" + url + ",userAgent:" + userAgent + ",contentDisposition:" + contentDisposition + ",mimetype:" + mimetype + ",contentLength:" + contentLength);
                if (Utils.getWifiEnabled(ScratchOffActivity.this)) {
                    download(url);
                } else {
                    BaseConfirmDialog dialog = new BaseConfirmDialog(ScratchOffActivity.this);
                    dialog.setConfirmTitle("文件下载");
                    dialog.setConfirmInfo("需要下载文件才能查看,您当前处于非WIFI状况,是否继续下载?");
                    dialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(boolean isOk) {
                            if (isOk) {
                                download(url);
                            }
                        }
                    });
                    dialog.setConfirmButton("知道了", "仍然下载");

                    dialog.show();
                }
            }
        });
        // Shows an image file chooser titled "选择图片". A geolocation request is granted only when
        // the requesting origin's host equals the host of the page now shown, and the grant is not
        // retained. A null origin or a null current URL means denial.
        uploadWebChromeClient = new UploadWebChromeClient(this, "选择图片", "image/*") {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                String host = origin == null ? null : Uri.parse(origin).getHost();
                callback.invoke(origin, host != null && mWebView.getUrl() != null && host.equals(Uri.parse(mWebView.getUrl()).getHost()), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        };
        mWebView.setWebChromeClient(uploadWebChromeClient);
    }


    /**
     * Builds a chooser for viewing the given URI as application/pdf, started in a new task.
     */
    public Intent getPdfFileIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.parse(param);
        intent.setDataAndType(uri, "application/pdf");
        return Intent.createChooser(intent, "Open File");
    }

    private boolean isGoToPDF(String url) {
        return url.contains("pdf://");
    }

    /**
     * Stray percent signs not followed by two hex digits become %25 and plus signs become %2B, so
     * URLDecoder neither throws nor turns '+' into a space. Example: "a%zz+b" becomes "a%25zz%2Bb"
     * and decodes back to "a%zz+b". Everything from the first '{' is parsed as the payment JSON,
     * and the prefix is saved for the reload. Any exception, such as bad JSON, gives false and
     * filtering continues.
     */
    private boolean isPay(String url) {

        try {
            url = URLDecoder.decode(url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B"), "UTF-8");
            LogUtils.i(TAG, "url:" + url);
            if (url.contains("{")) {
                int startIndex = url.indexOf("{");
                int endIndex = url.length();
                String params = url.substring(startIndex, endIndex);
                String urlHead = url.substring(0, startIndex);
                LogUtils.i(TAG, "urlHead:" + urlHead);
                LogUtils.i(TAG, "jsonStr:" + params);

                htmlPayBean = mGson.fromJson(params, HtmlPayBean.class);

                if (htmlPayBean != null && htmlPayBean.isValid()) {
                    mDetailUrl = urlHead;
                    SelectPaymentMethodActivity.selectPaymentMethod(this, htmlPayBean.getSubject(), htmlPayBean.getSubject(), htmlPayBean.getActualPrice(), htmlPayBean.getActualId(),//订单编号
                            htmlPayBean.getSubscribeId(), 6);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Reads the value between "&subId=" and the next '&'. Example:
     * "...goToOrderDetail&subId=42&x=1" gives "42". With no subId, nothing is started, but true is
     * still returned, so the link is consumed. The detail screen uses request code 1, which
     * onActivityResult watches for a reload.
     */
    private boolean isSubscribe(final String url) {
        if (url != null && url.contains("goToOrderDetail")) {
            int fromIndex = url.indexOf("&subId=");
            int endIndex = url.indexOf("&", fromIndex + "&subId=".length());

            String subscribe;
            if (fromIndex == -1) {
                subscribe = "";
            } else if (endIndex == -1) {
                subscribe = url.substring(fromIndex + "&subId=".length());
            } else {
                subscribe = url.substring(fromIndex + "&subId=".length(), endIndex);
            }

            LogUtils.e(TAG, "isSubscribe: " + subscribe);
            if (!TextUtils.isEmpty(subscribe)) {
                Intent subscribeIntent = new Intent(ScratchOffActivity.this, SubscribeDetailsNewActivity.class);
                subscribeIntent.putExtra("key_id_subscribe_detail", subscribe);
                startActivityForResult(subscribeIntent, 1);
            }

            return true;
        }

        return false;
    }

    /**
     * The back key walks the page's history first and leaves the activity only when there is none.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the page to close its websocket through the bridge before the view is detached and
     * destroyed. It then disposes uploads and downloads, stops the timer, releases the recorder
     * and deletes recordings. Finally it cancels any pending module URL request tagged with
     * myHouseElement.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRelativeLayout != null && mWebView != null) {
            LogUtils.i(TAG, "onDestroy()");
            mWebView.callHandler("closeWebSocket", "closeWebSocket", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.i(TAG, "onCallBack:" + data);
                }
            });
            mRelativeLayout.removeView(mWebView);
            mWebView.destroy();
        }

        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }

        if (mDownloadDisposable != null) {
            mDownloadDisposable.dispose();
        }

        mHandler.removeCallbacks(runnable);
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }

        deleteSoundFile();

        myHouseElement.clear();
        MyApplication.getInstance().cancelPendingRequests(myHouseElement);
    }

    /**
     * 分享
     */
    private void share() {
        // Image, title, text and target URL are all derived from mUrl. A null title becomes the
        // app name and a null text a single space. An empty image URL falls back to the bundled
        // icon.
        LogUtils.i("hhh", "HtmlActivity的分享原地址" + mUrl);
        String imgUrl = ShareUrlUtil.getHomeShareImgUrl(mUrl);
        String title = ShareUrlUtil.getHomeShareTitle(mUrl);
        String text = ShareUrlUtil.getHomeShareText(mUrl);
        String shareUrl = ShareUrlUtil.getHomeShareUrl(mUrl);
        LogUtils.i("hhh", "HtmlActivity的分享最终地址" + shareUrl);
        if (title == null) {
            title = getResources().getString(R.string.app_name);
        }

        if (text == null) {
            text = " ";
        }
        if (TextUtils.isEmpty(imgUrl)) {
            ShareAdapter.shareImg(this, title, text, R.drawable.icon, shareUrl, this);
        } else {
            ShareAdapter.shareImg(this, title, text, imgUrl, shareUrl, this);
        }
    }

    /**
     * The result goes first to the share SDK and the file chooser, then to this activity's own
     * codes. For code 6 any result code counts; a missing "result_pay_complete" extra counts as
     * failure. The caller is given result 1, and the page reloads at mDetailUrl. Code 1 reloads
     * only when the detail screen returned 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareAdapter.onActivityResult(this, requestCode, resultCode, data);
        uploadWebChromeClient.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 6) {
            //支付
            if (data != null && data.hasExtra("result_pay_complete")) {
                checkPayResult(data.getBooleanExtra("result_pay_complete", false));
            } else {
                checkPayResult(false);
            }
            setResult(1);

            mUrl = mDetailUrl;
            refresh();
        } else if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            refresh();
        }
    }

    /**
     * Reloads whatever mUrl holds now, which may have been replaced by mDetailUrl.
     */
    private void refresh() {
        loadDataUrl(mUrl);
    }

    /**
     * On success, opens the success screen with fields from the parsed payload; the "ADDR" extra
     * carries the subject. On failure, shows a toast and opens that subscription's detail screen.
     */
    private void checkPayResult(boolean isSuccess) {
        if (isSuccess) {
            Intent intent = new Intent(ScratchOffActivity.this, PaySuccessActivity.class);
            intent.putExtra("key_type_pay_success", "type_order_single_product_pay_success");
            intent.putExtra("SUBID", htmlPayBean.getSubscribeId());
            intent.putExtra("PRODUCTPRICE", htmlPayBean.getActualPrice());
            intent.putExtra("CONTACT", htmlPayBean.getUserName());
            intent.putExtra("PHONE", htmlPayBean.getTel());
            intent.putExtra("ADDR", htmlPayBean.getSubject());
            startActivity(intent);
        } else {
            clearToast = false;
            ToastUtil.shwoBottomToast(this, "支付失败");

            Intent intent = new Intent(this, SubscribeDetailsNewActivity.class);
            intent.putExtra("key_id_subscribe_detail", htmlPayBean.getSubscribeId());
            startActivity(intent);
        }
    }

    /**
     * Each share callback prefixes the platform name to a localized message; auth completion only
     * logs.
     */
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

    /**
     * True when the URL contains "activity-share".
     */
    private boolean isShareFunc(String url) {
        LogUtils.i(TAG, "isShareFunc:" + url);
        return url != null && url.contains("activity-share");
    }

    /**
     * Uses the same percent and plus escaping as isPay, then parses the JSON after the first '{'
     * as a share model. It shares only when one of the VR, news or activity share flags is set.
     * Any exception, including a failed parse, gives false.
     */
    private boolean isShareVR(String url) {
        try {
            url = URLDecoder.decode(url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B"), "UTF-8");
            LogUtils.i(TAG, "url:" + url);
            if (url.contains("{")) {
                int startIndex = url.indexOf("{");
                int endIndex = url.length();
                String params = url.substring(startIndex, endIndex);
                String urlHead = url.substring(0, startIndex);
                LogUtils.i(TAG, "urlHead:" + urlHead);
                LogUtils.i(TAG, "jsonStr:" + params);

                WelfareWebFilterModel welfareWebFilterModel = mGson.fromJson(params, WelfareWebFilterModel.class);
                if (welfareWebFilterModel.isVRShare() || welfareWebFilterModel.isNewsShare() || welfareWebFilterModel.isActivityShare()) {
                    shareVR(welfareWebFilterModel);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void shareVR(WelfareWebFilterModel welfareWebFilterModel) {
        LogUtils.i(TAG, "111111" + welfareWebFilterModel.toString());

        // An image id containing "http" is used as is; otherwise ShareUrlUtil builds the image URL
        // from it.
        String imgUrl = welfareWebFilterModel.getImgId().contains("http") ? welfareWebFilterModel.getImgId() : ShareUrlUtil.getWelfareShareImgUrl(welfareWebFilterModel.getImgId());
        String title = welfareWebFilterModel.getTitle();
        String text;

        // Example: head "A" and address "B" give "A(B)"; with an empty address the text is just
        // "A".
        if (TextUtils.isEmpty(welfareWebFilterModel.getAddress())) {
            text = welfareWebFilterModel.getHead();
        } else {
            text = welfareWebFilterModel.getHead() + "(" + welfareWebFilterModel.getAddress() + ")";
        }

        String shareUrl = ShareUrlUtil.getWelfareShareUrl(welfareWebFilterModel.getUrl());
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(text)) {
            text = " ";
        }

        if (TextUtils.isEmpty(imgUrl)) {
            ShareAdapter.shareImg(this, title, text, R.drawable.icon, shareUrl, this);
        } else {
            ShareAdapter.shareImg(this, title, text, imgUrl, shareUrl, this);
        }

    }

    /**
     * True for a non-empty URL containing one fixed host suffix.
     */
    private boolean isDownloadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("aliyuncs.com");
    }


    /**
     * Builds the file name from the last path segment. Example: "/files/report.PDF" gives start 6,
     * end 13, postfix "pdf" and the file "report.pdf". "/files/readme" has no dot after the last
     * slash, so end is the path length and the result is "readme.". "/x/.." gives "..", which
     * resolves outside the folder and is rejected. An existing file with the same name is deleted
     * first. On completion, FileUtil.openFile supplies the viewer intent.
     */
    private void download(final String downloadURL) {
        if (mDownloadDisposable == null) {
            mDownloadDisposable = new CompositeDisposable();
        }
        ToastUtil.shwoBottomToast(this, "开始下载");

        // Keeps the percentage only inside the listener; nothing else reads it.
        DownloadProgressListener mListener = new DownloadProgressListener() {
            long temp = 0;

            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                temp = bytesRead * 100 / contentLength;
            }
        };
        File file = new File(ConfigUtils.FILE_DOC);

        String path = Uri.parse(downloadURL).getPath();
        if (path == null) {
            path = "";
        }
        int start = path.lastIndexOf("/");
        int end = path.lastIndexOf(".");
        if (end <= start) {
            end = path.length();
        }
        String postfix = end < path.length() ? path.substring(end + 1, path.length()).toLowerCase() : "";
        String filename = path.substring(start + 1, end);
        LogUtils.i(TAG, "fileName:" + filename);
        outputFile = new File(file, filename + "." + postfix);
        final File downloadFile = outputFile;
        if (!isInsideDirectory(file, outputFile)) {
            ToastUtil.shwoBottomToast(this, "下载失败...");
            return;
        }
        if (!file.exists()) {
            file.mkdirs();
        }

        if (outputFile.exists()) {
            outputFile.delete();
        }

        // The host part of the link is passed to RetrofitDownloadHelper as its base, with the full
        // URL as the path.
        final String baseURL = FileUtil.getHostName(downloadURL);

        downloadSubscriber = new DefaultObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                try {
                    ToastUtil.shwoBottomToast(ScratchOffActivity.this, "下载完成");
                    Intent intent = FileUtil.openFile(downloadFile.getPath());
                    if (intent == null) {
                        ToastUtil.shwoBottomToast(ScratchOffActivity.this, "打开文件失败");
                        return;
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shwoBottomToast(ScratchOffActivity.this, "没有找到相应的应用查看此类文件");
                }
            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtil.e(TAG, "onError: " + e.getMessage());
                ToastUtil.shwoBottomToast(ScratchOffActivity.this, "下载失败...");
            }
        };
        LogUtil.i(TAG, "baseUrl:" + baseURL);
        LogUtil.i(TAG, "downloadURL:" + downloadURL);
        RetrofitDownloadHelper retrofitDownloadHelper = new RetrofitDownloadHelper(baseURL, mListener);
        Disposable d = retrofitDownloadHelper.downloadAPK(downloadURL, outputFile, downloadSubscriber);
        // Added to the set disposed in onDestroy, so leaving the page stops an unfinished
        // download.
        mDownloadDisposable.add(d);

    }


    /**
     * Compares canonical paths, so ".." and links are resolved first. The separator appended to
     * the base stops a sibling with the same prefix from matching. Example: "/a/doc2/f" does not
     * start with "/a/doc/". Any IOException counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File target) {
        try {
            String base = dir.getCanonicalPath();
            String path = target.getCanonicalPath();
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 装载录音的数据
     */
    public void initSoundData() {

        // Creates the media directory if it is missing. startRecord joins dataPath and the
        // generated name by plain concatenation; no separator is added here.
        dataPath = ConfigUtils.FILE_MEDIA;

        File file = new File(dataPath);

        if (!file.exists()) {
            file.mkdirs();
        }
        // 音频播放控件
        mMediaPlayUtil = MediaPlayUtil.getInstance();
    }

    /**
     * 声音列表适配器
     */
    private final class VoiceRecodeAdapter extends BaseQuickAdapter<String , BaseViewHolder> {

        /**
         * Each item is one file name shown at 12sp. A click on the name view is registered as an
         * item child click on the adapter.
         */
        public VoiceRecodeAdapter() {
            super(R.layout.layout_list_item_project);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_name, item);
            ((TextView) helper.getView(R.id.tv_name)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            helper.addOnClickListener(R.id.tv_name);
        }
    }

    /**
     * 上传音频文件
     *
     * @param file
     */
    private void uploadAudio(File file) {
        // Sends a multipart form with the fields folderName, fileName and file. The request runs
        // on the IO scheduler and results arrive on the main thread. The path the server returns
        // is passed to the page through "getRecordUrl". Any error shows the network error toast.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // 如果增加其他参数，则在这里添加
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("folderName", "Crm_Chat_Audio")
                .addFormDataPart("fileName", file.getName())
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        RequestBody body = builder.build();
        Disposable d = UploadAudioHelper.newInstance()
                .uploadImage(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<String>() {

                    @Override
                    public void onNext(String filePath) {
                        super.onNext(filePath);
                        LogUtils.i(TAG, "filepath:" + filePath);
                        mWebView.callHandler("getRecordUrl", filePath, new CallBackFunction() {
                                    @Override
                                    public void onCallBack(String data) {
                                        LogUtils.i(TAG, "getRecordUrl" + data);
                                    }
                                }
                        );
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.shwoBottomToast(ScratchOffActivity.this, R.string.error_network);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
        mCompositeDisposable.add(d);

    }

    /**
     * 开始录音
     */
    private void startRecord() {
        // Flags are reset so a new recording is not treated as stopped or canceled by the last
        // one. The output name comes from MediaPlayUtil.getRandomFileName with the user id.
        isStop = false;
        isCanceled = false;
        mSoundData = dataPath + MediaPlayUtil.getRandomFileName(CacheUtils.getUserId());

        // An existing recorder is reset for reuse; otherwise a new one is made.
        if (mRecorder != null) {
            mRecorder.reset();
        } else {
            mRecorder = new MediaRecorder();
        }

        // 音频捕获方式，这里从麦克风
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

        // 音频的格式AMR_NB
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);

        // 设置音频的输出路径
        mRecorder.setOutputFile(mSoundData);

        // 设置编码
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // If prepare fails, the recorder is released and nulled and the session marked canceled,
        // so no later stop uploads anything.
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            LogUtils.i(TAG, "prepare() failed-Exception-" + e.toString());
            mRecorder.release();
            mRecorder = null;
            isCanceled = true;
            Toast.makeText(ScratchOffActivity.this, "录音失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // 开始录音
        try {
            mRecorder.start();
            mStartTime = System.currentTimeMillis();
            mHandler.postDelayed(runnable, 1000);//每一秒执行一次runnable.
        } catch (Exception e) {
            LogUtils.i(TAG, "prepare() failed-Exception-" + e.toString());
        }
    }

    /**
     * 停止录音
     */
    private void stopRecord(final boolean needUpload) {

        // Guarded by isStop, so the timer's automatic stop and a later release never stop twice.
        // Whole seconds are truncated, e.g. 800 ms / 1000 = 0, which counts as too short and
        // cancels. If the recorder is null or stop throws, as MediaRecorder does when no valid
        // audio was captured, the catch marks the session canceled. The recorder is then nulled so
        // startRecord creates a new one. Upload happens only when requested and not canceled.
        if (!isStop) {
            mEndTime = System.currentTimeMillis();

            mTime = (int) ((mEndTime - mStartTime) / 1000);

            if (mTime < 1) {
                isCanceled = true;
                Toast.makeText(ScratchOffActivity.this, "录音时间太短，长按开始录音", Toast.LENGTH_SHORT).show();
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

            if (needUpload && !isCanceled) {
                try {
                    //将录音好的音频上传
                    uploadAudio(new File(mSoundData));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 删除录制文件
     */
    public void deleteSoundFile() {
        // Deletes the whole media directory on the IO scheduler, not only the latest recording.
        // The success value is only logged, and errors are printed.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                File dir = new File(ConfigUtils.FILE_MEDIA);
                boolean result = FileUtil.deleteDir(dir);
                LogUtils.i(TAG, "deleteSoundFile:" + result);
                e.onNext("deleteSoundFile:" + result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * True when the URL contains "backNative"; the same word names the bridge handler that also
     * finishes.
     */
    private boolean isBack(String url) {
        return url != null && url.contains("backNative");
    }

    /**
     * A null URL keeps the toolbar; only a URL containing "hideNav=1" hides it.
     */
    private boolean hasToolBar(String url) {
        return url == null || !url.contains("hideNav=1");
    }

    /**
     * Such links open the QR scanner with request code 0, which onActivityResult does not check
     * itself.
     */
    private boolean isGoToSignIn(String url) {
        return url != null && url.contains("goToSignIn");
    }
}
