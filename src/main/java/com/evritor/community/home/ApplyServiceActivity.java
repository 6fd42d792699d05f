/*
 * Shows the apply-service web page in a WebView created in code, with a title bar and a
 * loading-state view that can retry. onCreate binds views, reads the page address, builds and
 * configures the WebView, attaches the page callbacks and then starts the load. The loadSuccess
 * flag is reset before each load, cleared by main-frame errors and read when the page finishes to
 * choose between showing the content and showing the failure state.
 */
package com.evritor.community.home;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class ApplyServiceActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;
    /**
     * Created in initView rather than bound from the layout, and destroyed in onDestroy.
     */
    private WebView mWebView;
    private String url = "";
    /**
     * Set to true before each load and set to false only by an error in the main frame, so a
     * failed image or script does not mark the whole page as failed.
     */
    private boolean loadSuccess = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_service);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        // The load must follow initView and initEvent, because the WebView and its client only
        // exist after them.
        mWebView.loadUrl(url);
    }

    private void initData() {
        url = HtmlUtils.getApplyServiceUrl();
    }

    private void initView() {
        // The WebView fills the UI container, which onPageFinished makes visible after a
        // successful load.
        mWebView = new WebView(this);
        RelativeLayout.LayoutParams layoutLp = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(layoutLp);
        mLayoutUiContainer.addView(mWebView);
        WebSettings webSettings = mWebView.getSettings();
        //设置WebView是否支持使用JS
        webSettings.setJavaScriptEnabled(true);
        //设置是否能通过获取js打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否使用dom存储API
        webSettings.setDomStorageEnabled(true);
        //设置是否开启数据库存储数据
        webSettings.setDatabaseEnabled(true);
        //设置是否支持内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        //设置是否显示内置缩放控件
        webSettings.setDisplayZoomControls(false);
        //设置是否支持缩放
        webSettings.setSupportZoom(false);
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(R.string.property_apply_service);
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_action_bar_top:
                //返回键
                ApplyServiceActivity.this.finish();
                break;
            case R.id.layout_loading_status:
                // Taps are ignored while a load is already in progress; otherwise the state view
                // shows loading, the flag is reset and the same address is loaded again.
                if (mLayoutLoadingStatus.isLoading()) {
                    return;
                }
                mLayoutLoadingStatus.loading();
                loadSuccess = true;
                mWebView.loadUrl(url);
                break;
        }
    }

    private void initEvent() {
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Logs each navigation and keeps the WebView's default handling of it.
                LogUtils.e("HTML", "shouldOverrideUrlLoading: " + url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A page that finished after a main-frame error leaves the loading view in its
                // failed state, which the user can tap to retry.
                if (loadSuccess) {
                    ViewUtil.gone(mLayoutLoadingStatus);
                    ViewUtil.visiable(mLayoutUiContainer);
                } else {
                    mLayoutLoadingStatus.loadDataFail();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only errors for the main document count; subresource errors are ignored.
                if (request.isForMainFrame()) {
                    loadSuccess = false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and only closes the activity when there
        // is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();// 返回前一个界面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its container before destroy is called on it.
        if (mLayoutUiContainer != null) {
            mLayoutLoadingStatus.removeAllViews();
            mLayoutUiContainer.removeView(mWebView);
            mWebView.destroy();
        }
    }
}
