/*
 * Payment choice screen started for a result. selectPaymentMethod packs the order details into the
 * intent, and onCreate reads them back and offers WeChat or Alipay, with Alipay checked.
 * Confirming asks the server for encrypted payment config for the chosen type and decrypts it; for
 * Alipay it then configures AlipayUtils and starts the payment, whose callback ends the screen.
 * Leaving by back or after Alipay sets RESULT_OK with one boolean extra that tells the caller what
 * happened.
 */
package com.evritor.community.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.PaymentInfo;
import com.evritor.community.download.PaymentConfigElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.utils.CryptoUtils;
import com.evritor.community.utils.ToastUtil;
import com.evritor.community.utils.ViewUtil;
import com.evritor.community.views.LoadStateView;
import com.module.oplus.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Lets the user pay an order with Alipay or WeChat. The caller gets "result_pay_complete" (paid or
 * not) or "result_pay_canel_back" (left without paying) back under its request code.
 */
public class SelectPaymentMethodActivity extends BaseSwipBackAppCompatActivity {

    /**
     * Extra names written by selectPaymentMethod and read in onCreate; both sides must use the
     * same constants.
     */
    private static final String KEY_SUBJECT = "key_pay_subject";
    private static final String KEY_DESC = "key_pay_desc";
    private static final String KEY_PRICE = "key_pay_price";
    private static final String KEY_PAY_ID = "key_pay_id";
    private static final String KEY_ORDER_ID = "key_pay_order_id";

    @BindView(R.id.img_back_action_bar_top)
    ImageView imgBack;
    @BindView(R.id.tv_title_action_bar_top)
    TextView tvTitle;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.fl_select_walletpay)
    FrameLayout fl_select_walletpay;
    @BindView(R.id.tv_wallet_pay)
    TextView tv_wallet_pay;
    @BindView(R.id.cb_select_walletpay)
    CheckBox cb_select_walletpay;
    @BindView(R.id.fl_select_bank_card_pay)
    FrameLayout fl_select_bank_card_pay;
    @BindView(R.id.iv_bank_card)
    ImageView iv_bank_card;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.cb_select_bank_card)
    CheckBox cb_select_bank_card;
    @BindView(R.id.fl_choose_another_card)
    FrameLayout fl_choose_another_card;
    @BindView(R.id.fl_select_wechatpay)
    FrameLayout fl_select_wechatpay;
    @BindView(R.id.cb_select_weichatpay)
    CheckBox cbSelectWeichatpay;
    @BindView(R.id.fl_select_alpay)
    FrameLayout fl_select_alpay;
    @BindView(R.id.cb_select_alipay)
    CheckBox cbSelectAlipay;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;

    private String mSubject;
    private String mDesc;
    private String mPrice;
    private String mPayId;
    private AlipayUtils mAlipayUtils;
    private PaymentConfigElement mPaymentConfigElement = new PaymentConfigElement();

    /**
     * The caller must handle onActivityResult for requestCode and tell outcomes apart by which
     * extra is present, since the result code is RESULT_OK either way.
     */
    public static void selectPaymentMethod(Activity activity, String subject, String desc, String price,
                                           String payId, String orderId, int requestCode) {
        Intent intent = new Intent(activity, SelectPaymentMethodActivity.class);
        intent.putExtra(KEY_SUBJECT, subject);
        intent.putExtra(KEY_DESC, desc);
        intent.putExtra(KEY_PRICE, price);
        intent.putExtra(KEY_PAY_ID, payId);
        intent.putExtra(KEY_ORDER_ID, orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_payment_method);
        ButterKnife.bind(this);
        mSubject = getIntent().getStringExtra(KEY_SUBJECT);
        mDesc = getIntent().getStringExtra(KEY_DESC);
        mPrice = getIntent().getStringExtra(KEY_PRICE);
        mPayId = getIntent().getStringExtra(KEY_PAY_ID);
        tvTitle.setText(R.string.title_select_payment_method);
        tvTotalPrice.setText(mSubject);
        // The price string is shown after the currency unit and later passed unchanged to the
        // Alipay order, e.g. "12.50" both times.
        tvTotalMoney.setText(getString(R.string.money_unit_rmb) + mPrice);
        // Wallet and bank card rows and the in-page loading view are hidden; progress is shown
        // with a loading dialog instead.
        ViewUtil.gone(fl_select_walletpay);
        ViewUtil.gone(fl_select_bank_card_pay);
        ViewUtil.gone(fl_choose_another_card);
        ViewUtil.gone(mLoadStateView);
        // Alipay starts checked, so confirming without a choice sends type 0.
        cbSelectAlipay.setChecked(true);
        mAlipayUtils = new AlipayUtils(this);
        mAlipayUtils.setOnAlipayListener(new AlipayUtils.OnAlipayListener() {
            @Override
            public void onCheckFinished(boolean result) {
            }

            // Closes the dialog opened in getPaymentInfo and reports success only for result code
            // 0; any other code returns result_pay_complete=false.
            @Override
            public void onPayFinished(int resultCode, String resultMsg) {
                dissmissLoadingDialog();
                finishWithResult("result_pay_complete", resultCode == 0);
            }
        });
    }

    @OnClick({R.id.img_back_action_bar_top, R.id.fl_select_walletpay, R.id.fl_select_bank_card_pay, R.id.fl_choose_another_card,
            R.id.fl_select_wechatpay, R.id.fl_select_alpay, R.id.btn_confirm_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_action_bar_top:
                finishWithResult("result_pay_canel_back", true);
                break;
            // The two check boxes are kept exclusive by hand, so at confirm time the Alipay box
            // alone decides the type.
            case R.id.fl_select_wechatpay:
                cbSelectWeichatpay.setChecked(true);
                cbSelectAlipay.setChecked(false);
                break;
            case R.id.fl_select_alpay:
                cbSelectAlipay.setChecked(true);
                cbSelectWeichatpay.setChecked(false);
                break;
            case R.id.btn_confirm_pay:
                // 0 requests Alipay config and 1 WeChat config; the reply's own type, not this
                // one, picks the branch in the response handler.
                getPaymentInfo(cbSelectAlipay.isChecked() ? 0 : 1);
                break;
        }
    }

    /**
     * The system back key ends the screen the same way as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        finishWithResult("result_pay_canel_back", true);
    }

    /**
     * Sets RESULT_OK with a single boolean, e.g. cancelling gives result_pay_canel_back=true and
     * no result_pay_complete extra.
     */
    private void finishWithResult(String key, boolean value) {
        Intent data = new Intent();
        data.putExtra(key, value);
        setResult(RESULT_OK, data);
        finish();
    }

    private void getPaymentInfo(final int payType) {
        // Each path below dismisses this dialog except the Alipay one, which leaves it open until
        // onPayFinished.
        showLoadingDialog();
        // The element is reused across confirms, so each call overwrites the previous type and pay
        // id.
        mPaymentConfigElement.setParams(payType, mPayId);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPaymentConfigElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A null result, an empty decryption, unparseable info or a type other than 0 or 1
                // all fall through to the failure toast at the end.
                PaymentInfo paymentInfo = mPaymentConfigElement.parseResponseData(response);
                if (paymentInfo != null) {
                    // The text is decrypted with the key that came in the same reply.
                    String decText = CryptoUtils.decode(SelectPaymentMethodActivity.this, paymentInfo.getKey(), paymentInfo.getText());
                    if (!TextUtils.isEmpty(decText)) {
                        if (paymentInfo.getType() == 0) {
                            PaymentInfo.AlipayInfo alipayInfo = PaymentInfo.parseAlipayInfo(decText);
                            if (alipayInfo != null) {
                                mAlipayUtils.setPaymentConfig(alipayInfo.getPartner(), alipayInfo.getAccountNo(), alipayInfo.getRsa());
                                // Returning here skips the dismiss below, so the dialog stays up
                                // during the Alipay flow.
                                mAlipayUtils.pay(mSubject, mDesc, mPrice, mPayId);
                                return;
                            }
                        } else if (paymentInfo.getType() == 1) {
                            PaymentInfo.WXPayInfo wxPayInfo = PaymentInfo.parseWXPayInfo(decText);
                            if (wxPayInfo != null) {
                                // The dialog is closed before the WeChat client checks, since this
                                // branch returns without reaching the dismiss below.
                                dissmissLoadingDialog();
                                IWXAPI api = WXAPIFactory.createWXAPI(SelectPaymentMethodActivity.this, wxPayInfo.getAppId());
                                api.registerApp(wxPayInfo.getAppId());
                                // Clients reporting a supported API level below this fixed minimum
                                // get a toast; the branch then returns either way.
                                if (api.getWXAppSupportAPI() < 0x22000001) {
                                    ToastUtil.shwoBottomToast(MyApplication.getInstance(), getString(R.string.not_support_wechat_pay));
                                }
                                return;
                            }
                        }
                    }
                }
                dissmissLoadingDialog();
                ToastUtil.shwoBottomToast(SelectPaymentMethodActivity.this, "获取支付信息失败");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors also close the dialog and go to the shared Volley
                // error handler.
                dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, SelectPaymentMethodActivity.this);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Clears the Alipay helper before the base class teardown.
        mAlipayUtils.clear();
        super.onDestroy();
    }
}
