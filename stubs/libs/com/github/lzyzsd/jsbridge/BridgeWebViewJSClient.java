// Stand-in for the bridge client with a URL filter: the loader decides which links it handles itself.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;

public class BridgeWebViewJSClient extends BridgeWebViewClient {
    public interface JSLoader {
        boolean filterUrl(WebView view, String url);

        void onPageFinished(WebView view, String url);

        void onReceivedError();
    }

    private final JSLoader loader;

    public BridgeWebViewJSClient(BridgeWebView webView, JSLoader loader) {
        super(webView);
        this.loader = loader;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return loader.filterUrl(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        loader.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        loader.onReceivedError();
    }
}
