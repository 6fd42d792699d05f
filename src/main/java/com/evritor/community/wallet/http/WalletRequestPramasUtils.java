/*
 * Each call builds a fresh map of the common wallet request fields: the user id, the token, and a
 * sign that is the MD5 of the user id followed by a fixed suffix.
 */
package com.evritor.community.wallet.http;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.MD5;

import java.util.HashMap;
import java.util.Map;

public class WalletRequestPramasUtils {

    public static Map<String, String> setSimpleParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", CacheUtils.getUserId());
        params.put("token", CacheUtils.getToken());
        params.put("sign", MD5.getMD5(CacheUtils.getUserId() + "YOUR_WALLET_SIGN_KEY"));
        return params;
    }
}
