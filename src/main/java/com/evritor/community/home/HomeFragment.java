/*
 * Shows the home screen as a JavaScript-bridge WebView page, under a title bar with a project
 * switcher and a search field. initData builds a fresh WebView through initView1, then loads the
 * live home URL and stores it when the device is connected, or loads the stored URL when it is
 * offline. The page calls back through three bridge handlers. APPStoreSet saves resources through
 * saveResource, APPStoreGet reads them back through getCache while offline, and APPOnline reports
 * connectivity. Links the page opens go to jumpUrl, which routes them to native screens. EventBus
 * events and project-change results run initData again.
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

public class HomeFragment extends BaseFragment {

    private static final String TAG = "HomeFragment";

    /**
     * Holds the WebView that initView1 creates. initData hides it while the loading view shows,
     * and the page-finished callback or the delayed handler message shows it again.
     */
    @BindView(R.id.webview_container)
    RelativeLayout webviewContainer;
    /**
     * Rebuilt on every initData call. The previous instance is removed and destroyed first, so at
     * most one bridge WebView is attached at a time.
     */
    private BridgeWebView mBridgeWebView;
    /**
     * Loading and failure indicator. Tapping it runs initData again unless a load is already in
     * progress.
     */
    private LoadStateView mLoadStateView;
    private Unbinder mUnbinder;
    private Button btnChangeProject;
    /**
     * URL of the last initData load. refresh reloads it, and jumpUrl compares against it to tell a
     * home reload from other navigation.
     */
    private String homeUrl;
    /**
     * Counter that is only appended to the loadUrl log lines. It is static, so the count continues
     * across fragment instances.
     */
    private static int test = 1;
    /**
     * Each Rx handle is overwritten by the next call of its method. onDestroyView disposes
     * whatever each field holds at that moment.
     */
    private Disposable saveSubscription;
    private Disposable readSubscription;
    private Disposable saveWebJsonSubscription;
    /**
     * Created lazily by saveResource and getCache. saveWebImage, saveWebJson and writeToFile use
     * it and are only reached after one of those has run.
     */
    private Gson mGson;
    /**
     * Keys of resources whose save is still in flight. Entries are added and removed on the main
     * thread, and every save path removes its key when it finishes or fails.
     */
    private Map<String, String> downloadingMap;
    /**
     * Set by the WebView client's onReceivedError and read in onPageFinished. initData and refresh
     * reset it before each load, so one failure does not stick to later loads.
     */
    private boolean mLoadError = false;

    /**
     * Message what 1 is posted 1500 ms after the clear-local-storage load in initData. It reveals
     * the page even if onPageFinished has not yet run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LogUtils.i("HomeFragment", "Delayed load...");
                ViewUtil.gone(mLoadStateView);
                ViewUtil.visiable(webviewContainer);
            }
        }
    };

    public static HomeFragment newInstance(String url) {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("HomeFragment", "onCreate()");
    }

    /**
     * Registers with EventBus here, and onDestroyView unregisters. Without that pairing the event
     * handler would keep receiving events after the view is gone.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtils.i("HomeFragment", "onCreateView()");
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Sets up the title bar and the loading view only. The page itself is loaded by initData,
     * which runs from showView, from events, from the project result or from a retry tap.
     */
    @Override
    public void initView() {
        initTitleBar();
        mLoadStateView = (LoadStateView) getView().findViewById(R.id.layout_loading_status);
        mLoadStateView.setType(1);
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps during a load, because initData would otherwise destroy the WebView
                // that is mid-load and start over.
                if (mLoadStateView.isLoading()) {
                    return;
                }
                initData();
            }
        });
        LogUtils.d("HomeFragment", "initView初始化");

        LogUtils.e("HomeFragment", "initData...1");
    }

    /**
     * Takes the project name from CacheUtils when it has one, else from the stored preference.
     */
    private void initTitleBar() {
        btnChangeProject = (Button) getView().findViewById(R.id.btn_change_project);

        String projectName = CacheUtils.getProjectName();
        if (TextUtils.isEmpty(projectName)) {
            projectName = PreferencesUtils.getUserProjectName(getActivity());
        } else {
            // Writes the cached name back to preferences, so the fallback branch shows the latest
            // name the next time the cache is empty.
            PreferencesUtils.putUserProjectName(getContext(), projectName);
        }

        btnChangeProject.setText(projectName);
        btnChangeProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Changing project needs a network connection. Without one the tap does nothing.
                // REQUEST_CODE_CHANGE_PROJECT is matched in onActivityResult.
                if(Utils.isNetworkConnected(getActivity())) {
                    Intent intent = new Intent(getActivity(), ChangeProjectActivity.class);
                    startActivityForResult(intent, IntentUtil.REQUEST_CODE_CHANGE_PROJECT);
                }
            }
        });

        EditText searchInput = (EditText) getView().findViewById(R.id.btn_search);
        // Not focusable, so a tap opens the search screen instead of raising the keyboard in this
        // field.
        searchInput.setFocusable(false);
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a rapid second tap so the search screen is not opened twice.
                if(Utils.isFastDoubleClick()){
                    return;
                }
                Intent intent = new Intent(getActivity(), CompanySearchActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * Handles APPStoreSet from the page. The JSON is parsed on an io thread, and the parsed bean
     * is then dispatched on the main thread: images go to saveWebImage, and every other type goes
     * to saveWebJson. An empty input returns at once, so the page's callback is never answered in
     * that case.
     */
    private void saveResource(final String saveString, final CallBackFunction function) {
        if (TextUtils.isEmpty(saveString)) {
            return;
        }
        if (mGson == null) {
            mGson = new Gson();
        }
        if (downloadingMap == null) {
            downloadingMap = new HashMap<String, String>();
        }
        // 数据流发射
        saveSubscription = Observable.create(new ObservableOnSubscribe<WebViewCacheBean>() {
            @Override
            public void subscribe(ObservableEmitter<WebViewCacheBean> e) throws Exception {
                // If Gson throws, the observer's onError only logs the error, and the page's
                // callback is not invoked.
                e.onNext(mGson.fromJson(saveString, WebViewCacheBean.class));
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
                    public void onNext(final WebViewCacheBean webViewCacheBean) {
                        if (webViewCacheBean == null) {
                            LogUtils.i(TAG, "webViewCacheBean==null");
                            return;
                        }
                        // A key already present means a save is in flight. The duplicate request
                        // is dropped and its callback is never answered. For example, two
                        // APPStoreSet calls with the same key give one download and one reply.
                        if (!downloadingMap.containsKey(webViewCacheBean.getKey())) {
                            downloadingMap.put(webViewCacheBean.getKey(), webViewCacheBean.getValue());
                            if (webViewCacheBean.isImage()) {
                                // if media type type is image pic
                                saveWebImage(webViewCacheBean, function);
                            } else if (webViewCacheBean.isJson()) {
                                saveWebJson(webViewCacheBean, function);
                            } else {
                                // if media type is other type excluding image pic;
                                saveWebJson(webViewCacheBean, function);
                            }
                        }
                    }
                });
    }

    private void saveWebImage(final WebViewCacheBean webViewCacheBean, final CallBackFunction function) {
        String picSuffix = "";
        String filename = "";
        if (webViewCacheBean.getKey().contains(".jpg")) {
            picSuffix = ".jpg";
            int beginIndex = webViewCacheBean.getKey().lastIndexOf("/");
            int endIndex = webViewCacheBean.getKey().length() - picSuffix.length();
            filename = webViewCacheBean.getKey().substring(beginIndex, endIndex);
        } else if (webViewCacheBean.getKey().contains(".png")) {
            picSuffix = ".png";
            int beginIndex = webViewCacheBean.getKey().lastIndexOf("/");
            int endIndex = webViewCacheBean.getKey().length() - picSuffix.length();
            filename = webViewCacheBean.getKey().substring(beginIndex, endIndex);
        }
        // A key with neither ".jpg" nor ".png" is not downloaded. It is released from
        // downloadingMap and answered with an empty string.
        if (TextUtils.isEmpty(picSuffix)) {
            if (downloadingMap.containsKey(webViewCacheBean.getKey())) {
                downloadingMap.remove(webViewCacheBean.getKey());
            }
            function.onCallBack("");
            return;
        }
        // The request is tagged with TAG, so cancelTag(TAG) in onDestroyView stops unfinished
        // downloads.
        OkHttpUtils//
                .get()//
                .url(webViewCacheBean.getKey())//
                .addHeader("Content-Encoding", "identity")//
                .tag(TAG)//
                .build()//
                .execute(new FileCallBack(ConfigUtils.FILE_HTML, filename + picSuffix)//
                {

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
                        function.onCallBack("");
                    }

                    @Override
                    public void onResponse(File file) {
                        // Every failure path both releases the key and answers the page with an
                        // empty string, so the page always gets a reply once the download ends.
                        if (file == null) {
                            downloadingMap.remove(webViewCacheBean.getKey());
                            function.onCallBack("");
                            return;
                        }
                        // Only a non-empty file counts as saved. Its path is stored against the
                        // key in preferences, which getCache reads later. The bean's value is then
                        // replaced with the local path, and the bean is returned to the page as
                        // JSON.
                        if (file.exists() && file.length() > 0) {
                            LogUtils.i(TAG, "保存成功,file:" + file.getAbsolutePath());
                            PreferencesUtils.putWebViewImage(getActivity(), webViewCacheBean.getKey(), file);
                            if (downloadingMap.containsKey(webViewCacheBean.getKey())) {
                                downloadingMap.remove(webViewCacheBean.getKey());
                            }
                            webViewCacheBean.setValue(file.getAbsolutePath());
                            function.onCallBack(mGson.toJson(webViewCacheBean));
                        } else {
                            downloadingMap.remove(webViewCacheBean.getKey());
                            function.onCallBack("");
                        }
                    }
                });
    }

    /**
     * Saves a non-image resource off the main thread. writeToFile stores the bean's JSON on disk,
     * PreferencesUtils also records it, and the serialized bean is emitted back. An exception from
     * either step, such as writeToFile's IOException, arrives in onError: the key is released and
     * the page gets an empty string.
     */
    private void saveWebJson(final WebViewCacheBean webViewCacheBean, final CallBackFunction function) {
        saveWebJsonSubscription = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                writeToFile(webViewCacheBean);
                PreferencesUtils.putWebViewJson(getActivity(), webViewCacheBean);
                e.onNext(mGson.toJson(webViewCacheBean));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<String>() {
                    @Override
                    public void onComplete() {

                    }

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

                        // The reply goes out before the key is released. Both run on the main
                        // thread, so no other save callback can run between them.
                        function.onCallBack(s);
                        if (downloadingMap.containsKey(webViewCacheBean.getKey())) {
                            downloadingMap.remove(webViewCacheBean.getKey());
                        }
                    }
                });
    }

    /**
     * Older save path that writes the bean to preferences and answers at once. The bridge handlers
     * do not reach it.
     */
    @Deprecated
    private void saveWebString(WebViewCacheBean webViewCacheBean, CallBackFunction function) {

        PreferencesUtils.putWebViewString(getActivity(), webViewCacheBean);
        function.onCallBack(mGson.toJson(webViewCacheBean));
    }

    /**
     * The cache file is FILE_HTML/<key><type>.txt, and getCache builds the same name to find it
     * again. Each call overwrites any earlier copy for that key and type.
     */
    public void writeToFile(WebViewCacheBean webViewCacheBean) throws IOException {
        File file = new File(ConfigUtils.FILE_HTML);
        if (!file.exists()) {
            file.mkdirs();
        }

        File home = new File(ConfigUtils.FILE_HTML, webViewCacheBean.getKey() + webViewCacheBean.getType() + ".txt");
        // Rejects a key whose name resolves outside FILE_HTML, for example one containing "../".
        // The IOException reaches saveWebJson's onError.
        if (!isInsideDir(file, home)) {
            throw new IOException("Invalid cache file name");
        }
        FileOutputStream output = new FileOutputStream(home);
        try {
            output.write(new StringBuffer(mGson.toJson(webViewCacheBean)).toString().getBytes("utf-8"));
        } finally {
            output.close();
        }
    }


    /**
     * Reads a cache file back under the same containment rule as writeToFile. A missing file, or a
     * name that resolves to a directory, raises FileNotFoundException.
     */
    public String readFromFile(String fileName) throws IOException {
        File file = new File(ConfigUtils.FILE_HTML + File.separator + fileName);
        if (!isInsideDir(new File(ConfigUtils.FILE_HTML), file)) {
            throw new FileNotFoundException();
        }
        if (!file.exists() || file.isDirectory()) {
            throw new FileNotFoundException();
        }
        BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
        try {
            StringBuffer stringBuffer = new StringBuffer();
            // Lines are joined without separators. The single-line JSON that writeToFile stores
            // comes back unchanged.
            String character = bufferedReader.readLine();
            while (null != character)
            {
                stringBuffer.append(character);
                character = bufferedReader.readLine();
            }
            return stringBuffer.toString();
        } finally {
            bufferedReader.close();
        }
    }

    /**
     * Compares canonical paths, so "." and ".." segments and symlinks are resolved before the
     * check.
     */
    private static boolean isInsideDir(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath();
        // The trailing separator stops a sibling that shares the prefix from passing. For example,
        // with base "/x/html/", the path "/x/html2/a" fails, while "/x/html/a" passes. The
        // directory itself also fails, because its path lacks the trailing separator.
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return target.getCanonicalPath().startsWith(base);
    }

    /**
     * Handles APPStoreGet while offline. The request bean is parsed on an io thread, its stored
     * result is found by type, and that result is parsed as a bean and returned as JSON. Every
     * failure, including empty input, reaches the page as the literal string "null", never an
     * empty string.
     */
    private void getCache(final String cacheString, final CallBackFunction function) {
        if (TextUtils.isEmpty(cacheString)) {
            function.onCallBack("null");
            LogUtils.e(TAG, "cacheString==null");
            return;
        }
        if (mGson == null) {
            mGson = new Gson();
        }
        // 数据流发射
        readSubscription = Observable.create(new ObservableOnSubscribe<WebViewCacheBean>() {
            @Override
            public void subscribe(ObservableEmitter<WebViewCacheBean> e) throws Exception {
                try {
                    WebViewCacheBean webViewCacheBean = mGson.fromJson(cacheString, WebViewCacheBean.class);
                    String cacheResult = "";
                    // JSON and all non-image types use the same <key><type>.txt name that
                    // writeToFile builds, so the request needs the same key and type that were
                    // used when saving.
                    if (webViewCacheBean.isJson()) {
                        String webViewCacheFileName = webViewCacheBean.getKey() + webViewCacheBean.getType() + ".txt";
                        cacheResult = readFromFile(webViewCacheFileName);
                    } else if (webViewCacheBean.isImage()) {
                        // Uses the same naming as saveWebImage, so it checks the exact file that
                        // download produced. The stored preference value is read only when that
                        // file still exists and is non-empty.
                        String picSuffix = "";
                        String filename = "";
                        if (webViewCacheBean.getKey().contains(".jpg")) {
                            picSuffix = ".jpg";
                            int beginIndex = webViewCacheBean.getKey().lastIndexOf("/");
                            int endIndex = webViewCacheBean.getKey().length() - picSuffix.length();
                            filename = webViewCacheBean.getKey().substring(beginIndex, endIndex);
                        } else if (webViewCacheBean.getKey().contains(".png")) {
                            picSuffix = ".png";
                            int beginIndex = webViewCacheBean.getKey().lastIndexOf("/");
                            int endIndex = webViewCacheBean.getKey().length() - picSuffix.length();
                            filename = webViewCacheBean.getKey().substring(beginIndex, endIndex);
                        }
                        if (!TextUtils.isEmpty(picSuffix)) {
                            File file = new File(ConfigUtils.FILE_HTML, filename + picSuffix);
                            if (file.exists() && file.length() > 0) {
                                cacheResult = PreferencesUtils.getWebViewImage(getActivity(), webViewCacheBean.getKey());
                            }
                        }
                    } else {
                        String webViewCacheFileName = webViewCacheBean.getKey() + webViewCacheBean.getType() + ".txt";
                        cacheResult = readFromFile(webViewCacheFileName);
                    }
                    // An empty result, such as an image that was never downloaded, is turned into
                    // an exception. The page then receives "null" through onError.
                    if (TextUtils.isEmpty(cacheResult)) {
                        throw new RuntimeException("get cache result is null ");
                    }
                    WebViewCacheBean webViewCacheResult = mGson.fromJson(cacheResult, WebViewCacheBean.class);
                    // Every bean returned from here has read set to true before it goes back to
                    // the page.
                    webViewCacheResult.setRead(true);
                    e.onNext(webViewCacheResult);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    e.onError(e1);
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DefaultObserver<WebViewCacheBean>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i(TAG, "Error:" + e.toString());
                        function.onCallBack("null");
                    }

                    @Override
                    public void onNext(WebViewCacheBean webViewCacheResult) {
                        LogUtils.i(TAG, "读取缓存内容:" + mGson.toJson(webViewCacheResult));
                        function.onCallBack(mGson.toJson(webViewCacheResult));
                    }
                });
    }

    /**
     * Replaces any previous WebView with a new full-size bridge WebView. It enables JavaScript,
     * DOM storage, database storage and the app cache, and keeps their data in the app-private
     * "database" and "cache" directories. It registers the page-facing handlers and leaves the
     * loading view hidden for initData to manage.
     */
    private void initView1(){
        webviewContainer.removeAllViews();
        if (mBridgeWebView != null) {
            mBridgeWebView.destroy();
        }
        mBridgeWebView = new BridgeWebView(getActivity());
        webviewContainer.addView(mBridgeWebView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        final WebSettings settings = mBridgeWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        String appCaceDir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(appCaceDir);

        String appCacheDir = getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCacheDir);
        mBridgeWebView.setDefaultHandler(new DefaultHandler());

        // This WebView renders in software, without hardware acceleration.
        mBridgeWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mBridgeWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the size the page asked for. For example, a 5 MB requirement sets
                // the quota to 10 MB.
                quotaUpdater.updateQuota(requiredStorage * 2);
            }

        });

        // The client sends page navigation to jumpUrl, with a fast-double-click guard. It reports
        // load errors through mLoadError, and when the page finishes it either shows the failure
        // view or reveals the page.
        mBridgeWebView.setWebViewClient(new GoodWelfareBridgeWebViewClient(mBridgeWebView,
                new GoodWelfareBridgeWebViewClient.IGotoGoodwelfare() {
                    @Override
                    public void gotoGoodWelfare(String initUrl) {
                        LogUtils.e(TAG, "gotoGoodWelfare: " + initUrl);
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        jumpUrl(initUrl);

                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // onReceivedError runs before onPageFinished for a failed load, so the
                        // flag already reflects this load when it is checked here.
                        if (mLoadError) {
                            mLoadStateView.setVisibility(View.VISIBLE);
                            mLoadStateView.loadNetWorkFail();

                        } else {
                            mLoadStateView.setVisibility(View.GONE);
                            ViewUtil.visiable(webviewContainer);
                        }

                    }

                    @Override
                    public void onReceivedError() {
                        mLoadError = true;
                    }
                }));

        // 获取缓存（离线时读取本地缓存）
        mBridgeWebView.registerHandler("APPStoreGet", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.i(TAG, "数据:" + data);
                if (Utils.isNetworkConnected(getActivity())) {
                    function.onCallBack("null");
                } else {
                    getCache(data, function);
                }
            }
        });

        mBridgeWebView.registerHandler("APPStoreSet", new BridgeHandler() {
            @Override
            public void handler(final String data, final CallBackFunction function) {
                // 缓存资源
                saveResource(data, function);
            }
        });
        // Answers "online" or "offline" from the current connectivity check, with no caching.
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

    /**
     * initView1 runs first, so loadUrl below always targets a new WebView. The error flag is reset
     * after that, because the new client's callbacks read it.
     */
    private void initData() {
        initView1();
        mLoadError = false;
        // 判断是否联网
        if (Utils.isNetworkConnected(getActivity())) {
            // 如果联网的话，调用在线地址
            homeUrl = HtmlUtils.getHomeUrl();
            // The live URL is stored so an offline start can load the same address from the
            // WebView's own cache.
            PreferencesUtils.putHomeUrl(getActivity(), homeUrl);
            LogUtils.i(TAG, "加载在线html:" + homeUrl);

        } else {
            // 如果不联网的话，然后获取缓存
            homeUrl = PreferencesUtils.getHomeUrl(getActivity());
            LogUtils.i(TAG, "加载离线html:" + homeUrl);
        }
        // The clear flag is consumed immediately, so the clear runs once per setting. The page is
        // loaded, asked through its clearH5LocalStorage handler to clear itself, and loaded again
        // when it answers. The delayed message reveals the container after 1500 ms, whether or not
        // the page has finished.
        if (PreferencesUtils.getClearH5LocalStorage(getActivity())) {
            PreferencesUtils.putClearH5LocalStorage(getActivity(), false);
            ViewUtil.gone(webviewContainer);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            LogUtils.e(TAG, "loadUrl 1..." + (test++));
            mBridgeWebView.loadUrl(homeUrl);
            mBridgeWebView.callHandler("clearH5LocalStorage", "", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.e(TAG, "onCallBack: " + data);
                    LogUtils.e(TAG, "loadUrl 2..." + (test++));
                    mBridgeWebView.loadUrl(homeUrl);

                }
            });
            mHandler.sendEmptyMessageDelayed(1, 1500);
            LogUtils.i(TAG, "Delayed...3000");
        } else {
            // Normal path. The container stays hidden behind the loading view until onPageFinished
            // swaps them.
            ViewUtil.gone(webviewContainer);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            LogUtils.e(TAG, "loadUrl 3..." + (test++));
            mBridgeWebView.loadUrl(homeUrl);
        }
    }

    /**
     * Sends a bean to the page's function2 handler and only logs the page's reply.
     */
    @Deprecated
    private void callJs(WebViewCacheBean webViewCacheBean) {
        mBridgeWebView.callHandler("function2", mGson.toJson(webViewCacheBean), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                LogUtils.i(TAG, "Android callHandler functionInJs!!!" + data);
            }
        });
    }

    /**
     * Delivered on the main thread. Only the first matching flag is handled. Food refresh needs an
     * existing WebView, so it does nothing before the first load. Latest-news only logs. A
     * reconnect login and a default-project event update the title from CacheUtils, and the
     * reconnect also reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        if (event.isHomeFoodRefresh() && mBridgeWebView != null) {
            LogUtils.d("HomeFragment", "HomeFoodRefresh初始化");
            initData();
        } else if (event.isGetLatestHomeNews() && mBridgeWebView != null) {
            LogUtils.d("HomeFragment", "GetLatestHomeNews初始化");
        } else if (event.isLoginSuccessByNetwokrReconnect()) {
            LogUtils.d("HomeFragment", "LoginSuccessByNetwokrReconnect初始化");
            initData();
            if (btnChangeProject != null) {
                btnChangeProject.setText(CacheUtils.getProjectName());
            }
        } else if (event.isGetDefaultProject()) {
            LogUtils.i("HomeFragment", "isGetDefaultProject");
            if (btnChangeProject != null) {
                btnChangeProject.setText(CacheUtils.getProjectName());
            }
        }
    }

    /**
     * Every mode value reloads the whole page through initData.
     */
    @Override
    public void showView(int modeView) {
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.i("HomeFragment", "onDestroy()");
    }

    /**
     * Undoes onCreateView and the loads in order. It stops EventBus delivery, cancels tagged
     * downloads so their callbacks cannot fire afterwards, detaches and destroys the WebView,
     * disposes the Rx handles, and unbinds the ButterKnife views last.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i("HomeFragment", "onDestroyView()");
        EventBus.getDefault().unregister(this);

        OkHttpUtils.getInstance().cancelTag(TAG);
        if (webviewContainer != null) {
            webviewContainer.removeAllViews();
        }
        if (mBridgeWebView != null) {
            mBridgeWebView.destroy();
        }
        if (saveSubscription != null) {
            saveSubscription.dispose();
        }
        if (readSubscription != null) {
            readSubscription.dispose();
        }
        if (saveWebJsonSubscription != null) {
            saveWebJsonSubscription.dispose();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }


    }

    /**
     * Handles two results. A project change sets the cached id and name and stores the name in
     * preferences. Under status "0" the id is also stored at once, while under status "1" it is
     * stored only when checkIdentityStatus reports onIdentyAuditting. Then the title is updated,
     * the page reloads and other screens are notified. Request code 1 with result 1 comes from
     * screens started with code 1 and only reloads the current URL.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentUtil.REQUEST_CODE_CHANGE_PROJECT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                final String projectId = data.getStringExtra("key_project_id");
                final String projectName = data.getStringExtra("key_project_name");

                CacheUtils.setProjectId(projectId);
                CacheUtils.setProjectName(projectName);
                PreferencesUtils.putUserProjectName(getContext(), projectName);

                if (CacheUtils.getStatus().equals("0")) {
                    PreferencesUtils.putUserProjectId(getContext(), projectId);
                } else if (CacheUtils.getStatus().equals("1")) {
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
                // Reads back the name set just above, so the title matches the selected project.
                btnChangeProject.setText(CacheUtils.getProjectName());

                LogUtils.e("HomeFragment", "initData...2");
                initData();

                // Posts the new project id so other subscribers can react, then reloads the
                // function navigation.
                EventBus.getDefault().post(new HomeRefreshEvent(projectId, "type_activity_get_project_picture"));
                FunctionModel.getInstance().loadFuncNav();
            }
        } else if (requestCode == 1 && resultCode == 1) {
            refresh();

        }
    }

    /**
     * Reloads homeUrl in the existing WebView without rebuilding it, and clears the error flag
     * first so onPageFinished can show the page.
     */
    private void refresh() {
            LogUtils.e(TAG, "loadUrl 4..." + (test++));
            mLoadError = false;
            mBridgeWebView.loadUrl(homeUrl);

    }

    // 拦截跳转，以及刷新
    private void jumpUrl(String url) {
        // The order of checks matters, because each isX method starts its own screen when it
        // matches and returns true, which leaves these branches empty. The first match wins; for
        // example, a URL containing both "invitation" and "order" opens the invitation. A URL that
        // matches none opens the routed detail page with request code 1, whose result 1 triggers
        // refresh.
        if (url.equals(homeUrl)) {
            mBridgeWebView.reload();// 刷新
        } else if (isTel(url)) {
            
        
        } else if (isInvitation(url)) {// 邀请函

        } else if (isOrder(url)) {// 订单

        } else if (isRepair(url)) {// 报修

        } else if (isComplain(url)) {// 投诉

        } else if (isSubscribe(url)) {

        } else {
            ARouter.getInstance().build(ArouterDefaultPath_Module_O_Plus.Home.HomeDetailActivity)
                    .withBoolean("key_html_show_action_bar", false)
                    .withString("key_home_detail_url", HtmlUtils.getHomeDetailUrl(url))
                    .navigation(getActivity(), 1);
        }

    }

    private boolean isTel(String url) {
        if (url != null) {
            // The number is taken as everything after the flag's length. This is the number when
            // the URL begins with the flag.
            if (url.contains(getString(R.string.flag_telphone))) {
                String phoneNum = url.substring(getString(R.string.flag_telphone).length());
                Utils.callUp(getActivity(),phoneNum);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private boolean isInvitation(String url) {
        if (url != null) {
            // Any URL containing "invitation" is treated as handled, even when it has no id. In
            // that case nothing opens, but jumpUrl also does not fall through to the detail page.
            if (url.contains("invitation")) {
                String value = getParam(url,"id");
                LogUtils.e(TAG, "isInvitation: " + value);
                if (!TextUtils.isEmpty(value)) {
                    // 跳转到邀请函详情
                    Intent intent = new Intent(getActivity(), InviteDetailActivity.class);
                    intent.putExtra("SUBID", value);
                    startActivity(intent);
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private boolean isOrder(String url) {
        if (url != null) {
            // The match is case-sensitive, so a URL like "goToOrderDetail" falls through to
            // isSubscribe unless it also contains lowercase "order". Request code 1 lets a result
            // of 1 refresh the home page.
            if (url.contains("order")) {
                String value = getParam(url,"id");
                LogUtils.e(TAG, "isOrder: " + value);
                if (!TextUtils.isEmpty(value)) {
                    Intent intent = new Intent(getActivity(), SubscribeDetailsNewActivity.class);
                    intent.putExtra("key_id_subscribe_detail", value);
                    startActivityForResult(intent, 1);
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private boolean isRepair(String url) {
        if (url != null) {
            if (url.contains("repair")) {
                String value = getParam(url,"id");
                LogUtils.e(TAG, "isRepair: " + value);
                if (!TextUtils.isEmpty(value)) {
                    Intent intent = new Intent(getActivity(), RepairDetailNewActivity.class);
                    intent.putExtra("key_incidentinfo_repair", value);
                    // Started with request code 0, so onActivityResult takes no action when this
                    // screen returns.
                    startActivityForResult(intent, 0);
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private boolean isComplain(String url) {
        if (url != null) {
            if (url.contains("complain")) {
                String value = getParam(url,"id");
                LogUtils.e(TAG, "isComplain: " + value);
                if (!TextUtils.isEmpty(value)) {
                    Intent intent = new Intent(getActivity(), ComplainDetailActivity.class);
                    // Uses the same extra key as isRepair. A complaint screen result also uses
                    // request code 0 and is not acted on.
                    intent.putExtra("key_incidentinfo_repair", value);
                    startActivityForResult(intent, 0);
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private boolean isSkip(String url) {
        return url != null && url.contains("skip=1");
    }

    private boolean isRefresh(String url) {
        return url != null && url.contains("refreshIndex=1");
    }

    private boolean isSubscribe(String url) {
        if (url != null) {
            if (url.contains("goToOrderDetail")) {
                // Reads subId rather than id, and opens the same detail screen as isOrder with
                // request code 1.
                String value = getParam(url,"subId");
                LogUtils.e(TAG, "isSubscribe: " + value);
                if (!TextUtils.isEmpty(value)) {
                    Intent intent = new Intent(getActivity(), SubscribeDetailsNewActivity.class);
                    intent.putExtra("key_id_subscribe_detail", value);
                    startActivityForResult(intent, 1);
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the value of key, found after "&key=" or, failing that, "?key=", and running to the
     * next "&" or the end. The leading delimiter stops key "id" from matching "subId=". For
     * example, in "a?id=5&x=1", "&id=" is absent, "?id=" sits at 1, the value starts at 5, "&"
     * sits at 6, and the result is "5". It returns null when either input is empty or the key is
     * absent.
     */
    private String getParam(String url,String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return null;
        } else {
            String flag = "&" + key + "=";
            int fromIndex = url.indexOf(flag);
            if (fromIndex == -1) {
                fromIndex = url.indexOf("?" + key + "=");
                flag = "?" + key + "=";
            }
            if (fromIndex == -1) {
                return null;
            } else {
                int lastIndex = url.indexOf("&", fromIndex + flag.length());
                if (lastIndex == -1) {
                    return url.substring(fromIndex + flag.length());
                } else {
                    return url.substring(fromIndex + flag.length(), lastIndex);
                }
            }
        }
    }

    @Override
    public void resetView() {

    }


}
