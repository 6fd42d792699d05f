/*
 * Drives payment for a share-space reservation through Alipay or WeChat Pay on behalf of a host
 * activity. The constructor builds the Alipay and WeChat clients and attaches the Alipay result
 * listener. Callers then supply the reservation bean, order name and space kind, and call
 * getPaymentInfo. That method fetches an encrypted payment configuration, decodes it and branches
 * on its type. Alipay pays directly, while WeChat first re-registers its API under the server's
 * app id and then requests prepay parameters before handing a PayReq to the WeChat client.
 */
package com.evritor.community.supero.sharespace;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evritor.alipay.AlipayUtils;
import com.evritor.community.BaseSwipBackAppCompatActivity;
import com.evritor.community.app.MyApplication;
import com.evritor.community.data.PaymentInfo;
import com.evritor.community.data.WechatPayReq;
import com.evritor.community.download.GetWechatPayElement;
import com.evritor.community.download.PaymentConfigElement;
import com.evritor.community.download.volley.ListStringRequest;
import com.evritor.community.download.volley.VolleyErrorHelper;
import com.evritor.community.personal.SubscribeDetailsNewActivity;
import com.evritor.community.utils.CryptoUtils;
import com.evritor.community.utils.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.module.oplus.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class ShareSpacePayUtil {
    private BaseSwipBackAppCompatActivity activity;
    private String mSpaceKind;
    private GetWechatPayElement payElement;
    private PaymentConfigElement mPaymentConfigElement;
    private AlipayUtils alipayUtils;
    /**
     * Starts out registered under a fixed app id in initPayData, and setWechatPay replaces it with
     * one registered under the app id from the server configuration.
     */
    private IWXAPI api;
    /**
     * Must be set through setPayBean before getPaymentInfo, aliPay or wechatPayProduct, and before
     * an Alipay result arrives, because all of them dereference it for the actual id, price or
     * subscribe id.
     */
    private ReserveDeskPayBean mReserveDeskPayBean;
    private String orderName;

    public ShareSpacePayUtil(BaseSwipBackAppCompatActivity activity) {
        this.activity = activity;
        // initPayData has to run first, since initEvent registers the listener on the alipayUtils
        // instance it creates.
        initPayData();
        initEvent();
    }

    public void setPayBean(ReserveDeskPayBean mReserveDeskPayBean) {
        this.mReserveDeskPayBean = mReserveDeskPayBean;
    }

    public void setOrdName(String orderName) {
        this.orderName = orderName;
    }

    private void initEvent() {
        alipayUtils.setOnAlipayListener(new AlipayUtils.OnAlipayListener() {

            @Override
            public void onPayFinished(int errorCode, String error) {
                // Runs for every result code; only codes 0 and 2 lead to another screen, and any
                // other code just closes the loading dialog.
                activity.dissmissLoadingDialog();
                if (errorCode == 0) {
                    goToPaySuccessActivity(mReserveDeskPayBean.getSubscribeId());
                } else if (errorCode == 2) {
                    Intent intent = new Intent(activity, SubscribeDetailsNewActivity.class);
                    intent.putExtra("key_id_subscribe_detail", mReserveDeskPayBean.getSubscribeId());
                    activity.startActivity(intent);
                }
            }

            @Override
            public void onCheckFinished(boolean isInstalled) {

            }
        });
    }

    /**
     * Opens the success screen with the space kind and subscribe id, sets result code 1 for the
     * caller, and closes this activity. mSpaceKind is whatever setSpaceKind last stored and is
     * null if it was never called.
     */
    private void goToPaySuccessActivity(String subscribeId) {
        Intent intent = new Intent(activity, PaymentResultSuccessActivity.class);
        intent.putExtra("key_code_share_space_kind", mSpaceKind);
        intent.putExtra("key_code_subscribeid", subscribeId);
        activity.startActivity(intent);
        activity.setResult(1);
        activity.finish();
    }

    private void initPayData() {
        //支付相关
        alipayUtils = new AlipayUtils(activity);
        payElement = new GetWechatPayElement();
        mPaymentConfigElement = new PaymentConfigElement();
        //微信支付  通过WXAPIFactory工厂，获取IWXAPI的示例
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void getPaymentInfo() {
        activity.showLoadingDialog();
        // The configuration request is keyed by the reservation's actual id, the same id later
        // passed as the payment id to Alipay or the WeChat prepay request.
        mPaymentConfigElement.setParams(0, mReserveDeskPayBean.getActualId());
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(mPaymentConfigElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                PaymentInfo paymentInfo = mPaymentConfigElement.parseResponseData(response);
                // The dialog closes before branching; the WeChat branch opens a new one in
                // getWechatPayInfo while its second request is in flight.
                activity.dissmissLoadingDialog();
                if (paymentInfo != null) {
                    // The payload is encrypted, and only a non-empty decoded text goes on to the
                    // type-specific parsing.
                    String decText = CryptoUtils.decode(activity, paymentInfo.getKey(), paymentInfo.getText());
                    if (!TextUtils.isEmpty(decText)) {
                        if (paymentInfo.getType() == 0) {//支付宝
                            PaymentInfo.AlipayInfo alipayInfo = PaymentInfo.parseAlipayInfo(decText);
                            if (alipayInfo != null) {
                                alipayInfo.print();
                                //设置支付配置
                                alipayUtils.setPaymentConfig(alipayInfo.getPartner(), alipayInfo.getAccountNo(), alipayInfo.getRsa());
                                // The order name is used as both the subject and the description
                                // of the Alipay order, and the price and id come from the
                                // reservation bean.
                                alipayUtils.pay(orderName, orderName, mReserveDeskPayBean.getActualPrice(), mReserveDeskPayBean.getActualId());
                                return;
                            }
                        } else if (paymentInfo.getType() == 1) {//微信
                            PaymentInfo.WXPayInfo wxPayInfo = PaymentInfo.parseWXPayInfo(decText);
                            if (wxPayInfo != null) {
                                wxPayInfo.print();
                                // Re-registers the WeChat API under the configured app id before
                                // the install and version check in wechatPayProduct, so that check
                                // and the later sendReq use the new client.
                                setWechatPay(wxPayInfo.getAppId());
                                wechatPayProduct();
                                return;
                            }
                        }
                    }
                }
                // Reached when the response parses to null, decoding yields empty text, the type
                // is neither 0 nor 1, or the type-specific parse returns null, since each
                // successful branch returns early.
                ToastUtil.shwoBottomToast(activity, "获取支付信息失败");   //支付配置失败
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                activity.dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, activity);
            }
        }));
    }

    /**
     * Starts an Alipay payment with the same arguments as the Alipay branch of getPaymentInfo but
     * without first fetching and applying a payment configuration.
     */
    public void aliPay() {
        alipayUtils.pay(orderName, orderName, mReserveDeskPayBean.getActualPrice(), mReserveDeskPayBean.getActualId());
    }

    private void setWechatPay(String appId) {
        api = WXAPIFactory.createWXAPI(activity, appId);
        //将应用的appId注册到微信
        api.registerApp(appId);
    }

    /**
     * 微信支付
     **/
    public void wechatPayProduct() {
        // Compares the supported API level reported by the WeChat client with a fixed minimum; if
        // WeChat is missing or too old, a toast is shown and no prepay request is sent.
        boolean sIsWXAppInstalledAndSupported = (api.getWXAppSupportAPI() >= 0x22000001) ? true : false;
        if (!sIsWXAppInstalledAndSupported) {
            ToastUtil.shwoBottomToast(MyApplication.getInstance(), activity.getString(R.string.not_support_wechat_pay));
            return;
        }
        getWechatPayInfo();
    }

    /**
     * 获取微信支付参数
     */
    private void getWechatPayInfo() {
        activity.showLoadingDialog();
        // The prepay request carries the reservation's actual id and the order name, so setPayBean
        // and setOrdName must have been called.
        payElement.setPayId(mReserveDeskPayBean.getActualId());
        payElement.setSubscribeName(orderName);
        MyApplication.getInstance().addToRequestQueue(new ListStringRequest(payElement, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                activity.dissmissLoadingDialog();
                try {
                    WechatPayReq mWechatPayReq = new Gson().fromJson(response, WechatPayReq.class);
                    // Malformed JSON is only logged in the catch below, and neither that case nor
                    // a null result shows a message, so the user sees the dialog close with
                    // nothing else happening.
                    if (mWechatPayReq != null) {
                        PayReq payReq = getPayReq(mWechatPayReq);
                        api.sendReq(payReq);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                activity.dissmissLoadingDialog();
                VolleyErrorHelper.handleError(error, activity);
            }
        }));
    }

    /**
     * 调用微信支付所需要的参数req
     **/
    private PayReq getPayReq(WechatPayReq mWechatPayReq) {
        PayReq req = new PayReq();
        req.appId = mWechatPayReq.getAppid();
        // The package value is always the fixed constant, while every other field is copied
        // unchanged from the server's prepay response, including the signature.
        req.packageValue = "Sign=WXPay";
        req.partnerId = mWechatPayReq.getPartnerid();
        req.prepayId = mWechatPayReq.getPrepayid();
        req.nonceStr = mWechatPayReq.getNoncestr();
        req.timeStamp = mWechatPayReq.getTimestamp();
        req.sign = mWechatPayReq.getSign();
        return req;
    }

    public void setSpaceKind(String spaceKind) {
        this.mSpaceKind = spaceKind;
    }
}
