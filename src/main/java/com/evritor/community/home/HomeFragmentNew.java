/*
 * Hosts the home screen as a web page inside a JavaScript bridge WebView and serves that page a
 * small offline cache on disk. initData rebuilds the WebView, picks the live home URL when online
 * or the last saved one when offline, and shows a loading view until the page finishes. The page
 * calls the registered bridge handlers to save JSON or images (saveResource, which goes through
 * saveWebJson and saveWebImage) and to read them back (getCache), with file work on RxJava IO
 * threads and callbacks on the main thread. Link taps from the page are routed by jumpUrl to
 * native screens, and EventBus events and activity results trigger reloads. EventBus registration
 * and the ButterKnife binding made in onCreateView are released in onDestroyView, along with the
 * WebView, pending downloads and subscriptions.
 */
package com.evritor.community.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.test.module_commonconstrution.arouter.ArouterDefaultPath_Module_O_Plus;
import com.evritor.community.complain.ComplainDetailActivity;
import com.evritor.community.data.WebViewCacheBean;
import com.evritor.community.home.callback.IPassListener;
import com.evritor.community.interactor.DefaultObserver;
import com.evritor.community.invite.InviteDetailActivity;
import com.evritor.community.models.FunctionModel;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.project.ChangeProjectActivity;
import com.evritor.community.repair.RepairDetailNewActivity;
import com.evritor.community.search.CompanySearchActivity;
import com.evritor.community.utils.IntentUtil;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.github.lzyzsd.jsbridge.GoodWelfareBridgeWebViewClient;
import com.google.gson.Gson;
import com.module.oplus.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentNew extends BaseFragment {
    private static final String TAG = "HomeFragmentNew";
    /**
     * Static counter that is only appended to log lines; it is shared across all instances and
     * keeps counting for the life of the process.
     */
    private static int test = 1;
    private Unbinder mUnbinder;
    /**
     * Each field holds only the most recent subscription of its kind, so onDestroyView can dispose
     * the latest read and JSON save; earlier save subscriptions are also tracked in
     * mSaveDisposables.
     */
    private Disposable saveSubscription, readSubscription, saveWebJsonSubscription;
    private CompositeDisposable mSaveDisposables = new CompositeDisposable();

    /**
     * Keys of cache saves that are still in progress. A key is added in saveResource and removed
     * when its image or JSON save ends, so repeated requests for the same key are dropped while
     * one is running.
     */
    private Map<String, String> downloadingMap;
    private Gson mGson;

    @BindView(R.id.uiContainer)
    RelativeLayout uiContainer;
    @BindView(R.id.loadStateView)
    LoadStateView mLoadStateView;
    @BindView(R.id.btn_change_project)
    Button btnChangeProject;
    @BindView(R.id.btn_search)
    EditText btn_search;

    /**
     * Handles the delayed message posted by initData after the local-storage clear, swapping the
     * loading view for the web content.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 1 is handled; initData posts exactly that code with a 1500 ms
            // delay.
            if (msg.what == 1) {
                LogUtils.i(TAG, "Delayed load...");
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(uiContainer);
            }
        }
    };

    /**
     * Creates a fresh fragment with no arguments; the title parameter is not stored.
     */
    public static HomeFragmentNew newInstance(String title) {
        return new HomeFragmentNew();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreateView()");

        View view = inflater.inflate(R.layout.fragment_home_new, container, false);

        mUnbinder = ButterKnife.bind(this, view);

        // Registered here and unregistered in onDestroyView, so onEvent only receives events while
        // the view exists.
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    public void initView() {

        // The in-memory project name wins and is written through to preferences; when it is empty
        // the saved preference is used instead, so the button still shows a name after the
        // in-memory value is lost.
        String projectName = CacheUtils.getProjectName();
        if (TextUtils.isEmpty(projectName)) {
            projectName = PreferencesUtils.getUserProjectName(getActivity());
        } else {
            PreferencesUtils.putUserProjectName(getContext(), projectName);
        }
        btnChangeProject.setText(projectName);
        btnChangeProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkConnected(getActivity())) {
                    Intent i = new Intent(getActivity(), ChangeProjectActivity.class);
                    // The result comes back in onActivityResult under REQUEST_CODE_CHANGE_PROJECT.
                    startActivityForResult(i, IntentUtil.REQUEST_CODE_CHANGE_PROJECT);
                }

            }
        });

        // Not focusable, so a tap opens the search screen instead of bringing up the keyboard.
        btn_search.setFocusable(false);
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Utils.isFastDoubleClick()){
                    return;
                }
                Intent i1 = new Intent(getActivity(), CompanySearchActivity.class);
                startActivity(i1);
            }
        });

        mLoadStateView.setType(1);
        mLoadStateView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clicks during a load are ignored; otherwise a tap on the failure view retries by
                // calling initData, which rebuilds the WebView.
                if (mLoadStateView.isLoading())
                    return;
                initData();
            }
        });
    }

    /**
     * Entry point for the page's "APPStoreSet" bridge call. It parses the JSON on an IO thread
     * and, on the main thread, sends image beans to saveWebImage and every other bean to
     * saveWebJson. Empty input returns without calling the callback.
     */
    private void saveResource(String saveString, CallBackFunction function) {
        if (TextUtils.isEmpty(saveString)) return;

        if (mGson == null) {
            mGson = new Gson();
        }

        // Created lazily here and used by the save paths reached from this method.
        if (null == downloadingMap) {
            downloadingMap = new HashMap<>();
        }
        saveSubscription = Observable.create(new ObservableOnSubscribe<WebViewCacheBean>() {
            @Override
            public void subscribe(ObservableEmitter<WebViewCacheBean> emitter) throws Exception {
                WebViewCacheBean webViewCacheBean = mGson.fromJson(saveString, WebViewCacheBean.class);

                emitter.onNext(webViewCacheBean);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<WebViewCacheBean>() {
                    @Override
                    public void onComplete() {
                        LogUtils.i(TAG, "onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i(TAG, "Error:" + e.toString());
                    }

                    @Override
                    public void onNext(WebViewCacheBean webViewCacheBean) {
                        if (webViewCacheBean == null) {
                            LogUtils.i(TAG, "webViewCacheBean==null");
                        } else {
                            // A key that is already being saved is skipped and its callback is
                            // never invoked; the first request removes the key when it finishes.
                            if (!downloadingMap.containsKey(webViewCacheBean.getKey())) {
                                downloadingMap.put(webViewCacheBean.getKey(), webViewCacheBean.getValue());

                                // Only images are downloaded. JSON beans and beans of any other
                                // type are both written as text files by saveWebJson.
                                if (webViewCacheBean.isImage()) {
                                    saveWebImage(webViewCacheBean, function);
                                } else if (webViewCacheBean.isJson()) {
                                    saveWebJson(webViewCacheBean, function);
                                } else {
                                    saveWebJson(webViewCacheBean, function);
                                }
                            }
                        }
                    }
                });
        mSaveDisposables.add(saveSubscription);
    }

    /**
     * 保存图片
     *
     * @param webViewCacheBean
     * @param function
     */
    private void saveWebImage(final WebViewCacheBean webViewCacheBean, final CallBackFunction function) {

        // Builds the local file name from the last path segment of the key minus its extension.
        // For example, a key ending "/p/logo.png" gives fileName "/logo", and the download lands
        // at FILE_HTML/logo.png. Keys that contain neither ".jpg" nor ".png" get no format and are
        // answered with an empty string.
        String imageFormat = "";
        String fileName = "";
        int index = -1;
        if (webViewCacheBean.getKey().contains(".jpg")) {
            imageFormat = ".jpg";
            index = webViewCacheBean.getKey().lastIndexOf("/");
            fileName = webViewCacheBean.getKey().substring(index, webViewCacheBean.getKey().length() - imageFormat.length());
        } else if (webViewCacheBean.getKey().contains(".png")) {
            imageFormat = ".png";
            index = webViewCacheBean.getKey().lastIndexOf("/");
            fileName = webViewCacheBean.getKey().substring(index, webViewCacheBean.getKey().length() - imageFormat.length());
        }

        // An unsupported format clears the in-progress entry and answers "" so the page is not
        // left waiting.
        if (TextUtils.isEmpty(imageFormat)) {
            if (downloadingMap.containsKey(webViewCacheBean.getKey())) {
                downloadingMap.remove(webViewCacheBean.getKey());
            }
            function.onCallBack("");
        } else {
            //按 tag 下载，页面销毁时在 onDestroyView 中取消
            OkHttpUtils.get().url(webViewCacheBean.getKey())
                    .addHeader("Content-Encoding", "identity")
                    .tag(TAG)
                    .build().execute(new FileCallBack(ConfigUtils.FILE_HTML, fileName + imageFormat) {
                @Override
                public void inProgress(float progress, long total) {
                    LogUtils.i(TAG, "url:" + webViewCacheBean.getValue() + ",progress:" + progress + ",total:" + total);
                }

                @Override
                public void onError(Call call, Exception e) {
                    LogUtils.e(TAG, "下载失败:" + webViewCacheBean.getValue() + ",\r\nerror:" + e.toString());
                    if (downloadingMap.containsKey(webViewCacheBean.getKey())) {
                        downloadingMap.remove(webViewCacheBean.getKey());
                    }
                    // On download failure the key is released so a later request can retry, and
                    // the page receives "".
                    function.onCallBack("");
                }

                @Override
                public void onResponse(File response) {
                    // The preference entry, the map release and the reply happen only when a
                    // non-empty file was written.
                    if (response != null && response.exists() && response.length() > 0) { //防止response为空
                        LogUtils.i(TAG, "保存成功,file:" + response.getAbsolutePath());
                        PreferencesUtils.putWebViewImage(getActivity(), webViewCacheBean.getKey(), response);
                        if (downloadingMap.containsKey(webViewCacheBean.getKey())) {
                            downloadingMap.remove(webViewCacheBean.getKey());
                        }
                        // The bean's value is replaced with the local absolute path before it is
                        // returned as JSON, so the page receives where the image now lives.
                        webViewCacheBean.setValue(response.getAbsolutePath());
                        function.onCallBack(mGson.toJson(webViewCacheBean));
                    }
                }
            });
        }
    }

    /**
     * 保存json数据到sd卡
     *
     * @param webViewCacheBean
     * @param function
     */
    private void saveWebJson(final WebViewCacheBean webViewCacheBean, final CallBackFunction function) {
        // Writes the bean to its text file and records it in preferences on an IO thread, then
        // returns the bean's JSON to the page on the main thread. An exception in either step
        // reaches onError, which releases the key and answers "".
        saveWebJsonSubscription = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                writeToFile(webViewCacheBean);

                PreferencesUtils.putWebViewJson(getActivity(), webViewCacheBean);

                emitter.onNext(mGson.toJson(webViewCacheBean));
            }
        }).subscribeOn(Schedulers.io()) //运行在IO线程
                .observeOn(AndroidSchedulers.mainThread()) //更新UI线程
                .subscribeWith(new DefaultObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "saveWebJson:" + e.toString());
                        if (downloadingMap.containsKey(webViewCacheBean.getKey())) {
                            downloadingMap.remove(webViewCacheBean.getKey());
                        }
                        function.onCallBack("");
                    }

                    @Override
                    public void onNext(String s) {
                        // The callback runs before the key is released, so for that moment the key
                        // still counts as in progress.
                        function.onCallBack(s);
                        if (downloadingMap.containsKey(webViewCacheBean.getKey())) {
                            downloadingMap.remove(webViewCacheBean.getKey());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Serialises the whole bean as UTF-8 JSON into FILE_HTML, creating the directory first if
     * needed. The file name is key + type + ".txt"; for example, key "k" and type "t" give
     * "kt.txt". getCache reads it back through readFromFile using the same name.
     */
    public void writeToFile(WebViewCacheBean webViewCacheBean) throws IOException {
        File dir = new File(ConfigUtils.FILE_HTML);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(ConfigUtils.FILE_HTML, webViewCacheBean.getKey() + webViewCacheBean.getType() + ".txt");
        // Throws before the file is opened if the key makes the path resolve outside FILE_HTML.
        checkInsideHtmlDir(file);
        FileOutputStream fos = new FileOutputStream(file);
        StringBuffer sb = new StringBuffer(mGson.toJson(webViewCacheBean));
        fos.write(sb.toString().getBytes("utf-8"));
        fos.close();
    }

    /**
     * Resolves fileName under FILE_HTML, rejects paths outside that directory and missing files or
     * directories, and concatenates all lines. Line breaks are dropped, which does not change JSON
     * written by writeToFile.
     */
    public String readFromFile(String fileName) throws IOException {
        File file = new File(ConfigUtils.FILE_HTML + File.separator + fileName);
        checkInsideHtmlDir(file);
        if (!file.exists() || file.isDirectory())
            throw new FileNotFoundException();
        BufferedReader br = new BufferedReader(new FileReader(file));
        String readline = "";
        StringBuffer sb = new StringBuffer();
        try {
            while ((readline = br.readLine()) != null) {
                sb.append(readline);
            }
        } finally {
            // Closing in finally releases the reader even when readLine throws.
            br.close();
        }
        return sb.toString();
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the check. The
     * base gets a trailing separator so a sibling such as "html2" does not match a base of "html".
     * For example, a key of "../x" yields a canonical path in the parent of FILE_HTML, and the
     * check throws IOException.
     */
    private void checkInsideHtmlDir(File file) throws IOException {
        String basePath = new File(ConfigUtils.FILE_HTML).getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid cache file name: " + file.getName());
        }
    }

    /**
     * Serves the page's "APPStoreGet" request from disk. JSON and unknown types are read from
     * their text file, and images come from the path saved in preferences. The found bean is
     * returned with read set to true, and empty input, parse or read failures, and misses all
     * answer the literal string "null".
     */
    private void getCache(final String cacheString, CallBackFunction function) {
        if (TextUtils.isEmpty(cacheString)) {
            // The page receives the string "null", not an empty string, matching the other failure
            // replies in this method.
            function.onCallBack("null");
            LogUtils.e(TAG, "cacheString==null");
            return;
        }
        if (mGson == null) {
            mGson = new Gson();
        }
        readSubscription = Observable.create(new ObservableOnSubscribe<WebViewCacheBean>() {
            @Override
            public void subscribe(ObservableEmitter<WebViewCacheBean> emitter) throws Exception {
                try {
                    WebViewCacheBean webViewCacheBean = mGson.fromJson(cacheString, WebViewCacheBean.class);
                    String result = "";
                    if (webViewCacheBean.isJson()) {
                        String fileName = webViewCacheBean.getKey() + webViewCacheBean.getType() + ".txt";
                        result = readFromFile(fileName);
                    } else if (webViewCacheBean.isImage()) {
                        String imageFormat = "";
                        String fileName = "";
                        int index = -1;
                        // The file name is derived exactly as in saveWebImage, so a lookup lands
                        // on the same file the download wrote.
                        if (webViewCacheBean.getKey().contains(".jpg")) {
                            imageFormat = ".jpg";
                            index = webViewCacheBean.getKey().lastIndexOf("/");
                            fileName = webViewCacheBean.getKey().substring(index, webViewCacheBean.getKey().length() - imageFormat.length());
                        } else if (webViewCacheBean.getKey().contains(".png")) {
                            imageFormat = ".png";
                            index = webViewCacheBean.getKey().lastIndexOf("/");
                            fileName = webViewCacheBean.getKey().substring(index, webViewCacheBean.getKey().length() - imageFormat.length());
                        }

                        //1、读取缓存的本地路径；2、看本地路径真的存在吗；
                        if (!TextUtils.isEmpty(imageFormat)) {
                            // The saved preference is only trusted when the image file still
                            // exists and is non-empty; otherwise result stays empty and the lookup
                            // fails.
                            File file = new File(ConfigUtils.FILE_HTML, fileName + imageFormat);
                            if (file.exists() && file.length() > 0) {
                                result = PreferencesUtils.getWebViewImage(getActivity(), webViewCacheBean.getKey());
                            }
                        }
                    } else {
                        String fileName = webViewCacheBean.getKey() + webViewCacheBean.getType() + ".txt";
                        result = readFromFile(fileName);
                    }
                    // An empty result is turned into an error so that onError answers "null",
                    // giving misses and failures one reply.
                    if (TextUtils.isEmpty(result)) {
                        throw new RuntimeException("get cache result is null ");
                    } else {
                        WebViewCacheBean webViewCacheRead = mGson.fromJson(result, WebViewCacheBean.class);
                        // Marks the returned bean as coming from the cache rather than the
                        // network.
                        webViewCacheRead.setRead(true);
                        emitter.onNext(webViewCacheRead);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<WebViewCacheBean>() {
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i(TAG, "Error:" + e.toString());
                        function.onCallBack("null");
                    }

                    @Override
                    public void onNext(WebViewCacheBean s) {
                        LogUtils.i(TAG, "读取缓存内容:" + mGson.toJson(s));
                        function.onCallBack(mGson.toJson(s));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Throws away any previous WebView and creates a new one that fills uiContainer, so each
     * initData starts from a clean page and bridge state. It enables JavaScript, DOM storage,
     * database storage, app cache and file access, wires page-finish and error tracking to the
     * load state view, and registers the three bridge handlers the page uses.
     */
    private void initView1() {
        uiContainer.removeAllViews();
        if (mBridgeWebView != null) {
            // Destroying the old WebView after removing it from the container frees its resources
            // before the replacement is created.
            mBridgeWebView.destroy();
        }

        mBridgeWebView = new BridgeWebView(getActivity());

        uiContainer.addView(mBridgeWebView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        WebSettings webSettings = mBridgeWebView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabasePath(getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setAppCachePath(getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        mBridgeWebView.setDefaultHandler(new DefaultHandler());
        // Renders in software instead of with hardware acceleration.
        mBridgeWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mBridgeWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                // Each time the app cache hits its quota, the quota is raised to twice the
                // requested size; for example, a request of 5 MB sets the quota to 10 MB.
                quotaUpdater.updateQuota(requiredStorage * 2);
            }

        });
        // Link taps that the bridge client hands to this callback are routed natively by jumpUrl;
        // fast repeated taps are ignored.
        mBridgeWebView.setWebViewClient(new GoodWelfareBridgeWebViewClient(mBridgeWebView, new GoodWelfareBridgeWebViewClient.IGotoGoodwelfare() {
            @Override
            public void gotoGoodWelfare(String url) {
                LogUtils.e(TAG, "gotoGoodWelfare: " + url);

                if(Utils.isFastDoubleClick()){
                    return;
                }

                jumpUrl(url);
            }



            // mLoadError is set by onReceivedError during the load and reset by initData, so the
            // failure view only appears for the current load.
            @Override
            public void onPageFinished(WebView view, String url) {
                if (mLoadError) {
                    mLoadStateView.setVisibility(View.VISIBLE);
                    mLoadStateView.loadNetWorkFail();
                } else {
                    mLoadStateView.setVisibility(View.GONE);
                    ViewUtil.visiable(uiContainer);
                }
            }

            @Override
            public void onReceivedError() {
                mLoadError = true;
            }
        }));

        mBridgeWebView.registerHandler("APPStoreGet", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {

                LogUtils.i(TAG, "数据:" + data);
                // While online the page is told "null" so it fetches live data; cached data is
                // only served when there is no network.
                if (Utils.isNetworkConnected(getActivity())) {
                    function.onCallBack("null");
                } else {
                    getCache(data, function);
                }
            }
        });

        mBridgeWebView.registerHandler("APPStoreSet", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                saveResource(data, function);
            }

        });
        // Lets the page ask for the app's connectivity and answers "online" or "offline".
        mBridgeWebView.registerHandler("APPOnline", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "APPOnline, data:" + data);
                if (Utils.isNetworkConnected(getActivity())) {
                    function.onCallBack("online");
                } else {
                    function.onCallBack("offline");
                }
            }

        });

        mLoadStateView.setVisibility(View.GONE);
    }

    private String homeUrl;
    private boolean mLoadError = false;
    private BridgeWebView mBridgeWebView;

    /**
     * Reloads the home page from scratch. It resets the error flag, rebuilds the WebView, then
     * chooses the URL: when online it fetches the latest home URL and saves it, and when offline
     * it reuses the saved one. The loading view stays up until onPageFinished runs or, on the
     * clear-storage path, until the delayed handler message arrives.
     */
    private void initData() {
        mLoadError = false;
        initView1();

        if (Utils.isNetworkConnected(getActivity())) {
            homeUrl = HtmlUtils.getHomeUrl();
            PreferencesUtils.putHomeUrl(getActivity(), homeUrl);  //保存首页最新的
            LogUtils.i(TAG, "加载在线html:" + homeUrl);
        } else {
            homeUrl = PreferencesUtils.getHomeUrl(getActivity());  //读取保存的首页
            LogUtils.i(TAG, "加载离线html:" + homeUrl);
        }

        // The flag is cleared right away so the clear happens only once. The page is loaded so the
        // "clearH5LocalStorage" JavaScript handler can run, and its callback loads the URL again
        // with the storage cleared.
        if (PreferencesUtils.getClearH5LocalStorage(getActivity())) {  //清除掉h5本地存储
            PreferencesUtils.putClearH5LocalStorage(getActivity(), false);
            ViewUtil.gone(uiContainer);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();

            LogUtils.e(TAG, "loadUrl 1..." + test++);
            mBridgeWebView.loadUrl(homeUrl);

            mBridgeWebView.callHandler("clearH5LocalStorage", "", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.e(TAG, "onCallBack: " + data);

                    LogUtils.e(TAG, "loadUrl 2..." + test++);
                    mBridgeWebView.loadUrl(homeUrl);
                }
            });
            // Message 1 reveals the web container after 1500 ms even if the page reply never
            // arrives.
            mHandler.sendEmptyMessageDelayed(1, 1500);
            LogUtils.i(TAG, "Delayed...3000");
        } else {
            ViewUtil.gone(uiContainer);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            LogUtils.e(TAG, "loadUrl 3..." + test++);
            mBridgeWebView.loadUrl(homeUrl);
        }

    }

    @Deprecated
    private void callJs(WebViewCacheBean webViewCacheBean) {
        mBridgeWebView.callHandler(
                "function2", mGson.toJson(webViewCacheBean), new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        LogUtils.i(TAG, "Android callHandler functionInJs!!!" + data);

                    }

                });
    }

    /**
     * Runs on the main thread. A food-refresh event only rebuilds when a WebView already exists, a
     * reconnect login always rebuilds and updates the project name, and a default-project event
     * only updates the button text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent mHomeRefreshEvent) {
        if (mHomeRefreshEvent.isHomeFoodRefresh() && mBridgeWebView!=null) {
            initData();
            LogUtils.d(TAG, "HomeFoodRefresh初始化");
        } else if (mHomeRefreshEvent.isGetLatestHomeNews() && mBridgeWebView!=null) {
            LogUtils.d(TAG, "GetLatestHomeNews初始化");
        }  else if (mHomeRefreshEvent.isLoginSuccessByNetwokrReconnect()) {
            initData();
            LogUtils.d(TAG, "LoginSuccessByNetwokrReconnect初始化");
            if (btnChangeProject != null) {
                btnChangeProject.setText(CacheUtils.getProjectName());
            }
        } else if (mHomeRefreshEvent.isGetDefaultProject()) {
            LogUtils.i(TAG, "isGetDefaultProject");
            if (btnChangeProject != null) {
                btnChangeProject.setText(CacheUtils.getProjectName());
            }
        }
    }

    /**
     * Each call rebuilds the WebView and reloads the home page.
     */
    @Override
    public void showView(int position) {
        initData();
    }

    @Override
    public void resetView() {

    }

    /**
     * Routes a URL from the page by checking, in order: the home URL itself (reload), a telephone
     * flag, then the substrings "invitation", "order", "repair", "complain" and "goToOrderDetail".
     * The first match wins, so a URL containing both "invitation" and "order" opens the invitation
     * screen. Anything else opens the generic detail page through ARouter.
     */
    private void jumpUrl(String url) {

        if(url.equals(homeUrl)) {
            mBridgeWebView.reload();
        } else if(isTel(url)) {
            // Drops the leading flag text and dials the rest, which assumes the flag is at the
            // start; for example, the flag followed by "12345" dials "12345".
            url = url.substring(getString(R.string.flag_telphone).length());
            Utils.callUp(getActivity(), url);
        } else if(isInvitation(url)) {
            String id = getParam(url, "id");

            LogUtils.e(TAG, "isInvitation: " + id);

            // A matching URL without an id parameter is ignored without any feedback.
            if(!TextUtils.isEmpty(id)) {
                Intent i = new Intent(getActivity(), InviteDetailActivity.class);
                i.putExtra("SUBID", id);
                startActivity(i);
            }

        } else if(isOrder(url)) {
            String id = getParam(url, "id");

            LogUtils.e(TAG, "isOrder: " + id);

            if(!TextUtils.isEmpty(id)) {
                Intent i = new Intent(getActivity(), SubscribeDetailsNewActivity.class);
                i.putExtra("key_id_subscribe_detail", id);
                // Opened with request code 1; a result code of 1 from it triggers refresh in
                // onActivityResult.
                startActivityForResult(i, 1);
            }

        } else if(isRepair(url)) {
            String id = getParam(url, "id");

            LogUtils.e(TAG, "isRepair: " + id);

            if(!TextUtils.isEmpty(id)) {
                Intent i = new Intent(getActivity(), RepairDetailNewActivity.class);
                i.putExtra("key_incidentinfo_repair", id);
                startActivityForResult(i, 0);
            }

        } else  if (isComplain(url)) {
            String id = getParam(url, "id");

            LogUtils.e(TAG, "isComplain: " + id);

            if(!TextUtils.isEmpty(id)) {
                Intent i = new Intent(getActivity(), ComplainDetailActivity.class);
                i.putExtra("key_incidentinfo_repair", id);
                startActivityForResult(i, 0);
            }

        }  else if (isSubscribe(url)) { //goToOrderDetail
            // This route reads "subId" rather than "id" but opens the same subscription detail
            // screen as the "order" route.
            String id = getParam(url, "subId");

            LogUtils.e(TAG, "isSubscribe: " + id);

            if(!TextUtils.isEmpty(id)) {
                Intent i = new Intent(getActivity(), SubscribeDetailsNewActivity.class);
                i.putExtra("key_id_subscribe_detail", id);
                startActivityForResult(i, 1);
            }
        }
        else {
            // Opened for result with request code 1, with the action bar hidden and the URL
            // converted into the detail-page URL.
            ARouter.getInstance()
                    .build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                    .withBoolean("key_html_show_action_bar", false)
                    .withString("key_home_detail_url", HtmlUtils.getHomeDetailUrl(url))
                    .navigation(getActivity(), 1);
        }
    }

    /**
     * Reloads the current home URL in the existing WebView without rebuilding it or changing the
     * loading view.
     */
    private void refresh() {
        LogUtils.e(TAG, "loadUrl 4..." + test++);
        mBridgeWebView.loadUrl(homeUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A new project is stored in memory and in preferences before the page is rebuilt, so
        // initData and the event receivers see the new project.
        if (requestCode == IntentUtil.REQUEST_CODE_CHANGE_PROJECT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String projectId = data.getStringExtra("key_project_id");
                String projectName = data.getStringExtra("key_project_name");

                CacheUtils.setProjectId(projectId);
                CacheUtils.setProjectName(projectName);
                PreferencesUtils.putUserProjectName(getContext(), projectName);
                // Status "0" saves the project id directly. Status "1" saves it only if the
                // identity check reports an audit in progress. For any other status the id is kept
                // in memory only.
                if (CacheUtils.getStatus().equals("0")) { //正常状态
                    PreferencesUtils.putUserProjectId(getContext(), projectId);
                } else if (CacheUtils.getStatus().equals("1")) { //待审核状态
                    CacheUtils.checkIdentityStatus(new IPassListener() {
                        @Override
                        public void onIdentyAuditting() {
                            PreferencesUtils.putUserProjectId(getContext(), projectId);
                            PreferencesUtils.putUserProjectName(getContext(), projectName);
                        }

                        @Override
                        public void onIdentityPass() {

                        }
                    });
                }
                btnChangeProject.setText(CacheUtils.getProjectName());

                initData();

                // Notifies other EventBus subscribers about the project change and reloads the
                // function navigation for it.
                EventBus.getDefault().post(new HomeRefreshEvent(projectId, "type_activity_get_project_picture"));
                FunctionModel.getInstance().loadFuncNav();
            }
        } else if(requestCode == 1 && resultCode == 1) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i(TAG, "onDestroyView()");
        EventBus.getDefault().unregister(this);
        // Cancels image downloads started with this tag before the WebView and bound views go
        // away.
        OkHttpUtils.getInstance().cancelTag(TAG);
        if (uiContainer != null) {
            uiContainer.removeAllViews();
        }
        if (mBridgeWebView != null) {
            mBridgeWebView.destroy();
        }
        if (null != saveSubscription) {
            saveSubscription.dispose();
        }
        // clear disposes every tracked save subscription but leaves the container usable.
        mSaveDisposables.clear();
        if (null != readSubscription) {
            readSubscription.dispose();
        }
        if (null != saveWebJsonSubscription) {
            saveWebJsonSubscription.dispose();
        }
        // Unbinding last releases the ButterKnife view references only after everything above has
        // finished using them.
        if (null != mUnbinder) mUnbinder.unbind();
    }

    private boolean isTel(String url) {
        return url != null && url.contains(getString(R.string.flag_telphone));
    }

    private boolean isInvitation(String url) {
        return url != null && url.contains("invitation");
    }

    private boolean isOrder(String url) {
        return url != null && url.contains("order");
    }

    private boolean isRepair(String url) {
        return url != null && url.contains("repair");
    }

    private boolean isComplain(String url) {
        return url != null && url.contains("complain");
    }

    private boolean isSubscribe(String url) {
        return url != null && url.contains("goToOrderDetail");
    }

    private boolean isSkip(String url) {
        return url != null && url.contains("skip=1");
    }

    private boolean isRefresh(String url) {
        return url != null && url.contains("refreshIndex=1");
    }

    /**
     * Extracts a query parameter by plain text search, trying "&name=" before "?name=". For
     * "a.html?id=7&x=1" and "id", "&id=" is absent, "?id=" is at index 6, the value starts at 10,
     * and the next "&" at 11 ends it, giving "7". It returns null for empty input or a missing
     * parameter, and performs no URL decoding.
     */
    private String getParam(String text,String paramName){
        String param = null;
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(paramName)){
            return param;
        }
        String prefix = "&"+paramName+"=";
        int index = text.indexOf(prefix);
        if (index==-1){
            prefix = "?"+paramName+"=";
            index = text.indexOf(prefix);
        }

        if (index==-1){
            return param;
        }
        // Without a following "&" the value runs to the end; for "p?x=1&id=42", "&id=" is at index
        // 5 and the value "42" is read from index 9 to the end.
        int lastIndex = text.indexOf("&",index+prefix.length());
        if (lastIndex==-1){
            param = text.substring(index+prefix.length());
        }else{
            param = text.substring(index+prefix.length(),lastIndex);
        }
        return param;
    }
}
