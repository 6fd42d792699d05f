/*
 * Shows the travel web page. On creation it builds a WebView in code, adds it to mUiContainer and
 * configures it, then getToken fetches the page address with a Volley request and loads it. The
 * loading-state view covers the page while the address is fetched, shows the empty or
 * network-failure state on failure, and retries when tapped unless a load is running. getToken
 * resets mLoadUrlError, the WebView callbacks set it, and onPageFinished reads it to choose
 * between the failure state and the page. The back key and the top-bar text button step back in
 * the WebView history, while the back icon closes the activity.
 */
package com.evritor.community.supero;

import android.content.Context;
import android.net.http.SslError;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.download.HuiTongElement;
import com.evritor.community.download.TravelDataBean;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

/**
 * 加载h5页面的activity
 */

public class HuiTongHtmlActivity extends BaseSwipBackAppCompatActivity {

    private static final String TAG = "HotelAndTicketWebActivity";
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.tv_more_action_bar_top)
    TextView tvBack;
    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;
    private HuiTongElement mHuiTongElement;
    private WebView mWebView;
    /**
     * Set by main-frame or SSL errors and cleared at each fetch in getToken.
     */
    private boolean mLoadUrlError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hui_tong_html);
        ButterKnife.bind(this);
        // Order matters: initView creates the mWebView that initEvent configures, and getToken
        // needs mHuiTongElement from initData and the configured WebView.
        initData();
        initView();
        initEvent();
        getToken();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the WebView before destroying it, then hands the same element object used for
        // the page request to cancelPendingRequests.
        if (mUiContainer != null && mWebView != null) {
            mUiContainer.removeView(mWebView);
            mWebView.destroy();
        }
        MyApplication.getInstance().cancelPendingRequests(mHuiTongElement);
    }

    private void initData() {
        mHuiTongElement = new HuiTongElement();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvBack.setText(getString(R.string.go_back_pager));
        tvTitle.setText("差旅");
        mWebView = new WebView(this);
        mUiContainer.addView(mWebView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    private void initEvent() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location only to the loaded page's own host. retain=false means the grant is
                // not remembered.
                String host = origin == null ? null : Uri.parse(origin).getHost();
                callback.invoke(origin, host != null && mWebView.getUrl() != null && host.equals(Uri.parse(mWebView.getUrl()).getHost()), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link loads in this WebView rather than going to another app; returning
                // true tells the WebView the load was handled here.
                view.loadUrl(url);
                LogUtils.e(TAG, "shouldOverrideUrlLoading:" + url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A main-frame error marks the page as failed. onPageFinished then shows the
                // network-failure state.
                if (request.isForMainFrame()) {
                    mLoadUrlError = true;
                }
                LogUtils.e(TAG, "WebResourceError:" + error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs after failed loads too, so the flag decides whether the failure state
                // or the page is shown.
                if (mLoadUrlError) {
                    loadStateView.loadNetWorkFail();
                } else {
                    ViewUtil.gone(loadStateView);
                    ViewUtil.visiable(mUiContainer);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书无效时不继续加载
                // Marking the error makes onPageFinished show the network-failure state.
                mLoadUrlError = true;
            }
        });
        WebSettings settings = mWebView.getSettings();
        // Application cache limit of 1024 * 1024 * 10 = 10,485,760 bytes; cache and database files
        // go in app-private directories.
        settings.setAppCacheMaxSize(1024 * 1024 * 10);
        settings.setAppCachePath(getDir("cache", Context.MODE_PRIVATE).getPath());
        settings.setDatabasePath(getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //安卓5.0适配
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status, R.id.tv_more_action_bar_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top://返回
                finish();
                break;
            case R.id.tv_more_action_bar_top:
                //返回上一页
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
                break;
            case R.id.layout_loading_status:
                // Taps are ignored while a load is running, so retries do not stack requests.
                if (loadStateView.isLoading()) {
                    return;
                }
                getToken();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回上一页，而不是退出浏览器
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取差旅页面地址并加载
     */
    private void getToken() {
        // Shows the loading state and clears the error flag before requesting, so an earlier
        // failure does not mark the next page as failed.
        loadStateView.loading();
        mLoadUrlError = false;
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mHuiTongElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String jsonStr) {
                TravelDataBean data = new Gson().fromJson(jsonStr, new TypeToken<TravelDataBean>() {
                }.getType());

                // Gson returns null for an empty body, which shows the empty-data state instead of
                // loading a page.
                if (data != null) {
                    LogUtils.i(TAG, data.getHtUrl());
                    mWebView.loadUrl(data.getHtUrl());
                    // The loading view is hidden as soon as loadUrl starts, before onPageFinished
                    // runs.
                    ViewUtil.gone(loadStateView);
                    ViewUtil.visiable(mUiContainer);

                } else {
                    loadStateView.loadEmptyData();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyErrorHelper.handleError(error, HuiTongHtmlActivity.this);
                // Any request error ends in the empty-data state, not the network-failure state.
                loadStateView.loadEmptyData();
            }
        }));
    }


}
