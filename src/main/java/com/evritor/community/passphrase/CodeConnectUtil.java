/*
 * Keeps a single web socket for pass code pushes, shared through a lazily created singleton.
 * Callers set the code type and listener, then openConnection builds the url from the type and the
 * cached token. Text frames and closes are passed to the listener, and tryReconnection reopens the
 * socket on the main thread after a delay. Each callback checks that its connection is still the
 * current one, so events from a replaced or closed socket are dropped.
 */
package com.evritor.community.passphrase;

import android.os.Handler;
import android.os.Looper;

import com.evritor.community.utils.CacheUtils;
import com.evritor.community.utils.ConfigUtils;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketHandler;

/**
 * The pass code push connection (a web socket per code type: 0 countdown, 1 permanent); its events go to one listener.
 */
public class CodeConnectUtil {
    /**
     * Delay in milliseconds before a scheduled reopen; repeated tryReconnection calls restart it
     * rather than stacking.
     */
    private static final long RECONNECT_DELAY = 5000;
    private static CodeConnectUtil sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private WebSocketConnection mConnection;
    private CodeConnectListener mListener;
    private int mCodeType;
    private final Runnable mReconnect = new Runnable() {
        @Override
        public void run() {
            openConnection();
        }
    };

    public interface CodeConnectListener {
        void onFailed();

        void onClose(boolean normal);

        void onTextMessage(String payload);
    }

    public static synchronized CodeConnectUtil getInstance() {
        if (sInstance == null) {
            sInstance = new CodeConnectUtil();
        }
        return sInstance;
    }

    public void setCodeType(int codeType) {
        mCodeType = codeType;
    }

    public void setCodeConnectListener(CodeConnectListener listener) {
        mListener = listener;
    }

    public void openConnection() {
        // At most one connection exists at a time, so a second call while one is open does
        // nothing.
        if (mConnection != null) {
            return;
        }
        final WebSocketConnection connection = new WebSocketConnection();
        mConnection = connection;
        // Type 0 picks "/01/" and any other value "/02/", so setCodeType must come before opening;
        // the token is read at this moment.
        String uri = ConfigUtils.SERVER_PASS_CODE_PUSH + (mCodeType == 0 ? "/01/" : "/02/") + CacheUtils.getToken();
        try {
            connection.connect(uri, new WebSocketHandler() {
                @Override
                public void onTextMessage(String payload) {
                    if (connection == mConnection && mListener != null) {
                        mListener.onTextMessage(payload);
                    }
                }

                @Override
                public void onClose(int code, String reason) {
                    if (connection == mConnection) {
                        mConnection = null;
                        if (mListener != null) {
                            // Close code 1000 is the WebSocket normal closure, so only that code
                            // reports true.
                            mListener.onClose(code == 1000);
                        }
                    }
                }
            });
        } catch (WebSocketException e) {
            // Clearing the field lets a later openConnection or reconnect try again.
            mConnection = null;
            if (mListener != null) {
                mListener.onFailed();
            }
        }
    }

    public void tryReconnection() {
        mHandler.removeCallbacks(mReconnect);
        mHandler.postDelayed(mReconnect, RECONNECT_DELAY);
    }

    public void closeConnection() {
        mHandler.removeCallbacks(mReconnect);
        if (mConnection != null) {
            mConnection.disconnect();
            mConnection = null;
        }
    }

    public void close() {
        closeConnection();
        mListener = null;
    }
}
