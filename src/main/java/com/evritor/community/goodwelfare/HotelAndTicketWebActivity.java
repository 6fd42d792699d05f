/*
 * Shows a hotel and ticket web page in a WebView created at runtime, after first fetching the page
 * address and sign-in parameters from the server. onCreate runs initData, initView, initEvent and
 * then getToken in that order. getToken needs the request element from initData, and its response
 * posts into mWebView, which initView creates and initEvent configures. After the POST, the
 * WebViewClient records main-frame errors in mLoadUrlError, and onPageFinished replaces the
 * loading view with either the page or a network-failure state. Tapping the loading view retries,
 * and both the back key and the top-right text step back through web history.
 */
package com.evritor.community.goodwelfare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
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
import com.evritor.community.data.WelfareBean;
import com.evritor.community.data.WelfareParamBean;
import com.evritor.community.download.GetWelfareTicketElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * 酒店，机票h5
 */

public class HotelAndTicketWebActivity extends BaseSwipBackAppCompatActivity {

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
    private WebView mWebView;
    /**
     * Holds the launching intent; only initData reads it.
     */
    private Intent getIntent;
    /**
     * Stays null when the launching intent lacks the detail extra; only initData reads it, to take
     * the title.
     */
    private WelfareBean mWelfareBean;
    private String welfareTitle;
    /**
     * One element serves every request: getToken sends it and uses it to parse the reply, and
     * onDestroy passes the same object to cancelPendingRequests.
     */
    private GetWelfareTicketElement mWelfareTicketElement;
    /**
     * Cleared at the start of each getToken call, so a failure from an earlier attempt does not
     * carry over to the next load.
     */
    private boolean mLoadUrlError = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_and_ticket_web);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        // Starts the first load; taps on the loading view call the same method again to retry.
        getToken();
    }

    private void initData() {
        getIntent = getIntent();
        // Without this extra, welfareTitle stays null and the title bar shows no text.
        if (getIntent.hasExtra("key_model_parameters_detail")) {
            mWelfareBean = getIntent.getParcelableExtra("key_model_parameters_detail");
            welfareTitle = mWelfareBean.getName();
        }
        mWelfareTicketElement = new GetWelfareTicketElement();
    }

    private void initView() {
        ViewUtil.visiable(imgBack);
        tvBack.setText(getString(R.string.go_back_pager));
        tvTitle.setText(welfareTitle);
        // The WebView is built in code and added to mUiContainer at full size, which is why
        // onDestroy detaches it from that container before destroying it.
        mWebView = new WebView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mUiContainer.addView(mWebView, params);
    }

    private void initEvent() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The dialog cannot be dismissed by touching outside it, so the user must choose.
                // OK grants location to this origin for this request only, because the retain
                // argument is false; Cancel denies it.
                new AlertDialog.Builder(HotelAndTicketWebActivity.this)
                        .setTitle(origin)
                        .setMessage("请求获取您的位置信息")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView and returns true, so navigation stays
                // inside the activity instead of opening another app.
                view.loadUrl(url);
                LogUtils.e(TAG, "shouldOverrideUrlLoading:" + url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This flag is set on a main-frame load error. onPageFinished reads it to choose
                // between the failure state and showing the page.
                if (request.isForMainFrame()) {
                    mLoadUrlError = true;
                }
                LogUtils.e(TAG, "WebResourceError:" + error);
            }

            // 证书错误时不继续加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mLoadUrlError) {
                    // The loading view stays on screen in its failure state, so tapping it reaches
                    // onClick and retries through getToken.
                    loadStateView.loadNetWorkFail();
                } else {
                    ViewUtil.gone(loadStateView);
                    ViewUtil.visiable(mUiContainer);
                }
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        //设置缓存大小
        webSettings.setAppCacheMaxSize(1024 * 1024 * 10);
        //设置缓存路径
        String appCachePath = getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        //设置数据库路径
        webSettings.setDatabasePath(getDir("database", Context.MODE_PRIVATE).getPath());
        // Lets the page run scripts, use DOM storage and databases, and open windows from script
        // without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }


    /**
     * One handler for three views; the binding class routes each view's debounced click here, and
     * this method switches on the view id.
     */
    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status, R.id.tv_more_action_bar_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                this.finish();
                break;
            case R.id.layout_loading_status:
                // Ignores taps while a request is running, so repeated taps do not queue duplicate
                // token requests.
                if (loadStateView.isLoading()){
                    return;
                }
                getToken();
                break;
            case R.id.tv_more_action_bar_top:
                // Steps back one page in the web history and does nothing on the first page, while
                // the back icon above always closes the activity.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through web history; only on the first page does the
        // default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the loading state and queues the request for the page address and parameters. A parsed
     * bean goes on to the POST below, a null result shows the empty state, and a network error
     * shows the data-failure state after the error helper has handled it.
     */
    private void getToken() {
        loadStateView.loading();
        mLoadUrlError = false;
        MyApplication
                .getInstance()
                .addToRequestQueue(new ListStringRequest(mWelfareTicketElement,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String json) {
                                    WelfareBean bean = mWelfareTicketElement.parseResponseData(json);
                                    if (bean != null){
                                        String url = bean.getUrl();
                                        WelfareParamBean paramBean = bean.getParams();
                                        loadCtrip(url, paramBean);
                                    }else {
                                        loadStateView.loadEmptyData();
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    VolleyErrorHelper.handleError(error, HotelAndTicketWebActivity.this);
                                    loadStateView.loadDataFail();
                                }
                            })
                );
    }

    /**
     * A missing parameter object shows the data-failure state and loads nothing; otherwise the
     * page is opened with a form POST instead of a GET.
     */
    private void loadCtrip(String url, WelfareParamBean paramBean) {
        String accessuserid,appid,employeeId,token,name,callback;
        if (paramBean == null) {
            LogUtils.e(TAG, "paramBean==null");
            loadStateView.loadDataFail();
            return;
        }
        accessuserid = paramBean.getAccessuserid();
        appid = paramBean.getAppid();
        employeeId = paramBean.getEmployeeId();
        token = paramBean.getToken();
        name = paramBean.getName();
        callback = paramBean.getCallback();
        // Each value is percent-encoded before the fields are joined with "&", so a name like "a
        // b&c" is sent as "a%20b%26c" and cannot split into an extra field.
        mWebView.postUrl(url, ("accessuserid=" + Uri.encode(accessuserid) + "&appid=" + Uri.encode(appid) + "&EmployeeId=" + Uri.encode(employeeId) + "&Token=" + Uri.encode(token) + "&name=" + Uri.encode(name) + "&callback=" + Uri.encode(callback)).getBytes());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is removed from the container it was added to in initView before destroy()
        // releases it.
        if (mUiContainer != null && mWebView != null) {
            mUiContainer.removeView(mWebView);
            mWebView.destroy();
        }
        MyApplication.getInstance().cancelPendingRequests(mWelfareTicketElement);
    }
}
