/*
 * Sets a new wallet payment password through a signed JSON POST to setPayPwd. postRequest builds
 * the body with setParams and passes the server reply to the caller's WalletOkGoCallBack.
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

public class SetPayPwdPresent {
    private Context mContext;
    private String mUrl;

    public SetPayPwdPresent(Context context) {
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/setPayPwd";
    }

    public <T> void postRequest(String newPayPwd, WalletOkGoCallBack<T> callback) {
        // Tagging the request with the context lets OkGo cancel it by that tag.
        PostRequest request = OkGo.post(mUrl)
                .tag(mContext)
                .upJson(setParams(newPayPwd));
        request.execute(callback);
    }

    private JSONObject setParams(String newPayPwd) {
        // The sign covers userId and the MD5.getMD5 value of newPayPwd, the same value put in the
        // body, so both must come from the one input.
        String signPara = CacheUtils.getUserId() + MD5.getMD5(newPayPwd);
        String signTemp = signPara + "YOUR_SIGN_KEY";
        String sign = MD5.getMD5(signTemp);
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("userId", CacheUtils.getUserId());
            jsonobject.put("newPayPwd", MD5.getMD5(newPayPwd));
            jsonobject.put("sign", sign);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonobject;
    }
}
