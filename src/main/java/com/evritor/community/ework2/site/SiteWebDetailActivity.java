/*
 * Shows a site's web detail page in a WebView created at runtime and lets the user call the
 * contact number or start a booking. onCreate reads the HouseBean from the intent, sets up the
 * views and the WebViewClient, and then loads the URL built from the bean's id. The client records
 * any page or SSL error in loadSuccess, and onPageFinished reads that flag to show either the
 * content or the failed loading state. A tap on the loading view resets the flag and reloads, and
 * an OK result from a booking screen closes this screen with OK too.
 */
package com.evritor.community.ework2.site;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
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
import com.evritor.community.ework2.data.HouseBean;
import com.evritor.community.ework2.shop.ShopBookActivity;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * 网页详情界面
 */

public class SiteWebDetailActivity extends BaseSwipBackAppCompatActivity {


    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;
    @BindView(R.id.fl_web_view_container)
    FrameLayout mFlWebViewContainer;
    @BindView(R.id.tv_contact_service)
    TextView tv_contact_service;

    private HouseBean mHouseBean;
    /**
     * Built in initView instead of the layout, and removed and destroyed in onDestroy.
     */
    private WebView mWebView;
    /**
     * Starts true. onReceivedError sets it to false, and a retry from the loading-status view
     * sets it back to true.
     */
    private boolean loadSuccess = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_web_detail);
        ButterKnife.bind(this);
        // The order matters: initView reads mHouseBean, and initEvent must install the client
        // before loadUrl so that errors during the first load reach loadSuccess.
        initData(getIntent());
        initView();
        initEvent();
        mWebView.loadUrl(HtmlUtils.getWebDetailUrl(mHouseBean.getId()));
    }

    private void initData(Intent intent) {
        // Reads getIntent() directly, which here is the same intent that onCreate passes in.
        mHouseBean = (HouseBean) getIntent().getSerializableExtra("key_house_info");
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(R.string.web_details);

        tv_contact_service.setText(mHouseBean.getContactMobile());

        // The WebView fills its container, and JavaScript, database and DOM storage are switched
        // on for the page.
        mWebView = new WebView(this);
        mFlWebViewContainer.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setDomStorageEnabled(true);
    }

    private void initEvent() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true without loading anything makes the WebView ignore link
                // navigation, so it stays on the detail URL.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Errors are reported before the page finishes, so the flag already reflects this
                // load; a failed connection, for example, sets it to false in onReceivedError, and
                // this branch then shows the failed state instead of the content.
                if (loadSuccess) {
                    ViewUtil.visiable(mLayoutUiContainer);
                    ViewUtil.gone(mLayoutLoadingStatus);
                } else {
                    mLayoutLoadingStatus.loadDataFail();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadSuccess = false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancelling the handler stops the load instead of going on past the certificate
                // error, and the load then counts as failed.
                handler.cancel();
                loadSuccess = false;
            }
        });
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status, R.id.tv_apply_check_in, R.id.tv_contact_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finish();
                break;
            case R.id.layout_loading_status:
                // The flag is reset before the reload, because otherwise an earlier error would
                // make a successful retry show the failed state.
                loadSuccess = true;
                mWebView.loadUrl(HtmlUtils.getWebDetailUrl(mHouseBean.getId()));
                break;

            case R.id.tv_contact_service://联系卖家
                if (!TextUtils.isEmpty(mHouseBean.getContactMobile())) {
                    Utils.callUp(this, mHouseBean.getContactMobile());
                }
                break;
            case R.id.tv_apply_check_in://申请入驻
                if (Utils.isFastDoubleClick()) {
                    return;
                }

                if (mHouseBean != null) {
                    // The house rank chooses the booking screen: "4" opens SiteBookActivity, "5"
                    // opens ShopBookActivity, and any other value, or null, does nothing.
                    if("4".equals(mHouseBean.getHouseRank())){
                        Intent intent = new Intent(this, SiteBookActivity.class);
                        intent.putExtra("key_house_info", mHouseBean);
                        startActivityForResult(intent, 0);
                    }else if("5".equals(mHouseBean.getHouseRank())){
                        Intent intent = new Intent(this, ShopBookActivity.class);
                        intent.putExtra("key_house_info", mHouseBean);
                        startActivityForResult(intent, 0);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes this screen with OK, so SiteDetailActivity, which started it for
        // result, receives OK and closes too.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is detached from its parent before destroy and its reference is cleared,
            // so nothing uses it after it is destroyed.
            mFlWebViewContainer.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        if (mLayoutUiContainer != null) {
            // Clears the content container's child views as the screen goes away.
            mLayoutUiContainer.removeAllViews();
        }
    }
}
