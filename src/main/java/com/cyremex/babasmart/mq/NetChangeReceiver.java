/*
 * On each network change broadcast, reconnects the MQTT client when a network is up and the client
 * reports it is not connected.
 */
package com.cyremex.babasmart.mq;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化广播：网络恢复且MQTT未连接时重新连接
 */
public class NetChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null active network means offline; checking the client first avoids a second connect
        // while one is already up.
        if (info != null && info.isConnected() && !MQTTManager.getInstance().isConnected()) {
            MQTTManager.getInstance().connect();
        }
    }
}
