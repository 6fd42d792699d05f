// Stand-in for JsBridge's BridgeWebView: page and native handlers exchange JSON messages through the page's JavaScript.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String PAGE_BRIDGE = "(function(){if(window.WebViewJavascriptBridge)return;var h={},c={},n=0,d;"
            + "function s(m,f){if(f){m.callbackId='js_'+(++n);c[m.callbackId]=f;}JsBridgeNative.post(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={init:function(f){d=f;},registerHandler:function(k,f){h[k]=f;},"
            + "callHandler:function(k,v,f){s({handlerName:k,data:v},f);},send:function(v,f){s({data:v},f);},"
            + "_fromNative:function(j){var m=JSON.parse(j),f;if(m.responseId){f=c[m.responseId];delete c[m.responseId];"
            + "if(f)f(m.responseData);return;}f=h[m.handlerName]||d;"
            + "if(f)f(m.data,function(r){if(m.callbackId)s({responseId:m.callbackId,responseData:r});});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private List<JSONObject> startupMessages = new ArrayList<>();
    private BridgeHandler defaultHandler;
    private int uniqueId;

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Page messages arrive through this JavaScript interface and the page script is injected
        // as a string. The library instead loads its script from assets and passes messages
        // through a custom URL scheme.
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void post(String json) {
                main.post(() -> receive(json));
            }
        }, "JsBridgeNative");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    public void callHandler(String name, String data, CallBackFunction callBack) {
        String id = callBack == null ? null : "java_" + (++uniqueId);
        if (id != null) callbacks.put(id, callBack);
        JSONObject m = message("handlerName", name, "data", data, "callbackId", id);
        if (startupMessages != null) startupMessages.add(m);
        else dispatch(m);
    }

    void onPageLoaded() {
        evaluateJavascript(PAGE_BRIDGE, null);
        List<JSONObject> queued = startupMessages;
        startupMessages = null;
        if (queued != null) for (JSONObject m : queued) dispatch(m);
    }

    private void dispatch(JSONObject m) {
        String js = "WebViewJavascriptBridge._fromNative(" + JSONObject.quote(m.toString()) + ")";
        if (Looper.myLooper() == Looper.getMainLooper()) evaluateJavascript(js, null);
        else main.post(() -> evaluateJavascript(js, null));
    }

    private void receive(String json) {
        JSONObject m;
        try {
            m = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = m.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction f = callbacks.remove(responseId);
            if (f != null) f.onCallBack(m.optString("responseData"));
            return;
        }
        String callbackId = m.optString("callbackId", null);
        BridgeHandler h = handlers.get(m.optString("handlerName"));
        if (h == null) h = defaultHandler;
        if (h != null) h.handler(m.optString("data"), data -> {
            if (callbackId != null) dispatch(message("responseId", callbackId, "responseData", data));
        });
    }

    private static JSONObject message(String... pairs) {
        JSONObject m = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) m.put(pairs[i], pairs[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return m;
    }
}
