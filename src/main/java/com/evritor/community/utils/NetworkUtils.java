/*
 * One shared instance owns a connectivity receiver that contexts attach and detach. Each change
 * broadcast checks the active network and shows a toast when none is connected.
 */
package com.evritor.community.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.module.oplus.R;

/**
 * Watches connectivity for a registered context and tells the user when the network is lost.
 */
public class NetworkUtils {
    /**
     * Because the instance is shared, there is only one receiver, so each register call must be
     * paired with an unregister on the same context.
     */
    private static final NetworkUtils INSTANCE = new NetworkUtils();

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // CONNECTIVITY_ACTION is sticky, so registering delivers the last broadcast at once;
            // skipping it avoids a toast at registration time.
            if (isInitialStickyBroadcast()) {
                return;
            }
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null network info means no network at all.
            if (info == null || !info.isConnected()) {
                Toast.makeText(context, R.string.network_disconnected, Toast.LENGTH_SHORT).show();
            }
        }
    };

    public static NetworkUtils getInstance() {
        return INSTANCE;
    }

    public void registerReceiver(Context context) {
        context.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterReceiver(Context context) {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught and logged instead.
            context.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            LogUtils.e("NetworkUtils", "not registered");
        }
    }
}
