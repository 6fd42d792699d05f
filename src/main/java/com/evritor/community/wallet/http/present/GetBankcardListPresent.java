/*
 * Loads the user's bound bank cards with a GET to getBankcardList, using the shared simple
 * parameters, and passes the parsed list to the callback.
 */
package com.evritor.community.wallet.http.present;

import android.content.Context;

import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.wallet.http.WalletRequestPramasUtils;
import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.lzy.okgo.OkGo;

/**
 * 类描述：查询绑定银行卡列表
 */

public class GetBankcardListPresent {

    private Context mContext;
    private String mUrl;

    public GetBankcardListPresent(Context context){
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/getBankcardList";
    }

    public <T> void getRequest(WalletOkGoCallBack<T> callback){
        // The Context tag groups this call with the Context's other requests for cancellation
        // through OkGo.
        OkGo.<T>get(mUrl)
                .tag(mContext)
                .params(WalletRequestPramasUtils.setSimpleParams())
                .execute(callback);
    }
}
