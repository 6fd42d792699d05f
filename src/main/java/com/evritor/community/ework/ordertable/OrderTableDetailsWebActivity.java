/*
 * Shows a web detail page for one table listing in a WebView, with a button to call the venue and
 * a button to book it. onCreate reads the table id, area, stay time, begin time and phone number
 * from the launching Intent. It then builds the page URL from the id and loads it only if the
 * network is connected. The WebView client records errors in mLoadError, and the failure state is
 * shown only once the page finishes. Booking passes the same choices to OrderTableBookActivity
 * under request code 7, and a RESULT_OK from there is passed back to this screen's caller before
 * it closes.
 */
package com.evritor.community.ework.ordertable;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;

/**
 * 菜谱数据详情页的web详情页
 */
public class OrderTableDetailsWebActivity extends BaseSwipBackAppCompatActivity {
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.id_container)
    View v_container;
    @BindView(R.id.webView_detail)
    WebView mWebView;
    @BindView(R.id.btn_add_to_shopping_trolley)
    Button btn_phone;
    /**
     * Set by the WebView client on a main-frame or SSL error and read in onPageFinished. It is
     * reset before each load so that a retry does not inherit an earlier failure.
     */
    private boolean mLoadError = false;
    private String mTableId;
    //订座区域
    private String mArea;
    //逗留时间
    private String mTenancy;
    //开始订座时间
    private String mBeginTime;
    //商家电话
    private String mPhoneNo;
    /**
     * Built in initView from mTableId, so initView must run before initData loads it.
     */
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_table_details_web);
        ButterKnife.bind(this);
        // All extras are read before the init methods because initView and book depend on them.
        mTableId = getIntent().getStringExtra("key_order_table_id");
        mArea=getIntent().getStringExtra("key_order_choose_area");
        mTenancy=getIntent().getStringExtra("key_order_choose_tenancy");
        mBeginTime=getIntent().getStringExtra("key_order_choose_begin_time");
        mPhoneNo = getIntent().getStringExtra("key_order_table_phone");
        initTitleBar();
        // initView sets mUrl and initEvent installs the WebViewClient before initData calls
        // loadUrl, so the first load already reports to the client.
        initView();
        initEvent();
        initData();
    }

    private void initTitleBar() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        Button btn_back = (Button) findViewById(R.id.btn_back);
        tv_title.setText(R.string.web_details);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        // When offline the WebView is not touched and only the network-failure state is shown, and
        // tapping that view runs this check again.
        if (!Utils.isNetworkConnected(this)) {
            mLoadStateView.setVisibility(View.VISIBLE);
            mLoadStateView.loadNetWorkFail();
        } else {
            mLoadStateView.setVisibility(View.VISIBLE);
            mLoadStateView.loading();
            // Clears any failure left from a previous attempt before the new load starts.
            mLoadError = false;
            mWebView.loadUrl(mUrl);
        }
    }

    private void initView() {
        btn_phone.setText(mPhoneNo);
        mUrl= HtmlUtils.getFoodDetail(mTableId);
    }

    /**
     * 重新加载
     */
    @OnClick(R.id.layout_loading_status)
    public void reload() {
        // The load state view is itself the click target, so a tap on it in the failed or loading
        // state restarts initData.
        initData();
    }

    /**
     * 订座电话
     */
    @OnClick(R.id.btn_add_to_shopping_trolley)
    public void callPhone() {
        // Drops a second tap that comes too soon, so one press does not start the dialer twice.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // A null or empty number does nothing, because the Intent may not carry a phone extra.
        if(mPhoneNo!=null && !mPhoneNo.equals("")){
            Utils.callUp(this, mPhoneNo);
        }
    }

    /**
     * 立即订座
     */
    @OnClick(R.id.btn_buy)
    public void book() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // The phone number is not forwarded. Only the table id and the three filter choices go to
        // the booking screen.
        Intent intent= new Intent(OrderTableDetailsWebActivity.this, OrderTableBookActivity.class);
        intent.putExtra("key_order_table_id", mTableId);
        intent.putExtra("key_order_choose_area",mArea);
        intent.putExtra("key_order_choose_tenancy",mTenancy);
        intent.putExtra("key_order_choose_begin_time",mBeginTime);
        // Request code 7 is matched in onActivityResult to close this page once booking succeeds.
        startActivityForResult(intent, 7);
    }

    private void initEvent() {
        // Script is enabled because the detail page is rendered as web content.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view,
                                        WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only records a main-frame failure. The load state view is updated once the page finishes.
                if (request.isForMainFrame()) {
                    mLoadError = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Decides the final state from the flag. For example, a main-frame error sets it
                // to true, so the failure view stays visible, while a failed image on the page
                // leaves it false and the state view is hidden.
                if (mLoadError) {
                    mLoadStateView.setVisibility(View.VISIBLE);
                    mLoadStateView.loadNetWorkFail();
                } else {
                    mLoadStateView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时中止加载并显示失败状态
                handler.cancel();
                // Marks the load as failed, and onPageFinished turns this into the failure view.
                mLoadError = true;
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes a successful booking back up the stack and closes this screen, so the caller also
        // sees RESULT_OK.
        if (requestCode == 7 && resultCode==RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
