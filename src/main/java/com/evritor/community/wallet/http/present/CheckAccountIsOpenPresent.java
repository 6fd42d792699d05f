/*
 * Asks the wallet checkAccountIsOpen endpoint with a GET whether the user's wallet account is
 * open. It sends the shared simple parameters and hands the parsed reply to the callback.
 */
package com.evritor.community.wallet.http.present;

import android.content.Context;

import com.evritor.community.utils.ConfigUtils;
import com.evritor.community.wallet.http.WalletRequestPramasUtils;
import com.evritor.community.wallet.http.callback.WalletOkGoCallBack;
import com.lzy.okgo.OkGo;

/**
 * 类描述：判断钱包用户账户是否开通
 */

public class CheckAccountIsOpenPresent {

    private Context mContext;
    private String mUrl;

    public CheckAccountIsOpenPresent(Context context){
        this.mContext = context;
        mUrl = ConfigUtils.URL_BASE_WALLET + "/bk-jk/account/checkAccountIsOpen";
    }

    public <T> void getRequest(WalletOkGoCallBack<T> callback){
        // Tagged with the Context so OkGo can cancel it together with that Context's other
        // requests.
        OkGo.<T>get(mUrl)
                .tag(mContext)
                .params(WalletRequestPramasUtils.setSimpleParams())
                .execute(callback);
    }
}
