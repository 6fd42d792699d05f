/*
 * Shows the page whose address arrives in the launching intent's key_home_detail_url extra, in a
 * WebView with JavaScript enabled. When loading finishes, a LoadStateView either shows a
 * network-failure state or is hidden. onCreate binds the views, reads the address, sets the title,
 * installs the WebViewClient and then loads, so the client is in place before the first load. The
 * mLoadError flag carries the outcome of a load: loadUrl clears it, onReceivedError sets it and
 * onPageFinished reads it. Tapping the failure view reloads, unless a load is already shown as in
 * progress.
 */
package com.evritor.community.goodwelfare;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 *  游戏详情
 */

public class GameDetailWebActivity extends BaseSwipBackAppCompatActivity {
    private final String TAG = "GameDetailWebActivity";
    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    private String mUrl;
    /**
     * Set by any reported resource error during the current load and cleared only when the next
     * load starts.
     */
    private boolean mLoadError = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail_web);
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        loadUrl();
    }

    private void initData() {
        // If the extra is absent, mUrl stays null.
        if (getIntent().hasExtra("key_home_detail_url")) {
            mUrl = getIntent().getStringExtra("key_home_detail_url");
        }
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.title_game_detail));
        mWebView.getSettings().setJavaScriptEnabled(true);
    }

    private void initEvent() {
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i(TAG, "url:" + url);
                // Returning true tells the WebView that the app handled the navigation, so links
                // tapped inside the page are only logged and never loaded.
                return true;
            }
            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                LogUtils.i(TAG, "shouldOverrideKeyEvent");
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This callback also fires for failed subresources, not only the main document, so
                // one failed image or script is enough to show the failure state.
                mLoadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Example: a load in which one request failed leaves the WebView as it was and
                // shows the network-failure state; a load with no errors hides the LoadStateView
                // and shows the WebView.
                if (mLoadError){
                    mLayoutLoadingStatus.setVisibility(View.VISIBLE);
                    mLayoutLoadingStatus.loadNetWorkFail();
                }else {
                    mLayoutLoadingStatus.setVisibility(View.GONE);
                    ViewUtil.visiable(mWebView);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reject pages whose certificate does not validate
                handler.cancel();
            }
        });
    }

    private void loadUrl(){
        mLoadError = false;
        mWebView.loadUrl(mUrl);
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back_action_bar_top) {
            finish();
        } else if (id == R.id.layout_loading_status) {
            // Stops a second load from stacking on one already started by an earlier tap.
            if (mLayoutLoadingStatus.isLoading()){
                return;
            }
            mLayoutLoadingStatus.loading();
            loadUrl();
        }
    }
}
