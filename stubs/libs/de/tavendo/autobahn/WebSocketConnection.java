// Stand-in for Autobahn's WebSocketConnection: an okhttp3 WebSocket whose events reach the handler on the main thread.
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketConnection {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private WebSocket socket;
    private boolean connected;

    public void connect(String wsUri, final WebSocketHandler handler) throws WebSocketException {
        if (socket != null) throw new WebSocketException("already connected");
        Request request;
        try {
            // OkHttp also accepts http and https URLs here, which Autobahn rejects because they
            // are not ws or wss.
            request = new Request.Builder().url(wsUri).build();
        } catch (IllegalArgumentException e) {
            throw new WebSocketException("invalid URI " + wsUri);
        }
        socket = CLIENT.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                main.post(() -> {
                    connected = true;
                    handler.onOpen();
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                main.post(() -> handler.onTextMessage(text));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                main.post(() -> closed(webSocket, handler, code, reason));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                // Passes the WebSocket status code 1006 and the exception text, whereas Autobahn
                // reports its own small close codes, such as CLOSE_CONNECTION_LOST.
                main.post(() -> closed(webSocket, handler, 1006, String.valueOf(t)));
            }
        });
    }

    private void closed(WebSocket webSocket, WebSocketHandler handler, int code, String reason) {
        if (socket == webSocket) {
            socket = null;
            connected = false;
        }
        handler.onClose(code, reason);
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        if (socket != null) socket.close(1000, null);
    }
}
