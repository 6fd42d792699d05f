/*
 * Looks up bank details for a card number with a GET to the wallet getBankName endpoint. It sends
 * the cached user id, the card number and an MD5 sign, and delivers the parsed reply to the
 * callback.
 */
package com.evritor.community.wallet.http.present;

import android.content.Context;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.MD5;
import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.lzy.okgo.OkGo;

/**
 * 类描述：银行卡查询
 */

public class GetBankNamePresent {

    private Context mContext;
    private String mUrl;

    public GetBankNamePresent(Context context){
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/getBankName";
    }

    /**
     * Signs userId followed by bankCardNo and a constant key. The same two values are then sent as
     * query parameters, so both must match what was signed.
     */
    public <T> void getRequest(String bankCardNo,WalletOkGoCallBack<T> callback){
        /*
        0、userId
        1、bankCardNo
        2、MD5Key
         */
        String mSign = MD5.getMD5(CacheUtils.getUserId()+bankCardNo+ "YOUR_WALLET_SIGN_KEY");
        OkGo.<T>get(mUrl)
                .tag(mContext)
                .params("userId",CacheUtils.getUserId())
                .params("bankCardNo",bankCardNo)
                .params("sign",mSign)
                .execute(callback);

    }
}
