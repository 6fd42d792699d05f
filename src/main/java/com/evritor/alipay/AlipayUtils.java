/*
 * Builds an Alipay order string from the partner, seller and order values, signs it with
 * SHA1-with-RSA using a PKCS#8 private key, and runs the SDK's PayTask on a new thread. The
 * payment's resultStatus is turned into a listener code, and finish posts it to the main looper,
 * so onPayFinished runs on the UI thread. setPaymentConfig takes effect only for pay calls made
 * after it. clear drops the listener, so a result that arrives later is discarded.
 */
package com.evritor.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.crypto.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs an order and hands it to Alipay. onPayFinished codes: 0 paid, 1 result being confirmed,
 * 2 not paid.
 */
public class AlipayUtils {

    private Activity mActivity;
    private OnAlipayListener mListener;
    /**
     * These defaults come from ConfigUtils, and setPaymentConfig replaces all three.
     */
    private String mPartner = ConfigUtils.ALIPAY_PARTNER;
    private String mSeller = ConfigUtils.ALIPAY_SELLER;
    private String mRsaPrivate = ConfigUtils.ALIPAY_RSA_PRIVATE;
    /**
     * Bound to the main looper so that results posted from the payment thread reach the listener
     * on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public interface OnAlipayListener {
        void onCheckFinished(boolean result);

        void onPayFinished(int resultCode, String resultMsg);
    }

    public AlipayUtils(Activity activity) {
        mActivity = activity;
    }

    public void setOnAlipayListener(OnAlipayListener listener) {
        mListener = listener;
    }

    public void setPaymentConfig(String partner, String seller, String rsaPrivate) {
        mPartner = partner;
        mSeller = seller;
        mRsaPrivate = rsaPrivate;
    }

    public String getSDKVersion() {
        return new PayTask(mActivity).getVersion();
    }

    public void pay(String subject, String body, String price, String orderId) {
        // Key="value" pairs joined by &. Exactly this string is signed, so the sign and sign_type
        // pairs appended later are not covered by the signature.
        String orderInfo = "partner=\"" + mPartner + "\"&seller_id=\"" + mSeller + "\"&out_trade_no=\"" + orderId
                + "\"&subject=\"" + subject + "\"&body=\"" + body + "\"&total_fee=\"" + price
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        final String payInfo;
        try {
            Signature signature = Signature.getInstance("SHA1WithRSA");
            // The key text is Base64-decoded into PKCS#8 bytes. A malformed key throws here and
            // ends in code 2 without any payment starting.
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(mRsaPrivate))));
            signature.update(orderInfo.getBytes("UTF-8"));
            // The signature is Base64-encoded and then URL-encoded, because Base64 output can
            // contain +, / and =.
            payInfo = orderInfo + "&sign=\"" + URLEncoder.encode(Base64.encode(signature.sign()), "UTF-8") + "\"&sign_type=\"RSA\"";
        } catch (Exception e) {
            e.printStackTrace();
            // Any signing failure is reported as not paid (2), and pay returns before a thread is
            // started.
            finish(2, "sign failed");
            return;
        }
        final PayTask task = new PayTask(mActivity);
        // PayTask.pay blocks until the payment flow ends, so it runs here and not on the UI
        // thread.
        new Thread() {
            @Override
            public void run() {
                String result = task.pay(payInfo, true);
                String status = field(result, "resultStatus");
                // For example, resultStatus={9000} gives 0, {8000} gives 1, and any other status,
                // including a missing one read as "", gives 2. The memo text becomes the message.
                finish("9000".equals(status) ? 0 : "8000".equals(status) ? 1 : 2, field(result, "memo"));
            }
        }.start();
    }

    /**
     * pay and getSDKVersion both build a PayTask from mActivity, so call them only before clear.
     */
    public void clear() {
        mListener = null;
        mActivity = null;
    }

    /**
     * Returns the text between "name={" and the next "}", or "" if the key is absent. For name
     * "memo" in "memo={ok}", start moves past the 4 letters plus "={", so the result is "ok".
     */
    private static String field(String result, String name) {
        int start = result.indexOf(name + "={");
        if (start < 0) {
            return "";
        }
        start += name.length() + 2;
        return result.substring(start, result.indexOf('}', start));
    }

    /**
     * Posts instead of calling directly, so the listener always runs on the main thread. The null
     * check covers clear being called while the payment was running.
     */
    private void finish(final int code, final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPayFinished(code, msg);
                }
            }
        });
    }
}
