/*
 * Queries the payment status of an order with a GET to the wallet getOrderStatus endpoint. It
 * sends the cached user id, the payOrderNo and an MD5 sign, and passes the parsed status to the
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
 * 类描述：查询一卡通付款状态
 */

public class GetOrderStatusPresent {

    private Context mContext;
    private String mUrl;

    public GetOrderStatusPresent(Context context){
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/getOrderStatus";
    }

    /**
     * Signs userId, then payOrderNo, then a constant key. A null payOrderNo is signed as the text
     * null.
     */
    public <T> void getRequest(String payOrderNo,WalletOkGoCallBack<T> callback){
        /*
        0、userId
        1、payOrderNo
        2、MD5Key
         */
        String mSign = MD5.getMD5(CacheUtils.getUserId()+payOrderNo+ "YOUR_WALLET_SIGN_KEY");
        OkGo.<T>get(mUrl)
                .tag(mContext)
                .params("userId",CacheUtils.getUserId())
                .params("payOrderNo", payOrderNo)
                .params("sign",mSign)
                .execute(callback);
    }
}
