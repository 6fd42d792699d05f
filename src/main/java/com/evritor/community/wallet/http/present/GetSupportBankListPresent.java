/*
 * Loads the banks the system supports with a GET to getSupportBankList, sending the shared simple
 * parameters, and returns the parsed list through the callback.
 */
package com.evritor.community.wallet.http.present;

import android.content.Context;

import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.wallet.http.WalletRequestPramasUtils;
import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.lzy.okgo.OkGo;

/**
 * 类描述：获取系统支持的银行列表
 */

public class GetSupportBankListPresent {

    private Context mContext;
    private String mUrl;

    public GetSupportBankListPresent(Context context){
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/getSupportBankList";
    }

    public <T> void getRequest(WalletOkGoCallBack<T> callback){
        // The Context tag lets OkGo cancel this together with the Context's other requests.
        OkGo.<T>get(mUrl)
                .tag(mContext)
                .params(WalletRequestPramasUtils.setSimpleParams())
                .execute(callback);
    }
}
