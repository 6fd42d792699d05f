/*
 * Posts a bank card check for a forgotten password to the wallet forgetPwdCheckCard endpoint.
 * postRequest forwards the card, identity and code fields to setParams, which signs most of them
 * and builds the JSON body sent to OkGo. The parsed reply returns through the callback.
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
 * 类描述：忘记密码时校验银行卡
 */

public class ForgetPwdCheckCardPresent {

    private Context mContext;
    private String mUrl;

    public ForgetPwdCheckCardPresent(Context context){
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/forgetPwdCheckCard";
    }

    public <T> void postRequest(String bankCardNo,String bankName,String cardType,String realName,String idCardNo,
                                String supportBankCode,String validDate,String safetyCode,String reservePhone,String validCode,
                                String id,WalletOkGoCallBack<T> callback){
        OkGo.<T>post(mUrl)
                .tag(mContext)
                .upJson(setParams(bankCardNo,bankName,cardType,realName,idCardNo,supportBankCode,
                        validDate,safetyCode,reservePhone,validCode,id))
                .execute(callback);
    }

    /**
     * The sign order is bankCardNo, bankName, cardType, realName, idCardNo, supportBankCode,
     * reservePhone, userId, validCode and id, then a constant key. userId sits between
     * reservePhone and validCode, not last. validDate and safetyCode are sent unsigned.
     */
    private JSONObject setParams(String bankCardNo,String bankName,String cardType,String realName,String idCardNo,
                                 String supportBankCode,String validDate,String safetyCode,String reservePhone,
                                 String validCode,String id){
        /*
        0、bankCardNo
        1、bankName
        2、cardType
        3、realName
        4、idCardNo
        5、supportBankCode
        6、reservePhone
        7、userId
        8、validCode
        9、id
        10、MD5Key
         */

        String mSign = MD5.getMD5(bankCardNo+ bankName+cardType+realName+idCardNo+supportBankCode+
                reservePhone+CacheUtils.getUserId()+validCode+id+ "YOUR_WALLET_SIGN_KEY");

        JSONObject obj = new JSONObject();
        try {
            obj.put("bankCardNo",bankCardNo);
            obj.put("bankName",bankName);
            obj.put("cardType",cardType);
            obj.put("realName",realName);
            obj.put("idCardNo",idCardNo);
            obj.put("supportBankCode",supportBankCode);
            obj.put("validDate",validDate);
            obj.put("safetyCode",safetyCode);
            obj.put("reservePhone",reservePhone);
            obj.put("validCode",validCode);
            obj.put("userId",CacheUtils.getUserId());
            // id+"" always stores a string. A null id becomes the text null, the same text the
            // sign concatenation uses, instead of the key being dropped from the body.
            obj.put("id",id+"");
            obj.put("sign",mSign);
        } catch (JSONException e) {
            // Only printed, so the partly built object is still returned.
            e.printStackTrace();
        }
        return obj;
    }
}
