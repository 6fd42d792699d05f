// Stand-in for JsBridge's DefaultHandler: answers unnamed page messages by handing their data back.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        function.onCallBack(data);
    }
}
