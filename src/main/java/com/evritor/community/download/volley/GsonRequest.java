/*
 * Volley request that POSTs form parameters, reads the server's JSON envelope and maps it to a
 * result. A "000" code makes its "data" field a Gson-parsed object of the given class. Other codes
 * become VolleyError subtypes for VolleyErrorHelper. Volley calls getParams to build the body,
 * parseNetworkResponse on a worker thread, and then deliverResponse with the parsed object. The
 * constructors take the URL either directly or from a BaseElement; only the BaseElement forms
 * supply parameters. Any retry policy set on the request is replaced with a 10-second timeout and
 * no retries.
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
import com.evritor.community.download.BaseElement;
import com.evritor.community.utils.LogUtils;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the class Gson builds from the envelope's "data" field.
 */
public class GsonRequest<T> extends Request<T> {
    protected Gson mGson;
    protected Class<T> mClass;
    private final Response.Listener<T> mListener;
    /**
     * Stays null when the request is built from a plain URL, which switches getParams to Volley's
     * default parameters.
     */
    private BaseElement element;

    public GsonRequest(String url, Class<T> clazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Request.Method.POST, url, clazz, listener, errorListener);
    }

    /**
     * The only constructor that accepts an HTTP method; every public overload passes POST.
     */
    protected GsonRequest(int method, String url, Class<T> clazz,
                          Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mGson = new Gson();
        mClass = clazz;
        mListener = listener;
    }

    /**
     * Tagging with the element's action lets callers cancel all requests of that action through
     * RequestQueue.cancelAll(tag).
     */
    public GsonRequest(BaseElement element, Class<T> clazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Request.Method.POST, element.getUrl(), clazz, listener, errorListener);
        setTag(element.getAction());
        this.element = element;

    }

    public GsonRequest(BaseElement element, Class<T> clazz, String tag,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Request.Method.POST, element.getUrl(), clazz, listener, errorListener);
        setTag(tag);
        this.element = element;

    }


    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // URL-only constructors never set element, so the base class supplies the parameters
        // instead.
        if (element == null) {
            return super.getParams();
        }
        Map<String, String> map = new HashMap<>();
        List<NameValuePair> valuePairs = element.generateParams();
        for (NameValuePair pair : valuePairs) {
            String key = pair.getName();
            String value = pair.getValue();
            // Pairs with a null or empty name or value are dropped. A repeated name keeps its last
            // value, so ("page","1") then ("page","2") posts page=2.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                map.put(key, value);
            }
        }
        // generateParams is called a second time here only to log the full parameter list.
        LogUtils.i("GsonRequest:" + element.getAction(), element.getUrl(), element.generateParams());
        return map;
    }


    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header; Volley's parser falls back to
            // ISO-8859-1 when none is given.
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            JSONObject result = new JSONObject(json);
            LogUtils.i("GsonRequest:" + (element != null ? element.getAction() : getUrl()), "parseNetworkResponse:" + json);
            // optString yields "" for a missing code, which matches no branch and ends in
            // UnkonwStatusException with an empty code.
            if ("000".equals(result.optString("code"))) {
                // A nested JSON object comes back as its JSON text for Gson to parse. A missing
                // "data" gives "", for which Gson returns null, so success carries null.
                String data = result.optString("data");
                return Response.<T>success(mGson.fromJson(data, mClass),
                        HttpHeaderParser.parseCacheHeaders(response));
            } else if ("10000".equals(result.optString("code"))) {
                return Response.error(new LoginTimeOutException());
            } else if ("10001".equals(result.optString("code"))) {
                // Argument order is data first, then describe.
                return Response.error(new OldVersionException(result.optString("data"), result.optString("describe")));
            } else if ("500".equals(result.optString("code"))) {
                // A "500" in the body is reported as NoConnectionError, so VolleyErrorHelper shows
                // the generic network message for it.
                return Response.error(new NoConnectionError(new Throwable("code:500")));
            } else {
                return Response.error(new UnkonwStatusException(result.optString("describe"), result.optString("code"), result.optString("data")));
            }
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            // A body that is not valid JSON, such as an HTML error page, ends here as a
            // ParseError.
            return Response.error(new ParseError(je));
        }
    }


    @Override
    protected void deliverResponse(T response) {
        // With no listener the parsed result is dropped without notice.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * The passed policy is ignored, so each request uses a 10000 ms timeout, 0 retries and backoff
     * 1. Volley's Request constructor itself calls setRetryPolicy, so this applies from
     * construction.
     */
    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {

        return super.setRetryPolicy(new DefaultRetryPolicy(
                10 * 1000,
                0,
                1f)
        );
    }

}
