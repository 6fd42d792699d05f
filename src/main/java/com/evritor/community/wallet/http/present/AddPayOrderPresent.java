/*
 * Posts a business order payment to the wallet addPayOrder endpoint as a JSON body and delivers
 * the parsed reply to the callback. postRequest passes all its arguments to setParams. setParams
 * computes an MD5 sign and packs every field, plus the user id cached in CacheUtils, into one
 * JSONObject.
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
 * 类描述：业务订单支付
 */

public class AddPayOrderPresent {

    private Context mContext;
    private String mUrl;

    public AddPayOrderPresent(Context context){
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/order/addPayOrder";
    }

    public <T> void postRequest(String orderName,String orderNo,String businessType,String subBusinessType,String stepFlag,
                                String payType,String amount,long bankcardId,String payPwd,String smsCode,String payOrderNo
                               ,String actualOrderNo,String remark,WalletOkGoCallBack<T> callback){

        OkGo.<T>post(mUrl)
                .tag(mContext)
                .upJson(setParams(orderName,orderNo,businessType,subBusinessType,stepFlag,payType,
                        amount,bankcardId,payPwd,smsCode,payOrderNo,actualOrderNo,remark))
                .execute(callback);

    }

    private JSONObject setParams(String orderName,String orderNo,String businessType,String subBusinessType,String stepFlag,
                                 String payType,String amount,long bankcardId,String payPwd,String smsCode,String payOrderNo
                                 ,String actualOrderNo,String remark){
        // The sign is the MD5 of userId, orderName, orderNo, businessType, stepFlag, payType and
        // amount, concatenated in that order and followed by a constant key. subBusinessType,
        // bankcardId, payPwd, smsCode, payOrderNo, actualOrderNo and remark are sent but not
        // signed. Reordering or adding terms changes the digest.
        String mSign = MD5.getMD5(CacheUtils.getUserId()+orderName+orderNo+businessType+stepFlag+payType+amount+ "YOUR_WALLET_SIGN_KEY");
        JSONObject obj = new JSONObject();
        try {
            obj.put("userId",CacheUtils.getUserId());
            obj.put("orderName",orderName);
            obj.put("orderNo",orderNo);
            obj.put("businessType",businessType);
            obj.put("subBusinessType",subBusinessType);
            obj.put("stepFlag",stepFlag);
            obj.put("payType",payType);
            obj.put("amount",amount);
            // bankcardId is a long, so it goes into the body as a JSON number while the other
            // fields are strings.
            obj.put("bankcardId",bankcardId);
            obj.put("payPwd",payPwd);
            obj.put("smsCode",smsCode);
            obj.put("payOrderNo",payOrderNo);
            obj.put("actualOrderNo",actualOrderNo);
            obj.put("remark",remark);
            obj.put("sign",mSign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
