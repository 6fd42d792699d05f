/*
 * Fetches one page of account detail records with a GET to getAccountDetail. It sends userId,
 * pageNumber, pageSize and an MD5 sign as query parameters and passes the parsed page to the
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
 * 类描述：查询账户明细
 */

public class GetAccountDetailPresent {

    private Context mContext;
    private String mUrl;

    public GetAccountDetailPresent(Context context){
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/getAccountDetail";
    }

    /**
     * The parts are concatenated with no separator. With user id 42, page 1 and size 20, the
     * signed text begins 42120 before the key. The query parameters below must carry the same
     * strings that were signed.
     */
    public <T> void getRequest(String pageNumber,String pageSize,WalletOkGoCallBack<T> callback){
        /*
        0、userId
        1、pageNumber
        2、pageSize
        3、MD5Key
         */
        String mSign = MD5.getMD5(CacheUtils.getUserId()+pageNumber+pageSize+ "YOUR_WALLET_SIGN_KEY");
        OkGo.<T>get(mUrl)
                .tag(mContext)
                .params("userId", CacheUtils.getUserId())
                .params("pageNumber",pageNumber)
                .params("pageSize",pageSize)
                .params("sign",mSign)
                .execute(callback);
    }
}
