// Stand-in for the welfare page's bridge client: every link the page opens goes to the listener, the page stays.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;

public class GoodWelfareBridgeWebViewClient extends BridgeWebViewClient {
    public interface IGotoGoodwelfare {
        void gotoGoodWelfare(String url);

        void onPageFinished(WebView view, String url);

        void onReceivedError();
    }

    private final IGotoGoodwelfare listener;

    public GoodWelfareBridgeWebViewClient(BridgeWebView webView, IGotoGoodwelfare listener) {
        super(webView);
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        listener.gotoGoodWelfare(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        listener.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        listener.onReceivedError();
    }
}
