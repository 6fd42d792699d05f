/*
 * Hosts the scanning fragment and turns each decoded code into a navigation step. initView reads
 * the intent extras to set the tip text, show or hide the charging-record link and capture an
 * optional give type, then adds the fragment and registers its result listener. The listener
 * stores a non-empty code as the RESULT_OK result and then takes the first branch that matches. An
 * allowed-host URL opens in HtmlActivity, a payment link on the app's own server or a charging
 * page goes to Utils.WebViewPay, an all-digit code becomes a charging device page, and anything
 * else opens NotFindContentActivity. The URL builders read the token and project id from
 * CacheUtils each time they are called.
 */
package com.evritor.community.qr_Code;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.szx.simplescanner.zbar.Result;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.test.module_commonconstrution.Base.activity.BaseQuickWorkActivity;
import com.evritor.community.home.HtmlActivity;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.zxing.activity.NotFindContentActivity;
import com.module.oplus.R;

import java.util.regex.Pattern;

/**
 * 扫一扫
 */
@Route(path = "/smwy/QrCode/QrCodeScanActivity_Smwy")
public class QrCodeScanActivity_Smwy extends BaseQuickWorkActivity {
    private static final String TAG = "QrCodeScanActivity_Smwy";
    public ImageView mIvBack;
    public TextView mTvTitle;
    public TextView tv_tips;
    public TextView charging_record;
    private QrCodeScanFragment_Smwy mFragment;
    private ImageView mIvOpenFlash;
    private ImageView mIvCloseFlash;
    /**
     * Stays null unless the launching intent carries key_code_give_type; addTokenOldMethod appends
     * it only when it is non-empty.
     */
    private String mGiveType;

    /**
     * 布局
     */
    @Override
    protected int getLayouRes() {
        return R.layout.activity_smwy_qr_code_scan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extra defaults to false, so the generic tip shows and the record link stays hidden
        // unless a caller sets charging_pile to true.
        boolean charging_pile = getIntent().getBooleanExtra("charging_pile", false);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_tips.setText(charging_pile ? "请扫充电桩的二维码" : "将二维码/条码放入框内，即可自动扫描");
        charging_record = (TextView) findViewById(R.id.charging_record);
        charging_record.setVisibility(charging_pile ? View.VISIBLE : View.GONE);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvOpenFlash = (ImageView) findViewById(R.id.iv_op_flash);
        mIvCloseFlash = (ImageView) findViewById(R.id.iv_close_flash);
        // hasExtra is true even if the stored value is null; in that case the title is still
        // hidden and mGiveType stays null.
        if (getIntent().hasExtra("key_code_give_type")) {
            ViewUtil.gone(mTvTitle);
            mGiveType = getIntent().getStringExtra("key_code_give_type");
        } else {
            ViewUtil.visiable(mTvTitle);
        }
        mFragment = new QrCodeScanFragment_Smwy();
        // The listener is attached after the fragment is added; the fragment checks for a null
        // listener and drops any result that arrives before this call.
        addFragment(R.id.fl_fragment_container, mFragment);
        mFragment.setOnResultLisener(new QrCodeScanFragment_Smwy.onResultLisener() {
            @Override
            public void returnResult(Result result) {
                String resultString = result.getContents();
                LogUtils.i(TAG, "resultString:" + resultString);
                LogUtils.i(TAG, "resultString1:" + result.getBarcodeFormat().getName());

                //将二维码返回数据回传
                if (TextUtils.isEmpty(resultString)) {
                    Toast.makeText(QrCodeScanActivity_Smwy.this, "扫描失败!", Toast.LENGTH_SHORT).show();
                } else {
                    Intent resultIntent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("result", resultString);
                    resultIntent.putExtras(bundle);
                    QrCodeScanActivity_Smwy.this.setResult(RESULT_OK, resultIntent);
                }

                LogUtils.i(TAG, "resultString:" + resultString);
                // The branches are tried in order, so a URL on an allowed host opens in
                // HtmlActivity even if it also contains paymentID or charging.html.
                if (checkIsCorrectUrl(resultString)) {
                    String url = addTokenOldMethod(resultString);
                    Intent intent = new Intent(QrCodeScanActivity_Smwy.this, HtmlActivity.class);
                    intent.putExtra("key_home_detail_url", url);
                    intent.putExtra("key_home_detail_title", "");
                    intent.putExtra("key_html_show_action_bar", false);
                    LogUtils.i(TAG, "扫码后拼接的字符串:" + resultString);
                    QrCodeScanActivity_Smwy.this.startActivity(intent);
                    QrCodeScanActivity_Smwy.this.finish();
                } else if (resultString.contains("paymentID") && isOwnServerUrl(resultString)) {
                    String url = addTokenOldMethod(resultString);
                    Utils.WebViewPay(url, QrCodeScanActivity_Smwy.this);
                    QrCodeScanActivity_Smwy.this.finish();
                } else if (resultString.contains("charging.html")) {
                    //充电桩
                    String url = addTokenAndProjectId(resultString);
                    Utils.WebViewPay(url, QrCodeScanActivity_Smwy.this);
                    LogUtils.i(TAG, "充电桩地址:" + resultString);
                    QrCodeScanActivity_Smwy.this.finish();
                } else if (isNumeric(resultString)) {//只要是数字就跳转充电桩地址
                    String url = addTokenNewMethod(resultString);
                    Intent intent = new Intent(QrCodeScanActivity_Smwy.this, HtmlActivity.class);
                    intent.putExtra("key_home_detail_url", url);
                    intent.putExtra("key_home_detail_title", "");
                    intent.putExtra("key_html_show_action_bar", false);
                    LogUtils.i(TAG, "充电桩路径:" + resultString);
                    QrCodeScanActivity_Smwy.this.startActivity(intent);
                } else {
                    // Any code that fails every check above, including a non-digit plain string,
                    // opens the not-found screen for a result with request code 3.
                    Intent intent = new Intent(QrCodeScanActivity_Smwy.this, NotFindContentActivity.class);
                    QrCodeScanActivity_Smwy.this.startActivityForResult(intent, 3);
                }
            }
        });
    }

    @NonNull
    private String addTokenOldMethod(String resultString) {
        String url = resultString + "&token=";
        String token = CacheUtils.getToken();
        url = url + token;
        if (!TextUtils.isEmpty(mGiveType)) {
            String url_ = url + "&giveType=";
            url = url_ + mGiveType;
        }
        return url;
    }

    @NonNull
    private String addTokenAndProjectId(String resultString) {
        String url = resultString + "&token=";
        String token = CacheUtils.getToken();
        String tokenAndPassword = url + token;
        return tokenAndPassword + "&projectIdFA=" + CacheUtils.getProjectId();
    }

    @NonNull
    private String addTokenNewMethod(String resultString) {
        String beforeUrl = "http://charging.example:9080" + "/H5/charging.html#/introduce";
        String url = beforeUrl + "?projectId=";
        url = url + CacheUtils.getProjectId();
        url = url + "&deviceCode=";
        url = url + resultString;
        url = url + "&token=";
        String token = CacheUtils.getToken();
        url = url + token;
        return url;
    }

    @NonNull
    private String addRecordNewMethod() {
        String beforeUrl = "http://charging.example:9080" + "/H5/charging.html#/record";
        String url = beforeUrl + "?projectId=";
        url = url + CacheUtils.getProjectId();
        url = url + "&token=";
        String token = CacheUtils.getToken();
        url = url + token;
        return url;
    }

    /**
     * 判断是否是符合条件的数字
     *
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]+");
        return pattern.matcher(str).matches();
    }

    /**
     * 校验能出现的URL
     *
     */
    private boolean checkIsCorrectUrl(String resultString) {
        String host = Uri.parse(resultString).getHost();
        if (host == null) {
            return false;
        }
        return host.contains("ql-msx") || host.contains("ascendas") || host.contains("shimaowy") || host.contains("rschn");
    }

    /**
     * A payment code gets the token only on the app's own server, HTTPS or HTML host.
     */
    private boolean isOwnServerUrl(String resultString) {
        String host = Uri.parse(resultString).getHost();
        return host != null && (host.equals(Uri.parse(ConfigUtils.SERVER_HTTPS).getHost()) || host.equals(Uri.parse(ConfigUtils.SERVER_HTML).getHost()));
    }

    /**
     * 初始化事件监听
     */
    @Override
    protected void initListener() {
        // These listeners use mFragment and the views that initView creates, so they must be
        // installed after initView has run.
        mIvOpenFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFragment.openFlash();
            }
        });
        mIvCloseFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFragment.closeFlash();
            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        charging_record.setOnClickListener(new View.OnClickListener() {//充电记录
            @Override
            public void onClick(View v) {
                // The URL is built at click time, so it carries the token and project id cached at
                // that moment.
                String url = addRecordNewMethod();
                Intent intent = new Intent(QrCodeScanActivity_Smwy.this, HtmlActivity.class);
                intent.putExtra("key_home_detail_url", url);
                intent.putExtra("key_html_show_action_bar", false);
                QrCodeScanActivity_Smwy.this.startActivity(intent);
            }
        });
    }

    @NonNull
    private String getChargingPileUrl() {
        // Puts the token after the hash as a path segment: SERVER_HTTPS +
        // "/html5/www/charging.html#/" + token.
        String url = ConfigUtils.SERVER_HTTPS + "/html5/www/charging.html#";
        String url1 = url + "/";
        String token = CacheUtils.getToken();
        return url1 + token;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
    }
}
