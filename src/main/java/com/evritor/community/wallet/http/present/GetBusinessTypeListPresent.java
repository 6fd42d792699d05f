/*
 * Retrieves the list of business types with a GET to the wallet getBusinessTypeList endpoint. It
 * sends only the shared simple parameters and returns the parsed reply through the callback.
 */
package com.evritor.community.wallet.http.present;

import android.content.Context;

import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.wallet.http.WalletRequestPramasUtils;
import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.lzy.okgo.OkGo;

/**
 * 类描述：获取业务类型列表
 */

public class GetBusinessTypeListPresent {

    private Context mContext;
    private String mUrl;

    public GetBusinessTypeListPresent(Context context){
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/getBusinessTypeList";
    }

    public <T> void getRequest(WalletOkGoCallBack<T> callback){
        // Tagging with the Context lets OkGo cancel it along with the rest of that Context's
        // requests.
        OkGo.<T>get(mUrl)
                .tag(mContext)
                .params(WalletRequestPramasUtils.setSimpleParams())
                .execute(callback);
    }
}
