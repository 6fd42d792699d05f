/*
 * Asks the wallet server to send an SMS: the constructor fixes the sendSmsByPhone URL, and
 * getRequest builds a signed GET request with the cached user id, phone and business type, then
 * hands the response to the caller's WalletOkGoCallBack.
 */
package com.evritor.community.wallet.http.present;

import android.content.Context;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.MD5;
import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

public class SendSmsByPhonePresent {
    private Context mContext;
    private String mUrl;

    public SendSmsByPhonePresent(Context context) {
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/sendSmsByPhone";
    }

    public <T> void getRequest(String phone, String businessType, WalletOkGoCallBack<T> callback) {
        // The sign input joins userId, phone and businessType in that order; for example 12,
        // 13800000000 and 1 give "12138000000001".
        String signPara = CacheUtils.getUserId() + phone + businessType;
        String signTemp = signPara + "YOUR_SIGN_KEY";
        String sign = MD5.getMD5(signTemp);
        GetRequest request = OkGo.get(mUrl)
                .tag(mContext)
                .params("userId", CacheUtils.getUserId())
                .params("phone", phone)
                .params("businessType", businessType)
                .params("sign", sign);
        request.execute(callback);
    }

}
