/*
 * Shows the web page for a pushed product message in a BridgeWebView and turns link taps on that
 * page into native product detail screens. onCreate binds the views, reads the URL from the
 * launching intent, configures the web view and its client, and then loads the URL through
 * HtmlUtils. Each link the page tries to open is intercepted. The link is decoded, the JSON after
 * its first "{" is parsed into a PushProductHtmlModel, and the model's type picks which detail
 * activity to start. mLoadError is shared between loadUrl and the client callbacks, so
 * onPageFinished can choose between the failure view and the content.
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
import com.evritor.community.data.PushProductHtmlModel;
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
 * Description : 推送消息商品html详情
 */
public class PushProductWebActivity extends BaseSwipBackAppCompatActivity{

  /**
   * Set from the "key_home_detail_url" extra and stays null if that extra is absent. The retry
   * click reloads this same value.
   */
  private String url;
  private Gson mGson;
  @BindView(R.id.img_back_action_bar_top)
  ImageView mImgBackActionBarTop;
  @BindView(R.id.tv_title_action_bar_top)
  TextView  mTvTitleActionBarTop;
  @BindView(R.id.layout_loading_status)
  LoadStateView mLoadStateView;
  @BindView(R.id.bridge_webview)
  BridgeWebView mBridgeWebview;
  @BindView(R.id.layout_ui_container)
  RelativeLayout mLayoutUiContainer;
  private final String TAG = PushProductWebActivity.class.getSimpleName();
  /**
   * Written by loadUrl and onReceivedError and read by onPageFinished, which all run for the same
   * load.
   */
  private boolean mLoadError=false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_push_product_web);
    ButterKnife.bind(this);
    // initData must run before loadUrl(url) because it fills url, and initEvent must run before it
    // so the client receives the first load's callbacks.
    initData();
    initView();
    initEvent();
    loadUrl(url);
  }

  private void initData() {
    if(getIntent().hasExtra("key_home_detail_url")) {
      url = getIntent().getStringExtra("key_home_detail_url");
    }
    mGson = new Gson();
  }

  private void initView() {
    ViewUtil.visiable(mImgBackActionBarTop);
    mTvTitleActionBarTop.setText(getString(R.string.title_push_product_web));

    WebSettings webSettings = mBridgeWebview.getSettings();
    webSettings.setJavaScriptEnabled(true);
    // With LOAD_NO_CACHE, the first load and every retry fetch the page from the network instead
    // of showing a cached copy.
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
  }

  private void initEvent() {
    // Bridge messages from the page that name no registered handler go to DefaultHandler.
    mBridgeWebview.setDefaultHandler(new DefaultHandler());
    mBridgeWebview.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.i(TAG,"url:"+url);
        // Rapid repeat taps are dropped, and a tap with no network only shows a toast.
        if (!Utils.isFastDoubleClick()) {
          if (Utils.isNetworkConnected(PushProductWebActivity.this)) {
            goToHtmlDetail(url);
          }else{
            ToastUtil.shwoBottomToast(PushProductWebActivity.this, R.string.error_network);
          }
        }
        // Returning true in every branch keeps the WebView itself from navigating, so the page
        // stays on the loaded URL and links act only through goToHtmlDetail.
        return true;
      }

      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // This flag is reset at the start of each load. After an error, the following
        // onPageFinished shows the network failure view.
        mLoadError = true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // A single error anywhere in the load switches the whole page to the network-failure
        // state, which can be tapped to retry.
        if (mLoadError) {
          mLoadStateView.setVisibility(View.VISIBLE);
          mLoadStateView.loadNetWorkFail();
        } else {
          //加载成功
          mLoadStateView.setVisibility(View.GONE);
          ViewUtil.visiable(mLayoutUiContainer);
        }
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // On any certificate error the request is cancelled rather than continued.
        handler.cancel();
      }
    });
  }

  @OnClick({ R.id.img_back_action_bar_top, R.id.layout_loading_status })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_back_action_bar_top:
        finish();
        break;
      case R.id.layout_loading_status:
        // Taps on the state view are ignored while a load is running, so a retry never starts a
        // second overlapping load.
        if(mLoadStateView.isLoading())return;
        loadUrl(url);
        break;
      default:
        break;
    }
  }

  /**
   * 判断跳转详情页面
   * @param newUrl
   */
  private void goToHtmlDetail(String newUrl) {
    try {
      // A "%" not followed by two hex digits becomes "%25" so URLDecoder does not reject it. For
      // example, "50%off" becomes "50%25off" and decodes back to "50%off".
      newUrl = newUrl.replaceAll("%(?![0-9a-fA-F]{2})","%25");
      // A literal "+" becomes "%2B" so decoding keeps the plus instead of turning it into a space.
      // For example, "a+b" becomes "a%2Bb" and decodes to "a+b".
      newUrl = newUrl.replaceAll("\\+","%2B");
      newUrl = URLDecoder.decode(newUrl, "UTF-8");
      // Everything from the first "{" to the end is treated as JSON, and the part before it is
      // only logged. A link with no "{" does nothing.
      if (newUrl.contains("{")) {
        int index = newUrl.indexOf("{");
        String JsonStr = newUrl.substring(index, newUrl.length());
        String urlHead = newUrl.substring(0, index);
        LogUtils.i(TAG,"urlHead:" + urlHead);
        LogUtils.i(TAG,"jsonStr:" + JsonStr);

        //json解析
        PushProductHtmlModel model =
                mGson.fromJson(JsonStr, PushProductHtmlModel.class);
        // At most one branch runs. A model that matches none of the three product types starts
        // nothing.
        if (model != null) {
          //跳转操作
          if (model.isPushNormalProduct()) {
            Intent intent = new Intent(this, FoodDetailsActivity.class);
            intent.putExtra("key_push_food_detail", model.getProductId());
            intent.putExtra("key_push_product_message_id", model.getMessageId());
            startActivity(intent);
          } else if (model.isPushCrazyBuyProduct()) {
            // The detail screen gets a CompanyProductModel that carries only the product id, plus
            // the activity type and id and the message id. It is started for a result so
            // onActivityResult can see a completed payment.
            final CompanyProductModel companyProductModel = new CompanyProductModel(0);
            companyProductModel.setId(model.getProductId());
            Intent intent = new Intent(this, CrazyBuyProductDetailActivity.class);
            intent.putExtra("key_food_detail", companyProductModel);
            intent.putExtra("key_product_act_type", model.getActType());
            intent.putExtra("key_product_act_id", model.getActId());
            intent.putExtra("key_push_product_message_id", model.getMessageId());
            startActivityForResult(intent, 0);
          } else if (model.isPushGroupOnProduct()) {
            final CompanyProductModel companyProductModel = new CompanyProductModel(0);
            companyProductModel.setId(model.getProductId());
            Intent intent = new Intent(this, GroupOnProductDetailActivity.class);
            intent.putExtra("key_food_detail", companyProductModel);
            intent.putExtra("key_product_act_type", model.getActType());
            intent.putExtra("key_product_act_id", model.getActId());
            intent.putExtra("key_push_product_message_id", model.getMessageId());
            startActivityForResult(intent, 0);
          }

        }
      }
    }catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void loadUrl(String url) {
    // Clearing the flag before each load stops an earlier error from showing the failure view
    // after a successful retry.
    mLoadError = false;
    mLoadStateView.loading();
    // The stored URL is passed through HtmlUtils.getCrazyBuyAndGroup, and the result is what the
    // web view loads.
    String urlStr = HtmlUtils.getCrazyBuyAndGroup(url);
    mBridgeWebview.loadUrl(urlStr);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a result carrying "result_pay_complete" is handled: it is passed up as RESULT_OK with
    // the same data and this screen closes. Other results leave the page open.
    if (data != null && data.hasExtra("result_pay_complete")) {
      setResult(RESULT_OK, data);
      finish();
    }
  }
}
