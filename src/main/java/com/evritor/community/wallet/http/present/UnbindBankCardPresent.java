/*
 * Unbinds a bank card from the wallet account with a signed JSON POST to unbindBankCard. setParams
 * builds the body and the sign, and postRequest sends it and hands the reply to the caller's
 * WalletOkGoCallBack.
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

public class UnbindBankCardPresent {
    private Context mContext;
    private String mUrl;

    public UnbindBankCardPresent(Context context) {
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/unbindBankCard";
    }

    public <T> void postRequest(long accountBankCardId, String payPwd, WalletOkGoCallBack<T> callback) {
        PostRequest request = OkGo.post(mUrl)
                .tag(mContext)
                .upJson(setParams(accountBankCardId, payPwd));
        request.execute(callback);
    }

    private JSONObject setParams(long accountBankCardId, String payPwd) {
        // The long card id is concatenated as decimal digits; for example user 12, card 42 and a
        // password value P give "1242P" before the key is appended.
        String signPara = CacheUtils.getUserId() + accountBankCardId + MD5.getMD5(payPwd);
        String signTemp = signPara + "YOUR_SIGN_KEY";
        String sign = MD5.getMD5(signTemp);
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("userId", CacheUtils.getUserId());
            // The card id goes out under the key "id", not accountBankCardId.
            jsonobject.put("id", accountBankCardId);
            jsonobject.put("payPwd", MD5.getMD5(payPwd));
            jsonobject.put("sign", sign);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonobject;
    }
}
