/*
 * Sends one element's request as a form POST through the application's Volley queue and routes the
 * result back. On success the element parses the body first, then the listener gets status 0 and
 * the raw body. On failure the listener gets -1 and the error message. Each request is tagged with
 * this instance, so clear cancels all that are still pending and drops the listener.
 */
package com.evritor.community.download;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.evritor.community.app.MyApplication;
import com.evritor.community.utils.LogUtils;

import org.apache.http.NameValuePair;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts an element's params to its url and hands the answer to the element, then tells the listener.
 */
public class HttpDownload {
    private static final String TAG = "HttpDownload";
    private OnDownloadFinishedListener mListener;

    /** status 0: the answer came and the element has parsed it (its own code tells the result); else it failed. */
    public interface OnDownloadFinishedListener {
        void onDownloadFinished(String action, int status, String message);
    }

    public HttpDownload(OnDownloadFinishedListener listener) {
        mListener = listener;
    }

    public void downloadTask(final BaseElement element) {
        final String action = element.getAction();
        // Volley delivers both callbacks on the main thread, after the response or error is known.
        StringRequest request = new StringRequest(Request.Method.POST, element.getUrl(), response -> {
            element.parseResponse(response);
            if (mListener != null) {
                mListener.onDownloadFinished(action, 0, response);
            }
        }, error -> {
            LogUtils.e(TAG, action + ":" + error);
            if (mListener != null) {
                // String.valueOf turns a null message into the text "null", so the listener never
                // gets a null message.
                mListener.onDownloadFinished(action, -1, String.valueOf(error.getMessage()));
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                for (NameValuePair pair : element.generateParams()) {
                    // Pairs with a null or empty name or value are dropped from the form, so an
                    // empty field is not sent at all.
                    if (!TextUtils.isEmpty(pair.getName()) && !TextUtils.isEmpty(pair.getValue())) {
                        map.put(pair.getName(), pair.getValue());
                    }
                }
                return map;
            }
        };
        // 10-second timeout, no retries and a backoff multiplier of 1, so a slow server gives one
        // failure after about ten seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 1f));
        request.setTag(this);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    public void clear() {
        // No setter restores the listener, so requests sent after clear still run and parse, but
        // no one is told the result.
        mListener = null;
        MyApplication.getInstance().cancelPendingRequests(this);
    }
}
