/*
 * Parses each response body as JSON and turns its "code" into an outcome. Only "000" returns
 * normally. "10000" throws LoginTimeOutException, "10001" throws OldVersionException carrying data
 * and describe, and "500" throws NoConnectionError. Any other code throws UnkonwStatusException. A
 * body that is not JSON rethrows the JSONException after printing it.
 */
package com.evritor.community.okHttp.callBack;

import com.android.volley.NoConnectionError;
import com.example.test.module_commonconstrution.http.okgo.BaseOkGoCallBack;
import com.evritor.community.download.volley.LoginTimeOutException;
import com.evritor.community.download.volley.OldVersionException;
import com.evritor.community.download.volley.UnkonwStatusException;
import com.evritor.community.utils.LogUtils;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * okgo请求回调
 */

public abstract class BaseOPlusOkGoCallBack<T> extends BaseOkGoCallBack<T> {

    @Override
    public void handlerReponseString(Response response, String s) throws Exception {
        // The base handling runs first, before the code is checked.
        super.handlerReponseString(response, s);
        String jsonString = s;
        JSONObject json_object=null;
        try {
            json_object=new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        }
        LogUtils.i("BaseOPlusOkGoCallBack:","parseNetworkResponse:" + jsonString );
        if("000".equals(json_object.optString("code"))){
            json_object.optString("data");
            return;
        }else if("10000".equals(json_object.optString("code"))){
            throw new LoginTimeOutException();
        }else if("10001".equals(json_object.optString("code"))){
            throw new OldVersionException(json_object.optString("data"),json_object.optString("describe"));
        }else if("500".equals(json_object.optString("code"))){
            throw new NoConnectionError(new Throwable("code:500," + json_object.optString("describe")));
        }

        // A body with no "code" gives an empty string from optString, matches no branch and ends
        // here.
        throw  new UnkonwStatusException(json_object.optString("describe"),json_object.optString("code"),json_object.optString("data"));

    }

}
