/*
 * Posts a real-name check to the wallet authCert endpoint. The JSON body holds the name, the ID
 * card number, the cached user id and an MD5 sign, and the parsed reply goes to the callback.
 */
package com.evritor.community.wallet.http.present;

import android.content.Context;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.MD5;
import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.lzy.okgo.OkGo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：实名认证
 */

public class AuthCertPresent {

    private Context mContext;
    private String mUrl;

    public AuthCertPresent(Context context){
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET+"/bk-jk/account/authCert";
    }

    public <T> void postRequest(String realName,String idCardNo,WalletOkGoCallBack<T> callback){
        OkGo.<T>post(mUrl)
                .tag(mContext)
                .upJson(setParams(realName,idCardNo))
                .execute(callback);

    }

    /**
     * Signs realName, idCardNo and userId in that order, followed by a constant key. A null
     * argument is concatenated as the text null, so the digest still forms.
     */
    private JSONObject setParams(String realName,String idCardNo){
          /*
        0、realName
        1、idCardNo
        2、userId
        3、MD5Key
         */
        String mSign = MD5.getMD5(realName+idCardNo+ CacheUtils.getUserId() + "YOUR_WALLET_SIGN_KEY");
        JSONObject obj = new JSONObject();
        try {
            obj.put("realName",realName);
            obj.put("idCardNo",idCardNo);
            obj.put("userId",CacheUtils.getUserId());
            obj.put("sign",mSign);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
