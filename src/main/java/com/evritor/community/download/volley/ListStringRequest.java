/*
 * Volley string request that POSTs a BaseElement's parameters and unwraps the same JSON envelope
 * as GsonRequest. On code "000" it delivers the raw "data" text, unparsed, to a String listener.
 * Other codes become the same VolleyError subtypes as in GsonRequest. getPersons from IParseList
 * does not parse anything and always returns a new empty list.
 */
package com.evritor.community.download.volley;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ListStringRequest extends StringRequest implements IParseList {
    /**
     * Every constructor dereferences the element to get the URL, so this field is never null once
     * construction succeeds.
     */
    private BaseElement baseElement;

    public ListStringRequest(int method, BaseElement element, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        super(method, element.getUrl(), listener, errorListener);
        baseElement = element;
    }

    public ListStringRequest(BaseElement element, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        this(Request.Method.POST, element, listener, errorListener);
        // baseElement is safe to read here because the delegated constructor has already assigned
        // it.
        setTag(baseElement.getAction());
    }

    public ListStringRequest(BaseElement element, String tag, Response.Listener<String> listener,
                             Response.ErrorListener errorListener) {
        this(Request.Method.POST, element, listener, errorListener);
        setTag(tag);
    }


    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Unlike GsonRequest there is no fallback to the base parameters, because baseElement is
        // always set.
        Map<String, String> map = new HashMap<String, String>();
        List<NameValuePair> valuePairs = baseElement.generateParams();
        for (NameValuePair pair : valuePairs) {
            String key = pair.getName();
            String value = pair.getValue();
            // Null or empty names and values are skipped, and a repeated name keeps its last value
            // in the HashMap.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                map.put(key, value);
            }
        }
        LogUtils.i("ListStringRequest:" + baseElement.getAction(), baseElement.getUrl(), baseElement.generateParams());
        return map;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            JSONObject result = new JSONObject(json);
            LogUtils.i("ListStringRequest:" + baseElement.getAction(), "parseNetworkResponse:" + json);
            if ("000".equals(result.optString("code"))) {
                // Arrays and objects come back as JSON text. For example,
                // {"code":"000","data":[{"a":1}]} delivers the string [{"a":1}].
                return Response.success(result.optString("data"),
                        HttpHeaderParser.parseCacheHeaders(response));
            } else if ("10000".equals(result.optString("code"))) {
                return Response.error(new LoginTimeOutException());
            } else if ("10001".equals(result.optString("code"))) {
                return Response.error(new OldVersionException(result.optString("data"), result.optString("describe")));
            } else if ("500".equals(result.optString("code"))) {
                // The server's describe text is appended, so a body with describe "busy" yields
                // the message "code:500,busy".
                return Response.error(new NoConnectionError(new Throwable("code:500," + result.optString("describe"))));
            } else {
                // Any unmatched code, including a missing one read as "", keeps the envelope's
                // describe, code and data for the error handler.
                return Response.error(new UnkonwStatusException(result.optString("describe"), result.optString("code"), result.optString("data")));
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        // The parsed "data" string goes straight to the listener given at construction.
        super.deliverResponse(response);
    }

    @Override
    public <T> List<T> getPersons(String response, Class<T> clazz) {
        // Both arguments are ignored.
        return new ArrayList<>();
    }


    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {

        // The caller's policy is discarded in favor of a fixed 10000 ms timeout with 0 retries and
        // backoff 1.
        return super.setRetryPolicy(new DefaultRetryPolicy(
                10 * 1000,
                0,
                1f)
        );
    }
}
