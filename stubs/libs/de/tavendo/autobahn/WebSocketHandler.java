// Stand-in for Autobahn's WebSocketHandler: connection events, each ignored unless overridden.
package de.tavendo.autobahn;

public class WebSocketHandler {
    public void onOpen() {
    }

    public void onClose(int code, String reason) {
    }

    public void onTextMessage(String payload) {
    }
}
