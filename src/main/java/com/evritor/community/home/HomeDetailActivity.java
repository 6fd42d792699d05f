/*
 * Shows a web page in a swipe-back screen and connects it to native features. onCreate reads the
 * target url and an action-bar flag from the intent. It builds a BridgeWebView in code, installs a
 * URL filter, JavaScript handlers and Chrome callbacks, then loads the url through loadDataUrl.
 * loadDataUrl chooses between a live load, a recorded url while offline, or a failure view. The
 * URL filter turns special links into calls, mail, order screens, sharing, payment and event
 * reports, while the APPStoreSet/APPStoreGet handlers write page data and images under
 * ConfigUtils.FILE_HTML on an io thread and read them back when offline. Payment and order screens
 * answer through onActivityResult, which may reload the page and set result code 1 with the
 * HOME_DATA extra.
 */
package com.evritor.community.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.ConfigUtilsBean;
import com.evritor.community.data.HomeListDataBean;
import com.evritor.community.data.HtmlPayBean;
import com.evritor.community.data.WebViewCacheBean;
import com.evritor.community.data.WelfareWebFilterModel;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.most.food.PaySuccessActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.share.ShareAdapter;
import com.evritor.community.share.ShareUrlUtil;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.ShareUtil;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.CustomPopupWindow;
import com.evritor.community.views.LoadStateView;
import com.evritor.community.zxing.decoding.RGBLuminanceSource;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewJSClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jaeger.library.StatusBarUtil;
import com.module.oplus.R;
import com.module.oplus.R2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reachable through ARouter at this path; the vrShow handler opens another instance of this screen
 * that way. The ShareAdapter.ShareListener callbacks at the end only log the outcome of a share.
 */
@Route(path ="/oplus/home/HomeDetailActivity")
public class HomeDetailActivity extends BaseSwipBackAppCompatActivity implements ShareAdapter.ShareListener {
    private final String TAG = HomeDetailActivity.class.getSimpleName();
    @BindView(R2.id.progress_bar)
    ProgressBar                                mProgressBar;
    @BindView(R2.id.relativeLayout_main)
    RelativeLayout                             mRelativeLayout;
    private Toolbar mToolbar;
    private TextView                           mTvTitleActionBarTop;
    private BridgeWebView                      mWebView;
    /**
     * 正在加载进度框
     */
    private LoadStateView                      mLoadStateView;
    @BindView(R2.id.toolbar_filler)
    View mToolbarFiller;
    /* 加载错误 */
    private boolean                            mLoadError = false;
    //是否显示actionbar
    private boolean                            showActionBar = true;
    /**
     * Each of these three fields holds the latest Rx subscription of its kind so that onDestroy
     * can dispose it.
     */
    private Disposable                         saveSubscription;
    private Disposable                         readSubscription;
    private Disposable                         saveWebJsonSubscription;
    private Gson mGson;
    private static final String APP_CACHE_DIRNAME = "/webcache"; // 网页缓存目录
    /**
     * Keys of cache entries whose save is still in progress, used by saveResource to drop a
     * repeated save of the same key; every completion path in saveWebImage and saveWebJson removes
     * the key again.
     */
    private Map<String,String> downloadingMap;
    /**
     * Set by isPay from the JSON part of a payment url and read later by checkPayResult when the
     * payment screen returns.
     */
    private HtmlPayBean htmlPayBean;

    private boolean canShare = true;  //是否可以分享
    /**
     * Value that filterUrl returns for a matched url; most event-report branches set it false,
     * while the navigation branches and two report branches set it true.
     */
    private boolean isNotNeedJump = true;//判断是否需要WebViewClient处理

    /**
     * Url currently shown; onActivityResult replaces it with mDetailUrl after a payment, and
     * share() and the progress callback read it.
     */
    private String mUrl;
    /**
     * The part of a payment url before its JSON, stored by isPay so the page can be reloaded
     * without the payment data.
     */
    private String mDetailUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind before initToolBar and initView, which use mRelativeLayout,
        // mProgressBar and mToolbarFiller.
        setContentView(R.layout.activity_home_detail);
        ButterKnife.bind(this);
        initToolBar();
        mUrl = getIntent().getStringExtra("key_home_detail_url");
        // Defaults to true, so a caller that passes no flag gets the toolbar.
        showActionBar = getIntent().getBooleanExtra("key_html_show_action_bar",true);
        // initView runs before initEvent because initEvent replaces the WebChromeClient and the
        // loading-view click listener that initView installs; the later ones are what take effect.
        initView();
        initEvent();
        // With the toolbar hidden the page draws under a translucent status bar, and
        // onWindowFocusChanged later pushes the web container down by the status bar height.
        if (!showActionBar){
            ViewUtil.gone(mToolbar);
            StatusBarUtil.setTranslucentForImageViewInFragment(this,127,null);
        }
        // initData creates mGson, which isShareVR and isPay use without a null check, so it must
        // run before any page load can reach the URL filter.
        initData();
    }

    /**
     * If the layout has no toolbar, this returns early and no menu click handling is set up.
     */
    private void initToolBar() {
        mToolbar = findViewById(R.id.toolbar);
        if(mToolbar==null){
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
        // The share menu item only shares while canShare is true; loadDataUrl turns it off for
        // external links and for every offline load.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (canShare) {
                    share();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home_detail, menu);
        return true;
    }

    /**
     * Also called again from the loading view's click listener, so it must be safe to repeat; it
     * recreates mGson and resets the cache mode each time.
     */
    private void initData() {
        mGson = new Gson();
        mLoadStateView.setVisibility(View.GONE);
        // When offline the WebView is told to use cached resources first; online it uses the
        // default policy.
        if (!Utils.isNetworkConnected(this)) {
            //设置WebView的缓存模式
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        loadDataUrl(mUrl,true);
    }

    /**
     * 加载url
     * @param url
     */
    private void loadDataUrl(String url,boolean canShare){
        if (Utils.isNetworkConnected(this)) {
            if (!showActionBar){
                ViewUtil.gone(mToolbar);
                ViewUtil.gone(mToolbarFiller);
            }else{
                ViewUtil.visiable(mToolbar);
                ViewUtil.gone(mToolbarFiller);
            }
            // The web container stays hidden until onPageFinished reveals it, so a half-drawn page
            // is not shown under the loading view.
            ViewUtil.gone(mRelativeLayout);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            mWebView.loadUrl(url);
            this.canShare = canShare;
            // For external links the share view in the toolbar is hidden as well as disabled
            // through the flag.
            if (!canShare){
                ViewUtil.gone(mToolbar.findViewById(R.id.share_html));
            }
        } else {
            // Sharing is always off offline, even when a recorded url loads.
            this.canShare = false;
            // The progress callback records a url with putCacheUrl once a load reaches 100, so
            // only a url that once finished loading online passes here.
            boolean cacheUrl = PreferencesUtils.getCacheUrl(HomeDetailActivity.this, url);
            LogUtils.i("HomeDetailActivity", "是否缓存:" + cacheUrl +"，"+ url);
            if (cacheUrl) {
                mWebView.loadUrl(url);
            } else {
                if(!showActionBar){
                    ViewUtil.gone(mToolbarFiller);
                }
                // The toolbar is forced visible on failure so the user still has a back button
                // when the page area shows only the error view.
                ViewUtil.visiable(mToolbar);
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mRelativeLayout);
                mLoadStateView.loadDataFail();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only when the toolbar is hidden: the web container gets a top margin equal to the status
        // bar height, since the status bar was made translucent in onCreate.
        if (!showActionBar){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRelativeLayout.getLayoutParams();
            params.topMargin =getStatusBarHeight(HomeDetailActivity.this);
            mRelativeLayout.setLayoutParams(params);
        }

    }

    /**
     * Reads the platform's internal status_bar_height dimension id by reflection and converts it
     * to pixels. Any failure is printed and the method returns 0, so the caller then sets no
     * margin.
     */
    public static int getStatusBarHeight(Context context){
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
    /**
     * 初始化控件
     */
    private void initView() {
        mTvTitleActionBarTop = (TextView) findViewById(R.id.tv_title_action_bar_top);
        mLoadStateView = (LoadStateView) findViewById(R.id.layout_loading_status);
        // Type 2 is passed to LoadStateView unchanged; its meaning lies in that view.
        mLoadStateView.setType(2);
        // This listener is replaced by the one set in initEvent, which runs right after initView
        // in onCreate.
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadStateView.isLoading()) {
                    return;
                }
                initData();
            }
        });

        // The WebView is created in code and added to mRelativeLayout to fill it (-1 means
        // MATCH_PARENT), so onDestroy removes it from that container before destroying it.
        mWebView = new BridgeWebView(this);
        mRelativeLayout.addView(mWebView,new RelativeLayout.LayoutParams(-1,-1));

        WebSettings webSettings = mWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        // App cache goes in a subfolder of the app's cache dir; appCacheDir is only logged.
        String cachePath = getCacheDir().getAbsolutePath()+ APP_CACHE_DIRNAME;
        LogUtils.i("cachePath",cachePath);
        String appCacheDir = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        LogUtils.i("appCacheDir",appCacheDir);
        mWebView.getSettings().setAppCachePath(cachePath);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setAllowFileAccess(true);
        webSettings.setSaveFormData(true);// 保存表单数据
        webSettings.setSavePassword(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口

        // Messages from the page that name no registered handler go to the DefaultHandler.
        mWebView.setDefaultHandler(new DefaultHandler());
        // 应用缓存达到上限时扩大缓存配额
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long quota,
                                                 WebStorage.QuotaUpdater quotaUpdater) {
                // The new quota is twice the space requested, e.g. a request for 5 MB raises the
                // quota to 10 MB.
                quotaUpdater.updateQuota(spaceNeeded * 2);  //将应用缓存的最大值设置为当前的两倍，这样后面就可以继续缓存了
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 在5.0上http与https混合的问题，5.0以上默认不允许http与https混合使用，这里设置为兼容模式
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The JSLoader decides link handling in filterUrl and reports page end and errors;
        // onReceivedError and onPageFinished share the mLoadError flag.
        BridgeWebViewJSClient jsClient = new BridgeWebViewJSClient(mWebView, new BridgeWebViewJSClient.JSLoader() {
            @Override
            public boolean filterUrl(WebView view, String url) {
                LogUtils.e(TAG, "filterUrl: " + url);
                // Branches are tested in order and the first match wins, so a url holding both the
                // telephone flag and "backNative" is treated as a call. Several checks have side
                // effects (isBack sets a result, isSubscribe and isPay start screens, isShareVR
                // opens sharing), so moving them changes behaviour.
                String str_server_html = getString(R.string.flag_telphone);
                if (url.contains(str_server_html)) {
                    // The number is whatever follows the first flag-length characters, which is
                    // the number when the url starts with the flag.
                    String phonenumber = url.substring(getString(R.string.flag_telphone).length());
                    Utils.callUp(HomeDetailActivity.this, phonenumber);
                    isNotNeedJump = true;
                } else if (url.contains(getString(R.string.flag_mail))) {
                    // Everything after the first ':' is passed as the mail target, e.g.
                    // "mailto:a@b" gives "a@b".
                    String mailUrl = url.substring(url.indexOf(":") + 1);
                    Utils.sendEmail(HomeDetailActivity.this, mailUrl);
                    isNotNeedJump = true;
                } else if (isBack(url)) {
                    isNotNeedJump = true;
                    finish();
                } else if (isSubscribe(url)) { // 跳转到订单详情
                    isNotNeedJump = true;
                } else if(isExternal(url)) {        // 外部链接，用现有webview打开
                    isNotNeedJump = true;
                    showActionBar = true;
                    loadDataUrl(url,false);
                } else if(url.contains("st_allChe=1")) {   	//全选操作后点击下一步
                    // Each report branch passes a fixed event code and label to Utils.buryingPoint
                    // and then sets the return value; these branches only report and do not
                    // navigate.
                    Utils.buryingPoint("AN-w-003-0001","全选操作后点击下一步");
                    isNotNeedJump = false;
                } else if(url.contains("st_someChe=1")) {   	//选择N条数据后点击下一步
                    Utils.buryingPoint("AN-w-003-0002","选择N条数据后点击下一步");
                    isNotNeedJump = false;
                } else if(url.contains("st_noChe=1")) {    		//未选择内容点击下一步
                    Utils.buryingPoint("AN-w-003-0003","未选择内容点击下一步");
                    isNotNeedJump = false;
                } else if(url.contains("st_marqCli=1")) {    	//点击跑马灯文案
                    Utils.buryingPoint("AN-w-003-0004","点击跑马灯文案");
                    isNotNeedJump = false;
                } else if(url.contains("st_defaTit=1")) {   	//使用默认发票抬头提交
                    Utils.buryingPoint("AN-w-004-0001","使用默认发票抬头提交");
                    isNotNeedJump = false;
                } else if(url.contains("st_seleTit=1")) {    	//通过选择预设发票抬头提交
                    Utils.buryingPoint("AN-w-004-0002","通过选择预设发票抬头提交");
                    isNotNeedJump = true;
                } else if(url.contains("st_inpuTit=1")) {		//通过键盘填写发票信息提交
                    Utils.buryingPoint("AN-w-004-0003","通过键盘填写发票信息提交");
                    isNotNeedJump = false;
                } else if(url.contains("st_contCli=1")) {		//点击了发票内容
                    Utils.buryingPoint("AN-w-004-0005","点击了发票内容");
                    isNotNeedJump = false;
                } else if(url.contains("st_moneCli=1")) {		//点击了发票金额
                    Utils.buryingPoint("AN-w-004-0006","点击了发票金额");
                    isNotNeedJump = false;
                } else if(url.contains("st_succBackCli=1")) {	//发票提交成功-点击左上角返回
                    Utils.buryingPoint("AN-w-005-0001","发票提交成功-点击左上角返回");
                    isNotNeedJump = false;
                } else if(url.contains("st_recLIstCli=1")) {   	//发票提交成功-点击开票记录
                    Utils.buryingPoint("AN-w-005-0003","发票提交成功-点击开票记录");
                    isNotNeedJump = false;
                } else if(url.contains("st_sucOrdListCli=1")) {    	//发票提交成功-点击返回订单
                    Utils.buryingPoint("AN-w-005-0004","发票提交成功-点击返回订单");
                    isNotNeedJump = false;
                } else if(url.contains("st_failBackCli=1")) {    	//发票提交失败-点击左上角返回
                    Utils.buryingPoint("AN-w-005-0005","发票提交失败-点击左上角返回");
                    isNotNeedJump = false;
                } else if(url.contains("st_InvoCli=1")) {    		//发票提交失败-点击返回继续开具发票
                    Utils.buryingPoint("AN-w-005-0007","发票提交失败-点击返回继续开具发票");
                    isNotNeedJump = false;
                } else if(url.contains("st_faiOrdListCli=1")) {		//发票提交失败-点击返回订单
                    Utils.buryingPoint("AN-w-005-0008","发票提交失败-点击返回订单");
                    isNotNeedJump = false;
                } else if(url.contains("st_cloBackCli=1")) {		//发票业务关闭-点击左上角返回
                    Utils.buryingPoint("AN-w-005-0009","发票业务关闭-点击左上角返回");
                    isNotNeedJump = false;
                } else if(url.contains("st_inRecord=1")) {    		//从提交结果进入开票记录页面
                    Utils.buryingPoint("AN-w-006-0001","从提交结果进入开票记录页面");
                    isNotNeedJump = false;
                } else if(url.contains("st_recDetailCli=1")) {    	//查看开票记录详情
                    Utils.buryingPoint("AN-w-006-0003","查看开票记录详情");
                    isNotNeedJump = false;
                } else if(url.contains("st_relistToDet=1")) {    	//从发票记录进入发票详情
                    Utils.buryingPoint("AN-w-007-0002","从发票记录进入发票详情");
                    isNotNeedJump = true;
                } else if (isShareVR(url)) {
                    isNotNeedJump = true;
                } else if (isPay(url)) {
                    isNotNeedJump = true;
                } else {
                    return false;
                }

                return isNotNeedJump;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onReceivedError only sets mLoadError, and this callback acts on it once the page
                // ends. The flag is cleared here so the next load starts clean.
                if (mLoadError) {
                    mLoadStateView.setVisibility(View.VISIBLE);
                    mLoadStateView.loadNetWorkFail();
                    // With the toolbar hidden the error view would have no back button, so the
                    // toolbar is shown for the error state.
                    if(!showActionBar){
                        mToolbar.setVisibility(View.VISIBLE);
                        ViewUtil.gone(mToolbarFiller);
                    }
                    mLoadError = false;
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
        mWebView.setWebViewClient(jsClient);
        //获取缓存数据
        mWebView.registerHandler("APPStoreGet", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "APPStoreGet, data:" + data);
                if (Utils.isNetworkConnected(HomeDetailActivity.this)) {
                    function.onCallBack("null");
                } else {
                    getCache(data,function);
                }
            }
        });
        //缓存在线数据
        mWebView.registerHandler("APPStoreSet", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                saveResource(data,function);
            }
        });
        //是否联网
        mWebView.registerHandler("APPOnline", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "APPOnline, data:" + data);
                if(Utils.isNetworkConnected(HomeDetailActivity.this)){
                    function.onCallBack("online");
                }else{
                    function.onCallBack("offline");
                }
            }
        });
        //返回native
        mWebView.registerHandler("backNative", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "backNative:" + data);
                finish();
            }
        });

        //VR查看
        mWebView.registerHandler("vrShow", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // url stays null when the data is not JSON, and optString gives an empty string
                // when "param" is missing; in both cases nothing opens.
                String url = null;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    url = jsonObject.optString("param");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.i(TAG, "vrShow: " + data + ", " + url);
                if (!TextUtils.isEmpty(url)) {
                    // Opens a new instance of this screen through its route with the toolbar
                    // hidden and the given url.
                    ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                            .withBoolean("key_html_show_action_bar",false)
                            .withString("key_home_detail_title", "")
                            .withString("key_home_detail_url", url).navigation();
                }
            }
        });
        //通知在线活动列表状态改变

        mWebView.registerHandler("updateActivityStatus", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "updateActivityStatus:" + data);
                // Echoes the HOME_DATA extra this screen was started with back to the caller under
                // result code 1; the page's callback is never invoked.
                HomeListDataBean dataBean = (HomeListDataBean) getIntent().getSerializableExtra("HOME_DATA");
                Intent intent = new Intent();
                intent.putExtra("HOME_DATA",dataBean);
                setResult(1,intent);
            }
        });

        mTvTitleActionBarTop.setText("详情");
    }

    private void initEvent() {
        // Replaces the WebChromeClient set in initView; the quota handling is repeated here so it
        // is kept.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReachedMaxAppCacheSize(long spaceNeeded, long quota,
                                                 WebStorage.QuotaUpdater quotaUpdater) {
                quotaUpdater.updateQuota(spaceNeeded * 2);  //将应用缓存的最大值设置为当前的两倍，这样后面就可以继续缓存了
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                String host = origin == null ? null : Uri.parse(origin).getHost();
                callback.invoke(origin, host != null && mUrl != null && host.equals(Uri.parse(mUrl).getHost()), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // With the toolbar hidden, the bar is laid out again on each callback: full width,
                // 3dp tall, and placed below the status bar so it is not covered.
                if (!showActionBar){
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, Utils.dp2px(HomeDetailActivity.this,3));
                    layoutParams.setMargins(0, Utils.getStatuBarHeight(), 0, 0);
                    mProgressBar.setLayoutParams(layoutParams);
                    LogUtils.i(TAG, "显示进度条");
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);// 加载结束的时候，让其消失
                        // Records mUrl, not the url of the page that just finished, as loadable
                        // offline; loadDataUrl checks this record through
                        // PreferencesUtils.getCacheUrl.
                        PreferencesUtils.putCacheUrl(HomeDetailActivity.this, mUrl);
                        LogUtils.i(TAG, "缓存url:" + mUrl);
                    } else {
                        // The bar is hidden at 100 and shown again the first time a lower value
                        // arrives, so every new load shows it again.
                        if (View.GONE == mProgressBar.getVisibility()) {// 开始加载的时候显示
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        mProgressBar.setProgress(newProgress);
                    }
                }else{
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);// 加载结束的时候，让其消失
                        PreferencesUtils.putCacheUrl(HomeDetailActivity.this, mUrl);
                        LogUtils.i(TAG, "缓存url:" + mUrl);
                    } else {
                        if (View.GONE == mProgressBar.getVisibility()) {// 开始加载的时候显示
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                        mProgressBar.setProgress(newProgress);
                    }
                }


                super.onProgressChanged(view, newProgress);
            }
        });
        // Replaces the initView listener: a tap retries only when a network is connected and no
        // load is already running, and it reloads mUrl with sharing on.
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkConnected(HomeDetailActivity.this)) {
                    if (mLoadStateView.isLoading()) {
                        return;
                    }
                    loadDataUrl(mUrl,true);
                }
            }
        });
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only an image hit acts; other known hit types still return true and consume the
                // long press, while UNKNOWN_TYPE returns false so the WebView handles it.
                final WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                if (null == result)
                    return false;
                int type = result.getType();
                if (type == WebView.HitTestResult.UNKNOWN_TYPE)
                    return false;
                switch (type) {
                    case WebView.HitTestResult.IMAGE_TYPE: // 处理长按图片的菜单项
                        LogUtils.i(TAG, "图片地址: " + result.getExtra());
                        // The image is fetched on a new thread because returnBitmap opens a
                        // network connection; QR decoding and the popup then run on the UI thread.
                        new Thread(){
                            @Override
                            public void run() {
                                super.run();
                                final Bitmap bitmap = returnBitmap(result.getExtra());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        LogUtils.i(TAG, "bitmap对象" + String.valueOf(bitmap));
                                        // The popup appears only when a bitmap was fetched and a
                                        // QR code was found in it; otherwise the long press does
                                        // nothing visible.
                                        Result resultBitMap = bitmap == null ? null : handleQRCodeFormBitmap(bitmap);
                                        if (resultBitMap != null) {
                                            showSelectAlert(resultBitMap.getText(),bitmap);
                                        }
                                    }
                                });

                            }
                        }.start();
                        break;
                    default:
                        break;
                }

                return true;
            }
        });

    }

    /**
     * Downloads the image at url through HttpURLConnection and decodes it. Returns null when the
     * url is malformed, the connection fails, or BitmapFactory cannot decode the stream. Must not
     * be called on the main thread.
     */
    private Bitmap returnBitmap(String url) {
        URL fileUrl = null;
        Bitmap bitmap = null;
        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (fileUrl != null) {
            try {
                HttpURLConnection connection = (HttpURLConnection) fileUrl.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Scans the whole bitmap for a single QR code with ZXing, reading text as UTF-8. Returns null
     * when no code is found or the checksum or format fails; the errors are only printed.
     */
    public static Result handleQRCodeFormBitmap(Bitmap bitmap) {
        Result result = null;
        Hashtable<DecodeHintType, String> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            try {
                result = reader.decode(binaryBitmap, hints);
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            }
        } catch (NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Shows the image menu at the bottom of the screen. Recognising the code opens HtmlActivity
     * with the decoded text as its url, saving writes the bitmap to the gallery and toasts the
     * outcome, and each of the three buttons closes the popup.
     */
    private void showSelectAlert(final String url, final Bitmap bitmap) {
        final CustomPopupWindow customPopupWindow = new CustomPopupWindow(HomeDetailActivity.this);
        customPopupWindow.showAtLocation(mWebView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        customPopupWindow.setOnItemClickListener(new CustomPopupWindow.OnItemClickListener() {
            @Override
            public void setOnItemClick(View v) {
                int id = v.getId();
                if (id == R.id.id_btn_discern_qr) {
                    LogUtils.i(TAG, "二维码地址:" + url);
                    Intent i = new Intent(HomeDetailActivity.this, HtmlActivity.class);
                    i.putExtra("key_home_detail_url", url);
                    startActivity(i);
                    customPopupWindow.dismiss();
                } else if (id == R.id.id_btn_save_img) {
                    if (ShareUtil.saveBitToGallery(HomeDetailActivity.this, bitmap)) {
                        ToastUtil.shwoBottomToast(MyApplication.getInstance(), "保存成功");
                    } else {
                        ToastUtil.shwoBottomToast(MyApplication.getInstance(), "保存失败");
                    }
                    customPopupWindow.dismiss();
                } else if (id == R.id.id_btn_cancelo) {
                    customPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Parses the page's save request on an io thread and, on the main thread, sends it to
     * saveWebImage or saveWebJson. An empty request returns without any callback. A parse failure
     * reaches onError, which only calls super, so the page gets no answer then either.
     */
    private void saveResource(final String saveString,final CallBackFunction function){
        if(TextUtils.isEmpty(saveString)){
            return;
        }
        // mGson and downloadingMap are created lazily here because the page may call APPStoreSet
        // before initData has run again.
        if(mGson==null){
            mGson = new Gson();
        }
        if(downloadingMap==null){
            downloadingMap = new HashMap<>();
        }
        saveSubscription = Observable.create(new ObservableOnSubscribe<WebViewCacheBean>() {      //1.建立被观察者Observable
            @Override
            public void subscribe(ObservableEmitter<WebViewCacheBean> e) throws Exception {
                WebViewCacheBean cacheBean = mGson.fromJson(saveString,WebViewCacheBean.class);
                e.onNext(cacheBean);
            }
        }).subscribeOn(Schedulers.io())         //被观察者本身 在子线程执行
                .observeOn(AndroidSchedulers.mainThread())    //观察者 在UI线程执行完回调
                .subscribeWith(new DefaultObserver<WebViewCacheBean>(){

                    @Override
                    public void onNext(WebViewCacheBean webViewCacheBean) {
                        super.onNext(webViewCacheBean);
                        // A key already in downloadingMap is skipped with no callback, so two
                        // overlapping saves of one url produce one file and one answer.
                        if(!downloadingMap.containsKey(webViewCacheBean.getKey())){
                            downloadingMap.put(webViewCacheBean.getKey(),webViewCacheBean.getValue());
                            // Every entry that is not an image, whether JSON or not, is stored as
                            // text.
                            if(webViewCacheBean.isImage()){
                                saveWebImage(webViewCacheBean,function);
                            }else if(webViewCacheBean.isJson()){
                                saveWebJson(webViewCacheBean,function);
                            }else{
                                saveWebJson(webViewCacheBean,function);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Downloads the image named by the entry's key into ConfigUtils.FILE_HTML and answers the page
     * with the entry's JSON, its value set to the local path. Any failure answers with an empty
     * string. Each path removes the key from downloadingMap.
     */
    private void saveWebImage(final WebViewCacheBean webViewCacheBean ,final CallBackFunction function) {
        String type = "";
        String fileName = "";
        if(webViewCacheBean.getKey().contains(".jpg")){
            type = ".jpg";
            int index = webViewCacheBean.getKey().lastIndexOf("/");
            fileName = webViewCacheBean.getKey().substring(index,webViewCacheBean.getKey().length()-4);
        }else if(webViewCacheBean.getKey().contains(".png")){
            type = ".png";
            int index = webViewCacheBean.getKey().lastIndexOf("/");
            fileName = webViewCacheBean.getKey().substring(index,webViewCacheBean.getKey().length()-4);
        }
        // Keys without ".jpg" or ".png" are not downloaded; the page gets an empty answer.
        if(TextUtils.isEmpty(type)){
            if(downloadingMap.containsKey(webViewCacheBean.getKey())){
                downloadingMap.remove(webViewCacheBean.getKey());
            }
            function.onCallBack("");
            return;
        }else{
            OkHttpUtils
                    .get()
                    .url(webViewCacheBean.getKey())
                    .addHeader("Content-Encoding","identity")
                    .tag(TAG)
                    .build()
                    .execute(new FileCallBack(ConfigUtils.FILE_HTML, fileName+type)
                    {
                        @Override
                        public void inProgress(float progress, long total)
                        {
                            LogUtils.i(TAG,"url:"+webViewCacheBean.getValue()+",progress:"+progress+",total:"+total);
                        }
                        @Override
                        public void onError(Call call, Exception e)
                        {
                            LogUtils.e(TAG,"下载失败:"+webViewCacheBean.getValue()+",\r\nerror:"+e.toString());
                            if(downloadingMap.containsKey(webViewCacheBean.getKey())){
                                downloadingMap.remove(webViewCacheBean.getKey());
                            }
                            function.onCallBack("");
                        }

                        @Override
                        public void onResponse(File response)
                        {
                            // A missing or zero-length file counts as a failure, so an empty
                            // download is never recorded.
                            if(response!=null&&response.exists()&&response.length()>0){
                                LogUtils.i(TAG,"保存成功,file:"+response.getAbsolutePath());
                                // The key-to-file record written here is what getCache reads back
                                // through PreferencesUtils.getWebViewImage.
                                PreferencesUtils.putWebViewImage(HomeDetailActivity.this,webViewCacheBean.getKey(),response);
                                if(downloadingMap.containsKey(webViewCacheBean.getKey())){
                                    downloadingMap.remove(webViewCacheBean.getKey());
                                }
                                webViewCacheBean.setValue(response.getAbsolutePath());
                                function.onCallBack(mGson.toJson(webViewCacheBean));
                            } else {
                                if(downloadingMap.containsKey(webViewCacheBean.getKey())){
                                    downloadingMap.remove(webViewCacheBean.getKey());
                                }
                                function.onCallBack("");
                            }

                        }
                    });
        }


    }

    /**
     * Writes the entry as a text file and records it in preferences on an io thread, then answers
     * the page with the entry's JSON on the main thread. A write failure answers with an empty
     * string. In both cases the key leaves downloadingMap.
     */
    private void saveWebJson(final WebViewCacheBean webViewCacheBean ,final CallBackFunction function) {
        saveWebJsonSubscription = Observable.create(new ObservableOnSubscribe<String>() {      //1.建立被观察者Observable
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                writeToFile(webViewCacheBean);
                PreferencesUtils.putWebViewJson(HomeDetailActivity.this,webViewCacheBean);
                e.onNext(mGson.toJson(webViewCacheBean));
            }
        }).subscribeOn(Schedulers.io())         //被观察者本身 在子线程执行
                .observeOn(AndroidSchedulers.mainThread())    //观察者 在UI线程执行完回调
                .subscribeWith(new DefaultObserver<String>(){
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        function.onCallBack(s);
                        if(downloadingMap.containsKey(webViewCacheBean.getKey())){
                            downloadingMap.remove(webViewCacheBean.getKey());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtils.e(TAG,"saveWebJson:"+e.toString());
                        if(downloadingMap.containsKey(webViewCacheBean.getKey())){
                            downloadingMap.remove(webViewCacheBean.getKey());
                        }
                        function.onCallBack("");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Writes the entry's JSON as UTF-8 to "key + type + .txt" inside ConfigUtils.FILE_HTML,
     * replacing any earlier file. Exceptions, including a name that resolves outside the folder,
     * go to the caller.
     */
    public void writeToFile(WebViewCacheBean webViewCacheBean) throws IOException {
        File dirFile = new File(ConfigUtils.FILE_HTML);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // readFromFile is called with the same name from getCache, so this naming rule must match
        // there.
        String fileName = webViewCacheBean.getKey()+webViewCacheBean.getType()+".txt";
        File dataFile = resolveInHtmlDir(fileName);
        FileOutputStream fout = new FileOutputStream(dataFile);
        StringBuffer sb = new StringBuffer(mGson.toJson(webViewCacheBean));
        byte[] bytes = sb.toString().getBytes("utf-8");
        fout.write(bytes);
        fout.close();
    }

    /**
     * Resolves fileName against ConfigUtils.FILE_HTML after removing "." and ".." parts and links,
     * and throws FileNotFoundException when the result is not inside that folder. For example,
     * "../x.txt" resolves to a sibling of the folder and is rejected.
     */
    private static File resolveInHtmlDir(String fileName) throws IOException {
        File base = new File(ConfigUtils.FILE_HTML).getCanonicalFile();
        File file = new File(base, fileName).getCanonicalFile();
        String basePath = base.getPath();
        // The separator is added before the prefix test so that a sibling such as "html2" does not
        // pass as being inside "html".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!file.getPath().startsWith(prefix)) {
            throw new FileNotFoundException(fileName);
        }
        return file;
    }

    /**
     * Reads a file from the html folder and joins its lines without line breaks, which leaves the
     * single-line JSON written by writeToFile unchanged. Throws FileNotFoundException for a
     * missing file, a folder, or a name that resolves outside the folder.
     */
    public String readFromFile(String fileName) throws IOException {
        File dataFile = resolveInHtmlDir(fileName);
        if (!dataFile.exists() || dataFile.isDirectory()) {
            throw new FileNotFoundException();
        }
        BufferedReader br = new BufferedReader(new FileReader(dataFile));
        String readline;
        StringBuffer sb = new StringBuffer();
        try {
            readline = br.readLine();
            while (readline != null) {
                sb.append(readline);
                readline = br.readLine();
            }
        } finally {
            br.close();
        }

        return sb.toString();
    }

    /**
     * 获取缓存数据
     * @param cacheString
     * @param function
     */
    private void getCache(final String cacheString,final CallBackFunction function) {
        // An empty request is answered with "null" straight away, the same answer APPStoreGet
        // gives when online.
        if(TextUtils.isEmpty(cacheString)){
            function.onCallBack("null");
            LogUtils.e(TAG,"cacheString==null");
            return;
        }
        if(mGson==null){
            mGson = new Gson();
        }
        readSubscription = Observable.create(new ObservableOnSubscribe<WebViewCacheBean>() {      //1.建立被观察者Observable
            @Override
            public void subscribe(ObservableEmitter<WebViewCacheBean> e) throws Exception {
                try {
                    WebViewCacheBean cacheBean = mGson.fromJson(cacheString, WebViewCacheBean.class);
                    String result = "";
                    // JSON entries and entries of other kinds are both read from the text file
                    // that saveWebJson wrote. Images are found through the file-name rule of
                    // saveWebImage and are read from preferences only if the downloaded file still
                    // exists and is not empty.
                    if(cacheBean.isJson()){
                        String fileName = cacheBean.getKey()+cacheBean.getType()+".txt";
                        result = readFromFile(fileName);
                    }else if(cacheBean.isImage()){
                        String type = "";
                        String fileName = "";
                        if(cacheBean.getKey().contains(".jpg")){
                            type = ".jpg";
                            int index = cacheBean.getKey().lastIndexOf("/");
                            fileName = cacheBean.getKey().substring(index,cacheBean.getKey().length()-4);
                        }else if(cacheBean.getKey().contains(".png")){
                            type = ".png";
                            int index = cacheBean.getKey().lastIndexOf("/");
                            fileName = cacheBean.getKey().substring(index,cacheBean.getKey().length()-4);
                        }
                        if(!TextUtils.isEmpty(type)){
                            File file = new File(ConfigUtils.FILE_HTML, fileName+type);
                            if (file.exists() && file.length()>0) {
                                result = PreferencesUtils.getWebViewImage(HomeDetailActivity.this, cacheBean.getKey());
                            }
                        }
                    }else{
                        String fileName = cacheBean.getKey()+cacheBean.getType()+".txt";
                        result = readFromFile(fileName);
                    }
                    // Every failure becomes an error here, including no stored data, a missing
                    // file and bad JSON. onError then answers "null", so the page always gets
                    // either an entry marked as read or "null".
                    if(!TextUtils.isEmpty(result)){
                        WebViewCacheBean webViewCacheBean = mGson.fromJson(result,WebViewCacheBean.class);
                        webViewCacheBean.setRead(true);
                        e.onNext(webViewCacheBean);
                    }else{
                        throw new RuntimeException("get cache result is null ");
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                    e.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.io())         //被观察者本身 在子线程执行
                .observeOn(AndroidSchedulers.mainThread())    //观察者 在UI线程执行完回调
                .subscribeWith(new DefaultObserver<WebViewCacheBean>() {

                    @Override
                    public void onNext(WebViewCacheBean webViewCacheBean) {
                        super.onNext(webViewCacheBean);
                        function.onCallBack(mGson.toJson(webViewCacheBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        function.onCallBack("null");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Handles clicks on the views with these ids: back closes the screen and share starts sharing.
     * This path does not check canShare.
     */
    public void onClickActionBar(View view) {
        int i = view.getId();
        if (i == R.id.img_back_action_bar_top) {
            finish();

        } else if (i == R.id.img_share_action_bar_top) {
            share();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from its container before destroy so no destroyed view stays
        // attached.
        if (mRelativeLayout != null && mWebView != null) {
            mRelativeLayout.removeView(mWebView);
            mWebView.destroy();
        }
        // Disposing stops callbacks into this screen after it is gone. Each field holds only the
        // latest subscription of its kind.
        if(saveSubscription!=null){
            saveSubscription.dispose();
        }
        if(readSubscription!=null){
            readSubscription.dispose();
        }
        if(saveWebJsonSubscription!=null){
            saveWebJsonSubscription.dispose();
        }
    }

    /**
     * Shares a VR, news or activity item described by the JSON in a link. The icon is taken as
     * given when its id contains "http" and is built by ShareUrlUtil otherwise, e.g. an id "12"
     * goes through getWelfareShareImgUrl. The address is added in brackets after the head when
     * present.
     */
    private void shareVR(WelfareWebFilterModel model){
        String iconUrl  = model.getImgId().contains("http") ? model.getImgId() : ShareUrlUtil.getWelfareShareImgUrl(model.getImgId());
        String title = model.getTitle();
        String text = "";
        if (TextUtils.isEmpty(model.getAddress())) {
            text = model.getHead();
        } else {
            text = model.getHead() + "(" + model.getAddress() + ")";
        }
        String url = ShareUrlUtil.getWelfareShareUrl(model.getUrl());

        // An empty title falls back to the app name and empty text to a single space; without an
        // icon url the bundled icon is shared.
        if (TextUtils.isEmpty(title)) {
            title = getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(text)) {
            text = " ";
        }
        if (TextUtils.isEmpty(iconUrl)) {
            ShareAdapter.shareImg(HomeDetailActivity.this, title, text, R.drawable.icon, url,this);
        } else {
            ShareAdapter.shareImg(HomeDetailActivity.this, title, text, iconUrl, url,this);
        }
    }

    /**
     * 分享链接
     */
    private void share() {
        // All share data is derived from mUrl. Here only null values get defaults, so an empty
        // title or text is shared as it is.
        String iconUrl = ShareUrlUtil.getHomeShareImgUrl(mUrl);
        String title = ShareUrlUtil.getHomeShareTitle(mUrl);
        String text = ShareUrlUtil.getHomeShareText(mUrl);
        String url = ShareUrlUtil.getHomeShareUrl(mUrl);

        if (title == null) title = getResources().getString(R.string.app_name);
        if (text == null) text = " ";
        if (TextUtils.isEmpty(iconUrl)) {
            ShareAdapter.shareImg(HomeDetailActivity.this, title, text, R.drawable.icon, url, this);
        } else {
            ShareAdapter.shareImg(HomeDetailActivity.this, title, text, iconUrl, url, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HomeListDataBean dataBean = (HomeListDataBean) getIntent().getSerializableExtra("HOME_DATA");
        Intent intent = new Intent();
        intent.putExtra("HOME_DATA",dataBean);
        // ShareAdapter gets every result first so share screens can finish, whatever the request
        // code.
        ShareAdapter.onActivityResult(HomeDetailActivity.this, requestCode, resultCode, data);
        // Request code 6 comes from the payment screen started by isPay. The page is then reloaded
        // from mDetailUrl, the url without its payment JSON, and result 1 is set whether the
        // payment completed, failed or was cancelled.
        if (requestCode == 6) {
            if (data != null) {
                if (data.hasExtra("result_pay_complete")) {
                    boolean result_pay_complete = data.getBooleanExtra("result_pay_complete", false);
                    checkPayResult(result_pay_complete);
                } else if (data.hasExtra("result_pay_canel_back")) {
                    // finish() does not stop this method, so the reload and setResult below still
                    // run for a cancelled payment.
                    finish();
                }
            }
            mUrl = mDetailUrl;
            refresh();
            setResult(1,intent);
        }else if(requestCode ==1 && resultCode == 1){
            refresh();
            setResult(1,intent);
        }else if(requestCode ==2 && resultCode == 1){
            setResult(1,intent);
        }

    }

    /**
     * Reloads the current url with sharing turned back on, undoing the share lock of an external
     * link.
     */
    private void refresh() {
        loadDataUrl(mUrl,true);
    }

    @Override
    public void onResult(String share_media) {
        LogUtils.i(TAG, "share_media:" + share_media);
    }

    @Override
    public void onError(String share_media, String error) {
        LogUtils.e(TAG, "share_media:" + share_media + ",error:" + error);
    }

    @Override
    public void onCancel(String share_media) {
        LogUtils.i(TAG, "share_media:" + share_media);
    }

    @Override
    public void onAuthComplete(String share_media, int action) {
        LogUtils.i(TAG, "share_media:" + share_media);
    }

    @Override
    public void onAuthError(String share_media, int action, String error) {
        LogUtils.i(TAG, "share_media:" + share_media);
    }

    @Override
    public void onAuthCancel(String share_media, int action) {
        LogUtils.i(TAG, "share_media:" + share_media);
    }

    /**
     * Returns true and starts sharing when the url, after decoding, has a JSON tail that marks a
     * VR, news or activity share. Any parse or decode failure is printed and gives false.
     */
    private boolean isShareVR(String url) {
        boolean match = false;
        try {
            LogUtils.i(TAG, "url未处理:" + url);
            // Before decoding, a '%' not followed by two hex digits becomes "%25" and '+' becomes
            // "%2B". This way URLDecoder does not throw on a lone '%' and keeps '+' as a plus
            // instead of turning it into a space. For example, "a%zz+b" becomes "a%25zz%2Bb" and
            // decodes back to "a%zz+b".
            url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B");
            url = URLDecoder.decode(url, "UTF-8");
            LogUtils.i(TAG, "url:" + url);
            if (url.contains("{")) {
                int index = url.indexOf("{");
                // The JSON is everything from the first '{' to the end of the url.
                String jsonString = url.substring(index, url.length());
                String urlHead = url.substring(0, index);
                LogUtils.i(TAG, "urlHead:" + urlHead);
                LogUtils.i(TAG, "jsonStr:" + jsonString);
                WelfareWebFilterModel filterModel = mGson.fromJson(jsonString, WelfareWebFilterModel.class);
                if (filterModel.isVRShare()|| filterModel.isNewsShare() || filterModel.isActivityShare()){
                    shareVR(filterModel);
                    match = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return match;
    }

    /**
     * True for any url containing "backNative", which makes filterUrl close the screen. With
     * refreshIndex=1 it first sets result code 1 with the original HOME_DATA extra, so the caller
     * can refresh.
     */
    private boolean isBack(String url) {
        boolean isBack = false;
        if (url != null && url.contains("backNative")) {
            isBack = true;
            if (url.contains("refreshIndex=1")) {
                HomeListDataBean dataBean = (HomeListDataBean) getIntent().getSerializableExtra("HOME_DATA");
                Intent intent = new Intent();
                intent.putExtra("HOME_DATA",dataBean);
                setResult(1,intent);
            }
        }
        return isBack;
    }

    private boolean isPay(String url) {
        boolean isPay = false;
        try {
            // Same decoding as isShareVR, so payment JSON with stray '%' or '+' still parses.
            url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B");
            url = URLDecoder.decode(url, "UTF-8");
            LogUtils.i(TAG, "url:" + url);
            if (url.contains("{")) {
                int index = url.indexOf("{");
                String jsonString = url.substring(index, url.length());
                String urlHead = url.substring(0, index);
                LogUtils.i(TAG, "urlHead:" + urlHead);
                LogUtils.i(TAG, "jsonStr:" + jsonString);
                // htmlPayBean is replaced for any decoded url holding a '{', before the validity
                // check. checkPayResult reads whatever it holds when the payment screen returns.
                htmlPayBean = mGson.fromJson(jsonString, HtmlPayBean.class);
                if (htmlPayBean != null && htmlPayBean.isValid()) {
                    isPay = true;
                    mDetailUrl = urlHead;
                    // Request code 6 ties the payment result to the branch in onActivityResult
                    // that reloads mDetailUrl.
                    SelectPaymentMethodActivity.selectPaymentMethod(HomeDetailActivity.this, htmlPayBean.getSubject(), htmlPayBean.getSubject(), htmlPayBean.getActualPrice(),
                            htmlPayBean.getActualId(), htmlPayBean.getSubscribeId(), 6);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isPay;
    }

    /**
     * After a payment, shows the success screen with the order data from htmlPayBean, or a failure
     * toast followed by the order detail screen. All of these start with request code 2, so
     * onActivityResult only passes their result on.
     */
    private void checkPayResult(boolean paySuccess) {

        if (paySuccess) {
            Intent intent = new Intent(HomeDetailActivity.this, PaySuccessActivity.class);
            intent.putExtra("key_type_pay_success", "type_order_single_product_pay_success");
            intent.putExtra("SUBID", htmlPayBean.getSubscribeId());
            intent.putExtra("PRODUCTPRICE", htmlPayBean.getActualPrice());
            intent.putExtra("CONTACT", htmlPayBean.getUserName());
            intent.putExtra("PHONE", htmlPayBean.getTel());
            intent.putExtra("ADDR", htmlPayBean.getSubject());
            startActivityForResult(intent, 2);
        } else {
            clearToast=false;
            ToastUtil.shwoBottomToast(this, "支付失败");
            // The order detail screen is opened by class, except when PROJECT_FLAG is 6, where the
            // ARouter path is used instead.
            if(ConfigUtilsBean.PROJECT_FLAG!=6) {
                Intent intent = new Intent(HomeDetailActivity.this, SubscribeDetailsNewActivity.class);
                intent.putExtra("key_id_subscribe_detail", htmlPayBean.getSubscribeId());
                startActivityForResult(intent, 2);
            }else{
                ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy")
                        .withString("key_id_subscribe_detail", htmlPayBean.getSubscribeId())
                        .navigation(this, 2);
            }
        }
    }

    /**
     * True for any url containing "goToOrderDetail". The order id is the text after "&subId=" up
     * to the next '&' or the end. For example, "...goToOrderDetail&subId=42&t=1" gives "42". The
     * order screen opens only for a non-empty id, with request code 1.
     */
    private boolean isSubscribe(String url) {
        boolean isSubscribe = false;
        if (url != null && url.contains("goToOrderDetail")) {
            int index = url.indexOf("&subId=");
            int last = url.indexOf("&", index + "&subId=".length());
            String subscribeId = "";
            if (last == -1) {
                subscribeId = url.substring(index + "&subId=".length());
            } else {
                subscribeId = url.substring(index + "&subId=".length(), last);
            }
            LogUtils.e(TAG, "isSubscribe: "+subscribeId );
            if(!TextUtils.isEmpty(subscribeId)){
                if (ConfigUtilsBean.PROJECT_FLAG != 6){
                    Intent intent = new Intent(HomeDetailActivity.this, SubscribeDetailsNewActivity.class);
                    intent.putExtra("key_id_subscribe_detail", subscribeId);
                    startActivityForResult(intent, 1);
                }else{
                    ARouter.getInstance().build("/smwy/Subscribe/SubscribeDetailsNewActivity_smwy")
                            .withString("key_id_subscribe_detail", subscribeId)
                            .navigation(this, 1);
                }
            }
            isSubscribe = true;
        }
        return isSubscribe;
    }

    /**
     * A url counts as external when it contains "http", which covers "https" too, and does not
     * contain the app's server address ConfigUtils.SERVER_HTML.
     */
    private boolean isExternal(String url){
        if(!url.contains(ConfigUtils.SERVER_HTML)&&url.contains("http")){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void onPause() {
        // The page is reloaded each time the screen is paused, before the base class pauses.
        if (mWebView != null) {
            mWebView.reload();
        }
        super.onPause();
    }
}
