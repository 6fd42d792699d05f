/*
 * Shows a web page in a fragment, either a product detail page whose address must first be fetched
 * from the network or an introduction page whose address is built straight from the arguments.
 * onCreateView inflates the layout once, binds the views and adds a fresh BridgeWebView to the
 * container. It then reads the arguments and wires the retry tap, the link filter and the
 * page-finished handling. The request callback, the retry listener and the web view client share
 * mUrl, mLoadError and mEpServiceDetailBean. A ServiceEvent steps back through the web view's
 * history or finishes the activity, and onDestroy calls the page's "closeWebSocket" bridge
 * handler, removes the web view, unbinds, unregisters and cancels the pending request.
 */
package com.evritor.community.home;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.EpServiceClassfyBean;
import com.evritor.community.data.EpServiceDetailBean;
import com.evritor.community.data.VendorsDetailBean;
import com.evritor.community.download.EpServiceDetailElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.service.MerchantDetailsActivity;
import com.evritor.community.service.ServiceEvent;
import com.evritor.community.utils.HtmlUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewJSClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.oplus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HtmlFragment extends Fragment {

    private final String TAG = "HtmlFragment";

    @BindView(R.id.rl_webView_container)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    /**
     * Kept across view recreations: only the first onCreateView inflates it and registers with
     * EventBus, so registration happens once and matches the single unregister in onDestroy.
     */
    private View mRoot;
    private Unbinder mUnBinder;
    private BridgeWebView mWebView;
    /**
     * Holds the detail request's parameters and also serves as its tag, so onDestroy can cancel
     * it; initData replaces it on every onCreateView.
     */
    private EpServiceDetailElement mEpServiceDetailElement;
    private EpServiceDetailBean mEpServiceDetailBean;
    private String mBusCode;
    /**
     * Null until the detail response or the introduction arguments set it; the retry tap reads
     * null as a sign to ask for the detail again.
     */
    private String mUrl;
    /**
     * Set by the client's onReceivedError, read and cleared in onPageFinished, and reset by
     * loadDataUrl before each load so an old error does not mark a new page as failed.
     */
    private boolean mLoadError = false;
    /**
     * Forwarded to the merchant page only when it is not empty.
     */
    private String mModelCode;
    /**
     * Link clicks are caught only when this equals "M04".
     */
    private String mCode;

    public HtmlFragment() {

    }

    public static HtmlFragment newInstance() {
        return new HtmlFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.i(TAG, "onCreateView()");
        if (mRoot == null) {
            mRoot = inflater.inflate(R.layout.fragment_html, container, false);
            EventBus.getDefault().register(this);
        }
        // Binding runs on every call, even when mRoot was reused, so the fields point at the
        // current views.
        mUnBinder = ButterKnife.bind(this, mRoot);
        // initHtmlView must come first because initData and initEvent both use mWebView; each call
        // adds a new web view to the container.
        initHtmlView();
        initData();
        initEvent();
        return mRoot;
    }

    private void initHtmlView() {
        mWebView = new BridgeWebView(getContext());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 5.0以上开启混合模式加载
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mRelativeLayout.addView(mWebView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    private void initData() {
        // 根据传递过来的参数获取url地址, 展示界面
        mEpServiceDetailElement = new EpServiceDetailElement();

        //1. 加载产品详情的html地址
        Bundle arguments = getArguments();
        if (arguments != null) {
            EpServiceClassfyBean epServiceBean = (EpServiceClassfyBean) arguments.getSerializable("EP_SERVICE_CLASSFY_BEAN");
            mModelCode = arguments.getString("key_moduel_code");
            mCode = arguments.getString("CODE");
            if (epServiceBean != null) {
                mBusCode = arguments.getString("BUS_CODE");
                // Without this bean no request is made, and mUrl stays null unless the
                // introduction bean below supplies it.
                getProductDetail(epServiceBean.getId(), mBusCode);
            }
        }


        //2. 加载服务介绍的html地址
        if (arguments != null) {
            // Both blocks run when the arguments hold both beans: the introduction page loads at
            // once, and a detail response arriving afterwards replaces mUrl and the page.
            VendorsDetailBean vendorsDetailBean = (VendorsDetailBean) arguments.getSerializable("html_detail_url");
            if (vendorsDetailBean != null) {
                String pid = arguments.getString("product_id");
                String cid = arguments.getString("company_id");
                // This page goes straight to the web view, skipping the network check and loading
                // state in loadDataUrl; mUrl keeps it for a retry.
                String introduceUrl = HtmlUtils.getIntroduceUrl(vendorsDetailBean.getH5Url(), pid, cid);
                mUrl = introduceUrl;
                mWebView.loadUrl(introduceUrl);
                LogUtils.i(TAG, "服务介绍的html地址" + introduceUrl);
            }
        }
    }

    /**
     * The request is tagged with mEpServiceDetailElement so onDestroy can cancel it. On error the
     * failure state is shown, and a tap on it asks for the detail again.
     */
    public void getProductDetail(String serviceClassfyId, String busCode) {
        // The parameters go on the same element that tags the request.
        mEpServiceDetailElement.setParams(serviceClassfyId, busCode);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mEpServiceDetailElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                mEpServiceDetailBean = gson.fromJson(response, new TypeToken<EpServiceDetailBean>() {
                }.getType());
                // The detail address is built from the response's h5 URL and id, and kept in mUrl
                // for retries.
                mUrl = HtmlUtils.getDetailUrl(mEpServiceDetailBean.getH5Url(), mEpServiceDetailBean.getId());
                LogUtils.i(TAG, mUrl);
                loadDataUrl(mUrl);
                LogUtils.i(TAG, "服务详情" + mEpServiceDetailBean);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtils.i(TAG, "获取HTML地址错误");
                // The container is hidden and the failure state shown; mUrl is still null, so a
                // tap on it retries the request.
                ViewUtil.visiable(mLoadStateView);
                ViewUtil.gone(mRelativeLayout);
                mLoadStateView.loadDataFail();
            }
        }));
    }

    /**
     * With a connection, the container is hidden behind the loading state until onPageFinished
     * shows it; without one, the failure state appears and nothing is loaded.
     */
    private void loadDataUrl(String url) {
        if (Utils.isNetworkConnected(getContext())) {
            ViewUtil.gone(mRelativeLayout);
            ViewUtil.visiable(mLoadStateView);
            mLoadStateView.loading();
            mLoadError = false;
            mWebView.loadUrl(url);
        } else {
            ViewUtil.visiable(mLoadStateView);
            ViewUtil.gone(mRelativeLayout);
            mLoadStateView.loadDataFail();
        }
    }

    private void initEvent() {
        mLoadStateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during loading are ignored, so repeated taps do not start duplicate
                // requests or loads.
                if (mLoadStateView.isLoading()) {
                    return;
                }
                // Without a page address the detail request failed: it is asked for again.
                if (mUrl == null) {
                    mLoadStateView.loading();
                    getProductDetail(((EpServiceClassfyBean) getArguments().getSerializable("EP_SERVICE_CLASSFY_BEAN")).getId(), mBusCode);
                    return;
                }
                loadDataUrl(mUrl);
            }
        });

        //屏蔽长安事件
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebViewClient(new BridgeWebViewJSClient(mWebView, new BridgeWebViewJSClient.JSLoader() {

            @Override
            public boolean filterUrl(WebView view, String url) {
                LogUtils.i(TAG, "详情URL:" + url);
                // Only for code "M04" with a loaded detail are link clicks caught and opened as a
                // merchant page; returning true stops the web view loading them. A URL without "?"
                // before "&", or too short for both values, is left to the web view. pid drops "?"
                // plus 3 chars, so "?ab=12&..." gives "12". cid drops "&" plus 10 chars, so
                // "&abcdefghi=7" gives "7".
                if ("M04".equals(mCode) && mEpServiceDetailBean != null) {
                    int index1 = url.indexOf("?");
                    int index2 = url.indexOf("&");
                    // With no "&", index2 is -1, the difference is negative, and the URL is left
                    // to the web view; the same happens when "&" comes before "?".
                    if (index1 < 0 || index2 - index1 < 4 || url.length() - index2 < 11) {
                        return false;
                    }
                    String pStr = url.substring(index1, index2);
                    String cidStr = url.substring(index2, url.length());
                    String pid = pStr.substring(4, pStr.length());
                    String cid = cidStr.substring(11, cidStr.length());
                    Intent intent = new Intent(getContext(), MerchantDetailsActivity.class);
                    // The bus code is passed even when it is null.
                    intent.putExtra("key_code_bus_code",mBusCode);
                    if (!TextUtils.isEmpty(mModelCode)) {
                        intent.putExtra("key_moduel_code", mModelCode);
                    }
                    intent.putExtra("P_ID", pid);
                    intent.putExtra("C_ID", cid);
                    startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onReceivedError sets mLoadError before the page finishes, and that flag decides
                // whether the failure state or the page is shown. It is cleared once used, so a
                // page that finishes later (going back, a link) is shown.
                if (mLoadError) {
                    // The container is not touched here, so after loadDataUrl hid it only the
                    // failure state is visible.
                    ViewUtil.visiable(mLoadStateView);
                    if (mLoadStateView != null)
                        mLoadStateView.loadNetWorkFail();
                    mLoadError = false;
                } else {
                    // Success hides the state view and reveals the container that loadDataUrl hid.
                    ViewUtil.gone(mLoadStateView);
                    ViewUtil.visiable(mRelativeLayout);
                }
            }

            @Override
            public void onReceivedError() {
                mLoadError = true;
            }
        }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ServiceEvent event) {
        // Only a fragment whose user-visible hint is true reacts, so a hidden instance subscribed
        // to the same event does nothing.
        if (getUserVisibleHint() == true) {
            // Goes back one page when the web view has history; otherwise closes the hosting
            // activity.
            if (mWebView.canGoBack() == true)
                mWebView.goBack();
            else
                getActivity().finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when the view was never created, since the fields are then null.
        if (mRelativeLayout != null && mWebView != null) {
            LogUtils.i(TAG, "onDestroy()");
            //一定要先调用再注销
            mWebView.callHandler("closeWebSocket", "closeWebSocket", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.i(TAG, "onCallBack:" + data);
                }
            });

            mRelativeLayout.removeView(mWebView);

        }
        // Clears the views bound by the latest onCreateView.
        mUnBinder.unbind();
        EventBus.getDefault().unregister(this);
        // Cancels the detail request if it is still pending, so its callbacks do not run against
        // the destroyed fragment.
        MyApplication.getInstance().cancelPendingRequests(mEpServiceDetailElement);
    }
}
