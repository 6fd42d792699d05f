/*
 * Shows one station's details as a web page inside a WebView that is created in code, with the
 * station's price and a book button below it. onCreate reads the station, date and booking count
 * from the intent, builds the views, attaches the page-load listener and only then loads the
 * station URL. The listener's error callbacks clear loadSuccess, and onPageFinished reads it to
 * show either the content or the failure state; tapping the failure view reloads. Booking opens
 * StationOrderActivity for a result, and a result marked as paid closes this screen too.
 */
package com.evritor.community.ework2.station;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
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
import com.evritor.community.ework2.data.StationBean;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * 驿站详情界面（web）
 */

public class StationWebDetailActivity extends BaseSwipBackAppCompatActivity {

    @BindView(R.id.img_back_action_bar_top)
    ImageView mImgBackActionBarTop;
    @BindView(R.id.tv_title_action_bar_top)
    TextView mTvTitleActionBarTop;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLayoutLoadingStatus;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mLayoutUiContainer;
    @BindView(R.id.fl_webView_container)
    FrameLayout mFlWebViewContainer;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_book_now)
    TextView mTvBookNow;

    /**
     * Filled only from the intent; it supplies the price, the stock check, the page URL and the
     * order screen's extra, so initView and both loadUrl calls need it non-null.
     */
    private StationBean mStationBean;
    private WebView mWebView;

    private String dateString;
    /**
     * Starts true so a load with no error reveals the content. The error callbacks set it false
     * before onPageFinished runs for that load, and only a retry tap sets it back to true.
     */
    private boolean loadSuccess=true;
    //预定数量
    private int bookNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_web_detail);
        ButterKnife.bind(this);
        // The order matters: initView reads mStationBean, and it creates mWebView, which initEvent
        // and the loadUrl below both dereference.
        initData(getIntent());
        initView();
        initEvent();
        String url = HtmlUtils.getStationWebUrl(mStationBean);
        mWebView.loadUrl(url);
    }

    private void initData(Intent intent) {
        mStationBean = intent.getParcelableExtra("key_station_detail");
        dateString = intent.getStringExtra("key_station_detail_date");
        // Defaults to 1 when the extra is absent, and is passed on unchanged to the order screen.
        bookNumber=intent.getIntExtra("key_station_book_number",1);
    }

    private void initView() {
        ViewUtil.visiable(mImgBackActionBarTop);
        mTvTitleActionBarTop.setText(R.string.web_details);
        mTvPrice.setText(mStationBean.getPrice());
        // A stock amount of 0 or less disables the button, so a sold-out station never reaches the
        // booking branch of onClick.
        if (mStationBean.getAmount() <= 0) mTvBookNow.setEnabled(false);
        else mTvBookNow.setEnabled(true);

        // Built here rather than in the layout so that onDestroy can detach it from its container
        // and destroy it.
        mWebView = new WebView(this);
        mFlWebViewContainer.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
    }

    /**
     * 监听网页加载
     */
    private void initEvent() {
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // With no error in this load, the content is shown and the loading view hidden.
                // After an error, the loading view switches to its failure state, which can be
                // tapped to retry.
                if (loadSuccess) {
                    ViewUtil.visiable(mLayoutUiContainer);
                    ViewUtil.gone(mLayoutLoadingStatus);
                }
                else {
                    mLayoutLoadingStatus.loadDataFail();
                }
            }
            //监听加载网页是否加载失败
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                loadSuccess=false;
            }
            //https证书错误时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // The load is cancelled, and marking the load as failed makes onPageFinished show
                // the retry state.
                handler.cancel();
                loadSuccess=false;
            }
            //true url拦截加载
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from following links tapped inside the page, so
                // it stays on the station URL; loads started by the activity's own loadUrl calls
                // still go ahead.
                return true;
            }
        });

    }

    @OnClick({R.id.img_back_action_bar_top, R.id.tv_book_now, R.id.layout_loading_status})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_back_action_bar_top) {
            finish();
        } else if (id == R.id.layout_loading_status) {
            // Cleared before reloading; otherwise the earlier failure would make onPageFinished
            // show the error state for a load that succeeded.
            loadSuccess = true;
            String url = HtmlUtils.getStationWebUrl(mStationBean);
            mWebView.loadUrl(url);
        } else if (id == R.id.tv_book_now) {
            Intent intent = new Intent(StationWebDetailActivity.this, StationOrderActivity.class);
            intent.putExtra("key_station_book_number", bookNumber);
            intent.putExtra("key_station_book", mStationBean);
            intent.putExtra("key_station_detail_date", dateString);
            // Request code 0 is never checked; onActivityResult looks only at the returned extras.
            startActivityForResult(intent,0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent with the pay-complete extra closes this screen as well, whatever the
        // request or result code, so the user lands back beyond the detail page.
        if (data!=null&&data.hasExtra("result_pay_complete"))
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLayoutUiContainer!=null) mLayoutUiContainer.removeAllViews();
        if (mWebView != null) {
            // The WebView is detached before destroy() and then nulled, so a second pass through
            // this method skips it.
            mFlWebViewContainer.removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
    }
}
