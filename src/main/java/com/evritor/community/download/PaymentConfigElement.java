/*
 * Fetches the settlement information for one payment entity, choosing the Alipay or WeChat
 * endpoint by pay type. setParams stores the type and the actual id. getUrl picks the endpoint and
 * records it in mUrl, which generateParams logs, so getUrl goes first. parseResponseData turns the
 * reply into a PaymentInfo tagged with the same pay type.
 */
package com.evritor.community.download;

import com.evritor.community.data.PaymentInfo;
import com.evritor.community.data.RetBase;
import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.LogUtils;
import com.evritor.community.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentConfigElement extends BaseElement {

    private final String TAG = "PaymentConfig";

    private String mAction;

    @Deprecated
    private String mToken;
    /**
     * An int field starts at 0, so an element whose setParams is never called queries the Alipay
     * endpoint.
     */
    private int mPayType;
    private String mActualId;
    private String mUrl;

    private RetBase mRet;

    public PaymentConfigElement() {
        this.mAction = "Action.PaymentConfig" + System.currentTimeMillis();
    }

    @Deprecated
    public void setFixedParams(String token) {
        this.mToken = token;
    }

    /**
     * @param payType 支付方式：0：支付宝，1：微信
     */
    public void setParams(int payType, String actuaId) {
        this.mPayType = payType;
        this.mActualId = actuaId;
    }

    public RetBase getRet() {
        return mRet;
    }

    @Override
    public String getUrl() {
        // Only 0 selects Alipay. For example, setParams(1, id) and also an unexpected value such
        // as 2 both lead to the WeChat settlement endpoint.
        if (mPayType == 0) {
            mUrl = ConfigUtils.SERVER_ALIPAY + "/multiEntity/getAliSettlementInfoByActualId";
        } else {
            mUrl = ConfigUtils.SERVER_ALIPAY + "/multiEntity/getWechatSettlementInfoByActualId";
        }
        return mUrl;
    }

    @Override
    public List<NameValuePair> generateParams() {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("token", CacheUtils.getToken()));
        // The actual id comes from setParams and is read here, so setParams must run before the
        // parameters are built.
        pairs.add(new BasicNameValuePair("actualId", mActualId));
        CacheUtils.addStatParams(pairs);
        LogUtils.d(TAG, "request:" + Utils.getRequest(mUrl, pairs));
        return pairs;
    }

    @Override
    public String getAction() {
        return mAction;
    }

    @Override
    public void parseResponse(String data) {
    }

    public PaymentInfo parseResponseData(String data) {
        LogUtils.d(TAG, "response:" + data);
        // info stays null when the data is not valid JSON, so callers must be ready for a null
        // result.
        PaymentInfo info = null;
        try {
            JSONObject obj = new JSONObject(data);
            if (obj != null) {
                info = new PaymentInfo();
                // The type is copied from mPayType so the caller knows which channel the returned
                // key and text belong to.
                info.setType(mPayType);
                info.setKey(obj.optString("key"));
                info.setText(obj.optString("text"));
                info.print();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    @Override
    public void clear() {
    }
}
