/*
 * Shows a wallet user-agreement web page. onCreate binds the views, builds the page URL from the
 * intent's "key_user_protocol" extra and the cached user id, shows the loading view, then loads
 * the URL in the WebView. The WebViewClient switches the loading view as each page load starts,
 * finishes or fails. On success the loading view is hidden; on error it changes to its failure
 * state.
 */
package com.evritor.community.wallet;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

public class WalletProtocolActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    private String url;
    private String mError;
    private String sign;
    private String key;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_protocol);
        ButterKnife.bind(this);
        // initData must run before loadHtml because it fills url. ButterKnife.bind must come
        // before initView and the loading calls, since they use the bound views.
        initData();
        ViewUtil.visiable(mLoadStateView);
        mLoadStateView.loading();
        initView();
        loadHtml();
    }


    private void initData() {
        key = getIntent().getStringExtra("key_user_protocol");
        // The key is concatenated as it is, so a missing extra puts the text "null" into the page
        // path. userId and sign follow the "#", so they sit in the URL fragment and are not sent
        // as part of the HTTP request.
        url = ConfigUtils.URL_BASE_WALLET + "/html/www/" + key + ".html#/protocol?userId=" + CacheUtils.getUserId() +
                "&sign=" + "SIGN_PLACEHOLDER";
    }

    private void initView() {
        tvTitle.setText("开通钱包用户协议");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The field initializer runs when the activity is constructed, so the client already exists
     * when loadHtml installs it.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {

        // Failure flag for the current load. It is reset at every page start, so a later
        // successful load can still hide the loading view.
        private boolean mLoadFailed;

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mLoadFailed = false;
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished is also called for a failed load, and this flag keeps the failure
            // state on screen instead of hiding it.
            if (!mLoadFailed) {
                ViewUtil.gone(mLoadStateView);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            mLoadFailed = true;
            mLoadStateView.loadDataFail();
        }
    };


    private void loadHtml() {
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(mWebViewClient);
        WebSettings settings = mWebView.getSettings();
        // LOAD_NO_CACHE below fetches the page from the network on each load instead of from the
        // WebView cache.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置 缓存模式
        settings.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        mWebView.loadUrl(url);
    }


}
