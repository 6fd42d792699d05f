/*
 * Hosts a page in a BridgeWebView and turns page actions into native work: payment, invoice
 * saving, order details, sharing, file download and voice recording with upload. onCreate reads
 * the url and flags from the Intent, builds the toolbar and WebView, wires bridge handlers and a
 * url filter, then loads the url or first fetches it by module code. The filter in initEvent tests
 * each navigation against marker substrings in a fixed order, and the first match picks the native
 * action and whether the WebView still follows the link. Payment state is shared by the filter,
 * pay callbacks, the WeChat event and onActivityResult; recording state by bridge handlers,
 * startRecord, stopRecord and a one-second timer.
 */
package com.evritor.community.yuhuashi;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.audio.MediaPlayUtil;
import com.evritor.community.audio.UploadAudioHelper;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.HtmlPayBean;
import com.evritor.community.data.MyHouseUrlBean;
import com.evritor.community.data.PaymentInfo;
import com.evritor.community.data.RedFlowerPayBean;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.WechatPayReq;
import com.evritor.community.data.WelfareWebFilterModel;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.GetWechatPayElement;
import com.evritor.community.download.HuiTongElement;
import com.evritor.community.download.MyHouseElement;
import com.evritor.community.download.PaymentConfigElement;
import com.evritor.community.download.TravelDataBean;
import com.evritor.community.download.file.DownloadProgressListener;
import com.evritor.community.download.file.RetrofitDownloadHelper;
import com.evritor.community.download.volley.GsonRequest;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HomeActivity;
import com.evritor.community.home.HomeRefreshEvent;
import com.evritor.community.home.HtmlFullActivity;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.most.food.PaySuccessActivity;
import com.evritor.community.office.wxapi.WechatPayEvent;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.share.ShareAdapter;
import com.evritor.community.share.ShareUrlUtil;
import com.evritor.community.supero.invoice.InvoiceTipDialog;
import com.evritor.community.supero.invoice.PhotoActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.CryptoUtils;
import com.evritor.community.utils.FileUtil;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ShareUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.UploadWebChromeClient;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.AndroidBug5497Workaround;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.zxing.activity.CaptureActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewJSClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.module.oplus.R;
import com.sina.weibo.sdk.utils.LogUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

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
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements ShareAdapter.ShareListener so share and auth outcomes come back to onResult, onError,
 * onCancel and the onAuth methods, and EasyPermissions.PermissionCallbacks so runtime permission
 * results reach onPermissionsGranted and onPermissionsDenied.
 */
public class YuhuashiPayHtmlActivity extends BaseSwipBackAppCompatActivity implements ShareAdapter.ShareListener, EasyPermissions.PermissionCallbacks {
    private final String TAG = "HtmlActivity";

    private String           mDownloadUrl;
    private Gson             mGson;
    private Toolbar          mToolbar;
    private LoadStateView    mLoadStateView;
    @BindView(2131494947)
    RelativeLayout           mRelativeLayout;
    private BridgeWebView    mWebView;
    /**
     * Set by the web client's onReceivedError and cleared by loadDataUrl before each load;
     * onPageFinished reads it to choose between the network-failure view and showing the page.
     */
    private boolean          mLoadError        = false;
    private String           mUrl;
    private String           mTitle;
    @Deprecated
    private String           mp3FileName;
    //是否显示toolbar
    private boolean          showActionBar     = true;
    /**
     * Gates the toolbar menu's share action; loadDataUrl sets it true when it starts a load and
     * false when it finds no network.
     */
    private boolean          canShare          = true;
    //是否可以跳转的标志,若是点击了HTML页面中的其他类型跳转,则不走Activity跳转.
    private boolean          isNotNeedJump     = true;

    @BindView(2131495186)
    View mToolbarFiller;
    private UploadWebChromeClient uploadWebChromeClient;

    @BindView(2131494709)
    ProgressBar mProgressBar;
    private MediaPlayUtil       mMediaPlayUtil;
    private AlipayUtils         alipayUtils;
    private GetWechatPayElement payElement;
    /**
     * Shared payment bean: isPay fills it from page JSON, isGoToPay creates or updates it, and
     * checkPayResult, the Alipay listener and the WeChat event read its subscribe id, price and
     * contact fields afterwards.
     */
    private HtmlPayBean         htmlPayBean;
    private IWXAPI              api;
    private MediaRecorder mRecorder;
    private long          mEndTime;
    private long          mStartTime;
    private float downY;
    /**
     * Read from the Intent; when true a successful payment returns result 1 and finishes,
     * otherwise it opens HomeActivity and posts a HomeRefreshEvent.
     */
    private boolean        finishAndRefresh;
    private PaymentConfigElement mPaymentConfigElement;

    private InvoiceTipDialog mInvoiceTipDialog;
    private RedFlowerPayBean redFlowerPayBean;
    private HuiTongElement mHuiTongElement;
    private RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo;
    private MyHouseElement myHouseElement;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Decoded url text before the JSON payload of a pay url; onActivityResult copies it into mUrl
     * after a payment so the page reloads without the payload.
     */
    private String mDetailUrl;
    /**
     * Holds download subscriptions so onDestroy can dispose them; mCompositeDisposable separately
     * holds audio upload subscriptions.
     */
    private CompositeDisposable mDownloadDisposable;

    public static final int PERMESSION_RECODE_AUDIO = 111;
    public static final int PERMESSION_EXTERNAL_STORAGE = 222;

    private TextView mTvTitleActionBarTop;
    @BindView(R.id.btn_play)
    Button   mBtnPlay;
    private File outputFile;
    private DefaultObserver downloadSubscriber;
    private long totlaSize;

    @BindView(R.id.btn_record)
    Button mBtnRecord;

    /**
     * Full path of the current recording, rebuilt by startRecord from dataPath and a random name
     * for the user id, and read by stopRecord for upload.
     */
    private String mSoundData = "";
    private String mVoiceData;
    private String dataPath;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private VoiceRecodeAdapter mVoiceRecodeAdapter;
    private List<String> voiceList;

    /**
     * Set by the one-second timer: false while recording is under the limit, true once it runs
     * past 59 seconds; stopRecord does its work only while it is false.
     */
    private boolean isStop;
    /**
     * Marks the current take as not to be uploaded; set by a short take, a recorder failure, an
     * upward swipe or a touch cancel, and cleared by startRecord.
     */
    private boolean isCanceled = false;

    private int mTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_detail);
        mGson = new Gson();
        myHouseElement = new MyHouseElement();
        mHuiTongElement = new HuiTongElement();
        // Module info decides in initData whether the page url is used directly or must first be
        // fetched from a server for module codes M0502 and M040115.
        moduleInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) this.getIntent().getSerializableExtra("key_code_module_info");
        mUrl = this.getIntent().getStringExtra("key_home_detail_url");

        // The keyboard-resize workaround is applied only for urls carrying isInvoice=true, and
        // before the views are built.
        if (!TextUtils.isEmpty(mUrl) && mUrl.contains("isInvoice"+"=true")) {
            //开票页面特殊处理
            AndroidBug5497Workaround.assistActivity(this);
        }
        LogUtils.i(TAG,"跳转过来的url"+mUrl);

        mTitle = this.getIntent().getStringExtra("key_home_detail_title");
        showActionBar = this.getIntent().getBooleanExtra("key_html_show_action_bar", true);
        finishAndRefresh = this.getIntent().getBooleanExtra("key_finish_and_refresh", false);
        // The toolbar is set up before ButterKnife.bind, and binding happens before initView,
        // because initView adds the WebView into the bound mRelativeLayout and initEvent then
        // needs that WebView.
        initToolBar();
        ButterKnife.bind(this);
        initView();
        initEvent();
        initSoundData();
        // A url containing hideNav=1 forces the toolbar off even when the Intent asked for it; the
        // result is applied before initData so loadDataUrl sees the final showActionBar.
        if (!hasToolBar(mUrl)) {
            showActionBar = false;
        }

        if (!showActionBar) {
            ViewUtil.gone(mToolbar);
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 127, null);
        }
        initData();
        // Registration pairs with the unregister in onDestroy; it is needed for onEvent to receive
        // WechatPayEvent after a WeChat payment.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取权限
     */
    @AfterPermissionGranted(PERMESSION_RECODE_AUDIO)
    private void getPermession() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtils.i(TAG, "获取权限成功");
            startRecord();
        } else {
            // Do not have permission, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.get_audio_permession), PERMESSION_RECODE_AUDIO, perms);
        }
    }

    /**
     * EasyPermissions
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both request codes go to EasyPermissions in the same way; it then calls
        // onPermissionsGranted or onPermissionsDenied and reruns the matching
        // @AfterPermissionGranted method, so an unlisted code is ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        LogUtils.i(TAG, "onRequestPermissionsResult:" + requestCode);
        //处理音频权限回调
        if (requestCode == PERMESSION_RECODE_AUDIO) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
                    this);
        } else if (requestCode == PERMESSION_EXTERNAL_STORAGE) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.i(TAG, "onPermissionsGranted" + requestCode);
        //获取录音权限成功
        if (requestCode == PERMESSION_RECODE_AUDIO) {
            LogUtils.i(TAG, "获取录音权限成功");
            //获取外部存储权限成功
        } else if (requestCode == PERMESSION_EXTERNAL_STORAGE) {
            LogUtils.i(TAG, "获取存储权限成功");
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.i(TAG, "perms:" + perms.toString() + requestCode);
        //录音权限被拒绝
        if (requestCode == PERMESSION_RECODE_AUDIO) {
            final BaseConfirmDialog dialog = new BaseConfirmDialog(YuhuashiPayHtmlActivity.this);
            dialog.setConfirmTitle("录音功能被关闭");
            dialog.setConfirmInfo(Utils.getString(R.string.record_function));
            dialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(boolean confirm) {
                    if (confirm) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
            dialog.setConfirmButton("知道了", "去设置");
            dialog.show();
        } else if (requestCode == PERMESSION_EXTERNAL_STORAGE) {
            Utils.buryingPoint("AN-w-007-0009", "tips保持发票失败，取消");

        }

    }

    /**
     * Sets up the toolbar as the action bar with an empty title and a back icon that finishes the
     * activity; if the layout has no toolbar the failure is only logged.
     */
    private void initToolBar() {
        mToolbar = (android.support.v7.widget.Toolbar) this.findViewById(R.id.toolbar);
        if (mToolbar == null) {
            LogUtils.e(TAG, "mToolbar==null");
        } else {
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationIcon(R.drawable.button_back);//给toolbar 加leftBtn 图标
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            mToolbar.setOnMenuItemClickListener(new android.support.v7.widget.Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Returning false when sharing is off lets the menu click fall through
                    // unhandled instead of opening the share sheet for a page that failed to load.
                    if(canShare) {
                        share();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Chooses how the page url is obtained; it is also the retry action of the load state view, so
     * it may run many times per activity.
     */
    private void initData() {
        if (moduleInfo != null) {
            switch (moduleInfo.getCode()) {
                case "M0502":
                    //物业房源
                    getMyHouseUrlData(moduleInfo);
                    break;
                case "M040115":
                    //获取慧通的跳转链接
                    getJumpHuiTongUrl();
                    break;
                default:
                    loadDataUrl(mUrl);
                    break;
            }
        } else {
            loadDataUrl(mUrl);
        }
    }

    //我的房源获取房源地址
    private void getMyHouseUrlData(final RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo) {
        ViewUtil.gone(mRelativeLayout);
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        myHouseElement.setFixedParams(moduleInfo.getSystem(), moduleInfo.getCode());
        // myHouseElement is the request element passed to GsonRequest, and onDestroy cancels
        // pending requests for it through cancelPendingRequests.
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(myHouseElement, MyHouseUrlBean.DataBean.class, new Response.Listener<MyHouseUrlBean.DataBean>() {
            @Override
            public void onResponse(MyHouseUrlBean.DataBean response) {
                if (response != null) {
                    mUrl = HtmlUtils.getMyHouseUrl(response.getUrl(), false);
                    LogUtils.i(TAG, "房源地址:" + response.getUrl());
                } else {
                    mUrl = HtmlUtils.getMyHouseUrl(moduleInfo.getUrl(), false);
                }
                loadDataUrl(mUrl);

                LogUtils.i(TAG, "房源地址1:" + mUrl);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadDataFail();
                VolleyErrorHelper.handleError(error, YuhuashiPayHtmlActivity.this);
            }
        }));
    }

    // 获取慧通的跳转链接
    private void getJumpHuiTongUrl() {
        ViewUtil.gone(mRelativeLayout);
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHuiTongElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                TravelDataBean travel = gson.fromJson(response, new TypeToken<TravelDataBean>() {
                }.getType());
                if (travel != null) {
                    mUrl = travel.getHtUrl();
                    loadDataUrl(mUrl);
                } else {
                    mLoadStateView.loadHuiTongEmptyData();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only an UnkonwStatusException with code 101 is treated as empty data; every
                // other status and any other VolleyError shows the failure view and the
                // error_failed message.
                if (error instanceof UnkonwStatusException) {
                    if ("101".equals(((UnkonwStatusException) error).getCode())) {
                        mLoadStateView.loadHuiTongEmptyData();
                    } else {
                        mLoadStateView.loadDataFail();
                        VolleyErrorHelper.handleError(error, YuhuashiPayHtmlActivity.this, getString(R.string.error_failed));
                    }
                } else {
                    mLoadStateView.loadDataFail();
                    VolleyErrorHelper.handleError(error, YuhuashiPayHtmlActivity.this, getString(R.string.error_failed));
                }

            }
        }));

    }

    /**
     * The parameter shadows the field of the same name, so callers decide which url is loaded;
     * online it hides the page container until onPageFinished reveals it, offline it shows the
     * failure view and also reveals the toolbar, even when it is normally hidden, so the user
     * still has a back button.
     */
    private void loadDataUrl(String mUrl) {
        if (Utils.isNetworkConnected(this)) {
            if (!showActionBar) {
                ViewUtil.gone(mToolbar);
                ViewUtil.gone(mToolbarFiller);
            }
            ViewUtil.gone(mRelativeLayout);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            // Clearing the flag before loadUrl matters because onPageFinished reads it for this
            // load; a stale true from an earlier failure would show the error view over a working
            // page.
            mLoadError = false;
            mWebView.loadUrl(mUrl);
            canShare = true;
        } else {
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

    @SuppressWarnings("deprecation")
    private void initView() {
        mTvTitleActionBarTop = (TextView) findViewById(R.id.tv_title_action_bar_top);

        mLoadStateView = (LoadStateView) this.findViewById(R.id.layout_loading_status);
        mLoadStateView.setType(1);
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during a load are ignored so one tap cannot start several parallel loads or
                // requests.
                if (mLoadStateView.isLoading()) {
                    return;
                }
                initData();
            }
        });
        mWebView = new BridgeWebView(this);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSaveFormData(true);
        settings.setSavePassword(true);

        //支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //清楚缓存
        mWebView.clearCache(true);
        //清除历史记录
        mWebView.clearHistory();
        //界面中添加js接口类对象
        mWebView.addJavascriptInterface(new BaseJavaScriptInterface(), "maojia");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Mixed content compatibility mode exists only from Lollipop, so older devices skip the
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mRelativeLayout.addView(mWebView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        mTvTitleActionBarTop.setText(mTitle);
    }

    /**
     * 支付宝H5 的Activity
     *
     * @param url
     */
    private void startAlipayActivity(String url) {
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        Bundle extras = new Bundle();

        extras.putString("url", url);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Wires all page-to-native channels: bridge handlers for recording, closing and a full-screen
     * viewer, the url filter client, a download listener, and a chrome client for file upload,
     * geolocation and progress.
     */
    private void initEvent() {
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so the WebView's own long-press
                // handling never runs.
                return true;
            }
        });
        mWebView.registerHandler("beginRecordMP3Audio", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "beginRecordMP3Audio:" + data);
                // From Android M the runtime permission flow is used; below it
                // MediaPlayUtil.isHasPermission decides between recording at once and showing the
                // settings dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getPermession();
                } else if (MediaPlayUtil.isHasPermission(YuhuashiPayHtmlActivity.this)) {
                    startRecord();
                } else {
                    final BaseConfirmDialog dialog = new BaseConfirmDialog(YuhuashiPayHtmlActivity.this);
                    dialog.setConfirmTitle("录音功能被关闭");
                    dialog.setConfirmInfo(Utils.getString(R.string.record_function));
                    dialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(boolean confirm) {
                            if (confirm) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                startActivity(intent);
                            }
                        }
                    });
                    dialog.setConfirmButton("知道了", "去设置");
                    dialog.show();
                }
            }
        });

        mWebView.registerHandler("endRecordMP3Audio", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "endRecordMP3Audio:" + data);
                // The end handler uploads the take unless stopRecord marks it canceled; the cancel
                // handler below stops the same way but never uploads.
                stopRecord(true);

            }
        });
        mWebView.registerHandler("cancelRecordMP3Audio", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "cancelRecordMP3Audio:" + data);
                stopRecord(false);
            }
        });
        mWebView.registerHandler("backNative", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "backNative:" + data);
                finish();
            }
        });

        mWebView.registerHandler("vrShow", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // data is expected to be JSON with a param field; if parsing fails param stays
                // null and nothing opens, and a non-empty param is loaded in HtmlFullActivity with
                // no title and no action bar.
                String param = null;
                try {
                    JSONObject obj = new JSONObject(data);
                    param = obj.optString("param");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.i(TAG, "vrShow: " + data + ", " + param);
                if (!TextUtils.isEmpty(param)) {
                    Intent intent = new Intent(YuhuashiPayHtmlActivity.this, HtmlFullActivity.class);
                    intent.putExtra("key_home_detail_url", param);
                    intent.putExtra("key_home_detail_title", "");
                    intent.putExtra("key_html_show_action_bar", false);
                    startActivity(intent);
                }
            }
        });
        mWebView.setDefaultHandler(new DefaultHandler());

        // Every navigation passes through filterUrl; the branches are tested in order and the
        // first marker found wins, so a url with several markers gets only the first handling, and
        // a url that matches none returns false and loads normally.
        BridgeWebViewJSClient client = new BridgeWebViewJSClient(mWebView, new BridgeWebViewJSClient.JSLoader() {
            @Override
            public boolean filterUrl(WebView view, String url) {
                LogUtils.e(TAG, "filterUrl: " + url);
                if (url.contains(getString(R.string.flag_telphone))) {
                    // The text after the first colon is taken as the number, e.g. a url
                    // scheme:123456 gives 123456; the mail branch below cuts the address the same
                    // way.
                    String number = url.substring(url.indexOf(":") + 1);
                    Utils.callUp(YuhuashiPayHtmlActivity.this, number);
                    isNotNeedJump = true;
                } else if (url.contains(getString(R.string.flag_mail))) {
                    String mail = url.substring(url.indexOf(":") + 1);
                    Utils.sendEmail(YuhuashiPayHtmlActivity.this, mail);
                    isNotNeedJump = true;
                } else if (isSubscribe(url)) {
                    isNotNeedJump = true;
                } else if (isBack(url)) {
                    isNotNeedJump = true;
                    finish();
                } else if (isGoToSignIn(url)) {
                    Intent intent = new Intent(YuhuashiPayHtmlActivity.this,CaptureActivity.class);
                    startActivityForResult(intent,0);
                    isNotNeedJump = true;
                } else if (isGoToPay(url)) {
                    LogUtils.i(TAG, "支付小红花:" + url);
                    isNotNeedJump = true;
                } else if (isGoToPDF(url)) {
                    Uri path = Uri.parse(url.substring(6, url.length()));
                    LogUtils.i(TAG,"PDF地址:"+ url.substring(6, url.length()));
                    Intent pdfIntent = new Intent(Intent.ACTION_VIEW, path);
                    startActivity(pdfIntent);
                    isNotNeedJump = true;

                }else if(isDownLoadPDF(url)){
                    String[] split = url.split("imgUrl");
                    LogUtils.i(TAG,"发票地址:"+split[1].substring(1,split[1].length()));
                    mDownloadUrl = split[1].substring(1,split[1].length());

                    getIsHasExtralPermission();
                    isNotNeedJump = true;

                }else if(isCopyPdfUrl(url)){
                    // The flag blocks a second copy until the posted runnable clears it on a later
                    // turn of the main loop; this branch and the image branch below leave
                    // isNotNeedJump as the previous match set it.
                    if (!isCoptoCmSuccess) {
                        String[] split = url.split("pdfUrl");
                        LogUtils.i(TAG, "发票地址:" + split[1].substring(1, split[1].length()));
                        String copyUrl = split[1].substring(1, split[1].length());
                        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clip.setText(copyUrl);
                        ToastUtil.shwoBottomToast(MyApplication.getInstance(), "复制成功");
                        isCoptoCmSuccess = true;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                isCoptoCmSuccess = false;
                            }
                        });
                    }


                }else if(isSeeImageInvoice(url)){
                    if (!isCoptoCmSuccess) {
                        //查看图片发票
                        String[] split = url.split("imgUrl");

                        String imgUrl = split[1].substring(1, split[1].length());
                        Intent intent = new Intent(YuhuashiPayHtmlActivity.this, PhotoActivity.class);
                        intent.putExtra("key_code_invoice_img", imgUrl);
                        startActivity(intent);
                        isNotNeedJump = true;

                    }
                }else if(isSubscribeGoDetail(url)){
                    //跳转订单详情
                    Intent intent = new Intent(YuhuashiPayHtmlActivity.this, SubscribeDetailsNewActivity.class);
                    // Takes the text after the first occurrence of id minus one character as the
                    // order id; the url must contain id, and a marker such as orderDetail before
                    // the value affects which occurrence is first.
                    String[] split = url.split("id");
                    String id = split[1].substring(1, split[1].length());
                    // With PROJECT_FLAG 6 the detail screen is reached through the ARouter path
                    // instead of the class; both start it for request code 1, which
                    // onActivityResult uses to reload after result 1.
                    if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                        // 物业团队
                        intent.putExtra("key_id_subscribe_detail", id);
                        startActivityForResult(intent, 1);
                    } else {
                        ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy")
                                .withString("key_id_subscribe_detail", id).navigation(YuhuashiPayHtmlActivity.this,1);
                    }
                    //我的-消息- 点击关联订单
                    Utils.buryingPoint("AN-w-007-0005", "点击关联订单");
                    isNotNeedJump = true;
                }else if(isCallBackSubscribe(url)){
                    //HTML页面点击跟进后返回
                    isNotNeedJump = true;
                    finish();
                } else if (url.contains("st_allChe=1")) {
                    //指定页面的埋点
                    //全选操作后点击下一步
                    Utils.buryingPoint("AN-w-003-0001","全选操作后点击下一步");
                    // For the st_ tracking markers the filter calls Utils.buryingPoint with a code
                    // and label and then usually returns false so the page still navigates;
                    // st_seleTit and st_relistToDet return true and consume the url.
                    isNotNeedJump = false;
                }else if(url.contains("st_someChe=1")){
                    //选择N条数据后点击下一步
                    Utils.buryingPoint("AN-w-003-0002","选择N条数据后点击下一步");
                    isNotNeedJump = false;
                }else if(url.contains("st_noChe=1")){
                    //未选择内容点击下一步
                    Utils.buryingPoint("AN-w-003-0003","未选择内容点击下一步");
                    isNotNeedJump = false;
                } else if(url.contains("st_marqCli=1")){
                    //点击跑马灯文案
                    Utils.buryingPoint("AN-w-003-0004","点击跑马灯文案");
                    isNotNeedJump = false;
                }else if(url.contains("st_defaTit=1")){
                    Utils.buryingPoint("AN-w-004-0001","使用默认发票抬头提交");
                    isNotNeedJump = false;
                }else if(url.contains("st_seleTit=1")){
                    Utils.buryingPoint("AN-w-004-0002","通过选择预设发票抬头提交");
                    isNotNeedJump = true;
                }else if(url.contains("st_inpuTit=1")){
                   Utils.buryingPoint("AN-w-004-0003","通过键盘填写发票信息提交");
                    isNotNeedJump = false;
                }else if(url.contains("st_contCli=1")){
                    //发票内容，每个文字都要埋点记录，如果埋点按每次点击，同一个文字下只记录一个count
                    Utils.buryingPoint("AN-w-004-0005","点击了发票内容");
                    isNotNeedJump = false;
                }else if(url.contains("st_moneCli=1")){
                    //发票金额，同上
                    Utils.buryingPoint("AN-w-004-0006","点击了发票金额");
                    isNotNeedJump = false;
                }else if(url.contains("st_succBackCli=1")){
                    //发票提交结果-成功页面图标和文字，如果埋点按每次点击，同一个文字下只记录一个count
                    Utils.buryingPoint("AN-w-005-0001","发票提交成功-点击左上角返回");
                    isNotNeedJump = false;
                }else if(url.contains("st_recLIstCli=1")){
                    //发票提交结果-成功页面，图标和文字
                    Utils.buryingPoint("AN-w-005-0003","发票提交成功-点击开票记录");
                    isNotNeedJump = false;
                }else if(url.contains("st_sucOrdListCli=1")){
                    //发票提交结果-成功页面，如果埋点按每次点击，同一个文字下只记录一个count
                    Utils.buryingPoint("AN-w-005-0004","发票提交成功-点击返回订单");
                        isNotNeedJump = false;
                }else if(url.contains("st_failBackCli=1")){
                    //发票提交结果-失败页面
                    Utils.buryingPoint("AN-w-005-0005","发票提交失败-点击左上角返回");
                        isNotNeedJump = false;
                }else if (url.contains("st_InvoCli=1")){
                    //发票提交结果-失败页面
                        Utils.buryingPoint("AN-w-005-0007","发票提交失败-点击返回继续开具发票");
                        isNotNeedJump = false;
                }else if (url.contains("st_faiOrdListCli=1")){
                    //发票提交结果-失败页面
                        Utils.buryingPoint("AN-w-005-0008","发票提交失败-点击返回订单");
                        isNotNeedJump = false;
                }else if(url.contains("st_cloBackCli=1")){
                    //发票业务关闭-点击返回按钮
                    Utils.buryingPoint("AN-w-005-0009","发票业务关闭-点击左上角返回");
                     isNotNeedJump = false;
                }else if(url.contains("st_inRecord=1")){
                    //从发票提交页面进入开票记录页面
                    Utils.buryingPoint("AN-w-006-0001","从提交结果进入开票记录页面");
                    isNotNeedJump = false;
                }else if(url.contains("st_recDetailCli=1")){
                    //查看开票记录详情
                    Utils.buryingPoint("AN-w-006-0003","查看开票记录详情");
                    isNotNeedJump = false;
                }else if(url.contains("st_relistToDet=1")){
                    //从发票记录进入发票详情点击事件
                    Utils.buryingPoint("AN-w-007-0002","从发票记录进入发票详情");
                    isNotNeedJump = true;
                } else if(isPay(url)){
                    isNotNeedJump = true;
                }else if(isShareVR(url)){
                    isNotNeedJump = true;
                }else{
                    return false;
                }
                return isNotNeedJump;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after each page load; with mLoadError set it swaps in the network-failure
                // view and, when the toolbar is normally hidden, shows it so the user can leave,
                // otherwise it hides the load view and reveals the page container.
                LogUtils.i(TAG, "onPageFinished:" + mWebView.canGoBack());
                //无网络连接的情况下的页面布局调整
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
        });
        // StatService.bindJSInterface receives the same client that is then installed as the
        // WebViewClient.
        StatService.bindJSInterface(this, mWebView, client);
        mWebView.setWebViewClient(client);



        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                LogUtils.e(TAG, "url:" + url +",userAgent:"+userAgent+",contentDisposition:"+contentDisposition+",mimetype:"+mimetype+",contentLength:"+contentLength);
                // On Wi-Fi the download starts at once; on other networks a dialog asks first, and
                // only its confirm button starts download for the same url.
                if (Utils.getWifiEnabled(YuhuashiPayHtmlActivity.this)) {
                    download(url);
                } else {
                    final BaseConfirmDialog dialog = new BaseConfirmDialog(YuhuashiPayHtmlActivity.this);
                    dialog.setConfirmTitle("文件下载");
                    dialog.setConfirmInfo("需要下载文件才能查看,您当前处于非WIFI状况,是否继续下载?");
                    dialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(boolean confirm) {
                            if (confirm) {
                                download(url);
                            }
                        }
                    });
                    dialog.setConfirmButton("知道了", "仍然下载");
                    dialog.show();
                }
            }
        });

        uploadWebChromeClient =   new UploadWebChromeClient(this, "选择图片", "image/*") {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {
                // Grants location only when the requesting origin's host equals the host of the
                // page now shown, and the grant is not retained; a null origin or null current url
                // denies.
                String host = origin == null ? null : Uri.parse(origin).getHost();
                callback.invoke(origin, host != null && mWebView.getUrl() != null && host.equals(Uri.parse(mWebView.getUrl()).getHost()), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Without the action bar the 3 dp progress bar is moved down by the status bar
                // height so it is not drawn under it; in both branches progress 100 hides the bar
                // and passes mUrl to PreferencesUtils.putCacheUrl.
                if (!showActionBar) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, Utils.dp2px(YuhuashiPayHtmlActivity.this, 3));
                    params.setMargins(0, Utils.getStatuBarHeight(), 0, 0);
                    mProgressBar.setLayoutParams(params);

                    LogUtils.i(TAG, "显示进度条");
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                        PreferencesUtils.putCacheUrl(YuhuashiPayHtmlActivity.this, mUrl);
                    } else {
                        if (View.GONE == mProgressBar.getVisibility()) {
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        mProgressBar.setProgress(newProgress);
                    }
                } else {
                    LogUtils.i(TAG, "是否可以回退" + mWebView.canGoBack());
                    if (newProgress == 100) {
                        LogUtils.i(TAG, "加载完成,隐藏进度条");
                        mProgressBar.setVisibility(View.GONE);
                        PreferencesUtils.putCacheUrl(YuhuashiPayHtmlActivity.this, mUrl);
                    } else {
                        LogUtils.i(TAG, "加载中....:" + newProgress);
                        if (View.GONE == mProgressBar.getVisibility()) {
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        mProgressBar.setProgress(newProgress);
                    }
                }
                super.onProgressChanged(view, newProgress);

            }
        };

        mWebView.setWebChromeClient(uploadWebChromeClient);
    }

    /**
     * Marker checks for the url filter: na_seeInvoice opens the invoice image, na_orderDetail
     * opens order details, and na_sucToOrder finishes the activity.
     */
    private boolean isSeeImageInvoice(String url) {
        return url.contains("na_seeInvoice=1");
    }

    private boolean isSubscribeGoDetail(String url) {
        return url.contains("na_orderDetail=1");
    }

    private boolean isCallBackSubscribe(String url) {
        return url.contains("na_sucToOrder=1");
    }

    /**
     * From Android M permission goes through getPDFPermession; below it, if the two MediaPlayUtil
     * storage checks pass and a url is pending, the save dialog opens, and if they fail nothing
     * happens.
     */
    private void getIsHasExtralPermission() {



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getPDFPermession();
        }else{
            if (MediaPlayUtil.hasExternalStoragePermission(YuhuashiPayHtmlActivity.this) &&
                    MediaPlayUtil.hasExternalStoragePermission1(YuhuashiPayHtmlActivity.this)) {
                //已有读取存储卡的权限
                if (!TextUtils.isEmpty(mDownloadUrl)) {
                    saveToLocal(mDownloadUrl);
                }
            }
        }


    }

    /**
     * 获取权限
     */
    @AfterPermissionGranted(PERMESSION_EXTERNAL_STORAGE)
    private void getPDFPermession() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            LogUtils.i(TAG, "获取权限成功");
            if (!TextUtils.isEmpty(mDownloadUrl)) {
                saveToLocal(mDownloadUrl);
            }
        } else {
            Utils.buryingPoint("AN-w-007-0008", "tips保持发票失败，去开启");
            // Do not have permission, request them now
            EasyPermissions.requestPermissions(this, "需要获取存储权限", PERMESSION_EXTERNAL_STORAGE, perms);
        }
    }

    /**
     * Has a side effect beside the test: a match calls Utils.buryingPoint for the download-button
     * click, so calling it again for the same url repeats that call.
     */
    private boolean isDownLoadPDF(String url) {

        boolean isDownload = url.contains("na_downInvoice=1");
        if (isDownload) {
            Utils.buryingPoint("AN-w-007-0001","点击下载发票按钮");
        }
        return isDownload;
    }
    private boolean isCoptoCmSuccess ;

    private boolean isCopyPdfUrl(String url) {
        return url.contains("na_copyInvoice=1");
    }

    /**
     * After the user confirms, the image is fetched on a plain thread because network work cannot
     * run on the main thread; the decoded Bitmap is then saved to the gallery on the UI thread,
     * where the loading dialog is also dismissed.
     */
    private void saveToLocal(String downloadUrl) {

        mInvoiceTipDialog = new InvoiceTipDialog(this);
        mInvoiceTipDialog.setConfirmButton("取消", "保存");
        mInvoiceTipDialog.setConfirmTitle("保存发票信息");
        mInvoiceTipDialog.setConfirmInfo("将电子发票保存至相册?");
        mInvoiceTipDialog.setOnConfirmClickListener(new InvoiceTipDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean confirm) {
                if (confirm) {
                    Utils.buryingPoint("AN-w-007-0006", "tips保存发票，是");

                    //下载图片并保存到本地相册
                    showLoadingDialog();
                    new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                URL url = null;
                                try {
                                    // A malformed address ends the thread at once through
                                    // onSaveInvoiceFailed, so the loading dialog opened before the
                                    // thread started is still dismissed.
                                    url = new URL(downloadUrl);
                                } catch (MalformedURLException e) {
                                    e.printStackTrace();
                                    onSaveInvoiceFailed();
                                    return;
                                }
                                HttpURLConnection httpURLConnection = null;
                                try {
                                    httpURLConnection = (HttpURLConnection) url.openConnection();

                                    httpURLConnection.setDoInput(true);
                                    httpURLConnection.connect();
                                    //得到输入流
                                    Bitmap sBitmap;
                                    // try-with-resources closes the stream once decoding ends, and
                                    // the finally block below disconnects the connection whether
                                    // the fetch succeeded or threw.
                                    try (InputStream inputStream = httpURLConnection.getInputStream()) {
                                        //通过Bitmap工厂类的decodeStream方法创建Bitmap对象
                                        sBitmap = BitmapFactory.decodeStream(inputStream);
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dissmissLoadingDialog();
                                            boolean saveToGallery = ShareUtil.saveBitToGallery(YuhuashiPayHtmlActivity.this, sBitmap);
                                            ToastUtil.shwoBottomToast(MyApplication.getInstance(), saveToGallery ? "保存成功" : "保存失败");
                                        }
                                    });
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    onSaveInvoiceFailed();
                                } finally {
                                    if (httpURLConnection != null) {
                                        httpURLConnection.disconnect();
                                    }
                                }

                            }
                        }).start();
                }else {
                    Utils.buryingPoint("AN-w-007-0007", "tips保存发票，否");

                }
            }
        });
        mInvoiceTipDialog.show();
    }

    /**
     * Shared failure path for the save thread; it hops to the UI thread because it is called from
     * the background thread and touches the dialog and a toast.
     */
    private void onSaveInvoiceFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(MyApplication.getInstance(), "保存失败");
            }
        });
    }

    /**
     * Like download, but asks first in a dialog naming the folder; on confirm it builds the file
     * name the same way, deletes any old copy, downloads through RetrofitDownloadHelper, and on
     * completion opens downloadUrl itself with ACTION_VIEW.
     */
    private void downloadPDF(final String downloadUrl) {
        if (mDownloadDisposable == null) {
            mDownloadDisposable = new CompositeDisposable();
        }

        LogUtils.i(TAG, "开始下载");
        DownloadProgressListener progressListener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
            }
        };

        File root = new File(ConfigUtils.FILE_DOC);
        LogUtils.i(TAG, "文件名:" + ConfigUtils.FILE_DOC);
        LogUtils.i(TAG, "文件名1:" + root.getName());

        mInvoiceTipDialog = new InvoiceTipDialog(YuhuashiPayHtmlActivity.this);
        mInvoiceTipDialog.setConfirmButton("取消", "保存");
        mInvoiceTipDialog.setConfirmTitle("保存发票信息");
        mInvoiceTipDialog.setConfirmInfo("将电子发票保存至" + root.getName() + "文件夹中?");
        mInvoiceTipDialog.setOnConfirmClickListener(new InvoiceTipDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean confirm) {
                if (confirm) {
                    //下载发票的链接
                    int start = downloadUrl.lastIndexOf("/");
                    int end = downloadUrl.lastIndexOf(".");
                    if (end <= start) {
                        end = downloadUrl.length();
                    }

                    String fileType = end < downloadUrl.length() ? downloadUrl.substring(end + 1, downloadUrl.length()).toLowerCase() : "";
                    //获取到文件的名称
                    String fileName = downloadUrl.substring(start + 1, end);
                    LogUtils.i(TAG,"fileName:"+fileName);

                    outputFile = new File(root, fileName + "." + fileType);

                    if (!root.exists()) {
                        root.mkdirs();
                    }
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }

                    //need a base url to initialize retrofit
                    String baseUrl = FileUtil.getHostName(downloadUrl);

                    downloadSubscriber = new DefaultObserver() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            LogUtils.i(TAG,"下载完成");
                            ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, "保存成功");
                            Uri path = Uri.parse(downloadUrl);
                            Intent pdfIntent = new Intent(Intent.ACTION_VIEW, path);
                            startActivity(pdfIntent);

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            LogUtil.e(TAG, "onError: " + e.getMessage());
                            ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, "保存失败,请稍后再试");
                        }

                        @Override
                        public void onNext(Object o) {
                            //begin to download...
                        }
                    };

                    LogUtil.i(TAG, "baseUrl:" + baseUrl);
                    LogUtil.i(TAG, "downloadURL:" + downloadUrl);

                    Disposable disposable = new RetrofitDownloadHelper
                            (baseUrl, progressListener).downloadAPK(downloadUrl, outputFile, downloadSubscriber);
                    mDownloadDisposable.add(disposable);

                } else {
                    mInvoiceTipDialog.dismiss();
                }
            }
        });
        mInvoiceTipDialog.show();

    }

    /**
     * Builds a chooser for a VIEW intent typed application/pdf on the given uri, with
     * FLAG_ACTIVITY_NEW_TASK so it can be started from a non-activity context.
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

    private boolean isPay(String url) {
        // Escapes a percent sign not followed by two hex digits as %25 and a plus as %2B so
        // URLDecoder keeps them literal, e.g. a%zz+b becomes a%25zz%2Bb and decodes back to a%zz+b
        // instead of failing or turning + into a space.
        try {
            String regex = "%(?![0-9a-fA-F]{2})";
            url = url.replaceAll(regex, "%25").replaceAll("\\+", "%2B");
            String s = URLDecoder.decode(url, "UTF-8");
            LogUtils.i(TAG, "url:" + s);
            int startIndex;

            if (s.contains("{")) {
                startIndex = s.indexOf("{");

                // Everything from the first brace is parsed as HtmlPayBean and the text before it
                // is kept as mDetailUrl; a valid bean opens SelectPaymentMethodActivity for
                // request code 6, whose result arrives in onActivityResult.
                String jsonStr = s.substring(startIndex, s.length());
                String urlHead = s.substring(0, startIndex);
                LogUtils.i(TAG, "urlHead:" + urlHead);
                LogUtils.i(TAG, "jsonStr:" + jsonStr);
                htmlPayBean = mGson.fromJson(jsonStr, HtmlPayBean.class);
                LogUtils.i(TAG,"支付bean:"+htmlPayBean);
                if (htmlPayBean != null && htmlPayBean.isValid()) {
                    mDetailUrl = urlHead;
                    SelectPaymentMethodActivity.selectPaymentMethod(this, htmlPayBean.getSubject(), htmlPayBean.getSubject(), htmlPayBean.getActualPrice(), htmlPayBean.getActualId(), htmlPayBean.getSubscribeId(), 6);
                    return true;

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Expects &subId= in the url and reads up to the next &, e.g. ...goToOrderDetail&subId=42&x=1
     * gives 42 and ...&subId=42 at the end also gives 42; a url with goToOrderDetail is consumed
     * even when the id is empty.
     */
    private boolean isSubscribe(String url) {
        if (url != null && url.contains("goToOrderDetail")) {
            int start = url.indexOf("&subId=");
            int end = url.indexOf("&", start + "&subId=".length());
            String subId;
            if (end == -1) {
                subId = url.substring(start + "&subId=".length());
            } else {
                subId = url.substring(start + "&subId=".length(), end);
            }
            LogUtils.e(TAG, "isSubscribe: " + subId);

            if (!TextUtils.isEmpty(subId)) {
                if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                    Intent intent = new Intent(this, SubscribeDetailsNewActivity.class);
                    intent.putExtra("key_id_subscribe_detail", subId);

                    startActivityForResult(intent, 1);
                }else {
                    ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy")
                            .withString("key_id_subscribe_detail", subId).navigation(YuhuashiPayHtmlActivity.this, 1);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history; the activity's normal back handling runs
        // only once no page is left to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: ask the page to close its socket, detach the WebView, dispose uploads
        // and downloads, stop the recording timer, release the recorder, delete the media folder,
        // cancel pending requests and unregister from EventBus.
        super.onDestroy();

        if(mRelativeLayout != null && mWebView != null) {
            LogUtils.i(TAG, "onDestroy()");
            // closeWebSocket must reach the page before removeView while the WebView can still run
            // script; the reply is only logged.
            mWebView.callHandler("closeWebSocket", "closeWebSocket", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.i(TAG, "onCallBack:" + data);
                }
            });

            mRelativeLayout.removeView(mWebView);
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

        EventBus.getDefault().unregister(this);
    }

    private void share() {
        // Share fields are derived from mUrl by ShareUrlUtil; a null title falls back to the app
        // name, a null text to a single space, and an empty image url to the bundled icon.
        String shareImgUrl = ShareUrlUtil.getHomeShareImgUrl(mUrl);
        String shareTitle = ShareUrlUtil.getHomeShareTitle(mUrl);
        String shareText = ShareUrlUtil.getHomeShareText(mUrl);
        String shareUrl = ShareUrlUtil.getHomeShareUrl(mUrl);
        if (shareTitle == null) {
            shareTitle = getResources().getString(R.string.app_name);
        }
        if (shareText == null) {
            shareText = " ";
        }
        if (TextUtils.isEmpty(shareImgUrl)) {
            ShareAdapter.shareImg(this, shareTitle, shareText, R.drawable.icon, shareUrl, this);
        } else {
            ShareAdapter.shareImg(this, shareTitle, shareText, shareImgUrl, shareUrl, this);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes first to the share helper and the upload chrome client, which needs it
        // to complete a file-chooser request, and only then is the request code checked here.
        ShareAdapter.onActivityResult(this, requestCode, resultCode, data);

        uploadWebChromeClient.onActivityResult(requestCode, resultCode, data);
        // Request code 6 is the payment method screen started by isPay; whatever the outcome, the
        // activity reports result 1 and reloads the page prefix saved in mDetailUrl, so the JSON
        // payload is not loaded again.
        if (requestCode == 6) {
            if (data != null && data.hasExtra("result_pay_complete")) {
                checkPayResult(data.getBooleanExtra("result_pay_complete", false));
            } else {
                checkPayResult(false);
            }
            setResult(1);
            mUrl=mDetailUrl;
            refresh();
        }else if (requestCode == 1 && resultCode == 1) {
            //评价成功或催单成功
            setResult(1);
            refresh();
        }
    }

    /**
     * 重新加载页面
     */
    private void refresh() {
        loadDataUrl(mUrl);
    }

    /**
     * Runs for every url that reaches it in the filter, and each call first rebuilds the Alipay
     * client, pay elements and WeChat API and reattaches the Alipay listener; only a url
     * containing gotoPay is then parsed.
     */
    private boolean isGoToPay(String url) {

        initPayData();//支付初始化
        initPayEvent();//支付事件初始化

        if (url != null && url.contains("gotoPay")) {
            try {
                String regex = "%(?![0-9a-fA-F]{2})";
                url = url.replaceAll(regex, "%25").replaceAll("\\+", "%2B");
                String s = URLDecoder.decode(url, "UTF-8");
                LogUtils.i(TAG, "url:" + s);
                int startIndex;

                if (s.contains("{")) {
                    startIndex = s.indexOf("{");

                    String jsonStr = s.substring(startIndex, s.length());
                    String urlHead = s.substring(0, startIndex);
                    LogUtils.i(TAG, "urlHead:" + urlHead);
                    LogUtils.i(TAG, "jsonStr:" + jsonStr);
                    // The red-flower JSON copies its ids and price into htmlPayBean so the later
                    // success and failure screens can read them the same way as for isPay.
                    redFlowerPayBean = mGson.fromJson(jsonStr, RedFlowerPayBean.class);
                    if (htmlPayBean == null) {
                        htmlPayBean = new HtmlPayBean();
                    }
                    htmlPayBean.setActualId(redFlowerPayBean.getActualId());
                    htmlPayBean.setActualPrice(redFlowerPayBean.getActualPrice());
                    htmlPayBean.setSubscribeId(redFlowerPayBean.getSubscribeId());
                    if (redFlowerPayBean != null && redFlowerPayBean.isValid()) {


                        String actualId = redFlowerPayBean.getActualId();
                        String subject = redFlowerPayBean.getSubject();
                        String actualPrice = redFlowerPayBean.getActualPrice();
                        mDetailUrl = urlHead;
                        // payType 2 sets the payment config element to 0 and payType 1 sets it to
                        // 1; getPaymentInfo then takes the Alipay path when the reply has type 0
                        // and the WeChat path for type 1, and other pay types still return true
                        // without any request.
                        if ("2".equals(redFlowerPayBean.getPayType())) {
                            mPaymentConfigElement.setParams(0, actualId);
                            getPaymentInfo(subject, actualPrice, actualId);
                        } else if ("1".equals(redFlowerPayBean.getPayType())) {
                            mPaymentConfigElement.setParams(1, actualId);
                            getPaymentInfo(subject, actualPrice, actualId);
                        }
                        return true;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }else{
            return false;
        }


    }


    private void initPayEvent() {

        // Alipay resultCode 0 is handled as success and resultCode 2 opens the order detail
        // screen; any other code only dismisses the loading dialog.
        alipayUtils.setOnAlipayListener(new AlipayUtils.OnAlipayListener() {
            @Override
            public void onPayFinished(int resultCode, String msg) {
                dissmissLoadingDialog();

                if (resultCode == 0) {
                    if (finishAndRefresh) {
                        setResult(1);
                        finish();
                        LogUtils.i(TAG, "返回物业团队并刷新列表");
                    } else {
                        Intent intent = new Intent(YuhuashiPayHtmlActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                        EventBus.getDefault().post(new HomeRefreshEvent("","red_flower_pay_success"));
                        LogUtils.i(TAG, "跳转到首页,并刷新列表");
                    }

                } else if (resultCode == 2) {
                    if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                        Intent intent = new Intent(YuhuashiPayHtmlActivity.this, SubscribeDetailsNewActivity.class);
                        intent.putExtra("key_id_subscribe_detail", htmlPayBean.getSubscribeId());

                        startActivity(intent);
                    } else {
                        ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy")
                                .withString("key_id_subscribe_detail", htmlPayBean.getSubscribeId()).navigation();
                    }
                }
            }

            @Override
            public void onCheckFinished(boolean isSupport) {

            }
        });
    }


    /**
     * Receives the WeChat pay outcome through EventBus on the main thread; success follows
     * finishAndRefresh exactly as the Alipay success path does, and failure opens the order detail
     * screen for htmlPayBean's subscribe id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WechatPayEvent event) {

        if (event.isPaySuccess()) {
            if (finishAndRefresh) {
                setResult(1);
                finish();
                LogUtils.i(TAG, "返回物业团队并刷新列表");
            } else {
                startActivity(new Intent(this, HomeActivity.class));
                finish();
                EventBus.getDefault().post(new HomeRefreshEvent("","red_flower_pay_success"));
                LogUtils.i(TAG, "跳转到首页,并刷新列表");
            }

        } else {
            if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                Intent intent = new Intent(YuhuashiPayHtmlActivity.this, SubscribeDetailsNewActivity.class);
                intent.putExtra("key_id_subscribe_detail", htmlPayBean.getSubscribeId());

                startActivity(intent);
            } else {
                ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy")
                        .withString("key_id_subscribe_detail", htmlPayBean.getSubscribeId()).navigation();
            }
        }

    }


    /**
     * Creates new payment clients on each call; setWechatPay later replaces api with one
     * registered under the app id returned by the payment config request.
     */
    private void initPayData() {
        alipayUtils = new AlipayUtils(this);
        payElement = new GetWechatPayElement();
        mPaymentConfigElement = new PaymentConfigElement();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    /**
     * 支付
     *
     * @param name
     * @param price
     * @param orderId
     */
    private void getPaymentInfo(final String name, final String price, final String orderId) {
        showLoadingDialog();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPaymentConfigElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                PaymentInfo paymentInfo = mPaymentConfigElement.parseResponseData(response);
                dissmissLoadingDialog();
                if (paymentInfo != null) {
                    String content = CryptoUtils.decode(YuhuashiPayHtmlActivity.this, paymentInfo.getKey(), paymentInfo.getText());

                    if (!TextUtils.isEmpty(content)) {
                        //alipay
                        if (paymentInfo.getType() == 0) {
                            PaymentInfo.AlipayInfo alipayInfo = PaymentInfo.parseAlipayInfo(content);
                            if (alipayInfo != null) {
                                alipayInfo.print();
                                alipayUtils.setPaymentConfig(alipayInfo.getPartner(), alipayInfo.getAccountNo(), alipayInfo.getRsa());
                                alipayUtils.pay(name, name, price, orderId);
                                return;
                            }
                        }
                        //wechat
                        else if (paymentInfo.getType() == 1) {
                            PaymentInfo.WXPayInfo wxPayInfo = PaymentInfo.parseWXPayInfo(content);
                            if (wxPayInfo != null) {
                                wxPayInfo.print();
                                setWechatPay(wxPayInfo.getAppId());
                                wechatPayProduct(name, price, orderId);
                                return;
                            }
                        }
                    }
                }
                ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, "获取支付信息失败");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, YuhuashiPayHtmlActivity.this);
            }
        }));
    }

    /**
     * 微信支付
     *
     * @param name
     * @param price
     * @param orderId
     */
    private void wechatPayProduct(String name, String price, String orderId) {
        // WeChat pay starts only when the installed app reports a support level at or above the
        // fixed threshold; otherwise a toast is shown and no request is sent.
        boolean isPaySupported = api.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, R.string.not_support_wechat_pay);
            return;
        } else {
            getWechatPayInfo(name, price, orderId);
        }
    }

    /**
     * Asks the server for a signed prepay order for orderId, converts the reply into a PayReq and
     * hands it to the WeChat API; malformed JSON is only logged and the loading dialog has already
     * closed.
     */
    private void getWechatPayInfo(final String name, final String price, final String orderId) {
        showLoadingDialog();

        payElement.setPayId(orderId);
        payElement.setSubscribeName(name);

        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(payElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                try {
                    WechatPayReq wechatPayReq = mGson.fromJson(response, WechatPayReq.class);
                    if (wechatPayReq != null) {
                        PayReq req = getPayReq(wechatPayReq);
                        api.sendReq(req);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, YuhuashiPayHtmlActivity.this);
            }
        }));
    }

    /**
     * Copies the server's signed fields one to one; packageValue is a fixed literal, and the sign
     * must match the other fields as the server produced them.
     */
    private PayReq getPayReq(WechatPayReq wechatPayReq) {
        //调起微信支付的方法
        PayReq payReq = new PayReq();
        payReq.appId = wechatPayReq.getAppid();
        payReq.packageValue = "Sign=WXPay";
        payReq.partnerId = wechatPayReq.getPartnerid();
        payReq.prepayId = wechatPayReq.getPrepayid();
        payReq.nonceStr = wechatPayReq.getNoncestr();
        payReq.timeStamp = wechatPayReq.getTimestamp();
        payReq.sign = wechatPayReq.getSign();

        return payReq;
    }

    private void setWechatPay(String appId) {
        api = WXAPIFactory.createWXAPI(this, appId);
        api.registerApp(appId);
    }

    /**
     * Success opens PaySuccessActivity with order fields taken from htmlPayBean; failure shows a
     * toast and opens the order detail screen, through ARouter when PROJECT_FLAG is 6.
     */
    private void checkPayResult(boolean isPaySuccess) {
        if (isPaySuccess) {
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("key_type_pay_success", "type_order_single_product_pay_success");
            intent.putExtra("SUBID", htmlPayBean.getSubscribeId());
            intent.putExtra("PRODUCTPRICE", htmlPayBean.getActualPrice());
            intent.putExtra("CONTACT", htmlPayBean.getUserName());
            intent.putExtra("PHONE", htmlPayBean.getTel());
            intent.putExtra("ADDR", htmlPayBean.getSubject());
            startActivity(intent);
        } else {
            clearToast = false;
            ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, "支付失败");

            if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                Intent intent = new Intent(YuhuashiPayHtmlActivity.this, SubscribeDetailsNewActivity.class);
                intent.putExtra("key_id_subscribe_detail", htmlPayBean.getSubscribeId());
                startActivity(intent);
            } else {
                ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy")
                        .withString("key_id_subscribe_detail", htmlPayBean.getSubscribeId()).navigation();
            }
        }

    }


    @Override
    public void onResult(String media) {
        LogUtils.i(TAG, "share_media:" + media);
        ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, (media + getString(R.string.share_success)));
    }

    @Override
    public void onError(String media, String errorMsg) {
        LogUtils.e(TAG, "share_media:" + media + ",error:" + errorMsg);
        ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, (media + getString(R.string.share_fail)));
    }

    @Override
    public void onCancel(String media) {
        LogUtils.i(TAG, "share_media:" + media);
        ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, (media + getString(R.string.share_cancel)));
    }

    /**
     * 认证回调
     *
     * @param media  平台媒体类型
     * @param action 认证类型
     */
    @Override
    public void onAuthComplete(String media, int action) {
        LogUtils.i(TAG, "share_media:" + media);
    }

    /**
     * 认证错误回调
     *
     * @param media  平台媒体类型
     * @param action 认证类型
     * @param msg
     */
    @Override
    public void onAuthError(String media, int action, String msg) {
        LogUtils.i(TAG, "share_media:" + media);
        ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, (media + getString(R.string.auth_fail)));

    }

    /**
     * 认证取消回调
     *
     * @param media  平台媒体类型
     * @param action 认证类型
     */
    @Override
    public void onAuthCancel(String media, int action) {
        LogUtils.i(TAG, "share_media:" + media);
        ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, (media + getString(R.string.auth_cancel)));

    }


    private boolean isShareFunc(String url) {
        LogUtils.i(TAG, "isShareFunc:" + url);
        return url != null && url.contains("activity-share");
    }

    /**
     * Decodes the url like isPay and parses the JSON after the first brace as
     * WelfareWebFilterModel; it shares and consumes the url only when one of the VR, news or
     * activity share flags is set.
     */
    private boolean isShareVR(String url) {
        try {
            String regex = "%(?![0-9a-fA-F]{2})";
            url = url.replaceAll(regex, "%25").replaceAll("\\+", "%2B");
            String s = URLDecoder.decode(url, "UTF-8");
            LogUtils.i(TAG, "url:" + s);
            int startIndex;

            if (s.contains("{")) {
                startIndex = s.indexOf("{");
                String jsonStr = s.substring(startIndex, s.length());
                String urlHead = s.substring(0, startIndex);
                LogUtils.i(TAG, "urlHead:" + urlHead);
                LogUtils.i(TAG, "jsonStr:" + jsonStr);

                WelfareWebFilterModel model = mGson.fromJson(jsonStr, WelfareWebFilterModel.class);
                if (model.isVRShare() || model.isNewsShare() || model.isActivityShare()) {
                    shareVR(model);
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
        String shareImgUrl;
        // An image id containing http is used as a full address, otherwise ShareUrlUtil builds
        // one; the text is head plus the address in brackets, e.g. head Open day and address Hall
        // 2 give Open day(Hall 2).
        if (welfareWebFilterModel.getImgId().contains("http")) {
            shareImgUrl = welfareWebFilterModel.getImgId();
        } else {
            shareImgUrl = ShareUrlUtil.getWelfareShareImgUrl(welfareWebFilterModel.getImgId());
        }
        String shareTitle = welfareWebFilterModel.getTitle();
        String shareText;
        String address = welfareWebFilterModel.getAddress();
        if (TextUtils.isEmpty(address)) {
            shareText = welfareWebFilterModel.getHead();
        } else {
            shareText = welfareWebFilterModel.getHead() + "(" + address + ")";
        }

        String shareUrl = ShareUrlUtil.getWelfareShareUrl(welfareWebFilterModel.getUrl());
        if (TextUtils.isEmpty(shareTitle)) {
            shareTitle = getResources().getString(R.string.app_name);
        }

        if (TextUtils.isEmpty(shareText)) {
            shareText = " ";
        }
        if (TextUtils.isEmpty(shareImgUrl)) {
            ShareAdapter.shareImg(this, shareTitle, shareText, R.drawable.icon, shareUrl, this);
        } else {
            ShareAdapter.shareImg(this, shareTitle, shareText, shareImgUrl, shareUrl, this);
        }
    }

    /**
     * True only for a non-empty url containing a fixed host suffix.
     */
    private boolean isDownloadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains("aliyuncs.com")) {
            return true;
        }
        return false;
    }

    /**
     * Downloads any file the WebView offers into ConfigUtils.FILE_DOC, replacing an older file of
     * the same name; RetrofitDownloadHelper needs the url's host as its base url, and on
     * completion the file is opened with an intent from FileUtil.openFile.
     */
    private void download(final String downloadUrl) {
        if (mDownloadDisposable == null) {
            mDownloadDisposable = new CompositeDisposable();
        }

        ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, "开始下载");
        DownloadProgressListener progressListener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                long finish = bytesRead * 100 / contentLength;
            }
        };

        File root = new File(ConfigUtils.FILE_DOC);

        int start = downloadUrl.lastIndexOf("/");
        int end = downloadUrl.lastIndexOf(".");
        if (end <= start) {
            end = downloadUrl.length();
        }

        String fileType = end < downloadUrl.length() ? downloadUrl.substring(end + 1, downloadUrl.length()).toLowerCase() : "";
        //获取到文件的名称
        String fileName = downloadUrl.substring(start + 1, end);

        LogUtils.i(TAG, "fileName:" + fileName);
        outputFile = new File(root, fileName + "." + fileType);
        // The final copy keeps onComplete pointing at this file even if a later download replaces
        // outputFile.
        final File downloadFile = outputFile;

        if (!root.exists()) {
            root.mkdirs();
        }
        if (outputFile.exists()) {
            outputFile.delete();
        }

        //need a base url to initialize retrofit
        String baseUrl = FileUtil.getHostName(downloadUrl);

        downloadSubscriber = new DefaultObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                try {
                    ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, "下载完成");
                    Intent openFileIntent = FileUtil.openFile(downloadFile.getPath());
                    if (openFileIntent == null) {
                        ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, "打开文件失败");
                    } else {
                        startActivity(openFileIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, "没有找到相应的应用查看此类文件");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtil.e(TAG, "onError: " + e.getMessage());
                ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, "下载失败...");
            }

            @Override
            public void onNext(Object o) {
                //begin to download...
            }
        };

        LogUtil.i(TAG, "baseUrl:" + baseUrl);
        LogUtil.i(TAG, "downloadURL:" + downloadUrl);

        Disposable disposable = new RetrofitDownloadHelper
                (baseUrl, progressListener).downloadAPK(downloadUrl, outputFile, downloadSubscriber);
        mDownloadDisposable.add(disposable);


    }


    /**
     * Creates the recording folder up front, because MediaRecorder writes into it without creating
     * missing directories; onDestroy deletes the whole folder again through deleteSoundFile.
     */
    public void initSoundData() {
        dataPath = ConfigUtils.FILE_MEDIA;
        File path = new File(dataPath);
        if (!(path.exists())) {
            path.mkdirs();
        }

        mMediaPlayUtil = MediaPlayUtil.getInstance();
    }

    /**
     * Press-to-talk handling: press starts recording, release stops and uploads unless canceled,
     * and a drag upward cancels; it returns true so the view receives the whole gesture.
     */
    class VoiceTouch implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    //手指按下时执行的操作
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
                    //手指移动时要执行的操作
                    float currentY = event.getY();
                    // Two thresholds: more than 100 px above the press point cancels, and coming
                    // back within 20 px restores the take, e.g. pressed at y 500, moving to 380
                    // (120) cancels, to 450 (50) keeps the previous state, and to 490 (10) clears
                    // the cancel.
                    if (downY - currentY > 100) {
                        isCanceled = true;
                    }
                    if (downY - currentY < 20) {
                        isCanceled = false;
                    }
                    break;
                // A system interruption such as an incoming call ends the gesture without
                // ACTION_UP, so the timer is stopped here and the take is marked canceled.
                case MotionEvent.ACTION_CANCEL:
                    /**
                     * 当长按触摸语音留言按钮时，如果此时突然有个来电请求，会回调onCancel（）方法，我们可以在上滑取消的地方一并处理。
                     */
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


    /**
     * List adapter that shows each string in tv_name at 12 sp and registers clicks on that child
     * view for the adapter's child-click listener.
     */
    private final class VoiceRecodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public VoiceRecodeAdapter() {
            super(R.layout.layout_list_item_project);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            helper.setText(R.id.tv_name, item)
            ;

            TextView tvTitle = helper.getView(R.id.tv_name);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            helper.addOnClickListener(R.id.tv_name);
        }
    }

    private final class BaseJavaScriptInterface {
        private String mPayUrl;

        public BaseJavaScriptInterface() {
        }

        @JavascriptInterface
        public void jumpCallPhone(String phnoeNumber) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phnoeNumber));
            startActivity(intent);
        }

        @JavascriptInterface
        public void mjToPay(String url) {
            // The url is stored in a field and read inside the posted runnable, so a second call
            // before the runnable runs makes both runs open the newer url.
            this.mPayUrl = url;
            LogUtils.i(TAG, "支付链接       " + this.mPayUrl);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    startAlipayActivity(mPayUrl);
                }
            });

        }

        @JavascriptInterface
        public void mjGoBack() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mWebView.goBack();
                }
            });
        }

        @JavascriptInterface
        public void mjBack() {
            finish();
        }
    }

    /**
     * Removes the whole FILE_MEDIA folder, not only the last take, and does the file work on the
     * io scheduler; errors are only printed.
     */
    public void deleteSoundFile() {
        Observable observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                boolean b = FileUtil.deleteDir(new File(ConfigUtils.FILE_MEDIA));
                LogUtils.i(TAG, "deleteSoundFile:" + b);
                emitter.onNext("deleteSoundFile:" + b);
            }
        });
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<String>() {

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
     * Created during construction on the main thread, so it posts to the main looper; it is used
     * only to post and remove runnables, not for messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Sends the file as a multipart form with folderName, fileName and the file part, on the io
     * scheduler with results on the main thread; the returned path goes to the page through the
     * getRecordUrl bridge handler, and a failure shows the network error toast.
     */
    private void uploadAudio(File file) {

        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("folderName", "Crm_Chat_Audio")
                .addFormDataPart("fileName", file.getName())
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                .build();

        Disposable disposable = UploadAudioHelper.newInstance().uploadImage(multipartBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DefaultObserver<String>() {
            @Override
            public void onNext(String filePath) {
                super.onNext(filePath);
                LogUtils.i(TAG, "filepath:" + filePath);

                mWebView.callHandler("getRecordUrl", filePath, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        LogUtils.i(TAG, "getRecordUrl" + data);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.shwoBottomToast(YuhuashiPayHtmlActivity.this, R.string.error_network);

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
     * Builds a new file path for each take, reuses the recorder if one exists or creates one, and
     * configures AMR narrow-band audio from the microphone; the source, format, output file and
     * encoder are set in the order MediaRecorder requires before prepare.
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
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setOutputFile(mSoundData);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            LogUtils.i(TAG, "prepare() failed" + "-Exception-" + e.toString());
        }

        try {
            mRecorder.start();
            // The start time is taken only after start succeeds, and the one-second timer is armed
            // from it to enforce the length limit.
            mStartTime = System.currentTimeMillis();

            mHandler.postDelayed(runnable, 1000);
        } catch (Exception e) {
            LogUtils.i(TAG, "prepare() failed" + "-Exception-" + e.toString());
        }


    }


    private void stopRecord(boolean isUpload) {
        if (!isStop) {
            mEndTime = System.currentTimeMillis();
            // Whole seconds are truncated, so a take of 800 ms counts as 0 and is marked canceled,
            // and 1900 ms counts as 1 and is kept.
            int time = (int) ((mEndTime - mStartTime) / 1000);
            mTime = time;
            if (mTime < 1) {
                isCanceled = true;
                Toast.makeText(YuhuashiPayHtmlActivity.this, "录音时间太短，长按开始录音", Toast.LENGTH_SHORT).show();
            } else {
                LogUtils.i(TAG, "录音成功");
            }

            try {

                // Any failure in stop, reset or release, including when no recorder exists, marks
                // the take canceled so nothing is uploaded; afterwards the recorder field is
                // cleared and startRecord builds a fresh one.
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
            // Only an end request that passed the length check and stopped without error is
            // uploaded; cancel requests and the timer call pass false.
            if (isUpload && !isCanceled) {
                try {
                    uploadAudio(new File(mSoundData));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    // 录音超过 59 秒时自动停止
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Runs each second during a take: up to 59 elapsed seconds it reposts itself and
                // keeps isStop false; past that it sets isStop, records the length, calls
                // stopRecord without upload and shows a too-long toast.
                int currentTime = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
                if (currentTime > 59) {
                    isStop = true;
                    mTime = currentTime;
                    stopRecord(false);
                    Toast.makeText(YuhuashiPayHtmlActivity.this, "录音时间过长", Toast.LENGTH_SHORT).show();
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
     * Marker checks for the url filter: backNative finishes the activity, hideNav=1 turns the
     * toolbar off in onCreate (a null url keeps it), and goToSignIn opens CaptureActivity.
     */
    private boolean isBack(String url) {
        return url != null && url.contains("backNative");
    }

    private boolean hasToolBar(String url){
        return url == null || !url.contains("hideNav=1");
    }


    private boolean isGoToSignIn(String url){
        return url != null && url.contains("goToSignIn");
    }
}
