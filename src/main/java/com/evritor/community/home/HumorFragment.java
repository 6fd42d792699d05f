/*
 * Shows a module's web page in a fragment, with a loading-state overlay on top. initView, an
 * override of the base class, finds the views by id, installs a client that records main-frame and
 * certificate errors, wires a retry tap and loads the page. initData takes the address from the
 * module info given through setFunctionModule and passes it through HtmlUtils.getHumorUrl. It then
 * loads that address, or shows the failure state when offline. The fragment listens on EventBus
 * between onCreateView and onDestroyView and reloads after a login caused by a network reconnect.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evritor.community.data.RetFunctionModuleNavigate;
import com.evritor.community.home.base.BaseHomefragment;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.PreferencesUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.LoadStateView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.module.oplus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HumorFragment extends BaseHomefragment {

    private static final String TAG = "HumorFragment";
    private LoadStateView mLoadStateView;
    private BridgeWebView mWebView;
    /**
     * Set through setFunctionModule; initData reads the page address from it when present.
     */
    private RetFunctionModuleNavigate.FunctionModuleInfo mModuleInfo;
    private String mAccount;
    private String projectPicturePath;
    private String mUrl;
    /**
     * Set by the client on a main-frame or certificate error and cleared only by initData before a
     * load.
     */
    private boolean mLoadError = false;
    private ImageView ivBackground;

    public static HumorFragment newInstance(String code) {
        return new HumorFragment();
    }

    @Override
    public void setFunctionModule(RetFunctionModuleNavigate.FunctionModuleInfo module) {
        mModuleInfo = module;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, "onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreateView()");
        View view = inflater.inflate(R.layout.fragment_humor, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so each created view registers once.
        EventBus.getDefault().register(this);
        // The first element of the account info keys the stored project picture path.
        mAccount = Utils.getAccountInfo(getActivity())[0];
        projectPicturePath = PreferencesUtils.getCurrentProjectPicture(getActivity(), mAccount);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initView() {
        initTitleBar();
        // Views are found through getView(), so this works only after onCreateView has returned a
        // view.
        ivBackground = (ImageView) getView().findViewById(R.id.iv_bg_activity_code_indentity);
        mLoadStateView = (LoadStateView) getView().findViewById(R.id.layout_loading_status);
        mWebView = (BridgeWebView) getView().findViewById(R.id.webView_home);
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main document marks the page failed; a failed image or script does
                // not.
                if (request.isForMainFrame()) {
                    mLoadError = true;
                }
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // mLoadError is not cleared here, so later page finishes keep showing the failure
                // state until initData runs again.
                if(mLoadError){
                    mLoadStateView.setVisibility(View.VISIBLE);
                    mLoadStateView.loadNetWorkFail();
                }else{
                    mLoadStateView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
                // Counted as a load error so onPageFinished shows the failure state.
                mLoadError = true;
            }
        });
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while loading are ignored so a retry is not started twice.
                if (mLoadStateView.isLoading()) {
                    return;
                }
                initData();
            }
        });

        initData();
    }

    private void initData() {
        // Without module info mUrl keeps its earlier value, which is null on the first call,
        // before it is passed to getHumorUrl.
        if (mModuleInfo != null) {
            mUrl = mModuleInfo.getUrl();
        }
        mUrl = HtmlUtils.getHumorUrl(mUrl);
        // When offline, the failure state is shown and nothing is loaded.
        if(!Utils.isNetworkConnected(getActivity())){
            mLoadStateView.setVisibility(View.VISIBLE);
            mLoadStateView.loadNetWorkFail();
        } else {
            mLoadStateView.setVisibility(View.VISIBLE);
            mLoadStateView.loading();
            // Cleared before loading so an error from an earlier attempt does not mark this load
            // as failed.
            mLoadError = false;
            mWebView.loadUrl(mUrl);
        }
    }

    private void initTitleBar() {

    }

    private void loadSavedData(Bundle savedInstanceState) {

    }

    private void initEvent() {

    }

    @Override
    public void resetView() {

    }

    @Override
    public void showView(int type) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefreshEvent event) {
        // Home-food refresh and latest-news events are ignored once the web view exists; only a
        // login after a network reconnect reloads the page.
        if (event.isHomeFoodRefresh() && mWebView != null) {
            return;
        }
        if (event.isGetLatestHomeNews() && mWebView != null) {
            return;
        }
        if (event.isLoginSuccessByNetwokrReconnect()) {
            initData();
        }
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
        LogUtils.i(TAG, "onDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.i(TAG, "onDestroyView()");
        // Unregistering with the view keeps it paired with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
