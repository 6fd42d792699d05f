/*
 * Shows a welfare detail page in a WebView. onCreate reads a WelfareBean from the intent, builds
 * the page URL from its open type, adds a BridgeWebView to the container, wires the JS bridge
 * handlers and the URL filter, and then loads the URL. Links the page navigates to go through
 * filterUrl, which dials phones, opens mail, or parses a trailing JSON object to start payment,
 * sign-up or sharing; every other link is loaded back into the WebView. Payment flows store
 * payMoney and orderId in fields so that checkPayResult, called directly or from onActivityResult,
 * can open the subscription details for that order. mLoadUrlError is reset by loadUrl, set by the
 * error callback, and read when the page finishes to choose between the failure view and the
 * content.
 */
package com.evritor.community.goodwelfare;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
import com.evritor.community.data.WelfareWebFilterModel;
import com.evritor.community.dialog.NoticeDialog;
import com.evritor.community.download.EducationPayElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.home.HtmlFullActivity;
import com.evritor.community.pay.SelectPaymentMethodActivity;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.share.ShareAdapter;
import com.evritor.community.share.ShareUrlUtil;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewJSClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.module.oplus.R;

import java.net.URLDecoder;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 福利信息-详情页
 */

public class WelfareWebActivity extends BaseSwipBackAppCompatActivity
        implements ShareAdapter.ShareListener {

    private static final String TAG = "WelfareWebActivity";
    /**
     * Bound to the top bar's "more" text view, which is labelled as go-back; onClick uses it to
     * step back in the WebView history rather than to close the screen.
     */
    @BindView(R.id.tv_more_action_bar_top)
    TextView tvBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.layout_action_bar)
    View actionBar;
    @BindView(R.id.layout_ui_container)
    RelativeLayout mUiContainer;
    @BindView(R.id.layout_loading_status)
    LoadStateView loadStateView;
    /**
     * Created in code in initView rather than bound from the layout, so onDestroy must remove it
     * from mUiContainer itself before destroying it.
     */
    private BridgeWebView mWebView;
    private Intent intent;
    /**
     * Set only when the launching intent carries key_model_parameters_detail; otherwise it stays
     * null, welfareTitle stays null and htmlUrl stays "".
     */
    private WelfareBean mWelfareBean;
    private String welfareTitle;
    /**
     * Rebuilt on each successful sign-up result, so its captured order id always belongs to the
     * dialog being shown.
     */
    private NoticeDialog.INoticeConfirmListener mConfirmListener;

    //福利url
    private String htmlUrl = "";
    //缴费
    private EducationPayElement mEducationPayElement;
    /**
     * Parses the JSON tail of intercepted URLs into WelfareWebFilterModel.
     */
    private Gson mGson;
    //缴费金额
    private float payMoney;
    /**
     * Formats amounts with two decimals, e.g. 5.5 becomes "5.50", before they are passed to the
     * payment screen.
     */
    private DecimalFormat decimalFormat;
    //订单ID
    private String orderId;
    //缴费
    private final int REQUEST_PAY_EDUCATION = 1;
    //是否显示标题
    private boolean showActionBar = true;
    //记录加载失败状态
    private boolean mLoadUrlError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e(TAG, "WelfareWebActivity onCreate!!!");
        // The order matters: initView reads welfareTitle and showActionBar set by initData,
        // initEvent configures the WebView that initView creates, and loadUrl needs both the URL
        // and the configured WebView.
        setContentView(R.layout.activity_welfare_web_detail);
        //绑定butterKnife
        ButterKnife.bind(this);
        //初始化数据
        initData();
        //初始化view
        initView();
        //初始化事件及webview设置
        initEvent();
        //加载网页
        loadUrl(htmlUrl);
        //设置隐藏标题后，状态栏背景透明
        if (!showActionBar) {
            // With the action bar hidden, the page draws under a translucent status bar; null is
            // passed as the view to offset.
            StatusBarUtil.setTranslucentForImageViewInFragment(this, 127, null);
        }
    }

    /**
     * 获取外部页面传递过来的字段及字段处理
     */
    private void initData() {
        intent = getIntent();
        // Without this extra the URL stays "", so an empty URL is loaded into the WebView.
        if (intent.hasExtra("key_model_parameters_detail")) {
            mWelfareBean = intent.getParcelableExtra("key_model_parameters_detail");
            welfareTitle = mWelfareBean.getName();
            // The open type decides how the URL is built: "2" uses the bean URL as is, "4" and
            // "14" add the server prefix and the token, and any other type gives an empty URL.
            // getOpentype() must not be null here.
            if (mWelfareBean.getOpentype().equals("2")) {
                htmlUrl = mWelfareBean.getUrl();
            } else if (mWelfareBean.getOpentype().equals("4")) {
                // For type 4 the server prefix is added only when the URL lacks "http"; otherwise
                // htmlUrl is still "" and the bean URL stands alone. E.g. page.html becomes
                // SERVER_HTML + page.html?token=T.
                if (!mWelfareBean.getUrl().contains("http")) {
                    htmlUrl = ConfigUtils.SERVER_HTML;
                }
                htmlUrl = htmlUrl + mWelfareBean.getUrl() +
                        "?token=" + CacheUtils.getToken();
            } else if (mWelfareBean.getOpentype().equals("14")){
                // Type 14 always gets the server prefix and adds pid, then token, using & or ?
                // depending on whether the URL already has a query: a/b?x=1 gives SERVER_HTML +
                // a/b?x=1&pid=P&token=T, and a/b gives SERVER_HTML + a/b?pid=P&token=T.
                String url = mWelfareBean.getUrl();
                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append(ConfigUtils.SERVER_HTML);
                urlBuilder.append(url);
                if (url.contains("?")) {
                    urlBuilder.append("&");
                } else {
                    urlBuilder.append("?");
                }
                urlBuilder.append("pid");
                urlBuilder.append("=");
                urlBuilder.append(CacheUtils.getProjectId());

                urlBuilder.append("&");
                urlBuilder.append("token=");
                urlBuilder.append(CacheUtils.getToken());

                htmlUrl = urlBuilder.toString();
            } else {
                htmlUrl = "";
            }
            LogUtils.i(TAG, "htmlUrl:" + htmlUrl);
        }
        // Read whether or not the bean extra is present; it defaults to showing the bar.
        showActionBar = getIntent().getBooleanExtra("key_html_show_action_bar", true);
        mGson = new Gson();
        mEducationPayElement = new EducationPayElement();
        decimalFormat = new DecimalFormat("##0.00");
    }

    /**
     * 初始化view
     */
    private void initView() {
        ViewUtil.visiable(imgBack);
        tvBack.setText(getString(R.string.go_back_pager));
        tvTitle.setText(welfareTitle);

        // The WebView fills the container. The loading view is hidden up front and only comes back
        // through onPageFinished when mLoadUrlError is set.
        mWebView = new BridgeWebView(this);
        mUiContainer.addView(mWebView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ViewUtil.gone(loadStateView);
        ViewUtil.visiable(mUiContainer);

        if(!showActionBar){
            ViewUtil.gone(actionBar);
        }
    }

    /**
     * 初始化事件，包括html拦截、js交互及webview设置
     */
    private void initEvent() {
        //webview设置权限
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants geolocation only when the requesting origin's host equals the host of the
                // page currently loaded; false as the third argument means the grant is not
                // retained.
                String host = origin == null ? null : Uri.parse(origin).getHost();
                callback.invoke(origin, host != null && mWebView.getUrl() != null && host.equals(Uri.parse(mWebView.getUrl()).getHost()), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        //设置html拦载器
        mWebView.setWebViewClient(new BridgeWebViewJSClient(mWebView, new BridgeWebViewJSClient.JSLoader() {
            @Override
            public boolean filterUrl(WebView view, String url) {
                // Returning true stops the WebView from loading any intercepted URL on its own.
                // Telephone and mail links are passed to the dialer and mail helpers with the
                // flag's length cut from the front; all other links go to the activity's
                // filterUrl, which decides whether to load them.
                if (url.contains(getString(R.string.flag_telphone))) {
                    String phone = url.substring(getString(R.string.flag_telphone).length());
                    Utils.callUp(WelfareWebActivity.this, phone);
                } else if (url.contains(getString(R.string.flag_mail))) {
                    String mail = url.substring(getString(R.string.flag_mail).length());
                    Utils.sendEmail(WelfareWebActivity.this, mail);
                } else {
                    WelfareWebActivity.this.filterUrl(view, url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // mLoadUrlError is set by onReceivedError during the load and cleared by loadUrl,
                // so a retry from the loading view starts clean.
                if (mLoadUrlError) {
                    loadStateView.loadNetWorkFail();
                } else {
                    ViewUtil.gone(loadStateView);
                    ViewUtil.visiable(mUiContainer);
                }
            }

            @Override
            public void onReceivedError() {
                mLoadUrlError = true;
            }
        }));
        //返回上一页
        mWebView.registerHandler("backNative", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page's backNative call closes this activity; its data is only logged.
                LogUtils.i(TAG, "backNative" + ":" + data);
                finish();
            }
        });

        //全景展示
        mWebView.registerHandler("vrShow", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                String param = null;
                // data is read as JSON whose param field holds the URL to open. Malformed JSON
                // leaves param null and a missing field gives "", so in both cases nothing is
                // started.
                try {
                    JSONObject obj = new JSONObject(data);
                    param = obj.optString("param");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                LogUtils.i(TAG, "vrShow" + ": " + data + ", " + param);
                if (!TextUtils.isEmpty(param)) {
                    // The panorama opens full screen in HtmlFullActivity with an empty title and
                    // no action bar.
                    Intent intent = new Intent(WelfareWebActivity.this, HtmlFullActivity.class);
                    intent.putExtra("key_home_detail_url", param);
                    intent.putExtra("key_home_detail_title", "");
                    intent.putExtra("key_html_show_action_bar", false);
                    startActivity(intent);
                }
            }
        });

        // LOAD_NO_CACHE makes each load fetch from the network. The 10 MB app cache, the database
        // path and DOM storage still back the page's own storage.
        WebSettings settings = mWebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheMaxSize(1024 * 1024 * 10);
        settings.setAppCachePath(WelfareWebActivity.this.getDir("cache", Context.MODE_PRIVATE).getPath());
        settings.setDatabasePath(WelfareWebActivity.this.getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Mixed content mode exists only from API 21; compatibility mode lets a secure page load
        // some insecure resources.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.layout_loading_status, R.id.tv_more_action_bar_top})
    public void onClick(View view) {
        // Handles the three views that ButterKnife wires to this method.
        if (view.getId() == R.id.img_back_action_bar_top) {

            finish();

        } else if (view.getId() == R.id.layout_loading_status) {
            //如果在加载，该按钮不能点击
            if (loadStateView.isLoading()) {
                return;
            }
            // Retries the same URL; loadUrl clears mLoadUrlError first.
            loadUrl(htmlUrl);

        } else if (view.getId() == R.id.tv_more_action_bar_top) {
            if (mWebView.canGoBack()) {//canGoBack()判断是否可以返回上一页，可以调用goBack()返回
                mWebView.goBack();//返回上一页面
            }
        }
    }

    /**
     * 过滤url
     *
     * @param view
     * @param url
     */
    private void filterUrl(WebView view, String url) {
        // Escapes the URL before decoding it. A % not followed by two hex digits becomes %25 so
        // that URLDecoder does not throw, and + becomes %2B so that it decodes back to + rather
        // than to a space. E.g. 50%off+x decodes to 50%off+x.
        try {
            /**
             * 转一次码
             */
            url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            url = url.replaceAll("\\+", "%2B");
            String decodedUrl = URLDecoder.decode(url, "UTF-8");
            LogUtils.i(TAG, "url:" + decodedUrl);
            //解析
            if (decodedUrl.contains("{")) {
                // Everything from the first { onward is parsed as the model; the prefix is only
                // logged. E.g. for abc{"k":1}, urlHead is abc and jsonStr is {"k":1}.
                int startIndexBrace = decodedUrl.indexOf("{");
                String urlHead = decodedUrl.substring(0, startIndexBrace);
                String jsonStr = decodedUrl.substring(startIndexBrace, decodedUrl.length());
                LogUtils.i(TAG, "urlHead:" + urlHead);
                LogUtils.i(TAG, "jsonStr:" + jsonStr);
                // A JSON parse failure lands in the catch, so nothing is loaded. The fallback
                // branches below load url, which is escaped but still encoded, not decodedUrl.
                WelfareWebFilterModel detailModel = mGson.fromJson(jsonStr, WelfareWebFilterModel.class);
                // Education links split into online pay, sign-up and continued pay; any other
                // education link is simply loaded.
                if (detailModel.isEdu()) {//教育相关
                    if (detailModel.isEducationOnline()) {//在线支付
                        payEducationOnline(detailModel);
                    } else if (detailModel.isSignIn()) {//报名
                        Intent intent = new Intent(this, EducationSignupActivity.class);
                        intent.putExtra("key_education_sign_in", detailModel);
                        // The sign-up screen answers with REQUEST_PAY_EDUCATION, which
                        // onActivityResult handles.
                        startActivityForResult(intent, REQUEST_PAY_EDUCATION);
                    } else if (detailModel.isContinuPay()) {//续课

                        // The price must parse as a float, or the catch ends the flow. A positive
                        // amount opens payment with 6, the request code that onActivityResult's
                        // case 6 handles. Zero or less counts as paid at once, e.g. price "0" goes
                        // straight to checkPayResult(true).
                        payMoney = Float.parseFloat(detailModel.getPrice());
                        orderId = detailModel.getSubId();
                        if (payMoney > 0) {
                            String payInfo = detailModel.getHead() + "," + detailModel.getTitle();
                            SelectPaymentMethodActivity.selectPaymentMethod(this, detailModel.getTitle(),
                                    payInfo, decimalFormat.format(payMoney), detailModel.getPayId(), orderId, 6);
                        } else {
                            checkPayResult(true);
                        }

                    } else {
                        view.loadUrl(url);
                    }
                } else if (detailModel.isEduShare()) {//分享
                    // Both share kinds go through shareVR, which accepts a full image URL as well
                    // as an image id.
                    shareVR(detailModel);
                } else if (detailModel.isVRShare()) {//分享
                    shareVR(detailModel);
                } else {
                    view.loadUrl(url);
                }
            } else {
                view.loadUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享
     *
     * @param detailModel
     */
    private void share(WelfareWebFilterModel detailModel) {
        // The title falls back to the app name. The description is the head with the address in
        // brackets, e.g. head Pool and address Park give Pool(Park), or just the head when there
        // is no address. A blank description becomes a single space, and the bundled icon is used
        // when no image URL results.
        String imgUrl = ShareUrlUtil.getWelfareShareImgUrl(detailModel.getImgId());
        String name = detailModel.getTitle();
        String decp = detailModel.getAddress();
        if (TextUtils.isEmpty(decp)) {
            decp = detailModel.getHead();
        } else {
            decp = detailModel.getHead() + "(" + decp + ")";
        }
        String url = ShareUrlUtil.getWelfareShareUrl(detailModel.getUrl());
        if (TextUtils.isEmpty(name)) {
            name = getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(decp)) {
            decp = " ";
        }
        if (TextUtils.isEmpty(imgUrl)) {
            ShareAdapter.shareImg(this, name, decp, R.drawable.icon, url,
                    this);
        } else {
            ShareAdapter.shareImg(this, name, decp, imgUrl, url, this);
        }
    }

    /**
     * 分享（图片地址为完整链接时直接使用）
     *
     * @param detailModel
     */
    private void shareVR(WelfareWebFilterModel detailModel) {
        // Works like share, except that an image id already containing "http" is used directly as
        // the image URL; getImgId() must not be null.
        String imgUrl = detailModel.getImgId();
        if (!imgUrl.contains("http")) {
            imgUrl = ShareUrlUtil.getWelfareShareImgUrl(detailModel.getImgId());
        }
        String name = detailModel.getTitle();
        String decp = detailModel.getAddress();
        if (TextUtils.isEmpty(decp)) {
            decp = detailModel.getHead();
        } else {
            decp = detailModel.getHead() + "(" + decp + ")";
        }
        String url = ShareUrlUtil.getWelfareShareUrl(detailModel.getUrl());
        if (TextUtils.isEmpty(name)) {
            name = getResources().getString(R.string.app_name);
        }
        if (TextUtils.isEmpty(decp)) {
            decp = " ";
        }
        if (TextUtils.isEmpty(imgUrl)) {
            ShareAdapter.shareImg(this, name, decp, R.drawable.icon, url,
                    this);
        } else {
            ShareAdapter.shareImg(this, name, decp, imgUrl, url, this);
        }
    }

    private void payEducationOnline(final WelfareWebFilterModel detailModel) {
        if (detailModel == null) {
            return;
        }
        // Fills the shared request element from the model and queues it. onDestroy passes the same
        // element to cancelPendingRequests.
        showLoadingDialog();
        mEducationPayElement.setProductId(detailModel.getProductId());
        mEducationPayElement.setType(detailModel.getType());
        mEducationPayElement.setSubject(detailModel.getTitle());
        mEducationPayElement.setTrainAddress(detailModel.getAddress());
        mEducationPayElement.setBegTime(detailModel.getBegTime());
        mEducationPayElement.setEndTime(detailModel.getEndTime());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mEducationPayElement,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dissmissLoadingDialog();
                        // The response must hold at least three comma-separated parts, amount, pay
                        // id and order id, with a numeric first part. E.g. "12.5,P1,O9" gives
                        // payMoney 12.5, payId P1 and orderId O9.
                        String[] split = response.split(",");
                        payMoney = Float.parseFloat(split[0]);
                        String payId = split[1];
                        orderId = split[2];
                        String payInfo = detailModel.getHead() + "," + detailModel.getTitle();
                        // As with continued pay, a non-positive amount skips payment and reports
                        // success.
                        if (payMoney > 0) {
                            SelectPaymentMethodActivity.selectPaymentMethod(WelfareWebActivity.this, detailModel.getTitle(),
                                    payInfo, decimalFormat.format(payMoney), payId, orderId, 6);
                        } else {
                            checkPayResult(true);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The loading dialog is dismissed on both the success and the error path.
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, WelfareWebActivity.this, R.string.error_network);
            }
        }));
    }

    /**
     * 重写按键，点back返回上一页，而不是退出H5界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys, and back when the WebView has no history, fall through to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()){
            mWebView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * 加载url
     *
     * @param url
     */
    private void loadUrl(String url) {
        // Cleared before each load so that an earlier failure does not make onPageFinished show
        // the error view again.
        mLoadUrlError = false;
        mWebView.loadUrl(url);
    }

    /**
     * 支付结果
     *
     * @param isSuccess
     */
    private void checkPayResult(boolean isSuccess) {
        // Success shows a toast and reloads the page so it reflects the payment. In either case
        // the subscription details for orderId are opened, so the payment flow that led here must
        // have set orderId.
        if (isSuccess) {
            ToastUtil.shwoBottomToast(this, R.string.pay_success_education);
            mWebView.reload();
        } else {
            ToastUtil.shwoBottomToast(this, "支付失败");
        }
        clearToast = false;
        Intent intent = new Intent(this, SubscribeDetailsNewActivity.class);
        intent.putExtra("key_id_subscribe_detail", orderId);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results go to ShareAdapter before the request code is checked.
        ShareAdapter.onActivityResult(this,requestCode,resultCode,data);
        switch (requestCode) {
            // The result of the payment screen; a missing intent or flag counts as failure.
            case 6:
                if (data != null && data.hasExtra("result_pay_complete")) {
                    checkPayResult(data.getBooleanExtra("result_pay_complete", false));
                } else {
                    checkPayResult(false);
                }
                break;
            // The dialog appears only for a completed sign-up; any other outcome does nothing. The
            // notice text depends on who the sign-up is for and is filled with the training
            // address.
            case REQUEST_PAY_EDUCATION://缴费
                if (data != null && data.hasExtra("result_pay_complete")
                        && data.getBooleanExtra("result_pay_complete", false)) {
                    WelfareWebFilterModel educationInfo
                            = (WelfareWebFilterModel) data.getSerializableExtra("result_education_info");
                    boolean payForSelf = data.getBooleanExtra("result_education_pay_for_self", false);
                    NoticeDialog noticeDialog = new NoticeDialog();
                    if (payForSelf) {
                        noticeDialog.setNotice(String.format(getString(R.string.notice_pay_education_for_self), educationInfo.getAddress()));
                    } else {
                        noticeDialog.setNotice(String.format(getString(R.string.notice_pay_education_for_other), educationInfo.getAddress()));
                    }
                    noticeDialog.setTitle(getString(R.string.title_dialog_education_sign_in_success));
                    final String ordId = data.getStringExtra("key_id_subscribe_detail");
                    // Clearing the field first means a new listener, holding this result's order
                    // id, is always built.
                    mConfirmListener = null;

                    if (mConfirmListener == null) {
                        mConfirmListener = new NoticeDialog.INoticeConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(WelfareWebActivity.this, SubscribeDetailsNewActivity.class);
                                intent.putExtra("key_id_subscribe_detail", ordId);
                                startActivity(intent);
                            }
                        };
                    }
                    noticeDialog.setConfirmListener(mConfirmListener);
                    noticeDialog.show(getSupportFragmentManager(), "NoticeDialog");
                    // Reloads the page behind the dialog so that it shows the new sign-up.
                    mWebView.reload();
                }
                break;
        }
    }

    /**
     * Share callbacks each log the platform and show a toast with the platform name in front; auth
     * completion is only logged.
     */
    @Override
    public void onResult(String share_media) {
        LogUtils.i(TAG, "share_media:" + share_media);
        ToastUtil.shwoBottomToast(WelfareWebActivity.this, share_media + getString(R.string.share_success));
    }

    @Override
    public void onError(String share_media, String error) {
        LogUtils.e(TAG, "share_media:" + share_media + ",error:" + error);
        ToastUtil.shwoBottomToast(WelfareWebActivity.this, share_media + getString(R.string.share_fail));
    }

    @Override
    public void onCancel(String share_media) {
        LogUtils.i(TAG, "share_media:" + share_media);
        ToastUtil.shwoBottomToast(WelfareWebActivity.this, share_media + getString(R.string.share_cancel));
    }

    @Override
    public void onAuthComplete(String share_media, int action) {
        LogUtils.i(TAG, "share_media:" + share_media);
    }

    @Override
    public void onAuthError(String share_media, int action, String error) {
        LogUtils.i(TAG, "share_media:" + share_media);
        ToastUtil.shwoBottomToast(WelfareWebActivity.this, share_media + getString(R.string.auth_fail));
    }

    @Override
    public void onAuthCancel(String share_media, int action) {
        LogUtils.i(TAG, "share_media:" + share_media);
        ToastUtil.shwoBottomToast(WelfareWebActivity.this, share_media + getString(R.string.auth_cancel));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.e(TAG, "WelfareWebActivity onDestroy!!!");
        // The WebView is taken out of its parent before it is destroyed, and any pending pay
        // request for the element is cancelled.
        if (mUiContainer != null && mWebView != null) {
            mUiContainer.removeView(mWebView);
            mWebView.destroy();
        }
        MyApplication.getInstance().cancelPendingRequests(mEducationPayElement);
    }
}
