/*
 * Posts a wallet account opening request to the openAccount endpoint. setParams signs the account,
 * certificate, password and code fields. It then builds a JSON body that also carries the real
 * name, both phone numbers and a sex value derived from the ID card number stored by
 * WalletSharePreferenceUtils. OkGo sends the body, and the callback receives the parsed reply.
 */
package com.evritor.community.wallet.http.present;

import android.content.Context;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.MD5;
import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.evritor.community.wallet.utils.WalletSharePreferenceUtils;
import com.evritor.community.wallet.utils.WalletUtils;
import com.lzy.okgo.OkGo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：开通钱包用户账户
 */

public class OpenAccountPresent {

    private Context mContext;
    private String mUrl;

    public OpenAccountPresent(Context context){
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/openAccount";
    }

    public <T> void postRequest(String accountType, String platformId, String certType,
                                String idCardNo, String certPlatform, String payPwd,
                                String realName, String userPhone, String reservePhone,
                                String validCode,WalletOkGoCallBack<T> callback){

        OkGo.<T>post(mUrl)
                .tag(mContext)
                .upJson(setParams(accountType,platformId,certType,idCardNo,certPlatform,payPwd,realName,
                        userPhone,reservePhone,validCode))
                .execute(callback);
    }

    /**
     * The sign order is accountType, platformId, certType, idCardNo, certPlatform, payPwd, userId
     * and validCode, then a constant key. realName, userPhone, reservePhone and sex go into the
     * body without being signed.
     */
    private JSONObject setParams(String accountType, String platformId, String certType,
                                 String idCardNo, String certPlatform, String payPwd,
                                 String realName, String userPhone, String reservePhone,
                                 String validCode){

        /*
        0、accountType
        1、platformId
        2、certType
        3、idCardNo
        4、certPlatform
        5、payPwd
        6、userId
        7、validCode
        8、MD5Key
         */
        String mSign = MD5.getMD5(accountType+platformId+certType+idCardNo+certPlatform+payPwd+CacheUtils.getUserId()+validCode+ "YOUR_WALLET_SIGN_KEY");
        JSONObject obj = new JSONObject();
        try {
            obj.put("accountType",accountType);
            obj.put("platformId",platformId);
            obj.put("certType",certType);
            obj.put("idCardNo",idCardNo);
            obj.put("certPlatform",certPlatform);
            obj.put("payPwd",payPwd);
            obj.put("userId",CacheUtils.getUserId());
            obj.put("realName",realName);
            //手机号
            obj.put("userPhone",userPhone);
            //预留手机号
            obj.put("reservePhone",reservePhone);
            // The sex value is computed from the ID card number saved in preferences, not from the
            // idCardNo argument. That preference should already hold this user's number before the
            // call.
            obj.put("sex", WalletUtils.getGenderByIdCard(WalletSharePreferenceUtils.getWalletUserIdCardNo()));
            obj.put("validCode",validCode);
            obj.put("sign",mSign);

            // Because the return is inside the try, a JSONException falls through to return null.
            // upJson then receives null instead of a partly filled object.
            return obj;
        } catch (JSONException e) {
            e.printStackTrace();
        }



        return null;
    }
}
