package com.evritor.community.home;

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
import android.view.ViewGroup;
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

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.evritor.community.data.EsbParamBean;
import com.evritor.community.data.HtmlPayBean;
import com.evritor.community.data.MyHouseUrlBean;
import com.evritor.community.data.PaymentInfo;
import com.evritor.community.data.RedFlowerPayBean;
import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.data.WechatPayReq;
import com.evritor.community.data.WelfareWebFilterModel;
import com.evritor.community.dialog.ActionSheet;
import com.evritor.community.dialog.BaseConfirmDialog;
import com.evritor.community.download.EsbElement;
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
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.most.food.PaySuccessActivity;
import com.evritor.community.office.wxapi.WechatPayEvent;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.share.ShareAdapter;
import com.evritor.community.share.ShareUrlUtil;
import com.evritor.community.supero.invoice.InvoiceTipDialog;
import com.evritor.community.supero.invoice.PhotoActivity;
import com.evritor.community.uploadmct.ImagePathBean;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.CryptoUtils;
import com.evritor.community.utils.FileUtil;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ShareUtil;
import com.evritor.community.utils.TakePhotoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.UploadWebChromeClient;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.AndroidBug5497Workaround;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.yuhuashi.H5PayDemoActivity;
import com.evritor.community.zxing.activity.CaptureActivity;
import com.evritor.upload.UploadAdapter;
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
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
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
 * Registered with ARouter under this path, so other modules can open it by route and pass the same
 * intent extras that onCreate and handlerIntent read.
 */
@Route(path = "/oplus/home/HtmlActivity")
public class HtmlActivity extends BaseSwipBackAppCompatActivity implements ShareAdapter.ShareListener, EasyPermissions.PermissionCallbacks {
    /**
     * Log tag used by every LogUtils call in this class, except one call in stopRecord that passes
     * the literal "TAG".
     */
    private final String TAG = "HtmlActivity";
    @BindView(R.id.btn_play)
    Button mBtnPlay;
    @BindView(R.id.rlayout_html)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.pb_html)
    ProgressBar mProgressBar;
    @BindView(R.id.btn_record)
    Button mBtnRecord;
    /**
     * 默认是有ActionBar
     */
    public boolean showActionBar = true;
    @BindView(R.id.recycler_voice_record)
    RecyclerView mRecyclerView;
    /**
     * Bound by a numeric resource id rather than an R constant. It is hidden together with the
     * toolbar when the page loads without an action bar, and shown again when loading fails so the
     * user still has a way back.
     */
    @BindView(2131495186)
    View mToolbarFiller;
    /**
     * 加载错误状态
     */
    private boolean mLoadError = false;
    /**
     * Cleared by loadDataUrl when there is no network and set again on each successful load; the
     * toolbar menu handler shares only while it is true.
     */
    private boolean canShare = true;
    /**
     * Created in code in initView rather than inflated, then added to mRelativeLayout. Every later
     * step, including initEvent and the bridge handlers, assumes it already exists.
     */
    private BridgeWebView mWebView;
    private UploadWebChromeClient uploadWebChromeClient;
    private LoadStateView mLoadStateView;
    private AlipayUtils alipayUtils;
    private GetWechatPayElement payElement;
    private Gson mGson;
    /**
     * Payment data parsed from the page. It is written by isPay, by the goToPay interface method,
     * and created or filled by isGoToPay. checkPayResult and the failure branches read
     * getSubscribeId from it, so they need one of those paths to have run first.
     */
    private HtmlPayBean htmlPayBean;
    private RedFlowerPayBean redFlowerPayBean;
    private IWXAPI api;
    /**
     * Set to true only by the goToPay interface method. Once set, a WechatPayEvent reports its
     * result to the page through setWXPayResult instead of navigating to other activities.
     */
    private boolean isChargingPilePay;
    ActionSheet mActionSheet;
    /**
     * Created with the activity as its host. Its selected or captured picture comes back through
     * onActivityResult, which passes it to saveHeadPic for upload.
     */
    private TakePhotoUtils mTakePhotoUtils = new TakePhotoUtils(this);
    private Bitmap driveCardBitmap;
    private HuiTongElement mHuiTongElement;
    private MyHouseElement myHouseElement;
    private Toolbar mToolbar;
    private TextView mTvTitleActionBarTop;
    private String mTitle;
    public String mUrl;
    /**
     * URL prefix, meaning the part before the embedded JSON, saved when a payment starts.
     * onActivityResult copies it into mUrl for request code 6 so the page reloads without the
     * payment payload.
     */
    private String mDetailUrl;
    /**
     * Read from the intent extra key_finish_and_refresh. On payment success, true makes the
     * activity return result 1 and finish; false opens HomeActivity and posts a HomeRefreshEvent.
     */
    public boolean finishAndRefresh;
    /**
     * Handles the photo action sheet that uploadByNative opens. Index 0 captures a photo and index
     * 1 picks one from the album, both with the arguments 640, 640; any other index does nothing.
     */
    private ActionSheet.OnItemSelectedListener mOnImageActionItemSelecter = new ActionSheet.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int which) {
            switch (which) {
                case 0:
                    mTakePhotoUtils.takePhoto(640, 640);
                    break;
                case 1:
                    mTakePhotoUtils.selectPhoto(640, 640);
                    break;
            }
        }
    };
    private PaymentConfigElement mPaymentConfigElement;
    /**
     * 跳转的模块信息
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo;
    private EsbElement esbElement;
    /**
     * Return value of filterUrl for most matched markers. Each branch assigns it before returning,
     * so a stale value from an earlier URL is overwritten whenever a branch matches.
     */
    private boolean isNotNeedJump = true;
    private UploadAdapter mUploadAdapter;
    /**
     * Called by UploadAdapter when an upload finishes. It turns the uploaded path into JSON and
     * passes it to the page's getUploadReturnData function.
     */
    private UploadAdapter.UploadFinishedListener mUploadListener = new UploadAdapter.UploadFinishedListener() {
        @Override
        public void onUploadFinished(int callbackId, int imageId, String imagePath) {
            String imageUrl = mUploadAdapter.getmBlobUploadUtil().getImageUrl();
            ImagePathBean imagePathBean = new ImagePathBean();
            imagePathBean.setImgPath(imageUrl + "/" + imagePath);
            imagePathBean.setTempPath(imagePath);
            final String jsonString = new Gson().toJson(imagePathBean);
            LogUtils.i(TAG, "imagePath:" + imageUrl);
            LogUtils.i(TAG, "temPath:" + imagePath);
            LogUtils.i(TAG, "imageUrl:" + jsonString);
            // The WebView and the loading dialog must be touched on the UI thread, so the
            // JavaScript call is posted there. The JSON is spliced into the call as an object
            // literal, not a quoted string.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dissmissLoadingDialog();
                    mWebView.loadUrl("javascript:getUploadReturnData(" + jsonString + ")");
                }
            });
        }
    };
    private InvoiceTipDialog mInvoiceTipDialog;
    /**
     * 下载文件保存到本地的路径
     */
    private File outputFile;
    /**
     * Invoice image URL taken from the na_downInvoice URL. It is kept in a field because the save
     * may happen later, after a permission grant re-runs getPDFPermession.
     */
    private String mDownloadUrl;
    /**
     * Observer for the file download currently running. download and downloadPDF each replace it
     * when they start.
     */
    private DefaultObserver downloadSubscriber;
    private long totlaSize;
    /**
     * Collects the disposables of file downloads. It is created lazily by download or downloadPDF
     * and disposed in onDestroy, so a download still running is abandoned when the activity is
     * destroyed.
     */
    private CompositeDisposable mDownloadDisposable;
    /**
     * Guards the copy and view-invoice branches of filterUrl. It is set when a branch runs and
     * cleared by a runnable posted to mHandler, so only repeated matches that arrive before that
     * runnable runs are skipped.
     */
    private boolean isCoptoCmSuccess;
    /**
     * Holds the audio upload subscription. It is created lazily in uploadAudio and disposed in
     * onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * 权限请求码
     */
    public static final int PERMESSION_RECODE_AUDIO = 111;
    public static final int PERMESSION_EXTERNAL_STORAGE = 222;
    private List<String> voiceList;
    private boolean isCanceled = false;
    private float downY;
    private VoiceRecodeAdapter mVoiceRecodeAdapter;
    private String mVoiceData;
    private String mSoundData = "";
    @Deprecated
    private String mp3FileName;
    /**
     * Directory for recordings, set from ConfigUtils.FILE_MEDIA in initSoundData. startRecord
     * concatenates it directly with a file name, so its value must end with a path separator for
     * the file to land inside it.
     */
    private String dataPath;
    /**
     * Created by startRecord when null, and released and set to null by stopRecord and onDestroy.
     * A new recording therefore always starts with a fresh or reset recorder.
     */
    private MediaRecorder mRecorder;
    /**
     * Time in milliseconds when recording started. The one-second timer and stopRecord both
     * measure elapsed time from it.
     */
    private long mStartTime;
    private long mEndTime;
    private int mTime;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it is bound to
     * the main looper. Runnables posted here from JavaScript interface threads therefore run on
     * the UI thread; it also drives the recording timer.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Set to true when the timer stops a recording at the time limit, and cleared on each tick
     * that keeps recording. stopRecord does nothing while it is true, so a later end request from
     * the page or the touch listener does not stop the recorder twice.
     */
    private boolean isStop;
    private MediaPlayUtil mMediaPlayUtil;
    /**
     * Recording watchdog that runs once a second after startRecord. Elapsed seconds come from
     * integer division, so at 60.4 s recordTime is 60, which exceeds 59; the recording is then
     * stopped and uploaded, and the user is told it was too long.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                long currentTime = System.currentTimeMillis();
                int recordTime = (int) ((currentTime - mStartTime) / 1000);

                if (recordTime > 59) {
                    mTime = recordTime;
                    stopRecord(true);
                    isStop = true;
                    Toast.makeText(HtmlActivity.this, "录音时间过长", Toast.LENGTH_SHORT).show();
                } else {
                    // Reschedules itself every second until the limit is reached. stopRecord and
                    // onDestroy remove it with removeCallbacks.
                    mHandler.postDelayed(this, 1000);
                    isStop = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The order of the steps matters: initUrl may rewrite mUrl before it is checked, handlerIntent
     * sets showActionBar before hasToolBar can override it, ButterKnife.bind must run before
     * initView adds the WebView to mRelativeLayout, and initEvent needs the WebView that initView
     * creates. Only then does initData start loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_detail);
        mGson = new Gson();
        myHouseElement = new MyHouseElement();
        mHuiTongElement = new HuiTongElement();
        esbElement = new EsbElement();
        moduleInfo = (RetFunctionModuleNavigate.FunctionModuleInfo) getIntent().getSerializableExtra("key_code_module_info");
        mUrl = getIntent().getStringExtra("key_home_detail_url");
        initUrl();
        // Only invoice pages get the keyboard layout workaround. The check is a plain substring
        // match on the URL.
        if (!TextUtils.isEmpty(mUrl) && mUrl.contains("isInvoice=true")) {//发票页面需要处理软键盘遮挡的问题
            AndroidBug5497Workaround.assistActivity(HtmlActivity.this);
        }
        LogUtils.i(TAG, "跳转过来的url" + mUrl);
        // Reads the title, the action-bar flag and finishAndRefresh from the intent. The URL check
        // below can still force showActionBar to false.
        handlerIntent();
        initToolBar();
        // Binding happens after initToolBar, which finds its own views with findViewById and does
        // not need ButterKnife.
        ButterKnife.bind(this);
        initView();
        initEvent();
        initSoundData();
        //URL中带有hideNav=1时隐藏标题栏
        if (!hasToolBar(mUrl)) showActionBar = false;
        // Without an action bar the toolbar is hidden and the status bar made translucent.
        // onWindowFocusChanged and onProgressChanged then offset the WebView and the progress bar
        // by the status bar height.
        if (!showActionBar) {
            ViewUtil.gone(mToolbar);
            StatusBarUtil.setTranslucentForImageViewInFragment(HtmlActivity.this, 127, null);
        }
        initData();
        // Registered here and unregistered at the end of onDestroy, so onEvent only receives
        // WechatPayEvent posts while the activity exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Empty here and public, so a subclass can override it. It runs right after mUrl is read from
     * the intent and before any check on it, which lets an override change the URL that is loaded.
     */
    public void initUrl() {

    }

    /**
     * 处理Intent传递过来的参数
     */
    public void handlerIntent() {
        // Defaults when an extra is absent: a null title, showActionBar true and finishAndRefresh
        // false.
        mTitle = getIntent().getStringExtra("key_home_detail_title");
        showActionBar = getIntent().getBooleanExtra("key_html_show_action_bar", true);
        finishAndRefresh = getIntent().getBooleanExtra("key_finish_and_refresh", false);
    }

    /**
     * Used on API 23 and above. With all of storage read/write and record-audio granted, it starts
     * recording at once; otherwise it requests them, and EasyPermissions calls this method again
     * after a full grant through the annotation.
     */
    @AfterPermissionGranted(PERMESSION_RECODE_AUDIO)
    private void getPermession() {
        String[] permessions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        if (!EasyPermissions.hasPermissions(this, permessions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.get_audio_permession), PERMESSION_RECODE_AUDIO, permessions);
        } else {
            LogUtils.i(TAG, "获取权限成功");
            startRecord();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.i(TAG, "onRequestPermissionsResult:" + requestCode);
        if (requestCode == PERMESSION_RECODE_AUDIO) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } else if (requestCode == PERMESSION_EXTERNAL_STORAGE) {

            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.i(TAG, "onPermissionsGranted" + requestCode);

        if (requestCode == PERMESSION_RECODE_AUDIO) {
            LogUtils.i(TAG, "获取录音权限成功");
        } else if (requestCode == PERMESSION_EXTERNAL_STORAGE) {
            LogUtils.i(TAG, "获取存储权限成功");
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.i(TAG, "perms:" + perms.toString() + requestCode);

        // A denied audio request shows a dialog whose confirm button opens the system application
        // settings list. A denied storage request only records a statistics event.
        if (requestCode == PERMESSION_RECODE_AUDIO) {
            BaseConfirmDialog baseConfirmDialog = new BaseConfirmDialog(this);
            baseConfirmDialog.setConfirmTitle("录音功能被关闭");
            baseConfirmDialog.setConfirmInfo(Utils.getString(R.string.record_function));
            baseConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(boolean isConfirm) {
                    if (isConfirm) {
                        //是的 进入权限设置的界面
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(intent);
                    }
                }
            });
            baseConfirmDialog.setConfirmButton("知道了", "去设置");
            baseConfirmDialog.show();
        } else if (requestCode == PERMESSION_EXTERNAL_STORAGE) {
            Utils.buryingPoint("AN-w-007-0009", "tips保持发票失败，取消");
        }


    }

    /**
     * The toolbar is looked up by id and may be missing from the layout; every later step here
     * needs it, so the method returns early when it is null. The navigation icon finishes the
     * activity.
     */
    private void initToolBar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar == null) {/*避免布局中没有toolbar导致此处空指针*/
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
        //设置右上角的填充菜单
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Sharing is refused while canShare is false, which loadDataUrl sets when there is
                // no network. Returning false leaves the click unhandled.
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
     * 加载数据
     */
    public void initData() {
        // A module code picks how the URL is obtained: three codes fetch a URL or parameters from
        // the server first, and any other code or a missing module loads mUrl directly. The switch
        // needs a non-null code, because switching on a null String throws NullPointerException.
        if (moduleInfo != null) {
            String moduleCode = moduleInfo.getCode();
            switch (moduleCode) {
                case "M040115":
                    getJumpHuiTongUrl();
                    break;
                case "M0502":
                    getMyHouseUrlData(moduleInfo);
                    break;
                case "M070130":
                    getJumpEsbUrl();
                    break;
                default:
                    loadDataUrl(mUrl);
                    break;
            }
        } else {
            loadDataUrl(mUrl);
        }

    }

    /**
     * 获取房源地址
     */
    private void getMyHouseUrlData(final RetFunctionModuleNavigate.FunctionModuleInfo moduleInfo) {
        // Shows the loading state, asks the server for the housing URL with the module's system
        // and code, and loads the returned URL. If the response data is null, the module's own URL
        // is used instead; both go through HtmlUtils.getMyHouseUrl with false.
        ViewUtil.gone(mRelativeLayout);
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        myHouseElement.setFixedParams(moduleInfo.getSystem(), moduleInfo.getCode());
        // Sent as a Volley request tagged by myHouseElement, which onDestroy uses to cancel it if
        // the activity closes first.
        MyApplication.getInstance().addToRequestQueue(new GsonRequest<>(myHouseElement, MyHouseUrlBean.DataBean.class, new Response.Listener<MyHouseUrlBean.DataBean>() {
            @Override
            public void onResponse(MyHouseUrlBean.DataBean data) {
                if (data != null) {
                    mUrl = HtmlUtils.getMyHouseUrl(data.getUrl(), false);
                    LogUtils.i(TAG, "房源地址:" + data.getUrl());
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
                VolleyErrorHelper.handleError(error, HtmlActivity.this);
            }
        }));
    }

    /**
     * 跳转到esb的url
     */
    private void getJumpEsbUrl() {
        // Fetches ESB parameters and appends them to mUrl as two encoded query parameters before
        // loading. The parameters are joined with "&", so mUrl is expected to already contain a
        // query.
        ViewUtil.gone(mRelativeLayout);
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(esbElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                LogUtils.i(TAG, "esb数据：" + response);
                EsbParamBean esbParamBean = gson.fromJson(response, new TypeToken<EsbParamBean>() {
                }.getType());
                if (esbParamBean != null) {
                    String hxUrl = esbParamBean.getSuperImClientUrl();
                    List<EsbParamBean.CompanyInfoBean> companyInfo = esbParamBean.getCompanyInfo();
                    String listJson = new Gson().toJson(companyInfo);
                    mUrl =mUrl + "&superImClientUrl=";
                    try {
                        mUrl =mUrl + URLEncoder.encode(hxUrl, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    mUrl =mUrl + "&companyInfo=";
                    try {
                        mUrl =mUrl + URLEncoder.encode(listJson, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    loadDataUrl(mUrl);
                    LogUtils.i(TAG,"esb的URL："+ mUrl);
                } else {
                    // A null bean still loads mUrl unchanged. A request error only shows the
                    // failure state, and tapping that state retries through initData.
                    loadDataUrl(mUrl);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mLoadStateView.loadDataFail();
            }
        }));
    }

    /**
     * 跳转到惠通办
     */
    private void getJumpHuiTongUrl() {
        // Replaces mUrl with the URL the server returns and loads it. A null body shows the empty
        // state instead of the failed state.
        ViewUtil.gone(mRelativeLayout);
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHuiTongElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                TravelDataBean huiTongBean = gson.fromJson(response, new TypeToken<TravelDataBean>() {
                }.getType());
                if (huiTongBean != null) {
                    mUrl = huiTongBean.getHtUrl();
                    loadDataUrl(mUrl);
                } else {
                    mLoadStateView.loadHuiTongEmptyData();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The status code "101" reported through UnkonwStatusException also means no data
                // and shows the empty state. Every other error shows the failure state and a
                // message.
                if (error instanceof UnkonwStatusException) {
                    String code = ((UnkonwStatusException) error).getCode();
                    if ("101".equals(code)) {
                        mLoadStateView.loadHuiTongEmptyData();
                    } else {
                        mLoadStateView.loadDataFail();
                        VolleyErrorHelper.handleError(error, HtmlActivity.this, getString(R.string.error_failed));
                    }
                } else {
                    mLoadStateView.loadDataFail();
                    VolleyErrorHelper.handleError(error, HtmlActivity.this, getString(R.string.error_failed));
                }

            }
        }));
    }

    /**
     * 加载网页
     *
     * @param url
     */
    private void loadDataUrl(String url) {
        // Online, it shows the loading state over the hidden container and starts the load;
        // onPageFinished later reveals the container or shows a failure. Offline, the toolbar is
        // forced visible so the user can leave the page, and sharing is disabled.
        if (Utils.isNetworkConnected(this)) {
            if (!showActionBar) {
                ViewUtil.gone(mToolbar);
                ViewUtil.gone(mToolbarFiller);
            }
            ViewUtil.gone(mRelativeLayout);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            mWebView.loadUrl(url);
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

    private void initView() {
        mTvTitleActionBarTop = (TextView) findViewById(R.id.tv_title_action_bar_top);
        // Type 1 is passed to LoadStateView before use; its meaning is defined in that class.
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        mLoadStateView.setType(1);
        /*加载失败进行重新加载事件*/
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while a load is in progress are ignored. Otherwise initData repeats the
                // whole choice of URL, including any server fetch for module pages.
                if (mLoadStateView.isLoading()) {
                    return;
                }
                  /*网络链接错误时从新请求*/
                initData();
            }
        });
        // JavaScript, DOM storage and database storage are enabled so web apps run, and the cache
        // and history are cleared so each opening starts without a back stack from earlier pages.
        mWebView = new BridgeWebView(this);
        //WebView设置
        //设置是否支持js
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);//保存表单数据
        webSettings.setSavePassword(true); //保存密码
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        mWebView.clearCache(true);//清除缓存
        mWebView.clearHistory();//清除历史记录
        //设置JS交互接口
        mWebView.addJavascriptInterface(new BaseJavaScriptInterface(), "maojia");
        // The same interface class is exposed under two names, each as a separate instance, so
        // each name has its own mPayUrl field.
        mWebView.addJavascriptInterface(new BaseJavaScriptInterface(), "client_qwy");
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Mixed-content settings exist from API 21; compatibility mode is chosen there so that
        // pages loaded over HTTPS can still load some HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The WebView fills the bound container. showing and hiding mRelativeLayout therefore
        // shows and hides the page.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRelativeLayout.addView(mWebView, layoutParams);
        mTvTitleActionBarTop.setText(mTitle);
        /**
         * 涉及到文件上传,进行显式初始化
         */
        mUploadAdapter = new UploadAdapter(this, mUploadListener);
    }

    /**
     * 跳转到支付宝支付
     *
     * @param url 从H5获取的url
     */
    private void startAlipayActivity(String url) {
        // Passes the URL the page gave mjToPay to H5PayDemoActivity in the "url" extra. This
        // activity stays open underneath it.
        Intent intent = new Intent(this, H5PayDemoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        startActivity(intent);
        LogUtils.i(TAG, "finish.......");
    }


    private void initEvent() {
        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        //js调用java方法
        mWebView.registerHandler("beginRecordMP3Audio", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "beginRecordMP3Audio:" + data);
                // From API 23 permissions are requested at runtime through getPermession. Below
                // that, MediaPlayUtil.isHasPermission decides, and refusal shows the same settings
                // dialog as onPermissionsDenied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getPermession();
                } else {
                    if (MediaPlayUtil.isHasPermission(HtmlActivity.this)) {//有权
                        startRecord();
                    } else {
                        BaseConfirmDialog baseConfirmDialog = new BaseConfirmDialog(HtmlActivity.this);
                        baseConfirmDialog.setConfirmTitle("录音功能被关闭");
                        baseConfirmDialog.setConfirmInfo(Utils.getString(R.string.record_function));
                        baseConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
                            @Override
                            public void onConfirmClick(boolean isConfirm) {
                                if (isConfirm) {
                                    //是的 进入权限设置的界面
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                                    startActivity(intent);
                                }
                            }
                        });
                        baseConfirmDialog.setConfirmButton("知道了", "去设置");
                        baseConfirmDialog.show();
                    }
                }
            }
        });
        mWebView.registerHandler("endRecordMP3Audio", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "endRecordMP3Audio:" + data);
                // End keeps the recording and uploads it; cancel passes false, so it is stopped
                // without upload and the file stays in the media directory until deleteSoundFile
                // clears it.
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
        /**
         * VR展示，参数中的param为VR地址
         */
        mWebView.registerHandler("vrShow", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The payload is expected to be JSON with a "param" field holding the VR address.
                // Bad JSON leaves param null and nothing opens.
                String param = null;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    param = jsonObject.optString("param");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.i(TAG, "vrShow: " + data + ", " + param);
                if (!TextUtils.isEmpty(param)) {
                    // Opens the VR address in HtmlFullActivity with the same extra keys this
                    // activity reads, an empty title and no action bar.
                    Intent intent = new Intent(HtmlActivity.this, HtmlFullActivity.class);
                    intent.putExtra("key_home_detail_url", param);
                    intent.putExtra("key_home_detail_title", "");
                    intent.putExtra("key_html_show_action_bar", false);
                    startActivity(intent);
                }
            }
        });
        // DefaultHandler receives bridge messages that have no registered handler name.
        mWebView.setDefaultHandler(new DefaultHandler());
        // filterUrl tests each URL against the marker checks in order, and the first match wins: a
        // URL carrying both na_downInvoice=1 and st_allChe=1 only takes the download branch.
        // Matched branches return isNotNeedJump; a URL that matches nothing returns false.
        BridgeWebViewJSClient bridgeWebViewJSClient = new BridgeWebViewJSClient(mWebView, new BridgeWebViewJSClient.JSLoader() {
            @Override
            public boolean filterUrl(WebView view, String url) {
                LogUtils.e(TAG, "filterUrl: " + url);
                //走拨打电话
                if (url.contains(getString(R.string.flag_telphone))) {
                    // Everything after the first colon is the target. For "tel:10086" the number
                    // is "10086"; the mail branch below splits in the same way.
                    String number = url.substring(url.indexOf(":") + 1);
                    Utils.callUp(HtmlActivity.this, number);
                    isNotNeedJump = true;
                }
                //发邮件
                else if (url.contains(getString(R.string.flag_mail))) {
                    String mail = url.substring(url.indexOf(":") + 1);
                    Utils.sendEmail(HtmlActivity.this, mail);
                    isNotNeedJump = true;
                }
                //关联订单
                else if (isSubscribe(url)) {
                    // isSubscribe does more than test: on a match it opens the order details
                    // screen itself.
                    isNotNeedJump = true;
                }
                //返回
                else if (isBack(url)) {
                    isNotNeedJump = true;
                    finish();
                }
                //扫码签到
                else if (isGoToSignIn(url)) {
                    // The scan result comes back to onActivityResult with request code 0, which
                    // has no branch there apart from the forwarding calls.
                    Intent intent2 = new Intent(HtmlActivity.this, CaptureActivity.class);
                    startActivityForResult(intent2, 0);
                    isNotNeedJump = true;
                }

                // 前往支付红花
                else if (isGoToPay(url)) {
                    // isGoToPay is evaluated for every URL that reaches this test, and it
                    // re-creates the payment objects and the Alipay listener each time, even when
                    // the URL holds no "gotoPay".
                    LogUtils.i(TAG, "支付小红花:" + url);
                    isNotNeedJump = true;
                    //打开pdf
                } else if (isGoToPDF(url)) {
                    String subs = url.substring(6, url.length());
                    Uri path = Uri.parse(subs);
                    LogUtils.i(TAG, "PDF地址:" + url.substring(6, url.length()));
                    Intent pdfIntent = new Intent(Intent.ACTION_VIEW, path);
                    startActivity(pdfIntent);
                    isNotNeedJump = true;
                } else if (isDownLoadPDF(url)) {
                    String[] urlArr = url.split("imgUrl");
                    LogUtils.i(TAG, "发票地址:" + urlArr[1].substring(1, urlArr[1].length()));
                    mDownloadUrl = urlArr[1].substring(1, urlArr[1].length());
                    getIsHasExtralPermission();
                    isNotNeedJump = true;
                } else if (isCopyPdfUrl(url)) {
                    if (!isCoptoCmSuccess) {
                        // Same split as the download branch, keyed on "pdfUrl": the text after the
                        // first "pdfUrl" without its "=" is placed on the clipboard.
                        String[] urlArr = url.split("pdfUrl");
                        LogUtils.i(TAG, "发票地址:" + urlArr[1].substring(1, urlArr[1].length()));
                        String pdfUrl = urlArr[1].substring(1, urlArr[1].length());
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setText(pdfUrl);
                        ToastUtil.shwoBottomToast(MyApplication.getInstance(), "复制成功");
                        //防止webview 重复拦截进行剪贴
                        isCoptoCmSuccess = true;
                        // Posted to the main looper, so the flag is cleared once the current
                        // message finishes; until then, repeat matches of the copy or view
                        // branches are skipped.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                isCoptoCmSuccess = false;
                            }
                        });
                    }
                    isNotNeedJump = true;
                    //发票的查看电子发票
                } else if (isSeeImageInvoice(url)) {
                    if (!isCoptoCmSuccess) {
                        // Same "imgUrl" split as the download branch. The image address is passed
                        // to PhotoActivity under key_code_invoice_img.
                        String[] urlArr = url.split("imgUrl");
                        String imgUrl = urlArr[1].substring(1, urlArr[1].length());
                        //启动图片查看的activity
                        Intent intent = new Intent(HtmlActivity.this, PhotoActivity.class);
                        intent.putExtra("key_code_invoice_img", imgUrl);
                        startActivity(intent);
                        isNotNeedJump = true;
                    }
                    isNotNeedJump = true;
                    //跳转到订单详情的导航
                } else if (isSubscribeGoDetail(url)) {
                    Intent intent = new Intent(HtmlActivity.this, SubscribeDetailsNewActivity.class);
                    String[] urlArr = url.split("id");
                    String orderId = urlArr[1].substring(1, urlArr[1].length());
                    // With ConfigUtilsBean.PROJECT_FLAG equal to 6 the detail screen is opened by
                    // ARouter path, otherwise by class; both use request code 1, whose result 1
                    // makes onActivityResult reload the page.
                    if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                        intent.putExtra("key_id_subscribe_detail", orderId);
                        startActivityForResult(intent, 1);
                    } else {
                        ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy").withString("key_id_subscribe_detail", orderId).navigation(HtmlActivity.this, 1);
                    }
                    Utils.buryingPoint("AN-w-007-0005", "点击关联订单");
                    isNotNeedJump = true;
                } else if (isCallBackSubscribe(url)) {
                    isNotNeedJump = true;
                    finish();
                }
                /**
                 * 埋点统计
                 */
                else if (url.contains("st_allChe=1")) {//全选操作后点击下一步
                    // These branches only record a statistics event for a page action. Most return
                    // false, so those URLs are not intercepted; st_seleTit=1 and st_relistToDet=1
                    // return true.
                    Utils.buryingPoint("AN-w-003-0001", "全选操作后点击下一步");
                    isNotNeedJump = false;
                } else if (url.contains("st_someChe=1")) {//选择N条数据后点击下一步
                    Utils.buryingPoint("AN-w-003-0002", "选择N条数据后点击下一步");
                    isNotNeedJump = false;
                } else if (url.contains("st_noChe=1")) {//未选择内容点击下一步
                    Utils.buryingPoint("AN-w-003-0003", "未选择内容点击下一步");
                    isNotNeedJump = false;
                } else if (url.contains("st_marqCli=1")) {//点击跑马灯
                    Utils.buryingPoint("AN-w-003-0004", "点击跑马灯文案");
                    isNotNeedJump = false;
                } else if (url.contains("st_defaTit=1")) {//使用默认发票抬头提交
                    Utils.buryingPoint("AN-w-004-0001", "使用默认发票抬头提交");
                    isNotNeedJump = false;
                } else if (url.contains("st_seleTit=1")) {//通过选择预设发票抬头提交
                    Utils.buryingPoint("AN-w-004-0002", "通过选择预设发票抬头提交");
                    isNotNeedJump = true;
                } else if (url.contains("st_inpuTit=1")) {//通过键盘填写发票信息提交
                    Utils.buryingPoint("AN-w-004-0003", "通过键盘填写发票信息提交");
                    isNotNeedJump = false;
                } else if (url.contains("st_contCli=1")) {//点击了发票内容
                    Utils.buryingPoint("AN-w-004-0005", "点击了发票内容");
                    isNotNeedJump = false;
                } else if (url.contains("st_moneCli=1")) {//点击了发票金额
                    Utils.buryingPoint("AN-w-004-0006", "点击了发票金额");
                    isNotNeedJump = false;
                } else if (url.contains("st_succBackCli=1")) {//发票提交成功-点击左上角返回
                    Utils.buryingPoint("AN-w-005-0001", "发票提交成功-点击左上角返回");
                    isNotNeedJump = false;
                } else if (url.contains("st_recLIstCli=1")) {//发票提交成功-点击开票记录
                    Utils.buryingPoint("AN-w-005-0003", "发票提交成功-点击开票记录");
                    isNotNeedJump = false;
                } else if (url.contains("st_sucOrdListCli=1")) {//发票提交成功-点击返回订单
                    Utils.buryingPoint("AN-w-005-0004", "发票提交成功-点击返回订单");
                    isNotNeedJump = false;
                } else if (url.contains("st_failBackCli=1")) {  //发票提交失败-点击左上角返回
                    Utils.buryingPoint("AN-w-005-0005", "发票提交失败-点击左上角返回");
                    isNotNeedJump = false;
                } else if (url.contains("st_InvoCli=1")) {      //发票提交失败-点击返回继续开具发票
                    Utils.buryingPoint("AN-w-005-0007", "发票提交失败-点击返回继续开具发票");
                    isNotNeedJump = false;
                } else if (url.contains("st_faiOrdListCli=1")) {//发票提交失败-点击返回订单
                    Utils.buryingPoint("AN-w-005-0008", "发票提交失败-点击返回订单");
                    isNotNeedJump = false;
                } else if (url.contains("st_cloBackCli=1")) {   //发票业务关闭-点击左上角返回
                    Utils.buryingPoint("AN-w-005-0009", "发票业务关闭-点击左上角返回");
                    isNotNeedJump = false;
                } else if (url.contains("st_inRecord=1")) {     //从提交结果进入开票记录页面
                    Utils.buryingPoint("AN-w-006-0001", "从提交结果进入开票记录页面");
                    isNotNeedJump = false;
                } else if (url.contains("st_recDetailCli=1")) { //查看开票记录详情
                    Utils.buryingPoint("AN-w-006-0003", "查看开票记录详情");
                    isNotNeedJump = false;
                } else if (url.contains("st_relistToDet=1")) {   //从发票记录进入发票详情
                    Utils.buryingPoint("AN-w-007-0002", "从发票记录进入发票详情");
                    isNotNeedJump = true;
                } else if (isPay(url)) {
                    // isPay and isShareVR parse a JSON object embedded in the URL and start
                    // payment or sharing as a side effect. They are checked last, after all
                    // substring markers.
                    isNotNeedJump = true;
                } else if (isShareVR(url)) {
                    isNotNeedJump = true;
                } else {
                    // No marker matched: false for plain navigation.
                    return false;
                }
                return isNotNeedJump;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                LogUtils.i(TAG, "onPageFinished:" + mWebView.canGoBack());
                // mLoadError is set by onReceivedError. If it is set, the failure state replaces
                // the page and the toolbar is shown again even without an action bar; otherwise
                // the loading state is hidden and the page container shown.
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
                // Only records the failure; onPageFinished acts on it.
                mLoadError = true;
            }
        });
        //设置JS交互统计
        StatService.bindJSInterface(this, mWebView, bridgeWebViewJSClient);
        // StatService binds to the client before it is set, so its JavaScript statistics hook is
        // attached to the same client instance the WebView then uses.
        mWebView.setWebViewClient(bridgeWebViewJSClient);
        //文件下载监听
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String
                    contentDisposition, String mimetype,
                                        long contentLength) {
                LogUtils.e(TAG, "url:" + url + ",userAgent:" + userAgent + ",contentDisposition:" + contentDisposition + ",mimetype:" + mimetype + ",contentLength:" + contentLength);
                // On Wi-Fi the download starts at once. Otherwise a dialog asks first, and only
                // its confirm choice calls download with the captured URL.
                if (Utils.getWifiEnabled(HtmlActivity.this)) {
                    download(url);
                } else {
                    BaseConfirmDialog baseConfirmDialog = new BaseConfirmDialog(HtmlActivity.this);
                    baseConfirmDialog.setConfirmTitle("文件下载");
                    baseConfirmDialog.setConfirmInfo("需要下载文件才能查看,您当前处于非WIFI状况,是否继续下载?");
                    baseConfirmDialog.setOnConfirmClickListener(new BaseConfirmDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(boolean isConfirm) {
                            if (isConfirm) {
                                download(url);
                            }
                        }
                    });
                    baseConfirmDialog.setConfirmButton("知道了", "仍然下载");
                    baseConfirmDialog.show();
                }
            }
        });
        //自定义上传
        uploadWebChromeClient = new UploadWebChromeClient(this, "选择图片", "image/*") {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback
                    callback) {
                //这里监听并回调JS地理位置权限
                String host = origin == null ? null : Uri.parse(origin).getHost();
                callback.invoke(origin, host != null && mWebView.getUrl() != null && host.equals(Uri.parse(mWebView.getUrl()).getHost()), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Without an action bar the progress bar is reset to a full-width 3 dp strip
                // pushed below the status bar on every progress callback, so it does not sit under
                // the translucent status bar.
                if (!showActionBar) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dp2px(HtmlActivity.this, 3.0F));
                    layoutParams.setMargins(0, Utils.getStatuBarHeight(), 0, 0);
                    mProgressBar.setLayoutParams(layoutParams);
                    LogUtils.i(TAG, "显示进度条");
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                        // At 100 the bar hides and the current mUrl is stored through
                        // PreferencesUtils.putCacheUrl, in both branches. The bar is made visible
                        // again when a later load reports less than 100.
                        PreferencesUtils.putCacheUrl(HtmlActivity.this, mUrl);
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
                        PreferencesUtils.putCacheUrl(HtmlActivity.this, mUrl);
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
     * 查看发票
     *
     * @param url
     * @return
     */
    private boolean isSeeImageInvoice(String url) {
        // The invoice and order helpers are plain substring tests on markers in the URL; a marker
        // anywhere in the URL, including inside the query, counts.
        return url.contains("na_seeInvoice=1");
    }

    /**
     * 指定某一条订单详情查看
     *
     * @param url
     * @return
     */
    private boolean isSubscribeGoDetail(String url) {
        return url.contains("na_orderDetail=1");
    }

    private boolean isCallBackSubscribe(String url) {
        return url.contains("na_sucToOrder=1");
    }

    /**
     * From API 23 storage permission goes through EasyPermissions. Below that, both storage checks
     * must pass and a URL must be set, and otherwise nothing happens, with no message.
     */
    private void getIsHasExtralPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getPDFPermession();
        } else {
            if (MediaPlayUtil.hasExternalStoragePermission(HtmlActivity.this) && MediaPlayUtil.hasExternalStoragePermission1(HtmlActivity.this) && !TextUtils.isEmpty(mDownloadUrl))
                saveToLocal(mDownloadUrl);

        }
    }

    /**
     * Requesting storage records one statistics event; denial records another in
     * onPermissionsDenied. After a full grant EasyPermissions calls this method again and the save
     * dialog appears.
     */
    @AfterPermissionGranted(PERMESSION_EXTERNAL_STORAGE)
    private void getPDFPermession() {

        String[] permessions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, permessions)) {
            Utils.buryingPoint("AN-w-007-0008", "tips保持发票失败，去开启");
            EasyPermissions.requestPermissions(this, "需要获取存储权限", PERMESSION_EXTERNAL_STORAGE, permessions);
        } else {
            LogUtils.i(TAG, "获取权限成功");
            // Saving needs the URL that filterUrl stored; with an empty URL the permission flow
            // ends silently.
            if (!TextUtils.isEmpty(mDownloadUrl))
                saveToLocal(mDownloadUrl);
        }
    }

    /**
     * 保存发票
     *
     * @param url
     * @return
     */
    private boolean isDownLoadPDF(String url) {
        // Recording the click here means the statistics event fires whenever filterUrl checks a
        // URL with this marker, even before permission is known.
        boolean isDownload = url.contains("na_downInvoice=1");
        if (isDownload) {
            Utils.buryingPoint("AN-w-007-0001", "点击下载发票按钮");
        }
        return isDownload;
    }

    /**
     * 拷贝pdf发票
     *
     * @param url
     * @return
     */
    private boolean isCopyPdfUrl(String url) {
        return url.contains("na_copyInvoice=1");
    }

    /**
     * Asks for confirmation, then downloads the image on a new thread, decodes it into a bitmap
     * and saves it to the gallery on the UI thread. A malformed URL or an I/O error dismisses the
     * loading dialog and shows a failure through onSaveInvoiceFailed.
     */
    private void saveToLocal(final String url) {
        mInvoiceTipDialog = new InvoiceTipDialog(this);
        mInvoiceTipDialog.setConfirmButton("取消", "保存");
        mInvoiceTipDialog.setConfirmTitle("保存发票信息");
        mInvoiceTipDialog.setConfirmInfo("将电子发票保存至相册?");
        mInvoiceTipDialog.setOnConfirmClickListener(new InvoiceTipDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isCancel) {
                // The true branch performs the save whatever the parameter is called; false only
                // records the decline event.
                if (isCancel) {
                    Utils.buryingPoint("AN-w-007-0006", "tips保存发票，是");
                    showLoadingDialog();
                    // Network I/O is done on a new thread because HttpURLConnection would block
                    // the UI thread. Results go back through runOnUiThread for the dialog and
                    // toast.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            URL picurl;
                            try {
                                picurl = new URL(url);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                                picurl = null;
                                onSaveInvoiceFailed();
                                return;
                            }
                            HttpURLConnection conn = null;
                            try {
                                // 获得连接
                                conn = (HttpURLConnection) picurl.openConnection();
                                conn.setDoInput(true);
                                //连接
                                conn.connect();
                                // 获得图片的数据流
                                final Bitmap bit;
                                // The stream is closed by try-with-resources before the UI work is
                                // posted. The decoded bitmap can be null when the response is not
                                // an image, and it is passed on as is.
                                try (InputStream is = conn.getInputStream()) {
                                    // 读取图片
                                    bit = BitmapFactory.decodeStream(is);
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dissmissLoadingDialog();
                                        boolean saveBitToGallery = ShareUtil.saveBitToGallery(HtmlActivity.this, bit);
                                        ToastUtil.shwoBottomToast(MyApplication.getInstance(), saveBitToGallery ? "保存成功" : "保存失败");
                                    }
                                });

                            } catch (IOException e) {
                                e.printStackTrace();
                                onSaveInvoiceFailed();
                            } finally {
                                // The connection is released whether decoding succeeded or threw.
                                if (conn != null) {
                                    conn.disconnect();
                                }
                            }

                        }
                    }).start();
                } else {
                    Utils.buryingPoint("AN-w-007-0007", "tips保存发票，否");
                }
            }
        });
        mInvoiceTipDialog.show();
    }

    /**
     * Shared failure path for saveToLocal's worker thread. It posts to the UI thread because the
     * dialog and toast cannot be touched from that thread.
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
     * 保存PDF至本地后打开
     *
     * @param url
     */
    private void downloadPDF(final String url) {
        // Confirms, then saves the file into ConfigUtils.FILE_DOC through RetrofitDownloadHelper;
        // the disposable joins mDownloadDisposable so onDestroy can stop it.
        if (mDownloadDisposable == null) {
            mDownloadDisposable = new CompositeDisposable();
        }
        LogUtils.i(TAG, "开始下载");
        final DownloadProgressListener progressListener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
            }
        };
        final File file = new File(ConfigUtils.FILE_DOC);
        LogUtils.i(TAG, "文件名:" + ConfigUtils.FILE_DOC);
        LogUtils.i(TAG, "文件名1:" + file.getName());

        mInvoiceTipDialog = new InvoiceTipDialog(this);
        mInvoiceTipDialog.setConfirmButton("取消", "保存");
        mInvoiceTipDialog.setConfirmTitle("保存发票信息");
        mInvoiceTipDialog.setConfirmInfo("将电子发票保存至" + file.getName() + "文件夹中?");
        mInvoiceTipDialog.setOnConfirmClickListener(new InvoiceTipDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(boolean isCancel) {
                if (isCancel) {
                    String urlStr = url;
                    int lastSlash = urlStr.lastIndexOf("/");
                    int lastDot = urlStr.lastIndexOf(".");
                    if (lastDot <= lastSlash) {
                        lastDot = urlStr.length();
                    }
                    String suffix = lastDot < urlStr.length() ? urlStr.substring(lastDot + 1, urlStr.length()).toLowerCase() : "";
                    String fileName = urlStr.substring(lastSlash + 1, lastDot);

                    LogUtils.i(TAG, "fileName:" + fileName);
                    outputFile = new File(file, TextUtils.isEmpty(suffix) ? fileName : fileName + "." + suffix);
                    // The name comes from the URL, so the canonical path is checked to stay inside
                    // the documents directory before anything is created or deleted there.
                    if (!isInsideDir(file, outputFile)) {
                        ToastUtil.shwoBottomToast(HtmlActivity.this, "保存失败,请稍后再试");
                        return;
                    }
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // An existing file with the same name is deleted first, so the download writes
                    // a new file.
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                    String baseUrl = FileUtil.getHostName(url);//获取baseUrl

                    downloadSubscriber = new DefaultObserver() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            LogUtils.i(TAG, "下载完成");
                            ToastUtil.shwoBottomToast(HtmlActivity.this, "保存成功");

                            // On completion the viewer intent is built from the remote url passed
                            // in, while the downloaded copy stays in outputFile.
                            Uri path = Uri.parse(url);
                            Intent pdfIntent = new Intent(Intent.ACTION_VIEW, path);
                            startActivity(pdfIntent);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            LogUtil.e(TAG, "onError: " + e.getMessage());
                            ToastUtil.shwoBottomToast(HtmlActivity.this, "保存失败,请稍后再试");
                        }

                        @Override
                        public void onNext(Object o) {
                        }
                    };
                    LogUtil.i(TAG, "baseUrl:" + baseUrl);
                    LogUtil.i(TAG, "downloadURL:" + url);
                    Disposable disposable = new RetrofitDownloadHelper(baseUrl, progressListener).downloadAPK(url, outputFile, downloadSubscriber);
                    mDownloadDisposable.add(disposable);
                } else {
                    mInvoiceTipDialog.dismiss();
                }
            }
        });
        mInvoiceTipDialog.show();

    }

    /**
     * Builds an ACTION_VIEW intent typed application/pdf with NEW_TASK and wraps it in a chooser
     * titled "Open File", so the user picks the viewer app.
     */
    public Intent getPdfFileIntent(String param) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse(param), "application/pdf");
        return Intent.createChooser(intent, "Open File");
    }

    /**
     * 跳转到PDF页面
     *
     * @param url
     * @return
     */
    private boolean isGoToPDF(String url) {
        return url.contains("pdf://");
    }

    /**
     * 关联订单
     */
    private boolean isSubscribe(String url) {
        // The subscription id runs from "&subId=" to the next "&" or to the end. For
        // "...goToOrderDetail&subId=9&x=1" it is "9", and for "...goToOrderDetail&subId=9" also
        // "9". The method returns true once the marker is present, even when no id is found and no
        // screen opens.
        if (url != null && url.contains("goToOrderDetail")) {
            String start = "&subId=";
            String end = "&";
            int startIndex = url.indexOf(start);
            int endIndex = url.indexOf(end, startIndex + start.length());
            String subId;
            if (endIndex == -1) {
                subId = url.substring(startIndex + start.length());
            } else {
                subId = url.substring(startIndex + start.length(), endIndex);
            }
            LogUtils.e(TAG, "isSubscribe: " + subId);
            if (!TextUtils.isEmpty(subId)) {
                if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                    Intent intent = new Intent(this, SubscribeDetailsNewActivity.class);
                    intent.putExtra("key_id_subscribe_detail", subId);
                    startActivityForResult(intent, 1);
                } else {
                    ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy").withString("key_id_subscribe_detail", subId).navigation(HtmlActivity.this, 1);
                }

            }
            return true;
        }
        return false;
    }

    /**
     * 点击返回操作，防止页面无限返回
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only at its first page does the key
        // reach the activity and close it.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack(); // goBack()表示返回mWebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Before the WebView is detached, the page is asked through the bridge to close its
        // WebSocket; the reply is only logged.
        super.onDestroy();
        if (mRelativeLayout != null&& mWebView!=null) {
            LogUtils.i(TAG, "onDestroy()");
            mWebView.callHandler("closeWebSocket", "closeWebSocket", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.i(TAG, "onCallBack:" + data);
                }
            });
            mRelativeLayout.removeView(mWebView);
        }
        // Disposing both composites stops any audio upload or file download still running, so
        // their observers do not touch a destroyed activity.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        if (mDownloadDisposable != null) {
            mDownloadDisposable.dispose();
        }
        // The timer is removed before the recorder is released, so the runnable cannot call
        // stopRecord on a released recorder. stop can throw when recording never started, hence
        // the catch before release.
        mHandler.removeCallbacks(runnable);
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRecorder.release();
            mRecorder = null;
        }
        // Removes the whole recordings directory on a background thread, including recordings that
        // were cancelled but not uploaded.
        deleteSoundFile();
        // The element is cleared and the requests tagged with it cancelled, so a late housing URL
        // response does not load into a destroyed activity.
        myHouseElement.clear();
        //退出的时候，取消网络请求
        MyApplication.getInstance().cancelPendingRequests(myHouseElement);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Title, text, image and target come from ShareUrlUtil using the current mUrl. A null title
     * falls back to the app name and null text to a single space; with no image URL the app icon
     * drawable is shared. This activity receives the share callbacks below.
     */
    private void share() {
        String title = ShareUrlUtil.getHomeShareTitle(mUrl);
        String info = ShareUrlUtil.getHomeShareText(mUrl);
        String img = ShareUrlUtil.getHomeShareImgUrl(mUrl);
        String targetUrl = ShareUrlUtil.getHomeShareUrl(mUrl);
        if (title == null) {
            title = getResources().getString(R.string.app_name);
        }
        if (info == null) {
            info = " ";
        }
        if (TextUtils.isEmpty(img)) {
            ShareAdapter.shareImg(this, title, info, R.drawable.icon,
                    targetUrl, this);
        } else {
            ShareAdapter.shareImg(this, title, info, img,
                    targetUrl, this);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent arg2) {
        super.onActivityResult(requestCode, resultCode, arg2);
        LogUtils.i(TAG, "requestCode:" + requestCode + " resultCode:" + resultCode);
        // Every result is first offered to the share SDK, the file-chooser client and the photo
        // helper, because any of them may own the request code; the payment and detail codes are
        // handled after that.
        ShareAdapter.onActivityResult(this, requestCode, resultCode, arg2);
        uploadWebChromeClient.onActivityResult(requestCode, resultCode, arg2);

        // True when the helper recognises its own capture or selection result; the picture is then
        // uploaded as driveCard.jpg and the page receives the path through mUploadListener.
        if (mTakePhotoUtils.activityResult(requestCode, resultCode, arg2)) {
            driveCardBitmap = mTakePhotoUtils.getBitmap(arg2);
            saveHeadPic();
        }
        //选择支付方式支付后的回调
        if (requestCode == 6) {
            // Request code 6 comes from isPay's SelectPaymentMethodActivity call. A missing extra
            // counts as failure. Either way the result is set to 1 and the page reloads from
            // mDetailUrl, the URL without its payment JSON.
            if (arg2 != null && arg2.hasExtra("result_pay_complete")) {
                boolean paySuccess = arg2.getBooleanExtra("result_pay_complete", false);
                checkPayResult(paySuccess);
            } else {
                checkPayResult(false);
            }
            setResult(1);
            // mDetailUrl is only set by isPay or isGoToPay; if neither ran, the reload uses
            // whatever it still holds.
            mUrl = mDetailUrl;
            refresh();
        }
        else if (requestCode == 1 && resultCode == 1) {
            setResult(1);
            refresh();

        }
        else if (requestCode == 206) {
            // Result 207 is the value paystate(true) sets as this activity's result; on request
            // code 206 it finishes the page, and any other result there is treated as a failed
            // payment.
            if (resultCode == 207) {
                finish();
            } else {
                checkPayResult(false);
            }

        }

    }

    /**
     * 上传选取的图片
     */
    private void saveHeadPic() {
        // The loading dialog stays up until mUploadListener dismisses it when the upload finishes.
        showLoadingDialog();
        mUploadAdapter.addUploadTask(1, "driveCard.jpg", driveCardBitmap);
    }


    /**
     * Reloads whatever mUrl currently holds, through loadDataUrl's network check.
     */
    private void refresh() {
        loadDataUrl(mUrl);
    }

    /**
     * Needs htmlPayBean to be set, since both branches read from it. Success opens
     * PaySuccessActivity with the order fields; failure shows a toast and opens the order details,
     * by class or by ARouter path depending on PROJECT_FLAG.
     */
    private void checkPayResult(boolean paySuccess) {
        if (paySuccess) {
            Intent intent = new Intent(HtmlActivity.this, PaySuccessActivity.class);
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
            if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                Intent intent = new Intent(HtmlActivity.this, SubscribeDetailsNewActivity.class);
                intent.putExtra("key_id_subscribe_detail", htmlPayBean.getSubscribeId());
                startActivity(intent);
            } else {
                ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy").withString("key_id_subscribe_detail", htmlPayBean.getSubscribeId()).navigation(HtmlActivity.this, 1);
            }
        }
    }

    /**
     * Share SDK callbacks. Each toast prefixes the platform name to a string resource;
     * authorisation success is only logged.
     */
    @Override
    public void onResult(String share_media) {
        LogUtils.i(TAG, "share_media:" + share_media);
        ToastUtil.shwoBottomToast(this, share_media + getString(R.string.share_success));
    }

    @Override
    public void onError(String share_media, String errorMessage) {
        LogUtils.e(TAG, "share_media:" + share_media + ",error:" + errorMessage);
        ToastUtil.shwoBottomToast(this, share_media + getString(R.string.share_fail));
    }

    @Override
    public void onCancel(String share_media) {
        LogUtils.i(TAG, "share_media:" + share_media);
        ToastUtil.shwoBottomToast(this, share_media + getString(R.string.share_cancel));
    }

    @Override
    public void onAuthComplete(String share_media, int i) {
        LogUtils.i(TAG, "share_media:" + share_media);

    }

    @Override
    public void onAuthError(String share_media, int i, String s) {
        LogUtils.i(TAG, "share_media:" + share_media);
        ToastUtil.shwoBottomToast(this, share_media + getString(R.string.auth_fail));
    }

    @Override
    public void onAuthCancel(String share_media, int i) {
        LogUtils.i(TAG, "share_media:" + share_media);
        ToastUtil.shwoBottomToast(this, share_media + getString(R.string.auth_cancel));
    }

    private boolean isShareFunc(String url) {
        LogUtils.i(TAG, "isShareFunc:" + url);
        return url != null && url.contains("activity-share");
    }

    private boolean isShareVR(String url) {
        try {
            // Decoding is made tolerant first: a "%" not followed by two hex digits becomes "%25"
            // so URLDecoder does not throw, and "+" becomes "%2B" so it is not turned into a
            // space. For "a%zz+b" this gives "a%25zz%2Bb", which decodes back to "a%zz+b".
            url = url.replaceAll("\\%(?![0-9a-fA-F]{2})", "%25");
            url = url.replaceAll("\\+", "%2B");
            url = URLDecoder.decode(url, "UTF-8");
            LogUtils.i(TAG, "url:" + url);
            String jsonStr = "{";
            // The JSON is taken from the first "{" to the end of the decoded URL; anything before
            // it is only logged.
            if (url.contains(jsonStr)) {
                int startIndex = url.indexOf(jsonStr);
                jsonStr = url.substring(startIndex, url.length());
                String start = url.substring(0, startIndex);
                LogUtils.i(TAG, "urlHead:" + start);
                LogUtils.i(TAG, "jsonStr:" + jsonStr);
                // A malformed object, a null model or an error inside shareVR is caught below and
                // returns false, so filterUrl treats the URL as unmatched.
                WelfareWebFilterModel welfareWebFilterModel = mGson.fromJson(jsonStr, WelfareWebFilterModel.class);
                //VR、资讯、活动分享
                if (welfareWebFilterModel.isVRShare()) {
                    shareVR(welfareWebFilterModel);
                } else if (welfareWebFilterModel.isNewsShare()) {
                    shareVR(welfareWebFilterModel);
                } else if (welfareWebFilterModel.isActivityShare()) {
                    shareVR(welfareWebFilterModel);
                } else {
                    return false;
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Builds share content from the page's model. An image id without "http" is turned into a full
     * URL through ShareUrlUtil, and the target URL always passes through getWelfareShareUrl. A
     * null image id throws here, and that exception reaches isShareVR's catch.
     */
    private void shareVR(WelfareWebFilterModel welfareWebFilterModel) {
        LogUtils.i(TAG, "111111" + welfareWebFilterModel.toString());
        String img = welfareWebFilterModel.getImgId();
        if (!img.contains("http")) {
            img = ShareUrlUtil.getWelfareShareImgUrl(img);
        }
        String title = welfareWebFilterModel.getTitle();
        String info = welfareWebFilterModel.getAddress();
        // Text is the head alone, or "head(address)" when an address is present: head "Park" and
        // address "East Gate" give "Park(East Gate)". Empty text becomes a single space.
        if (TextUtils.isEmpty(info)) {
            info = welfareWebFilterModel.getHead();
        } else {
            info = welfareWebFilterModel.getHead() + "(" + info + ")";
        }
        String target = welfareWebFilterModel.getUrl();
        target = ShareUrlUtil.getWelfareShareUrl(target);
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(info)) {
            info = " ";
        }
        if (TextUtils.isEmpty(img)) {
            ShareAdapter.shareImg(this, title, info, R.drawable.icon,
                    target, this);
        } else {
            ShareAdapter.shareImg(this, title, info, img,
                    target, this);
        }
    }

    private boolean isDownloadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("aliyuncs.com");
    }

    /**
     * 下载文件后打开
     *
     * @param url
     */
    private void download(String url) {
        // Starts a download of any URL the WebView hands over, then opens the file. The disposable
        // goes into mDownloadDisposable so onDestroy can stop it.
        if (mDownloadDisposable == null) {
            mDownloadDisposable = new CompositeDisposable();
        }
        ToastUtil.shwoBottomToast(this, "开始下载");
        DownloadProgressListener progressListener = new DownloadProgressListener() {
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                long progress = bytesRead * 100 / contentLength;
            }
        };
        File file = new File(ConfigUtils.FILE_DOC);
        int lastSlash = url.lastIndexOf("/");
        int lastDot = url.lastIndexOf(".");
        if (lastDot <= lastSlash) {
            lastDot = url.length();
        }
        String suffix = lastDot < url.length() ? url.substring(lastDot + 1, url.length()).toLowerCase() : "";
        String fileName = url.substring(lastSlash + 1, lastDot);
        LogUtils.i(TAG, "fileName:" + fileName);
        outputFile = new File(file, TextUtils.isEmpty(suffix) ? fileName : fileName + "." + suffix);
        // The observer captures this local rather than outputFile, because a second download
        // started before this one completes reassigns the field.
        final File downloadFile = outputFile;
        // Rejects names whose canonical path leaves the documents directory before creating the
        // directory or deleting an existing file.
        if (!isInsideDir(file, outputFile)) {
            ToastUtil.shwoBottomToast(HtmlActivity.this, "下载失败...");
            return;
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        if (outputFile.exists()) {
            outputFile.delete();
        }
        String baseUrl = FileUtil.getHostName(url);//获取baseUrl
        downloadSubscriber = new DefaultObserver() {
            @Override
            public void onComplete() {
                super.onComplete();
                try {
                    ToastUtil.shwoBottomToast(HtmlActivity.this, "下载完成");
                    // FileUtil.openFile returning null shows "open failed"; an exception while
                    // starting the intent, such as no app for the type, shows the "no app found"
                    // message.
                    Intent intent = FileUtil.openFile(downloadFile.getPath());
                    if (intent == null) {
                        ToastUtil.shwoBottomToast(HtmlActivity.this, "打开文件失败");
                    } else {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.shwoBottomToast(HtmlActivity.this, "没有找到相应的应用查看此类文件");
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtil.e(TAG, "onError: " + e.getMessage());
                ToastUtil.shwoBottomToast(HtmlActivity.this, "下载失败...");
            }

            @Override
            public void onNext(Object o) {
            }
        };
        LogUtil.i(TAG, "baseUrl:" + baseUrl);
        LogUtil.i(TAG, "downloadURL:" + url);
        Disposable disposable = new RetrofitDownloadHelper(baseUrl, progressListener).downloadAPK(url, outputFile, downloadSubscriber);
        mDownloadDisposable.add(disposable);
    }

    /**
     * Compares canonical paths, so "." and ".." segments are resolved first. With dir /sdcard/doc,
     * the child "../x" resolves to /sdcard/x and is rejected, and the directory itself is rejected
     * because the separator is appended to the base. An IOException also returns false.
     */
    private static boolean isInsideDir(File dir, File child) {
        try {
            String base = dir.getCanonicalPath();
            String path = child.getCanonicalPath();
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A null URL counts as no match for these helpers; hasToolBar treats null as "show the
     * toolbar".
     */
    private boolean isGoToSignIn(String url) {
        return url != null && url.contains("goToSignIn");
    }

    private boolean isBack(String url) {
        return url != null && url.contains("backNative");
    }


    private boolean hasToolBar(String url) {
        return url == null || !url.contains("hideNav=1");
    }


    /**
     * Same tolerant decoding as isShareVR, then the embedded JSON becomes htmlPayBean. A non-empty
     * payUrl goes to Utils.WebViewPay; otherwise a valid bean opens SelectPaymentMethodActivity
     * with request code 6, and onActivityResult handles the result.
     */
    private boolean isPay(String url) {
        try {
            url = url.replaceAll("\\%(?![0-9a-fA-F]{2})", "%25");
            url = url.replaceAll("\\+", "%2B");
            url = URLDecoder.decode(url, "UTF-8");
            LogUtils.i(TAG, "url:" + url);
            String jsonStr = "{";
            if (url.contains(jsonStr)) {
                int startIndex = url.indexOf(jsonStr);
                jsonStr = url.substring(startIndex, url.length());
                String start = url.substring(0, startIndex);
                LogUtils.i(TAG, "urlHead:" + start);
                LogUtils.i(TAG, "jsonStr:" + jsonStr);
                // htmlPayBean is replaced even when the payment is not started, so later failure
                // handling reads the latest parsed order.
                htmlPayBean = mGson.fromJson(jsonStr, HtmlPayBean.class);
                if (!TextUtils.isEmpty(htmlPayBean.getPayUrl())) {
                    Utils.WebViewPay(htmlPayBean.getPayUrl(), this);
                    return true;
                } else {
                    if (htmlPayBean != null && htmlPayBean.isValid()) {
                        // The URL text before the JSON is saved so the page can be reloaded
                        // without the payment payload after the payment screen returns.
                        mDetailUrl = start;
                        SelectPaymentMethodActivity.selectPaymentMethod(this, htmlPayBean.getSubject(), htmlPayBean.getSubject(), htmlPayBean.getActualPrice(), htmlPayBean.getActualId(), htmlPayBean.getSubscribeId(), 6);
                        return true;
                    } else {
                        LogUtils.i(TAG, "支付bean:" + htmlPayBean);
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Re-creates the WeChat API object with the app id from the server's payment config and
     * registers it, replacing the one built in initPayData.
     */
    private void setWechatPay(String appid) {
        //初始化微信支付
        api = WXAPIFactory.createWXAPI(HtmlActivity.this, appid);
        // 将该app注册到微信
        api.registerApp(appid);
    }

    /**
     * For URLs containing "gotoPay", parses a RedFlowerPayBean and copies its ids and price into
     * htmlPayBean, so failure handling can find the order. A payUrl goes to Utils.WebViewPay;
     * otherwise payType "2" or "1" requests payment config with type 0 or 1 respectively.
     */
    private boolean isGoToPay(String url) {
        // Runs before the "gotoPay" check, so every URL reaching this test re-creates alipayUtils,
        // the pay elements and the API object, and re-attaches the Alipay listener.
        initPayData();
        initPayEvent();
        if (url != null && url.contains("gotoPay")) {
            try {
                url = url.replaceAll("\\%(?![0-9a-fA-F]{2})", "%25");
                url = url.replaceAll("\\+", "%2B");
                url = URLDecoder.decode(url, "UTF-8");
                LogUtils.i(TAG, "url:" + url);
                String jsonStr = "{";
                if (url.contains(jsonStr)) {
                    int startIndex = url.indexOf(jsonStr);
                    jsonStr = url.substring(startIndex, url.length());
                    String start = url.substring(0, startIndex);
                    LogUtils.i(TAG, "urlHead:" + start);
                    LogUtils.i(TAG, "jsonStr:" + jsonStr);
                    redFlowerPayBean = mGson.fromJson(jsonStr, RedFlowerPayBean.class);
                    if (htmlPayBean == null) {
                        htmlPayBean = new HtmlPayBean();
                    }
                    if (!TextUtils.isEmpty(redFlowerPayBean.getPayUrl())) {
                        htmlPayBean.setActualId(redFlowerPayBean.getActualId());
                        htmlPayBean.setActualPrice(redFlowerPayBean.getActualPrice());
                        htmlPayBean.setSubscribeId(redFlowerPayBean.getSubscribeId());
                        Utils.WebViewPay(redFlowerPayBean.getPayUrl(), this);
                        return true;
                    } else {
                        htmlPayBean.setActualId(redFlowerPayBean.getActualId());
                        htmlPayBean.setActualPrice(redFlowerPayBean.getActualPrice());
                        htmlPayBean.setSubscribeId(redFlowerPayBean.getSubscribeId());
                        if (redFlowerPayBean != null && redFlowerPayBean.isValid()) {
                            String payId = redFlowerPayBean.getActualId();
                            String orderName = TextUtils.isEmpty(redFlowerPayBean.getSubject()) ? "打赏小红花" : redFlowerPayBean.getSubject();
                            String actualPrice = redFlowerPayBean.getActualPrice();
                            mDetailUrl = start;
                            // Type 0 and 1 here match getPaymentInfo's branches: 0 configures
                            // Alipay, 1 WeChat. A valid bean with any other payType still returns
                            // true without sending a request.
                            if ("2".equals(redFlowerPayBean.getPayType())) {//支付宝
                                mPaymentConfigElement.setParams(0, payId);
                                getPaymentInfo(orderName, actualPrice, payId);
                            } else if ("1".equals(redFlowerPayBean.getPayType())) {//微信
                                mPaymentConfigElement.setParams(1, payId);
                                getPaymentInfo(orderName, actualPrice, payId);
                            }
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return false;
    }

    /**
     * Alipay outcome handler. Result 0 takes the same path as a successful WechatPayEvent, 2 opens
     * the order details, and 1 does nothing. The loading dialog is dismissed in every case.
     */
    private void initPayEvent() {
        alipayUtils.setOnAlipayListener(new AlipayUtils.OnAlipayListener() {
            @Override
            public void onPayFinished(int result, String message) {
                dissmissLoadingDialog();
                switch (result) {
                    case 0:
                        if (finishAndRefresh) {
                            setResult(1);
                            finish();
                            LogUtils.i(TAG, "返回物业团队并刷新列表");

                        } else {
                            Intent intent = new Intent(HtmlActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                            EventBus.getDefault().post(new HomeRefreshEvent("", "red_flower_pay_success"));
                            LogUtils.i(TAG, "跳转到首页,并刷新列表");
                        }
                        break;
                    case 1:

                        break;
                    case 2:
                        if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                            Intent intent = new Intent(HtmlActivity.this, SubscribeDetailsNewActivity.class);
                            intent.putExtra("key_id_subscribe_detail", htmlPayBean.getSubscribeId());
                            startActivity(intent);
                        } else {
                            ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy").withString("key_id_subscribe_detail", htmlPayBean.getSubscribeId()).navigation();
                        }
                        break;

                }
            }

            @Override
            public void onCheckFinished(boolean result) {

            }
        });
    }

    /**
     * Runs on the main thread through EventBus. Charging-pile payments started by goToPay only
     * report "true" or "false" to the page's setWXPayResult; other payments close the page or open
     * the order details in the same way as the Alipay listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WechatPayEvent event) {
        if (event.isPaySuccess()) {
            if (isChargingPilePay) {
                mWebView.loadUrl("javascript:setWXPayResult('true')");
            } else {
                if (finishAndRefresh) {
                    setResult(1);
                    finish();
                    LogUtils.i(TAG, "返回物业团队并刷新列表");

                } else {
                    Intent intent = new Intent(HtmlActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                    EventBus.getDefault().post(new HomeRefreshEvent("", "red_flower_pay_success"));
                    LogUtils.i(TAG, "跳转到首页,并刷新列表");
                }
            }
        } else {
            if (isChargingPilePay) {
                mWebView.loadUrl("javascript:setWXPayResult('false')");
                LogUtils.i(TAG, "通知H5微信支付失败了。。。");
            } else {
                if (ConfigUtilsBean.PROJECT_FLAG != 6) {
                    Intent intent = new Intent(HtmlActivity.this, SubscribeDetailsNewActivity.class);
                    intent.putExtra("key_id_subscribe_detail", htmlPayBean.getSubscribeId());
                    startActivity(intent);
                } else {
                    ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy").withString("key_id_subscribe_detail", htmlPayBean.getSubscribeId()).navigation();
                }
            }
        }
    }

    /**
     * Binds each string to tv_name at 12 sp and registers tv_name for child clicks, so the
     * adapter's child-click listener receives taps on the text.
     */
    private final class VoiceRecodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public VoiceRecodeAdapter() {
            super(R.layout.layout_list_item_project);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            helper.setText(R.id.tv_name, item);
            TextView textView = helper.getView(R.id.tv_name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            helper.addOnClickListener(R.id.tv_name);
        }
    }

    /**
     * Press-and-hold recording: down starts, up stops and uploads unless the timer already stopped
     * it. Moving more than 100 px up marks the recording cancelled, and coming back within 20 px
     * of the start unmarks it. Down at y=500, a move to 380 (120 up) cancels; at 450 (50 up) the
     * state is unchanged; at 490 (10 up) it is restored.
     */
    class VoiceTouch implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getY();
                    startRecord();
                    break;
                case MotionEvent.ACTION_UP:
                    // If cancelled, the recordings directory is cleared after the stop.
                    if (!isStop) {
                        stopRecord(true);
                        if (isCanceled) {
                            deleteSoundFile();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float moveY = event.getY();
                    if (downY - moveY > 100) {
                        isCanceled = true;
                    }
                    if (downY - moveY < 20) {
                        isCanceled = false;
                    }
                    break;
                // A system cancel only stops the timer and marks the recording cancelled; the
                // recorder keeps running until the next stopRecord or onDestroy.
                case MotionEvent.ACTION_CANCEL:
                    LogUtils.i("record_test", "权限影响录音录音");
                    mHandler.removeCallbacks(runnable);
                    isCanceled = true;
                    break;
            }
            return true;
        }
    }

    /**
     * Creates the recordings directory if needed and keeps the shared MediaPlayUtil instance.
     * onCreate calls it before any recording can start.
     */
    public void initSoundData() {
        //录音文件保存路径
        dataPath = ConfigUtils.FILE_MEDIA;
        File file = new File(dataPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        //播放，停止播放
        mMediaPlayUtil = MediaPlayUtil.getInstance();
    }


    private void uploadAudio(File file) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Sends the file as a multipart form with folderName, fileName and file parts. The upload
        // runs on the IO scheduler and results are delivered on the main thread, where the WebView
        // can be called.
        Disposable disposable = UploadAudioHelper.newInstance().uploadImage(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("folderName", "Crm_Chat_Audio")
                .addFormDataPart("fileName", file.getName())
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file)).build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String filePath) {
                        super.onNext(filePath);
                        // The returned path is passed to the page's getRecordUrl bridge handler;
                        // errors only show a network toast.
                        LogUtils.i(TAG, "filepath:" + filePath);
                        //发送语音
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
                        ToastUtil.shwoBottomToast(HtmlActivity.this, R.string.error_network);
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
        mCompositeDisposable.add(disposable);
    }


    private void startRecord() {
        // Each recording gets a new name from MediaPlayUtil based on the user id, appended
        // directly to dataPath.
        mSoundData =dataPath + MediaPlayUtil.getRandomFileName(CacheUtils.getUserId());
        // A recorder left from a previous session is reset instead of re-created; stopRecord
        // normally releases it and sets it to null, so a new one is built.
        if (mRecorder != null) {
            mRecorder.reset();
        } else {
            mRecorder = new MediaRecorder();
        }
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mRecorder.setOutputFile(mSoundData);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        // A failed prepare is only logged; start is attempted anyway, and if it throws, the timer
        // is never posted and mStartTime keeps its old value.
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            LogUtils.i(TAG, "prepare() failed-Exception-" + e.toString());
        }
        // The timer is posted only after start succeeds, and its first check comes one second
        // later.
        try {
            mRecorder.start();
            mStartTime = System.currentTimeMillis();
            mHandler.postDelayed(runnable, 1000);
        } catch (Exception e) {
            LogUtils.i(TAG, "prepare() failed-Exception-" + e.toString());
        }
    }


    /**
     * Does nothing while isStop is set by the time-limit stop. Durations under one whole second
     * are discarded: 800 ms gives mTime 0 and is dropped, 1500 ms gives 1 and is kept.
     */
    private void stopRecord(boolean isUpLoad) {
        if (!isStop) {
            mEndTime = System.currentTimeMillis();
            mTime = (int) ((mEndTime - mStartTime) / 1000);
            boolean discard = false;
            if (mTime < 1) {
                isCanceled = true;
                discard = true;
                Toast.makeText(this, "录音时间太短，长按开始录音", Toast.LENGTH_SHORT).show();
            } else {
                LogUtils.i(TAG, "录音成功");
            }
            // If the recorder fails to stop, or was never created so the call throws, the
            // recording is marked cancelled and discarded instead of uploaded.
            try {
                mRecorder.stop();
                mRecorder.reset();
                mRecorder.release();
            } catch (Exception e) {
                isCanceled = true;
                discard = true;
                e.printStackTrace();
                LogUtils.i("TAG", "录音发生错误");
            }
            // The timer is removed here too, so a manual stop does not leave the once-a-second
            // check running.
            mHandler.removeCallbacks(runnable);
            if (mRecorder != null) {
                mRecorder = null;
                System.gc();
            }
            // Only an upload request from a recording long enough and stopped without error sends
            // the file; otherwise it stays on disk until deleteSoundFile.
            if (isUpLoad && !discard) {
                try {
                    uploadAudio(new File(mSoundData));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Deletes the whole ConfigUtils.FILE_MEDIA directory on the IO scheduler, not just the last
     * recording. Failures reach the error consumer, which only prints them.
     */
    public void deleteSoundFile() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                File mediaDir = new File(ConfigUtils.FILE_MEDIA);
                boolean result = FileUtil.deleteDir(mediaDir);
                LogUtils.i(TAG, "deleteSoundFile:" + result);
                e.onNext("deleteSoundFile:" + result);
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String msg) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }


    private final class BaseJavaScriptInterface {
        /**
         * Holds the last URL given to mjToPay. The posted runnable reads this field when it runs,
         * not the value at call time.
         */
        private String mPayUrl;

        public BaseJavaScriptInterface() {
        }

        @JavascriptInterface
        public void jumpCallPhone(String phone) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        }

        /**
         * Only sets the activity result to 207 for success and 208 for failure; the activity stays
         * open. onActivityResult's request code 206 branch treats 207 as success.
         */
        @JavascriptInterface
        public void paystate(boolean state) {
            LogUtils.i(TAG, "雨花石支付结果：" + state);
            setResult(state ? 207 : 208);
        }

        @JavascriptInterface
        public void mjToPay(String payUrl) {
            mPayUrl = payUrl;
            LogUtils.i(TAG, "支付链接       " + mPayUrl);
            // Posted to the main looper so startActivity happens on the UI thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    startAlipayActivity(mPayUrl);
                }
            });
        }

        /**
         * Shows a two-item sheet; mOnImageActionItemSelecter maps the first item to the camera and
         * the second to the album.
         */
        @JavascriptInterface
        public void uploadByNative() {
            mActionSheet = new ActionSheet(HtmlActivity.this);
            mActionSheet.setOnItemSelectedListener(mOnImageActionItemSelecter);
            mActionSheet.setCanceledOnTouchOutside(true);
            mActionSheet.setTitle("选择图片");
            mActionSheet.clearItem();
            mActionSheet.addItem("拍照");
            mActionSheet.addItem("从相册选取");
            mActionSheet.show();
        }

        /**
         * mjGoBack, mjBack and closeActivity all finish the activity on the main thread; Back
         * calls finish directly from the calling thread.
         */
        @JavascriptInterface
        public void mjGoBack() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                    LogUtils.i(TAG, "mjGoBack：" + mWebView.canGoBack());
                }
            });
        }

        @JavascriptInterface
        public void mjBack() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                    LogUtils.i(TAG, "mjBack：" + mWebView.canGoBack());
                }
            });
        }

        @JavascriptInterface
        public void closeActivity() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void Back() {
            finish();
        }

        /**
         * Charging-pile payment. The flag set here changes how onEvent reports a WeChat result.
         * The payload is decoded as in isPay, and only payType "1" starts WeChat payment; other
         * types only parse and log.
         */
        @JavascriptInterface
        public void goToPay(String payUrl) {
            LogUtils.i(TAG, "充电桩url:       " + payUrl);
            isChargingPilePay = true;
            initPayData();
            try {
                String url = payUrl.replaceAll("\\%(?![0-9a-fA-F]{2})", "%25");
                url = url.replaceAll("\\+", "%2B");
                url = URLDecoder.decode(url, "UTF-8");
                LogUtils.i(TAG, "url:" + url);
                String jsonStr = "{";
                if (url.contains(jsonStr)) {
                    int startIndex = url.indexOf(jsonStr);
                    jsonStr = url.substring(startIndex, url.length());
                    String start = url.substring(0, startIndex);
                    LogUtils.i(TAG, "urlHead:" + start);
                    LogUtils.i(TAG, "jsonStr:" + jsonStr);
                    htmlPayBean = mGson.fromJson(jsonStr, HtmlPayBean.class);
                    if ("1".equals(htmlPayBean.getPayType())) {
                        wechatPayProduct(htmlPayBean.getSubject(), htmlPayBean.getActualPrice(), htmlPayBean.getActualId());
                    }
                    LogUtils.i(TAG, "支付bean:" + htmlPayBean.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Creates fresh payment helpers and a WeChat API object with a fixed app id. getPaymentInfo
     * may later replace the API object through setWechatPay with the id from the server.
     */
    private void initPayData() {
        alipayUtils = new AlipayUtils(this);
        payElement = new GetWechatPayElement();
        mPaymentConfigElement = new PaymentConfigElement();
        //初始化微信支付
        api = WXAPIFactory.createWXAPI(HtmlActivity.this, "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }


    private void getPaymentInfo(final String orderName, final String actualPrice, final String payId) {
        // 请求支付参数
        showLoadingDialog();
        // The response is parsed by the config element and its text decrypted with its key through
        // CryptoUtils. Type 0 configures and starts Alipay, type 1 registers the WeChat app id and
        // continues with wechatPayProduct.
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPaymentConfigElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                PaymentInfo paymentInfo = mPaymentConfigElement.parseResponseData(response);
                dissmissLoadingDialog();
                if (paymentInfo != null) {
                    String parameter = CryptoUtils.decode(HtmlActivity.this, paymentInfo.getKey(), paymentInfo.getText());
                    if (!TextUtils.isEmpty(parameter)) {
                        // type: 支付类型（0-支付宝，1-微信）
                        if (paymentInfo.getType() == 0) {
                            // Each successful branch returns early; any missing piece, whether a
                            // null info, empty decrypted text, an unknown type or a failed parse,
                            // falls through to the single "failed to get payment info" toast.
                            PaymentInfo.AlipayInfo alipayInfo = PaymentInfo.parseAlipayInfo(parameter);
                            if (alipayInfo != null) {
                                alipayInfo.print();
                                alipayUtils.setPaymentConfig(alipayInfo.getPartner(), alipayInfo.getAccountNo(), alipayInfo.getRsa());
                                alipayUtils.pay(orderName, orderName, actualPrice, payId);
                                return;
                            }
                        } else if (paymentInfo.getType() == 1) {
                            PaymentInfo.WXPayInfo wxPayInfo = PaymentInfo.parseWXPayInfo(parameter);
                            if (wxPayInfo != null) {
                                wxPayInfo.print();
                                setWechatPay(wxPayInfo.getAppId());
                                wechatPayProduct(orderName, actualPrice, payId);
                                return;
                            }
                        }
                    }
                }
                ToastUtil.shwoBottomToast(HtmlActivity.this, "获取支付信息失败");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, HtmlActivity.this);
            }
        }));

    }

    /**
     * If the API level reported by getWXAppSupportAPI is below 0x22000001, a not-supported message
     * is shown and no order request is sent.
     */
    private void wechatPayProduct(String orderName, String actualPrice, String payId) {
        int wxSdkVersion = api.getWXAppSupportAPI();
        boolean isSupportWeChat = wxSdkVersion >= 0x22000001;
        if (!isSupportWeChat) {
            ToastUtil.shwoBottomToast(this, R.string.not_support_wechat_pay);
            return;
        }
        getWechatPayInfo(orderName, actualPrice, payId);
    }

    /**
     * Sends the order id and name to the server, turns the returned fields into a PayReq and sends
     * it through the current API object. A JSON error is only printed after the loading dialog is
     * dismissed.
     */
    private void getWechatPayInfo(String orderName, String actualPrice, String payId) {
        //获取微信支付验证参数
        showLoadingDialog();
        payElement.setPayId(payId);
        payElement.setSubscribeName(orderName);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(payElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dissmissLoadingDialog();
                try {
                    WechatPayReq wechatPayReq = mGson.fromJson(response, WechatPayReq.class);
                    if (wechatPayReq != null) {
                        PayReq req = getPayReq(wechatPayReq);
                        // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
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
                VolleyErrorHelper.handleError(error, HtmlActivity.this);
            }
        }));

    }

    /**
     * Copies the server's signed fields into the SDK request; packageValue is always the fixed
     * "Sign=WXPay".
     */
    private PayReq getPayReq(WechatPayReq wechatPayReq) {
        PayReq request = new PayReq();
        request.appId = wechatPayReq.getAppid();
        request.packageValue = "Sign=WXPay";
        request.partnerId = wechatPayReq.getPartnerid();
        request.prepayId = wechatPayReq.getPrepayid();
        request.nonceStr = wechatPayReq.getNoncestr();
        request.timeStamp = wechatPayReq.getTimestamp();
        request.sign = wechatPayReq.getSign();
        return request;
    }

    /**
     * 得到状态栏高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        // Reads the status bar height resource id by reflection on the platform's internal
        // dimension class and converts it to pixels. Any failure is caught and 0 is returned.
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, sbar = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Without an action bar, the WebView's top margin is set to the status bar height on every
        // focus change so the page starts below the translucent status bar; when the height lookup
        // fails the margin becomes 0.
        if (!showActionBar) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
            layoutParams.topMargin = getStatusBarHeight(this);
            mWebView.setLayoutParams(layoutParams);
        }
    }
}
