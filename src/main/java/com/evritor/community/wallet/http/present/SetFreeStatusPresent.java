/*
 * Sends the wallet's free-status settings to the setFreeStatus endpoint as a signed JSON POST.
 * postRequest builds the body through setParams, which also computes the sign, and passes the
 * reply to the caller's WalletOkGoCallBack.
 */
package com.evritor.community.wallet.http.present;

import android.content.Context;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.MD5;
import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class SetFreeStatusPresent {
    private Context mContext;
    private String mUrl;

    public SetFreeStatusPresent(Context context) {
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/setFreeStatus";
    }

    public <T> void postRequest(String openFreeStep, String payPwd, String freeStatus, String freeAmount,
                                WalletOkGoCallBack<T> callback) {
        PostRequest request = OkGo.post(mUrl)
                .tag(mContext)
                .upJson(setParams(openFreeStep, payPwd, freeStatus, freeAmount));
        request.execute(callback);
    }

    private JSONObject setParams(String openFreeStep, String payPwd, String freeStatus, String freeAmount) {
        // Only userId, openFreeStep and the MD5.getMD5 value of payPwd enter the sign, so
        // freeStatus and freeAmount are sent but not signed.
        String signPara = CacheUtils.getUserId() + openFreeStep + MD5.getMD5(payPwd);
        String signTemp = signPara + "YOUR_SIGN_KEY";
        String sign = MD5.getMD5(signTemp);
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("userId", CacheUtils.getUserId());
            jsonobject.put("openFreeStep", openFreeStep);
            // payPwd goes out as the same MD5.getMD5 value used in the sign, not as typed.
            jsonobject.put("payPwd", MD5.getMD5(payPwd));
            jsonobject.put("freeStatus", freeStatus);
            jsonobject.put("freeAmount", freeAmount);
            jsonobject.put("sign", sign);

        } catch (JSONException e) {
            // On a JSONException the object is still returned, holding only the fields put before
            // the failure.
            e.printStackTrace();
        }
        return jsonobject;
    }
}
