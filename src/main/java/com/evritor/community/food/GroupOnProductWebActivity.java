/*
 * Shows a group-buy product page in a JavaScript bridge WebView and turns each link the page tries
 * to open into a native detail screen. onCreate reads the page address from the intent, sets up
 * the WebView and its client, then loads the page. The client records load errors in mLoadError,
 * and onPageFinished reads that flag to choose between the failure view and the content; loadUrl
 * clears the flag before each load. Link clicks go to goToHtmlDetail, which decodes the link,
 * parses the JSON after its first brace and, for group-buy details, starts the detail activity for
 * a result. A pay-complete result is passed back and this screen closes.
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

/**
 * 团购商品网页
 */

public class GroupOnProductWebActivity extends BaseSwipBackAppCompatActivity {
    /**
     * Log tag used when printing intercepted links and the parts parsed from them.
     */
    private final String TAG = "GroupOnWebActivity";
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

    /**
     * Parses the JSON part of intercepted links in goToHtmlDetail.
     */
    private Gson mGson;
    /**
     * Page address from the intent extra key_home_detail_url. It stays null if the extra is
     * absent, and the retry click reuses it.
     */
    private String url;
    /**
     * Set by onReceivedError during a load and read in onPageFinished. loadUrl resets it, so an
     * earlier failure does not mark a later successful load as failed.
     */
    private boolean mLoadError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_group_on);
        ButterKnife.bind(this);
        // Order matters: initData fills url and mGson, and initEvent installs the client before
        // loadUrl starts the first load, so the error and finish callbacks cover that load.
        initData();
        initView();
        initEvent();
        loadUrl(url);
    }

    private void initData() {
        if (getIntent().hasExtra("key_home_detail_url"))
            url =  getIntent().getStringExtra("key_home_detail_url");
        mGson = new Gson();
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(getString(R.string.title_group_on));
        // JavaScript is enabled for the page and its bridge. LOAD_NO_CACHE makes each load fetch
        // the content instead of reusing a cached copy.
        mBridgeWebview.getSettings().setJavaScriptEnabled(true);
        mBridgeWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void initEvent() {
        mBridgeWebview.setDefaultHandler(new DefaultHandler());
        mBridgeWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i(TAG, "url:" + url);
                // The return value is always true, so the WebView never navigates by itself. A
                // link within the fast-double-click window is dropped, and without a network only
                // a toast is shown.
                if (!Utils.isFastDoubleClick()) {
                    if (Utils.isNetworkConnected(GroupOnProductWebActivity.this))
                        goToHtmlDetail(url);
                    else
                        ToastUtil.shwoBottomToast(GroupOnProductWebActivity.this, R.string.error_network);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                mLoadError = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Errors reported during the load are shown through the load-state view, which the
                // user can tap to retry. Otherwise the state view is hidden and the content
                // container is shown.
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
                // 证书无效时不继续加载
                handler.cancel();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying result_pay_complete matter, whatever the request code. The data is
        // handed back unchanged with RESULT_OK and this page closes, so the payment outcome
        // reaches the caller.
        if (data != null && data.hasExtra("result_pay_complete")) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * 解析链接中的json并跳转到详情
     */
    private void goToHtmlDetail(String url) {
        // Any exception from decoding or JSON parsing is caught and printed, so a malformed link
        // leaves the user on the page.
        try {
            // Before decoding, a percent sign not followed by two hex digits becomes %25 and each
            // plus becomes %2B. This stops URLDecoder from rejecting a bare percent or turning a
            // plus into a space: a%b+c becomes a%25b%2Bc and decodes back to a%b+c.
            url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            url = url.replaceAll("\\+", "%2B");
            url = URLDecoder.decode(url, "UTF-8");
            // Links without a brace are ignored. Everything from the first brace on is treated as
            // JSON: for page?{"k":1} the head is page? and the JSON is {"k":1}.
            if (url.contains("{")) {
                int firstIndex = url.indexOf("{");

                String urlHead = url.substring(0, firstIndex);
                String jsonStr = url.substring(firstIndex, url.length());

                LogUtils.i(TAG, "urlHead:" + urlHead);
                LogUtils.i(TAG, "jsonStr:" + jsonStr);
                HtmlDetailModel htmlDetailModel = mGson.fromJson(jsonStr, HtmlDetailModel.class);
                // Only models reporting a group-buy detail open a screen. The product model
                // carries just the id; the activity type and activity id go as separate extras.
                if (htmlDetailModel != null && htmlDetailModel.isGroupOnDetail()) {
                    CompanyProductModel model = new CompanyProductModel(0);
                    model.setId(htmlDetailModel.getId());
                    Intent intent = new Intent(GroupOnProductWebActivity.this, GroupOnProductDetailActivity.class);
                    intent.putExtra("key_food_detail", model);
                    intent.putExtra("key_product_act_type", htmlDetailModel.getActType());
                    intent.putExtra("key_product_act_id", htmlDetailModel.getActId());
                    // Started for a result so that onActivityResult can react to a completed
                    // payment.
                    startActivityForResult(intent, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.layout_loading_status:
                // Tapping the state view while a load is still running does nothing; otherwise it
                // reloads the stored url.
                if (mLoadStateView.isLoading()) {
                    return;
                }
                loadUrl(url);
                break;
        }
    }

    private void loadUrl(String url) {
        // Clearing the flag first keeps errors from a previous attempt out of this one. The
        // address passes through HtmlUtils.getCrazyBuyAndGroup before the WebView loads it.
        mLoadError = false;
        mLoadStateView.loading();
        mBridgeWebview.loadUrl(HtmlUtils.getCrazyBuyAndGroup(url));
    }

}
