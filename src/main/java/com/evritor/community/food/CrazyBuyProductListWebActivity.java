/*
 * Shows a product-list web page inside a JS-bridge WebView and turns taps on its links into native
 * product-detail screens. onCreate reads the page address from the launching intent, sets up the
 * title bar and WebView, installs the client callbacks, then loads. loadUrl clears mLoadError and
 * shows the loading view. The WebView client sets that flag on main-frame or SSL errors, and
 * onPageFinished reads it to show either the failure view or the content. Tapping the failure view
 * reloads. A detail screen that returns a "result_pay_complete" extra closes this one as well.
 */
package com.evritor.community.food;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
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

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.data.CompanyProductModel;
import com.evritor.community.data.HtmlDetailModel;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.module.oplus.R;

import java.net.URLDecoder;

public class CrazyBuyProductListWebActivity extends BaseSwipBackAppCompatActivity {

    private final String TAG = CrazyBuyProductListWebActivity.class.getSimpleName();

    /**
     * Page address from the "key_home_detail_url" extra. It stays null when the extra is absent
     * and is reused unchanged by the retry tap.
     */
    private String url;

    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;

    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    @BindView(R.id.bridge_webview)
    BridgeWebView mBridgeWebview;

    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;

    private Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crazy_buy);
        // Binding must come before initView and initEvent, which use the bound views, and initData
        // must run before loadUrl because it sets url.
        ButterKnife.bind(this);
        initData();
        initView();
        initEvent();
        loadUrl(url);
    }

    private void initData() {
        if (getIntent().hasExtra("key_home_detail_url")) {
            url = getIntent().getStringExtra("key_home_detail_url");
        }
        mGson = new Gson();
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.title_crazy_buy));

        WebSettings webSettings = mBridgeWebview.getSettings();
        // The bridge page needs JavaScript. LOAD_NO_CACHE fetches from the network on every load,
        // so a retry gets a fresh copy.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void initEvent() {
        // Handles bridge messages from the page that are not routed to a named handler.
        mBridgeWebview.setDefaultHandler(new DefaultHandler());

        mBridgeWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i(TAG, "url:" + url);
                if (!Utils.isFastDoubleClick()) {
                    if (Utils.isNetworkConnected(CrazyBuyProductListWebActivity.this)) {
                        goToHtmlDetail(url);
                    } else {
                        ToastUtil.shwoBottomToast(CrazyBuyProductListWebActivity.this, R.string.error_network);
                    }
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, so a broken image or script inside the page
                // still lets it show as loaded.
                if (request.isForMainFrame()) {
                    mLoadError = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // onPageFinished also runs after a failed load, so this flag decides between the
                // failure view and the content.
                if (mLoadError) {
                    mLoadStateView.setVisibility(View.VISIBLE);
                    mLoadStateView.loadNetWorkFail();
                } else {
                    mLoadStateView.setVisibility(View.GONE);
                    ViewUtil.visiable(mLayoutUiContainer);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The SSL load is cancelled and marked as failed, so onPageFinished, when it runs,
                // shows the failure view.
                mLoadError = true;
                handler.cancel();
            }
        });
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back_action_bar_top) {
            finish();
        } else if (id == R.id.layout_loading_status) {
            // Taps on the state view are ignored while a load is running, so a second load is not
            // started over the first.
            if (mLoadStateView.isLoading()) {
                return;
            }
            loadUrl(url);
        }
    }

    /**
     * Set by the WebView client's error callbacks, cleared at the start of each loadUrl, and read
     * in onPageFinished.
     */
    private boolean mLoadError = false;

    private void loadUrl(String url) {
        // Reset first so that a failure from the previous attempt does not make a successful retry
        // show the error view.
        mLoadError = false;
        mLoadStateView.loading();
        mBridgeWebview.loadUrl(HtmlUtils.getCrazyBuyAndGroup(url));
    }

    private void goToHtmlDetail(String url) {

        try {
            // escape stray '%' and literal '+' so that decoding keeps them
            url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            url = url.replaceAll("\\+", "%2B");
            // For example, "a%7Bb+c%" is escaped to "a%7Bb%2Bc%25" and decodes to "a{b+c%".
            // Without the escaping the plus would become a space and the lone percent would make
            // decode throw.
            url = URLDecoder.decode(url, "UTF-8");

            if (url.contains("{")) {
                int idx = url.indexOf("{");
                // Everything from the first '{' to the end is treated as JSON. A URL without '{'
                // is ignored, and a JSON syntax error from Gson lands in the catch below.
                String jsonStr = url.substring(idx, url.length());
                LogUtils.i(TAG, "urlHead:" + url.substring(0, idx));
                LogUtils.i(TAG, "jsonStr:" + jsonStr);

                HtmlDetailModel htmlDetailModel = mGson.fromJson(jsonStr, HtmlDetailModel.class);

                // Only links whose model reports a crazy-buy detail open a screen; any other link
                // is ignored.
                if (htmlDetailModel != null && htmlDetailModel.isCrazyBuyDetail()) {
                    // The detail screen gets a product model carrying just the id, plus the
                    // activity type and activity id as separate extras.
                    CompanyProductModel productSku = new CompanyProductModel(0);
                    productSku.setId(htmlDetailModel.getId());

                    Intent intent = new Intent(this, CrazyBuyProductDetailActivity.class);
                    intent.putExtra("key_food_detail", productSku);
                    intent.putExtra("key_product_act_type", htmlDetailModel.getActType());
                    intent.putExtra("key_product_act_id", htmlDetailModel.getActId());
                    startActivityForResult(intent, 0);
                }
            }

        } catch (Exception e) {
            // Any failure while decoding, parsing or starting the screen is only printed, and the
            // tap then does nothing.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes whenever the returned data carries "result_pay_complete", whatever the request
        // or result code. A detail screen closed without data leaves this page open.
        if (data != null && data.hasExtra("result_pay_complete")) {
            finish();
        }
    }
}
