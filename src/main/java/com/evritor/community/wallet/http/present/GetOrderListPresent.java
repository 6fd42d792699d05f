/*
 * Fetches one page of the consumption bill list for a month with a GET to getOrderList. The query
 * parameters are the cached user id, yearMonth, pageNumber, pageSize and an MD5 sign, and the
 * parsed reply goes to the callback.
 */
package com.evritor.community.wallet.http.present;

import android.content.Context;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.utils.MD5;
import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.lzy.okgo.OkGo;

/**
 * 类描述：获取账户消费详情账单列表
 */

public class GetOrderListPresent {

    private Context mContext;
    private String mUrl;

    public GetOrderListPresent(Context context){
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/order/getOrderList";
    }

    /**
     * The signed text is userId, yearMonth, pageNumber and pageSize joined without separators,
     * then a constant key. Each is sent unchanged as a query parameter, so the format of yearMonth
     * must be the same in the sign and in the query.
     */
    public <T> void getRequest(String yearMonth,String pageNumber,String pageSize,WalletOkGoCallBack<T> callback){

        /*
        0、userId
        1、yearMonth
        2、pageNumber
        3、pageSize
        4、MD5Key
         */
        String mSign = MD5.getMD5(CacheUtils.getUserId()+yearMonth+pageNumber+pageSize+ "YOUR_WALLET_SIGN_KEY");
        OkGo.<T>get(mUrl)
                .tag(mContext)
                .params("userId",CacheUtils.getUserId())
                .params("yearMonth",yearMonth)
                .params("pageNumber",pageNumber)
                .params("pageSize",pageSize)
                .params("sign",mSign)
                .execute(callback);
    }
}
