/*
 * Posts a bank card binding request to the wallet bindBankCard endpoint. postRequest forwards its
 * eleven card and step fields to setParams. setParams signs a subset of them and packs all of
 * them, with the cached user id, into the JSON body sent by OkGo; the callback receives the parsed
 * reply.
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
 * 类描述：绑卡
 */

public class BindBankCardPresent {

    private Context mContext;
    private String mUrl;

    public BindBankCardPresent(Context context){
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/bindBankCard";
    }

    public <T> void postRequest(String bankCardNo,String bankName,String cardType,String realName,String supportBankCode,
                                String stepFlag,String validDate,String safetyCode,String reservePhone,String bindTransId,
                                String smsCode,WalletOkGoCallBack<T> callback){
        // The Context tag lets OkGo cancel this request together with the Context's other
        // requests.
        OkGo.<T>post(mUrl)
                .tag(mContext)
                .upJson(setParams(bankCardNo,bankName,cardType,realName,supportBankCode,stepFlag,
                        validDate,safetyCode,reservePhone,bindTransId,smsCode))
                .execute(callback);
    }

    /**
     * The sign covers bankCardNo, bankName, cardType, realName, supportBankCode, stepFlag,
     * reservePhone, smsCode and userId, in that order, then a constant key. validDate, safetyCode
     * and bindTransId are sent in the body but left out of the digest. The signed order also
     * differs from the order of the puts below.
     */
    private JSONObject setParams(String bankCardNo,String bankName,String cardType,String realName,String supportBankCode,
                                 String stepFlag,String validDate,String safetyCode,String reservePhone,String bindTransId,
                                 String smsCode){
        /*
         0.bankCardNo
         1.bankName
         2.cardType
         3.realName
         4.supportBankCode
         5.stepFlag
         6.reservePhone
         7.smsCode
         8.userId
         9.MD5Key
         */

        String mSign = MD5.getMD5(bankCardNo+ bankName+cardType+realName+supportBankCode+stepFlag+reservePhone+smsCode+
                        CacheUtils.getUserId()+ "YOUR_WALLET_SIGN_KEY");

        JSONObject obj = new JSONObject();
        try {
            obj.put("bankCardNo",bankCardNo);
            obj.put("bankName",bankName);
            obj.put("cardType",cardType);
            obj.put("realName",realName);
            obj.put("supportBankCode",supportBankCode);
            obj.put("stepFlag",stepFlag);
            obj.put("validDate",validDate);
            obj.put("safetyCode",safetyCode);
            obj.put("reservePhone",reservePhone);
            obj.put("bindTransId",bindTransId);
            obj.put("smsCode",smsCode);
            // userId is read from CacheUtils again here. The body and the sign agree only if the
            // cached value does not change between the two reads.
            obj.put("userId",CacheUtils.getUserId());
            obj.put("sign",mSign);

        } catch (JSONException e) {
            // A JSONException is printed, and the object is returned with whatever was put before
            // it.
            e.printStackTrace();
        }
        return obj;
    }
}
